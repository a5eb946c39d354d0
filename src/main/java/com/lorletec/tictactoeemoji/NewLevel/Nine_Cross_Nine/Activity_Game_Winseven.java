/*
 * Runs one screen of a nine-by-nine marks game, either against moves chosen by BoardView2 or
 * between two players who take turns tapping. Taps reach CellClickListener, which draws the mark
 * through placeMark and lets gameLogic score the board. On a result it lights the seven-view line
 * that MainApplication reports with highlightWinningLine, updates the counters and, after 500 ms,
 * hands off to Activity_Level_Complete. resetBoard prepares each round and needs the setup in
 * onCreate that fills cellImages and creates gameLogic. Leaving for level select goes through an
 * interstitial from MainApplication.adsHelper when ads are on, and a banner loads at start.
 */
package com.lorletec.tictactoeemoji.NewLevel.Nine_Cross_Nine;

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

import game2.BoardView2;

/**
 * All state sits in fields of one instance and is touched on the main thread by the click
 * listeners, the Handler built in the field initializer and the lifecycle callbacks. The activity
 * expects its launching Intent to carry a non-null extras bundle with the boolean gameType, read
 * once in onCreate.
 */
public class Activity_Game_Winseven extends Activity {

    /**
     * The 81 views from gridLineC to gridLine77 are colored to show lines: resetBoardColors paints
     * all of them pastel blue and highlightWinningLine paints seven of them neon green. Their
     * numbers do not follow board order. The order that counts is the one the switch in
     * highlightWinningLine uses: nine rows of nine, whose first views are 34, 28, D, 04, 22, 50,
     * 70, 42 and 57.
     */
    View gridLineC;
    View gridLineD;
    View gridLineE;
    View gridLineF;
    View gridLine01;
    View gridLine02;
    View gridLine03;
    View gridLine04;
    View gridLine05;
    View gridLine06;
    View gridLine07;
    View gridLine08;
    View gridLine09;
    View gridLine10;
    View gridLine11;
    View gridLine12;
    View gridLine13;
    View gridLine14;
    View gridLine15;
    View gridLine16;
    View gridLine17;
    View gridLine18;
    View gridLine19;
    View gridLine20;
    View gridLine21;
    View gridLine22;
    View gridLine23;
    View gridLine24;
    View gridLine25;
    View gridLine26;
    View gridLine27;
    View gridLine28;
    View gridLine29;
    View gridLine30;
    View gridLine31;
    View gridLine32;
    View gridLine33;
    View gridLine34;
    View gridLine35;
    View gridLine36;
    View gridLine37;
    View gridLine38;
    View gridLine39;
    View gridLine40;
    View gridLine41;
    View gridLine42;
    View gridLine43;
    View gridLine44;
    View gridLine45;
    View gridLine46;
    View gridLine47;
    View gridLine48;
    View gridLine49;
    View gridLine50;
    View gridLine51;
    View gridLine52;
    View gridLine53;
    View gridLine54;
    View gridLine55;
    View gridLine56;
    View gridLine57;
    View gridLine58;
    View gridLine59;
    View gridLine60;
    View gridLine61;
    View gridLine62;
    View gridLine63;
    View gridLine64;
    View gridLine65;
    View gridLine66;
    View gridLine67;
    View gridLine68;
    View gridLine69;
    View gridLine70;
    View gridLine71;
    View gridLine72;
    View gridLine73;
    View gridLine74;
    View gridLine75;
    View gridLine76;
    View gridLine77;
    /**
     * Holds one ImageView per board cell, indexed the same way as the indices passed to
     * gameLogic.setCell and returned by getComputerMove. A cell's enabled flag also serves as its
     * empty marker: placeMark disables it, resetBoard enables every cell again, and onClick
     * ignores taps on disabled cells.
     */
    public ImageView[] cellImages ;
    /**
     * Holds the board for the current round. It is created once in onCreate and cleared with
     * reset() at the start of every round, so one instance serves every round played on this
     * screen.
     */
    public BoardView2 gameLogic;
    /**
     * Set while a result is pending; resetBoard clears it.
     */
    public boolean inputLocked = false;
    /**
     * Acts as a mode flag, not a per-move turn marker. resetBoard sets it from the gameType extra,
     * and later calls only pass the field back in, so it keeps its onCreate value for the life of
     * the screen. True means each tap is answered by gameLogic.getComputerMove inside the same
     * click; false means two players alternate marks.
     */
    public boolean computerTurn = false;
    /**
     * Counts rounds that ended with result 2 during this activity instance. It lives only in
     * memory, starts at 0 for each new instance, is shown in playerOneScoreText and is sent to
     * Activity_Level_Complete as the playerone extra.
     */
    public int playerOneWins = 0;
    /**
     * Changed by resetBoard, which uses it in computer mode to alternate who opens the next
     * round, and in two-player mode by each tap: true means 'X' is placed next.
     */
    private boolean markNextIsX=true;
    /**
     * Counts rounds that ended with any nonzero result other than 1 or 2. It is kept in memory
     * only, shown in playerTwoScoreText and sent as the playertwo extra with every result screen.
     */
    public int playerTwoWins = 0;
    /**
     * The two score labels show the in-memory win counters. They keep whatever text the layout
     * gives them until the first result in onClick writes a counter into one of them.
     */
    TextView playerOneScoreText;
    /**
     * Bound to R.id.btnReset but given the menu_home image in onCreate. Tapping it opens
     * Activity_second through onMenuClicked; it does not reset the board.
     */
    ImageView menuButton;
    TextView playerTwoScoreText;
    /**
     * A RelativeLayout used as a button. Its click goes through onNextClicked to the interstitial
     * and then to level select.
     */
    RelativeLayout nextButton;
    ImageView playerXImage;
    /**
     * Read by onPause to decide whether to pause AppOpenAdManager. onResume sets it to false, but
     * only when background sound is enabled.
     */
    private boolean adShowing;
    ImageView playerOImage;
    AdView bannerAdView;
    /**
     * Refetched from MainApplication.adsHelper on each showInterstitialThenLevel call, so it may
     * be null when the helper has no loaded ad. After each dismissal or failed show the helper is
     * cleared and asked for a replacement.
     */
    InterstitialAd interstitialAd;

    /**
     * These are three alternative boxes in the layout. onCreate shows only box_two and hides the
     * other two when MainApplication.getGame() returns 92. Otherwise each box keeps the visibility
     * the layout gives it.
     */
    RelativeLayout bonusLayoutOne;
    RelativeLayout bonusLayoutTwo;
    RelativeLayout bonusLayoutThree;
    /**
     * Shows MainApplication.getScore(). It is filled in onCreate and rewritten after each
     * player-one win, which adds 20 to that stored score.
     */
    TextView coinsText;
    Typeface boldTypeface;
    SoundPlayer soundPlayer;
    /**
     * Built with the no-argument constructor while the activity is created, so it posts to the
     * main thread and the delayed result screens run there too. onDestroy drops its pending
     * callbacks, so a queued result screen does not start after this activity is destroyed.
     */
    private final Handler resultHandler = new Handler();

