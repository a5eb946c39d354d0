/*
 * Runs a five-by-five game in which taps on 25 image cells place 'X' and '0' marks into a
 * BoardView, and each round ends in a tie or a win for player one or player two. When humanFirst
 * is set, the BoardView answers each tap with a '0' move. Otherwise two players share the screen
 * and the marks alternate. The computerTurn flag carries over between rounds, which changes who
 * opens the next round. A result locks input, colors the winning four-cell line, and updates the
 * win counts and MainApplication's score; after 500 ms it resets the board and opens
 * Activity_Level_Complete. A tap on the root layout or the back key shows an interstitial, when
 * one is available, before the level list, while the home button goes straight to Activity_second.
 */
package com.lorletec.tictactoeemoji.NewLevel.Five_Cross_Five;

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
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.lorletec.tictactoeemoji.Activity_second;
import com.lorletec.tictactoeemoji.MainApplication;
import com.lorletec.tictactoeemoji.NewLevel.Activity_Level;
import com.lorletec.tictactoeemoji.NewLevel.Activity_Level_Complete;
import com.lorletec.tictactoeemoji.R;

import j4.AppOpenAdManager;
import app.game.SoundPlayer;

import java.util.Objects;

import game.BoardView;

public class Activity_Game_Five extends Activity {

    /**
     * Indexed by the board position that placeMark passes to BoardView.setCell. onCreate fills
     * indices 0 to 24, and computer moves from getComputerMove index into it as well.
     */
    public ImageView[] cells;
    /**
     * Holds the marks, picks computer moves and reports round results through checkWinner;
     * startRound clears it at the start of each round.
     */
    public BoardView gameLogic;
    /**
     * Set true by onClick once a round has a result and cleared by startRound, so taps made during
     * the 500 ms result delay are ignored.
     */
    public boolean inputLocked = false;
    /**
     * Rewritten by every startRound call. When true, each human tap places 'X' and is followed by
     * a computer '0'.
     */
    public boolean humanFirst = false;
    /**
     * Win counts for this activity instance only; they start at zero and are sent to
     * Activity_Level_Complete after each result.
     */
    public int playerOneWins = 0;
    public int playerTwoWins = 0;
    TextView playerOneScoreText;
    TextView playerTwoScoreText;
    TextView coinsText;
    RelativeLayout rootLayout;
    InterstitialAd interstitialAd;
    /**
     * A separate set of views from cells, looked up by bindCellViews and used only for background
     * colors: green for a winning line, grey after a reset.
     */
    View cellRow1Col1, cellRow1Col2, cellRow1Col3, cellRow1Col4, cellRow1Col5;
    View cellRow2Col1, cellRow2Col2, cellRow2Col3, cellRow2Col4, cellRow2Col5;
    View cellRow3Col1, cellRow3Col2, cellRow3Col3, cellRow3Col4, cellRow3Col5;
    View cellRow4Col1, cellRow4Col2, cellRow4Col3, cellRow4Col4, cellRow4Col5;
    View cellRow5Col1, cellRow5Col2, cellRow5Col3, cellRow5Col4, cellRow5Col5;
    ImageView homeButton;
    /**
     * Read from MainApplication.getGame in onCreate; placeMark changes cell images and plays
     * sounds only when this is 50.
     */
    int skinId;
    SoundPlayer soundPlayer;
    /**
     * Created while the activity is constructed on the main thread, so the delayed result
     * runnables also run on the UI thread; onDestroy drops any that are still pending.
     */
    private final Handler resultHandler = new Handler();
    AdView bannerAd;
    Typeface typeface;
    /**
     * Carries over between rounds to alternate who opens. It starts true, so the first round with
     * humanFirst set opens with the human. Without humanFirst each tap flips it too, and true
     * means '0' is placed next.
     */
    private boolean computerTurn = true;

    /**
     * Static bridge that lets the anonymous ad callback reach the private openLevelSelect on a
     * given instance.
     */
    static void openLevelSelectAfterAd(Activity_Game_Five activity_game_five) {
        activity_game_five.openLevelSelect();
    }

    /**
     * Static bridge used by the ad callback to start loading the next interstitial.
     */
    static void requestNextAdAfterClose(Activity_Game_Five activity_game_five) {
        activity_game_five.loadAdInBackground();
    }

