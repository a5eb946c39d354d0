/*
 * Runs a 4x4 noughts-and-crosses round, either against the computer or for two players sharing one
 * device, and shows ads around it. onCreate reads the mode from the launching intent and from
 * shared values in MainApplication, binds the cell views and calls startTurn, which clears the
 * TicTacToeBoardView model and rearms every cell. Each tap goes through CellClickListener, which
 * places marks via placeMark, asks the board for a result and, against the computer, plays its
 * reply. A nonzero result locks input, updates scores and, after 500 ms, resets the board and
 * opens Activity_Level_Complete. The next button and the back key both leave through
 * showInterstitialThenContinue.
 */
package com.lorletec.tictactoeemoji.NewLevel.Four_Cross_four;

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

import j4.AppOpenAdManager;
import app.game.SoundPlayer;

import java.util.Objects;

import app.board.TicTacToeBoardView;

public class Activity_Game_Four extends Activity {

    /**
     * Read from MainApplication.getFor(). 1 selects the four-in-a-row check with getComputerMove,
     * 2 the three-in-a-row check with getComputerMove1; any other value gives every tap result 0
     * and no computer reply.
     */
    int opponentLevel;
    SoundPlayer soundPlayer;
    /**
     * Carries the delayed result screens; onDestroy drops any that are still pending.
     */
    private final Handler resultHandler = new Handler();
    Typeface boldTypeface;

    /**
     * Only one of the two mode panels is visible, chosen in onCreate by game mode 40 or 41.
     */
    RelativeLayout layoutMode40Panel, layoutMode41Panel, nextButtonLayout;
    ImageView levelBadge, turnImage, homeButton;
    TextView coinsText, playerOneScoreText, playerTwoScoreText;

    /**
     * Background views behind the 16 cells, named by two grid coordinates. They are only
     * recolored, for win highlighting and by resetCellColors, while cellImages hold the marks and
     * take the taps.
     */
    View boardCell00, boardCell01, boardCell02, boardCell03;
    View boardCell10, boardCell11, boardCell12, boardCell13;
    View boardCell20, boardCell21, boardCell22, boardCell23;
    View boardCell30, boardCell31, boardCell32, boardCell33;

    /**
     * Clickable mark images. Slot i is the same index passed to board.setCell, so array slot and
     * model cell must stay in step; onCreate fills slots 0 to 15.
     */
    public ImageView[] cellImages;
    public TicTacToeBoardView board;

    /**
     * Copy of MainApplication.getGame(); placeMark draws marks only for 40 and 41.
     */
    int boardMode;
    /**
     * Set when a round ends so that taps during the 500 ms result delay are ignored; startTurn
     * clears it.
     */
    public boolean inputLocked = false;
    /**
     * True means a game against the computer, taken from the "gameType" extra; false means two
     * players on one device.
     */
    public boolean playerTurn = false;
    public int playerOneWins = 0;
    /**
     * Has two uses. Against the computer, startTurn uses it to alternate who opens each round; in
     * two-player mode it picks the next mark, with true meaning '0'.
     */
    private boolean computerTurnPending = true;
    public int playerTwoWins = 0;

    InterstitialAd interstitialAd;
    AdView adView;

    /**
     * Cleared in onResume when background sound is on; onPause pauses the app-open ad manager only
     * while it is false.
     */
    private boolean paused;

