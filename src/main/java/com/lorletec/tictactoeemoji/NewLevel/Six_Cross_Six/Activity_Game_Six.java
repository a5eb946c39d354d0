/*
 * Runs a tic-tac-toe style game on a six-by-six board, either as two players on one device or as
 * one player against a computer that plays '0', and handles the back, menu and ad flows around it.
 * Each tap goes through CellClickListener: placeMove draws the mark, then the TicTacToeView board
 * returns a result, and against the computer the reply is placed and checked in the same tap. When
 * a game ends, input is locked, highlightWinLine colours the four winning cells and scores are
 * updated. After a half-second post on resultHandler, the board is reset and
 * Activity_Level_Complete opens. The class keeps two sets of views: cell1 to cell36 only take
 * colours, while boardCells take marks and taps. onCreate must bind both sets and create gameBoard
 * before the first resetBoard, which installs the listeners.
 */
package com.lorletec.tictactoeemoji.NewLevel.Six_Cross_Six;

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

import com.google.android.gms.ads.AdView;
import com.lorletec.tictactoeemoji.Activity_second;
import com.lorletec.tictactoeemoji.MainApplication;
import com.lorletec.tictactoeemoji.NewLevel.Activity_Level;
import com.lorletec.tictactoeemoji.NewLevel.Activity_Level_Complete;
import com.lorletec.tictactoeemoji.R;

import j4.AppOpenAdManager;
import app.game.SoundPlayer;

