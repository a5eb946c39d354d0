/*
 * Runs a six-by-six board on which a five-cell line is highlighted as the win. It plays either as
 * the player's X against computer replies, or as two players taking turns with X and '0' on the
 * same screen. Each cell tap goes through a CellClickListener, which writes the mark into the
 * TicTacToeBoard engine and onto the cell view, asks the engine for a result and, in computer
 * mode, lets the engine choose a reply. A finished round locks input, colors the winning five from
 * a line number read from MainApplication, and updates the tallies. After a short delay it resets
 * the board and opens Activity_Level_Complete. Leaving through home or back may show a preloaded
 * interstitial ad before the level list opens.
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

import app.game3.TicTacToeBoard;

/**
 * Each instance keeps its own win tallies, mode and turn flag; the engine and views are set up
 * once in onCreate and reused for every round.
 */
public class Activity_Game_Winfive extends Activity  {

    /**
     * Indexed 0 to 35 with the same index the engine uses for a cell, so placeMark and the click
     * listeners pass one index to both.
     */
    public ImageView[] cellViews;
    /**
     * Created once in onCreate and cleared by resetBoard at the start of every round, so one
     * engine serves all rounds of this screen.
     */
    public TicTacToeBoard gameEngine;
    /**
     * Set when a round ends so taps during the 500 ms delay before the result screen are ignored;
     * only resetBoard clears it.
     */
    public boolean inputLocked = false;
    /**
     * Copied from the argument on each resetBoard call; true means every player tap is answered by
     * a computer move, false means taps alternate between two players.
     */
    public boolean playerFirst = false;
    /**
     * Tallies live only in this activity instance and are sent to Activity_Level_Complete as
     * playerone and playertwo; the shown code only ever increments them.
     */
    public int playerOneWins = 0;
    /**
     * Starts true so that the first round where the player side is on leaves the opening move to
     * the player. resetBoard flips it every round; with the player side off each tap flips it
     * too, and true means the second player places '0' next.
     */
    private boolean awaitingComputerTurn = true;
    /**
     * Counts rounds whose result code is anything other than 0, 1 or 2.
     */
    public int playerTwoWins = 0;
    int gameLevel;

    TextView coinsText;

    Typeface boldTypeface;
    SoundPlayer soundManager;
    /**
     * Built while the activity is constructed on the main thread, so the delayed navigations it
     * posts run on the UI thread; onDestroy drops any still waiting.
     */
    private final Handler resultHandler = new Handler();
    TextView playerOneScoreText;
    TextView playerTwoScoreText;

    /**
     * Fetched from the shared ad helper each time the home or back path runs; null when the helper
     * has no ad ready.
     */
    InterstitialAd interstitialAd;
    AdView bannerAdView;

    /**
     * Header marker images; only changed in onCreate when getGame returns 61.
     */
    ImageView markerXImage;
    ImageView markerOImage;
    ImageView menuButton;

    RelativeLayout xSkinLayout;
    RelativeLayout oSkinLayout;
    RelativeLayout homeButtonLayout;

    /**
     * While true, onPause skips AppOpenAdManager.pause; onResume sets it back to false whenever
     * isBgSound returns true.
     */
    private boolean adPending;



    /**
     * If Activity_Level is already in the task, FLAG_ACTIVITY_CLEAR_TOP removes the activities
     * above it, this one included, instead of stacking a second level list.
     */
    private void openLevelSelect() {
        Intent levelIntent = new Intent(this, Activity_Level.class);
        levelIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(levelIntent);
    }

    /**
     * The click sound plays before showAdThenOpenLevel, which may hand the screen to the
     * interstitial.
     */
    private void onHomeClick(View v) {
        SoundPlayer.playButtonSound();
        showAdThenOpenLevel();
    }

    /**
     * Goes straight to Activity_second with the same clear-top flag; unlike the home button, this
     * path shows no interstitial.
     */
    private void onMenuClick(View v) {
        SoundPlayer.playButtonSound();
        Intent startIntent = new Intent(getApplicationContext(), Activity_second.class);
        startIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(startIntent);
    }

