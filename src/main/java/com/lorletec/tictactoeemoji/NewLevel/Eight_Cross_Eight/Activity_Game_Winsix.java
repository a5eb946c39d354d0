/*
 * Runs one screen of a game on a 64-cell board where the player either faces the computer or two
 * people share the device, chosen by the boolean intent extra "gameType" read at creation. Taps on
 * the 64 cell views reach CellClickListener, which writes marks through placeMark into the shared
 * BoardView2 model, asks it for a result and, against the computer, for the reply move. A finished
 * round locks input, updates scores and coins and colours six views of a second set of 64 views.
 * After 500 ms it resets those colours, starts a fresh round with startRound and opens
 * Activity_Level_Complete with both scores. Next and Back may first show a cached interstitial
 * before opening the level list, while Home leaves directly.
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

import j4.AppOpenAdManager;
import app.game.SoundPlayer;

import java.util.Objects;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.tictactoe.board.BoardView2;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Scores, playerXFirst and computerTurnNext live on the activity and survive every startRound
 * call, so totals keep growing across rounds until the activity is recreated. startRound only
 * resets the board model, the 64 cell views and inputLocked. Clicks and the delayed result
 * runnables posted on resultHandler both run on the thread that created the activity, the UI
 * thread, so the fields need no locking.
 */
public class Activity_Game_Winsix extends Activity {
    /**
     * The score labels show playerOneScore and playerTwoScore as plain decimal text. coinsText
     * shows MainApplication.getScore() and is refreshed only in onCreate and when player one wins.
     */
    TextView playerOneScoreText, playerTwoScoreText, coinsText;
    Typeface boldTypeface;
    /**
     * playerOneMark and playerTwoMark keep their layout images unless the getGame() == 82 branch
     * in onCreate replaces them. homeButton gets its image in onCreate before its listener is
     * attached.
     */
    ImageView playerOneMark, playerTwoMark, homeButton;
    RelativeLayout nextButton;
    /**
     * Assigned only in loadBannerAd, so it stays null whenever ads are removed.
     */
    com.google.android.gms.ads.AdView bannerAd;
    /**
     * One view per board index. Position i is the index passed to gameLogic.setCell, and the value
     * returned by getComputerMove is used directly as a position here, so the array order is the
     * only mapping between the model and the screen. A disabled view counts as occupied for the
     * click guard.
     */
    public ImageView[] cellViews;
    /**
     * The board model shared by player taps, computer replies and startRound. This class calls
     * only setCell, clearBoard, checkWinner and getComputerMove on it.
     */
    public BoardView2 gameLogic;
    /**
     * Set as soon as checkWinner reports a result and cleared only at the end of startRound. Taps
     * during the 500 ms result delay are therefore dropped.
     */
    public boolean inputLocked = false;
    /**
     * True means a game against the computer: every tap places 'X' and, if the round goes on, a
     * '0' reply follows in the same click. False means two people alternate 'X' and '0'.
     * startRound rewrites it from its argument, but later rounds pass the current value back in,
     * so the mode set in onCreate never changes.
     */
    public boolean playerXFirst = false;
    /**
     * A second set of 64 views, looked up in bindViews by ids other than those used for cellViews.
     * Only their background colours change, in resetCellColors and highlightWinningLine. Read in
     * declaration order as eight rows of eight, they form the row and column grid that
     * highlightWinningLine's cases refer to.
     */
    View boardCell11, boardCell16, boardCell09, boardCell02, boardCell10, boardCell08, boardCell23, boardCell20;
    View boardCell22, boardCell14, boardCell42, boardCell26, boardCell05, boardCell62, boardCell12, boardCell04;
    View boardCell25, boardCell21, boardCell24, boardCell15, boardCell07, boardCell33, boardCell40, boardCell38;
    View boardCell31, boardCell30, boardCell36, boardCell34, boardCell29, boardCell32, boardCell64, boardCell52;
    View boardCell60, boardCell58, boardCell48, boardCell46, boardCell56, boardCell54, boardCell44, boardCell50;
    View boardCell13, boardCell41, boardCell49, boardCell47, boardCell37, boardCell35, boardCell45, boardCell43;
    View boardCell28, boardCell39, boardCell06, boardCell59, boardCell03, boardCell01, boardCell55, boardCell53;
    View boardCell63, boardCell61, boardCell51, boardCell57, boardCell27, boardCell17, boardCell19, boardCell18;
    /**
     * Fetched from MainApplication.adsHelper each time navigation starts. It can be null, and then
     * navigation happens without an ad.
     */
    InterstitialAd interstitialAd;
    SoundPlayer audioPlayer;
    /**
     * Runs the delayed result methods. It is created during activity construction, so its
     * runnables run on that same thread. onDestroy empties it so a pending result cannot act after
     * the activity is gone.
     */
    private final Handler resultHandler = new Handler();
    /**
     * Counts rounds in which checkWinner returned 2. It is sent to Activity_Level_Complete as
     * "playerone".
     */
    public int playerOneScore = 0;
    /**
     * onPause skips AppOpenAdManager.pause() while this is true. onResume sets it back to false,
     * but only when background sound is on.
     */
    private boolean pausedForAd = false;
    /**
     * Starts true, so with playerXFirst the player opens the first round and the computer opens
     * the second. startRound flips it once per round; without playerXFirst each tap flips it too,
     * and true means '0' is placed next.
     */
    private boolean computerTurnNext = true;
    /**
     * Counts rounds in which checkWinner returned any value other than 0, 1 or 2. It is sent to
     * Activity_Level_Complete as "playertwo".
     */
    public int playerTwoScore = 0;
    /**
     * Three header panels. onCreate hides the first two and shows panelSpecial only when
     * MainApplication.getGame() returns 82; with any other value the layout's own visibility
     * stands.
     */
    RelativeLayout panelDefault, panelAlt, panelSpecial;

