/*
 * Runs one round at a time of a mark-placing game on an 81-cell board, either against the computer
 * or between two players taking turns on one device. A tap goes through CellClickListener, which
 * writes marks with placeMark, asks the BoardView for a result code and, when the round ends,
 * updates scores, colours a line of frames and, after 500 ms, resets the board and opens
 * Activity_Level_Complete. The state shared by these steps is xTurn, vsComputer and inputLocked,
 * all set by resetBoard, which must run only after gameLogic and the cellViews array exist. The
 * back button and back key show an interstitial ad, unless ads are removed, before opening the
 * level screen; the home button goes straight to Activity_second.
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

import game2.BoardView;

/**
 * The 81 cell image views and the 81 boardFrame views are two separate sets: marks are drawn as
 * backgrounds of cellViews, while end-of-round highlighting and its reset recolour only the
 * boardFrame views, so changing one set never touches the other.
 */
public class Activity_Game_Winsiix extends Activity
{
    /**
     * Holds the marks for the round. Every placement goes through setCell in placeMark and every
     * round end is detected by evaluateBoard, so the model and the cell views stay in step only if
     * cells are changed through placeMark and cleared through resetBoard.
     */
    public BoardView gameLogic;
    /**
     * Slot i holds the view with id b(i+1), so slot 0 is b1 and slot 80 is b81. That slot index is
     * the same position number passed to setCell and returned by getComputerMove, so the view ids
     * and the model positions must stay aligned one to one.
     */
    public ImageView[] cellViews;

    /**
     * Set when a round ends and cleared only at the end of resetBoard, so taps made during the 500
     * ms wait before the result screen are ignored instead of marking a finished board.
     */
    public boolean inputLocked = false;
    /**
     * Taken from the gameType extra on the first reset and passed back into resetBoard by each
     * result callback, so the mode chosen at launch stays in force for the life of the activity.
     */
    public boolean vsComputer = false;

    /**
     * Win counters for this activity instance only, starting at 0 each time it is created. They
     * are sent to the result screen as playerone and playertwo, unlike the coin score and the
     * getNine1 counter, which are kept in MainApplication.
     */
    public int playerOneWins = 0;
    public int playerTwoWins = 0;

    AdView bannerAd;
    InterstitialAd interstitialAd;
    Typeface typeface;

    ImageView oIcon;

    ImageView xIcon;

    /**
     * Chooses the mark in two-player mode and, against the computer, who opens the next round.
     * Because resetBoard reads and flips it, the opening side alternates from round to round;
     * resetBoard holds the trace.
     */
    private boolean xTurn = true;

    /**
     * Starts false by default initialisation, and onResume sets it false again when background
     * sound is on.
     */
    private boolean suppressMusicStop;

    RelativeLayout backButton, infoLayoutOne, infoLayoutTwo, infoLayoutThree;
    ImageView homeButton;
    SoundPlayer soundPlayer;
    /**
     * Built with the no-argument constructor while the activity is created on the main thread, so
     * its delayed result callbacks run on the UI thread and may touch views. onDestroy empties its
     * queue.
     */
    private final Handler resultHandler = new Handler();

    TextView playerOneScoreText;
    TextView playerTwoScoreText;
    TextView coinsText;

    /**
     * Read nine at a time in declaration order, these fields form nine groups of nine, written
     * here as (group, place) counted from 0: boardFrame34 is (0,0), boardFrame40 is (0,8) and
     * boardFrame44 is (8,8). bindViews and resetBoardColors walk the fields in this same order,
     * and highlightWinningLine names its lines by these positions.
     */
    View
            boardFrame34, boardFrame31, boardFrame33, boardFrame27, boardFrame13, boardFrame11, boardFrame69, boardFrame63, boardFrame40,
            boardFrame28, boardFrame12, boardFrame46, boardFrame30, boardFrame25, boardFrame15, boardFrame07, boardFrame71, boardFrame65, boardFrame42,
            boardFrame29, boardFrame32, boardFrame02, boardFrame10, boardFrame08, boardFrame79, boardFrame77, boardFrame06, boardFrame04, boardFrame75,
            boardFrame81, boardFrame26, boardFrame20, boardFrame24, boardFrame23, boardFrame18, boardFrame16, boardFrame22, boardFrame21, boardFrame14,
            boardFrame19, boardFrame17, boardFrame60, boardFrame68, boardFrame66, boardFrame56, boardFrame54, boardFrame64, boardFrame62, boardFrame52, boardFrame58,
            boardFrame09, boardFrame78, boardFrame05, boardFrame03, boardFrame74, boardFrame72, boardFrame01, boardFrame80, boardFrame70, boardFrame76,
            boardFrame73, boardFrame39, boardFrame47, boardFrame45, boardFrame37, boardFrame36, boardFrame43, boardFrame41, boardFrame35, boardFrame38,
            boardFrame67, boardFrame53, boardFrame61, boardFrame59, boardFrame50, boardFrame49, boardFrame57, boardFrame55, boardFrame48, boardFrame51, boardFrame44
            ;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must run before every findViewById below, including the one inside loadBannerAd, because
        // lookups on an activity without content return null.
        setContentView(2131492892);

        // Only asks the shared adsHelper to fetch an interstitial; the loaded ad is picked up
        // later by showInterstitialThenLevel when the player leaves.
        loadInterstitialAd();
        loadBannerAd();

        Bundle extras = getIntent().getExtras();
        // A launch with no extras at all throws NullPointerException here and ends onCreate. With
        // extras but no gameType key, getBoolean yields false and the board starts in two-player
        // mode.
        Objects.requireNonNull(extras);
        boolean gameType = extras.getBoolean("gameType");

        typeface = Typeface.createFromAsset(getAssets(), "ProximaNovaSoft-Bold.otf");

        soundPlayer = new SoundPlayer(getApplicationContext());

        // Binds the 81 frame views before any round can end, since resetBoardColors and
        // highlightWinningLine both dereference every frame field.
        bindViews();

        // -------------------- UI SETUP --------------------
        playerOneScoreText = findViewById(R.id.playerOnescore);
        playerTwoScoreText = findViewById(R.id.playerTwoscore);

        xIcon = findViewById(R.id.xIcon);
        oIcon = findViewById(R.id.oIcon);
        backButton = findViewById(R.id.backClik);

        homeButton = findViewById(R.id.home);
        homeButton.setImageResource(2131165421);

        infoLayoutOne = findViewById(R.id.infoLayoutOne);
        infoLayoutThree = findViewById(R.id.infoLayoutThree);
        infoLayoutTwo = findViewById(R.id.infoLayoutTwo);

        coinsText = findViewById(R.id.scoreCoins);
        // Shows the stored coin total as text; the view is rewritten after each player-one win,
        // when 20 coins are added.
        coinsText.setText(Integer.toString(MainApplication.getScore()));

