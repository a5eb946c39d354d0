/*
 * Runs a match on a six-by-six grid of 36 cell views, either single-player against the
 * TicTacToeBoard engine or two-player with taps alternating between 'X' and '0'. onCreate binds
 * the views, builds the playable set from LevelManager through updateCellsFromState, creates the
 * engine and calls startRound. Each tap then goes through CellClickListener, which records the
 * mark via placeMark and acts on the code checkWinner returns. A finished round locks input,
 * highlights the winning line, posts a result screen on roundHandler and later posts refreshBoard
 * followed by startRound. Theme numbers read from MainApplication choose every mark and header
 * image.
 */
package com.lorletec.tictactoeemoji.Six_Cross_Six;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lorletec.tictactoeemoji.Activity.Activity_Level_Complete;
import com.lorletec.tictactoeemoji.Activity.Activity_Level_completetwoplayer;
import com.lorletec.tictactoeemoji.Activity.Screen_splash;
import com.lorletec.tictactoeemoji.Activity_second;
import com.lorletec.tictactoeemoji.Five_Cross_Five.Activity_Game_Five;
import com.lorletec.tictactoeemoji.Four_Cross_four.Activity_Game_Four;
import com.lorletec.tictactoeemoji.MainApplication;
import com.lorletec.tictactoeemoji.R;
import com.lorletec.tictactoeemoji.Seven_Cross_Seven.Activity_Game_Seven;
import com.lorletec.tictactoeemoji.Three_Cross_Three.Activity_Game_Three;

import app.game3.TicTacToeBoard;

import java.util.ArrayList;
import java.util.Random;

import app.game.SoundPlayer;
import level.LevelManager;

/**
 * The activity owns all round state. The static selectableCells list and the static
 * firebaseAnalytics field are shared with any other instance of this class, including the fresh
 * instance that startLevel(6) launches.
 */
public class Activity_Game_Six extends Activity {

    /**
     * True from the moment a round ends until startRound runs again. While it is set, every tap is
     * ignored, and onResume reads it to tell that a round finished but its queued reset never ran.
     */
    private boolean inputLocked = false;
    /**
     * Used only in two-player mode, where it decides which symbol the next tap places. startRound
     * does not touch it, so the value the click handler leaves at the end of a round decides who
     * opens the next one.
     */
    private boolean playerXTurn = true;
    /**
     * Written only by startRound from its argument. The click listener reads it at tap time, so
     * the mode of the round in progress, not the mode when the listener was made, decides which
     * path a tap takes.
     */
    private boolean computerMode = false;
    /**
     * The no-argument constructor binds this Handler to the looper of the thread that creates the
     * activity, which is the main thread, so delayed work runs where views may be touched. Every
     * result screen and board reset is posted here, which lets onPause and the restart button
     * cancel all of them in one removeCallbacksAndMessages(null) call.
     */
    private final Handler roundHandler = new Handler();
    /**
     * These are the cell container views, bound in bindViews to the same IDs that cellLayouts uses
     * in onCreate. The names do not follow grid order; for example topRighttView2 is cell 4 and
     * bottomRightttView2 is cell 15. Go by the ID-to-index list in onCreate when editing
     * highlightWinningLine.
     */
    View topLeftView, topCenterView, topRightView, topRighttView, topRighttView2, topRightttView,
            midLeftView, midCenterView, midRightView, midRighttView, midRightttView, midRighttttView,
            bottomLeftView, bottomCenterView, bottomRightView, bottomRightttView2, bottomRightttView, bottomRighttttView,
            bottomToLeftView, bottomToCenterView, bottomToRightView, bottomToRighttView, bottomToRighttTtView, bottomToRightttView,
            bottomToLeftToView, bottomToCenterToView, bottomToRightToTwoView, bottomToRightttToView, bottomToRighttToOneTtView, bottomToRighttTtToOneView,
            bottomToLeftToOneView, bottomToCenterToOneView, bottomToRightToOneView, bottomToRighttToOneView, bottomToRightttToTwoView, bottomToRighttToTooView;
    /**
     * The single engine instance. It is created in onCreate after updateCellsFromState and before
     * the first startRound, which clears it. Every mark, every '#' blocker and every winner check
     * goes through it.
     */
    private TicTacToeBoard gameLogic;


    /**
     * The tappable image for each cell, indexed 0–35 row by row, six per row. The enabled state of
     * each image is the per-cell "already taken" flag: placeMark clears it and startRound sets it
     * again.
     */
    private ImageView[] cellImages;
    /**
     * The containers behind the images, with the same indexes. updateCellsFromState paints them to
     * show which cells the level allows, and highlightWinningLine tints them.
     */
    private RelativeLayout[] cellLayouts;
    /**
     * Session tallies, changed only in single-player mode. They are shown in player1Text and
     * player2Text and sent to the result screen. They return to 0 only when a new instance of the
     * activity is created.
     */
    private int playerOneWins = 0;
    private int playerTwoWins = 0;
    private boolean starterToggle = true;
    /**
     * Static, so every instance of this activity shares it. updateCellsFromState clears and
     * refills it and startRound reads it. A new level layout therefore takes effect only if the
     * refresh runs before startRound.
     */
    public static ArrayList<Integer> selectableCells = new ArrayList<>();
    /**
     * Holds the "gameType" extra from the launching intent; true selects single-player mode. It is
     * kept apart from computerMode so the restart button can start a round in the mode the
     * activity was launched with.
     */
    boolean gameType;
    /**
     * Computed in startLevel from MainApplication.getSingPlayer() and passed as the next
     * activity's "gameType" extra.
     */
    boolean pendingGameType = false;
    TextView levelGoalText, scoreText, levelNoText;
    ImageView lineImage, closeFiveImage, closeFourImage, closeThreeImage, zeroImage, closeImage, backButton, homeButton, restartButton, closeTwoImage, closeOneImage;
    RelativeLayout zeroFiveLayout, zeroFourLayout;
    AdView adView;
    /**
     * Filled in bindViews. boardTheme picks a matched 'X'/'0' image pair, while playOneTheme and
     * playOppoTheme pick per-player images. Valid values run from 1 to 30, and any other value
     * selects no image in the chains that read it.
     */
    int boardTheme, playOneTheme, playOppoTheme, storedModeValue;
    TextView player1Text, player2Text;
    ImageView playOneImage, playOppoImage;
    /**
     * The local names come from stored preferences, with defaults, and startLevel forwards them to
     * the next board. playerName and opponentName come from this activity's own intent extras and
     * label the two-player winner screen.
     */
    String localPlayerName, localOpponentName, playerName, opponentName;
    Vibrator vibrator;
    Typeface proximaTypeface;
    int storedValueOne, storedValueTwo;
    /**
     * Static and set by initAnalytics in onCreate. The promo dialog's install button logs an event
     * through it, so it must be set before that dialog can be clicked.
     */
    public static FirebaseAnalytics firebaseAnalytics;
    SoundPlayer soundHelper;
    /**
     * playerOneLocal is read from MainApplication.isT() in onCreate. In two-player mode it decides
     * which winner number and which name go to the result screen. It is a boxed Boolean and is
     * unboxed when a round is won.
     */
    Boolean playerOneLocal, settingFlagA;

    /**
     * startRound creates one instance for each playable cell in each round. It carries only the
     * cell index and reads all other state from the activity at the moment of the tap.
     */
    private class CellClickListener implements View.OnClickListener {

        int cellIndex;

        public CellClickListener(int cellIndex) {
            this.cellIndex = cellIndex;
        }

