/*
 * Runs an eight-by-eight board game in which winning lines are runs of five cells, as
 * highlightWinningLine draws them. The "gameType" extra chooses two players sharing the screen or
 * one player against a computer opponent. onCreate binds the views, builds the BoardView model and
 * calls resetBoard. Each tap then goes through CellClickListener, which asks placeMark to record
 * and draw a mark and asks the board whether the round is over. A decided round locks input,
 * updates scores and coins, highlights the winning five, and after 500 ms resets the board and
 * opens the result screen. The play and back actions show an interstitial ad when one is ready,
 * then return to the level list.
 */
package com.lorletec.tictactoeemoji.NewLevel.Eight_Cross_Eight;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.lorletec.tictactoeemoji.Activity_second;
import com.lorletec.tictactoeemoji.MainApplication;
import com.lorletec.tictactoeemoji.NewLevel.Activity_Level;
import com.lorletec.tictactoeemoji.NewLevel.Activity_Level_Complete;

import app.tictactoe.board.BoardView;

import j4.AppOpenAdManager;
import app.game.SoundPlayer;

import java.util.Objects;

import com.google.android.gms.ads.FullScreenContentCallback;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Keeps two sets of views over the same 64 squares. cellImages take taps and show marks, while
 * cell1 to cell64 carry the highlight colours. Board state lives in gameBoard, and turn order
 * lives in playerFirst and computerTurn. placeMark is the only place in this file that writes a
 * mark, so the model and the drawn grid change together. Round results are deferred through
 * resultHandler, which is why onDestroy clears it.
 */
public class Activity_Game_Eight extends Activity {
    /**
     * cell1 to cell64 are looked up in bindViews and are used only by resetCellColors and
     * highlightWinningLine. Their numbers run row by row over the eight-by-eight grid, so cell1 to
     * cell8 form the first row and cell9 begins the second. The highlight tables depend on that
     * numbering.
     */
    View cell1;
    View cell10;
    View cell11;
    View cell12;
    View cell13;
    View cell14;
    View cell15;
    View cell16;
    View cell17;
    View cell18;
    View cell19;
    View cell2;
    View cell20;
    View cell21;
    View cell22;
    View cell23;
    View cell24;
    View cell25;
    View cell26;
    View cell27;
    View cell28;
    View cell29;
    View cell3;
    View cell30;
    View cell31;
    View cell32;
    View cell33;
    View cell34;
    View cell35;
    View cell36;
    View cell37;
    View cell38;
    View cell39;
    View cell4;
    View cell40;
    View cell41;
    View cell42;
    View cell43;
    View cell44;
    View cell45;
    View cell46;
    View cell47;
    View cell48;
    View cell49;
    View cell5;
    View cell50;
    View cell51;
    View cell52;
    View cell53;
    View cell54;
    View cell55;
    View cell56;
    View cell57;
    View cell58;
    View cell59;
    View cell6;
    View cell60;
    View cell61;
    View cell62;
    View cell63;
    View cell64;
    View cell7;
    View cell8;
    View cell9;
    TextView playerOneScoreView;
    TextView playerTwoScoreView;
    RelativeLayout altLayout;
    RelativeLayout nextButton;
    ImageView xMarkIcon;
    ImageView oMarkIcon;
    ImageView homeButton;
    RelativeLayout skipLayout;
    RelativeLayout skipAltLayout;
    /**
     * Shows the shared coin total from MainApplication.getScore. It is written in onCreate and
     * again each time a player-one win adds 20.
     */
    TextView coinsView;
    AdView bannerAd;
    /**
     * The board model behind the grid. Positions passed to setCell and returned by getComputerMove
     * are the same indices used for cellImages. evaluateBoard returns 0 while play continues and 1
     * for a tie. A result of 2 is scored for player one, and any other non-zero value is scored
     * for player two.
     */
    public BoardView gameBoard;
    Typeface boldFont;
    SoundPlayer soundPlayer;
    /**
     * Built with the no-argument Handler constructor while the activity is created on the main
     * thread. The delayed result runnables therefore run on that thread's looper and may touch
     * views. onDestroy removes whatever is still pending.
     */
    private final Handler resultHandler = new Handler();
    /**
     * Private and only ever assigned false in this file, so onPause always reaches
     * AppOpenAdManager.pause.
     */
    private boolean adShown;
    /**
     * Fetched again from MainApplication.adsHelper each time showInterstitialThenLevel runs. A
     * null value there means no ad is ready, and navigation goes straight on.
     */
    InterstitialAd interstitialAd;
    /**
     * Index i here is board position i: CellClickListener, placeMark and resetBoard all index this
     * array with the same number they pass to gameBoard. A square's enabled flag doubles as its
     * empty flag, because placeMark disables it and resetBoard enables it again.
     */
    public ImageView[] cellImages;
    /**
     * Set true in onClick as soon as a round is decided and cleared at the end of resetBoard. Taps
     * made during the 500 ms before the result screen opens are dropped instead of changing a
     * finished board.
     */
    public boolean inputLocked = false;
    /**
     * Set from the "gameType" extra and kept by every reset. While it is false, two players take
     * turns and resetBoard never places an opening computer mark.
     */
    public boolean playerFirst = false;
    /**
     * Rounds scored for player one in this activity instance. It starts at 0 whenever the activity
     * is created and is sent with every result screen. The MainApplication counters, by contrast,
     * are only added to here.
     */
    public int playerOneScore = 0;
    /**
     * Starts true, so the first round after onCreate is opened by the player. Every reset,
     * including the ones made before a result screen opens, moves the alternation one step. While
     * playerFirst is false each tap flips it too, and true means '0' is placed next.
     */
    private boolean computerTurn = true;
    /**
     * Rounds scored for player two whenever evaluateBoard reports a code other than 0, 1 or 2.
     * Unlike player-one wins, these add no coins and touch no MainApplication counter.
     */
    public int playerTwoScore = 0;

    /**
     * Handles a tap on one square. resetBoard attaches a new instance to every square on each
     * reset, so the captured index always matches the view it is attached to.
     */
    private class CellClickListener implements View.OnClickListener {
        /**
         * Board position of the square, used both to index cellImages and as the position handed
         * to gameBoard.
         */
        final int index;

        public CellClickListener(int position) {
            this.index = position;
        }

        @Override
        @SuppressLint("SetTextI18n")
        public void onClick(View v) {
            // A tap is ignored while input is locked, or when the square already holds a mark
            // (placeMark disables it). While playerFirst is false two players take turns.
            if (Activity_Game_Eight.this.inputLocked || !Activity_Game_Eight.this.cellImages[this.index].isEnabled()) {
                return;
            }
            // In computer mode the tapping player always places 'X'. In two-player mode the mark
            // follows computerTurn: after onCreate's reset it is false, so the first tap places
            // 'X'. The flip below then makes it true, so the second tap places '0', and so on.
            Activity_Game_Eight.this.placeMark(playerFirst || !computerTurn ? 'X' : '0', this.index);
            // Only two-player mode flips here. In computer mode the reply below is placed within
            // the same tap, so no turn state needs to change between taps.
            if (!playerFirst) {
                computerTurn = !computerTurn;
            }
            // Evaluated right after the tap, so a winning or drawing move by the tapper ends the
            // round before any computer reply is made.
            int winner = Activity_Game_Eight.this.gameBoard.evaluateBoard();
            // The computer answers only when the tap left the round open. The board is evaluated
            // again after its move, so winner then reflects that move, and one tap can end in a
            // win for either side or in a tie.
            if (winner == 0 && playerFirst) {
                int computerMove = Activity_Game_Eight.this.gameBoard.getComputerMove();
                Activity_Game_Eight.this.placeMark('0', computerMove);
                winner = Activity_Game_Eight.this.gameBoard.evaluateBoard();
            }
            // Round still open: input stays unlocked and nothing else happens until the next tap.
            if (winner == 0) {
                return;
            }
            // Locked before any delayed work is posted. Only resetBoard releases the lock, and the
            // posted runnable calls it.
            Activity_Game_Eight.this.inputLocked = true;
            if (winner == 1) {
                // A tie highlights nothing and changes no score; the tie screen opens after 500
                // ms.
                resultHandler.postDelayed(() -> showTieScreen(), 500L);
            } else if (winner == 2) {
                // The five winning cells are coloured now and stay coloured through the 500 ms
                // delay, until resetCellColors in the posted runnable clears them.
                Activity_Game_Eight.this.highlightWinningLine();
                // Player-one wins also bump a counter kept in MainApplication rather than in this
                // activity, alongside the local playerOneScore.
                MainApplication.setEight1(MainApplication.getEight1() + 1);
                Activity_Game_Eight.this.playerOneScore++;
                Activity_Game_Eight.this.playerOneScoreView.setText(Integer.toString(Activity_Game_Eight.this.playerOneScore));
                // Each player-one win adds 20 coins, so a total of 140 becomes 160, and coinsView
                // is refreshed at once.
                MainApplication.setScore(MainApplication.getScore() + 20);
                Activity_Game_Eight.this.coinsView.setText(Integer.toString(MainApplication.getScore()));
                resultHandler.postDelayed(() -> showPlayerOneWinScreen(), 500L);
            } else {
                // Any non-zero code other than 1 and 2 lands here and is scored for player two,
                // with the highlight but without coins.
                Activity_Game_Eight.this.highlightWinningLine();
                Activity_Game_Eight.this.playerTwoScore++;
                Activity_Game_Eight.this.playerTwoScoreView.setText(Integer.toString(Activity_Game_Eight.this.playerTwoScore));
                resultHandler.postDelayed(() -> showPlayerTwoWinScreen(), 500L);
            }
        }