    /**
     * Opens the level list; FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing
     * Activity_Level in the task instead of stacking a new one on top.
     */
    private void openLevelScreen() {
        Intent intent = new Intent(this, Activity_Level.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
    /**
     * Next button: a click sound, then the level screen, possibly after an interstitial.
     */
    private void onNextClick(View v) {
        SoundPlayer.playButtonSound();
        showInterstitialThenContinue();
    }
    /**
     * Home button returns to Activity_Second and clears anything above it in the task.
     */
    private void onHomeClick(View v) {
        SoundPlayer.playButtonSound();
        Intent intent=new Intent(getApplicationContext(), Activity_second.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Asks the shared ads helper to fetch an interstitial for later; showInterstitialThenContinue
     * reads it back through getInterstitialAd.
     */
    private void loadInterstitialAd() {
        MainApplication.adsHelper.requestAd();
    }
    /**
     * Every path ends in openLevelScreen. It runs at once when ads are removed or none is loaded,
     * and otherwise from the ad callback after the ad is dismissed or fails to show. Both
     * callbacks clear the helper's ad and request a fresh one, since an interstitial can be shown
     * only once.
     */
    private void showInterstitialThenContinue() {
        if (!MainApplication.isAdRemoved()) {
            //Show ads
            interstitialAd = MainApplication.adsHelper.getInterstitialAd();
            if (interstitialAd != null) {
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        MainApplication.adsHelper.clearAd();
                        loadInterstitialAd();            // preload next ad
                        openLevelScreen();               // open level
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        // Show failed; navigate anyway
                        MainApplication.adsHelper.clearAd();
                        loadInterstitialAd();
                        openLevelScreen();
                    }
                });
                interstitialAd.show(Activity_Game_Four.this);
            } else {
                // No ad loaded, navigate anyway
                openLevelScreen();
            }
        } else {
            openLevelScreen();
        }
    }
    /**
     * Shows and loads the banner unless ads are removed. Any exception is rethrown unchecked, so a
     * failure here ends onCreate with a crash rather than with a hidden banner.
     */
    public void loadBannerAd() {
        if (!MainApplication.isAdRemoved()){
            try{
                adView = findViewById(2131296346);
                adView.setVisibility(View.VISIBLE);
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
            } catch (Exception e){
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Binds the 16 background views. It must run before resetCellColors or either highlight
     * method, because those dereference these fields.
     */
    public void findCellViews() {
        boardCell00 = findViewById(2131297453);
        boardCell01 = findViewById(2131297451);
        boardCell02 = findViewById(2131297455);
        boardCell10 = findViewById(2131297022);
        boardCell11 = findViewById(2131297020);
        boardCell12 = findViewById(2131297024);
        boardCell20 = findViewById(2131296380);
        boardCell21 = findViewById(2131296378);
        boardCell22 = findViewById(2131296382);
        boardCell03 = findViewById(2131297463);
        boardCell13 = findViewById(2131297032);
        boardCell23 = findViewById(2131296390);
        boardCell30 = findViewById(2131296406);
        boardCell31 = findViewById(2131296396);
        boardCell32 = findViewById(2131296416);
        boardCell33 = findViewById(2131296456);
    }

    /**
     * Records the mark in the model, then disables the cell so that CellClickListener's enabled
     * check drops later taps on it. The second mark is the digit character '0', the same character
     * the click handler and startTurn pass. With a mode other than 40 or 41, the cell is still
     * filled and disabled but keeps its blank picture and plays no sound.
     */
    public void placeMark(char symbol, int index) {
        board.setCell(symbol, index);
        cellImages[index].setEnabled(false);

        if (symbol == 'X' && boardMode == 40) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackground(ResourcesCompat.getDrawable(getResources(), 2131165318, getTheme()));
        } else if (symbol == '0' && boardMode == 40) {
            SoundPlayer.playTapAndVibrate();
            cellImages[index].setBackground(ResourcesCompat.getDrawable(getResources(), 2131165308, getTheme()));
        } else if (symbol == 'X' && boardMode == 41) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackground(ResourcesCompat.getDrawable(getResources(), 2131165343, getTheme()));
        } else if (symbol == '0' && boardMode == 41) {
            SoundPlayer.playTapAndVibrate();
            cellImages[index].setBackground(ResourcesCompat.getDrawable(getResources(), 2131165311, getTheme()));
        }
    }

    /**
     * Returns every background to one plain color, undoing a highlight before the next round.
     */
    public void resetCellColors() {
        boardCell00.setBackgroundColor(getResources().getColor(2131034247));
        boardCell01.setBackgroundColor(getResources().getColor(2131034247));
        boardCell02.setBackgroundColor(getResources().getColor(2131034247));
        boardCell10.setBackgroundColor(getResources().getColor(2131034247));
        boardCell11.setBackgroundColor(getResources().getColor(2131034247));
        boardCell12.setBackgroundColor(getResources().getColor(2131034247));
        boardCell20.setBackgroundColor(getResources().getColor(2131034247));
        boardCell21.setBackgroundColor(getResources().getColor(2131034247));
        boardCell22.setBackgroundColor(getResources().getColor(2131034247));
        boardCell03.setBackgroundColor(getResources().getColor(2131034247));
        boardCell13.setBackgroundColor(getResources().getColor(2131034247));
        boardCell23.setBackgroundColor(getResources().getColor(2131034247));
        boardCell30.setBackgroundColor(getResources().getColor(2131034247));
        boardCell31.setBackgroundColor(getResources().getColor(2131034247));
        boardCell32.setBackgroundColor(getResources().getColor(2131034247));
        boardCell33.setBackgroundColor(getResources().getColor(2131034247));
    }

    /**
     * Starts a round: clears the model, re-enables all cells with fresh listeners and blank
     * pictures, and unlocks input last. Against the computer the flag alternates the opener. From
     * onCreate it is true, so it becomes false and the human moves first. On the next call it is
     * false, so the computer places '0' at once and sets it back to true. The round after that,
     * the human opens again.
     */
    public void startTurn(boolean playerTurn) {
        this.playerTurn = playerTurn;
        board.clear();
        for (int i = 0; i < cellImages.length; i++) {
            cellImages[i].setEnabled(true);
            cellImages[i].setOnClickListener(new CellClickListener(i));
            cellImages[i].setBackground(ResourcesCompat.getDrawable(getResources(), 2131165325, getTheme()));
        }

        if (this.playerTurn) {
            if (computerTurnPending) {
                computerTurnPending = false;
            } else {
                if (opponentLevel == 1) {
                    int computerMove = board.getComputerMove();
                    placeMark('0', computerMove);
                    computerTurnPending = true;
                } else if (opponentLevel == 2) {
                    int computerMove = board.getComputerMove1();
                    placeMark('0', computerMove);
                    computerTurnPending = true;
                }
            }
        } else {
            // With playerTurn false no move is made here. Only the alternation flag flips, and
            // CellClickListener flips it on each tap as well.
            computerTurnPending = !computerTurnPending;
        }
        // Unlocking last means any opening computer move is already on the board before taps are
        // accepted.
        inputLocked = false;
    }

    // Colors the four cells of the winning line reported by MainApplication.
    public void highlightLineForPlayerOne() {
        // Codes 1 to 4 color the groups 00-03, 10-13, 20-23 and 30-33; 5 to 8 color the groups
        // 00-30 through 03-33; 9 and 10 color the diagonals 00-33 and 03-30. Any other code colors
        // nothing.
        int winningLine = MainApplication.getTst();
        if (winningLine == 1) {
            boardCell00.setBackgroundColor(getResources().getColor(2131034251));
            boardCell01.setBackgroundColor(getResources().getColor(2131034251));
            boardCell02.setBackgroundColor(getResources().getColor(2131034251));
            boardCell03.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 2) {
            boardCell10.setBackgroundColor(getResources().getColor(2131034251));
            boardCell11.setBackgroundColor(getResources().getColor(2131034251));
            boardCell12.setBackgroundColor(getResources().getColor(2131034251));
            boardCell13.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 3) {
            boardCell20.setBackgroundColor(getResources().getColor(2131034251));
            boardCell21.setBackgroundColor(getResources().getColor(2131034251));
            boardCell22.setBackgroundColor(getResources().getColor(2131034251));
            boardCell23.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 4) {
            boardCell30.setBackgroundColor(getResources().getColor(2131034251));
            boardCell31.setBackgroundColor(getResources().getColor(2131034251));
            boardCell32.setBackgroundColor(getResources().getColor(2131034251));
            boardCell33.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 5) {
            boardCell00.setBackgroundColor(getResources().getColor(2131034251));
            boardCell10.setBackgroundColor(getResources().getColor(2131034251));
            boardCell20.setBackgroundColor(getResources().getColor(2131034251));
            boardCell30.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 6) {
            boardCell01.setBackgroundColor(getResources().getColor(2131034251));
            boardCell11.setBackgroundColor(getResources().getColor(2131034251));
            boardCell21.setBackgroundColor(getResources().getColor(2131034251));
            boardCell31.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 7) {
            boardCell02.setBackgroundColor(getResources().getColor(2131034251));
            boardCell12.setBackgroundColor(getResources().getColor(2131034251));
            boardCell22.setBackgroundColor(getResources().getColor(2131034251));
            boardCell32.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 8) {
            boardCell03.setBackgroundColor(getResources().getColor(2131034251));
            boardCell13.setBackgroundColor(getResources().getColor(2131034251));
            boardCell23.setBackgroundColor(getResources().getColor(2131034251));
            boardCell33.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 9) {
            boardCell00.setBackgroundColor(getResources().getColor(2131034251));
            boardCell11.setBackgroundColor(getResources().getColor(2131034251));
            boardCell22.setBackgroundColor(getResources().getColor(2131034251));
            boardCell33.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 10) {
            boardCell03.setBackgroundColor(getResources().getColor(2131034251));
            boardCell12.setBackgroundColor(getResources().getColor(2131034251));
            boardCell21.setBackgroundColor(getResources().getColor(2131034251));
            boardCell30.setBackgroundColor(getResources().getColor(2131034251));
        }
    }
    // Colors the three cells of the winning line reported by MainApplication.
    public void highlightLineForPlayerTwo() {
        // Codes come in pairs for each straight line of four. 1 and 2 are the first and last three
        // of 00-03, and so on up to 7 and 8 for 30-33; 9 to 16 do the same for the groups 00-30 to
        // 03-33. 17 to 20 are the four runs of three parallel to 00-11-22-33, and 21 to 24 those
        // parallel to 03-12-21-30. Each code equals one constant only, so exactly one group is
        // colored for codes 1 to 24.
        int winningLine = MainApplication.getTst();
        if (winningLine == 1) {
            boardCell00.setBackgroundColor(getResources().getColor(2131034251));
            boardCell01.setBackgroundColor(getResources().getColor(2131034251));
            boardCell02.setBackgroundColor(getResources().getColor(2131034251));
        }  if (winningLine == 2) {
            boardCell01.setBackgroundColor(getResources().getColor(2131034251));
            boardCell02.setBackgroundColor(getResources().getColor(2131034251));
            boardCell03.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 3) {
            boardCell10.setBackgroundColor(getResources().getColor(2131034251));
            boardCell11.setBackgroundColor(getResources().getColor(2131034251));
            boardCell12.setBackgroundColor(getResources().getColor(2131034251));
        }  if (winningLine == 4) {
            boardCell11.setBackgroundColor(getResources().getColor(2131034251));
            boardCell12.setBackgroundColor(getResources().getColor(2131034251));
            boardCell13.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 5) {
            boardCell20.setBackgroundColor(getResources().getColor(2131034251));
            boardCell21.setBackgroundColor(getResources().getColor(2131034251));
            boardCell22.setBackgroundColor(getResources().getColor(2131034251));
        }  if (winningLine == 6) {
            boardCell21.setBackgroundColor(getResources().getColor(2131034251));
            boardCell22.setBackgroundColor(getResources().getColor(2131034251));
            boardCell23.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 7) {
            boardCell30.setBackgroundColor(getResources().getColor(2131034251));
            boardCell31.setBackgroundColor(getResources().getColor(2131034251));
            boardCell32.setBackgroundColor(getResources().getColor(2131034251));
        }  if (winningLine == 8) {
            boardCell31.setBackgroundColor(getResources().getColor(2131034251));
            boardCell32.setBackgroundColor(getResources().getColor(2131034251));
            boardCell33.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 9) {
            boardCell00.setBackgroundColor(getResources().getColor(2131034251));
            boardCell10.setBackgroundColor(getResources().getColor(2131034251));
            boardCell20.setBackgroundColor(getResources().getColor(2131034251));
        }  if (winningLine == 10) {
            boardCell10.setBackgroundColor(getResources().getColor(2131034251));
            boardCell20.setBackgroundColor(getResources().getColor(2131034251));
            boardCell30.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 11) {
            boardCell01.setBackgroundColor(getResources().getColor(2131034251));
            boardCell11.setBackgroundColor(getResources().getColor(2131034251));
            boardCell21.setBackgroundColor(getResources().getColor(2131034251));
        }  if (winningLine == 12) {
            boardCell11.setBackgroundColor(getResources().getColor(2131034251));
            boardCell21.setBackgroundColor(getResources().getColor(2131034251));
            boardCell31.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 13) {
            boardCell02.setBackgroundColor(getResources().getColor(2131034251));
            boardCell12.setBackgroundColor(getResources().getColor(2131034251));
            boardCell22.setBackgroundColor(getResources().getColor(2131034251));
        }  if (winningLine == 14) {
            boardCell12.setBackgroundColor(getResources().getColor(2131034251));
            boardCell22.setBackgroundColor(getResources().getColor(2131034251));
            boardCell32.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 15) {
            boardCell03.setBackgroundColor(getResources().getColor(2131034251));
            boardCell13.setBackgroundColor(getResources().getColor(2131034251));
            boardCell23.setBackgroundColor(getResources().getColor(2131034251));
        }  if (winningLine == 16) {
            boardCell13.setBackgroundColor(getResources().getColor(2131034251));
            boardCell23.setBackgroundColor(getResources().getColor(2131034251));
            boardCell33.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 17) {
            boardCell10.setBackgroundColor(getResources().getColor(2131034251));
            boardCell21.setBackgroundColor(getResources().getColor(2131034251));
            boardCell32.setBackgroundColor(getResources().getColor(2131034251));
        }  if (winningLine == 18) {
            boardCell00.setBackgroundColor(getResources().getColor(2131034251));
            boardCell11.setBackgroundColor(getResources().getColor(2131034251));
            boardCell22.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 19) {
            boardCell11.setBackgroundColor(getResources().getColor(2131034251));
            boardCell22.setBackgroundColor(getResources().getColor(2131034251));
            boardCell33.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 20) {
            boardCell01.setBackgroundColor(getResources().getColor(2131034251));
            boardCell12.setBackgroundColor(getResources().getColor(2131034251));
            boardCell23.setBackgroundColor(getResources().getColor(2131034251));
        }  if (winningLine == 21) {
            boardCell02.setBackgroundColor(getResources().getColor(2131034251));
            boardCell11.setBackgroundColor(getResources().getColor(2131034251));
            boardCell20.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 22) {
            boardCell03.setBackgroundColor(getResources().getColor(2131034251));
            boardCell12.setBackgroundColor(getResources().getColor(2131034251));
            boardCell21.setBackgroundColor(getResources().getColor(2131034251));
        }  if (winningLine == 23) {
            boardCell12.setBackgroundColor(getResources().getColor(2131034251));
            boardCell21.setBackgroundColor(getResources().getColor(2131034251));
            boardCell30.setBackgroundColor(getResources().getColor(2131034251));
        } else if (winningLine == 24) {
            boardCell13.setBackgroundColor(getResources().getColor(2131034251));
            boardCell22.setBackgroundColor(getResources().getColor(2131034251));
            boardCell31.setBackgroundColor(getResources().getColor(2131034251));
        }
    }

    /**
     * Runs the default back handling first, then takes the same ad-then-level-screen path as the
     * next button.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        showInterstitialThenContinue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Setup order matters. The background views, cellImages and board must all exist before
        // startTurn, which touches each of them.
        super.onCreate(savedInstanceState);
        setContentView(2131492898);

        //Ads
        loadInterstitialAd();
        // for Adview on activity
        loadBannerAd();

        Bundle intent_player_turn = getIntent().getExtras();

        // This activity must be started with extras. A missing bundle throws here, while a missing
        // "gameType" key reads as false, which selects two-player mode.
        Objects.requireNonNull(intent_player_turn);
        boolean playerTurnStatus = intent_player_turn.getBoolean("gameType");
        // 1 or 2 picks the win rule and the computer strategy; see opponentLevel.
        opponentLevel = MainApplication.getFor();
        boldTypeface = Typeface.createFromAsset(getAssets(), "ProximaNovaSoft-Bold.otf");

        soundPlayer = new SoundPlayer(getApplicationContext());
        boardMode = MainApplication.getGame();

        findCellViews();

        layoutMode40Panel = findViewById(2131297610);
        layoutMode41Panel = findViewById(2131297607);
        levelBadge = findViewById(2131297591);
        turnImage = findViewById(2131296597);
        homeButton = findViewById(2131296811);
        nextButtonLayout = findViewById(2131296364);

        homeButton.setImageResource(2131165421);
        coinsText = findViewById(2131297258);
        playerOneScoreText = findViewById(2131297148);
        playerTwoScoreText = findViewById(2131297149);
        // The coin balance is shared through MainApplication and grows by 20 on each player-one
        // win.
        coinsText.setText(Integer.toString(MainApplication.getScore()));

        cellImages = new ImageView[TicTacToeBoardView.getBOARD_SIZE()];
        cellImages[0] = findViewById(2131297454);
        cellImages[1] = findViewById(2131297452);
        cellImages[2] = findViewById(2131297456);
        cellImages[3] = findViewById(2131297457);
        cellImages[4] = findViewById(2131297023);
        cellImages[5] = findViewById(2131297021);
        cellImages[6] = findViewById(2131297025);
        cellImages[7] = findViewById(2131297026);
        cellImages[8] = findViewById(2131296381);
        cellImages[9] = findViewById(2131296379);
        cellImages[10] = findViewById(2131296383);
        cellImages[11] = findViewById(2131296384);
        cellImages[12] = findViewById(2131296407);
        cellImages[13] = findViewById(2131296397);
        cellImages[14] = findViewById(2131296417);
        cellImages[15] = findViewById(2131296422);

        // The model must exist before startTurn, which clears it and may ask it for an opening
        // computer move.
        board = new TicTacToeBoardView(getApplicationContext());
        startTurn(playerTurnStatus);

        nextButtonLayout.setOnClickListener(this::onNextClick);
        homeButton.setOnClickListener(this::onHomeClick);

        // Set image based on boardMode
        if (MainApplication.getGame() == 40) {
            // Each mode shows its own panel and pair of mark pictures, the same drawables
            // placeMark uses for 'X' and '0' in that mode.
            layoutMode40Panel.setVisibility(View.VISIBLE);
            layoutMode41Panel.setVisibility(View.INVISIBLE);
            levelBadge.setImageResource(2131165318);
            turnImage.setImageResource(2131165308);
        } else if (MainApplication.getGame() == 41) {
            layoutMode40Panel.setVisibility(View.INVISIBLE);
            layoutMode41Panel.setVisibility(View.VISIBLE);
            levelBadge.setImageResource(2131165343);
            turnImage.setImageResource(2131165311);
        }
    }

    @SuppressLint("SetTextI18n")
    private class CellClickListener implements View.OnClickListener {
        final int cellIndex;

        public CellClickListener(int cellIndex) {
            this.cellIndex = cellIndex;
        }

        @Override
        public void onClick(View view) {
            // Guard order matters. Locked input and an already used cell (placeMark disables it)
            // drop the click before any mark is placed.
            if (inputLocked) return;
            if (!cellImages[cellIndex].isEnabled()) return;

            // With playerTurn false two players take turns, and the second places '0'.
            placeMark(playerTurn || !computerTurnPending ? 'X' : '0', cellIndex);
            // Only two-player mode flips the flag on each tap. Example: onCreate's
            // startTurn(false) turns true into false, so the first tap places 'X' and sets it
            // true, and the second places '0' and sets it false again. After a round, startTurn
            // flips it once more, so whoever made the final move opens the next round.
            if (!playerTurn) computerTurnPending = !computerTurnPending;

            // Result codes: 0 means play on, 1 a tie, 2 a win for player one, and any other
            // nonzero value a win for player two. The rule checked follows opponentLevel, and
            // other levels always give 0.
            int result = 0;
            if (opponentLevel == 1) {
                result = board.checkFourInRow();
            } else if (opponentLevel == 2) {
                result = board.checkThreeInRow();
            }

            // Against the computer, a reply follows at once, but only if the human move did not
            // already end the round. The board is then checked again so that a result caused by
            // the reply is handled in the same tap.
            if (result == 0 && playerTurn) {
                if (opponentLevel == 1) {
                    int computerMove = board.getComputerMove();
                    placeMark('0', computerMove);
                    result = board.checkFourInRow();
                } else if (opponentLevel == 2) {
                    int computerMove = board.getComputerMove1();
                    placeMark('0', computerMove);
                    result = board.checkThreeInRow();
                }
            }

            if (result != 0) {
                // Input is locked before the delayed screen is posted, so no taps land while the
                // highlight is shown.
                inputLocked = true;
                if (result == 1) {
                    resultHandler.postDelayed(this::showTieScreen, 500);
                } else if (result == 2) {
                    // Highlighting and the per-level win counters apply to two pairings only:
                    // three-in-a-row in mode 40 and four-in-a-row in mode 41. Other pairings still
                    // score but color nothing.
                    if (opponentLevel == 2 && MainApplication.getGame() == 40) {
                        highlightLineForPlayerTwo();
                        MainApplication.setFour1(MainApplication.getFour1() + 1);
                    } else if (opponentLevel == 1 && MainApplication.getGame() == 41) {
                        highlightLineForPlayerOne();
                        MainApplication.setFour(MainApplication.getFour() + 1);
                    }
                    // Every player-one win adds a point and 20 coins, whatever the mode.
                    playerOneWins++;
                    playerOneScoreText.setText(Integer.toString(playerOneWins));
                    MainApplication.setScore(MainApplication.getScore() + 20);
                    coinsText.setText(Integer.toString(MainApplication.getScore()));
                    // The 500 ms delay keeps the colored line on screen before the board is reset.
                    resultHandler.postDelayed(this::showPlayerOneWinScreen, 500);
                } else {
                    // Player-two wins use the same highlight rule but earn no coins and no level
                    // counter.
                    if (opponentLevel == 2 && MainApplication.getGame() == 40) {
                        highlightLineForPlayerTwo();
                    } else if (opponentLevel == 1 && MainApplication.getGame() == 41) {
                        highlightLineForPlayerOne();
                    }
                    playerTwoWins++;
                    playerTwoScoreText.setText(Integer.toString(playerTwoWins));
                    resultHandler.postDelayed(this::showPlayerTwoWinScreen, 500);
                }
            }
        }

        /**
         * All three result screens follow one order: clear highlights, start the next round in the
         * same mode, then open Activity_Level_Complete with both win counts and a key naming the
         * outcome. Because startTurn runs first, a computer opening move may already be on the
         * board when the player comes back.
         */
        private void showTieScreen() {
            resetCellColors();
            startTurn(playerTurn);
            Intent intent = new Intent(Activity_Game_Four.this, Activity_Level_Complete.class);
            intent.putExtra("tie", 1);
            intent.putExtra("playertwo", playerTwoWins);
            intent.putExtra("playerone", playerOneWins);
            startActivity(intent);
        }

        private void showPlayerOneWinScreen() {
            resetCellColors();
            startTurn(playerTurn);
            Intent intent = new Intent(Activity_Game_Four.this, Activity_Level_Complete.class);
            // Outcome key "won" with value 2 marks a player-one win.
            intent.putExtra("won", 2);
            intent.putExtra("playertwo", playerTwoWins);
            intent.putExtra("playerone", playerOneWins);
            startActivity(intent);
        }

        private void showPlayerTwoWinScreen() {
            resetCellColors();
            startTurn(playerTurn);
            Intent intent = new Intent(Activity_Game_Four.this, Activity_Level_Complete.class);
            // Outcome key "winx" with value 3 marks a player-two win.
            intent.putExtra("winx", 3);
            intent.putExtra("playerone", playerOneWins);
            intent.putExtra("playertwo", playerTwoWins);
            startActivity(intent);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the shared app-open ad manager when this screen leaves the foreground, unless
        // paused is set.
        if (!paused){
            AppOpenAdManager.pause();
        }
    }

    @Override
    protected void onResume(){
        super.onResume();
        // The manager is resumed, and paused is cleared, only when background sound is enabled in
        // MainApplication.
        if (MainApplication.isBgSound()){
            paused = false;
            AppOpenAdManager.resume(this, 0);
        }
    }

    @Override
    protected void onDestroy() {
        // Pending result screens are dropped before the activity goes away, so none can start a
        // new screen or touch views afterwards.
        resultHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