    /**
     * Activity's default back handling runs first and finishes this screen. Then the same
     * ad-or-level-select route as the Next button follows, but without the button sound.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        showInterstitialOrLevelSelect();
    }

    /**
     * Setup order: layout, ad requests, mode flag, views, board model, first round, button
     * listeners, then the optional header swap. Each step depends only on the ones before it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated first, because loadBannerAd, bindViews and every
        // findViewById below look views up in it.
        setContentView(2131492896);
        // The interstitial request and the banner load start before the board is built, so an ad
        // can be cached by the time the player leaves.
        preloadInterstitial();
        loadBannerAd();
        Bundle extras = getIntent().getExtras();
        // requireNonNull throws at once when the launching intent has no extras at all. A bundle
        // without "gameType" yields false, which selects two-player mode.
        boolean isPlayerOneStarting = Objects.requireNonNull(extras).getBoolean("gameType");
        boldTypeface = Typeface.createFromAsset(this.getAssets(), "ProximaNovaSoft-Bold.otf");
        audioPlayer = new SoundPlayer(getApplicationContext());
        // bindViews has to run before any round can end, because resetCellColors and
        // highlightWinningLine use the fields it fills.
        bindViews();

        playerOneScoreText = this.findViewById(2131297148);
        playerTwoScoreText = this.findViewById(2131297149);
        playerOneMark = this.findViewById(2131297591);
        playerTwoMark = this.findViewById(2131296597);
        nextButton = this.findViewById(2131296364);
        homeButton = this.findViewById(2131296811);
        homeButton.setImageResource(2131165421);
        panelDefault = this.findViewById(2131297607);
        panelAlt = this.findViewById(2131297606);
        panelSpecial = this.findViewById(2131297609);
        coinsText = this.findViewById(2131297258);
        // The coin label starts from the stored application score. It rises by 20 for each
        // player-one win, through the click handler.
        coinsText.setText(Integer.toString(MainApplication.getScore()));

        // The array is sized by BoardView2.getBOARD_SIZE(). The lines below fill positions 0 to
        // 63, and startRound walks the whole array, so that size and these 64 assignments must
        // agree. Each position must also stay matched to the board index the model uses for it.
        cellViews = new ImageView[BoardView2.getBOARD_SIZE()];
        cellViews[0] = this.findViewById(2131297454);
        cellViews[1] = this.findViewById(2131297452);
        cellViews[2] = this.findViewById(2131297456);
        cellViews[3] = this.findViewById(2131297457);
        cellViews[4] = this.findViewById(2131297458);
        cellViews[5] = this.findViewById(2131297459);
        cellViews[6] = this.findViewById(2131297460);
        cellViews[7] = this.findViewById(2131297461);
        cellViews[8] = this.findViewById(2131297023);
        cellViews[9] = this.findViewById(2131297021);
        cellViews[10] = this.findViewById(2131297025);
        cellViews[11] = this.findViewById(2131297026);
        cellViews[12] = this.findViewById(2131297027);
        cellViews[13] = this.findViewById(2131297028);
        cellViews[14] = this.findViewById(2131297029);
        cellViews[15] = this.findViewById(2131297030);
        cellViews[16] = this.findViewById(2131296381);
        cellViews[17] = this.findViewById(2131296379);
        cellViews[18] = this.findViewById(2131296383);
        cellViews[19] = this.findViewById(2131296384);
        cellViews[20] = this.findViewById(2131296385);
        cellViews[21] = this.findViewById(2131296386);
        cellViews[22] = this.findViewById(2131296387);
        cellViews[23] = this.findViewById(2131296388);
        cellViews[24] = this.findViewById(2131296407);
        cellViews[25] = this.findViewById(2131296397);
        cellViews[26] = this.findViewById(2131296417);
        cellViews[27] = this.findViewById(2131296422);
        cellViews[28] = this.findViewById(2131296427);
        cellViews[29] = this.findViewById(2131296428);
        cellViews[30] = this.findViewById(2131296429);
        cellViews[31] = this.findViewById(2131296430);
        cellViews[32] = this.findViewById(2131296408);
        cellViews[33] = this.findViewById(2131296398);
        cellViews[34] = this.findViewById(2131296418);
        cellViews[35] = this.findViewById(2131296423);
        cellViews[36] = this.findViewById(2131296432);
        cellViews[37] = this.findViewById(2131296433);
        cellViews[38] = this.findViewById(2131296447);
        cellViews[39] = this.findViewById(2131296448);
        cellViews[40] = this.findViewById(2131296409);
        cellViews[41] = this.findViewById(2131296399);
        cellViews[42] = this.findViewById(2131296419);
        cellViews[43] = this.findViewById(2131296424);
        cellViews[44] = this.findViewById(2131296446);
        cellViews[45] = this.findViewById(2131296434);
        cellViews[46] = this.findViewById(2131296437);
        cellViews[47] = this.findViewById(2131296444);
        cellViews[48] = this.findViewById(2131296410);
        cellViews[49] = this.findViewById(2131296400);
        cellViews[50] = this.findViewById(2131296420);
        cellViews[51] = this.findViewById(2131296425);
        cellViews[52] = this.findViewById(2131296450);
        cellViews[53] = this.findViewById(2131296435);
        cellViews[54] = this.findViewById(2131296438);
        cellViews[55] = this.findViewById(2131296439);
        cellViews[56] = this.findViewById(2131296411);
        cellViews[57] = this.findViewById(2131296401);
        cellViews[58] = this.findViewById(2131296421);
        cellViews[59] = this.findViewById(2131296426);
        cellViews[60] = this.findViewById(2131296451);
        cellViews[61] = this.findViewById(2131296436);
        cellViews[62] = this.findViewById(2131296443);
        cellViews[63] = this.findViewById(2131296441);

        // Created after cellViews is filled and before startRound, because startRound both clears
        // this model and iterates the views.
        gameLogic = new BoardView2(getApplicationContext());

        // The first round takes its mode from the extra. Because computerTurnNext starts true, a
        // computer game lets the player open this first round.
        startRound(isPlayerOneStarting);

        // The Next and Home listeners are attached once. Cell listeners, by contrast, are replaced
        // in every startRound.
        nextButton.setOnClickListener(v -> onNextClicked(v));
        homeButton.setOnClickListener(v -> onHomeClicked(v));

        // Only the value 82 changes the header. The two mark images set here are the same
        // drawables placeMark paints for 'X' and '0'.
        if (MainApplication.getGame() == 82) {

            panelDefault.setVisibility(View.GONE);
            panelAlt.setVisibility(View.GONE);
            panelSpecial.setVisibility(View.VISIBLE);

            playerOneMark.setImageResource(2131165340);
            playerTwoMark.setImageResource(2131165569);
        }
    }

    /**
     * CLEAR_TOP makes an existing Activity_Level in this task come to the front by closing the
     * activities above it, this screen included. If none exists, a new one is started. Every exit
     * through Next or Back ends here, whether or not an ad was shown.
     */
    private void openLevelSelect() {

        Intent mainIntent = new Intent(this, Activity_Level.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(mainIntent);

    }

    /**
     * Next plays the button sound, then takes the same route as Back.
     */
    private void onNextClicked(View view) {
        SoundPlayer.playButtonSound();
        showInterstitialOrLevelSelect();
    }

    /**
     * Home goes straight to Activity_second with CLEAR_TOP, with no button sound and no
     * interstitial. The intent is built from the application context, but it is started from this
     * activity.
     */
    private void onHomeClicked(View view) {

        Intent mainIntent = new Intent(this.getApplicationContext(), Activity_second.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(mainIntent);

    }

    /**
     * Asks the shared helper for an interstitial. It is called once in onCreate and again after
     * each interstitial is dismissed or fails to show, so another can be ready for the next exit.
     */
    private void preloadInterstitial() {
        MainApplication.adsHelper.requestAd();
    }

    /**
     * When ads are removed, or no interstitial is cached, this goes straight to level select.
     * Otherwise navigation waits for the interstitial callback.
     */
    private void showInterstitialOrLevelSelect() {
        // The ads-removed flag is checked before anything else; when it is set, no ad is fetched
        // or shown at all.
        if (!MainApplication.isAdRemoved()) {
            interstitialAd = MainApplication.adsHelper.getInterstitialAd();
            if (interstitialAd != null) {
                // The callback must be set before show, because navigation now happens only from
                // its two methods. Both methods clear the helper's ad, request a new one and open
                // level select, so a failed show still leaves the screen.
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
                // Shown over this activity. The level list opens only after the ad is closed or
                // fails.
                interstitialAd.show(this);
            } else {
                // No cached interstitial: the code leaves at once instead of waiting for one to
                // load.
                openLevelSelect();
            }
        } else {
            // Ads are removed, so the helper is never consulted.
            openLevelSelect();
        }
    }

    /**
     * Runs once, from onCreate. With ads removed, the banner view keeps its layout visibility and
     * bannerAd stays null. Otherwise the view is made visible and loaded with a default AdRequest.
     * Any exception, including a missing or wrongly typed view, is rethrown unchecked and ends
     * onCreate.
     */
    public void loadBannerAd() {
        if (!MainApplication.isAdRemoved()) {
            try {
                bannerAd = this.findViewById(2131296346);
                bannerAd.setVisibility(View.VISIBLE);
                AdRequest adRequest = new AdRequest.Builder().build();
                bannerAd.loadAd(adRequest);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * One listener per cell, created anew in each startRound with that cell's array position. Its
     * three result methods run 500 ms after a finished round, posted through resultHandler.
     */
    private class CellClickListener implements View.OnClickListener {
        final int cellIndex;

        public CellClickListener(int index) {
            this.cellIndex = index;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onClick(View view) {
            // Taps are ignored while a result is pending and on cells placeMark has already
            // disabled. So each cell takes one mark per round, and no move lands after a win.
            if (inputLocked || !cellViews[cellIndex].isEnabled()) return;

            // Player 1 move; without playerXFirst two players take turns
            placeMark(playerXFirst || !computerTurnNext ? 'X' : '0', cellIndex);
            // The flag flips only in two-player games. Against the computer, only startRound
            // changes it, since each tap makes both moves.
            if (!playerXFirst) {
                computerTurnNext = !computerTurnNext;
            }
            // The code below reads the result like this: 0 lets play continue, 1 is a tie, 2
            // credits player one, and any other value credits player two.
            int result = gameLogic.checkWinner();

            // Computer move
            if (result == 0 && playerXFirst) {
                // The computer moves only when the player's mark left the round undecided, so it
                // never moves after a finished round. Its index goes straight into placeMark,
                // which also disables that cell.
                int computerMove = gameLogic.getComputerMove();
                placeMark('0', computerMove);
                // Checked again so that a winning or tying computer move ends the round in this
                // same tap.
                result = gameLogic.checkWinner();
            }

            // Handle result
            if (result != 0) {
                // Locked at once, before the delay, so no tap can change the board while the
                // finished line is shown. startRound, called from the delayed method, unlocks
                // input.
                inputLocked = true;
                if (result == 1) { // Tie
                    // A tie colours no line and changes no score, counter or coins.
                    resultHandler.postDelayed(this::showTieResult, 500L);
                } else if (result == 2) { // Player 1 wins
                    // The coloured line stays visible until the delayed method calls
                    // resetCellColors 500 ms later.
                    highlightWinningLine();
                    // A player-one win raises the getEight2 counter by one, playerOneScore by one
                    // and the stored coins by 20. Example: 140 coins become 160, and the label
                    // shows 160 at once, before the delay.
                    MainApplication.setEight2(MainApplication.getEight2() + 1);
                    playerOneScore++;
                    playerOneScoreText.setText(Integer.toString(playerOneScore));
                    MainApplication.setScore(MainApplication.getScore() + 20);
                    coinsText.setText(Integer.toString(MainApplication.getScore()));
                    resultHandler.postDelayed(this::showPlayerOneWin, 500L);
                } else { // Player 2 wins
                    // Player two gets only the score point; coins and the getEight2 counter stay
                    // as they were.
                    highlightWinningLine();
                    playerTwoScore++;
                    playerTwoScoreText.setText(Integer.toString(playerTwoScore));
                    resultHandler.postDelayed(this::showPlayerTwoWin, 500L);
                }
            }
        }

        /**
         * The colour reset and new round run before Activity_Level_Complete starts. On return,
         * this screen already holds a fresh board, and in a computer game possibly the computer's
         * opening move. Extras: "tie" = 1 plus both scores.
         */
        private void showTieResult() {
            resetCellColors();
            startRound(playerXFirst);
            Intent intent = new Intent(Activity_Game_Winsix.this, Activity_Level_Complete.class);
            intent.putExtra("tie", 1);
            intent.putExtra("playertwo", playerTwoScore);
            intent.putExtra("playerone", playerOneScore);
            startActivity(intent);
        }

        /**
         * Same order as the tie case. The result screen gets "won" = 2 with both scores, already
         * counting this win.
         */
        private void showPlayerOneWin() {
            resetCellColors();
            startRound(playerXFirst);
            Intent intent = new Intent(Activity_Game_Winsix.this, Activity_Level_Complete.class);
            intent.putExtra("won", 2);
            intent.putExtra("playertwo", playerTwoScore);
            intent.putExtra("playerone", playerOneScore);
            startActivity(intent);
        }

        /**
         * Sends "winx" = 3 with both scores. Each result method puts only its own outcome key next
         * to the two score extras.
         */
        private void showPlayerTwoWin() {
            resetCellColors();
            startRound(playerXFirst);
            Intent intent = new Intent(Activity_Game_Winsix.this, Activity_Level_Complete.class);
            intent.putExtra("winx", 3);
            intent.putExtra("playerone", playerOneScore);
            intent.putExtra("playertwo", playerTwoScore);
            startActivity(intent);
        }
    }

    /**
     * Looks up the 64 highlight views in eight groups of eight. highlightWinningLine's cases
     * assume each field's group and position, so changing an id here must keep that field in its
     * grid place. It must run after setContentView.
     */
    public void bindViews() {
        boardCell11 = this.findViewById(2131297453);
        boardCell16 = this.findViewById(2131297451);
        boardCell09 = this.findViewById(2131297455);
        boardCell02 = this.findViewById(2131297463);
        boardCell10 = this.findViewById(2131297464);
        boardCell08 = this.findViewById(2131297465);
        boardCell23 = this.findViewById(2131297466);
        boardCell20 = this.findViewById(2131297467);
        boardCell22 = this.findViewById(2131297022);
        boardCell14 = this.findViewById(2131297020);
        boardCell42 = this.findViewById(2131297024);
        boardCell26 = this.findViewById(2131297032);
        boardCell05 = this.findViewById(2131297033);
        boardCell62 = this.findViewById(2131297034);
        boardCell12 = this.findViewById(2131297035);
        boardCell04 = this.findViewById(2131297036);
        boardCell25 = this.findViewById(2131296380);
        boardCell21 = this.findViewById(2131296378);
        boardCell24 = this.findViewById(2131296382);
        boardCell15 = this.findViewById(2131296390);
        boardCell07 = this.findViewById(2131296391);
        boardCell33 = this.findViewById(2131296392);
        boardCell40 = this.findViewById(2131296393);
        boardCell38 = this.findViewById(2131296394);
        boardCell31 = this.findViewById(2131296406);
        boardCell30 = this.findViewById(2131296396);
        boardCell36 = this.findViewById(2131296416);
        boardCell34 = this.findViewById(2131296456);
        boardCell29 = this.findViewById(2131296461);
        boardCell32 = this.findViewById(2131296482);
        boardCell64 = this.findViewById(2131296483);
        boardCell52 = this.findViewById(2131296484);
        boardCell60 = this.findViewById(2131296412);
        boardCell58 = this.findViewById(2131296402);
        boardCell48 = this.findViewById(2131296452);
        boardCell46 = this.findViewById(2131296457);
        boardCell56 = this.findViewById(2131296462);
        boardCell54 = this.findViewById(2131296463);
        boardCell44 = this.findViewById(2131296479);
        boardCell50 = this.findViewById(2131296480);
        boardCell13 = this.findViewById(2131296413);
        boardCell41 = this.findViewById(2131296403);
        boardCell49 = this.findViewById(2131296453);
        boardCell47 = this.findViewById(2131296458);
        boardCell37 = this.findViewById(2131296464);
        boardCell35 = this.findViewById(2131296467);
        boardCell45 = this.findViewById(2131296468);
        boardCell43 = this.findViewById(2131296470);
        boardCell28 = this.findViewById(2131296414);
        boardCell39 = this.findViewById(2131296404);
        boardCell06 = this.findViewById(2131296454);
        boardCell59 = this.findViewById(2131296459);
        boardCell03 = this.findViewById(2131296465);
        boardCell01 = this.findViewById(2131296469);
        boardCell55 = this.findViewById(2131296473);
        boardCell53 = this.findViewById(2131296474);
        boardCell63 = this.findViewById(2131296415);
        boardCell61 = this.findViewById(2131296405);
        boardCell51 = this.findViewById(2131296455);
        boardCell57 = this.findViewById(2131296460);
        boardCell27 = this.findViewById(2131296466);
        boardCell17 = this.findViewById(2131296472);
        boardCell19 = this.findViewById(2131296476);
        boardCell18 = this.findViewById(2131296477);
    }

    /**
     * Writes the mark to the model first, then disables the view so the click guard ignores
     * further taps on it. 'X' plays the move sound and gets one drawable; any other char, '0' from
     * every caller here, plays tap-and-vibrate and gets the other. Used for player taps, computer
     * replies and computer opening moves.
     */
    public void placeMark(char player, int index) {
        gameLogic.setCell(player, index);
        cellViews[index].setEnabled(false);
        if (player == 'X') {
            SoundPlayer.playMoveSound();
            cellViews[index].setBackground(ResourcesCompat.getDrawable(getResources(), 2131165340, getTheme()));
        } else {
            SoundPlayer.playTapAndVibrate();
            cellViews[index].setBackground(ResourcesCompat.getDrawable(getResources(), 2131165569, getTheme()));
        }
    }

    /**
     * Paints all 64 highlight views back to one colour resource, whichever line was lit. Called
     * only from the three delayed result methods, each time just before startRound.
     */
    public void resetCellColors() {
        boardCell11.setBackgroundColor(getResources().getColor(2131034247));
        boardCell16.setBackgroundColor(getResources().getColor(2131034247));
        boardCell09.setBackgroundColor(getResources().getColor(2131034247));
        boardCell02.setBackgroundColor(getResources().getColor(2131034247));
        boardCell10.setBackgroundColor(getResources().getColor(2131034247));
        boardCell08.setBackgroundColor(getResources().getColor(2131034247));
        boardCell23.setBackgroundColor(getResources().getColor(2131034247));
        boardCell20.setBackgroundColor(getResources().getColor(2131034247));
        boardCell22.setBackgroundColor(getResources().getColor(2131034247));
        boardCell14.setBackgroundColor(getResources().getColor(2131034247));
        boardCell42.setBackgroundColor(getResources().getColor(2131034247));
        boardCell26.setBackgroundColor(getResources().getColor(2131034247));
        boardCell05.setBackgroundColor(getResources().getColor(2131034247));
        boardCell62.setBackgroundColor(getResources().getColor(2131034247));
        boardCell12.setBackgroundColor(getResources().getColor(2131034247));
        boardCell04.setBackgroundColor(getResources().getColor(2131034247));
        boardCell25.setBackgroundColor(getResources().getColor(2131034247));
        boardCell21.setBackgroundColor(getResources().getColor(2131034247));
        boardCell24.setBackgroundColor(getResources().getColor(2131034247));
        boardCell15.setBackgroundColor(getResources().getColor(2131034247));
        boardCell07.setBackgroundColor(getResources().getColor(2131034247));
        boardCell33.setBackgroundColor(getResources().getColor(2131034247));
        boardCell40.setBackgroundColor(getResources().getColor(2131034247));
        boardCell38.setBackgroundColor(getResources().getColor(2131034247));
        boardCell31.setBackgroundColor(getResources().getColor(2131034247));
        boardCell30.setBackgroundColor(getResources().getColor(2131034247));
        boardCell36.setBackgroundColor(getResources().getColor(2131034247));
        boardCell34.setBackgroundColor(getResources().getColor(2131034247));
        boardCell29.setBackgroundColor(getResources().getColor(2131034247));
        boardCell32.setBackgroundColor(getResources().getColor(2131034247));
        boardCell64.setBackgroundColor(getResources().getColor(2131034247));
        boardCell52.setBackgroundColor(getResources().getColor(2131034247));
        boardCell60.setBackgroundColor(getResources().getColor(2131034247));
        boardCell58.setBackgroundColor(getResources().getColor(2131034247));
        boardCell48.setBackgroundColor(getResources().getColor(2131034247));
        boardCell46.setBackgroundColor(getResources().getColor(2131034247));
        boardCell56.setBackgroundColor(getResources().getColor(2131034247));
        boardCell54.setBackgroundColor(getResources().getColor(2131034247));
        boardCell44.setBackgroundColor(getResources().getColor(2131034247));
        boardCell50.setBackgroundColor(getResources().getColor(2131034247));
        boardCell13.setBackgroundColor(getResources().getColor(2131034247));
        boardCell41.setBackgroundColor(getResources().getColor(2131034247));
        boardCell49.setBackgroundColor(getResources().getColor(2131034247));
        boardCell47.setBackgroundColor(getResources().getColor(2131034247));
        boardCell37.setBackgroundColor(getResources().getColor(2131034247));
        boardCell35.setBackgroundColor(getResources().getColor(2131034247));
        boardCell45.setBackgroundColor(getResources().getColor(2131034247));
        boardCell43.setBackgroundColor(getResources().getColor(2131034247));
        boardCell28.setBackgroundColor(getResources().getColor(2131034247));
        boardCell39.setBackgroundColor(getResources().getColor(2131034247));
        boardCell06.setBackgroundColor(getResources().getColor(2131034247));
        boardCell59.setBackgroundColor(getResources().getColor(2131034247));
        boardCell03.setBackgroundColor(getResources().getColor(2131034247));
        boardCell01.setBackgroundColor(getResources().getColor(2131034247));
        boardCell55.setBackgroundColor(getResources().getColor(2131034247));
        boardCell53.setBackgroundColor(getResources().getColor(2131034247));
        boardCell63.setBackgroundColor(getResources().getColor(2131034247));
        boardCell61.setBackgroundColor(getResources().getColor(2131034247));
        boardCell51.setBackgroundColor(getResources().getColor(2131034247));
        boardCell57.setBackgroundColor(getResources().getColor(2131034247));
        boardCell27.setBackgroundColor(getResources().getColor(2131034247));
        boardCell17.setBackgroundColor(getResources().getColor(2131034247));
        boardCell19.setBackgroundColor(getResources().getColor(2131034247));
        boardCell18.setBackgroundColor(getResources().getColor(2131034247));
    }

    /**
     * The model is cleared before the views are re-enabled and before any computer opening move.
     * Every view gets a new listener and the empty-cell drawable, which undoes placeMark's disable
     * and background.
     */
    public void startRound(boolean isPlayerOneStarting) {
        playerXFirst = isPlayerOneStarting;
        gameLogic.clearBoard();

        for (int i = 0; i < cellViews.length; i++) {
            cellViews[i].setEnabled(true);
            cellViews[i].setOnClickListener(new CellClickListener(i));
            cellViews[i].setBackground(ResourcesCompat.getDrawable(getResources(), 2131165325, getTheme()));
        }

        // The computer opens every other round
        if (playerXFirst) {
            // Computer games alternate the opener: true lets the player open and sets the flag
            // false, while false makes the computer place '0' now and sets it true. Trace: round
            // one true, player opens; round two false, computer opens; round three true again.
            if (computerTurnNext) {
                computerTurnNext = false;
            } else {
                int computerMove = gameLogic.getComputerMove();
                placeMark('0', computerMove);
                computerTurnNext = true;
            }
        } else {
            // Two-player games flip the flag once here. Because each tap also flips it, whoever
            // made the last move of a round opens the next. Example: a round ending X, 0, X leaves
            // true; the flip gives false, so 'X' opens.
            computerTurnNext = !computerTurnNext;
        }

        // Released last, once any opening computer move is already on the board.
        inputLocked = false;
    }

    /**
     * The line to colour comes from MainApplication.getTst(), not from the board here. Values 1 to
     * 66 each light six views, and any other value lights none. Called only when checkWinner
     * returned something other than 0 or 1.
     */
    public void highlightWinningLine() {
        int winningLine = MainApplication.getTst();
        // Cases 1–24 are rows: three six-cell windows per row of eight, starting at positions 1, 2
        // and 3. Example: case 2 lights positions 2–7 of the first row, from boardCell16 to
        // boardCell23.
        if (winningLine == 1) {
            boardCell11.setBackgroundColor(getResources().getColor(2131034251));
            boardCell16.setBackgroundColor(getResources().getColor(2131034251));
            boardCell09.setBackgroundColor(getResources().getColor(2131034251));
            boardCell02.setBackgroundColor(getResources().getColor(2131034251));
            boardCell10.setBackgroundColor(getResources().getColor(2131034251));
            boardCell08.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 2) {
            boardCell16.setBackgroundColor(getResources().getColor(2131034251));
            boardCell09.setBackgroundColor(getResources().getColor(2131034251));
            boardCell02.setBackgroundColor(getResources().getColor(2131034251));
            boardCell10.setBackgroundColor(getResources().getColor(2131034251));
            boardCell08.setBackgroundColor(getResources().getColor(2131034251));
            boardCell23.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 3) {
            boardCell09.setBackgroundColor(getResources().getColor(2131034251));
            boardCell02.setBackgroundColor(getResources().getColor(2131034251));
            boardCell10.setBackgroundColor(getResources().getColor(2131034251));
            boardCell08.setBackgroundColor(getResources().getColor(2131034251));
            boardCell23.setBackgroundColor(getResources().getColor(2131034251));
            boardCell20.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 4) {
            // Cases 4–6 repeat the pattern on the second row. Each later trio moves down one row,
            // ending with cases 22–24 on the eighth.
            boardCell22.setBackgroundColor(getResources().getColor(2131034251));
            boardCell14.setBackgroundColor(getResources().getColor(2131034251));
            boardCell42.setBackgroundColor(getResources().getColor(2131034251));
            boardCell26.setBackgroundColor(getResources().getColor(2131034251));
            boardCell05.setBackgroundColor(getResources().getColor(2131034251));
            boardCell62.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 5) {
            boardCell14.setBackgroundColor(getResources().getColor(2131034251));
            boardCell42.setBackgroundColor(getResources().getColor(2131034251));
            boardCell26.setBackgroundColor(getResources().getColor(2131034251));
            boardCell05.setBackgroundColor(getResources().getColor(2131034251));
            boardCell62.setBackgroundColor(getResources().getColor(2131034251));
            boardCell12.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 6) {
            boardCell42.setBackgroundColor(getResources().getColor(2131034251));
            boardCell26.setBackgroundColor(getResources().getColor(2131034251));
            boardCell05.setBackgroundColor(getResources().getColor(2131034251));
            boardCell62.setBackgroundColor(getResources().getColor(2131034251));
            boardCell12.setBackgroundColor(getResources().getColor(2131034251));
            boardCell04.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 7) {
            boardCell25.setBackgroundColor(getResources().getColor(2131034251));
            boardCell21.setBackgroundColor(getResources().getColor(2131034251));
            boardCell24.setBackgroundColor(getResources().getColor(2131034251));
            boardCell15.setBackgroundColor(getResources().getColor(2131034251));
            boardCell07.setBackgroundColor(getResources().getColor(2131034251));
            boardCell33.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 8) {
            boardCell21.setBackgroundColor(getResources().getColor(2131034251));
            boardCell24.setBackgroundColor(getResources().getColor(2131034251));
            boardCell15.setBackgroundColor(getResources().getColor(2131034251));
            boardCell07.setBackgroundColor(getResources().getColor(2131034251));
            boardCell33.setBackgroundColor(getResources().getColor(2131034251));
            boardCell40.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 9) {
            boardCell24.setBackgroundColor(getResources().getColor(2131034251));
            boardCell15.setBackgroundColor(getResources().getColor(2131034251));
            boardCell07.setBackgroundColor(getResources().getColor(2131034251));
            boardCell33.setBackgroundColor(getResources().getColor(2131034251));
            boardCell40.setBackgroundColor(getResources().getColor(2131034251));
            boardCell38.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 10) {
            boardCell31.setBackgroundColor(getResources().getColor(2131034251));
            boardCell30.setBackgroundColor(getResources().getColor(2131034251));
            boardCell36.setBackgroundColor(getResources().getColor(2131034251));
            boardCell34.setBackgroundColor(getResources().getColor(2131034251));
            boardCell29.setBackgroundColor(getResources().getColor(2131034251));
            boardCell32.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 11) {
            boardCell30.setBackgroundColor(getResources().getColor(2131034251));
            boardCell36.setBackgroundColor(getResources().getColor(2131034251));
            boardCell34.setBackgroundColor(getResources().getColor(2131034251));
            boardCell29.setBackgroundColor(getResources().getColor(2131034251));
            boardCell32.setBackgroundColor(getResources().getColor(2131034251));
            boardCell64.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 12) {
            boardCell36.setBackgroundColor(getResources().getColor(2131034251));
            boardCell34.setBackgroundColor(getResources().getColor(2131034251));
            boardCell29.setBackgroundColor(getResources().getColor(2131034251));
            boardCell32.setBackgroundColor(getResources().getColor(2131034251));
            boardCell64.setBackgroundColor(getResources().getColor(2131034251));
            boardCell52.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 13) {
            boardCell60.setBackgroundColor(getResources().getColor(2131034251));
            boardCell58.setBackgroundColor(getResources().getColor(2131034251));
            boardCell48.setBackgroundColor(getResources().getColor(2131034251));
            boardCell46.setBackgroundColor(getResources().getColor(2131034251));
            boardCell56.setBackgroundColor(getResources().getColor(2131034251));
            boardCell54.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 14) {
            boardCell58.setBackgroundColor(getResources().getColor(2131034251));
            boardCell48.setBackgroundColor(getResources().getColor(2131034251));
            boardCell46.setBackgroundColor(getResources().getColor(2131034251));
            boardCell56.setBackgroundColor(getResources().getColor(2131034251));
            boardCell54.setBackgroundColor(getResources().getColor(2131034251));
            boardCell44.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 15) {
            boardCell48.setBackgroundColor(getResources().getColor(2131034251));
            boardCell46.setBackgroundColor(getResources().getColor(2131034251));
            boardCell56.setBackgroundColor(getResources().getColor(2131034251));
            boardCell54.setBackgroundColor(getResources().getColor(2131034251));
            boardCell44.setBackgroundColor(getResources().getColor(2131034251));
            boardCell50.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 16) {
            boardCell13.setBackgroundColor(getResources().getColor(2131034251));
            boardCell41.setBackgroundColor(getResources().getColor(2131034251));
            boardCell49.setBackgroundColor(getResources().getColor(2131034251));
            boardCell47.setBackgroundColor(getResources().getColor(2131034251));
            boardCell37.setBackgroundColor(getResources().getColor(2131034251));
            boardCell35.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 17) {
            boardCell41.setBackgroundColor(getResources().getColor(2131034251));
            boardCell49.setBackgroundColor(getResources().getColor(2131034251));
            boardCell47.setBackgroundColor(getResources().getColor(2131034251));
            boardCell37.setBackgroundColor(getResources().getColor(2131034251));
            boardCell35.setBackgroundColor(getResources().getColor(2131034251));
            boardCell45.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 18) {
            boardCell49.setBackgroundColor(getResources().getColor(2131034251));
            boardCell47.setBackgroundColor(getResources().getColor(2131034251));
            boardCell37.setBackgroundColor(getResources().getColor(2131034251));
            boardCell35.setBackgroundColor(getResources().getColor(2131034251));
            boardCell45.setBackgroundColor(getResources().getColor(2131034251));
            boardCell43.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 19) {
            boardCell28.setBackgroundColor(getResources().getColor(2131034251));
            boardCell39.setBackgroundColor(getResources().getColor(2131034251));
            boardCell06.setBackgroundColor(getResources().getColor(2131034251));
            boardCell59.setBackgroundColor(getResources().getColor(2131034251));
            boardCell03.setBackgroundColor(getResources().getColor(2131034251));
            boardCell01.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 20) {
            boardCell39.setBackgroundColor(getResources().getColor(2131034251));
            boardCell06.setBackgroundColor(getResources().getColor(2131034251));
            boardCell59.setBackgroundColor(getResources().getColor(2131034251));
            boardCell03.setBackgroundColor(getResources().getColor(2131034251));
            boardCell01.setBackgroundColor(getResources().getColor(2131034251));
            boardCell55.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 21) {
            boardCell06.setBackgroundColor(getResources().getColor(2131034251));
            boardCell59.setBackgroundColor(getResources().getColor(2131034251));
            boardCell03.setBackgroundColor(getResources().getColor(2131034251));
            boardCell01.setBackgroundColor(getResources().getColor(2131034251));
            boardCell55.setBackgroundColor(getResources().getColor(2131034251));
            boardCell53.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 22) {
            boardCell63.setBackgroundColor(getResources().getColor(2131034251));
            boardCell61.setBackgroundColor(getResources().getColor(2131034251));
            boardCell51.setBackgroundColor(getResources().getColor(2131034251));
            boardCell57.setBackgroundColor(getResources().getColor(2131034251));
            boardCell27.setBackgroundColor(getResources().getColor(2131034251));
            boardCell17.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 23) {
            boardCell61.setBackgroundColor(getResources().getColor(2131034251));
            boardCell51.setBackgroundColor(getResources().getColor(2131034251));
            boardCell57.setBackgroundColor(getResources().getColor(2131034251));
            boardCell27.setBackgroundColor(getResources().getColor(2131034251));
            boardCell17.setBackgroundColor(getResources().getColor(2131034251));
            boardCell19.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 24) {
            boardCell51.setBackgroundColor(getResources().getColor(2131034251));
            boardCell57.setBackgroundColor(getResources().getColor(2131034251));
            boardCell27.setBackgroundColor(getResources().getColor(2131034251));
            boardCell17.setBackgroundColor(getResources().getColor(2131034251));
            boardCell19.setBackgroundColor(getResources().getColor(2131034251));
            boardCell18.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 25) {
            // Cases 25–48 are columns, three windows per column. Case 25 takes the first view of
            // rows 1–6, case 26 rows 2–7, and case 27 rows 3–8.
            boardCell11.setBackgroundColor(getResources().getColor(2131034251));
            boardCell22.setBackgroundColor(getResources().getColor(2131034251));
            boardCell25.setBackgroundColor(getResources().getColor(2131034251));
            boardCell31.setBackgroundColor(getResources().getColor(2131034251));
            boardCell60.setBackgroundColor(getResources().getColor(2131034251));
            boardCell13.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 26) {
            boardCell22.setBackgroundColor(getResources().getColor(2131034251));
            boardCell25.setBackgroundColor(getResources().getColor(2131034251));
            boardCell31.setBackgroundColor(getResources().getColor(2131034251));
            boardCell60.setBackgroundColor(getResources().getColor(2131034251));
            boardCell13.setBackgroundColor(getResources().getColor(2131034251));
            boardCell28.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 27) {
            boardCell25.setBackgroundColor(getResources().getColor(2131034251));
            boardCell31.setBackgroundColor(getResources().getColor(2131034251));
            boardCell60.setBackgroundColor(getResources().getColor(2131034251));
            boardCell13.setBackgroundColor(getResources().getColor(2131034251));
            boardCell28.setBackgroundColor(getResources().getColor(2131034251));
            boardCell63.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 28) {
            // Each later trio moves one column to the right. Cases 46–48 use the eighth column,
            // which starts with boardCell20 and boardCell04.
            boardCell16.setBackgroundColor(getResources().getColor(2131034251));
            boardCell14.setBackgroundColor(getResources().getColor(2131034251));
            boardCell21.setBackgroundColor(getResources().getColor(2131034251));
            boardCell30.setBackgroundColor(getResources().getColor(2131034251));
            boardCell58.setBackgroundColor(getResources().getColor(2131034251));
            boardCell41.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 29) {
            boardCell14.setBackgroundColor(getResources().getColor(2131034251));
            boardCell21.setBackgroundColor(getResources().getColor(2131034251));
            boardCell30.setBackgroundColor(getResources().getColor(2131034251));
            boardCell58.setBackgroundColor(getResources().getColor(2131034251));
            boardCell41.setBackgroundColor(getResources().getColor(2131034251));
            boardCell39.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 30) {
            boardCell21.setBackgroundColor(getResources().getColor(2131034251));
            boardCell30.setBackgroundColor(getResources().getColor(2131034251));
            boardCell58.setBackgroundColor(getResources().getColor(2131034251));
            boardCell41.setBackgroundColor(getResources().getColor(2131034251));
            boardCell39.setBackgroundColor(getResources().getColor(2131034251));
            boardCell61.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 31) {
            boardCell09.setBackgroundColor(getResources().getColor(2131034251));
            boardCell42.setBackgroundColor(getResources().getColor(2131034251));
            boardCell24.setBackgroundColor(getResources().getColor(2131034251));
            boardCell36.setBackgroundColor(getResources().getColor(2131034251));
            boardCell48.setBackgroundColor(getResources().getColor(2131034251));
            boardCell49.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 32) {
            boardCell42.setBackgroundColor(getResources().getColor(2131034251));
            boardCell24.setBackgroundColor(getResources().getColor(2131034251));
            boardCell36.setBackgroundColor(getResources().getColor(2131034251));
            boardCell48.setBackgroundColor(getResources().getColor(2131034251));
            boardCell49.setBackgroundColor(getResources().getColor(2131034251));
            boardCell06.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 33) {
            boardCell24.setBackgroundColor(getResources().getColor(2131034251));
            boardCell36.setBackgroundColor(getResources().getColor(2131034251));
            boardCell48.setBackgroundColor(getResources().getColor(2131034251));
            boardCell49.setBackgroundColor(getResources().getColor(2131034251));
            boardCell06.setBackgroundColor(getResources().getColor(2131034251));
            boardCell51.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 34) {
            boardCell02.setBackgroundColor(getResources().getColor(2131034251));
            boardCell26.setBackgroundColor(getResources().getColor(2131034251));
            boardCell15.setBackgroundColor(getResources().getColor(2131034251));
            boardCell34.setBackgroundColor(getResources().getColor(2131034251));
            boardCell46.setBackgroundColor(getResources().getColor(2131034251));
            boardCell47.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 35) {
            boardCell26.setBackgroundColor(getResources().getColor(2131034251));
            boardCell15.setBackgroundColor(getResources().getColor(2131034251));
            boardCell34.setBackgroundColor(getResources().getColor(2131034251));
            boardCell46.setBackgroundColor(getResources().getColor(2131034251));
            boardCell47.setBackgroundColor(getResources().getColor(2131034251));
            boardCell59.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 36) {
            boardCell15.setBackgroundColor(getResources().getColor(2131034251));
            boardCell34.setBackgroundColor(getResources().getColor(2131034251));
            boardCell46.setBackgroundColor(getResources().getColor(2131034251));
            boardCell47.setBackgroundColor(getResources().getColor(2131034251));
            boardCell59.setBackgroundColor(getResources().getColor(2131034251));
            boardCell57.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 37) {
            boardCell10.setBackgroundColor(getResources().getColor(2131034251));
            boardCell05.setBackgroundColor(getResources().getColor(2131034251));
            boardCell07.setBackgroundColor(getResources().getColor(2131034251));
            boardCell29.setBackgroundColor(getResources().getColor(2131034251));
            boardCell56.setBackgroundColor(getResources().getColor(2131034251));
            boardCell37.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 38) {
            boardCell05.setBackgroundColor(getResources().getColor(2131034251));
            boardCell07.setBackgroundColor(getResources().getColor(2131034251));
            boardCell29.setBackgroundColor(getResources().getColor(2131034251));
            boardCell56.setBackgroundColor(getResources().getColor(2131034251));
            boardCell37.setBackgroundColor(getResources().getColor(2131034251));
            boardCell03.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 39) {
            boardCell07.setBackgroundColor(getResources().getColor(2131034251));
            boardCell29.setBackgroundColor(getResources().getColor(2131034251));
            boardCell56.setBackgroundColor(getResources().getColor(2131034251));
            boardCell37.setBackgroundColor(getResources().getColor(2131034251));
            boardCell03.setBackgroundColor(getResources().getColor(2131034251));
            boardCell27.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 40) {
            boardCell08.setBackgroundColor(getResources().getColor(2131034251));
            boardCell62.setBackgroundColor(getResources().getColor(2131034251));
            boardCell33.setBackgroundColor(getResources().getColor(2131034251));
            boardCell32.setBackgroundColor(getResources().getColor(2131034251));
            boardCell54.setBackgroundColor(getResources().getColor(2131034251));
            boardCell35.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 41) {
            boardCell62.setBackgroundColor(getResources().getColor(2131034251));
            boardCell33.setBackgroundColor(getResources().getColor(2131034251));
            boardCell32.setBackgroundColor(getResources().getColor(2131034251));
            boardCell54.setBackgroundColor(getResources().getColor(2131034251));
            boardCell35.setBackgroundColor(getResources().getColor(2131034251));
            boardCell01.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 42) {
            boardCell33.setBackgroundColor(getResources().getColor(2131034251));
            boardCell32.setBackgroundColor(getResources().getColor(2131034251));
            boardCell54.setBackgroundColor(getResources().getColor(2131034251));
            boardCell35.setBackgroundColor(getResources().getColor(2131034251));
            boardCell01.setBackgroundColor(getResources().getColor(2131034251));
            boardCell17.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 43) {
            boardCell23.setBackgroundColor(getResources().getColor(2131034251));
            boardCell12.setBackgroundColor(getResources().getColor(2131034251));
            boardCell40.setBackgroundColor(getResources().getColor(2131034251));
            boardCell64.setBackgroundColor(getResources().getColor(2131034251));
            boardCell44.setBackgroundColor(getResources().getColor(2131034251));
            boardCell45.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 44) {
            boardCell12.setBackgroundColor(getResources().getColor(2131034251));
            boardCell40.setBackgroundColor(getResources().getColor(2131034251));
            boardCell64.setBackgroundColor(getResources().getColor(2131034251));
            boardCell44.setBackgroundColor(getResources().getColor(2131034251));
            boardCell45.setBackgroundColor(getResources().getColor(2131034251));
            boardCell55.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 45) {
            boardCell40.setBackgroundColor(getResources().getColor(2131034251));
            boardCell64.setBackgroundColor(getResources().getColor(2131034251));
            boardCell44.setBackgroundColor(getResources().getColor(2131034251));
            boardCell45.setBackgroundColor(getResources().getColor(2131034251));
            boardCell55.setBackgroundColor(getResources().getColor(2131034251));
            boardCell19.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 46) {
            boardCell20.setBackgroundColor(getResources().getColor(2131034251));
            boardCell04.setBackgroundColor(getResources().getColor(2131034251));
            boardCell38.setBackgroundColor(getResources().getColor(2131034251));
            boardCell52.setBackgroundColor(getResources().getColor(2131034251));
            boardCell50.setBackgroundColor(getResources().getColor(2131034251));
            boardCell43.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 47) {
            boardCell04.setBackgroundColor(getResources().getColor(2131034251));
            boardCell38.setBackgroundColor(getResources().getColor(2131034251));
            boardCell52.setBackgroundColor(getResources().getColor(2131034251));
            boardCell50.setBackgroundColor(getResources().getColor(2131034251));
            boardCell43.setBackgroundColor(getResources().getColor(2131034251));
            boardCell53.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 48) {
            boardCell38.setBackgroundColor(getResources().getColor(2131034251));
            boardCell52.setBackgroundColor(getResources().getColor(2131034251));
            boardCell50.setBackgroundColor(getResources().getColor(2131034251));
            boardCell43.setBackgroundColor(getResources().getColor(2131034251));
            boardCell53.setBackgroundColor(getResources().getColor(2131034251));
            boardCell18.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 49) {
            // Cases 49–57 are down-right diagonals with at least six cells, giving 9 windows:
            // three on the length-8 diagonal, two on each length-7 diagonal and one on each
            // length-6 diagonal. Case 49 runs from row 3 column 1 to row 8 column 6.
            boardCell25.setBackgroundColor(getResources().getColor(2131034251));
            boardCell30.setBackgroundColor(getResources().getColor(2131034251));
            boardCell48.setBackgroundColor(getResources().getColor(2131034251));
            boardCell47.setBackgroundColor(getResources().getColor(2131034251));
            boardCell03.setBackgroundColor(getResources().getColor(2131034251));
            boardCell17.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 50) {
            boardCell22.setBackgroundColor(getResources().getColor(2131034251));
            boardCell21.setBackgroundColor(getResources().getColor(2131034251));
            boardCell36.setBackgroundColor(getResources().getColor(2131034251));
            boardCell46.setBackgroundColor(getResources().getColor(2131034251));
            boardCell37.setBackgroundColor(getResources().getColor(2131034251));
            boardCell01.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 51) {
            boardCell21.setBackgroundColor(getResources().getColor(2131034251));
            boardCell36.setBackgroundColor(getResources().getColor(2131034251));
            boardCell46.setBackgroundColor(getResources().getColor(2131034251));
            boardCell37.setBackgroundColor(getResources().getColor(2131034251));
            boardCell01.setBackgroundColor(getResources().getColor(2131034251));
            boardCell19.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 52) {
            // Cases 52–54 are the three windows of the full main diagonal, covering rows 1–6, 2–7
            // and 3–8 with matching column numbers.
            boardCell11.setBackgroundColor(getResources().getColor(2131034251));
            boardCell14.setBackgroundColor(getResources().getColor(2131034251));
            boardCell24.setBackgroundColor(getResources().getColor(2131034251));
            boardCell34.setBackgroundColor(getResources().getColor(2131034251));
            boardCell56.setBackgroundColor(getResources().getColor(2131034251));
            boardCell35.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 53) {
            boardCell14.setBackgroundColor(getResources().getColor(2131034251));
            boardCell24.setBackgroundColor(getResources().getColor(2131034251));
            boardCell34.setBackgroundColor(getResources().getColor(2131034251));
            boardCell56.setBackgroundColor(getResources().getColor(2131034251));
            boardCell35.setBackgroundColor(getResources().getColor(2131034251));
            boardCell55.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 54) {
            boardCell24.setBackgroundColor(getResources().getColor(2131034251));
            boardCell34.setBackgroundColor(getResources().getColor(2131034251));
            boardCell56.setBackgroundColor(getResources().getColor(2131034251));
            boardCell35.setBackgroundColor(getResources().getColor(2131034251));
            boardCell55.setBackgroundColor(getResources().getColor(2131034251));
            boardCell18.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 55) {
            boardCell16.setBackgroundColor(getResources().getColor(2131034251));
            boardCell42.setBackgroundColor(getResources().getColor(2131034251));
            boardCell15.setBackgroundColor(getResources().getColor(2131034251));
            boardCell29.setBackgroundColor(getResources().getColor(2131034251));
            boardCell54.setBackgroundColor(getResources().getColor(2131034251));
            boardCell45.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 56) {
            boardCell42.setBackgroundColor(getResources().getColor(2131034251));
            boardCell15.setBackgroundColor(getResources().getColor(2131034251));
            boardCell29.setBackgroundColor(getResources().getColor(2131034251));
            boardCell54.setBackgroundColor(getResources().getColor(2131034251));
            boardCell45.setBackgroundColor(getResources().getColor(2131034251));
            boardCell53.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 57) {
            boardCell09.setBackgroundColor(getResources().getColor(2131034251));
            boardCell26.setBackgroundColor(getResources().getColor(2131034251));
            boardCell07.setBackgroundColor(getResources().getColor(2131034251));
            boardCell32.setBackgroundColor(getResources().getColor(2131034251));
            boardCell44.setBackgroundColor(getResources().getColor(2131034251));
            boardCell43.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 58) {
            // Cases 58–66 are the nine windows of the down-left diagonals. Case 58 runs from row 1
            // column 6 to row 6 column 1.
            boardCell08.setBackgroundColor(getResources().getColor(2131034251));
            boardCell05.setBackgroundColor(getResources().getColor(2131034251));
            boardCell15.setBackgroundColor(getResources().getColor(2131034251));
            boardCell36.setBackgroundColor(getResources().getColor(2131034251));
            boardCell58.setBackgroundColor(getResources().getColor(2131034251));
            boardCell13.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 59) {
            boardCell23.setBackgroundColor(getResources().getColor(2131034251));
            boardCell62.setBackgroundColor(getResources().getColor(2131034251));
            boardCell07.setBackgroundColor(getResources().getColor(2131034251));
            boardCell34.setBackgroundColor(getResources().getColor(2131034251));
            boardCell48.setBackgroundColor(getResources().getColor(2131034251));
            boardCell41.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 60) {
            boardCell62.setBackgroundColor(getResources().getColor(2131034251));
            boardCell07.setBackgroundColor(getResources().getColor(2131034251));
            boardCell34.setBackgroundColor(getResources().getColor(2131034251));
            boardCell48.setBackgroundColor(getResources().getColor(2131034251));
            boardCell41.setBackgroundColor(getResources().getColor(2131034251));
            boardCell28.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 61) {
            boardCell20.setBackgroundColor(getResources().getColor(2131034251));
            boardCell12.setBackgroundColor(getResources().getColor(2131034251));
            boardCell33.setBackgroundColor(getResources().getColor(2131034251));
            boardCell29.setBackgroundColor(getResources().getColor(2131034251));
            boardCell46.setBackgroundColor(getResources().getColor(2131034251));
            boardCell49.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 62) {
            boardCell12.setBackgroundColor(getResources().getColor(2131034251));
            boardCell33.setBackgroundColor(getResources().getColor(2131034251));
            boardCell29.setBackgroundColor(getResources().getColor(2131034251));
            boardCell46.setBackgroundColor(getResources().getColor(2131034251));
            boardCell49.setBackgroundColor(getResources().getColor(2131034251));
            boardCell39.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 63) {
            boardCell33.setBackgroundColor(getResources().getColor(2131034251));
            boardCell29.setBackgroundColor(getResources().getColor(2131034251));
            boardCell46.setBackgroundColor(getResources().getColor(2131034251));
            boardCell49.setBackgroundColor(getResources().getColor(2131034251));
            boardCell39.setBackgroundColor(getResources().getColor(2131034251));
            boardCell63.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 64) {
            boardCell04.setBackgroundColor(getResources().getColor(2131034251));
            boardCell40.setBackgroundColor(getResources().getColor(2131034251));
            boardCell32.setBackgroundColor(getResources().getColor(2131034251));
            boardCell56.setBackgroundColor(getResources().getColor(2131034251));
            boardCell47.setBackgroundColor(getResources().getColor(2131034251));
            boardCell06.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 65) {
            boardCell40.setBackgroundColor(getResources().getColor(2131034251));
            boardCell32.setBackgroundColor(getResources().getColor(2131034251));
            boardCell56.setBackgroundColor(getResources().getColor(2131034251));
            boardCell47.setBackgroundColor(getResources().getColor(2131034251));
            boardCell06.setBackgroundColor(getResources().getColor(2131034251));
            boardCell61.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 66) {
            // Case 66, the last, runs from row 3 column 8 to row 8 column 3. With 24 row cases, 24
            // column cases and 18 diagonal cases, the 66 cases cover every six-cell line of the
            // grid.
            boardCell38.setBackgroundColor(getResources().getColor(2131034251));
            boardCell64.setBackgroundColor(getResources().getColor(2131034251));
            boardCell54.setBackgroundColor(getResources().getColor(2131034251));
            boardCell37.setBackgroundColor(getResources().getColor(2131034251));
            boardCell59.setBackgroundColor(getResources().getColor(2131034251));
            boardCell51.setBackgroundColor(getResources().getColor(2131034251));
        }
    }

    /**
     * AppOpenAdManager.resume(this, 0) is called only when MainApplication.isBgSound() is true,
     * and only then is pausedForAd reset. With that setting off, neither happens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (MainApplication.isBgSound()) {
            pausedForAd = false;
            AppOpenAdManager.resume(this, 0);
        }
    }

    /**
     * AppOpenAdManager.pause() runs on every pause unless pausedForAd is true, whatever the
     * background-sound setting checked in onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (!pausedForAd) {
            AppOpenAdManager.pause();
        }
    }

    /**
     * Pending result runnables are removed before teardown, so a round that ended just before
     * leaving does not reset views or open Activity_Level_Complete afterwards. Passing null
     * removes every callback and message on this handler.
     */
    @Override
    protected void onDestroy() {
        resultHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
