package j4;

import android.app.Activity;

import media.MusicPlayer;

/**
 * Switches the background music with the screens: each screen calls resume from onResume while
 * the music setting is on, and pause from onPause.
 */
public class AppOpenAdManager {

    /** mode is 0 from every caller and not used. */
    public static void resume(Activity activity, int mode) {
        new MusicPlayer(activity);
        MusicPlayer.playMusic();
    }

    public static void pause() {
        MusicPlayer.stopMusic();
    }
}
