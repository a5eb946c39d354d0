/*
 * Runs one 7x7 board game screen in which two players, or a player and the computer, take turns
 * placing marks on the playable cells of a level until BoardView.checkWinner reports an end.
 * onCreate binds the 49 cell images and their layouts, asks LevelManager for a level through
 * loadLevelCells, builds the BoardView engine and calls startTurn, which clears the engine and
 * wires a CellClickListener to each playable cell. Each accepted tap goes through placeMark into
 * the engine and onto the screen. checkWinner then either passes the turn on or locks input and
 * posts delayed tasks on roundHandler, which open a result activity and later rebuild the level
 * for the next game. Mark images follow indices stored in MainApplication, and the level dialog
 * moves the player to a board of another size chosen by level number.
 */
package com.lorletec.tictactoeemoji.Seven_Cross_Seven;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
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
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lorletec.tictactoeemoji.Activity.Activity_Level_Complete;
import com.lorletec.tictactoeemoji.Activity.Activity_Level_completetwoplayer;
import com.lorletec.tictactoeemoji.Activity.Screen_splash;
import com.lorletec.tictactoeemoji.Activity_second;
import com.lorletec.tictactoeemoji.Five_Cross_Five.Activity_Game_Five;
import com.lorletec.tictactoeemoji.Four_Cross_four.Activity_Game_Four;
import com.lorletec.tictactoeemoji.MainApplication;
import com.lorletec.tictactoeemoji.R;
import com.lorletec.tictactoeemoji.Six_Cross_Six.Activity_Game_Six;
import com.lorletec.tictactoeemoji.Three_Cross_Three.Activity_Game_Three;

import java.util.ArrayList;
import java.util.Random;

import app.game.SoundPlayer;
import app.game2.BoardView;
import level.LevelManager;

/**
 * All game state lives in instance fields and is touched only on the main thread, by click
 * handlers and roundHandler tasks. State that outlives one instance sits in the static
 * playableCells and analytics fields and in MainApplication.
 */
public class Activity_Game_Seven extends Activity {

    /**
     * Cell numbers from 0 to 48 that the current level lets the player use. loadLevelCells clears
     * and refills it, and startTurn reads it to decide which cells get a click listener. Because
     * it is static, every instance of this class in the process shares it, so another instance's
     * loadLevelCells replaces the list this one was using.
     */
    public static ArrayList<Integer> playableCells = new ArrayList<>();
    /**
     * Set by initAnalytics from onCreate. The install button of showPromoDialog logs through it,
     * so that handler needs onCreate to have run first.
     */
    public static FirebaseAnalytics analytics;

    /**
     * selectedMarkIndex picks a pair of images for 'X' and '0', from 1 to 30. playerOneMarkIndex
     * and playerTwoMarkIndex each pick one image from a 30-entry list in which 1 is close, 2 is
     * zero, 3 is india and 30 is snowman. bindViews loads all three from MainApplication before
     * anything is drawn, and placeMark, updatePlayerMarks and the two refresh methods read them.
     * Index 0 or any value above 30 matches no branch in those methods.
     */
    int savedScoreOne, savedScoreTwo, selectedMarkIndex, playerOneMarkIndex, playerTwoMarkIndex;
    /**
     * Each of these fields is the RelativeLayout of one cell, found by the same id as the matching
     * cellLayouts entry, so painting one here paints cellLayouts[n]. The Top, Mid and Bottom
     * groups run left to right over cells 0 to 6, 7 to 13 and 14 to 20. viewTopLeft is 0,
     * viewTopCenter 1 and viewTopRight 2, and each added T moves one column right, up to
     * viewTopRightTTTT at 6.
     */
    View viewTopLeft, viewTopCenter, viewTopRight, viewTopRightT, viewTopRightTT, viewTopRightTTT, viewTopRightTTTT;
    View viewMidLeft, viewMidCenter, viewMidRight, viewMidRightT, viewMidRightTT, viewMidRightTTT, viewMidRightTTTT;
    View viewBottomLeft, viewBottomCenter, viewBottomRight, viewBottomRightT, viewBottomRightTT, viewBottomRightTTT, viewBottomRightTTTT;
    /**
     * Cells 21 to 27 are viewDiagLeft, viewDiagCenter, viewDiagRight, viewDiagRightT and
     * viewDiagRightTT, then viewDiagRightTTT and viewDiagRightTTTT on the next line.
     * viewDiagLeftTo is cell 28 and viewDiagCenterTo is cell 29.
     */
    View viewDiagLeft, viewDiagLeftTo, viewDiagCenter, viewDiagCenterTo, viewDiagRight, viewDiagRightT, viewDiagRightTT;
    View viewDiagRightTTT, viewDiagRightTTTT;

    /**
     * The names of the remaining cells do not follow row order, so check bindViews before using
     * one. viewDiagRightTo is 30, viewDiagRightTT2 31, viewDiagRightTTTo 32, viewDiagRightTTToA
     * 33, viewDiagRightTTToB 34, viewDiagLeftToA2 35, viewDiagCenterToA 36, viewDiagRightToA 37,
     * viewDiagRightTToA 38, viewDiagRightTTToC 39, viewDiagRightTTToD 40, viewDiagLeftToA 41,
     * viewDiagLeftToB 42, viewDiagCenterToB 43, viewDiagRightToB 44, viewDiagRightTToB 45,
     * viewDiagRightTTToF 46, viewDiagRightTTToG 47 and viewBottomRightLast 48.
     */
    View viewDiagRightTT2, viewDiagRightTTTo, viewDiagRightTTToA, viewDiagRightTTToB, viewDiagRightTTToC, viewDiagRightToA,
            viewDiagRightTToA, viewDiagRightTToB, viewDiagCenterToA, viewDiagCenterToB, viewDiagLeftToA, viewDiagLeftToA2, viewDiagLeftToB, viewDiagRightTTToD, viewDiagRightTTToF, viewDiagRightTTToG, viewDiagRightTo, viewDiagRightToB, viewBottomRightLast;

    SoundPlayer soundHelper;
    /**
     * The Handler takes the looper of the thread that builds the activity, the main thread, so
     * posted tasks run there. All delayed result screens, board resets and the level-end jump go
     * through this one handler. That lets onDestroy and RestartClickListener cancel every pending
     * task with a single removeCallbacksAndMessages(null).
     */
    private final Handler roundHandler = new Handler();
    /**
     * extraName and extraOppo come from the launching intent and are null when it has no such
     * extras; the two-player result screens receive them as the name extra. homePlayerName and
     * homeOpponentName are the stored names, with defaults, that startGameForLevel sends to the
     * next board.
     */
    String extraName, extraOppo, homePlayerName, homeOpponentName;
    Vibrator vibrator;
    /**
     * flagFirstPlayer is read once from MainApplication.isT() in onCreate and never changed here.
     * Every two-player result in this instance therefore uses the same value to choose winner 1 or
     * 2 and the name sent to the result screen. The result tasks unbox it, so it must not be null.
     */
    Boolean flagFirstPlayer, boolPref;
    /**
     * Fixed after onCreate. RestartClickListener passes it to startTurn, while the reset tasks
     * pass isComputerTurn, which startTurn copied from it, so both paths keep the same mode.
     */
    boolean vsComputer;
    /**
     * playerOneText and playerTwoText show the computer-mode win counts scoreOne and scoreTwo.
     * scoreText shows MainApplication's running score, which a computer-mode win in this class
     * raises by 20.
     */
    TextView scoreText, playerOneText, playerTwoText, levelText, levelGoalText;
    Typeface typeface;
    AdView adView;
    /**
     * Shows the undo image, but onCreate gives it HomeClickListener, so a tap opens
     * Activity_second.
     */
    ImageView undoButton;
    RelativeLayout layoutZeroFour, layoutZeroFive;
    /**
     * placeMark repaints imageCloseOne to imageCloseFive and imageLine on each 'X' move drawn from
     * a selectedMarkIndex pair: the five get the 'X' image and imageLine gets line_1. Moves drawn
     * from the single indices, and all '0' moves, leave them as they are.
     */
    ImageView imageZero, imageClose, imageCloseOne, imageCloseTwo, imageCloseThree, imageCloseFour, imageCloseFive;
    /**
     * Header images for the two sides. updatePlayerMarks fills them from the pair, and in
     * two-player mode refreshPlayerOneMark and refreshOpponentMark may then replace them with the
     * single picks.
     */
    ImageView imageMarkPlayerOne, imageMarkOpponent, imageLine;
    /**
     * Holds the marks of the current game. This class writes cells with setCell as 'X', '0', or
     * '#' for blocked cells, and asks it for getComputerMove and checkWinner. clearBoard in
     * startTurn empties it between games.
     */
    private BoardView gameEngine;
    /**
     * cellImages[n] is the tappable image of cell n and cellLayouts[n] is the RelativeLayout
     * around it; the same n is the engine's cell number. Marks are drawn on the images, while
     * level shading and the win highlight go on the layouts, so neither overwrites the other.
     */
    private ImageView[] cellImages;
    private RelativeLayout[] cellLayouts;
    /**
     * Set true when a game ends, so CellClickListener ignores taps during the delay before the
     * board is rebuilt. Only startTurn sets it back to false.
     */
    private boolean inputLocked = false;
    /**
     * Two-player only: true when the next tap places 'X'. It flips after each move that leaves the
     * game open. After a win it is forced to false for state 2 or to true for the other win. A
     * draw leaves it as it was, so the mark that made the last move also opens the next game.
     */
    private boolean isXTurn = true;
    /**
     * Copy of the flag last passed to startTurn. CellClickListener uses it to choose between the
     * two-player path and the player-against-computer path.
     */
    private boolean isComputerTurn = false;
    /**
     * Computer-mode win counts for the player and for the computer. They start at 0 in each new
     * instance and reach the result screens as the playerone and playertwo extras.
     */
    private int scoreOne = 0;
    /**
     * Flipped by every startTurn call. In computer mode it decides whether the computer places its
     * '0' before the player's first tap.
     */
    private boolean turnToggle = true;
    private int scoreTwo = 0;
    /**
     * In onCreate, homeButton gets BackClickListener and restartButton gets RestartClickListener.
     */
    ImageView homeButton, restartButton;
    /**
     * Written only by startGameForLevel, where it becomes the gameType extra of the next board.
     */
    boolean gameTypeFlag = false;

