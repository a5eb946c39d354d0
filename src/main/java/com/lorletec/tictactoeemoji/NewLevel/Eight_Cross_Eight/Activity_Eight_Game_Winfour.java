/*
 * Runs one 8-by-8 four-in-a-row game screen, played either by a human against the computer or by
 * two players sharing the device, and sends the player back to the level list through an optional
 * interstitial ad. onCreate binds 64 cell images and 64 background tiles, builds the board model
 * and calls startRound. After that, each tap goes through CellClickListener.onClick, which places
 * marks with placeMark, asks the model for a status and, once a game ends, highlights the line,
 * updates scores and opens the result screen after a delay. The fields humanFirst, computerNext
 * and inputLocked are shared by startRound and onClick. Together they decide which mark goes next
 * and whether taps count.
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

import app.tictactoe.board.TicTacToeView;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public class Activity_Eight_Game_Winfour extends Activity{
    /**
     * The two legend icons are set to the x and o drawables in onCreate. The menu button opens the
     * menu screen directly, with no ad.
     */
    ImageView iconX,iconO,menuButton;
    /**
     * On-screen win counters. onClick rewrites them from playerOneWins and playerTwoWins after
     * each decided game, and a tie changes neither.
     */
    TextView  scoreOne,scoreTwo;
    /**
     * Game model shared by every round: placeMark stores marks in it by cell index,
     * getComputerMove picks the computer's cell, checkWinner reports the status after each mark,
     * and startRound clears it with reset.
     */
    public TicTacToeView board;
    /**
     * Shows the stored coin score from MainApplication. It is set once in onCreate and refreshed
     * after each player-one win, when 20 coins are added.
     */
    TextView coinCount;
    /**
     * Tapping this area runs onBackClick, which plays a sound and then leaves through
     * showAdThenLevel.
     */
    RelativeLayout backContainer;

    /* views */
    AdView adView;

    /**
     * Tap targets in row-major order, with index = row * 8 + column, so cells[27] is cell33. The
     * same index is passed to board.setCell and is returned by board.getComputerMove. A cell is
     * disabled as soon as it is marked, and only startRound enables it again.
     */
    public ImageView[] cells;

    // Tiles behind the cells, named by row and column; painted to mark the winning line
    View tile00, tile01, tile02, tile03, tile04, tile05, tile06, tile07,
            tile10, tile11, tile12, tile13, tile14, tile15, tile16, tile17,
            tile20, tile21, tile22, tile23, tile24, tile25, tile26, tile27,
            tile30, tile31, tile32, tile33, tile34, tile35, tile36, tile37,
            tile40, tile41, tile42, tile43, tile44, tile45, tile46, tile47,
            tile50, tile51, tile52, tile53, tile54, tile55, tile56, tile57,
            tile60, tile61, tile62, tile63, tile64, tile65, tile66, tile67,
            tile70, tile71, tile72, tile73, tile74, tile75, tile76, tile77;


    /* fields */
    public boolean inputLocked = false;
    /**
     * True when the gameType extra asks for play against the computer: each tap then places 'X'
     * and the computer answers with '0' in the same call. False means two players share the device
     * and the mark alternates through computerNext. Every startRound call overwrites it with its
     * argument. The inputLocked flag just above is set when a game ends and cleared by startRound,
     * so taps during the result delay are ignored.
     */
    public boolean humanFirst = false;
    /**
     * Counts the games this activity handled as status 2. It starts at 0 each time the activity is
     * created and is passed to the result screen under "playerone".
     */
    public int playerOneWins = 0;
    /**
     * Starts false, and onResume sets it false again when background sound is on. While it is
     * false, onPause pauses AppOpenAdManager.
     */
    private boolean skipAppOpen;

    /**
     * Holds the interstitial taken from the shared helper for the current exit. When the helper
     * has none, showAdThenLevel opens the level screen at once.
     */
    InterstitialAd interstitial;
    /**
     * Decides who opens the next round while humanFirst is true; startRound reads and flips it.
     * While humanFirst is false each tap flips it too, and true means '0' is placed next.
     */
    private boolean computerNext  =true;
    /**
     * Counts decided games whose status is neither 0, 1 nor 2. It is passed to the result screen
     * under "playertwo".
     */
    public int playerTwoWins = 0;
    /**
     * Loaded from the app's assets in onCreate.
     */
    Typeface  proximaFont;
    /**
     * Created in onCreate with the application context. The sound calls in this class go through
     * static SoundPlayer methods.
     */
    SoundPlayer soundPlayer;
    /**
     * Delays each result screen by 500 ms so the last mark and the white line stay visible for a
     * moment. It is built with the no-argument constructor, so it posts to the looper of the
     * thread that constructs the activity. onDestroy drops its pending callbacks.
     */
    private final Handler resultHandler = new Handler();


    /**
     * FLAG_ACTIVITY_CLEAR_TOP means that if the level screen is already in the task, every
     * activity above it, this one included, is finished and the existing level screen comes
     * forward instead of a second copy being stacked. This is the last step of every route through
     * showAdThenLevel.
     */
    private void startLevelActivity() {
        Intent intent = new Intent(this, Activity_Level.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Click handler for the on-screen back area. Unlike the system back key, it plays the button
     * sound before taking the same ad-then-level route.
     */
    private void onBackClick(View v) {
        SoundPlayer.playButtonSound();
        showAdThenLevel();
    }

    /**
     * Opens the menu screen directly, with no ad and no sound. With CLEAR_TOP, if the menu screen
     * is already lower in the task, the activities above it, including this one, are finished.
     */
    private void openMenu(View v) {
        Intent intent = new Intent(getApplicationContext(), Activity_second.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Asks the shared ads helper to fetch an interstitial so one may be ready when the player
     * leaves. It is called once in onCreate and again after each shown ad has been used up.
     */
    private void preloadInterstitial() {
        MainApplication.adsHelper.requestAd();
    }

    /**
     * With ads removed, or no ad loaded, this goes straight to the level screen. With an ad shown,
     * navigation is left to the ad callbacks, so the level screen opens only after the ad's callback runs.
     */
    private void showAdThenLevel() {
        // With ads removed the helper is not even asked for an interstitial, and control falls
        // through to the direct navigation at the end.
        if (!MainApplication.isAdRemoved()) {
            // A null result here skips the ad and falls through to the direct navigation below.
            interstitial = MainApplication.adsHelper.getInterstitialAd();
            if (interstitial != null) {
                // The callback is installed before show so that both possible endings are
                // observed. Each ending frees the used ad, starts loading the next one and then
                // opens the level screen, so the player reaches the level list whether the ad
                // closes normally or fails to appear.
                interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        // An interstitial object can be shown only once, so the helper's reference
                        // is cleared before a fresh ad is requested.
                        MainApplication.adsHelper.clearAd();
                        preloadInterstitial();
                        startLevelActivity();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        // Same three steps as a dismissal: an ad that failed to show is still
                        // discarded, and leaving the game does not depend on the ad appearing.
                        MainApplication.adsHelper.clearAd();
                        preloadInterstitial();
                        startLevelActivity();
                    }
                });
                // The ad is shown over this activity, and the call returns before the ad is
                // closed.
                interstitial.show(this);
                // Returning here leaves navigation to the callback. Falling through would open the
                // level screen beneath the ad while it is still showing.
                return;
            }
        }
        // Reached when ads are removed or no interstitial was loaded.
        startLevelActivity();
    }


    /**
     * Runs only when ads are not removed. It looks up the banner view, makes it visible and starts
     * loading a default request. Otherwise the banner keeps whatever visibility the layout gives
     * it. The ads library loads asynchronously, so this method returns before any banner is shown.
     */
    public void loadBanner() {
        /** Get reference to the AdView and load the ad in
         * an asynchronous fashion. */

        if (!MainApplication.isAdRemoved()) {

            try {
                // --- Banner Ad ---
                adView = findViewById(R.id.adView);

                adView.setVisibility(View.VISIBLE);
                // A plain request with no extra targeting or keywords.
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
            } catch (Exception e) {
                // Any exception in this block, such as one thrown because the banner view is
                // absent from the layout, is rethrown unchecked, so it surfaces from onCreate
                // instead of being ignored.
                throw new RuntimeException(e);
            }
        }

    }


    /**
     * The framework's onPause runs first. After it, the app-open ad manager is paused unless
     * skipAppOpen is true.
     */
    @Override
    protected void onPause() {

        super.onPause();

        if (!skipAppOpen) {
            AppOpenAdManager.pause();
        }
    }

    @Override
    protected void onResume() {

        super.onResume();

        // The app-open manager resumes only when MainApplication reports background sound on.
        // Otherwise it stays as the last onPause left it. skipAppOpen is cleared under the same
        // condition.
        if (MainApplication.isBgSound()) {
            skipAppOpen = false;
            AppOpenAdManager.resume(this, 0);
        }
    }


    /* ─────────────── Views binding ─────────────── */
    public void bindViews() {

        // Tile ids follow the same row-and-column names as the cells, from tile00 at top left to
        // tile77 at bottom right. All 64 must be bound before a game can end, because
        // clearHighlight and highlightWinLine call methods on every tile they touch. onCreate
        // calls this before startRound.
        tile00 = findViewById(R.id.tile00);
        tile01 = findViewById(R.id.tile01);
        tile02 = findViewById(R.id.tile02);
        tile03 = findViewById(R.id.tile03);
        tile04 = findViewById(R.id.tile04);
        tile05 = findViewById(R.id.tile05);
        tile06 = findViewById(R.id.tile06);
        tile07 = findViewById(R.id.tile07);
        tile10 = findViewById(R.id.tile10);
        tile11 = findViewById(R.id.tile11);
        tile12 = findViewById(R.id.tile12);
        tile13 = findViewById(R.id.tile13);
        tile14 = findViewById(R.id.tile14);
        tile15 = findViewById(R.id.tile15);
        tile16 = findViewById(R.id.tile16);
        tile17 = findViewById(R.id.tile17);
        tile20 = findViewById(R.id.tile20);
        tile21 = findViewById(R.id.tile21);
        tile22 = findViewById(R.id.tile22);
        tile23 = findViewById(R.id.tile23);
        tile24 = findViewById(R.id.tile24);
        tile25 = findViewById(R.id.tile25);
        tile26 = findViewById(R.id.tile26);
        tile27 = findViewById(R.id.tile27);
        tile30 = findViewById(R.id.tile30);
        tile31 = findViewById(R.id.tile31);
        tile32 = findViewById(R.id.tile32);
        tile33 = findViewById(R.id.tile33);
        tile34 = findViewById(R.id.tile34);
        tile35 = findViewById(R.id.tile35);
        tile36 = findViewById(R.id.tile36);
        tile37 = findViewById(R.id.tile37);
        tile40 = findViewById(R.id.tile40);
        tile41 = findViewById(R.id.tile41);
        tile42 = findViewById(R.id.tile42);
        tile43 = findViewById(R.id.tile43);
        tile44 = findViewById(R.id.tile44);
        tile45 = findViewById(R.id.tile45);
        tile46 = findViewById(R.id.tile46);
        tile47 = findViewById(R.id.tile47);
        tile50 = findViewById(R.id.tile50);
        tile51 = findViewById(R.id.tile51);
        tile52 = findViewById(R.id.tile52);
        tile53 = findViewById(R.id.tile53);
        tile54 = findViewById(R.id.tile54);
        tile55 = findViewById(R.id.tile55);
        tile56 = findViewById(R.id.tile56);
        tile57 = findViewById(R.id.tile57);
        tile60 = findViewById(R.id.tile60);
        tile61 = findViewById(R.id.tile61);
        tile62 = findViewById(R.id.tile62);
        tile63 = findViewById(R.id.tile63);
        tile64 = findViewById(R.id.tile64);
        tile65 = findViewById(R.id.tile65);
        tile66 = findViewById(R.id.tile66);
        tile67 = findViewById(R.id.tile67);
        tile70 = findViewById(R.id.tile70);
        tile71 = findViewById(R.id.tile71);
        tile72 = findViewById(R.id.tile72);
        tile73 = findViewById(R.id.tile73);
        tile74 = findViewById(R.id.tile74);
        tile75 = findViewById(R.id.tile75);
        tile76 = findViewById(R.id.tile76);
        tile77 = findViewById(R.id.tile77);

    }

    /* ------------ helpers ------------ */
    public void placeMark(char mark, int index) {
        // The model is updated before the view. Disabling the cell makes later taps on it stop at
        // the isEnabled guard in onClick until startRound enables it again.
        board.setCell(mark,index);
        cells[index].setEnabled(false);
        /* colour */
        if (mark=='X') {
            // 'X' gets the x image and the move sound. Any other mark falls to the else branch
            // with the o image and a tap with vibration, and in this class that other mark is
            // always the digit '0'.
            SoundPlayer.playMoveSound();
            cells[index].setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.x,getTheme()));
        } else {
            SoundPlayer.playTapAndVibrate();
            cells[index].setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.o,getTheme()));
        }
    }
    /**
     * Paints all 64 tiles back to wine, which erases the four white tiles left by
     * highlightWinLine. Each result path calls this just before startRound, because startRound
     * never touches the tiles.
     */
    public void clearHighlight(){
        tile00.setBackgroundColor(this.getResources().getColor(R.color.wine));
        tile01.setBackgroundColor(this.getResources().getColor(R.color.wine));
        tile02.setBackgroundColor(this.getResources().getColor(R.color.wine));
        tile03.setBackgroundColor(this.getResources().getColor(R.color.wine));
        tile04.setBackgroundColor(this.getResources().getColor(R.color.wine));
        tile05.setBackgroundColor(this.getResources().getColor(R.color.wine));
        tile06.setBackgroundColor(this.getResources().getColor(R.color.wine));
        tile07.setBackgroundColor(this.getResources().getColor(R.color.wine));
        tile10.setBackgroundColor(this.getResources().getColor(R.color.wine));
        tile11.setBackgroundColor(this.getResources().getColor(R.color.wine));
        tile12.setBackgroundColor(this.getResources().getColor(R.color.wine));
        tile13.setBackgroundColor(this.getResources().getColor(R.color.wine));
        tile14.setBackgroundColor(this.getResources().getColor(R.color.wine));
        tile15.setBackgroundColor(this.getResources().getColor(R.color.wine));
        tile16.setBackgroundColor(this.getResources().getColor(R.color.wine));
        tile17.setBackgroundColor(this.getResources().getColor(R.color.wine));

        tile20.setBackgroundColor(this.getResources().getColor(R.color.wine));
        tile21.setBackgroundColor(this.getResources().getColor(R.color.wine));
        tile22.setBackgroundColor(this.getResources().getColor(R.color.wine));
        tile23.setBackgroundColor(this.getResources().getColor(R.color.wine));
        tile24.setBackgroundColor(this.getResources().getColor(R.color.wine));
        tile25.setBackgroundColor(this.getResources().getColor(R.color.wine));
        tile26.setBackgroundColor(this.getResources().getColor(R.color.wine));
        tile27.setBackgroundColor(this.getResources().getColor(R.color.wine));


        tile30.setBackgroundColor(this.getResources().getColor(R.color.wine));
        tile31.setBackgroundColor(this.getResources().getColor(R.color.wine));
        tile32.setBackgroundColor(this.getResources().getColor(R.color.wine));
        tile33.setBackgroundColor(this.getResources().getColor(R.color.wine));
        tile34.setBackgroundColor(this.getResources().getColor(R.color.wine));
        tile35.setBackgroundColor(this.getResources().getColor(R.color.wine));
        tile36.setBackgroundColor(this.getResources().getColor(R.color.wine));
        tile37.setBackgroundColor(this.getResources().getColor(R.color.wine));

        tile40.setBackgroundColor(this.getResources().getColor(R.color.wine));
        tile41.setBackgroundColor(this.getResources().getColor(R.color.wine));
        tile42.setBackgroundColor(this.getResources().getColor(R.color.wine));
        tile43.setBackgroundColor(this.getResources().getColor(R.color.wine));
        tile44.setBackgroundColor(this.getResources().getColor(R.color.wine));
        tile45.setBackgroundColor(this.getResources().getColor(R.color.wine));
        tile46.setBackgroundColor(this.getResources().getColor(R.color.wine));
        tile47.setBackgroundColor(this.getResources().getColor(R.color.wine));


        tile50.setBackgroundColor(this.getResources().getColor(R.color.wine));
        tile51.setBackgroundColor(this.getResources().getColor(R.color.wine));
        tile52.setBackgroundColor(this.getResources().getColor(R.color.wine));
        tile53.setBackgroundColor(this.getResources().getColor(R.color.wine));
        tile54.setBackgroundColor(this.getResources().getColor(R.color.wine));
        tile55.setBackgroundColor(this.getResources().getColor(R.color.wine));
        tile56.setBackgroundColor(this.getResources().getColor(R.color.wine));
        tile57.setBackgroundColor(this.getResources().getColor(R.color.wine));

        tile60.setBackgroundColor(this.getResources().getColor(R.color.wine));
        tile61.setBackgroundColor(this.getResources().getColor(R.color.wine));
        tile62.setBackgroundColor(this.getResources().getColor(R.color.wine));
        tile63.setBackgroundColor(this.getResources().getColor(R.color.wine));
        tile64.setBackgroundColor(this.getResources().getColor(R.color.wine));
        tile65.setBackgroundColor(this.getResources().getColor(R.color.wine));
        tile66.setBackgroundColor(this.getResources().getColor(R.color.wine));
        tile67.setBackgroundColor(this.getResources().getColor(R.color.wine));

        tile70.setBackgroundColor(this.getResources().getColor(R.color.wine));
        tile71.setBackgroundColor(this.getResources().getColor(R.color.wine));
        tile72.setBackgroundColor(this.getResources().getColor(R.color.wine));
        tile73.setBackgroundColor(this.getResources().getColor(R.color.wine));
        tile74.setBackgroundColor(this.getResources().getColor(R.color.wine));
        tile75.setBackgroundColor(this.getResources().getColor(R.color.wine));
        tile76.setBackgroundColor(this.getResources().getColor(R.color.wine));
        tile77.setBackgroundColor(this.getResources().getColor(R.color.wine));
    }


    /* ─────────────── Round control ─────────────── */
    public void startRound(boolean humanStarts) {
        // Resets the board model, re-enables every cell, attaches a fresh listener and repaints
        // each cell to btn_square. Tiles are not touched here, so the result paths run
        // clearHighlight first. When humanStarts is true, who opens alternates through
        // computerNext, which starts true. The first call only sets it false and leaves the first
        // move to the human. The next call has the computer place its mark before any tap and sets
        // the flag true again. Example with gameType true: round 1 the human opens, round 2 the
        // computer opens, round 3 the human opens. When humanStarts is false, the flag flips
        // and no mark is placed here.
        humanFirst = humanStarts;
        // The model must be empty before the computer's possible opening move a few lines below,
        // which happens within this same call.
        board.reset();

        for (int i=0;i<cells.length;i++){
            cells[i].setEnabled(true);
            // Each round installs a new listener on every cell, replacing the previous one. Each
            // listener keeps its own cell index, which is also the board index used by setCell.
            cells[i].setOnClickListener(new CellClickListener(i));
            // btn_square restores the empty look and overwrites the x or o background that
            // placeMark set in the previous round.
            cells[i].setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.btn_square,this.getTheme()));
        }


        if (humanFirst) {
            if (computerNext)   // 1st round: do nothing, next is computer
                computerNext = false;
            else {              // 2nd round: computer plays immediately
                // The board was just reset, so this is the computer's opening choice. placeMark
                // disables that cell before the human can tap it.
                int move = board.getComputerMove();
                placeMark('0', move);
                computerNext = true;
            }
        } else {
            // In two-player mode, onClick also flipped the flag once per tap in the previous
            // round, so who opens depends on that round's move count. After 4 taps it ends false,
            // this flips it to true, and the next round opens with '0'. After 5 taps it ends true,
            // flips to false, and 'X' opens. On the very first call it goes from true to false, so
            // 'X' opens the first round.
            computerNext = !computerNext;
        }
        // Cleared last, after any opening move has been placed. This is also the step that reopens
        // input after the lock set when the previous game ended.
        inputLocked = false;       // open for clicks
    }

    // Winning line index: 1-40 rows, 41-80 columns, 81-130 diagonals
    public void highlightWinLine(){
        // The line index is read from MainApplication, not from board, so it has to hold the line
        // of the game that just ended. At most one branch below runs, and a value outside 1 to 130
        // paints nothing. Only the four tiles of that line turn white. The others keep their
        // colour, which is why clearHighlight must run before the next game.
        int tst = MainApplication.getTst();
        if (tst == 1){
            // Row windows follow tst = row * 5 + startColumn + 1, with startColumn from 0 to 4,
            // because four in a row fits five ways into a row of eight. Example: 12 gives (12 - 1)
            // / 5 = row 2 and (12 - 1) % 5 = start column 1, painting tile21 through tile24.
            tile00.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile01.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile02.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile03.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 2){
            tile01.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile02.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile03.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile04.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 3){
            tile02.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile03.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile04.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile05.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 4){
            tile03.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile04.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile05.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile06.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 5){
            tile04.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile05.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile06.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile07.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 6){
            tile10.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile11.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile12.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile13.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 7){
            tile11.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile12.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile13.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile14.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 8){
            tile12.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile13.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile14.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile15.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 9){
            tile13.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile14.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile15.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile16.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 10){
            tile14.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile15.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile16.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile17.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 11){
            tile20.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile21.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile22.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile23.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 12){
            tile21.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile22.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile23.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile24.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 13){
            tile22.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile23.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile24.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile25.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 14){
            tile23.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile24.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile25.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile26.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 15){
            tile24.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile25.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile26.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile27.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 16){
            tile30.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile31.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile32.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile33.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 17){
            tile31.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile32.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile33.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile34.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 18){
            tile32.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile33.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile34.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile35.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 19){
            tile33.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile34.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile35.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile36.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 20){
            tile34.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile35.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile36.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile37.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 21){
            tile40.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile41.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile42.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile43.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 22){
            tile41.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile42.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile43.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile44.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 23){
            tile42.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile43.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile44.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile45.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 24){
            tile43.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile44.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile45.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile46.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 25){
            tile44.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile45.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile46.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile47.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 26){
            tile50.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile51.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile52.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile53.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 27){
            tile51.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile52.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile53.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile54.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 28){
            tile52.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile53.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile54.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile55.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 29){
            tile53.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile54.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile55.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile56.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 30){
            tile54.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile55.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile56.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile57.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 31){
            tile60.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile61.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile62.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile63.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 32){
            tile61.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile62.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile63.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile64.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 33){
            tile62.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile63.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile64.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile65.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 34){
            tile63.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile64.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile65.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile66.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 35){
            tile64.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile65.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile66.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile67.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 36){
            tile70.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile71.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile72.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile73.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 37){
            tile71.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile72.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile73.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile74.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 38){
            tile72.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile73.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile74.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile75.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 39){
            tile73.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile74.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile75.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile76.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 40){
            tile74.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile75.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile76.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile77.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 41){
            // Column windows follow tst = 41 + column * 5 + startRow and are painted from top to
            // bottom. Example: 47 gives 47 - 41 = 6, which is column 1 and start row 1, so tile11,
            // tile21, tile31 and tile41 turn white.
            tile00.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile10.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile20.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile30.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 42){
            tile10.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile20.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile30.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile40.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 43){
            tile20.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile30.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile40.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile50.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 44){
            tile30.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile40.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile50.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile60.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 45){
            tile40.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile50.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile60.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile70.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 46){
            tile01.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile11.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile21.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile31.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 47){
            tile11.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile21.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile31.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile41.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 48){
            tile21.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile31.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile41.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile51.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 49){
            tile31.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile41.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile51.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile61.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 50){
            tile41.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile51.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile61.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile71.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 51){
            tile02.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile12.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile22.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile32.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 52){
            tile12.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile22.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile32.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile42.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 53){
            tile22.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile32.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile42.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile52.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 54){
            tile32.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile42.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile52.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile62.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 55){
            tile42.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile52.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile62.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile72.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 56){
            tile03.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile13.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile23.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile33.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 57){
            tile13.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile23.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile33.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile43.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 58){
            tile23.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile33.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile43.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile53.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 59){
            tile33.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile43.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile53.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile63.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 60){
            tile43.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile53.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile63.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile73.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 61){
            tile04.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile14.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile24.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile34.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 62){
            tile14.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile24.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile34.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile44.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 63){
            tile24.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile34.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile44.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile54.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 64){
            tile34.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile44.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile54.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile64.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 65){
            tile44.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile54.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile64.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile74.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 66){
            tile05.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile15.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile25.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile35.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 67){
            tile15.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile25.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile35.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile45.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 68){
            tile25.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile35.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile45.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile55.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 69){
            tile35.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile45.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile55.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile65.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 70){
            tile45.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile55.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile65.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile75.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 71){
            tile06.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile16.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile26.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile36.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 72){
            tile16.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile26.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile36.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile46.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 73){
            tile26.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile36.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile46.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile56.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 74){
            tile36.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile46.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile56.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile66.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 75){
            tile46.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile56.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile66.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile76.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 76){
            tile07.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile17.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile27.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile37.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 77){
            tile17.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile27.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile37.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile47.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 78){
            tile27.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile37.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile47.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile57.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 79){
            tile37.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile47.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile57.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile67.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 80){
            tile47.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile57.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile67.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile77.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 81){
            // Numbers 81 to 105 are down-right diagonals, where each tile is one row lower and one
            // column further right. They are grouped by the diagonal they lie on, from the one
            // starting at tile40, through the main diagonal at 91 to 95, to the one starting at
            // tile04 at 105. A diagonal of length n holds n - 3 windows, so the group sizes run 1,
            // 2, 3, 4, 5, 4, 3, 2, 1, which adds up to 25.
            tile40.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile51.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile62.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile73.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 82){
            tile30.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile41.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile52.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile63.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 83){
            tile41.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile52.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile63.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile74.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 84){
            tile20.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile31.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile42.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile53.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 85){
            tile31.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile42.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile53.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile64.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 86){
            tile42.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile53.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile64.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile75.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 87){
            tile10.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile21.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile32.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile43.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 88){
            tile21.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile32.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile43.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile54.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 89){
            tile32.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile43.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile54.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile65.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 90){
            tile43.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile54.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile65.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile76.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 91){
            tile00.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile11.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile22.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile33.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 92){
            tile11.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile22.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile33.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile44.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 93){
            tile22.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile33.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile44.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile55.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 94){
            tile33.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile44.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile55.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile66.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 95){
            tile44.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile55.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile66.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile77.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 96){
            tile01.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile12.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile23.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile34.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 97){
            tile12.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile23.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile34.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile45.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 98){
            tile23.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile34.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile45.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile56.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 99){
            tile34.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile45.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile56.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile67.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 100){
            tile02.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile13.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile24.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile35.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 101){
            tile13.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile24.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile35.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile46.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 102){
            tile24.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile35.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile46.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile57.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 103){
            tile03.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile14.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile25.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile36.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 104){
            tile14.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile25.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile36.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile47.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 105){
            tile04.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile15.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile26.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile37.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 106){
            // Numbers 106 to 130 are the other diagonal direction, where each tile is one row
            // lower and one column further left. They are grouped the same way, with 25 windows:
            // 106 is the single window from tile03 to tile30, and 107 and 108 lie on the diagonal
            // from tile04 to tile40. The longest diagonal, from tile07 to tile70, holds 116 to
            // 120.
            tile03.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile12.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile21.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile30.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 107){
            tile04.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile13.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile22.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile31.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 108){
            tile13.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile22.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile31.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile40.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 109){
            tile05.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile14.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile23.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile32.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 110){
            tile14.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile23.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile32.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile41.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 111){
            tile23.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile32.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile41.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile50.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 112){
            tile06.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile15.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile24.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile33.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 113){
            tile15.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile24.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile33.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile42.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 114){
            tile24.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile33.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile42.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile51.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 115){
            tile33.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile42.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile51.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile60.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 116){
            tile07.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile16.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile25.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile34.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 117){
            tile16.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile25.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile34.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile43.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 118){
            tile25.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile34.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile43.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile52.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 119){
            tile34.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile43.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile52.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile61.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 120){
            tile43.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile52.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile61.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile70.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 121){
            // From 121 onward the diagonals start in the right-hand column below the top row. The
            // diagonal from tile17 to tile71 gives 121 to 124, tile27 to tile72 gives 125 to 127,
            // tile37 to tile73 gives 128 and 129, and tile47 to tile74 is the single window 130.
            tile17.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile26.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile35.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile44.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 122){
            tile26.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile35.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile44.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile53.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 123){
            tile35.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile44.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile53.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile62.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 124){
            tile44.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile53.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile62.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile71.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 125){
            tile27.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile36.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile45.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile54.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 126){
            tile36.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile45.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile54.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile63.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 127){
            tile45.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile54.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile63.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile72.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 128){
            tile37.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile46.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile55.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile64.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 129){
            tile46.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile55.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile64.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile73.setBackgroundColor(this.getResources().getColor(R.color.white));
        }else if (tst == 130){
            tile47.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile56.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile65.setBackgroundColor(this.getResources().getColor(R.color.white));
            tile74.setBackgroundColor(this.getResources().getColor(R.color.white));
        }
    }

    /* ─────────────── Game logic: CELL CLICK ─────────────── */
    private class CellClickListener implements View.OnClickListener{
        /**
         * Fixed when startRound creates the listener. It is both the position in cells and the
         * board index passed to placeMark.
         */
        final int index;
        public CellClickListener(int idx){index=idx;}

        /**
         * Suppresses the lint warning about setting text built from numbers, which the score
         * updates below do.
         */
        @SuppressLint("SetTextI18n")
        @Override public void onClick(View v){

            // Ignores taps while a finished game waits for its result screen, and taps on cells
            // that are already marked. A disabled view normally receives no clicks, so the
            // isEnabled check is a second guard for marked cells.
            if (inputLocked || !cells[index].isEnabled()) return;

            // The human always plays 'X', and the computer answers within the same tap, so the
            // computer needs no turn of its own. While humanFirst is false two players take
            // turns, and the second places '0'.
            placeMark(humanFirst || !computerNext ? 'X' : '0',index);
            // The flip happens right after the mark and before the status check. In two-player
            // mode the count therefore includes the tap that ended the game, which is what the
            // parity rule in startRound relies on.
            if (!humanFirst) computerNext = !computerNext;
            // Statuses as handled here: 0 means play continues, 1 is a tie, 2 is treated as a
            // player-one win, and any other value as a player-two win.
            int status = board.checkWinner();
            // The computer answers only when the human's mark left the game open, so it never
            // moves on a finished board. Its '0' is then judged by a second checkWinner call,
            // which can turn the status into a computer win or a tie.
            if (status == 0 && humanFirst){
                int cpu = board.getComputerMove();
                placeMark('0',cpu);
                status = board.checkWinner();
            }
            // The game is still open: input stays unlocked and the same listeners wait for the
            // next tap.
            if (status == 0) return;
            // Locked before scheduling the delayed result so that taps during the 500 ms wait
            // change nothing. startRound, which every result path calls, unlocks it.
            inputLocked = true;


            // A tie draws no line and changes no score. It only schedules the result screen.
            if (status == 1){
                resultHandler.postDelayed(() -> {

                    openTieResult();

                }, 500);

            }else if (status == 2){
                /* human wins */
                highlightWinLine();
                // The line was painted at once, before the delay, so it stays visible for the 500
                // ms wait. The counter stored through getEight and setEight goes up by one for
                // each player-one win.
                MainApplication.setEight(MainApplication.getEight() + 1);
                playerOneWins++;
                scoreOne.setText(Integer.toString(playerOneWins));
                // Each player-one win adds 20 coins to the stored score, and the label shows the
                // new total, so a score of 140 becomes 160.
                MainApplication.setScore(MainApplication.getScore()+20);
                coinCount.setText(Integer.toString(MainApplication.getScore()));
                resultHandler.postDelayed(() -> {
                    openPlayerOneResult();
                }, 500);

            }else{
                /* computer wins */
                highlightWinLine();
                // A player-two win updates only the local counter and its label. No coins and no
                // stored count change.
                playerTwoWins++;
                scoreTwo.setText(Integer.toString(playerTwoWins));
                resultHandler.postDelayed(() -> {
                    openPlayerTwoResult();
                }, 500);

            }

        }

        /**
         * Runs after the delay. It whites out nothing: it clears the tiles, starts the next round
         * in the same mode so a fresh board waits under the result screen, and then opens that
         * screen. With humanFirst true, startRound may already place the computer's opening '0' at
         * this point.
         */
        private void openTieResult() {
            clearHighlight();
            startRound(humanFirst);
            Intent intent =  new Intent(Activity_Eight_Game_Winfour.this, Activity_Level_Complete.class);
            // Each result path sends a different key, "tie" here and "won" or "winx" in the
            // others, with the values 1, 2 and 3. Both win counts are always sent alongside it.
            intent.putExtra("tie",1);
            intent.putExtra("playertwo", playerTwoWins);
            intent.putExtra("playerone", playerOneWins);
            startActivity(intent);
        }

        /**
         * Same order as the tie path: clear the tiles, start the next round, then open the result
         * screen with the player-one key.
         */
        private void openPlayerOneResult() {
            clearHighlight();
            startRound(humanFirst);
            Intent intent =  new Intent(Activity_Eight_Game_Winfour.this, Activity_Level_Complete.class);
            intent.putExtra("won",2);
            intent.putExtra("playertwo", playerTwoWins);
            intent.putExtra("playerone", playerOneWins);
            startActivity(intent);
        }

        /**
         * Same steps for a player-two win. The two count extras are put in the other order, which
         * makes no difference to an Intent.
         */
        private void openPlayerTwoResult() {
            clearHighlight();
            startRound(humanFirst);
            Intent intent =  new Intent(Activity_Eight_Game_Winfour.this, Activity_Level_Complete.class);
            intent.putExtra("winx",3);
            intent.putExtra("playerone", playerOneWins);
            intent.putExtra("playertwo", playerTwoWins);
            startActivity(intent);
        }
    }


    /**
     * The system back key first runs the base implementation, which finishes the activity. It then
     * takes the same ad-then-level route as the on-screen back area, but without the button sound.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        showAdThenLevel();
    }

    /* ─────────────── Activity lifecycle ─────────────── */
    @Override public void onCreate(Bundle state) {
        super.onCreate(state);
        // The layout must be set before any findViewById call below, and before loadBanner looks
        // up the banner view.
        setContentView(R.layout.eight_cross_eight_activity_main_layout);

        // Fetching starts at creation so that an interstitial may be ready when the player leaves.
        preloadInterstitial();

        loadBanner();

        // Check if get extras is null
        Bundle bundle = getIntent().getExtras();
        // A launch without extras throws here. With extras but no gameType key, getBoolean returns
        // false and the game runs in two-player mode.
        Objects.requireNonNull(bundle);
        // true means the human plays 'X' against the computer, and false means two players
        // alternate marks. The value is handed to startRound below.
        boolean human = bundle.getBoolean("gameType");
         proximaFont = Typeface.createFromAsset(getAssets(),"ProximaNovaSoft-Bold.otf");
        soundPlayer = new SoundPlayer(getApplicationContext());

        // Tiles are bound before any round starts, because a finished game calls clearHighlight
        // and highlightWinLine on them.
        bindViews();
         scoreOne = findViewById(R.id.scoreOne);
         scoreTwo = findViewById(R.id.scoreTwo);
        iconX = findViewById(R.id.imageX);
        iconO =  findViewById(R.id.imageO);
        backContainer = findViewById(R.id.backLayout);
        menuButton = findViewById(R.id.settingButton);
        menuButton.setImageResource(R.drawable.menu);
        coinCount = findViewById(R.id.coinLevel1);

         iconX.setImageResource(R.drawable.x);
         iconO.setImageResource(R.drawable.o);

        // Shows the stored coin score from the start. After that it changes only after a
        // player-one win.
        coinCount.setText(Integer.toString(MainApplication.getScore()));

        // The length comes from the model, and startRound loops over the whole array, so every
        // slot must be filled. The 64 assignments below cover an 8-by-8 board.
        cells = new ImageView[TicTacToeView.getBOARD_SIZE()];

        // The mapping is row-major with index = row * 8 + column: cells[8] is cell10, cells[27] is
        // cell33 and cells[63] is cell77. The same index goes to board.setCell, so this order has
        // to match the model's indexing.
        cells[0] = findViewById(R.id.cell00);
        cells[1] = findViewById(R.id.cell01);
        cells[2] = findViewById(R.id.cell02);
        cells[3] = findViewById(R.id.cell03);
        cells[4] = findViewById(R.id.cell04);
        cells[5] = findViewById(R.id.cell05);
        cells[6] = findViewById(R.id.cell06);
        cells[7] = findViewById(R.id.cell07);
        cells[8] = findViewById(R.id.cell10);
        cells[9] = findViewById(R.id.cell11);
        cells[10] = findViewById(R.id.cell12);
        cells[11] = findViewById(R.id.cell13);
        cells[12] = findViewById(R.id.cell14);
        cells[13] = findViewById(R.id.cell15);
        cells[14] = findViewById(R.id.cell16);
        cells[15] = findViewById(R.id.cell17);
        cells[16] = findViewById(R.id.cell20);
        cells[17] = findViewById(R.id.cell21);
        cells[18] = findViewById(R.id.cell22);
        cells[19] = findViewById(R.id.cell23);
        cells[20] = findViewById(R.id.cell24);
        cells[21] = findViewById(R.id.cell25);
        cells[22] = findViewById(R.id.cell26);
        cells[23] = findViewById(R.id.cell27);
        cells[24] = findViewById(R.id.cell30);
        cells[25] = findViewById(R.id.cell31);
        cells[26] = findViewById(R.id.cell32);
        cells[27] = findViewById(R.id.cell33);
        cells[28] = findViewById(R.id.cell34);
        cells[29] = findViewById(R.id.cell35);
        cells[30] = findViewById(R.id.cell36);
        cells[31] = findViewById(R.id.cell37);
        cells[32] = findViewById(R.id.cell40);
        cells[33] = findViewById(R.id.cell41);
        cells[34] = findViewById(R.id.cell42);
        cells[35] = findViewById(R.id.cell43);
        cells[36] = findViewById(R.id.cell44);
        cells[37] = findViewById(R.id.cell45);
        cells[38] = findViewById(R.id.cell46);
        cells[39] = findViewById(R.id.cell47);
        cells[40] = findViewById(R.id.cell50);
        cells[41] = findViewById(R.id.cell51);
        cells[42] = findViewById(R.id.cell52);
        cells[43] = findViewById(R.id.cell53);
        cells[44] = findViewById(R.id.cell54);
        cells[45] = findViewById(R.id.cell55);
        cells[46] = findViewById(R.id.cell56);
        cells[47] = findViewById(R.id.cell57);
        cells[48] = findViewById(R.id.cell60);
        cells[49] = findViewById(R.id.cell61);
        cells[50] = findViewById(R.id.cell62);
        cells[51] = findViewById(R.id.cell63);
        cells[52] = findViewById(R.id.cell64);
        cells[53] = findViewById(R.id.cell65);
        cells[54] = findViewById(R.id.cell66);
        cells[55] = findViewById(R.id.cell67);
        cells[56] = findViewById(R.id.cell70);
        cells[57] = findViewById(R.id.cell71);
        cells[58] = findViewById(R.id.cell72);
        cells[59] = findViewById(R.id.cell73);
        cells[60] = findViewById(R.id.cell74);
        cells[61] = findViewById(R.id.cell75);
        cells[62] = findViewById(R.id.cell76);
        cells[63] = findViewById(R.id.cell77);


        /* logic board object */
        board       = new TicTacToeView(getApplicationContext());

        // Start first round – the gameType extra decides who begins
        startRound(human);

        // The back and menu handlers are attached last. The board is already playable at this
        // point, because startRound installed the cell listeners.
        backContainer.setOnClickListener(this::onBackClick);
        menuButton.setOnClickListener(this::openMenu);
    }

    @Override
    protected void onDestroy() {
        // Pending delayed results are dropped so they cannot call startRound or startActivity
        // after the activity is destroyed. Passing null as the token removes every callback and
        // message.
        resultHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