        /**
         * Runs 500 ms after a tie. The board is cleared and re-armed before the result screen
         * starts, so this screen already holds a fresh round when the user comes back. The reset
         * also moves the turn alternation one step.
         */
        private void showTieScreen() {
            Activity_Game_Eight.this.resetCellColors();
            Activity_Game_Eight game_Eight = Activity_Game_Eight.this;
            // Passing the stored playerFirst back in keeps the mode chosen in onCreate for the
            // next round.
            game_Eight.resetBoard(game_Eight.playerFirst);
            Intent tieIntent = new Intent(Activity_Game_Eight.this, Activity_Level_Complete.class);
            // Each outcome uses its own extra key: "tie" with 1 here, "won" with 2 for player one,
            // and "winx" with 3 for player two. Both scores travel with every outcome.
            tieIntent.putExtra("tie", 1);
            tieIntent.putExtra("playertwo", Activity_Game_Eight.this.playerTwoScore);
            tieIntent.putExtra("playerone", Activity_Game_Eight.this.playerOneScore);
            Activity_Game_Eight.this.startActivity(tieIntent);
        }

        /**
         * Runs 500 ms after a player-one win. Like showTieScreen, it clears the highlight and the
         * board before opening the result screen.
         */
        private void showPlayerOneWinScreen() {
            Activity_Game_Eight.this.resetCellColors();
            Activity_Game_Eight game_Eight = Activity_Game_Eight.this;
            game_Eight.resetBoard(game_Eight.playerFirst);
            Intent xIntent = new Intent(Activity_Game_Eight.this, Activity_Level_Complete.class);
            xIntent.putExtra("won", 2);
            xIntent.putExtra("playertwo", Activity_Game_Eight.this.playerTwoScore);
            xIntent.putExtra("playerone", Activity_Game_Eight.this.playerOneScore);
            Activity_Game_Eight.this.startActivity(xIntent);
        }

        /**
         * Runs 500 ms after a player-two win, following the same order of reset before launch.
         */
        private void showPlayerTwoWinScreen() {
            Activity_Game_Eight.this.resetCellColors();
            Activity_Game_Eight game_Eight = Activity_Game_Eight.this;
            game_Eight.resetBoard(game_Eight.playerFirst);
            Intent oIntent = new Intent(Activity_Game_Eight.this, Activity_Level_Complete.class);
            oIntent.putExtra("winx", 3);
            oIntent.putExtra("playerone", Activity_Game_Eight.this.playerOneScore);
            oIntent.putExtra("playertwo", Activity_Game_Eight.this.playerTwoScore);
            Activity_Game_Eight.this.startActivity(oIntent);
        }
    }

