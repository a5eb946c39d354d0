/*
 * Plays short sound effects and a vibration pulse through static methods. These methods depend on
 * a SoundPlayer having been constructed, because the constructor stores the context and vibrator
 * in static fields. Each play method checks MainApplication's sound switch, creates a fresh
 * MediaPlayer for its raw resource, starts it, and attaches a completion callback that stops and
 * releases that same player. The static player fields hold only the latest player each method
 * made. Cleanup works through the callback's argument, not the field, so overlapping calls each
 * free their own instance.
 */
package app.game;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;

import com.lorletec.tictactoeemoji.MainApplication;
import com.lorletec.tictactoeemoji.R;

/**
 * A class responsible for playing sound and vibration
 */
public class SoundPlayer {
    /**
     * Assigned only by the constructor, so every play method relies on a SoundPlayer having been
     * built first.
     */
    static Context context;

    public static Vibrator vibrator;
    public static MediaPlayer moveSound;
    public static MediaPlayer endSound;
    public static MediaPlayer winSound;
    public static MediaPlayer resetSound;
    public static MediaPlayer tapSound;
    public static MediaPlayer errorSound;
    public static MediaPlayer buttonSound;

    public SoundPlayer(Context context) {
        // The static field is assigned through the instance, so a second SoundPlayer replaces the
        // context and vibrator for all callers.
        this.context = context;
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    public static void playMoveSound() {
        if (MainApplication.isSound()) {

            try {
                // MediaPlayer.create returns null when the clip cannot be prepared; the
                // NullPointerException from start is then caught and rethrown as a
                // RuntimeException.
                moveSound = MediaPlayer.create(context, R.raw.moves_sound);
                moveSound.start();
                // The listener is attached just after start. When playback finishes, it stops and
                // releases this player, so repeated calls do not keep old players alive.
                moveSound.setOnCompletionListener(new MoveCompletionListener());

            } catch (Exception e) {
                throw new RuntimeException(e);
            }

        }

    }

    public static void playTapAndVibrate() {
        if (MainApplication.isSound()) {
            try {

                tapSound = MediaPlayer.create(context, R.raw.tick_sound);
                tapSound.start();
                tapSound.setOnCompletionListener(new TapCompletionListener());

            } catch (Exception e) {
                throw new RuntimeException(e);
            }

        }
        // Vibration is checked separately from sound, so a tap can vibrate with sound off, or
        // sound with vibration off.
        if (MainApplication.isVibration()) {

            try {
                // vibrate(long) runs the motor once for 100 milliseconds.
                vibrator.vibrate(100);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static void playWinSound() {
        try {
            if (MainApplication.isSound()) {

                winSound = MediaPlayer.create(context, R.raw.win_sound);
                winSound.start();
                // The lambda does the same stop-then-release as the listener classes, through a
                // private helper.
                winSound.setOnCompletionListener(mediaPlayer -> releaseWinPlayer(mediaPlayer));

            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    public static void playEndSound() {
        try {
            if (MainApplication.isSound()) {

                endSound = MediaPlayer.create(context, R.raw.game_over_sound);
                endSound.start();
                endSound.setOnCompletionListener(mediaPlayer -> releaseEndPlayer(mediaPlayer));

            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    public static void playResetSound() {
        try {
            if (MainApplication.isSound()) {

                resetSound = MediaPlayer.create(context, R.raw.back_sound);
                resetSound.start();
                resetSound.setOnCompletionListener(new ResetCompletionListener());
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    public static void playEventSound() {
        try {
            if (MainApplication.isSound()) {

                // The event sound reuses the tick_sound clip and the endSound field. It replaces
                // the reference left by playEndSound, but each player is still released by its own
                // callback.
                endSound = MediaPlayer.create(context, R.raw.tick_sound);
                endSound.start();
                endSound.setOnCompletionListener(mediaPlayer -> releaseEventPlayer(mediaPlayer));

            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    public static void playErrorSound() {
        try {
            if (MainApplication.isSound()) {
                // The inner catch wraps a failure first, so the outer catch wraps that
                // RuntimeException a second time.
                try {

                    errorSound = MediaPlayer.create(context, R.raw.ridram_sound);
                    errorSound.start();
                    errorSound.setOnCompletionListener(new ErrorCompletionListener());

                } catch (Exception e) {
                    throw new RuntimeException(e);
                }

            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    public static void playButtonSound() {
        if (MainApplication.isSound()) {
            try {
                buttonSound = MediaPlayer.create(context, R.raw.kirmada_button_sound);
                buttonSound.start();
                buttonSound.setOnCompletionListener(new ButtonCompletionListener());

            } catch (Exception e) {
                throw new RuntimeException(e);
            }

        }

    }


    /**
     * This class and every other completion listener or release helper below stops the finished
     * player and then releases its native resources. The player must not be used after that.
     */
    static class MoveCompletionListener implements MediaPlayer.OnCompletionListener {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }

    static class TapCompletionListener implements MediaPlayer.OnCompletionListener {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }

    static private void releaseWinPlayer(MediaPlayer mediaPlayer) {
        mediaPlayer.stop();
        mediaPlayer.release();
    }

    static private void releaseEndPlayer(MediaPlayer mediaPlayer) {
        mediaPlayer.stop();
        mediaPlayer.release();
    }

    /**
     * Releases players started by playEventSound, even though they are stored in the endSound
     * field.
     */
    static private void releaseEventPlayer(MediaPlayer mediaPlayer) {
        mediaPlayer.stop();
        mediaPlayer.release();
    }

    static class ResetCompletionListener implements MediaPlayer.OnCompletionListener {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }

    static class ErrorCompletionListener implements MediaPlayer.OnCompletionListener {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }

    static class ButtonCompletionListener implements MediaPlayer.OnCompletionListener {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }
}
