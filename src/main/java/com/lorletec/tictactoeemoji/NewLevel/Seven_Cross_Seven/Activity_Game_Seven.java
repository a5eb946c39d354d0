/*
 * Runs one noughts-and-crosses game on a 7x7 board, either against the computer or with two people
 * taking turns on one device. startNewGame gives each of the 49 tile images a TileClickListener. A
 * tap goes through placeMove into the BoardView model, and checkWinner then decides whether play
 * goes on, whether the computer replies, or whether the game ends. On an ending,
 * highlightWinningLine lights a five-tile line chosen by MainApplication.getTst(), scores and
 * coins are updated, and 500 ms later the board is reset and Activity_Level_Complete opens. The
 * listener and startNewGame share inputLocked, playerFirst and moveToggle, which decide whose mark
 * goes down and when taps are ignored.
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

import app.game2.BoardView;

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

/**
 * The activity keeps two parallel sets of views: the tileNN backgrounds, which only change colour
 * for highlighting, and the cellViews images, which hold the marks and take the taps.
 */
public class Activity_Game_Seven extends Activity {


    /**
     * Game model for the marks. checkWinner returns 0 while play goes on, 1 for a tie, 2 for the
     * outcome scored to player one, and any other non-zero value for the outcome scored to player
     * two.
     */
    public BoardView board;
    /**
     * The 49 tappable cells, indexed row times 7 plus column to match the BoardView cell index.
     * For example tile_image_23 is row 2, column 3, so it is 2*7+3 = 17.
     */
    public ImageView[] cellViews;
    /**
     * promoImage and playerIcon are only changed by the getGame() == 71 branch in onCreate;
     * homeButton leads to Activity_second.
     */
    ImageView promoImage, playerIcon, homeButton;
    /**
     * Set true as soon as a game ends so that no further taps land during the 500 ms before the
     * result screen opens. It is cleared only by startNewGame.
     */
    public boolean inputLocked = false;
    /**
     * True when the computer answers each tap with a '0' move; false when both marks come from
     * taps. It is set from the gameType extra and passed on unchanged to every later startNewGame
     * call.
     */
    public boolean playerFirst = false;
    /**
     * Number of games in this activity's lifetime that ended with winner code 2. It is sent to the
     * result screen as "playerone" and is lost when the activity is recreated.
     */
    public int playerOneScore = 0;
    /**
     * Tracks whose turn it is to open when playerFirst is true. True means the human opens the
     * next game, false means the computer does. It starts true, so the first game opens with the
     * human. When playerFirst is false each tap flips it too, and true means X is placed next.
     */
    private boolean moveToggle = true;
    /**
     * Number of games that ended with a winner code other than 0, 1 or 2, sent to the result
     * screen as "playertwo".
     */
    public int playerTwoScore = 0;
    /**
     * Two promo panels. onCreate swaps their visibility only when getGame() is 71; otherwise the
     * layout's own visibility stands.
     */
    RelativeLayout promoLayoutB, promoLayoutA;
    RelativeLayout topLayout;
    SoundPlayer soundPlayer;
    /**
     * Posts the delayed result screens. A Handler built with no arguments binds to the looper of
     * the thread that creates it, which is the main thread here, so the posted lambdas can touch
     * views. onDestroy clears it.
     */
    private final Handler resultHandler = new Handler();
    Typeface typeface;
    TextView scoreOneText;
    TextView scoreTwoText;
    TextView coinsText;
    /**
     * Filled by loadBannerAd only when ads are not removed, so it stays null otherwise.
     */
    AdView adView;
    private boolean resumingFromAd;

    // Background views of the 7x7 board, named by row and column
    View tile00, tile01, tile02, tile03, tile04, tile05, tile06;
    View tile10, tile11, tile12, tile13, tile14, tile15, tile16;
    View tile20, tile21, tile22, tile23, tile24, tile25, tile26;
    View tile30, tile31, tile32, tile33, tile34, tile35, tile36;
    View tile40, tile41, tile42, tile43, tile44, tile45, tile46;
    View tile50, tile51, tile52, tile53, tile54, tile55, tile56;
    View tile60, tile61, tile62, tile63, tile64, tile65, tile66;


    /**
     * Keeps the last interstitial fetched from adsHelper so that the callbacks set in
     * showInterstitialThenLevels belong to the ad that is shown.
     */
    InterstitialAd interstitialAd;


    /**
     * FLAG_ACTIVITY_CLEAR_TOP makes Android close any activities above an existing Activity_Level
     * in the task instead of stacking a second copy. This game screen is one of those activities
     * when it was opened from the level list.
     */
    private void openLevelScreen() {
        Intent levelscreen = new Intent(Activity_Game_Seven.this, Activity_Level.class);
        levelscreen.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(levelscreen);
    }

    /**
     * Click handler for the header layout. It plays the button sound and then leaves for the level
     * list, possibly after an interstitial.
     */
    private void onLevelsClicked(View view) {

        SoundPlayer.playButtonSound();
        showInterstitialThenLevels();
    }

