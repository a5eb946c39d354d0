package com.lorletec.tictactoeemoji.Five_Cross_Five;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lorletec.tictactoeemoji.Activity.Activity_Level_Complete;
import com.lorletec.tictactoeemoji.Activity.Activity_Level_completetwoplayer;
import com.lorletec.tictactoeemoji.Activity.Screen_splash;
import com.lorletec.tictactoeemoji.Activity_second;
import com.lorletec.tictactoeemoji.Four_Cross_four.Activity_Game_Four;
import com.lorletec.tictactoeemoji.MainApplication;
import com.lorletec.tictactoeemoji.R;
import com.lorletec.tictactoeemoji.Seven_Cross_Seven.Activity_Game_Seven;
import com.lorletec.tictactoeemoji.Six_Cross_Six.Activity_Game_Six;
import com.lorletec.tictactoeemoji.Three_Cross_Three.Activity_Game_Three;

import java.util.ArrayList;
import java.util.Random;

import app.game.SoundPlayer;

import game.BoardView;

/**
 * Activity controlling the Tic Tac Toe 5x5 game UI and logic.
 * Handles both two-player and vs-computer modes, applies UI themes based on player choices,
 * manages score tracking, sound effects, vibration, ad loading, and navigation between levels.
 */
public class Activity_Game_Five extends Activity {

    // Cells that belong to the current level
    public static ArrayList<Integer> availableCells = new ArrayList<>();

    // Game state and control flags
    // twoPlayerMode holds the "gameType" extra: true means playing against the computer
    boolean twoPlayerMode, gameTypeExtra;
    /**
     * These are boxed and stay null until onCreate assigns them. Any unboxing before that point,
     * such as a condition on hintsEnabled or playerOneStarts, throws.
     */
    Boolean playerOneStarts, hintsEnabled;
    /**
     * xTurn is used only in two-player mode and starts as 'X' for each new screen instance.
     */
    private boolean xTurn = true;               // Whether it is 'X' player's turn
    private boolean computerMode = false;       // Indicates if playing vs. computer
    private boolean computerTurnToggle = true;  // Used to alternate computer turns
    /**
     * Set on every finished round and cleared only at the end of resetBoard.
     */
    private boolean turnLocked = false;         // Prevents input during animations or transitions

    // Scores and player info
    private int playerOneWins = 0, playerTwoWins = 0;
    /**
     * Read once in onCreate and not refreshed later.
     */
    int coinCount;
    String playerName, opponentName, intentPlayerName, intentOpponentName;

    // Player styles and UI elements
    int playerStyle, opponentStyle, playerOneSkin, playerTwoSkin, playerOneAltSkin;
    TextView scoreText, playerOneWinsText, playerTwoWinsText, levelText, goalText;

    // Sound and vibration feedback
    Vibrator vibrator;
    /**
     * Sounds are played through AdManager's static methods. This instance is created in onCreate
     * before any of them run.
     */
    SoundPlayer soundPlayer;
    private final Handler roundHandler = new Handler();

    // Cell container views of the 5x5 game board (25 cells total)
    View topLeftView, topCenterView, topRightView, topRightTwoView, topRightThreeView;
    /**
     * These container views use the same ids as cellLayouts. The level colouring in loadLevelCells
     * and the win highlight in highlightWinLine therefore paint the same 25 views, and whichever
     * runs last is what shows.
     */
    View midLeftView, midCenterView, midRightView, midRightTwoView, midRightThreeView;
    View bottomLeftView, bottomCenterView, bottomRightView, bottomRightTwoView, bottomRightThreeView, bottomToLeftView, bottomToCenterView, bottomToRightView, bottomToRightTwoView, bottomToRightThreeView;
    View bottomToLeftToView, bottomToCenterToView, bottomToRightToView, bottomToRightTwoToView, bottomToRightThreeToView;

    ImageView closeOneImage, closeTwoImage, closeThreeImage, closeFourImage, closeFiveImage, winLineImage,
            playerOneImage, playerTwoImage, backButton, homeButton, restartButton;

    // Arrays of UI components for cells and layouts
    private ImageView[] cellImages;
    /**
     * cellLayouts and cellImages share the same 0–24 index order, so layout i always frames cell
     * i.
     */
    private RelativeLayout[] cellLayouts;

    // Ad view for banner ads
    AdView adView;

    // Game logic controller instance managing moves, turns, and win detection
    private BoardView gameBoard;

    // Firebase analytics used for logging events
    public static FirebaseAnalytics analytics;

    /**
     * Initializes Firebase analytics with the given context.
     */
    public static void initAnalytics(Context context) {
        // getInstance returns the shared instance for the app. The field is static because the
        // dialog handler reads it through the class rather than the activity.
        analytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * Recursively applies the ProximaNovaSoft-Bold font to all TextViews in the given view hierarchy.
     */
    private void applyTypeface(Context context, View v) {
        // Each recursive call has its own try, so a failure on one TextView still lets its
        // siblings be styled. A ViewGroup is checked first; a Button is a TextView and gets the
        // font too.
        try {
            if (v instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) v;
                for (int i = 0; i < vg.getChildCount(); i++) {
                    View child = vg.getChildAt(i);
                    applyTypeface(context, child);
                }
            } else if (v instanceof TextView) {
                ((TextView) v).setTypeface(Typeface.createFromAsset(context.getAssets(), "ProximaNovaSoft-Bold.otf"));
            }
        } catch (Exception e) {
            // Exceptions are ignored
        }
    }