    private void openLevelSelect() {
        Intent intent = new Intent(this, Activity_Level.class);
        // CLEAR_TOP finishes any activities above an existing Activity_Level in the task, so
        // returning to the level list does not stack copies on top of it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Static bridges that CellClickListener calls with Activity_Game_Five.this to add one to a win
     * count.
     */
    static void incrementPlayerTwoWins(Activity_Game_Five activity_game_five) {
        activity_game_five.playerTwoWins++;
    }

    static void incrementPlayerOneWins(Activity_Game_Five activity_game_five) {
        activity_game_five.playerOneWins++;
    }

    /**
     * Click handler for rootLayout, attached at the end of onCreate.
     */
    private void onBackLayoutClicked(View _view) {
        SoundPlayer.playButtonSound();
        showInterstitialThenLevels();
    }

    /**
     * Goes to Activity_second without an ad, unlike the level-list paths.
     */
    private void onHomeClicked(View _view) {
        SoundPlayer.playButtonSound();
        Intent intent = new Intent(getApplicationContext(), Activity_second.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Asks the shared ads helper to fetch an interstitial ahead of time. It is called in onCreate
     * and again after each ad is dismissed or fails to show.
     */
    private void loadAdInBackground() {
        MainApplication.adsHelper.requestAd();
    }

    /**
     * Shows an interstitial before going to the level list, unless ads are removed. When ads are
     * on but getInterstitial returns null, no ad is shown and the level list opens at once.
     */
    private void showInterstitialThenLevels() {
        if (!MainApplication.isAdRemoved()) {
            interstitialAd = MainApplication.adsHelper.getInterstitialAd();
            if (interstitialAd != null) {
                // Dismissal and failure take the same steps: clear the helper's ad, request the
                // next one, then open the level list.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        MainApplication.adsHelper.clearAd();
                        requestNextAdAfterClose(Activity_Game_Five.this);
                        openLevelSelectAfterAd(Activity_Game_Five.this);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        MainApplication.adsHelper.clearAd();
                        requestNextAdAfterClose(Activity_Game_Five.this);
                        openLevelSelectAfterAd(Activity_Game_Five.this);
                    }
                });
                // When an ad is shown, navigation waits for one of the callbacks above, so the
                // level list does not open until the ad ends or fails.
                interstitialAd.show(this);
            } else {
                openLevelSelect();
            }
        } else {
            openLevelSelect();
        }
    }

