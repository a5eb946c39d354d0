package media;

import android.content.Context;
import android.media.MediaPlayer;

import com.lorletec.tictactoeemoji.MainApplication;
import com.lorletec.tictactoeemoji.R;

/**
 * The background music: one looping track, played while the music setting is on. Like
 * SoundPlayer, an instance must be created first; it stores the context the player is made with.
 */
public class MusicPlayer {
    static Context context;
    static MediaPlayer player;

    public MusicPlayer(Context context) {
        MusicPlayer.context = context.getApplicationContext();
    }

    /** Starts the track, or goes on where stopMusic left it, when the music setting is on. */
    public static void playMusic() {
        if (!MainApplication.isBgSound()) {
            return;
        }
        if (player == null) {
            player = MediaPlayer.create(context, R.raw.background_music);
            if (player == null) {
                return;
            }
            player.setLooping(true);
        }
        if (!player.isPlaying()) {
            player.start();
        }
    }

    public static void stopMusic() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }
}
