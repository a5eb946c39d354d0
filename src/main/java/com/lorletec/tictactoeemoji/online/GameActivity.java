/*
 * Runs one online tic-tac-toe match, either against a remote player in a Socket.IO room or, when
 * the opponent id contains TTTGUSER, against a MoveEngine played on this device that still reports
 * through the same socket. onCreate checks the stored FIREBASE_ID and the intent extras, binds the
 * 3x3 and 4x4 cell views, connects, registers the socket handlers, joins the room and loads the
 * opponent, either from SampleUsers or by asking the server. The board state lives only in the
 * cell buttons' text: local clicks, incoming player turn events and bot moves write a mark there,
 * and checkWin and checkDraw read it back. Socket handlers run on the socket's thread and hand
 * their work to the UI thread with runOnUiThread. Each finished round goes through
 * showResultDialog, which counts rounds, and then startNewRound, which clears the board, may
 * switch to the 4x4 grid after five rounds and sets the turn order against the bot; leaving goes
 * through an optional interstitial ad and then openOnlinePlayers.
 */
package com.lorletec.tictactoeemoji.online;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.percentlayout.widget.PercentRelativeLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Picasso;
import com.lorletec.tictactoeemoji.MainApplication;
import com.lorletec.tictactoeemoji.R;

import app.game.MoveEngine;
import app.game.SoundPlayer;

import com.google.android.gms.games.Games;

import com.google.android.gms.games.achievement.Achievements;

import model.PlayerAccount;
import model.PlayerInfo;

import j4.AppOpenAdManager;

import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;
import java.util.Random;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.AdError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import locale.LocaleHelper;
import util.PreferenceStore;

import app.users.SampleUsers;

import s4.GameHelper;
import s4.GameHelperListener;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import io.socket.client.IO;
import io.socket.client.Socket;

import com.google.android.gms.auth.api.Auth;

import com.google.android.gms.auth.api.signin.GoogleSignInResult;

public class GameActivity extends Activity implements View.OnClickListener {
    /**
     * opponentId is the other player's id, picked from the intent extras in onCreate; firebaseId
     * is this device's stored FIREBASE_ID; roomId is the gameId extra. The contains("TTTGUSER")
     * test on opponentId picks the bot paths in onClick, onPlayerDetails, showMyMessage and
     * startNewRound.
     */
    String opponentId,roomId,firebaseId;
    Context localizedContext;
    Resources resources;
    TextView playerNameText,opponentNameText,winCountText,drawCountText;
    /**
     * selectedRow and selectedCol hold the cell of the latest board click; if a clicked id matches
     * no case, they keep the previous click's values.
     */
    int moveCount,selectedRow,selectedCol;
    ImageView playerAvatar,opponentAvatar;
    RelativeLayout messageButtonLayout,secondaryLayout,myMessageBubble,opponentMessageBubble;
    LinearLayout playerOneLayout,playerTwoLayout;
    ImageView playerOneImage,playerTwoImage;
    TextView myMessageText,opponentMessageText,versionText;
    PreferenceStore preferenceStore;
    private Socket socket;
    AdView adView;
    InterstitialAd mInterstitialAd;
    private boolean paused2;
    public static FirebaseAnalytics mFirebaseAnalytics;
    GoogleSignInAccount g_account;
    PlayerAccount player;
    private Random rand;
    PlayerInfo opponent;
    private MoveEngine game;
    /**
     * Set to true only by onOppProfileDetail, when the opponent reports version 29 or higher;
     * loadOpponent sets it back to false for bot opponents. Together with gamesCompleted it
     * decides whether startNewRound switches to the 4x4 grid.
     */
    boolean is4x4Enabled = false;
    /**
     * Rises by one in each showResultDialog call, whether the round was won, lost or drawn. It
     * drives the switch to 4x4 at five, the bot's turn order and the round at which the bot
     * leaves.
     */
    int gamesCompleted = 0;
    PercentRelativeLayout boardSmall;
    PercentRelativeLayout boardLarge;
    /**
     * True once startNewRound has shown the 4x4 grid; checkWin and checkDraw use it to choose
     * which button array to read.
     */
    boolean isLargeBoard = false;

    /**
     * 3x3 cell views indexed [row][col]; onCreate fills them by looking up the ids layout_ij,
     * button_ij and image_ij.
     */
    final PercentRelativeLayout[][] smallBoard = new PercentRelativeLayout[3][3];
    final Button[][] smallButtons = new Button[3][3];
    final ImageView[][] smallImages = new ImageView[3][3];

    protected GameHelper signInHelper = null;

    /**
     * 4x4 cell views indexed [row][col]; onCreate fills them from the ids layout4_ij, button4_ij
     * and image4_ij.
     */
    final PercentRelativeLayout[][] largeBoard = new PercentRelativeLayout[4][4];
    final Button[][] largeButtons = new Button[4][4];
    final ImageView[][] largeImages = new ImageView[4][4];
    /**
     * Number of completed rounds after which a bot opponent leaves; onCreate replaces the default
     * of 10 with a random value from 4 to 14 for bot matches.
     */
    int opponentRounds = 10;
    /**
     * W counts rounds this player won and is shown in winCountText; D counts rounds the opponent
     * won (in onPlayerWon and playBotMove) and is shown in drawCountText.
     */
    int W=0;
    int D=0;

