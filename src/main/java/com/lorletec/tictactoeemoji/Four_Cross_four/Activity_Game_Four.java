/*
 * Runs one screen of a 4x4 noughts-and-crosses game in which a level layout blocks some cells,
 * played either against the computer or by two people on one device. onCreate reads settings,
 * symbol codes and intent extras, binds the sixteen cell images and containers, then calls
 * loadLevelCells and refreshBoard. Each tap goes through CellClickListener, which writes moves via
 * placeMove into the TicTacToeBoardView engine and asks the engine for wins and for computer
 * replies. A decided round sets isBusy, colours the line named by MainApplication.getTst(), and
 * posts delayed runnables on roundHandler that open a result screen and later call reloadBoard and
 * refreshBoard for the next round. Score, level and symbol codes go through MainApplication's
 * static methods, and visibleCells is static, so other screens and other instances see the same
 * values.
 */
package com.lorletec.tictactoeemoji.Four_Cross_four;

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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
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
import com.lorletec.tictactoeemoji.Five_Cross_Five.Activity_Game_Five;
import com.lorletec.tictactoeemoji.MainApplication;
import com.lorletec.tictactoeemoji.R;
import com.lorletec.tictactoeemoji.Seven_Cross_Seven.Activity_Game_Seven;
import com.lorletec.tictactoeemoji.Six_Cross_Six.Activity_Game_Six;
import com.lorletec.tictactoeemoji.Three_Cross_Three.Activity_Game_Three;

import java.util.ArrayList;
import java.util.Random;

import level.LevelManager;
import app.board.TicTacToeBoardView;
import app.game.SoundPlayer;

public class Activity_Game_Four extends Activity {
    /**
     * Created on the main thread together with the activity, so its runnables run on the UI thread
     * and may touch views. Every delayed result screen and round redraw is posted here, which lets
     * RestartClickListener and onDestroy cancel all of them with one
     * removeCallbacksAndMessages(null) call.
     */
    private final Handler roundHandler = new Handler();

    /**
     * Engine for the sixteen cells: 'X' and '0' for moves and '#' for cells the level blocks. It
     * is created in onCreate after loadLevelCells and before the first refreshBoard, and
     * refreshBoard clears it at the start of every round.
     */
    private TicTacToeBoardView board;

    /**
     * Tap targets in row-major order, index = row * 4 + column, so index 6 is row 1, column 2. A
     * cell's enabled flag doubles as its free marker: placeMove disables the cell and
     * CellClickListener ignores taps on disabled cells.
     */
    private ImageView[] cellImages;

    /**
     * Containers behind each cell image, using the same indices as cellImages. loadLevelCells sets
     * their backgrounds to show playable or blocked, and the highlight methods colour them through
     * the named view fields, which point at the same views.
     */
    private RelativeLayout[] cellLayouts;

    /**
     * Set when a round is decided and cleared only by refreshBoard, so taps made while a result is
     * pending fall through the guard in CellClickListener.
     */
    private boolean isBusy = false;

    /**
     * Read only on the two-player path: true means the next tap places 'X'. It flips after each
     * undecided move. Engine code 2 sets it false, any other decisive code sets it true, and a tie
     * leaves it alone, so the mark that filled the board opens the next round.
     */
    private boolean isPlayerXTurn = true;

    /**
     * Copied from refreshBoard's argument, which is always vsComputer or this field itself, so it
     * stays equal to vsComputer. True sends taps down the against-computer path in
     * CellClickListener.
     */
    private boolean isPlayerTurn = false;

    /**
     * Rounds won against the computer in this instance, counted on engine code 2. The count is
     * shown in playerOneScore and sent to every Activity_Level_Complete screen; it starts at 0 for
     * each new instance.
     */
    private int playerOneWins = 0;

    /**
     * Decides who opens a round against the computer. Each refreshBoard flips it: from true it
     * becomes false and the human opens; from false the computer places '0' first and it becomes
     * true. Trace: first round the human opens, second the computer, third the human. If the
     * engine returns -1, or gameKind is neither 1 nor 2, it stays false and the next refresh gives
     * the computer the opening again.
     */
    private boolean isHumanTurn = true;

    /**
     * Rounds lost against the computer, counted when the engine returns a code other than 0, 1 or
     * 2 after a move.
     */
    private int playerTwoWins = 0;

    /**
     * Filled by startGame from MainApplication.getSingPlayer() == 1 and sent as the "gameType"
     * extra, which a newly launched 4x4 screen reads into vsComputer.
     */
    boolean isGameTypeSet = false;

    /**
     * Static, and replaced by each onCreate through initAnalytics; the promo dialog's install
     * button logs through it.
     */
    public static FirebaseAnalytics analytics;

    ImageView closeImage;

    ImageView zeroImage;

    /**
     * Shows the undo image, but onCreate gives it NoOpClickListener, so a tap on it does nothing.
     */
    ImageView backButton;

    /**
     * The visibility of this layout and zeroFourLayout is set in onCreate from the game mode: 40
     * hides both, 41 hides only this one, and other modes keep the layout file's defaults.
     */
    RelativeLayout zeroThreeLayout;

    RelativeLayout zeroFourLayout;

    /**
     * Found without conditions in onCreate, so the pause, resume and destroy calls reach it even
     * when ads are removed and loadBannerAd loads nothing.
     */
    AdView adView;

    TextView levelText;

    TextView goalText;

    ImageView homeButton;

    ImageView restartButton;

    /**
     * Shows MainApplication's running score; each round won against the computer adds 20 and
     * rewrites the text.
     */
    TextView scoreText;

    /**
     * Rule set from MainApplication.getFor(). With 1 the engine checks four in a row and replies
     * through getComputerMove; with 2 it checks three in a row and replies through
     * getComputerMove1. Any other value leaves an against-computer round with no win check and no
     * reply. startGame(4) stores 2 for the screen it opens.
     */
    int gameKind;

    /**
     * Image codes 1..30 for each mark on its own. placeMove falls back to these only when
     * playerOneSymbol is outside 1..30; in two-player mode onCreate also shows them in the header
     * images.
     */
    int crossSymbol;

    int zeroSymbol;

    /**
     * Intent extras "name" and "oppo". Only the two-player result runnables read them, each
     * sending one of them on as the "name" extra.
     */
    String playerName;

    String opponentName;

    int levelCount;

    ImageView playerOneImage;

    ImageView playerTwoImage;

    /**
     * The "gameType" extra: true plays against the computer, false lets two people alternate marks
     * on one device.
     */
    boolean vsComputer;

    /**
     * From MainApplication.getPmfsp() through loadGameSettings. Only the value 2, together with a
     * true showAds, makes onCreate call setTwoPlayerImages.
     */
    int levelFlag;

    /**
     * A Boolean rather than a boolean, holding whatever MainApplication.isPfsp() returned; it is
     * only read when levelFlag is 2.
     */
    Boolean showAds;

    TextView playerOneScore;

    TextView playerTwoScore;

    /**
     * Stored names with defaults, read once in onCreate and passed on as "name" and "oppo" by
     * startGame.
     */
    String playerOneName;

    String playerTwoName;

    /**
     * Code 1..30 for the chosen image pair; one code fixes both the 'X' image and the '0' image.
     * placeMove checks it before crossSymbol and zeroSymbol.
     */
    int playerOneSymbol;

    /**
     * From MainApplication.isT(). In the two-player result runnables it picks the winner code
     * passed to MainApplication.setWinner (1 when true, 2 when false) and which stored name goes
     * out with the intent.
     */
    Boolean isLocalTwoPlayer;

    /**
     * markOne, markTwo, markThree and lineView change only on an 'X' move decided by
     * playerOneSymbol: the three marks take the X image and lineView takes line_1. Moves drawn
     * from crossSymbol or zeroSymbol leave them as they are.
     */
    ImageView markOne;

    ImageView markTwo;

    ImageView markThree;

    ImageView lineView;

    /**
     * The sixteen cell containers, named by row (top, mid, bottom, bottomTo) and column (Left,
     * Center, Right, RightTwo). onCreate binds them to the same ids as cellLayouts[0..15], so
     * topRightTwoView is cell 3 and bottomToLeftView is cell 12, and a highlight stays until
     * loadLevelCells resets those backgrounds.
     */
    View topLeftView;

    View topCenterView;

    View topRightView;

    View topRightTwoView;

    View midLeftView;

    View midCenterView;

    View midRightView;

    View midRightTwoView;

    View bottomLeftView;

    View bottomCenterView;

    View bottomRightView;

    View bottomRightTwoView;

    View bottomToLeftView;

    View bottomToCenterView;

    View bottomToRightView;

    View bottomToRightTwoView;

    /**
     * Opens showNextLevelDialog through NextLevelClickListener.
     */
    ImageView nextLevelButton;

    /**
     * System vibrator; vibrate(100) runs it for 100 ms on 'X' moves from the playerOneSymbol table
     * and after every two-player tap.
     */
    Vibrator vibrator;

    /**
     * Game mode read once in onCreate; later checks call MainApplication.getGame() again instead
     * of reading this copy.
     */
    int gameMode;

    /**
     * Indices of the playable cells for the current layout. Because it is static, every instance
     * of this activity shares it: any instance's loadLevelCells clears and refills it, and
     * refreshBoard blocks every index missing from it.
     */
    public static ArrayList<Integer> visibleCells = new ArrayList<>();

    /**
     * Keeps the shared FirebaseAnalytics instance in the static field. onCreate calls this before
     * anything can open the promo dialog, whose install button logs through analytics.
     */
    public static void initAnalytics(Context context){
        analytics= FirebaseAnalytics.getInstance(context);
    }