        // -------------------- BOARD BUTTONS --------------------
        cellViews = new ImageView[BoardView.getBOARD_SIZE()];

        // The array length comes from BoardView.getBOARD_SIZE(), while exactly 81 slots are filled
        // in this block. A smaller size throws ArrayIndexOutOfBoundsException here, and any slot
        // beyond 80 would stay null and fail when resetBoard loops over the whole array.
        cellViews[0] = findViewById(R.id.b1);
        cellViews[1] = findViewById(R.id.b2);
        cellViews[2] = findViewById(R.id.b3);

        cellViews[3] = findViewById(R.id.b4);
        cellViews[4] = findViewById(R.id.b5);
        cellViews[5] = findViewById(R.id.b6);
        cellViews[6] = findViewById(R.id.b7);
        cellViews[7] = findViewById(R.id.b8);
        cellViews[8] = findViewById(R.id.b9);

        cellViews[9] = findViewById(R.id.b10);
        cellViews[10] = findViewById(R.id.b11);
        cellViews[11] = findViewById(R.id.b12);
        cellViews[12] = findViewById(R.id.b13);
        cellViews[13] = findViewById(R.id.b14);
        cellViews[14] = findViewById(R.id.b15);
        cellViews[15] = findViewById(R.id.b16);
        cellViews[16] = findViewById(R.id.b17);
        cellViews[17] = findViewById(R.id.b18);

        cellViews[18] = findViewById(R.id.b19);
        cellViews[19] = findViewById(R.id.b20);
        cellViews[20] = findViewById(R.id.b21);
        cellViews[21] = findViewById(R.id.b22);
        cellViews[22] = findViewById(R.id.b23);
        cellViews[23] = findViewById(R.id.b24);
        cellViews[24] = findViewById(R.id.b25);
        cellViews[25] = findViewById(R.id.b26);
        cellViews[26] = findViewById(R.id.b27);

        cellViews[27] = findViewById(R.id.b28);
        cellViews[28] = findViewById(R.id.b29);
        cellViews[29] = findViewById(R.id.b30);
        cellViews[30] = findViewById(R.id.b31);
        cellViews[31] = findViewById(R.id.b32);
        cellViews[32] = findViewById(R.id.b33);
        cellViews[33] = findViewById(R.id.b34);
        cellViews[34] = findViewById(R.id.b35);
        cellViews[35] = findViewById(R.id.b36);

        cellViews[36] = findViewById(R.id.b37);
        cellViews[37] = findViewById(R.id.b38);
        cellViews[38] = findViewById(R.id.b39);
        cellViews[39] = findViewById(R.id.b40);
        cellViews[40] = findViewById(R.id.b41);
        cellViews[41] = findViewById(R.id.b42);
        cellViews[42] = findViewById(R.id.b43);
        cellViews[43] = findViewById(R.id.b44);
        cellViews[44] = findViewById(R.id.b45);

        cellViews[45] = findViewById(R.id.b46);
        cellViews[46] = findViewById(R.id.b47);
        cellViews[47] = findViewById(R.id.b48);
        cellViews[48] = findViewById(R.id.b49);
        cellViews[49] = findViewById(R.id.b50);
        cellViews[50] = findViewById(R.id.b51);
        cellViews[51] = findViewById(R.id.b52);
        cellViews[52] = findViewById(R.id.b53);
        cellViews[53] = findViewById(R.id.b54);

        cellViews[54] = findViewById(R.id.b55);
        cellViews[55] = findViewById(R.id.b56);
        cellViews[56] = findViewById(R.id.b57);
        cellViews[57] = findViewById(R.id.b58);
        cellViews[58] = findViewById(R.id.b59);
        cellViews[59] = findViewById(R.id.b60);
        cellViews[60] = findViewById(R.id.b61);
        cellViews[61] = findViewById(R.id.b62);
        cellViews[62] = findViewById(R.id.b63);

        cellViews[63] = findViewById(R.id.b64);
        cellViews[64] = findViewById(R.id.b65);
        cellViews[65] = findViewById(R.id.b66);
        cellViews[66] = findViewById(R.id.b67);
        cellViews[67] = findViewById(R.id.b68);
        cellViews[68] = findViewById(R.id.b69);
        cellViews[69] = findViewById(R.id.b70);
        cellViews[70] = findViewById(R.id.b71);
        cellViews[71] = findViewById(R.id.b72);

        cellViews[72] = findViewById(R.id.b73);
        cellViews[73] = findViewById(R.id.b74);
        cellViews[74] = findViewById(R.id.b75);
        cellViews[75] = findViewById(R.id.b76);
        cellViews[76] = findViewById(R.id.b77);
        cellViews[77] = findViewById(R.id.b78);
        cellViews[78] = findViewById(R.id.b79);
        cellViews[79] = findViewById(R.id.b80);
        cellViews[80] = findViewById(R.id.b81);

        // -------------------- GAME STATE --------------------
        gameLogic = new BoardView(getApplicationContext());

        // Needs gameLogic and the filled cellViews, which is why it comes after both. It also
        // stores the launch mode in vsComputer; with xTurn starting true, a computer-mode first
        // round opens with the player, while in two-player mode the flip leaves xTurn false.
        resetBoard(gameType);

        // Back goes through the sound plus the ad-then-level path; home plays the sound and opens
        // Activity_second directly.
        backButton.setOnClickListener(v -> onBackClick(v));
        homeButton.setOnClickListener(v -> onHomeClick(v));