    /**
     * Asks the shared helper to load the next interstitial; called in onCreate and again after
     * each ad is dismissed or fails, so one may be ready for the next exit.
     */
    private void preloadInterstitial() { MainApplication.adsHelper.requestAd(); }

    /**
     * When ads are on and an ad is loaded, opening the level list waits for the ad callbacks
     * instead of running right after show(). Otherwise, the list opens at once.
     */
    private void showAdThenOpenLevel() {
        if (!MainApplication.isAdRemoved()) {
            // The ad is taken at click time rather than kept from onCreate, so an ad that finished
            // loading while the game was played can still be shown.
            interstitialAd = MainApplication.adsHelper.getInterstitialAd();
            if (interstitialAd != null) {
                // Both callbacks run the same three steps: drop the used ad from the helper, start
                // loading a new one, then open the level list. The user therefore reaches the list
                // whether the ad is closed or cannot be shown.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        MainApplication.adsHelper.clearAd();
                        preloadInterstitial();
                        openLevelSelect();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        MainApplication.adsHelper.clearAd();
                        preloadInterstitial();
                        openLevelSelect();
                    }
                });
                // show only starts the ad; navigation waits for one of the callbacks set just
                // above, so the callback must be set before this call.
                interstitialAd.show(this);
            } else {
                openLevelSelect();
            }
        } else {
            openLevelSelect();
        }
    }

    /**
     * Does nothing when ads are removed, leaving the banner view as the layout defines it.
     * Otherwise the banner is made visible and asked to load; any exception here is rethrown
     * unchecked, which ends onCreate with a crash.
     */
    public void loadBannerAd() {
        if (!MainApplication.isAdRemoved()) {
            try {
                bannerAdView = findViewById(R.id.adView);
                bannerAdView.setVisibility(View.VISIBLE);
                AdRequest adRequest = new AdRequest.Builder().build();
                bannerAdView.loadAd(adRequest);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling closes this activity, and showAdThenOpenLevel still runs
        // afterward, so the ad and the level list appear while the game screen is closing.
        super.onBackPressed();
        showAdThenOpenLevel();
    }

    // Highlight views of the 6x6 grid, named by row and column
    View strikeCell01;
    View strikeCell02;
    View strikeCell03;
    View strikeCell04;
    View strikeCell05;
    View strikeCell10;
    View strikeCell11;
    View strikeCell12;
    View strikeCell13;
    View strikeCell14;
    View strikeCell15;
    View strikeCell20;
    View strikeCell21;
    View strikeCell22;
    View strikeCell23;
    View strikeCell24;
    View strikeCell25;
    View strikeCell30;
    View strikeCell31;
    View strikeCell32;
    View strikeCell33;
    View strikeCell34;
    View strikeCell35;
    View strikeCell40;
    View strikeCell41;
    View strikeCell42;
    View strikeCell43;
    View strikeCell44;
    View strikeCell45;
    View strikeCell50;
    View strikeCell51;
    View strikeCell52;
    View strikeCell53;
    View strikeCell54;
    View strikeCell55;
    View strikeCell00;


    /**
     * Binds the 36 highlight views. It must run before clearStrikeHighlights or
     * highlightWinningLine, which would otherwise hit null fields; onCreate calls it before any
     * round can finish.
     */
    public void bindViews() {

        this.strikeCell00= this.findViewById(R.id.strikeCell00);
        this.strikeCell01= this.findViewById(R.id.strikeCell01);
        this.strikeCell02= this.findViewById(R.id.strikeCell02);
        this.strikeCell03= this.findViewById(R.id.strikeCell03);
        this.strikeCell04= this.findViewById(R.id.strikeCell04);
        this.strikeCell05= this.findViewById(R.id.strikeCell05);

        this.strikeCell10= this.findViewById(R.id.strikeCell10);
        this.strikeCell11= this.findViewById(R.id.strikeCell11);
        this.strikeCell12= this.findViewById(R.id.strikeCell12);
        this.strikeCell13= this.findViewById(R.id.strikeCell13);
        this.strikeCell14= this.findViewById(R.id.strikeCell14);
        this.strikeCell15= this.findViewById(R.id.strikeCell15);

        this.strikeCell20= this.findViewById(R.id.strikeCell20);
        this.strikeCell21= this.findViewById(R.id.strikeCell21);
        this.strikeCell22= this.findViewById(R.id.strikeCell22);
        this.strikeCell23= this.findViewById(R.id.strikeCell23);
        this.strikeCell24= this.findViewById(R.id.strikeCell24);
        this.strikeCell25= this.findViewById(R.id.strikeCell25);

        this.strikeCell30= this.findViewById(R.id.strikeCell30);
        this.strikeCell31= this.findViewById(R.id.strikeCell31);
        this.strikeCell32= this.findViewById(R.id.strikeCell32);
        this.strikeCell33= this.findViewById(R.id.strikeCell33);
        this.strikeCell34= this.findViewById(R.id.strikeCell34);
        this.strikeCell35= this.findViewById(R.id.strikeCell35);

        this.strikeCell40= this.findViewById(R.id.strikeCell40);
        this.strikeCell41= this.findViewById(R.id.strikeCell41);
        this.strikeCell42= this.findViewById(R.id.strikeCell42);
        this.strikeCell43= this.findViewById(R.id.strikeCell43);
        this.strikeCell44= this.findViewById(R.id.strikeCell44);
        this.strikeCell45= this.findViewById(R.id.strikeCell45);

        this.strikeCell50= this.findViewById(R.id.strikeCell50);
        this.strikeCell51= this.findViewById(R.id.strikeCell51);
        this.strikeCell52= this.findViewById(R.id.strikeCell52);
        this.strikeCell53= this.findViewById(R.id.strikeCell53);
        this.strikeCell54= this.findViewById(R.id.strikeCell54);
        this.strikeCell55= this.findViewById(R.id.strikeCell55);


    }

    /**
     * Order matters here: the layout is set before any findViewById, the views and cellViews are
     * filled before resetBoard touches them, and the engine exists before resetBoard clears it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gamelayout_five);
        // Starts loading an interstitial early so one may be ready when the user leaves through
        // home or back.
        preloadInterstitial();
        loadBannerAd();

        Bundle extras = getIntent().getExtras();
        // Starting this screen with no extras throws NullPointerException here, so every caller
        // must supply an extras bundle.
        Objects.requireNonNull(extras);
        // A missing gameType key reads as false, which starts the two-player mode.
        boolean gameType = extras.getBoolean("gameType");
        gameLevel = MainApplication.getLevel();
        boldTypeface = Typeface.createFromAsset(this.getAssets(), "ProximaNovaSoft-Bold.otf");
        soundManager = new SoundPlayer(getApplicationContext());






        bindViews();

        coinsText = findViewById(R.id.textCoinCount);
        // Shows the stored score; it is written again after each round that ends with result 2.
        coinsText.setText(Integer.toString(MainApplication.getScore()));
        playerOneScoreText = findViewById(R.id.textOneScoreCount);
        playerTwoScoreText = findViewById(R.id.textTwoScoreCount);
        markerXImage = findViewById(R.id.markerXImg);
        markerOImage = findViewById(R.id.markerOImg);
        homeButtonLayout = findViewById(R.id.homeLayout);
        menuButton = findViewById(R.id.ib_menu);
        menuButton.setImageResource(R.drawable.settings);
        xSkinLayout = findViewById(R.id.markerXLayout);
        oSkinLayout = findViewById(R.id.markerOLayout);
        // The length comes from the engine, while the lines below fill indices 0 to 35, so the
        // engine's board size must be at least 36 for these assignments to succeed.
        cellViews = new ImageView[TicTacToeBoard.getBOARD_SIZE()];
        cellViews[0] = findViewById(R.id.p0);
        cellViews[1] = findViewById(R.id.p1);
        cellViews[2] = findViewById(R.id.p2);
        cellViews[3] = findViewById(R.id.p3);
        cellViews[4] = findViewById(R.id.p4);
        cellViews[5] = findViewById(R.id.p5);
        cellViews[6] = findViewById(R.id.p6);
        cellViews[7] = findViewById(R.id.p7);
        cellViews[8] = findViewById(R.id.p8);
        cellViews[9] = findViewById(R.id.p9);
        cellViews[10] = findViewById(R.id.p10);
        cellViews[11] = findViewById(R.id.p11);
        cellViews[12] = findViewById(R.id.p12);
        cellViews[13] = findViewById(R.id.p13);
        cellViews[14] = findViewById(R.id.p14);
        cellViews[15] = findViewById(R.id.p15);
        cellViews[16] = findViewById(R.id.p16);
        cellViews[17] = findViewById(R.id.p17);
        cellViews[18] = findViewById(R.id.p18);
        cellViews[19] = findViewById(R.id.p19);
        cellViews[20] = findViewById(R.id.p20);
        cellViews[21] = findViewById(R.id.p21);
        cellViews[22] = findViewById(R.id.p22);
        cellViews[23] = findViewById(R.id.p23);
        cellViews[24] = findViewById(R.id.p24);
        cellViews[25] = findViewById(R.id.p25);
        cellViews[26] = findViewById(R.id.p26);
        cellViews[27] = findViewById(R.id.p27);
        cellViews[28] = findViewById(R.id.p28);
        cellViews[29] = findViewById(R.id.p29);
        cellViews[30] = findViewById(R.id.p30);
        cellViews[31] = findViewById(R.id.p31);
        cellViews[32] = findViewById(R.id.p32);
        cellViews[33] = findViewById(R.id.p33);
        cellViews[34] = findViewById(R.id.p34);
        cellViews[35] = findViewById(R.id.p35);


        // Created after the cell views so that resetBoard, called next, can clear the engine and
        // the views together.
        gameEngine = new TicTacToeBoard(getApplicationContext());

        // This first resetBoard also installs the click listeners and, through
        // awaitingComputerTurn, decides who opens the first round.
        resetBoard(gameType);

        homeButtonLayout.setOnClickListener(this::onHomeClick);
        menuButton.setOnClickListener(this::onMenuClick);
        // When MainApplication.getGame returns 61, only the X marker layout stays visible, and
        // both marker images get the drawables placeMark uses for X and '0'.
        if (MainApplication.getGame() == 61) {
            xSkinLayout.setVisibility(View.VISIBLE);
            oSkinLayout.setVisibility(View.GONE);
            markerXImage.setImageResource(R.drawable.ic_x);
            markerOImage.setImageResource(R.drawable.ic_o_cat);
        }
    }


    /**
     * Writes mark into the engine at index and mirrors it on the view. Disabling the view is what
     * stops a second tap on a taken cell, because the click listener checks isEnabled. Any mark
     * other than 'X' gets the '0' drawable and the tap-and-vibrate feedback.
     */
    public void placeMark(char mark, int index) {
        gameEngine.setCell(mark, index);
        cellViews[index].setEnabled(false);
        if (mark == 'X') {
            SoundPlayer.playMoveSound();
            cellViews[index].setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_x, getTheme()));
        } else {
            SoundPlayer.playTapAndVibrate();
            cellViews[index].setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_o_cat, getTheme()));
        }
    }

    /**
     * Returns all 36 highlight views to the primary color; every navigation path calls it before
     * resetting the board, so the previous winning line is gone when a new round begins.
     */
    public void clearStrikeHighlights(){
        strikeCell00.setBackgroundColor(getResources().getColor(R.color.primary));
        strikeCell01.setBackgroundColor(getResources().getColor(R.color.primary));
        strikeCell02.setBackgroundColor(getResources().getColor(R.color.primary));
        strikeCell03.setBackgroundColor(getResources().getColor(R.color.primary));
        strikeCell04.setBackgroundColor(getResources().getColor(R.color.primary));
        strikeCell05.setBackgroundColor(getResources().getColor(R.color.primary));

        strikeCell10.setBackgroundColor(getResources().getColor(R.color.primary));
        strikeCell11.setBackgroundColor(getResources().getColor(R.color.primary));
        strikeCell12.setBackgroundColor(getResources().getColor(R.color.primary));
        strikeCell13.setBackgroundColor(getResources().getColor(R.color.primary));
        strikeCell14.setBackgroundColor(getResources().getColor(R.color.primary));
        strikeCell15.setBackgroundColor(getResources().getColor(R.color.primary));

        strikeCell20.setBackgroundColor(getResources().getColor(R.color.primary));
        strikeCell21.setBackgroundColor(getResources().getColor(R.color.primary));
        strikeCell22.setBackgroundColor(getResources().getColor(R.color.primary));
        strikeCell23.setBackgroundColor(getResources().getColor(R.color.primary));
        strikeCell24.setBackgroundColor(getResources().getColor(R.color.primary));
        strikeCell25.setBackgroundColor(getResources().getColor(R.color.primary));

        strikeCell30.setBackgroundColor(getResources().getColor(R.color.primary));
        strikeCell31.setBackgroundColor(getResources().getColor(R.color.primary));
        strikeCell32.setBackgroundColor(getResources().getColor(R.color.primary));
        strikeCell33.setBackgroundColor(getResources().getColor(R.color.primary));
        strikeCell34.setBackgroundColor(getResources().getColor(R.color.primary));
        strikeCell35.setBackgroundColor(getResources().getColor(R.color.primary));

        strikeCell40.setBackgroundColor(getResources().getColor(R.color.primary));
        strikeCell41.setBackgroundColor(getResources().getColor(R.color.primary));
        strikeCell42.setBackgroundColor(getResources().getColor(R.color.primary));
        strikeCell43.setBackgroundColor(getResources().getColor(R.color.primary));
        strikeCell44.setBackgroundColor(getResources().getColor(R.color.primary));
        strikeCell45.setBackgroundColor(getResources().getColor(R.color.primary));

        strikeCell50.setBackgroundColor(getResources().getColor(R.color.primary));
        strikeCell51.setBackgroundColor(getResources().getColor(R.color.primary));
        strikeCell52.setBackgroundColor(getResources().getColor(R.color.primary));
        strikeCell53.setBackgroundColor(getResources().getColor(R.color.primary));
        strikeCell54.setBackgroundColor(getResources().getColor(R.color.primary));
        strikeCell55.setBackgroundColor(getResources().getColor(R.color.primary));





    }

    /**
     * Restores a playable board: clears the engine, then re-enables each cell with a fresh
     * listener and the empty-cell background. It then picks who opens the round and clears the
     * input lock last.
     */
    public void resetBoard(boolean startWithHuman) {
        // The result screens pass the current playerFirst back in, so the mode stays the same from
        // round to round.
        playerFirst = startWithHuman;
        gameEngine.clearBoard();
        for (int i = 0; i < cellViews.length; i++) {
            cellViews[i].setEnabled(true);
            // A new listener per cell each round; each holds only its index, so replacing it loses
            // no state.
            cellViews[i].setOnClickListener(new Activity_Game_Winfive.CellClickListener(i));
            cellViews[i].setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.catgridcell, getTheme()));
        }
        // Alternate which side opens each new round
        if (playerFirst) {
            // Example with the player side on: the flag starts true, so round one leaves the first
            // move to the player and stores false. Round two sees false, so the computer places
            // '0' at the engine's chosen cell and stores true. Round three is the player's again,
            // and so on.
            if (awaitingComputerTurn) {
                awaitingComputerTurn = false;
            } else {
                // The opening computer move goes through placeMark, so its cell is disabled and
                // drawn like a tapped one.
                placeMark('0', gameEngine.getComputerMove());
                awaitingComputerTurn = true;
            }
        } else {
            // With two players this flip combines with the one made on each tap, so the side that
            // made a round's last move opens the next. A round ending on X leaves true, this flip
            // makes it false, and X starts; a round ending on '0' leaves false, which becomes
            // true, and '0' starts.
            awaitingComputerTurn = !awaitingComputerTurn;
        }
        // Clears the lock set when the previous round ended; until this runs, the listeners ignore
        // every tap.
        inputLocked = false;
    }

    // Colors the five cells of the winning line; lines 1-12 are rows, 13-24 columns, 25-32 diagonals
    public void highlightWinningLine() {
        // The line number is read from MainApplication rather than returned by checkWinner, so it
        // must already be set when a win is reported; any value outside 1 to 32 colors nothing.
        // For rows, row = (n - 1) / 2, with odd n starting at column 0 and even n at column 1: n =
        // 7 gives row 3, columns 0 to 4.
        int lineIndex = MainApplication.getTst();
        if (lineIndex == 1 ) {
            strikeCell00.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell01.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell02.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell03.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell04.setBackgroundColor(getResources().getColor(R.color.highlight_color));
        } else if (lineIndex == 2) {
            strikeCell01.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell02.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell03.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell04.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell05.setBackgroundColor(getResources().getColor(R.color.highlight_color));
        } else if (lineIndex == 3) {
            strikeCell10.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell11.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell12.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell13.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell14.setBackgroundColor(getResources().getColor(R.color.highlight_color));
        } else if (lineIndex == 4) {
            strikeCell11.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell12.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell13.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell14.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell15.setBackgroundColor(getResources().getColor(R.color.highlight_color));
        } else if (lineIndex == 5) {
            strikeCell20.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell21.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell22.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell23.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell24.setBackgroundColor(getResources().getColor(R.color.highlight_color));
        }else if (lineIndex == 6) {
            strikeCell21.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell22.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell23.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell24.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell25.setBackgroundColor(getResources().getColor(R.color.highlight_color));
        }else if (lineIndex == 7) {
            strikeCell30.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell31.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell32.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell33.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell34.setBackgroundColor(getResources().getColor(R.color.highlight_color));
        }else if (lineIndex == 8) {
            strikeCell31.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell32.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell33.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell34.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell35.setBackgroundColor(getResources().getColor(R.color.highlight_color));
        }else if (lineIndex == 9) {
            strikeCell40.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell41.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell42.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell43.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell44.setBackgroundColor(getResources().getColor(R.color.highlight_color));
        }else if (lineIndex == 10) {
            strikeCell41.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell42.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell43.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell44.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell45.setBackgroundColor(getResources().getColor(R.color.highlight_color));
        }else if (lineIndex == 11) {
            strikeCell50.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell51.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell52.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell53.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell54.setBackgroundColor(getResources().getColor(R.color.highlight_color));
        }else if (lineIndex == 12) {
            strikeCell51.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell52.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell53.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell54.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell55.setBackgroundColor(getResources().getColor(R.color.highlight_color));
        } else if (lineIndex == 13) {
            strikeCell00.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell10.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell20.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell30.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell40.setBackgroundColor(getResources().getColor(R.color.highlight_color));
        } else if (lineIndex == 14) {
            strikeCell10.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell20.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell30.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell40.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell50.setBackgroundColor(getResources().getColor(R.color.highlight_color));
        } else if (lineIndex == 15) {
            strikeCell01.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell11.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell21.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell31.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell41.setBackgroundColor(getResources().getColor(R.color.highlight_color));
        } else if (lineIndex == 16) {
            strikeCell11.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell21.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell31.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell41.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell51.setBackgroundColor(getResources().getColor(R.color.highlight_color));
        } else if (lineIndex == 17) {
            strikeCell02.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell12.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell22.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell32.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell42.setBackgroundColor(getResources().getColor(R.color.highlight_color));
        } else if (lineIndex == 18) {
            strikeCell12.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell22.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell32.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell42.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell52.setBackgroundColor(getResources().getColor(R.color.highlight_color));
        } else if (lineIndex == 19) {
            strikeCell03.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell13.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell23.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell33.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell43.setBackgroundColor(getResources().getColor(R.color.highlight_color));
        } else if (lineIndex == 20) {
            strikeCell13.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell23.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell33.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell43.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell53.setBackgroundColor(getResources().getColor(R.color.highlight_color));
        }else if (lineIndex == 21) {
            strikeCell04.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell14.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell24.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell34.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell44.setBackgroundColor(getResources().getColor(R.color.highlight_color));
        }else if (lineIndex == 22) {
            strikeCell14.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell24.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell34.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell44.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell54.setBackgroundColor(getResources().getColor(R.color.highlight_color));
        }else if (lineIndex == 23) {
            strikeCell05.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell15.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell25.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell35.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell45.setBackgroundColor(getResources().getColor(R.color.highlight_color));
        }else if (lineIndex == 24) {
            strikeCell15.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell25.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell35.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell45.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell55.setBackgroundColor(getResources().getColor(R.color.highlight_color));
        }else if (lineIndex == 25) {
            strikeCell10.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell21.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell32.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell43.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell54.setBackgroundColor(getResources().getColor(R.color.highlight_color));
        }else if (lineIndex == 26) {
            strikeCell00.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell11.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell22.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell33.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell44.setBackgroundColor(getResources().getColor(R.color.highlight_color));
        }else if (lineIndex == 27) {
            strikeCell11.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell22.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell33.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell44.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell55.setBackgroundColor(getResources().getColor(R.color.highlight_color));
        }else if (lineIndex == 28) {
            strikeCell01.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell12.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell23.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell34.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell45.setBackgroundColor(getResources().getColor(R.color.highlight_color));
        }else if (lineIndex == 29) {
            strikeCell04.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell13.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell22.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell31.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell40.setBackgroundColor(getResources().getColor(R.color.highlight_color));
        }else if (lineIndex == 30) {
            strikeCell05.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell14.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell23.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell32.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell41.setBackgroundColor(getResources().getColor(R.color.highlight_color));
        }else if (lineIndex == 31) {
            strikeCell14.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell23.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell32.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell41.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell50.setBackgroundColor(getResources().getColor(R.color.highlight_color));
        }else if (lineIndex == 32) {
            strikeCell15.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell24.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell33.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell42.setBackgroundColor(getResources().getColor(R.color.highlight_color));
            strikeCell51.setBackgroundColor(getResources().getColor(R.color.highlight_color));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When isBgSound returns false, this method touches neither adPending nor
        // AppOpenAdManager, while onPause still calls pause whenever adPending is false.
        if (MainApplication.isBgSound()) {
            adPending = false;
            AppOpenAdManager.resume(this, 0);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The pause call is skipped only while adPending is true.
        if (!adPending) AppOpenAdManager.pause();
    }

    /**
     * A non-static inner class, so it reads and changes the activity's engine, flags and tallies
     * directly; resetBoard makes one instance per cell every round.
     */
    private class CellClickListener implements View.OnClickListener {
        /**
         * Index into both cellViews and the engine's cells.
         */
        final int cellIndex;

        public CellClickListener(int index) {
            this.cellIndex = index;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onClick(View v) {
            // Ignores taps after a round has ended and taps on filled cells. Both checks are
            // needed because a finished round can still have enabled empty cells.
            if (inputLocked || !cellViews[cellIndex].isEnabled()) return;

            // When the player side is on, a tap plays a full exchange: the player's X, a check,
            // and then the computer's '0' and a second check only if needed.
            // Player is X; with the player side off, two players take turns and the second
            // places '0'.
            placeMark(playerFirst || !awaitingComputerTurn ? 'X' : '0', cellIndex);
            // Only two-player mode flips the flag here; in computer mode it is left to resetBoard,
            // which uses it to alternate openers.
            if (!playerFirst) {
                awaitingComputerTurn = !awaitingComputerTurn;
            }
            // Result codes as this method treats them: 0 means the round goes on, 1 a tie, 2 a win
            // for player one, and any other value a win for player two.
            int result = gameEngine.checkWinner();
            // The computer replies only when the player's mark did not end the round, and the
            // result is read again, so a reply that ends the round does so within the same tap.
            if (result == 0 && playerFirst) {
                int compMove = gameEngine.getComputerMove();
                placeMark('0', compMove);
                result = gameEngine.checkWinner();
            }
            if (result != 0) {
                // Locked before the delayed navigation is posted, so no further tap changes the
                // board while the result is on screen.
                inputLocked = true;
                switch (result) {
                    case 1:
                        // A tie colors no line; after 500 ms the board resets and the result
                        // screen opens.
                        resultHandler.postDelayed(this::navigateToTieScreen, 500);
                        break;
                    case 2:
                        highlightWinningLine();
                        // A win for player one adds one to MainApplication's Six1 counter and 20
                        // to the stored score before the coin label is refreshed; a score of 100,
                        // for example, becomes 120.
                        MainApplication.setSix1( MainApplication.getSix1() +1);
                        playerOneWins++;
                        playerOneScoreText.setText(Integer.toString(playerOneWins));
                        MainApplication.setScore(MainApplication.getScore()+20);
                        coinsText.setText(Integer.toString(MainApplication.getScore()));
                        resultHandler.postDelayed(this::navigateToWonScreen, 500);
                        break;
                    // Any other non-zero code counts for player two, with no score or Six1 change.
                    default:
                        highlightWinningLine();
                        playerTwoWins++;
                        playerTwoScoreText.setText(Integer.toString(playerTwoWins));
                        resultHandler.postDelayed(this::navigateToWinxScreen, 500);
                        break;
                }
            }
        }

        /**
         * Clears the highlight and resets the board before starting the result screen, so the
         * board is fresh and unlocked when the user comes back here. The two methods below keep
         * the same order; only the extra key and value differ: tie 1, won 2, winx 3.
         */
        private void navigateToTieScreen() {
            clearStrikeHighlights();
            resetBoard(playerFirst);
            Intent tieIntent = new Intent(Activity_Game_Winfive.this, Activity_Level_Complete.class);
            tieIntent.putExtra("tie", 1);
            tieIntent.putExtra("playertwo", playerTwoWins);
            tieIntent.putExtra("playerone", playerOneWins);
            startActivity(tieIntent);
        }

        /**
         * Sends won with value 2 together with both tallies.
         */
        private void navigateToWonScreen() {
            clearStrikeHighlights();
            resetBoard(playerFirst);
            Intent wonIntent = new Intent(Activity_Game_Winfive.this, Activity_Level_Complete.class);
            wonIntent.putExtra("won", 2);
            wonIntent.putExtra("playertwo", playerTwoWins);
            wonIntent.putExtra("playerone", playerOneWins);
            startActivity(wonIntent);
        }

        /**
         * Sends winx with value 3; the tallies are the same ones the other two screens receive.
         */
        private void navigateToWinxScreen() {
            clearStrikeHighlights();
            resetBoard(playerFirst);
            Intent winxIntent = new Intent(Activity_Game_Winfive.this, Activity_Level_Complete.class);
            winxIntent.putExtra("winx", 3);
            winxIntent.putExtra("playerone", playerOneWins);
            winxIntent.putExtra("playertwo", playerTwoWins);
            startActivity(winxIntent);
        }
    }

    @Override
    protected void onDestroy() {
        // Removing every pending callback stops a delayed navigation from resetting views and
        // starting Activity_Level_Complete after this activity is destroyed.
        resultHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
