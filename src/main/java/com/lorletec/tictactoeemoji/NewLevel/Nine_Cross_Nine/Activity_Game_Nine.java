/*
 * Runs one 9×9 five-in-a-row game screen, against the computer or for two players, on top of a
 * TicTacToeView that holds the board, picks computer moves and scores the position. onCreate binds
 * 81 tappable ImageViews into cellImages and 81 separate highlight views cell1 to cell81, builds
 * the game, and calls resetBoard, which gives every cell a CellClickListener. Each tap goes
 * through placeMark into game.setMove and then evaluateBoard; against the computer, the reply is
 * placed inside the same tap. A finished game sets busy, paints the line coded by
 * MainApplication.getTst(), updates scores and coins, and 500 ms later resets the board and opens
 * Activity_Level_Complete. The Next button and the back key show a shared interstitial, if one is
 * ready and ads are not removed, before returning to Activity_Level.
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

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.lorletec.tictactoeemoji.Activity_second;
import com.lorletec.tictactoeemoji.MainApplication;
import com.lorletec.tictactoeemoji.NewLevel.Activity_Level;
import com.lorletec.tictactoeemoji.NewLevel.Activity_Level_Complete;
import com.lorletec.tictactoeemoji.R;

import game2.TicTacToeView;

import j4.AppOpenAdManager;
import app.game.SoundPlayer;

import java.util.Objects;

import com.google.android.gms.ads.FullScreenContentCallback;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public class Activity_Game_Nine extends Activity {

    /**
     * cell1 to cell81 are the highlight views looked up by bindBoardViews. They are numbered row
     * by row: cell1 to cell9 is the top row and cell73 to cell81 the bottom one, as the line codes
     * in highlightWinningLine show. This class only ever changes their background colour, to green
     * in highlightWinningLine and back to WhiteComCheckWhite in resetBoardColors. Taps are handled
     * on cellImages, not on these views.
     */
    View cell57;
    View cell22;
    View cell54;
    View cell28;
    View cell53;
    View cell27;
    View cell16;
    View cell24;
    View cell51;
    View cell23;
    View cell6;
    View cell11;
    View cell5;
    View cell39;
    View cell15;
    View cell36;
    View cell41;
    View cell35;
    /**
     * Back-to-menu image. onCreate swaps its picture to ibacknext and wires it to onMenuClicked,
     * which leaves the game without showing an interstitial.
     */
    ImageView menuButton;
    View cell40;
    /**
     * Tappable board cells. Index i is the cell number that placeMark passes to game.setMove.
     * onCreate sizes the array with TicTacToeView.getBOARD_SIZE() and fills indices 0 to 80, so
     * that size must be at least 81 or the fill throws ArrayIndexOutOfBoundsException. A cell's
     * enabled state also serves as its "still empty" flag, which CellClickListener reads before
     * accepting a tap.
     */
    public ImageView[] cellImages;
    View cell32;
    /**
     * Board model and rules engine. It is created once in onCreate and reused across games, with
     * resetBoard calling clearBoard before each new one. placeMark is the only place in this class
     * that writes moves into it.
     */
    public TicTacToeView game;
    View cell38;
    View cell37;
    View cell34;
    View cell33;
    View cell14;
    View cell31;
    SoundPlayer soundPlayer;
    /**
     * Posts the three delayed result callbacks. The no-argument Handler binds to the looper of the
     * thread that constructs the activity, which is the main thread, so the callbacks may touch
     * views. onDestroy drops anything still queued.
     */
    private final Handler resultHandler = new Handler();
    View cell4;
    View cell10;
    Typeface typeface;
    View cell20;
    View cell13;
    View cell2;
    View cell21;
    /**
     * Score labels for the two sides. CellClickListener.onClick rewrites each one from
     * playerOneScore or playerTwoScore right after that counter goes up.
     */
    TextView playerOneScoreText;
    View cell3;
    TextView playerTwoScoreText;
    View cell1;
    View cell69;
    ImageView playerOneIcon;
    View cell66;
    /**
     * Checked by onPause: while it is false, leaving the screen pauses AppOpenAdManager. It starts
     * false, and onResume sets it to false again whenever background sound is enabled.
     */
    private boolean resumedFromAd;
    View cell65;
    /**
     * Bound and loaded by loadBannerAd only when ads are not removed, so otherwise the field stays
     * null.
     */
    AdView bannerAd;
    /**
     * Container of the next-level button. Its click goes through onNextClicked to the
     * interstitial-or-level path.
     */
    RelativeLayout nextButton;
    View cell70;
    /**
     * Refreshed from MainApplication.adsHelper on every call of showInterstitialOrLevel. A null
     * value there means no ad is ready, and the level list opens directly.
     */
    InterstitialAd interstitialAd;
    ImageView playerTwoIcon;
    View cell62;
    View cell9;
    View cell68;
    View cell19;
    View cell67;
    View cell81;
    View cell64;
    View cell12;
    View cell63;
    /**
     * Shows the shared coin total from MainApplication.getScore(). It is set in onCreate and set
     * again after each player-one win adds 20.
     */
    TextView coinsText;
    View cell79;
    View cell76;
    View cell75;
    View cell80;
    View cell49;
    View cell72;
    View cell46;
    View cell78;
    View cell45;
    View cell77;
    View cell50;
    View cell74;
    View cell42;
    View cell73;
    View cell48;
    View cell8;
    View cell47;
    View cell18;
    View cell44;
    View cell71;
    View cell43;
    View cell7;
    View cell59;
    View cell17;
    View cell56;
    View cell61;
    View cell55;
    View cell29;
    View cell60;
    View cell26;
    View cell52;
    View cell25;
    View cell58;
    View cell30;

    /**
     * Set true as soon as evaluateBoard reports a finished game, so taps during the 500 ms before
     * the result screen are ignored. resetBoard, which runs inside each delayed result callback,
     * sets it back to false.
     */
    public boolean busy = false;
    /**
     * Mode of this session. onCreate passes the "gameType" extra to resetBoard, which stores it
     * here, and every later reset in this class passes this same field back in. So after onCreate
     * the mode does not change within one activity instance.
     */
    public boolean vsComputer = false;

    /**
     * Counts status-2 wins since the activity was created, starting at 0. It is sent to
     * Activity_Level_Complete under the "playerone" key with every result.
     */
    public int playerOneScore = 0;

    /**
     * Decides who opens the next game against the computer. resetBoard flips it on every reset, so
     * the player and the computer take turns opening. Starting from true, the player opens game 1,
     * the computer opens game 2, and the player opens game 3. In two-player mode each tap flips it
     * too, and true means 'X' is placed next.
     */
    private boolean playerTurn = true;

    /**
     * Counts wins credited to the other side: any status other than 0, 1 or 2. It is sent to the
     * result screen under the "playertwo" key.
     */
    public int playerTwoScore = 0;


    /**
     * Static forwarder, so that the anonymous FullScreenContentCallback in showInterstitialOrLevel
     * can reach the activity through an explicit reference. This one opens the level list.
     */
    static void returnToLevelMenu(Activity_Game_Nine activity) {
        activity.openLevelSelect();
    }

    /**
     * Forwarder used after an interstitial closes or fails to show, so a new ad request starts
     * before the level list appears.
     */
    static void loadNextInterstitial(Activity_Game_Nine activity) {
        activity.requestInterstitial();
    }

    /**
     * Returns to the level list. If an Activity_Level already exists in the task,
     * FLAG_ACTIVITY_CLEAR_TOP makes Android finish every activity above it, this screen included,
     * and bring that instance forward. If none exists, a new one starts and this activity stays
     * beneath it.
     */
    private void openLevelSelect() {
        Intent intent = new Intent(Activity_Game_Nine.this, Activity_Level.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Score forwarders. The caller must refresh the matching TextView itself, as onClick does
     * right after each increment.
     */
    static void incrementPlayerTwoScore(Activity_Game_Nine activity) {
        activity.playerTwoScore++;
    }

    static void incrementPlayerOneScore(Activity_Game_Nine activity) {
        activity.playerOneScore++;
    }

    /**
     * Plays the button sound, then hands off to showInterstitialOrLevel, which decides whether an
     * ad comes before the level list.
     */
    private void onNextClicked(View view){
        SoundPlayer.playButtonSound();
        showInterstitialOrLevel();
    }

    /**
     * Menu route. Unlike Next and back, it never shows an interstitial. CLEAR_TOP brings an
     * existing Activity_second forward and finishes the activities stacked above it, this one
     * included.
     */
    private void onMenuClicked(View view){
        SoundPlayer.playButtonSound();
        Intent intent = new Intent(getApplicationContext(), Activity_second.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Asks the shared ad helper to load an interstitial. It is called from onCreate, so a request
     * is under way for the whole game, and again after each shown ad is dismissed or fails.
     */
    private void requestInterstitial() {
        MainApplication.adsHelper.requestAd();
    }

    /**
     * Chooses one of three routes. If ads are removed, or no interstitial is ready, the level list
     * opens at once. Otherwise the ad is shown and navigation waits for the callback. Both
     * callback branches run the same steps, so the level list follows the ad whether it is watched
     * or fails to appear.
     */
    private void showInterstitialOrLevel() {
        if (!MainApplication.isAdRemoved()) {
            interstitialAd = MainApplication.adsHelper.getInterstitialAd();
            if (interstitialAd != null) {
                // The callback is attached before show() is called, so it is already in place when
                // the ad reports dismissal or a failed show.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        // Same order on both outcomes: the helper's current ad is cleared, a new
                        // one is requested, and only then is the level list opened.
                        MainApplication.adsHelper.clearAd();
                        loadNextInterstitial(Activity_Game_Nine.this);
                        returnToLevelMenu(Activity_Game_Nine.this);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        MainApplication.adsHelper.clearAd();
                        loadNextInterstitial(Activity_Game_Nine.this);
                        returnToLevelMenu(Activity_Game_Nine.this);
                    }
                });
                // show() takes this activity as its host and returns at once; the navigation
                // happens later, inside the callback above.
                interstitialAd.show(Activity_Game_Nine.this);
            } else {
                // No interstitial is loaded yet, so the player goes straight to the level list
                // with no ad.
                openLevelSelect();
            }
        } else {
            openLevelSelect();
        }
    }

    /**
     * Shows and loads the banner unless ads are removed; when they are, the R.id.bannerAD view
     * keeps whatever visibility the layout gives it. Any exception is rethrown unchecked, so a
     * failure here propagates out of onCreate instead of being ignored.
     */
    public void loadBannerAd(){
        if (!MainApplication.isAdRemoved()) {
            try {
                bannerAd = findViewById(R.id.bannerAD);
                bannerAd.setVisibility(View.VISIBLE);
                // Visibility is set before the load is requested, and the request uses a default
                // AdRequest with no extra targeting.
                bannerAd.loadAd(new AdRequest.Builder().build());
            } catch (Exception ex) {
                throw new RuntimeException(ex);
            }
        }
    }

    /**
     * Looks up the 81 highlight views by literal integer IDs rather than R.id names. Each literal
     * must equal the ID of a view in the activity__game__nine layout, because findViewById returns
     * null for an unknown ID. The error then shows up only later, as a NullPointerException in
     * resetBoardColors or highlightWinningLine. Must run after setContentView.
     */
    public void bindBoardViews(){
        // Top row, cell1 to cell9. highlightWinningLine treats cellK as row (K-1)/9 and column
        // (K-1)%9, both counted from zero. For example, cell37 is row 4, column 0.
        cell1 = findViewById(2131297453);
        cell2 = findViewById(2131297451);
        cell3 = findViewById(2131297455);
        cell4 = findViewById(2131297463);
        cell5 = findViewById(2131297464);
        cell6 = findViewById(2131297465);
        cell7 = findViewById(2131297466);
        cell8 = findViewById(2131297467);
        cell9 = findViewById(2131297468);
        cell10 = findViewById(2131297022);
        cell11 = findViewById(2131297020);
        cell12 = findViewById(2131297024);
        cell13 = findViewById(2131297032);
        cell14 = findViewById(2131297033);
        cell15 = findViewById(2131297034);
        cell16 = findViewById(2131297035);
        cell17 = findViewById(2131297036);
        cell18 = findViewById(2131297037);
        cell19 = findViewById(2131296380);
        cell20 = findViewById(2131296378);
        cell21 = findViewById(2131296382);
        cell22 = findViewById(2131296390);
        cell23 = findViewById(2131296391);
        cell24 = findViewById(2131296392);
        cell25 = findViewById(2131296393);
        cell26 = findViewById(2131296394);
        cell27 = findViewById(2131296395);
        cell28 = findViewById(2131296406);
        cell29 = findViewById(2131296396);
        cell30 = findViewById(2131296416);
        cell31 = findViewById(2131296456);
        cell32 = findViewById(2131296461);
        cell33 = findViewById(2131296482);
        cell34 = findViewById(2131296483);
        cell35 = findViewById(2131296484);
        cell36 = findViewById(2131296485);
        cell37 = findViewById(2131296412);
        cell38 = findViewById(2131296402);
        cell39 = findViewById(2131296452);
        cell40 = findViewById(2131296457);
        cell41 = findViewById(2131296462);
        cell42 = findViewById(2131296463);
        cell43 = findViewById(2131296479);
        cell44 = findViewById(2131296480);
        cell45 = findViewById(2131296481);
        cell46 = findViewById(2131296413);
        cell47 = findViewById(2131296403);
        cell48 = findViewById(2131296453);
        cell49 = findViewById(2131296458);
        cell50 = findViewById(2131296464);
        cell51 = findViewById(2131296467);
        cell52 = findViewById(2131296468);
        cell53 = findViewById(2131296470);
        cell54 = findViewById(2131296471);
        cell55 = findViewById(2131296414);
        cell56 = findViewById(2131296404);
        cell57 = findViewById(2131296454);
        cell58 = findViewById(2131296459);
        cell59 = findViewById(2131296465);
        cell60 = findViewById(2131296469);
        cell61 = findViewById(2131296473);
        cell62 = findViewById(2131296474);
        cell63 = findViewById(2131296475);
        cell64 = findViewById(2131296415);
        cell65 = findViewById(2131296405);
        cell66 = findViewById(2131296455);
        cell67 = findViewById(2131296460);
        cell68 = findViewById(2131296466);
        cell69 = findViewById(2131296472);
        cell70 = findViewById(2131296476);
        cell71 = findViewById(2131296477);
        cell72 = findViewById(2131296478);
        // cell73 to cell81 complete the bottom row; they are the cells used by line codes 41 to
        // 45.
        cell73 = findViewById(2131297110);
        cell74 = findViewById(2131297487);
        cell75 = findViewById(2131297416);
        cell76 = findViewById(2131296780);
        cell77 = findViewById(2131296768);
        cell78 = findViewById(2131297306);
        cell79 = findViewById(2131297288);
        cell80 = findViewById(2131296724);
        cell81 = findViewById(2131297085);
    }

    /**
     * Commits one move. The model is updated first, then the cell is disabled so
     * CellClickListener's isEnabled check rejects later taps on it, and finally the sound and icon
     * follow the mark. 'X' gets the move sound and the iclose drawable, the same icon onCreate
     * shows for player one. Any other char, which is '0' at every call in this class, gets
     * tap-and-vibrate and iyes, player two's icon. cell must lie between 0 and cellImages.length -
     * 1.
     */
    public void placeMark(char player, int cell) {
        game.setMove(player, cell);
        cellImages[cell].setEnabled(false);
        if (player == 'X') {
            SoundPlayer.playMoveSound();
            cellImages[cell].setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.iclose, getTheme()));
        }
        else {
            SoundPlayer.playTapAndVibrate();
            cellImages[cell].setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.iyes, getTheme()));
        }
    }

    /**
     * Paints all 81 highlight views back to WhiteComCheckWhite, which clears whichever of the 140
     * lines was painted without needing its code. Each result callback runs this before
     * resetBoard. At first launch the views keep their layout colours, because onCreate does not
     * call it.
     */
    public void resetBoardColors() {
        cell1.setBackgroundColor(getResources().getColor(R.color.WhiteComCheckWhite));
        cell2.setBackgroundColor(getResources().getColor(R.color.WhiteComCheckWhite));
        cell3.setBackgroundColor(getResources().getColor(R.color.WhiteComCheckWhite));
        cell4.setBackgroundColor(getResources().getColor(R.color.WhiteComCheckWhite));
        cell5.setBackgroundColor(getResources().getColor(R.color.WhiteComCheckWhite));
        cell6.setBackgroundColor(getResources().getColor(R.color.WhiteComCheckWhite));
        cell7.setBackgroundColor(getResources().getColor(R.color.WhiteComCheckWhite));
        cell8.setBackgroundColor(getResources().getColor(R.color.WhiteComCheckWhite));
        cell9.setBackgroundColor(getResources().getColor(R.color.WhiteComCheckWhite));
        cell10.setBackgroundColor(getResources().getColor(R.color.WhiteComCheckWhite));
        cell11.setBackgroundColor(getResources().getColor(R.color.WhiteComCheckWhite));
        cell12.setBackgroundColor(getResources().getColor(R.color.WhiteComCheckWhite));
        cell13.setBackgroundColor(getResources().getColor(R.color.WhiteComCheckWhite));
        cell14.setBackgroundColor(getResources().getColor(R.color.WhiteComCheckWhite));
        cell15.setBackgroundColor(getResources().getColor(R.color.WhiteComCheckWhite));
        cell16.setBackgroundColor(getResources().getColor(R.color.WhiteComCheckWhite));
        cell17.setBackgroundColor(getResources().getColor(R.color.WhiteComCheckWhite));
        cell18.setBackgroundColor(getResources().getColor(R.color.WhiteComCheckWhite));
        cell19.setBackgroundColor(getResources().getColor(R.color.WhiteComCheckWhite));
        cell20.setBackgroundColor(getResources().getColor(R.color.WhiteComCheckWhite));
        cell21.setBackgroundColor(getResources().getColor(R.color.WhiteComCheckWhite));
        cell22.setBackgroundColor(getResources().getColor(R.color.WhiteComCheckWhite));
        cell23.setBackgroundColor(getResources().getColor(R.color.WhiteComCheckWhite));
        cell24.setBackgroundColor(getResources().getColor(R.color.WhiteComCheckWhite));
        cell25.setBackgroundColor(getResources().getColor(R.color.WhiteComCheckWhite));
        cell26.setBackgroundColor(getResources().getColor(R.color.WhiteComCheckWhite));
        cell27.setBackgroundColor(getResources().getColor(R.color.WhiteComCheckWhite));
        cell28.setBackgroundColor(getResources().getColor(R.color.WhiteComCheckWhite));
        cell29.setBackgroundColor(getResources().getColor(R.color.WhiteComCheckWhite));
        cell30.setBackgroundColor(getResources().getColor(R.color.WhiteComCheckWhite));
        cell31.setBackgroundColor(getResources().getColor(R.color.WhiteComCheckWhite));
        cell32.setBackgroundColor(getResources().getColor(R.color.WhiteComCheckWhite));
        cell33.setBackgroundColor(getResources().getColor(R.color.WhiteComCheckWhite));
        cell34.setBackgroundColor(getResources().getColor(R.color.WhiteComCheckWhite));
        cell35.setBackgroundColor(getResources().getColor(R.color.WhiteComCheckWhite));
        cell36.setBackgroundColor(getResources().getColor(R.color.WhiteComCheckWhite));
        cell37.setBackgroundColor(getResources().getColor(R.color.WhiteComCheckWhite));
        cell38.setBackgroundColor(getResources().getColor(R.color.WhiteComCheckWhite));
        cell39.setBackgroundColor(getResources().getColor(R.color.WhiteComCheckWhite));
        cell40.setBackgroundColor(getResources().getColor(R.color.WhiteComCheckWhite));
        cell41.setBackgroundColor(getResources().getColor(R.color.WhiteComCheckWhite));
        cell42.setBackgroundColor(getResources().getColor(R.color.WhiteComCheckWhite));
        cell43.setBackgroundColor(getResources().getColor(R.color.WhiteComCheckWhite));
        cell44.setBackgroundColor(getResources().getColor(R.color.WhiteComCheckWhite));
        cell45.setBackgroundColor(getResources().getColor(R.color.WhiteComCheckWhite));
        cell46.setBackgroundColor(getResources().getColor(R.color.WhiteComCheckWhite));
        cell47.setBackgroundColor(getResources().getColor(R.color.WhiteComCheckWhite));
        cell48.setBackgroundColor(getResources().getColor(R.color.WhiteComCheckWhite));
        cell49.setBackgroundColor(getResources().getColor(R.color.WhiteComCheckWhite));
        cell50.setBackgroundColor(getResources().getColor(R.color.WhiteComCheckWhite));
        cell51.setBackgroundColor(getResources().getColor(R.color.WhiteComCheckWhite));
        cell52.setBackgroundColor(getResources().getColor(R.color.WhiteComCheckWhite));
        cell53.setBackgroundColor(getResources().getColor(R.color.WhiteComCheckWhite));
        cell54.setBackgroundColor(getResources().getColor(R.color.WhiteComCheckWhite));
        cell55.setBackgroundColor(getResources().getColor(R.color.WhiteComCheckWhite));
        cell56.setBackgroundColor(getResources().getColor(R.color.WhiteComCheckWhite));
        cell57.setBackgroundColor(getResources().getColor(R.color.WhiteComCheckWhite));
        cell58.setBackgroundColor(getResources().getColor(R.color.WhiteComCheckWhite));
        cell59.setBackgroundColor(getResources().getColor(R.color.WhiteComCheckWhite));
        cell60.setBackgroundColor(getResources().getColor(R.color.WhiteComCheckWhite));
        cell61.setBackgroundColor(getResources().getColor(R.color.WhiteComCheckWhite));
        cell62.setBackgroundColor(getResources().getColor(R.color.WhiteComCheckWhite));
        cell63.setBackgroundColor(getResources().getColor(R.color.WhiteComCheckWhite));
        cell64.setBackgroundColor(getResources().getColor(R.color.WhiteComCheckWhite));
        cell65.setBackgroundColor(getResources().getColor(R.color.WhiteComCheckWhite));
        cell66.setBackgroundColor(getResources().getColor(R.color.WhiteComCheckWhite));
        cell67.setBackgroundColor(getResources().getColor(R.color.WhiteComCheckWhite));
        cell68.setBackgroundColor(getResources().getColor(R.color.WhiteComCheckWhite));
        cell69.setBackgroundColor(getResources().getColor(R.color.WhiteComCheckWhite));
        cell70.setBackgroundColor(getResources().getColor(R.color.WhiteComCheckWhite));
        cell71.setBackgroundColor(getResources().getColor(R.color.WhiteComCheckWhite));
        cell72.setBackgroundColor(getResources().getColor(R.color.WhiteComCheckWhite));
        cell73.setBackgroundColor(getResources().getColor(R.color.WhiteComCheckWhite));
        cell74.setBackgroundColor(getResources().getColor(R.color.WhiteComCheckWhite));
        cell75.setBackgroundColor(getResources().getColor(R.color.WhiteComCheckWhite));
        cell76.setBackgroundColor(getResources().getColor(R.color.WhiteComCheckWhite));
        cell77.setBackgroundColor(getResources().getColor(R.color.WhiteComCheckWhite));
        cell78.setBackgroundColor(getResources().getColor(R.color.WhiteComCheckWhite));
        cell79.setBackgroundColor(getResources().getColor(R.color.WhiteComCheckWhite));
        cell80.setBackgroundColor(getResources().getColor(R.color.WhiteComCheckWhite));
        cell81.setBackgroundColor(getResources().getColor(R.color.WhiteComCheckWhite));
    }

    /**
     * Starts a fresh game in the given mode: clears the model, re-arms every cell image, then
     * applies the opener rule held in playerTurn. It needs game and cellImages to exist, so
     * onCreate calls it only after building both. It also runs from each delayed result callback,
     * so a computer opening move can be placed before Activity_Level_Complete has even started.
     */
    public void resetBoard(boolean vsComputer) {
        this.vsComputer = vsComputer;
        game.clearBoard();
        // Each cell is enabled again, gets a new CellClickListener carrying its own index that
        // replaces the old one, and shows the empty-cell drawable i_plus over whatever icon
        // placeMark left there.
        for (int i = 0; i < cellImages.length; i++) {
            cellImages[i].setEnabled(true);
            cellImages[i].setOnClickListener(new CellClickListener(i));
            cellImages[i].setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.i_plus, getTheme()));
        }

        if (vsComputer) {
            // The player opens this game: only the flag flips, so the next reset gives the opening
            // move to the computer.
            if (playerTurn) {
                playerTurn = false;
            }
            else {
                // The computer opens. Its move goes through placeMark, which disables that cell
                // and draws the '0' icon, and the flag returns to true. No evaluateBoard runs
                // after this opening mark.
                int compMove = game.getComputerMove();
                placeMark('0', compMove);
                playerTurn = true;
            }
        }
        else {
            // In two-player mode the flag flips; no mark is placed.
            playerTurn = !playerTurn;
        }

        // Re-allows taps. After a finished game, busy stays true until this point, which is
        // reached from the delayed result callback.
        busy = false;
    }

    /**
     * Paints the five highlight views of the winning line green. The line code is read from
     * MainApplication.getTst(), and any code outside 1..140 paints nothing. Codes 1–45 are
     * horizontal and 46–90 vertical. Codes 91–115 run down-right in steps of 10, and 116–140 run
     * down-left in steps of 8. The total, 140 = 45 + 45 + 25 + 25, is every run of five in a 9×9
     * grid. Only the cellK views change colour; resetBoardColors undoes it.
     */
    public void highlightWinningLine() {
        // The line code is shared application state, so it must be set before this method runs. In
        // this class, the method is called only after evaluateBoard has returned 2, or a status
        // other than 0, 1 and 2.
        int result = MainApplication.getTst();
        // Writes the code to standard output, which Android routes to logcat.
        System.out.println("---------->" + result);
        //Horizontal
        if (result == 1) {
            // Horizontal code k runs from 1 to 45. With j = k - 1, the row is j/5 and the first
            // column is j%5, so the run starts at cell 9*(j/5) + j%5 + 1. Here k = 1 gives j = 0,
            // which is cell1 to cell5.
            cell1.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell2.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell3.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell4.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell5.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 2) {
            cell2.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell3.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell4.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell5.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell6.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 3) {
            cell3.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell4.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell5.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell6.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell7.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 4) {
            cell4.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell5.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell6.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell7.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell8.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 5) {
            cell5.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell6.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell7.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell8.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell9.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 6) {
            // k = 6 gives j = 5: row 1, column 0, first cell 9*1 + 0 + 1 = 10. That is cell10 to
            // cell14, the first run of the second row.
            cell10.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell11.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell12.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell13.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell14.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 7) {
            cell11.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell12.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell13.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell14.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell15.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 8) {
            cell12.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell13.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell14.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell15.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell16.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 9) {
            cell13.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell14.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell15.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell16.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell17.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 10) {
            cell14.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell15.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell16.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell17.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell18.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 11) {
            // k = 11 gives j = 10: row 2, column 0, so the run starts at cell19 on the third row.
            cell19.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell20.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell21.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell22.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell23.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 12) {
            cell20.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell21.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell22.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell23.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell24.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 13) {
            cell21.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell22.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell23.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell24.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell25.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 14) {
            cell22.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell23.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell24.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell25.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell26.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 15) {
            cell23.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell24.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell25.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell26.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell27.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 16) {
            cell28.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell29.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell30.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell31.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell32.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 17) {
            cell29.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell30.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell31.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell32.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell33.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 18) {
            cell30.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell31.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell32.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell33.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell34.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 19) {
            cell31.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell32.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell33.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell34.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell35.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 20) {
            cell32.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell33.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell34.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell35.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell36.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 21) {
            cell37.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell38.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell39.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell40.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell41.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 22) {
            cell38.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell39.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell40.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell41.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell42.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 23) {
            cell39.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell40.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell41.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell42.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell43.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 24) {
            cell40.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell41.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell42.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell43.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell44.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 25) {
            cell41.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell42.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell43.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell44.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell45.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 26) {
            cell46.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell47.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell48.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell49.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell50.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 27) {
            cell47.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell48.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell49.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell50.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell51.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 28) {
            cell48.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell49.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell50.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell51.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell52.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 29) {
            cell49.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell50.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell51.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell52.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell53.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 30) {
            cell50.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell51.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell52.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell53.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell54.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 31) {
            // k = 31 gives j = 30: row 6, column 0, first cell 9*6 + 1 = 55, the start of the
            // seventh row.
            cell55.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell56.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell57.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell58.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell59.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 32) {
            cell56.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell57.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell58.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell59.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell60.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 33) {
            cell57.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell58.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell59.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell60.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell61.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 34) {
            cell58.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell59.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell60.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell61.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell62.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 35) {
            cell59.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell60.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell61.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell62.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell63.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 36) {
            cell64.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell65.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell66.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell67.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell68.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 37) {
            cell65.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell66.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell67.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell68.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell69.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 38) {
            cell66.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell67.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell68.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell69.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell70.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 39) {
            cell67.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell68.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell69.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell70.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell71.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 40) {
            cell68.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell69.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell70.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell71.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell72.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 41) {
            cell73.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell74.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell75.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell76.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell77.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 42) {
            cell74.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell75.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell76.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell77.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell78.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 43) {
            cell75.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell76.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell77.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell78.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell79.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 44) {
            cell76.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell77.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell78.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell79.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell80.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 45) {
            // k = 45 gives j = 44: row 8, column 4, first cell 72 + 4 + 1 = 77. That is the last
            // run of the bottom row, cell77 to cell81.
            cell77.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell78.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell79.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell80.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell81.setBackgroundColor(getResources().getColor(R.color.green_winx));
        }
        //Vertical
        else if (result == 46) {
            // Vertical code k runs from 46 to 90. With j = k - 46, the column is j/5 and the first
            // row is j%5, so the run starts at cell 9*(j%5) + j/5 + 1 and steps 9 cells, one row,
            // at a time. k = 46 gives cell1, cell10, cell19, cell28, cell37.
            cell1.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell10.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell19.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell28.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell37.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 47) {
            cell10.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell19.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell28.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell37.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell46.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 48) {
            cell19.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell28.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell37.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell46.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell55.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 49) {
            cell28.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell37.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell46.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell55.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell64.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 50) {
            // k = 50 gives j = 4: column 0, first row 4, start 37. The run goes from cell37 down
            // to cell73 at the bottom edge.
            cell37.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell46.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell55.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell64.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell73.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 51) {
            // k = 51 gives j = 5, which moves to column 1 at row 0, starting at cell2.
            cell2.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell11.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell20.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell29.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell38.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 52) {
            cell11.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell20.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell29.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell38.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell47.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 53) {
            cell20.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell29.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell38.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell47.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell56.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 54) {
            cell29.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell38.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell47.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell56.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell65.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 55) {
            // k = 55 gives j = 9: column 1, first row 4, start 9*4 + 1 + 1 = 38, ending at cell74.
            cell38.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell47.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell56.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell65.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell74.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 56) {
            cell3.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell12.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell21.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell30.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell39.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 57) {
            cell12.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell21.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell30.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell39.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell48.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 58) {
            cell21.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell30.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell39.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell48.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell57.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 59) {
            cell30.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell39.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell48.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell57.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell66.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 60) {
            cell39.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell48.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell57.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell66.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell75.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 61) {
            cell4.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell13.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell22.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell31.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell40.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 62) {
            cell13.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell22.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell31.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell40.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell49.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 63) {
            cell22.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell31.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell40.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell49.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell58.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 64) {
            cell31.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell40.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell49.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell58.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell67.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 65) {
            cell40.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell49.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell58.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell67.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell76.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 66) {
            // k = 66 gives j = 20: column 4, row 0, so the run starts at cell5 and goes down the
            // middle column to cell41.
            cell5.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell14.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell23.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell32.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell41.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 67) {
            cell14.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell23.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell32.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell41.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell50.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 68) {
            cell23.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell32.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell41.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell50.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell59.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 69) {
            cell32.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell41.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell50.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell59.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell68.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 70) {
            cell41.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell50.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell59.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell68.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell77.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 71) {
            cell6.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell15.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell24.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell33.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell42.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 72) {
            cell15.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell24.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell33.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell42.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell51.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 73) {
            cell24.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell33.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell42.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell51.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell60.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 74) {
            cell33.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell42.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell51.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell60.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell69.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 75) {
            cell42.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell51.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell60.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell69.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell78.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 76) {
            cell7.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell16.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell25.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell34.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell43.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 77) {
            cell16.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell25.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell34.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell43.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell52.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 78) {
            cell25.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell34.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell43.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell52.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell61.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 79) {
            cell34.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell43.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell52.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell61.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell70.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 80) {
            cell43.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell52.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell61.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell70.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell79.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 81) {
            cell8.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell17.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell26.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell35.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell44.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 82) {
            cell17.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell26.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell35.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell44.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell53.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 83) {
            cell26.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell35.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell44.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell53.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell62.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 84) {
            cell35.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell44.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell53.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell62.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell71.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 85) {
            cell44.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell53.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell62.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell71.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell80.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 86) {
            cell9.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell18.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell27.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell36.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell45.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 87) {
            cell18.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell27.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell36.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell45.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell54.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 88) {
            cell27.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell36.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell45.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell54.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell63.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 89) {
            cell36.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell45.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell54.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell63.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell72.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 90) {
            // k = 90 gives j = 44: column 8, first row 4, start 9*4 + 8 + 1 = 45, ending at
            // cell81.
            cell45.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell54.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell63.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell72.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell81.setBackgroundColor(getResources().getColor(R.color.green_winx));
        }
        //Diagonal
        else if (result == 91) {
            // Down-right codes are grouped by diagonal, walking from the lower-left toward the
            // upper-right. A diagonal of L cells holds L - 4 runs of five. The diagonal from
            // cell37 has one run (91), cell28 two, cell19 three, cell10 four, cell1 five (101 to
            // 105), then cell2 four, cell3 three, cell4 two and cell5 one (115). That makes
            // 1+2+3+4+5+4+3+2+1 = 25.
            cell37.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell47.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell57.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell67.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell77.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 92) {
            // Within one diagonal, each next code slides the run one step further along it: 92
            // starts at cell28 and 93 at cell38, ten cells on.
            cell28.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell38.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell48.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell58.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell68.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 93) {
            cell38.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell48.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell58.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell68.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell78.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 94) {
            // Code 94 is the first of the three runs on the seven-cell diagonal from cell19 to
            // cell79: 94 at cell19, 95 at cell29, 96 at cell39.
            cell19.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell29.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell39.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell49.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell59.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 95) {
            cell29.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell39.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell49.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell59.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell69.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 96) {
            cell39.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell49.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell59.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell69.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell79.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 97) {
            // The diagonal from cell10 to cell80 has eight cells, so it holds four runs, 97 to
            // 100.
            cell10.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell20.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell30.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell40.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell50.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 98) {
            cell20.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell30.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell40.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell50.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell60.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 99) {
            cell30.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell40.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell50.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell60.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell70.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 100) {
            cell40.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell50.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell60.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell70.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell80.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 101) {
            // The main diagonal, cell1 to cell81 in steps of 10, holds nine cells and so five
            // runs, 101 to 105, each starting 10 cells after the previous one.
            cell1.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell11.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell21.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell31.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell41.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 102) {
            cell11.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell21.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell31.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell41.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell51.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 103) {
            cell21.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell31.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell41.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell51.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell61.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 104) {
            cell31.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell41.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell51.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell61.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell71.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 105) {
            cell41.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell51.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell61.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell71.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell81.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 106) {
            // Above the main diagonal, the one from cell2 to cell72 mirrors the one from cell10:
            // eight cells and four runs, 106 to 109.
            cell2.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell12.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell22.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell32.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell42.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 107) {
            cell12.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell22.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell32.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell42.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell52.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 108) {
            cell22.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell32.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell42.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell52.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell62.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 109) {
            cell32.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell42.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell52.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell62.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell72.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 110) {
            // The diagonal from cell3 to cell63 has seven cells and three runs, 110 to 112.
            cell3.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell13.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell23.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell33.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell43.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 111) {
            cell13.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell23.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell33.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell43.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell53.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 112) {
            cell23.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell33.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell43.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell53.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell63.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 113) {
            cell4.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell14.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell24.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell34.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell44.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 114) {
            cell14.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell24.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell34.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell44.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell54.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 115) {
            // Code 115 is the only run on the diagonal from cell5, which reaches cell45 at the
            // right edge after five cells.
            cell5.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell15.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell25.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell35.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell45.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 116) {
            // Down-left codes step 8 cells, one row down and one column left, and are grouped by
            // diagonal from the upper-left to the lower-right. The diagonal from cell5 has one run
            // (116), cell6 two, cell7 three, cell8 four, cell9 five (126 to 130), then cell18
            // four, cell27 three, cell36 two and cell45 one (140). That is again 25 runs.
            cell5.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell13.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell21.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell29.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell37.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 117) {
            // The diagonal from cell6 to cell46 has six cells, so two runs: 117 from cell6 and 118
            // from cell14.
            cell6.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell14.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell22.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell30.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell38.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 118) {
            cell14.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell22.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell30.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell38.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell46.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 119) {
            cell7.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell15.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell23.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell31.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell39.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 120) {
            cell15.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell23.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell31.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell39.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell47.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 121) {
            cell23.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell31.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell39.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell47.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell55.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 122) {
            cell8.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell16.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell24.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell32.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell40.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 123) {
            cell16.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell24.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell32.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell40.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell48.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 124) {
            cell24.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell32.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell40.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell48.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell56.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 125) {
            cell32.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell40.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell48.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell56.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell64.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 126) {
            // The anti-diagonal from cell9 to cell73 holds nine cells and so five runs, 126 to
            // 130.
            cell9.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell17.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell25.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell33.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell41.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 127) {
            cell17.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell25.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell33.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell41.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell49.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 128) {
            cell25.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell33.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell41.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell49.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell57.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 129) {
            cell33.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell41.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell49.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell57.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell65.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 130) {
            cell41.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell49.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell57.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell65.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell73.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 131) {
            // The diagonal from cell18 to cell74 has eight cells and four runs, 131 to 134.
            cell18.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell26.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell34.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell42.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell50.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 132) {
            cell26.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell34.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell42.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell50.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell58.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 133) {
            cell34.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell42.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell50.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell58.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell66.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 134) {
            cell42.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell50.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell58.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell66.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell74.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 135) {
            // The diagonal from cell27 to cell75 has seven cells and three runs, 135 to 137.
            cell27.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell35.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell43.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell51.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell59.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 136) {
            cell35.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell43.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell51.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell59.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell67.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 137) {
            cell43.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell51.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell59.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell67.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell75.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 138) {
            // The diagonal from cell36 to cell76 has six cells and two runs, 138 and 139.
            cell36.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell44.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell52.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell60.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell68.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 139) {
            cell44.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell52.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell60.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell68.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell76.setBackgroundColor(getResources().getColor(R.color.green_winx));
        } else if (result == 140) {
            // The diagonal from cell45 to cell77 has exactly five cells, so code 140 is its only
            // run.
            cell45.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell53.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell61.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell69.setBackgroundColor(getResources().getColor(R.color.green_winx));
            cell77.setBackgroundColor(getResources().getColor(R.color.green_winx));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Whenever the screen leaves the foreground, AppOpenAdManager is paused unless
        // resumedFromAd is set.
        if (!resumedFromAd) {
            AppOpenAdManager.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // AppOpenAdManager is resumed only when background sound is enabled, and resumedFromAd is
        // cleared in the same branch. With background sound off, nothing here runs beyond the
        // super call.
        if (MainApplication.isBgSound()) {
            resumedFromAd = false;
            AppOpenAdManager.resume(Activity_Game_Nine.this, 0);
        }
    }

    @Override
    public void onBackPressed() {
        // The plain Activity back behaviour finishes this activity first. The
        // interstitial-or-level path then runs from the finishing activity, so the back key leads
        // to the level list, after an ad when one is ready.
        super.onBackPressed();
        showInterstitialOrLevel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here. setContentView precedes every findViewById, and bindBoardViews, the
        // cellImages fill and the game object must all exist before resetBoard touches them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__game__nine);
        requestInterstitial();
        loadBannerAd();
        Bundle extras;
        boolean vsComputer;

        extras = getIntent().getExtras();
        // The launching Intent must carry extras. Without them, requireNonNull throws
        // NullPointerException and the screen does not open.
        Objects.requireNonNull(extras);
        // true means playing against the computer. A bundle lacking the "gameType" key yields
        // false, which is two-player mode.
        vsComputer = extras.getBoolean("gameType");

        typeface = Typeface.createFromAsset(this.getAssets(), "ProximaNovaSoft-Bold.otf");
        soundPlayer = new SoundPlayer(getApplicationContext());

        // Must come before any game ends, since resetBoardColors and highlightWinningLine
        // dereference every cellK field.
        bindBoardViews();

        playerOneScoreText = findViewById(R.id.txtLabelPlayer1Score);
        playerTwoScoreText = findViewById(R.id.txtLabelPlayer2Score);
        playerOneIcon = findViewById(R.id.imgTurn1);
        playerTwoIcon = findViewById(R.id.imgTurn2);
        nextButton = findViewById(R.id.btnNextLevel);
        menuButton = findViewById(R.id.btnMenu);
        // Player one's turn icon is iclose and player two's is iyes, the same drawables placeMark
        // draws for 'X' and '0'. So the header shows which mark belongs to which side.
        menuButton.setImageResource(R.drawable.ibacknext);
        playerOneIcon.setImageResource(R.drawable.iclose);
        playerTwoIcon.setImageResource(R.drawable.iyes);
        coinsText = findViewById(R.id.txtcoins);
        // Shows the stored coin total before any game is played; each later player-one win adds 20
        // and refreshes this text.
        coinsText.setText(Integer.toString(MainApplication.getScore()));


        // Index n-1 holds the view named imgViewN, and that index is the cell number handed to
        // game.setMove and to each CellClickListener.
        cellImages = new ImageView[TicTacToeView.getBOARD_SIZE()];
        cellImages[0] = findViewById(R.id.imgView1);
        cellImages[1] = findViewById(R.id.imgView2);
        cellImages[2] = findViewById(R.id.imgView3);
        cellImages[3] = findViewById(R.id.imgView4);
        cellImages[4] = findViewById(R.id.imgView5);
        cellImages[5] = findViewById(R.id.imgView6);
        cellImages[6] = findViewById(R.id.imgView7);
        cellImages[7] = findViewById(R.id.imgView8);
        cellImages[8] = findViewById(R.id.imgView9);

        cellImages[9] = findViewById(R.id.imgView10);
        cellImages[10] = findViewById(R.id.imgView11);
        cellImages[11] = findViewById(R.id.imgView12);
        cellImages[12] = findViewById(R.id.imgView13);
        cellImages[13] = findViewById(R.id.imgView14);
        cellImages[14] = findViewById(R.id.imgView15);
        cellImages[15] = findViewById(R.id.imgView16);
        cellImages[16] = findViewById(R.id.imgView17);
        cellImages[17] = findViewById(R.id.imgView18);

        cellImages[18] = findViewById(R.id.imgView19);
        cellImages[19] = findViewById(R.id.imgView20);
        cellImages[20] = findViewById(R.id.imgView21);
        cellImages[21] = findViewById(R.id.imgView22);
        cellImages[22] = findViewById(R.id.imgView23);
        cellImages[23] = findViewById(R.id.imgView24);
        cellImages[24] = findViewById(R.id.imgView25);
        cellImages[25] = findViewById(R.id.imgView26);
        cellImages[26] = findViewById(R.id.imgView27);

        cellImages[27] = findViewById(R.id.imgView28);
        cellImages[28] = findViewById(R.id.imgView29);
        cellImages[29] = findViewById(R.id.imgView30);
        cellImages[30] = findViewById(R.id.imgView31);
        cellImages[31] = findViewById(R.id.imgView32);
        cellImages[32] = findViewById(R.id.imgView33);
        cellImages[33] = findViewById(R.id.imgView34);
        cellImages[34] = findViewById(R.id.imgView35);
        cellImages[35] = findViewById(R.id.imgView36);

        cellImages[36] = findViewById(R.id.imgView37);
        cellImages[37] = findViewById(R.id.imgView38);
        cellImages[38] = findViewById(R.id.imgView39);
        cellImages[39] = findViewById(R.id.imgView40);
        cellImages[40] = findViewById(R.id.imgView41);
        cellImages[41] = findViewById(R.id.imgView42);
        cellImages[42] = findViewById(R.id.imgView43);
        cellImages[43] = findViewById(R.id.imgView44);
        cellImages[44] = findViewById(R.id.imgView45);

        cellImages[45] = findViewById(R.id.imgView46);
        cellImages[46] = findViewById(R.id.imgView47);
        cellImages[47] = findViewById(R.id.imgView48);
        cellImages[48] = findViewById(R.id.imgView49);
        cellImages[49] = findViewById(R.id.imgView50);
        cellImages[50] = findViewById(R.id.imgView51);
        cellImages[51] = findViewById(R.id.imgView52);
        cellImages[52] = findViewById(R.id.imgView53);
        cellImages[53] = findViewById(R.id.imgView54);

        cellImages[54] = findViewById(R.id.imgView55);
        cellImages[55] = findViewById(R.id.imgView56);
        cellImages[56] = findViewById(R.id.imgView57);
        cellImages[57] = findViewById(R.id.imgView58);
        cellImages[58] = findViewById(R.id.imgView59);
        cellImages[59] = findViewById(R.id.imgView60);
        cellImages[60] = findViewById(R.id.imgView61);
        cellImages[61] = findViewById(R.id.imgView62);
        cellImages[62] = findViewById(R.id.imgView63);

        cellImages[63] = findViewById(R.id.imgView64);
        cellImages[64] = findViewById(R.id.imgView65);
        cellImages[65] = findViewById(R.id.imgView66);
        cellImages[66] = findViewById(R.id.imgView67);
        cellImages[67] = findViewById(R.id.imgView68);
        cellImages[68] = findViewById(R.id.imgView69);
        cellImages[69] = findViewById(R.id.imgView70);
        cellImages[70] = findViewById(R.id.imgView71);
        cellImages[71] = findViewById(R.id.imgView72);

        cellImages[72] = findViewById(R.id.imgView73);
        cellImages[73] = findViewById(R.id.imgView74);
        cellImages[74] = findViewById(R.id.imgView75);
        cellImages[75] = findViewById(R.id.imgView76);
        cellImages[76] = findViewById(R.id.imgView77);
        cellImages[77] = findViewById(R.id.imgView78);
        cellImages[78] = findViewById(R.id.imgView79);
        cellImages[79] = findViewById(R.id.imgView80);
        cellImages[80] = findViewById(R.id.imgView81);



        // The model is built once, on the application context, and reused by every resetBoard.
        game = new TicTacToeView(this.getApplicationContext());
        // First game. playerTurn starts true, so against the computer the player opens, and in
        // two-player mode the flag flips before the first tap.
        resetBoard(vsComputer);

        nextButton.setOnClickListener(this::onNextClicked);
        // this::onNextClicked refers to a method of this activity instance, not of the listener.

        menuButton.setOnClickListener(this::onMenuClicked);
    }

    /**
     * One listener per cell, created by resetBoard with that cell's index. As an inner class, it
     * reads the activity's busy, vsComputer and playerTurn at tap time, not at creation.
     */
    private class CellClickListener implements View.OnClickListener {

        /**
         * Position in cellImages and cell number for the model; fixed for the listener's lifetime.
         */
        final int cellIndex;

        public CellClickListener(int cellIndex) {
            this.cellIndex = cellIndex;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onClick(View view) {
            // Two gates: busy drops taps once a game has ended, and a disabled image means the
            // cell already holds a mark.
            if (!busy && cellImages[cellIndex].isEnabled()) {
                // Against the computer the player is always 'X' and the computer '0'; two
                // players take turns.
                placeMark(vsComputer || playerTurn ? 'X' : '0', cellIndex);
                // In two-player mode, the turn switches right after the mark, so the next tap
                // places the other symbol. Against the computer, playerTurn only decides who opens
                // the next game.
                if (!vsComputer) {
                    playerTurn = !playerTurn;
                }
                // Status codes as handled here: 0 means the game continues, 1 a tie, 2 a win
                // credited to player one with coins, and any other non-zero value a win for player
                // two.
                int status = game.evaluateBoard();

                // The computer answers inside the same tap, but only when the player's mark did
                // not end the game. The board is then scored again, so a computer win or a tie is
                // caught at once.
                if (status == 0 && vsComputer) {
                    int computerMove = game.getComputerMove();
                    placeMark('0', computerMove);
                    status = game.evaluateBoard();
                }

                if (status != 0) {
                    // busy is set before anything is posted, so no tap can land in the 500 ms gap
                    // before the reset.
                    busy = true;
                    if (status == 1) {
                        // A tie brings no highlight and no score change, only the delayed result
                        // screen.
                        resultHandler.postDelayed(this::openTieResult, 500);
                    }
                    else if (status == 2) {
                        // Player-one win, traced with 100 coins stored: the line turns green, the
                        // nine-level win counter rises by one, playerOneScore goes from 0 to 1,
                        // and the coins become 120, shown at once in coinsText.
                        highlightWinningLine();
                        MainApplication.setNine(MainApplication.getNine()+1);
                        incrementPlayerOneScore(Activity_Game_Nine.this);
                        playerOneScoreText.setText(Integer.toString(playerOneScore));
                        MainApplication.setScore(MainApplication.getScore()+20);
                        coinsText.setText(Integer.toString(MainApplication.getScore()));
                        // The 500 ms delay keeps the green line on screen before resetBoardColors
                        // clears it and the result screen opens.
                        resultHandler.postDelayed(this::openWonResult, 500);
                    }
                    else {
                        // Any other win gets the same highlight and delay and updates the
                        // player-two counter and label. Neither the coins nor the nine-level
                        // counter change.
                        highlightWinningLine();
                        incrementPlayerTwoScore(Activity_Game_Nine.this);
                        playerTwoScoreText.setText(Integer.toString(playerTwoScore));
                        resultHandler.postDelayed(this::openLostResult, 500);
                    }
                }
            }
        }

        /**
         * Runs 500 ms after a tie. It clears the highlight and starts the next game before the
         * result screen opens, so the board is already fresh when the player comes back. The
         * outcome is sent as the "tie" extra with value 1, along with both scores.
         */
        private void openTieResult() {
            resetBoardColors();
            resetBoard(vsComputer);
            Intent intent = new Intent(Activity_Game_Nine.this, Activity_Level_Complete.class);
            intent.putExtra("tie",1);
            intent.putExtra("playertwo",playerTwoScore);
            intent.putExtra("playerone",playerOneScore);
            startActivity(intent);
        }


        /**
         * Same sequence for a status-2 win; the outcome extra is "won" with value 2, matching the
         * status code.
         */
        private void openWonResult() {
            resetBoardColors();
            resetBoard(vsComputer);
            Intent intent = new Intent(Activity_Game_Nine.this, Activity_Level_Complete.class);
            intent.putExtra("won",2);
            intent.putExtra("playertwo",playerTwoScore);
            intent.putExtra("playerone",playerOneScore);
            startActivity(intent);
        }

        /**
         * Same sequence for any other win. The extra is "winx" with the fixed value 3, whatever
         * status other than 0, 1 or 2 evaluateBoard returned.
         */
        private void openLostResult() {
            resetBoardColors();
            // Because resetBoard flips playerTurn on every call, against the computer the opener
            // of the next game alternates regardless of who won.
            resetBoard(vsComputer);
            Intent intent = new Intent(Activity_Game_Nine.this, Activity_Level_Complete.class);
            intent.putExtra("winx",3);
            intent.putExtra("playerone",playerOneScore);
            intent.putExtra("playertwo",playerTwoScore);
            startActivity(intent);
        }

    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback and message on resultHandler. So a result
        // callback still inside its 500 ms cannot reset views or start Activity_Level_Complete
        // after this point. This runs before super.onDestroy.
        resultHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