    /**
     * Goes straight to Activity_second with CLEAR_TOP and shows no interstitial, unlike the header
     * and back paths.
     */
    private void onHomeClicked(View view) {
        SoundPlayer.playButtonSound();
        Intent myAct = new Intent(getApplicationContext(), Activity_second.class);
        myAct.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Activity_Game_Seven.this.startActivity(myAct);

    }

    /**
     * Asks the shared adsHelper for a new interstitial. It runs once in onCreate and again after
     * every shown or failed ad, so one is usually ready for the next exit.
     */
    private void loadInterstitialAdForGame() {
        MainApplication.adsHelper.requestAd();
    }

    /**
     * Single exit path to the level list, used by the header tap and the back button. When ads are
     * on and one is ready, the level screen opens only from the ad's dismiss or failure callback,
     * that is after the ad is gone. In every other case it opens at once.
     */
    private void showInterstitialThenLevels() {
        if (!MainApplication.isAdRemoved()) {
            // This may be null if no ad has loaded yet or if the last one was cleared and the new
            // request has not finished. The null check below covers that.
            InterstitialAd ad = MainApplication.adsHelper.getInterstitialAd();
            interstitialAd = ad;
            if (ad != null) {
                // Both callbacks do the same three steps in the same order: drop the used ad,
                // request the next one, then navigate. An interstitial object is shown only once,
                // so clearing it stops a later exit from trying to show it again.
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();

                        MainApplication.adsHelper.clearAd();
                        loadInterstitialAdForGame();
                        openLevelScreen();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        // A failed show still counts as used: the ad is cleared and replaced so
                        // that the user is not stuck on this screen.
                        MainApplication.adsHelper.clearAd();
                        loadInterstitialAdForGame();
                        openLevelScreen();
                    }
                });
                // Navigation waits for one of the two callbacks above, so nothing after this call
                // opens the level screen.
                ad.show(Activity_Game_Seven.this);
            } else {
                // No ad ready, go on without one
                openLevelScreen();
            }
        } else {
            // Ad removed
            openLevelScreen();
        }
    }

    /**
     * Shows and loads the banner unless ads are removed. When they are removed, the banner view
     * keeps whatever visibility the layout gives it.
     */
    public void loadBannerAd() {
        if (!MainApplication.isAdRemoved()) {
            try {
                adView = findViewById(R.id.banneradview);
                adView.setVisibility(View.VISIBLE);
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
            } catch (Exception e) {
                // Any failure while finding or loading the banner, such as a missing view giving a
                // NullPointerException, is rethrown unchecked and is not swallowed.
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Binds the 49 background tiles that resetBoardColors and highlightWinningLine recolour. It
     * must run before either is called, and onCreate calls it before the first game.
     */
    public void bindViews() {
        tile00 = findViewById(R.id.tile_00);
        tile01 = findViewById(R.id.tile_01);
        tile02 = findViewById(R.id.tile_02);
        tile03 = findViewById(R.id.tile_03);
        tile04 = findViewById(R.id.tile_04);
        tile05 = findViewById(R.id.tile_05);
        tile06 = findViewById(R.id.tile_06);
        tile10 = findViewById(R.id.tile_10);
        tile11 = findViewById(R.id.tile_11);
        tile12 = findViewById(R.id.tile_12);
        tile13 = findViewById(R.id.tile_13);
        tile14 = findViewById(R.id.tile_14);
        tile15 = findViewById(R.id.tile_15);
        tile16 = findViewById(R.id.tile_16);
        tile20 = findViewById(R.id.tile_20);
        tile21 = findViewById(R.id.tile_21);
        tile22 = findViewById(R.id.tile_22);
        tile23 = findViewById(R.id.tile_23);
        tile24 = findViewById(R.id.tile_24);
        tile25 = findViewById(R.id.tile_25);
        tile26 = findViewById(R.id.tile_26);
        tile30 = findViewById(R.id.tile_30);
        tile31 = findViewById(R.id.tile_31);
        tile32 = findViewById(R.id.tile_32);
        tile33 = findViewById(R.id.tile_33);
        tile34 = findViewById(R.id.tile_34);
        tile35 = findViewById(R.id.tile_35);
        tile36 = findViewById(R.id.tile_36);
        tile40 = findViewById(R.id.tile_40);
        tile41 = findViewById(R.id.tile_41);
        tile42 = findViewById(R.id.tile_42);
        tile43 = findViewById(R.id.tile_43);
        tile44 = findViewById(R.id.tile_44);
        tile45 = findViewById(R.id.tile_45);

        tile46 = findViewById(R.id.tile_46);
        tile50 = findViewById(R.id.tile_50);
        tile51 = findViewById(R.id.tile_51);
        tile52 = findViewById(R.id.tile_52);
        tile53 = findViewById(R.id.tile_53);
        tile54 = findViewById(R.id.tile_54);
        tile55 = findViewById(R.id.tile_55);
        tile56 = findViewById(R.id.tile_56);
        tile60 = findViewById(R.id.tile_60);
        tile61 = findViewById(R.id.tile_61);
        tile62 = findViewById(R.id.tile_62);
        tile63 = findViewById(R.id.tile_63);
        tile64 = findViewById(R.id.tile_64);
        tile65 = findViewById(R.id.tile_65);
        tile66 = findViewById(R.id.tile_66);
    }

    /**
     * Setup order matters: views are bound and cellViews filled before startNewGame, because
     * startNewGame attaches listeners to every cell and may place a computer move straight away.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout must contain all tile_NN and tile_image_NN ids. findViewById returns null
        // for a missing one, and the later calls on it would throw.
        setContentView(R.layout.activity_plus2);
        loadInterstitialAdForGame();
        loadBannerAd();
        Bundle extras = getIntent().getExtras();
        // Starting this screen without any extras ends here with a NullPointerException. An extras
        // bundle without the key still works, and gameType then reads as false.
        Objects.requireNonNull(extras);
        // true gives the mode against the computer and false the mode with two players taking
        // turns, through startNewGame's playerFirst.
        boolean gameType = extras.getBoolean("gameType");
        typeface = Typeface.createFromAsset(getAssets(), "ProximaNovaSoft-Bold.otf");
        // The instance is kept, but every sound in this class goes through SoundPlayer's static
        // methods. Building it here gives those methods an application context before the first
        // tap.
        soundPlayer = new SoundPlayer(getApplicationContext());
        bindViews();
        scoreOneText = findViewById(R.id.scoreone);
        scoreTwoText = findViewById(R.id.scoretwo);
        promoImage = findViewById(R.id.promoimage);
        playerIcon = findViewById(R.id.playericon);
        topLayout = findViewById(R.id.logo_header);
        homeButton = findViewById(R.id.homeButton);
        homeButton.setImageResource(R.drawable.baseline_home_24);
        promoLayoutB = findViewById(R.id.promoB);
        promoLayoutA = findViewById(R.id.promoA);
        coinsText = findViewById(R.id.coins_textview);
        // Shows the coin total stored in MainApplication. It is updated again only when a game
        // ends with winner code 2, which adds 20.
        coinsText.setText(Integer.toString(MainApplication.getScore()));

        // The array length comes from BoardView, and the 49 assignments below need it to be at
        // least 49, or index 48 throws.
        cellViews = new ImageView[BoardView.getBOARD_SIZE()];
        // Row 0 fills indices 0 to 6. Each later row starts 7 further on, so row r, column c lands
        // at r*7+c.
        cellViews[0] = findViewById(R.id.tile_image_00);
        cellViews[1] = findViewById(R.id.tile_image_01);
        cellViews[2] = findViewById(R.id.tile_image_02);
        cellViews[3] = findViewById(R.id.tile_image_03);
        cellViews[4] = findViewById(R.id.tile_image_04);
        cellViews[5] = findViewById(R.id.tile_image_05);
        cellViews[6] = findViewById(R.id.tile_image_06);

        cellViews[7] = findViewById(R.id.tile_image_10);
        cellViews[8] = findViewById(R.id.tile_image_11);
        cellViews[9] = findViewById(R.id.tile_image_12);
        cellViews[10] = findViewById(R.id.tile_image_13);
        cellViews[11] = findViewById(R.id.tile_image_14);
        cellViews[12] = findViewById(R.id.tile_image_15);
        cellViews[13] = findViewById(R.id.tile_image_16);

        cellViews[14] = findViewById(R.id.tile_image_20);
        cellViews[15] = findViewById(R.id.tile_image_21);
        cellViews[16] = findViewById(R.id.tile_image_22);
        cellViews[17] = findViewById(R.id.tile_image_23);
        cellViews[18] = findViewById(R.id.tile_image_24);
        cellViews[19] = findViewById(R.id.tile_image_25);
        cellViews[20] = findViewById(R.id.tile_image_26);
        cellViews[21] = findViewById(R.id.tile_image_30);
        cellViews[22] = findViewById(R.id.tile_image_31);
        cellViews[23] = findViewById(R.id.tile_image_32);
        cellViews[24] = findViewById(R.id.tile_image_33);
        cellViews[25] = findViewById(R.id.tile_image_34);
        cellViews[26] = findViewById(R.id.tile_image_35);
        cellViews[27] = findViewById(R.id.tile_image_36);
        cellViews[28] = findViewById(R.id.tile_image_40);
        cellViews[29] = findViewById(R.id.tile_image_41);
        cellViews[30] = findViewById(R.id.tile_image_42);
        cellViews[31] = findViewById(R.id.tile_image_43);
        cellViews[32] = findViewById(R.id.tile_image_44);
        cellViews[33] = findViewById(R.id.tile_image_45);
        cellViews[34] = findViewById(R.id.tile_image_46);
        cellViews[35] = findViewById(R.id.tile_image_50);
        cellViews[36] = findViewById(R.id.tile_image_51);
        cellViews[37] = findViewById(R.id.tile_image_52);
        cellViews[38] = findViewById(R.id.tile_image_53);
        cellViews[39] = findViewById(R.id.tile_image_54);
        cellViews[40] = findViewById(R.id.tile_image_55);
        cellViews[41] = findViewById(R.id.tile_image_56);
        cellViews[42] = findViewById(R.id.tile_image_60);
        cellViews[43] = findViewById(R.id.tile_image_61);
        cellViews[44] = findViewById(R.id.tile_image_62);
        cellViews[45] = findViewById(R.id.tile_image_63);
        cellViews[46] = findViewById(R.id.tile_image_64);
        cellViews[47] = findViewById(R.id.tile_image_65);
        cellViews[48] = findViewById(R.id.tile_image_66);



        // The model must exist before startNewGame, which clears it and may ask it for the
        // computer's opening move.
        board = new BoardView(getApplicationContext());
        // gameType becomes playerFirst, which decides whether the computer answers taps.
        startNewGame(gameType);




        // Tapping the header leaves for the level list, showing an interstitial first if one is
        // ready.
        topLayout.setOnClickListener(this::onLevelsClicked);
        homeButton.setOnClickListener(this::onHomeClicked);

        // Only for the stored game value 71, the promo panel A is shown instead of B, and the
        // promo and player icons are set to the cross and circle drawables.
        if (MainApplication.getGame() == 71) {
            promoLayoutA.setVisibility(View.VISIBLE);
            promoLayoutB.setVisibility(View.INVISIBLE);
            promoImage.setImageResource(R.drawable.ic_cross);
            playerIcon.setImageResource(R.drawable.ic_circle);

        }
    }

    /**
     * AppOpenAdManager is paused on every pause unless resumingFromAd is set. resumingFromAd
     * starts false and is only ever set to false in this class.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (!resumingFromAd) {
            AppOpenAdManager.pause();
        }
    }

    /**
     * AppOpenAdManager is resumed only when MainApplication.isBgSound() is true, so with that
     * setting off a pause is not matched by a resume here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (MainApplication.isBgSound()) {
            resumingFromAd = false;
            AppOpenAdManager.resume(this, 0);
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then the interstitial-or-level-list path, so the
        // level screen is started as this activity is being closed.
        super.onBackPressed();
        showInterstitialThenLevels();
    }

    /**
     * One listener per cell, created fresh by startNewGame for each game. It takes the human's
     * move, the computer's reply when playing against the computer, and the scoring and result
     * navigation.
     */
    private class TileClickListener implements View.OnClickListener {
        /**
         * Fixed index of this listener's cell, in the same row*7+column order as cellViews and
         * BoardView.
         */
        final int cellIndex;

        public TileClickListener(int cellIndex) {
            this.cellIndex = cellIndex;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onClick(View v) {

            // A tap is dropped while a finished game waits for its result screen, or when the cell
            // is already taken. placeMove disables each cell it fills, which makes that check
            // enough to stop a second mark on the same cell.
            if (Activity_Game_Seven.this.inputLocked || !Activity_Game_Seven.this.cellViews[cellIndex].isEnabled())
                return;

            // The human places X. When playerFirst is false two players take turns, and the
            // second places '0'.
            Activity_Game_Seven.this.placeMove(playerFirst || moveToggle ? 'X' : '0', cellIndex);
            // In two-player mode the mark follows moveToggle, which startNewGame also flips. For
            // the first game after onCreate, startNewGame turns true into false, so the first tap
            // places '0' and the second places 'X'.
            if (!playerFirst)
                moveToggle = !moveToggle;


            // The board is checked after the tap. When playing against the computer it is checked
            // again after the reply, so one tap can end the game by either move.
            int winnerCode = Activity_Game_Seven.this.board.checkWinner();
            // The computer replies only while the game is still open. A tap that wins or fills the
            // board gets no answering move.
            if (winnerCode == 0 && playerFirst) {
                // The cell index comes from BoardView; placeMove marks it and disables that view,
                // so the human cannot later tap the same cell.
                int computerCellIndex = Activity_Game_Seven.this.board.getComputerMove();
                Activity_Game_Seven.this.placeMove('0', computerCellIndex);
                winnerCode = Activity_Game_Seven.this.board.checkWinner();
            }

            if (winnerCode != 0) {
                // The lock is set before anything is posted, so taps during the 500 ms delay hit
                // the early return above.
                inputLocked = true;
                // A tie changes no score and lights no line; it only opens the result screen after
                // the delay.
                if (winnerCode == 1) {
                    // The 500 ms delay lets the last mark show before the board is reset and the
                    // next screen opens.
                    resultHandler.postDelayed(() -> {
                        goToTieResult();
                    }, 500);
                } else if (winnerCode == 2) {
                    // The line lit depends on MainApplication.getTst(). Its value comes from
                    // outside this class and is read at this point.
                    Activity_Game_Seven.this.highlightWinningLine();
                    // Only this branch touches stored progress. It adds one to the Seven1 counter
                    // and 20 coins, then refreshes the coin text from the new total. For example
                    // 140 coins become 160.
                    MainApplication.setSeven1(MainApplication.getSeven1() + 1);
                    Activity_Game_Seven.this.playerOneScore++;
                    scoreOneText.setText(Integer.toString(playerOneScore));
                    MainApplication.setScore(MainApplication.getScore() + 20);
                    coinsText.setText(Integer.toString(MainApplication.getScore()));
                    resultHandler.postDelayed(() -> {
                        goToWinResult();
                    }, 500);
                } else {
                    // Every non-zero code other than 1 and 2 comes here. It lights the line and
                    // adds to playerTwoScore only, with no coins or stored counter.
                    Activity_Game_Seven.this.highlightWinningLine();
                    Activity_Game_Seven.this.playerTwoScore++;
                    scoreTwoText.setText(Integer.toString(playerTwoScore));
                    resultHandler.postDelayed(() -> {
                        goToLossResult();
                    }, 500);
                }
            }
        }

        /**
         * Each result helper resets colours and starts a new game before opening the result
         * screen. The board is already fresh when this activity comes back, and inputLocked is
         * cleared again.
         */
        private void goToTieResult() {
            Activity_Game_Seven.this.resetBoardColors();
            // The current playerFirst is passed on, so the mode stays the same. In the mode
            // against the computer, the opener alternates through moveToggle.
            startNewGame(playerFirst);
            // The key itself marks the outcome, with value 1 under "tie". The two scores go along
            // with it.
            Intent progressScreen = new Intent(Activity_Game_Seven.this, Activity_Level_Complete.class);
            progressScreen.putExtra("tie", 1);
            progressScreen.putExtra("playertwo", Activity_Game_Seven.this.playerTwoScore);
            progressScreen.putExtra("playerone", Activity_Game_Seven.this.playerOneScore);
            startActivity(progressScreen);
        }

        private void goToWinResult() {
            resetBoardColors();
            startNewGame(playerFirst);
            Intent progressScreen = new Intent(Activity_Game_Seven.this, Activity_Level_Complete.class);
            // A win is marked by the "won" key with value 2, matching winner code 2.
            progressScreen.putExtra("won", 2);
            progressScreen.putExtra("playertwo", playerTwoScore);
            progressScreen.putExtra("playerone", playerOneScore);
            startActivity(progressScreen);
        }

        /**
         * The loss screen is marked by the "winx" key with value 3. The score extras are the same
         * as in the other two helpers.
         */
        private void goToLossResult() {
            resetBoardColors();
            startNewGame(playerFirst);
            Intent progressScreen = new Intent(Activity_Game_Seven.this, Activity_Level_Complete.class);
            progressScreen.putExtra("winx", 3);
            progressScreen.putExtra("playerone", playerOneScore);
            progressScreen.putExtra("playertwo", playerTwoScore);
            startActivity(progressScreen);
        }


    }

    /**
     * Used for both human and computer moves. It writes the mark into BoardView, disables the cell
     * so that later taps are ignored, and draws the mark with a sound. Any char other than 'X' is
     * drawn as the circle.
     */
    public void placeMove(char player, int cellIndex) {
        // The model is updated first, so the checkWinner call that follows in the listener sees
        // this mark.
        this.board.setCell(player, cellIndex);
        // Disabling the view is what stops a second mark on the same cell. startNewGame re-enables
        // all 49 cells.
        this.cellViews[cellIndex].setEnabled(false);
        if (player == 'X') {
            SoundPlayer.playMoveSound();
            this.cellViews[cellIndex].setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_cross, getTheme()));
        } else {
            // Circle moves, both the computer's replies and the '0' taps in two-player mode, play
            // the tap sound with vibration instead of the move sound.
            SoundPlayer.playTapAndVibrate();
            this.cellViews[cellIndex].setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_circle, getTheme()));
        }
    }

    /**
     * Turns all 49 background tiles back to dark_blue, which undoes any line lit by
     * highlightWinningLine. It does not touch the mark images, which startNewGame resets.
     */
    public void resetBoardColors() {
        tile00.setBackgroundColor(getResources().getColor(R.color.dark_blue));
        tile01.setBackgroundColor(getResources().getColor(R.color.dark_blue));
        tile02.setBackgroundColor(getResources().getColor(R.color.dark_blue));
        tile03.setBackgroundColor(getResources().getColor(R.color.dark_blue));
        tile04.setBackgroundColor(getResources().getColor(R.color.dark_blue));
        tile05.setBackgroundColor(getResources().getColor(R.color.dark_blue));
        tile06.setBackgroundColor(getResources().getColor(R.color.dark_blue));
        tile10.setBackgroundColor(getResources().getColor(R.color.dark_blue));
        tile11.setBackgroundColor(getResources().getColor(R.color.dark_blue));
        tile12.setBackgroundColor(getResources().getColor(R.color.dark_blue));
        tile13.setBackgroundColor(getResources().getColor(R.color.dark_blue));
        tile14.setBackgroundColor(getResources().getColor(R.color.dark_blue));
        tile15.setBackgroundColor(getResources().getColor(R.color.dark_blue));
        tile16.setBackgroundColor(getResources().getColor(R.color.dark_blue));
        tile20.setBackgroundColor(getResources().getColor(R.color.dark_blue));
        tile21.setBackgroundColor(getResources().getColor(R.color.dark_blue));
        tile22.setBackgroundColor(getResources().getColor(R.color.dark_blue));
        tile23.setBackgroundColor(getResources().getColor(R.color.dark_blue));
        tile24.setBackgroundColor(getResources().getColor(R.color.dark_blue));
        tile25.setBackgroundColor(getResources().getColor(R.color.dark_blue));
        tile26.setBackgroundColor(getResources().getColor(R.color.dark_blue));
        tile30.setBackgroundColor(getResources().getColor(R.color.dark_blue));
        tile31.setBackgroundColor(getResources().getColor(R.color.dark_blue));
        tile32.setBackgroundColor(getResources().getColor(R.color.dark_blue));
        tile33.setBackgroundColor(getResources().getColor(R.color.dark_blue));
        tile34.setBackgroundColor(getResources().getColor(R.color.dark_blue));
        tile35.setBackgroundColor(getResources().getColor(R.color.dark_blue));
        tile36.setBackgroundColor(getResources().getColor(R.color.dark_blue));
        tile40.setBackgroundColor(getResources().getColor(R.color.dark_blue));
        tile41.setBackgroundColor(getResources().getColor(R.color.dark_blue));
        tile42.setBackgroundColor(getResources().getColor(R.color.dark_blue));
        tile43.setBackgroundColor(getResources().getColor(R.color.dark_blue));
        tile44.setBackgroundColor(getResources().getColor(R.color.dark_blue));
        tile45.setBackgroundColor(getResources().getColor(R.color.dark_blue));
        tile46.setBackgroundColor(getResources().getColor(R.color.dark_blue));
        tile50.setBackgroundColor(getResources().getColor(R.color.dark_blue));
        tile51.setBackgroundColor(getResources().getColor(R.color.dark_blue));
        tile52.setBackgroundColor(getResources().getColor(R.color.dark_blue));
        tile53.setBackgroundColor(getResources().getColor(R.color.dark_blue));
        tile54.setBackgroundColor(getResources().getColor(R.color.dark_blue));
        tile55.setBackgroundColor(getResources().getColor(R.color.dark_blue));
        tile56.setBackgroundColor(getResources().getColor(R.color.dark_blue));
        tile60.setBackgroundColor(getResources().getColor(R.color.dark_blue));
        tile61.setBackgroundColor(getResources().getColor(R.color.dark_blue));
        tile62.setBackgroundColor(getResources().getColor(R.color.dark_blue));
        tile63.setBackgroundColor(getResources().getColor(R.color.dark_blue));
        tile64.setBackgroundColor(getResources().getColor(R.color.dark_blue));
        tile65.setBackgroundColor(getResources().getColor(R.color.dark_blue));
        tile66.setBackgroundColor(getResources().getColor(R.color.dark_blue));
    }

    /**
     * Starts a game on the same screen. It stores the mode, clears the model, re-enables and
     * redraws every cell with a new listener, decides whether the computer opens, and finally
     * unlocks input. Called from onCreate and after every result.
     */
    public void startNewGame(boolean playerFirst) {
        this.playerFirst = playerFirst;
        // The model is cleared before a possible computer opening move, so getComputerMove sees an
        // empty board.
        this.board.clearBoard();
        for (int i = 0; i < this.cellViews.length; ++i) {
            this.cellViews[i].setEnabled(true);
            // Each game gets new listeners. Because a click listener replaces the one before it,
            // only one listener per cell is ever attached.
            this.cellViews[i].setOnClickListener(new TileClickListener(i));
            // The tile_bg drawable replaces the cross or circle left by the previous game.
            this.cellViews[i].setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.tile_bg, getTheme()));
        }

        // Against the computer, the opener alternates each game. With moveToggle true, the human
        // opens and the toggle is set false. With it false, the computer places '0' at once and
        // the toggle is set back to true. From onCreate's starting value of true, game one is
        // opened by the human, game two by the computer, and so on.
        if (this.playerFirst) {
            if (this.moveToggle) {
                this.moveToggle = false;
            } else {
                // This opening move goes through placeMove, so its cell is disabled and shows the
                // circle before the human can tap.
                placeMove('0', this.board.getComputerMove());
                this.moveToggle = true;
            }
        } else {
            // When playerFirst is false the toggle still flips each game, though no opening move
            // is made.
            this.moveToggle = !this.moveToggle;
        }

        // Unlocked last, after the board and any computer opening move are in place, which undoes
        // the lock set when the last game ended.
        this.inputLocked = false;
    }

    // Colours the five tiles of the winning line: rows (1-21), columns (22-42), diagonals (43-60)
    public void highlightWinningLine() {
        // The line number is read from MainApplication when a game ends. Any value outside 1 to
        // 60, including 0, matches no branch and leaves every tile unlit.
        int tst = MainApplication.getTst();
        // Rows come first, three windows per row from left to right. For row r and window w (1 to
        // 3), the number is r*3+w. For example 8 is row 2 starting at column 1, so tiles 21 to 25.
        if (tst == 1) {
            tile00.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile01.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile02.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile03.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile04.setBackgroundColor(getResources().getColor(R.color.light_blue));

        } else if (tst == 2) {
            tile01.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile02.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile03.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile04.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile05.setBackgroundColor(getResources().getColor(R.color.light_blue));

        } else if (tst == 3) {
            tile02.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile03.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile04.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile05.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile06.setBackgroundColor(getResources().getColor(R.color.light_blue));

        } else if (tst == 4) {
            tile10.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile11.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile12.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile13.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile14.setBackgroundColor(getResources().getColor(R.color.light_blue));

        } else if (tst == 5) {
            tile11.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile12.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile13.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile14.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile15.setBackgroundColor(getResources().getColor(R.color.light_blue));

        } else if (tst == 6) {
            tile12.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile13.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile14.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile15.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile16.setBackgroundColor(getResources().getColor(R.color.light_blue));

        } else if (tst == 7) {
            tile20.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile21.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile22.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile23.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile24.setBackgroundColor(getResources().getColor(R.color.light_blue));

        } else if (tst == 8) {
            tile21.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile22.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile23.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile24.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile25.setBackgroundColor(getResources().getColor(R.color.light_blue));
        } else if (tst == 9) {
            tile22.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile23.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile24.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile25.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile26.setBackgroundColor(getResources().getColor(R.color.light_blue));
        } else if (tst == 10) {
            tile30.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile31.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile32.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile33.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile34.setBackgroundColor(getResources().getColor(R.color.light_blue));
        } else if (tst == 11) {
            tile31.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile32.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile33.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile34.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile35.setBackgroundColor(getResources().getColor(R.color.light_blue));
        } else if (tst == 12) {
            tile32.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile33.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile34.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile35.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile36.setBackgroundColor(getResources().getColor(R.color.light_blue));
        } else if (tst == 13) {
            tile40.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile41.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile42.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile43.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile44.setBackgroundColor(getResources().getColor(R.color.light_blue));
        } else if (tst == 14) {
            tile41.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile42.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile43.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile44.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile45.setBackgroundColor(getResources().getColor(R.color.light_blue));
        } else if (tst == 15) {
            tile42.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile43.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile44.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile45.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile46.setBackgroundColor(getResources().getColor(R.color.light_blue));
        } else if (tst == 16) {
            tile50.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile51.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile52.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile53.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile54.setBackgroundColor(getResources().getColor(R.color.light_blue));
        } else if (tst == 17) {
            tile51.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile52.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile53.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile54.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile55.setBackgroundColor(getResources().getColor(R.color.light_blue));
        } else if (tst == 18) {
            tile52.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile53.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile54.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile55.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile56.setBackgroundColor(getResources().getColor(R.color.light_blue));
        } else if (tst == 19) {
            tile60.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile61.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile62.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile63.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile64.setBackgroundColor(getResources().getColor(R.color.light_blue));
        } else if (tst == 20) {
            tile61.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile62.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile63.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile64.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile65.setBackgroundColor(getResources().getColor(R.color.light_blue));
        } else if (tst == 21) {
            tile62.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile63.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile64.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile65.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile66.setBackgroundColor(getResources().getColor(R.color.light_blue));
        } else if (tst == 22) {
            // Columns follow the same pattern, three windows each, top to bottom. For column c and
            // window w, the number is 21+c*3+w. For example 26 is column 1 starting at row 1, so
            // tiles 11 to 51.
            tile00.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile10.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile20.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile30.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile40.setBackgroundColor(getResources().getColor(R.color.light_blue));
        } else if (tst == 23) {
            tile10.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile20.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile30.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile40.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile50.setBackgroundColor(getResources().getColor(R.color.light_blue));
        } else if (tst == 24) {
            tile20.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile30.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile40.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile50.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile60.setBackgroundColor(getResources().getColor(R.color.light_blue));
        } else if (tst == 25) {
            tile01.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile11.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile21.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile31.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile41.setBackgroundColor(getResources().getColor(R.color.light_blue));
        } else if (tst == 26) {
            tile11.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile21.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile31.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile41.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile51.setBackgroundColor(getResources().getColor(R.color.light_blue));
        } else if (tst == 27) {
            tile21.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile31.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile41.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile51.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile61.setBackgroundColor(getResources().getColor(R.color.light_blue));
        } else if (tst == 28) {
            tile02.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile12.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile22.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile32.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile42.setBackgroundColor(getResources().getColor(R.color.light_blue));
        } else if (tst == 29) {
            tile12.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile22.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile32.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile42.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile52.setBackgroundColor(getResources().getColor(R.color.light_blue));
        } else if (tst == 30) {
            tile22.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile32.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile42.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile52.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile62.setBackgroundColor(getResources().getColor(R.color.light_blue));
        } else if (tst == 31) {
            tile03.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile13.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile23.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile33.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile43.setBackgroundColor(getResources().getColor(R.color.light_blue));
        } else if (tst == 32) {
            tile13.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile23.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile33.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile43.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile53.setBackgroundColor(getResources().getColor(R.color.light_blue));
        } else if (tst == 33) {
            tile23.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile33.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile43.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile53.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile63.setBackgroundColor(getResources().getColor(R.color.light_blue));
        } else if (tst == 34) {
            tile04.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile14.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile24.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile34.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile44.setBackgroundColor(getResources().getColor(R.color.light_blue));
        } else if (tst == 35) {
            tile14.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile24.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile34.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile44.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile54.setBackgroundColor(getResources().getColor(R.color.light_blue));
        } else if (tst == 36) {
            tile24.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile34.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile44.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile54.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile64.setBackgroundColor(getResources().getColor(R.color.light_blue));
        } else if (tst == 37) {
            tile05.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile15.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile25.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile35.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile45.setBackgroundColor(getResources().getColor(R.color.light_blue));
        } else if (tst == 38) {
            tile15.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile25.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile35.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile45.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile55.setBackgroundColor(getResources().getColor(R.color.light_blue));
        } else if (tst == 39) {
            tile25.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile35.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile45.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile55.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile65.setBackgroundColor(getResources().getColor(R.color.light_blue));
        } else if (tst == 40) {
            tile06.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile16.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile26.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile36.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile46.setBackgroundColor(getResources().getColor(R.color.light_blue));
        } else if (tst == 41) {
            tile16.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile26.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile36.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile46.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile56.setBackgroundColor(getResources().getColor(R.color.light_blue));
        } else if (tst == 42) {
            tile26.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile36.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile46.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile56.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile66.setBackgroundColor(getResources().getColor(R.color.light_blue));
        } else if (tst == 43) {
            // Cases 43 to 51 are diagonals running down and to the right: 43 to 45 start below the
            // main diagonal, 46 to 48 lie on it, and 49 to 51 lie above it. Each one steps one row
            // and one column per tile.
            tile20.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile31.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile42.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile53.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile64.setBackgroundColor(getResources().getColor(R.color.light_blue));
        } else if (tst == 44) {
            tile10.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile21.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile32.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile43.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile54.setBackgroundColor(getResources().getColor(R.color.light_blue));
        } else if (tst == 45) {
            tile21.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile32.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile43.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile54.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile65.setBackgroundColor(getResources().getColor(R.color.light_blue));
        } else if (tst == 46) {
            tile00.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile11.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile22.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile33.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile44.setBackgroundColor(getResources().getColor(R.color.light_blue));
        } else if (tst == 47) {
            tile11.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile22.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile33.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile44.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile55.setBackgroundColor(getResources().getColor(R.color.light_blue));
        } else if (tst == 48) {
            tile22.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile33.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile44.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile55.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile66.setBackgroundColor(getResources().getColor(R.color.light_blue));
        } else if (tst == 49) {
            tile01.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile12.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile23.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile34.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile45.setBackgroundColor(getResources().getColor(R.color.light_blue));
        } else if (tst == 50) {
            tile12.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile23.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile34.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile45.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile56.setBackgroundColor(getResources().getColor(R.color.light_blue));
        } else if (tst == 51) {
            tile02.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile13.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile24.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile35.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile46.setBackgroundColor(getResources().getColor(R.color.light_blue));
        } else if (tst == 52) {
            // Cases 52 to 60 are diagonals running down and to the left. Each one steps one row
            // down and one column left, for example 04, 13, 22, 31, 40 for case 52.
            tile04.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile13.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile22.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile31.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile40.setBackgroundColor(getResources().getColor(R.color.light_blue));
        } else if (tst == 53) {
            tile05.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile14.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile23.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile32.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile41.setBackgroundColor(getResources().getColor(R.color.light_blue));
        } else if (tst == 54) {
            tile14.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile23.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile32.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile41.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile50.setBackgroundColor(getResources().getColor(R.color.light_blue));
        } else if (tst == 55) {
            tile06.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile15.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile24.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile33.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile42.setBackgroundColor(getResources().getColor(R.color.light_blue));
        } else if (tst == 56) {
            tile15.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile24.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile33.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile42.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile51.setBackgroundColor(getResources().getColor(R.color.light_blue));
        } else if (tst == 57) {
            tile24.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile33.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile42.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile51.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile60.setBackgroundColor(getResources().getColor(R.color.light_blue));
        } else if (tst == 58) {
            tile16.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile25.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile34.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile43.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile52.setBackgroundColor(getResources().getColor(R.color.light_blue));
        } else if (tst == 59) {
            tile25.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile34.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile43.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile52.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile61.setBackgroundColor(getResources().getColor(R.color.light_blue));
        } else if (tst == 60) {
            tile26.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile35.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile44.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile53.setBackgroundColor(getResources().getColor(R.color.light_blue));
            tile62.setBackgroundColor(getResources().getColor(R.color.light_blue));
        }


    }

    /**
     * Clearing the handler first means that no result screen opens and no startNewGame runs on
     * views after this activity is destroyed, even if a game ended within the last 500 ms.
     */
    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message on this handler, which covers
        // all three result lambdas.
        resultHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