    /**
     * The socket is built at construction, before onCreate registers handlers, connects and emits;
     * a malformed serverUrl leaves it unassigned.
     */
    public GameActivity() {
        try {
            socket = IO.socket(PreferenceStore.serverUrl);
        } catch (URISyntaxException e) {
            // the socket stays unset if the address is malformed
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results for request code 900 are read as Google sign-in results; a successful
        // result stores the account in g_account, and any other result leaves g_account unchanged.
        if (requestCode == 900) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);

            if (result != null && result.isSuccess()) {
                // The signed in account is stored in the result.
                g_account = result.getSignInAccount();

            }
        }
    }
    @Override
    public void onBackPressed() {
        // Confirms leaving the match. Yes tells the room through a user exit event and then leaves
        // through showInterstitialAd; No just closes the dialog and the game goes on.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder
                .setTitle("Exit")
                .setMessage("Are you sure you want to exit?")
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setCancelable(false)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The payload carries the room, this player's id and display name, so the
                        // other side can name who left.
                        JSONObject json1 = new JSONObject();
                        try {
                            json1.put("room",roomId);
                            json1.put("my_id",player.getFirebaseId());
                            json1.put("name",player.getName());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        socket.emit("user exit", json1);
                        showInterstitialAd();
                    }

                })
                .setNegativeButton(android.R.string.no, null);
        AlertDialog mAlertDialog = alertDialogBuilder.create();
        // The dialog is built but not shown when the activity is already finishing.
        if (!isFinishing()) {
            mAlertDialog.show();
        }
    }


    // click events
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Each board cell is a Button whose text is its mark, so any non-empty text means the cell
        // is taken: a toast refuses the click and the board stays as it was.
        Button signB = (Button) v;

        // show don't allow
        if (!signB.getText().toString().equals(""))
            Toast.makeText(getApplicationContext(), resources.getString(2131886124), Toast.LENGTH_LONG).show();

        else{
            if (player.isMyTurn()){
                // Each 3x3 id and its 4x4 twin map to the same row and column. Column 3 and row 3
                // exist only as 4x4 ids, for example button4_13 gives row 1, column 3.
                switch (v.getId()) {
                    case R.id.button_00 :
                    case R.id.button4_00:

                        selectedRow = 0;
                        selectedCol = 0;
                        break;

                    case R.id.button_01 :
                    case R.id.button4_01:

                        selectedRow = 0;
                        selectedCol = 1;
                        break;

                    case R.id.button_02 :
                    case R.id.button4_02:

                        selectedRow = 0;
                        selectedCol = 2;
                        break;

                    case R.id.button4_03:

                        selectedRow = 0;
                        selectedCol = 3;
                        break;

                    case R.id.button_10 :
                    case R.id.button4_10:

                        selectedRow = 1;
                        selectedCol = 0;
                        break;

                    case R.id.button_11 :
                    case R.id.button4_11:

                        selectedRow = 1;
                        selectedCol = 1;
                        break;

                    case R.id.button_12 :
                    case R.id.button4_12:
                        selectedRow = 1;
                        selectedCol = 2;
                        break;

                    case R.id.button4_13:

                        selectedRow = 1;
                        selectedCol = 3;
                        break;

                    case R.id.button_20 :
                    case R.id.button4_20:

                        selectedRow = 2;
                        selectedCol = 0;
                        break;

                    case R.id.button_21 :
                    case R.id.button4_21:

                        selectedRow = 2;
                        selectedCol = 1;
                        break;

                    case R.id.button_22 :
                    case R.id.button4_22:
                        selectedRow = 2;
                        selectedCol = 2;
                        break;

                    case R.id.button4_23:
                        selectedRow = 2;
                        selectedCol = 3;
                        break;

                    case R.id.button4_30:
                        selectedRow = 3;
                        selectedCol = 0;
                        break;

                    case R.id.button4_31:
                        selectedRow = 3;
                        selectedCol = 1;
                        break;

                    case R.id.button4_32:
                        selectedRow = 3;
                        selectedCol = 2;
                        break;


                    case R.id.button4_33:
                        selectedRow = 3;
                        selectedCol = 3;
                        break;

                }
                if(player.isMyTurn())
                {
                    // The mark must go into the button text before checkWin and checkDraw run,
                    // because both read the board only from these texts.
                    signB.setText(player.getPlayerType());

                    SoundPlayer.playEventSound();
                    vibrate2();
                    // The shown image follows the player's own type, and on the 3x3 grid against
                    // the bot the move is also passed to the MoveEngine through cellIndex, for
                    // example row 1, column 2 becomes index 5. Moves on the 4x4 grid are not
                    // passed to the engine.
                    if (opponentId.contains("TTTGUSER")){
                        if(!isLargeBoard){
                            if(player.getPlayerType().equals("O"))
                            {
                                smallImages[selectedRow][selectedCol].setImageResource(2131165350);
                            }
                            else{
                                smallImages[selectedRow][selectedCol].setImageResource(2131165617);
                            }
                            game.placeMark('X', cellIndex(selectedRow, selectedCol));
                        }
                        else {
                            if(!player.getPlayerType().equals("O"))
                            {
                                largeImages[selectedRow][selectedCol].setImageResource(2131165617);
                            }

                            else {
                                largeImages[selectedRow][selectedCol].setImageResource(2131165350);

                            }
                        }

                    }else{
                        if(isLargeBoard){
                            if(!player.getPlayerType().equals("O"))
                            {
                                largeImages[selectedRow][selectedCol].setImageResource(2131165617);
                            }
                            else {
                                largeImages[selectedRow][selectedCol].setImageResource(2131165350);

                            }
                        }
                        else {
                            if(!player.getPlayerType().equals("O"))
                            {
                                smallImages[selectedRow][selectedCol].setImageResource(2131165617);
                            }
                            else{
                                smallImages[selectedRow][selectedCol].setImageResource(2131165350);
                            }
                        }
                    }
                    moveCount++;
                    // A win is checked before a draw, so a full board that also completes a line
                    // counts as a win. On a win the turn is not handed over; the next round only
                    // begins from the result dialog.
                    if(checkWin()){
                        W++;
                        String winnerName = player.getName();
                        JSONObject jo_inner = new JSONObject();
                        try {
                            jo_inner.put("room", roomId);
                            jo_inner.put("winner_id",player.getFirebaseId());
                            jo_inner.put("looser_id", opponentId);
                            jo_inner.put("message",winnerName);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The player won event names this player as winner and opponentId as
                        // loser, with the winner's display name as the message.
                        socket.emit("player won", jo_inner);

                        winCountText.setText(String.valueOf(W));
                        // Also records the multiplayer win count and Play Games achievement steps
                        // through storeAchievements once the dialog is set up.
                        showResultDialog(resources.getString(2131886459),resources.getString(2131886392));
                        storeAchievements();
                    } else if (checkDraw()) {
                        JSONObject jo_inner = new JSONObject();
                        try {
                            jo_inner.put("room", roomId);
                            jo_inner.put("winner_id",player.getFirebaseId());
                            jo_inner.put("looser_id", opponentId);
                            jo_inner.put("message","Draw game!");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        socket.emit("draw game", jo_inner);

                        showResultDialog(resources.getString(2131886208),resources.getString(2131886392));
                    } else {
                        JSONObject json2 = new JSONObject();
                        // Against the bot the move goes out as changeTurn and also carries this
                        // socket's id; the bot's reply on this side is started by the
                        // onlineUserTurn handler, which schedules playBotMove. Against a remote
                        // player the move goes out as player turn.
                        if (opponentId.contains("TTTGUSER")){
                            try {
                                json2.put("room",roomId);
                                json2.put("firebase_id",firebaseId);
                                json2.put("iButtonIndex",selectedRow);
                                json2.put("jButtonIndex",selectedCol);
                                json2.put("playerType",player.getPlayerType());
                                json2.put("socket_id",socket.id());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            socket.emit("changeTurn", json2);
                        }
                        else{
                            try {
                                json2.put("room",roomId);
                                json2.put("firebase_id",firebaseId);
                                json2.put("iButtonIndex",selectedRow);
                                json2.put("jButtonIndex",selectedCol);
                                json2.put("playerType",player.getPlayerType());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            socket.emit("player turn", json2);
                        }


                        // The turn passes to the other side. The same two background resources are
                        // swapped between the player layouts to show whose turn it is; with the
                        // turn just cleared, the else branch is the one expected to run.
                        player.setMyTurn(false);
                        if (player.isMyTurn()) {
                            playerOneLayout.setBackgroundResource(2131165531);
                            playerTwoLayout.setBackgroundResource(2131165530);

                        } else {
                            playerOneLayout.setBackgroundResource(2131165530);
                            playerTwoLayout.setBackgroundResource(2131165531);

                        }
                    }

                }
            }else{
                // Clicking an empty cell while it is the opponent's turn only shows a toast, and
                // the board stays unchanged.
                Toast.makeText(getApplicationContext(), resources.getString(2131886371), Toast.LENGTH_LONG).show();
            }

        }

    }

    // check if draw
    private boolean checkDraw() {
        // A draw here only means that every cell has a mark. No line is checked, so callers must
        // ask checkWin first, as onClick and playBotMove do.
        if (isLargeBoard) {

            String board4[][] = new String[4][4];

            for (int i = 0; i < 4; i++)
                for (int j = 0; j < 4; j++)

                    board4[i][j] = largeButtons[i][j].getText().toString();

            return !board4[0][0].equals("") && !board4[0][1].equals("") && !board4[0][2].equals("") && !board4[0][3].equals("") &&
                    !board4[1][0].equals("") && !board4[1][1].equals("") && !board4[1][2].equals("") && !board4[1][3].equals("") &&
                    !board4[2][0].equals("") && !board4[2][1].equals("") && !board4[2][2].equals("") && !board4[2][3].equals("") &&
                    !board4[3][0].equals("") && !board4[3][1].equals("") && !board4[3][2].equals("") && !board4[3][3].equals("");

        }

        // The 3x3 grid follows the same rule: all nine button texts must be non-empty.
        String s[][] = new String[3][3];

        for (int i = 0; i < 3; i++)
            for (int j = 0; j < 3; j++)
                s[i][j] = smallButtons[i][j].getText().toString();

        return !s[0][0].equals("") && !s[0][1].equals("") && !s[0][2].equals("") &&
                !s[1][0].equals("") && !s[1][1].equals("") && !s[1][2].equals("") &&
                !s[2][0].equals("") && !s[2][1].equals("") && !s[2][2].equals("");
    }


    // check if win
    private boolean checkWin() {
        // Any three equal, non-empty marks in a row count as a win, on either grid. The 4x4 grid
        // is read from largeButtons and checked over every window of three cells.
        if (isLargeBoard) {
            String board4[][] = new String[4][4];

            for (int i = 0; i < 4; i++) {
                for (int j = 0; j < 4; j++) {
                    board4[i][j] = largeButtons[i][j].getText().toString();
                }
            }

            // Each row of four holds two windows, columns 0 to 2 and 1 to 3. For example, X at
            // (2,1), (2,2) and (2,3) matches only the second test. The non-empty test on the
            // window's first cell rules out a line of three blanks.
            for (int i = 0; i < 4; i++) {
                if (board4[i][0].equals(board4[i][1]) && board4[i][0].equals(board4[i][2]) && !board4[i][0].equals("")) return true;
                if (board4[i][1].equals(board4[i][2]) && board4[i][1].equals(board4[i][3]) && !board4[i][1].equals("")) return true;
            }

            // Columns use the same two windows of three, rows 0 to 2 and rows 1 to 3.
            for (int col = 0; col < 4; col++) {
                if (board4[0][col].equals(board4[1][col]) && board4[0][col].equals(board4[2][col]) && !board4[0][col].equals("")) return true;
                if (board4[1][col].equals(board4[2][col]) && board4[1][col].equals(board4[3][col]) && !board4[1][col].equals("")) return true;
            }

            // The four down-right diagonals of length three start at (0,0), (1,1), (0,1) and
            // (1,0). For example, marks at (1,0), (2,1) and (3,2) are caught by the fourth test.
            if (board4[0][0].equals(board4[1][1]) && board4[0][0].equals(board4[2][2]) && !board4[0][0].equals("")) return true;
            if (board4[1][1].equals(board4[2][2]) && board4[1][1].equals(board4[3][3]) && !board4[1][1].equals("")) return true;
            if (board4[0][1].equals(board4[1][2]) && board4[0][1].equals(board4[2][3]) && !board4[0][1].equals("")) return true;
            if (board4[1][0].equals(board4[2][1]) && board4[1][0].equals(board4[3][2]) && !board4[1][0].equals("")) return true;
            // The four down-left diagonals start at (0,2), (1,3), (0,3) and (1,2), which makes 24
            // windows on the 4x4 grid in all.
            if (board4[0][2].equals(board4[1][1]) && board4[0][2].equals(board4[2][0]) && !board4[0][2].equals("")) return true;
            if (board4[1][3].equals(board4[2][2]) && board4[1][3].equals(board4[3][1]) && !board4[1][3].equals("")) return true;
            if (board4[0][3].equals(board4[1][2]) && board4[0][3].equals(board4[2][1]) && !board4[0][3].equals("")) return true;
            if (board4[1][2].equals(board4[2][1]) && board4[1][2].equals(board4[3][0]) && !board4[1][2].equals("")) return true;
        }
        else {
            // The 3x3 grid is checked over its three rows, three columns and two full diagonals.
            String board[][] = new String[3][3];
            for (int i = 0; i < 3; i++)
                for (int j = 0; j < 3; j++)
                    board[i][j] = smallButtons[i][j].getText().toString();

            for(int i=0; i<3; i++)
            {
                if (board[i][0].equals(board[i][1]) && board[i][0].equals(board[i][2]) && !board[i][0].equals(""))
                {
                    return true;
                }
            }

            //Check each column
            for(int j=0; j<3; j++)
            {
                if (board[0][j].equals(board[1][j]) && board[0][j].equals(board[2][j]) && !board[0][j].equals(""))
                {
                    return true;
                }
            }

            //Finally check both diagonals
            if (board[0][0].equals(board[1][1]) && board[0][0].equals(board[2][2]) && !board[0][0].equals(""))
            {

                return true;
            }

            if (board[0][2].equals(board[1][1]) && board[0][2].equals(board[2][0]) && !board[0][2].equals(""))
            {

                return true;
            }

        }
        return false;
    }

    /**
     * Turns a 3x3 position into the MoveEngine's 0 to 8 cell number, row * 3 + col; for example
     * (2,1) gives 7. Any other pair, including any row or column equal to 3, yields 0.
     */
    private int cellIndex(int row, int col) {
        if (row == 0 && col == 0)
            return 0;
        else if (row == 0 && col == 1)
            return 1;
        else if (row == 0 && col == 2)
            return 2;
        else if (row == 1 && col == 0)
            return 3;
        else if (row == 1 && col == 1)
            return 4;
        else if (row == 1 && col == 2)
            return 5;
        else if (row == 2 && col == 0)
            return 6;
        else if (row == 2 && col == 1)
            return 7;
        else if (row == 2 && col == 2)
            return 8;
        return 0;

    }
    /**
     * Stores the analytics instance in a static field, which showResultDialog later uses to log
     * the 4x4 match event.
     */
    public static void initAnalytics(Context context) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * Gives a 100 ms vibration for each placed mark, both local and received.
     */
    public void vibrate2() {
        Vibrator v = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(100);
    }

    /**
     * Does nothing when ads have been removed; otherwise asks the shared MainApplication.adsHelper
     * to request an ad. showInterstitialAd later takes its interstitial from the same helper.
     */
    public void loadAd() {
        if(!MainApplication.isAdRemoved()){
            MainApplication.adsHelper.requestAd();
        }
    }

    /**
     * Shows and loads the banner in ad_view unless ads are removed. Any exception is rethrown as a
     * RuntimeException, which ends onCreate.
     */
    public void loadBannerAd(){
        if(!MainApplication.isAdRemoved()){
            try {
                adView = findViewById(R.id.ad_view);
                adView.setVisibility(View.VISIBLE);
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
            }catch (Exception e){
                throw new RuntimeException(e);
            }

        }

    }
    /**
     * Called from onStart; the null test covers the case where the helper has not yet been
     * created, and any exception from onStart is only printed.
     */
    public void initSignIn() {
        if (signInHelper  != null) {
            try {
                signInHelper.onStart(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Sent when the opponent joins the room: this side becomes O and takes the first turn, and
     * both the turn highlight and the two player icons are updated. The event's arguments are not
     * read.
     */
    private void onOpponentJoinedSync(final Object[] args) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                player.setMyTurn(true);
                player.setPlayerType("O");
                if (player.isMyTurn()) {
                    playerOneLayout.setBackgroundResource(2131165531);
                    playerTwoLayout.setBackgroundResource(2131165530);

                } else {
                    playerOneLayout.setBackgroundResource(2131165530);
                    playerTwoLayout.setBackgroundResource(2131165531);

                }

                if (player.getPlayerType().equals("O")) {
                    playerOneImage.setImageResource(2131165350);
                    playerTwoImage.setImageResource(2131165617);

                } else {
                    playerOneImage.setImageResource(2131165617);
                    playerTwoImage.setImageResource(2131165350);

                }



            }
        });
    }
    /**
     * Expects args[0] to be a JSON array whose first object has profile, name and an optional
     * version. Missing profile or name throws a RuntimeException on the UI thread.
     */
    private void onOppProfileDetail(final Object[] args) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                JSONArray data = (JSONArray) args[0];

                try {
                    JSONObject jsonObject = data.getJSONObject(0);
                    String profileImage = jsonObject.getString("profile");
                    String profileName = jsonObject.getString("name");
                    // A missing version reads as 0 and shows Version:-0. Only version 29 or above
                    // turns 4x4 on; for example, version 28 leaves is4x4Enabled as it was.
                    versionText.setText("Version:-"+jsonObject.optInt("version",0));
                    if (jsonObject.optInt("version",0)>=29)
                    {
                        is4x4Enabled = true;
                    }

                    opponentNameText.setText(profileName);
                    // Picasso loads the avatar from the profile URL into opponentAvatar in the
                    // background.
                    Picasso.get().load(profileImage).into(opponentAvatar);

                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }

            }
        });
    }

    /**
     * Builds this player's own account from the server's first JSON object. A JSON error is
     * swallowed, which leaves the empty PlayerAccount made in onCreate.
     */
    private void onPlayerDetails(final Object[] args) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                JSONArray data = (JSONArray) args[0];

                try {
                    JSONObject jsonObject = data.getJSONObject(0);
                    String player_firebase_id = jsonObject.getString("firebase_id");
                    String profileImage = jsonObject.getString("profile");
                    String profileName = jsonObject.getString("name");
                    // Against the bot this player plays O and moves first; against a remote player
                    // they play X and wait for the opponent.
                    if (opponentId.contains("TTTGUSER"))
                    {
                        player = new PlayerAccount(player_firebase_id,profileName,profileImage,"O",true);
                    }
                    else
                    {
                        player = new PlayerAccount(player_firebase_id,profileName,profileImage,"X",false);
                    }

                    playerNameText.setText(profileName);
                    Picasso.get().load(profileImage).into(playerAvatar);

                    // Set turn and color based on who starts
                    if (player.isMyTurn()) {
                        playerOneLayout.setBackgroundResource(2131165531);
                        playerTwoLayout.setBackgroundResource(2131165530);
                    } else {
                        playerOneLayout.setBackgroundResource(2131165530);
                        playerTwoLayout.setBackgroundResource(2131165531);

                    }

                    if (player.getPlayerType().equals("O")) {
                        playerOneImage.setImageResource(2131165350);
                        playerTwoImage.setImageResource(2131165617);
                    } else {
                        playerOneImage.setImageResource(2131165617);
                        playerTwoImage.setImageResource(2131165350);
                    }
                    // The MoveEngine exists only after this event arrives, so playBotMove and
                    // startNewRound depend on PlayerDetails having been received first. Its
                    // difficulty is 1 or 2 (nextInt(2) + 1) and it is set not to play first.
                    if (opponentId.contains("TTTGUSER"))
                    {
                        game = new MoveEngine();
                        game.setDifficulty(rand.nextInt(2) + 1);
                        game.setPlayerFirst(false);
                        game.reset();
                    }

                } catch (JSONException e) {

                }

            }
        });
    }

    /**
     * Applies the opponent's move from a player turn event, then hands the turn back to this
     * player. No win or draw check is made here; results arrive as separate player won and draw
     * game events.
     */
    private void onPlayerTurn(final Object[] args) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SoundPlayer.playEventSound();
                vibrate2();
                JSONObject data = (JSONObject) args[0];

                try {
                    int iDataIndex = data.getInt("iButtonIndex");
                    int jDataIndex = data.getInt("jButtonIndex");
                    String playerType = data.getString("playerType");
                    // The grid is chosen with the same test as in playBotMove: the 4x4 grid only
                    // once it is enabled, at least five rounds are done and it is shown.
                    if (is4x4Enabled && gamesCompleted >= 5 && isLargeBoard){
                        // An index outside the current grid drops the whole event, turn hand-over
                        // included. For example, row 3 on the 3x3 grid is ignored, since its
                        // length is 3.
                        if (!isCellOnBoard(largeButtons, iDataIndex, jDataIndex)) {
                            return;
                        }
                        largeButtons[iDataIndex][jDataIndex].setText(playerType);
                        if (playerType.equals("O")){
                            largeImages[iDataIndex][jDataIndex].setImageResource(2131165350);
                        }else {
                            largeImages[iDataIndex][jDataIndex].setImageResource(2131165617);
                        }
                    }else {
                        if (!isCellOnBoard(smallButtons, iDataIndex, jDataIndex)) {
                            return;
                        }
                        smallButtons[iDataIndex][jDataIndex].setText(playerType);
                        if (playerType.equals("O")){
                            smallImages[iDataIndex][jDataIndex].setImageResource(2131165350);
                        }else {
                            smallImages[iDataIndex][jDataIndex].setImageResource(2131165617);
                        }
                    }
                    player.setMyTurn(true);
                    if (player.isMyTurn()) {
                        playerOneLayout.setBackgroundResource(2131165531);
                        playerTwoLayout.setBackgroundResource(2131165530);

                    } else {
                        playerOneLayout.setBackgroundResource(2131165530);
                        playerTwoLayout.setBackgroundResource(2131165531);

                    }


                } catch (JSONException e) {

                }



            }
        });
    }
    /**
     * Works for any two-dimensional array. The row bound is tested first, so board[row].length is
     * read only for a row that exists.
     */
    private static boolean isCellOnBoard(Object[][] board, int row, int col) {
        return row >= 0 && row < board.length && col >= 0 && col < board[row].length;
    }

    /**
     * Runs when the opponent reports a win: D rises and is shown in drawCountText, and the dialog
     * title joins the winner's message with a localized string.
     */
    private void onPlayerWon(final Object[] args) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                D++;
                drawCountText.setText(String.valueOf(D));
                JSONObject data = (JSONObject) args[0];

                try {
                    String message = data.getString("message");
                    showResultDialog(message+" "+resources.getString(2131886455),resources.getString(2131886392));
                } catch (JSONException e) {

                }

            }
        });
    }

    /**
     * The remote side's draw only shows the result dialog; neither W nor D changes.
     */
    private void onDrawGame(final Object[] args) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showResultDialog(resources.getString(2131886209),resources.getString(2131886392));

            }
        });
    }
    /**
     * Plays the end sound and shows the opponent's chat text in their bubble for three seconds; a
     * payload without message shows nothing.
     */
    private void onReceiveMessage(final Object[] args) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SoundPlayer.playEndSound();
                JSONObject data = (JSONObject) args[0];

                try {
                    String message = data.getString("message");
                    showOpponentMessage(message);
                } catch (JSONException e) {

                }



            }
        });
    }
    /**
     * The opponent left: a toast plus an alert that cannot be cancelled, whose only button runs
     * exitRoom.
     */
    private void onPlayerExit(final Object[] args) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                JSONObject data = (JSONObject) args[0];
                try {
                    String name = data.getString("name");
                    Toast.makeText(getApplicationContext(),name+resources.getString(2131886249),Toast.LENGTH_LONG).show();
                    showAlert(name+resources.getString(2131886250),resources.getString(2131886385));

                } catch (JSONException e) {

                }
            }
        });
    }


    /**
     * Asks the room for the given player's profile, sending this socket's id with it. The data is
     * applied when an oppProfileDetail event arrives.
     */
    private void requestProfile( String quickYearOpp) {
        JSONObject json2 = new JSONObject();
        try {
            json2.put("room",roomId);
            json2.put("profile_id",quickYearOpp);
            json2.put("socket_id",socket.id());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        socket.emit("giveMeProfile", json2);
    }
    /**
     * Searches SampleUsers for the bot id, and the first match becomes opponent, with its name and
     * avatar shown. With no match, opponent stays null; the later calls to opponent.getName() are
     * wrapped in try blocks that ignore the exception.
     */
    private void loadOpponent(String oppId){
        ArrayList<PlayerInfo> players = SampleUsers.getAllUsers();
        if (players.size()>0){
            for (PlayerInfo user:players){
                if (user.getFirebaseId().equals(oppId)){
                    opponent = user;
                    is4x4Enabled = false;
                    opponentNameText.setText(user.getName());
                    Picasso.get().load(user.getProfile()).into(opponentAvatar);
                    return;
                }
            }
        }
    }

    /**
     * Joins the match room with this player's id and socket id; onCreate calls it right after
     * connect() and registerSocketHandlers.
     */
    private void joinRoom(){
        JSONObject json = new JSONObject();
        try {
            json.put("room",roomId);
            json.put("player_id",firebaseId);
            json.put("socket_id", socket.id());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        socket.emit("joinRoom", json);
    }

    /**
     * on() returns the socket, so the calls chain. Each handler runs on the socket's thread and
     * moves its UI work to the main thread itself.
     */
    public void registerSocketHandlers() {
        socket.on("connect", this::onConnectEvent)
                .on("Player Joined", this::onOpponentJoinedSync)
                .on("oppProfileDetail", this::onOppProfileDetail)
                .on("PlayerDetails", this::onPlayerDetails)
                .on("player turn", this::onPlayerTurn)
                .on("player won", this::onPlayerWon)
                .on("draw game", this::onDrawGame)
                .on("receive message", this::onReceiveMessage)
                .on("player exit", this::onPlayerExit)
                .on("onlineUserTurn", this::onOnlineUserTurnEvent)
                .on("yourTurnBack", this::onYourTurnBackEvent)
                .on("player disconnect", this::onPlayerDisconnectEvent);
    }

    /**
     * Sends exitMe for this player and then leaves through showInterstitialAd, which ends in
     * openOnlinePlayers.
     */
    private void exitRoom(){
        JSONObject json2 = new JSONObject();
        try {
            json2.put("room", roomId);
            json2.put("my_id",player.getFirebaseId());
            json2.put("name",player.getName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        socket.emit("exitMe", json2);
        showInterstitialAd();
    }
    /**
     * off() with no arguments removes every listener, so events arriving after disconnect no
     * longer reach this activity. Empty listeners are then added again for three events. CLEAR_TOP
     * brings back an OnlinePlayers already in the task and closes the activities above it.
     */
    private void openOnlinePlayers() {
        socket.off();
        socket.disconnect();
        socket.on("Player Joined", args -> { });
        socket.on("oppProfileDetail", args -> { });
        socket.on("player turn", args -> { });
        Intent intent = new Intent(GameActivity.this, OnlinePlayers.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }


    /**
     * Each path ends in openOnlinePlayers: straight away when ads are removed or no interstitial
     * is ready, otherwise only after the ad is dismissed or fails to show. Either way, the used ad
     * is cleared and a new one is requested first.
     */
    private void showInterstitialAd() {
        if(!MainApplication.isAdRemoved()) {
            mInterstitialAd = MainApplication.adsHelper.getInterstitialAd();
            if (mInterstitialAd != null) {
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        MainApplication.adsHelper.clearAd();
                        loadAd();
                        openOnlinePlayers();
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        MainApplication.adsHelper.clearAd();
                        loadAd();
                        openOnlinePlayers();
                    }

                });
                // show() returns at once; leaving the screen waits for the callbacks set above.
                mInterstitialAd.show(this);
            } else {
                openOnlinePlayers();
            }
        }else {
            openOnlinePlayers();
        }
    }
    /**
     * The setup order matters: views must be bound before the early exits, and the socket must be
     * connected with its handlers registered before joinRoom emits. Each early exit leaves for
     * OnlinePlayers and returns, so nothing below it runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492895);
        new SoundPlayer(getApplicationContext());
        initAnalytics(getApplicationContext());
        loadBannerAd();
        rand = new Random();
        loadAd();
        // The sign-in helper is created once, with debug logging on, and set up with listeners
        // that do nothing; initSignIn starts it from onStart.
        if (signInHelper == null){
            signInHelper = new GameHelper(this,1);
            signInHelper.enableDebugLog(true);

        }
        signInHelper.setup(new GameHelperListener() {
            @Override
            public void onSignInSucceeded() {

            }

            @Override
            public void onSignInFailed() {

            }
        });

        preferenceStore = new PreferenceStore(this);
        // Without a stored FIREBASE_ID no player id can be sent, so the activity strips the socket
        // listeners, opens OnlinePlayers and finishes.
        if (preferenceStore.getString("FIREBASE_ID",null)==null){
            socket.off();
            socket.on("Player Joined", args -> { });
            socket.on("oppProfileDetail", args -> { });
            socket.on("player turn", args -> { });
            Intent intent = new Intent(GameActivity.this, OnlinePlayers.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            return;
        }
        firebaseId = preferenceStore.getString("FIREBASE_ID",null);
        playerNameText = findViewById(R.id.player_one_name);
        opponentNameText = findViewById(R.id.player_two_name);
        winCountText = findViewById(R.id.winCountText);
        drawCountText = findViewById(R.id.drawCountText);
        playerAvatar = findViewById(R.id.player_one_image);
        opponentAvatar = findViewById(R.id.player_two_image);
        playerOneLayout = findViewById(R.id.player_one_layout);
        playerTwoLayout = findViewById(R.id.player_two_layout);
        playerOneImage = findViewById(R.id.img_player_one);
        playerTwoImage = findViewById(R.id.img_player_two);
        messageButtonLayout = findViewById(R.id.message_button_layout);
        secondaryLayout = findViewById(R.id.second_layout);
        myMessageBubble =  findViewById(R.id.my_textbubble);
        opponentMessageBubble =  findViewById(R.id.opp_textbubble);
        myMessageText = findViewById(R.id.my_message);
        opponentMessageText = findViewById(R.id.opp_message);
        versionText = findViewById(R.id.versionText);


        // Initialize board views
        boardSmall = findViewById(R.id.board_small);
        // Only the 3x3 grid is visible at first; startNewRound switches the grids later.
        boardLarge = findViewById(R.id.board_large);

        boardSmall.setVisibility(View.VISIBLE);
        boardLarge.setVisibility(View.GONE);

        moveCount = 0;

        // Initialize 3x3 buttons and images
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                String board_name = "layout_" + i + j;
                String button_name = "button_" + i + j;
                String image_name = "image_" + i + j;

                // Ids are found by name: for i = 1 and j = 2 the names are button_12, layout_12
                // and image_12. getIdentifier returns 0 when no such id exists.
                int btId = getResources().getIdentifier(button_name, "id", getPackageName());
                int layoutId = getResources().getIdentifier(board_name, "id", getPackageName());
                int imageId = getResources().getIdentifier(image_name, "id", getPackageName());

                smallBoard[i][j] = findViewById(layoutId);
                smallImages[i][j] = findViewById(imageId);
                smallButtons[i][j] = findViewById(btId);
            }
        }

        // Initialize 4x4 buttons and images
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                String board_name = "layout4_" + i + j;
                String button_name = "button4_" + i + j;
                String image_name = "image4_" + i + j;

                int btId = getResources().getIdentifier(button_name, "id", getPackageName());
                int layoutId = getResources().getIdentifier(board_name, "id", getPackageName());
                int imageId = getResources().getIdentifier(image_name, "id", getPackageName());

                largeBoard[i][j] = findViewById(layoutId);
                largeImages[i][j] = findViewById(imageId);
                largeButtons[i][j] = findViewById(btId);
            }
        }
        // A launch without extras throws a NullPointerException here, while launches that lack any
        // of gameId, player_one or player_two leave for OnlinePlayers.
        Bundle bundle = getIntent().getExtras();
        Objects.requireNonNull(bundle);
        if(bundle.containsKey("gameId") && bundle.containsKey("player_one") && bundle.containsKey("player_two")){
            roomId = bundle.getString("gameId");

        }else {
            socket.off();
            socket.on("Player Joined", args -> { });
            socket.on("oppProfileDetail", args -> { });
            socket.on("player turn", args -> { });
            Intent intent = new Intent(GameActivity.this, OnlinePlayers.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            return;
        }


        // The match state is reset before the handlers are live. The player starts as an empty
        // PlayerAccount until PlayerDetails replaces it.
        socket.connect();
        isLargeBoard = false;
        gamesCompleted = 0;
        registerSocketHandlers();
        player = new PlayerAccount();
        // The opponent is whichever listed player is not this device; for example, if firebaseId
        // equals player_two, opponentId is player_one. If neither matches, player_one is taken.
        opponentId = firebaseId.equals(bundle.getString("player_one"))?bundle.getString("player_two"):bundle.getString("player_one");
        boolean opponentIsBot = opponentId.contains("TTTGUSER");
        joinRoom();
        if (opponentIsBot){
            loadOpponent(opponentId);
            // nextInt(11) gives 0 to 10, so the bot stays for 4 to 14 completed rounds.
            opponentRounds = rand.nextInt(11) + 4;

        }
        else
        {
            requestProfile(opponentId);
        }


        // The message button opens the quick-chat dialog.
        messageButtonLayout.setOnClickListener(this::onMessageButtonClick);
        Context baseContext = this;
        // Localized strings use the saved language, with en as the default; resources is set last,
        // so every later lookup through it uses that locale.
        this.localizedContext = LocaleHelper.setLocale(baseContext, LocaleHelper.getLanguage(baseContext, "en"));
        this.resources = localizedContext.getResources();
    }

    private void onMessageButtonClick(View view) {
        showMessageMenu();
    }

    /**
     * Opens a cancellable dialog of fixed chat phrases. Each button sends its phrase and closes
     * the dialog, and the close icon only dismisses it.
     */
    private void showMessageMenu() {
        Dialog dialog = new Dialog(this, 2131951916);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).getAttributes().windowAnimations = 2131951914;
        dialog.setContentView(2131492915);
        dialog.setCancelable(true);

        TextView hiMessage = dialog.findViewById(R.id.hi_button);
        TextView helloMessage = dialog.findViewById(R.id.hello_button);
        TextView playFastMessage = dialog.findViewById(R.id.play_fast_button);
        TextView yeahMessage = dialog.findViewById(R.id.yeah_button);
        TextView oopsMessage = dialog.findViewById(R.id.oops_button);
        TextView  hehehMessage = dialog.findViewById(R.id.hehe_button);
        TextView  nice_move = dialog.findViewById(R.id.nice_move_button);
        TextView  allTheBest = dialog.findViewById(R.id.all_the_best_button);
        TextView  goodGame = dialog.findViewById(R.id.goodGame_button);
        TextView  thanks_button = dialog.findViewById(R.id.thanks_button);
        TextView  unlucky_button = dialog.findViewById(R.id.unlucky_button);
        TextView  youAreGood_button = dialog.findViewById(R.id.youAreGood_button);
        TextView  todayIsMyDay_button = dialog.findViewById(R.id.todayIsMyDay_button);
        TextView  todayIsYourDay_button = dialog.findViewById(R.id.todayIsYourDay_button);
        TextView  lol_button = dialog.findViewById(R.id.lol_button);
        TextView  yourTurn_button = dialog.findViewById(R.id.yourTurn_button);
        TextView  bye_button = dialog.findViewById(R.id.bye_button);
        TextView  symbols_button = dialog.findViewById(R.id.symbols_button);

        ImageView closeMessageBox = dialog.findViewById(R.id.close_mesasge_box);

        hiMessage.setOnClickListener(view -> sendHiMessage(dialog,view));
        helloMessage.setOnClickListener(view -> sendHelloMessage(dialog,view));
        playFastMessage.setOnClickListener(view -> sendPlayFastMessage(dialog,view));
        yeahMessage.setOnClickListener(view -> sendYeahMessage(dialog,view));
        oopsMessage.setOnClickListener(view -> sendOopsMessage(dialog,view));
        hehehMessage.setOnClickListener(view -> sendHehehMessage(dialog,view));
        nice_move.setOnClickListener(view -> sendNiceMoveMessage(dialog,view));
        allTheBest.setOnClickListener(view -> sendAllTheBestMessage(dialog,view));
        goodGame.setOnClickListener(view -> sendGoodGameMessage(dialog,view));
        thanks_button.setOnClickListener(view -> sendThanksMessage(dialog,view));
        unlucky_button.setOnClickListener(view -> sendUnluckyMessage(dialog,view));
        youAreGood_button.setOnClickListener(view -> sendYouAreGoodMessage(dialog,view));
        todayIsMyDay_button.setOnClickListener(view -> sendTodayIsMyDayMessage(dialog,view));
        todayIsYourDay_button.setOnClickListener(view -> sendTodayIsYourDayMessage(dialog,view));
        lol_button.setOnClickListener(view -> sendLolMessage(dialog,view));
        symbols_button.setOnClickListener(view -> sendSymbolsMessage(dialog,view));
        bye_button.setOnClickListener(view -> sendByeMessage(dialog,view));
        yourTurn_button.setOnClickListener(view -> sendYourTurnMessage(dialog,view));

        closeMessageBox.setOnClickListener(view -> dialog.dismiss());

        dialog.show();
    }
    /**
     * Each send method follows the same steps: emit send message with room, this player's id and
     * the phrase; show it in this player's bubble; then close the menu.
     */
    private void sendHiMessage(Dialog dialog, View view) {
        JSONObject json2 = new JSONObject();
        try {
            json2.put("room", roomId);
            json2.put("my_id",player.getFirebaseId());
            json2.put("message","Hi");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        socket.emit("send message", json2);
        showMyMessage("Hi");
        dialog.dismiss();
    }
    private void sendHelloMessage(Dialog dialog, View view) {
        JSONObject json2 = new JSONObject();
        try {
            json2.put("room", roomId);
            json2.put("my_id",player.getFirebaseId());
            json2.put("message","Hello");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        socket.emit("send message", json2);
        showMyMessage("Hello");
        dialog.dismiss();
    }
    private void sendPlayFastMessage(Dialog dialog, View view) {
        JSONObject json2 = new JSONObject();
        try {
            json2.put("room", roomId);
            json2.put("my_id",player.getFirebaseId());
            json2.put("message","Play fast");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        socket.emit("send message", json2);
        showMyMessage("Play fast");
        dialog.dismiss();
    }
    private void sendYeahMessage(Dialog dialog, View view) {
        JSONObject json2 = new JSONObject();
        try {
            json2.put("room", roomId);
            json2.put("my_id",player.getFirebaseId());
            json2.put("message","Yeah");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        socket.emit("send message", json2);
        showMyMessage("Yeah");
        dialog.dismiss();
    }
    private void sendOopsMessage(Dialog dialog, View view) {
        JSONObject json2 = new JSONObject();
        try {
            json2.put("room", roomId);
            json2.put("my_id",player.getFirebaseId());
            json2.put("message","Oops");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        socket.emit("send message", json2);
        showMyMessage("Oops");
        dialog.dismiss();
    }
    private void sendHehehMessage(Dialog dialog, View view) {
        JSONObject json2 = new JSONObject();
        try {
            json2.put("room", roomId);
            json2.put("my_id",player.getFirebaseId());
            json2.put("message",   "Hehehe");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        socket.emit("send message", json2);
        showMyMessage("Hehehe");
        dialog.dismiss();
    }
    private void sendNiceMoveMessage(Dialog dialog, View view) {
        JSONObject json2 = new JSONObject();
        try {
            json2.put("room", roomId);
            json2.put("my_id",player.getFirebaseId());
            json2.put("message",   "Nice move");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        socket.emit("send message", json2);
        showMyMessage("Nice move");
        dialog.dismiss();
    }
    private void sendAllTheBestMessage(Dialog dialog, View view) {
        JSONObject json2 = new JSONObject();
        try {
            json2.put("room", roomId);
            json2.put("my_id",player.getFirebaseId());
            json2.put("message",   "All the best");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        socket.emit("send message", json2);
        showMyMessage("All the best");
        dialog.dismiss();
    }
    private void sendGoodGameMessage(Dialog dialog, View view) {
        JSONObject json2 = new JSONObject();
        try {
            json2.put("room", roomId);
            json2.put("my_id",player.getFirebaseId());
            json2.put("message","Good game");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        socket.emit("send message", json2);
        showMyMessage("Good game");
        dialog.dismiss();
    }
    private void sendThanksMessage(Dialog dialog, View view) {
        JSONObject json2 = new JSONObject();
        try {
            json2.put("room", roomId);
            json2.put("my_id",player.getFirebaseId());
            json2.put("message",   "Thanks");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        socket.emit("send message", json2);
        showMyMessage("Thanks");
        dialog.dismiss();
    }
    private void sendUnluckyMessage(Dialog dialog, View view) {
        JSONObject json2 = new JSONObject();
        try {
            json2.put("room", roomId);
            json2.put("my_id",player.getFirebaseId());
            json2.put("message",   "Unlucky");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        socket.emit("send message", json2);
        showMyMessage("Unlucky");
        dialog.dismiss();
    }
    private void sendYouAreGoodMessage(Dialog dialog, View view) {
        JSONObject json2 = new JSONObject();
        try {
            json2.put("room", roomId);
            json2.put("my_id",player.getFirebaseId());
            json2.put("message",   "You are good");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        socket.emit("send message", json2);
        showMyMessage("You are good");
        dialog.dismiss();
    }
    private void sendTodayIsMyDayMessage(Dialog dialog, View view) {
        JSONObject json2 = new JSONObject();
        try {
            json2.put("room", roomId);
            json2.put("my_id",player.getFirebaseId());
            json2.put("message",   "Today is my day");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        socket.emit("send message", json2);
        showMyMessage("Today is my day");
        dialog.dismiss();
    }
    private void sendTodayIsYourDayMessage(Dialog dialog, View view) {
        JSONObject json2 = new JSONObject();
        try {
            json2.put("room", roomId);
            json2.put("my_id",player.getFirebaseId());
            json2.put("message",   "Today is your day");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        socket.emit("send message", json2);
        showMyMessage("Today is your day");
        dialog.dismiss();
    }
    private void sendLolMessage(Dialog dialog, View view) {
        JSONObject json2 = new JSONObject();
        try {
            json2.put("room", roomId);
            json2.put("my_id",player.getFirebaseId());
            json2.put("message","Lol");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        socket.emit("send message", json2);
        showMyMessage("Lol");
        dialog.dismiss();
    }
    private void sendByeMessage(Dialog dialog, View view) {
        JSONObject json2 = new JSONObject();
        try {
            json2.put("room", roomId);
            json2.put("my_id",player.getFirebaseId());
            json2.put("message","I have to go. bye!");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        socket.emit("send message", json2);
        showMyMessage("I have to go. bye!");
        dialog.dismiss();
    }
    private void sendYourTurnMessage(Dialog dialog, View view) {
        JSONObject json2 = new JSONObject();
        try {
            json2.put("room", roomId);
            json2.put("my_id",player.getFirebaseId());
            json2.put("message","It's your turn");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        socket.emit("send message", json2);
        showMyMessage("It's your turn");
        dialog.dismiss();
    }
    private void sendSymbolsMessage(Dialog dialog, View view) {
        JSONObject json2 = new JSONObject();
        try {
            json2.put("room", roomId);
            json2.put("my_id",player.getFirebaseId());
            json2.put("message","%&#&%$#$");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        socket.emit("send message", json2);
        showMyMessage("%&#&%$#$");
        dialog.dismiss();
    }
    /**
     * The bubble hides after 3000 ms through a Handler on the UI thread. A second message inside
     * that time stays visible only until the first timer fires.
     */
    private void showMyMessage(String message) {
        myMessageBubble.setVisibility(View.VISIBLE);
        myMessageText.setText(message);
        new Handler().postDelayed(this::hideMyBubble,3000);
        // A bot opponent answers about one time in four: nextInt(8) gives 0 to 7, and only 3 or 7
        // trigger a reply. For example, Nice move gets Thanks, Hello gets Hi, and a phrase with no
        // case gets Hello, shown after another three seconds.
        if (opponentId.contains("TTTGUSER"))
        {
           int rand_opp_index =  rand.nextInt(8);
            if (rand_opp_index == 3 || rand_opp_index == 7)
            {
                String oppMessage;
                switch (message) {

                    case "Today is your day":
                    case "Nice move":
                    case "You are good":
                        oppMessage = "Thanks";
                        break;
                    case "Hi":
                    case "Hello":
                        oppMessage = "Hi";
                        break;
                    case "Play fast":
                        oppMessage = "Yeah";
                        break;
                    case "Today is my day":
                        oppMessage = "Lol";
                        break;
                    default:
                        oppMessage = "Hello";
                        break;
                }
                new Handler().postDelayed(() -> showOpponentReply(oppMessage),3000);
            }
        }



    }
    /**
     * Shows the opponent's text in their bubble for 3000 ms; received messages and bot replies
     * both use it.
     */
    private void showOpponentMessage(String message) {
        opponentMessageBubble.setVisibility(View.VISIBLE);
        opponentMessageText.setText(message);
        new Handler().postDelayed(this::hideOpponentBubble,3000);
    }

    private void showOpponentReply(String oppMessage) {
        showOpponentMessage(oppMessage);
    }

    private void hideMyBubble() {
        myMessageBubble.setVisibility(View.INVISIBLE);
    }
    private void hideOpponentBubble() {
        opponentMessageBubble.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onStart() {
        super.onStart();
        initSignIn();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // AppOpenAdManager is paused on every pause unless paused2 is set.
        if (!paused2) {
            AppOpenAdManager.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The app-open ad manager resumes, and paused2 is cleared, only when
        // MainApplication.isBgSound() is true.
        if (MainApplication.isBgSound()) {
            paused2 = false;
            AppOpenAdManager.resume(this, 0);
        }
    }

    // Utility function
    private void showAlert(String title, String message) {
        // Alert that cannot be cancelled, whose single button leaves the match through exitRoom.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder
                .setTitle(title)
                .setMessage(message)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setCancelable(false)
                .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                    exitRoom();
                });
        AlertDialog mAlertDialog = alertDialogBuilder.create();
        if (!isFinishing()) {
            mAlertDialog.show();
        }
    }
    /**
     * Called once for each round result, from both sides' wins and draws, so gamesCompleted counts
     * every round. On the 4x4 grid, rounds after the fifth also log GRID_4X4_MATCH_SUCCESS; for
     * example, the round that ends with gamesCompleted at 6 is the first to log it.
     */
    private void showResultDialog(String title, String message) {
        gamesCompleted += 1;

        if (isLargeBoard && gamesCompleted > 5){
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.ITEM_NAME, "MATCH_SUCCESS");
            mFirebaseAnalytics.logEvent("GRID_4X4_MATCH_SUCCESS",params);
        }

         // Both buttons start the next round, and the dialog cannot be cancelled, so the board
         // stays as it is until one of them is pressed.
         AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder
                .setTitle(title)
                .setMessage(message)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setCancelable(false)
                .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                    startNewRound();
                })
                .setNegativeButton(android.R.string.no, (dialog, which) -> {
                    startNewRound();
                });
        AlertDialog mAlertDialog = alertDialogBuilder.create();
        if (!isFinishing()) {
            mAlertDialog.show();
        }
    }

    private void onConnectEvent(final Object[] args) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }
    /**
     * Runs when the room reports a turn for the bot, and schedules the bot's move.
     */
    private void onOnlineUserTurnEvent(final Object[] args) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                scheduleBotTurn();

            }
        });
    }
    private void scheduleBotTurn() {
        // nextInt(3) + 2 gives 2 to 4, so the move comes after 2000, 3000 or 4000 ms.
        new Handler().postDelayed(this::playBotMove,(rand.nextInt(3) + 2) * 1000);
    }

    /**
     * Reuses the opponent-left alert, with the same single button leading to exitRoom.
     */
    private void showConnectionLost() {
        showAlert(resources.getString(2131886249),resources.getString(2131886385));
    }

    private void onYourTurnBackEvent(final Object[] args) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * A player disconnect event is handled like the opponent leaving.
     */
    private void onPlayerDisconnectEvent(final Object[] args) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showConnectionLost();

            }
        });
    }
    /**
     * Plays one bot move chosen by the MoveEngine. A result of -1 is shown as the opponent
     * winning, and nothing is placed.
     */
    private void playBotMove() {

        int index = game.nextMove();
        int row = 0;
        int col = 0;

        if (index == -1) {
            try {
                showResultDialog(opponent.getName() + " " + resources.getString(2131886455), resources.getString(2131886392));
            } catch (Exception ignored) {
            }
            return;
        }

        // The 0 to 8 index becomes a 3x3 position; for example, 5 gives row 1, column 2. On the
        // 4x4 grid the same mapping places the mark within its first three rows and columns.
        col = index % 3;
        row = index / 3;

        // The bot always marks X. Its mark reaches the engine only on the 3x3 grid.
        if (is4x4Enabled && gamesCompleted >= 5 && isLargeBoard) {
            largeButtons[row][col].setText("X");
            largeImages[row][col].setImageResource(2131165617);
        } else {
            smallButtons[row][col].setText("X");
            smallImages[row][col].setImageResource(2131165617);
            game.placeMark('0', cellIndex(row, col));
        }

        // After the bot's move the same checks as in onClick apply: a bot win raises D, a full
        // board is a draw, and otherwise the turn returns to this player.
        if (checkWin()) {
            D++;
            drawCountText.setText(String.valueOf(D));
            try {
                showResultDialog(opponent.getName() + " " + resources.getString(2131886455), resources.getString(2131886392));
            } catch (Exception ignored) {
            }
        } else if (checkDraw()) {
            showResultDialog(resources.getString(2131886209), resources.getString(2131886392));
        } else {
            player.setMyTurn(true);
            if (player.isMyTurn()) {
                playerOneLayout.setBackgroundResource(2131165531);
                playerTwoLayout.setBackgroundResource(2131165530);
            } else {
                playerOneLayout.setBackgroundResource(2131165530);
                playerTwoLayout.setBackgroundResource(2131165531);
            }
        }
    }

    /**
     * Clears whichever grid the coming round uses. Empty button text is what checkWin and
     * checkDraw read as an empty cell.
     */
    private void startNewRound() {

        // Every new round, ours or the opponent's, also counts toward today's game total.
        updateDailyGames();

        // The 4x4 grid is used from the sixth round on (gamesCompleted at 5 or more) when the
        // opponent's version enabled it. Once switched, the test keeps holding, so the grid does
        // not go back.
        if (is4x4Enabled && gamesCompleted >= 5) {
            isLargeBoard = true;
            boardSmall.setVisibility(View.GONE);
            boardLarge.setVisibility(View.VISIBLE);
            for (int i = 0; i < 4; i++) {
                for (int j = 0; j < 4; j++) {
                    largeButtons[i][j].setText("");
                    largeImages[i][j].setImageResource(2131165325);
                }
            }
        } else {
            boardLarge.setVisibility(View.GONE);
            boardSmall.setVisibility(View.VISIBLE);
            for (int i = 0; i < 3; i++) {
                for (int j = 0; j < 3; j++) {
                    smallButtons[i][j].setText("");
                    smallImages[i][j].setImageResource(2131165325);
                }
            }
        }

        moveCount = 0;
        // Only bot matches set the turn here; against a remote player the turn state is left as it
        // was and comes from socket events.
        if (opponentId.contains("TTTGUSER")) {

            int nextRound = gamesCompleted;

            // The bot leaves one second after the round count equals opponentRounds, and no new
            // bot round is started. The test is equality, so it fires only on that round.
            if (nextRound == opponentRounds) {
                new Handler().postDelayed(this::showOpponentLeft, 1000);
            } else {
                // First move alternates: an odd gamesCompleted lets this player start, an even one
                // lets the bot start. For example, after the first round (1) the player starts,
                // and after the second (2) the bot moves after a 2 to 4 second delay.
                player.setMyTurn(nextRound % 2 != 0);
                if (player.isMyTurn()) {
                    playerOneLayout.setBackgroundResource(2131165531);
                    playerTwoLayout.setBackgroundResource(2131165530);
                } else {
                    playerOneLayout.setBackgroundResource(2131165530);
                    playerTwoLayout.setBackgroundResource(2131165531);
                }

                // The engine is cleared and gets a new difficulty of 1 or 2 each round, with the
                // side to move first matching the turn just set.
                game.resetBoard();
                game.setDifficulty(rand.nextInt(2) + 1);
                game.setPlayerFirst(!player.isMyTurn());
                game.reset();

                if (!player.isMyTurn()) {
                    scheduleBotTurn();
                }
            }
        }
    }

    /**
     * Counts games per day under the key GAME_ followed by today's day-month-year. The count is
     * saved before the sign-in test, so games played while signed out still count.
     */
    private void updateDailyGames() {
        String dateKey = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
        int totalGames = MainApplication.getIntByKey("GAME_" + dateKey) + 1;
        MainApplication.setIntByKey("GAME_" + dateKey, totalGames);

        // Achievements are only sent while the Play Games client is connected, and nothing is
        // unlocked below ten games a day.
        if (!signInHelper.getApiClient().isConnected()) return;

        // below ten games today nothing is unlocked
        if (totalGames < 10) return;

        Achievements client = Games.Achievements;
        // The tiers build up: 20 or more adds one unlock, 50 adds a second, 100 a third, and the
        // last unlock runs for any count of 10 or more. For example, 55 games makes three unlock
        // calls.
        if (totalGames >= 100) {
            client.unlockImmediate(signInHelper.getApiClient(), getString(2131886108));
            client.unlockImmediate(signInHelper.getApiClient(), getString(2131886119));
            client.unlockImmediate(signInHelper.getApiClient(), getString(2131886116));
        } else if (totalGames >= 50) {
            client.unlockImmediate(signInHelper.getApiClient(), getString(2131886119));
            client.unlockImmediate(signInHelper.getApiClient(), getString(2131886116));
        } else if (totalGames >= 20) {
            client.unlockImmediate(signInHelper.getApiClient(), getString(2131886116));
        }
        client.unlockImmediate(signInHelper.getApiClient(), getString(2131886111));
    }

    /**
     * The bot's farewell is shown like a real exit: a toast plus an alert leading to exitRoom. Any
     * exception, such as a null opponent, is ignored.
     */
    private void showOpponentLeft() {
        try {
            String opponentName = opponent.getName();
            Toast.makeText(getApplicationContext(), opponentName + resources.getString(2131886249), Toast.LENGTH_LONG).show();
            showAlert(opponentName + resources.getString(2131886250), resources.getString(2131886385));
        } catch (Exception ignored) {
        }
    }

    /**
     * The multiplayer win total is saved locally first. When signed in, it also unlocks one
     * achievement and sets four stepped achievements to that total; for example, the fifth win
     * sets each of them to 5.
     */
    private void storeAchievements() {
        int win = MainApplication.getWinVsMultiplayer();
        win++;
        MainApplication.setWinVsMultiplayer(win);
        // check if user signed in to google play games
        if (!signInHelper.getApiClient().isConnected()) {
            return;
        } else {
            Achievements achievementsClient = Games.Achievements;
            achievementsClient.unlockImmediate(signInHelper.getApiClient(), getString(2131886115));
            achievementsClient.setStepsImmediate(signInHelper.getApiClient(), getString(2131886113),win);
            achievementsClient.setStepsImmediate(signInHelper.getApiClient(), getString(2131886121),win);
            achievementsClient.setStepsImmediate(signInHelper.getApiClient(), getString(2131886110),win);
            achievementsClient.setStepsImmediate(signInHelper.getApiClient(), getString(2131886118),win);
        }

    }
}