        // Only the stored game value 91 changes the info panels: the third panel is shown, the
        // other two are removed from layout, and the two icons get the same drawables placeMark
        // uses for 'X' and for any other mark. Any other value keeps the layout's defaults.
        if (MainApplication.getGame() == 91) {
            infoLayoutTwo.setVisibility(View.GONE);
            infoLayoutOne.setVisibility(View.GONE);
            infoLayoutThree.setVisibility(View.VISIBLE);
            xIcon.setImageResource(2131165410);
            oIcon.setImageResource(2131165412);
        }
    }

    // ================= CELL CLICK =================

    private final class CellClickListener implements View.OnClickListener
    {
        /**
         * Each listener is bound to one cell index. resetBoard installs a fresh listener on every
         * cell each round, replacing the previous one, so the index always matches the cell the
         * listener sits on.
         */
        final int cellIndex;

        public CellClickListener(int cellIndex)
        {
            this.cellIndex = cellIndex;
        }

        /**
         * Handles one tap: places the tapper's mark, lets the computer answer if the round is
         * still open, then acts on the result code from evaluateBoard. As used here, 0 means play
         * on, 1 leads to the tie screen, 2 credits player one, and any other non-zero value
         * credits player two.
         */
        @SuppressLint("SetTextI18n")
        @Override
        public void onClick(View v)
        {
            // Rejects taps while a round is ending and taps on cells already marked; placeMark
            // disables a cell, so a second tap on the same cell returns here without touching the
            // model.
            if (inputLocked || !cellViews[cellIndex].isEnabled())
            {
                return;
            }

            // Player X move; without the computer, two players take turns
            placeMark(vsComputer || xTurn ? 'X' : '0', cellIndex);
            // Against the computer xTurn is left alone during a round, so the flag records only
            // who opens the next one.
            if (!vsComputer)
            {
                xTurn = !xTurn;
            }

            // Checked right after the human move, so a winning or board-filling move ends the
            // round before the computer is asked to play.
            int result = gameLogic.evaluateBoard();

            // Computer (O) move
            if (result == 0 && vsComputer)
            {
                // The returned index is used both as a model position and as a cellViews slot
                // inside placeMark, so it must lie in 0..80.
                int computerMove = gameLogic.getComputerMove();
                placeMark('0', computerMove);
                // Re-evaluated so the computer's move can end the round on the same tap; the code
                // from this call goes through the same branches below, so a 2 here is still
                // handled as a player-one result.
                result = gameLogic.evaluateBoard();
            }

            if (result != 0)
            {
                // Locks input at once; only resetBoard, run from the delayed callback, unlocks it
                // again.
                inputLocked = true;
                if (result == 1)
                {
                    // A tie skips highlighting; the 500 ms delay lets the last mark stay visible
                    // before the board is cleared and the result screen opens.
                    resultHandler.postDelayed(this::showTieResult, 500);
                }
                else if (result == 2)
                {
                    // Frames are chosen from the stage number stored in MainApplication, not from
                    // the marks on the board, so the coloured line depends only on that stored
                    // value.
                    highlightWinningLine();
                    // A player-one win updates three counts: the getNine1 counter, the local win
                    // count and the coin score, which grows by 20 per win; for example 140 coins
                    // become 160 and the text shows 160 before the delay ends.
                    MainApplication.setNine1(MainApplication.getNine1()+1);
                    playerOneWins++;
                    playerOneScoreText.setText(Integer.toString(playerOneWins));
                    MainApplication.setScore(MainApplication.getScore() + 20);
                    coinsText.setText(Integer.toString(MainApplication.getScore()));
                    resultHandler.postDelayed(this::showPlayerOneWin, 500);
                }
                else
                {
                    highlightWinningLine();
                    // A player-two win only raises the local counter and its text; no coins or
                    // stored counters change.
                    playerTwoWins++;
                    playerTwoScoreText.setText(Integer.toString(playerTwoWins));
                    resultHandler.postDelayed(this::showPlayerTwoWin, 500);
                }
            }
        }

        /**
         * Each of the three result callbacks resets the frame colours and the board before
         * starting Activity_Level_Complete, so a return to this screen finds a fresh round. The
         * result kind travels under its own key, tie = 1 here, won = 2 or winx = 3 in the others,
         * together with both win counts.
         */
        private void showTieResult()
        {
            resetBoardColors();
            // Passing vsComputer keeps the launch mode; in computer mode this reset may already
            // place the computer's opening mark.
            resetBoard(vsComputer);
            Intent intent = new Intent(Activity_Game_Winsiix.this, Activity_Level_Complete.class);
            intent.putExtra("tie", 1);
            intent.putExtra("playertwo", playerTwoWins);
            intent.putExtra("playerone", playerOneWins);
            // startActivity does not finish this activity, so it stays below the result screen
            // with its win counters intact for the next round.
            startActivity(intent);
        }

        /**
         * Runs after a code-2 result. Coins and counters were updated in onClick before the delay,
         * so this callback only resets and navigates.
         */
        private void showPlayerOneWin()
        {
            resetBoardColors();
            resetBoard(vsComputer);
            Intent intent = new Intent(Activity_Game_Winsiix.this, Activity_Level_Complete.class);
            intent.putExtra("won", 2);
            intent.putExtra("playertwo", playerTwoWins);
            intent.putExtra("playerone", playerOneWins);
            startActivity(intent);
        }

        /**
         * Runs for every non-zero code other than 1 and 2.
         */
        private void showPlayerTwoWin()
        {
            resetBoardColors();
            resetBoard(vsComputer);
            Intent intent = new Intent(Activity_Game_Winsiix.this, Activity_Level_Complete.class);
            intent.putExtra("winx", 3);
            intent.putExtra("playerone", playerOneWins);
            intent.putExtra("playertwo", playerTwoWins);
            startActivity(intent);
        }
    }

    // ================= BOARD HELPERS =================

    public void bindViews() {
        // Looks up the 81 frame views by raw id, in the same order as the field declarations. A
        // lookup that finds nothing leaves its field null, which then fails at the first recolour
        // in resetBoardColors or highlightWinningLine.
        boardFrame34 = findViewById(2131297453);
        boardFrame31 = findViewById(2131297451);
        boardFrame33 = findViewById(2131297455);
        boardFrame27 = findViewById(2131297463);
        boardFrame13 = findViewById(2131297464);
        boardFrame11 = findViewById(2131297465);
        boardFrame69 = findViewById(2131297466);
        boardFrame63 = findViewById(2131297467);
        boardFrame40 = findViewById(2131297468);
        boardFrame28 = findViewById(2131297022);
        boardFrame12 = findViewById(2131297020);
        boardFrame46 = findViewById(2131297024);
        boardFrame30 = findViewById(2131297032);
        boardFrame25 = findViewById(2131297033);
        boardFrame15 = findViewById(2131297034);
        boardFrame07 = findViewById(2131297035);
        boardFrame71 = findViewById(2131297036);
        boardFrame65 = findViewById(2131297037);
        boardFrame42 = findViewById(2131296380);
        boardFrame29 = findViewById(2131296378);
        boardFrame32 = findViewById(2131296382);
        boardFrame02 = findViewById(2131296390);
        boardFrame10 = findViewById(2131296391);
        boardFrame08 = findViewById(2131296392);
        boardFrame79 = findViewById(2131296393);
        boardFrame77 = findViewById(2131296394);
        boardFrame06 = findViewById(2131296395);
        boardFrame04 = findViewById(2131296406);
        boardFrame75 = findViewById(2131296396);
        boardFrame81 = findViewById(2131296416);
        boardFrame26 = findViewById(2131296456);
        boardFrame20 = findViewById(2131296461);
        boardFrame24 = findViewById(2131296482);
        boardFrame23 = findViewById(2131296483);
        boardFrame18 = findViewById(2131296484);
        boardFrame16 = findViewById(2131296485);
        boardFrame22 = findViewById(2131296412);
        boardFrame21 = findViewById(2131296402);
        boardFrame14 = findViewById(2131296452);
        boardFrame19 = findViewById(2131296457);
        boardFrame17 = findViewById(2131296462);
        boardFrame60 = findViewById(2131296463);
        boardFrame68 = findViewById(2131296479);
        boardFrame66 = findViewById(2131296480);
        boardFrame56 = findViewById(2131296481);
        boardFrame54 = findViewById(2131296413);
        boardFrame64 = findViewById(2131296403);
        boardFrame62 = findViewById(2131296453);
        boardFrame52 = findViewById(2131296458);
        boardFrame58 = findViewById(2131296464);
        boardFrame09 = findViewById(2131296467);
        boardFrame78 = findViewById(2131296468);
        boardFrame05 = findViewById(2131296470);
        boardFrame03 = findViewById(2131296471);
        boardFrame74 = findViewById(2131296414);
        boardFrame72 = findViewById(2131296404);
        boardFrame01 = findViewById(2131296454);
        boardFrame80 = findViewById(2131296459);
        boardFrame70 = findViewById(2131296465);
        boardFrame76 = findViewById(2131296469);
        boardFrame73 = findViewById(2131296473);
        boardFrame39 = findViewById(2131296474);
        boardFrame47 = findViewById(2131296475);
        boardFrame45 = findViewById(2131296415);
        boardFrame37 = findViewById(2131296405);
        boardFrame36 = findViewById(2131296455);
        boardFrame43 = findViewById(2131296460);
        boardFrame41 = findViewById(2131296466);
        boardFrame35 = findViewById(2131296472);
        boardFrame38 = findViewById(2131296476);
        boardFrame67 = findViewById(2131296477);
        boardFrame53 = findViewById(2131296478);
        boardFrame61 = findViewById(2131297110);
        boardFrame59 = findViewById(2131297487);
        boardFrame50 = findViewById(2131297416);
        boardFrame49 = findViewById(2131296780);
        boardFrame57 = findViewById(2131296768);
        boardFrame55 = findViewById(2131297306);
        boardFrame48 = findViewById(2131297288);
        boardFrame51 = findViewById(2131296724);
        boardFrame44 = findViewById(2131297085);
    }

    /**
     * Writes the mark to the model first, then updates the view. Only 'X' gets the move sound and
     * the first drawable; every other char, here always the digit '0', gets the tap-and-vibrate
     * call and the second drawable.
     */
    public void placeMark(char mark, int position)
    {
        gameLogic.setCell(mark, position);
        // Disabling the cell is what makes the isEnabled check in onClick reject repeat taps;
        // resetBoard is the only place in this class that enables cells again.
        cellViews[position].setEnabled(false);

        if (mark == 'X')
        {
            SoundPlayer.playMoveSound();
            cellViews[position].setBackground(ResourcesCompat.getDrawable(getResources(), 2131165410, getTheme()));
        }
        else
        {
            SoundPlayer.playTapAndVibrate();
            cellViews[position].setBackground(ResourcesCompat.getDrawable(getResources(), 2131165412, getTheme()));
        }
    }

    /**
     * Paints each bound frame, in declaration order, with one base colour resource, undoing
     * whatever highlightWinningLine set. It runs from each result callback before resetBoard;
     * onCreate does not call it, so frames start with the layout's colours.
     */
    public void resetBoardColors() {
        boardFrame34.setBackgroundColor(getResources().getColor(2131034247));
        boardFrame31.setBackgroundColor(getResources().getColor(2131034247));
        boardFrame33.setBackgroundColor(getResources().getColor(2131034247));
        boardFrame27.setBackgroundColor(getResources().getColor(2131034247));
        boardFrame13.setBackgroundColor(getResources().getColor(2131034247));
        boardFrame11.setBackgroundColor(getResources().getColor(2131034247));
        boardFrame69.setBackgroundColor(getResources().getColor(2131034247));
        boardFrame63.setBackgroundColor(getResources().getColor(2131034247));
        boardFrame40.setBackgroundColor(getResources().getColor(2131034247));
        boardFrame28.setBackgroundColor(getResources().getColor(2131034247));
        boardFrame12.setBackgroundColor(getResources().getColor(2131034247));
        boardFrame46.setBackgroundColor(getResources().getColor(2131034247));
        boardFrame30.setBackgroundColor(getResources().getColor(2131034247));
        boardFrame25.setBackgroundColor(getResources().getColor(2131034247));
        boardFrame15.setBackgroundColor(getResources().getColor(2131034247));
        boardFrame07.setBackgroundColor(getResources().getColor(2131034247));
        boardFrame71.setBackgroundColor(getResources().getColor(2131034247));
        boardFrame65.setBackgroundColor(getResources().getColor(2131034247));
        boardFrame42.setBackgroundColor(getResources().getColor(2131034247));
        boardFrame29.setBackgroundColor(getResources().getColor(2131034247));
        boardFrame32.setBackgroundColor(getResources().getColor(2131034247));
        boardFrame02.setBackgroundColor(getResources().getColor(2131034247));
        boardFrame10.setBackgroundColor(getResources().getColor(2131034247));
        boardFrame08.setBackgroundColor(getResources().getColor(2131034247));
        boardFrame79.setBackgroundColor(getResources().getColor(2131034247));
        boardFrame77.setBackgroundColor(getResources().getColor(2131034247));
        boardFrame06.setBackgroundColor(getResources().getColor(2131034247));
        boardFrame04.setBackgroundColor(getResources().getColor(2131034247));
        boardFrame75.setBackgroundColor(getResources().getColor(2131034247));
        boardFrame81.setBackgroundColor(getResources().getColor(2131034247));
        boardFrame26.setBackgroundColor(getResources().getColor(2131034247));
        boardFrame20.setBackgroundColor(getResources().getColor(2131034247));
        boardFrame24.setBackgroundColor(getResources().getColor(2131034247));
        boardFrame23.setBackgroundColor(getResources().getColor(2131034247));
        boardFrame18.setBackgroundColor(getResources().getColor(2131034247));
        boardFrame16.setBackgroundColor(getResources().getColor(2131034247));
        boardFrame22.setBackgroundColor(getResources().getColor(2131034247));
        boardFrame21.setBackgroundColor(getResources().getColor(2131034247));
        boardFrame14.setBackgroundColor(getResources().getColor(2131034247));
        boardFrame19.setBackgroundColor(getResources().getColor(2131034247));
        boardFrame17.setBackgroundColor(getResources().getColor(2131034247));
        boardFrame60.setBackgroundColor(getResources().getColor(2131034247));
        boardFrame68.setBackgroundColor(getResources().getColor(2131034247));
        boardFrame66.setBackgroundColor(getResources().getColor(2131034247));
        boardFrame56.setBackgroundColor(getResources().getColor(2131034247));
        boardFrame54.setBackgroundColor(getResources().getColor(2131034247));
        boardFrame64.setBackgroundColor(getResources().getColor(2131034247));
        boardFrame62.setBackgroundColor(getResources().getColor(2131034247));
        boardFrame52.setBackgroundColor(getResources().getColor(2131034247));
        boardFrame58.setBackgroundColor(getResources().getColor(2131034247));
        boardFrame09.setBackgroundColor(getResources().getColor(2131034247));
        boardFrame78.setBackgroundColor(getResources().getColor(2131034247));
        boardFrame05.setBackgroundColor(getResources().getColor(2131034247));
        boardFrame03.setBackgroundColor(getResources().getColor(2131034247));
        boardFrame74.setBackgroundColor(getResources().getColor(2131034247));
        boardFrame72.setBackgroundColor(getResources().getColor(2131034247));
        boardFrame01.setBackgroundColor(getResources().getColor(2131034247));
        boardFrame80.setBackgroundColor(getResources().getColor(2131034247));
        boardFrame70.setBackgroundColor(getResources().getColor(2131034247));
        boardFrame76.setBackgroundColor(getResources().getColor(2131034247));
        boardFrame73.setBackgroundColor(getResources().getColor(2131034247));
        boardFrame39.setBackgroundColor(getResources().getColor(2131034247));
        boardFrame47.setBackgroundColor(getResources().getColor(2131034247));
        boardFrame45.setBackgroundColor(getResources().getColor(2131034247));
        boardFrame37.setBackgroundColor(getResources().getColor(2131034247));
        boardFrame36.setBackgroundColor(getResources().getColor(2131034247));
        boardFrame43.setBackgroundColor(getResources().getColor(2131034247));
        boardFrame41.setBackgroundColor(getResources().getColor(2131034247));
        boardFrame35.setBackgroundColor(getResources().getColor(2131034247));
        boardFrame38.setBackgroundColor(getResources().getColor(2131034247));
        boardFrame67.setBackgroundColor(getResources().getColor(2131034247));
        boardFrame53.setBackgroundColor(getResources().getColor(2131034247));
        boardFrame61.setBackgroundColor(getResources().getColor(2131034247));
        boardFrame59.setBackgroundColor(getResources().getColor(2131034247));
        boardFrame50.setBackgroundColor(getResources().getColor(2131034247));
        boardFrame49.setBackgroundColor(getResources().getColor(2131034247));
        boardFrame57.setBackgroundColor(getResources().getColor(2131034247));
        boardFrame55.setBackgroundColor(getResources().getColor(2131034247));
        boardFrame48.setBackgroundColor(getResources().getColor(2131034247));
        boardFrame51.setBackgroundColor(getResources().getColor(2131034247));
        boardFrame44.setBackgroundColor(getResources().getColor(2131034247));
    }

    /**
     * Starts a new round: stores the mode, clears the model, re-enables every cell with a fresh
     * listener and the empty drawable, then decides who opens. It is called once from onCreate and
     * once from each result callback.
     */
    public void resetBoard(boolean vsComputer)
    {
        this.vsComputer = vsComputer;
        // The model is cleared before the computer branch below, so a computer opening move always
        // lands on an empty board.
        gameLogic.clearBoard();

        for (int i = 0; i < cellViews.length; i++)
        {
            cellViews[i].setEnabled(true);
            // The loop index i becomes both the cell's listener index and, through placeMark, its
            // model position.
            cellViews[i].setOnClickListener(new CellClickListener(i));
            // Every cell gets the same empty drawable, overwriting the mark drawables placeMark
            // set during the last round.
            cellViews[i].setBackground(ResourcesCompat.getDrawable(getResources(), 2131165325, getTheme()));
        }

        // In computer mode xTurn says who opens. Trace: it starts true, so the first round sets it
        // false and the player opens; the next reset sees false, the computer places '0' at once
        // and xTurn returns to true; the round after that the player opens again. In two-player
        // mode the flag is only flipped, so from the starting true the first round's first tap
        // places '0', and taps then alternate.
        if (vsComputer)
        {
            if (xTurn)
            {
                xTurn = false;
            }
            else
            {
                // The opening move goes through placeMark like any other, so its cell is marked
                // and disabled before the player can tap.
                placeMark('0', gameLogic.getComputerMove());
                xTurn = true;
            }
        }
        else
        {
            // In the other mode the flag toggles, and each tap toggles it again. Nothing on the
            // board changes.
            xTurn = !xTurn;
        }

        // Unlocks input only after the board and any opening move are ready; on the first call
        // from onCreate the flag is already false.
        inputLocked = false;
    }

    // ============================================================
    //                      WIN LINE HIGHLIGHT
    // ============================================================

    // Each stage colours the six cells of one winning line.
    public void highlightWinningLine()
    {
        // The stage comes from MainApplication.getTst(); no board state is read, so the same stage
        // always colours the same frames.
        int winStage = MainApplication.getTst();
        // Prints the stage number to standard output on every highlight.
        System.out.println("---------->" + winStage);

        // Declared without a value; Java's definite-assignment rule is met because every branch
        // below either assigns it or returns, so the final colouring call never sees an unset
        // frame.
        View frame;

        // Stages 1 to 36 take each group of nine in turn and slide a six-frame window along it:
        // stage 4g+1+k covers places k to k+5 of group g, for k from 0 to 3. Stage 1 is places 0
        // to 5 of group 0 and stage 4 is places 3 to 8.
        if (winStage == 1)
        {
            boardFrame34.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame31.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame33.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame27.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame13.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame11;
        }
        else if (winStage == 2)
        {
            boardFrame31.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame33.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame27.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame13.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame11.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame69;
        }
        else if (winStage == 3)
        {
            boardFrame33.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame27.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame13.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame11.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame69.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame63;
        }
        else if (winStage == 4)
        {
            boardFrame27.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame13.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame11.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame69.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame63.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame40;
        }
        else if (winStage == 5)
        {
            // Group 1 starts here, stages 5 to 8, over boardFrame28, 12, 46, 30, 25, 15, 07, 71
            // and 65.
            boardFrame28.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame12.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame46.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame30.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame25.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame15;
        }
        else if (winStage == 6)
        {
            boardFrame12.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame46.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame30.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame25.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame15.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame07;
        }
        else if (winStage == 7)
        {
            boardFrame46.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame30.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame25.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame15.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame07.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame71;
        }
        else if (winStage == 8)
        {
            boardFrame30.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame25.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame15.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame07.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame71.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame65;
        }
        else if (winStage == 9)
        {
            // Group 2, stages 9 to 12, over boardFrame42, 29, 32, 02, 10, 08, 79, 77 and 06.
            boardFrame42.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame29.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame32.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame02.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame10.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame08;
        }
        else if (winStage == 10)
        {
            boardFrame29.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame32.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame02.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame10.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame08.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame79;
        }
        else if (winStage == 11)
        {
            boardFrame32.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame02.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame10.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame08.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame79.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame77;
        }
        else if (winStage == 12)
        {
            boardFrame02.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame10.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame08.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame79.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame77.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame06;
        }
        else if (winStage == 13)
        {
            // Group 3, stages 13 to 16, over boardFrame04, 75, 81, 26, 20, 24, 23, 18 and 16.
            boardFrame04.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame75.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame81.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame26.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame20.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame24;
        }
        else if (winStage == 14)
        {
            boardFrame75.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame81.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame26.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame20.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame24.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame23;
        }
        else if (winStage == 15)
        {
            boardFrame81.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame26.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame20.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame24.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame23.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame18;
        }
        else if (winStage == 16)
        {
            boardFrame26.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame20.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame24.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame23.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame18.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame16;
        }
        else if (winStage == 17)
        {
            // Group 4, stages 17 to 20, over boardFrame22, 21, 14, 19, 17, 60, 68, 66 and 56.
            boardFrame22.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame21.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame14.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame19.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame17.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame60;
        }
        else if (winStage == 18)
        {
            boardFrame21.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame14.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame19.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame17.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame60.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame68;
        }
        else if (winStage == 19)
        {
            boardFrame14.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame19.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame17.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame60.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame68.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame66;
        }
        else if (winStage == 20)
        {
            boardFrame19.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame17.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame60.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame68.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame66.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame56;
        }
        else if (winStage == 21)
        {
            // Group 5, stages 21 to 24, over boardFrame54, 64, 62, 52, 58, 09, 78, 05 and 03.
            boardFrame54.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame64.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame62.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame52.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame58.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame09;
        }
        else if (winStage == 22)
        {
            boardFrame64.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame62.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame52.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame58.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame09.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame78;
        }
        else if (winStage == 23)
        {
            boardFrame62.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame52.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame58.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame09.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame78.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame05;
        }
        else if (winStage == 24)
        {
            boardFrame52.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame58.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame09.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame78.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame05.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame03;
        }
        else if (winStage == 25)
        {
            // Group 6, stages 25 to 28, over boardFrame74, 72, 01, 80, 70, 76, 73, 39 and 47.
            boardFrame74.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame72.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame01.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame80.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame70.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame76;
        }
        else if (winStage == 26)
        {
            boardFrame72.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame01.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame80.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame70.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame76.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame73;
        }
        else if (winStage == 27)
        {
            boardFrame01.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame80.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame70.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame76.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame73.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame39;
        }
        else if (winStage == 28)
        {
            boardFrame80.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame70.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame76.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame73.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame39.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame47;
        }
        else if (winStage == 29)
        {
            // Group 7, stages 29 to 32, over boardFrame45, 37, 36, 43, 41, 35, 38, 67 and 53.
            boardFrame45.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame37.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame36.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame43.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame41.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame35;
        }
        else if (winStage == 30)
        {
            boardFrame37.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame36.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame43.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame41.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame35.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame38;
        }
        else if (winStage == 31)
        {
            boardFrame36.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame43.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame41.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame35.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame38.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame67;
        }
        else if (winStage == 32)
        {
            boardFrame43.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame41.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame35.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame38.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame67.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame53;
        }
        else if (winStage == 33)
        {
            // Group 8, stages 33 to 36, over boardFrame61, 59, 50, 49, 57, 55, 48, 51 and 44;
            // stage 36 ends this set of group windows.
            boardFrame61.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame59.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame50.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame49.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame57.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame55;
        }
        else if (winStage == 34)
        {
            boardFrame59.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame50.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame49.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame57.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame55.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame48;
        }
        else if (winStage == 35)
        {
            boardFrame50.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame49.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame57.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame55.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame48.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame51;
        }
        else if (winStage == 36)
        {
            boardFrame49.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame57.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame55.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame48.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame51.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame44;
        }
        else if (winStage == 37)
        {
            // Stages 37 to 72 cross the groups instead: stage 37+4p+k takes place p from groups k
            // to k+5. Stage 37 is place 0 of groups 0 to 5, that is boardFrame34, 28, 42, 04, 22
            // and 54, and stage 40 is place 0 of groups 3 to 8.
            boardFrame34.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame28.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame42.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame04.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame22.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame54;
        }
        else if (winStage == 38)
        {
            boardFrame28.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame42.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame04.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame22.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame54.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame74;
        }
        else if (winStage == 39)
        {
            boardFrame42.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame04.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame22.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame54.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame74.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame45;
        }
        else if (winStage == 40)
        {
            boardFrame04.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame22.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame54.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame74.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame45.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame61;
        }
        else if (winStage == 41)
        {
            // Place 1 of each group, stages 41 to 44: boardFrame31, 12, 29, 75, 21, 64, 72, 37 and
            // 59.
            boardFrame31.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame12.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame29.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame75.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame21.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame64;
        }
        else if (winStage == 42)
        {
            boardFrame12.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame29.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame75.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame21.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame64.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame72;
        }
        else if (winStage == 43)
        {
            boardFrame29.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame75.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame21.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame64.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame72.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame37;
        }
        else if (winStage == 44)
        {
            boardFrame75.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame21.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame64.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame72.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame37.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame59;
        }
        else if (winStage == 45)
        {
            // Place 2, stages 45 to 48: boardFrame33, 46, 32, 81, 14, 62, 01, 36 and 50.
            boardFrame33.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame46.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame32.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame81.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame14.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame62;
        }
        else if (winStage == 46)
        {
            boardFrame46.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame32.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame81.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame14.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame62.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame01;
        }
        else if (winStage == 47)
        {
            boardFrame32.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame81.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame14.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame62.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame01.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame36;
        }
        else if (winStage == 48)
        {
            boardFrame81.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame14.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame62.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame01.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame36.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame50;
        }
        else if (winStage == 49)
        {
            // Place 3, stages 49 to 52: boardFrame27, 30, 02, 26, 19, 52, 80, 43 and 49.
            boardFrame27.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame30.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame02.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame26.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame19.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame52;
        }
        else if (winStage == 50)
        {
            boardFrame30.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame02.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame26.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame19.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame52.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame80;
        }
        else if (winStage == 51)
        {
            boardFrame02.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame26.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame19.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame52.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame80.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame43;
        }
        else if (winStage == 52)
        {
            boardFrame26.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame19.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame52.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame80.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame43.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame49;
        }
        else if (winStage == 53)
        {
            // Place 4, stages 53 to 56: boardFrame13, 25, 10, 20, 17, 58, 70, 41 and 57.
            boardFrame13.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame25.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame10.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame20.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame17.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame58;
        }
        else if (winStage == 54)
        {
            boardFrame25.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame10.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame20.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame17.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame58.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame70;
        }
        else if (winStage == 55)
        {
            boardFrame10.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame20.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame17.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame58.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame70.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame41;
        }
        else if (winStage == 56)
        {
            boardFrame20.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame17.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame58.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame70.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame41.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame57;
        }
        else if (winStage == 57)
        {
            // Place 5, stages 57 to 60: boardFrame11, 15, 08, 24, 60, 09, 76, 35 and 55.
            boardFrame11.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame15.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame08.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame24.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame60.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame09;
        }
        else if (winStage == 58)
        {
            boardFrame15.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame08.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame24.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame60.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame09.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame76;
        }
        else if (winStage == 59)
        {
            boardFrame08.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame24.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame60.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame09.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame76.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame35;
        }
        else if (winStage == 60)
        {
            boardFrame24.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame60.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame09.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame76.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame35.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame55;
        }
        else if (winStage == 61)
        {
            // Place 6, stages 61 to 64: boardFrame69, 07, 79, 23, 68, 78, 73, 38 and 48.
            boardFrame69.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame07.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame79.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame23.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame68.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame78;
        }
        else if (winStage == 62)
        {
            boardFrame07.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame79.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame23.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame68.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame78.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame73;
        }
        else if (winStage == 63)
        {
            boardFrame79.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame23.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame68.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame78.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame73.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame38;
        }
        else if (winStage == 64)
        {
            boardFrame23.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame68.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame78.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame73.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame38.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame48;
        }
        else if (winStage == 65)
        {
            // Place 7, stages 65 to 68: boardFrame63, 71, 77, 18, 66, 05, 39, 67 and 51.
            boardFrame63.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame71.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame77.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame18.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame66.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame05;
        }
        else if (winStage == 66)
        {
            boardFrame71.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame77.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame18.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame66.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame05.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame39;
        }
        else if (winStage == 67)
        {
            boardFrame77.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame18.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame66.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame05.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame39.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame67;
        }
        else if (winStage == 68)
        {
            boardFrame18.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame66.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame05.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame39.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame67.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame51;
        }
        else if (winStage == 69)
        {
            // Place 8, stages 69 to 72: boardFrame40, 65, 06, 16, 56, 03, 47, 53 and 44.
            boardFrame40.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame65.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame06.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame16.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame56.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame03;
        }
        else if (winStage == 70)
        {
            boardFrame65.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame06.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame16.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame56.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame03.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame47;
        }
        else if (winStage == 71)
        {
            boardFrame06.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame16.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame56.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame03.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame47.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame53;
        }
        else if (winStage == 72)
        {
            boardFrame16.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame56.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame03.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame47.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame53.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame44;
        }
        else if (winStage == 73)
        {
            // Stages 73 to 88 step one group and one place forward at a time. A run of n frames
            // gives n-5 windows: this run from (3,0) to (8,5) has six frames and one stage, and
            // the starts then move to (2,0), (1,0), (0,0), (0,1), (0,2) and (0,3), giving 2, 3, 4,
            // 3, 2 and 1 stages.
            boardFrame04.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame21.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame62.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame80.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame41.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame55;
        }
        else if (winStage == 74)
        {
            // Run from (2,0): boardFrame42, 75, 14, 52, 70, 35 and 48; stage 75 drops the first
            // frame and adds the last.
            boardFrame42.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame75.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame14.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame52.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame70.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame35;
        }
        else if (winStage == 75)
        {
            boardFrame75.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame14.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame52.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame70.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame35.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame48;
        }
        else if (winStage == 76)
        {
            // Run from (1,0) to (8,7): boardFrame28, 29, 81, 19, 58, 76, 38 and 51, stages 76 to
            // 78.
            boardFrame28.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame29.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame81.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame19.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame58.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame76;
        }
        else if (winStage == 77)
        {
            boardFrame29.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame81.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame19.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame58.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame76.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame38;
        }
        else if (winStage == 78)
        {
            boardFrame81.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame19.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame58.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame76.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame38.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame51;
        }
        else if (winStage == 79)
        {
            // Run from (0,0) to (8,8): boardFrame34, 12, 32, 26, 17, 09, 73, 67 and 44, the only
            // nine-frame run in this direction, stages 79 to 82.
            boardFrame34.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame12.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame32.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame26.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame17.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame09;
        }
        else if (winStage == 80)
        {
            boardFrame12.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame32.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame26.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame17.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame09.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame73;
        }
        else if (winStage == 81)
        {
            boardFrame32.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame26.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame17.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame09.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame73.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame67;
        }
        else if (winStage == 82)
        {
            boardFrame26.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame17.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame09.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame73.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame67.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame44;
        }
        else if (winStage == 83)
        {
            // Run from (0,1) to (7,8): boardFrame31, 46, 02, 20, 60, 78, 39 and 53, stages 83 to
            // 85.
            boardFrame31.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame46.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame02.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame20.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame60.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame78;
        }
        else if (winStage == 84)
        {
            boardFrame46.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame02.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame20.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame60.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame78.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame39;
        }
        else if (winStage == 85)
        {
            boardFrame02.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame20.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame60.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame78.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame39.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame53;
        }
        else if (winStage == 86)
        {
            // Run from (0,2) to (6,8): boardFrame33, 30, 10, 24, 68, 05 and 47, stages 86 and 87.
            boardFrame33.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame30.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame10.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame24.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame68.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame05;
        }
        else if (winStage == 87)
        {
            boardFrame30.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame10.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame24.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame68.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame05.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame47;
        }
        else if (winStage == 88)
        {
            // Run from (0,3) to (5,8), a single window of six.
            boardFrame27.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame25.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame08.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame23.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame66.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame03;
        }
        else if (winStage == 89)
        {
            // Stages 89 to 104 step one group forward and one place back. This first run goes from
            // (0,5) to (5,0): boardFrame11, 25, 02, 81, 21 and 54, one stage.
            boardFrame11.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame25.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame02.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame81.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame21.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame54;
        }
        else if (winStage == 90)
        {
            // Run from (0,6) to (6,0): boardFrame69, 15, 10, 26, 14, 64 and 74, stages 90 and 91.
            boardFrame69.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame15.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame10.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame26.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame14.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame64;
        }
        else if (winStage == 91)
        {
            boardFrame15.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame10.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame26.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame14.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame64.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame74;
        }
        else if (winStage == 92)
        {
            // Run from (0,7) to (7,0): boardFrame63, 07, 08, 20, 19, 62, 72 and 45, stages 92 to
            // 94.
            boardFrame63.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame07.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame08.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame20.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame19.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame62;
        }
        else if (winStage == 93)
        {
            boardFrame07.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame08.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame20.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame19.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame62.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame72;
        }
        else if (winStage == 94)
        {
            boardFrame08.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame20.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame19.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame62.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame72.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame45;
        }
        else if (winStage == 95)
        {
            // Run from (0,8) to (8,0): boardFrame40, 71, 79, 24, 17, 52, 01, 37 and 61, the
            // nine-frame run in this direction, stages 95 to 98.
            boardFrame40.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame71.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame79.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame24.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame17.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame52;
        }
        else if (winStage == 96)
        {
            boardFrame71.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame79.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame24.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame17.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame52.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame01;
        }
        else if (winStage == 97)
        {
            boardFrame79.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame24.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame17.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame52.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame01.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame37;
        }
        else if (winStage == 98)
        {
            boardFrame24.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame17.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame52.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame01.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame37.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame61;
        }
        else if (winStage == 99)
        {
            // Run from (1,8) to (8,1): boardFrame65, 77, 23, 60, 58, 80, 36 and 59, stages 99 to
            // 101.
            boardFrame65.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame77.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame23.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame60.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame58.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame80;
        }
        else if (winStage == 100)
        {
            boardFrame77.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame23.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame60.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame58.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame80.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame36;
        }
        else if (winStage == 101)
        {
            boardFrame23.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame60.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame58.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame80.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame36.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame59;
        }
        else if (winStage == 102)
        {
            // Run from (2,8) to (8,2): boardFrame06, 18, 68, 09, 70, 43 and 50, stages 102 and
            // 103.
            boardFrame06.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame18.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame68.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame09.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame70.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame43;
        }
        else if (winStage == 103)
        {
            boardFrame18.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame68.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame09.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame70.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame43.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame50;
        }
        else if (winStage == 104)
        {
            // Run from (3,8) to (8,3), a single window and the last stage, 104.
            boardFrame16.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame66.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame78.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame76.setBackgroundColor(getResources().getColor(2131034251));
            boardFrame41.setBackgroundColor(getResources().getColor(2131034251));
            frame = boardFrame49;
        }
        else return;

        // Colours the sixth frame held by the chosen branch. Only stages 1 to 104 reach this line;
        // any other value, including 0 or a negative one, returned above with no frame coloured.
        frame.setBackgroundColor(getResources().getColor(2131034251));
    }

    // ============================================================
    //                         NAVIGATION
    // ============================================================

    private void onBackClick(View view)
    {
        // Plays the button sound, then takes the same ad-then-level path as the system back key.
        SoundPlayer.playButtonSound();
        showInterstitialThenLevel();
    }

    @Override
    public void onBackPressed()
    {
        // The default back handling runs first, then the ad-then-level path.
        super.onBackPressed();
        showInterstitialThenLevel();
    }

    private void onHomeClick(View view) {
        SoundPlayer.playButtonSound();
        Intent intent = new Intent(getApplicationContext(), Activity_second.class);
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing Activity_second forward and removes the
        // activities above it in the task, which would include this one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Reached from the back paths directly or from either ad callback, so the level screen opens
     * whether the ad is missing, dismissed or fails to show.
     */
    private void openLevelScreen() {
        Intent levelIntent = new Intent(this, Activity_Level.class);
        levelIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(levelIntent);
    }

    // ---------------- ADS ----------------

    private void loadInterstitialAd() {
        // Only starts a request on the shared helper; whether an ad is ready is checked later
        // through getInterstitialAd.
        MainApplication.adsHelper.requestAd();
    }

    private void showInterstitialThenLevel() {
        // With ads removed the level screen opens at once and no stored ad is read.
        if (MainApplication.isAdRemoved()) {
            openLevelScreen();
            return;
        }

        // A null result means no ad is ready, and the player goes straight to the level screen.
        interstitialAd = MainApplication.adsHelper.getInterstitialAd();

        if (interstitialAd != null) {
            // The callback is set before show so both outcomes are seen. Each handler clears the
            // used ad, requests the next one and then navigates, because a Google Mobile Ads
            // interstitial object can be shown only once.
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    MainApplication.adsHelper.clearAd();
                    loadInterstitialAd();
                    openLevelScreen();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    MainApplication.adsHelper.clearAd();
                    loadInterstitialAd();
                    openLevelScreen();
                }
            });
            // Shown over this activity; navigation then waits for one of the callbacks above.
            interstitialAd.show(this);
        } else {
            openLevelScreen();
        }
    }

    public void loadBannerAd() {
        // Skips the banner when ads are removed, leaving its view at the layout's visibility.
        if (MainApplication.isAdRemoved()) {
            return;
        }
        try {
            bannerAd = findViewById(R.id.banner);
            // Otherwise the view is made visible and loaded with a default request; any exception
            // from the lookup or the load is rethrown unchecked, which ends onCreate.
            bannerAd.setVisibility(View.VISIBLE);
            AdRequest bannerRequest = new AdRequest.Builder().build();
            bannerAd.loadAd(bannerRequest);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void onPause()
    {
        // AppOpenAdManager.pause() is skipped only while suppressMusicStop is true.
        super.onPause();
        if (!suppressMusicStop)
        {
            AppOpenAdManager.pause();
        }
    }

    @Override
    protected void onResume()
    {
        // AppOpenAdManager.resume(this, 0) runs only when background sound is enabled, and this is
        // also the only place that clears suppressMusicStop, so with sound off the flag keeps its
        // previous value.
        super.onResume();
        if (MainApplication.isBgSound()) {
            suppressMusicStop = false;
            AppOpenAdManager.resume(this, 0);
        }
    }

    @Override
    protected void onDestroy()
    {
        // Drops any pending result callback so it cannot reset the board or start
        // Activity_Level_Complete after this activity is destroyed.
        resultHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
