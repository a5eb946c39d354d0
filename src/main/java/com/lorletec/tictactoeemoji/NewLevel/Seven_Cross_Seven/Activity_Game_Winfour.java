/*
 * Runs a tic-tac-toe game on a 7×7 grid of 49 cells, against the computer or for two players on
 * one device, as chosen by the gameType boolean extra, and paints each winning line as a run of
 * four cells. A tap reaches CellClickListener, which places a piece through placePiece and asks
 * TicTacToeBoardView for the result. In single-player mode the computer then replies; once a round
 * ends, input locks and the counters and highlight update. After 500 ms a result method resets
 * colours, calls startRound and opens Activity_Level_Complete. playerXTurn, inputLocked and both
 * win counts are shared by these steps and carry over between rounds.
 */
package com.lorletec.tictactoeemoji.NewLevel.Seven_Cross_Seven;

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

import app.game2.TicTacToeBoardView;

/**
 * One instance serves many rounds: startRound resets the board, the cell views and the input lock,
 * but leaves the win counts and playerXTurn as they are, so scores and opening order carry from
 * one round to the next for as long as this activity lives.
 */
public class Activity_Game_Winfour extends Activity {

  /**
   * Built in onCreate with the application context; every sound call in this class goes through
   * SoundPlayer's static methods rather than through this reference.
   */
  SoundPlayer soundPlayer;
    /**
     * Posts each round's result screen 500 ms after the deciding tap, so the red highlight stays
     * visible for a moment. Created with the no-argument constructor, so it posts to the looper of
     * the thread that constructs the activity. onDestroy drops whatever is still pending.
     */
    private final Handler resultHandler = new Handler();

    /**
     * Written only after a player-one win, with playerOneWins, so until the first such win it
     * keeps whatever text the layout gives it.
     */
    TextView playerOneScoreText;

    /**
     * Written only after a result that is neither a tie nor a player-one win, with playerTwoWins.
     */
    TextView playerTwoScoreText;

    /**
     * Shows MainApplication.getScore(); set once in onCreate and refreshed after each player-one
     * win, which adds 20 to that score.
     */
    TextView coinsText;

    /**
     * Loaded from the bundled font asset in onCreate; Typeface.createFromAsset throws if the asset
     * cannot be read.
     */
    Typeface typeface;

    /**
     * The boardCellNN fields are 49 views kept apart from the tappable cells array and used only
     * for colour: highlightWinningLine paints four of them red_Dark and resetCellColors paints all
     * of them ko_red. Nothing in this class maps a boardCell view to an index in cells; their grid
     * order is the one given by the seven groups of seven lookups in bindViews.
     */
    View boardCell01;

    View boardCell02;

    View boardCell03;

    View boardCell04;

    View boardCell05;

    View boardCell06;

    View boardCell43;

    View boardCell41;

    View boardCell34;

    View boardCell47;

    View boardCell46;

    /**
     * Fixed legend image; onCreate gives it the cross drawable, the same one placePiece uses for
     * an X cell, and nothing here changes it later.
     */
    ImageView xPieceImage;

    /**
     * Fixed legend image; onCreate gives it the circle drawable, the same one placePiece uses for
     * any non-X cell.
     */
    ImageView oPieceImage;

    View boardCell45;

    View boardCell48;

    View boardCell07;

    View boardCell22;

    View boardCell12;

    View boardCell20;

    View boardCell17;

    View boardCell37;

    View boardCell16;

    View boardCell39;

    View boardCell15;

    View boardCell08;

    View boardCell11;

    View boardCell24;

    View boardCell31;

    View boardCell30;

    View boardCell29;

    View boardCell44;

    View boardCell42;

    View boardCell14;

    View boardCell13;

    View boardCell10;

    View boardCell09;

    View boardCell32;

    View boardCell35;

    View boardCell19;

    View boardCell28;

    View boardCell27;

    View boardCell49;

    View boardCell36;

    View boardCell40;

    View boardCell38;

    View boardCell33;

    View boardCell21;

    View boardCell18;

    View boardCell23;

    View boardCell25;

    View boardCell26;
    /**
     * A RelativeLayout used as a button; onCreate wires it to onBackButtonClicked.
     */
    RelativeLayout backButton;
    ImageView homeButton;
    /**
     * While true, onPause leaves AppOpenAdManager running; onResume sets it back to false, but
     * only when MainApplication.isBgSound() is true.
     */
    private boolean adShowing;

    /**
     * Copied from the gameType extra in onCreate and overwritten by every startRound call with its
     * argument; it selects who places the second piece of each tap and whether playerXTurn flips
     * per tap.
     */
    public boolean vsComputer;



    /**
     * In vs-computer mode this flag decides who opens the next round when startRound runs. False
     * makes the computer place the opening piece; true lets the human open. In two-player mode it
     * is flipped each round and each tap, and true means X is placed next.
     */
    private boolean playerXTurn;

    /**
     * Tappable piece views; slot i is the same position i that placePiece writes into gameBoard.
     * startRound dereferences every slot, so getBOARD_SIZE() must not exceed the 49 slots filled
     * in onCreate, and filling slot 48 needs a size of at least 49.
     */
    public ImageView[] cells;

    /**
     * The model behind the views: cleared by startRound, written by placePiece, read by
     * evaluateBoard and getComputerMove.
     */
    public TicTacToeBoardView gameBoard;


    /**
     * Set once a round has a result, so taps during the 500 ms wait before the result screen do
     * nothing; startRound clears it.
     */
    public boolean inputLocked;

    /**
     * Player-one round wins for the life of this instance; sent to the result screen as the
     * playerone extra and never reset by startRound.
     */
    public int playerOneWins;

    /**
     * Sent as the playertwo extra; unlike player one's wins, these add no coins and do not touch
     * MainApplication's seven counter.
     */
    public int playerTwoWins;
    /**
     * Looked up only when ads are not removed, so it stays null when MainApplication.isAdRemoved()
     * is true at onCreate.
     */
    AdView adView;


    /**
     * Starting state before onCreate. With playerXTurn true, vs-computer mode reaches startRound's
     * last branch, which sets it false without a computer move, so the human opens the first
     * round; in two-player mode startRound flips true to false, so the very first tap places '0'.
     */
    public Activity_Game_Winfour() {
        playerXTurn = true;
        inputLocked = false;
        vsComputer = false;
        playerOneWins = 0;
        playerTwoWins = 0;
    }

    /**
     * The interstitial taken from adsHelper by the latest showAdThenOpenLevels call; the callback
     * is attached to this same object before it is shown.
     */
    InterstitialAd interstitialAd;