    /**
     * FirebaseAnalytics.getInstance returns one shared instance per app, so calling this from each
     * onCreate stores the same handle again.
     */
    public static void initAnalytics(Context context) {
        analytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * Walks the view tree down from view and sets the font on every TextView, including Buttons
     * since they extend TextView. A new Typeface is loaded from the assets for each TextView
     * found.
     */
    private void applyFont(Context context, View view) {
        try {
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    // Each recursive call has its own try, so an exception on one child is
                    // swallowed inside that call and this loop moves on to the next child. A
                    // failure leaves the default font and gives no other sign.
                    applyFont(context, group.getChildAt(i));
                }
            } else if (view instanceof TextView) {
                ((TextView) view).setTypeface(Typeface.createFromAsset(
                        context.getAssets(), "ProximaNovaSoft-Bold.otf"));
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Records a move in the engine and draws it. mark is 'X' or the digit '0' (not the letter O),
     * and index is a cell number from 0 to 48. The image comes from selectedMarkIndex when that is
     * 1 to 30. Only when it is outside that range do playerOneMarkIndex (for 'X') and
     * playerTwoMarkIndex (for '0') decide. When no index is in range, bindViews sets
     * selectedMarkIndex to 1, so the first pair is drawn.
     */
    private void placeMark(char mark, int index) {
        System.out.println("====>>>>setmove");

        // The engine gets the mark before anything is drawn, so the checkWinner call that follows
        // in CellClickListener sees it. Disabling the image makes any later tap on this cell fail
        // the isEnabled guard in CellClickListener until startTurn enables the cell again.
        gameEngine.setCell(mark, index);
        // The chain below stops at its first match. First come 60 branches that test the mark with
        // selectedMarkIndex, then 30 that test 'X' with playerOneMarkIndex, then 30 that test '0'
        // with playerTwoMarkIndex. If nothing matches, the engine entry and the disabled state are
        // already set, but the cell keeps the border background startTurn gave it.
        cellImages[index].setEnabled(false);

        // -- Mark Assignment ---------
        if (mark == 'X' && selectedMarkIndex == 1) {
            // For an 'X' from a pair, the same image also goes to imageCloseOne through
            // imageCloseFive, and imageLine gets line_1; '0' branches paint only the cell. The
            // pair for each index is the one updatePlayerMarks shows in the header, so a change to
            // one table needs the same change in the other. The 'X' image of pair k is single
            // image k. For example, index 5 draws africa for 'X' and canada for '0'.
            SoundPlayer.playMoveSound();
            // Among the pair branches, only 'X' moves call vibrateIfEnabled here. The two-player
            // path of CellClickListener calls vibrateIfEnabled again after every placeMark.
            vibrateIfEnabled();
            cellImages[index].setBackgroundResource(R.drawable.close);
            imageCloseOne.setBackgroundResource(R.drawable.close);
            imageCloseTwo.setBackgroundResource(R.drawable.close);
            imageCloseThree.setBackgroundResource(R.drawable.close);
            imageCloseFour.setBackgroundResource(R.drawable.close);
            imageCloseFive.setBackgroundResource(R.drawable.close);
            imageLine.setBackgroundResource(R.drawable.line_1);

        } else if (mark == '0' && selectedMarkIndex == 1) {
            SoundPlayer.playMoveSound();
            // The '0' side of a pair paints only the cell; none of the header or line images
            // change for it.
            cellImages[index].setBackgroundResource(R.drawable.zero);
        } else if (mark == 'X' && selectedMarkIndex == 2) {
            SoundPlayer.playMoveSound();
            vibrateIfEnabled();
            cellImages[index].setBackgroundResource(R.drawable.zero);
            imageCloseOne.setBackgroundResource(R.drawable.zero);
            imageCloseTwo.setBackgroundResource(R.drawable.zero);
            imageCloseThree.setBackgroundResource(R.drawable.zero);
            imageCloseFour.setBackgroundResource(R.drawable.zero);
            imageCloseFive.setBackgroundResource(R.drawable.zero);
            imageLine.setBackgroundResource(R.drawable.line_1);
        } else if (mark == '0' && selectedMarkIndex == 2) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.close);
        } else if (mark == 'X' && selectedMarkIndex == 3) {
            SoundPlayer.playMoveSound();
            vibrateIfEnabled();
            cellImages[index].setBackgroundResource(R.drawable.india);
            imageCloseOne.setBackgroundResource(R.drawable.india);
            imageCloseTwo.setBackgroundResource(R.drawable.india);
            imageCloseThree.setBackgroundResource(R.drawable.india);
            imageCloseFour.setBackgroundResource(R.drawable.india);
            imageCloseFive.setBackgroundResource(R.drawable.india);
            imageLine.setBackgroundResource(R.drawable.line_1);

        } else if (mark == '0' && selectedMarkIndex == 3) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.pakistan);
        } else if (mark == 'X' && selectedMarkIndex == 4) {
            SoundPlayer.playMoveSound();
            vibrateIfEnabled();
            cellImages[index].setBackgroundResource(R.drawable.pakistan);
            imageCloseOne.setBackgroundResource(R.drawable.pakistan);
            imageCloseTwo.setBackgroundResource(R.drawable.pakistan);
            imageCloseThree.setBackgroundResource(R.drawable.pakistan);
            imageCloseFour.setBackgroundResource(R.drawable.pakistan);
            imageCloseFive.setBackgroundResource(R.drawable.pakistan);
            imageLine.setBackgroundResource(R.drawable.line_1);

        } else if (mark == '0' && selectedMarkIndex == 4) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.india);
        } else if (mark == 'X' && selectedMarkIndex == 5) {
            vibrateIfEnabled();
            cellImages[index].setBackgroundResource(R.drawable.africa);
            imageCloseOne.setBackgroundResource(R.drawable.africa);
            imageCloseTwo.setBackgroundResource(R.drawable.africa);
            imageCloseThree.setBackgroundResource(R.drawable.africa);
            imageCloseFour.setBackgroundResource(R.drawable.africa);
            imageCloseFive.setBackgroundResource(R.drawable.africa);
            imageLine.setBackgroundResource(R.drawable.line_1);

        } else if (mark == '0' && selectedMarkIndex == 5) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.canada);
        } else if (mark == 'X' && selectedMarkIndex == 6) {
            vibrateIfEnabled();
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.usa);
            imageCloseOne.setBackgroundResource(R.drawable.usa);
            imageCloseTwo.setBackgroundResource(R.drawable.usa);
            imageCloseThree.setBackgroundResource(R.drawable.usa);
            imageCloseFour.setBackgroundResource(R.drawable.usa);
            imageCloseFive.setBackgroundResource(R.drawable.usa);
            imageLine.setBackgroundResource(R.drawable.line_1);

        } else if (mark == '0' && selectedMarkIndex == 6) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.china);
        } else if (mark == 'X' && selectedMarkIndex == 7) {
            vibrateIfEnabled();
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.uk);
            imageCloseOne.setBackgroundResource(R.drawable.uk);
            imageCloseTwo.setBackgroundResource(R.drawable.uk);
            imageCloseThree.setBackgroundResource(R.drawable.uk);
            imageCloseFour.setBackgroundResource(R.drawable.uk);
            imageCloseFive.setBackgroundResource(R.drawable.uk);
            imageLine.setBackgroundResource(R.drawable.line_1);

        } else if (mark == '0' && selectedMarkIndex == 7) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.brazil);
        } else if (mark == 'X' && selectedMarkIndex == 8) {
            vibrateIfEnabled();
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.canada);
            imageCloseOne.setBackgroundResource(R.drawable.canada);
            imageCloseTwo.setBackgroundResource(R.drawable.canada);
            imageCloseThree.setBackgroundResource(R.drawable.canada);
            imageCloseFour.setBackgroundResource(R.drawable.canada);
            imageCloseFive.setBackgroundResource(R.drawable.canada);
            imageLine.setBackgroundResource(R.drawable.line_1);

        } else if (mark == '0' && selectedMarkIndex == 8) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.africa);
        } else if (mark == 'X' && selectedMarkIndex == 9) {
            vibrateIfEnabled();
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.australia);
            imageCloseOne.setBackgroundResource(R.drawable.australia);
            imageCloseTwo.setBackgroundResource(R.drawable.australia);
            imageCloseThree.setBackgroundResource(R.drawable.australia);
            imageCloseFour.setBackgroundResource(R.drawable.australia);
            imageCloseFive.setBackgroundResource(R.drawable.australia);
            imageLine.setBackgroundResource(R.drawable.line_1);

        } else if (mark == '0' && selectedMarkIndex == 9) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.japan);
        } else if (mark == 'X' && selectedMarkIndex == 10) {
            vibrateIfEnabled();
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.afghanistan);
            imageCloseOne.setBackgroundResource(R.drawable.afghanistan);
            imageCloseTwo.setBackgroundResource(R.drawable.afghanistan);
            imageCloseThree.setBackgroundResource(R.drawable.afghanistan);
            imageCloseFour.setBackgroundResource(R.drawable.afghanistan);
            imageCloseFive.setBackgroundResource(R.drawable.afghanistan);
            imageLine.setBackgroundResource(R.drawable.line_1);

        } else if (mark == '0' && selectedMarkIndex == 10) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.bagladesh);
        } else if (mark == 'X' && selectedMarkIndex == 11) {
            vibrateIfEnabled();
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.brazil);
            imageCloseOne.setBackgroundResource(R.drawable.brazil);
            imageCloseTwo.setBackgroundResource(R.drawable.brazil);

            imageCloseThree.setBackgroundResource(R.drawable.brazil);
            imageCloseFour.setBackgroundResource(R.drawable.brazil);
            imageCloseFive.setBackgroundResource(R.drawable.brazil);
            imageLine.setBackgroundResource(R.drawable.line_1);

        } else if (mark == '0' && selectedMarkIndex == 11) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.uk);
        } else if (mark == 'X' && selectedMarkIndex == 12) {
            vibrateIfEnabled();
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.china);
            imageCloseOne.setBackgroundResource(R.drawable.china);
            imageCloseTwo.setBackgroundResource(R.drawable.china);
            imageCloseThree.setBackgroundResource(R.drawable.china);
            imageCloseFour.setBackgroundResource(R.drawable.china);
            imageCloseFive.setBackgroundResource(R.drawable.china);
            imageLine.setBackgroundResource(R.drawable.line_1);

        } else if (mark == '0' && selectedMarkIndex == 12) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.usa);
        } else if (mark == 'X' && selectedMarkIndex == 13) {
            vibrateIfEnabled();
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.france);
            imageCloseOne.setBackgroundResource(R.drawable.france);
            imageCloseTwo.setBackgroundResource(R.drawable.france);
            imageCloseThree.setBackgroundResource(R.drawable.france);
            imageCloseFour.setBackgroundResource(R.drawable.france);
            imageCloseFive.setBackgroundResource(R.drawable.france);
            imageLine.setBackgroundResource(R.drawable.line_1);

        } else if (mark == '0' && selectedMarkIndex == 13) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.russia);
        } else if (mark == 'X' && selectedMarkIndex == 14) {
            vibrateIfEnabled();
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.germany);
            imageCloseOne.setBackgroundResource(R.drawable.germany);
            imageCloseTwo.setBackgroundResource(R.drawable.germany);
            imageCloseThree.setBackgroundResource(R.drawable.germany);
            imageCloseFour.setBackgroundResource(R.drawable.germany);
            imageCloseFive.setBackgroundResource(R.drawable.germany);
            imageLine.setBackgroundResource(R.drawable.line_1);

        } else if (mark == '0' && selectedMarkIndex == 14) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.singapore);
        } else if (mark == 'X' && selectedMarkIndex == 15) {
            vibrateIfEnabled();
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.japan);
            imageCloseOne.setBackgroundResource(R.drawable.japan);
            imageCloseTwo.setBackgroundResource(R.drawable.japan);
            imageCloseThree.setBackgroundResource(R.drawable.japan);
            imageCloseFour.setBackgroundResource(R.drawable.japan);
            imageCloseFive.setBackgroundResource(R.drawable.japan);
            imageLine.setBackgroundResource(R.drawable.line_1);

        } else if (mark == '0' && selectedMarkIndex == 15) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.australia);
        } else if (mark == 'X' && selectedMarkIndex == 16) {
            vibrateIfEnabled();
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.korea);
            imageCloseOne.setBackgroundResource(R.drawable.korea);
            imageCloseTwo.setBackgroundResource(R.drawable.korea);
            imageCloseThree.setBackgroundResource(R.drawable.korea);
            imageCloseFour.setBackgroundResource(R.drawable.korea);
            imageCloseFive.setBackgroundResource(R.drawable.korea);
            imageLine.setBackgroundResource(R.drawable.line_1);

        } else if (mark == '0' && selectedMarkIndex == 16) {
            cellImages[index].setBackgroundResource(R.drawable.uae);
        } else if (mark == 'X' && selectedMarkIndex == 17) {
            vibrateIfEnabled();
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.russia);
            imageCloseOne.setBackgroundResource(R.drawable.russia);
            imageCloseTwo.setBackgroundResource(R.drawable.russia);
            imageCloseThree.setBackgroundResource(R.drawable.russia);
            imageCloseFour.setBackgroundResource(R.drawable.russia);
            imageCloseFive.setBackgroundResource(R.drawable.russia);
            imageLine.setBackgroundResource(R.drawable.line_1);

        } else if (mark == '0' && selectedMarkIndex == 17) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.france);
        } else if (mark == 'X' && selectedMarkIndex == 18) {
            vibrateIfEnabled();
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.silanka);
            imageCloseOne.setBackgroundResource(R.drawable.silanka);
            imageCloseTwo.setBackgroundResource(R.drawable.silanka);
            imageCloseThree.setBackgroundResource(R.drawable.silanka);
            imageCloseFour.setBackgroundResource(R.drawable.silanka);
            imageCloseFive.setBackgroundResource(R.drawable.silanka);
            imageLine.setBackgroundResource(R.drawable.line_1);

        } else if (mark == '0' && selectedMarkIndex == 18) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.brazil);
        } else if (mark == 'X' && selectedMarkIndex == 19) {
            vibrateIfEnabled();
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.singapore);
            imageCloseOne.setBackgroundResource(R.drawable.singapore);
            imageCloseTwo.setBackgroundResource(R.drawable.singapore);
            imageCloseThree.setBackgroundResource(R.drawable.singapore);
            imageCloseFour.setBackgroundResource(R.drawable.singapore);
            imageCloseFive.setBackgroundResource(R.drawable.singapore);
            imageLine.setBackgroundResource(R.drawable.line_1);

        } else if (mark == '0' && selectedMarkIndex == 19) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.germany);
        } else if (mark == 'X' && selectedMarkIndex == 20) {
            vibrateIfEnabled();
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.uae);
            imageCloseOne.setBackgroundResource(R.drawable.uae);
            imageCloseTwo.setBackgroundResource(R.drawable.uae);
            imageCloseThree.setBackgroundResource(R.drawable.uae);
            imageCloseFour.setBackgroundResource(R.drawable.uae);
            imageCloseFive.setBackgroundResource(R.drawable.uae);
            imageLine.setBackgroundResource(R.drawable.line_1);

        } else if (mark == '0' && selectedMarkIndex == 20) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.korea);
        } else if (mark == 'X' && selectedMarkIndex == 21) {
            vibrateIfEnabled();
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.bagladesh);
            imageCloseOne.setBackgroundResource(R.drawable.bagladesh);
            imageCloseTwo.setBackgroundResource(R.drawable.bagladesh);
            imageCloseThree.setBackgroundResource(R.drawable.bagladesh);
            imageCloseFour.setBackgroundResource(R.drawable.bagladesh);
            imageCloseFive.setBackgroundResource(R.drawable.bagladesh);
            imageLine.setBackgroundResource(R.drawable.line_1);

        } else if (mark == '0' && selectedMarkIndex == 21) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.afghanistan);
        } else if (mark == 'X' && selectedMarkIndex == 22) {
            vibrateIfEnabled();
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.umbrella);
            imageCloseOne.setBackgroundResource(R.drawable.umbrella);
            imageCloseTwo.setBackgroundResource(R.drawable.umbrella);
            imageCloseThree.setBackgroundResource(R.drawable.umbrella);
            imageCloseFour.setBackgroundResource(R.drawable.umbrella);
            imageCloseFive.setBackgroundResource(R.drawable.umbrella);
            imageLine.setBackgroundResource(R.drawable.line_1);

        } else if (mark == '0' && selectedMarkIndex == 22) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.singapore);
        } else if (mark == 'X' && selectedMarkIndex == 23) {
            vibrateIfEnabled();
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.plan);
            imageCloseOne.setBackgroundResource(R.drawable.plan);
            imageCloseTwo.setBackgroundResource(R.drawable.plan);
            imageCloseThree.setBackgroundResource(R.drawable.plan);
            imageCloseFour.setBackgroundResource(R.drawable.plan);
            imageCloseFive.setBackgroundResource(R.drawable.plan);
            imageLine.setBackgroundResource(R.drawable.line_1);

        } else if (mark == '0' && selectedMarkIndex == 23) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.brazil);
        } else if (mark == 'X' && selectedMarkIndex == 24) {
            vibrateIfEnabled();
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.rooster);
            imageCloseOne.setBackgroundResource(R.drawable.rooster);
            imageCloseTwo.setBackgroundResource(R.drawable.rooster);
            imageCloseThree.setBackgroundResource(R.drawable.rooster);
            imageCloseFour.setBackgroundResource(R.drawable.rooster);
            imageCloseFive.setBackgroundResource(R.drawable.rooster);
            imageLine.setBackgroundResource(R.drawable.line_1);

        } else if (mark == '0' && selectedMarkIndex == 24) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.japan);
        } else if (mark == 'X' && selectedMarkIndex == 25) {
            vibrateIfEnabled();
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.bat);
            imageCloseOne.setBackgroundResource(R.drawable.bat);
            imageCloseTwo.setBackgroundResource(R.drawable.bat);
            imageCloseThree.setBackgroundResource(R.drawable.bat);
            imageCloseFour.setBackgroundResource(R.drawable.bat);
            imageCloseFive.setBackgroundResource(R.drawable.bat);
            imageLine.setBackgroundResource(R.drawable.line_1);

        } else if (mark == '0' && selectedMarkIndex == 25) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.uae);
        } else if (mark == 'X' && selectedMarkIndex == 26) {
            vibrateIfEnabled();
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.elephant);
            imageCloseOne.setBackgroundResource(R.drawable.elephant);
            imageCloseTwo.setBackgroundResource(R.drawable.elephant);
            imageCloseThree.setBackgroundResource(R.drawable.elephant);
            imageCloseFour.setBackgroundResource(R.drawable.elephant);
            imageCloseFive.setBackgroundResource(R.drawable.elephant);
            imageLine.setBackgroundResource(R.drawable.line_1);

        } else if (mark == '0' && selectedMarkIndex == 26) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.silanka);
        } else if (mark == 'X' && selectedMarkIndex == 27) {
            vibrateIfEnabled();
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.train);
            imageCloseOne.setBackgroundResource(R.drawable.train);
            imageCloseTwo.setBackgroundResource(R.drawable.train);
            imageCloseThree.setBackgroundResource(R.drawable.train);
            imageCloseFour.setBackgroundResource(R.drawable.train);
            imageCloseFive.setBackgroundResource(R.drawable.train);
            imageLine.setBackgroundResource(R.drawable.line_1);

        } else if (mark == '0' && selectedMarkIndex == 27) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.russia);
        } else if (mark == 'X' && selectedMarkIndex == 28) {
            vibrateIfEnabled();
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.ice_sket);
            imageCloseOne.setBackgroundResource(R.drawable.ice_sket);
            imageCloseTwo.setBackgroundResource(R.drawable.ice_sket);
            imageCloseThree.setBackgroundResource(R.drawable.ice_sket);
            imageCloseFour.setBackgroundResource(R.drawable.ice_sket);
            imageCloseFive.setBackgroundResource(R.drawable.ice_sket);
            imageLine.setBackgroundResource(R.drawable.line_1);

        } else if (mark == '0' && selectedMarkIndex == 28) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.france);
        } else if (mark == 'X' && selectedMarkIndex == 29) {
            vibrateIfEnabled();
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.skiper);
            imageCloseOne.setBackgroundResource(R.drawable.skiper);
            imageCloseTwo.setBackgroundResource(R.drawable.skiper);
            imageCloseThree.setBackgroundResource(R.drawable.skiper);
            imageCloseFour.setBackgroundResource(R.drawable.skiper);
            imageCloseFive.setBackgroundResource(R.drawable.skiper);
            imageLine.setBackgroundResource(R.drawable.line_1);

        } else if (mark == '0' && selectedMarkIndex == 29) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.bagladesh);
        } else if (mark == 'X' && selectedMarkIndex == 30) {
            vibrateIfEnabled();
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.snowman);
            imageCloseOne.setBackgroundResource(R.drawable.snowman);
            imageCloseTwo.setBackgroundResource(R.drawable.snowman);
            imageCloseThree.setBackgroundResource(R.drawable.snowman);
            imageCloseFour.setBackgroundResource(R.drawable.snowman);
            imageCloseFive.setBackgroundResource(R.drawable.snowman);
            imageLine.setBackgroundResource(R.drawable.line_1);

        } else if (mark == '0' && selectedMarkIndex == 30) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.umbrella);
        } else if (mark == 'X' && playerOneMarkIndex == 1) {
            // Reached for 'X' only when selectedMarkIndex is outside 1 to 30. These single
            // branches play the move sound but do not vibrate or touch imageClose or imageLine.
            // playerOneMarkIndex maps through the same 30-image list that refreshPlayerOneMark
            // uses, so 1 draws close here and in the header.
            SoundPlayer.playMoveSound();

            cellImages[index].setBackgroundResource(R.drawable.close);
        } else if (mark == 'X' && playerOneMarkIndex == 2) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.zero);
        } else if (mark == 'X' && playerOneMarkIndex == 3) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.india);
        } else if (mark == 'X' && playerOneMarkIndex == 4) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.pakistan);
        } else if (mark == 'X' && playerOneMarkIndex == 5) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.africa);
        } else if (mark == 'X' && playerOneMarkIndex == 6) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.usa);
        } else if (mark == 'X' && playerOneMarkIndex == 7) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.uk);
        } else if (mark == 'X' && playerOneMarkIndex == 8) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.canada);
        } else if (mark == 'X' && playerOneMarkIndex == 9) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.australia);
        } else if (mark == 'X' && playerOneMarkIndex == 10) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.afghanistan);
        } else if (mark == 'X' && playerOneMarkIndex == 11) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.brazil);
        } else if (mark == 'X' && playerOneMarkIndex == 12) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.china);
        } else if (mark == 'X' && playerOneMarkIndex == 13) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.france);
        } else if (mark == 'X' && playerOneMarkIndex == 14) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.germany);
        } else if (mark == 'X' && playerOneMarkIndex == 15) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.japan);
        } else if (mark == 'X' && playerOneMarkIndex == 16) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.korea);
        } else if (mark == 'X' && playerOneMarkIndex == 17) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.russia);
        } else if (mark == 'X' && playerOneMarkIndex == 18) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.silanka);
        } else if (mark == 'X' && playerOneMarkIndex == 19) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.singapore);
        } else if (mark == 'X' && playerOneMarkIndex == 20) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.uae);
        } else if (mark == 'X' && playerOneMarkIndex == 21) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.bagladesh);
        } else if (mark == 'X' && playerOneMarkIndex == 22) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.umbrella);
        } else if (mark == 'X' && playerOneMarkIndex == 23) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.plan);
        } else if (mark == 'X' && playerOneMarkIndex == 24) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.rooster);
        } else if (mark == 'X' && playerOneMarkIndex == 25) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.bat);
        } else if (mark == 'X' && playerOneMarkIndex == 26) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.elephant);
        } else if (mark == 'X' && playerOneMarkIndex == 27) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.train);
        } else if (mark == 'X' && playerOneMarkIndex == 28) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.ice_sket);
        } else if (mark == 'X' && playerOneMarkIndex == 29) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.skiper);
        } else if (mark == 'X' && playerOneMarkIndex == 30) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.snowman);
        } else if (mark == '0' && playerTwoMarkIndex == 1) {
            // For '0' the image comes from playerTwoMarkIndex, through the same list
            // refreshOpponentMark uses. For example, playerTwoMarkIndex 17 draws russia in both
            // places.
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.close);
        } else if (mark == '0' && playerTwoMarkIndex == 2) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.zero);
        } else if (mark == '0' && playerTwoMarkIndex == 3) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.india);
        } else if (mark == '0' && playerTwoMarkIndex == 4) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.pakistan);
        } else if (mark == '0' && playerTwoMarkIndex == 5) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.africa);
        } else if (mark == '0' && playerTwoMarkIndex == 6) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.usa);
        } else if (mark == '0' && playerTwoMarkIndex == 7) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.uk);
        } else if (mark == '0' && playerTwoMarkIndex == 8) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.canada);
        } else if (mark == '0' && playerTwoMarkIndex == 9) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.australia);
        } else if (mark == '0' && playerTwoMarkIndex == 10) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.afghanistan);
        } else if (mark == '0' && playerTwoMarkIndex == 11) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.brazil);
        } else if (mark == '0' && playerTwoMarkIndex == 12) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.china);
        } else if (mark == '0' && playerTwoMarkIndex == 13) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.france);
        } else if (mark == '0' && playerTwoMarkIndex == 14) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.germany);
        } else if (mark == '0' && playerTwoMarkIndex == 15) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.japan);
        } else if (mark == '0' && playerTwoMarkIndex == 16) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.korea);
        } else if (mark == '0' && playerTwoMarkIndex == 17) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.russia);
        } else if (mark == '0' && playerTwoMarkIndex == 18) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.silanka);
        } else if (mark == '0' && playerTwoMarkIndex == 19) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.singapore);
        } else if (mark == '0' && playerTwoMarkIndex == 20) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.uae);
        } else if (mark == '0' && playerTwoMarkIndex == 21) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.bagladesh);
        } else if (mark == '0' && playerTwoMarkIndex == 22) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.umbrella);
        } else if (mark == '0' && playerTwoMarkIndex == 23) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.plan);
        } else if (mark == '0' && playerTwoMarkIndex == 24) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.rooster);
        } else if (mark == '0' && playerTwoMarkIndex == 25) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.bat);
        } else if (mark == '0' && playerTwoMarkIndex == 26) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.elephant);
        } else if (mark == '0' && playerTwoMarkIndex == 27) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.train);
        } else if (mark == '0' && playerTwoMarkIndex == 28) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.ice_sket);
        } else if (mark == '0' && playerTwoMarkIndex == 29) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.skiper);
        } else if (mark == '0' && playerTwoMarkIndex == 30) {
            SoundPlayer.playMoveSound();
            cellImages[index].setBackgroundResource(R.drawable.snowman);
        }


    }

    /**
     * Starts a new game on the level already held in playableCells and does not ask LevelManager
     * for a new layout. The end-of-game tasks call resetBoard first for that reason, while
     * RestartClickListener skips it and keeps the same layout.
     */
    private void startTurn(boolean computer) {
        // Set before anything else, because the computer's possible opening move below and every
        // later tap in CellClickListener branch on it.
        isComputerTurn = computer;
        // Clearing first means the '#' marks written in the loop are the only entries on the
        // engine board when play begins.
        gameEngine.clearBoard();
        for (int i = 0; i < cellImages.length; i++) {
            // A playable cell gets a new listener bound to its own index and the border drawable,
            // which also replaces the image placeMark drew there in the last game.
            if (playableCells.contains(i)) {
                cellImages[i].setEnabled(true);
                cellImages[i].setOnClickListener(new CellClickListener(i));
                cellImages[i].setBackgroundDrawable(getResources().getDrawable(R.drawable.border));
            } else {
                // A blocked cell stays enabled but loses clickability, so taps on it never reach a
                // listener that an earlier startTurn may have set while the cell was playable.
                cellImages[i].setEnabled(true);
                cellImages[i].setClickable(false);
                gameEngine.setCell('#', i);  // blocked: the engine counts it as taken
            }
        }

        // turnToggle starts true in each instance. The first call sets it false and the player
        // opens. The second call sees false, lets the computer place '0' at once and sets it back
        // to true. So in computer mode the opener alternates from game to game, and restarts count
        // as games.
        if (isComputerTurn) {
            if (!turnToggle) {
                // The computer's opening move is not checked with checkWinner here. The next check
                // comes after the player's reply in CellClickListener.
                placeMark('0', gameEngine.getComputerMove());
                turnToggle = true;
            } else {
                turnToggle = false;
            }
        } else {
            // In two-player mode the toggle still flips, but it has no effect on who moves;
            // isXTurn alone picks the mark.
            if (!turnToggle) {
                turnToggle = true;
            } else {
                turnToggle = false;
            }
        }
        // Clears the lock CellClickListener sets when a game ends, so the board takes taps again
        // only after the cells above have been rewired.
        inputLocked = false;
    }

    /**
     * Returns true when the package manager knows the package and false on NameNotFoundException.
     * The returned package info is not used.
     */
    private boolean isPackageInstalled(String packageName) {
        try {
            this.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Draws playerTwoMarkIndex's single image in the opponent header. An index outside 1 to 30
     * leaves the image updatePlayerMarks set from the pair. onCreate calls this only in two-player
     * mode, after bindViews, so here it takes precedence over the pair image.
     */
    public void refreshOpponentMark() {
        if (playerTwoMarkIndex == 1) {
            imageMarkOpponent.setBackgroundResource(R.drawable.close);
        } else if (playerTwoMarkIndex == 2) {
            imageMarkOpponent.setBackgroundResource(R.drawable.zero);
        } else if (playerTwoMarkIndex == 3) {
            imageMarkOpponent.setBackgroundResource(R.drawable.india);
        } else if (playerTwoMarkIndex == 4) {
            imageMarkOpponent.setBackgroundResource(R.drawable.pakistan);
        } else if (playerTwoMarkIndex == 5) {
            imageMarkOpponent.setBackgroundResource(R.drawable.africa);
        } else if (playerTwoMarkIndex == 6) {
            imageMarkOpponent.setBackgroundResource(R.drawable.usa);
        } else if (playerTwoMarkIndex == 7) {
            imageMarkOpponent.setBackgroundResource(R.drawable.uk);
        } else if (playerTwoMarkIndex == 8) {
            imageMarkOpponent.setBackgroundResource(R.drawable.canada);
        } else if (playerTwoMarkIndex == 9) {
            imageMarkOpponent.setBackgroundResource(R.drawable.australia);
        } else if (playerTwoMarkIndex == 10) {
            imageMarkOpponent.setBackgroundResource(R.drawable.afghanistan);
        } else if (playerTwoMarkIndex == 11) {
            imageMarkOpponent.setBackgroundResource(R.drawable.brazil);
        } else if (playerTwoMarkIndex == 12) {
            imageMarkOpponent.setBackgroundResource(R.drawable.china);
        } else if (playerTwoMarkIndex == 13) {
            imageMarkOpponent.setBackgroundResource(R.drawable.france);
        } else if (playerTwoMarkIndex == 14) {
            imageMarkOpponent.setBackgroundResource(R.drawable.germany);
        } else if (playerTwoMarkIndex == 15) {
            imageMarkOpponent.setBackgroundResource(R.drawable.japan);
        } else if (playerTwoMarkIndex == 16) {
            imageMarkOpponent.setBackgroundResource(R.drawable.korea);
        } else if (playerTwoMarkIndex == 17) {
            imageMarkOpponent.setBackgroundResource(R.drawable.russia);
        } else if (playerTwoMarkIndex == 18) {
            imageMarkOpponent.setBackgroundResource(R.drawable.silanka);
        } else if (playerTwoMarkIndex == 19) {
            imageMarkOpponent.setBackgroundResource(R.drawable.singapore);
        } else if (playerTwoMarkIndex == 20) {
            imageMarkOpponent.setBackgroundResource(R.drawable.uae);
        } else if (playerTwoMarkIndex == 21) {
            imageMarkOpponent.setBackgroundResource(R.drawable.bagladesh);
        } else if (playerTwoMarkIndex == 22) {
            imageMarkOpponent.setBackgroundResource(R.drawable.umbrella);
        } else if (playerTwoMarkIndex == 23) {
            imageMarkOpponent.setBackgroundResource(R.drawable.plan);
        } else if (playerTwoMarkIndex == 24) {
            imageMarkOpponent.setBackgroundResource(R.drawable.rooster);
        } else if (playerTwoMarkIndex == 25) {
            imageMarkOpponent.setBackgroundResource(R.drawable.bat);
        } else if (playerTwoMarkIndex == 26) {
            imageMarkOpponent.setBackgroundResource(R.drawable.elephant);
        } else if (playerTwoMarkIndex == 27) {
            imageMarkOpponent.setBackgroundResource(R.drawable.train);
        } else if (playerTwoMarkIndex == 28) {
            imageMarkOpponent.setBackgroundResource(R.drawable.ice_sket);
        } else if (playerTwoMarkIndex == 29) {
            imageMarkOpponent.setBackgroundResource(R.drawable.skiper);
        } else if (playerTwoMarkIndex == 30) {
            imageMarkOpponent.setBackgroundResource(R.drawable.snowman);
        }
    }

    /**
     * Rebuilds only the level layout and playableCells. Every caller in this class follows it with
     * startTurn, which resets the engine and the cell images.
     */
    public void resetBoard() {
        loadLevelCells();
    }

    public void highlightWinLine() { // Colors the five cells of the winning line

        // The index comes from MainApplication.getTst() and picks one of 60 five-cell
        // windows on the 7x7 grid, where cell = row * 7 + column. Values outside 1 to 60 match no
        // branch, so nothing is painted. Each branch sets the background of a cell's
        // RelativeLayout and replaces the border drawable loadLevelCells put there. Only the next
        // loadLevelCells call repaints these layouts; startTurn never touches them.
        int brickViewIndex = MainApplication.getTst();
        // All callers run this right after checkWinner returned a win, so getTst() must hold that
        // win's window by then.
        System.out.println("---------->" + brickViewIndex);
        // Branches 1 to 21 are horizontal, three windows per row, starting at columns 0, 1 and 2.
        // For example, 17 is row 5, columns 1 to 5, which are cells 36 to 40: viewDiagCenterToA
        // through viewDiagRightTTToD.
        if (brickViewIndex == 1) {
            viewTopLeft.setBackgroundColor(Color.rgb(235, 193, 135));
            viewTopCenter.setBackgroundColor(Color.rgb(235, 193, 135));
            viewTopRight.setBackgroundColor(Color.rgb(235, 193, 135));
            viewTopRightT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewTopRightTT.setBackgroundColor(Color.rgb(235, 193, 135));

        } else if (brickViewIndex == 2) {
            viewTopCenter.setBackgroundColor(Color.rgb(235, 193, 135));
            viewTopRight.setBackgroundColor(Color.rgb(235, 193, 135));
            viewTopRightT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewTopRightTT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewTopRightTTT.setBackgroundColor(Color.rgb(235, 193, 135));

        } else if (brickViewIndex == 3) {
            viewTopRight.setBackgroundColor(Color.rgb(235, 193, 135));
            viewTopRightT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewTopRightTT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewTopRightTTT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewTopRightTTTT.setBackgroundColor(Color.rgb(235, 193, 135));

        } else if (brickViewIndex == 4) {
            viewMidLeft.setBackgroundColor(Color.rgb(235, 193, 135));
            viewMidCenter.setBackgroundColor(Color.rgb(235, 193, 135));
            viewMidRight.setBackgroundColor(Color.rgb(235, 193, 135));
            viewMidRightT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewMidRightTT.setBackgroundColor(Color.rgb(235, 193, 135));

        } else if (brickViewIndex == 5) {
            viewMidCenter.setBackgroundColor(Color.rgb(235, 193, 135));
            viewMidRight.setBackgroundColor(Color.rgb(235, 193, 135));
            viewMidRightT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewMidRightTT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewMidRightTTT.setBackgroundColor(Color.rgb(235, 193, 135));

        } else if (brickViewIndex == 6) {
            viewMidRight.setBackgroundColor(Color.rgb(235, 193, 135));
            viewMidRightT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewMidRightTT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewMidRightTTT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewMidRightTTTT.setBackgroundColor(Color.rgb(235, 193, 135));

        } else if (brickViewIndex == 7) {
            viewBottomLeft.setBackgroundColor(Color.rgb(235, 193, 135));
            viewBottomCenter.setBackgroundColor(Color.rgb(235, 193, 135));
            viewBottomRight.setBackgroundColor(Color.rgb(235, 193, 135));
            viewBottomRightT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewBottomRightTT.setBackgroundColor(Color.rgb(235, 193, 135));

        } else if (brickViewIndex == 8) {
            viewBottomCenter.setBackgroundColor(Color.rgb(235, 193, 135));
            viewBottomRight.setBackgroundColor(Color.rgb(235, 193, 135));
            viewBottomRightT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewBottomRightTT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewBottomRightTTT.setBackgroundColor(Color.rgb(235, 193, 135));

        } else if (brickViewIndex == 9) {
            viewBottomRight.setBackgroundColor(Color.rgb(235, 193, 135));
            viewBottomRightT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewBottomRightTT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewBottomRightTTT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewBottomRightTTTT.setBackgroundColor(Color.rgb(235, 193, 135));

        } else if (brickViewIndex == 10) {
            viewDiagLeft.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagCenter.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRight.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTT.setBackgroundColor(Color.rgb(235, 193, 135));

        } else if (brickViewIndex == 11) {
            viewDiagCenter.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRight.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTTT.setBackgroundColor(Color.rgb(235, 193, 135));

        } else if (brickViewIndex == 12) {
            viewDiagRight.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTTT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTTTT.setBackgroundColor(Color.rgb(235, 193, 135));

        } else if (brickViewIndex == 13) {
            viewDiagLeftTo.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagCenterTo.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTo.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTT2.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTTTo.setBackgroundColor(Color.rgb(235, 193, 135));

        } else if (brickViewIndex == 14) {
            viewDiagCenterTo.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTo.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTT2.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTTTo.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTTToA.setBackgroundColor(Color.rgb(235, 193, 135));

        } else if (brickViewIndex == 15) {
            viewDiagRightTo.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTT2.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTTTo.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTTToA.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTTToB.setBackgroundColor(Color.rgb(235, 193, 135));

        } else if (brickViewIndex == 16) {
            viewDiagLeftToA2.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagCenterToA.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightToA.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTToA.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTTToC.setBackgroundColor(Color.rgb(235, 193, 135));

        } else if (brickViewIndex == 17) {
            viewDiagCenterToA.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightToA.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTToA.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTTToC.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTTToD.setBackgroundColor(Color.rgb(235, 193, 135));

        } else if (brickViewIndex == 18) {
            viewDiagRightToA.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTToA.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTTToC.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTTToD.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagLeftToA.setBackgroundColor(Color.rgb(235, 193, 135));

        } else if (brickViewIndex == 19) {
            viewDiagLeftToB.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagCenterToB.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightToB.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTToB.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTTToF.setBackgroundColor(Color.rgb(235, 193, 135));

        } else if (brickViewIndex == 20) {
            viewDiagCenterToB.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightToB.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTToB.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTTToF.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTTToG.setBackgroundColor(Color.rgb(235, 193, 135));

        } else if (brickViewIndex == 21) {
            viewDiagRightToB.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTToB.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTTToF.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTTToG.setBackgroundColor(Color.rgb(235, 193, 135));
            viewBottomRightLast.setBackgroundColor(Color.rgb(235, 193, 135));

        } else if (brickViewIndex == 22) {
            // Branches 22 to 42 are vertical, three windows per column, starting at rows 0, 1 and
            // 2: 22 to 24 cover column 0, 25 to 27 cover column 1, and so on. For example, 24 is
            // column 0, rows 2 to 6, which are cells 14, 21, 28, 35 and 42.
            viewTopLeft.setBackgroundColor(Color.rgb(235, 193, 135));
            viewMidLeft.setBackgroundColor(Color.rgb(235, 193, 135));
            viewBottomLeft.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagLeft.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagLeftTo.setBackgroundColor(Color.rgb(235, 193, 135));

        } else if (brickViewIndex == 23) {
            viewMidLeft.setBackgroundColor(Color.rgb(235, 193, 135));
            viewBottomLeft.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagLeft.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagLeftTo.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagLeftToA2.setBackgroundColor(Color.rgb(235, 193, 135));

        } else if (brickViewIndex == 24) {
            viewBottomLeft.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagLeft.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagLeftTo.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagLeftToA2.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagLeftToB.setBackgroundColor(Color.rgb(235, 193, 135));

        } else if (brickViewIndex == 25) {
            viewTopCenter.setBackgroundColor(Color.rgb(235, 193, 135));
            viewMidCenter.setBackgroundColor(Color.rgb(235, 193, 135));
            viewBottomCenter.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagCenter.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagCenterTo.setBackgroundColor(Color.rgb(235, 193, 135));

        } else if (brickViewIndex == 26) {
            viewMidCenter.setBackgroundColor(Color.rgb(235, 193, 135));
            viewBottomCenter.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagCenter.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagCenterTo.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagCenterToA.setBackgroundColor(Color.rgb(235, 193, 135));

        } else if (brickViewIndex == 27) {
            viewBottomCenter.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagCenter.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagCenterTo.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagCenterToA.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagCenterToB.setBackgroundColor(Color.rgb(235, 193, 135));

        } else if (brickViewIndex == 28) {
            viewTopRight.setBackgroundColor(Color.rgb(235, 193, 135));
            viewMidRight.setBackgroundColor(Color.rgb(235, 193, 135));
            viewBottomRight.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRight.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTo.setBackgroundColor(Color.rgb(235, 193, 135));

        } else if (brickViewIndex == 29) {
            viewMidRight.setBackgroundColor(Color.rgb(235, 193, 135));
            viewBottomRight.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRight.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTo.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightToA.setBackgroundColor(Color.rgb(235, 193, 135));

        } else if (brickViewIndex == 30) {
            viewBottomRight.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRight.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTo.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightToA.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightToB.setBackgroundColor(Color.rgb(235, 193, 135));

        } else if (brickViewIndex == 31) {
            viewTopRightT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewMidRightT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewBottomRightT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTT2.setBackgroundColor(Color.rgb(235, 193, 135));

        } else if (brickViewIndex == 32) {
            viewMidRightT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewBottomRightT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTT2.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTToA.setBackgroundColor(Color.rgb(235, 193, 135));

        } else if (brickViewIndex == 33) {
            viewBottomRightT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTT2.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTToA.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTToB.setBackgroundColor(Color.rgb(235, 193, 135));

        } else if (brickViewIndex == 34) {
            viewTopRightTT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewMidRightTT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewBottomRightTT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTTTo.setBackgroundColor(Color.rgb(235, 193, 135));

        } else if (brickViewIndex == 35) {
            viewMidRightTT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewBottomRightTT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTTTo.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTTToC.setBackgroundColor(Color.rgb(235, 193, 135));

        } else if (brickViewIndex == 36) {
            viewBottomRightTT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTTTo.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTTToC.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTTToF.setBackgroundColor(Color.rgb(235, 193, 135));

        } else if (brickViewIndex == 37) {
            viewTopRightTTT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewMidRightTTT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewBottomRightTTT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTTT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTTToA.setBackgroundColor(Color.rgb(235, 193, 135));

        } else if (brickViewIndex == 38) {
            viewMidRightTTT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewBottomRightTTT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTTT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTTToA.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTTToD.setBackgroundColor(Color.rgb(235, 193, 135));

        } else if (brickViewIndex == 39) {
            viewBottomRightTTT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTTT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTTToA.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTTToD.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTTToG.setBackgroundColor(Color.rgb(235, 193, 135));

        } else if (brickViewIndex == 40) {
            viewTopRightTTTT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewMidRightTTTT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewBottomRightTTTT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTTTT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTTToB.setBackgroundColor(Color.rgb(235, 193, 135));

        } else if (brickViewIndex == 41) {
            viewMidRightTTTT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewBottomRightTTTT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTTTT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTTToB.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagLeftToA.setBackgroundColor(Color.rgb(235, 193, 135));

        } else if (brickViewIndex == 42) {
            viewBottomRightTTTT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTTTT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTTToB.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagLeftToA.setBackgroundColor(Color.rgb(235, 193, 135));
            viewBottomRightLast.setBackgroundColor(Color.rgb(235, 193, 135));

        } else if (brickViewIndex == 43) {
            // Branches 43 to 51 run down and to the right, each cell 8 after the one before. For
            // example, 43 starts at row 2, column 0 and covers cells 14, 22, 30, 38 and 46, while
            // 46 starts at cell 0 and covers 0, 8, 16, 24 and 32.
            viewBottomLeft.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagCenter.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTo.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTToA.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTTToF.setBackgroundColor(Color.rgb(235, 193, 135));

        } else if (brickViewIndex == 44) {
            viewMidLeft.setBackgroundColor(Color.rgb(235, 193, 135));
            viewBottomCenter.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRight.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTT2.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTTToC.setBackgroundColor(Color.rgb(235, 193, 135));

        } else if (brickViewIndex == 45) {
            viewBottomCenter.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRight.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTT2.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTTToC.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTTToG.setBackgroundColor(Color.rgb(235, 193, 135));

        } else if (brickViewIndex == 46) {
            viewTopLeft.setBackgroundColor(Color.rgb(235, 193, 135));
            viewMidCenter.setBackgroundColor(Color.rgb(235, 193, 135));
            viewBottomRight.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTTTo.setBackgroundColor(Color.rgb(235, 193, 135));

        } else if (brickViewIndex == 47) {
            viewMidCenter.setBackgroundColor(Color.rgb(235, 193, 135));
            viewBottomRight.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTTTo.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTTToD.setBackgroundColor(Color.rgb(235, 193, 135));

        } else if (brickViewIndex == 48) {
            viewBottomRight.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTTTo.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTTToD.setBackgroundColor(Color.rgb(235, 193, 135));
            viewBottomRightLast.setBackgroundColor(Color.rgb(235, 193, 135));

        } else if (brickViewIndex == 49) {
            viewTopCenter.setBackgroundColor(Color.rgb(235, 193, 135));
            viewMidRight.setBackgroundColor(Color.rgb(235, 193, 135));
            viewBottomRightT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTTToA.setBackgroundColor(Color.rgb(235, 193, 135));

        } else if (brickViewIndex == 50) {
            viewMidRight.setBackgroundColor(Color.rgb(235, 193, 135));
            viewBottomRightT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTTToA.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagLeftToA.setBackgroundColor(Color.rgb(235, 193, 135));

        } else if (brickViewIndex == 51) {
            viewTopRight.setBackgroundColor(Color.rgb(235, 193, 135));
            viewMidRightT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewBottomRightTT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTTT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTTToB.setBackgroundColor(Color.rgb(235, 193, 135));

        } else if (brickViewIndex == 52) {
            // Branches 52 to 60 run down and to the left, each cell 6 after the one before. For
            // example, 52 starts at row 0, column 4 and covers cells 4, 10, 16, 22 and 28, while
            // 60 runs from cell 20 to cell 44.
            viewTopRightTT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewMidRightT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewBottomRight.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagCenter.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagLeftTo.setBackgroundColor(Color.rgb(235, 193, 135));

        } else if (brickViewIndex == 53) {
            viewTopRightTTT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewMidRightTT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewBottomRightT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRight.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagCenterTo.setBackgroundColor(Color.rgb(235, 193, 135));

        } else if (brickViewIndex == 54) {
            viewMidRightTT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewBottomRightT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRight.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagCenterTo.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagLeftToA2.setBackgroundColor(Color.rgb(235, 193, 135));

        } else if (brickViewIndex == 55) {
            viewTopRightTTTT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewMidRightTTT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewBottomRightTT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTo.setBackgroundColor(Color.rgb(235, 193, 135));

        } else if (brickViewIndex == 56) {
            viewMidRightTTT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewBottomRightTT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTo.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagCenterToA.setBackgroundColor(Color.rgb(235, 193, 135));

        } else if (brickViewIndex == 57) {
            viewBottomRightTT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTo.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagCenterToA.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagLeftToB.setBackgroundColor(Color.rgb(235, 193, 135));

        } else if (brickViewIndex == 58) {
            viewMidRightTTTT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewBottomRightTTT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTT2.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightToA.setBackgroundColor(Color.rgb(235, 193, 135));

        } else if (brickViewIndex == 59) {
            viewBottomRightTTT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTT2.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightToA.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagCenterToB.setBackgroundColor(Color.rgb(235, 193, 135));

        } else if (brickViewIndex == 60) {
            viewBottomRightTTTT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTTT.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTTTo.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightTToA.setBackgroundColor(Color.rgb(235, 193, 135));
            viewDiagRightToB.setBackgroundColor(Color.rgb(235, 193, 135));

        }

    }

    /**
     * Tries the store app's market URI first. If no activity handles it, startActivity throws
     * ActivityNotFoundException and the same listing opens as a web page instead. A failure of the
     * second startActivity is not caught.
     */
    public void openStoreListing() { // Open Store

        SoundPlayer.playButtonSound();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
                    + "com.lorletec.brickbreakerplus")));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="
                    + "com.lorletec.brickbreakerplus")));
        }
    }

    /**
     * Stores in MainApplication whether a certain package is installed. When it is, the promo is
     * also marked as shown, which makes the check in onCreate skip showPromoDialog. When it is
     * not, the shown flag keeps its old value.
     */
    public void checkGalleryInstalled() { // Check If Gallery Installed or not


            if (isPackageInstalled("photography.blackgallery.android")) {

                MainApplication.setGalleryInstall(true);
                MainApplication.setPromoShown(true);
                System.out.println("=============>>>>GalleryApplicationInstall====>True");
            } else {
                MainApplication.setGalleryInstall(false);
                System.out.println("=============>>>>GalleryApplicationInstall====>false");
            }

    }

    public void showPromoDialog() { // Show Promo Dialog
        final Dialog dialog = new Dialog(Activity_Game_Seven.this, R.style.GdxTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ColorDrawable cd = new ColorDrawable(Color.BLACK);
        // Alpha 100 out of 255 makes the dialog's black backdrop partly see-through.
        cd.setAlpha(100);
        dialog.getWindow().setBackgroundDrawable(cd);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.setContentView(R.layout.galleryappads);
        dialog.setCancelable(true);
        Button okButton = dialog.findViewById(R.id.btinstall);
        Typeface face = Typeface.createFromAsset(getAssets(), "ProximaNovaSoft-Bold.otf");
        TextView text = dialog.findViewById(R.id.txt_adtext);
        text.setTypeface(face);
        okButton.setTypeface(face);
        okButton.setTypeface(face);

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle yourAppData = new Bundle();
                yourAppData.putString(FirebaseAnalytics.Param.ITEM_NAME, "Activity_Game_Seven");
                // analytics must already be set at this point; initAnalytics in onCreate does
                // that.
                analytics.logEvent("More_ADS_CLick", yourAppData);
                dialog.dismiss();
                // Only this button marks the promo as shown, so after an install tap the counter
                // check in onCreate no longer opens the dialog.
                MainApplication.setPromoShown(true);
                openStoreListing();
            }
        });
        ImageButton ibclose = dialog.findViewById(R.id.btclose);
        ibclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing, or cancelling with back, only dismisses. The shown flag stays as it
                // was, so the dialog can return the next time the counter check in onCreate
                // matches.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Fills both header images from selectedMarkIndex, using the same pairs placeMark draws on the
     * board. An index outside 1 to 30 leaves both images as the layout set them. bindViews calls
     * this last, after it has found the two images.
     */
    public void updatePlayerMarks() { // Mark Assignment
        if (selectedMarkIndex == 1) {
            imageMarkPlayerOne.setBackgroundResource(R.drawable.close);
            imageMarkOpponent.setBackgroundResource(R.drawable.zero);
        } else if (selectedMarkIndex == 2) {
            imageMarkPlayerOne.setBackgroundResource(R.drawable.zero);
            imageMarkOpponent.setBackgroundResource(R.drawable.close);
        } else if (selectedMarkIndex == 3) {
            imageMarkPlayerOne.setBackgroundResource(R.drawable.india);
            imageMarkOpponent.setBackgroundResource(R.drawable.pakistan);
        } else if (selectedMarkIndex == 4) {
            imageMarkPlayerOne.setBackgroundResource(R.drawable.pakistan);
            imageMarkOpponent.setBackgroundResource(R.drawable.india);
        } else if (selectedMarkIndex == 5) {
            imageMarkPlayerOne.setBackgroundResource(R.drawable.africa);
            imageMarkOpponent.setBackgroundResource(R.drawable.canada);
        } else if (selectedMarkIndex == 6) {
            imageMarkPlayerOne.setBackgroundResource(R.drawable.usa);
            imageMarkOpponent.setBackgroundResource(R.drawable.china);
        } else if (selectedMarkIndex == 7) {
            imageMarkPlayerOne.setBackgroundResource(R.drawable.uk);
            imageMarkOpponent.setBackgroundResource(R.drawable.brazil);
        } else if (selectedMarkIndex == 8) {
            imageMarkPlayerOne.setBackgroundResource(R.drawable.canada);
            imageMarkOpponent.setBackgroundResource(R.drawable.africa);
        } else if (selectedMarkIndex == 9) {
            imageMarkPlayerOne.setBackgroundResource(R.drawable.australia);
            imageMarkOpponent.setBackgroundResource(R.drawable.japan);
        } else if (selectedMarkIndex == 10) {
            imageMarkPlayerOne.setBackgroundResource(R.drawable.afghanistan);
            imageMarkOpponent.setBackgroundResource(R.drawable.bagladesh);
        } else if (selectedMarkIndex == 11) {
            imageMarkPlayerOne.setBackgroundResource(R.drawable.brazil);
            imageMarkOpponent.setBackgroundResource(R.drawable.uk);
        } else if (selectedMarkIndex == 12) {
            imageMarkPlayerOne.setBackgroundResource(R.drawable.china);
            imageMarkOpponent.setBackgroundResource(R.drawable.usa);
        } else if (selectedMarkIndex == 13) {
            imageMarkPlayerOne.setBackgroundResource(R.drawable.france);
            imageMarkOpponent.setBackgroundResource(R.drawable.russia);
        } else if (selectedMarkIndex == 14) {
            imageMarkPlayerOne.setBackgroundResource(R.drawable.germany);
            imageMarkOpponent.setBackgroundResource(R.drawable.singapore);
        } else if (selectedMarkIndex == 15) {
            imageMarkPlayerOne.setBackgroundResource(R.drawable.japan);
            imageMarkOpponent.setBackgroundResource(R.drawable.australia);
        } else if (selectedMarkIndex == 16) {
            imageMarkPlayerOne.setBackgroundResource(R.drawable.korea);
            imageMarkOpponent.setBackgroundResource(R.drawable.uae);
        } else if (selectedMarkIndex == 17) {
            imageMarkPlayerOne.setBackgroundResource(R.drawable.russia);
            imageMarkOpponent.setBackgroundResource(R.drawable.france);
        } else if (selectedMarkIndex == 18) {
            imageMarkPlayerOne.setBackgroundResource(R.drawable.silanka);
            imageMarkOpponent.setBackgroundResource(R.drawable.brazil);
        } else if (selectedMarkIndex == 19) {
            imageMarkPlayerOne.setBackgroundResource(R.drawable.singapore);
            imageMarkOpponent.setBackgroundResource(R.drawable.germany);
        } else if (selectedMarkIndex == 20) {
            imageMarkPlayerOne.setBackgroundResource(R.drawable.uae);
            imageMarkOpponent.setBackgroundResource(R.drawable.korea);
        } else if (selectedMarkIndex == 21) {
            imageMarkPlayerOne.setBackgroundResource(R.drawable.bagladesh);
            imageMarkOpponent.setBackgroundResource(R.drawable.afghanistan);
        } else if (selectedMarkIndex == 22) {
            imageMarkPlayerOne.setBackgroundResource(R.drawable.umbrella);
            imageMarkOpponent.setBackgroundResource(R.drawable.singapore);
        } else if (selectedMarkIndex == 23) {
            imageMarkPlayerOne.setBackgroundResource(R.drawable.plan);
            imageMarkOpponent.setBackgroundResource(R.drawable.brazil);
        } else if (selectedMarkIndex == 24) {
            imageMarkPlayerOne.setBackgroundResource(R.drawable.rooster);
            imageMarkOpponent.setBackgroundResource(R.drawable.japan);
        } else if (selectedMarkIndex == 25) {
            imageMarkPlayerOne.setBackgroundResource(R.drawable.bat);
            imageMarkOpponent.setBackgroundResource(R.drawable.uae);
        } else if (selectedMarkIndex == 26) {
            imageMarkPlayerOne.setBackgroundResource(R.drawable.elephant);
            imageMarkOpponent.setBackgroundResource(R.drawable.silanka);
        } else if (selectedMarkIndex == 27) {
            imageMarkPlayerOne.setBackgroundResource(R.drawable.train);
            imageMarkOpponent.setBackgroundResource(R.drawable.russia);
        } else if (selectedMarkIndex == 28) {
            imageMarkPlayerOne.setBackgroundResource(R.drawable.ice_sket);
            imageMarkOpponent.setBackgroundResource(R.drawable.france);
        } else if (selectedMarkIndex == 29) {
            imageMarkPlayerOne.setBackgroundResource(R.drawable.skiper);
            imageMarkOpponent.setBackgroundResource(R.drawable.bagladesh);
        } else if (selectedMarkIndex == 30) {
            imageMarkPlayerOne.setBackgroundResource(R.drawable.snowman);
            imageMarkOpponent.setBackgroundResource(R.drawable.umbrella);
        }
    }

    public void loadBannerAd() { // Load Banner Ad

        // A banner is requested only while ads are not removed. onCreate has already found adView
        // either way, so the lifecycle methods below act on it in both cases.
        if (!MainApplication.isAdRemoved()) {
            adView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
    }

    public void loadLevelCells() { // Load Level Cells

        System.out.println("==========>>CallMakeLevel===>");
        // makeLevel fills LevelManager.levelCells, which is read right below by index, one entry per cell
        // from 0 to 48.
        LevelManager.makeLevel();

        // Emptied before the loop so that only cells of the new level remain. startTurn reads the
        // list right after every call to this method.
        playableCells.clear();

        for (int i = 0; i < cellLayouts.length; i++) {
            try {
                // A value of 1 marks a playable cell, painted with boxboader and added to the
                // list, and 0 paints a blocked cell green. Any other value leaves the layout as it
                // was and keeps the cell out of play.
                if (LevelManager.levelCells.get(i) == 1) {
                    cellLayouts[i].setBackgroundResource(R.drawable.boxboader);
                    playableCells.add(i);
                } else if (LevelManager.levelCells.get(i) == 0) {
                    cellLayouts[i].setBackgroundColor(getResources().getColor(R.color.green));
                }
            } catch (Exception e) {
                // Any exception from reading the list or painting stops the loop at that cell.
                // That cell and every later one stay unpainted and out of playableCells, so
                // startTurn treats them as blocked.
                break;
            }
        }
    }

    /**
     * vibrator is set in bindViews, so this must not run before bindViews. Each call vibrates for
     * 100 ms when MainApplication's vibration setting is on.
     */
    public void vibrateIfEnabled() {
        if (MainApplication.isVibration()) {
            vibrator.vibrate(100);
        }
    }

    /**
     * Asks whether to move to the next level. Alpha 0 makes the window backdrop fully transparent,
     * so only the dialog layout shows. Back cancels it with no change.
     */
    public void showNextLevelDialog() { // Show Pick Level DIalog
        final Dialog dialog = new Dialog(Activity_Game_Seven.this, R.style.GdxTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ColorDrawable cd = new ColorDrawable(Color.BLACK);
        cd.setAlpha(0);
        dialog.getWindow().setBackgroundDrawable(cd);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.setContentView(R.layout.newlvl_confirm);
        dialog.setCancelable(true);

        Typeface face = Typeface.createFromAsset(getAssets(), "ProximaNovaSoft-Bold.otf");
        // okButton holds btnno and only dismisses. cancleButton holds btnyes and advances the
        // level.
        ImageView okButton = dialog.findViewById(R.id.btnno);
        ImageView cancleButton = dialog.findViewById(R.id.btnyes);
        TextView text = dialog.findViewById(R.id.txtfiled);
        text.setTypeface(face);

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundPlayer.playButtonSound();
                dialog.dismiss();
            }
        });

        cancleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                SoundPlayer.playButtonSound();
                // The level is stored as advanced before the range check, so even the 141 case
                // keeps the new value.
                MainApplication.setLevel(MainApplication.getLevel() + 1);
                System.out.println("========>>>---=-=-=MoreLevel====>" + MainApplication.getLevel());

                // Level 141 is the end. A toast shows, and the home screen opens 1000 ms later
                // through roundHandler, so onDestroy or a restart tap within that second cancels
                // the jump.
                if (MainApplication.getLevel() == 141) {
                    Toast.makeText(getApplicationContext(), "No More Level", Toast.LENGTH_SHORT).show();
                    roundHandler.postDelayed(new ReturnHomeTask(), 1000);
                } else {
                    // Levels map to board sizes: 1 gives 3, 2 to 9 give 4, 10 to 20 give 5, 21 to
                    // 33 give 6, and 34 to 140 give 7. For example, going from 33 to 34 launches
                    // this same 7x7 class. A result above 141 or below 1 matches no branch, so
                    // only the stored level changes.
                    if (MainApplication.getLevel() == 1) {
                        startGameForLevel(3);
                    } else if (MainApplication.getLevel() >= 2 && MainApplication.getLevel() <= 9) {
                        startGameForLevel(4);
                    } else if (MainApplication.getLevel() >= 10 && MainApplication.getLevel() <= 20) {
                        startGameForLevel(5);
                    } else if (MainApplication.getLevel() >= 21 && MainApplication.getLevel() <= 33) {
                        startGameForLevel(6);
                    } else if (MainApplication.getLevel() >= 34 && MainApplication.getLevel() <= 140) {
                        System.out.println("=========>>Level===>cross");
                        startGameForLevel(7);
                    }
                }
            }

            // Defined inside the listener so it can be posted by name. It opens Activity_second
            // with FLAG_ACTIVITY_CLEAR_TOP.
            class ReturnHomeTask implements Runnable {
                @Override
                public void run() {
                    Intent mainIntent = new Intent(getApplicationContext(), Activity_second.class);
                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(mainIntent);
                }
            }
        });
        dialog.show();
    }

    /**
     * Starts the board activity for a gridSize of 3 to 7, with the mode flag and the stored names
     * as extras, after storing the win length and other values in MainApplication.
     */
    public void startGameForLevel(int gridSize) {
        Intent intent;
        int requestCode;

        switch (gridSize) {

            case 3:
                // Code to handle grid size 3x3
                if (MainApplication.getSingPlayer() == 1) {
                    gameTypeFlag = true;
                } else {
                    gameTypeFlag = false;
                }

                // Win lengths by size: 3 for 3x3 and 4x4, 4 for 5x5, and 5 for 6x6 and 7x7. Only
                // the 3x3 intent gets FLAG_ACTIVITY_CLEAR_TOP.
                MainApplication.setWinLength(3);
                intent = new Intent(getApplicationContext(), Activity_Game_Three.class);
                intent.putExtra("gameType", gameTypeFlag);
                intent.putExtra("name", homePlayerName);
                intent.putExtra("oppo", homeOpponentName);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                requestCode = 30;
                break;

            case 4:
                if (MainApplication.getSingPlayer() == 1) {
                    gameTypeFlag = true;
                } else {
                    gameTypeFlag = false;
                }
                MainApplication.setWinLength(3);
                intent = new Intent(Activity_Game_Seven.this, Activity_Game_Four.class);
                intent.putExtra("gameType", gameTypeFlag);
                intent.putExtra("name", homePlayerName);
                intent.putExtra("oppo", homeOpponentName);
                // setFor(2) is stored only on the way to the 4x4 board.
                MainApplication.setFor(2);
                requestCode = 40;
                break;
            case 5:

                if (MainApplication.getSingPlayer() == 1) {
                    gameTypeFlag = true;
                } else {
                    gameTypeFlag = false;
                }
                MainApplication.setWinLength(4);
                intent = new Intent(Activity_Game_Seven.this, Activity_Game_Five.class);
                intent.putExtra("gameType", gameTypeFlag);
                intent.putExtra("name", homePlayerName);
                intent.putExtra("oppo", homeOpponentName);
                requestCode = 50;
                break;
            case 6:

                if (MainApplication.getSingPlayer() == 1) {
                    gameTypeFlag = true;
                } else {
                    gameTypeFlag = false;
                }
                MainApplication.setWinLength(5);
                // setTxt is called only for 6x6 with 59 and 7x7 with 79.
                MainApplication.setTxt(59);
                intent = new Intent(Activity_Game_Seven.this, Activity_Game_Six.class);
                intent.putExtra("gameType", gameTypeFlag);
                intent.putExtra("name", homePlayerName);
                intent.putExtra("oppo", homeOpponentName);
                requestCode = 61;
                break;
            case 7:
                if (MainApplication.getSingPlayer() == 1) {
                    gameTypeFlag = true;
                } else {
                    gameTypeFlag = false;
                }
                MainApplication.setWinLength(5);
                MainApplication.setTxt(79);
                // Case 7 launches this class again. Its onCreate then reads getGame() as 71 and
                // reads gameType into vsComputer.
                intent = new Intent(Activity_Game_Seven.this, Activity_Game_Seven.class);
                intent.putExtra("gameType", gameTypeFlag);
                intent.putExtra("name", homePlayerName);
                intent.putExtra("oppo", homeOpponentName);
                requestCode = 71;
                break;

            // Any other size returns before setGame, so nothing is launched and the stored game
            // code keeps its old value.
            default:
                // Code to handle invalid grid size
                return;
        }

        // requestCode only reaches MainApplication.setGame; startActivityForResult is always given
        // 0.
        MainApplication.setGame(requestCode);
        startActivityForResult(intent, 0);
    }

    /**
     * Writes the stored names to the player_one and player_two views, with Player One and Player
     * Two when none are stored. These views are separate from the player1 and player2 score views
     * that onCreate binds.
     */
    public void updatePlayerNames() { // update Player Name
        TextView opponentNameText = findViewById(R.id.player_two);
        TextView playerNameText = findViewById(R.id.player_one);
        playerNameText.setText(MainApplication.getStringWithDefault("player_one_name", "Player One"));
        opponentNameText.setText(MainApplication.getStringWithDefault("player_two_name", "Player Two"));
    }

    /**
     * Back does not go through super. It starts Activity_second with FLAG_ACTIVITY_CLEAR_TOP,
     * which closes this activity only when an Activity_second instance sits below it in the task.
     */
    @Override
    public void onBackPressed() {
        Intent mintent = new Intent(getApplicationContext(), Activity_second.class);
        mintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(mintent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_seven);

        // ===============Firebase Analytics Start========================

        initAnalytics(getApplicationContext());
        // adView is found here whether or not ads are removed. loadBannerAd only decides whether
        // an ad request is made.
        adView = findViewById(R.id.adView);
        MainApplication.adsHelper.requestAd();
        // startGameForLevel puts true here when MainApplication.getSingPlayer() is 1. The value is
        // passed to startTurn as the computer flag, so true means the computer plays '0'.
        // getExtras() must not be null here, so this activity needs a launching intent that
        // carries extras. A missing gameType key reads as false.
        vsComputer = getIntent().getExtras().getBoolean("gameType");
        typeface = Typeface.createFromAsset(getAssets(), "ProximaNovaSoft-Bold.otf");
        soundHelper = new SoundPlayer(getApplicationContext());
        // bindViews must run before anything that draws marks, vibrates or paints highlights,
        // because it loads the mark indices, the vibrator and the cell layout fields.
        bindViews();
        loadBannerAd();

        // The splash flag is cleared once this screen opens, so it reads false from then on.
        if (Screen_splash.fromSplash) {
            Screen_splash.fromSplash = false;
        }


        // Read once here; the two-player result tasks use this value for the life of the instance.
        flagFirstPlayer = MainApplication.isT();
        Intent intent = getIntent();

        // Null when the launching intent lacks these extras. The two-player result screens receive
        // them unchanged.
        extraName = intent.getStringExtra("name");
        extraOppo = intent.getStringExtra("oppo");

        // Stored names with defaults. startGameForLevel forwards these rather than extraName and
        // extraOppo.
        homePlayerName = MainApplication.getStringWithDefault("player_one_name", "Player One");
        homeOpponentName = MainApplication.getStringWithDefault("player_two_name", "Player Two");

        savedScoreOne = MainApplication.getMaintain();
        savedScoreTwo = MainApplication.getPmfsp();
        boolPref = MainApplication.isPfsp();

        playerOneText = findViewById(R.id.player1);
        playerTwoText = findViewById(R.id.player2);

        imageZero = findViewById(R.id.zero);
        imageClose = findViewById(R.id.close);
        undoButton = findViewById(R.id.back);
        undoButton.setImageResource(R.drawable.undo);

        layoutZeroFour = findViewById(R.id.zero_four);
        layoutZeroFive = findViewById(R.id.zero_five);

        scoreText = findViewById(R.id.score);
        // Shows MainApplication's running score, which the computer-mode win path below raises and
        // redraws.
        scoreText.setText(Integer.toString(MainApplication.getScore()));

        //--------------- initialize ImageView  id:mark-----------

        cellImages = new ImageView[BoardView.getBOARD_SIZE()];
        // Both arrays are sized by BoardView.getBOARD_SIZE(), and the assignments below write
        // indices 0 to 48, so that size must be at least 49. cellImages[n] is the image and
        // cellLayouts[n] the surrounding layout of the same cell, and n is the cell number the
        // engine and LevelManager use.
        cellLayouts = new RelativeLayout[BoardView.getBOARD_SIZE()];
        cellImages[0] = findViewById(R.id.top_left1);
        cellImages[1] = findViewById(R.id.top_center1);
        cellImages[2] = findViewById(R.id.top_right1);
        cellImages[3] = findViewById(R.id.top_right2);
        cellImages[4] = findViewById(R.id.top_right22);
        cellImages[5] = findViewById(R.id.top_right222);
        cellImages[6] = findViewById(R.id.top_right2222);
        cellImages[7] = findViewById(R.id.mid_left1);
        cellImages[8] = findViewById(R.id.mid_center1);
        cellImages[9] = findViewById(R.id.mid_right1);
        cellImages[10] = findViewById(R.id.mid_right1t2);
        cellImages[11] = findViewById(R.id.mid_right1t3);
        cellImages[12] = findViewById(R.id.mid_right1t33);
        cellImages[13] = findViewById(R.id.mid_right1t333);
        cellImages[14] = findViewById(R.id.bottom_left1);
        cellImages[15] = findViewById(R.id.bottom_center1);
        cellImages[16] = findViewById(R.id.bottom_right1);
        cellImages[17] = findViewById(R.id.bottom_right2);
        cellImages[18] = findViewById(R.id.bottom_right3);
        cellImages[19] = findViewById(R.id.bottom_right33);
        cellImages[20] = findViewById(R.id.bottom_right333);
        cellImages[21] = findViewById(R.id.bottom_to_left1);
        cellImages[22] = findViewById(R.id.bottom_to_center1);
        cellImages[23] = findViewById(R.id.bottom_to_right1);
        cellImages[24] = findViewById(R.id.bottom_to_right2);
        cellImages[25] = findViewById(R.id.bottom_to_right3);
        cellImages[26] = findViewById(R.id.bottom_to_right33);
        cellImages[27] = findViewById(R.id.bottom_to_right333);
        cellImages[28] = findViewById(R.id.bottom_to_left1_);
        cellImages[29] = findViewById(R.id.bottom_to_center1_);
        cellImages[30] = findViewById(R.id.bottom_to_right1_);
        cellImages[31] = findViewById(R.id.bottom_to_right2_);
        cellImages[32] = findViewById(R.id.bottom_to_right3_);
        cellImages[33] = findViewById(R.id.bottom_to_right3_to);
        cellImages[34] = findViewById(R.id.bottom_to_right3_too_);
        cellImages[35] = findViewById(R.id.bottom_to_left1_to);
        cellImages[36] = findViewById(R.id.bottom_to_center1_to);
        cellImages[37] = findViewById(R.id.bottom_to_right1_to);
        cellImages[38] = findViewById(R.id.bottom_to_right2_to);
        cellImages[39] = findViewById(R.id.bottom_to_right3_too);
        cellImages[40] = findViewById(R.id.bottom_to_right3_to_);
        cellImages[41] = findViewById(R.id.bottom_to_right3_to_to);
        cellImages[42] = findViewById(R.id.bottom_to_left1_to_);
        cellImages[43] = findViewById(R.id.bottom_to_center1_to_);
        cellImages[44] = findViewById(R.id.bottom_to_right1_to_);
        cellImages[45] = findViewById(R.id.bottom_to_right2_to_);
        cellImages[46] = findViewById(R.id.bottom_to_right3_too_to);
        cellImages[47] = findViewById(R.id.bottom_to_right3_to__);
        cellImages[48] = findViewById(R.id.bottom_to_right3_to_to_);

        // These ids are the same ones bindViews used for the viewTop through viewBottomRightLast
        // fields, so both names point to the same layout objects.
        cellLayouts[0] = findViewById(R.id.top_left);
        cellLayouts[1] = findViewById(R.id.top_center);
        cellLayouts[2] = findViewById(R.id.top_right);
        cellLayouts[3] = findViewById(R.id.top_rightt);
        cellLayouts[4] = findViewById(R.id.top_righttt);
        cellLayouts[5] = findViewById(R.id.top_rightttt);
        cellLayouts[6] = findViewById(R.id.top_righttttt);
        cellLayouts[7] = findViewById(R.id.mid_left);
        cellLayouts[8] = findViewById(R.id.mid_center);
        cellLayouts[9] = findViewById(R.id.mid_right);
        cellLayouts[10] = findViewById(R.id.mid_rightt);
        cellLayouts[11] = findViewById(R.id.mid_righttt);
        cellLayouts[12] = findViewById(R.id.mid_rightttt);
        cellLayouts[13] = findViewById(R.id.mid_righttttt);
        cellLayouts[14] = findViewById(R.id.bottom_left);
        cellLayouts[15] = findViewById(R.id.bottom_center);
        cellLayouts[16] = findViewById(R.id.bottom_right);
        cellLayouts[17] = findViewById(R.id.bottom_rightt);
        cellLayouts[18] = findViewById(R.id.bottom_righttt);
        cellLayouts[19] = findViewById(R.id.bottom_rightttt);
        cellLayouts[20] = findViewById(R.id.bottom_righttttt);
        cellLayouts[21] = findViewById(R.id.bottom_to_left);
        cellLayouts[22] = findViewById(R.id.bottom_to_center);
        cellLayouts[23] = findViewById(R.id.bottom_to_right);
        cellLayouts[24] = findViewById(R.id.bottom_to_rightt);
        cellLayouts[25] = findViewById(R.id.bottom_to_righttt);
        cellLayouts[26] = findViewById(R.id.bottom_to_rightttt);
        cellLayouts[27] = findViewById(R.id.bottom_to_righttttt);
        cellLayouts[28] = findViewById(R.id.bottom_to_left_to);
        cellLayouts[29] = findViewById(R.id.bottom_to_center_to);
        cellLayouts[30] = findViewById(R.id.bottom_to_right_to);
        cellLayouts[31] = findViewById(R.id.bottom_to_rightt_to);
        cellLayouts[32] = findViewById(R.id.bottom_to_righttt_to);
        cellLayouts[33] = findViewById(R.id.bottom_to_righttt_to_);
        cellLayouts[34] = findViewById(R.id.bottom_to_righttt_to_too);
        cellLayouts[35] = findViewById(R.id.bottom_to_left_to_);
        cellLayouts[36] = findViewById(R.id.bottom_to_center_to_);
        cellLayouts[37] = findViewById(R.id.bottom_to_right_to_);
        cellLayouts[38] = findViewById(R.id.bottom_to_rightt_to_);
        cellLayouts[39] = findViewById(R.id.bottom_to_righttt_to__);
        cellLayouts[40] = findViewById(R.id.bottom_to_righttt_to_to);
        cellLayouts[41] = findViewById(R.id.bottom_to_righttt_to_to_);
        cellLayouts[42] = findViewById(R.id.bottom_to_left_to_to);
        cellLayouts[43] = findViewById(R.id.bottom_to_center_to_to);
        cellLayouts[44] = findViewById(R.id.bottom_to_right_to_to);
        cellLayouts[45] = findViewById(R.id.bottom_to_rightt_to_to);
        cellLayouts[46] = findViewById(R.id.bottom_to_righttt_to__to);
        cellLayouts[47] = findViewById(R.id.bottom_to_righttt_to_to__);
        cellLayouts[48] = findViewById(R.id.bottom_to_righttt_to_to_to);

        // Runs after both arrays are filled, because it paints cellLayouts and fills
        // playableCells. startTurn, which also needs the engine created next, reads playableCells
        // afterwards.
        loadLevelCells();

        // ------------Create Game and Various Button Onclick Listener ---------------------------------
        gameEngine = new BoardView(getApplicationContext());
        // Both navigation listeners start Activity_second with FLAG_ACTIVITY_CLEAR_TOP; the
        // restart listener starts a new game in place.
        homeButton = findViewById(R.id.btnhome);
        restartButton = findViewById(R.id.btnrestart);
        homeButton.setOnClickListener(new BackClickListener());
        restartButton.setOnClickListener(new RestartClickListener());
        /// ---------------- Give Turn -----------
        startTurn(vsComputer);

        // The undo image gets the same home navigation as homeButton.
        undoButton.setOnClickListener(new HomeClickListener());
        // 71 is the value startGameForLevel(7) passes to MainApplication.setGame. With board
        // code 71 the two extra layouts are hidden and the plain zero and close images are shown.
        if (MainApplication.getGame() == 71) {
            layoutZeroFive.setVisibility(View.INVISIBLE);
            layoutZeroFour.setVisibility(View.INVISIBLE);
            imageZero.setImageResource(R.drawable.zero);
            imageClose.setImageResource(R.drawable.close);

        }
        // In two-player mode the single indices may take precedence over the pair images
        // updatePlayerMarks drew in bindViews. In computer mode the header keeps the pair.
        if (!vsComputer) {
            refreshPlayerOneMark();
            refreshOpponentMark();
        }

        // Runs before the promo check, so an installed package marks the promo as shown and keeps
        // the dialog from opening in this same onCreate.
        checkGalleryInstalled();

        // Acts only when the counter is exactly 4, and resets it to 0 whether or not the dialog
        // opens.
        if (MainApplication.getPromoCounter() == 4) {
            if (!MainApplication.isAdRemoved() && !MainApplication.isPromoShown()) {
                showPromoDialog();
            }
            MainApplication.setPromoCounter(0);
        }
    }

    @Override
    public void onDestroy() { // When window Close
        // Drops every pending task on roundHandler, so no result screen, board reset or home jump
        // runs after the activity is gone.
        roundHandler.removeCallbacksAndMessages(null);
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() { // This is happening When you went to another window or app
        // The ad is paused before super.onPause, and onResume resumes it after super.onResume.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() { // When you back to again level or app
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Draws playerOneMarkIndex's single image in the player header. An index outside 1 to 30
     * leaves the pair image from updatePlayerMarks. onCreate calls this only in two-player mode.
     */
    public void refreshPlayerOneMark() { // Mark assign Player One

        if (playerOneMarkIndex == 1) {
            imageMarkPlayerOne.setBackgroundResource(R.drawable.close);
        } else if (playerOneMarkIndex == 2) {
            imageMarkPlayerOne.setBackgroundResource(R.drawable.zero);
        } else if (playerOneMarkIndex == 3) {
            imageMarkPlayerOne.setBackgroundResource(R.drawable.india);
        } else if (playerOneMarkIndex == 4) {
            imageMarkPlayerOne.setBackgroundResource(R.drawable.pakistan);
        } else if (playerOneMarkIndex == 5) {
            imageMarkPlayerOne.setBackgroundResource(R.drawable.africa);
        } else if (playerOneMarkIndex == 6) {
            imageMarkPlayerOne.setBackgroundResource(R.drawable.usa);
        } else if (playerOneMarkIndex == 7) {
            imageMarkPlayerOne.setBackgroundResource(R.drawable.uk);
        } else if (playerOneMarkIndex == 8) {
            imageMarkPlayerOne.setBackgroundResource(R.drawable.canada);
        } else if (playerOneMarkIndex == 9) {
            imageMarkPlayerOne.setBackgroundResource(R.drawable.australia);
        } else if (playerOneMarkIndex == 10) {
            imageMarkPlayerOne.setBackgroundResource(R.drawable.afghanistan);
        } else if (playerOneMarkIndex == 11) {
            imageMarkPlayerOne.setBackgroundResource(R.drawable.brazil);
        } else if (playerOneMarkIndex == 12) {
            imageMarkPlayerOne.setBackgroundResource(R.drawable.china);
        } else if (playerOneMarkIndex == 13) {
            imageMarkPlayerOne.setBackgroundResource(R.drawable.france);
        } else if (playerOneMarkIndex == 14) {
            imageMarkPlayerOne.setBackgroundResource(R.drawable.germany);
        } else if (playerOneMarkIndex == 15) {
            imageMarkPlayerOne.setBackgroundResource(R.drawable.japan);
        } else if (playerOneMarkIndex == 16) {
            imageMarkPlayerOne.setBackgroundResource(R.drawable.korea);
        } else if (playerOneMarkIndex == 17) {
            imageMarkPlayerOne.setBackgroundResource(R.drawable.russia);
        } else if (playerOneMarkIndex == 18) {
            imageMarkPlayerOne.setBackgroundResource(R.drawable.silanka);
        } else if (playerOneMarkIndex == 19) {
            imageMarkPlayerOne.setBackgroundResource(R.drawable.singapore);
        } else if (playerOneMarkIndex == 20) {
            imageMarkPlayerOne.setBackgroundResource(R.drawable.uae);
        } else if (playerOneMarkIndex == 21) {
            imageMarkPlayerOne.setBackgroundResource(R.drawable.bagladesh);
        } else if (playerOneMarkIndex == 22) {
            imageMarkPlayerOne.setBackgroundResource(R.drawable.umbrella);
        } else if (playerOneMarkIndex == 23) {
            imageMarkPlayerOne.setBackgroundResource(R.drawable.plan);
        } else if (playerOneMarkIndex == 24) {
            imageMarkPlayerOne.setBackgroundResource(R.drawable.rooster);
        } else if (playerOneMarkIndex == 25) {
            imageMarkPlayerOne.setBackgroundResource(R.drawable.bat);
        } else if (playerOneMarkIndex == 26) {
            imageMarkPlayerOne.setBackgroundResource(R.drawable.elephant);
        } else if (playerOneMarkIndex == 27) {
            imageMarkPlayerOne.setBackgroundResource(R.drawable.train);
        } else if (playerOneMarkIndex == 28) {
            imageMarkPlayerOne.setBackgroundResource(R.drawable.ice_sket);
        } else if (playerOneMarkIndex == 29) {
            imageMarkPlayerOne.setBackgroundResource(R.drawable.skiper);
        } else if (playerOneMarkIndex == 30) {
            imageMarkPlayerOne.setBackgroundResource(R.drawable.snowman);
        }
    }

    public void bindViews() { // Binds the board views and loads the selected marks
        // Read first, because updatePlayerMarks at the end of this method, and placeMark later,
        // draw from these indices.
        selectedMarkIndex = MainApplication.getPos();
        playerOneMarkIndex = MainApplication.getPostwo();
        playerTwoMarkIndex = MainApplication.getSec();
        // No pair picked: the first pair, as if Noughts were.
        if (MainApplication.isNoPairPicked(selectedMarkIndex,
                playerOneMarkIndex, playerTwoMarkIndex)) {
            selectedMarkIndex = 1;
        }

        // placeMark paints these images and imageLine on 'X' pair moves, so they must be found
        // before the first move.
        imageCloseOne = findViewById(R.id.close_one1);
        imageCloseTwo = findViewById(R.id.close_two1);
        imageCloseThree = findViewById(R.id.close_three1);
        imageCloseFour = findViewById(R.id.close_four1);
        imageCloseFive = findViewById(R.id.close_five);
        imageLine = findViewById(R.id.lineview);

        // vibrateIfEnabled uses this; it is fetched through the application context.
        vibrator = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        // These ids match the cellLayouts ids in onCreate, so each field is the same object as one
        // cellLayouts entry, even though this runs before that array is filled.
        viewTopLeft = findViewById(R.id.top_left);
        viewTopCenter = findViewById(R.id.top_center);
        viewTopRight = findViewById(R.id.top_right);
        viewTopRightT = findViewById(R.id.top_rightt);
        viewTopRightTT = findViewById(R.id.top_righttt);
        viewTopRightTTT = findViewById(R.id.top_rightttt);
        viewTopRightTTTT = findViewById(R.id.top_righttttt);
        viewMidLeft = findViewById(R.id.mid_left);
        viewMidCenter = findViewById(R.id.mid_center);
        viewMidRight = findViewById(R.id.mid_right);
        viewMidRightT = findViewById(R.id.mid_rightt);
        viewMidRightTT = findViewById(R.id.mid_righttt);
        viewMidRightTTT = findViewById(R.id.mid_rightttt);
        viewMidRightTTTT = findViewById(R.id.mid_righttttt);
        viewBottomLeft = findViewById(R.id.bottom_left);
        viewBottomCenter = findViewById(R.id.bottom_center);
        viewBottomRight = findViewById(R.id.bottom_right);
        viewBottomRightT = findViewById(R.id.bottom_rightt);
        viewBottomRightTT = findViewById(R.id.bottom_righttt);
        viewBottomRightTTT = findViewById(R.id.bottom_rightttt);
        viewBottomRightTTTT = findViewById(R.id.bottom_righttttt);
        viewDiagLeft = findViewById(R.id.bottom_to_left);
        viewDiagCenter = findViewById(R.id.bottom_to_center);
        viewDiagRight = findViewById(R.id.bottom_to_right);
        viewDiagRightT = findViewById(R.id.bottom_to_rightt);
        viewDiagRightTT = findViewById(R.id.bottom_to_righttt);
        viewDiagRightTTT = findViewById(R.id.bottom_to_rightttt);
        viewDiagRightTTTT = findViewById(R.id.bottom_to_righttttt);
        viewDiagLeftTo = findViewById(R.id.bottom_to_left_to);
        viewDiagCenterTo = findViewById(R.id.bottom_to_center_to);
        viewDiagRightTo = findViewById(R.id.bottom_to_right_to);
        viewDiagRightTT2 = findViewById(R.id.bottom_to_rightt_to);
        viewDiagRightTTTo = findViewById(R.id.bottom_to_righttt_to);
        viewDiagRightTTToA = findViewById(R.id.bottom_to_righttt_to_);
        viewDiagRightTTToB = findViewById(R.id.bottom_to_righttt_to_too);
        viewDiagLeftToA2 = findViewById(R.id.bottom_to_left_to_);
        viewDiagCenterToA = findViewById(R.id.bottom_to_center_to_);
        viewDiagRightToA = findViewById(R.id.bottom_to_right_to_);
        viewDiagRightTToA = findViewById(R.id.bottom_to_rightt_to_);
        viewDiagRightTTToC = findViewById(R.id.bottom_to_righttt_to__);
        viewDiagRightTTToD = findViewById(R.id.bottom_to_righttt_to_to);
        // Despite its name this is cell 41, which highlightWinLine paints for windows 18, 41, 42
        // and 50.
        viewDiagLeftToA = findViewById(R.id.bottom_to_righttt_to_to_);
        viewDiagLeftToB = findViewById(R.id.bottom_to_left_to_to);
        viewDiagCenterToB = findViewById(R.id.bottom_to_center_to_to);
        viewDiagRightToB = findViewById(R.id.bottom_to_right_to_to);
        viewDiagRightTToB = findViewById(R.id.bottom_to_rightt_to_to);
        viewDiagRightTTToF = findViewById(R.id.bottom_to_righttt_to__to);
        viewDiagRightTTToG = findViewById(R.id.bottom_to_righttt_to_to__);
        viewBottomRightLast = findViewById(R.id.bottom_to_righttt_to_to_to);

        levelText = findViewById(R.id.lvl_no);
        levelGoalText = findViewById(R.id.lvl_goal);
        // Shows the level stored in MainApplication. The next-level dialog changes the stored
        // value but does not update this text.
        levelText.setText("Level : " + MainApplication.getLevel());

        imageMarkPlayerOne = findViewById(R.id.play_one);
        imageMarkOpponent = findViewById(R.id.play_oppo);

        // Applies the font to every TextView under the root layout, including the player name
        // views filled next.
        applyFont(getApplicationContext(), (RelativeLayout) findViewById(R.id.relmain));
        updatePlayerNames();

        // The next-level button opens showNextLevelDialog after the button sound.
        ImageView pickLevelButton = findViewById(R.id.btnnext_lvl);
        pickLevelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundPlayer.playButtonSound();
                showNextLevelDialog();
            }
        });

        // Runs last, once imageMarkPlayerOne and imageMarkOpponent have been found.
        updatePlayerMarks();
    }

    /**
     * Set on undoButton. It plays the button sound and opens Activity_second with
     * FLAG_ACTIVITY_CLEAR_TOP.
     */
    class HomeClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            SoundPlayer.playButtonSound();
            Intent menuIntent = new Intent(getApplicationContext(), Activity_second.class);
            menuIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(menuIntent);
        }
    }

    /**
     * Set on homeButton and does the same as HomeClickListener.
     */
    class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            SoundPlayer.playButtonSound();
            Intent intent = new Intent(getApplicationContext(), Activity_second.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * One instance per playable cell, created in each startTurn call and bound to that cell's
     * index.
     */
    private class CellClickListener implements View.OnClickListener {
        int cellIndex;

        public CellClickListener(int index) {
            cellIndex = index;
        }

        @Override
        public void onClick(View v) {
            // Taps are ignored while a finished game waits for its reset, and on cells that
            // already hold a mark, since placeMark disables them.
            if (inputLocked || !cellImages[cellIndex].isEnabled()) return;

            // Two-player path: the same device takes both sides, alternating through isXTurn.
            if (!isComputerTurn) {
                if (isXTurn) {
                    placeMark('X', cellIndex);
                    vibrateIfEnabled();
                    System.out.println("=====>>>>>> 1");
                } else {
                    placeMark('0', cellIndex);
                    vibrateIfEnabled();
                    System.out.println("=====>>>>>> 2");
                }

                // State 0 keeps the game open and 1 ends it as a draw. 2 and any other value are
                // wins, each handled below with its own result flow.
                int gameState = gameEngine.checkWinner();
                if (gameState == 0) {
                    isXTurn = !isXTurn;
                } else if (gameState == 1) {
                    // Draw: the result screen opens after 1000 ms and RefreshBoardTask rebuilds
                    // the board after 4000 ms. Input stays locked in between.
                    roundHandler.postDelayed(new StartTwoPlayerTask(), 1000);
                    roundHandler.postDelayed(new RefreshBoardTask(), 4000);
                    inputLocked = true;
                } else if (gameState == 2) {

                    // Only printed; highlightWinLine reads getTst() itself.
                    int brickId = MainApplication.getTst();
                    highlightWinLine();
                    System.out.println("===========>>>View=====>>>ASD====>>>" + brickId);
                    inputLocked = true;
                    // The next game on this instance starts with a '0' tap.
                    isXTurn = false;

                    // StartTwoPlayerCompleteTask opens the result screen after 1000 ms, and the
                    // board is rebuilt after 3000 ms.
                    roundHandler.postDelayed(new StartTwoPlayerCompleteTask(), 1000);
                    roundHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            resetBoard();
                            startTurn(isComputerTurn);
                            System.out.println("====================>" + MainApplication.getGc());
                            Random random = new Random();
                            int randomNumber = random.nextInt(2);
                        }
                    }, 3000);
                } else {
                    System.out.println("===========>>>View=====>>>DSA====>>>" + MainApplication.getTst());
                    highlightWinLine();
                    inputLocked = true;
                    // The next game on this instance starts with an 'X' tap.
                    isXTurn = true;

                    roundHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            SoundPlayer.playWinSound();
                            Intent locIntent;
                            // Here flagFirstPlayer true gives winner 1 with extraName, and false
                            // gives winner 2 with extraOppo. StartTwoPlayerCompleteTask pairs each
                            // winner with the other name.
                            if (flagFirstPlayer) {
                                System.out.println("=========><><>>>===>" + extraName);
                                MainApplication.setWinner(1);
                                locIntent = new Intent(Activity_Game_Seven.this, Activity_Level_completetwoplayer.class);
                                locIntent.putExtra("name", extraName);
                            } else {
                                System.out.println("=========><><>>>===>" + extraOppo);
                                MainApplication.setWinner(2);
                                locIntent = new Intent(Activity_Game_Seven.this, Activity_Level_completetwoplayer.class);
                                locIntent.putExtra("name", extraOppo);
                            }
                            locIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(locIntent);
                        }
                    }, 1000);

                    // The fresh game starts 3000 ms after the win, which is 2000 ms after the
                    // result screen was started.
                    roundHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            resetBoard();
                            startTurn(isComputerTurn);
                            System.out.println("====================>" + MainApplication.getGc());
                            Random random = new Random();
                            int randomNumber = random.nextInt(2);
                        }
                    }, 3000);
                }
            } else {
                // Computer path: a tap always places 'X', and isXTurn is not used.
                placeMark('X', cellIndex);
                // The computer replies only if the player's move left the game open, and its move
                // is checked at once, so one tap can end the game for either side.
                int gameState = gameEngine.checkWinner();
                if (gameState == 0) {
                    int computerIndex = gameEngine.getComputerMove();
                    placeMark('0', computerIndex);
                    gameState = gameEngine.checkWinner();
                }
                // In every case below, the result screen opens after 1000 ms and the board is
                // rebuilt after 2500 ms, 1500 ms after the screen opened.
                if (gameState != 0) {
                    if (gameState == 1) {
                        // Draw: no count changes.
                        inputLocked = true;
                        roundHandler.postDelayed(new ShowTieResultTask(), 1000);
                        roundHandler.postDelayed(new RefreshAfterWinTask(), 2500);
                    } else if (gameState == 2) {
                        highlightWinLine();
                        // A player win adds 1 to the value behind getSeven1 and 20 to the running
                        // score. For example, a score of 140 becomes 160 and is shown at once.
                        MainApplication.setSeven1(MainApplication.getSeven1() + 1);
                        scoreOne++;
                        playerOneText.setText(Integer.toString(scoreOne));
                        inputLocked = true;
                        MainApplication.setScore(MainApplication.getScore() + 20);
                        scoreText.setText(Integer.toString(MainApplication.getScore()));
                        roundHandler.postDelayed(new ShowWinResultTask(), 1000);
                        roundHandler.postDelayed(new ResetBoardTask(), 2500);
                    } else {
                        // Any other nonzero state counts as a computer win and raises only
                        // scoreTwo.
                        highlightWinLine();
                        scoreTwo++;
                        playerTwoText.setText(Integer.toString(scoreTwo));
                        inputLocked = true;
                        roundHandler.postDelayed(new ShowLoseResultTask(), 1000);
                        roundHandler.postDelayed(new ResetAndRefreshTask(), 2500);
                    }
                }
            }
        }

        /**
         * Restarts the board for the next two-player game after a draw.
         */
        class RefreshBoardTask implements Runnable {
            /**
             * Runs 4000 ms after a two-player draw, 3000 ms after StartTwoPlayerTask opened the
             * result screen.
             */
            @Override
            public void run() {
                resetBoard();
                startTurn(isComputerTurn);
                System.out.println("====================>" + MainApplication.getGc());
                Random random = new Random();
                int randomNumber = random.nextInt(2);
            }
        }

        /**
         * Result screen for a two-player win with state 2, opened 1000 ms after the winning tap.
         */
        class StartTwoPlayerCompleteTask implements Runnable {
            @SuppressLint("WrongConstant")
            @Override
            public void run() {
                SoundPlayer.playWinSound();
                Intent locIntent;
                // Here flagFirstPlayer true gives winner 1 with extraOppo, and false gives winner
                // 2 with extraName.
                if (flagFirstPlayer) {
                    System.out.println("=========><><>>>===>" + extraOppo);
                    MainApplication.setWinner(1);
                    locIntent = new Intent(Activity_Game_Seven.this, Activity_Level_completetwoplayer.class);
                    locIntent.putExtra("name", extraOppo);
                } else {
                    System.out.println("=========><><>>>===>" + extraName);
                    MainApplication.setWinner(2);
                    locIntent = new Intent(Activity_Game_Seven.this, Activity_Level_completetwoplayer.class);
                    locIntent.putExtra("name", extraName);
                }
                locIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(locIntent);
            }
        }

        /**
         * Result screen for a two-player draw: winner 0 and no name extra.
         */
        class StartTwoPlayerTask implements Runnable {
            @SuppressLint("WrongConstant")
            @Override
            public void run() {
                MainApplication.setWinner(0);
                Intent locIntent = new Intent(Activity_Game_Seven.this, Activity_Level_completetwoplayer.class);
                locIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(locIntent);
            }
        }

        /**
         * Rebuilds the board after a computer win.
         */
        class ResetAndRefreshTask implements Runnable {
            @Override
            public void run() {
                resetBoard();
                startTurn(isComputerTurn);
            }
        }

        /**
         * Computer-win screen: the outcome travels as winx 3, together with both counts.
         */
        class ShowLoseResultTask implements Runnable {
            @Override
            public void run() {
                Intent loseIntent = new Intent(Activity_Game_Seven.this, Activity_Level_Complete.class);
                loseIntent.putExtra("winx", 3);
                loseIntent.putExtra("playerone", scoreOne);
                loseIntent.putExtra("playertwo", scoreTwo);
                startActivity(loseIntent);
            }
        }

        /**
         * Rebuilds the board after a player win in computer mode.
         */
        class ResetBoardTask implements Runnable {
            @Override
            public void run() {
                resetBoard();
                startTurn(isComputerTurn);
            }
        }

        /**
         * Player-win screen: won 2 plus both counts. Unlike the two-player screens, the three
         * computer-mode intents carry no FLAG_ACTIVITY_CLEAR_TOP.
         */
        class ShowWinResultTask implements Runnable {
            @Override
            public void run() {
                Intent winIntent = new Intent(Activity_Game_Seven.this, Activity_Level_Complete.class);
                winIntent.putExtra("won", 2);
                winIntent.putExtra("playertwo", scoreTwo);
                winIntent.putExtra("playerone", scoreOne);
                startActivity(winIntent);
            }
        }

        /**
         * Rebuilds the board after a draw in computer mode.
         */
        class RefreshAfterWinTask implements Runnable {
            @Override
            public void run() {
                resetBoard();
                startTurn(isComputerTurn);
            }
        }

        /**
         * Draw screen: tie 1 plus both counts. Each computer-mode outcome uses its own extra key
         * rather than one key with different values.
         */
        class ShowTieResultTask implements Runnable {
            @Override
            public void run() {
                Intent tieIntent = new Intent(Activity_Game_Seven.this, Activity_Level_Complete.class);
                tieIntent.putExtra("tie", 1);
                tieIntent.putExtra("playertwo", scoreTwo);
                tieIntent.putExtra("playerone", scoreOne);
                startActivity(tieIntent);
            }
        }
    }

    /**
     * Starts a new game on the current level at once, without the result screen.
     */
    class RestartClickListener implements View.OnClickListener { // button reset
        @Override
        public void onClick(View view) {
            // Cancels any pending result screen, board reset or level-end jump, so a restart
            // within the delay skips them.
            roundHandler.removeCallbacksAndMessages(null);
            SoundPlayer.playButtonSound();
            // Unlike the delayed reset tasks, this does not call resetBoard. The same cells stay
            // playable, any highlight from highlightWinLine stays painted, and turnToggle still
            // flips, so in computer mode the opener changes.
            startTurn(vsComputer);
        }
    }

}