    /**
     * Starts Activity_Level with FLAG_ACTIVITY_CLEAR_TOP. If an Activity_Level is already in the
     * task, every activity above it, this one included, is cleared instead of a second level
     * screen being stacked on top. Every path through showInterstitialThenLevel ends here, either
     * directly or from an ad callback.
     */
    private void openLevelSelect() {
        Intent intent = new Intent(Activity_Game_Winseven.this, Activity_Level.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Picks one of three paths, and all of them reach openLevelSelect. With ads removed it goes
     * straight there. With ads on but no loaded ad from the helper it also goes straight there.
     * Otherwise it shows the ad and leaves only from the ad's callback, so level select waits
     * until the player closes the ad, and a failed show reaches it too.
     */
    private void showInterstitialThenLevel() {
        // isAdRemoved is checked before fetching, so when ads are removed the helper is never
        // asked for an interstitial here.
        if (!MainApplication.isAdRemoved()) {
            interstitialAd = MainApplication.adsHelper.getInterstitialAd();
            if (interstitialAd != null) {
                // The callback is registered before show() so that neither outcome is missed. A
                // shown interstitial cannot be shown again, which is why both dismissal and
                // failure call clearAd and reloadInterstitial before opening level select.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        MainApplication.adsHelper.clearAd();
                        reloadInterstitial();
                        openLevelSelect();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError error) {
                        super.onAdFailedToShowFullScreenContent(error);
                        MainApplication.adsHelper.clearAd();
                        reloadInterstitial();
                        openLevelSelect();
                    }
                });
                // show() returns at once. The activity stays under the ad until one of the
                // callbacks above runs openLevelSelect.
                interstitialAd.show(Activity_Game_Winseven.this);
            } else {
                // The helper had no ad ready, so the player goes straight to level select without
                // waiting for one to load.
                openLevelSelect();
            }
        } else {
            openLevelSelect();
        }
    }

    /**
     * Does nothing when ads are removed. Otherwise it reveals the AdView, which has to exist in
     * activity_game_winseven, and starts an asynchronous load with a default AdRequest. Any
     * exception in these steps, such as a null view from a missing id, is rethrown as a
     * RuntimeException and propagates out of onCreate.
     */
    public void loadBannerAd(){
        if (!MainApplication.isAdRemoved()) {
            try {
                bannerAdView = findViewById(R.id.AdView);
                bannerAdView.setVisibility(View.VISIBLE);
                AdRequest adRequest = new AdRequest.Builder().build();
                bannerAdView.loadAd(adRequest);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
    /**
     * Looks up the 81 line-coloring views by id. It must run after setContentView and before
     * resetBoardColors or highlightWinningLine, both of which dereference every field. The ids
     * follow no single pattern (grid_line_34, gridline27, grid_29, gridline_C), so each
     * field-to-id pairing has to be checked against the layout when edited.
     */
    public void bindViews() {
        gridLine34 = findViewById(R.id.grid_line_34);
        gridLine31 = findViewById(R.id.grid_line_31);
        gridLine33 = findViewById(R.id.grid_line_33);
        gridLine27 = findViewById(R.id.gridline27);
        gridLine13 = findViewById(R.id.gridline13);
        gridLine11 = findViewById(R.id.gridline11);
        gridLine65 = findViewById(R.id.gridline65);
        gridLine59 = findViewById(R.id.gridline59);
        gridLineC = findViewById(R.id.gridline_C);
        gridLine28 = findViewById(R.id.gridline28);
        gridLine12 = findViewById(R.id.gridline12);
        gridLineF = findViewById(R.id.gridline_F);
        gridLine30 = findViewById(R.id.gridline30);
        gridLine25 = findViewById(R.id.gridline25);
        gridLine15 = findViewById(R.id.gridline15);
        gridLine07 = findViewById(R.id.gridline07);
        gridLine67 = findViewById(R.id.gridline67);
        gridLine61 = findViewById(R.id.gridline61);
        gridLineD = findViewById(R.id.gridline_d);
        gridLine29 = findViewById(R.id.grid_29);
        gridLine32 = findViewById(R.id.grid_line_32);
        gridLine02 = findViewById(R.id.grid_line_02);
        gridLine10 = findViewById(R.id.grid_line_10);
        gridLine08 = findViewById(R.id.grid_line_08);
        gridLine75 = findViewById(R.id.grid_line_75);
        gridLine73 = findViewById(R.id.grid_line_73);
        gridLine06 = findViewById(R.id.grid_line_06);
        gridLine04 = findViewById(R.id.grid_line_04);
        gridLine71 = findViewById(R.id.grid_line_71);
        gridLine77 = findViewById(R.id.grid_line_77);
        gridLine26 = findViewById(R.id.gridline26);
        gridLine20 = findViewById(R.id.gridline20);
        gridLine24 = findViewById(R.id.gridline24);
        gridLine23 = findViewById(R.id.gridline23);
        gridLine18 = findViewById(R.id.gridline18);
        gridLine16 = findViewById(R.id.gridline16);
        gridLine22 = findViewById(R.id.grid_line_22);
        gridLine21 = findViewById(R.id.grid_line_21);
        gridLine14 = findViewById(R.id.gridline14);
        gridLine19 = findViewById(R.id.gridline19);
        gridLine17 = findViewById(R.id.gridline17);
        gridLine56 = findViewById(R.id.gridline56);
        gridLine64 = findViewById(R.id.gridline64);
        gridLine62 = findViewById(R.id.gridline62);
        gridLine52 = findViewById(R.id.gridline52);
        gridLine50 = findViewById(R.id.grid_line_50);
        gridLine60 = findViewById(R.id.grid_line_60);
        gridLine58 = findViewById(R.id.gridline58);
        gridLine48 = findViewById(R.id.gridline48);
        gridLine54 = findViewById(R.id.gridline54);
        gridLine09 = findViewById(R.id.gridline09);
        gridLine74 = findViewById(R.id.gridline74);
        gridLine05 = findViewById(R.id.grid_line_05);
        gridLine03 = findViewById(R.id.grid_line_03);
        gridLine70 = findViewById(R.id.grid_line_70);
        gridLine68 = findViewById(R.id.grid_line_68);
        gridLine01 = findViewById(R.id.gridline_01);
        gridLine76 = findViewById(R.id.gridline76);
        gridLine66 = findViewById(R.id.gridline66);
        gridLine72 = findViewById(R.id.grid_line_72);
        gridLine69 = findViewById(R.id.gridline69);
        gridLine39 = findViewById(R.id.grid_line_39);
        gridLine43 = findViewById(R.id.grid_line_43);
        gridLine42 = findViewById(R.id.gridline42);
        gridLine37 = findViewById(R.id.grid_line_37);
        gridLine36 = findViewById(R.id.gridline36);
        gridLine41 = findViewById(R.id.grid_line_41);
        gridLine40 = findViewById(R.id.grid_line_40);
        gridLine35 = findViewById(R.id.grid_line_35);
        gridLine38 = findViewById(R.id.grid_line_38);
        gridLine63 = findViewById(R.id.grid_line_63);
        gridLine49 = findViewById(R.id.grid_line_49);
        gridLine57 = findViewById(R.id.grid_line_57);
        gridLine55 = findViewById(R.id.grid_line_55);
        gridLine46 = findViewById(R.id.grid_line_46);
        gridLine45 = findViewById(R.id.grid_line_45);
        gridLine53 = findViewById(R.id.grid_line_53);
        gridLine51 = findViewById(R.id.grid_line_51);
        gridLine44 = findViewById(R.id.grid_line_44);
        gridLine47 = findViewById(R.id.grid_line_47);
        gridLineE = findViewById(R.id.grid_line_E);
    }

    /**
     * This is the shared path for the player, the second player and the computer. It records the
     * mark in gameLogic first, then disables the cell so that onClick's isEnabled check rejects
     * later taps on it. Only 'X' gets the move sound and the blue emoji; any other character, '0'
     * in every call here, gets tap-and-vibrate and the O emoji. Example: placeMark('0', 40) stores
     * '0' at 40, disables cellImages[40] and draws drawable_oemoji on it. An index outside
     * cellImages throws after setCell has already run.
     */
    public void placeMark(char mark, int index) {
        gameLogic.setCell(mark, index);
        cellImages[index].setEnabled(false);
        if (mark == 'X') {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.drawable_blue_emoji, getTheme()));
        } else {
            SoundPlayer.playTapAndVibrate();
            cellImages[index].setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.drawable_oemoji, getTheme()));
        }
    }
    /**
     * Paints all 81 views back to pastel blue, undoing whichever seven highlightWinningLine turned
     * neon green. It resets every view instead of tracking which ones were lit. The result screens
     * call it before resetBoard, including after a tie, when nothing was lit.
     */
    public void resetBoardColors() {
        gridLine34.setBackgroundColor(getResources().getColor(R.color.pastel_blue));
        gridLine31.setBackgroundColor(getResources().getColor(R.color.pastel_blue));
        gridLine33.setBackgroundColor(getResources().getColor(R.color.pastel_blue));
        gridLine27.setBackgroundColor(getResources().getColor(R.color.pastel_blue));
        gridLine13.setBackgroundColor(getResources().getColor(R.color.pastel_blue));
        gridLine11.setBackgroundColor(getResources().getColor(R.color.pastel_blue));
        gridLine65.setBackgroundColor(getResources().getColor(R.color.pastel_blue));
        gridLine59.setBackgroundColor(getResources().getColor(R.color.pastel_blue));
        gridLineC.setBackgroundColor(getResources().getColor(R.color.pastel_blue));
        gridLine28.setBackgroundColor(getResources().getColor(R.color.pastel_blue));
        gridLine12.setBackgroundColor(getResources().getColor(R.color.pastel_blue));
        gridLineF.setBackgroundColor(getResources().getColor(R.color.pastel_blue));
        gridLine30.setBackgroundColor(getResources().getColor(R.color.pastel_blue));
        gridLine25.setBackgroundColor(getResources().getColor(R.color.pastel_blue));
        gridLine15.setBackgroundColor(getResources().getColor(R.color.pastel_blue));
        gridLine07.setBackgroundColor(getResources().getColor(R.color.pastel_blue));
        gridLine67.setBackgroundColor(getResources().getColor(R.color.pastel_blue));
        gridLine61.setBackgroundColor(getResources().getColor(R.color.pastel_blue));
        gridLineD.setBackgroundColor(getResources().getColor(R.color.pastel_blue));
        gridLine29.setBackgroundColor(getResources().getColor(R.color.pastel_blue));
        gridLine32.setBackgroundColor(getResources().getColor(R.color.pastel_blue));
        gridLine02.setBackgroundColor(getResources().getColor(R.color.pastel_blue));
        gridLine10.setBackgroundColor(getResources().getColor(R.color.pastel_blue));
        gridLine08.setBackgroundColor(getResources().getColor(R.color.pastel_blue));
        gridLine75.setBackgroundColor(getResources().getColor(R.color.pastel_blue));
        gridLine73.setBackgroundColor(getResources().getColor(R.color.pastel_blue));
        gridLine06.setBackgroundColor(getResources().getColor(R.color.pastel_blue));
        gridLine04.setBackgroundColor(getResources().getColor(R.color.pastel_blue));
        gridLine71.setBackgroundColor(getResources().getColor(R.color.pastel_blue));
        gridLine77.setBackgroundColor(getResources().getColor(R.color.pastel_blue));
        gridLine26.setBackgroundColor(getResources().getColor(R.color.pastel_blue));
        gridLine20.setBackgroundColor(getResources().getColor(R.color.pastel_blue));
        gridLine24.setBackgroundColor(getResources().getColor(R.color.pastel_blue));
        gridLine23.setBackgroundColor(getResources().getColor(R.color.pastel_blue));
        gridLine18.setBackgroundColor(getResources().getColor(R.color.pastel_blue));
        gridLine16.setBackgroundColor(getResources().getColor(R.color.pastel_blue));
        gridLine22.setBackgroundColor(getResources().getColor(R.color.pastel_blue));
        gridLine21.setBackgroundColor(getResources().getColor(R.color.pastel_blue));
        gridLine14.setBackgroundColor(getResources().getColor(R.color.pastel_blue));
        gridLine19.setBackgroundColor(getResources().getColor(R.color.pastel_blue));
        gridLine17.setBackgroundColor(getResources().getColor(R.color.pastel_blue));
        gridLine56.setBackgroundColor(getResources().getColor(R.color.pastel_blue));
        gridLine64.setBackgroundColor(getResources().getColor(R.color.pastel_blue));
        gridLine62.setBackgroundColor(getResources().getColor(R.color.pastel_blue));
        gridLine52.setBackgroundColor(getResources().getColor(R.color.pastel_blue));
        gridLine50.setBackgroundColor(getResources().getColor(R.color.pastel_blue));
        gridLine60.setBackgroundColor(getResources().getColor(R.color.pastel_blue));
        gridLine58.setBackgroundColor(getResources().getColor(R.color.pastel_blue));
        gridLine48.setBackgroundColor(getResources().getColor(R.color.pastel_blue));
        gridLine54.setBackgroundColor(getResources().getColor(R.color.pastel_blue));
        gridLine09.setBackgroundColor(getResources().getColor(R.color.pastel_blue));
        gridLine74.setBackgroundColor(getResources().getColor(R.color.pastel_blue));
        gridLine05.setBackgroundColor(getResources().getColor(R.color.pastel_blue));
        gridLine03.setBackgroundColor(getResources().getColor(R.color.pastel_blue));
        gridLine70.setBackgroundColor(getResources().getColor(R.color.pastel_blue));
        gridLine68.setBackgroundColor(getResources().getColor(R.color.pastel_blue));
        gridLine01.setBackgroundColor(getResources().getColor(R.color.pastel_blue));
        gridLine76.setBackgroundColor(getResources().getColor(R.color.pastel_blue));
        gridLine66.setBackgroundColor(getResources().getColor(R.color.pastel_blue));
        gridLine72.setBackgroundColor(getResources().getColor(R.color.pastel_blue));
        gridLine69.setBackgroundColor(getResources().getColor(R.color.pastel_blue));
        gridLine39.setBackgroundColor(getResources().getColor(R.color.pastel_blue));
        gridLine43.setBackgroundColor(getResources().getColor(R.color.pastel_blue));
        gridLine42.setBackgroundColor(getResources().getColor(R.color.pastel_blue));
        gridLine37.setBackgroundColor(getResources().getColor(R.color.pastel_blue));
        gridLine36.setBackgroundColor(getResources().getColor(R.color.pastel_blue));
        gridLine41.setBackgroundColor(getResources().getColor(R.color.pastel_blue));
        gridLine40.setBackgroundColor(getResources().getColor(R.color.pastel_blue));
        gridLine35.setBackgroundColor(getResources().getColor(R.color.pastel_blue));
        gridLine38.setBackgroundColor(getResources().getColor(R.color.pastel_blue));
        gridLine63.setBackgroundColor(getResources().getColor(R.color.pastel_blue));
        gridLine49.setBackgroundColor(getResources().getColor(R.color.pastel_blue));
        gridLine57.setBackgroundColor(getResources().getColor(R.color.pastel_blue));
        gridLine55.setBackgroundColor(getResources().getColor(R.color.pastel_blue));
        gridLine46.setBackgroundColor(getResources().getColor(R.color.pastel_blue));
        gridLine45.setBackgroundColor(getResources().getColor(R.color.pastel_blue));
        gridLine53.setBackgroundColor(getResources().getColor(R.color.pastel_blue));
        gridLine51.setBackgroundColor(getResources().getColor(R.color.pastel_blue));
        gridLine44.setBackgroundColor(getResources().getColor(R.color.pastel_blue));
        gridLine47.setBackgroundColor(getResources().getColor(R.color.pastel_blue));
        gridLineE.setBackgroundColor(getResources().getColor(R.color.pastel_blue));

    }
    /**
     * Starts a new round. It stores the mode, clears gameLogic, and gives every cell a fresh
     * enabled state, its own click listener and a blank diamond background. Each listener carries
     * its own index, so a tap on cellImages[i] always reports i to onClick. gameLogic and every
     * cellImages slot must already be set, which is why onCreate calls this only after both are
     * ready.
     */
    public void resetBoard(boolean computerTurn) {
        this.computerTurn=computerTurn;
        // gameLogic is cleared before the computer's possible opening move below, so
        // getComputerMove works on an empty board.
        gameLogic.reset();
        // The loop runs to cellImages.length and dereferences each slot, so a null slot throws
        // here. onCreate fills indices 0 to 80.
        for (int i = 0; i < cellImages.length; i++) {
            cellImages[i].setEnabled(true);
            cellImages[i].setOnClickListener(new CellClickListener(i));
            cellImages[i].setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.diamond_white, getTheme()));
        }

        // In computer mode markNextIsX works as a flip-flop for who opens. Starting from its
        // initial true, the reset in onCreate turns it false and the player opens. The next reset
        // sees false, places '0' at getComputerMove on the empty board and sets it true. The one
        // after that turns it false again, so openings alternate: player, computer, player.
        if (computerTurn) {
            if ( markNextIsX) { markNextIsX = false; }
            else {
                placeMark('0', gameLogic.getComputerMove());
                markNextIsX = true;
            }
        } else {
            // In two-player mode the flag is inverted here on top of the flips each tap made. Its
            // initial true becomes false in onCreate, so the first tap of the first round places
            // '0'. A round that ends after five taps leaves it true, and this reset turns it
            // false, so the next round opens with '0' again; an even number of taps makes the next
            // round open with 'X'.
            markNextIsX = !markNextIsX;
        }
        // Clears the lock that the result branches set before their delayed result screens.
        // This comes last, after any opening move by the computer.
        inputLocked = false;
    }
    // Colors the seven cells of the winning line whose number MainApplication reports.
    public void highlightWinningLine() {
        // The number is read from MainApplication at the moment this runs, and onClick calls it
        // right after evaluateBoard reports a win for either side. There is no default branch, so
        // a value outside 1 to 72 matches no case and leaves every view as it was.
        int winningMoves = MainApplication.getTst();
        // Writes the number to standard output, which on Android ends up in the system log under
        // the System.out tag.
        System.out.println("---------->"+winningMoves);

        // All 72 cases follow one layout. Reading the views as nine rows of nine, each case lights
        // a run of seven in one straight line. Cases 1 to 27 give three runs per row, starting at
        // columns one, two and three. Cases 28 to 54 do the same for each column. Cases 55 to 63
        // run down-right and 64 to 72 run down-left, which are the only nine runs of seven in each
        // diagonal direction.
        switch (winningMoves) {
            // Case 1 is row one, columns one to seven, so it leaves 59 and C unlit. Case 2 drops
            // 34 and adds 59, and case 3 drops 31 and adds C.
            case 1:
                gridLine34.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine31.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine33.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine27.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine13.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine11.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine65.setBackgroundColor(getResources().getColor(R.color.neon_green));
                break;
            case 2:
                gridLine31.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine33.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine27.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine13.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine11.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine65.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine59.setBackgroundColor(getResources().getColor(R.color.neon_green));
                break;
            case 3:
                gridLine33.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine27.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine13.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine11.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine65.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine59.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLineC.setBackgroundColor(getResources().getColor(R.color.neon_green));
                break;
            // Cases 4 to 6 use row two: 28, 12, F, 30, 25, 15, 07, 67, 61.
            case 4:
                gridLine28.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine12.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLineF.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine30.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine25.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine15.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine07.setBackgroundColor(getResources().getColor(R.color.neon_green));
                break;
            case 5:
                gridLine12.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLineF.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine30.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine25.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine15.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine07.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine67.setBackgroundColor(getResources().getColor(R.color.neon_green));
                break;
            case 6:
                gridLineF.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine30.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine25.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine15.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine07.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine67.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine61.setBackgroundColor(getResources().getColor(R.color.neon_green));
                break;
            // Cases 7 to 9 use row three: D, 29, 32, 02, 10, 08, 75, 73, 06.
            case 7:
                gridLineD.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine29.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine32.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine02.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine10.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine08.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine75.setBackgroundColor(getResources().getColor(R.color.neon_green));
                break;
            case 8:
                gridLine29.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine32.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine02.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine10.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine08.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine75.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine73.setBackgroundColor(getResources().getColor(R.color.neon_green));
                break;
            case 9:
                gridLine32.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine02.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine10.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine08.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine75.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine73.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine06.setBackgroundColor(getResources().getColor(R.color.neon_green));
                break;
            // Cases 10 to 12 use row four: 04, 71, 77, 26, 20, 24, 23, 18, 16.
            case 10:
                gridLine04.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine71.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine77.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine26.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine20.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine24.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine23.setBackgroundColor(getResources().getColor(R.color.neon_green));
                break;
            case 11:
                gridLine71.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine77.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine26.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine20.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine24.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine23.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine18.setBackgroundColor(getResources().getColor(R.color.neon_green));
                break;
            case 12:
                gridLine77.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine26.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine20.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine24.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine23.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine18.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine16.setBackgroundColor(getResources().getColor(R.color.neon_green));
                break;
            // Cases 13 to 15 use row five: 22, 21, 14, 19, 17, 56, 64, 62, 52.
            case 13:
                gridLine22.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine21.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine14.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine19.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine17.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine56.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine64.setBackgroundColor(getResources().getColor(R.color.neon_green));
                break;
            case 14:
                gridLine21.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine14.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine19.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine17.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine56.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine64.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine62.setBackgroundColor(getResources().getColor(R.color.neon_green));
                break;
            case 15:
                gridLine14.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine19.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine17.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine56.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine64.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine62.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine52.setBackgroundColor(getResources().getColor(R.color.neon_green));
                break;
            // Cases 16 to 18 use row six: 50, 60, 58, 48, 54, 09, 74, 05, 03.
            case 16:
                gridLine50.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine60.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine58.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine48.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine54.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine09.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine74.setBackgroundColor(getResources().getColor(R.color.neon_green));
                break;
            case 17:
                gridLine60.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine58.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine48.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine54.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine09.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine74.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine05.setBackgroundColor(getResources().getColor(R.color.neon_green));
                break;
            case 18:
                gridLine58.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine48.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine54.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine09.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine74.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine05.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine03.setBackgroundColor(getResources().getColor(R.color.neon_green));
                break;
            // Cases 19 to 21 use row seven: 70, 68, 01, 76, 66, 72, 69, 39, 43.
            case 19:
                gridLine70.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine68.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine01.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine76.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine66.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine72.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine69.setBackgroundColor(getResources().getColor(R.color.neon_green));
                break;
            case 20:
                gridLine68.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine01.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine76.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine66.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine72.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine69.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine39.setBackgroundColor(getResources().getColor(R.color.neon_green));
                break;
            case 21:
                gridLine01.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine76.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine66.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine72.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine69.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine39.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine43.setBackgroundColor(getResources().getColor(R.color.neon_green));
                break;
            // Cases 22 to 24 use row eight: 42, 37, 36, 41, 40, 35, 38, 63, 49.
            case 22:
                gridLine42.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine37.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine36.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine41.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine40.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine35.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine38.setBackgroundColor(getResources().getColor(R.color.neon_green));
                break;
            case 23:
                gridLine37.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine36.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine41.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine40.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine35.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine38.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine63.setBackgroundColor(getResources().getColor(R.color.neon_green));
                break;
            case 24:
                gridLine36.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine41.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine40.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine35.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine38.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine63.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine49.setBackgroundColor(getResources().getColor(R.color.neon_green));
                break;
            // Cases 25 to 27 use row nine: 57, 55, 46, 45, 53, 51, 44, 47, E.
            case 25:
                gridLine57.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine55.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine46.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine45.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine53.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine51.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine44.setBackgroundColor(getResources().getColor(R.color.neon_green));
                break;
            case 26:
                gridLine55.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine46.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine45.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine53.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine51.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine44.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine47.setBackgroundColor(getResources().getColor(R.color.neon_green));
                break;
            case 27:
                gridLine46.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine45.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine53.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine51.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine44.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine47.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLineE.setBackgroundColor(getResources().getColor(R.color.neon_green));
                break;
            // Cases 28 to 30 take column one, the first view of each row: 34, 28, D, 04, 22, 50,
            // 70, 42, 57. Case 28 is rows one to seven, and each of the next two moves down one
            // row. Each later trio of cases moves one column to the right.
            case 28:
                gridLine34.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine28.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLineD.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine04.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine22.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine50.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine70.setBackgroundColor(getResources().getColor(R.color.neon_green));
                break;
            case 29:
                gridLine28.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLineD.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine04.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine22.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine50.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine70.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine42.setBackgroundColor(getResources().getColor(R.color.neon_green));
                break;
            case 30:
                gridLineD.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine04.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine22.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine50.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine70.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine42.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine57.setBackgroundColor(getResources().getColor(R.color.neon_green));
                break;
            // Cases 31 to 33 use column two: 31, 12, 29, 71, 21, 60, 68, 37, 55.
            case 31:
                gridLine31.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine12.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine29.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine71.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine21.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine60.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine68.setBackgroundColor(getResources().getColor(R.color.neon_green));
                break;
            case 32:
                gridLine12.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine29.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine71.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine21.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine60.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine68.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine37.setBackgroundColor(getResources().getColor(R.color.neon_green));
                break;
            case 33:
                gridLine29.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine71.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine21.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine60.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine68.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine37.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine55.setBackgroundColor(getResources().getColor(R.color.neon_green));
                break;
            // Cases 34 to 36 use column three: 33, F, 32, 77, 14, 58, 01, 36, 46.
            case 34:
                gridLine33.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLineF.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine32.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine77.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine14.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine58.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine01.setBackgroundColor(getResources().getColor(R.color.neon_green));
                break;
            case 35:
                gridLineF.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine32.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine77.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine14.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine58.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine01.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine36.setBackgroundColor(getResources().getColor(R.color.neon_green));
                break;
            case 36:
                gridLine32.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine77.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine14.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine58.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine01.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine36.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine46.setBackgroundColor(getResources().getColor(R.color.neon_green));
                break;
            // Cases 37 to 39 use column four: 27, 30, 02, 26, 19, 48, 76, 41, 45.
            case 37:
                gridLine27.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine30.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine02.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine26.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine19.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine48.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine76.setBackgroundColor(getResources().getColor(R.color.neon_green));
                break;
            case 38:
                gridLine30.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine02.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine26.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine19.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine48.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine76.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine41.setBackgroundColor(getResources().getColor(R.color.neon_green));
                break;
            case 39:
                gridLine02.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine26.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine19.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine48.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine76.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine41.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine45.setBackgroundColor(getResources().getColor(R.color.neon_green));
                break;
            // Cases 40 to 42 use column five: 13, 25, 10, 20, 17, 54, 66, 40, 53.
            case 40:
                gridLine13.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine25.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine10.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine20.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine17.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine54.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine66.setBackgroundColor(getResources().getColor(R.color.neon_green));
                break;
            case 41:
                gridLine25.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine10.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine20.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine17.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine54.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine66.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine40.setBackgroundColor(getResources().getColor(R.color.neon_green));
                break;
            case 42:
                gridLine10.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine20.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine17.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine54.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine66.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine40.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine53.setBackgroundColor(getResources().getColor(R.color.neon_green));
                break;
            // Cases 43 to 45 use column six: 11, 15, 08, 24, 56, 09, 72, 35, 51.
            case 43:
                gridLine11.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine15.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine08.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine24.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine56.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine09.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine72.setBackgroundColor(getResources().getColor(R.color.neon_green));
                break;
            case 44:
                gridLine15.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine08.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine24.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine56.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine09.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine72.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine35.setBackgroundColor(getResources().getColor(R.color.neon_green));
                break;
            case 45:
                gridLine08.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine24.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine56.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine09.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine72.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine35.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine51.setBackgroundColor(getResources().getColor(R.color.neon_green));
                break;
            // Cases 46 to 48 use column seven: 65, 07, 75, 23, 64, 74, 69, 38, 44.
            case 46:
                gridLine65.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine07.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine75.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine23.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine64.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine74.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine69.setBackgroundColor(getResources().getColor(R.color.neon_green));
                break;
            case 47:
                gridLine07.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine75.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine23.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine64.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine74.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine69.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine38.setBackgroundColor(getResources().getColor(R.color.neon_green));
                break;
            case 48:
                gridLine75.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine23.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine64.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine74.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine69.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine38.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine44.setBackgroundColor(getResources().getColor(R.color.neon_green));
                break;
            // Cases 49 to 51 use column eight: 59, 67, 73, 18, 62, 05, 39, 63, 47.
            case 49:
                gridLine59.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine67.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine73.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine18.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine62.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine05.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine39.setBackgroundColor(getResources().getColor(R.color.neon_green));
                break;
            case 50:
                gridLine67.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine73.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine18.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine62.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine05.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine39.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine63.setBackgroundColor(getResources().getColor(R.color.neon_green));
                break;
            case 51:
                gridLine73.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine18.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine62.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine05.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine39.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine63.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine47.setBackgroundColor(getResources().getColor(R.color.neon_green));
                break;
            // Cases 52 to 54 use column nine: C, 61, 06, 16, 52, 03, 43, 49, E.
            case 52:
                gridLineC.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine61.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine06.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine16.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine52.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine03.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine43.setBackgroundColor(getResources().getColor(R.color.neon_green));
                break;
            case 53:
                gridLine61.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine06.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine16.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine52.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine03.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine43.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine49.setBackgroundColor(getResources().getColor(R.color.neon_green));
                break;
            case 54:
                gridLine06.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine16.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine52.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine03.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine43.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine49.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLineE.setBackgroundColor(getResources().getColor(R.color.neon_green));
                break;
            // Cases 55 to 63 run down-right. Case 55 goes from D at row three column one to 44 at
            // row nine column seven. Cases 56 and 57 share the diagonal that starts at 28 at row
            // two column one. Cases 58 to 60 lie on the main diagonal from 34 to E. Cases 61 and
            // 62 start at 31 and F on the diagonal from row one column two. Case 63 starts at 33
            // at row one column three.
            case 55:
                gridLineD.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine71.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine14.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine48.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine66.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine35.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine44.setBackgroundColor(getResources().getColor(R.color.neon_green));
                break;
            case 56:
                gridLine28.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine29.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine77.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine19.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine54.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine72.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine38.setBackgroundColor(getResources().getColor(R.color.neon_green));
                break;
            case 57:
                gridLine29.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine77.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine19.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine54.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine72.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine38.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine47.setBackgroundColor(getResources().getColor(R.color.neon_green));
                break;
            // Case 58 is the main diagonal from 34 at row one column one to 69 at row seven column
            // seven; cases 59 and 60 each move one step further down it, ending at 63 and then E.
            case 58:
                gridLine34.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine12.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine32.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine26.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine17.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine09.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine69.setBackgroundColor(getResources().getColor(R.color.neon_green));
                break;
            case 59:
                gridLine12.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine32.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine26.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine17.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine09.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine69.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine63.setBackgroundColor(getResources().getColor(R.color.neon_green));
                break;
            case 60:
                gridLine32.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine26.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine17.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine09.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine69.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine63.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLineE.setBackgroundColor(getResources().getColor(R.color.neon_green));
                break;
            case 61:
                gridLine31.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLineF.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine02.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine20.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine56.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine74.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine39.setBackgroundColor(getResources().getColor(R.color.neon_green));
                break;
            case 62:
                gridLineF.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine02.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine20.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine56.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine74.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine39.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine49.setBackgroundColor(getResources().getColor(R.color.neon_green));
                break;
            case 63:
                gridLine33.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine30.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine10.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine24.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine64.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine05.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine43.setBackgroundColor(getResources().getColor(R.color.neon_green));
                break;
            // Cases 64 to 72 run down-left. Case 64 goes from 65 at row one column seven to 70 at
            // row seven column one. Cases 65 and 66 share the diagonal from 59 at row one column
            // eight. Cases 67 to 69 share the long diagonal from C to 57. Cases 70 and 71 start at
            // 61 at row two column nine. Case 72 starts at 06 at row three column nine.
            case 64:
                gridLine65.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine15.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine10.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine26.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine14.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine60.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine70.setBackgroundColor(getResources().getColor(R.color.neon_green));
                break;
            case 65:
                gridLine59.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine07.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine08.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine20.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine19.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine58.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine68.setBackgroundColor(getResources().getColor(R.color.neon_green));
                break;
            case 66:
                gridLine07.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine08.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine20.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine19.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine58.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine68.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine42.setBackgroundColor(getResources().getColor(R.color.neon_green));
                break;
            case 67:
                // Case 67 covers the top seven views of the diagonal from C at row one column
                // nine, ending at 01 at row seven column three; cases 68 and 69 each move one step
                // down it.
                gridLineC.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine67.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine75.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine24.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine17.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine48.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine01.setBackgroundColor(getResources().getColor(R.color.neon_green));
                break;
            case 68:
                gridLine67.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine75.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine24.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine17.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine48.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine01.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine37.setBackgroundColor(getResources().getColor(R.color.neon_green));
                break;
            case 69:
                gridLine75.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine24.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine17.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine48.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine01.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine37.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine57.setBackgroundColor(getResources().getColor(R.color.neon_green));
                break;
            case 70:
                gridLine61.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine73.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine23.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine56.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine54.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine76.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine36.setBackgroundColor(getResources().getColor(R.color.neon_green));
                break;
            case 71:
                gridLine73.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine23.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine56.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine54.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine76.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine36.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine55.setBackgroundColor(getResources().getColor(R.color.neon_green));
                break;
            case 72:
                gridLine06.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine18.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine64.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine09.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine66.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine41.setBackgroundColor(getResources().getColor(R.color.neon_green));
                gridLine46.setBackgroundColor(getResources().getColor(R.color.neon_green));
                break;
        }
    }

    /**
     * Plays the button sound before leaving, because the interstitial or level select follows at
     * once. The Next button does not change the board or the counters.
     */
    private void onNextClicked(View view) {
        SoundPlayer.playButtonSound();
        showInterstitialThenLevel();
    }

    /**
     * Opens Activity_second with FLAG_ACTIVITY_CLEAR_TOP, which clears the activities above an
     * existing instance in the task, this one included. Unlike Next and Back, this path shows no
     * interstitial.
     */
    private void onMenuClicked(View view) {
        SoundPlayer.playButtonSound();
        Intent intent1 = new Intent(getApplicationContext(), Activity_second.class);
        intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent1);
    }
    /**
     * Asks the shared adsHelper for a fresh interstitial. onCreate calls it so that an ad can load
     * during play, and each shown or failed ad calls it again because an interstitial cannot be
     * reused.
     */
    private void reloadInterstitial() {
        MainApplication.adsHelper.requestAd();
    }

    /**
     * super runs first, and Activity's default back handling finishes this activity. The
     * interstitial and level select are then started from the finishing activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        showInterstitialThenLevel();
    }

    /**
     * The order of setup matters. The layout has to be set before any findViewById. cellImages and
     * gameLogic have to be ready before resetBoard, which dereferences every cell and calls
     * reset() on gameLogic. The click listeners for Next and Menu are set afterwards.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_winseven);

        // The interstitial is requested on entry, so it has the whole game to load before Next or
        // Back asks for it.
        reloadInterstitial();
        loadBannerAd();

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // Launching this activity without extras throws NullPointerException here. A bundle
        // without the gameType key reads as false, which starts two-player mode.
        Objects.requireNonNull(extras);
        boolean gameType = extras.getBoolean("gameType");

        boldTypeface = Typeface.createFromAsset(getAssets(), "ProximaNovaSoft-Bold.otf");
        soundPlayer = new SoundPlayer(getApplicationContext());

        bindViews();
        playerOneScoreText = findViewById(R.id.playerOneScore);
        playerTwoScoreText = findViewById(R.id.playerTwoScore);
        playerXImage = findViewById(R.id.playerXImage);
        playerOImage = findViewById(R.id.playerOImage);
        // nextButton is a RelativeLayout; any view accepts the click listener that is set on it
        // further down.
        nextButton = findViewById(R.id.btnNext);
        menuButton = findViewById(R.id.btnReset);
        // The btnReset view is given the home image here, and its listener below opens
        // Activity_second, so the id and the behavior differ.
        menuButton.setImageResource(R.drawable.menu_home);

        bonusLayoutOne = findViewById(R.id.box_one);
        bonusLayoutThree = findViewById(R.id.box_three);
        bonusLayoutTwo= findViewById(R.id.box_two);
        coinsText=findViewById(R.id.scoretv);
        // Shows the stored score as it is when the screen opens. After that only a player-one win
        // rewrites this text.
        coinsText.setText(Integer.toString(MainApplication.getScore()));


        // Every slot must be filled because resetBoard dereferences each one, so getBOARD_SIZE()
        // has to return exactly 81. A smaller size throws ArrayIndexOutOfBoundsException in the
        // assignments below. A larger size leaves null slots that resetBoard's loop then throws
        // on. cell_0 to cell_80 are the indices shared with gameLogic.
        cellImages = new ImageView[BoardView2.getBOARD_SIZE()];
        cellImages[0] = findViewById(R.id.cell_0);
        cellImages[1] = findViewById(R.id.cell_1);
        cellImages[2] = findViewById(R.id.cell_2);
        cellImages[3] = findViewById(R.id.cell_3);
        cellImages[4] = findViewById(R.id.cell_4);
        cellImages[5] = findViewById(R.id.cell_5);
        cellImages[6] = findViewById(R.id.cell_6);
        cellImages[7] = findViewById(R.id.cell_7);
        cellImages[8] = findViewById(R.id.cell_8);
        cellImages[9] = findViewById(R.id.cell_9);
        cellImages[10] = findViewById(R.id.cell_10);
        cellImages[11] = findViewById(R.id.cell_11);
        cellImages[12] = findViewById(R.id.cell_12);
        cellImages[13] = findViewById(R.id.cell_13);
        cellImages[14] = findViewById(R.id.cell_14);
        cellImages[15] = findViewById(R.id.cell_15);
        cellImages[16] = findViewById(R.id.cell_16);
        cellImages[17] = findViewById(R.id.cell_17);
        cellImages[18] = findViewById(R.id.cell_18);
        cellImages[19] = findViewById(R.id.cell_19);
        cellImages[20] = findViewById(R.id.cell_20);
        cellImages[21] = findViewById(R.id.cell_21);
        cellImages[22] = findViewById(R.id.cell_22);
        cellImages[23] = findViewById(R.id.cell_23);
        cellImages[24] = findViewById(R.id.cell_24);
        cellImages[25] = findViewById(R.id.cell_25);
        cellImages[26] = findViewById(R.id.cell_26);
        cellImages[27] = findViewById(R.id.cell_27);
        cellImages[28] = findViewById(R.id.cell_28);
        cellImages[29] = findViewById(R.id.cell_29);
        cellImages[30] = findViewById(R.id.cell_30);
        cellImages[31] = findViewById(R.id.cell_31);
        cellImages[32] = findViewById(R.id.cell_32);
        cellImages[33] = findViewById(R.id.cell_33);
        cellImages[34] = findViewById(R.id.cell_34);
        cellImages[35] = findViewById(R.id.cell_35);
        cellImages[36] = findViewById(R.id.cell_36);
        cellImages[37] = findViewById(R.id.cell_37);
        cellImages[38] = findViewById(R.id.cell_38);
        cellImages[39] = findViewById(R.id.cell_39);
        cellImages[40] = findViewById(R.id.cell_40);
        cellImages[41] = findViewById(R.id.cell_41);
        cellImages[42] = findViewById(R.id.cell_42);
        cellImages[43] = findViewById(R.id.cell_43);
        cellImages[44] = findViewById(R.id.cell_44);
        cellImages[45] = findViewById(R.id.cell_45);
        cellImages[46] = findViewById(R.id.cell_46);
        cellImages[47] = findViewById(R.id.cell_47);
        cellImages[48] = findViewById(R.id.cell_48);
        cellImages[49] = findViewById(R.id.cell_49);
        cellImages[50] = findViewById(R.id.cell_50);
        cellImages[51] = findViewById(R.id.cell_51);
        cellImages[52] = findViewById(R.id.cell_52);
        cellImages[53] = findViewById(R.id.cell_53);
        cellImages[54] = findViewById(R.id.cell_54);
        cellImages[55] = findViewById(R.id.cell_55);
        cellImages[56] = findViewById(R.id.cell_56);
        cellImages[57] = findViewById(R.id.cell_57);
        cellImages[58] = findViewById(R.id.cell_58);
        cellImages[59] = findViewById(R.id.cell_59);
        cellImages[60] = findViewById(R.id.cell_60);
        cellImages[61] = findViewById(R.id.cell_61);
        cellImages[62] = findViewById(R.id.cell_62);
        cellImages[63] = findViewById(R.id.cell_63);
        cellImages[64] = findViewById(R.id.cell_64);
        cellImages[65] = findViewById(R.id.cell_65);
        cellImages[66] = findViewById(R.id.cell_66);
        cellImages[67] = findViewById(R.id.cell_67);
        cellImages[68] = findViewById(R.id.cell_68);
        cellImages[69] = findViewById(R.id.cell_69);
        cellImages[70] = findViewById(R.id.cell_70);
        cellImages[71] = findViewById(R.id.cell_71);
        cellImages[72] = findViewById(R.id.cell_72);
        cellImages[73] = findViewById(R.id.cell_73);
        cellImages[74] = findViewById(R.id.cell_74);
        cellImages[75] = findViewById(R.id.cell_75);
        cellImages[76] = findViewById(R.id.cell_76);
        cellImages[77] = findViewById(R.id.cell_77);
        cellImages[78] = findViewById(R.id.cell_78);
        cellImages[79] = findViewById(R.id.cell_79);
        cellImages[80] = findViewById(R.id.cell_80);


        // Created after the cell array and before resetBoard, which calls reset() on it. The
        // application context is passed, not the activity.
        gameLogic = new BoardView2(getApplicationContext());
        // Passes in the launch mode. Every later resetBoard call reuses the stored flag, so the
        // mode stays fixed for this screen and the first round starts as traced in resetBoard.
        resetBoard(gameType);


        // These method references are bound once for the life of the activity. Unlike the cell
        // listeners, resetBoard never replaces them.
        nextButton.setOnClickListener(this::onNextClicked);
        menuButton.setOnClickListener(this::onMenuClicked);

        // Applies only when MainApplication.getGame() returns 92: box_two is shown, the other two
        // boxes are hidden, and the player images are set to the same emoji drawables that
        // placeMark draws. For any other value the layout's own images and box visibility stay as
        // they are.
        if(MainApplication.getGame() == 92){
            bonusLayoutTwo.setVisibility(View.VISIBLE);
            bonusLayoutOne.setVisibility(View.GONE);
            bonusLayoutThree.setVisibility(View.GONE);
            playerXImage.setImageResource(R.drawable.drawable_blue_emoji);
            playerOImage.setImageResource(R.drawable.drawable_oemoji);

        }
    }
    /**
     * Pauses the app-open ad manager when this screen leaves the foreground, unless adShowing is
     * set. onResume resumes the manager only when MainApplication.isBgSound() is true.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if(!adShowing) {
            AppOpenAdManager.pause();
        }
    }
    /**
     * Clears adShowing and resumes the ad manager with this activity and 0, but only when
     * background sound is enabled. With background sound off, neither the field nor the manager is
     * touched here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(MainApplication.isBgSound()) {
            adShowing = false;
            AppOpenAdManager.resume(this, 0);
        }
    }
    /**
     * As an inner class it reads and writes the activity's fields directly: inputLocked,
     * computerTurn, markNextIsX and the win counters. resetBoard creates one instance per cell
     * each round, and cellIndex ties it to cellImages[cellIndex] and to the same index in
     * gameLogic.
     */
    private class CellClickListener implements View.OnClickListener {
        final int cellIndex;

        public CellClickListener(int cellIndex) {
            this.cellIndex = cellIndex;
        }

        /**
         * Runs 500 ms after a tie. The colors and the board are reset before
         * Activity_Level_Complete starts, so returning here finds a fresh round, and resetBoard
         * also clears inputLocked. The extras carry tie=1 and both counters, which a tie leaves
         * unchanged.
         */
        private void showTieResult() {
            resetBoardColors();
            resetBoard(computerTurn);
            Intent i_win = new Intent(Activity_Game_Winseven.this, Activity_Level_Complete.class);
            i_win.putExtra("tie", 1);
            i_win.putExtra("playertwo", playerTwoWins);
            i_win.putExtra("playerone", playerOneWins);
            startActivity(i_win);
        }

        /**
         * Runs the same sequence for result 2 and marks it with won=2. By now playerOneWins
         * already includes this round, so the extra carries the updated count. Resetting the
         * colors here ends the 500 ms during which the lit line stayed visible.
         */
        private void showWinResult() {
            resetBoardColors();
            resetBoard(computerTurn);
            Intent i_win = new Intent(Activity_Game_Winseven.this, Activity_Level_Complete.class);
            i_win.putExtra("won", 2);
            i_win.putExtra("playertwo", playerTwoWins);
            i_win.putExtra("playerone", playerOneWins);
            startActivity(i_win);
        }

        /**
         * Runs the same sequence for any other nonzero result and marks it with winx=3.
         * playerTwoWins has already been incremented when this is built.
         */
        private void showLossResult() {
            resetBoardColors();
            resetBoard(computerTurn);
            Intent i_win = new Intent(Activity_Game_Winseven.this, Activity_Level_Complete.class);
            i_win.putExtra("winx", 3);
            i_win.putExtra("playerone", playerOneWins);
            i_win.putExtra("playertwo", playerTwoWins);
            startActivity(i_win);
        }

        /**
         * Handles a whole move cycle in one call on the main thread. In computer mode, a tap on
         * cell 12 places 'X' there; if evaluateBoard returns 0, getComputerMove picks a cell, '0'
         * goes there and the board is scored again, and a nonzero result then goes through the
         * branches below. In two-player mode the mark follows markNextIsX, which flips after the
         * tap, and no second move is made.
         */
        @SuppressLint("SetTextI18n")
        @Override
        public void onClick(View v) {
            // The lock covers the 500 ms before a result screen, while the finished board is still
            // on screen. The enabled check rejects taps on cells that already hold a mark from
            // either side.
            if (inputLocked || !cellImages[cellIndex].isEnabled()) return;

            // In computer mode, within this one call the player's 'X' is placed and the computer
            // answers with '0', so there is no separate waiting turn. Two players take turns.
            placeMark(computerTurn || markNextIsX ? 'X' : '0', cellIndex);
            // Only two-player mode flips the flag on each tap. In computer mode only resetBoard
            // changes markNextIsX.
            if (!computerTurn) {
                markNextIsX = !markNextIsX;
            }
            // The result codes are read the way this method uses them: 0 keeps the round going, 1
            // is a tie, 2 credits player one, and any other value credits player two.
            int result = gameLogic.evaluateBoard();

            // The computer answers only while the round is still open, so if the player's own move
            // ended it, no '0' is placed. The board is scored again because the computer's move
            // can also end the round, and the branches below then see that new result.
            if (result == 0 && computerTurn) {
                int computerMove = gameLogic.getComputerMove();
                placeMark('0', computerMove);
                result = gameLogic.evaluateBoard();
            }
            // If both moves leave the result at 0, nothing is locked and the next tap continues
            // the round.
            if (result != 0) {
                // A tie lights no line and changes no counter. Only the lock and the delayed
                // result screen are set.
                if (result == 1) {
                    inputLocked = true;
                    resultHandler.postDelayed(this::showTieResult, 500);
                }
                else if (result == 2) {
                    // A player-one win updates four things before the delay: the lit line,
                    // MainApplication's nine2 count, playerOneWins and the stored score. For
                    // example, a stored score of 140 becomes 160, and coinsText shows 160 while
                    // the line is lit.
                    inputLocked = true;
                    highlightWinningLine();
                    MainApplication.setNine2(MainApplication.getNine2()+1);
                    playerOneWins += 1;
                    playerOneScoreText.setText(Integer.toString(playerOneWins));
                    MainApplication.setScore(MainApplication.getScore()+20);
                    coinsText.setText(Integer.toString(MainApplication.getScore()));
                    // The 500 ms delay keeps the lit line on screen before showWinResult clears it
                    // and opens the result screen.
                    resultHandler.postDelayed(this::showWinResult, 500);

                }
                else {
                    // Any other nonzero result counts for player two, with no change to the score
                    // or coins. The lock is set after the counter update here, but everything runs
                    // inside one click handler on the main thread, so no tap can arrive in
                    // between.
                    highlightWinningLine();
                    playerTwoWins += 1;
                    playerTwoScoreText.setText(Integer.toString(playerTwoWins));
                    inputLocked = true;
                    resultHandler.postDelayed(this::showLossResult, 500);
                }

            }
        }
    }

    /**
     * Every pending callback and message is removed before super. A result screen queued in the
     * last 500 ms therefore never starts once the activity is destroyed, and the board reset it
     * would have done goes with the activity.
     */
    @Override
    protected void onDestroy() {
        resultHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