    /**
     * With FLAG_ACTIVITY_CLEAR_TOP, if an Activity_Level is already in the task, the activities
     * above it are cleared instead of another level screen being stacked on top of this game.
     */
    private void openLevelSelect() {

        Intent intent = new Intent(this, Activity_Level.class);
        intent.setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivity(intent);
    }

    /**
     * Same flow as the system back key except that super.onBackPressed() is not called: button
     * sound first, then an interstitial when one is available, then the level list.
     */
    private void onBackButtonClicked(View view) {
        SoundPlayer.playButtonSound();
        showAdThenOpenLevels();
    }

    /**
     * Unlike the back button this shows no ad. CLEAR_TOP returns to an Activity_second already in
     * the task rather than stacking a new one.
     */
    private void onHomeClicked(View view) {

        SoundPlayer.playButtonSound();
        Intent intent = new Intent(getApplicationContext(), Activity_second.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Asks the shared adsHelper for another interstitial; called from onCreate and again from both
     * ad callbacks, right after the used ad is cleared.
     */
    private void preloadInterstitialAd() {
        MainApplication.adsHelper.requestAd();
    }



    /**
     * With ads removed, the level screen opens at once. Otherwise it opens only from the ad
     * callbacks, after the ad is dismissed or fails to show. If no interstitial is cached, the
     * level screen opens at once.
     */
    private void showAdThenOpenLevels() {
        if (MainApplication.isAdRemoved()) {
            openLevelSelect();
            return;
        }

        // The ad is fetched when back is used, not when the screen opens, so an ad that finished
        // loading during play can still be shown.
        interstitialAd = MainApplication.adsHelper.getInterstitialAd();
        if (interstitialAd != null) {
            // The callback has to be in place before show(). Both outcomes do the same three steps
            // in the same order: drop the used ad, request a new one, then open the level list, so
            // navigation happens whether the ad displays or not.
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    MainApplication.adsHelper.clearAd();
                    preloadInterstitialAd();
                    openLevelSelect();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    MainApplication.adsHelper.clearAd();
                    preloadInterstitialAd();
                    openLevelSelect();
                }
            });

            // In this branch the level list opens only from one of the two callbacks above, not
            // from this method.
            interstitialAd.show(this);
        } else {
            openLevelSelect();
        }
    }

    /**
     * When ads are removed the banner view is left untouched. Any exception from the lookup or the
     * load is rethrown unchecked, so it propagates out of onCreate.
     */
    public void loadBannerAd() {
        if (MainApplication.isAdRemoved()) {
            return;
        }

        try {
            adView =  findViewById(R.id.banner_ad_view);
            adView.setVisibility(View.VISIBLE);
            adView.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * super's default back handling runs first, and then the ad and level flow starts, so the back
     * key both performs the platform's default back action and opens the level list.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        showAdThenOpenLevels();
    }

    /**
     * Must run after setContentView, because findViewById searches the inflated layout. Each
     * blank-line group of seven lookups is one line of the grid as highlightWinningLine reads it:
     * its codes 1–28 walk each group in windows of four, and its later codes take the same place
     * in consecutive groups.
     */
    public void bindViews() {
        boardCell43 = findViewById(R.id.boardCell43);
        boardCell03 = findViewById(R.id.boardCell03);
        boardCell41 = findViewById(R.id.boardCell41);
        boardCell34 = findViewById(R.id.boardCell34);
        boardCell47 = findViewById(R.id.boardCell47);
        boardCell46 = findViewById(R.id.boardCell46);
        boardCell06 = findViewById(R.id.boardCell06);

        boardCell04 = findViewById(R.id.boardCell04);
        boardCell20 = findViewById(R.id.boardCell20);
        boardCell01 = findViewById(R.id.boardCell01);
        boardCell17 = findViewById(R.id.boardCell17);
        boardCell24 = findViewById(R.id.boardCell24);
        boardCell37 = findViewById(R.id.boardCell37);
        boardCell31 = findViewById(R.id.boardCell31);

        boardCell48 = findViewById(R.id.boardCell48);
        boardCell45 = findViewById(R.id.boardCell45);
        boardCell07 = findViewById(R.id.boardCell07);
        boardCell05 = findViewById(R.id.boardCell05);
        boardCell22 = findViewById(R.id.boardCell22);
        boardCell02 = findViewById(R.id.boardCell02);
        boardCell39 = findViewById(R.id.boardCell39);

        boardCell12 = findViewById(R.id.boardCell12);
        boardCell16 = findViewById(R.id.boardCell16);
        boardCell15 = findViewById(R.id.boardCell15);
        boardCell10 = findViewById(R.id.boardCell10);
        boardCell09 = findViewById(R.id.boardCell09);
        boardCell14 = findViewById(R.id.boardCell14);
        boardCell13 = findViewById(R.id.boardCell13);

        boardCell08 = findViewById(R.id.boardCell08);
        boardCell11 = findViewById(R.id.boardCell11);
        boardCell32 = findViewById(R.id.boardCell32);
        boardCell25 = findViewById(R.id.boardCell25);
        boardCell30 = findViewById(R.id.boardCell30);
        boardCell29 = findViewById(R.id.boardCell29);
        boardCell21 = findViewById(R.id.boardCell21);

        boardCell19 = findViewById(R.id.boardCell19);
        boardCell28 = findViewById(R.id.boardCell28);
        boardCell27 = findViewById(R.id.boardCell27);
        boardCell18 = findViewById(R.id.boardCell18);
        boardCell23 = findViewById(R.id.boardCell23);
        boardCell49 = findViewById(R.id.boardCell49);
        boardCell36 = findViewById(R.id.boardCell36);

        boardCell44 = findViewById(R.id.boardCell44);
        boardCell42 = findViewById(R.id.boardCell42);
        boardCell35 = findViewById(R.id.boardCell35);
        boardCell33 = findViewById(R.id.boardCell33);
        boardCell40 = findViewById(R.id.boardCell40);
        boardCell38 = findViewById(R.id.boardCell38);
        boardCell26 = findViewById(R.id.boardCell26);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView((int) R.layout.activity_game_winfour);

        preloadInterstitialAd();
        loadBannerAd();
        Bundle extras = getIntent().getExtras();
        // Throws NullPointerException when the activity is started with no extras at all; a bundle
        // without the gameType key reads as false, which means two-player mode.
        Objects.requireNonNull(extras);
        vsComputer = extras.getBoolean("gameType");
        typeface = Typeface.createFromAsset(getAssets(), "ProximaNovaSoft-Bold.otf");
        soundPlayer = new SoundPlayer(getApplicationContext());
        bindViews();

        coinsText = findViewById(R.id.coinsText);
        // The coin total shown when the screen opens; later changes come only from player-one wins
        // in CellClickListener.
        coinsText.setText(Integer.toString(MainApplication.getScore()));
        playerOneScoreText = findViewById(R.id.playerOneScore);
        playerTwoScoreText = findViewById(R.id.playerTwoScore);
        xPieceImage = findViewById(R.id.xPieceImage);
        oPieceImage = findViewById(R.id.oPieceImage);
        backButton = findViewById(R.id.backButton);
        homeButton = findViewById(R.id.homeButton);
        // The piece legend and the home icon are set in code here, so the images in the layout for
        // these views are replaced.
        homeButton.setImageResource(R.drawable.baseline_home_24);
        xPieceImage.setImageResource(R.drawable.cross);
        oPieceImage.setImageResource(R.drawable.circle);

        // Sized by the board class, not by the 49 lookups that follow; the two must agree.
        cells = new ImageView[TicTacToeBoardView.getBOARD_SIZE()];


        // Slot i is bound to cellImage i, and i is also the index CellClickListener hands to
        // gameBoard, so the layout's cellImage numbering must follow the board's numbering.
        cells[0] = findViewById(R.id.cellImage0);
        cells[1]= findViewById(R.id.cellImage1);
        cells[2] = findViewById(R.id.cellImage2);
        cells[3] = findViewById(R.id.cellImage3);
        cells[4] = findViewById(R.id.cellImage4);
        cells[5] = findViewById(R.id.cellImage5);
        cells[6] = findViewById(R.id.cellImage6);


        cells[7] = findViewById(R.id.cellImage7);
        cells[8]= findViewById(R.id.cellImage8);
        cells[9] = findViewById(R.id.cellImage9);
        cells[10] = findViewById(R.id.cellImage10);
        cells[11] = findViewById(R.id.cellImage11);
        cells[12] = findViewById(R.id.cellImage12);
        cells[13 ] = findViewById(R.id.cellImage13);


        cells[14] = findViewById(R.id.cellImage14);
        cells[15]= findViewById(R.id.cellImage15);
        cells[16] = findViewById(R.id.cellImage16);
        cells[17] = findViewById(R.id.cellImage17);
        cells[18] = findViewById(R.id.cellImage18);
        cells[19] = findViewById(R.id.cellImage19);
        cells[20] = findViewById(R.id.cellImage20);

        cells[21] = findViewById(R.id.cellImage21);
        cells[22]= findViewById(R.id.cellImage22);
        cells[23] = findViewById(R.id.cellImage23);
        cells[24] = findViewById(R.id.cellImage24);
        cells[25] = findViewById(R.id.cellImage25);
        cells[26] = findViewById(R.id.cellImage26);
        cells[27] = findViewById(R.id.cellImage27);

        cells[28] = findViewById(R.id.cellImage28);
        cells[29]= findViewById(R.id.cellImage29);
        cells[30] = findViewById(R.id.cellImage30);
        cells[31] = findViewById(R.id.cellImage31);
        cells[32] = findViewById(R.id.cellImage32);
        cells[33] = findViewById(R.id.cellImage33);
        cells[34] = findViewById(R.id.cellImage34);


        cells[35] = findViewById(R.id.cellImage35);
        cells[36]= findViewById(R.id.cellImage36);
        cells[37] = findViewById(R.id.cellImage37);
        cells[38] = findViewById(R.id.cellImage38);
        cells[39] = findViewById(R.id.cellImage39);
        cells[40] = findViewById(R.id.cellImage40);
        cells[41] = findViewById(R.id.cellImage41);

        cells[42] = findViewById(R.id.cellImage42);
        cells[43] = findViewById(R.id.cellImage43);
        cells[44] = findViewById(R.id.cellImage44);
        cells[45] = findViewById(R.id.cellImage45);
        cells[46] = findViewById(R.id.cellImage46);
        cells[47] = findViewById(R.id.cellImage47);
        cells[48] = findViewById(R.id.cellImage48);

        // Created after every view is bound and before startRound, which calls clear() on it right
        // away.
        gameBoard = new TicTacToeBoardView(getApplicationContext());


        // Installs the cell listeners and sets who opens the first round, as described on the
        // constructor; vsComputer is passed back in unchanged.
        startRound(vsComputer);
        // Local alias of this for the two listener lambdas, which call the private handlers.
        Activity_Game_Winfour winfour = this;
        backButton.setOnClickListener(view -> winfour.onBackButtonClicked(view));
        homeButton.setOnClickListener(view -> winfour.onHomeClicked(view));
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!this.adShowing) {
            AppOpenAdManager.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (MainApplication.isBgSound()) {
            this.adShowing = false;
            AppOpenAdManager.resume(this, 0);
        }
    }

    /**
     * Starts a fresh round on the same screen without touching the win counts. Every caller in
     * this class passes the current vsComputer, so the assignment keeps the mode as it was.
     */
    public void startRound(boolean z) {
        vsComputer = z;
        gameBoard.clear();
        for (int i = 0; i < cells.length; i++) {
            // Re-enables cells that placePiece disabled in the previous round.
            cells[i].setEnabled(true);
            // Each round gets a new listener per cell, replacing the previous one; the listener
            // carries only the cell index.
            cells[i].setOnClickListener(new CellClickListener(i));
            // circl is the empty-cell background here; placePiece swaps it for cross or circle
            // when a piece lands.
            cells[i].setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.circl, getTheme()));
        }

        // Against the computer, every other round starts with the computer's move
        if (vsComputer && !playerXTurn) {
            // The computer plays '0', which placePiece draws as a circle. Worked order against the
            // computer: round one the flag is true, the last branch sets it false and the human
            // opens; round two it is false, so the computer opens and the flag goes back to true;
            // round three repeats round one.
            placePiece('0', gameBoard.getComputerMove());
            this.playerXTurn = true;
        } else if (!vsComputer) {
            // In two-player mode the flag also flips once per tap, so the opener depends on tap
            // count. A round of 7 taps starting false ends true, and this flip makes the next
            // round start false ('0' first); a round of 8 taps ends false and this flip makes X
            // open.
            this.playerXTurn = true ^ this.playerXTurn;
        } else {
            playerXTurn = false;
        }
        // Unlocks taps that the previous round's result locked.
        inputLocked = false;
    }

    /**
     * Writes the move to gameBoard and disables cells[i], so any later tap on it fails onClick's
     * isEnabled check. Only 'X' gets the cross and the move sound; every other char, including the
     * '0' used for the computer and the second player, gets the circle and the tap-and-vibrate
     * sound.
     */
    public void placePiece(char c, int i) {
        gameBoard.setCell(c, i);
        cells[i].setEnabled(false);

        if (c == 'X') {
            SoundPlayer.playMoveSound();
            cells[i].setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.cross, getTheme()));
        } else {
            SoundPlayer.playTapAndVibrate();
            cells[i].setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.circle, getTheme()));
        }
    }

    /**
     * Paints the four boardCell views named by the code from MainApplication.getTst() red_Dark.
     * Reading the seven groups in bindViews as lines of seven, codes 1–28 are windows of four
     * within one group, 29–56 the same place across four consecutive groups, 57–72 windows where
     * the place rises by one per group, and 73–88 where it falls by one. Any other code paints
     * nothing.
     */
    public void highlightWinningLine() {
      int  tst = MainApplication.getTst();
        // Prints the code to standard output on every call, before any painting.
        System.out.println("---------->" + tst);

        // Codes 1–4 slide a window of four along the first group: 43,03,41,34 for code 1, then one
        // view further per code, up to 34,47,46,06 for code 4.
        if (tst == 1) {
            View view = this.boardCell43;
            int i = R.color.red_Dark;
            view.setBackgroundColor(getResources().getColor(i));
            boardCell03.setBackgroundColor(getResources().getColor(i));
            boardCell41.setBackgroundColor(getResources().getColor(i));
            boardCell34.setBackgroundColor(getResources().getColor(i));
        } else if (tst == 2) {
            int i2 = R.color.red_Dark;
            boardCell03.setBackgroundColor(getResources().getColor(i2));
            boardCell41.setBackgroundColor(getResources().getColor(i2));
            boardCell34.setBackgroundColor(getResources().getColor(i2));
            boardCell47.setBackgroundColor(getResources().getColor(i2));
        } else if (tst == 3) {
            int i3 = R.color.red_Dark;
            boardCell41.setBackgroundColor(getResources().getColor(i3));
            boardCell34.setBackgroundColor(getResources().getColor(i3));
            boardCell47.setBackgroundColor(getResources().getColor(i3));
            boardCell46.setBackgroundColor(getResources().getColor(i3));
        } else if (tst == 4) {
            int i4 = R.color.red_Dark;
            boardCell34.setBackgroundColor(getResources().getColor(i4));
            boardCell47.setBackgroundColor(getResources().getColor(i4));
            boardCell46.setBackgroundColor(getResources().getColor(i4));
            boardCell06.setBackgroundColor(getResources().getColor(i4));
        } else if (tst == 5) {
            int i5 = R.color.red_Dark;
            // Codes 5–28 repeat the same four windows for groups two to seven, four codes per
            // group; code 5 starts the second group at 04.
            boardCell04.setBackgroundColor(getResources().getColor(i5));
            boardCell20.setBackgroundColor(getResources().getColor(i5));
            boardCell01.setBackgroundColor(getResources().getColor(i5));
            boardCell17.setBackgroundColor(getResources().getColor(i5));
        } else if (tst == 6) {
            int i6 = R.color.red_Dark;
            boardCell20.setBackgroundColor(getResources().getColor(i6));
            boardCell01.setBackgroundColor(getResources().getColor(i6));
            boardCell17.setBackgroundColor(getResources().getColor(i6));
            boardCell24.setBackgroundColor(getResources().getColor(i6));
        } else if (tst == 7) {
            int i7 = R.color.red_Dark;
            boardCell01.setBackgroundColor(getResources().getColor(i7));
            boardCell17.setBackgroundColor(getResources().getColor(i7));
            boardCell24.setBackgroundColor(getResources().getColor(i7));
            boardCell37.setBackgroundColor(getResources().getColor(i7));
        } else if (tst == 8) {
            int i8 = R.color.red_Dark;
            boardCell17.setBackgroundColor(getResources().getColor(i8));
            boardCell24.setBackgroundColor(getResources().getColor(i8));
            boardCell37.setBackgroundColor(getResources().getColor(i8));
            boardCell31.setBackgroundColor(getResources().getColor(i8));
        } else if (tst == 9) {
            int i9 = R.color.red_Dark;
            boardCell48.setBackgroundColor(getResources().getColor(i9));
            boardCell45.setBackgroundColor(getResources().getColor(i9));
            boardCell07.setBackgroundColor(getResources().getColor(i9));
            boardCell05.setBackgroundColor(getResources().getColor(i9));
        } else if (tst == 10) {
            int i10 = R.color.red_Dark;
            boardCell45.setBackgroundColor(getResources().getColor(i10));
            boardCell07.setBackgroundColor(getResources().getColor(i10));
            boardCell05.setBackgroundColor(getResources().getColor(i10));
            boardCell22.setBackgroundColor(getResources().getColor(i10));
        } else if (tst == 11) {
            int i11 = R.color.red_Dark;
            boardCell07.setBackgroundColor(getResources().getColor(i11));
            boardCell05.setBackgroundColor(getResources().getColor(i11));
            boardCell22.setBackgroundColor(getResources().getColor(i11));
            boardCell02.setBackgroundColor(getResources().getColor(i11));
        } else if (tst == 12) {
            int i12 = R.color.red_Dark;
            boardCell05.setBackgroundColor(getResources().getColor(i12));
            boardCell22.setBackgroundColor(getResources().getColor(i12));
            boardCell02.setBackgroundColor(getResources().getColor(i12));
            boardCell39.setBackgroundColor(getResources().getColor(i12));
        } else if (tst == 13) {
            int i13 = R.color.red_Dark;
            boardCell12.setBackgroundColor(getResources().getColor(i13));
            boardCell16.setBackgroundColor(getResources().getColor(i13));
            boardCell15.setBackgroundColor(getResources().getColor(i13));
            boardCell10.setBackgroundColor(getResources().getColor(i13));
        } else if (tst == 14) {
            int i14 = R.color.red_Dark;
            boardCell16.setBackgroundColor(getResources().getColor(i14));
            boardCell15.setBackgroundColor(getResources().getColor(i14));
            boardCell10.setBackgroundColor(getResources().getColor(i14));
            boardCell09.setBackgroundColor(getResources().getColor(i14));
        } else if (tst == 15) {
            int i15 = R.color.red_Dark;
            boardCell15.setBackgroundColor(getResources().getColor(i15));
            boardCell10.setBackgroundColor(getResources().getColor(i15));
            boardCell09.setBackgroundColor(getResources().getColor(i15));
            boardCell14.setBackgroundColor(getResources().getColor(i15));
        } else if (tst == 16) {
            int i16 = R.color.red_Dark;
            boardCell10.setBackgroundColor(getResources().getColor(i16));
            boardCell09.setBackgroundColor(getResources().getColor(i16));
            boardCell14.setBackgroundColor(getResources().getColor(i16));
            boardCell13.setBackgroundColor(getResources().getColor(i16));
        } else if (tst == 17) {
            boardCell08.setBackgroundColor(getResources().getColor(R.color.red_Dark));
            boardCell11.setBackgroundColor(getResources().getColor(R.color.red_Dark));
            boardCell32.setBackgroundColor(getResources().getColor(R.color.red_Dark));
            boardCell25.setBackgroundColor(getResources().getColor(R.color.red_Dark));
        } else if (tst == 18) {
            boardCell11.setBackgroundColor(getResources().getColor(R.color.red_Dark));
            boardCell32.setBackgroundColor(getResources().getColor(R.color.red_Dark));
            boardCell25.setBackgroundColor(getResources().getColor(R.color.red_Dark));
            boardCell30.setBackgroundColor(getResources().getColor(R.color.red_Dark));
        } else if (tst == 19) {
            boardCell32.setBackgroundColor(getResources().getColor(R.color.red_Dark));
            boardCell25.setBackgroundColor(getResources().getColor(R.color.red_Dark));
            boardCell30.setBackgroundColor(getResources().getColor(R.color.red_Dark));
            boardCell29.setBackgroundColor(getResources().getColor(R.color.red_Dark));
        } else if (tst == 20) {
            boardCell25.setBackgroundColor(getResources().getColor(R.color.red_Dark));
            boardCell30.setBackgroundColor(getResources().getColor(R.color.red_Dark));
            boardCell29.setBackgroundColor(getResources().getColor(R.color.red_Dark));
            boardCell21.setBackgroundColor(getResources().getColor(R.color.red_Dark));
        } else if (tst == 21) {
            boardCell19.setBackgroundColor(getResources().getColor(R.color.red_Dark));
            boardCell28.setBackgroundColor(getResources().getColor(R.color.red_Dark));
            boardCell27.setBackgroundColor(getResources().getColor(R.color.red_Dark));
            boardCell18.setBackgroundColor(getResources().getColor(R.color.red_Dark));
        } else if (tst != 22) {
            if (tst == 23) {
                boardCell27.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell18.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell23.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell49.setBackgroundColor(getResources().getColor(R.color.red_Dark));
            } else if (tst == 24) {
                boardCell18.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell23.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell49.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell36.setBackgroundColor(getResources().getColor(R.color.red_Dark));
            } else if (tst == 25) {
                int i18 = R.color.red_Dark;
                boardCell44.setBackgroundColor(getResources().getColor(i18));
                boardCell42.setBackgroundColor(getResources().getColor(i18));
                boardCell35.setBackgroundColor(getResources().getColor(i18));
                boardCell33.setBackgroundColor(getResources().getColor(i18));
            } else if (tst == 26) {
                int i19 = R.color.red_Dark;
                boardCell42.setBackgroundColor(getResources().getColor(i19));
                boardCell35.setBackgroundColor(getResources().getColor(i19));
                boardCell33.setBackgroundColor(getResources().getColor(i19));
                boardCell40.setBackgroundColor(getResources().getColor(i19));
            } else if (tst == 27) {
                int i20 = R.color.red_Dark;
                boardCell35.setBackgroundColor(getResources().getColor(i20));
                boardCell33.setBackgroundColor(getResources().getColor(i20));
                boardCell40.setBackgroundColor(getResources().getColor(i20));
                boardCell38.setBackgroundColor(getResources().getColor(i20));
            } else if (tst == 28) {
                int i21 = R.color.red_Dark;
                boardCell33.setBackgroundColor(getResources().getColor(i21));
                boardCell40.setBackgroundColor(getResources().getColor(i21));
                boardCell38.setBackgroundColor(getResources().getColor(i21));
                boardCell26.setBackgroundColor(getResources().getColor(i21));
            } else if (tst == 29) {
                // Codes 29–56 hold one place across four consecutive groups: 29–32 use the first
                // view of each group, for example code 30 paints 04, 48, 12 and 08, the first
                // views of groups two to five.
                int i22 = R.color.red_Dark;
                boardCell43.setBackgroundColor(getResources().getColor(i22));
                boardCell04.setBackgroundColor(getResources().getColor(i22));
                boardCell48.setBackgroundColor(getResources().getColor(i22));
                boardCell12.setBackgroundColor(getResources().getColor(i22));
            } else if (tst == 30) {
                int i23 = R.color.red_Dark;
                boardCell04.setBackgroundColor(getResources().getColor(i23));
                boardCell48.setBackgroundColor(getResources().getColor(i23));
                boardCell12.setBackgroundColor(getResources().getColor(i23));
                boardCell08.setBackgroundColor(getResources().getColor(i23));
            } else if (tst == 31) {
                int i24 = R.color.red_Dark;
                boardCell48.setBackgroundColor(getResources().getColor(i24));
                boardCell12.setBackgroundColor(getResources().getColor(i24));
                boardCell08.setBackgroundColor(getResources().getColor(i24));
                boardCell19.setBackgroundColor(getResources().getColor(i24));
            } else if (tst == 32) {
                int i25 = R.color.red_Dark;
                boardCell12.setBackgroundColor(getResources().getColor(i25));
                boardCell08.setBackgroundColor(getResources().getColor(i25));
                boardCell19.setBackgroundColor(getResources().getColor(i25));
                boardCell44.setBackgroundColor(getResources().getColor(i25));
            } else if (tst == 33) {
                int i26 = R.color.red_Dark;
                boardCell03.setBackgroundColor(getResources().getColor(i26));
                boardCell20.setBackgroundColor(getResources().getColor(i26));
                boardCell45.setBackgroundColor(getResources().getColor(i26));
                boardCell16.setBackgroundColor(getResources().getColor(i26));
            } else if (tst == 34) {
                int i27 = R.color.red_Dark;
                boardCell20.setBackgroundColor(getResources().getColor(i27));
                boardCell45.setBackgroundColor(getResources().getColor(i27));
                boardCell16.setBackgroundColor(getResources().getColor(i27));
                boardCell11.setBackgroundColor(getResources().getColor(i27));
            } else if (tst == 35) {
                int i28 = R.color.red_Dark;
                boardCell45.setBackgroundColor(getResources().getColor(i28));
                boardCell16.setBackgroundColor(getResources().getColor(i28));
                boardCell11.setBackgroundColor(getResources().getColor(i28));
                boardCell28.setBackgroundColor(getResources().getColor(i28));
            } else if (tst == 36) {
                int i29 = R.color.red_Dark;
                boardCell16.setBackgroundColor(getResources().getColor(i29));
                boardCell11.setBackgroundColor(getResources().getColor(i29));
                boardCell28.setBackgroundColor(getResources().getColor(i29));
                boardCell42.setBackgroundColor(getResources().getColor(i29));
            } else if (tst == 37) {
                int i30 = R.color.red_Dark;
                boardCell41.setBackgroundColor(getResources().getColor(i30));
                boardCell01.setBackgroundColor(getResources().getColor(i30));
                boardCell07.setBackgroundColor(getResources().getColor(i30));
                boardCell15.setBackgroundColor(getResources().getColor(i30));
            } else if (tst == 38) {
                int i31 = R.color.red_Dark;
                boardCell01.setBackgroundColor(getResources().getColor(i31));
                boardCell07.setBackgroundColor(getResources().getColor(i31));
                boardCell15.setBackgroundColor(getResources().getColor(i31));
                boardCell32.setBackgroundColor(getResources().getColor(i31));
            } else if (tst == 39) {
                int i32 = R.color.red_Dark;
                boardCell07.setBackgroundColor(getResources().getColor(i32));
                boardCell15.setBackgroundColor(getResources().getColor(i32));
                boardCell32.setBackgroundColor(getResources().getColor(i32));
                boardCell27.setBackgroundColor(getResources().getColor(i32));
            } else if (tst == 40) {
                int i33 = R.color.red_Dark;
                boardCell15.setBackgroundColor(getResources().getColor(i33));
                boardCell32.setBackgroundColor(getResources().getColor(i33));
                boardCell27.setBackgroundColor(getResources().getColor(i33));
                boardCell35.setBackgroundColor(getResources().getColor(i33));
            } else if (tst == 41) {
                int i34 = R.color.red_Dark;
                boardCell34.setBackgroundColor(getResources().getColor(i34));
                boardCell17.setBackgroundColor(getResources().getColor(i34));
                boardCell05.setBackgroundColor(getResources().getColor(i34));
                boardCell10.setBackgroundColor(getResources().getColor(i34));
            } else if (tst == 42) {
                int i35 = R.color.red_Dark;
                boardCell17.setBackgroundColor(getResources().getColor(i35));
                boardCell05.setBackgroundColor(getResources().getColor(i35));
                boardCell10.setBackgroundColor(getResources().getColor(i35));
                boardCell25.setBackgroundColor(getResources().getColor(i35));
            } else if (tst == 43) {
                int i36 = R.color.red_Dark;
                boardCell05.setBackgroundColor(getResources().getColor(i36));
                boardCell10.setBackgroundColor(getResources().getColor(i36));
                boardCell25.setBackgroundColor(getResources().getColor(i36));
                boardCell18.setBackgroundColor(getResources().getColor(i36));
            } else if (tst == 44) {
                int i37 = R.color.red_Dark;
                boardCell10.setBackgroundColor(getResources().getColor(i37));
                boardCell25.setBackgroundColor(getResources().getColor(i37));
                boardCell18.setBackgroundColor(getResources().getColor(i37));
                boardCell33.setBackgroundColor(getResources().getColor(i37));
            } else if (tst == 45) {
                boardCell47.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell24.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell22.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell09.setBackgroundColor(getResources().getColor(R.color.red_Dark));
            } else if (tst == 46) {
                boardCell24.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell22.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell09.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell30.setBackgroundColor(getResources().getColor(R.color.red_Dark));
            } else if (tst == 47) {
                boardCell22.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell09.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell30.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell23.setBackgroundColor(getResources().getColor(R.color.red_Dark));
            } else if (tst == 48) {
                boardCell09.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell30.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell23.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell40.setBackgroundColor(getResources().getColor(R.color.red_Dark));
            } else if (tst == 49) {
                boardCell46.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell37.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell02.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell14.setBackgroundColor(getResources().getColor(R.color.red_Dark));
            } else if (tst == 50) {
                boardCell37.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell02.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell14.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell29.setBackgroundColor(getResources().getColor(R.color.red_Dark));
            } else if (tst == 51) {
                boardCell02.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell14.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell29.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell49.setBackgroundColor(getResources().getColor(R.color.red_Dark));
            } else if (tst == 52) {
                boardCell14.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell29.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell49.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell38.setBackgroundColor(getResources().getColor(R.color.red_Dark));
            } else if (tst == 53) {
                boardCell06.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell31.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell39.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell13.setBackgroundColor(getResources().getColor(R.color.red_Dark));
            } else if (tst == 54) {
                boardCell31.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell39.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell13.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell21.setBackgroundColor(getResources().getColor(R.color.red_Dark));
            } else if (tst == 55) {
                boardCell39.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell13.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell21.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell36.setBackgroundColor(getResources().getColor(R.color.red_Dark));
            } else if (tst == 56) {
                boardCell13.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell21.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell36.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell26.setBackgroundColor(getResources().getColor(R.color.red_Dark));
            } else if (tst == 57) {
                // Codes 57–72 step one group down and one place right per cell. Code 57 is 12, 11,
                // 27 and 33, places one to four of groups four to seven; longer diagonals get more
                // codes, up to four for 63–66 on the one that runs 43 to 26.
                boardCell12.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell11.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell27.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell33.setBackgroundColor(getResources().getColor(R.color.red_Dark));
            } else if (tst == 58) {
                boardCell48.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell16.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell32.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell18.setBackgroundColor(getResources().getColor(R.color.red_Dark));
            } else if (tst == 59) {
                boardCell16.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell32.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell18.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell40.setBackgroundColor(getResources().getColor(R.color.red_Dark));
            } else if (tst == 60) {
                boardCell04.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell45.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell15.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell25.setBackgroundColor(getResources().getColor(R.color.red_Dark));
            } else if (tst == 61) {
                boardCell45.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell15.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell25.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell23.setBackgroundColor(getResources().getColor(R.color.red_Dark));
            } else if (tst == 62) {
                boardCell15.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell25.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell23.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell38.setBackgroundColor(getResources().getColor(R.color.red_Dark));
            } else if (tst == 63) {
                boardCell43.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell20.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell07.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell10.setBackgroundColor(getResources().getColor(R.color.red_Dark));
            } else if (tst == 64) {
                boardCell20.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell07.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell10.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell30.setBackgroundColor(getResources().getColor(R.color.red_Dark));
            } else if (tst == 65) {
                boardCell07.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell10.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell30.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell49.setBackgroundColor(getResources().getColor(R.color.red_Dark));
            } else if (tst == 66) {
                boardCell10.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell30.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell49.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell26.setBackgroundColor(getResources().getColor(R.color.red_Dark));
            } else if (tst == 67) {
                boardCell03.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell01.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell05.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell09.setBackgroundColor(getResources().getColor(R.color.red_Dark));
            } else if (tst == 68) {
                boardCell01.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell05.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell09.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell29.setBackgroundColor(getResources().getColor(R.color.red_Dark));
            } else if (tst == 69) {
                boardCell05.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell09.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell29.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell36.setBackgroundColor(getResources().getColor(R.color.red_Dark));
            } else if (tst == 70) {
                boardCell41.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell17.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell22.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell14.setBackgroundColor(getResources().getColor(R.color.red_Dark));
            } else if (tst == 71) {
                boardCell17.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell22.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell14.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell21.setBackgroundColor(getResources().getColor(R.color.red_Dark));
            } else if (tst == 72) {
                boardCell34.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell24.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell02.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell13.setBackgroundColor(getResources().getColor(R.color.red_Dark));
            } else if (tst == 73) {
                // Codes 73–88 step one group down and one place left per cell, from code 73 (34,
                // 01, 45, 12) through the seven-long diagonal 06 to 44 at codes 79–82, to code 88
                // (13, 29, 23, 33).
                boardCell34.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell01.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell45.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell12.setBackgroundColor(getResources().getColor(R.color.red_Dark));
            } else if (tst == 74) {
                boardCell47.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell17.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell07.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell16.setBackgroundColor(getResources().getColor(R.color.red_Dark));
            } else if (tst == 75) {
                boardCell17.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell07.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell16.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell08.setBackgroundColor(getResources().getColor(R.color.red_Dark));
            } else if (tst == 76) {
                boardCell46.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell24.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell05.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell15.setBackgroundColor(getResources().getColor(R.color.red_Dark));
            } else if (tst == 77) {
                boardCell24.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell05.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell15.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell11.setBackgroundColor(getResources().getColor(R.color.red_Dark));
            } else if (tst == 78) {
                boardCell05.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell15.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell11.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell19.setBackgroundColor(getResources().getColor(R.color.red_Dark));
            } else if (tst == 79) {
                boardCell06.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell37.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell22.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell10.setBackgroundColor(getResources().getColor(R.color.red_Dark));
            } else if (tst == 80) {
                boardCell37.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell22.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell10.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell32.setBackgroundColor(getResources().getColor(R.color.red_Dark));
            } else if (tst == 81) {
                boardCell22.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell10.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell32.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell28.setBackgroundColor(getResources().getColor(R.color.red_Dark));
            } else if (tst == 82) {
                boardCell10.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell32.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell28.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell44.setBackgroundColor(getResources().getColor(R.color.red_Dark));
            } else if (tst == 83) {
                boardCell31.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell02.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell09.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell25.setBackgroundColor(getResources().getColor(R.color.red_Dark));
            } else if (tst == 84) {
                boardCell02.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell09.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell25.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell27.setBackgroundColor(getResources().getColor(R.color.red_Dark));
            } else if (tst == 85) {
                boardCell09.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell25.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell27.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell42.setBackgroundColor(getResources().getColor(R.color.red_Dark));
            } else if (tst == 86) {
                boardCell39.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell14.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell30.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell18.setBackgroundColor(getResources().getColor(R.color.red_Dark));
            } else if (tst == 87) {
                boardCell14.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell30.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell18.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell35.setBackgroundColor(getResources().getColor(R.color.red_Dark));
            } else if (tst == 88) {
                boardCell13.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell29.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell23.setBackgroundColor(getResources().getColor(R.color.red_Dark));
                boardCell33.setBackgroundColor(getResources().getColor(R.color.red_Dark));
            }
        } else {
            // Code 22: places two to five of the sixth group.
            int i38 = R.color.red_Dark;
            boardCell28.setBackgroundColor(getResources().getColor(i38));
            boardCell27.setBackgroundColor(getResources().getColor(i38));
            boardCell18.setBackgroundColor(getResources().getColor(i38));
            boardCell23.setBackgroundColor(getResources().getColor(i38));
        }

    }


    /**
     * Paints all 49 boardCell views ko_red, which clears any red_Dark left by
     * highlightWinningLine; each result method calls it before startRound so the next round starts
     * with no highlight.
     */
    public void resetCellColors() {
        boardCell43.setBackgroundColor(getResources().getColor(R.color.ko_red));
        boardCell03.setBackgroundColor(getResources().getColor(R.color.ko_red));
        boardCell41.setBackgroundColor(getResources().getColor(R.color.ko_red));
        boardCell34.setBackgroundColor(getResources().getColor(R.color.ko_red));
        boardCell47.setBackgroundColor(getResources().getColor(R.color.ko_red));
        boardCell46.setBackgroundColor(getResources().getColor(R.color.ko_red));
        boardCell06.setBackgroundColor(getResources().getColor(R.color.ko_red));

        boardCell04.setBackgroundColor(getResources().getColor(R.color.ko_red));
        boardCell20.setBackgroundColor(getResources().getColor(R.color.ko_red));
        boardCell01.setBackgroundColor(getResources().getColor(R.color.ko_red));
        boardCell17.setBackgroundColor(getResources().getColor(R.color.ko_red));
        boardCell24.setBackgroundColor(getResources().getColor(R.color.ko_red));
        boardCell37.setBackgroundColor(getResources().getColor(R.color.ko_red));
        boardCell31.setBackgroundColor(getResources().getColor(R.color.ko_red));

        boardCell48.setBackgroundColor(getResources().getColor(R.color.ko_red));
        boardCell45.setBackgroundColor(getResources().getColor(R.color.ko_red));
        boardCell07.setBackgroundColor(getResources().getColor(R.color.ko_red));
        boardCell05.setBackgroundColor(getResources().getColor(R.color.ko_red));
        boardCell22.setBackgroundColor(getResources().getColor(R.color.ko_red));
        boardCell02.setBackgroundColor(getResources().getColor(R.color.ko_red));
        boardCell39.setBackgroundColor(getResources().getColor(R.color.ko_red));
        boardCell12.setBackgroundColor(getResources().getColor(R.color.ko_red));
        boardCell16.setBackgroundColor(getResources().getColor(R.color.ko_red));
        boardCell15.setBackgroundColor(getResources().getColor(R.color.ko_red));
        boardCell10.setBackgroundColor(getResources().getColor(R.color.ko_red));
        boardCell09.setBackgroundColor(getResources().getColor(R.color.ko_red));
        boardCell14.setBackgroundColor(getResources().getColor(R.color.ko_red));
        boardCell13.setBackgroundColor(getResources().getColor(R.color.ko_red));

        boardCell08.setBackgroundColor(getResources().getColor(R.color.ko_red));
        boardCell11.setBackgroundColor(getResources().getColor(R.color.ko_red));
        boardCell32.setBackgroundColor(getResources().getColor(R.color.ko_red));
        boardCell25.setBackgroundColor(getResources().getColor(R.color.ko_red));
        boardCell30.setBackgroundColor(getResources().getColor(R.color.ko_red));
        boardCell29.setBackgroundColor(getResources().getColor(R.color.ko_red));
        boardCell21.setBackgroundColor(getResources().getColor(R.color.ko_red));

        boardCell19.setBackgroundColor(getResources().getColor(R.color.ko_red));
        boardCell28.setBackgroundColor(getResources().getColor(R.color.ko_red));
        boardCell27.setBackgroundColor(getResources().getColor(R.color.ko_red));
        boardCell18.setBackgroundColor(getResources().getColor(R.color.ko_red));
        boardCell23.setBackgroundColor(getResources().getColor(R.color.ko_red));
        boardCell49.setBackgroundColor(getResources().getColor(R.color.ko_red));
        boardCell36.setBackgroundColor(getResources().getColor(R.color.ko_red));

        boardCell44.setBackgroundColor(getResources().getColor(R.color.ko_red));
        boardCell42.setBackgroundColor(getResources().getColor(R.color.ko_red));
        boardCell35.setBackgroundColor(getResources().getColor(R.color.ko_red));
        boardCell33.setBackgroundColor(getResources().getColor(R.color.ko_red));
        boardCell40.setBackgroundColor(getResources().getColor(R.color.ko_red));
        boardCell38.setBackgroundColor(getResources().getColor(R.color.ko_red));
        boardCell26.setBackgroundColor(getResources().getColor(R.color.ko_red));
    }
    /**
     * Listener for one cell; its result methods live here too and reach the activity's fields
     * through the enclosing instance.
     */
    private class CellClickListener implements View.OnClickListener {

      /**
       * Index into both cells and gameBoard, fixed when startRound creates the listener.
       */
      final int cellIndex;

      public CellClickListener(int i) {
        cellIndex = i;

      }

      @Override
      @SuppressLint("SetTextI18n")
      public void onClick(View view) {
        // inputLocked blocks every tap from a result until the next startRound; isEnabled blocks
        // taps on cells that already hold a piece.
        if (!inputLocked && cells[cellIndex].isEnabled()) {
          // Against the computer the human always places X; two players take turns.
          placePiece(vsComputer || playerXTurn ? 'X' : '0', cellIndex);
          // The flip is skipped against the computer, where the human's symbol does not depend on
          // the flag.
          if (!vsComputer) {
              playerXTurn = !playerXTurn;
          }
          // The result is handled below as follows: 0 means the game continues, 1 a tie, 2 a
          // player-one win, and any other non-zero value a computer (or second player's) win.
          int evaluateBoard = gameBoard.evaluateBoard();
          // The computer replies only while the game is still open, so a human move that wins or
          // ties ends the round with no reply. The board is evaluated again after the reply so a
          // computer win or tie is handled by this same tap.
          if (evaluateBoard == 0 && vsComputer) {
              int computerMove = gameBoard.getComputerMove();
              placePiece('0', computerMove);
              evaluateBoard = gameBoard.evaluateBoard();
          }
          if (evaluateBoard != 0) {
              // Locked before the delayed result is posted, so no further move can change the
              // board during the 500 ms wait.
              inputLocked = true;
              if (evaluateBoard != 1) {
                  // Only a player-one win pays out: MainApplication's seven counter goes up by one
                  // and the score by 20, so a score of 140 becomes 160, and both labels refresh at
                  // once, before the delay.
                  if (evaluateBoard == 2) {
                      highlightWinningLine();
                      MainApplication.setSeven(MainApplication.getSeven() + 1);
                      playerOneWins++;
                      playerOneScoreText.setText(Integer.toString(playerOneWins));
                      MainApplication.setScore(MainApplication.getScore() + 20);
                      coinsText.setText(Integer.toString(MainApplication.getScore()));
                      // The result screen opens 500 ms later through resultHandler, which
                      // onDestroy clears.
                      resultHandler.postDelayed(() -> {
                          openPlayerOneWinResult();
                      }, 500);
                  } else {
                      // Any other non-tie result highlights the line and credits player two; no
                      // coins change here.
                      highlightWinningLine();
                      playerTwoWins++;
                      playerTwoScoreText.setText(Integer.toString(playerTwoWins));
                      resultHandler.postDelayed(() -> {
                          openPlayerTwoWinResult();
                      }, 500);
                  }
              } else {
                  // A tie paints no highlight and changes no counter; only the result screen
                  // follows.
                  resultHandler.postDelayed(() -> {
                      openTieResult();
                  }, 500);
              }
          }
        }
      }

        /**
         * Clears the highlight and starts the next round before opening the result screen, so the
         * board is ready when the user returns; against the computer that new round may already
         * hold the computer's opening move. Sends tie=1 with both win counts.
         */
        private void openTieResult() {
            resetCellColors();
            startRound(vsComputer);
            Intent intent1 = new Intent(Activity_Game_Winfour.this, Activity_Level_Complete.class);
            intent1.putExtra("tie", 1);
            intent1.putExtra("playertwo", playerTwoWins);
            intent1.putExtra("playerone", playerOneWins);
            startActivity(intent1);
        }

        /**
         * Same reset and restart as for a tie, but marks the result with won=2 and sends both
         * counts, which already include this win.
         */
        private void openPlayerOneWinResult() {
            resetCellColors();
            startRound(vsComputer);
            Intent intent1 = new Intent(Activity_Game_Winfour.this, Activity_Level_Complete.class);
            intent1.putExtra("won", 2);
            intent1.putExtra("playertwo", playerTwoWins);
            intent1.putExtra("playerone", playerOneWins);
            startActivity(intent1);
        }

        /**
         * Same reset and restart, marking the result with winx=3 and sending both counts, which
         * already include this win.
         */
        private void openPlayerTwoWinResult() {
            resetCellColors();
            startRound(vsComputer);
            Intent intent1 = new Intent(Activity_Game_Winfour.this, Activity_Level_Complete.class);
            intent1.putExtra("winx", 3);
            intent1.putExtra("playerone", playerOneWins);
            intent1.putExtra("playertwo", playerTwoWins);
            startActivity(intent1);
        }
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message, so a result still waiting out
        // its 500 ms neither restarts the board nor opens Activity_Level_Complete once this
        // activity is destroyed.
        resultHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