    /**
     * Places a mark ('X' or '0') on the board at the specified index,
     * updates internal game board state, disables the cell,
     * and sets appropriate image resources based on player/theme selection.
     *
     * @param mark  'X' or '0' representing the player's symbol
     * @param index Cell position on the board (0-24)
     */
    private void placeMark(char mark, int index) {
        // The board model is updated and the cell disabled before anything is drawn. A mark other
        // than 'X' or '0' still does both but draws nothing.
        System.out.println("====>>>>setmove");

        // Update the underlying game board logic
        gameBoard.setCell(mark, index);

        // Disable further clicks on this cell
        cellImages[index].setEnabled(false);

        // ----- 'X' marks -----
        if (mark == 'X') {

            // An 'X' move shows Player One's own skin whenever playerOneSkin is in 1–30. In that
            // case it also repaints the four close images and the line image on every move.
            // closeFiveImage is not touched here.
            if (playerOneSkin == 1) { // Close template
                SoundPlayer.playMoveSound();
                // vibrateIfEnabled uses the vibrator fetched in bindViews, so placeMark must not
                // run before onCreate has called bindViews.
                vibrateIfEnabled();
                cellImages[index].setBackgroundResource(R.drawable.close);

                closeOneImage.setBackgroundResource(R.drawable.close);
                closeTwoImage.setBackgroundResource(R.drawable.close);
                closeThreeImage.setBackgroundResource(R.drawable.close);
                closeFourImage.setBackgroundResource(R.drawable.close);
                winLineImage.setBackgroundResource(R.drawable.line_1);

            } else if (playerOneSkin == 2) { // Zero template
                SoundPlayer.playMoveSound();
                vibrateIfEnabled();
                cellImages[index].setBackgroundResource(R.drawable.zero);

                closeOneImage.setBackgroundResource(R.drawable.zero);
                closeTwoImage.setBackgroundResource(R.drawable.zero);
                closeThreeImage.setBackgroundResource(R.drawable.zero);
                closeFourImage.setBackgroundResource(R.drawable.zero);
                winLineImage.setBackgroundResource(R.drawable.line_1);

            } else if (playerOneSkin == 3) { // Country template India
                SoundPlayer.playMoveSound();
                vibrateIfEnabled();
                cellImages[index].setBackgroundResource(R.drawable.india);

                closeOneImage.setBackgroundResource(R.drawable.india);
                closeTwoImage.setBackgroundResource(R.drawable.india);
                closeThreeImage.setBackgroundResource(R.drawable.india);
                closeFourImage.setBackgroundResource(R.drawable.india);
                winLineImage.setBackgroundResource(R.drawable.line_1);
            } else if (playerOneSkin == 4) { // Country template Pakistan
                SoundPlayer.playMoveSound();
                vibrateIfEnabled();
                cellImages[index].setBackgroundResource(R.drawable.pakistan);

                closeOneImage.setBackgroundResource(R.drawable.pakistan);
                closeTwoImage.setBackgroundResource(R.drawable.pakistan);
                closeThreeImage.setBackgroundResource(R.drawable.pakistan);
                closeFourImage.setBackgroundResource(R.drawable.pakistan);
                winLineImage.setBackgroundResource(R.drawable.line_1);
            } else if (playerOneSkin == 5) { // Country template Africa
                vibrateIfEnabled();
                cellImages[index].setBackgroundResource(R.drawable.africa);

                closeOneImage.setBackgroundResource(R.drawable.africa);
                closeTwoImage.setBackgroundResource(R.drawable.africa);
                closeThreeImage.setBackgroundResource(R.drawable.africa);
                closeFourImage.setBackgroundResource(R.drawable.africa);
                winLineImage.setBackgroundResource(R.drawable.line_1);
            } else if (playerOneSkin == 6) { // Country template USA
                vibrateIfEnabled();
                SoundPlayer.playMoveSound();

                cellImages[index].setBackgroundResource(R.drawable.usa);

                closeOneImage.setBackgroundResource(R.drawable.usa);
                closeTwoImage.setBackgroundResource(R.drawable.usa);
                closeThreeImage.setBackgroundResource(R.drawable.usa);
                closeFourImage.setBackgroundResource(R.drawable.usa);
                winLineImage.setBackgroundResource(R.drawable.line_1);

            } else if (playerOneSkin == 7) { // Country template UK
                vibrateIfEnabled();
                SoundPlayer.playMoveSound();

                cellImages[index].setBackgroundResource(R.drawable.uk);

                closeOneImage.setBackgroundResource(R.drawable.uk);
                closeTwoImage.setBackgroundResource(R.drawable.uk);
                closeThreeImage.setBackgroundResource(R.drawable.uk);
                closeFourImage.setBackgroundResource(R.drawable.uk);
                winLineImage.setBackgroundResource(R.drawable.line_1);
            } else if (playerOneSkin == 8) { // Country template Canada
                vibrateIfEnabled();
                SoundPlayer.playMoveSound();

                cellImages[index].setBackgroundResource(R.drawable.canada);

                closeOneImage.setBackgroundResource(R.drawable.canada);
                closeTwoImage.setBackgroundResource(R.drawable.canada);
                closeThreeImage.setBackgroundResource(R.drawable.canada);
                closeFourImage.setBackgroundResource(R.drawable.canada);

                winLineImage.setBackgroundResource(R.drawable.line_1);

            } else if (playerOneSkin == 9) { // Country template Australia
                vibrateIfEnabled();
                SoundPlayer.playMoveSound();

                cellImages[index].setBackgroundResource(R.drawable.australia);

                closeOneImage.setBackgroundResource(R.drawable.australia);
                closeTwoImage.setBackgroundResource(R.drawable.australia);
                closeThreeImage.setBackgroundResource(R.drawable.australia);
                closeFourImage.setBackgroundResource(R.drawable.australia);
                winLineImage.setBackgroundResource(R.drawable.line_1);

            } else if (playerOneSkin == 10) { // Country template Afghanistan
                vibrateIfEnabled();
                SoundPlayer.playMoveSound();

                cellImages[index].setBackgroundResource(R.drawable.afghanistan);

                closeOneImage.setBackgroundResource(R.drawable.afghanistan);
                closeTwoImage.setBackgroundResource(R.drawable.afghanistan);
                closeThreeImage.setBackgroundResource(R.drawable.afghanistan);
                closeFourImage.setBackgroundResource(R.drawable.afghanistan);
                winLineImage.setBackgroundResource(R.drawable.line_1);
            } else if (playerOneSkin == 11) { // Country template brazil
                vibrateIfEnabled();
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.brazil);

                closeOneImage.setBackgroundResource(R.drawable.brazil);
                closeTwoImage.setBackgroundResource(R.drawable.brazil);
                closeThreeImage.setBackgroundResource(R.drawable.brazil);
                closeFourImage.setBackgroundResource(R.drawable.brazil);
                winLineImage.setBackgroundResource(R.drawable.line_1);

            } else if (playerOneSkin == 12) { // Country template china
                vibrateIfEnabled();
                SoundPlayer.playMoveSound();

                cellImages[index].setBackgroundResource(R.drawable.china);

                closeOneImage.setBackgroundResource(R.drawable.china);
                closeTwoImage.setBackgroundResource(R.drawable.china);
                closeThreeImage.setBackgroundResource(R.drawable.china);
                closeFourImage.setBackgroundResource(R.drawable.china);
                winLineImage.setBackgroundResource(R.drawable.line_1);

            } else if (playerOneSkin == 13) { // Country template france
                vibrateIfEnabled();
                SoundPlayer.playMoveSound();

                cellImages[index].setBackgroundResource(R.drawable.france);

                closeOneImage.setBackgroundResource(R.drawable.france);
                closeTwoImage.setBackgroundResource(R.drawable.france);
                closeThreeImage.setBackgroundResource(R.drawable.france);
                closeFourImage.setBackgroundResource(R.drawable.france);
                winLineImage.setBackgroundResource(R.drawable.line_1);

            } else if (playerOneSkin == 14) { // Country template germany
                vibrateIfEnabled();
                SoundPlayer.playMoveSound();

                cellImages[index].setBackgroundResource(R.drawable.germany);

                closeOneImage.setBackgroundResource(R.drawable.germany);
                closeTwoImage.setBackgroundResource(R.drawable.germany);
                closeThreeImage.setBackgroundResource(R.drawable.germany);
                closeFourImage.setBackgroundResource(R.drawable.germany);
                winLineImage.setBackgroundResource(R.drawable.line_1);

            } else if (playerOneSkin == 15) { // Country template japan
                vibrateIfEnabled();
                SoundPlayer.playMoveSound();

                cellImages[index].setBackgroundResource(R.drawable.japan);

                closeOneImage.setBackgroundResource(R.drawable.japan);
                closeTwoImage.setBackgroundResource(R.drawable.japan);
                closeThreeImage.setBackgroundResource(R.drawable.japan);
                closeFourImage.setBackgroundResource(R.drawable.japan);
                winLineImage.setBackgroundResource(R.drawable.line_1);

            } else if (playerOneSkin == 16) { // Country template korea
                vibrateIfEnabled();
                SoundPlayer.playMoveSound();

                cellImages[index].setBackgroundResource(R.drawable.korea);

                closeOneImage.setBackgroundResource(R.drawable.korea);
                closeTwoImage.setBackgroundResource(R.drawable.korea);
                closeThreeImage.setBackgroundResource(R.drawable.korea);
                closeFourImage.setBackgroundResource(R.drawable.korea);
                winLineImage.setBackgroundResource(R.drawable.line_1);

            } else if (playerOneSkin == 17) { // Country template russia
                vibrateIfEnabled();
                SoundPlayer.playMoveSound();

                cellImages[index].setBackgroundResource(R.drawable.russia);

                closeOneImage.setBackgroundResource(R.drawable.russia);
                closeTwoImage.setBackgroundResource(R.drawable.russia);
                closeThreeImage.setBackgroundResource(R.drawable.russia);
                closeFourImage.setBackgroundResource(R.drawable.russia);
                winLineImage.setBackgroundResource(R.drawable.line_1);

            } else if (playerOneSkin == 18) { // Country template silanka
                vibrateIfEnabled();
                SoundPlayer.playMoveSound();

                cellImages[index].setBackgroundResource(R.drawable.silanka);

                closeOneImage.setBackgroundResource(R.drawable.silanka);
                closeTwoImage.setBackgroundResource(R.drawable.silanka);
                closeThreeImage.setBackgroundResource(R.drawable.silanka);
                closeFourImage.setBackgroundResource(R.drawable.silanka);
                winLineImage.setBackgroundResource(R.drawable.line_1);

            } else if (playerOneSkin == 19) { // Country template singapore
                vibrateIfEnabled();
                SoundPlayer.playMoveSound();

                cellImages[index].setBackgroundResource(R.drawable.singapore);

                closeOneImage.setBackgroundResource(R.drawable.singapore);
                closeTwoImage.setBackgroundResource(R.drawable.singapore);
                closeThreeImage.setBackgroundResource(R.drawable.singapore);
                closeFourImage.setBackgroundResource(R.drawable.singapore);
                winLineImage.setBackgroundResource(R.drawable.line_1);

            } else if (playerOneSkin == 20) { // Country template UAE
                vibrateIfEnabled();
                SoundPlayer.playMoveSound();

                cellImages[index].setBackgroundResource(R.drawable.uae);

                closeOneImage.setBackgroundResource(R.drawable.uae);
                closeTwoImage.setBackgroundResource(R.drawable.uae);
                closeThreeImage.setBackgroundResource(R.drawable.uae);
                closeFourImage.setBackgroundResource(R.drawable.uae);
                winLineImage.setBackgroundResource(R.drawable.line_1);

            } else if (playerOneSkin == 21) { // Country template bagladesh
                vibrateIfEnabled();
                SoundPlayer.playMoveSound();

                cellImages[index].setBackgroundResource(R.drawable.bagladesh);

                closeOneImage.setBackgroundResource(R.drawable.bagladesh);
                closeTwoImage.setBackgroundResource(R.drawable.bagladesh);
                closeThreeImage.setBackgroundResource(R.drawable.bagladesh);
                closeFourImage.setBackgroundResource(R.drawable.bagladesh);
                winLineImage.setBackgroundResource(R.drawable.line_1);

            } else if (playerOneSkin == 22) { // Template Umbrella
                vibrateIfEnabled();
                SoundPlayer.playMoveSound();

                cellImages[index].setBackgroundResource(R.drawable.umbrella);

                closeOneImage.setBackgroundResource(R.drawable.umbrella);
                closeTwoImage.setBackgroundResource(R.drawable.umbrella);
                closeThreeImage.setBackgroundResource(R.drawable.umbrella);
                closeFourImage.setBackgroundResource(R.drawable.umbrella);
                winLineImage.setBackgroundResource(R.drawable.line_1);

            } else if (playerOneSkin == 23) { // Template Plan
                vibrateIfEnabled();
                SoundPlayer.playMoveSound();

                cellImages[index].setBackgroundResource(R.drawable.plan);

                closeOneImage.setBackgroundResource(R.drawable.plan);
                closeTwoImage.setBackgroundResource(R.drawable.plan);
                closeThreeImage.setBackgroundResource(R.drawable.plan);
                closeFourImage.setBackgroundResource(R.drawable.plan);
                winLineImage.setBackgroundResource(R.drawable.line_1);

            } else if (playerOneSkin == 24) { // Template Rooster
                vibrateIfEnabled();
                SoundPlayer.playMoveSound();

                cellImages[index].setBackgroundResource(R.drawable.rooster);

                closeOneImage.setBackgroundResource(R.drawable.rooster);
                closeTwoImage.setBackgroundResource(R.drawable.rooster);
                closeThreeImage.setBackgroundResource(R.drawable.rooster);
                closeFourImage.setBackgroundResource(R.drawable.rooster);
                winLineImage.setBackgroundResource(R.drawable.line_1);

            } else if (playerOneSkin == 25) { // Template bat
                vibrateIfEnabled();
                SoundPlayer.playMoveSound();

                cellImages[index].setBackgroundResource(R.drawable.bat);

                closeOneImage.setBackgroundResource(R.drawable.bat);
                closeTwoImage.setBackgroundResource(R.drawable.bat);
                closeThreeImage.setBackgroundResource(R.drawable.bat);
                closeFourImage.setBackgroundResource(R.drawable.bat);
                winLineImage.setBackgroundResource(R.drawable.line_1);

            } else if (playerOneSkin == 26) { // Template elephant
                vibrateIfEnabled();
                SoundPlayer.playMoveSound();

                cellImages[index].setBackgroundResource(R.drawable.elephant);

                closeOneImage.setBackgroundResource(R.drawable.elephant);
                closeTwoImage.setBackgroundResource(R.drawable.elephant);
                closeThreeImage.setBackgroundResource(R.drawable.elephant);
                closeFourImage.setBackgroundResource(R.drawable.elephant);
                winLineImage.setBackgroundResource(R.drawable.line_1);

            } else if (playerOneSkin == 27) { // Template train
                vibrateIfEnabled();
                SoundPlayer.playMoveSound();

                cellImages[index].setBackgroundResource(R.drawable.train);

                closeOneImage.setBackgroundResource(R.drawable.train);
                closeTwoImage.setBackgroundResource(R.drawable.train);
                closeThreeImage.setBackgroundResource(R.drawable.train);
                closeFourImage.setBackgroundResource(R.drawable.train);
                winLineImage.setBackgroundResource(R.drawable.line_1);

            } else if (playerOneSkin == 28) { // Template ice sket
                vibrateIfEnabled();
                SoundPlayer.playMoveSound();

                cellImages[index].setBackgroundResource(R.drawable.ice_sket);

                closeOneImage.setBackgroundResource(R.drawable.ice_sket);
                closeTwoImage.setBackgroundResource(R.drawable.ice_sket);
                closeThreeImage.setBackgroundResource(R.drawable.ice_sket);
                closeFourImage.setBackgroundResource(R.drawable.ice_sket);
                winLineImage.setBackgroundResource(R.drawable.line_1);

            } else if (playerOneSkin == 29) { // Template skiper
                vibrateIfEnabled();
                SoundPlayer.playMoveSound();

                cellImages[index].setBackgroundResource(R.drawable.skiper);

                closeOneImage.setBackgroundResource(R.drawable.skiper);
                closeTwoImage.setBackgroundResource(R.drawable.skiper);
                closeThreeImage.setBackgroundResource(R.drawable.skiper);
                closeFourImage.setBackgroundResource(R.drawable.skiper);
                winLineImage.setBackgroundResource(R.drawable.line_1);

            } else if (playerOneSkin == 30) { // Template snowman
                vibrateIfEnabled();
                SoundPlayer.playMoveSound();

                cellImages[index].setBackgroundResource(R.drawable.snowman);

                closeOneImage.setBackgroundResource(R.drawable.snowman);
                closeTwoImage.setBackgroundResource(R.drawable.snowman);
                closeThreeImage.setBackgroundResource(R.drawable.snowman);
                closeFourImage.setBackgroundResource(R.drawable.snowman);
                winLineImage.setBackgroundResource(R.drawable.line_1);

            } else if (playerTwoSkin == 1) {
                // Reached only when playerOneSkin is outside 1–30. These branches paint the cell
                // only and leave the close images and line image as they were.
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.close);
            } else if (playerTwoSkin == 2) {
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.zero);
            } else if (playerTwoSkin == 3) {
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.india);
            } else if (playerTwoSkin == 4) {
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.pakistan);
            } else if (playerTwoSkin == 5) {
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.africa);
            } else if (playerTwoSkin == 6) {
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.usa);
            } else if (playerTwoSkin == 7) {
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.uk);
            } else if (playerTwoSkin == 8) {
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.canada);
            } else if (playerTwoSkin == 9) {
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.australia);
            } else if (playerTwoSkin == 10) {
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.afghanistan);
            } else if (playerTwoSkin == 11) {
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.brazil);
            } else if (playerTwoSkin == 12) {
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.china);
            } else if (playerTwoSkin == 13) {
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.france);
            } else if (playerTwoSkin == 14) {
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.germany);
            } else if (playerTwoSkin == 15) {
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.japan);
            } else if (playerTwoSkin == 16) {
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.korea);
            } else if (playerTwoSkin == 17) {
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.russia);
            } else if (playerTwoSkin == 18) {
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.silanka);
            } else if (playerTwoSkin == 19) {
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.singapore);
            } else if (playerTwoSkin == 20) {
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.uae);
            } else if (playerTwoSkin == 21) {
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.bagladesh);

            } else if (playerTwoSkin == 22) {
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.umbrella);
            } else if (playerTwoSkin == 23) {
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.plan);
            } else if (playerTwoSkin == 24) {
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.rooster);
            } else if (playerTwoSkin == 25) {
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.bat);
            } else if (playerTwoSkin == 26) {
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.elephant);
            } else if (playerTwoSkin == 27) {
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.train);
            } else if (playerTwoSkin == 28) {
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.ice_sket);
            } else if (playerTwoSkin == 29) {
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.skiper);
            } else if (playerTwoSkin == 30) {
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.snowman);
            }

        }

        // ----- '0' marks -----
        else if (mark == '0') {

            // Opponent icon paired with Player One's skin
            if (playerOneSkin == 1) {
                // '0' shows the drawable paired with Player One's skin. This pairing must match
                // the playerTwoImage column in applyPlayerOneIcon; otherwise board marks and
                // avatars disagree.
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.zero);
            } else if (playerOneSkin == 2) {
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.close);
            } else if (playerOneSkin == 3) {
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.pakistan);
            } else if (playerOneSkin == 4) {
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.india);
            } else if (playerOneSkin == 5) {
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.canada);
            } else if (playerOneSkin == 6) {
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.china);
            } else if (playerOneSkin == 7) {
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.brazil);
            } else if (playerOneSkin == 8) {
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.africa);
            } else if (playerOneSkin == 9) {
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.japan);
            } else if (playerOneSkin == 10) {
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.bagladesh);
            } else if (playerOneSkin == 11) {
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.uk);
            } else if (playerOneSkin == 12) {
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.usa);
            } else if (playerOneSkin == 13) {
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.russia);
            } else if (playerOneSkin == 14) {
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.singapore);
            } else if (playerOneSkin == 15) {
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.australia);
            } else if (playerOneSkin == 16) {
                cellImages[index].setBackgroundResource(R.drawable.uae);
            } else if (playerOneSkin == 17) {
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.france);
            } else if (playerOneSkin == 18) {
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.brazil);
            } else if (playerOneSkin == 19) {
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.germany);
            } else if (playerOneSkin == 20) {
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.korea);
            } else if (playerOneSkin == 21) {
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.afghanistan);
            } else if (playerOneSkin == 22) {
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.singapore);
            } else if (playerOneSkin == 23) {
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.brazil);
            } else if (playerOneSkin == 24) {
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.japan);
            } else if (playerOneSkin == 25) {
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.uae);
            } else if (playerOneSkin == 26) {
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.silanka);
            } else if (playerOneSkin == 27) {
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.russia);
            } else if (playerOneSkin == 28) {
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.france);
            } else if (playerOneSkin == 29) {
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.bagladesh);
            } else if (playerOneSkin == 30) {
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.umbrella);

            } else if (playerOneAltSkin == 1) { // Close template
                // Reached only when playerOneSkin is outside 1–30. In that case playerOneAltSkin
                // alone picks the '0' image.
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.close);

            } else if (playerOneAltSkin == 2) { // Zero template
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.zero);

            } else if (playerOneAltSkin == 3) { // Country template India
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.india);
            } else if (playerOneAltSkin == 4) { // Country template Pakistan
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.pakistan);
            } else if (playerOneAltSkin == 5) { // Country template Africa
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.africa);
            } else if (playerOneAltSkin == 6) { // Country template USA
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.usa);

            } else if (playerOneAltSkin == 7) { // Country template UK
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.uk);

            } else if (playerOneAltSkin == 8) { // Country template Canada
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.canada);

            } else if (playerOneAltSkin == 9) { // Country template Australia
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.australia);

            } else if (playerOneAltSkin == 10) { // Country template Afghanistan
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.afghanistan);

            } else if (playerOneAltSkin == 11) { // Country template brazil
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.brazil);

            } else if (playerOneAltSkin == 12) { // Country template china
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.china);

            } else if (playerOneAltSkin == 13) { // Country template france
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.france);

            } else if (playerOneAltSkin == 14) { // Country template germany
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.germany);

            } else if (playerOneAltSkin == 15) { // Country template japan
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.japan);

            } else if (playerOneAltSkin == 16) { // Country template korea
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.korea);

            } else if (playerOneAltSkin == 17) { // Country template russia
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.russia);

            } else if (playerOneAltSkin == 18) { // Country template silanka
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.silanka);

            } else if (playerOneAltSkin == 19) { // Country template singapore
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.singapore);

            } else if (playerOneAltSkin == 20) { // Country template UAE
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.uae);

            } else if (playerOneAltSkin == 21) { // Country template bagladesh
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.bagladesh);

            } else if (playerOneAltSkin == 22) { // Template umbrella
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.umbrella);

            } else if (playerOneAltSkin == 23) { // Template plan
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.plan);

            } else if (playerOneAltSkin == 24) { // Template rooster
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.rooster);

            } else if (playerOneAltSkin == 25) { // Template bat
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.bat);

            } else if (playerOneAltSkin == 26) { // Template elephant
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.elephant);

            } else if (playerOneAltSkin == 27) { // Template train
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.train);

            } else if (playerOneAltSkin == 28) { // Template ice sket
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.ice_sket);

            } else if (playerOneAltSkin == 29) { // Template skiper
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.skiper);

            } else if (playerOneAltSkin == 30) { // Template snowman
                SoundPlayer.playMoveSound();
                cellImages[index].setBackgroundResource(R.drawable.snowman);

            }

        }
    }

    /**
     * Resets the game board, enabling the cells of the current level
     * and making the other cells non-clickable.
     *
     * @param mode whether to enable computer mode or player two mode
     */
    private void resetBoard(boolean mode) {
        // computerMode is overwritten on every reset. The restart button passes twoPlayerMode and
        // the delayed resets pass computerMode; both hold the same value, which was set on the
        // first reset in onCreate.
        computerMode = mode;
        gameBoard.clearBoard();

        // Reset each cell image and clickable state
        for (int index = 0; index < cellImages.length; index++) {
            // Only cells listed in availableCells get a fresh listener and the empty border image.
            // The listener index equals the array index, so the cell order in onCreate must match
            // the index order GameBoard uses.
            if (availableCells.contains(index)) {
                cellImages[index].setEnabled(true);
                cellImages[index].setOnClickListener(new CellClickListener(index));
                cellImages[index].setBackgroundResource(R.drawable.border);
            } else {
                // Cells outside the level stay enabled. setClickable(false) is what stops taps on
                // them, and it has to come after any setOnClickListener from an earlier round
                // because setting a listener makes a view clickable again. Their background is not
                // reset here.
                cellImages[index].setEnabled(true);
                cellImages[index].setClickable(false);
                gameBoard.setCell('#', index);  // blocked: the engine counts it as taken
            }
        }

        // If computer mode, alternate computer-generated marks and player marks
        if (computerMode) {

            // computerTurnToggle alternates who opens each round against the computer. The first
            // reset finds it true and flips it to false, so the human opens. The next reset finds
            // it false, so the computer places '0' first and the toggle goes back to true. As a
            // sequence: round 1 human, round 2 computer, round 3 human, and so on.
            if (!computerTurnToggle) {

                int computerMove = gameBoard.getComputerMove();

                System.out.println("========================>>-=-=------->ComputerMoveInvalidmove=======>>>" + computerMove);

                // -1 means no computer move was available. The toggle then stays false, so the
                // computer tries to open again at the next reset.
                if (computerMove != -1) {
                    placeMark('0', computerMove);

                    computerTurnToggle = true;

                }
            } else {
                computerTurnToggle = false;
            }
        } else {
            // Toggle turn in two-player mode
            if (!computerTurnToggle) {
                // In two-player mode the toggle only flips and has no other effect. xTurn alone
                // decides whether 'X' or '0' moves next.
                computerTurnToggle = true;
            } else {
                computerTurnToggle = false;
            }
        }

        // Unlock turns to allow player actions
        turnLocked = false;
    }

    /**
     * Checks whether a given package (e.g., an app) is installed on the device.
     *
     * @param packageName The package name to check (e.g., "photography.blackgallery.android").
     * @return true if the package is installed; false otherwise.
     */
    private boolean isPackageInstalled(String packageName) {
        try {
            // Try to get package information (GET_ACTIVITIES = 1)
            getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            // Any package info means installed. Only NameNotFoundException is taken as not
            // installed.
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            // Package is not installed
            return false;
        }
    }

    /**
     * Binds all game UI views to their respective variables by finding them in the layout.
     * Also sets up player names, skins, icons, and vibration service.
     */
    public void bindViews() {
        // Initialize player skins based on saved settings
        playerOneSkin = MainApplication.getPos();
        playerTwoSkin = MainApplication.getPostwo();
        playerOneAltSkin = MainApplication.getSec();
        // No pair picked: the first pair, as if Noughts were.
        if (MainApplication.isNoPairPicked(playerOneSkin, playerTwoSkin, playerOneAltSkin)) {
            playerOneSkin = 1;
        }

        // Initialize vibration service
        vibrator = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);

        // Bind cell container views (highlighted when a line is won)
        topLeftView = findViewById(R.id.top_left);
        topCenterView = findViewById(R.id.top_center);
        topRightView = findViewById(R.id.top_right);
        topRightTwoView = findViewById(R.id.top_rightt);
        topRightThreeView = findViewById(R.id.top_righttt);

        midLeftView = findViewById(R.id.mid_left);
        midCenterView = findViewById(R.id.mid_center);
        midRightView = findViewById(R.id.mid_right);
        midRightTwoView = findViewById(R.id.mid_rightt);
        midRightThreeView = findViewById(R.id.mid_righttt);

        bottomLeftView = findViewById(R.id.bottom_left);
        bottomCenterView = findViewById(R.id.bottom_center);
        bottomRightView = findViewById(R.id.bottom_right);
        bottomRightTwoView = findViewById(R.id.bottom_rightt);
        bottomRightThreeView = findViewById(R.id.bottom_righttt);

        bottomToLeftView = findViewById(R.id.bottom_to_left);
        bottomToCenterView = findViewById(R.id.bottom_to_center);
        bottomToRightView = findViewById(R.id.bottom_to_right);
        bottomToRightTwoView = findViewById(R.id.bottom_to_rightt);
        bottomToRightThreeView = findViewById(R.id.bottom_to_righttt);

        bottomToLeftToView = findViewById(R.id.bottom_to_left_to);
        bottomToCenterToView = findViewById(R.id.bottom_to_center_to);
        bottomToRightToView = findViewById(R.id.bottom_to_right_to);
        bottomToRightTwoToView = findViewById(R.id.bottom_to_rightt_to);
        bottomToRightThreeToView = findViewById(R.id.bottom_to_righttt_to);

        // Bind the symbol images that show the 'X' player's skin
        closeOneImage = findViewById(R.id.close_one);
        closeTwoImage = findViewById(R.id.close_two);
        closeThreeImage = findViewById(R.id.close_three);
        closeFourImage = findViewById(R.id.close_four);
        closeFiveImage = findViewById(R.id.close_five);

        // Bind the line image view
        winLineImage = findViewById(R.id.lineview);

        // Bind player avatars shown on the game screen
        playerOneImage = findViewById(R.id.play_one);
        playerTwoImage = findViewById(R.id.play_oppo);

        // Apply the selected avatars/icons for both players
        applyPlayerOneIcon();

        // If opponentStyle == 2 and hints are enabled,
        // apply the swapped two-player icons
        if (opponentStyle == 2 && hintsEnabled) {
            // When bindViews runs from onCreate, opponentStyle and hintsEnabled have not been read
            // yet. opponentStyle is therefore still 0, so this branch is skipped, and && keeps the
            // still-null hintsEnabled from being unboxed.
            applyTwoPlayerIcons();
        }

        // Update player names displayed in the UI
        updatePlayerNames();
    }

    /**
     * Sets Player Two's avatar image based on the saved playerOneAltSkin ID.
     * Each skin ID maps to a specific drawable resource.
     */
    public void applyPlayerTwoIcon() {
        // The avatar comes from playerOneAltSkin, the same value that picks '0' marks in placeMark
        // when playerOneSkin is outside 1–30. Values outside 1–30 leave the image as it was.
        if (playerOneAltSkin == 1) {

            playerTwoImage.setBackgroundResource(R.drawable.close); // Close
        } else if (playerOneAltSkin == 2) {

            playerTwoImage.setBackgroundResource(R.drawable.zero); // Zero

        } else if (playerOneAltSkin == 3) {

            playerTwoImage.setBackgroundResource(R.drawable.india); // India
        } else if (playerOneAltSkin == 4) {

            playerTwoImage.setBackgroundResource(R.drawable.pakistan); // Pakistan

        } else if (playerOneAltSkin == 5) {

            playerTwoImage.setBackgroundResource(R.drawable.africa); // Africa
        } else if (playerOneAltSkin == 6) {

            playerTwoImage.setBackgroundResource(R.drawable.usa); // USA

        } else if (playerOneAltSkin == 7) {

            playerTwoImage.setBackgroundResource(R.drawable.uk); // UK

        } else if (playerOneAltSkin == 8) {

            playerTwoImage.setBackgroundResource(R.drawable.canada); // Canada

        } else if (playerOneAltSkin == 9) {

            playerTwoImage.setBackgroundResource(R.drawable.australia); // Australia

        } else if (playerOneAltSkin == 10) {

            playerTwoImage.setBackgroundResource(R.drawable.afghanistan); // Afghanistan

        } else if (playerOneAltSkin == 11) {

            playerTwoImage.setBackgroundResource(R.drawable.brazil); // Brazil

        } else if (playerOneAltSkin == 12) {

            playerTwoImage.setBackgroundResource(R.drawable.china); // China

        } else if (playerOneAltSkin == 13) {

            playerTwoImage.setBackgroundResource(R.drawable.france); // France

        } else if (playerOneAltSkin == 14) {

            playerTwoImage.setBackgroundResource(R.drawable.germany); // Germany

        } else if (playerOneAltSkin == 15) {

            playerTwoImage.setBackgroundResource(R.drawable.japan); // Japan

        } else if (playerOneAltSkin == 16) {

            playerTwoImage.setBackgroundResource(R.drawable.korea); // Korea

        } else if (playerOneAltSkin == 17) {

            playerTwoImage.setBackgroundResource(R.drawable.russia); // Russia

        } else if (playerOneAltSkin == 18) {

            playerTwoImage.setBackgroundResource(R.drawable.silanka); // Silanka

        } else if (playerOneAltSkin == 19) {

            playerTwoImage.setBackgroundResource(R.drawable.singapore); // Singapore

        } else if (playerOneAltSkin == 20) {

            playerTwoImage.setBackgroundResource(R.drawable.uae); // UAE

        } else if (playerOneAltSkin == 21) {

            playerTwoImage.setBackgroundResource(R.drawable.bagladesh); // Bangladesh

        } else if (playerOneAltSkin == 22) {

            playerTwoImage.setBackgroundResource(R.drawable.umbrella); // Umbrella

        } else if (playerOneAltSkin == 23) {

            playerTwoImage.setBackgroundResource(R.drawable.plan); // Plan

        } else if (playerOneAltSkin == 24) {

            playerTwoImage.setBackgroundResource(R.drawable.rooster); // Rooster

        } else if (playerOneAltSkin == 25) {

            playerTwoImage.setBackgroundResource(R.drawable.bat); // Bat

        } else if (playerOneAltSkin == 26) {

            playerTwoImage.setBackgroundResource(R.drawable.elephant); // Elephant

        } else if (playerOneAltSkin == 27) {

            playerTwoImage.setBackgroundResource(R.drawable.train); // Train

        } else if (playerOneAltSkin == 28) {

            playerTwoImage.setBackgroundResource(R.drawable.ice_sket); // Ice Skate

        } else if (playerOneAltSkin == 29) {

            playerTwoImage.setBackgroundResource(R.drawable.skiper); // Skier

        } else if (playerOneAltSkin == 30) {

            playerTwoImage.setBackgroundResource(R.drawable.snowman); // Snowman

        }

    }

    /**
     * Reloads the cells of the current level.
     */
    public void restartLevelBoard() {
        loadLevelCells();
    }


    /**
     * Highlights the cells of the winning line reported by
     * MainApplication.getTst() with a color.
     */
    public void highlightWinLine() {
        // The line type must follow this method's numbering. Types 1–10 are horizontal, two per
        // row: type 1 covers row 0, columns 0–3, and type 2 covers row 0, columns 1–4. Types 11–20
        // are vertical, two per column. Types 21–28 are diagonals of four cells. Any other value
        // highlights nothing.
        int lineType = MainApplication.getTst();
        System.out.println("---------->" + lineType);
        // Horizontal win lines
        if (lineType == 1) {
            // The same colour is used for every cell of every line, so a change must be made in
            // all branches. The colour stays until loadLevelCells repaints the layout backgrounds.
            topLeftView.setBackgroundColor(0xffebc187);
            topCenterView.setBackgroundColor(0xffebc187);
            topRightView.setBackgroundColor(0xffebc187);
            topRightTwoView.setBackgroundColor(0xffebc187);
        } else if (lineType == 2) {
            topCenterView.setBackgroundColor(0xffebc187);
            topRightView.setBackgroundColor(0xffebc187);
            topRightTwoView.setBackgroundColor(0xffebc187);
            topRightThreeView.setBackgroundColor(0xffebc187);
        } else if (lineType == 3) {
            midLeftView.setBackgroundColor(0xffebc187);
            midCenterView.setBackgroundColor(0xffebc187);
            midRightView.setBackgroundColor(0xffebc187);
            midRightTwoView.setBackgroundColor(0xffebc187);
        } else if (lineType == 4) {
            midCenterView.setBackgroundColor(0xffebc187);
            midRightView.setBackgroundColor(0xffebc187);
            midRightTwoView.setBackgroundColor(0xffebc187);
            midRightThreeView.setBackgroundColor(0xffebc187);
        } else if (lineType == 5) {
            bottomLeftView.setBackgroundColor(0xffebc187);
            bottomCenterView.setBackgroundColor(0xffebc187);
            bottomRightView.setBackgroundColor(0xffebc187);
            bottomRightTwoView.setBackgroundColor(0xffebc187);
        } else if (lineType == 6) {
            bottomCenterView.setBackgroundColor(0xffebc187);
            bottomRightView.setBackgroundColor(0xffebc187);
            bottomRightTwoView.setBackgroundColor(0xffebc187);
            bottomRightThreeView.setBackgroundColor(0xffebc187);
        } else if (lineType == 7) {
            bottomToLeftView.setBackgroundColor(0xffebc187);
            bottomToCenterView.setBackgroundColor(0xffebc187);
            bottomToRightView.setBackgroundColor(0xffebc187);
            bottomToRightTwoView.setBackgroundColor(0xffebc187);
        } else if (lineType == 8) {
            bottomToCenterView.setBackgroundColor(0xffebc187);
            bottomToRightView.setBackgroundColor(0xffebc187);
            bottomToRightTwoView.setBackgroundColor(0xffebc187);
            bottomToRightThreeView.setBackgroundColor(0xffebc187);
        } else if (lineType == 9) {
            bottomToLeftToView.setBackgroundColor(0xffebc187);
            bottomToCenterToView.setBackgroundColor(0xffebc187);
            bottomToRightToView.setBackgroundColor(0xffebc187);
            bottomToRightTwoToView.setBackgroundColor(0xffebc187);
        } else if (lineType == 10) {
            bottomToCenterToView.setBackgroundColor(0xffebc187);
            bottomToRightToView.setBackgroundColor(0xffebc187);
            bottomToRightTwoToView.setBackgroundColor(0xffebc187);
            bottomToRightThreeToView.setBackgroundColor(0xffebc187);
        // Vertical win lines
        } else if (lineType == 11) {
            // Each column has two lines of four. For example, type 11 covers indexes 0, 5, 10, 15
            // and type 12 covers 5, 10, 15, 20.
            topLeftView.setBackgroundColor(0xffebc187);
            midLeftView.setBackgroundColor(0xffebc187);
            bottomLeftView.setBackgroundColor(0xffebc187);
            bottomToLeftView.setBackgroundColor(0xffebc187);
        } else if (lineType == 12) {
            midLeftView.setBackgroundColor(0xffebc187);
            bottomLeftView.setBackgroundColor(0xffebc187);
            bottomToLeftView.setBackgroundColor(0xffebc187);
            bottomToLeftToView.setBackgroundColor(0xffebc187);
        } else if (lineType == 13) {
            topCenterView.setBackgroundColor(0xffebc187);
            midCenterView.setBackgroundColor(0xffebc187);
            bottomCenterView.setBackgroundColor(0xffebc187);
            bottomToCenterView.setBackgroundColor(0xffebc187);
        } else if (lineType == 14) {
            midCenterView.setBackgroundColor(0xffebc187);
            bottomCenterView.setBackgroundColor(0xffebc187);
            bottomToCenterView.setBackgroundColor(0xffebc187);
            bottomToCenterToView.setBackgroundColor(0xffebc187);
        } else if (lineType == 15) {
            topRightView.setBackgroundColor(0xffebc187);
            midRightView.setBackgroundColor(0xffebc187);
            bottomRightView.setBackgroundColor(0xffebc187);
            bottomToRightView.setBackgroundColor(0xffebc187);
        } else if (lineType == 16) {
            midRightView.setBackgroundColor(0xffebc187);
            bottomRightView.setBackgroundColor(0xffebc187);
            bottomToRightView.setBackgroundColor(0xffebc187);
            bottomToRightToView.setBackgroundColor(0xffebc187);
        } else if (lineType == 17) {
            topRightTwoView.setBackgroundColor(0xffebc187);
            midRightTwoView.setBackgroundColor(0xffebc187);
            bottomRightTwoView.setBackgroundColor(0xffebc187);
            bottomToRightTwoView.setBackgroundColor(0xffebc187);
        } else if (lineType == 18) {
            midRightTwoView.setBackgroundColor(0xffebc187);
            bottomRightTwoView.setBackgroundColor(0xffebc187);
            bottomToRightTwoView.setBackgroundColor(0xffebc187);
            bottomToRightTwoToView.setBackgroundColor(0xffebc187);
        } else if (lineType == 19) {
            topRightThreeView.setBackgroundColor(0xffebc187);
            midRightThreeView.setBackgroundColor(0xffebc187);
            bottomRightThreeView.setBackgroundColor(0xffebc187);
            bottomToRightThreeView.setBackgroundColor(0xffebc187);
        } else if (lineType == 20) {
            midRightThreeView.setBackgroundColor(0xffebc187);
            bottomRightThreeView.setBackgroundColor(0xffebc187);
            bottomToRightThreeView.setBackgroundColor(0xffebc187);
            bottomToRightThreeToView.setBackgroundColor(0xffebc187);
        // Diagonal win lines
        } else if (lineType == 21) {
            // Types 21–24 run down and to the right, so index steps by 6. For example, type 22
            // covers 0, 6, 12, 18.
            midLeftView.setBackgroundColor(0xffebc187);
            bottomCenterView.setBackgroundColor(0xffebc187);
            bottomToRightView.setBackgroundColor(0xffebc187);
            bottomToRightTwoToView.setBackgroundColor(0xffebc187);
        } else if (lineType == 22) {
            topLeftView.setBackgroundColor(0xffebc187);
            midCenterView.setBackgroundColor(0xffebc187);
            bottomRightView.setBackgroundColor(0xffebc187);
            bottomToRightTwoView.setBackgroundColor(0xffebc187);
        } else if (lineType == 23) {
            midCenterView.setBackgroundColor(0xffebc187);
            bottomRightView.setBackgroundColor(0xffebc187);
            bottomToRightTwoView.setBackgroundColor(0xffebc187);
            bottomToRightThreeToView.setBackgroundColor(0xffebc187);
        } else if (lineType == 24) {
            topCenterView.setBackgroundColor(0xffebc187);
            midRightView.setBackgroundColor(0xffebc187);
            bottomRightTwoView.setBackgroundColor(0xffebc187);
            bottomToRightThreeView.setBackgroundColor(0xffebc187);
        } else if (lineType == 25) {
            // Types 25–28 run down and to the left, so index steps by 4. For example, type 25
            // covers 3, 7, 11, 15.
            topRightTwoView.setBackgroundColor(0xffebc187);
            midRightView.setBackgroundColor(0xffebc187);
            bottomCenterView.setBackgroundColor(0xffebc187);
            bottomToLeftView.setBackgroundColor(0xffebc187);
        } else if (lineType == 26) {
            topRightThreeView.setBackgroundColor(0xffebc187);
            midRightTwoView.setBackgroundColor(0xffebc187);
            bottomRightView.setBackgroundColor(0xffebc187);
            bottomToCenterView.setBackgroundColor(0xffebc187);
        } else if (lineType == 27) {
            midRightTwoView.setBackgroundColor(0xffebc187);
            bottomRightView.setBackgroundColor(0xffebc187);
            bottomToCenterView.setBackgroundColor(0xffebc187);
            bottomToLeftToView.setBackgroundColor(0xffebc187);
        } else if (lineType == 28) {
            midRightThreeView.setBackgroundColor(0xffebc187);
            bottomRightTwoView.setBackgroundColor(0xffebc187);
            bottomToRightView.setBackgroundColor(0xffebc187);
            bottomToCenterToView.setBackgroundColor(0xffebc187);
        }

    }

    /**
     * Opens the Google Play store page of the promoted app.
     * Uses both a direct market intent and a fallback browser intent
     * in case the Play Store app is not installed.
     */
    public void openBrickBreakerStore() {

        // Play the click sound
        SoundPlayer.playButtonSound();

        try {
            // Try opening directly in the Google Play Store app
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.example.promoapp")));
        } catch (ActivityNotFoundException e) {
            // If Play Store app is not installed, fallback to web link
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.example.promoapp")));
        }
    }

    /**
     * Checks whether the Black Gallery app is installed on the device.
     * Sets related flags in MainApplication accordingly.
     * Prints debug logs about the result.
     */
    public void checkGalleryAppInstalled() {

        // Verify if the gallery app is installed using its package name
        if (isPackageInstalled("photography.blackgallery.android")) {
            // When the app is installed the promotion is marked as shown as well, so the dialog
            // check in onCreate skips it.
            MainApplication.setGalleryInstall(true);
            MainApplication.setPromoShown(true);
            System.out.println("=============>>>>GalleryApplicationInstall====>True");

        } else {

            // The shown flag is not cleared here, so a promotion marked as shown earlier stays
            // shown after the app is removed.
            MainApplication.setGalleryInstall(false);
            System.out.println("=============>>>>GalleryApplicationInstall====>false");

        }
    }

    /**
     * Displays the cross-promotion dialog.
     * Tracks analytics and opens the store link if the user confirms.
     */
    public void showGalleryAdDialog() {

        // Use a full screen dialog
        final Dialog dialog = new Dialog(this, com.lorletec.tictactoeemoji.R.style.GdxTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Set a black overlay with transparency (alpha 200)
        ColorDrawable colorDrawable = new ColorDrawable(0xff000000);
        // Alpha 200 of 255 leaves the black overlay about 78% opaque, so the game stays faintly
        // visible behind it.
        colorDrawable.setAlpha(200);
        dialog.getWindow().setBackgroundDrawable(colorDrawable);

        // Set animation style for dialog opening/closing
        dialog.getWindow().getAttributes().windowAnimations = com.lorletec.tictactoeemoji.R.style.DialogAnimation;

        // Inflate custom layout
        dialog.setContentView(com.lorletec.tictactoeemoji.R.layout.galleryappads);
        // Back or an outside tap closes the dialog without marking the promotion as shown.
        dialog.setCancelable(true);

        // Bind UI elements
        Button btInstall = dialog.findViewById(R.id.btinstall);

        // Apply custom font
        Typeface proximaBoldCondensed = Typeface.createFromAsset(this.getAssets(), "ProximaNovaSoft-Bold.otf");
        TextView txtMsg = dialog.findViewById(R.id.txt_adtext);
        txtMsg.setTypeface(proximaBoldCondensed);
        btInstall.setTypeface(proximaBoldCondensed);

        // Handle install button click
        btInstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // Log click event to Firebase Analytics
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.ITEM_NAME, "Activity_Game_Five");
                // The static analytics instance is set in onCreate through initAnalytics. This
                // handler runs only after that point.
                Activity_Game_Five.analytics.logEvent("More_ADS_CLick", params);

                dialog.dismiss();
                // Marking the promotion as shown before leaving keeps the dialog from returning on
                // later counter hits.
                MainApplication.setPromoShown(true);
                openBrickBreakerStore();
            }
        });

        // Handle close button click
        ImageButton btnClose = dialog.findViewById(R.id.btclose);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }

        });

        dialog.show();
    }

    /**
     * Applies the avatars of both players based on Player One's skin ID.
     */
    public void applyPlayerOneIcon() {
        // Player One's avatar uses the skin's own drawable and Player Two's uses its paired
        // drawable. The pairing must stay in step with the '0' table in placeMark.
        if (playerOneSkin == 1) {
            playerOneImage.setBackgroundResource(R.drawable.close);  // Close icon
            playerTwoImage.setBackgroundResource(R.drawable.zero);   // Zero icon
        } else if (playerOneSkin == 2) {
            playerOneImage.setBackgroundResource(R.drawable.zero);   // Zero icon
            playerTwoImage.setBackgroundResource(R.drawable.close);  // Close icon
        } else if (playerOneSkin == 3) {
            // India country icon
            playerOneImage.setBackgroundResource(R.drawable.india);
            playerTwoImage.setBackgroundResource(R.drawable.pakistan);
        } else if (playerOneSkin == 4) {
            // Pakistan country icon
            playerOneImage.setBackgroundResource(R.drawable.pakistan);
            playerTwoImage.setBackgroundResource(R.drawable.india);
        } else if (playerOneSkin == 5) {
            // Africa country icon
            playerOneImage.setBackgroundResource(R.drawable.africa);
            playerTwoImage.setBackgroundResource(R.drawable.canada);
        } else if (playerOneSkin == 6) {
            // USA country icon
            playerOneImage.setBackgroundResource(R.drawable.usa);
            playerTwoImage.setBackgroundResource(R.drawable.china);
        } else if (playerOneSkin == 7) {
            // UK country icon
            playerOneImage.setBackgroundResource(R.drawable.uk);
            playerTwoImage.setBackgroundResource(R.drawable.brazil);
        } else if (playerOneSkin == 8) {
            // Canada country icon
            playerOneImage.setBackgroundResource(R.drawable.canada);
            playerTwoImage.setBackgroundResource(R.drawable.africa);
        } else if (playerOneSkin == 9) {
            // Australia country icon
            playerOneImage.setBackgroundResource(R.drawable.australia);
            playerTwoImage.setBackgroundResource(R.drawable.japan);
        } else if (playerOneSkin == 10) {
            // Afghanistan country icon
            playerOneImage.setBackgroundResource(R.drawable.afghanistan);
            playerTwoImage.setBackgroundResource(R.drawable.bagladesh);
        } else if (playerOneSkin == 11) {
            // Brazil country icon
            playerOneImage.setBackgroundResource(R.drawable.brazil);
            playerTwoImage.setBackgroundResource(R.drawable.uk);
        } else if (playerOneSkin == 12) {
            // china country icon
            playerOneImage.setBackgroundResource(R.drawable.china);
            playerTwoImage.setBackgroundResource(R.drawable.usa);
        } else if (playerOneSkin == 13) {
            // france country icon
            playerOneImage.setBackgroundResource(R.drawable.france);
            playerTwoImage.setBackgroundResource(R.drawable.russia);
        } else if (playerOneSkin == 14) {
            // germany country icon
            playerOneImage.setBackgroundResource(R.drawable.germany);
            playerTwoImage.setBackgroundResource(R.drawable.singapore);
        } else if (playerOneSkin == 15) {
            // japan country icon
            playerOneImage.setBackgroundResource(R.drawable.japan);
            playerTwoImage.setBackgroundResource(R.drawable.australia);
        } else if (playerOneSkin == 16) {
            // korea country icon
            playerOneImage.setBackgroundResource(R.drawable.korea);
            playerTwoImage.setBackgroundResource(R.drawable.uae);
        } else if (playerOneSkin == 17) {
            // russia country icon
            playerOneImage.setBackgroundResource(R.drawable.russia);
            playerTwoImage.setBackgroundResource(R.drawable.france);
        } else if (playerOneSkin == 18) {
            // silanka country icon
            playerOneImage.setBackgroundResource(R.drawable.silanka);
            playerTwoImage.setBackgroundResource(R.drawable.brazil);
        } else if (playerOneSkin == 19) {
            // singapore country icon
            playerOneImage.setBackgroundResource(R.drawable.singapore);
            playerTwoImage.setBackgroundResource(R.drawable.germany);
        } else if (playerOneSkin == 20) {
            // Uae country icon
            playerOneImage.setBackgroundResource(R.drawable.uae);
            playerTwoImage.setBackgroundResource(R.drawable.korea);
        } else if (playerOneSkin == 21) {
            // Bangladesh country icon
            playerOneImage.setBackgroundResource(R.drawable.bagladesh);
            playerTwoImage.setBackgroundResource(R.drawable.afghanistan);

        } else if (playerOneSkin == 22) {
            // umbrella icon
            playerOneImage.setBackgroundResource(R.drawable.umbrella);
            playerTwoImage.setBackgroundResource(R.drawable.singapore);

        } else if (playerOneSkin == 23) {
            // plan icon
            playerOneImage.setBackgroundResource(R.drawable.plan);
            playerTwoImage.setBackgroundResource(R.drawable.brazil);

        } else if (playerOneSkin == 24) {
            // rooster icon
            playerOneImage.setBackgroundResource(R.drawable.rooster);
            playerTwoImage.setBackgroundResource(R.drawable.japan);

        } else if (playerOneSkin == 25) {
            // bat icon
            playerOneImage.setBackgroundResource(R.drawable.bat);
            playerTwoImage.setBackgroundResource(R.drawable.uae);

        } else if (playerOneSkin == 26) {
            // elephant icon
            playerOneImage.setBackgroundResource(R.drawable.elephant);
            playerTwoImage.setBackgroundResource(R.drawable.silanka);

        } else if (playerOneSkin == 27) {
            // train icon
            playerOneImage.setBackgroundResource(R.drawable.train);
            playerTwoImage.setBackgroundResource(R.drawable.russia);

        } else if (playerOneSkin == 28) {
            // ice skate icon
            playerOneImage.setBackgroundResource(R.drawable.ice_sket);
            playerTwoImage.setBackgroundResource(R.drawable.france);

        } else if (playerOneSkin == 29) {
            // skiper icon
            playerOneImage.setBackgroundResource(R.drawable.skiper);
            playerTwoImage.setBackgroundResource(R.drawable.bagladesh);

        } else if (playerOneSkin == 30) {
            // snowman icon
            playerOneImage.setBackgroundResource(R.drawable.snowman);
            playerTwoImage.setBackgroundResource(R.drawable.umbrella);

        }

    }

    /**
     * Loads and shows a banner ad unless ads have been removed.
     */
    public void loadBannerAd() {

        // adView stays null when ads are removed. The lifecycle methods below check for null for
        // that reason.
        if (!MainApplication.isAdRemoved()) {

            // Load the banner ad view
            adView = findViewById(R.id.adView);
            // A fresh request is built on every call. The banner loads once per onCreate.
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
    }

    /**
     * Loads the availability of cells in the current level using LevelManager.
     * Highlights available cells (from LevelManager.levelCells) and colors the others.
     * Called each time a new level starts.
     */
    public void loadLevelCells() {

        System.out.println("==========>>CallMakeLevel===>");

        // makeLevel runs on every call, so the level data is rebuilt before it is read. That
        // includes restarts through restartLevelBoard.
        level.LevelManager.makeLevel(); // Prepares level config
        // availableCells is static and shared by every instance of this screen. Opening level
        // sizes of 5 from here starts another instance, which clears and refills this same list.
        availableCells.clear(); // Clear previous availability
        try {

            // The loop walks cellLayouts and reads levelCells at the same index. If levelCells is
            // shorter than 25, get throws at the first missing index and the remaining layouts
            // keep their previous background.
            for (int i = 0; i < cellLayouts.length; i++) {
                // If this cell is marked as available for the level
                if (level.LevelManager.levelCells.get(i) == 1) {
                    // Value 1 marks a playable cell, and value 0 marks a cell outside the level.
                    // Any other value leaves the layout untouched and keeps the cell out of
                    // availableCells.
                    cellLayouts[i].setBackgroundResource(R.drawable.boxboader); // Highlighted
                    availableCells.add(i); // Track this cell as active
                } else if (level.LevelManager.levelCells.get(i) == 0) {
                    cellLayouts[i].setBackgroundColor(getResources().getColor(R.color.green)); // Not part of the level
                }
            }
        } catch (Exception e) {
            // Stop at the first cell that cannot be read
        }
    }

    /**
     * Displays a confirmation dialog asking the user whether to proceed to the next level.
     * Includes Yes/No buttons and custom styling with fonts and sounds.
     */
    public void showNextLevelDialog() {
        final Dialog dialog = new Dialog(this, com.lorletec.tictactoeemoji.R.style.GdxTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Fully transparent background
        ColorDrawable colorDrawable = new ColorDrawable(0xff000000);
        // Alpha 0 makes the backdrop fully transparent, so only the inflated layout is visible.
        colorDrawable.setAlpha(0);
        dialog.getWindow().setBackgroundDrawable(colorDrawable);

        // Use style from resources for animation
        dialog.getWindow().getAttributes().windowAnimations = com.lorletec.tictactoeemoji.R.style.DialogAnimation;

        // Set the custom layout
        dialog.setContentView(com.lorletec.tictactoeemoji.R.layout.newlvl_confirm);
        // Cancelling by back or an outside tap behaves like No: the level is left unchanged.
        dialog.setCancelable(true);

        // Initialize buttons
        ImageView btNo = dialog.findViewById(R.id.btnno);
        ImageView btYes = dialog.findViewById(R.id.btnyes);

        // Apply custom font
        Typeface proximaBoldCondensed = Typeface.createFromAsset(this.getAssets(), "ProximaNovaSoft-Bold.otf");
        ((TextView) dialog.findViewById(R.id.txtfiled)).setTypeface(proximaBoldCondensed);

        // No button handler
        btNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundPlayer.playButtonSound(); // Play click sound
                dialog.dismiss(); // Close dialog
            }
        });

        // Yes button handler
        btYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundPlayer.playButtonSound(); // Play click sound
                // The dialog is dismissed before the level changes, so it does not stay attached
                // while the next screen starts.
                dialog.dismiss();

                // Increment level counter
                MainApplication.setLevel(MainApplication.getLevel() + 1);

                // Navigate based on level range
                if (MainApplication.getLevel() == 1) {
                    // The level is incremented before the size is chosen. For example, finishing
                    // level 9 stores 10, which opens this 5x5 screen again. Levels 0 or below, or
                    // above 140, open nothing, but the increment is still kept.
                    openGameBySize(3); // 3x3 grid
                } else if ((MainApplication.getLevel() >= 2) && (MainApplication.getLevel() <= 9)) {
                    openGameBySize(4); // 4x4 grid
                } else if ((MainApplication.getLevel() >= 10) && (MainApplication.getLevel() <= 20)) {
                    openGameBySize(5); // 5x5 grid
                } else if ((MainApplication.getLevel() >= 21) && (MainApplication.getLevel() <= 33)) {
                    openGameBySize(6); // 6x6 grid
                } else if ((MainApplication.getLevel() >= 34) && (MainApplication.getLevel() <= 140)) {
                    System.out.println("=========>>Level===>cross");
                    openGameBySize(7); // 7x7 grid
                }
            }
        });

        // Show the dialog
        dialog.show();
    }

    /**
     * Launches the next level with the appropriate game board size.
     *
     * @param gameSize Size of the next game (3–7 cells per row/column).
     */
    public void openGameBySize(int gameSize) {
        Intent nextIntent;
        int MoveValue;

        // Select appropriate game screen based on size
        switch (gameSize) {
            // Each case sets the global board values that the target screen reads, so they must
            // stay with its intent. The "gameType" extra is true when the stored game type is 1;
            // this screen reads that extra into twoPlayerMode.
            case 3:
                MainApplication.setWinLength(3);
                gameTypeExtra = MainApplication.getSingPlayer() == 1;
                nextIntent = new Intent(getApplicationContext(), Activity_Game_Three.class);
                nextIntent.putExtra("gameType", gameTypeExtra);
                nextIntent.putExtra("name", playerName);
                nextIntent.putExtra("oppo", opponentName);
                // Only the 3x3 case clears activities above an existing instance. The other sizes
                // are pushed on top of this screen.
                nextIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                MoveValue = 30;
                break;

            case 4:
                gameTypeExtra = MainApplication.getSingPlayer() == 1;
                MainApplication.setWinLength(3);
                nextIntent = new Intent(this, Activity_Game_Four.class);
                nextIntent.putExtra("gameType", gameTypeExtra);
                nextIntent.putExtra("name", playerName);
                nextIntent.putExtra("oppo", opponentName);
                MainApplication.setFor(2);
                MoveValue = 40;
                break;

            case 5:
                gameTypeExtra = MainApplication.getSingPlayer() == 1;
                MainApplication.setWinLength(4);
                nextIntent = new Intent(this, Activity_Game_Five.class);
                nextIntent.putExtra("gameType", gameTypeExtra);
                nextIntent.putExtra("name", playerName);
                nextIntent.putExtra("oppo", opponentName);
                MoveValue = 50;
                break;

            case 6:
                MainApplication.setWinLength(5);
                // The move limit is set only for sizes 6 and 7. Sizes 3–5 keep whatever value was
                // stored before.
                MainApplication.setTxt(59);
                gameTypeExtra = MainApplication.getSingPlayer() == 1;
                nextIntent = new Intent(this, Activity_Game_Six.class);
                nextIntent.putExtra("gameType", gameTypeExtra);
                nextIntent.putExtra("name", playerName);
                nextIntent.putExtra("oppo", opponentName);
                MoveValue = 61;
                break;

            case 7:
                MainApplication.setWinLength(5);
                MainApplication.setTxt(79);
                gameTypeExtra = MainApplication.getSingPlayer() == 1;
                nextIntent = new Intent(this, Activity_Game_Seven.class);
                nextIntent.putExtra("gameType", gameTypeExtra);
                nextIntent.putExtra("name", playerName);
                nextIntent.putExtra("oppo", opponentName);
                MoveValue = 71;
                break;

            // An unsupported size returns before setGame, so the stored move value is left
            // unchanged.
            default:
                return; // Unsupported grid size
        }

        // Start the appropriate game screen
        MainApplication.setGame(MoveValue);
        // The stored move value must be set before the next screen starts, so it can read it in
        // its onCreate.
        startActivityForResult(nextIntent, 0);
    }

    /**
     * Updates the UI elements to display the current player names.
     */
    public void updatePlayerNames() {

        // ---------------------------
        // Get references to player name TextViews
        // ---------------------------
        TextView playerTwoLabel = findViewById(R.id.player_two);      // Player 2 label
        TextView playerOneLabel = findViewById(R.id.player_one);      // Player 1 label

        // ---------------------------
        // Update text with actual names from MainApplication
        // ---------------------------
        playerOneLabel.setText(MainApplication.getStringWithDefault("player_one_name", "Player One"));   // Set Player One name
        playerTwoLabel.setText(MainApplication.getStringWithDefault("player_two_name", "Player Two"));  // Set Player Two name
    }

    /**
     * Triggers a vibration if vibration feedback is enabled
     * in application settings.
     */
    public void vibrateIfEnabled() {

        // ---------------------------------------
        // Check if vibration is enabled globally
        // ---------------------------------------
        if (MainApplication.isVibration()) {

            // Vibrate device for 100 milliseconds
            vibrator.vibrate(100);
        }
    }

    /**
     * Called when the Android back button is pressed.
     * Redirects the user to Activity_second (main menu).
     */
    @Override
    public void onBackPressed() {
        // Redirect user to the second activity (menu)
        Intent intent = new Intent(getApplicationContext(), Activity_second.class);
        // Clear activities above an existing menu instance
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // super is not called, so this screen is not finished directly. FLAG_ACTIVITY_CLEAR_TOP
        // removes it only if a menu instance already sits below it in the task.
        startActivity(intent);
    }

    /**
     * onCreate lifecycle method.
     * This is the entry point of the game board screen.
     * It sets up UI, initializes game state, cell references, player info,
     * controller setup, navigation buttons, and dialogs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Any intent that opens this screen must carry extras. The gameType read below calls
        // getExtras() without a null check, and that extra lands in twoPlayerMode.
        super.onCreate(savedInstanceState);

        // ---------------------------------------
        // Set the UI layout for the game screen
        // ---------------------------------------
        setContentView(R.layout.activity_game_five);

        // ---------------------------------------
        // Initialize Firebase analytics for logging
        // ---------------------------------------
        initAnalytics(getApplicationContext());

        // Initialize global app configuration
        MainApplication.adsHelper.requestAd();

        // ---------------------------------------
        // Read game type (true = AI mode, false = 2-player)
        // ---------------------------------------
        twoPlayerMode = getIntent().getExtras().getBoolean("gameType");

        // ---------------------------------------
        // Initialize sound system
        // ---------------------------------------
        soundPlayer = new SoundPlayer(getApplicationContext());

        // ---------------------------------------
        // Get player coins
        // ---------------------------------------
        coinCount = MainApplication.getScore();

        // ---------------------------------------
        // Get player and opponent names from MainApplication (global)
        // ---------------------------------------
        playerName = MainApplication.getStringWithDefault("player_one_name", "Player One");
        opponentName = MainApplication.getStringWithDefault("player_two_name", "Player Two");

        // ---------------------------------------
        // Bind UI elements (cells, line views, player images, labels)
        // ---------------------------------------
        bindViews();

        // ---------------------------------------
        // Load banner ad at the bottom of the screen
        // ---------------------------------------
        loadBannerAd();

        // ---------------------------------------
        // Reset the splash screen flag
        // ---------------------------------------
        if (Screen_splash.fromSplash) {
            Screen_splash.fromSplash = false;
        }

        // Check if Player One starts first
        playerOneStarts = MainApplication.isT();

        // ---------------------------------------
        // Retrieve game-related info passed via Intent
        // ---------------------------------------
        Intent startIntent = getIntent();
        // These intent names are used only on the two-player result screens. playerName and
        // opponentName, read from MainApplication, are what gets forwarded to the next level.
        intentPlayerName = startIntent.getStringExtra("name");         // Player One’s name
        intentOpponentName = startIntent.getStringExtra("oppo");  // Opponent name
        // These are read after bindViews has already run. Its check on opponentStyle and
        // hintsEnabled therefore saw the defaults.
        playerStyle = MainApplication.getMaintain();      // Style ID for Player One
        opponentStyle = MainApplication.getPmfsp();    // Style ID for Player Two
        hintsEnabled = MainApplication.isPfsp();     // Whether hints are enabled

        // ---------------------------------------
        // Initialize score tracking UI elements
        // ---------------------------------------
        scoreText = findViewById(R.id.score);           // Total game score
        // The score label starts from the stored total. Win counters start empty and are set only
        // when a round is won.
        scoreText.setText(Integer.toString(MainApplication.getScore()));  // Load stored score

        // ---------------------------------------
        // Player-specific win count displays
        // ---------------------------------------
        playerOneWinsText = findViewById(R.id.player1);
        // These labels are written only on computer-mode wins, with this instance's counters.
        // Two-player results do not update them.
        playerTwoWinsText = findViewById(R.id.player2);

        // ---------------------------------------
        // Back button shows the undo icon
        // ---------------------------------------
        backButton = findViewById(R.id.back);
        backButton.setImageResource(R.drawable.undo);

        // ---------------------------------------
        // Initialize cellImages[] and cellLayouts[] arrays
        // These are the 25 cells on the 5x5 board
        // ---------------------------------------
        cellImages = new ImageView[BoardView.getBOARD_SIZE()];
        // The array length comes from GameBoard. The 25 assignments below, indexes 0–24, require
        // that size to be at least 25.
        cellLayouts = new RelativeLayout[BoardView.getBOARD_SIZE()];

        // Assign ImageView references for board cells
        cellImages[0] = findViewById(R.id.top_left1);
        // A cell's index is row * 5 + column. Rows are top, mid, bottom, bottom_to and
        // bottom_to_..._ (0–4), and columns run left, center, right, right2, right3 (0–4). For
        // example, bottom_right2 is row 2, column 3, so it sits at index 13.
        cellImages[1] = findViewById(R.id.top_center1);
        cellImages[2] = findViewById(R.id.top_right1);
        cellImages[3] = findViewById(R.id.top_right2);
        cellImages[4] = findViewById(R.id.top_right22);
        cellImages[5] = findViewById(R.id.mid_left1);
        cellImages[6] = findViewById(R.id.mid_center1);
        cellImages[7] = findViewById(R.id.mid_right1);
        cellImages[8] = findViewById(R.id.mid_right1t2);
        cellImages[9] = findViewById(R.id.mid_right1t3);
        cellImages[10] = findViewById(R.id.bottom_left1);
        cellImages[11] = findViewById(R.id.bottom_center1);
        cellImages[12] = findViewById(R.id.bottom_right1);
        cellImages[13] = findViewById(R.id.bottom_right2);
        cellImages[14] = findViewById(R.id.bottom_right3);
        cellImages[15] = findViewById(R.id.bottom_to_left1);
        cellImages[16] = findViewById(R.id.bottom_to_center1);
        cellImages[17] = findViewById(R.id.bottom_to_right1);
        cellImages[18] = findViewById(R.id.bottom_to_right2);
        cellImages[19] = findViewById(R.id.bottom_to_right3);
        cellImages[20] = findViewById(R.id.bottom_to_left1_);
        cellImages[21] = findViewById(R.id.bottom_to_center1_);
        cellImages[22] = findViewById(R.id.bottom_to_right1_);
        cellImages[23] = findViewById(R.id.bottom_to_right2_);
        cellImages[24] = findViewById(R.id.bottom_to_right3_);

        // Assign RelativeLayout references (backgrounds show the level's cells)
        cellLayouts[0] = findViewById(R.id.top_left);
        // These layouts must be assigned before loadLevelCells runs just below. That call paints
        // them and refills availableCells, and resetBoard later reads that list to decide which
        // cells get click listeners. If the order is swapped, the loop in loadLevelCells hits null
        // layouts, the catch stops it silently, and the board opens with no playable cells.
        cellLayouts[1] = findViewById(R.id.top_center);
        cellLayouts[2] = findViewById(R.id.top_right);
        cellLayouts[3] = findViewById(R.id.top_rightt);
        cellLayouts[4] = findViewById(R.id.top_righttt);
        cellLayouts[5] = findViewById(R.id.mid_left);
        cellLayouts[6] = findViewById(R.id.mid_center);
        cellLayouts[7] = findViewById(R.id.mid_right);
        cellLayouts[8] = findViewById(R.id.mid_rightt);
        cellLayouts[9] = findViewById(R.id.mid_righttt);
        cellLayouts[10] = findViewById(R.id.bottom_left);
        cellLayouts[11] = findViewById(R.id.bottom_center);
        cellLayouts[12] = findViewById(R.id.bottom_right);
        cellLayouts[13] = findViewById(R.id.bottom_rightt);
        cellLayouts[14] = findViewById(R.id.bottom_righttt);
        cellLayouts[15] = findViewById(R.id.bottom_to_left);
        cellLayouts[16] = findViewById(R.id.bottom_to_center);
        cellLayouts[17] = findViewById(R.id.bottom_to_right);
        cellLayouts[18] = findViewById(R.id.bottom_to_rightt);
        cellLayouts[19] = findViewById(R.id.bottom_to_righttt);
        cellLayouts[20] = findViewById(R.id.bottom_to_left_to);
        cellLayouts[21] = findViewById(R.id.bottom_to_center_to);
        cellLayouts[22] = findViewById(R.id.bottom_to_right_to);
        cellLayouts[23] = findViewById(R.id.bottom_to_rightt_to);
        cellLayouts[24] = findViewById(R.id.bottom_to_righttt_to);

        // Load cells allowed in the current level and apply their background styles
        loadLevelCells();

        // ---------------------------------------
        // Initialize the game controller class
        // This handles all core logic: moves, validation, winner detection
        // ---------------------------------------
        gameBoard = new BoardView(getApplicationContext());

        // ---------------------------------------
        // Initialize bottom buttons: home and restart
        // ---------------------------------------
        homeButton = findViewById(R.id.btnhome);
        // By this point gameBoard and availableCells must both be ready. resetBoard, called a few
        // lines below, clears the board model, wires listeners only to cells in availableCells,
        // and may ask gameBoard for an opening computer move.
        restartButton = findViewById(R.id.btnrestart);

        // Set button click listeners
        homeButton.setOnClickListener(new HomeClickListener());           // Go to home menu
        restartButton.setOnClickListener(new RestartClickListener());    // Restart the current board

        // ---------------------------------------
        // Reset the game to default state (clear cells)
        // ---------------------------------------
        resetBoard(twoPlayerMode);

        // ---------------------------------------
        // Back button only plays the click sound
        // ---------------------------------------
        backButton.setOnClickListener(new DialogCloseClickListener());

        // ---------------------------------------
        // Apply custom typeface (font) to all UI text elements
        // ---------------------------------------
        applyTypeface(getApplicationContext(), (RelativeLayout) findViewById(R.id.relmain));

        // ---------------------------------------
        // Bind TextViews for Level Number and Goal
        // ---------------------------------------
        levelText = findViewById(R.id.lvl_no);
        goalText = findViewById(R.id.lvl_goal);

        // Display level number (based on user's current progress)
        levelText.setText("Level : " + MainApplication.getLevel());

        // Button: move to the next level
        ImageView nextLevel = findViewById(R.id.btnnext_lvl);
        nextLevel.setOnClickListener(new NextLevelClickListener());

        // ---------------------------------------
        // Not playing against the computer:
        // apply the icons of both players
        // ---------------------------------------
        if (!twoPlayerMode) {
            // Reached when gameType is false. These calls overwrite both avatars already set by
            // applyPlayerOneIcon in bindViews, so they must run after bindViews. applyComputerIcon
            // reads playerTwoSkin and applyPlayerTwoIcon reads playerOneAltSkin.
            applyComputerIcon();
            applyPlayerTwoIcon();
        }

        // ---------------------------------------
        // Check whether Gallery app is installed
        // ---------------------------------------
        checkGalleryAppInstalled();

        // ---------------------------------------
        // Show the cross-promotion dialog when the counter reaches 4,
        // ads have not been removed and the promotion has not been shown yet
        // ---------------------------------------
        if (MainApplication.getPromoCounter() == 4) {

            // The counter is reset to 0 every time it reaches 4, whether or not the dialog shows.
            // checkGalleryAppInstalled runs just above, so an installed gallery app has already
            // marked the promotion as shown and suppresses the dialog.
            if (!MainApplication.isAdRemoved()) {

                // The promotion is marked as shown only by the install button or by the gallery
                // app being installed. Closing the dialog lets it appear again the next time the
                // counter reaches 4.
                if (!MainApplication.isPromoShown()) {
                    showGalleryAdDialog();  // Show cross promotion dialog
                }
            }

            // Reset the counter
            MainApplication.setPromoCounter(0);
        }
    }

    /**
     * onDestroy lifecycle method.
     * Releases the banner ad resources.
     */
    @Override
    public void onDestroy() {
        roundHandler.removeCallbacksAndMessages(null);

        // ---------------------------------------
        // If an AdView object exists,
        // call its destroy method to release resources.
        // ---------------------------------------
        if (adView != null) {
            // Destroying the banner before super.onDestroy frees it while the view is still
            // attached.
            adView.destroy();   // Free ad resources
        }

        // ---------------------------------------
        // Always call superclass's onDestroy to complete cleanup
        // ---------------------------------------
        super.onDestroy();
    }

    /**
     * Called when the activity goes to background.
     * Pauses the ad.
     */
    @Override
    public void onPause() {
        // The ad is paused before super.onPause and resumed after super.onResume, so it only runs
        // while the screen is in the foreground.
        if (adView != null) {
            adView.pause();
        }
        super.onPause(); // Always call super
    }

    /**
     * Called when the activity comes back to foreground.
     * Resumes the ad.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Applies swapped player icons for two-player mode.
     * Skins 3 to 30 are applied only when opponentStyle is 2.
     */
    public void applyTwoPlayerIcons() {
        // Case: Player One uses skin 1 → Player One gets 'O', Player Two gets 'X'
        if (playerOneSkin == 1) {
            // Every case is the exact swap of the pair in applyPlayerOneIcon. Skins 1 and 2 swap
            // without checking opponentStyle.
            playerOneImage.setBackgroundResource(R.drawable.zero);  // Player One icon
            playerTwoImage.setBackgroundResource(R.drawable.close);  // Player Two icon

            // Case: Player One uses skin 2 → Player One gets 'X', Player Two gets 'O'
        } else if (playerOneSkin == 2) {
            playerOneImage.setBackgroundResource(R.drawable.close);  // Player One icon
            playerTwoImage.setBackgroundResource(R.drawable.zero);   // Player Two icon

            // Case: Skin 3 → Player One shows "Pakistan" flag icon
        } else if (playerOneSkin == 3 && opponentStyle == 2) {
            playerOneImage.setBackgroundResource(R.drawable.pakistan);// Player One gets Pakistan flag
            playerTwoImage.setBackgroundResource(R.drawable.india);   // Player Two gets India flag

            // Case: Skin 4 → Player One shows "India" flag icon
        } else if (playerOneSkin == 4 && opponentStyle == 2) {
            playerOneImage.setBackgroundResource(R.drawable.india);    // Player One gets India flag
            playerTwoImage.setBackgroundResource(R.drawable.pakistan); // Player Two gets Pakistan flag

            // Case: Skin 5 → Player One shows "canada", Player Two shows "africa"
        } else if (playerOneSkin == 5 && opponentStyle == 2) {
            playerOneImage.setBackgroundResource(R.drawable.canada);  // Player One icon
            playerTwoImage.setBackgroundResource(R.drawable.africa);  // Player Two icon

            // Case: Skin 6 → Player One shows "china", Player Two shows "usa"
        } else if (playerOneSkin == 6 && opponentStyle == 2) {
            playerOneImage.setBackgroundResource(R.drawable.china);   // Player One icon
            playerTwoImage.setBackgroundResource(R.drawable.usa);     // Player Two icon

            // Case: Skin 7 → Player One shows "brazil", Player Two shows "uk"
        } else if (playerOneSkin == 7 && opponentStyle == 2) {
            playerOneImage.setBackgroundResource(R.drawable.brazil); // Player One icon
            playerTwoImage.setBackgroundResource(R.drawable.uk);     // Player Two icon

            // Case: Skin 8 → Player One shows "africa", Player Two shows "canada"
        } else if (playerOneSkin == 8 && opponentStyle == 2) {
            playerOneImage.setBackgroundResource(R.drawable.africa);  // Player One icon
            playerTwoImage.setBackgroundResource(R.drawable.canada);  // Player Two icon

            // Case: Skin 9 → Player One shows "japan", Player Two shows "australia"
        } else if (playerOneSkin == 9 && opponentStyle == 2) {
            playerOneImage.setBackgroundResource(R.drawable.japan);     // Player One icon
            playerTwoImage.setBackgroundResource(R.drawable.australia); // Player Two icon

            // Case: Skin 10 → Player One shows "bangladesh", Player Two shows "afghanistan"
        } else if (playerOneSkin == 10 && opponentStyle == 2) {
            playerOneImage.setBackgroundResource(R.drawable.bagladesh);     // Player One icon
            playerTwoImage.setBackgroundResource(R.drawable.afghanistan);   // Player Two icon

            // Case: Skin 11 → Player One shows "uk", Player Two shows "brazil"
        } else if (playerOneSkin == 11 && opponentStyle == 2) {
            playerOneImage.setBackgroundResource(R.drawable.uk);     // Player One icon
            playerTwoImage.setBackgroundResource(R.drawable.brazil); // Player Two icon

        } else if (playerOneSkin == 12 && opponentStyle == 2) {
            playerOneImage.setBackgroundResource(R.drawable.usa);   // Player One icon
            playerTwoImage.setBackgroundResource(R.drawable.china); // Player Two icon
        } else if (playerOneSkin == 13 && opponentStyle == 2) {
            playerOneImage.setBackgroundResource(R.drawable.russia); // Player One icon
            playerTwoImage.setBackgroundResource(R.drawable.france); // Player Two icon
        } else if (playerOneSkin == 14 && opponentStyle == 2) {
            playerOneImage.setBackgroundResource(R.drawable.singapore);  // Player One icon
            playerTwoImage.setBackgroundResource(R.drawable.germany);    // Player Two icon
        } else if (playerOneSkin == 15 && opponentStyle == 2) {
            playerOneImage.setBackgroundResource(R.drawable.australia); // Player One icon
            playerTwoImage.setBackgroundResource(R.drawable.japan); // Player Two icon

        } else if (playerOneSkin == 16 && opponentStyle == 2) {
            playerOneImage.setBackgroundResource(R.drawable.uae);    // Player One icon
            playerTwoImage.setBackgroundResource(R.drawable.korea);  // Player Two icon
        } else if (playerOneSkin == 17 && opponentStyle == 2) {
            playerOneImage.setBackgroundResource(R.drawable.france);   // Player One icon
            playerTwoImage.setBackgroundResource(R.drawable.russia); // Player Two icon

        } else if (playerOneSkin == 18 && opponentStyle == 2) {
            playerOneImage.setBackgroundResource(R.drawable.brazil); // Player One icon
            playerTwoImage.setBackgroundResource(R.drawable.silanka);  // Player Two icon

        } else if (playerOneSkin == 19 && opponentStyle == 2) {
            playerOneImage.setBackgroundResource(R.drawable.germany); // Player One icon
            playerTwoImage.setBackgroundResource(R.drawable.singapore);  // Player Two icon

        } else if (playerOneSkin == 20 && opponentStyle == 2) {
            playerOneImage.setBackgroundResource(R.drawable.korea); // Player One icon
            playerTwoImage.setBackgroundResource(R.drawable.uae);  // Player Two icon

        } else if (playerOneSkin == 21 && opponentStyle == 2) {
            playerOneImage.setBackgroundResource(R.drawable.afghanistan); // Player One icon
            playerTwoImage.setBackgroundResource(R.drawable.bagladesh);  // Player Two icon

        } else if (playerOneSkin == 22 && opponentStyle == 2) {
            playerOneImage.setBackgroundResource(R.drawable.singapore); // Player One icon
            playerTwoImage.setBackgroundResource(R.drawable.umbrella);  // Player Two icon

        } else if (playerOneSkin == 23 && opponentStyle == 2) {
            playerOneImage.setBackgroundResource(R.drawable.brazil); // Player One icon
            playerTwoImage.setBackgroundResource(R.drawable.plan);  // Player Two icon

        } else if (playerOneSkin == 24 && opponentStyle == 2) {
            playerOneImage.setBackgroundResource(R.drawable.japan); // Player One icon
            playerTwoImage.setBackgroundResource(R.drawable.rooster);  // Player Two icon

        } else if (playerOneSkin == 25 && opponentStyle == 2) {
            playerOneImage.setBackgroundResource(R.drawable.uae); // Player One icon
            playerTwoImage.setBackgroundResource(R.drawable.bat);  // Player Two icon

        } else if (playerOneSkin == 26 && opponentStyle == 2) {
            playerOneImage.setBackgroundResource(R.drawable.silanka); // Player One icon
            playerTwoImage.setBackgroundResource(R.drawable.elephant);  // Player Two icon

        } else if (playerOneSkin == 27 && opponentStyle == 2) {
            playerOneImage.setBackgroundResource(R.drawable.russia); // Player One icon
            playerTwoImage.setBackgroundResource(R.drawable.train);  // Player Two icon

        } else if (playerOneSkin == 28 && opponentStyle == 2) {
            playerOneImage.setBackgroundResource(R.drawable.france); // Player One icon
            playerTwoImage.setBackgroundResource(R.drawable.ice_sket);  // Player Two icon

        } else if (playerOneSkin == 29 && opponentStyle == 2) {
            playerOneImage.setBackgroundResource(R.drawable.bagladesh); // Player One icon
            playerTwoImage.setBackgroundResource(R.drawable.skiper);  // Player Two icon

        } else if (playerOneSkin == 30 && opponentStyle == 2) {
            playerOneImage.setBackgroundResource(R.drawable.umbrella); // Player One icon
            playerTwoImage.setBackgroundResource(R.drawable.snowman);  // Player Two icon

        }
    }

    /**
     * Sets Player One's avatar image based on the saved playerTwoSkin ID.
     * Used when not playing against the computer.
     */
    public void applyComputerIcon() {
        // Player One's avatar is taken from playerTwoSkin, matching the 'X' images placeMark uses
        // when playerOneSkin is outside 1–30.
        if (playerTwoSkin == 1) {

            playerOneImage.setBackgroundResource(R.drawable.close);

        } else if (playerTwoSkin == 2) {

            playerOneImage.setBackgroundResource(R.drawable.zero);

        } else if (playerTwoSkin == 3) {

            playerOneImage.setBackgroundResource(R.drawable.india);

        } else if (playerTwoSkin == 4) {

            playerOneImage.setBackgroundResource(R.drawable.pakistan);

        } else if (playerTwoSkin == 5) {

            playerOneImage.setBackgroundResource(R.drawable.africa);

        } else if (playerTwoSkin == 6) {

            playerOneImage.setBackgroundResource(R.drawable.usa);

        } else if (playerTwoSkin == 7) {

            playerOneImage.setBackgroundResource(R.drawable.uk);

        } else if (playerTwoSkin == 8) {

            playerOneImage.setBackgroundResource(R.drawable.canada);

        } else if (playerTwoSkin == 9) {

            playerOneImage.setBackgroundResource(R.drawable.australia);

        } else if (playerTwoSkin == 10) {

            playerOneImage.setBackgroundResource(R.drawable.afghanistan);

        } else if (playerTwoSkin == 11) {

            playerOneImage.setBackgroundResource(R.drawable.brazil);

        } else if (playerTwoSkin == 12) {

            playerOneImage.setBackgroundResource(R.drawable.china);

        } else if (playerTwoSkin == 13) {

            playerOneImage.setBackgroundResource(R.drawable.france);

        } else if (playerTwoSkin == 14) {

            playerOneImage.setBackgroundResource(R.drawable.germany);

        } else if (playerTwoSkin == 15) {

            playerOneImage.setBackgroundResource(R.drawable.japan);

        } else if (playerTwoSkin == 16) {

            playerOneImage.setBackgroundResource(R.drawable.korea);

        } else if (playerTwoSkin == 17) {

            playerOneImage.setBackgroundResource(R.drawable.russia);

        } else if (playerTwoSkin == 18) {

            playerOneImage.setBackgroundResource(R.drawable.silanka);

        } else if (playerTwoSkin == 19) {

            playerOneImage.setBackgroundResource(R.drawable.singapore);

        } else if (playerTwoSkin == 20) {

            playerOneImage.setBackgroundResource(R.drawable.uae);

        } else if (playerTwoSkin == 21) {

            playerOneImage.setBackgroundResource(R.drawable.bagladesh);

        } else if (playerTwoSkin == 22) {

            playerOneImage.setBackgroundResource(R.drawable.umbrella);

        } else if (playerTwoSkin == 23) {

            playerOneImage.setBackgroundResource(R.drawable.plan);

        } else if (playerTwoSkin == 24) {

            playerOneImage.setBackgroundResource(R.drawable.rooster);

        } else if (playerTwoSkin == 25) {

            playerOneImage.setBackgroundResource(R.drawable.bat);

        } else if (playerTwoSkin == 26) {

            playerOneImage.setBackgroundResource(R.drawable.elephant);

        } else if (playerTwoSkin == 27) {

            playerOneImage.setBackgroundResource(R.drawable.train);

        } else if (playerTwoSkin == 28) {

            playerOneImage.setBackgroundResource(R.drawable.ice_sket);

        } else if (playerTwoSkin == 29) {

            playerOneImage.setBackgroundResource(R.drawable.skiper);

        } else if (playerTwoSkin == 30) {

            playerOneImage.setBackgroundResource(R.drawable.snowman);

        }

    }

    // -----------------------------------------------------------------------------------------
    // Click Listener for each game cell (5x5 board cells)
    // -----------------------------------------------------------------------------------------
    private class CellClickListener implements View.OnClickListener {
        /**
         * Each listener is bound to one fixed index. resetBoard creates new listeners on every
         * reset rather than reusing old ones.
         */
        int cellIndex;  // Index of the cell being clicked (0-24)

        // Constructor receives cell index when creating listener
        public CellClickListener(int index) {
            cellIndex = index;
        }

        /**
         * Cells outside the level are non-clickable and never reach this method. The isEnabled
         * check rejects cells that already hold a mark.
         */
        @Override
        public void onClick(View arg0) {
            // Ignore if turn is locked (animation/game over) or cell already used
            if (turnLocked || !cellImages[cellIndex].isEnabled()) return;

            // ------------------------------
            // If playing against computer
            // ------------------------------
            if (computerMode) {

                // Player move
                gameBoard.setCell('X', cellIndex);      // Mark player's move on board
                // Both calls come before checkForWinner so that the check already sees this move.
                placeMark('X', cellIndex);                    // Place 'X' on UI

                // Result codes are: 0 means play on, 1 means tie, 2 means the human won, and any
                // other value is treated as a computer win.
                int result = gameBoard.checkWinner();

                // If game not finished yet and it's computer's turn
                if (result == 0) {
                    int computerMove = gameBoard.getComputerMove();  // Get AI move
                    // If no computer move is available, result stays 0 and the human simply moves
                    // again.
                    if (computerMove != -1) {
                        placeMark('0', computerMove);                // Place '0' on UI
                        result = gameBoard.checkWinner();  // Check again
                    }
                }

                // If game over (win or tie)
                if (result != 0) {
                    System.out.println("========================>>-=-=------->winner=======>>>" + result);

                    if (result == 1) {      // Tie
                        // turnLocked blocks taps from the end of the round until resetBoard clears
                        // it. The result screen opens after 1000 ms and the board is rebuilt after
                        // 2500 ms, both counted from this tap.
                        turnLocked = true;
                        roundHandler.postDelayed(new TieResultStarter(), 1000);
                        roundHandler.postDelayed(new ResetBoardAfterTieRunnable(), 2500);

                    } else if (result == 2) { // Player wins
                        highlightWinLine();
                        // The stored win count persists across sessions, while playerOneWins only
                        // counts wins within this screen instance and resets to 0 when a new
                        // instance opens.
                        MainApplication.setFive(MainApplication.getFive() + 1);
                        ++playerOneWins;
                        playerOneWinsText.setText(Integer.toString(playerOneWins));
                        turnLocked = true;

                        // Add score
                        MainApplication.setScore(MainApplication.getScore() + 20);
                        // Each human win adds 20 to the stored score, so 140 becomes 160. The
                        // label shows the stored value, not a local copy.
                        scoreText.setText(Integer.toString(MainApplication.getScore()));

                        roundHandler.postDelayed(new PlayerOneWinResultStarter(), 1000);
                        roundHandler.postDelayed(new ResetBoardAfterWinRunnable(), 2500);

                    } else {                 // Computer wins
                        highlightWinLine();
                        // Computer wins are counted only within this screen instance. No stored
                        // counter is updated.
                        ++playerTwoWins;
                        playerTwoWinsText.setText(Integer.toString(playerTwoWins));
                        turnLocked = true;

                        roundHandler.postDelayed(new PlayerTwoWinResultStarter(), 1000);
                        // Like the other computer-mode endings, this reset also reloads the level
                        // cells before clearing the board.
                        roundHandler.postDelayed(new ResetBoardRunnable(), 2500);
                    }
                }

            }
            // ------------------------------
            // If playing local 2 Player
            // ------------------------------
            else {
                // Alternate 'X' and '0'
                if (xTurn) {
                    // xTurn is never touched by resetBoard. Who opens a two-player round depends
                    // only on how the previous round ended.
                    placeMark('X', cellIndex);
                } else {
                    placeMark('0', cellIndex);
                }

                // An 'X' move with playerOneSkin in 1–30 has already called vibrateIfEnabled
                // inside placeMark, so that move triggers it twice. A '0' move triggers it once.
                vibrateIfEnabled();  // Phone vibration

                int result = gameBoard.checkWinner();

                // Game continues
                if (result == 0) {
                    // xTurn flips only while play continues. After a tie it keeps its value, so
                    // the mark that made the last move also opens the next round.
                    xTurn = !xTurn;  // Toggle player turn
                }

                // Tie
                else if (result == 1) {
                    // Draw: the result screen opens after 1000 ms and the board is reset after
                    // 4000 ms. Level cells are not reloaded on this path.
                    roundHandler.postDelayed(new DrawResultStarter(), 1000);
                    roundHandler.postDelayed(new ComputerTurnRunnable(), 4000);
                    turnLocked = true;
                }

                // 2 Player mode win (result 2)
                else if (result == 2) {

                    MainApplication.getTst();

                    highlightWinLine();

                    turnLocked = true;
                    // After result 2 the next round opens with '0'. The other winning result sets
                    // xTurn to true, so 'X' opens.
                    xTurn = false;

                    roundHandler.postDelayed(new TwoPlayerResultStarter(), 1000);
                    // The reset runs at 3000 ms, after the result screen started at 1000 ms.
                    roundHandler.postDelayed(new Runnable() {
                        public void run() {
                            restartLevelBoard();
                            resetBoard(computerMode);
                            System.out.println("====================>" + MainApplication.getGc());

                            new Random().nextInt(2);
                        }
                    }, 3000);
                }

                // 2 Player mode win (other result)
                else {
                    highlightWinLine();
                    turnLocked = true;

                    xTurn = true;
                    roundHandler.postDelayed(new Runnable() {
                        public void run() {
                            SoundPlayer.playWinSound();
                            // On this path the winner is 1 with intentPlayerName when
                            // playerOneStarts, otherwise 2 with intentOpponentName.
                            // TwoPlayerResultStarter pairs the names the other way round.
                            if (playerOneStarts) {
                                MainApplication.setWinner(1);
                                Intent i7 = new Intent(Activity_Game_Five.this, Activity_Level_completetwoplayer.class);
                                i7.putExtra("name", intentPlayerName);
                                i7.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(i7);
                            } else {
                                MainApplication.setWinner(2);
                                Intent i7 = new Intent(Activity_Game_Five.this, Activity_Level_completetwoplayer.class);
                                i7.putExtra("name", intentOpponentName);
                                i7.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(i7);
                            }

                        }
                    }, 1000);// Show the result screen after 1 sec
                    roundHandler.postDelayed(new Runnable() {
                        public void run() {
                            restartLevelBoard();
                            resetBoard(computerMode);

                            new Random().nextInt(2);
                        }
                    }, 3000);
                }

            }
        }

        // -------------------------------------------------------------------
        // Runnable and handlers after game ends with a tie
        // -------------------------------------------------------------------
        class TieResultStarter implements Runnable {
            public void run() {
                // Each outcome uses its own extra key: "tie" = 1, "won" = 2, "winx" = 3. Both win
                // counts are sent alongside.
                Intent dis = new Intent(Activity_Game_Five.this, Activity_Level_Complete.class);
                dis.putExtra("tie", 1);
                dis.putExtra("playertwo", playerTwoWins);
                dis.putExtra("playerone", playerOneWins);
                startActivity(dis);
            }
        }

        // Reset board after tie result
        class ResetBoardAfterTieRunnable implements Runnable {
            public void run() {
                // restartLevelBoard must come first. resetBoard wires listeners from
                // availableCells, which this call has just refilled.
                restartLevelBoard();
                resetBoard(computerMode);
            }
        }

        // -------------------------------------------------------------------
        // Runnable and handlers after player wins
        // -------------------------------------------------------------------
        class PlayerOneWinResultStarter implements Runnable {
            public void run() {
                Intent dis = new Intent(Activity_Game_Five.this, Activity_Level_Complete.class);
                // The "won" key with value 2 marks a human win. The counts sent are this
                // instance's counters, not the stored totals.
                dis.putExtra("won", 2);
                dis.putExtra("playertwo", playerTwoWins);
                dis.putExtra("playerone", playerOneWins);
                startActivity(dis);
            }
        }

        // Reset board after player win
        class ResetBoardAfterWinRunnable implements Runnable {
            public void run() {
                restartLevelBoard();
                resetBoard(computerMode);
            }
        }

        // -------------------------------------------------------------------
        // Runnable and handlers after computer wins
        // -------------------------------------------------------------------
        class PlayerTwoWinResultStarter implements Runnable {
            public void run() {
                Intent dis = new Intent(Activity_Game_Five.this, Activity_Level_Complete.class);
                // The "winx" key with value 3 marks a computer win.
                dis.putExtra("winx", 3);
                dis.putExtra("playerone", playerOneWins);
                dis.putExtra("playertwo", playerTwoWins);
                startActivity(dis);
            }
        }

        // Reset board after computer win
        class ResetBoardRunnable implements Runnable {
            public void run() {
                restartLevelBoard();
                resetBoard(computerMode);
            }
        }

        // -------------------------------------------------------------------
        // Reset board after a two-player draw
        // -------------------------------------------------------------------
        class ComputerTurnRunnable implements Runnable {
            public void run() {
                restartLevelBoard();
                resetBoard(computerMode);
                new Random().nextInt(2);
            }
        }

        // Show result when game ends in draw
        class DrawResultStarter implements Runnable {
            @SuppressLint("WrongConstant")
            public void run() {
                // Winner 0 tells the two-player result screen that the round was a draw. The
                // winning paths set 1 or 2.
                MainApplication.setWinner(0);
                Intent dis = new Intent(Activity_Game_Five.this, Activity_Level_completetwoplayer.class);
                dis.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(dis);
            }
        }

        // Show result when 2-player game ends with result 2
        class TwoPlayerResultStarter implements Runnable {
            @SuppressLint("WrongConstant")
            public void run() {
                SoundPlayer.playWinSound();
                // For result 2, winner 1 goes with intentOpponentName when playerOneStarts, and
                // winner 2 goes with intentPlayerName otherwise.
                if (playerOneStarts) {
                    MainApplication.setWinner(1);
                    Intent i7 = new Intent(Activity_Game_Five.this, Activity_Level_completetwoplayer.class);
                    i7.putExtra("name", intentOpponentName);
                    i7.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i7);
                } else {
                    MainApplication.setWinner(2);
                    Intent i7 = new Intent(Activity_Game_Five.this, Activity_Level_completetwoplayer.class);
                    i7.putExtra("name", intentPlayerName);
                    i7.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i7);
                }
            }
        }
    }

    // Home button: Go back to the main menu
    class HomeClickListener implements View.OnClickListener {
        @SuppressLint("WrongConstant")
        @Override
        public void onClick(View v) {

            SoundPlayer.playButtonSound(); // Play button sound

            // Create intent to go to the main menu
            Intent next_activity = new Intent(getApplicationContext(), Activity_second.class);

            // Clear activities above an existing menu instance
            next_activity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // Same navigation as the back key: this screen closes only when a menu instance is
            // already below it.
            startActivity(next_activity);
        }
    }

    // Restart button: Restart the current level
    class RestartClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            roundHandler.removeCallbacksAndMessages(null);
            // Restart clears the marks but does not reload the level cells, so any win highlight
            // on the layouts stays.
            SoundPlayer.playButtonSound();  // Play sound

            // Reset board to start fresh
            resetBoard(twoPlayerMode);
        }
    }

    // Back button: only plays the click sound
    class DialogCloseClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The back button shows the undo icon but only plays a sound; no move is taken back.
            SoundPlayer.playButtonSound();  // Play sound only
        }
    }

    // Next level button: Open confirmation dialog for next level
    class NextLevelClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            SoundPlayer.playButtonSound();  // Play button sound
            showNextLevelDialog();  // Show dialog to confirm next level
        }
    }
}