import java.util.Objects;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.game3.TicTacToeView;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public class Activity_Game_Six extends Activity {
    /**
     * Set when a game ends so that taps are ignored during the half-second before the result
     * screen; resetBoard clears it, so it stays true only between a result and the next reset.
     */
    public boolean inputLocked =false;
    /**
     * Copied from MainApplication.getY() in onCreate.
     */
    int level;
    /**
     * Colour-only views. Taps and marks go through boardCells instead, so these change only
     * through resetCellColors and highlightWinLine.
     */
    View cell1,cell2,cell3,cell4,cell5,cell6,cell7,cell8,cell9,cell10,cell11,cell12,cell13,cell14,cell15,cell16,cell17,cell18,cell19,cell20,cell21,cell22,cell23,cell24,cell25,cell26,cell27,cell28,cell29,cell30,cell31,cell32,cell33,cell34,cell35,cell36;
    /**
     * True when the computer opponent plays '0'. It is read from the launching intent in onCreate
     * and overwritten on every resetBoard call with the value passed in.
     */
    public boolean vsComputer =false;

    /**
     * Games won by the X side during this activity's lifetime, sent to the result screen as the
     * playerone extra; against the computer this is the human's tally.
     */
    public int playerOneScore =0;
    /**
     * Decides who opens the next game against the computer. resetBoard flips it each time it runs;
     * in two-player mode each tap flips it too, and true means X is placed next.
     */
    private boolean playerXTurn =true;
    /**
     * Counts every finished game whose result code is neither 0, 1 nor 2, and is sent as the
     * playertwo extra. Against the computer these are the computer's wins.
     */
    public int playerTwoScore =0;
    RelativeLayout backLayout;
    ImageView menuButton, playerOneIcon, playerTwoIcon;
    TextView playerOneText, playerTwoText, coinCounter;
    /**
     * Tappable image cells, where index i is bound to R.id.cell{i}img and matches the index passed
     * to gameBoard.setCell. A marked cell is disabled, and onClick relies on that disabled state
     * to refuse a second mark on the same cell.
     */
    public ImageView[] boardCells;
    /**
     * Holds the board state, decides results and picks computer moves; it is created once in
     * onCreate and cleared by each resetBoard.
     */
    public TicTacToeView gameBoard;
    SoundPlayer soundPlayer;
    /**
     * Built on the main thread while the activity is constructed, so the delayed result screens
     * run on the main looper; onDestroy drops anything still queued here.
     */
    private final Handler resultHandler = new Handler();
    /**
     * A new instance is attached to each cell by every resetBoard, carrying that cell's fixed
     * index. One tap handles a whole turn, including the computer's reply, and schedules the
     * result screen when the game ends.
     */
    private final class CellClickListener implements View.OnClickListener{
        final int cellIndex;
        public CellClickListener(int cellIndex){
            this.cellIndex = cellIndex;
        }
        /**
         * Result codes as handled here: 0 keeps play going, 1 is a tie, 2 is a player one win, and
         * any other non-zero value is a player two win. Example against the computer: the human's
         * move returns 0, so the computer replies; if that reply returns 3, the line is coloured,
         * playerTwoScore rises by one and the winx screen follows after 500 ms.
         */
        @SuppressLint("SetTextI18n")
        @Override
        public void onClick(View v) {
            // Ignores taps after a result until the delayed result handler has reset the board.
            if (inputLocked) return;
            // placeMove disables every cell it marks, so a tap on an occupied cell stops here
            // without flipping the turn.
            if (!boardCells[cellIndex].isEnabled()) return;
            // Against the computer the human always places X; two players take turns.
            placeMove(vsComputer || playerXTurn ? 'X' : '0', cellIndex);
            // Only two-player games flip the turn per tap; against the computer the human's symbol
            // is fixed, and the reply is placed below within the same call.
            if (!vsComputer) {
                playerXTurn = !playerXTurn;
            }
            // Checking right after the human's mark means a board the human has already won or
            // filled never gets a computer reply.
            int result = gameBoard.checkWinner();
            if (result == 0 && vsComputer){
                // The board is asked for its move after the human's mark is recorded, so the
                // choice sees the current position.
                int activity_game2cell = gameBoard.getComputerMove();
                placeMove('0', activity_game2cell);
                // Re-checking after the reply catches a computer win or a tie within the same tap.
                result = gameBoard.checkWinner();
            }
            if (result != 0){
                // Locked before the delayed post so that no further taps in the next 500 ms can
                // change the finished board.
                inputLocked = true;
                if (result == 1){
                    // A tie colours nothing and changes no score; only the delayed tie screen
                    // runs.
                    resultHandler.postDelayed(this::showTieResult, 500L);
                }  else if (result == 2){
                    // Coloured now and cleared by resetCellColors in the delayed handler, so the
                    // winning line stays visible for about half a second.
                    highlightWinLine();
                    // Only a player one win updates the counters kept in MainApplication: setSix
                    // adds one here, and the coin total grows below.
                    MainApplication.setSix(MainApplication.getSix() + 1);
                    playerOneScore++;
                    playerOneText.setText(Integer.toString(playerOneScore));
                    // Adds 20 coins per win, so a total of 140 becomes 160, and coinCounter shows
                    // the new value at once.
                    MainApplication.setScore(MainApplication.getScore() + 20);
                    coinCounter.setText(Integer.toString(MainApplication.getScore()));
                    // The 500 ms delay leaves the highlighted line on screen before the board is
                    // reset and the result screen opens.
                    resultHandler.postDelayed(this::showPlayerOneWin, 500L);
                } else {
                    highlightWinLine();
                    // A player two win changes only the on-screen tally; no coins or
                    // MainApplication counters are touched.
                    playerTwoScore++;
                    playerTwoText.setText(Integer.toString(playerTwoScore));
                    resultHandler.postDelayed(this::showPlayerTwoWin, 500L);
                }
            }


        }
        /**
         * All three result handlers follow the same order: clear the win colours, reset the board,
         * then start Activity_Level_Complete. Because resetBoard runs first, against the computer
         * its opening '0' may already be on the fresh board when the result screen closes. This
         * one sends tie=1 with both scores.
         */
        private void showTieResult() {
            resetCellColors();
            resetBoard(vsComputer);
            Intent intent = new Intent(Activity_Game_Six.this, Activity_Level_Complete.class);
            intent.putExtra("tie", 1);
            intent.putExtra("playertwo", playerTwoScore);
            intent.putExtra("playerone", playerOneScore);
            startActivity(intent);
        }

        /**
         * Same sequence as the tie case, tagged with won=2 and both scores.
         */
        private void showPlayerOneWin() {
            resetCellColors();
            resetBoard(vsComputer);
            Intent intent = new Intent(Activity_Game_Six.this, Activity_Level_Complete.class);
            intent.putExtra("won", 2);
            intent.putExtra("playertwo", playerTwoScore);
            intent.putExtra("playerone", playerOneScore);
            startActivity(intent);
        }

        /**
         * Same sequence again, tagged with winx=3; the score extras are keyed, so the order in
         * which they are put has no effect.
         */
        private void showPlayerTwoWin() {
            resetCellColors(); // when player two wins
            resetBoard(vsComputer);
            Intent intent = new Intent(Activity_Game_Six.this, Activity_Level_Complete.class);
            intent.putExtra("winx", 3);
            intent.putExtra("playerone", playerOneScore);
            intent.putExtra("playertwo", playerTwoScore);
            startActivity(intent);
        }
    }
    Typeface proximaTypeface;
    // a customized typeface - Proxima Nova

    private boolean appOpenSkipped;

    /**
     * Banner view, looked up and loaded only when ads are not removed.
     */
    AdView adView;
    /**
     * The interstitial fetched from MainApplication.adsHelper for the current back action, kept
     * while it is shown.
     */
    InterstitialAd interstitialAd;

    /**
     * A tap on the back layout plays the button sound and then takes the same ad-or-level-list
     * path as the system back press.
     */
    private void onBackClick(View v){
        SoundPlayer.playButtonSound();
        showInterstitialOrLevels();
    }

    /**
     * The menu button returns to Activity_second directly; no interstitial is shown on this path.
     */
    private void onMenuClick(View v) {
        SoundPlayer.playButtonSound();
        Intent intent = new Intent(getApplicationContext(), Activity_second.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, if Activity_second is already in the task, the activities
        // above it, this game included, are finished instead of a new copy being stacked on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Opens the level list with the same CLEAR_TOP behaviour, so this game screen is removed when
     * Activity_Level lies beneath it in the task.
     */
    private void openLevelMenu() {
        Intent intent = new Intent(this, Activity_Level.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Asks adsHelper to load an interstitial so that a later back action may find one ready.
     */
    private void preloadInterstitial() {
        MainApplication.adsHelper.requestAd();
    }

    /**
     * There are three outcomes. With ads removed, it goes straight to the level list. With an
     * interstitial ready, the ad is shown and the list opens from its callback. With none ready,
     * the list opens at once.
     */
    private void showInterstitialOrLevels() {
        if (MainApplication.isAdRemoved()) {
            openLevelMenu();
            return;
        }
        // A null value here means no ad is available, which the else branch handles by opening the
        // level list without an ad.
        interstitialAd = MainApplication.adsHelper.getInterstitialAd();
        if (interstitialAd != null) {
            // Both callbacks drop the shown ad, load a new one and return to the level list
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    MainApplication.adsHelper.clearAd();
                    preloadInterstitial();
                    openLevelMenu();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    MainApplication.adsHelper.clearAd();
                    preloadInterstitial();
                    openLevelMenu();
                }
            });
            // The level list is not opened at this point; it waits for the dismissed or failed
            // callback, so it appears only after the ad.
            interstitialAd.show(this);
        } else {
            // With no ad to show, the level list opens immediately.
            openLevelMenu();
        }
    }


    /**
     * Skipped entirely when ads are removed; otherwise it makes the banner visible before
     * requesting an ad for it.
     */
    public void loadBanner() {
        if (MainApplication.isAdRemoved()) {
            return;
        }
        try {
            adView = findViewById(R.id.adView);
            adView.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } catch (Exception e) {
            // Any failure while finding or loading the banner is wrapped and rethrown, so it
            // propagates out of onCreate instead of being ignored.
            throw new RuntimeException(e);
        }
    }

    /**
     * Must run before resetCellColors or highlightWinLine, both of which use these fields;
     * onCreate calls it before any game can end.
     */
    public void bindViews(){

        // Field names run one ahead of the layout ids: cell1 binds cell0, and so on up to cell36
        // binding cell35.
        cell1 = findViewById(R.id.cell0);
        cell2 = findViewById(R.id.cell1);
        cell3 = findViewById(R.id.cell2);
        cell4 = findViewById(R.id.cell3);
        cell5 = findViewById(R.id.cell4);
        cell6 = findViewById(R.id.cell5);
        cell7 = findViewById(R.id.cell6);
        cell8 = findViewById(R.id.cell7);
        cell9 = findViewById(R.id.cell8);
        cell10 = findViewById(R.id.cell9);
        cell11 = findViewById(R.id.cell10);
        cell12 = findViewById(R.id.cell11);
        cell13 = findViewById(R.id.cell12);
        cell14 = findViewById(R.id.cell13);
        cell15 = findViewById(R.id.cell14);
        cell16 = findViewById(R.id.cell15);
        cell17 = findViewById(R.id.cell16);
        cell18 = findViewById(R.id.cell17);
        cell19 = findViewById(R.id.cell18);
        cell20 = findViewById(R.id.cell19);
        cell21 = findViewById(R.id.cell20);
        cell22 = findViewById(R.id.cell21);
        cell23 = findViewById(R.id.cell22);
        cell24 = findViewById(R.id.cell23);
        cell25 = findViewById(R.id.cell24);
        cell26 = findViewById(R.id.cell25);
        cell27 = findViewById(R.id.cell26);
        cell28 = findViewById(R.id.cell27);
        cell29 = findViewById(R.id.cell28);
        cell30 = findViewById(R.id.cell29);
        cell31 = findViewById(R.id.cell30);
        cell32 = findViewById(R.id.cell31);
        cell33 = findViewById(R.id.cell32);
        cell34 = findViewById(R.id.cell33);
        cell35 = findViewById(R.id.cell34);
        cell36 = findViewById(R.id.cell35);
    }

    /**
     * Records the mark in gameBoard, disables the tapped image so it cannot be marked again, and
     * picks the drawable and sound from the symbol. Only 'X' gets the X drawable and the move
     * sound; any other char, including the computer's '0', gets the O drawable with the tap sound
     * and vibration.
     */
    public void placeMove(char symbol, int cell){
        gameBoard.setCell(symbol, cell);
        // Disabling here is what makes the isEnabled check in onClick reject occupied cells.
        boardCells[cell].setEnabled(false);
        if (symbol == 'X') {
            SoundPlayer.playMoveSound();
            boardCells[cell].setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_x_mark, getTheme()));
        } else {
            SoundPlayer.playTapAndVibrate();
            boardCells[cell].setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_o_mark, getTheme()));
        }

    }

    /**
     * Restores the imageview colour on all 36 colour views, undoing whatever highlightWinLine set;
     * the result handlers call it before resetBoard.
     */
    public void resetCellColors(){
        cell1.setBackgroundColor(getResources().getColor(R.color.imageview));
        cell2.setBackgroundColor(getResources().getColor(R.color.imageview));
        cell3.setBackgroundColor(getResources().getColor(R.color.imageview));
        cell4.setBackgroundColor(getResources().getColor(R.color.imageview));
        cell5.setBackgroundColor(getResources().getColor(R.color.imageview));
        cell6.setBackgroundColor(getResources().getColor(R.color.imageview));
        cell7.setBackgroundColor(getResources().getColor(R.color.imageview));
        cell8.setBackgroundColor(getResources().getColor(R.color.imageview));
        cell9.setBackgroundColor(getResources().getColor(R.color.imageview));
        cell10.setBackgroundColor(getResources().getColor(R.color.imageview));
        cell11.setBackgroundColor(getResources().getColor(R.color.imageview));
        cell12.setBackgroundColor(getResources().getColor(R.color.imageview));
        cell13.setBackgroundColor(getResources().getColor(R.color.imageview));
        cell14.setBackgroundColor(getResources().getColor(R.color.imageview));
        cell15.setBackgroundColor(getResources().getColor(R.color.imageview));
        cell16.setBackgroundColor(getResources().getColor(R.color.imageview));
        cell17.setBackgroundColor(getResources().getColor(R.color.imageview));
        cell18.setBackgroundColor(getResources().getColor(R.color.imageview));
        cell19.setBackgroundColor(getResources().getColor(R.color.imageview));
        cell20.setBackgroundColor(getResources().getColor(R.color.imageview));
        cell21.setBackgroundColor(getResources().getColor(R.color.imageview));
        cell22.setBackgroundColor(getResources().getColor(R.color.imageview));
        cell23.setBackgroundColor(getResources().getColor(R.color.imageview));
        cell24.setBackgroundColor(getResources().getColor(R.color.imageview));
        cell25.setBackgroundColor(getResources().getColor(R.color.imageview));
        cell26.setBackgroundColor(getResources().getColor(R.color.imageview));
        cell27.setBackgroundColor(getResources().getColor(R.color.imageview));
        cell28.setBackgroundColor(getResources().getColor(R.color.imageview));
        cell29.setBackgroundColor(getResources().getColor(R.color.imageview));
        cell30.setBackgroundColor(getResources().getColor(R.color.imageview));
        cell31.setBackgroundColor(getResources().getColor(R.color.imageview));
        cell32.setBackgroundColor(getResources().getColor(R.color.imageview));
        cell33.setBackgroundColor(getResources().getColor(R.color.imageview));
        cell34.setBackgroundColor(getResources().getColor(R.color.imageview));
        cell35.setBackgroundColor(getResources().getColor(R.color.imageview));
        cell36.setBackgroundColor(getResources().getColor(R.color.imageview));

    }

    /**
     * Starts a new game: stores the mode, clears gameBoard, re-enables every cell with a fresh
     * listener and the empty-piece drawable, then decides who opens. Against the computer,
     * openings alternate: from true, game one sets the flag false and the human opens; the next
     * reset sees false, places the computer's '0' and sets it true; the reset after that lets the
     * human open again.
     */
    public void resetBoard(boolean vsComputerMode){
        this.vsComputer = vsComputerMode;
        // gameBoard must already exist; onCreate creates it just before the first call.
        gameBoard.reset();
        // Loops over boardCells.length entries, so every slot must already hold a bound view.
        for (int i = 0; i< boardCells.length; i++){
            boardCells[i].setEnabled(true);
            boardCells[i].setOnClickListener(new CellClickListener(i));
            // Replacing the background removes the previous game's marks; the colour views are
            // cleared separately by resetCellColors.
            boardCells[i].setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_game_piece, getTheme()));
        }
        // In two-player mode the flag starts true, so the first reset makes it false, and the
        // first tap of the first game places '0'.
        if (vsComputer){
            if (playerXTurn){
                playerXTurn = false;
            } else {
                // The computer's opening mark goes through placeMove, so that cell is disabled and
                // drawn before the human's first tap.
                placeMove('0', gameBoard.getComputerMove());
                playerXTurn = true;
            }
        } else {
            // In two-player mode the flag toggles, and no move is placed here.
            playerXTurn = !playerXTurn;
        }
        // Clears the lock set when the previous game ended, so taps are accepted again.
        inputLocked = false;

    }
    /**
     * Colours the four cells of the line selected by the code from MainApplication.getTst(). Codes
     * 1 to 18 are rows, with three runs of four per row; 19 to 36 are columns, with three runs per
     * column from the top; 37 to 45 run down and to the right; 46 to 54 run down and to the left.
     * Any other code colours nothing. Reading cellN as index N-1 in rows of six, code 2 covers
     * indices 1 to 4 of the top row.
     */
    public void highlightWinLine(){

        // Read once and compared branch by branch, so at most one line is coloured per call.
        int tst = MainApplication.getTst();
        if (tst == 1) {
            cell1.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell2.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell3.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell4.setBackgroundColor(getResources().getColor(R.color.wincolor));
        }
        else  if (tst == 2) {
            cell2.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell3.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell4.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell5.setBackgroundColor(getResources().getColor(R.color.wincolor));
        }

        else  if (tst == 3) {
            cell3.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell4.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell5.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell6.setBackgroundColor(getResources().getColor(R.color.wincolor));
        }

        else  if (tst == 4) {
            cell7.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell8.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell9.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell10.setBackgroundColor(getResources().getColor(R.color.wincolor));
        }

        else  if (tst == 5) {
            cell8.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell9.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell10.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell11.setBackgroundColor(getResources().getColor(R.color.wincolor));
        }

        else  if (tst == 6) {
            cell9.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell10.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell11.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell12.setBackgroundColor(getResources().getColor(R.color.wincolor));
        }

        else  if (tst == 7) {
            cell13.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell14.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell15.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell16.setBackgroundColor(getResources().getColor(R.color.wincolor));
        }

         else if (tst == 8) {
            cell14.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell15.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell16.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell17.setBackgroundColor(getResources().getColor(R.color.wincolor));
        }

         else if (tst == 9) {
            cell15.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell16.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell17.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell18.setBackgroundColor(getResources().getColor(R.color.wincolor));
        }
         else if (tst == 10) {
            cell19.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell20.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell21.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell22.setBackgroundColor(getResources().getColor(R.color.wincolor));
        }
         else if (tst == 11) {
            cell20.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell21.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell22.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell23.setBackgroundColor(getResources().getColor(R.color.wincolor));
        }
        else if (tst == 12) {
            cell21.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell22.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell23.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell24.setBackgroundColor(getResources().getColor(R.color.wincolor));
        }
        else if (tst == 13) {
            cell25.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell26.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell27.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell28.setBackgroundColor(getResources().getColor(R.color.wincolor));
        }
        else if (tst == 14) {
            cell26.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell27.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell28.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell29.setBackgroundColor(getResources().getColor(R.color.wincolor));
        }
        else if (tst == 15) {
            cell27.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell28.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell29.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell30.setBackgroundColor(getResources().getColor(R.color.wincolor));
        }
        else if (tst == 16) {
            cell31.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell32.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell33.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell34.setBackgroundColor(getResources().getColor(R.color.wincolor));
        }
        else if (tst == 17) {
            cell32.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell33.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell34.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell35.setBackgroundColor(getResources().getColor(R.color.wincolor));
        }
        else if (tst == 18) {
            cell33.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell34.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell35.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell36.setBackgroundColor(getResources().getColor(R.color.wincolor));
        }
        else if (tst == 19) {
            // Column runs step by six, one row at a time: code 19 takes indices 0, 6, 12 and 18,
            // the top four cells of the first column, and codes 20 and 21 shift that run down by
            // one and two rows.
            cell1.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell7.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell13.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell19.setBackgroundColor(getResources().getColor(R.color.wincolor));
        }
        else if (tst == 20) {
            cell7.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell13.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell19.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell25.setBackgroundColor(getResources().getColor(R.color.wincolor));
        }
        else if (tst == 21) {
            cell13.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell19.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell25.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell31.setBackgroundColor(getResources().getColor(R.color.wincolor));
        }

        else if (tst == 22) {
            cell2.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell8.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell14.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell20.setBackgroundColor(getResources().getColor(R.color.wincolor));
        }

        else if (tst == 23) {
            cell8.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell14.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell20.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell26.setBackgroundColor(getResources().getColor(R.color.wincolor));
        }

        else if (tst == 24) {
            cell14.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell20.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell26.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell32.setBackgroundColor(getResources().getColor(R.color.wincolor));
        }

        else if (tst == 25) {
            cell3.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell9.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell15.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell21.setBackgroundColor(getResources().getColor(R.color.wincolor));
        }

        else if (tst == 26) {
            cell9.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell15.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell21.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell27.setBackgroundColor(getResources().getColor(R.color.wincolor));
        }

        else if (tst == 27) {
            cell15.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell21.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell27.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell33.setBackgroundColor(getResources().getColor(R.color.wincolor));
        }

        else if (tst == 28) {
            cell4.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell10.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell16.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell22.setBackgroundColor(getResources().getColor(R.color.wincolor));
        }

        else if (tst == 29) {
            cell10.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell16.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell22.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell28.setBackgroundColor(getResources().getColor(R.color.wincolor));
        }

        else if (tst == 30) {
            cell16.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell22.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell28.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell34.setBackgroundColor(getResources().getColor(R.color.wincolor));
        }

        else if (tst == 31) {
            cell5.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell11.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell17.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell23.setBackgroundColor(getResources().getColor(R.color.wincolor));
        }

        else if (tst == 32) {
            cell11.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell17.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell23.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell29.setBackgroundColor(getResources().getColor(R.color.wincolor));
        }

        else if (tst == 33) {
            cell17.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell23.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell29.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell35.setBackgroundColor(getResources().getColor(R.color.wincolor));
        }

        else if (tst == 34) {
            cell6.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell12.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell18.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell24.setBackgroundColor(getResources().getColor(R.color.wincolor));
        }

        else if (tst == 35) {
            cell12.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell18.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell24.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell30.setBackgroundColor(getResources().getColor(R.color.wincolor));
        }

        else if (tst == 36) {
            cell18.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell24.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell30.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell36.setBackgroundColor(getResources().getColor(R.color.wincolor));
        }
        else if (tst == 37) {
            // Down-right diagonals step by seven. Code 37 takes indices 12, 19, 26 and 33, from
            // row 2 column 0 to row 5 column 3; these codes are not ordered by board position.
            cell13.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell20.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell27.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell34.setBackgroundColor(getResources().getColor(R.color.wincolor));
        }

        else if (tst == 38) {
            cell7.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell14.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell21.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell28.setBackgroundColor(getResources().getColor(R.color.wincolor));
        }

        else if (tst == 39) {
            cell14.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell21.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell28.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell35.setBackgroundColor(getResources().getColor(R.color.wincolor));
        }
        else if (tst == 40) {
            // Code 40 is the run starting in the top-left corner: indices 0, 7, 14 and 21.
            cell1.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell8.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell15.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell22.setBackgroundColor(getResources().getColor(R.color.wincolor));
        }

        else if (tst == 41) {
            cell8.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell15.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell22.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell29.setBackgroundColor(getResources().getColor(R.color.wincolor));
        }
        else if (tst == 42) {
            cell15.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell22.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell29.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell36.setBackgroundColor(getResources().getColor(R.color.wincolor));
        }

        else if (tst == 43) {
            cell2.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell9.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell16.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell23.setBackgroundColor(getResources().getColor(R.color.wincolor));
        }

        else if (tst == 44) {
            cell9.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell16.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell23.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell30.setBackgroundColor(getResources().getColor(R.color.wincolor));
        }
        else if (tst == 45) {
            cell3.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell10.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell17.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell24.setBackgroundColor(getResources().getColor(R.color.wincolor));
        }

        else if (tst == 46) {
            // Down-left diagonals step by five: code 46 takes indices 3, 8, 13 and 18, from row 0
            // column 3 to row 3 column 0, and codes up to 54 cover the other eight such runs.
            cell4.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell9.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell14.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell19.setBackgroundColor(getResources().getColor(R.color.wincolor));
        }

        else if (tst == 47) {
            cell5.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell10.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell15.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell20.setBackgroundColor(getResources().getColor(R.color.wincolor));
        }
        else if (tst == 48) {
            cell10.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell15.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell20.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell25.setBackgroundColor(getResources().getColor(R.color.wincolor));
        }

        else if (tst == 49) {
            cell6.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell11.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell16.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell21.setBackgroundColor(getResources().getColor(R.color.wincolor));
        }

        else if (tst == 50) {
            cell11.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell16.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell21.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell26.setBackgroundColor(getResources().getColor(R.color.wincolor));
        }
        else if (tst == 51) {
            cell16.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell21.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell26.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell31.setBackgroundColor(getResources().getColor(R.color.wincolor));
        }

        else if (tst == 52) {
            cell12.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell17.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell22.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell27.setBackgroundColor(getResources().getColor(R.color.wincolor));
        }

        else if (tst == 53) {
            cell17.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell22.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell27.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell32.setBackgroundColor(getResources().getColor(R.color.wincolor));
        }
        else if (tst == 54) {
            cell18.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell23.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell28.setBackgroundColor(getResources().getColor(R.color.wincolor));
            cell33.setBackgroundColor(getResources().getColor(R.color.wincolor));
        }

    }

    /**
     * Runs the default back handling first, then the same ad-or-level-list path as the back
     * layout.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        showInterstitialOrLevels();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below; it supplies the banner, the 36
        // colour views and the 36 image cells.
        setContentView(R.layout.activity_game);
        // Loading starts here so that an ad may be ready by the time the player leaves.
        preloadInterstitial();
        loadBanner();

        // requireNonNull throws NullPointerException when the launching intent has no extras; a
        // missing gameType key inside existing extras reads as false, which selects two-player
        // mode.
        vsComputer = Objects.requireNonNull(getIntent().getExtras()).getBoolean("gameType");
        level =MainApplication.getY();
        // The font file must be among the app's assets, because createFromAsset throws when it
        // cannot load it.
        proximaTypeface = Typeface.createFromAsset(getAssets(), "ProximaNovaSoft-Bold.otf");
        soundPlayer = new SoundPlayer(getApplicationContext());

        // Binds the colour views before any game can end and need them.
        bindViews();

        coinCounter = findViewById(R.id.coinCounter);
        // Shows the saved coin total; onClick refreshes it after each player one win.
        coinCounter.setText(Integer.toString(MainApplication.getScore()));

        playerOneText = findViewById(R.id.player_one_score);
        playerTwoText = findViewById(R.id.player_two_score);

        backLayout = findViewById(R.id.backlayout);

        menuButton = findViewById(R.id.menu_button);
        playerOneIcon = findViewById(R.id.indicatior_one);
        playerTwoIcon = findViewById(R.id.indicatior_two);

        menuButton.setImageResource(R.drawable.ic_menu);
        playerOneIcon.setImageResource(R.drawable.ic_x_mark);
        playerTwoIcon.setImageResource(R.drawable.ic_o_mark);

        // Sized from TicTacToeView.getBOARD_SIZE(); the assignments below fill indices 0 to 35,
        // and index i binds R.id.cell{i}img so that it lines up with the board index given to
        // gameBoard.
        boardCells = new ImageView[TicTacToeView.getBOARD_SIZE()];
        boardCells[0]=findViewById(R.id.cell0img);
        boardCells[1]=findViewById(R.id.cell1img);
        boardCells[2]=findViewById(R.id.cell2img);
        boardCells[3]=findViewById(R.id.cell3img);
        boardCells[4]=findViewById(R.id.cell4img);
        boardCells[5]=findViewById(R.id.cell5img);
        boardCells[6]=findViewById(R.id.cell6img);
        boardCells[7]=findViewById(R.id.cell7img);
        boardCells[8]=findViewById(R.id.cell8img);
        boardCells[9]=findViewById(R.id.cell9img);
        boardCells[10]=findViewById(R.id.cell10img);
        boardCells[11]=findViewById(R.id.cell11img);
        boardCells[12]=findViewById(R.id.cell12img);
        boardCells[13]=findViewById(R.id.cell13img);
        boardCells[14]=findViewById(R.id.cell14img);
        boardCells[15]=findViewById(R.id.cell15img);
        boardCells[16]=findViewById(R.id.cell16img);
        boardCells[17]=findViewById(R.id.cell17img);
        boardCells[18]=findViewById(R.id.cell18img);
        boardCells[19]=findViewById(R.id.cell19img);
        boardCells[20]=findViewById(R.id.cell20img);
        boardCells[21]=findViewById(R.id.cell21img);
        boardCells[22]=findViewById(R.id.cell22img);
        boardCells[23]=findViewById(R.id.cell23img);
        boardCells[24]=findViewById(R.id.cell24img);
        boardCells[25]=findViewById(R.id.cell25img);
        boardCells[26]=findViewById(R.id.cell26img);
        boardCells[27]=findViewById(R.id.cell27img);
        boardCells[28]=findViewById(R.id.cell28img);
        boardCells[29]=findViewById(R.id.cell29img);
        boardCells[30]=findViewById(R.id.cell30img);
        boardCells[31]=findViewById(R.id.cell31img);
        boardCells[32]=findViewById(R.id.cell32img);
        boardCells[33]=findViewById(R.id.cell33img);
        boardCells[34]=findViewById(R.id.cell34img);
        boardCells[35]=findViewById(R.id.cell35img);

        // Created after boardCells is filled and before resetBoard, which needs both.
        gameBoard = new TicTacToeView(getApplicationContext());
        // Starts the first game; since playerXTurn starts true, the human opens against the
        // computer.
        resetBoard(vsComputer);

        // Navigation listeners are attached after the board is ready.
        backLayout.setOnClickListener(this::onBackClick);
        menuButton.setOnClickListener(this::onMenuClick);
    }

    /**
     * Pauses AppOpenAdManager unless appOpenSkipped is set.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (!appOpenSkipped) {
            AppOpenAdManager.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With background sound off, onResume returns early: appOpenSkipped keeps its value and
        // AppOpenAdManager.resume is not called.
        if (!MainApplication.isBgSound()) {
            return;
        }
        // Cleared before resuming, so the next onPause pauses AppOpenAdManager again.
        appOpenSkipped = false;
        AppOpenAdManager.resume(this, 0);
    }

    @Override
    protected void onDestroy() {
        // Removes every pending post on resultHandler, so a result screen scheduled in the last
        // 500 ms cannot reset views or start Activity_Level_Complete after the activity is gone.
        resultHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