    /**
     * Shows and loads the banner only when ads are not removed; with ads removed, the banner view
     * is left untouched.
     */
    public void loadBannerAd() {
        if (!MainApplication.isAdRemoved()) {
            try {
                bannerAd = findViewById(R.id.banner);
                bannerAd.setVisibility(View.VISIBLE);
                AdRequest adRequest = new AdRequest.Builder().build();
                bannerAd.loadAd(adRequest);
            } catch (Exception e) {
                // Any failure, such as a missing banner view, is rethrown unchecked, so it
                // propagates out of onCreate.
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Must run before resetCellColors or highlightWinningLine, because both dereference these
     * fields without null checks.
     */
    public void bindCellViews() {
        cellRow1Col1 = findViewById(R.id.view577);
        cellRow1Col2 = findViewById(R.id.view575);
        cellRow1Col3 = findViewById(R.id.view579);
        cellRow1Col4 = findViewById(R.id.colum4);
        cellRow1Col5 = findViewById(R.id.colum5);
        cellRow2Col1 = findViewById(R.id.view147);
        cellRow2Col2 = findViewById(R.id.view145);
        cellRow2Col3 = findViewById(R.id.view149);
        cellRow2Col4 = findViewById(R.id.colum6);
        cellRow2Col5 = findViewById(R.id.colum7);
        cellRow3Col1 = findViewById(R.id.view22);
        cellRow3Col2 = findViewById(R.id.view20);
        cellRow3Col3 = findViewById(R.id.view24);
        cellRow3Col4 = findViewById(R.id.view32);
        cellRow3Col5 = findViewById(R.id.view33);
        cellRow4Col1 = findViewById(R.id.view51);
        cellRow4Col2 = findViewById(R.id.view41);
        cellRow4Col3 = findViewById(R.id.view61);
        cellRow4Col4 = findViewById(R.id.view101);
        cellRow4Col5 = findViewById(R.id.view106);
        cellRow5Col1 = findViewById(R.id.view57);
        cellRow5Col2 = findViewById(R.id.view47);
        cellRow5Col3 = findViewById(R.id.view97);
        cellRow5Col4 = findViewById(R.id.view102);
        cellRow5Col5 = findViewById(R.id.view107);
    }

    /**
     * Records the mark in gameLogic first and then disables the view. With skinId 50, 'X' shows
     * drawable b1 with the move sound, and '0' shows x1 with the tap-and-vibrate sound.
     */
    public void placeMark(char mark, int position) {
        gameLogic.setCell(mark, position);
        // Disabling the cell is what makes onClick ignore later taps on the same position through
        // its isEnabled check.
        cells[position].setEnabled(false);

        if (mark == 'X' && skinId == 50) {
            SoundPlayer.playMoveSound();
            cells[position].setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.b1, getTheme()));
        } else if (mark == '0' && skinId == 50) {
            SoundPlayer.playTapAndVibrate();
            cells[position].setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.x1, getTheme()));
        }
    }

    /**
     * Undoes highlightWinningLine by setting all 25 highlight views back to grey. Each result
     * runnable calls it before the next round starts.
     */
    public void resetCellColors() {
        cellRow1Col1.setBackgroundColor(getResources().getColor(R.color.cell_board_grey));
        cellRow1Col2.setBackgroundColor(getResources().getColor(R.color.cell_board_grey));
        cellRow1Col3.setBackgroundColor(getResources().getColor(R.color.cell_board_grey));
        cellRow1Col4.setBackgroundColor(getResources().getColor(R.color.cell_board_grey));
        cellRow1Col5.setBackgroundColor(getResources().getColor(R.color.cell_board_grey));
        cellRow2Col1.setBackgroundColor(getResources().getColor(R.color.cell_board_grey));
        cellRow2Col2.setBackgroundColor(getResources().getColor(R.color.cell_board_grey));
        cellRow2Col3.setBackgroundColor(getResources().getColor(R.color.cell_board_grey));
        cellRow2Col4.setBackgroundColor(getResources().getColor(R.color.cell_board_grey));
        cellRow2Col5.setBackgroundColor(getResources().getColor(R.color.cell_board_grey));
        cellRow3Col1.setBackgroundColor(getResources().getColor(R.color.cell_board_grey));
        cellRow3Col2.setBackgroundColor(getResources().getColor(R.color.cell_board_grey));
        cellRow3Col3.setBackgroundColor(getResources().getColor(R.color.cell_board_grey));
        cellRow3Col4.setBackgroundColor(getResources().getColor(R.color.cell_board_grey));
        cellRow3Col5.setBackgroundColor(getResources().getColor(R.color.cell_board_grey));
        cellRow4Col1.setBackgroundColor(getResources().getColor(R.color.cell_board_grey));
        cellRow4Col2.setBackgroundColor(getResources().getColor(R.color.cell_board_grey));
        cellRow4Col3.setBackgroundColor(getResources().getColor(R.color.cell_board_grey));
        cellRow4Col4.setBackgroundColor(getResources().getColor(R.color.cell_board_grey));
        cellRow4Col5.setBackgroundColor(getResources().getColor(R.color.cell_board_grey));
        cellRow5Col1.setBackgroundColor(getResources().getColor(R.color.cell_board_grey));
        cellRow5Col2.setBackgroundColor(getResources().getColor(R.color.cell_board_grey));
        cellRow5Col3.setBackgroundColor(getResources().getColor(R.color.cell_board_grey));
        cellRow5Col4.setBackgroundColor(getResources().getColor(R.color.cell_board_grey));
        cellRow5Col5.setBackgroundColor(getResources().getColor(R.color.cell_board_grey));
    }

    /**
     * Resets the board and every cell, then settles who opens. Example in two-player mode:
     * computerTurn starts true, so the first call flips it to false and the first tap places 'X'.
     * If a round ends after 7 taps, those flips leave it true, and the next call flips it to
     * false, so 'X' opens again. After 8 taps it becomes true, so '0' opens. In this mode the mark
     * that ended a round also opens the next.
     */
    public void startRound(boolean human_turn) {
        humanFirst = human_turn;
        gameLogic.clearBoard();

        for (int i = 0; i < cells.length; i++) {
            cells[i].setEnabled(true);
            // Each round installs a fresh listener that remembers its own position index.
            cells[i].setOnClickListener(new CellClickListener(i));
            // Replacing the background clears the mark images left from the previous round.
            cells[i].setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.blankshadow1, getTheme()));
        }

        // Example with humanFirst: the first round finds computerTurn true, sets it false, and the
        // human opens. The next round finds it false, places a computer '0' first, and sets it
        // back to true, so the opener alternates from round to round.
        if (humanFirst) {
            if (computerTurn) {
                computerTurn = false;
            } else {
                int move = gameLogic.getComputerMove();
                placeMark('0', move);
                computerTurn = true;
            }
        } else {
            // Without humanFirst the flag only flips and no move is made.
            computerTurn = !computerTurn;
        }

        // Cleared last, which reopens the input that onClick locked when the previous round ended.
        inputLocked = false;
    }

    // Colors the four cells of the winning line whose number MainApplication reports.
    public void highlightWinningLine() {
        // Holds the fourth cell of the line. Each branch colors three cells directly, and the
        // shared call after the chain colors this one.
        View winningCell;

        // The line number is read from MainApplication, not taken from checkWinner's result.
        // Values 1 to 10 are rows, two per row (columns 1 to 4, then 2 to 5); 11 to 20 are
        // columns, two per column (rows 1 to 4, then 2 to 5); 21 to 28 are diagonals. For example,
        // 6 colors row 3, columns 2 to 5.
        int tst = MainApplication.getTst();
        if (tst == 1) {
            cellRow1Col1.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
            cellRow1Col2.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
            cellRow1Col3.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
            winningCell = cellRow1Col4;
        } else if (tst == 2) {
            cellRow1Col2.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
            cellRow1Col3.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
            cellRow1Col4.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
            winningCell = cellRow1Col5;
        } else if (tst == 3) {
            cellRow2Col1.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
            cellRow2Col2.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
            cellRow2Col3.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
            winningCell = cellRow2Col4;
        } else if (tst == 4) {
            cellRow2Col2.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
            cellRow2Col3.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
            cellRow2Col4.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
            winningCell = cellRow2Col5;
        } else if (tst == 5) {
            cellRow3Col1.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
            cellRow3Col2.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
            cellRow3Col3.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
            winningCell = cellRow3Col4;
        } else if (tst == 6) {
            cellRow3Col2.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
            cellRow3Col3.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
            cellRow3Col4.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
            winningCell = cellRow3Col5;
        } else if (tst == 7) {
            cellRow4Col1.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
            cellRow4Col2.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
            cellRow4Col3.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
            winningCell = cellRow4Col4;
        } else if (tst == 8) {
            cellRow4Col2.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
            cellRow4Col3.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
            cellRow4Col4.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
            winningCell = cellRow4Col5;
        } else if (tst == 9) {
            cellRow5Col1.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
            cellRow5Col2.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
            cellRow5Col3.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
            winningCell = cellRow5Col4;
        } else if (tst == 10) {
            cellRow5Col2.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
            cellRow5Col3.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
            cellRow5Col4.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
            winningCell = cellRow5Col5;
        } else if (tst == 11) {
            cellRow1Col1.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
            cellRow2Col1.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
            cellRow3Col1.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
            winningCell = cellRow4Col1;
        } else if (tst == 12) {
            cellRow2Col1.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
            cellRow3Col1.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
            cellRow4Col1.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
            winningCell = cellRow5Col1;
        } else if (tst == 13) {
            cellRow1Col2.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
            cellRow2Col2.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
            cellRow3Col2.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
            winningCell = cellRow4Col2;
        } else if (tst == 14) {
            cellRow2Col2.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
            cellRow3Col2.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
            cellRow4Col2.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
            winningCell = cellRow5Col2;
        } else if (tst == 15) {
            cellRow1Col3.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
            cellRow2Col3.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
            cellRow3Col3.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
            winningCell = cellRow4Col3;
        } else if (tst == 16) {
            cellRow2Col3.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
            cellRow3Col3.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
            cellRow4Col3.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
            winningCell = cellRow5Col3;
        } else if (tst == 17) {
            cellRow1Col4.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
            cellRow2Col4.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
            cellRow3Col4.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
            winningCell = cellRow4Col4;
        } else if (tst == 18) {
            cellRow2Col4.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
            cellRow3Col4.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
            cellRow4Col4.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
            winningCell = cellRow5Col4;
        } else if (tst == 19) {
            cellRow1Col5.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
            cellRow2Col5.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
            cellRow3Col5.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
            winningCell = cellRow4Col5;
        } else if (tst == 20) {
            cellRow2Col5.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
            cellRow3Col5.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
            cellRow4Col5.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
            winningCell = cellRow5Col5;
        } else if (tst == 21) {
            cellRow2Col1.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
            cellRow3Col2.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
            cellRow4Col3.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
            winningCell = cellRow5Col4;
        } else if (tst == 22) {
            cellRow1Col1.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
            cellRow2Col2.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
            cellRow3Col3.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
            winningCell = cellRow4Col4;
        } else if (tst == 23) {
            cellRow2Col2.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
            cellRow3Col3.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
            cellRow4Col4.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
            winningCell = cellRow5Col5;
        } else if (tst == 24) {
            cellRow1Col2.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
            cellRow2Col3.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
            cellRow3Col4.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
            winningCell = cellRow4Col5;
        } else if (tst == 25) {
            cellRow1Col4.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
            cellRow2Col3.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
            cellRow3Col2.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
            winningCell = cellRow4Col1;
        } else if (tst == 26) {
            cellRow1Col5.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
            cellRow2Col4.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
            cellRow3Col3.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
            winningCell = cellRow4Col2;
        } else if (tst == 27) {
            cellRow2Col4.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
            cellRow3Col3.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
            cellRow4Col2.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
            winningCell = cellRow5Col1;
        } else if (tst == 28) {
            cellRow2Col5.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
            cellRow3Col4.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
            cellRow4Col3.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
            winningCell = cellRow5Col2;
        } else {
            // Any value outside 1 to 28 colors nothing; returning here also avoids using
            // winningCell while it is unassigned.
            return;
        }

        winningCell.setBackgroundColor(getResources().getColor(R.color.textHighlightGreen));
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, so the activity is already finishing when the ad
        // or the level list is started.
        super.onBackPressed();
        showInterstitialThenLevels();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_two);
        // Starts fetching an interstitial early, so one may be ready when the player leaves the
        // screen.
        loadAdInBackground();
        loadBannerAd();

        Bundle extras = getIntent().getExtras();
        // Throws NullPointerException when the activity is started without extras. A missing
        // "gameType" key reads as false, which selects two-player mode.
        Objects.requireNonNull(extras);
        boolean human_turn = extras.getBoolean("gameType");

        typeface = Typeface.createFromAsset(getAssets(), "ProximaNovaSoft-Bold.otf");
        soundPlayer = new SoundPlayer(getApplicationContext());
        skinId = MainApplication.getGame();

        bindCellViews();

        coinsText = findViewById(R.id.coins);
        // Shows the score stored in MainApplication; a player-one win adds to it later.
        coinsText.setText(Integer.toString(MainApplication.getScore()));

        playerOneScoreText = findViewById(R.id.playeroneleveltwo);
        playerTwoScoreText = findViewById(R.id.playertwoleveltwo);
        rootLayout = findViewById(R.id.rel1);
        homeButton = findViewById(R.id.home);
        homeButton.setImageResource(R.drawable.homeshadow1);

        // Sized by BoardView.getBOARD_SIZE, so that value must be at least 25 for the assignments
        // below.
        cells = new ImageView[BoardView.getBOARD_SIZE()];
        cells[0] = findViewById(R.id.view578);
        cells[1] = findViewById(R.id.view576);
        cells[2] = findViewById(R.id.view580);
        cells[3] = findViewById(R.id.colum1);
        cells[4] = findViewById(R.id.colum2);
        cells[5] = findViewById(R.id.view148);
        cells[6] = findViewById(R.id.view146);
        cells[7] = findViewById(R.id.view150);
        cells[8] = findViewById(R.id.colum3);
        cells[9] = findViewById(R.id.colum4a);
        cells[10] = findViewById(R.id.view23);
        cells[11] = findViewById(R.id.view21);
        cells[12] = findViewById(R.id.view25);
        cells[13] = findViewById(R.id.view26);
        cells[14] = findViewById(R.id.view28);
        cells[15] = findViewById(R.id.view42);
        cells[16] = findViewById(R.id.view52);
        cells[17] = findViewById(R.id.view34);
        cells[18] = findViewById(R.id.view37);
        cells[19] = findViewById(R.id.view92);
        cells[20] = findViewById(R.id.view62);
        cells[21] = findViewById(R.id.view72);
        cells[22] = findViewById(R.id.view54);
        cells[23] = findViewById(R.id.view63);
        cells[24] = findViewById(R.id.view82);

        // Both the cells array and gameLogic must exist before startRound, which clears the board,
        // touches every cell and may ask for a computer move.
        gameLogic = new BoardView(getApplicationContext());
        startRound(human_turn);

        // Listeners are attached after the first round is set up.
        rootLayout.setOnClickListener(this::onBackLayoutClicked);
        homeButton.setOnClickListener(this::onHomeClicked);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // AppOpenAdManager is paused only while adPending is false.
        if (!adPending) {
            AppOpenAdManager.pause();
        }
    }

    private boolean adPending;

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes AppOpenAdManager only when MainApplication reports background sound enabled, and
        // clears adPending in that case.
        if (MainApplication.isBgSound()) {
            adPending = false;
            AppOpenAdManager.resume(this, 0);
        }
    }

    /**
     * One instance per cell, recreated each round by startRound; it plays a move, checks the
     * result and schedules the result screen.
     */
    private class CellClickListener implements View.OnClickListener {
        final int cellIndex;

        public CellClickListener(int index) {
            this.cellIndex = index;
        }

        @Override
        @SuppressLint("SetTextI18n")
        public void onClick(View view) {
            // Skips taps after a result and taps on cells that are already filled.
            if (inputLocked || !cells[cellIndex].isEnabled()) {
                return;
            }

            // Without humanFirst two players take turns, and the second places '0'.
            placeMark(humanFirst || !computerTurn ? 'X' : '0', cellIndex);
            // Only two-player mode flips the flag per tap; with humanFirst the human always places
            // 'X' and the computer always replies with '0'.
            if (!humanFirst) {
                computerTurn = !computerTurn;
            }

            // Result codes as handled below: 0 means play continues, 1 a tie, 2 a player-one win,
            // and anything else a player-two win.
            int winResult = gameLogic.checkWinner();
            // The computer replies only when the human's move did not end the round.
            if (winResult == 0 && humanFirst) {
                int compMove = gameLogic.getComputerMove();
                placeMark('0', compMove);

                // Checked again so that a computer win or a tie from its reply is handled within
                // the same tap.
                winResult = gameLogic.checkWinner();
            }

            if (winResult == 0) {
                return;
            }
            // Locked before the 500 ms delay; startRound, run from the result runnable, unlocks
            // it.
            inputLocked = true;

            if (winResult == 1) {
                // A tie gets no line highlight and changes no count or score.
                resultHandler.postDelayed(this::showTieResult, 500);
            } else if (winResult == 2) {
                highlightWinningLine();
                // Adds one to the value kept through MainApplication.getFive and setFive, in
                // addition to this activity's own win count.
                MainApplication.setFive(MainApplication.getFive() + 1);
                incrementPlayerOneWins(Activity_Game_Five.this);
                playerOneScoreText.setText(Integer.toString(playerOneWins));

                // A player-one win adds 20 to the stored score, for example 100 becomes 120; a
                // player-two win leaves the score unchanged.
                MainApplication.setScore(MainApplication.getScore() + 20);
                coinsText.setText(Integer.toString(MainApplication.getScore()));

                resultHandler.postDelayed(this::showPlayerOneWinResult, 500);
            } else {
                highlightWinningLine();
                incrementPlayerTwoWins(Activity_Game_Five.this);
                playerTwoScoreText.setText(Integer.toString(playerTwoWins));

                resultHandler.postDelayed(this::showPlayerTwoWinResult, 500);
            }
        }

        /**
         * Each result runnable resets the colors and starts the next round with the same mode
         * before opening Activity_Level_Complete, so a fresh board is waiting on return. The
         * screens differ only in their flag extra: "tie" 1, "won" 2 or "winx" 3.
         */
        private void showTieResult() {
            resetCellColors();
            startRound(humanFirst);

            Intent intent = new Intent(Activity_Game_Five.this, Activity_Level_Complete.class);
            intent.putExtra("tie", 1);
            intent.putExtra("playertwo", playerTwoWins);
            intent.putExtra("playerone", playerOneWins);
            startActivity(intent);
        }

        private void showPlayerOneWinResult() {
            resetCellColors();
            startRound(humanFirst);

            Intent intent = new Intent(Activity_Game_Five.this, Activity_Level_Complete.class);
            intent.putExtra("won", 2);
            intent.putExtra("playertwo", playerTwoWins);
            intent.putExtra("playerone", playerOneWins);
            startActivity(intent);
        }

        private void showPlayerTwoWinResult() {
            resetCellColors();
            startRound(humanFirst);

            Intent intent = new Intent(Activity_Game_Five.this, Activity_Level_Complete.class);
            intent.putExtra("winx", 3);
            intent.putExtra("playerone", playerOneWins);
            intent.putExtra("playertwo", playerTwoWins);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        // Removes every pending result runnable, so none runs startRound or startActivity after
        // the activity is destroyed.
        resultHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