        @Override
        public void onClick(View v) {
            // There are two guards: the round lock, and the cell's enabled state, which placeMark
            // clears once a mark lands. A second tap on the same cell, or any tap during the
            // result delay, returns here and changes nothing.
            if (inputLocked || !cellImages[cellIndex].isEnabled()) {
                return;
            }

            // Single-player path. The human always plays 'X' and the engine answers within the
            // same tap, so playerXTurn is neither read nor changed here.
            if (computerMode) {
                gameLogic.setCell('X', cellIndex);
                placeMark('X', cellIndex);

                // The codes as used here: 0 means play goes on, 1 a tie, 2 a win counted for
                // player one, and any other value a win counted for player two.
                int status = gameLogic.checkWinner();
                if (status == 0) {
                    // The engine moves only when the human's mark did not end the round. placeMark
                    // disables its chosen cell exactly as it does a tapped one, so the human
                    // cannot take that cell afterwards.
                    int computerCell = gameLogic.getComputerMove();
                    placeMark('0', computerCell);
                    status = gameLogic.checkWinner();
                }

                if (status != 0) {
                    // For a tie the result screen opens 1000 ms after the tap and the board reset
                    // follows 1500 ms later, at 2500 ms. Opening that screen pauses this activity,
                    // and onPause cancels the reset, so the restart usually happens in onResume
                    // instead.
                    if (status == 1) {
                        inputLocked = true;
                        roundHandler.postDelayed(new TieScreenRunnable(), 1000);
                        roundHandler.postDelayed(new ResetBoardAfterTieRunnable(), 2500);
                    } else if (status == 2) {
                        highlightWinningLine();
                        // A player-one win raises the application's six-board counter by one and
                        // this session's tally by one. It also adds 20 to the global score, which
                        // is shown at once, before the result screen opens. For example, a score
                        // of 40 becomes 60.
                        MainApplication.setSix1(MainApplication.getSix1() + 1);
                        playerOneWins++;
                        player1Text.setText(Integer.toString(playerOneWins));
                        inputLocked = true;
                        MainApplication.setScore(MainApplication.getScore() + 20);
                        scoreText.setText(Integer.toString(MainApplication.getScore()));
                        roundHandler.postDelayed(new PlayerOneWinScreenRunnable(), 1000);
                        roundHandler.postDelayed(new ResetBoardAfterWinRunnable(), 2500);
                    } else {
                        // Player-two win. Only the session tally changes; the score and the
                        // six-board counter stay as they were.
                        highlightWinningLine();
                        playerTwoWins++;
                        player2Text.setText(Integer.toString(playerTwoWins));
                        inputLocked = true;
                        roundHandler.postDelayed(new PlayerTwoWinScreenRunnable(), 1000);
                        roundHandler.postDelayed(new ResetBoardRunnable(), 2500);
                    }
                }
                // Keeps the single-player path from falling through to the two-player code below.
                return;
            }

            // Two-player path. The turn flag picks the symbol, so while the status stays 0,
            // successive taps place 'X', '0', 'X' and so on.
            if (playerXTurn) {
                placeMark('X', cellIndex);
            } else {
                placeMark('0', cellIndex);
            }
            // Vibrates on every two-player move regardless of symbol, subject to the vibration
            // setting.
            vibrateIfEnabled();

            // The turn flips only while the round goes on. After a tie the flag is left as it is,
            // so the player who would have moved next also opens the new round.
            int status = gameLogic.checkWinner();
            if (status == 0) {
                if (playerXTurn) {
                    playerXTurn = false;
                } else {
                    playerXTurn = true;
                }
            } else if (status == 1) {
                // Two-player tie. The winner screen opens at 1000 ms with winner 0 and no name,
                // and the reset is scheduled for 4000 ms.
                roundHandler.postDelayed(new OpenTwoPlayerRunnable(), 1000);
                roundHandler.postDelayed(new ResetRoundRunnable(), 4000);
                inputLocked = true;
            } else if (status == 2) {
                MainApplication.getTst();
                highlightWinningLine();
                inputLocked = true;
                // After code 2 the next round opens with '0'.
                playerXTurn = false;
                roundHandler.postDelayed(new OpponentWinScreenRunnable(), 1000);
                // The next round starts 3000 ms after the win, 2000 ms after the result screen.
                roundHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshBoard();
                        startRound(computerMode);
                        new Random().nextInt(2);
                    }
                }, 3000);
            } else {
                // Any other win code. The winner screen names playerName when playerOneLocal is
                // set and opponentName otherwise, the reverse of the code-2 branch, and the next
                // round opens with 'X'.
                highlightWinningLine();
                inputLocked = true;
                playerXTurn = true;
                roundHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SoundPlayer.playWinSound();
                        Intent intent;
                        if (playerOneLocal) {
                            MainApplication.setWinner(1);
                            intent = new Intent(Activity_Game_Six.this, Activity_Level_completetwoplayer.class);
                            intent.putExtra("name", playerName);
                        } else {
                            MainApplication.setWinner(2);
                            intent = new Intent(Activity_Game_Six.this, Activity_Level_completetwoplayer.class);
                            intent.putExtra("name", opponentName);
                        }
                        // If that activity is already in the task, the activities above it are
                        // finished and it is brought to the front.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                }, 1000);
                roundHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshBoard();
                        startRound(computerMode);
                        new Random().nextInt(2);
                    }
                }, 3000);
            }
        }

        /**
         * Opens the single-player result screen with the tie extra and both session tallies. The
         * tallies are read when this runs, so they already include any change made when the round
         * ended.
         */
        class TieScreenRunnable implements Runnable {

            @Override
            public void run() {
                Intent intent = new Intent(Activity_Game_Six.this, Activity_Level_Complete.class);
                intent.putExtra("tie", 1);
                intent.putExtra("playertwo", playerTwoWins);
                intent.putExtra("playerone", playerOneWins);
                startActivity(intent);
            }
        }

        /**
         * Re-reads the level layout before starting, because startRound enables only the cells
         * listed in selectableCells.
         */
        class ResetBoardAfterTieRunnable implements Runnable {

            @Override
            public void run() {
                refreshBoard();
                startRound(computerMode);
            }
        }

        /**
         * Sends the tallies as they are when the screen opens, 1000 ms after playerOneWins was
         * incremented, so the new win is included.
         */
        class PlayerOneWinScreenRunnable implements Runnable {

            @Override
            public void run() {
                Intent intent = new Intent(Activity_Game_Six.this, Activity_Level_Complete.class);
                intent.putExtra("won", 2);
                intent.putExtra("playertwo", playerTwoWins);
                intent.putExtra("playerone", playerOneWins);
                startActivity(intent);
            }
        }

        /**
         * Resets the board 2500 ms after a player-one win; refreshing first rebuilds the playable
         * set that startRound reads.
         */
        class ResetBoardAfterWinRunnable implements Runnable {

            @Override
            public void run() {
                refreshBoard();
                startRound(computerMode);
            }
        }

        /**
         * Player-two variant of the result screen. Only the extra's key and value differ from the
         * tie and player-one screens.
         */
        class PlayerTwoWinScreenRunnable implements Runnable {

            @Override
            public void run() {
                Intent intent = new Intent(Activity_Game_Six.this, Activity_Level_Complete.class);
                intent.putExtra("winx", 3);
                intent.putExtra("playerone", playerOneWins);
                intent.putExtra("playertwo", playerTwoWins);
                startActivity(intent);
            }
        }

        /**
         * Resets the board 2500 ms after a player-two win, again refreshing the layout before
         * startRound reads it.
         */
        class ResetBoardRunnable implements Runnable {

            @Override
            public void run() {
                refreshBoard();
                startRound(computerMode);
            }
        }

        /**
         * Stores winner 0 in MainApplication before opening the two-player result screen, which
         * gets no name extra.
         */
        class OpenTwoPlayerRunnable implements Runnable {

            @Override
            public void run() {
                MainApplication.setWinner(0);
                Intent intent = new Intent(Activity_Game_Six.this, Activity_Level_completetwoplayer.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }

        /**
         * Reloads the layout and starts a new round.
         */
        class ResetRoundRunnable implements Runnable {

            /**
             * Runs 4000 ms after a two-player tie, refreshing the playable set before the new
             * round reads it.
             */
            @Override
            public void run() {
                refreshBoard();
                startRound(computerMode);
                new Random().nextInt(2);
            }
        }

        /**
         * Winner screen for code 2 in two-player mode. It plays the win sound, stores winner 1 or
         * 2 according to playerOneLocal, and passes opponentName or playerName as the name to
         * display.
         */
        class OpponentWinScreenRunnable implements Runnable {

            @Override
            public void run() {
                SoundPlayer.playWinSound();
                Intent intent;
                if (playerOneLocal) {
                    MainApplication.setWinner(1);
                    intent = new Intent(Activity_Game_Six.this, Activity_Level_completetwoplayer.class);
                    intent.putExtra("name", opponentName);
                } else {
                    MainApplication.setWinner(2);
                    intent = new Intent(Activity_Game_Six.this, Activity_Level_completetwoplayer.class);
                    intent.putExtra("name", playerName);
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }
    }

    /**
     * Static so it can set the shared field. onCreate calls it with the application context before
     * anything could log an event.
     */
    public static void initAnalytics(Context context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * A request is built and sent only when MainApplication reports that ads have not been
     * removed; otherwise the view gets no request.
     */
    public void loadAd() {
        if (!MainApplication.isAdRemoved()) {
            adView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
    }

    /**
     * Walks the view tree depth-first and sets the bundled bold font on every TextView it meets,
     * which includes buttons, since Button extends TextView.
     */
    private void applyTypeface(Context context, View view) {
        // Every recursive call has its own try, so a failure while loading the font for one
        // TextView leaves only that view unchanged, and the loop in the parent call carries on
        // with the next child.
        try {
            if (view instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) view;
                for (int i = 0; i < vg.getChildCount(); i++) {
                    applyTypeface(context, vg.getChildAt(i));
                }
            } else if (view instanceof TextView) {
                ((TextView) view).setTypeface(Typeface.createFromAsset(context.getAssets(), "ProximaNovaSoft-Bold.otf"));
            }
        } catch (Exception e) {
        }
    }

    // With a board theme set, an 'X' also repaints the five preview icons and the line image
    private void placeMark(char symbol, int cellIndex) {
        // The symbol goes into the engine first, so the checkWinner call that follows sees it.
        // Disabling the image makes the click guard reject later taps on the cell. Both steps run
        // even when no theme branch matches; in that case the cell is taken but keeps its border
        // image.
        gameLogic.setCell(symbol, cellIndex);
        cellImages[cellIndex].setEnabled(false);
        // The 30 board-theme pairs are tested first, so when boardTheme is between 1 and 30 the
        // per-player themes below are never used. Every pair draws 'X' and '0' with different
        // images; for example, theme 3 draws 'X' as india and '0' as pakistan, and theme 4 swaps
        // them.
        if (symbol == 'X' && boardTheme == 1) {
            SoundPlayer.playMoveSound();
            vibrateIfEnabled();
            cellImages[cellIndex].setBackgroundResource(R.drawable.close);
            closeOneImage.setBackgroundResource(R.drawable.close);
            closeTwoImage.setBackgroundResource(R.drawable.close);
            closeThreeImage.setBackgroundResource(R.drawable.close);
            closeFourImage.setBackgroundResource(R.drawable.close);
            closeFiveImage.setBackgroundResource(R.drawable.close);
            lineImage.setBackgroundResource(R.drawable.line_1);
            return;
        } else if (symbol == '0' && boardTheme == 1) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.zero);
            return;
        } else if (symbol == 'X' && boardTheme == 2) {
            SoundPlayer.playMoveSound();
            vibrateIfEnabled();
            cellImages[cellIndex].setBackgroundResource(R.drawable.zero);
            closeOneImage.setBackgroundResource(R.drawable.zero);
            closeTwoImage.setBackgroundResource(R.drawable.zero);
            closeThreeImage.setBackgroundResource(R.drawable.zero);
            closeFourImage.setBackgroundResource(R.drawable.zero);
            closeFiveImage.setBackgroundResource(R.drawable.zero);
            lineImage.setBackgroundResource(R.drawable.line_1);
            return;
        } else if (symbol == '0' && boardTheme == 2) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.close);
            return;
        } else if (symbol == 'X' && boardTheme == 3) {
            // Theme 3, 'X': the india image on the cell, the five preview images and the standard
            // line image.
            SoundPlayer.playMoveSound();
            vibrateIfEnabled();
            cellImages[cellIndex].setBackgroundResource(R.drawable.india);
            closeOneImage.setBackgroundResource(R.drawable.india);
            closeTwoImage.setBackgroundResource(R.drawable.india);
            closeThreeImage.setBackgroundResource(R.drawable.india);
            closeFourImage.setBackgroundResource(R.drawable.india);
            closeFiveImage.setBackgroundResource(R.drawable.india);
            lineImage.setBackgroundResource(R.drawable.line_1);
            return;
        } else if (symbol == '0' && boardTheme == 3) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.pakistan);
            return;
        } else if (symbol == 'X' && boardTheme == 4) {
            SoundPlayer.playMoveSound();
            vibrateIfEnabled();
            cellImages[cellIndex].setBackgroundResource(R.drawable.pakistan);
            closeOneImage.setBackgroundResource(R.drawable.pakistan);
            closeTwoImage.setBackgroundResource(R.drawable.pakistan);
            closeThreeImage.setBackgroundResource(R.drawable.pakistan);
            closeFourImage.setBackgroundResource(R.drawable.pakistan);
            closeFiveImage.setBackgroundResource(R.drawable.pakistan);
            lineImage.setBackgroundResource(R.drawable.line_1);
            return;
        } else if (symbol == '0' && boardTheme == 4) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.india);
            return;
        } else if (symbol == 'X' && boardTheme == 5) {
            vibrateIfEnabled();
            cellImages[cellIndex].setBackgroundResource(R.drawable.africa);
            closeOneImage.setBackgroundResource(R.drawable.africa);
            closeTwoImage.setBackgroundResource(R.drawable.africa);
            closeThreeImage.setBackgroundResource(R.drawable.africa);
            closeFourImage.setBackgroundResource(R.drawable.africa);
            closeFiveImage.setBackgroundResource(R.drawable.africa);
            lineImage.setBackgroundResource(R.drawable.line_1);
            return;
        } else if (symbol == '0' && boardTheme == 5) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.canada);
            return;
        } else if (symbol == 'X' && boardTheme == 6) {
            vibrateIfEnabled();
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.usa);
            closeOneImage.setBackgroundResource(R.drawable.usa);
            closeTwoImage.setBackgroundResource(R.drawable.usa);
            closeThreeImage.setBackgroundResource(R.drawable.usa);
            closeFourImage.setBackgroundResource(R.drawable.usa);
            closeFiveImage.setBackgroundResource(R.drawable.usa);
            lineImage.setBackgroundResource(R.drawable.line_1);
            return;
        } else if (symbol == '0' && boardTheme == 6) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.china);
            return;
        } else if (symbol == 'X' && boardTheme == 7) {
            vibrateIfEnabled();
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.uk);
            closeOneImage.setBackgroundResource(R.drawable.uk);
            closeTwoImage.setBackgroundResource(R.drawable.uk);
            closeThreeImage.setBackgroundResource(R.drawable.uk);
            closeFourImage.setBackgroundResource(R.drawable.uk);
            closeFiveImage.setBackgroundResource(R.drawable.uk);
            lineImage.setBackgroundResource(R.drawable.line_1);
            return;
        } else if (symbol == '0' && boardTheme == 7) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.brazil);
            return;
        } else if (symbol == 'X' && boardTheme == 8) {
            vibrateIfEnabled();
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.canada);
            closeOneImage.setBackgroundResource(R.drawable.canada);
            closeTwoImage.setBackgroundResource(R.drawable.canada);
            closeThreeImage.setBackgroundResource(R.drawable.canada);
            closeFourImage.setBackgroundResource(R.drawable.canada);
            closeFiveImage.setBackgroundResource(R.drawable.canada);
            lineImage.setBackgroundResource(R.drawable.line_1);
            return;
        } else if (symbol == '0' && boardTheme == 8) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.africa);
            return;
        } else if (symbol == 'X' && boardTheme == 9) {
            vibrateIfEnabled();
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.australia);
            closeOneImage.setBackgroundResource(R.drawable.australia);
            closeTwoImage.setBackgroundResource(R.drawable.australia);
            closeThreeImage.setBackgroundResource(R.drawable.australia);
            closeFourImage.setBackgroundResource(R.drawable.australia);
            closeFiveImage.setBackgroundResource(R.drawable.australia);
            lineImage.setBackgroundResource(R.drawable.line_1);
            return;
        } else if (symbol == '0' && boardTheme == 9) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.japan);
            return;
        } else if (symbol == 'X' && boardTheme == 10) {
            vibrateIfEnabled();
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.afghanistan);
            closeOneImage.setBackgroundResource(R.drawable.afghanistan);
            closeTwoImage.setBackgroundResource(R.drawable.afghanistan);
            closeThreeImage.setBackgroundResource(R.drawable.afghanistan);
            closeFourImage.setBackgroundResource(R.drawable.afghanistan);
            closeFiveImage.setBackgroundResource(R.drawable.afghanistan);
            lineImage.setBackgroundResource(R.drawable.line_1);
            return;
        } else if (symbol == '0' && boardTheme == 10) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.bagladesh);
            return;
        } else if (symbol == 'X' && boardTheme == 11) {
            vibrateIfEnabled();
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.brazil);
            closeOneImage.setBackgroundResource(R.drawable.brazil);
            closeTwoImage.setBackgroundResource(R.drawable.brazil);
            closeThreeImage.setBackgroundResource(R.drawable.brazil);
            closeFourImage.setBackgroundResource(R.drawable.brazil);
            closeFiveImage.setBackgroundResource(R.drawable.brazil);
            lineImage.setBackgroundResource(R.drawable.line_1);
            return;
        } else if (symbol == '0' && boardTheme == 11) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.uk);
            return;
        } else if (symbol == 'X' && boardTheme == 12) {
            vibrateIfEnabled();
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.china);
            closeOneImage.setBackgroundResource(R.drawable.china);
            closeTwoImage.setBackgroundResource(R.drawable.china);
            closeThreeImage.setBackgroundResource(R.drawable.china);
            closeFourImage.setBackgroundResource(R.drawable.china);
            closeFiveImage.setBackgroundResource(R.drawable.china);
            lineImage.setBackgroundResource(R.drawable.line_1);
            return;
        } else if (symbol == '0' && boardTheme == 12) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.usa);
            return;
        } else if (symbol == 'X' && boardTheme == 13) {
            vibrateIfEnabled();
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.france);
            closeOneImage.setBackgroundResource(R.drawable.france);
            closeTwoImage.setBackgroundResource(R.drawable.france);
            closeThreeImage.setBackgroundResource(R.drawable.france);
            closeFourImage.setBackgroundResource(R.drawable.france);
            closeFiveImage.setBackgroundResource(R.drawable.france);
            lineImage.setBackgroundResource(R.drawable.line_1);
            return;
        } else if (symbol == '0' && boardTheme == 13) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.russia);
            return;
        } else if (symbol == 'X' && boardTheme == 14) {
            vibrateIfEnabled();
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.germany);
            closeOneImage.setBackgroundResource(R.drawable.germany);
            closeTwoImage.setBackgroundResource(R.drawable.germany);
            closeThreeImage.setBackgroundResource(R.drawable.germany);
            closeFourImage.setBackgroundResource(R.drawable.germany);
            closeFiveImage.setBackgroundResource(R.drawable.germany);
            lineImage.setBackgroundResource(R.drawable.line_1);
            return;
        } else if (symbol == '0' && boardTheme == 14) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.singapore);
            return;
        } else if (symbol == 'X' && boardTheme == 15) {
            vibrateIfEnabled();
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.japan);
            closeOneImage.setBackgroundResource(R.drawable.japan);
            closeTwoImage.setBackgroundResource(R.drawable.japan);
            closeThreeImage.setBackgroundResource(R.drawable.japan);
            closeFourImage.setBackgroundResource(R.drawable.japan);
            closeFiveImage.setBackgroundResource(R.drawable.japan);
            lineImage.setBackgroundResource(R.drawable.line_1);
            return;
        } else if (symbol == '0' && boardTheme == 15) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.australia);
            return;
        } else if (symbol == 'X' && boardTheme == 16) {
            vibrateIfEnabled();
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.korea);
            closeOneImage.setBackgroundResource(R.drawable.korea);
            closeTwoImage.setBackgroundResource(R.drawable.korea);
            closeThreeImage.setBackgroundResource(R.drawable.korea);
            closeFourImage.setBackgroundResource(R.drawable.korea);
            closeFiveImage.setBackgroundResource(R.drawable.korea);
            lineImage.setBackgroundResource(R.drawable.line_1);
            return;
        } else if (symbol == '0' && boardTheme == 16) {
            cellImages[cellIndex].setBackgroundResource(R.drawable.uae);
            return;
        } else if (symbol == 'X' && boardTheme == 17) {
            vibrateIfEnabled();
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.russia);
            closeOneImage.setBackgroundResource(R.drawable.russia);
            closeTwoImage.setBackgroundResource(R.drawable.russia);
            closeThreeImage.setBackgroundResource(R.drawable.russia);
            closeFourImage.setBackgroundResource(R.drawable.russia);
            closeFiveImage.setBackgroundResource(R.drawable.russia);
            lineImage.setBackgroundResource(R.drawable.line_1);
            return;
        } else if (symbol == '0' && boardTheme == 17) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.france);
            return;
        } else if (symbol == 'X' && boardTheme == 18) {
            vibrateIfEnabled();
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.silanka);
            closeOneImage.setBackgroundResource(R.drawable.silanka);
            closeTwoImage.setBackgroundResource(R.drawable.silanka);
            closeThreeImage.setBackgroundResource(R.drawable.silanka);
            closeFourImage.setBackgroundResource(R.drawable.silanka);
            closeFiveImage.setBackgroundResource(R.drawable.silanka);
            lineImage.setBackgroundResource(R.drawable.line_1);
            return;
        } else if (symbol == '0' && boardTheme == 18) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.brazil);
            return;
        } else if (symbol == 'X' && boardTheme == 19) {
            vibrateIfEnabled();
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.singapore);
            closeOneImage.setBackgroundResource(R.drawable.singapore);
            closeTwoImage.setBackgroundResource(R.drawable.singapore);
            closeThreeImage.setBackgroundResource(R.drawable.singapore);
            closeFourImage.setBackgroundResource(R.drawable.singapore);
            closeFiveImage.setBackgroundResource(R.drawable.singapore);
            lineImage.setBackgroundResource(R.drawable.line_1);
            return;
        } else if (symbol == '0' && boardTheme == 19) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.germany);
            return;
        } else if (symbol == 'X' && boardTheme == 20) {
            vibrateIfEnabled();
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.uae);
            closeOneImage.setBackgroundResource(R.drawable.uae);
            closeTwoImage.setBackgroundResource(R.drawable.uae);
            closeThreeImage.setBackgroundResource(R.drawable.uae);
            closeFourImage.setBackgroundResource(R.drawable.uae);
            closeFiveImage.setBackgroundResource(R.drawable.uae);
            lineImage.setBackgroundResource(R.drawable.line_1);
            return;
        } else if (symbol == '0' && boardTheme == 20) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.korea);
            return;
        } else if (symbol == 'X' && boardTheme == 21) {
            vibrateIfEnabled();
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.bagladesh);
            closeOneImage.setBackgroundResource(R.drawable.bagladesh);
            closeTwoImage.setBackgroundResource(R.drawable.bagladesh);
            closeThreeImage.setBackgroundResource(R.drawable.bagladesh);
            closeFourImage.setBackgroundResource(R.drawable.bagladesh);
            closeFiveImage.setBackgroundResource(R.drawable.bagladesh);
            lineImage.setBackgroundResource(R.drawable.line_1);
            return;
        } else if (symbol == '0' && boardTheme == 21) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.afghanistan);
            return;
        } else if (symbol == 'X' && boardTheme == 22) {
            vibrateIfEnabled();
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.umbrella);
            closeOneImage.setBackgroundResource(R.drawable.umbrella);
            closeTwoImage.setBackgroundResource(R.drawable.umbrella);
            closeThreeImage.setBackgroundResource(R.drawable.umbrella);
            closeFourImage.setBackgroundResource(R.drawable.umbrella);
            closeFiveImage.setBackgroundResource(R.drawable.umbrella);
            lineImage.setBackgroundResource(R.drawable.line_1);
            return;
        } else if (symbol == '0' && boardTheme == 22) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.singapore);
            return;
        } else if (symbol == 'X' && boardTheme == 23) {
            vibrateIfEnabled();
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.plan);
            closeOneImage.setBackgroundResource(R.drawable.plan);
            closeTwoImage.setBackgroundResource(R.drawable.plan);
            closeThreeImage.setBackgroundResource(R.drawable.plan);
            closeFourImage.setBackgroundResource(R.drawable.plan);
            closeFiveImage.setBackgroundResource(R.drawable.plan);
            lineImage.setBackgroundResource(R.drawable.line_1);
            return;
        } else if (symbol == '0' && boardTheme == 23) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.brazil);
            return;
        } else if (symbol == 'X' && boardTheme == 24) {
            vibrateIfEnabled();
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.rooster);
            closeOneImage.setBackgroundResource(R.drawable.rooster);
            closeTwoImage.setBackgroundResource(R.drawable.rooster);
            closeThreeImage.setBackgroundResource(R.drawable.rooster);
            closeFourImage.setBackgroundResource(R.drawable.rooster);
            closeFiveImage.setBackgroundResource(R.drawable.rooster);
            lineImage.setBackgroundResource(R.drawable.line_1);
            return;
        } else if (symbol == '0' && boardTheme == 24) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.japan);
            return;
        } else if (symbol == 'X' && boardTheme == 25) {
            vibrateIfEnabled();
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.bat);
            closeOneImage.setBackgroundResource(R.drawable.bat);
            closeTwoImage.setBackgroundResource(R.drawable.bat);
            closeThreeImage.setBackgroundResource(R.drawable.bat);
            closeFourImage.setBackgroundResource(R.drawable.bat);
            closeFiveImage.setBackgroundResource(R.drawable.bat);
            lineImage.setBackgroundResource(R.drawable.line_1);
            return;
        } else if (symbol == '0' && boardTheme == 25) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.uae);
            return;
        } else if (symbol == 'X' && boardTheme == 26) {
            vibrateIfEnabled();
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.elephant);
            closeOneImage.setBackgroundResource(R.drawable.elephant);
            closeTwoImage.setBackgroundResource(R.drawable.elephant);
            closeThreeImage.setBackgroundResource(R.drawable.elephant);
            closeFourImage.setBackgroundResource(R.drawable.elephant);
            closeFiveImage.setBackgroundResource(R.drawable.elephant);
            lineImage.setBackgroundResource(R.drawable.line_1);
            return;
        } else if (symbol == '0' && boardTheme == 26) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.silanka);
            return;
        } else if (symbol == 'X' && boardTheme == 27) {
            vibrateIfEnabled();
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.train);
            closeOneImage.setBackgroundResource(R.drawable.train);
            closeTwoImage.setBackgroundResource(R.drawable.train);
            closeThreeImage.setBackgroundResource(R.drawable.train);
            closeFourImage.setBackgroundResource(R.drawable.train);
            closeFiveImage.setBackgroundResource(R.drawable.train);
            lineImage.setBackgroundResource(R.drawable.line_1);
            return;
        } else if (symbol == '0' && boardTheme == 27) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.russia);
            return;
        } else if (symbol == 'X' && boardTheme == 28) {
            vibrateIfEnabled();
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.ice_sket);
            closeOneImage.setBackgroundResource(R.drawable.ice_sket);
            closeTwoImage.setBackgroundResource(R.drawable.ice_sket);
            closeThreeImage.setBackgroundResource(R.drawable.ice_sket);
            closeFourImage.setBackgroundResource(R.drawable.ice_sket);
            closeFiveImage.setBackgroundResource(R.drawable.ice_sket);
            lineImage.setBackgroundResource(R.drawable.line_1);
            return;
        } else if (symbol == '0' && boardTheme == 28) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.france);
            return;
        } else if (symbol == 'X' && boardTheme == 29) {
            vibrateIfEnabled();
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.skiper);
            closeOneImage.setBackgroundResource(R.drawable.skiper);
            closeTwoImage.setBackgroundResource(R.drawable.skiper);
            closeThreeImage.setBackgroundResource(R.drawable.skiper);
            closeFourImage.setBackgroundResource(R.drawable.skiper);
            closeFiveImage.setBackgroundResource(R.drawable.skiper);
            lineImage.setBackgroundResource(R.drawable.line_1);
            return;
        } else if (symbol == '0' && boardTheme == 29) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.bagladesh);
            return;
        } else if (symbol == 'X' && boardTheme == 30) {
            vibrateIfEnabled();
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.snowman);
            closeOneImage.setBackgroundResource(R.drawable.snowman);
            closeTwoImage.setBackgroundResource(R.drawable.snowman);
            closeThreeImage.setBackgroundResource(R.drawable.snowman);
            closeFourImage.setBackgroundResource(R.drawable.snowman);
            closeFiveImage.setBackgroundResource(R.drawable.snowman);
            lineImage.setBackgroundResource(R.drawable.line_1);
            return;
        } else if (symbol == '0' && boardTheme == 30) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.umbrella);
            return;
        } else if (symbol == 'X' && playOneTheme == 1) {
            // Reached only when boardTheme is outside 1–30. 'X' now uses playOneTheme alone, with
            // no preview repaint and no vibration. For example, boardTheme 0 with playOneTheme 7
            // draws 'X' as uk.
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.close);
            return;
        } else if (symbol == 'X' && playOneTheme == 2) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.zero);
            return;
        } else if (symbol == 'X' && playOneTheme == 3) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.india);
            return;
        } else if (symbol == 'X' && playOneTheme == 4) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.pakistan);
            return;
        } else if (symbol == 'X' && playOneTheme == 5) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.africa);
            return;
        } else if (symbol == 'X' && playOneTheme == 6) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.usa);
            return;
        } else if (symbol == 'X' && playOneTheme == 7) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.uk);
            return;
        } else if (symbol == 'X' && playOneTheme == 8) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.canada);
            return;
        } else if (symbol == 'X' && playOneTheme == 9) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.australia);
            return;
        } else if (symbol == 'X' && playOneTheme == 10) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.afghanistan);
            return;
        } else if (symbol == 'X' && playOneTheme == 11) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.brazil);
            return;
        } else if (symbol == 'X' && playOneTheme == 12) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.china);
            return;
        } else if (symbol == 'X' && playOneTheme == 13) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.france);
            return;
        } else if (symbol == 'X' && playOneTheme == 14) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.germany);
            return;
        } else if (symbol == 'X' && playOneTheme == 15) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.japan);
            return;
        } else if (symbol == 'X' && playOneTheme == 16) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.korea);
            return;
        } else if (symbol == 'X' && playOneTheme == 17) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.russia);
            return;
        } else if (symbol == 'X' && playOneTheme == 18) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.silanka);
            return;
        } else if (symbol == 'X' && playOneTheme == 19) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.singapore);
            return;
        } else if (symbol == 'X' && playOneTheme == 20) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.uae);
            return;
        } else if (symbol == 'X' && playOneTheme == 21) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.bagladesh);
            return;
        } else if (symbol == 'X' && playOneTheme == 22) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.umbrella);
            return;
        } else if (symbol == 'X' && playOneTheme == 23) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.plan);
            return;
        } else if (symbol == 'X' && playOneTheme == 24) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.rooster);
            return;
        } else if (symbol == 'X' && playOneTheme == 25) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.bat);
            return;
        } else if (symbol == 'X' && playOneTheme == 26) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.elephant);
            return;
        } else if (symbol == 'X' && playOneTheme == 27) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.train);
            return;
        } else if (symbol == 'X' && playOneTheme == 28) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.ice_sket);
            return;
        } else if (symbol == 'X' && playOneTheme == 29) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.skiper);
            return;
        } else if (symbol == 'X' && playOneTheme == 30) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.snowman);
            return;
        } else if (symbol == '0' && playOppoTheme == 1) {
            // '0' skips every 'X' case and ends up here, using playOppoTheme with the same 1–30
            // image table as playOneTheme. If that value is also outside the range, the chain ends
            // with no image drawn.
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.close);
            return;
        } else if (symbol == '0' && playOppoTheme == 2) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.zero);
            return;
        } else if (symbol == '0' && playOppoTheme == 3) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.india);
            return;
        } else if (symbol == '0' && playOppoTheme == 4) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.pakistan);
            return;
        } else if (symbol == '0' && playOppoTheme == 5) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.africa);
            return;
        } else if (symbol == '0' && playOppoTheme == 6) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.usa);
            return;
        } else if (symbol == '0' && playOppoTheme == 7) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.uk);
            return;
        } else if (symbol == '0' && playOppoTheme == 8) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.canada);
            return;
        } else if (symbol == '0' && playOppoTheme == 9) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.australia);
            return;
        } else if (symbol == '0' && playOppoTheme == 10) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.afghanistan);
            return;
        } else if (symbol == '0' && playOppoTheme == 11) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.brazil);
            return;
        } else if (symbol == '0' && playOppoTheme == 12) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.china);
            return;
        } else if (symbol == '0' && playOppoTheme == 13) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.france);
            return;
        } else if (symbol == '0' && playOppoTheme == 14) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.germany);
            return;
        } else if (symbol == '0' && playOppoTheme == 15) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.japan);
            return;
        } else if (symbol == '0' && playOppoTheme == 16) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.korea);
            return;
        } else if (symbol == '0' && playOppoTheme == 17) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.russia);
            return;
        } else if (symbol == '0' && playOppoTheme == 18) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.silanka);
            return;
        } else if (symbol == '0' && playOppoTheme == 19) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.singapore);
            return;
        } else if (symbol == '0' && playOppoTheme == 20) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.uae);
            return;
        } else if (symbol == '0' && playOppoTheme == 21) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.bagladesh);
            return;
        } else if (symbol == '0' && playOppoTheme == 22) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.umbrella);
            return;
        } else if (symbol == '0' && playOppoTheme == 23) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.plan);
            return;
        } else if (symbol == '0' && playOppoTheme == 24) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.rooster);
            return;
        } else if (symbol == '0' && playOppoTheme == 25) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.bat);
            return;
        } else if (symbol == '0' && playOppoTheme == 26) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.elephant);
            return;
        } else if (symbol == '0' && playOppoTheme == 27) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.train);
            return;
        } else if (symbol == '0' && playOppoTheme == 28) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.ice_sket);
            return;
        } else if (symbol == '0' && playOppoTheme == 29) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.skiper);
            return;
        } else if (symbol == '0' && playOppoTheme == 30) {
            SoundPlayer.playMoveSound();
            cellImages[cellIndex].setBackgroundResource(R.drawable.snowman);
            return;
        }
    }

    // Only cells of the current level layout get a click listener
    private void startRound(boolean z) {
        this.computerMode = z;
        // Clearing first matters. The '#' blockers written below would otherwise be wiped, and the
        // previous round's marks would stay in the engine.
        this.gameLogic.clearBoard();
        for (int i = 0; i < this.cellImages.length; i++) {
            // Membership comes from the last updateCellsFromState call. A cell missing from the
            // list, because of a 0 or any other value or a short level list, is treated as
            // blocked.
            if (selectableCells.contains(Integer.valueOf(i))) {
                this.cellImages[i].setEnabled(true);
                this.cellImages[i].setOnClickListener(new CellClickListener(i));
                // Replacing the background erases the previous round's mark image from the cell.
                this.cellImages[i].setBackgroundDrawable(getResources().getDrawable(R.drawable.border));
            } else {
                // Blocked cells stay enabled, so the click guard alone would not reject them.
                // Turning off clickability stops taps on them from firing, including a listener
                // left over from an earlier layout in which the cell was playable.
                this.cellImages[i].setEnabled(true);
                this.cellImages[i].setClickable(false);
                this.gameLogic.setCell('#', i);  // blocked: the engine counts it as taken
            }
        }
        if (z) {
            if (this.starterToggle) {
                this.starterToggle = false;
            } else {
                this.starterToggle = true;
            }
        } else if (this.starterToggle) {
            this.starterToggle = false;
        } else {
            this.starterToggle = true;
        }
        // Unlocking comes last, so taps are refused until the engine and every cell have been
        // reset.
        this.inputLocked = false;
    }

    /**
     * Whether the package is present is decided only by whether the package manager throws
     * NameNotFoundException for the given name.
     */
    private boolean isPackageInstalled(String str) {
        try {
            getPackageManager().getPackageInfo(str, 1);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Uses the same 1–30 table as the '0' per-player branch of placeMark, so the header icon
     * matches the marks drawn. Any other value leaves the icon that updatePlayerIcons set.
     */
    public void updateOppoIcon() {
        int i = this.playOppoTheme;
        if (i == 1) {
            this.playOppoImage.setBackgroundResource(R.drawable.close);
        } else if (i == 2) {
            this.playOppoImage.setBackgroundResource(R.drawable.zero);
        } else if (i == 3) {
            this.playOppoImage.setBackgroundResource(R.drawable.india);
        } else if (i == 4) {
            this.playOppoImage.setBackgroundResource(R.drawable.pakistan);
        } else if (i == 5) {
            this.playOppoImage.setBackgroundResource(R.drawable.africa);
        } else if (i == 6) {
            this.playOppoImage.setBackgroundResource(R.drawable.usa);
        } else if (i == 7) {
            this.playOppoImage.setBackgroundResource(R.drawable.uk);
        } else if (i == 8) {
            this.playOppoImage.setBackgroundResource(R.drawable.canada);
        } else if (i == 9) {
            this.playOppoImage.setBackgroundResource(R.drawable.australia);
        } else if (i == 10) {
            this.playOppoImage.setBackgroundResource(R.drawable.afghanistan);
        } else if (i == 11) {
            this.playOppoImage.setBackgroundResource(R.drawable.brazil);
        } else if (i == 12) {
            this.playOppoImage.setBackgroundResource(R.drawable.china);
        } else if (i == 13) {
            this.playOppoImage.setBackgroundResource(R.drawable.france);
        } else if (i == 14) {
            this.playOppoImage.setBackgroundResource(R.drawable.germany);
        } else if (i == 15) {
            this.playOppoImage.setBackgroundResource(R.drawable.japan);
        } else if (i == 16) {
            this.playOppoImage.setBackgroundResource(R.drawable.korea);
        } else if (i == 17) {
            this.playOppoImage.setBackgroundResource(R.drawable.russia);
        } else if (i == 18) {
            this.playOppoImage.setBackgroundResource(R.drawable.silanka);
        } else if (i == 19) {
            this.playOppoImage.setBackgroundResource(R.drawable.singapore);
        } else if (i == 20) {
            this.playOppoImage.setBackgroundResource(R.drawable.uae);
        } else if (i == 21) {
            this.playOppoImage.setBackgroundResource(R.drawable.bagladesh);
        } else if (i == 22) {
            this.playOppoImage.setBackgroundResource(R.drawable.umbrella);
        } else if (i == 23) {
            this.playOppoImage.setBackgroundResource(R.drawable.plan);
        } else if (i == 24) {
            this.playOppoImage.setBackgroundResource(R.drawable.rooster);
        } else if (i == 25) {
            this.playOppoImage.setBackgroundResource(R.drawable.bat);
        } else if (i == 26) {
            this.playOppoImage.setBackgroundResource(R.drawable.elephant);
        } else if (i == 27) {
            this.playOppoImage.setBackgroundResource(R.drawable.train);
        } else if (i == 28) {
            this.playOppoImage.setBackgroundResource(R.drawable.ice_sket);
        } else if (i == 29) {
            this.playOppoImage.setBackgroundResource(R.drawable.skiper);
        } else if (i == 30) {
            this.playOppoImage.setBackgroundResource(R.drawable.snowman);
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called. Instead, back starts Activity_second with FLAG_ACTIVITY_CLEAR_TOP,
        // which finishes this activity only when Activity_second is already below it in the task.
        Intent intent = new Intent(getApplicationContext(), Activity_second.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * The on-screen back button, shown with the undo image, does exactly what the home button
     * does: a click sound, then the same return to Activity_second as onBackPressed.
     */
    class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            SoundPlayer.playButtonSound();
            Intent intent = new Intent(getApplicationContext(), Activity_second.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * Cancelling the handler first drops any queued result screen or reset from a round that just
     * ended, so none of them can fire over the fresh round. gameType is the same value
     * computerMode got in onCreate, so the mode is kept.
     */
    class RestartClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            SoundPlayer.playButtonSound();
            roundHandler.removeCallbacksAndMessages(null);
            startRound(gameType);
        }
    }

    /**
     * Home button: a click sound, then a return to Activity_second with the same clear-top flag as
     * the back button.
     */
    class HomeClickListener implements View.OnClickListener {
        @SuppressLint("WrongConstant")
        @Override
        public void onClick(View v) {
            SoundPlayer.playButtonSound();
            Intent intent = new Intent(getApplicationContext(), Activity_second.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * Shows the image pair for boardTheme. For each of the 30 values, the two images equal the 'X'
     * and '0' images placeMark draws for that theme. In two-player mode onCreate then replaces
     * them with the per-player icons.
     */
    public void updatePlayerIcons() {
        int i = this.boardTheme;
        if (i == 1) {
            this.playOneImage.setBackgroundResource(R.drawable.close);
            this.playOppoImage.setBackgroundResource(R.drawable.zero);
        } else if (i == 2) {
            this.playOneImage.setBackgroundResource(R.drawable.zero);
            this.playOppoImage.setBackgroundResource(R.drawable.close);
        } else if (i == 3) {
            this.playOneImage.setBackgroundResource(R.drawable.india);
            this.playOppoImage.setBackgroundResource(R.drawable.pakistan);
        } else if (i == 4) {
            this.playOneImage.setBackgroundResource(R.drawable.pakistan);
            this.playOppoImage.setBackgroundResource(R.drawable.india);
        } else if (i == 5) {
            this.playOneImage.setBackgroundResource(R.drawable.africa);
            this.playOppoImage.setBackgroundResource(R.drawable.canada);
        } else if (i == 6) {
            this.playOneImage.setBackgroundResource(R.drawable.usa);
            this.playOppoImage.setBackgroundResource(R.drawable.china);
        } else if (i == 7) {
            this.playOneImage.setBackgroundResource(R.drawable.uk);
            this.playOppoImage.setBackgroundResource(R.drawable.brazil);
        } else if (i == 8) {
            this.playOneImage.setBackgroundResource(R.drawable.canada);
            this.playOppoImage.setBackgroundResource(R.drawable.africa);
        } else if (i == 9) {
            this.playOneImage.setBackgroundResource(R.drawable.australia);
            this.playOppoImage.setBackgroundResource(R.drawable.japan);
        } else if (i == 10) {
            this.playOneImage.setBackgroundResource(R.drawable.afghanistan);
            this.playOppoImage.setBackgroundResource(R.drawable.bagladesh);
        } else if (i == 11) {
            this.playOneImage.setBackgroundResource(R.drawable.brazil);
            this.playOppoImage.setBackgroundResource(R.drawable.uk);
        } else if (i == 12) {
            this.playOneImage.setBackgroundResource(R.drawable.china);
            this.playOppoImage.setBackgroundResource(R.drawable.usa);
        } else if (i == 13) {
            this.playOneImage.setBackgroundResource(R.drawable.france);
            this.playOppoImage.setBackgroundResource(R.drawable.russia);
        } else if (i == 14) {
            this.playOneImage.setBackgroundResource(R.drawable.germany);
            this.playOppoImage.setBackgroundResource(R.drawable.singapore);
        } else if (i == 15) {
            this.playOneImage.setBackgroundResource(R.drawable.japan);
            this.playOppoImage.setBackgroundResource(R.drawable.australia);
        } else if (i == 16) {
            this.playOneImage.setBackgroundResource(R.drawable.korea);
            this.playOppoImage.setBackgroundResource(R.drawable.uae);
        } else if (i == 17) {
            this.playOneImage.setBackgroundResource(R.drawable.russia);
            this.playOppoImage.setBackgroundResource(R.drawable.france);
        } else if (i == 18) {
            this.playOneImage.setBackgroundResource(R.drawable.silanka);
            this.playOppoImage.setBackgroundResource(R.drawable.brazil);
        } else if (i == 19) {
            this.playOneImage.setBackgroundResource(R.drawable.singapore);
            this.playOppoImage.setBackgroundResource(R.drawable.germany);
        } else if (i == 20) {
            this.playOneImage.setBackgroundResource(R.drawable.uae);
            this.playOppoImage.setBackgroundResource(R.drawable.korea);
        } else if (i == 21) {
            this.playOneImage.setBackgroundResource(R.drawable.bagladesh);
            this.playOppoImage.setBackgroundResource(R.drawable.afghanistan);
        } else if (i == 22) {
            this.playOneImage.setBackgroundResource(R.drawable.umbrella);
            this.playOppoImage.setBackgroundResource(R.drawable.singapore);
        } else if (i == 23) {
            this.playOneImage.setBackgroundResource(R.drawable.plan);
            this.playOppoImage.setBackgroundResource(R.drawable.brazil);
        } else if (i == 24) {
            this.playOneImage.setBackgroundResource(R.drawable.rooster);
            this.playOppoImage.setBackgroundResource(R.drawable.japan);
        } else if (i == 25) {
            this.playOneImage.setBackgroundResource(R.drawable.bat);
            this.playOppoImage.setBackgroundResource(R.drawable.uae);
        } else if (i == 26) {
            this.playOneImage.setBackgroundResource(R.drawable.elephant);
            this.playOppoImage.setBackgroundResource(R.drawable.silanka);
        } else if (i == 27) {
            this.playOneImage.setBackgroundResource(R.drawable.train);
            this.playOppoImage.setBackgroundResource(R.drawable.russia);
        } else if (i == 28) {
            this.playOneImage.setBackgroundResource(R.drawable.ice_sket);
            this.playOppoImage.setBackgroundResource(R.drawable.france);
        } else if (i == 29) {
            this.playOneImage.setBackgroundResource(R.drawable.skiper);
            this.playOppoImage.setBackgroundResource(R.drawable.bagladesh);
        } else if (i == 30) {
            this.playOneImage.setBackgroundResource(R.drawable.snowman);
            this.playOppoImage.setBackgroundResource(R.drawable.umbrella);
        }
    }

    public void bindViews() {
        // The three theme numbers are read once per activity instance, so a theme changed
        // elsewhere takes effect only in a new instance.
        this.boardTheme = MainApplication.getPos();
        this.playOneTheme = MainApplication.getPostwo();
        this.playOppoTheme = MainApplication.getSec();
        // No pair picked: the first pair, as if Noughts were.
        if (MainApplication.isNoPairPicked(this.boardTheme,
                this.playOneTheme, this.playOppoTheme)) {
            this.boardTheme = 1;
        }
        // The five preview images and the line image are repainted by placeMark on every themed
        // 'X' move, so they must be bound before the first round.
        this.closeOneImage = findViewById(R.id.close_one1);
        this.closeTwoImage = findViewById(R.id.close_two1);
        this.closeThreeImage = findViewById(R.id.close_three1);
        this.closeFourImage = findViewById(R.id.close_four1);
        this.closeFiveImage = findViewById(R.id.close_five);
        this.lineImage = findViewById(R.id.lineview);
        // Stored for vibrateIfEnabled. bindViews therefore has to run before any move can vibrate.
        this.vibrator = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        // These 36 lookups use the same IDs that cellLayouts binds in onCreate, in row-major
        // order: top_left is cell 0, top_rightttt is 5, mid_left is 6, bottom_to_left_to is 24 and
        // bottom_to_righttt_to_to is 35. highlightWinningLine paints through these fields.
        this.topLeftView = findViewById(R.id.top_left);
        this.topCenterView = findViewById(R.id.top_center);
        this.topRightView = findViewById(R.id.top_right);
        this.topRighttView = findViewById(R.id.top_rightt);
        this.topRighttView2 = findViewById(R.id.top_righttt);
        this.topRightttView = findViewById(R.id.top_rightttt);
        this.midLeftView = findViewById(R.id.mid_left);
        this.midCenterView = findViewById(R.id.mid_center);
        this.midRightView = findViewById(R.id.mid_right);
        this.midRighttView = findViewById(R.id.mid_rightt);
        this.midRightttView = findViewById(R.id.mid_righttt);
        this.midRighttttView = findViewById(R.id.mid_rightttt);
        this.bottomLeftView = findViewById(R.id.bottom_left);
        this.bottomCenterView = findViewById(R.id.bottom_center);
        this.bottomRightView = findViewById(R.id.bottom_right);
        this.bottomRightttView2 = findViewById(R.id.bottom_rightt);
        this.bottomRightttView = findViewById(R.id.bottom_righttt);
        this.bottomRighttttView = findViewById(R.id.bottom_rightttt);
        this.bottomToLeftView = findViewById(R.id.bottom_to_left);
        this.bottomToCenterView = findViewById(R.id.bottom_to_center);
        this.bottomToRightView = findViewById(R.id.bottom_to_right);
        this.bottomToRighttView = findViewById(R.id.bottom_to_rightt);
        this.bottomToRighttTtView = findViewById(R.id.bottom_to_righttt);
        this.bottomToRightttView = findViewById(R.id.bottom_to_rightttt);
        this.bottomToLeftToView = findViewById(R.id.bottom_to_left_to);
        this.bottomToCenterToView = findViewById(R.id.bottom_to_center_to);
        this.bottomToRightToTwoView = findViewById(R.id.bottom_to_right_to);
        this.bottomToRightttToView = findViewById(R.id.bottom_to_rightt_to);
        this.bottomToRighttToOneTtView = findViewById(R.id.bottom_to_righttt_to);
        this.bottomToRighttTtToOneView = findViewById(R.id.bottom_to_righttt_to_);
        this.bottomToLeftToOneView = findViewById(R.id.bottom_to_left_to_);
        this.bottomToCenterToOneView = findViewById(R.id.bottom_to_center_to_);
        this.bottomToRightToOneView = findViewById(R.id.bottom_to_right_to_);
        this.bottomToRighttToOneView = findViewById(R.id.bottom_to_rightt_to_);
        this.bottomToRightttToTwoView = findViewById(R.id.bottom_to_righttt_to__);
        this.bottomToRighttToTooView = findViewById(R.id.bottom_to_righttt_to_to);
        this.playOneImage = findViewById(R.id.play_one);
        this.playOppoImage = findViewById(R.id.play_oppo);
        // The pair icons are set first; onCreate may overwrite them in two-player mode.
        updatePlayerIcons();
        // Applies the bundled font to every TextView under the root layout.
        applyTypeface(getApplicationContext(), (RelativeLayout) findViewById(R.id.relmain));
        showPlayerNames();
    }

    /**
     * Same 1–30 table as the 'X' per-player branch of placeMark. Any other value leaves the icon
     * that updatePlayerIcons set.
     */
    public void updatePlayOneIcon() {
        int i = this.playOneTheme;
        if (i == 1) {
            this.playOneImage.setBackgroundResource(R.drawable.close);
        } else if (i == 2) {
            this.playOneImage.setBackgroundResource(R.drawable.zero);
        } else if (i == 3) {
            this.playOneImage.setBackgroundResource(R.drawable.india);
        } else if (i == 4) {
            this.playOneImage.setBackgroundResource(R.drawable.pakistan);
        } else if (i == 5) {
            this.playOneImage.setBackgroundResource(R.drawable.africa);
        } else if (i == 6) {
            this.playOneImage.setBackgroundResource(R.drawable.usa);
        } else if (i == 7) {
            this.playOneImage.setBackgroundResource(R.drawable.uk);
        } else if (i == 8) {
            this.playOneImage.setBackgroundResource(R.drawable.canada);
        } else if (i == 9) {
            this.playOneImage.setBackgroundResource(R.drawable.australia);
        } else if (i == 10) {
            this.playOneImage.setBackgroundResource(R.drawable.afghanistan);
        } else if (i == 11) {
            this.playOneImage.setBackgroundResource(R.drawable.brazil);
        } else if (i == 12) {
            this.playOneImage.setBackgroundResource(R.drawable.china);
        } else if (i == 13) {
            this.playOneImage.setBackgroundResource(R.drawable.france);
        } else if (i == 14) {
            this.playOneImage.setBackgroundResource(R.drawable.germany);
        } else if (i == 15) {
            this.playOneImage.setBackgroundResource(R.drawable.japan);
        } else if (i == 16) {
            this.playOneImage.setBackgroundResource(R.drawable.korea);
        } else if (i == 17) {
            this.playOneImage.setBackgroundResource(R.drawable.russia);
        } else if (i == 18) {
            this.playOneImage.setBackgroundResource(R.drawable.silanka);
        } else if (i == 19) {
            this.playOneImage.setBackgroundResource(R.drawable.singapore);
        } else if (i == 20) {
            this.playOneImage.setBackgroundResource(R.drawable.uae);
        } else if (i == 21) {
            this.playOneImage.setBackgroundResource(R.drawable.bagladesh);
        } else if (i == 22) {
            this.playOneImage.setBackgroundResource(R.drawable.umbrella);
        } else if (i == 23) {
            this.playOneImage.setBackgroundResource(R.drawable.plan);
        } else if (i == 24) {
            this.playOneImage.setBackgroundResource(R.drawable.rooster);
        } else if (i == 25) {
            this.playOneImage.setBackgroundResource(R.drawable.bat);
        } else if (i == 26) {
            this.playOneImage.setBackgroundResource(R.drawable.elephant);
        } else if (i == 27) {
            this.playOneImage.setBackgroundResource(R.drawable.train);
        } else if (i == 28) {
            this.playOneImage.setBackgroundResource(R.drawable.ice_sket);
        } else if (i == 29) {
            this.playOneImage.setBackgroundResource(R.drawable.skiper);
        } else if (i == 30) {
            this.playOneImage.setBackgroundResource(R.drawable.snowman);
        }
    }

    @SuppressLint("MissingPermission")
    public void vibrateIfEnabled() {
        if (MainApplication.isVibration()) {
            this.vibrator.vibrate(100);
        }
    }

    /**
     * The next-level button only opens the confirmation dialog; the level changes only when the
     * dialog's yes button is pressed.
     */
    class NextLevelClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            showNextLevelDialog();
        }
    }

    // Cells marked 1 in the level layout are playable, cells marked 0 are painted green
    public void updateCellsFromState() {
        // makeLevel rebuilds LevelManager.levelCells before it is read. Clearing selectableCells
        // stops cells from the previous layout from staying playable.
        LevelManager.makeLevel();
        selectableCells.clear();
        for (int i = 0; i < this.cellLayouts.length; i++) {
            // Any exception ends the whole pass. If levelCells holds only 30 entries, for example,
            // cells 30–35 are neither repainted nor added to selectableCells, so startRound blocks
            // them.
            try {
                // A value other than 0 or 1 leaves the container with whatever colour it had and
                // keeps the cell out of the playable list.
                if (LevelManager.levelCells.get(i).intValue() == 1) {
                    this.cellLayouts[i].setBackgroundResource(R.drawable.boxboader);
                    selectableCells.add(Integer.valueOf(i));
                } else if (LevelManager.levelCells.get(i).intValue() == 0) {
                    this.cellLayouts[i].setBackgroundColor(getResources().getColor(R.color.green));
                }
            } catch (Exception unused) {
                return;
            }
        }
    }

    /**
     * Entry point for every delayed round restart and for onResume. It only recomputes the
     * playable set and the container colours; the engine and the cell images are reset by
     * startRound.
     */
    public void refreshBoard() {
        updateCellsFromState();
    }

    // Tints the five cells of the winning line whose index the application reports
    public void highlightWinningLine() {
        // Paints the five cells of the line number MainApplication.getTst() reports. Lines 1
        // to 12 are horizontal, two per row: line 1 is cells 0–4 and line 2 is cells 1–5. Lines 13
        // to 24 are vertical, two per column: line 13 is cells 0, 6, 12, 18, 24. Lines 25 to 28
        // run down to the right in steps of 7: line 25 is 6, 13, 20, 27, 34. Lines 29 to 32 run
        // down to the left in steps of 5: line 29 is 4, 9, 14, 19, 24. Any other value, including
        // 0, returns without painting anything. The painted views are the cell containers, the
        // same objects cellLayouts holds. startRound does not undo this colour; only
        // updateCellsFromState repaints the containers.
        View view;
        int winLine = MainApplication.getTst();
        if (winLine == 1) {
            this.topLeftView.setBackgroundColor(-1326713);
            this.topCenterView.setBackgroundColor(-1326713);
            this.topRightView.setBackgroundColor(-1326713);
            this.topRighttView.setBackgroundColor(-1326713);
            // Each branch paints four cells itself and leaves the fifth in view, which the shared
            // call after the chain paints.
            view = this.topRighttView2;
        } else if (winLine == 2) {
            this.topCenterView.setBackgroundColor(-1326713);
            this.topRightView.setBackgroundColor(-1326713);
            this.topRighttView.setBackgroundColor(-1326713);
            this.topRighttView2.setBackgroundColor(-1326713);
            view = this.topRightttView;
        } else if (winLine == 3) {
            this.midLeftView.setBackgroundColor(-1326713);
            this.midCenterView.setBackgroundColor(-1326713);
            this.midRightView.setBackgroundColor(-1326713);
            this.midRighttView.setBackgroundColor(-1326713);
            view = this.midRightttView;
        } else if (winLine == 4) {
            this.midCenterView.setBackgroundColor(-1326713);
            this.midRightView.setBackgroundColor(-1326713);
            this.midRighttView.setBackgroundColor(-1326713);
            this.midRightttView.setBackgroundColor(-1326713);
            view = this.midRighttttView;
        } else if (winLine == 5) {
            this.bottomLeftView.setBackgroundColor(-1326713);
            this.bottomCenterView.setBackgroundColor(-1326713);
            this.bottomRightView.setBackgroundColor(-1326713);
            this.bottomRightttView2.setBackgroundColor(-1326713);
            view = this.bottomRightttView;
        } else if (winLine == 6) {
            this.bottomCenterView.setBackgroundColor(-1326713);
            this.bottomRightView.setBackgroundColor(-1326713);
            this.bottomRightttView2.setBackgroundColor(-1326713);
            this.bottomRightttView.setBackgroundColor(-1326713);
            view = this.bottomRighttttView;
        } else if (winLine == 7) {
            this.bottomToLeftView.setBackgroundColor(-1326713);
            this.bottomToCenterView.setBackgroundColor(-1326713);
            this.bottomToRightView.setBackgroundColor(-1326713);
            this.bottomToRighttView.setBackgroundColor(-1326713);
            view = this.bottomToRighttTtView;
        } else if (winLine == 8) {
            this.bottomToCenterView.setBackgroundColor(-1326713);
            this.bottomToRightView.setBackgroundColor(-1326713);
            this.bottomToRighttView.setBackgroundColor(-1326713);
            this.bottomToRighttTtView.setBackgroundColor(-1326713);
            view = this.bottomToRightttView;
        } else if (winLine == 9) {
            this.bottomToLeftToView.setBackgroundColor(-1326713);
            this.bottomToCenterToView.setBackgroundColor(-1326713);
            this.bottomToRightToTwoView.setBackgroundColor(-1326713);
            this.bottomToRightttToView.setBackgroundColor(-1326713);
            view = this.bottomToRighttToOneTtView;
        } else if (winLine == 10) {
            this.bottomToCenterToView.setBackgroundColor(-1326713);
            this.bottomToRightToTwoView.setBackgroundColor(-1326713);
            this.bottomToRightttToView.setBackgroundColor(-1326713);
            this.bottomToRighttToOneTtView.setBackgroundColor(-1326713);
            view = this.bottomToRighttTtToOneView;
        } else if (winLine == 11) {
            this.bottomToLeftToOneView.setBackgroundColor(-1326713);
            this.bottomToCenterToOneView.setBackgroundColor(-1326713);
            this.bottomToRightToOneView.setBackgroundColor(-1326713);
            this.bottomToRighttToOneView.setBackgroundColor(-1326713);
            view = this.bottomToRightttToTwoView;
        } else if (winLine == 12) {
            this.bottomToCenterToOneView.setBackgroundColor(-1326713);
            this.bottomToRightToOneView.setBackgroundColor(-1326713);
            this.bottomToRighttToOneView.setBackgroundColor(-1326713);
            this.bottomToRightttToTwoView.setBackgroundColor(-1326713);
            view = this.bottomToRighttToTooView;
        } else if (winLine == 13) {
            this.topLeftView.setBackgroundColor(-1326713);
            this.midLeftView.setBackgroundColor(-1326713);
            this.bottomLeftView.setBackgroundColor(-1326713);
            this.bottomToLeftView.setBackgroundColor(-1326713);
            view = this.bottomToLeftToView;
        } else if (winLine == 14) {
            this.midLeftView.setBackgroundColor(-1326713);
            this.bottomLeftView.setBackgroundColor(-1326713);
            this.bottomToLeftView.setBackgroundColor(-1326713);
            this.bottomToLeftToView.setBackgroundColor(-1326713);
            view = this.bottomToLeftToOneView;
        } else if (winLine == 15) {
            this.topCenterView.setBackgroundColor(-1326713);
            this.midCenterView.setBackgroundColor(-1326713);
            this.bottomCenterView.setBackgroundColor(-1326713);
            this.bottomToCenterView.setBackgroundColor(-1326713);
            view = this.bottomToCenterToView;
        } else if (winLine == 16) {
            this.midCenterView.setBackgroundColor(-1326713);
            this.bottomCenterView.setBackgroundColor(-1326713);
            this.bottomToCenterView.setBackgroundColor(-1326713);
            this.bottomToCenterToView.setBackgroundColor(-1326713);
            view = this.bottomToCenterToOneView;
        } else if (winLine == 17) {
            this.topRightView.setBackgroundColor(-1326713);
            this.midRightView.setBackgroundColor(-1326713);
            this.bottomRightView.setBackgroundColor(-1326713);
            this.bottomToRightView.setBackgroundColor(-1326713);
            view = this.bottomToRightToTwoView;
        } else if (winLine == 18) {
            this.midRightView.setBackgroundColor(-1326713);
            this.bottomRightView.setBackgroundColor(-1326713);
            this.bottomToRightView.setBackgroundColor(-1326713);
            this.bottomToRightToTwoView.setBackgroundColor(-1326713);
            view = this.bottomToRightToOneView;
        } else if (winLine == 19) {
            this.topRighttView.setBackgroundColor(-1326713);
            this.midRighttView.setBackgroundColor(-1326713);
            this.bottomRightttView2.setBackgroundColor(-1326713);
            this.bottomToRighttView.setBackgroundColor(-1326713);
            view = this.bottomToRightttToView;
        } else if (winLine == 20) {
            this.midRighttView.setBackgroundColor(-1326713);
            this.bottomRightttView2.setBackgroundColor(-1326713);
            this.bottomToRighttView.setBackgroundColor(-1326713);
            this.bottomToRightttToView.setBackgroundColor(-1326713);
            view = this.bottomToRighttToOneView;
        } else if (winLine == 21) {
            this.topRighttView2.setBackgroundColor(-1326713);
            this.midRightttView.setBackgroundColor(-1326713);
            this.bottomRightttView.setBackgroundColor(-1326713);
            this.bottomToRighttTtView.setBackgroundColor(-1326713);
            view = this.bottomToRighttToOneTtView;
        } else if (winLine == 22) {
            this.midRightttView.setBackgroundColor(-1326713);
            this.bottomRightttView.setBackgroundColor(-1326713);
            this.bottomToRighttTtView.setBackgroundColor(-1326713);
            this.bottomToRighttToOneTtView.setBackgroundColor(-1326713);
            view = this.bottomToRightttToTwoView;
        } else if (winLine == 23) {
            this.topRightttView.setBackgroundColor(-1326713);
            this.midRighttttView.setBackgroundColor(-1326713);
            this.bottomRighttttView.setBackgroundColor(-1326713);
            this.bottomToRightttView.setBackgroundColor(-1326713);
            view = this.bottomToRighttTtToOneView;
        } else if (winLine == 24) {
            this.midRighttttView.setBackgroundColor(-1326713);
            this.bottomRighttttView.setBackgroundColor(-1326713);
            this.bottomToRightttView.setBackgroundColor(-1326713);
            this.bottomToRighttTtToOneView.setBackgroundColor(-1326713);
            view = this.bottomToRighttToTooView;
        } else if (winLine == 25) {
            this.midLeftView.setBackgroundColor(-1326713);
            this.bottomCenterView.setBackgroundColor(-1326713);
            this.bottomToRightView.setBackgroundColor(-1326713);
            this.bottomToRightttToView.setBackgroundColor(-1326713);
            view = this.bottomToRightttToTwoView;
        } else if (winLine == 26) {
            this.topLeftView.setBackgroundColor(-1326713);
            this.midCenterView.setBackgroundColor(-1326713);
            this.bottomRightView.setBackgroundColor(-1326713);
            this.bottomToRighttView.setBackgroundColor(-1326713);
            view = this.bottomToRighttToOneTtView;
        } else if (winLine == 27) {
            this.midCenterView.setBackgroundColor(-1326713);
            this.bottomRightView.setBackgroundColor(-1326713);
            this.bottomToRighttView.setBackgroundColor(-1326713);
            this.bottomToRighttToOneTtView.setBackgroundColor(-1326713);
            view = this.bottomToRighttToTooView;
        } else if (winLine == 28) {
            this.topCenterView.setBackgroundColor(-1326713);
            this.midRightView.setBackgroundColor(-1326713);
            this.bottomRightttView2.setBackgroundColor(-1326713);
            this.bottomToRighttTtView.setBackgroundColor(-1326713);
            view = this.bottomToRighttTtToOneView;
        } else if (winLine == 29) {
            // Diagonals running down to the left step by 5, so each one stays within the grid
            // without wrapping around a row.
            this.topRighttView2.setBackgroundColor(-1326713);
            this.midRighttView.setBackgroundColor(-1326713);
            this.bottomRightView.setBackgroundColor(-1326713);
            this.bottomToCenterView.setBackgroundColor(-1326713);
            view = this.bottomToLeftToView;
        } else if (winLine == 30) {
            this.topRightttView.setBackgroundColor(-1326713);
            this.midRightttView.setBackgroundColor(-1326713);
            this.bottomRightttView2.setBackgroundColor(-1326713);
            this.bottomToRightView.setBackgroundColor(-1326713);
            view = this.bottomToCenterToView;
        } else if (winLine == 31) {
            this.midRightttView.setBackgroundColor(-1326713);
            this.bottomRightttView2.setBackgroundColor(-1326713);
            this.bottomToRightView.setBackgroundColor(-1326713);
            this.bottomToCenterToView.setBackgroundColor(-1326713);
            view = this.bottomToLeftToOneView;
        } else if (winLine == 32) {
            this.midRighttttView.setBackgroundColor(-1326713);
            this.bottomRightttView.setBackgroundColor(-1326713);
            this.bottomToRighttView.setBackgroundColor(-1326713);
            this.bottomToRightToTwoView.setBackgroundColor(-1326713);
            view = this.bottomToCenterToOneView;
        } else {
            return;
        }
        // Reached only when a branch has matched, so view is always assigned here.
        view.setBackgroundColor(-1326713);
    }

    public void openAppStore() {
        // Tries the store app's market: scheme first. If no activity can handle it, the
        // ActivityNotFoundException leads to the web address of the same listing.
        SoundPlayer.playButtonSound();
        try {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.example.brickbreakerplus")));
        } catch (ActivityNotFoundException intent1) {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.brickbreakerplus")));
        }
    }

    /**
     * When the package is found, the promo is also marked as shown, which stops onCreate from
     * opening the promo dialog. When it is absent, only the install flag is cleared and the promo
     * flag stays as it was.
     */
    public void checkGalleryApp() {
        if (isPackageInstalled("photography.blackgallery.android")) {
            MainApplication.setGalleryInstall(true);
            MainApplication.setPromoShown(true);
            return;
        }
        MainApplication.setGalleryInstall(false);
    }

    public void showMoreAdsDialog() {
        final Dialog dialog = new Dialog(this, R.style.GdxTheme);
        // The feature has to be requested before setContentView, because the platform rejects
        // feature requests once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // setAlpha(150) makes the black dim layer about 59% opaque (150 of 255).
        ColorDrawable colorDrawable = new ColorDrawable(Color.BLACK);
        colorDrawable.setAlpha(150);
        dialog.getWindow().setBackgroundDrawable(colorDrawable);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.setContentView(R.layout.galleryappads);
        // Cancelable, so the back key closes the dialog the way the close button does, without
        // marking the promo as shown.
        dialog.setCancelable(true);
        Button button = dialog.findViewById(R.id.btinstall);
        Typeface createFromAsset = Typeface.createFromAsset(getAssets(), "ProximaNovaSoft-Bold.otf");
        ((TextView) dialog.findViewById(R.id.txt_adtext)).setTypeface(createFromAsset);
        button.setTypeface(createFromAsset);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("item_name", "Activity_Game_SIX");
                // Logs the click, then marks the promo as shown so onCreate's counter check will
                // not open it again, and then opens the store listing.
                Activity_Game_Six.firebaseAnalytics.logEvent("More_ADS_CLick", bundle);
                dialog.dismiss();
                MainApplication.setPromoShown(true);
                openAppStore();
            }
        });
        ((ImageButton) dialog.findViewById(R.id.btclose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing leaves the promo flag unset, so the dialog can appear again the next
                // time the counter check passes.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void showNextLevelDialog() {
        final Dialog dialog = new Dialog(this, R.style.GdxTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ColorDrawable colorDrawable = new ColorDrawable(Color.BLACK);
        // Alpha 0 makes this dialog's window background fully transparent, unlike the dimmed promo
        // dialog.
        colorDrawable.setAlpha(0);
        dialog.getWindow().setBackgroundDrawable(colorDrawable);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.setContentView(R.layout.newlvl_confirm);
        dialog.setCancelable(true);
        final ImageView imageView = dialog.findViewById(R.id.btnno);
        final ImageView imageView2 = dialog.findViewById(R.id.btnyes);
        ((TextView) dialog.findViewById(R.id.txtfiled)).setTypeface(Typeface.createFromAsset(getAssets(), "ProximaNovaSoft-Bold.otf"));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The no button only dismisses the dialog; the level stays the same.
                SoundPlayer.playButtonSound();
                dialog.dismiss();
            }
        });
        imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                SoundPlayer.playButtonSound();
                // The level is raised before the board size is chosen, so the new value decides:
                // level 20 becomes 21 and starts a fresh six-board activity, while 33 becomes 34
                // and starts the seven-board one. A new level outside 1–140 starts nothing but
                // stays raised.
                MainApplication.setLevel(MainApplication.getLevel() + 1);
                if (MainApplication.getLevel() == 1) {
                    startLevel(3);
                } else if (MainApplication.getLevel() >= 2 && MainApplication.getLevel() <= 9) {
                    startLevel(4);
                } else if (MainApplication.getLevel() >= 10 && MainApplication.getLevel() <= 20) {
                    startLevel(5);
                } else if (MainApplication.getLevel() >= 21 && MainApplication.getLevel() <= 33) {
                    startLevel(6);
                } else if (MainApplication.getLevel() >= 34 && MainApplication.getLevel() <= 140) {
                    startLevel(7);
                }
            }
        });
        dialog.show();
    }

    /**
     * Maps a board size of 3 to 7 onto its activity, win length and game code, forwarding the
     * stored player names and the single-player setting; any other size returns with nothing
     * started. Win lengths: sizes 3 and 4 use 3, size 5 uses 4, and sizes 6 and 7 use 5.
     */
    public void startLevel(int i) {
        Intent intent;
        if (i == 3) {
            if (MainApplication.getSingPlayer() == 1) {
                pendingGameType = true;
            } else {
                pendingGameType = false;
            }
            MainApplication.setWinLength(3);
            intent = new Intent(getApplicationContext(), Activity_Game_Three.class);
            intent.putExtra("gameType", pendingGameType);
            intent.putExtra("name", localPlayerName);
            intent.putExtra("oppo", localOpponentName);
            // Only the three-board launch carries FLAG_ACTIVITY_CLEAR_TOP, which finishes the
            // activities above an existing three-board instance.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            MainApplication.setGame(30);
        } else if (i == 4) {
            if (MainApplication.getSingPlayer() == 1) {
                pendingGameType = true;
            } else {
                pendingGameType = false;
            }
            MainApplication.setWinLength(3);
            intent = new Intent(this, Activity_Game_Four.class);
            intent.putExtra("gameType", pendingGameType);
            intent.putExtra("name", localPlayerName);
            intent.putExtra("oppo", localOpponentName);
            MainApplication.setFor(2);
            MainApplication.setGame(40);
        } else if (i == 5) {
            if (MainApplication.getSingPlayer() == 1) {
                pendingGameType = true;
            } else {
                pendingGameType = false;
            }
            MainApplication.setWinLength(4);
            intent = new Intent(this, Activity_Game_Five.class);
            intent.putExtra("gameType", pendingGameType);
            intent.putExtra("name", localPlayerName);
            intent.putExtra("oppo", localOpponentName);
            MainApplication.setGame(50);
        } else if (i == 6) {
            if (MainApplication.getSingPlayer() == 1) {
                pendingGameType = true;
            } else {
                pendingGameType = false;
            }
            MainApplication.setWinLength(5);
            MainApplication.setTxt(59);
            // Size 6 starts a new instance of this same activity, which reads the new level and
            // stored codes in its own onCreate.
            intent = new Intent(this, Activity_Game_Six.class);
            intent.putExtra("gameType", pendingGameType);
            intent.putExtra("name", localPlayerName);
            intent.putExtra("oppo", localOpponentName);
            MainApplication.setGame(61);
        } else if (i == 7) {
            if (MainApplication.getSingPlayer() == 1) {
                pendingGameType = true;
            } else {
                pendingGameType = false;
            }
            MainApplication.setWinLength(5);
            MainApplication.setTxt(79);
            intent = new Intent(this, Activity_Game_Seven.class);
            intent.putExtra("gameType", pendingGameType);
            intent.putExtra("name", localPlayerName);
            intent.putExtra("oppo", localOpponentName);
            MainApplication.setGame(71);
        } else {
            return;
        }
        // Every branch that sets an intent reaches this call, with request code 0.
        startActivityForResult(intent, 0);
    }

    public void showPlayerNames() {
        // Reads the stored names with their defaults, not this activity's intent extras. bindViews
        // calls it, so the header names are set before the round starts.
        TextView textView = findViewById(R.id.player_two);
        ((TextView) findViewById(R.id.player_one)).setText(MainApplication.getStringWithDefault("player_one_name", "Player One"));
        textView.setText(MainApplication.getStringWithDefault("player_two_name", "Player Two"));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_game_six);
        initAnalytics(getApplicationContext());
        // adView is bound here as well as in loadAd, so the pause, resume and destroy forwarding
        // below reaches the view even when ads are removed and no request is made.
        adView = findViewById(R.id.adView);
        MainApplication.adsHelper.requestAd();
        Intent intent = getIntent();
        // The launching intent must carry extras, because getExtras() is read without a check. A
        // value of true means single-player against the engine.
        gameType = intent.getExtras().getBoolean("gameType");
        storedModeValue = MainApplication.getGame();
        proximaTypeface = Typeface.createFromAsset(getAssets(), "ProximaNovaSoft-Bold.otf");
        soundHelper = new SoundPlayer(getApplicationContext());
        // bindViews must come before any mark can be placed, because placeMark and
        // vibrateIfEnabled use the views and the vibrator it stores.
        bindViews();
        loadAd();
        if (Screen_splash.fromSplash) {
            Screen_splash.fromSplash = false;
        }
        localPlayerName = MainApplication.getStringWithDefault("player_one_name", "Player One");
        localOpponentName = MainApplication.getStringWithDefault("player_two_name", "Player Two");
        storedValueOne = MainApplication.getMaintain();
        storedValueTwo = MainApplication.getPmfsp();
        settingFlagA = MainApplication.isPfsp();
        playerOneLocal = MainApplication.isT();
        playerName = intent.getStringExtra("name");
        opponentName = intent.getStringExtra("oppo");
        this.scoreText = findViewById(R.id.score);
        this.scoreText.setText(Integer.toString(MainApplication.getScore()));
        this.player1Text = findViewById(R.id.player1);
        this.player2Text = findViewById(R.id.player2);

        this.zeroImage = findViewById(R.id.zero);
        this.closeImage = findViewById(R.id.close);
        ImageView imageView4 = findViewById(R.id.back);
        this.backButton = imageView4;
        // The back button shows the undo image but, through BackClickListener, leaves the board
        // like the home button.
        imageView4.setImageResource(R.drawable.undo);
        this.zeroFiveLayout = findViewById(R.id.zero_five);
        this.zeroFourLayout = findViewById(R.id.zero_four);
        this.levelNoText = findViewById(R.id.lvl_no);
        this.levelGoalText = findViewById(R.id.lvl_goal);
        // Shows the level number as it is when the activity is created; the next-level dialog does
        // not update this text in place.
        this.levelNoText.setText("Level : " + MainApplication.getLevel());
        // Both arrays are sized from the engine's board size. The assignments below fill indexes
        // 0–35 row by row, six per row, and the container IDs match the fields bound in bindViews.
        this.cellImages = new ImageView[TicTacToeBoard.getBOARD_SIZE()];
        this.cellLayouts = new RelativeLayout[TicTacToeBoard.getBOARD_SIZE()];
        this.cellImages[0] = findViewById(R.id.top_left1);
        this.cellImages[1] = findViewById(R.id.top_center1);
        this.cellImages[2] = findViewById(R.id.top_right1);
        this.cellImages[3] = findViewById(R.id.top_right2);
        this.cellImages[4] = findViewById(R.id.top_right22);
        this.cellImages[5] = findViewById(R.id.top_right222);
        this.cellImages[6] = findViewById(R.id.mid_left1);
        this.cellImages[7] = findViewById(R.id.mid_center1);
        this.cellImages[8] = findViewById(R.id.mid_right1);
        this.cellImages[9] = findViewById(R.id.mid_right1t2);
        this.cellImages[10] = findViewById(R.id.mid_right1t3);
        this.cellImages[11] = findViewById(R.id.mid_right1t33);
        this.cellImages[12] = findViewById(R.id.bottom_left1);
        this.cellImages[13] = findViewById(R.id.bottom_center1);
        this.cellImages[14] = findViewById(R.id.bottom_right1);
        this.cellImages[15] = findViewById(R.id.bottom_right2);
        this.cellImages[16] = findViewById(R.id.bottom_right3);
        this.cellImages[17] = findViewById(R.id.bottom_right33);
        this.cellImages[18] = findViewById(R.id.bottom_to_left1);
        this.cellImages[19] = findViewById(R.id.bottom_to_center1);
        this.cellImages[20] = findViewById(R.id.bottom_to_right1);
        this.cellImages[21] = findViewById(R.id.bottom_to_right2);
        this.cellImages[22] = findViewById(R.id.bottom_to_right3);
        this.cellImages[23] = findViewById(R.id.bottom_to_right33);
        this.cellImages[24] = findViewById(R.id.bottom_to_left1_);
        this.cellImages[25] = findViewById(R.id.bottom_to_center1_);
        this.cellImages[26] = findViewById(R.id.bottom_to_right1_);
        this.cellImages[27] = findViewById(R.id.bottom_to_right2_);
        this.cellImages[28] = findViewById(R.id.bottom_to_right3_);
        this.cellImages[29] = findViewById(R.id.bottom_to_right3_to);
        this.cellImages[30] = findViewById(R.id.bottom_to_left1_to);
        this.cellImages[31] = findViewById(R.id.bottom_to_center1_to);
        this.cellImages[32] = findViewById(R.id.bottom_to_right1_to);
        this.cellImages[33] = findViewById(R.id.bottom_to_right2_to);
        this.cellImages[34] = findViewById(R.id.bottom_to_right3_too);
        this.cellImages[35] = findViewById(R.id.bottom_to_right3_to_);
        this.cellLayouts[0] = findViewById(R.id.top_left);
        this.cellLayouts[1] = findViewById(R.id.top_center);
        this.cellLayouts[2] = findViewById(R.id.top_right);
        this.cellLayouts[3] = findViewById(R.id.top_rightt);
        this.cellLayouts[4] = findViewById(R.id.top_righttt);
        this.cellLayouts[5] = findViewById(R.id.top_rightttt);
        this.cellLayouts[6] = findViewById(R.id.mid_left);
        this.cellLayouts[7] = findViewById(R.id.mid_center);
        this.cellLayouts[8] = findViewById(R.id.mid_right);
        this.cellLayouts[9] = findViewById(R.id.mid_rightt);
        this.cellLayouts[10] = findViewById(R.id.mid_righttt);
        this.cellLayouts[11] = findViewById(R.id.mid_rightttt);
        this.cellLayouts[12] = findViewById(R.id.bottom_left);
        this.cellLayouts[13] = findViewById(R.id.bottom_center);
        this.cellLayouts[14] = findViewById(R.id.bottom_right);
        this.cellLayouts[15] = findViewById(R.id.bottom_rightt);
        this.cellLayouts[16] = findViewById(R.id.bottom_righttt);
        this.cellLayouts[17] = findViewById(R.id.bottom_rightttt);
        this.cellLayouts[18] = findViewById(R.id.bottom_to_left);
        this.cellLayouts[19] = findViewById(R.id.bottom_to_center);
        this.cellLayouts[20] = findViewById(R.id.bottom_to_right);
        this.cellLayouts[21] = findViewById(R.id.bottom_to_rightt);
        this.cellLayouts[22] = findViewById(R.id.bottom_to_righttt);
        this.cellLayouts[23] = findViewById(R.id.bottom_to_rightttt);
        this.cellLayouts[24] = findViewById(R.id.bottom_to_left_to);
        this.cellLayouts[25] = findViewById(R.id.bottom_to_center_to);
        this.cellLayouts[26] = findViewById(R.id.bottom_to_right_to);
        this.cellLayouts[27] = findViewById(R.id.bottom_to_rightt_to);
        this.cellLayouts[28] = findViewById(R.id.bottom_to_righttt_to);
        this.cellLayouts[29] = findViewById(R.id.bottom_to_righttt_to_);
        this.cellLayouts[30] = findViewById(R.id.bottom_to_left_to_);
        this.cellLayouts[31] = findViewById(R.id.bottom_to_center_to_);
        this.cellLayouts[32] = findViewById(R.id.bottom_to_right_to_);
        this.cellLayouts[33] = findViewById(R.id.bottom_to_rightt_to_);
        this.cellLayouts[34] = findViewById(R.id.bottom_to_righttt_to__);
        this.cellLayouts[35] = findViewById(R.id.bottom_to_righttt_to_to);
        // Order matters. The playable set must exist before startRound reads it, and gameLogic
        // must exist before startRound clears it, so the layout comes first, then the engine, then
        // the first round.
        updateCellsFromState();
        this.gameLogic = new TicTacToeBoard(getApplicationContext());
        this.homeButton = findViewById(R.id.btnhome);
        this.restartButton = findViewById(R.id.btnrestart);
        this.homeButton.setOnClickListener(new HomeClickListener());
        this.restartButton.setOnClickListener(new RestartClickListener());
        // Also sets computerMode from gameType, which is how the click listeners learn the mode.
        startRound(this.gameType);
        this.backButton.setOnClickListener(new BackClickListener());
        // 61 is the game code startLevel(6) stores. When it is set, the two header layouts are
        // hidden and the header images get the zero and close pair.
        if (MainApplication.getGame() == 61) {
            this.zeroFiveLayout.setVisibility(View.INVISIBLE);
            this.zeroFourLayout.setVisibility(View.GONE);
            this.zeroImage.setImageResource(R.drawable.zero);
            this.closeImage.setImageResource(R.drawable.close);
        }
        ((ImageView) findViewById(R.id.btnnext_lvl)).setOnClickListener(new NextLevelClickListener());
        // Two-player mode shows per-player theme icons instead of the board pair that bindViews
        // set. A value outside 1–30 keeps the pair icon for that side.
        if (!gameType) {
            updatePlayOneIcon();
            updateOppoIcon();
        }
        checkGalleryApp();
        // The promo may show only when the counter is exactly 4. The counter returns to 0 whether
        // or not the dialog appeared.
        if (MainApplication.getPromoCounter() == 4) {
            if (!MainApplication.isAdRemoved() && !MainApplication.isPromoShown()) {
                showMoreAdsDialog();
            }
            MainApplication.setPromoCounter(0);
        }
    }

    @Override
    public void onPause() {
        // The ad view is paused before the handler is cleared and before the activity pauses.
        if (adView != null) {
            adView.pause();
        }
        // Drops every queued result screen and reset, so nothing opens or resets while the
        // activity is away. Because opening a result screen itself pauses this activity, the reset
        // queued after it is normally cancelled here.
        roundHandler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A round that ended before the pause starts again here.
        if (inputLocked) {
            // Makes up for the reset that onPause cancelled. Returning from a result screen
            // therefore starts the next round here, rebuilding the playable set before startRound
            // reads it.
            refreshBoard();
            startRound(computerMode);
        }
        if (adView != null) {
            // The ad view resumes after the board is rebuilt.
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            // Releases the ad view before the activity is torn down; the null check covers a
            // layout without an ad view.
            adView.destroy();
        }
        super.onDestroy();
    }


}