    /**
     * Walks the view tree depth-first and sets the bundled bold font on every TextView, Buttons
     * included since they extend TextView. A new Typeface is loaded from assets for each view. An
     * exception is caught inside the call for the view that raised it, so the walk goes on with
     * that view's siblings and only that view keeps its old font.
     */
    private void applyFont(Context context, View rootView) {
        try {
            if (rootView instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) rootView;
                for (int i = 0; i < viewGroup.getChildCount(); i++)
                    applyFont(context, viewGroup.getChildAt(i));
            } else if (rootView instanceof TextView)
                ((TextView) rootView).setTypeface(Typeface.createFromAsset(context.getAssets(), "ProximaNovaSoft-Bold.otf"));
        } catch (Exception e) {
        }
    }

    /**
     * Writes the move to the board, disables the cell so it cannot be tapped again, and draws its
     * image. Branch order matters. The playerOneSymbol codes 1..30 are checked first for both
     * symbols. The crossSymbol and zeroSymbol tables are reached only when playerOneSymbol is
     * outside 1..30; when none of the three codes is in 1..30, onCreate sets playerOneSymbol to 1.
     * If no branch matches, the board still holds the move but the cell keeps its empty border.
     */
    @SuppressLint("MissingPermission")
    private void placeMove(char symbol, int index) {
            System.out.println("====>>>>setmove"+index);
            // The engine is written before any image is chosen, so the move counts for win checks
            // even when no branch below draws it. Disabling the image is what marks the cell taken
            // for CellClickListener's guard; refreshBoard re-enables it for the next round.
            this.board.setCell(symbol, index);
            this.cellImages[index].setEnabled(false);
            // Pair branches, keyed on playerOneSymbol. For each code the 'X' and '0' images are
            // the pair setScoreImages shows for that code: 7 draws uk for 'X' and brazil for '0',
            // and code 4 swaps code 3's pair. Within this table only the 'X' branches vibrate and
            // set the three mark views and lineView.
            if ((symbol == 'X') && this.playerOneSymbol == 1) {
                SoundPlayer.playMoveSound();
                this.vibrator.vibrate(100);
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.close));
                this.markOne.setBackgroundResource(R.drawable.close);
                this.markTwo.setBackgroundResource(R.drawable.close);
                this.markThree.setBackgroundResource(R.drawable.close);
                this.lineView.setBackgroundResource(R.drawable.line_1);
            } else if ((symbol == '0') && this.playerOneSymbol == 1) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.zero));
            } else if ((symbol == 'X') && this.playerOneSymbol == 2) {
                SoundPlayer.playMoveSound();
                this.vibrator.vibrate(100);
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.zero));
                this.markOne.setBackgroundResource(R.drawable.zero);
                this.markTwo.setBackgroundResource(R.drawable.zero);
                this.markThree.setBackgroundResource(R.drawable.zero);
                this.lineView.setBackgroundResource(R.drawable.line_1);
            } else if ((symbol == '0') && this.playerOneSymbol == 2) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.close));
            } else if ((symbol == 'X') && this.playerOneSymbol == 3) {
                SoundPlayer.playMoveSound();
                this.vibrator.vibrate(100);
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.india));
                this.markOne.setBackgroundResource(R.drawable.india);
                this.markTwo.setBackgroundResource(R.drawable.india);
                this.markThree.setBackgroundResource(R.drawable.india);
                this.lineView.setBackgroundResource(R.drawable.line_1);
            } else if ((symbol == '0') && this.playerOneSymbol == 3) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.pakistan));
            } else if ((symbol == 'X') && this.playerOneSymbol == 4) {
                SoundPlayer.playMoveSound();
                this.vibrator.vibrate(100);
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.pakistan));
                this.markOne.setBackgroundResource(R.drawable.pakistan);
                this.markTwo.setBackgroundResource(R.drawable.pakistan);
                this.markThree.setBackgroundResource(R.drawable.pakistan);
                this.lineView.setBackgroundResource(R.drawable.line_1);
            } else if ((symbol == '0') && this.playerOneSymbol == 4) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.india));
            } else if ((symbol == 'X') && this.playerOneSymbol == 5) {
                this.vibrator.vibrate(100);
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.africa));
                this.markOne.setBackgroundResource(R.drawable.africa);
                this.markTwo.setBackgroundResource(R.drawable.africa);
                this.markThree.setBackgroundResource(R.drawable.africa);
                this.lineView.setBackgroundResource(R.drawable.line_1);
            } else if ((symbol == '0') && this.playerOneSymbol == 5) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.canada));
            } else if ((symbol == 'X') && this.playerOneSymbol == 6) {
                this.vibrator.vibrate(100);
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.usa));
                this.markOne.setBackgroundResource(R.drawable.usa);
                this.markTwo.setBackgroundResource(R.drawable.usa);
                this.markThree.setBackgroundResource(R.drawable.usa);
                this.lineView.setBackgroundResource(R.drawable.line_1);
            } else if ((symbol == '0') && this.playerOneSymbol == 6) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.china));
            } else if ((symbol == 'X') && this.playerOneSymbol == 7) {
                this.vibrator.vibrate(100);
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.uk));
                this.markOne.setBackgroundResource(R.drawable.uk);
                this.markTwo.setBackgroundResource(R.drawable.uk);
                this.markThree.setBackgroundResource(R.drawable.uk);
                this.lineView.setBackgroundResource(R.drawable.line_1);
            } else if ((symbol == '0') && this.playerOneSymbol == 7) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.brazil));
            } else if ((symbol == 'X') && this.playerOneSymbol == 8) {
                this.vibrator.vibrate(100);
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.canada));
                this.markOne.setBackgroundResource(R.drawable.canada);
                this.markTwo.setBackgroundResource(R.drawable.canada);
                this.markThree.setBackgroundResource(R.drawable.canada);
                this.lineView.setBackgroundResource(R.drawable.line_1);
            } else if ((symbol == '0') && this.playerOneSymbol == 8) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.africa));
            } else if ((symbol == 'X') && this.playerOneSymbol == 9) {
                this.vibrator.vibrate(100);
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.australia));
                this.markOne.setBackgroundResource(R.drawable.australia);
                this.markTwo.setBackgroundResource(R.drawable.australia);
                this.markThree.setBackgroundResource(R.drawable.australia);
                this.lineView.setBackgroundResource(R.drawable.line_1);
            } else if ((symbol == '0') && this.playerOneSymbol == 9) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.japan));
            } else if ((symbol == 'X') && this.playerOneSymbol == 10) {
                this.vibrator.vibrate(100);
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.afghanistan));
                this.markOne.setBackgroundResource(R.drawable.afghanistan);
                this.markTwo.setBackgroundResource(R.drawable.afghanistan);
                this.markThree.setBackgroundResource(R.drawable.afghanistan);
                this.lineView.setBackgroundResource(R.drawable.line_1);
            } else if ((symbol == '0') && this.playerOneSymbol == 10) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.bagladesh));
            } else if ((symbol == 'X') && this.playerOneSymbol == 11) {
                this.vibrator.vibrate(100);
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.brazil));
                this.markOne.setBackgroundResource(R.drawable.brazil);
                this.markTwo.setBackgroundResource(R.drawable.brazil);
                this.markThree.setBackgroundResource(R.drawable.brazil);
                this.lineView.setBackgroundResource(R.drawable.line_1);
            } else if ((symbol == '0') && this.playerOneSymbol == 11) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.uk));
            } else if ((symbol == 'X') && this.playerOneSymbol == 12) {
                this.vibrator.vibrate(100);
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.china));
                this.markOne.setBackgroundResource(R.drawable.china);
                this.markTwo.setBackgroundResource(R.drawable.china);
                this.markThree.setBackgroundResource(R.drawable.china);
                this.lineView.setBackgroundResource(R.drawable.line_1);
            } else if ((symbol == '0') && this.playerOneSymbol == 12) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.usa));
            } else if ((symbol == 'X') && this.playerOneSymbol == 13) {
                this.vibrator.vibrate(100);
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.france));
                this.markOne.setBackgroundResource(R.drawable.france);
                this.markTwo.setBackgroundResource(R.drawable.france);
                this.markThree.setBackgroundResource(R.drawable.france);
                this.lineView.setBackgroundResource(R.drawable.line_1);
            } else if ((symbol == '0') && this.playerOneSymbol == 13) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.russia));
            } else if ((symbol == 'X') && this.playerOneSymbol == 14) {
                this.vibrator.vibrate(100);
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.germany));
                this.markOne.setBackgroundResource(R.drawable.germany);
                this.markTwo.setBackgroundResource(R.drawable.germany);
                this.markThree.setBackgroundResource(R.drawable.germany);
                this.lineView.setBackgroundResource(R.drawable.line_1);
            } else if ((symbol == '0') && this.playerOneSymbol == 14) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.singapore));
            } else if ((symbol == 'X') && this.playerOneSymbol == 15) {
                this.vibrator.vibrate(100);
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.japan));
                this.markOne.setBackgroundResource(R.drawable.japan);
                this.markTwo.setBackgroundResource(R.drawable.japan);
                this.markThree.setBackgroundResource(R.drawable.japan);
                this.lineView.setBackgroundResource(R.drawable.line_1);
            } else if ((symbol == '0') && this.playerOneSymbol == 15) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.australia));
            } else if ((symbol == 'X') && this.playerOneSymbol == 16) {
                this.vibrator.vibrate(100);
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.korea));
                this.markOne.setBackgroundResource(R.drawable.korea);
                this.markTwo.setBackgroundResource(R.drawable.korea);
                this.markThree.setBackgroundResource(R.drawable.korea);
                this.lineView.setBackgroundResource(R.drawable.line_1);
            } else if ((symbol == '0') && this.playerOneSymbol == 16) {
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.uae));
            } else if ((symbol == 'X') && this.playerOneSymbol == 17) {
                this.vibrator.vibrate(100);
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.russia));
                this.markOne.setBackgroundResource(R.drawable.russia);
                this.markTwo.setBackgroundResource(R.drawable.russia);
                this.markThree.setBackgroundResource(R.drawable.russia);
                this.lineView.setBackgroundResource(R.drawable.line_1);
            } else if ((symbol == '0') && this.playerOneSymbol == 17) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.france));
            } else if ((symbol == 'X') && this.playerOneSymbol == 18) {
                this.vibrator.vibrate(100);
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.silanka));
                this.markOne.setBackgroundResource(R.drawable.silanka);
                this.markTwo.setBackgroundResource(R.drawable.silanka);
                this.markThree.setBackgroundResource(R.drawable.silanka);
                this.lineView.setBackgroundResource(R.drawable.line_1);
            } else if ((symbol == '0') && this.playerOneSymbol == 18) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.brazil));
            } else if ((symbol == 'X') && this.playerOneSymbol == 19) {
                this.vibrator.vibrate(100);
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.singapore));
                this.markOne.setBackgroundResource(R.drawable.singapore);
                this.markTwo.setBackgroundResource(R.drawable.singapore);
                this.markThree.setBackgroundResource(R.drawable.singapore);
                this.lineView.setBackgroundResource(R.drawable.line_1);
            } else if ((symbol == '0') && this.playerOneSymbol == 19) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.germany));
            } else if ((symbol == 'X') && this.playerOneSymbol == 20) {
                this.vibrator.vibrate(100);
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.uae));
                this.markOne.setBackgroundResource(R.drawable.uae);
                this.markTwo.setBackgroundResource(R.drawable.uae);
                this.markThree.setBackgroundResource(R.drawable.uae);
                this.lineView.setBackgroundResource(R.drawable.line_1);
            } else if ((symbol == '0') && this.playerOneSymbol == 20) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.korea));
            } else if ((symbol == 'X') && this.playerOneSymbol == 21) {
                this.vibrator.vibrate(100);
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.bagladesh));
                this.markOne.setBackgroundResource(R.drawable.bagladesh);
                this.markTwo.setBackgroundResource(R.drawable.bagladesh);
                this.markThree.setBackgroundResource(R.drawable.bagladesh);
                this.lineView.setBackgroundResource(R.drawable.line_1);
            } else if ((symbol == '0') && this.playerOneSymbol == 21) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.afghanistan));
            } else if ((symbol == 'X') && this.playerOneSymbol == 22) {
                this.vibrator.vibrate(100);
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.umbrella));
                this.markOne.setBackgroundResource(R.drawable.umbrella);
                this.markTwo.setBackgroundResource(R.drawable.umbrella);
                this.markThree.setBackgroundResource(R.drawable.umbrella);
                this.lineView.setBackgroundResource(R.drawable.line_1);
            } else if ((symbol == '0') && this.playerOneSymbol == 22) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.singapore));
            } else if ((symbol == 'X') && this.playerOneSymbol == 23) {
                this.vibrator.vibrate(100);
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.plan));
                this.markOne.setBackgroundResource(R.drawable.plan);
                this.markTwo.setBackgroundResource(R.drawable.plan);
                this.markThree.setBackgroundResource(R.drawable.plan);
                this.lineView.setBackgroundResource(R.drawable.line_1);
            } else if ((symbol == '0') && this.playerOneSymbol == 23) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.brazil));
            } else if ((symbol == 'X') && this.playerOneSymbol == 24) {
                this.vibrator.vibrate(100);
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.rooster));
                this.markOne.setBackgroundResource(R.drawable.rooster);
                this.markTwo.setBackgroundResource(R.drawable.rooster);
                this.markThree.setBackgroundResource(R.drawable.rooster);
                this.lineView.setBackgroundResource(R.drawable.line_1);
            } else if ((symbol == '0') && this.playerOneSymbol == 24) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.japan));
            } else if ((symbol == 'X') && this.playerOneSymbol == 25) {
                this.vibrator.vibrate(100);
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.bat));
                this.markOne.setBackgroundResource(R.drawable.bat);
                this.markTwo.setBackgroundResource(R.drawable.bat);
                this.markThree.setBackgroundResource(R.drawable.bat);
                this.lineView.setBackgroundResource(R.drawable.line_1);
            } else if ((symbol == '0') && this.playerOneSymbol == 25) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.uae));
            } else if ((symbol == 'X') && this.playerOneSymbol == 26) {
                this.vibrator.vibrate(100);
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.elephant));
                this.markOne.setBackgroundResource(R.drawable.elephant);
                this.markTwo.setBackgroundResource(R.drawable.elephant);
                this.markThree.setBackgroundResource(R.drawable.elephant);
                this.lineView.setBackgroundResource(R.drawable.line_1);
            } else if ((symbol == '0') && this.playerOneSymbol == 26) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.silanka));
            } else if ((symbol == 'X') && this.playerOneSymbol == 27) {
                this.vibrator.vibrate(100);
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.train));
                this.markOne.setBackgroundResource(R.drawable.train);
                this.markTwo.setBackgroundResource(R.drawable.train);
                this.markThree.setBackgroundResource(R.drawable.train);
                this.lineView.setBackgroundResource(R.drawable.line_1);
            } else if ((symbol == '0') && this.playerOneSymbol == 27) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.russia));
            } else if ((symbol == 'X') && this.playerOneSymbol == 28) {
                this.vibrator.vibrate(100);
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.ice_sket));
                this.markOne.setBackgroundResource(R.drawable.ice_sket);
                this.markTwo.setBackgroundResource(R.drawable.ice_sket);
                this.markThree.setBackgroundResource(R.drawable.ice_sket);
                this.lineView.setBackgroundResource(R.drawable.line_1);
            } else if ((symbol == '0') && this.playerOneSymbol == 28) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.france));
            } else if ((symbol == 'X') && this.playerOneSymbol == 29) {
                this.vibrator.vibrate(100);
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.skiper));
                this.markOne.setBackgroundResource(R.drawable.skiper);
                this.markTwo.setBackgroundResource(R.drawable.skiper);
                this.markThree.setBackgroundResource(R.drawable.skiper);
                this.lineView.setBackgroundResource(R.drawable.line_1);
            } else if ((symbol == '0') && this.playerOneSymbol == 29) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.bagladesh));
            } else if ((symbol == 'X') && this.playerOneSymbol == 30) {
                this.vibrator.vibrate(100);
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.snowman));
                this.markOne.setBackgroundResource(R.drawable.snowman);
                this.markTwo.setBackgroundResource(R.drawable.snowman);
                this.markThree.setBackgroundResource(R.drawable.snowman);
                this.lineView.setBackgroundResource(R.drawable.line_1);
            } else if ((symbol == '0') && this.playerOneSymbol == 30) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.umbrella));
            } else if ((symbol == 'X') && this.crossSymbol == 1) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.close));
            } else if ((symbol == 'X') && this.crossSymbol == 2) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.zero));
            } else if ((symbol == 'X') && this.crossSymbol == 3) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.india));
            } else if ((symbol == 'X') && this.crossSymbol == 4) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.pakistan));
            } else if ((symbol == 'X') && this.crossSymbol == 5) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.africa));
            } else if ((symbol == 'X') && this.crossSymbol == 6) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.usa));
            } else if ((symbol == 'X') && this.crossSymbol == 7) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.uk));
            } else if ((symbol == 'X') && this.crossSymbol == 8) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.canada));
            } else if ((symbol == 'X') && this.crossSymbol == 9) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.australia));
            } else if ((symbol == 'X') && this.crossSymbol == 10) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.afghanistan));
            } else if ((symbol == 'X') && this.crossSymbol == 11) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.brazil));
            } else if ((symbol == 'X') && this.crossSymbol == 12) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.china));
            } else if ((symbol == 'X') && this.crossSymbol == 13) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.france));
            } else if ((symbol == 'X') && this.crossSymbol == 14) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.germany));
            } else if ((symbol == 'X') && this.crossSymbol == 15) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.japan));
            } else if ((symbol == 'X') && this.crossSymbol == 16) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.korea));
            } else if ((symbol == 'X') && this.crossSymbol == 17) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.russia));
            } else if ((symbol == 'X') && this.crossSymbol == 18) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.silanka));
            } else if ((symbol == 'X') && this.crossSymbol == 19) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.singapore));
            } else if ((symbol == 'X') && this.crossSymbol == 20) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.uae));
            } else if ((symbol == 'X') && this.crossSymbol == 21) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.bagladesh));
            } else if ((symbol == 'X') && this.crossSymbol == 22) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.umbrella));
            } else if ((symbol == 'X') && this.crossSymbol == 23) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.plan));
            } else if ((symbol == 'X') && this.crossSymbol == 24) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.rooster));
            } else if ((symbol == 'X') && this.crossSymbol == 25) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.bat));
            } else if ((symbol == 'X') && this.crossSymbol == 26) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.elephant));
            } else if ((symbol == 'X') && this.crossSymbol == 27) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.train));
            } else if ((symbol == 'X') && this.crossSymbol == 28) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.ice_sket));
            } else if ((symbol == 'X') && this.crossSymbol == 29) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.skiper));
            } else if ((symbol == 'X') && this.crossSymbol == 30) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.snowman));
            } else if ((symbol == '0') && this.zeroSymbol == 1) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.close));
            } else if ((symbol == '0') && this.zeroSymbol == 2) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.zero));
            } else if ((symbol == '0') && this.zeroSymbol == 3) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.india));
            } else if ((symbol == '0') && this.zeroSymbol == 4) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.pakistan));
            } else if ((symbol == '0') && this.zeroSymbol == 5) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.africa));
            } else if ((symbol == '0') && this.zeroSymbol == 6) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.usa));
            } else if ((symbol == '0') && this.zeroSymbol == 7) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.uk));
            } else if ((symbol == '0') && this.zeroSymbol == 8) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.canada));
            } else if ((symbol == '0') && this.zeroSymbol == 9) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.australia));
            } else if ((symbol == '0') && this.zeroSymbol == 10) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.afghanistan));
            } else if ((symbol == '0') && this.zeroSymbol == 11) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.brazil));
            } else if ((symbol == '0') && this.zeroSymbol == 12) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.china));
            } else if ((symbol == '0') && this.zeroSymbol == 13) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.france));
            } else if ((symbol == '0') && this.zeroSymbol == 14) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.germany));
            } else if ((symbol == '0') && this.zeroSymbol == 15) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.japan));
            } else if ((symbol == '0') && this.zeroSymbol == 16) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.korea));
            } else if ((symbol == '0') && this.zeroSymbol == 17) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.russia));
            } else if ((symbol == '0') && this.zeroSymbol == 18) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.silanka));
            } else if ((symbol == '0') && this.zeroSymbol == 19) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.singapore));
            } else if ((symbol == '0') && this.zeroSymbol == 20) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.uae));
            } else if ((symbol == '0') && this.zeroSymbol == 21) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.bagladesh));
            } else if ((symbol == '0') && this.zeroSymbol == 22) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.umbrella));
            } else if ((symbol == '0') && this.zeroSymbol == 23) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.plan));
            } else if ((symbol == '0') && this.zeroSymbol == 24) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.rooster));
            } else if ((symbol == '0') && this.zeroSymbol == 25) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.bat));
            } else if ((symbol == '0') && this.zeroSymbol == 26) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.elephant));
            } else if ((symbol == '0') && this.zeroSymbol == 27) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.train));
            } else if ((symbol == '0') && this.zeroSymbol == 28) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.ice_sket));
            } else if ((symbol == '0') && this.zeroSymbol == 29) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.skiper));
            } else if ((symbol == '0') && this.zeroSymbol == 30) {
                SoundPlayer.playMoveSound();
                this.cellImages[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.snowman));
            }
    }

    /**
     * Starts a new round on the current layout. The engine is cleared, playable cells get a fresh
     * listener and the empty border, and every other cell is written as '#' so the engine treats
     * it as taken. Against the computer it then settles who opens through isHumanTurn, placing the
     * computer's '0' at once when it is the computer's turn. visibleCells must already hold the
     * wanted layout, so callers that want a new layout run reloadBoard first.
     */
    private void refreshBoard(boolean isFirstMove) {
        this.isPlayerTurn = isFirstMove;
        // Clearing first drops the last round's moves and the previous layout's '#' marks before
        // the new ones are written.
        this.board.clear();
        for (int i = 0; i < this.cellImages.length; i++) {
            if (this.visibleCells.contains(i)) {
                this.cellImages[i].setEnabled(true);
                // Each refresh attaches a new listener carrying the cell's index; attaching it
                // also makes the view clickable again after a round in which the cell was blocked.
                this.cellImages[i].setOnClickListener(new CellClickListener(i));
                // Resets the picture to the empty border, wiping the previous round's mark.
                this.cellImages[i].setBackgroundDrawable(getResources().getDrawable(R.drawable.border));
            } else {
                // Blocked cells stay enabled but are made unclickable, so taps never reach a
                // listener left from an earlier layout; the enabled flag is not what keeps them
                // out.
                this.cellImages[i].setEnabled(true);
                this.cellImages[i].setClickable(false);
                this.board.setCell('#', i);  // blocked: the engine counts it as taken
            }
        }

        // Against the computer, a true isHumanTurn hands this round's opening to the human, and a
        // false one makes the computer move first.
        if (this.isPlayerTurn) {
            if (!this.isHumanTurn) {
                int AImove = 0;


                // The reply method follows gameKind, the same split CellClickListener uses. -1
                // means the engine found no move; then nothing is placed and isHumanTurn stays
                // false.
                if (this.gameKind == 1) {

                    int move = this.board.getComputerMove();
                    if (move != -1) {
                        placeMove('0', move);
                        this.isHumanTurn = true;
                    }
                } else if (this.gameKind == 2) {
                    AImove = this.board.getComputerMove1();
                    if (AImove != -1) {
                        placeMove('0', AImove);
                        this.isHumanTurn = true;
                    }
                }
            } else {
                this.isHumanTurn = false;
            }
        } else if (!this.isHumanTurn) {
            this.isHumanTurn = true;
        } else {
            this.isHumanTurn = false;
        }
        // The only place isBusy becomes false, so a decided round keeps taps blocked until a
        // refresh runs.
        this.isBusy = false;
    }

    /**
     * Returns whether PackageManager knows the given package; the lookup's NameNotFoundException
     * is the only error turned into false.
     */
    private boolean isPackageInstalled(String packagename) {
        try {
            getPackageManager().getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Puts zeroSymbol's image on playerTwoImage from the same 1..30 list that placeMove's
     * zeroSymbol branches use; a code outside 1..30 leaves the image as it was. onCreate calls it
     * in two-player mode after setScoreImages, so it overrides that image.
     */
    public void setZeroSymbolImage() {
        if (this.zeroSymbol == 1) {
            this.playerTwoImage.setBackgroundResource(R.drawable.close);
        } else if (this.zeroSymbol == 2) {
            this.playerTwoImage.setBackgroundResource(R.drawable.zero);
        } else if (this.zeroSymbol == 3) {
            this.playerTwoImage.setBackgroundResource(R.drawable.india);
        } else if (this.zeroSymbol == 4) {
            this.playerTwoImage.setBackgroundResource(R.drawable.pakistan);
        } else if (this.zeroSymbol == 5) {
            this.playerTwoImage.setBackgroundResource(R.drawable.africa);
        } else if (this.zeroSymbol == 6) {
            this.playerTwoImage.setBackgroundResource(R.drawable.usa);
        } else if (this.zeroSymbol == 7) {
            this.playerTwoImage.setBackgroundResource(R.drawable.uk);
        } else if (this.zeroSymbol == 8) {
            this.playerTwoImage.setBackgroundResource(R.drawable.canada);
        } else if (this.zeroSymbol == 9) {
            this.playerTwoImage.setBackgroundResource(R.drawable.australia);
        } else if (this.zeroSymbol == 10) {
            this.playerTwoImage.setBackgroundResource(R.drawable.afghanistan);
        } else if (this.zeroSymbol == 11) {
            this.playerTwoImage.setBackgroundResource(R.drawable.brazil);
        } else if (this.zeroSymbol == 12) {
            this.playerTwoImage.setBackgroundResource(R.drawable.china);
        } else if (this.zeroSymbol == 13) {
            this.playerTwoImage.setBackgroundResource(R.drawable.france);
        } else if (this.zeroSymbol == 14) {
            this.playerTwoImage.setBackgroundResource(R.drawable.germany);
        } else if (this.zeroSymbol == 15) {
            this.playerTwoImage.setBackgroundResource(R.drawable.japan);
        } else if (this.zeroSymbol == 16) {
            this.playerTwoImage.setBackgroundResource(R.drawable.korea);
        } else if (this.zeroSymbol == 17) {
            this.playerTwoImage.setBackgroundResource(R.drawable.russia);
        } else if (this.zeroSymbol == 18) {
            this.playerTwoImage.setBackgroundResource(R.drawable.silanka);
        } else if (this.zeroSymbol == 19) {
            this.playerTwoImage.setBackgroundResource(R.drawable.singapore);
        } else if (this.zeroSymbol == 20) {
            this.playerTwoImage.setBackgroundResource(R.drawable.uae);
        } else if (this.zeroSymbol == 21) {
            this.playerTwoImage.setBackgroundResource(R.drawable.bagladesh);
        } else if (this.zeroSymbol == 22) {
            this.playerTwoImage.setBackgroundResource(R.drawable.umbrella);
        } else if (this.zeroSymbol == 23) {
            this.playerTwoImage.setBackgroundResource(R.drawable.plan);
        } else if (this.zeroSymbol == 24) {
            this.playerTwoImage.setBackgroundResource(R.drawable.rooster);
        } else if (this.zeroSymbol == 25) {
            this.playerTwoImage.setBackgroundResource(R.drawable.bat);
        } else if (this.zeroSymbol == 26) {
            this.playerTwoImage.setBackgroundResource(R.drawable.elephant);
        } else if (this.zeroSymbol == 27) {
            this.playerTwoImage.setBackgroundResource(R.drawable.train);
        } else if (this.zeroSymbol == 28) {
            this.playerTwoImage.setBackgroundResource(R.drawable.ice_sket);
        } else if (this.zeroSymbol == 29) {
            this.playerTwoImage.setBackgroundResource(R.drawable.skiper);
        } else if (this.zeroSymbol == 30) {
            this.playerTwoImage.setBackgroundResource(R.drawable.snowman);
        }
    }

    /**
     * Builds a new layout through loadLevelCells without touching the engine, so every caller
     * follows it with refreshBoard, which clears the engine and blocks the cells the new layout
     * leaves out.
     */
    public void reloadBoard() {
        loadLevelCells();
    }

    /**
     * Colours the four cells of a full four-cell line named by MainApplication.getTst(). Codes
     * 1-4 are rows top to bottom and 5-8 are columns left to right. Code 9 is the diagonal
     * 0,5,10,15 and code 10 is the anti-diagonal 3,6,9,12. Any other code colours nothing.
     */
    public void highlightDiagonalWin() {
        // The line code comes from MainApplication.getTst() rather than a parameter;
        // CellClickListener calls this right after checkFourInRow, and only when gameKind is 1 and
        // the game mode is 41.
        int winner = MainApplication.getTst();
        System.out.println("---------->checkwinner====>" + winner);
        // The ifs are independent, but winner holds a single value, so at most one line is
        // coloured. Every code uses the same colour value, and the colour stays until
        // loadLevelCells resets the container backgrounds.
        if (winner == 1) {
            this.topLeftView.setBackgroundColor(-1326713);
            this.topCenterView.setBackgroundColor(-1326713);
            this.topRightView.setBackgroundColor(-1326713);
            this.topRightTwoView.setBackgroundColor(-1326713);
        }
        if (winner == 2) {
            this.midLeftView.setBackgroundColor(-1326713);
            this.midCenterView.setBackgroundColor(-1326713);
            this.midRightView.setBackgroundColor(-1326713);
            this.midRightTwoView.setBackgroundColor(-1326713);
        }
        if (winner == 3) {
            this.bottomLeftView.setBackgroundColor(-1326713);
            this.bottomCenterView.setBackgroundColor(-1326713);
            this.bottomRightView.setBackgroundColor(-1326713);
            this.bottomRightTwoView.setBackgroundColor(-1326713);
        }
        // The bottom views are row 2 (cells 8-11) and the bottomTo views are row 3 (cells 12-15),
        // so code 3 colours the third row and code 4 the last one.
        if (winner == 4) {
            this.bottomToLeftView.setBackgroundColor(-1326713);
            this.bottomToCenterView.setBackgroundColor(-1326713);
            this.bottomToRightView.setBackgroundColor(-1326713);
            this.bottomToRightTwoView.setBackgroundColor(-1326713);
        }
        if (winner == 5) {
            this.topLeftView.setBackgroundColor(-1326713);
            this.midLeftView.setBackgroundColor(-1326713);
            this.bottomLeftView.setBackgroundColor(-1326713);
            this.bottomToLeftView.setBackgroundColor(-1326713);
        }
        if (winner == 6) {
            this.topCenterView.setBackgroundColor(-1326713);
            this.midCenterView.setBackgroundColor(-1326713);
            this.bottomCenterView.setBackgroundColor(-1326713);
            this.bottomToCenterView.setBackgroundColor(-1326713);
        }
        if (winner == 7) {
            this.topRightView.setBackgroundColor(-1326713);
            this.midRightView.setBackgroundColor(-1326713);
            this.bottomRightView.setBackgroundColor(-1326713);
            this.bottomToRightView.setBackgroundColor(-1326713);
        }
        if (winner == 8) {
            this.topRightTwoView.setBackgroundColor(-1326713);
            this.midRightTwoView.setBackgroundColor(-1326713);
            this.bottomRightTwoView.setBackgroundColor(-1326713);
            this.bottomToRightTwoView.setBackgroundColor(-1326713);
        }
        // Code 9 runs from topLeft (cell 0) to bottomToRightTwo (cell 15); code 10 runs from
        // topRightTwo (cell 3) to bottomToLeft (cell 12).
        if (winner == 9) {
            this.topLeftView.setBackgroundColor(-1326713);
            this.midCenterView.setBackgroundColor(-1326713);
            this.bottomRightView.setBackgroundColor(-1326713);
            this.bottomToRightTwoView.setBackgroundColor(-1326713);
        }
        if (winner == 10) {
            this.topRightTwoView.setBackgroundColor(-1326713);
            this.midRightView.setBackgroundColor(-1326713);
            this.bottomCenterView.setBackgroundColor(-1326713);
            this.bottomToLeftView.setBackgroundColor(-1326713);
        }
    }

    /**
     * Colours a three-cell segment named by MainApplication.getTst(). The 24 codes cover every
     * three-in-a-row on a 4x4 board. Codes 1-8 are rows, two per row with the left segment first:
     * 1 is cells 0,1,2 and 2 is 1,2,3. Codes 9-16 are columns, two per column with the top segment
     * first: 9 is 0,4,8 and 10 is 4,8,12. Codes 17-24 are diagonals: 17 is 4,9,14; 18 is 0,5,10;
     * 19 is 5,10,15; 20 is 1,6,11; 21 is 2,5,8; 22 is 3,6,9; 23 is 6,9,12; 24 is 7,10,13.
     */
    public void highlightWinningLine() {
        // The line code comes from MainApplication.getTst(). Both play modes call this right after
        // checkThreeInRow, the against-computer path only when gameKind is 2 and the game mode is
        // 40. Codes outside 1..24 colour nothing.
        int winner = MainApplication.getTst();
        System.out.println("---------->" + winner);
        if (winner == 1) {
            this.topLeftView.setBackgroundColor(-1326713);
            this.topCenterView.setBackgroundColor(-1326713);
            this.topRightView.setBackgroundColor(-1326713);
        }
        if (winner == 2) {
            this.topCenterView.setBackgroundColor(-1326713);
            this.topRightView.setBackgroundColor(-1326713);
            this.topRightTwoView.setBackgroundColor(-1326713);
        }
        if (winner == 3) {
            this.midLeftView.setBackgroundColor(-1326713);
            this.midCenterView.setBackgroundColor(-1326713);
            this.midRightView.setBackgroundColor(-1326713);
        }
        if (winner == 4) {
            this.midCenterView.setBackgroundColor(-1326713);
            this.midRightView.setBackgroundColor(-1326713);
            this.midRightTwoView.setBackgroundColor(-1326713);
        }
        if (winner == 5) {
            this.bottomLeftView.setBackgroundColor(-1326713);
            this.bottomCenterView.setBackgroundColor(-1326713);
            this.bottomRightView.setBackgroundColor(-1326713);
        }
        if (winner == 6) {
            this.bottomCenterView.setBackgroundColor(-1326713);
            this.bottomRightView.setBackgroundColor(-1326713);
            this.bottomRightTwoView.setBackgroundColor(-1326713);
        }
        if (winner == 7) {
            this.bottomToLeftView.setBackgroundColor(-1326713);
            this.bottomToCenterView.setBackgroundColor(-1326713);
            this.bottomToRightView.setBackgroundColor(-1326713);
        }
        if (winner == 8) {
            this.bottomToCenterView.setBackgroundColor(-1326713);
            this.bottomToRightView.setBackgroundColor(-1326713);
            this.bottomToRightTwoView.setBackgroundColor(-1326713);
        }
        if (winner == 9) {
            this.topLeftView.setBackgroundColor(-1326713);
            this.midLeftView.setBackgroundColor(-1326713);
            this.bottomLeftView.setBackgroundColor(-1326713);
        }
        if (winner == 10) {
            this.midLeftView.setBackgroundColor(-1326713);
            this.bottomLeftView.setBackgroundColor(-1326713);
            this.bottomToLeftView.setBackgroundColor(-1326713);
        }
        if (winner == 11) {
            this.topCenterView.setBackgroundColor(-1326713);
            this.midCenterView.setBackgroundColor(-1326713);
            this.bottomCenterView.setBackgroundColor(-1326713);
        }
        if (winner == 12) {
            this.midCenterView.setBackgroundColor(-1326713);
            this.bottomCenterView.setBackgroundColor(-1326713);
            this.bottomToCenterView.setBackgroundColor(-1326713);
        }
        if (winner == 13) {
            this.topRightView.setBackgroundColor(-1326713);
            this.midRightView.setBackgroundColor(-1326713);
            this.bottomRightView.setBackgroundColor(-1326713);
        }
        if (winner == 14) {
            this.midRightView.setBackgroundColor(-1326713);
            this.bottomRightView.setBackgroundColor(-1326713);
            this.bottomToRightView.setBackgroundColor(-1326713);
        }
        if (winner == 15) {
            this.topRightTwoView.setBackgroundColor(-1326713);
            this.midRightTwoView.setBackgroundColor(-1326713);
            this.bottomRightTwoView.setBackgroundColor(-1326713);
        }
        if (winner == 16) {
            this.midRightTwoView.setBackgroundColor(-1326713);
            this.bottomRightTwoView.setBackgroundColor(-1326713);
            this.bottomToRightTwoView.setBackgroundColor(-1326713);
        }
        // Diagonal codes name cells by container: for 17, midLeft is cell 4, bottomCenter is 9 and
        // bottomToRight is 14, one row down and one column right at each step.
        if (winner == 17) {
            this.midLeftView.setBackgroundColor(-1326713);
            this.bottomCenterView.setBackgroundColor(-1326713);
            this.bottomToRightView.setBackgroundColor(-1326713);
        }
        if (winner == 18) {
            this.topLeftView.setBackgroundColor(-1326713);
            this.midCenterView.setBackgroundColor(-1326713);
            this.bottomRightView.setBackgroundColor(-1326713);
        }
        if (winner == 19) {
            this.midCenterView.setBackgroundColor(-1326713);
            this.bottomRightView.setBackgroundColor(-1326713);
            this.bottomToRightTwoView.setBackgroundColor(-1326713);
        }
        if (winner == 20) {
            this.topCenterView.setBackgroundColor(-1326713);
            this.midRightView.setBackgroundColor(-1326713);
            this.bottomRightTwoView.setBackgroundColor(-1326713);
        }
        // Codes 21 to 24 run down and to the left: 21 starts at topRight (cell 2) and steps by 3
        // to cells 5 and 8.
        if (winner == 21) {
            this.topRightView.setBackgroundColor(-1326713);
            this.midCenterView.setBackgroundColor(-1326713);
            this.bottomLeftView.setBackgroundColor(-1326713);
        }
        if (winner == 22) {
            this.topRightTwoView.setBackgroundColor(-1326713);
            this.midRightView.setBackgroundColor(-1326713);
            this.bottomCenterView.setBackgroundColor(-1326713);
        }
        if (winner == 23) {
            this.midRightView.setBackgroundColor(-1326713);
            this.bottomCenterView.setBackgroundColor(-1326713);
            this.bottomToLeftView.setBackgroundColor(-1326713);
        }
        if (winner == 24) {
            this.midRightTwoView.setBackgroundColor(-1326713);
            this.bottomRightView.setBackgroundColor(-1326713);
            this.bottomToCenterView.setBackgroundColor(-1326713);
        }

    }

    /**
     * Opens a store listing, first through the market URI scheme and, when no installed app
     * handles that, through the store's web page instead. The button sound plays before either
     * attempt.
     */
    public void openMarketPage() {
        SoundPlayer.playButtonSound();
        Intent intent;
        try {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.lorletec.brickbreakerplus"));
            this.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.lorletec.brickbreakerplus"));
            this.startActivity(intent);
        }
    }

    /**
     * Records in MainApplication whether the package named here is installed. When it is, the
     * promo is also marked as shown, and since onCreate runs this before its promo check, the
     * dialog is skipped in the same launch.
     */
    public void checkGalleryInstalled() {
        if (this.isPackageInstalled("photography.blackgallery.android")) {
            MainApplication.setGalleryInstall(true);
            MainApplication.setPromoShown(true);
            System.out.println("=============>>>>GalleryApplicationInstall====>True");
        } else {
            MainApplication.setGalleryInstall(false);
            System.out.println("=============>>>>GalleryApplicationInstall====>false");
        }
    }

    /**
     * Shows the promo dialog over a dimmed backdrop with the bundled font. The install button logs
     * an analytics event, marks the promo shown and opens the store. The close button only
     * dismisses, so the promo can come back the next time onCreate finds the counter at 4.
     */
    public void showMoreAppsDialog() {
        final Dialog dialog = new Dialog(this, R.style.GdxTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ColorDrawable cd = new ColorDrawable(Color.BLACK);
        cd.setAlpha(200);
        // Alpha 200 of 255 gives a mostly opaque black backdrop behind the dialog content.
        dialog.getWindow().setBackgroundDrawable(cd);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.windowAnimations = R.style.DialogAnimation;
        dialog.setContentView(R.layout.galleryappads);
        dialog.setCancelable(true);
        Button button = dialog.findViewById(R.id.btinstall);
        // Loaded once for both the text and the button, unlike applyFont, which loads the font per
        // view.
        Typeface newFont = Typeface.createFromAsset(getAssets(), "ProximaNovaSoft-Bold.otf");
        TextView txt = dialog.findViewById(R.id.txt_adtext);
        txt.setTypeface(newFont);
        button.setTypeface(newFont);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.ITEM_NAME, "Activity_GAME_Four");
                // Needs analytics to be set, which onCreate's initAnalytics call does before this
                // dialog can be shown; the event carries this screen's name as ITEM_NAME.
                Activity_Game_Four.analytics.logEvent("More_ADS_CLick", params);
                dialog.dismiss();
                // Marking the promo shown here is what keeps onCreate from offering it again.
                MainApplication.setPromoShown(true);
                openMarketPage();
            }
        });
        ImageButton close = dialog.findViewById(R.id.btclose);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The dialog is cancelable, so the back key also dismisses it without marking the promo
        // shown.
        dialog.show();
    }

    /**
     * Shows playerOneSymbol's pair in the header, the 'X' image on playerOneImage and the '0'
     * image on playerTwoImage, matching what placeMove draws for that code; code 1 gives close and
     * zero. Codes outside 1..30 leave both images unchanged. onCreate calls this first, and later
     * calls may overwrite either image.
     */
    public void setScoreImages() {
        if (this.playerOneSymbol == 1) {
            this.playerOneImage.setBackgroundResource(R.drawable.close);
            this.playerTwoImage.setBackgroundResource(R.drawable.zero);
        } else if (this.playerOneSymbol == 2) {
            this.playerOneImage.setBackgroundResource(R.drawable.zero);
            this.playerTwoImage.setBackgroundResource(R.drawable.close);
        } else if (this.playerOneSymbol == 3) {
            this.playerOneImage.setBackgroundResource(R.drawable.india);
            this.playerTwoImage.setBackgroundResource(R.drawable.pakistan);
        } else if (this.playerOneSymbol == 4) {
            this.playerOneImage.setBackgroundResource(R.drawable.pakistan);
            this.playerTwoImage.setBackgroundResource(R.drawable.india);
        } else if (this.playerOneSymbol == 5) {
            this.playerOneImage.setBackgroundResource(R.drawable.africa);
            this.playerTwoImage.setBackgroundResource(R.drawable.canada);
        } else if (this.playerOneSymbol == 6) {
            this.playerOneImage.setBackgroundResource(R.drawable.usa);
            this.playerTwoImage.setBackgroundResource(R.drawable.china);
        } else if (this.playerOneSymbol == 7) {
            this.playerOneImage.setBackgroundResource(R.drawable.uk);
            this.playerTwoImage.setBackgroundResource(R.drawable.brazil);
        } else if (this.playerOneSymbol == 8) {
            this.playerOneImage.setBackgroundResource(R.drawable.canada);
            this.playerTwoImage.setBackgroundResource(R.drawable.africa);
        } else if (this.playerOneSymbol == 9) {
            this.playerOneImage.setBackgroundResource(R.drawable.australia);
            this.playerTwoImage.setBackgroundResource(R.drawable.japan);
        } else if (this.playerOneSymbol == 10) {
            this.playerOneImage.setBackgroundResource(R.drawable.afghanistan);
            this.playerTwoImage.setBackgroundResource(R.drawable.bagladesh);
        } else if (this.playerOneSymbol == 11) {
            this.playerOneImage.setBackgroundResource(R.drawable.brazil);
            this.playerTwoImage.setBackgroundResource(R.drawable.uk);
        } else if (this.playerOneSymbol == 12) {
            this.playerOneImage.setBackgroundResource(R.drawable.china);
            this.playerTwoImage.setBackgroundResource(R.drawable.usa);
        } else if (this.playerOneSymbol == 13) {
            this.playerOneImage.setBackgroundResource(R.drawable.france);
            this.playerTwoImage.setBackgroundResource(R.drawable.russia);
        } else if (this.playerOneSymbol == 14) {
            this.playerOneImage.setBackgroundResource(R.drawable.germany);
            this.playerTwoImage.setBackgroundResource(R.drawable.singapore);
        } else if (this.playerOneSymbol == 15) {
            this.playerOneImage.setBackgroundResource(R.drawable.japan);
            this.playerTwoImage.setBackgroundResource(R.drawable.australia);
        } else if (this.playerOneSymbol == 16) {
            this.playerOneImage.setBackgroundResource(R.drawable.korea);
            this.playerTwoImage.setBackgroundResource(R.drawable.uae);
        } else if (this.playerOneSymbol == 17) {
            this.playerOneImage.setBackgroundResource(R.drawable.russia);
            this.playerTwoImage.setBackgroundResource(R.drawable.france);
        } else if (this.playerOneSymbol == 18) {
            this.playerOneImage.setBackgroundResource(R.drawable.silanka);
            this.playerTwoImage.setBackgroundResource(R.drawable.brazil);
        } else if (this.playerOneSymbol == 19) {
            this.playerOneImage.setBackgroundResource(R.drawable.singapore);
            this.playerTwoImage.setBackgroundResource(R.drawable.germany);
        } else if (this.playerOneSymbol == 20) {
            this.playerOneImage.setBackgroundResource(R.drawable.uae);
            this.playerTwoImage.setBackgroundResource(R.drawable.korea);
        } else if (this.playerOneSymbol == 21) {
            this.playerOneImage.setBackgroundResource(R.drawable.bagladesh);
            this.playerTwoImage.setBackgroundResource(R.drawable.afghanistan);
        } else if (this.playerOneSymbol == 22) {
            this.playerOneImage.setBackgroundResource(R.drawable.umbrella);
            this.playerTwoImage.setBackgroundResource(R.drawable.singapore);
        } else if (this.playerOneSymbol == 23) {
            this.playerOneImage.setBackgroundResource(R.drawable.plan);
            this.playerTwoImage.setBackgroundResource(R.drawable.brazil);
        } else if (this.playerOneSymbol == 24) {
            this.playerOneImage.setBackgroundResource(R.drawable.rooster);
            this.playerTwoImage.setBackgroundResource(R.drawable.japan);
        } else if (this.playerOneSymbol == 25) {
            this.playerOneImage.setBackgroundResource(R.drawable.bat);
            this.playerTwoImage.setBackgroundResource(R.drawable.uae);
        } else if (this.playerOneSymbol == 26) {
            this.playerOneImage.setBackgroundResource(R.drawable.elephant);
            this.playerTwoImage.setBackgroundResource(R.drawable.silanka);
        } else if (this.playerOneSymbol == 27) {
            this.playerOneImage.setBackgroundResource(R.drawable.train);
            this.playerTwoImage.setBackgroundResource(R.drawable.russia);
        } else if (this.playerOneSymbol == 28) {
            this.playerOneImage.setBackgroundResource(R.drawable.ice_sket);
            this.playerTwoImage.setBackgroundResource(R.drawable.france);
        } else if (this.playerOneSymbol == 29) {
            this.playerOneImage.setBackgroundResource(R.drawable.skiper);
            this.playerTwoImage.setBackgroundResource(R.drawable.bagladesh);
        } else if (this.playerOneSymbol == 30) {
            this.playerOneImage.setBackgroundResource(R.drawable.snowman);
            this.playerTwoImage.setBackgroundResource(R.drawable.umbrella);
        }
    }

    /**
     * Loads a banner only when MainApplication reports that ads are not removed; otherwise the
     * view found in onCreate stays empty.
     */
    public void loadBannerAd() {
        if (!MainApplication.isAdRemoved()) {
            // Looked up again here, the same view onCreate already stored.
            this.adView = this.findViewById(R.id.adView);
            final AdRequest adRequest = new AdRequest.Builder().build();
            this.adView.loadAd(adRequest);
        }
    }

    /**
     * Asks LevelManager for a layout and turns it into container backgrounds and visibleCells.
     * Entry 1 makes a playable cell with a border and entry 0 a blocked cell shown in green.
     * Example: entries 1, 0, 1, 1 for cells 0 to 3 leave cell 1 green and put 0, 2 and 3 into
     * visibleCells.
     */
    public void loadLevelCells() {
        System.out.println("==========>>CallMakeLevel===>");
        // makeLevel refills the static LevelManager.levelCells that the loop below reads, so each
        // reload uses whatever layout makeLevel produced on this call.
        LevelManager.makeLevel();
        // Cleared before the loop so indices from the previous layout cannot stay playable.
        this.visibleCells.clear();
        // Bounded by cellLayouts, so layout entries beyond index 15 are never read.
        for (int j = 0; j < this.cellLayouts.length; j++) {
            try {
                // A value other than 0 or 1 sets no background and leaves the cell out of
                // visibleCells, so refreshBoard blocks it while it keeps its previous look.
                if (LevelManager.levelCells.get(j) == 1) {
                    this.cellLayouts[j].setBackgroundResource(R.drawable.boxboader);
                    this.visibleCells.add(j);
                } else if (LevelManager.levelCells.get(j) == 0) {
                    this.cellLayouts[j].setBackgroundColor(getResources().getColor(R.color.green));
                }
            } catch (Exception e) {

            }
        }
        // Debug output only; it prints the playable indices.
        for (int i = 0; i < this.visibleCells.size(); i++) {

            System.out.println("===========>>>>VisiblePosition======>>" + String.valueOf(this.visibleCells.get(i)));
        }
    }

    /**
     * Asks whether to move on. No only dismisses; Yes raises the stored level by one and opens the
     * screen for the new level through startGame.
     */
    public void showNextLevelDialog() {
        final Dialog dialog = new Dialog(this, R.style.GdxTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ColorDrawable cd = new ColorDrawable(Color.BLACK);
        // Alpha 0 makes the backdrop fully transparent, unlike the promo dialog.
        cd.setAlpha(0);
        dialog.getWindow().setBackgroundDrawable(cd);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.windowAnimations = R.style.DialogAnimation;
        dialog.setContentView(R.layout.newlvl_confirm);
        // Cancelable, so the back key dismisses it like No, but without the button sound.
        dialog.setCancelable(true);
        ImageView btnno = dialog.findViewById(R.id.btnno);
        ImageView btnyes = dialog.findViewById(R.id.btnyes);
        Typeface newFont = Typeface.createFromAsset(getAssets(), "ProximaNovaSoft-Bold.otf");
        TextView txt = dialog.findViewById(R.id.txtfiled);
        txt.setTypeface(newFont);
        btnno.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                SoundPlayer.playButtonSound();
                dialog.dismiss();
            }
        });
        btnyes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                SoundPlayer.playButtonSound();
                dialog.dismiss();
                // The level is raised before the range checks, so they test the new value.
                // Example: from level 9, Yes stores 10 and calls startGame(5); from level 1, it
                // stores 2 and opens another instance of this screen through startGame(4).
                MainApplication.setLevel(MainApplication.getLevel() + 1);
                // Level 1 maps to startGame(3), 2 to 9 to startGame(4), 10 to 20 to startGame(5)
                // and 21 to 33 to startGame(6).
                if (MainApplication.getLevel() == 1) {
                    startGame(3);
                } else if ((MainApplication.getLevel() >= 2) && (MainApplication.getLevel() <= 9)) {
                    startGame(4);
                } else if ((MainApplication.getLevel() >= 10) && (MainApplication.getLevel() <= 20)) {
                    startGame(5);
                } else if ((MainApplication.getLevel() >= 21) && (MainApplication.getLevel() <= 33)) {
                    startGame(6);
                } else if ((MainApplication.getLevel() >= 34) && (MainApplication.getLevel() <= 140)) {
                    System.out.println("=========>>Level===>cross");
                    startGame(7);
                }
            }
        });
        dialog.show();
    }

    /**
     * Opens the screen for type 3, 4, 5, 6 or 7; any other value does nothing. Each case sets the
     * "gameType" extra from MainApplication.getSingPlayer() == 1, passes the stored names, writes
     * the win length and game mode to MainApplication, and starts the screen with request code 0.
     */
    @SuppressLint("WrongConstant")
    public void startGame(int type) {
        switch (type) {
            case 3:
                if (MainApplication.getSingPlayer() == 1) {
                    isGameTypeSet = true;
                } else {
                    isGameTypeSet = false;
                }
                // Win length 3 for types 3 and 4, 4 for type 5, and 5 for types 6 and 7.
                MainApplication.setWinLength(3);
                Intent intent3by3 = new Intent(getApplicationContext(), Activity_Game_Three.class);
                intent3by3.putExtra("gameType", isGameTypeSet);
                intent3by3.putExtra("name", playerOneName);
                intent3by3.putExtra("oppo", playerTwoName);
                // Only case 3 sets FLAG_ACTIVITY_CLEAR_TOP, which finishes the activities above an
                // existing Activity_Game_Three in the task, and only it builds its intent from the
                // application context.
                intent3by3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                MainApplication.setGame(30);
                this.startActivityForResult(intent3by3, 0);
                break;
            case 4:
                if (MainApplication.getSingPlayer() == 1) {
                    isGameTypeSet = true;
                } else {
                    isGameTypeSet = false;
                }
                MainApplication.setWinLength(3);
                Intent intent4by4 = new Intent(this, Activity_Game_Four.class);
                intent4by4.putExtra("gameType", isGameTypeSet);
                intent4by4.putExtra("name", playerOneName);
                intent4by4.putExtra("oppo", playerTwoName);
                // setFor(2) makes the new instance of this class read gameKind 2, so it plays the
                // three-in-row rules with getComputerMove1, and game mode 40 makes its onCreate
                // hide both optional layouts.
                MainApplication.setFor(2);
                MainApplication.setGame(40);
                this.startActivityForResult(intent4by4, 0);
                break;
            case 5:
                if (MainApplication.getSingPlayer() == 1) {
                    isGameTypeSet = true;
                } else {
                    isGameTypeSet = false;
                }
                MainApplication.setWinLength(4);
                Intent intent5by5 = new Intent(this, Activity_Game_Five.class);
                intent5by5.putExtra("gameType", isGameTypeSet);
                intent5by5.putExtra("name", playerOneName);
                intent5by5.putExtra("oppo", playerTwoName);
                MainApplication.setGame(50);
                this.startActivityForResult(intent5by5, 0);
                break;
            case 6:
                if (MainApplication.getSingPlayer() == 1) {
                    isGameTypeSet = true;
                } else {
                    isGameTypeSet = false;
                }
                MainApplication.setWinLength(5);
                // Cases 6 and 7 also store their own value through MainApplication.setTxt before
                // starting.
                MainApplication.setTxt(59);
                Intent intent6by6 = new Intent(this, Activity_Game_Six.class);
                intent6by6.putExtra("gameType", isGameTypeSet);
                intent6by6.putExtra("name", playerOneName);
                intent6by6.putExtra("oppo", playerTwoName);
                MainApplication.setGame(61);
                this.startActivityForResult(intent6by6, 0);
                break;
            case 7:
                if (MainApplication.getSingPlayer() == 1) {
                    isGameTypeSet = true;
                } else {
                    isGameTypeSet = false;
                }
                MainApplication.setWinLength(5);
                MainApplication.setTxt(79);
                Intent intent7by7 = new Intent(this, Activity_Game_Seven.class);
                intent7by7.putExtra("gameType", isGameTypeSet);
                intent7by7.putExtra("name", playerOneName);
                intent7by7.putExtra("oppo", playerTwoName);
                MainApplication.setGame(71);
                this.startActivityForResult(intent7by7, 0);
                break;
            default:
                break;
        }
    }

    /**
     * Fills the two name labels from stored values, falling back to "Player One" and "Player Two"
     * when nothing is stored.
     */
    public void setPlayerNames() {
        TextView firstPlayer = this.findViewById(R.id.player_one);
        TextView secondPlayer = this.findViewById(R.id.player_two);
        firstPlayer.setText(MainApplication.getStringWithDefault("player_one_name", "Player One"));
        secondPlayer.setText(MainApplication.getStringWithDefault("player_two_name", "Player Two"));
    }

    /**
     * Back never reaches super, so it does not finish this activity by itself; it starts
     * Activity_second with FLAG_ACTIVITY_CLEAR_TOP, which finishes every activity above an
     * existing Activity_second in the task, this one included.
     */
    @Override
    @SuppressLint("WrongConstant")
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), Activity_second.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Sets up a round in a fixed order: settings and symbol codes first, then the view arrays,
     * then loadLevelCells, the engine and refreshBoard, and last the header images and the promo
     * check. loadLevelCells must come before refreshBoard, because refreshBoard blocks every index
     * missing from visibleCells.
     */
    @Override
    @SuppressLint("WrongConstant")
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_game_four);
        // The SoundPlayer object is not kept; everything after this uses SoundPlayer's static
        // methods.
        new SoundPlayer(getApplicationContext());
        initAnalytics(getApplicationContext());
        this.adView = this.findViewById(R.id.adView);
        MainApplication.adsHelper.requestAd();
        // getExtras() is null for an intent without extras, so this screen has to be started with
        // extras; startGame(4) always adds "gameType".
        this.vsComputer = this.getIntent().getExtras().getBoolean("gameType");
        // Read once, so gameKind stays fixed for this instance even if getFor() changes later, as
        // it does when startGame(4) runs.
        this.gameKind = MainApplication.getFor();
        System.out.println("======>>FindType===>" + this.gameKind);
        this.vibrator = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        this.gameMode = MainApplication.getGame();
        this.isLocalTwoPlayer = MainApplication.isT();
        final Intent intent = this.getIntent();
        this.playerName = intent.getStringExtra("name");
        this.opponentName = intent.getStringExtra("oppo");
        // Must run before the levelFlag and showAds check further down.
        loadGameSettings();
        // Clears the splash flag; nothing else in this class reads it.
        if (Screen_splash.fromSplash) {
            Screen_splash.fromSplash = false;
        }
        setPlayerNames();
        this.playerOneName = MainApplication.getStringWithDefault("player_one_name", "Player One");
        this.playerTwoName = MainApplication.getStringWithDefault("player_two_name", "Player Two");
        this.loadBannerAd();
        this.markOne = this.findViewById(R.id.close_one1);
        this.markTwo = this.findViewById(R.id.close_tw1o);
        this.markThree = this.findViewById(R.id.close_three2);
        this.lineView = this.findViewById(R.id.lineview);
        // The three codes are read before any image is set, and the pair fallback below happens
        // before setScoreImages and before any placeMove call.
        this.playerOneSymbol = MainApplication.getPos();
        this.crossSymbol = MainApplication.getPostwo();
        this.zeroSymbol = MainApplication.getSec();
        // No pair picked: the first pair, as if Noughts were.
        if (MainApplication.isNoPairPicked(this.playerOneSymbol,
                this.crossSymbol, this.zeroSymbol)) {
            this.playerOneSymbol = 1;
        }
        this.homeButton = findViewById(R.id.btnhome);
        this.restartButton = findViewById(R.id.btnrestart);
        this.playerOneImage = this.findViewById(R.id.play_one);
        this.playerTwoImage = this.findViewById(R.id.play_oppo);
        this.homeButton.setOnClickListener(new Activity_Game_Four.BackToHomeClickListener());
        this.restartButton.setOnClickListener(new Activity_Game_Four.RestartClickListener());
        this.zeroThreeLayout = this.findViewById(R.id.zero_three);
        this.zeroFourLayout = this.findViewById(R.id.zero_four);
        this.zeroImage = this.findViewById(R.id.zero);
        this.closeImage = this.findViewById(R.id.close);
        this.backButton = this.findViewById(R.id.back);
        this.backButton.setImageResource(R.drawable.undo);
        this.scoreText = this.findViewById(R.id.score);
        this.playerOneScore = this.findViewById(R.id.player1);
        this.playerTwoScore = this.findViewById(R.id.player2);
        // Shows the stored running score; the against-computer win branch updates it.
        this.scoreText.setText(Integer.toString(MainApplication.getScore()));
        // Both arrays are sized by the engine; the sixteen fixed assignments below need that size
        // to be at least 16.
        this.cellImages = new ImageView[TicTacToeBoardView.getBOARD_SIZE()];
        this.cellLayouts = new RelativeLayout[TicTacToeBoardView.getBOARD_SIZE()];
        // Row-major: indices 0-3 are the top row from left to right, and 12-15 are the bottom row.
        this.cellImages[0] = findViewById(R.id.top_left1);
        this.cellImages[1] = findViewById(R.id.top_center1);
        this.cellImages[2] = findViewById(R.id.top_right1);
        this.cellImages[3] = findViewById(R.id.top_right2);
        this.cellImages[4] = findViewById(R.id.mid_left1);
        this.cellImages[5] = findViewById(R.id.mid_center1);
        this.cellImages[6] = findViewById(R.id.mid_right1);
        this.cellImages[7] = findViewById(R.id.mid_right1t2);
        this.cellImages[8] = findViewById(R.id.bottom_left1);
        this.cellImages[9] = findViewById(R.id.bottom_center1);
        this.cellImages[10] = findViewById(R.id.bottom_right1);
        this.cellImages[11] = findViewById(R.id.bottom_right2);
        this.cellImages[12] = findViewById(R.id.bottom_to_left1);
        this.cellImages[13] = findViewById(R.id.bottom_to_center1);
        this.cellImages[14] = findViewById(R.id.bottom_to_right1);
        this.cellImages[15] = findViewById(R.id.bottom_to_right2);
        this.topLeftView = findViewById(R.id.top_left);
        this.topCenterView = findViewById(R.id.top_center);
        this.topRightView = findViewById(R.id.top_right);
        this.topRightTwoView = findViewById(R.id.top_rightt);
        this.midLeftView = findViewById(R.id.mid_left);
        this.midCenterView = findViewById(R.id.mid_center);
        this.midRightView = findViewById(R.id.mid_right);
        this.midRightTwoView = findViewById(R.id.mid_rightt);
        this.bottomLeftView = findViewById(R.id.bottom_left);
        this.bottomCenterView = findViewById(R.id.bottom_center);
        this.bottomRightView = findViewById(R.id.bottom_right);
        this.bottomRightTwoView = findViewById(R.id.bottom_rightt);
        this.bottomToLeftView = findViewById(R.id.bottom_to_left);
        this.bottomToCenterView = findViewById(R.id.bottom_to_center);
        this.bottomToRightView = findViewById(R.id.bottom_to_right);
        this.bottomToRightTwoView = findViewById(R.id.bottom_to_rightt);
        // Same ids as the named views above, so cellLayouts[j] and the matching named field are
        // one view.
        this.cellLayouts[0] = this.findViewById(R.id.top_left);
        this.cellLayouts[1] = this.findViewById(R.id.top_center);
        this.cellLayouts[2] = this.findViewById(R.id.top_right);
        this.cellLayouts[3] = this.findViewById(R.id.top_rightt);
        this.cellLayouts[4] = this.findViewById(R.id.mid_left);
        this.cellLayouts[5] = this.findViewById(R.id.mid_center);
        this.cellLayouts[6] = this.findViewById(R.id.mid_right);
        this.cellLayouts[7] = this.findViewById(R.id.mid_rightt);
        this.cellLayouts[8] = this.findViewById(R.id.bottom_left);
        this.cellLayouts[9] = this.findViewById(R.id.bottom_center);
        this.cellLayouts[10] = this.findViewById(R.id.bottom_right);
        this.cellLayouts[11] = this.findViewById(R.id.bottom_rightt);
        this.cellLayouts[12] = this.findViewById(R.id.bottom_to_left);
        this.cellLayouts[13] = this.findViewById(R.id.bottom_to_center);
        this.cellLayouts[14] = this.findViewById(R.id.bottom_to_right);
        this.cellLayouts[15] = this.findViewById(R.id.bottom_to_rightt);
        // Order matters: loadLevelCells fills visibleCells, the engine is created, and only then
        // can refreshBoard block the right cells.
        loadLevelCells();
        this.board = new TicTacToeBoardView(this.getApplicationContext());
        // isHumanTurn starts true, so this first refresh sets it false and the human opens the
        // first round against the computer.
        this.refreshBoard(vsComputer);
        this.backButton.setOnClickListener(new Activity_Game_Four.NoOpClickListener());
        // Game mode 40 hides both optional layouts and 41 shows only zeroFourLayout; both set the
        // close and zero images.
        if (MainApplication.getGame() == 40) {
            this.zeroThreeLayout.setVisibility(View.INVISIBLE);
            this.zeroFourLayout.setVisibility(View.INVISIBLE);
            this.zeroImage.setImageResource(R.drawable.zero);
            this.closeImage.setImageResource(R.drawable.close);
        } else if (MainApplication.getGame() == 41) {
            this.zeroThreeLayout.setVisibility(View.INVISIBLE);
            this.zeroFourLayout.setVisibility(View.VISIBLE);
            this.zeroImage.setImageResource(R.drawable.zero);
            this.closeImage.setImageResource(R.drawable.close);
        }
        // Applied once to the tree under relmain; dialogs built later set their font themselves.
        applyFont(this.getApplicationContext(), (RelativeLayout) this.findViewById(R.id.relmain));
        this.levelText = this.findViewById(R.id.lvl_no);
        this.goalText = this.findViewById(R.id.lvl_goal);
        // Shows MainApplication's stored level, which showNextLevelDialog raises before opening
        // the next screen.
        this.levelText.setText("Level : " + MainApplication.getLevel());
        // Header images are set in layers: setScoreImages first; with levelFlag 2 and a true
        // showAds, setTwoPlayerImages swaps the pair; in two-player mode setCrossSymbolImage and
        // setZeroSymbolImage then overwrite each side whose code is in 1..30.
        this.setScoreImages();
        if (this.levelFlag == 2) {
            // Unboxing showAds requires MainApplication.isPfsp() to have returned a value.
            if (this.showAds) {
                this.setTwoPlayerImages();
            }
        }
        if (!this.vsComputer) {
            setCrossSymbolImage();
            setZeroSymbolImage();
        }
        this.nextLevelButton = findViewById(R.id.btnnext_lvl);
        this.nextLevelButton.setOnClickListener(new Activity_Game_Four.NextLevelClickListener());
        // Runs before the promo check, so a detected install, which marks the promo shown,
        // suppresses the dialog in this same launch.
        checkGalleryInstalled();
        // The counter is reset whenever it equals 4, whether or not the dialog shows; this class
        // never raises it.
        if (MainApplication.getPromoCounter() == 4) {
            if (!MainApplication.isAdRemoved() && !MainApplication.isPromoShown()) {
                this.showMoreAppsDialog();
            }
            MainApplication.setPromoCounter(0);
        }
    }

    @Override
    public void onDestroy() {
        // Drops pending result screens and redraws so none of them runs after the activity is
        // destroyed; the banner is torn down after that.
        roundHandler.removeCallbacksAndMessages(null);
        if (this.adView != null) {
            this.adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pauses the banner before the activity pauses; onResume resumes it after super.onResume,
        // in the reverse order.
        if (this.adView != null) {
            this.adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.adView != null) {
            this.adView.resume();
        }
    }

    /**
     * Shows playerOneSymbol's pair with the two images swapped compared with setScoreImages: code
     * 1 puts zero on playerOneImage and close on playerTwoImage, and code 7 puts brazil and uk.
     * Codes 3..30 also need levelFlag 2, which holds at the only call in onCreate; codes outside
     * 1..30 change nothing.
     */
    public void setTwoPlayerImages() {
        if (this.playerOneSymbol == 1) {
            this.playerOneImage.setBackgroundResource(R.drawable.zero);
            this.playerTwoImage.setBackgroundResource(R.drawable.close);
        } else if (this.playerOneSymbol == 2) {
            this.playerOneImage.setBackgroundResource(R.drawable.close);
            this.playerTwoImage.setBackgroundResource(R.drawable.zero);
        } else if (this.playerOneSymbol == 3 && this.levelFlag == 2) {
            this.playerOneImage.setBackgroundResource(R.drawable.pakistan);
            this.playerTwoImage.setBackgroundResource(R.drawable.india);
        } else if (this.playerOneSymbol == 4 && this.levelFlag == 2) {
            this.playerOneImage.setBackgroundResource(R.drawable.india);
            this.playerTwoImage.setBackgroundResource(R.drawable.pakistan);
        } else if (this.playerOneSymbol == 5 && this.levelFlag == 2) {
            this.playerOneImage.setBackgroundResource(R.drawable.canada);
            this.playerTwoImage.setBackgroundResource(R.drawable.africa);
        } else if (this.playerOneSymbol == 6 && this.levelFlag == 2) {
            this.playerOneImage.setBackgroundResource(R.drawable.china);
            this.playerTwoImage.setBackgroundResource(R.drawable.usa);
        } else if (this.playerOneSymbol == 7 && this.levelFlag == 2) {
            this.playerOneImage.setBackgroundResource(R.drawable.brazil);
            this.playerTwoImage.setBackgroundResource(R.drawable.uk);
        } else if (this.playerOneSymbol == 8 && this.levelFlag == 2) {
            this.playerOneImage.setBackgroundResource(R.drawable.africa);
            this.playerTwoImage.setBackgroundResource(R.drawable.canada);
        } else if (this.playerOneSymbol == 9 && this.levelFlag == 2) {
            this.playerOneImage.setBackgroundResource(R.drawable.japan);
            this.playerTwoImage.setBackgroundResource(R.drawable.australia);
        } else if (this.playerOneSymbol == 10 && this.levelFlag == 2) {
            this.playerOneImage.setBackgroundResource(R.drawable.bagladesh);
            this.playerTwoImage.setBackgroundResource(R.drawable.afghanistan);
        } else if (this.playerOneSymbol == 11 && this.levelFlag == 2) {
            this.playerOneImage.setBackgroundResource(R.drawable.uk);
            this.playerTwoImage.setBackgroundResource(R.drawable.brazil);
        } else if (this.playerOneSymbol == 12 && this.levelFlag == 2) {
            this.playerOneImage.setBackgroundResource(R.drawable.usa);
            this.playerTwoImage.setBackgroundResource(R.drawable.china);
        } else if (this.playerOneSymbol == 13 && this.levelFlag == 2) {
            this.playerOneImage.setBackgroundResource(R.drawable.russia);
            this.playerTwoImage.setBackgroundResource(R.drawable.france);
        } else if (this.playerOneSymbol == 14 && this.levelFlag == 2) {
            this.playerOneImage.setBackgroundResource(R.drawable.singapore);
            this.playerTwoImage.setBackgroundResource(R.drawable.germany);
        } else if (this.playerOneSymbol == 15 && this.levelFlag == 2) {
            this.playerOneImage.setBackgroundResource(R.drawable.australia);
            this.playerTwoImage.setBackgroundResource(R.drawable.japan);
        } else if (this.playerOneSymbol == 16 && this.levelFlag == 2) {
            this.playerOneImage.setBackgroundResource(R.drawable.uae);
            this.playerTwoImage.setBackgroundResource(R.drawable.korea);
        } else if (this.playerOneSymbol == 17 && this.levelFlag == 2) {
            this.playerOneImage.setBackgroundResource(R.drawable.france);
            this.playerTwoImage.setBackgroundResource(R.drawable.russia);
        } else if (this.playerOneSymbol == 18 && this.levelFlag == 2) {
            this.playerOneImage.setBackgroundResource(R.drawable.brazil);
            this.playerTwoImage.setBackgroundResource(R.drawable.silanka);
        } else if (this.playerOneSymbol == 19 && this.levelFlag == 2) {
            this.playerOneImage.setBackgroundResource(R.drawable.germany);
            this.playerTwoImage.setBackgroundResource(R.drawable.singapore);
        } else if (this.playerOneSymbol == 20 && this.levelFlag == 2) {
            this.playerOneImage.setBackgroundResource(R.drawable.korea);
            this.playerTwoImage.setBackgroundResource(R.drawable.uae);
        } else if (this.playerOneSymbol == 21 && this.levelFlag == 2) {
            this.playerOneImage.setBackgroundResource(R.drawable.afghanistan);
            this.playerTwoImage.setBackgroundResource(R.drawable.bagladesh);
        } else if (this.playerOneSymbol == 22 && this.levelFlag == 2) {
            this.playerOneImage.setBackgroundResource(R.drawable.singapore);
            this.playerTwoImage.setBackgroundResource(R.drawable.umbrella);
        } else if (this.playerOneSymbol == 23 && this.levelFlag == 2) {
            this.playerOneImage.setBackgroundResource(R.drawable.brazil);
            this.playerTwoImage.setBackgroundResource(R.drawable.plan);
        } else if (this.playerOneSymbol == 24 && this.levelFlag == 2) {
            this.playerOneImage.setBackgroundResource(R.drawable.japan);
            this.playerTwoImage.setBackgroundResource(R.drawable.rooster);
        } else if (this.playerOneSymbol == 25 && this.levelFlag == 2) {
            this.playerOneImage.setBackgroundResource(R.drawable.uae);
            this.playerTwoImage.setBackgroundResource(R.drawable.bat);
        } else if (this.playerOneSymbol == 26 && this.levelFlag == 2) {
            this.playerOneImage.setBackgroundResource(R.drawable.silanka);
            this.playerTwoImage.setBackgroundResource(R.drawable.elephant);
        } else if (this.playerOneSymbol == 27 && this.levelFlag == 2) {
            this.playerOneImage.setBackgroundResource(R.drawable.russia);
            this.playerTwoImage.setBackgroundResource(R.drawable.train);
        } else if (this.playerOneSymbol == 28 && this.levelFlag == 2) {
            this.playerOneImage.setBackgroundResource(R.drawable.france);
            this.playerTwoImage.setBackgroundResource(R.drawable.ice_sket);
        } else if (this.playerOneSymbol == 29 && this.levelFlag == 2) {
            this.playerOneImage.setBackgroundResource(R.drawable.bagladesh);
            this.playerTwoImage.setBackgroundResource(R.drawable.skiper);
        } else if (this.playerOneSymbol == 30 && this.levelFlag == 2) {
            this.playerOneImage.setBackgroundResource(R.drawable.umbrella);
            this.playerTwoImage.setBackgroundResource(R.drawable.snowman);
        }
    }

    /**
     * Puts crossSymbol's image on playerOneImage from the same 1..30 list that placeMove's
     * crossSymbol branches use; for example 13 shows france. Other codes leave the image
     * unchanged. onCreate calls it only in two-player mode.
     */
    public void setCrossSymbolImage() {
        if (this.crossSymbol == 1) {
            this.playerOneImage.setBackgroundResource(R.drawable.close);
        } else if (this.crossSymbol == 2) {
            this.playerOneImage.setBackgroundResource(R.drawable.zero);
        } else if (this.crossSymbol == 3) {
            this.playerOneImage.setBackgroundResource(R.drawable.india);
        } else if (this.crossSymbol == 4) {
            this.playerOneImage.setBackgroundResource(R.drawable.pakistan);
        } else if (this.crossSymbol == 5) {
            this.playerOneImage.setBackgroundResource(R.drawable.africa);
        } else if (this.crossSymbol == 6) {
            this.playerOneImage.setBackgroundResource(R.drawable.usa);
        } else if (this.crossSymbol == 7) {
            this.playerOneImage.setBackgroundResource(R.drawable.uk);
        } else if (this.crossSymbol == 8) {
            this.playerOneImage.setBackgroundResource(R.drawable.canada);
        } else if (this.crossSymbol == 9) {
            this.playerOneImage.setBackgroundResource(R.drawable.australia);
        } else if (this.crossSymbol == 10) {
            this.playerOneImage.setBackgroundResource(R.drawable.afghanistan);
        } else if (this.crossSymbol == 11) {
            this.playerOneImage.setBackgroundResource(R.drawable.brazil);
        } else if (this.crossSymbol == 12) {
            this.playerOneImage.setBackgroundResource(R.drawable.china);
        } else if (this.crossSymbol == 13) {
            this.playerOneImage.setBackgroundResource(R.drawable.france);
        } else if (this.crossSymbol == 14) {
            this.playerOneImage.setBackgroundResource(R.drawable.germany);
        } else if (this.crossSymbol == 15) {
            this.playerOneImage.setBackgroundResource(R.drawable.japan);
        } else if (this.crossSymbol == 16) {
            this.playerOneImage.setBackgroundResource(R.drawable.korea);
        } else if (this.crossSymbol == 17) {
            this.playerOneImage.setBackgroundResource(R.drawable.russia);
        } else if (this.crossSymbol == 18) {
            this.playerOneImage.setBackgroundResource(R.drawable.silanka);
        } else if (this.crossSymbol == 19) {
            this.playerOneImage.setBackgroundResource(R.drawable.singapore);
        } else if (this.crossSymbol == 20) {
            this.playerOneImage.setBackgroundResource(R.drawable.uae);
        } else if (this.crossSymbol == 21) {
            this.playerOneImage.setBackgroundResource(R.drawable.bagladesh);
        } else if (this.crossSymbol == 22) {
            this.playerOneImage.setBackgroundResource(R.drawable.umbrella);
        } else if (this.crossSymbol == 23) {
            this.playerOneImage.setBackgroundResource(R.drawable.plan);
        } else if (this.crossSymbol == 24) {
            this.playerOneImage.setBackgroundResource(R.drawable.rooster);
        } else if (this.crossSymbol == 25) {
            this.playerOneImage.setBackgroundResource(R.drawable.bat);
        } else if (this.crossSymbol == 26) {
            this.playerOneImage.setBackgroundResource(R.drawable.elephant);
        } else if (this.crossSymbol == 27) {
            this.playerOneImage.setBackgroundResource(R.drawable.train);
        } else if (this.crossSymbol == 28) {
            this.playerOneImage.setBackgroundResource(R.drawable.ice_sket);
        } else if (this.crossSymbol == 29) {
            this.playerOneImage.setBackgroundResource(R.drawable.skiper);
        } else if (this.crossSymbol == 30) {
            this.playerOneImage.setBackgroundResource(R.drawable.snowman);
        }
    }

    /**
     * Copies three settings from MainApplication into fields; onCreate calls it early because
     * levelFlag and showAds decide the header images later in the same method.
     */
    public void loadGameSettings() {
        this.levelCount = MainApplication.getMaintain();
        this.levelFlag = MainApplication.getPmfsp();
        this.showAds = MainApplication.isPfsp();
    }

    /**
     * Plays the button sound, then asks about the next level.
     */
    class NextLevelClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            SoundPlayer.playButtonSound();
            showNextLevelDialog();
        }
    }

    /**
     * Empty handler attached to the undo button, so taps on it do nothing.
     */
    class NoOpClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
        }
    }

    /**
     * Calls refreshBoard without reloadBoard, so the cell layout and any highlight stay. Delayed
     * result screens and redraws that are still posted are dropped first. refreshBoard also
     * clears isBusy.
     */
    class RestartClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            // Without this, a redraw posted by the round that just ended would reload the layout
            // and wipe the new round shortly after it starts.
            roundHandler.removeCallbacksAndMessages(null);
            refreshBoard(vsComputer);
        }
    }

    /**
     * Same navigation as onBackPressed, with the button sound first.
     */
    class BackToHomeClickListener implements OnClickListener {

        @Override
        @SuppressLint("WrongConstant")
        public void onClick(View v) {
            SoundPlayer.playButtonSound();
            Intent intent = new Intent(getApplicationContext(), Activity_second.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * One per playable cell, created by refreshBoard with the cell's index. Against the computer,
     * a tap places 'X', lets the engine reply with '0' while the round is open, and on a decided
     * round updates tallies and posts the result screen and the redraw. In two-player mode it
     * places the mark chosen by isPlayerXTurn and checks for three in a row.
     */
    private class CellClickListener implements OnClickListener {
        /**
         * Fixed at construction; refreshBoard makes a new listener each round instead of updating
         * this.
         */
        int cellIndex;

        public CellClickListener(int index) {
            this.cellIndex = index;
        }

        @Override
        @SuppressLint("MissingPermission")
        public void onClick(View v) {
            // Acts only when no result is pending and the cell is still enabled, that is, still
            // free.
            if (!(isBusy || !cellImages[cellIndex].isEnabled())) {
                if (isPlayerTurn) {
                    board.setCell('X', cellIndex);
                    placeMove('X', cellIndex);
                    System.out.println("==========>>>location===>" + cellIndex + "======>>>" + gameKind);
                    // 0: game goes on, 1: tie, 2: player won, otherwise: player lost
                    int winner = 0;
                    // The check follows gameKind; with any other value winner stays 0 and the
                    // computer does not reply.
                    if ((gameKind == 1 || gameKind == 2)) {
                        winner = gameKind == 1 ? board.checkFourInRow() : board.checkThreeInRow();
                    }
                    // The computer answers only when the human's move left the round open, and its
                    // move is checked with the same rule.
                    if (winner == 0) {
                        if (gameKind == 1) {

                            int computerInput = board.getComputerMove();
                            // -1 means the engine has no move; winner stays 0 and the round waits
                            // for the next tap.
                            if (computerInput != -1) {
                                placeMove('0', computerInput);
                                winner = board.checkFourInRow();
                            }
                        } else if (gameKind == 2) {
                            int computerInput = board.getComputerMove1();
                            if (computerInput != -1) {
                                placeMove('0', computerInput);
                                winner = board.checkThreeInRow();
                            }
                        }
                    }
                    if (winner != 0) {
                        if (winner == 1) {
                            // Set before posting, so no tap can start a move while the tie screen
                            // is pending; the tie screen opens at 1000 ms and the new layout and
                            // round follow at 2500 ms.
                            isBusy = true;
                            roundHandler.postDelayed(new ShowTieResultRunnable(), 1000);
                            roundHandler.postDelayed(new RedrawAfterWinRunnable(), 2500);
                        } else if (winner == 2) {
                            // The line is highlighted only when gameKind and the game mode agree,
                            // 2 with 40 or 1 with 41; the tally and the score change either way.
                            // Example: a stored score of 40 becomes 60.
                            if (gameKind == 2 && MainApplication.getGame() == 40) {
                                highlightWinningLine();
                                MainApplication.setFour1(MainApplication.getFour1() + 1);
                            } else if (gameKind == 1 && MainApplication.getGame() == 41) {
                                highlightDiagonalWin();
                                MainApplication.setFour(MainApplication.getFour() + 1);
                            }
                            playerOneWins++;
                            playerOneScore.setText(Integer.toString(playerOneWins));
                            isBusy = true;
                            MainApplication.setScore(MainApplication.getScore() + 20);
                            scoreText.setText(Integer.toString(MainApplication.getScore()));
                            roundHandler.postDelayed(new ShowWinnerResultRunnable(), 1000);
                            roundHandler.postDelayed(new RedrawAfterLoseRunnable(), 2500);
                        } else {
                            // Any other code is a loss: the computer's tally rises, no score is
                            // added, the level-complete screen gets "winx" 3 at 1000 ms and the
                            // redraw runs at 2500 ms.
                            System.out.println("==========>>>LevelStuts===>Lose==>" + winner);
                            if (gameKind == 2 && MainApplication.getGame() == 40) {
                                highlightWinningLine();
                            } else if (gameKind == 1 && MainApplication.getGame() == 41) {
                                highlightDiagonalWin();
                            }
                            playerTwoWins++;
                            playerTwoScore.setText(Integer.toString(playerTwoWins));
                            isBusy = true;
                            roundHandler.postDelayed(new ShowLevelCompleteRunnable(), 1000);
                            roundHandler.postDelayed(new RedrawAfterDrawRunnable(), 2500);
                        }
                    }
                    // Returns so the two-player code below never runs for a tap against the
                    // computer.
                    return;
                } else if (isPlayerXTurn) {
                    placeMove('X', cellIndex);

                    vibrator.vibrate(100);
                    System.out.println("=====>>>>>> 1");
                } else {
                    placeMove('0', cellIndex);

                    vibrator.vibrate(100);
                    System.out.println("=====>>>>>> 2");
                }
                // Two-player rounds always use the three-in-row check, whatever gameKind holds.
                int winner = board.checkThreeInRow();
                System.out.println("=========>>>>WONIs===>" + winner);
                if (winner == 0) {
                    // An undecided move passes the turn to the other mark.
                    if (isPlayerXTurn) {
                        isPlayerXTurn = false;
                    } else {
                        isPlayerXTurn = true;
                    }
                } else if (winner == 1) {
                    // A tie opens the two-player result screen with type 0 after 1 s and clears
                    // the board after 4 s.
                    roundHandler.postDelayed(new OpenTwoPlayerRunnable(), 1000);
                    roundHandler.postDelayed(new ComputerLoseRunnable(), 4000);
                    isBusy = true;
                } else if (winner == 2) {
                    // The line code is read here only for the debug print; highlightWinningLine
                    // reads it again.
                    int view = MainApplication.getTst();
                    highlightWinningLine();
                    System.out.println("===========>>>View=====>>>ASD====>>>" + view);
                    isBusy = true;
                    // The next round opens with '0', since the first tap after the redraw sees
                    // isPlayerXTurn false.
                    isPlayerXTurn = false;
                    // The result screen opens at 1000 ms and the board is cleared at 3000 ms.
                    roundHandler.postDelayed(new LevelEndRunnable(), 1000);
                    // At 3000 ms, after the result screen opened at 1000 ms, a new layout is
                    // loaded and the board reset; refreshBoard(false) here only flips isHumanTurn.
                    roundHandler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            reloadBoard();
                            refreshBoard(isPlayerTurn);
                            System.out.println("====================>" + MainApplication.getGc());
                            Random rn = new Random();
                            rn.nextInt(2);
                        }
                    }, 3000);
                } else {
                    // Any other decisive code: unlike code 2, this branch also raises
                    // MainApplication's getFour1 count, and the next round opens with 'X'.
                    System.out.println("===========>>>View=====>>>DSA====>>>" + MainApplication.getTst());
                    highlightWinningLine();
                    MainApplication.setFour1(MainApplication.getFour1() + 1);
                    isBusy = true;
                    isPlayerXTurn = true;
                    roundHandler.postDelayed(new Runnable() {

                        @Override
                        @SuppressLint("WrongConstant")
                        public void run() {
                            SoundPlayer.playWinSound();
                            // The names go the other way round from LevelEndRunnable: here a true
                            // isLocalTwoPlayer sends playerName with winner 1, and a false one
                            // sends opponentName with winner 2.
                            if (isLocalTwoPlayer) {
                                MainApplication.setWinner(1);
                                Intent intent = new Intent(Activity_Game_Four.this, Activity_Level_completetwoplayer.class);
                                intent.putExtra("name", playerName);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                System.out.println("==========>>>>NameOfPlayer======-====------=second=>>>" + opponentName);

                            } else {
                                System.out.println("==========>>>>NameOfPlayer====store====>>>" + playerName);
                                MainApplication.setWinner(2);
                                Intent intent = new Intent(Activity_Game_Four.this, Activity_Level_completetwoplayer.class);
                                intent.putExtra("name", opponentName);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                        }
                    }, 1000);
                    roundHandler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            reloadBoard();
                            refreshBoard(isPlayerTurn);
                            System.out.println("====================>" + MainApplication.getGc());
                            Random rn = new Random();
                            rn.nextInt(2);
                        }
                    }, 3000);
                }
            }
        }

        /**
         * Result screen 1000 ms after a loss to the computer: "winx" 3 plus both tallies.
         */
        class ShowLevelCompleteRunnable implements Runnable {
            @Override
            public void run() {
                Intent intent = new Intent(Activity_Game_Four.this, Activity_Level_Complete.class);
                intent.putExtra("winx", 3);
                intent.putExtra("playerone", playerOneWins);
                intent.putExtra("playertwo", playerTwoWins);
                startActivity(intent);
            }
        }

        /**
         * Redraw 2500 ms after a loss to the computer: a new layout, then a new round.
         */
        class RedrawAfterDrawRunnable implements Runnable {
            @Override
            public void run() {
                reloadBoard();
                refreshBoard(isPlayerTurn);
            }
        }

        /**
         * Redraw 2500 ms after a win against the computer: a new layout, then a new round.
         */
        class RedrawAfterLoseRunnable implements Runnable {
            @Override
            public void run() {
                reloadBoard();
                refreshBoard(isPlayerTurn);
            }
        }

        /**
         * Result screen 1000 ms after a win against the computer: "won" 2 plus both tallies.
         */
        class ShowWinnerResultRunnable implements Runnable {
            @Override
            public void run() {
                System.out.println("==========>>>LevelStuts===>Winner==>" + MainApplication.getLevel());
                Intent intent = new Intent(Activity_Game_Four.this, Activity_Level_Complete.class);
                intent.putExtra("won", 2);
                intent.putExtra("playertwo", playerTwoWins);
                intent.putExtra("playerone", playerOneWins);
                startActivity(intent);
            }
        }

        /**
         * Redraw 2500 ms after a tie against the computer: a new layout, then a new round.
         */
        class RedrawAfterWinRunnable implements Runnable {
            @Override
            public void run() {
                reloadBoard();
                refreshBoard(isPlayerTurn);
            }
        }

        /**
         * Result screen 1000 ms after a tie against the computer: "tie" 1 plus both tallies.
         */
        class ShowTieResultRunnable implements Runnable {
            @Override
            public void run() {
                System.out.println("==========>>>LevelStuts===>Tie==>" + MainApplication.getLevel());
                Intent intent = new Intent(Activity_Game_Four.this, Activity_Level_Complete.class);
                intent.putExtra("tie", 1);
                intent.putExtra("playertwo", playerTwoWins);
                intent.putExtra("playerone", playerOneWins);
                startActivity(intent);
            }
        }

        /**
         * Two-player tie screen: winner code 0 is stored in MainApplication before the screen
         * starts, and the screen opens with FLAG_ACTIVITY_CLEAR_TOP.
         */
        class OpenTwoPlayerRunnable implements Runnable {
            @Override
            @SuppressLint("WrongConstant")
            public void run() {
                MainApplication.setWinner(0);
                Intent intent = new Intent(Activity_Game_Four.this, Activity_Level_completetwoplayer.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }

        /**
         * Runs 4000 ms after a two-player tie. It clears the board.
         */
        class ComputerLoseRunnable implements Runnable {
            @Override
            public void run() {
                // reloadBoard runs first, so refreshBoard blocks the new layout's cells rather
                // than the old ones.
                reloadBoard();
                refreshBoard(isPlayerTurn);
                System.out.println("====================>" + MainApplication.getGc());
                Random rn = new Random();
                rn.nextInt(2);
            }
        }

        /**
         * Two-player result for engine code 2, run 1000 ms after the move: it plays the win sound
         * and opens the two-player screen with FLAG_ACTIVITY_CLEAR_TOP. A true isLocalTwoPlayer
         * stores winner 1 and sends opponentName; a false one stores winner 2 and sends
         * playerName.
         */
        class LevelEndRunnable implements Runnable {
            @Override
            @SuppressLint("WrongConstant")
            public void run() {
                SoundPlayer.playWinSound();
                if (isLocalTwoPlayer) {
                    MainApplication.setWinner(1);
                    Intent intent = new Intent(Activity_Game_Four.this, Activity_Level_completetwoplayer.class);
                    intent.putExtra("name", opponentName);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    MainApplication.setWinner(2);
                    Intent intent = new Intent(Activity_Game_Four.this, Activity_Level_completetwoplayer.class);
                    intent.putExtra("name", playerName);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }
        }
    }
}