    /**
     * Does nothing when MainApplication reports ads removed. Otherwise it makes the banner visible
     * and asks it to load a fresh request.
     */
    public void loadBannerAd() {
        if (!MainApplication.isAdRemoved()) {
            try {
                this.bannerAd = findViewById(2131296346);
                this.bannerAd.setVisibility(View.VISIBLE);
                this.bannerAd.loadAd(new AdRequest.Builder().build());
            } catch (Exception e) {
                // Any exception while finding or loading the banner is rethrown unchecked, so it
                // ends onCreate rather than being ignored.
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Looks up the 64 highlight views. It must run before resetCellColors or highlightWinningLine,
     * which dereference these fields, and onCreate calls it well before the first round can end.
     */
    public void bindViews() {
        this.cell1 = findViewById(2131297453);
        this.cell2 = findViewById(2131297451);
        this.cell3 = findViewById(2131297455);
        this.cell4 = findViewById(2131297463);
        this.cell5 = findViewById(2131297464);
        this.cell6 = findViewById(2131297465);
        this.cell7 = findViewById(2131297466);
        this.cell8 = findViewById(2131297467);
        this.cell9 = findViewById(2131297022);
        this.cell10 = findViewById(2131297020);
        this.cell11 = findViewById(2131297024);
        this.cell12 = findViewById(2131297032);
        this.cell13 = findViewById(2131297033);
        this.cell14 = findViewById(2131297034);
        this.cell15 = findViewById(2131297035);
        this.cell16 = findViewById(2131297036);
        this.cell17 = findViewById(2131296380);
        this.cell18 = findViewById(2131296378);
        this.cell19 = findViewById(2131296382);
        this.cell20 = findViewById(2131296390);
        this.cell21 = findViewById(2131296391);
        this.cell22 = findViewById(2131296392);
        this.cell23 = findViewById(2131296393);
        this.cell24 = findViewById(2131296394);
        this.cell25 = findViewById(2131296406);
        this.cell26 = findViewById(2131296396);
        this.cell27 = findViewById(2131296416);
        this.cell28 = findViewById(2131296456);
        this.cell29 = findViewById(2131296461);
        this.cell30 = findViewById(2131296482);
        this.cell31 = findViewById(2131296483);
        this.cell32 = findViewById(2131296484);
        this.cell33 = findViewById(2131296412);
        this.cell34 = findViewById(2131296402);
        this.cell35 = findViewById(2131296452);
        this.cell36 = findViewById(2131296457);
        this.cell37 = findViewById(2131296462);
        this.cell38 = findViewById(2131296463);
        this.cell39 = findViewById(2131296479);
        this.cell40 = findViewById(2131296480);
        this.cell41 = findViewById(2131296413);
        this.cell42 = findViewById(2131296403);
        this.cell43 = findViewById(2131296453);
        this.cell44 = findViewById(2131296458);
        this.cell45 = findViewById(2131296464);
        this.cell46 = findViewById(2131296467);
        this.cell47 = findViewById(2131296468);
        this.cell48 = findViewById(2131296470);
        this.cell49 = findViewById(2131296414);
        this.cell50 = findViewById(2131296404);
        this.cell51 = findViewById(2131296454);
        this.cell52 = findViewById(2131296459);
        this.cell53 = findViewById(2131296465);
        this.cell54 = findViewById(2131296469);
        this.cell55 = findViewById(2131296473);
        this.cell56 = findViewById(2131296474);
        this.cell57 = findViewById(2131296415);
        this.cell58 = findViewById(2131296405);
        this.cell59 = findViewById(2131296455);
        this.cell60 = findViewById(2131296460);
        this.cell61 = findViewById(2131296466);
        this.cell62 = findViewById(2131296472);
        this.cell63 = findViewById(2131296476);
        this.cell64 = findViewById(2131296477);
    }

    /**
     * Records a mark in the model and draws it. Callers must pass an empty, in-range position.
     * onClick checks emptiness through the enabled flag, and the computer's position comes from
     * gameBoard.getComputerMove.
     */
    public void placeMark(char symbol, int index) {
        // The model is written first, so evaluateBoard, which onClick calls right after, sees the
        // new mark.
        this.gameBoard.setCell(symbol, index);
        // Disabling the square is what makes later taps on it return early in onClick.
        this.cellImages[index].setEnabled(false);
        // 'X' gets its own drawable and the move sound. Every other symbol, in practice '0', takes
        // the second branch, with a tap sound, vibration and a different drawable.
        if (symbol == 'X') {
            SoundPlayer.playMoveSound();
            this.cellImages[index].setBackground(ResourcesCompat.getDrawable(getResources(), 2131165589, getTheme()));
            return;
        }
        SoundPlayer.playTapAndVibrate();
        this.cellImages[index].setBackground(ResourcesCompat.getDrawable(getResources(), 2131165607, getTheme()));
    }

    /**
     * Returns all 64 highlight views to one colour. Only the posted result runnables call it, just
     * before resetBoard, so a highlight drawn by highlightWinningLine lasts for the 500 ms delay.
     */
    public void resetCellColors() {
        this.cell1.setBackgroundColor(getResources().getColor(2131034247));
        this.cell2.setBackgroundColor(getResources().getColor(2131034247));
        this.cell3.setBackgroundColor(getResources().getColor(2131034247));
        this.cell4.setBackgroundColor(getResources().getColor(2131034247));
        this.cell5.setBackgroundColor(getResources().getColor(2131034247));
        this.cell6.setBackgroundColor(getResources().getColor(2131034247));
        this.cell7.setBackgroundColor(getResources().getColor(2131034247));
        this.cell8.setBackgroundColor(getResources().getColor(2131034247));
        this.cell9.setBackgroundColor(getResources().getColor(2131034247));
        this.cell10.setBackgroundColor(getResources().getColor(2131034247));
        this.cell11.setBackgroundColor(getResources().getColor(2131034247));
        this.cell12.setBackgroundColor(getResources().getColor(2131034247));
        this.cell13.setBackgroundColor(getResources().getColor(2131034247));
        this.cell14.setBackgroundColor(getResources().getColor(2131034247));
        this.cell15.setBackgroundColor(getResources().getColor(2131034247));
        this.cell16.setBackgroundColor(getResources().getColor(2131034247));
        this.cell17.setBackgroundColor(getResources().getColor(2131034247));
        this.cell18.setBackgroundColor(getResources().getColor(2131034247));
        this.cell19.setBackgroundColor(getResources().getColor(2131034247));
        this.cell20.setBackgroundColor(getResources().getColor(2131034247));
        this.cell21.setBackgroundColor(getResources().getColor(2131034247));
        this.cell22.setBackgroundColor(getResources().getColor(2131034247));
        this.cell23.setBackgroundColor(getResources().getColor(2131034247));
        this.cell24.setBackgroundColor(getResources().getColor(2131034247));
        this.cell25.setBackgroundColor(getResources().getColor(2131034247));
        this.cell26.setBackgroundColor(getResources().getColor(2131034247));
        this.cell27.setBackgroundColor(getResources().getColor(2131034247));
        this.cell28.setBackgroundColor(getResources().getColor(2131034247));
        this.cell29.setBackgroundColor(getResources().getColor(2131034247));
        this.cell30.setBackgroundColor(getResources().getColor(2131034247));
        this.cell31.setBackgroundColor(getResources().getColor(2131034247));
        this.cell32.setBackgroundColor(getResources().getColor(2131034247));
        this.cell33.setBackgroundColor(getResources().getColor(2131034247));
        this.cell34.setBackgroundColor(getResources().getColor(2131034247));
        this.cell35.setBackgroundColor(getResources().getColor(2131034247));
        this.cell36.setBackgroundColor(getResources().getColor(2131034247));
        this.cell37.setBackgroundColor(getResources().getColor(2131034247));
        this.cell38.setBackgroundColor(getResources().getColor(2131034247));
        this.cell39.setBackgroundColor(getResources().getColor(2131034247));
        this.cell40.setBackgroundColor(getResources().getColor(2131034247));
        this.cell41.setBackgroundColor(getResources().getColor(2131034247));
        this.cell42.setBackgroundColor(getResources().getColor(2131034247));
        this.cell43.setBackgroundColor(getResources().getColor(2131034247));
        this.cell44.setBackgroundColor(getResources().getColor(2131034247));
        this.cell45.setBackgroundColor(getResources().getColor(2131034247));
        this.cell46.setBackgroundColor(getResources().getColor(2131034247));
        this.cell47.setBackgroundColor(getResources().getColor(2131034247));
        this.cell48.setBackgroundColor(getResources().getColor(2131034247));
        this.cell49.setBackgroundColor(getResources().getColor(2131034247));
        this.cell50.setBackgroundColor(getResources().getColor(2131034247));
        this.cell51.setBackgroundColor(getResources().getColor(2131034247));
        this.cell52.setBackgroundColor(getResources().getColor(2131034247));
        this.cell53.setBackgroundColor(getResources().getColor(2131034247));
        this.cell54.setBackgroundColor(getResources().getColor(2131034247));
        this.cell55.setBackgroundColor(getResources().getColor(2131034247));
        this.cell56.setBackgroundColor(getResources().getColor(2131034247));
        this.cell57.setBackgroundColor(getResources().getColor(2131034247));
        this.cell58.setBackgroundColor(getResources().getColor(2131034247));
        this.cell59.setBackgroundColor(getResources().getColor(2131034247));
        this.cell60.setBackgroundColor(getResources().getColor(2131034247));
        this.cell61.setBackgroundColor(getResources().getColor(2131034247));
        this.cell62.setBackgroundColor(getResources().getColor(2131034247));
        this.cell63.setBackgroundColor(getResources().getColor(2131034247));
        this.cell64.setBackgroundColor(getResources().getColor(2131034247));
    }

    /**
     * Starts a new round. It clears the model, re-enables and re-arms every square, restores the
     * empty background, settles who opens, and only then unlocks input. It is called once from
     * onCreate and then from each result runnable.
     */
    public void resetBoard(boolean startFirst) {
        // A true startFirst selects computer mode. Every caller after onCreate passes the stored
        // playerFirst back in, so the mode stays fixed for one activity instance.
        this.playerFirst = startFirst;
        // Clearing the model alone would leave old marks drawn and squares disabled, so the loop
        // below brings each view back in line with the empty board.
        this.gameBoard.clearBoard();
        int i = 0;
        while (true) {
            ImageView[] imageViewArr = this.cellImages;
            if (i < imageViewArr.length) {
                imageViewArr[i].setEnabled(true);
                // A new listener per square per reset. setOnClickListener keeps a single listener,
                // so the old one is replaced rather than stacked.
                this.cellImages[i].setOnClickListener(new CellClickListener(i));
                // Overwrites the 'X' or '0' drawable left by placeMark with the empty-square
                // drawable.
                this.cellImages[i].setBackground(ResourcesCompat.getDrawable(getResources(), 2131165325, getTheme()));
                i++;
            } else {
                // The computer opens every other round
                if (this.playerFirst) {
                    // Trace from onCreate: computerTurn starts true, so round one gets no opening
                    // move and the flag becomes false. Round two finds false, so the computer
                    // places '0' at getComputerMove and the flag becomes true. Round three is
                    // again opened by the player.
                    if (this.computerTurn) {
                        this.computerTurn = false;
                    } else {
                        placeMark('0', this.gameBoard.getComputerMove());
                        this.computerTurn = true;
                    }
                } else {
                    // In two-player mode the flag flips again here, so who opens depends on the
                    // last move of the previous round. A round ending on an 'X' move leaves true,
                    // which this flip turns to false, so 'X' opens. A round ending on a '0' move
                    // leaves false, so '0' opens.
                    this.computerTurn = !this.computerTurn;
                }
                // The only place where inputLocked returns to false after a decided round, which
                // makes this reset the one way back to play.
                this.inputLocked = false;
                return;
            }
        }
    }

    // Colours the five cells of the winning line whose number MainApplication reports
    public void highlightWinningLine() {
        // Called only from onClick after evaluateBoard reports a win, and reads the line number
        // from MainApplication.getTst at that moment. Numbers fall into three blocks of 32: 1 to
        // 32 are horizontal runs, 33 to 64 vertical runs and 65 to 96 diagonal runs, each five
        // cells long. A value outside 1 to 96 colours nothing.
        int line = MainApplication.getTst();
        if (line == 1) {
            this.cell1.setBackgroundColor(getResources().getColor(2131034251));
            this.cell2.setBackgroundColor(getResources().getColor(2131034251));
            this.cell3.setBackgroundColor(getResources().getColor(2131034251));
            this.cell4.setBackgroundColor(getResources().getColor(2131034251));
            this.cell5.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 2) {
            this.cell2.setBackgroundColor(getResources().getColor(2131034251));
            this.cell3.setBackgroundColor(getResources().getColor(2131034251));
            this.cell4.setBackgroundColor(getResources().getColor(2131034251));
            this.cell5.setBackgroundColor(getResources().getColor(2131034251));
            this.cell6.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 3) {
            this.cell3.setBackgroundColor(getResources().getColor(2131034251));
            this.cell4.setBackgroundColor(getResources().getColor(2131034251));
            this.cell5.setBackgroundColor(getResources().getColor(2131034251));
            this.cell6.setBackgroundColor(getResources().getColor(2131034251));
            this.cell7.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 4) {
            this.cell4.setBackgroundColor(getResources().getColor(2131034251));
            this.cell5.setBackgroundColor(getResources().getColor(2131034251));
            this.cell6.setBackgroundColor(getResources().getColor(2131034251));
            this.cell7.setBackgroundColor(getResources().getColor(2131034251));
            this.cell8.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 5) {
            this.cell9.setBackgroundColor(getResources().getColor(2131034251));
            this.cell10.setBackgroundColor(getResources().getColor(2131034251));
            this.cell11.setBackgroundColor(getResources().getColor(2131034251));
            this.cell12.setBackgroundColor(getResources().getColor(2131034251));
            this.cell13.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 6) {
            this.cell10.setBackgroundColor(getResources().getColor(2131034251));
            this.cell11.setBackgroundColor(getResources().getColor(2131034251));
            this.cell12.setBackgroundColor(getResources().getColor(2131034251));
            this.cell13.setBackgroundColor(getResources().getColor(2131034251));
            this.cell14.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 7) {
            this.cell11.setBackgroundColor(getResources().getColor(2131034251));
            this.cell12.setBackgroundColor(getResources().getColor(2131034251));
            this.cell13.setBackgroundColor(getResources().getColor(2131034251));
            this.cell14.setBackgroundColor(getResources().getColor(2131034251));
            this.cell15.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 8) {
            this.cell12.setBackgroundColor(getResources().getColor(2131034251));
            this.cell13.setBackgroundColor(getResources().getColor(2131034251));
            this.cell14.setBackgroundColor(getResources().getColor(2131034251));
            this.cell15.setBackgroundColor(getResources().getColor(2131034251));
            this.cell16.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 9) {
            this.cell17.setBackgroundColor(getResources().getColor(2131034251));
            this.cell18.setBackgroundColor(getResources().getColor(2131034251));
            this.cell19.setBackgroundColor(getResources().getColor(2131034251));
            this.cell20.setBackgroundColor(getResources().getColor(2131034251));
            this.cell21.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 10) {
            this.cell18.setBackgroundColor(getResources().getColor(2131034251));
            this.cell19.setBackgroundColor(getResources().getColor(2131034251));
            this.cell20.setBackgroundColor(getResources().getColor(2131034251));
            this.cell21.setBackgroundColor(getResources().getColor(2131034251));
            this.cell22.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 11) {
            this.cell19.setBackgroundColor(getResources().getColor(2131034251));
            this.cell20.setBackgroundColor(getResources().getColor(2131034251));
            this.cell21.setBackgroundColor(getResources().getColor(2131034251));
            this.cell22.setBackgroundColor(getResources().getColor(2131034251));
            this.cell23.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 12) {
            this.cell20.setBackgroundColor(getResources().getColor(2131034251));
            this.cell21.setBackgroundColor(getResources().getColor(2131034251));
            this.cell22.setBackgroundColor(getResources().getColor(2131034251));
            this.cell23.setBackgroundColor(getResources().getColor(2131034251));
            this.cell24.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 13) {
            this.cell25.setBackgroundColor(getResources().getColor(2131034251));
            this.cell26.setBackgroundColor(getResources().getColor(2131034251));
            this.cell27.setBackgroundColor(getResources().getColor(2131034251));
            this.cell28.setBackgroundColor(getResources().getColor(2131034251));
            this.cell29.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 14) {
            this.cell26.setBackgroundColor(getResources().getColor(2131034251));
            this.cell27.setBackgroundColor(getResources().getColor(2131034251));
            this.cell28.setBackgroundColor(getResources().getColor(2131034251));
            this.cell29.setBackgroundColor(getResources().getColor(2131034251));
            this.cell30.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 15) {
            this.cell27.setBackgroundColor(getResources().getColor(2131034251));
            this.cell28.setBackgroundColor(getResources().getColor(2131034251));
            this.cell29.setBackgroundColor(getResources().getColor(2131034251));
            this.cell30.setBackgroundColor(getResources().getColor(2131034251));
            this.cell31.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 16) {
            this.cell28.setBackgroundColor(getResources().getColor(2131034251));
            this.cell29.setBackgroundColor(getResources().getColor(2131034251));
            this.cell30.setBackgroundColor(getResources().getColor(2131034251));
            this.cell31.setBackgroundColor(getResources().getColor(2131034251));
            this.cell32.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 17) {
            this.cell33.setBackgroundColor(getResources().getColor(2131034251));
            this.cell34.setBackgroundColor(getResources().getColor(2131034251));
            this.cell35.setBackgroundColor(getResources().getColor(2131034251));
            this.cell36.setBackgroundColor(getResources().getColor(2131034251));
            this.cell37.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 18) {
            this.cell34.setBackgroundColor(getResources().getColor(2131034251));
            this.cell35.setBackgroundColor(getResources().getColor(2131034251));
            this.cell36.setBackgroundColor(getResources().getColor(2131034251));
            this.cell37.setBackgroundColor(getResources().getColor(2131034251));
            this.cell38.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 19) {
            this.cell35.setBackgroundColor(getResources().getColor(2131034251));
            this.cell36.setBackgroundColor(getResources().getColor(2131034251));
            this.cell37.setBackgroundColor(getResources().getColor(2131034251));
            this.cell38.setBackgroundColor(getResources().getColor(2131034251));
            this.cell39.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 20) {
            this.cell36.setBackgroundColor(getResources().getColor(2131034251));
            this.cell37.setBackgroundColor(getResources().getColor(2131034251));
            this.cell38.setBackgroundColor(getResources().getColor(2131034251));
            this.cell39.setBackgroundColor(getResources().getColor(2131034251));
            this.cell40.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 21) {
            this.cell41.setBackgroundColor(getResources().getColor(2131034251));
            this.cell42.setBackgroundColor(getResources().getColor(2131034251));
            this.cell43.setBackgroundColor(getResources().getColor(2131034251));
            this.cell44.setBackgroundColor(getResources().getColor(2131034251));
            this.cell45.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 22) {
            this.cell42.setBackgroundColor(getResources().getColor(2131034251));
            this.cell43.setBackgroundColor(getResources().getColor(2131034251));
            this.cell44.setBackgroundColor(getResources().getColor(2131034251));
            this.cell45.setBackgroundColor(getResources().getColor(2131034251));
            this.cell46.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 23) {
            this.cell43.setBackgroundColor(getResources().getColor(2131034251));
            this.cell44.setBackgroundColor(getResources().getColor(2131034251));
            this.cell45.setBackgroundColor(getResources().getColor(2131034251));
            this.cell46.setBackgroundColor(getResources().getColor(2131034251));
            this.cell47.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 24) {
            this.cell44.setBackgroundColor(getResources().getColor(2131034251));
            this.cell45.setBackgroundColor(getResources().getColor(2131034251));
            this.cell46.setBackgroundColor(getResources().getColor(2131034251));
            this.cell47.setBackgroundColor(getResources().getColor(2131034251));
            this.cell48.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 25) {
            this.cell49.setBackgroundColor(getResources().getColor(2131034251));
            this.cell50.setBackgroundColor(getResources().getColor(2131034251));
            this.cell51.setBackgroundColor(getResources().getColor(2131034251));
            this.cell52.setBackgroundColor(getResources().getColor(2131034251));
            this.cell53.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 26) {
            this.cell50.setBackgroundColor(getResources().getColor(2131034251));
            this.cell51.setBackgroundColor(getResources().getColor(2131034251));
            this.cell52.setBackgroundColor(getResources().getColor(2131034251));
            this.cell53.setBackgroundColor(getResources().getColor(2131034251));
            this.cell54.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 27) {
            this.cell51.setBackgroundColor(getResources().getColor(2131034251));
            this.cell52.setBackgroundColor(getResources().getColor(2131034251));
            this.cell53.setBackgroundColor(getResources().getColor(2131034251));
            this.cell54.setBackgroundColor(getResources().getColor(2131034251));
            this.cell55.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 28) {
            this.cell52.setBackgroundColor(getResources().getColor(2131034251));
            this.cell53.setBackgroundColor(getResources().getColor(2131034251));
            this.cell54.setBackgroundColor(getResources().getColor(2131034251));
            this.cell55.setBackgroundColor(getResources().getColor(2131034251));
            this.cell56.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 29) {
            this.cell57.setBackgroundColor(getResources().getColor(2131034251));
            this.cell58.setBackgroundColor(getResources().getColor(2131034251));
            this.cell59.setBackgroundColor(getResources().getColor(2131034251));
            this.cell60.setBackgroundColor(getResources().getColor(2131034251));
            this.cell61.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 30) {
            this.cell58.setBackgroundColor(getResources().getColor(2131034251));
            this.cell59.setBackgroundColor(getResources().getColor(2131034251));
            this.cell60.setBackgroundColor(getResources().getColor(2131034251));
            this.cell61.setBackgroundColor(getResources().getColor(2131034251));
            this.cell62.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 31) {
            this.cell59.setBackgroundColor(getResources().getColor(2131034251));
            this.cell60.setBackgroundColor(getResources().getColor(2131034251));
            this.cell61.setBackgroundColor(getResources().getColor(2131034251));
            this.cell62.setBackgroundColor(getResources().getColor(2131034251));
            this.cell63.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 32) {
            this.cell60.setBackgroundColor(getResources().getColor(2131034251));
            this.cell61.setBackgroundColor(getResources().getColor(2131034251));
            this.cell62.setBackgroundColor(getResources().getColor(2131034251));
            this.cell63.setBackgroundColor(getResources().getColor(2131034251));
            this.cell64.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 33) {
            this.cell1.setBackgroundColor(getResources().getColor(2131034251));
            this.cell9.setBackgroundColor(getResources().getColor(2131034251));
            this.cell17.setBackgroundColor(getResources().getColor(2131034251));
            this.cell25.setBackgroundColor(getResources().getColor(2131034251));
            this.cell33.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 34) {
            this.cell9.setBackgroundColor(getResources().getColor(2131034251));
            this.cell17.setBackgroundColor(getResources().getColor(2131034251));
            this.cell25.setBackgroundColor(getResources().getColor(2131034251));
            this.cell33.setBackgroundColor(getResources().getColor(2131034251));
            this.cell41.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 35) {
            this.cell17.setBackgroundColor(getResources().getColor(2131034251));
            this.cell25.setBackgroundColor(getResources().getColor(2131034251));
            this.cell33.setBackgroundColor(getResources().getColor(2131034251));
            this.cell41.setBackgroundColor(getResources().getColor(2131034251));
            this.cell49.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 36) {
            this.cell25.setBackgroundColor(getResources().getColor(2131034251));
            this.cell33.setBackgroundColor(getResources().getColor(2131034251));
            this.cell41.setBackgroundColor(getResources().getColor(2131034251));
            this.cell49.setBackgroundColor(getResources().getColor(2131034251));
            this.cell57.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 37) {
            this.cell2.setBackgroundColor(getResources().getColor(2131034251));
            this.cell10.setBackgroundColor(getResources().getColor(2131034251));
            this.cell18.setBackgroundColor(getResources().getColor(2131034251));
            this.cell26.setBackgroundColor(getResources().getColor(2131034251));
            this.cell34.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 38) {
            this.cell10.setBackgroundColor(getResources().getColor(2131034251));
            this.cell18.setBackgroundColor(getResources().getColor(2131034251));
            this.cell26.setBackgroundColor(getResources().getColor(2131034251));
            this.cell34.setBackgroundColor(getResources().getColor(2131034251));
            this.cell42.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 39) {
            this.cell18.setBackgroundColor(getResources().getColor(2131034251));
            this.cell26.setBackgroundColor(getResources().getColor(2131034251));
            this.cell34.setBackgroundColor(getResources().getColor(2131034251));
            this.cell42.setBackgroundColor(getResources().getColor(2131034251));
            this.cell50.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 40) {
            this.cell26.setBackgroundColor(getResources().getColor(2131034251));
            this.cell34.setBackgroundColor(getResources().getColor(2131034251));
            this.cell42.setBackgroundColor(getResources().getColor(2131034251));
            this.cell50.setBackgroundColor(getResources().getColor(2131034251));
            this.cell58.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 41) {
            this.cell3.setBackgroundColor(getResources().getColor(2131034251));
            this.cell11.setBackgroundColor(getResources().getColor(2131034251));
            this.cell19.setBackgroundColor(getResources().getColor(2131034251));
            this.cell27.setBackgroundColor(getResources().getColor(2131034251));
            this.cell35.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 42) {
            this.cell11.setBackgroundColor(getResources().getColor(2131034251));
            this.cell19.setBackgroundColor(getResources().getColor(2131034251));
            this.cell27.setBackgroundColor(getResources().getColor(2131034251));
            this.cell35.setBackgroundColor(getResources().getColor(2131034251));
            this.cell43.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 43) {
            this.cell19.setBackgroundColor(getResources().getColor(2131034251));
            this.cell27.setBackgroundColor(getResources().getColor(2131034251));
            this.cell35.setBackgroundColor(getResources().getColor(2131034251));
            this.cell43.setBackgroundColor(getResources().getColor(2131034251));
            this.cell51.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 44) {
            this.cell27.setBackgroundColor(getResources().getColor(2131034251));
            this.cell35.setBackgroundColor(getResources().getColor(2131034251));
            this.cell43.setBackgroundColor(getResources().getColor(2131034251));
            this.cell51.setBackgroundColor(getResources().getColor(2131034251));
            this.cell59.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 45) {
            this.cell4.setBackgroundColor(getResources().getColor(2131034251));
            this.cell12.setBackgroundColor(getResources().getColor(2131034251));
            this.cell20.setBackgroundColor(getResources().getColor(2131034251));
            this.cell28.setBackgroundColor(getResources().getColor(2131034251));
            this.cell36.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 46) {
            this.cell12.setBackgroundColor(getResources().getColor(2131034251));
            this.cell20.setBackgroundColor(getResources().getColor(2131034251));
            this.cell28.setBackgroundColor(getResources().getColor(2131034251));
            this.cell36.setBackgroundColor(getResources().getColor(2131034251));
            this.cell44.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 47) {
            this.cell20.setBackgroundColor(getResources().getColor(2131034251));
            this.cell28.setBackgroundColor(getResources().getColor(2131034251));
            this.cell36.setBackgroundColor(getResources().getColor(2131034251));
            this.cell44.setBackgroundColor(getResources().getColor(2131034251));
            this.cell52.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 48) {
            this.cell28.setBackgroundColor(getResources().getColor(2131034251));
            this.cell36.setBackgroundColor(getResources().getColor(2131034251));
            this.cell44.setBackgroundColor(getResources().getColor(2131034251));
            this.cell52.setBackgroundColor(getResources().getColor(2131034251));
            this.cell60.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 49) {
            this.cell5.setBackgroundColor(getResources().getColor(2131034251));
            this.cell13.setBackgroundColor(getResources().getColor(2131034251));
            this.cell21.setBackgroundColor(getResources().getColor(2131034251));
            this.cell29.setBackgroundColor(getResources().getColor(2131034251));
            this.cell37.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 50) {
            this.cell13.setBackgroundColor(getResources().getColor(2131034251));
            this.cell21.setBackgroundColor(getResources().getColor(2131034251));
            this.cell29.setBackgroundColor(getResources().getColor(2131034251));
            this.cell37.setBackgroundColor(getResources().getColor(2131034251));
            this.cell45.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 51) {
            this.cell21.setBackgroundColor(getResources().getColor(2131034251));
            this.cell29.setBackgroundColor(getResources().getColor(2131034251));
            this.cell37.setBackgroundColor(getResources().getColor(2131034251));
            this.cell45.setBackgroundColor(getResources().getColor(2131034251));
            this.cell53.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 52) {
            this.cell29.setBackgroundColor(getResources().getColor(2131034251));
            this.cell37.setBackgroundColor(getResources().getColor(2131034251));
            this.cell45.setBackgroundColor(getResources().getColor(2131034251));
            this.cell53.setBackgroundColor(getResources().getColor(2131034251));
            this.cell61.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 53) {
            this.cell6.setBackgroundColor(getResources().getColor(2131034251));
            this.cell14.setBackgroundColor(getResources().getColor(2131034251));
            this.cell22.setBackgroundColor(getResources().getColor(2131034251));
            this.cell30.setBackgroundColor(getResources().getColor(2131034251));
            this.cell38.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 54) {
            this.cell14.setBackgroundColor(getResources().getColor(2131034251));
            this.cell22.setBackgroundColor(getResources().getColor(2131034251));
            this.cell30.setBackgroundColor(getResources().getColor(2131034251));
            this.cell38.setBackgroundColor(getResources().getColor(2131034251));
            this.cell46.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 55) {
            this.cell22.setBackgroundColor(getResources().getColor(2131034251));
            this.cell30.setBackgroundColor(getResources().getColor(2131034251));
            this.cell38.setBackgroundColor(getResources().getColor(2131034251));
            this.cell46.setBackgroundColor(getResources().getColor(2131034251));
            this.cell54.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 56) {
            this.cell30.setBackgroundColor(getResources().getColor(2131034251));
            this.cell38.setBackgroundColor(getResources().getColor(2131034251));
            this.cell46.setBackgroundColor(getResources().getColor(2131034251));
            this.cell54.setBackgroundColor(getResources().getColor(2131034251));
            this.cell62.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 57) {
            this.cell7.setBackgroundColor(getResources().getColor(2131034251));
            this.cell15.setBackgroundColor(getResources().getColor(2131034251));
            this.cell23.setBackgroundColor(getResources().getColor(2131034251));
            this.cell31.setBackgroundColor(getResources().getColor(2131034251));
            this.cell39.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 58) {
            this.cell15.setBackgroundColor(getResources().getColor(2131034251));
            this.cell23.setBackgroundColor(getResources().getColor(2131034251));
            this.cell31.setBackgroundColor(getResources().getColor(2131034251));
            this.cell39.setBackgroundColor(getResources().getColor(2131034251));
            this.cell47.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 59) {
            this.cell23.setBackgroundColor(getResources().getColor(2131034251));
            this.cell31.setBackgroundColor(getResources().getColor(2131034251));
            this.cell39.setBackgroundColor(getResources().getColor(2131034251));
            this.cell47.setBackgroundColor(getResources().getColor(2131034251));
            this.cell55.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 60) {
            this.cell31.setBackgroundColor(getResources().getColor(2131034251));
            this.cell39.setBackgroundColor(getResources().getColor(2131034251));
            this.cell47.setBackgroundColor(getResources().getColor(2131034251));
            this.cell55.setBackgroundColor(getResources().getColor(2131034251));
            this.cell63.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 61) {
            this.cell8.setBackgroundColor(getResources().getColor(2131034251));
            this.cell16.setBackgroundColor(getResources().getColor(2131034251));
            this.cell24.setBackgroundColor(getResources().getColor(2131034251));
            this.cell32.setBackgroundColor(getResources().getColor(2131034251));
            this.cell40.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 62) {
            this.cell16.setBackgroundColor(getResources().getColor(2131034251));
            this.cell24.setBackgroundColor(getResources().getColor(2131034251));
            this.cell32.setBackgroundColor(getResources().getColor(2131034251));
            this.cell40.setBackgroundColor(getResources().getColor(2131034251));
            this.cell48.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 63) {
            this.cell24.setBackgroundColor(getResources().getColor(2131034251));
            this.cell32.setBackgroundColor(getResources().getColor(2131034251));
            this.cell40.setBackgroundColor(getResources().getColor(2131034251));
            this.cell48.setBackgroundColor(getResources().getColor(2131034251));
            this.cell56.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 64) {
            this.cell32.setBackgroundColor(getResources().getColor(2131034251));
            this.cell40.setBackgroundColor(getResources().getColor(2131034251));
            this.cell48.setBackgroundColor(getResources().getColor(2131034251));
            this.cell56.setBackgroundColor(getResources().getColor(2131034251));
            this.cell64.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 65) {
            this.cell25.setBackgroundColor(getResources().getColor(2131034251));
            this.cell34.setBackgroundColor(getResources().getColor(2131034251));
            this.cell43.setBackgroundColor(getResources().getColor(2131034251));
            this.cell52.setBackgroundColor(getResources().getColor(2131034251));
            this.cell61.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 66) {
            this.cell17.setBackgroundColor(getResources().getColor(2131034251));
            this.cell26.setBackgroundColor(getResources().getColor(2131034251));
            this.cell35.setBackgroundColor(getResources().getColor(2131034251));
            this.cell44.setBackgroundColor(getResources().getColor(2131034251));
            this.cell53.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 67) {
            this.cell26.setBackgroundColor(getResources().getColor(2131034251));
            this.cell35.setBackgroundColor(getResources().getColor(2131034251));
            this.cell44.setBackgroundColor(getResources().getColor(2131034251));
            this.cell53.setBackgroundColor(getResources().getColor(2131034251));
            this.cell62.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 68) {
            this.cell9.setBackgroundColor(getResources().getColor(2131034251));
            this.cell18.setBackgroundColor(getResources().getColor(2131034251));
            this.cell27.setBackgroundColor(getResources().getColor(2131034251));
            this.cell36.setBackgroundColor(getResources().getColor(2131034251));
            this.cell45.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 69) {
            this.cell18.setBackgroundColor(getResources().getColor(2131034251));
            this.cell27.setBackgroundColor(getResources().getColor(2131034251));
            this.cell36.setBackgroundColor(getResources().getColor(2131034251));
            this.cell45.setBackgroundColor(getResources().getColor(2131034251));
            this.cell54.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 70) {
            this.cell27.setBackgroundColor(getResources().getColor(2131034251));
            this.cell36.setBackgroundColor(getResources().getColor(2131034251));
            this.cell45.setBackgroundColor(getResources().getColor(2131034251));
            this.cell54.setBackgroundColor(getResources().getColor(2131034251));
            this.cell63.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 71) {
            this.cell1.setBackgroundColor(getResources().getColor(2131034251));
            this.cell10.setBackgroundColor(getResources().getColor(2131034251));
            this.cell19.setBackgroundColor(getResources().getColor(2131034251));
            this.cell28.setBackgroundColor(getResources().getColor(2131034251));
            this.cell37.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 72) {
            this.cell10.setBackgroundColor(getResources().getColor(2131034251));
            this.cell19.setBackgroundColor(getResources().getColor(2131034251));
            this.cell28.setBackgroundColor(getResources().getColor(2131034251));
            this.cell37.setBackgroundColor(getResources().getColor(2131034251));
            this.cell46.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 73) {
            this.cell19.setBackgroundColor(getResources().getColor(2131034251));
            this.cell28.setBackgroundColor(getResources().getColor(2131034251));
            this.cell37.setBackgroundColor(getResources().getColor(2131034251));
            this.cell46.setBackgroundColor(getResources().getColor(2131034251));
            this.cell55.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 74) {
            this.cell28.setBackgroundColor(getResources().getColor(2131034251));
            this.cell37.setBackgroundColor(getResources().getColor(2131034251));
            this.cell46.setBackgroundColor(getResources().getColor(2131034251));
            this.cell55.setBackgroundColor(getResources().getColor(2131034251));
            this.cell64.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 75) {
            this.cell2.setBackgroundColor(getResources().getColor(2131034251));
            this.cell11.setBackgroundColor(getResources().getColor(2131034251));
            this.cell20.setBackgroundColor(getResources().getColor(2131034251));
            this.cell29.setBackgroundColor(getResources().getColor(2131034251));
            this.cell38.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 76) {
            this.cell11.setBackgroundColor(getResources().getColor(2131034251));
            this.cell20.setBackgroundColor(getResources().getColor(2131034251));
            this.cell29.setBackgroundColor(getResources().getColor(2131034251));
            this.cell38.setBackgroundColor(getResources().getColor(2131034251));
            this.cell47.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 77) {
            this.cell20.setBackgroundColor(getResources().getColor(2131034251));
            this.cell29.setBackgroundColor(getResources().getColor(2131034251));
            this.cell38.setBackgroundColor(getResources().getColor(2131034251));
            this.cell47.setBackgroundColor(getResources().getColor(2131034251));
            this.cell56.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 78) {
            this.cell3.setBackgroundColor(getResources().getColor(2131034251));
            this.cell12.setBackgroundColor(getResources().getColor(2131034251));
            this.cell21.setBackgroundColor(getResources().getColor(2131034251));
            this.cell30.setBackgroundColor(getResources().getColor(2131034251));
            this.cell39.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 79) {
            this.cell12.setBackgroundColor(getResources().getColor(2131034251));
            this.cell21.setBackgroundColor(getResources().getColor(2131034251));
            this.cell30.setBackgroundColor(getResources().getColor(2131034251));
            this.cell39.setBackgroundColor(getResources().getColor(2131034251));
            this.cell48.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 80) {
            this.cell4.setBackgroundColor(getResources().getColor(2131034251));
            this.cell13.setBackgroundColor(getResources().getColor(2131034251));
            this.cell22.setBackgroundColor(getResources().getColor(2131034251));
            this.cell31.setBackgroundColor(getResources().getColor(2131034251));
            this.cell40.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 81) {
            this.cell5.setBackgroundColor(getResources().getColor(2131034251));
            this.cell12.setBackgroundColor(getResources().getColor(2131034251));
            this.cell19.setBackgroundColor(getResources().getColor(2131034251));
            this.cell26.setBackgroundColor(getResources().getColor(2131034251));
            this.cell33.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 82) {
            this.cell6.setBackgroundColor(getResources().getColor(2131034251));
            this.cell13.setBackgroundColor(getResources().getColor(2131034251));
            this.cell20.setBackgroundColor(getResources().getColor(2131034251));
            this.cell27.setBackgroundColor(getResources().getColor(2131034251));
            this.cell34.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 83) {
            this.cell13.setBackgroundColor(getResources().getColor(2131034251));
            this.cell20.setBackgroundColor(getResources().getColor(2131034251));
            this.cell27.setBackgroundColor(getResources().getColor(2131034251));
            this.cell34.setBackgroundColor(getResources().getColor(2131034251));
            this.cell41.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 84) {
            this.cell7.setBackgroundColor(getResources().getColor(2131034251));
            this.cell14.setBackgroundColor(getResources().getColor(2131034251));
            this.cell21.setBackgroundColor(getResources().getColor(2131034251));
            this.cell28.setBackgroundColor(getResources().getColor(2131034251));
            this.cell35.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 85) {
            this.cell14.setBackgroundColor(getResources().getColor(2131034251));
            this.cell21.setBackgroundColor(getResources().getColor(2131034251));
            this.cell28.setBackgroundColor(getResources().getColor(2131034251));
            this.cell35.setBackgroundColor(getResources().getColor(2131034251));
            this.cell42.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 86) {
            this.cell21.setBackgroundColor(getResources().getColor(2131034251));
            this.cell28.setBackgroundColor(getResources().getColor(2131034251));
            this.cell35.setBackgroundColor(getResources().getColor(2131034251));
            this.cell42.setBackgroundColor(getResources().getColor(2131034251));
            this.cell49.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 87) {
            this.cell8.setBackgroundColor(getResources().getColor(2131034251));
            this.cell15.setBackgroundColor(getResources().getColor(2131034251));
            this.cell22.setBackgroundColor(getResources().getColor(2131034251));
            this.cell29.setBackgroundColor(getResources().getColor(2131034251));
            this.cell36.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 88) {
            this.cell15.setBackgroundColor(getResources().getColor(2131034251));
            this.cell22.setBackgroundColor(getResources().getColor(2131034251));
            this.cell29.setBackgroundColor(getResources().getColor(2131034251));
            this.cell36.setBackgroundColor(getResources().getColor(2131034251));
            this.cell43.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 89) {
            this.cell22.setBackgroundColor(getResources().getColor(2131034251));
            this.cell29.setBackgroundColor(getResources().getColor(2131034251));
            this.cell36.setBackgroundColor(getResources().getColor(2131034251));
            this.cell43.setBackgroundColor(getResources().getColor(2131034251));
            this.cell50.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 90) {
            this.cell29.setBackgroundColor(getResources().getColor(2131034251));
            this.cell36.setBackgroundColor(getResources().getColor(2131034251));
            this.cell43.setBackgroundColor(getResources().getColor(2131034251));
            this.cell50.setBackgroundColor(getResources().getColor(2131034251));
            this.cell57.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 91) {
            this.cell16.setBackgroundColor(getResources().getColor(2131034251));
            this.cell23.setBackgroundColor(getResources().getColor(2131034251));
            this.cell30.setBackgroundColor(getResources().getColor(2131034251));
            this.cell37.setBackgroundColor(getResources().getColor(2131034251));
            this.cell44.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 92) {
            this.cell23.setBackgroundColor(getResources().getColor(2131034251));
            this.cell30.setBackgroundColor(getResources().getColor(2131034251));
            this.cell37.setBackgroundColor(getResources().getColor(2131034251));
            this.cell44.setBackgroundColor(getResources().getColor(2131034251));
            this.cell51.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 93) {
            this.cell30.setBackgroundColor(getResources().getColor(2131034251));
            this.cell37.setBackgroundColor(getResources().getColor(2131034251));
            this.cell44.setBackgroundColor(getResources().getColor(2131034251));
            this.cell51.setBackgroundColor(getResources().getColor(2131034251));
            this.cell58.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 94) {
            this.cell24.setBackgroundColor(getResources().getColor(2131034251));
            this.cell31.setBackgroundColor(getResources().getColor(2131034251));
            this.cell38.setBackgroundColor(getResources().getColor(2131034251));
            this.cell45.setBackgroundColor(getResources().getColor(2131034251));
            this.cell52.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 95) {
            this.cell31.setBackgroundColor(getResources().getColor(2131034251));
            this.cell38.setBackgroundColor(getResources().getColor(2131034251));
            this.cell45.setBackgroundColor(getResources().getColor(2131034251));
            this.cell52.setBackgroundColor(getResources().getColor(2131034251));
            this.cell59.setBackgroundColor(getResources().getColor(2131034251));
        } else if (line == 96) {
            this.cell32.setBackgroundColor(getResources().getColor(2131034251));
            this.cell39.setBackgroundColor(getResources().getColor(2131034251));
            this.cell46.setBackgroundColor(getResources().getColor(2131034251));
            this.cell53.setBackgroundColor(getResources().getColor(2131034251));
            this.cell60.setBackgroundColor(getResources().getColor(2131034251));
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling, which finishes this activity, runs first.
        // showInterstitialThenLevel then shows an ad if one is ready and opens the level screen.
        super.onBackPressed();
        showInterstitialThenLevel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or every lookup returns null.
        setContentView(2131492896);
        // Requests an interstitial at once, so one may be ready by the time the play or back
        // action reaches showInterstitialThenLevel.
        loadInterstitialAd();
        loadBannerAd();
        Bundle extras = getIntent().getExtras();
        // Starting this screen without extras throws NullPointerException here. A missing
        // "gameType" extra reads as false, which selects two-player mode.
        Objects.requireNonNull(extras);
        // Read only here; from now on playerFirst carries the choice, and resetBoard stores it.
        boolean startFirst = extras.getBoolean("gameType");
        this.boldFont = Typeface.createFromAsset(getAssets(), "ProximaNovaSoft-Bold.otf");
        this.soundPlayer = new SoundPlayer(getApplicationContext());
        // Binds the highlight views before the first reset, so the result runnables can always use
        // them.
        bindViews();
        this.playerOneScoreView = findViewById(2131297148);
        this.playerTwoScoreView = findViewById(2131297149);
        this.xMarkIcon = findViewById(2131297591);
        this.oMarkIcon = findViewById(2131296597);
        this.nextButton = findViewById(2131296364);
        this.homeButton = findViewById(2131296811);
        this.homeButton.setImageResource(2131165421);
        this.skipLayout = findViewById(2131297607);
        this.skipAltLayout = findViewById(2131297606);
        this.altLayout = findViewById(2131297609);
        this.coinsView = findViewById(2131297258);
        // The counter starts from the shared total, so earlier coins show before any round is
        // played.
        this.coinsView.setText(Integer.toString(MainApplication.getScore()));
        // The size comes from BoardView rather than a literal. The 64 assignments below assume
        // that size is 64, and resetBoard walks the whole array, so every slot must be filled
        // before the first reset.
        this.cellImages = new ImageView[BoardView.getBOARD_SIZE()];
        this.cellImages[0] = findViewById(2131297454);
        this.cellImages[1] = findViewById(2131297452);
        this.cellImages[2] = findViewById(2131297456);
        this.cellImages[3] = findViewById(2131297457);
        this.cellImages[4] = findViewById(2131297458);
        this.cellImages[5] = findViewById(2131297459);
        this.cellImages[6] = findViewById(2131297460);
        this.cellImages[7] = findViewById(2131297461);
        this.cellImages[8] = findViewById(2131297023);
        this.cellImages[9] = findViewById(2131297021);
        this.cellImages[10] = findViewById(2131297025);
        this.cellImages[11] = findViewById(2131297026);
        this.cellImages[12] = findViewById(2131297027);
        this.cellImages[13] = findViewById(2131297028);
        this.cellImages[14] = findViewById(2131297029);
        this.cellImages[15] = findViewById(2131297030);
        this.cellImages[16] = findViewById(2131296381);
        this.cellImages[17] = findViewById(2131296379);
        this.cellImages[18] = findViewById(2131296383);
        this.cellImages[19] = findViewById(2131296384);
        this.cellImages[20] = findViewById(2131296385);
        this.cellImages[21] = findViewById(2131296386);
        this.cellImages[22] = findViewById(2131296387);
        this.cellImages[23] = findViewById(2131296388);
        this.cellImages[24] = findViewById(2131296407);
        this.cellImages[25] = findViewById(2131296397);
        this.cellImages[26] = findViewById(2131296417);
        this.cellImages[27] = findViewById(2131296422);
        this.cellImages[28] = findViewById(2131296427);
        this.cellImages[29] = findViewById(2131296428);
        this.cellImages[30] = findViewById(2131296429);
        this.cellImages[31] = findViewById(2131296430);
        this.cellImages[32] = findViewById(2131296408);
        this.cellImages[33] = findViewById(2131296398);
        this.cellImages[34] = findViewById(2131296418);
        this.cellImages[35] = findViewById(2131296423);
        this.cellImages[36] = findViewById(2131296432);
        this.cellImages[37] = findViewById(2131296433);
        this.cellImages[38] = findViewById(2131296447);
        this.cellImages[39] = findViewById(2131296448);
        this.cellImages[40] = findViewById(2131296409);
        this.cellImages[41] = findViewById(2131296399);
        this.cellImages[42] = findViewById(2131296419);
        this.cellImages[43] = findViewById(2131296424);
        this.cellImages[44] = findViewById(2131296446);
        this.cellImages[45] = findViewById(2131296434);
        this.cellImages[46] = findViewById(2131296437);
        this.cellImages[47] = findViewById(2131296444);
        this.cellImages[48] = findViewById(2131296410);
        this.cellImages[49] = findViewById(2131296400);
        this.cellImages[50] = findViewById(2131296420);
        this.cellImages[51] = findViewById(2131296425);
        this.cellImages[52] = findViewById(2131296450);
        this.cellImages[53] = findViewById(2131296435);
        this.cellImages[54] = findViewById(2131296438);
        this.cellImages[55] = findViewById(2131296439);
        this.cellImages[56] = findViewById(2131296411);
        this.cellImages[57] = findViewById(2131296401);
        this.cellImages[58] = findViewById(2131296421);
        this.cellImages[59] = findViewById(2131296426);
        this.cellImages[60] = findViewById(2131296451);
        this.cellImages[61] = findViewById(2131296436);
        this.cellImages[62] = findViewById(2131296443);
        this.cellImages[63] = findViewById(2131296441);
        // The model is built after cellImages is filled and before resetBoard, which needs both.
        // It receives the application context rather than the activity.
        this.gameBoard = new BoardView(getApplicationContext());
        // First reset. In computer mode computerTurn is still true, so the player opens round one.
        // In two-player mode the flag flips to false, so 'X' opens.
        resetBoard(startFirst);
        // The next button and back both lead through showInterstitialThenLevel, while home goes
        // straight to Activity_second without an ad.
        this.nextButton.setOnClickListener(view -> onPlayClick(view));
        this.homeButton.setOnClickListener(view -> onHomeClick(view));
        // When MainApplication reports game 81, the alternate layout is shown instead of the other
        // two. The two header icons then take the same 'X' and '0' drawables that placeMark draws
        // on the board.
        if (MainApplication.getGame() == 81) {
            this.skipLayout.setVisibility(View.GONE);
            this.skipAltLayout.setVisibility(View.VISIBLE);
            this.altLayout.setVisibility(View.GONE);
            this.xMarkIcon.setImageResource(2131165589);
            this.oMarkIcon.setImageResource(2131165607);
        }
    }

    private void onPlayClick(View v) {
        // Plays the button sound, then hands over to the ad-then-level flow.
        SoundPlayer.playButtonSound();
        showInterstitialThenLevel();
    }

    private void onHomeClick(View v) {
        Intent homeIntent = new Intent(getApplicationContext(), Activity_second.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, an Activity_second already in the task is brought forward,
        // and the activities above it are closed instead of a new copy being stacked.
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(homeIntent);
    }

    private void loadInterstitialAd() {
        // Only asks the shared helper to load an ad. Showing happens later in
        // showInterstitialThenLevel, which reads the result through getInterstitialAd.
        MainApplication.adsHelper.requestAd();
    }

    private void showInterstitialThenLevel() {
        // With ads removed, or with no loaded ad, control falls through to goToLevelScreen at the
        // end.
        if (!MainApplication.isAdRemoved()) {
            this.interstitialAd = MainApplication.adsHelper.getInterstitialAd();
            if (interstitialAd != null) {
                // The callback is set before show, so both outcomes are handled when the ad
                // reports. Each path does the same three steps: drop the used ad, request the next
                // one, then open the level screen.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        MainApplication.adsHelper.clearAd();
                        Activity_Game_Eight.this.loadInterstitialAd();
                        Activity_Game_Eight.this.goToLevelScreen();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        // A failed show is treated like a dismissal, so the user still reaches the
                        // level screen.
                        MainApplication.adsHelper.clearAd();
                        Activity_Game_Eight.this.loadInterstitialAd();
                        Activity_Game_Eight.this.goToLevelScreen();
                    }
                });
                // Returning here leaves navigation to the callback; falling through would open the
                // level screen a second time.
                this.interstitialAd.show(this);
                return;
            }
        }
        goToLevelScreen();
    }

    private void goToLevelScreen() {
        Intent levelIntent = new Intent(this, Activity_Level.class);
        // FLAG_ACTIVITY_CLEAR_TOP reuses an Activity_Level already in the task and closes the
        // activities above it, instead of stacking another copy.
        levelIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(levelIntent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Every pause reaches AppOpenAdManager.pause. onResume calls resume only when
        // MainApplication.isBgSound is true, so with that setting off this activity does not
        // resume the manager.
        if (!this.adShown) {
            AppOpenAdManager.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (MainApplication.isBgSound()) {
            // adShown is reset before resuming the app-open ad manager, so the next onPause pauses
            // it again.
            this.adShown = false;
            AppOpenAdManager.resume(this, 0);
        }
    }

    @Override
    protected void onDestroy() {
        // Removes pending result runnables before teardown. Otherwise one could still run after
        // destruction, resetting views and starting a result screen from a destroyed activity.
        resultHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
