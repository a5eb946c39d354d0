package com.lorletec.tictactoeemoji;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.res.ResourcesCompat;
import androidx.percentlayout.widget.PercentRelativeLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.firebase.analytics.FirebaseAnalytics;

import j4.AppOpenAdManager;
import app.game.SoundPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import com.google.android.gms.ads.AdRequest;

import locale.LocaleHelper;

import s4.GameHelper;
import s4.GameHelperListener;

public class FourPlayerActivity extends Activity {
    public static FirebaseAnalytics firebaseAnalytics;
    TextView playerFourTurn;
    LinearLayout playerOneLayout;
    LinearLayout playerTwoLayout;
    LinearLayout playerThreeLayout;
    LinearLayout playerFourLayout;
    PercentRelativeLayout containerLayout;
    RelativeLayout winLayout;
    RelativeLayout palletLayout;
    RelativeLayout footerLayout;
    TextView titleText;
    TextView statusText;
    TextView hintText;
    TextView roundLabel;
    TextView roundCounter;
    TextView scoreOneBadge;
    TextView scoreTwoBadge;
    TextView scoreThreeBadge;
    TextView scoreFourBadge;
    TextView labelOne;
    TextView labelTwo;
    TextView labelThree;
    TextView labelFour;
    TextView labelFive;
    TextView labelSix;
    TextView labelSeven;
    TextView labelEight;
    ImageView avatarOne;
    private ImageView[] cellImages;
    ImageView avatarTwo;
    private RelativeLayout[] cellLayouts;
    ImageView avatarThree;
    ImageView avatarFour;
    int roundNumber;
    ImageView helpButton;
    ImageView menuButton;
    GoogleSignInAccount signInAccount;
    AdView adView;
    ImageView shareButton;
    ImageView leaveButton;
    ImageView cancelButton;
    ImageView closeButton;
    SoundPlayer soundPlayer;
    TextView playerOneName;
    TextView playerTwoName;
    private boolean adRequested;
    TextView playerThreeName;
    TextView playerFourName;
    TextView playerOneScore;
    TextView playerTwoScore;
    TextView playerThreeScore;
    TextView playerFourScore;
    TextView playerOneTurn;
    TextView playerTwoTurn;
    TextView playerThreeTurn;
    // Drawable resource ids of the four players' marks
    final int[] playerDrawableIds = new int[4];
    /**
     * Indexed by player number 0..3, in parallel with playerDrawableIds.
     */
    final char[] playerMarks = {'A', 'B', 'C', 'D'};
    int currentPlayer = 0;
    /**
     * One char per square of the 8x8 board, indexed the same way as cellImages and cellLayouts.
     */
    private final char[] boardMarks = new char[64];
    protected GameHelper consentManager = null;

    public static void initAnalytics(Context context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    private void startNextRound() {
        // The round is incremented before the refresh, so the counter shows the new round number.
        roundNumber++;
        winLayout.setVisibility(View.GONE);
        refreshBoard();
    }

    private void onHelpClick(View b) {
        showAdThenStartGame();
    }

    private void onMenuClick(View b) {
        // Menu, leave and close all pass true, and only cancel passes false.
        showAdThenNavigate(true);
    }

    private void onShareClick(View b) {
        Bundle b1 = new Bundle();
        b1.putString("item_name", "Online_Players");
        firebaseAnalytics.logEvent("Share_Four_player_Win_Screen", b1);
        // The screenshot is written to the cache before shareScreenshot is called.
        Bitmap b2 = captureView(containerLayout, containerLayout.getWidth(), containerLayout.getHeight());
        saveScreenshot(b2);
        shareScreenshot("http://play.google.com/store/apps/details?id=" + getPackageName());
    }

    private void onLeaveClick(View b) {
        showAdThenNavigate(true);
    }

    private void onCloseClick(View b) {
        showAdThenNavigate(true);
    }

    private void onCancelClick(View b) {
        showAdThenNavigate(false);
    }

    /**
     * This has the same steps as startNextRound: increment the round, hide the win panel, then
     * refresh the board.
     */
    private void resetRound() {
        roundNumber++;
        winLayout.setVisibility(View.GONE);
        refreshBoard();
    }

    /**
     * width and height must both be positive, or Bitmap.createBitmap throws. Callers pass the
     * view's current size, so this only works once the view has been laid out.
     */
    public static Bitmap captureView(View v, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        v.draw(canvas);
        return bitmap;
    }

    public void loadInterstitial() {
        if (!MainApplication.isAdRemoved()) {
            MainApplication.adsHelper.requestAd();
        }
    }

    public void saveScreenshot(Bitmap screenshot) {
        File imageFolder = new File(getCacheDir(), "images");

        // The return value is ignored. An existing folder is fine, and a folder that can't be made
        // makes the stream below throw.
        imageFolder.mkdirs();

        // The path is fixed, so each save overwrites the previous screenshot in the cache folder.
        File imageFile = new File(imageFolder + "/screenshotdemo.jpg");
        try {
            FileOutputStream imageFileStream = new FileOutputStream(imageFile);
            screenshot.compress(Bitmap.CompressFormat.PNG, 100, imageFileStream);
            imageFileStream.flush();
            imageFileStream.close();
        } catch (IOException e) {
            // Write failures are rethrown unchecked, so they propagate out of the share click.
            throw new RuntimeException(e);
        }
    }

    /**
     * playerIndex must be 0..3 and cellIndex 0..63, or the array access throws. Disabling the
     * layout stops a second click on a taken square until refreshBoard enables it again.
     */
    public void markCell(int playerIndex, int cellIndex) {
        boardMarks[cellIndex] = playerMarks[playerIndex];
        cellImages[cellIndex].setBackground(ResourcesCompat.getDrawable(getResources(), playerDrawableIds[playerIndex], getTheme()));
        cellLayouts[cellIndex].setEnabled(false);
    }

    /**
     * Clears every mark, re-enables all 64 cells and attaches a fresh listener to each.
     * currentPlayer is not reset here, so a new round starts with whoever was next in turn.
     */
    public void refreshBoard() {
        clearBoard();
        for (int i = 0; i < cellImages.length; i++) {
            cellLayouts[i].setEnabled(true);
            cellLayouts[i].setOnClickListener(new CellClickListener(i));
            cellImages[i].setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.cellshape_four_player, getTheme()));
        }
        roundCounter.setText(String.valueOf(roundNumber));
        updateTurnIndicator();
    }

    public void loadBannerAd() {
        if (MainApplication.isAdRemoved()) return;
        try {
            adView = findViewById(R.id.adView);
            adView.setVisibility(View.VISIBLE);
            // Any exception here is rethrown unchecked and propagates out of onCreate.
            adView.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Starts the Play Games sign-in helper whenever one exists. Failures are only logged, so a
     * sign-in error does not stop onStart.
     */
    public void showPendingAd() {
        if (consentManager != null) {
            try {
                consentManager.onStart(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A blank space in boardMarks marks an empty square. Marked squares hold one of the letters in
     * playerMarks.
     */
    public void clearBoard() {
        for (int i = 0; i < 64; i++) {
            cellImages[i].setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.cellshape_four_player, getTheme()));
            cellLayouts[i].setBackgroundColor(getResources().getColor(R.color.card_bk));
            boardMarks[i] = ' ';
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 777 triggers unlockAchievement here, and line 238 calls it again.
        if(requestCode == 777) {
            unlockAchievement();
        }
        if (requestCode == 900)
        {
            // For request code 900, signInAccount is replaced only when a non-null result reports
            // success. Otherwise it keeps its previous value.
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if(result != null) {
                if(result.isSuccess())
                {
                    signInAccount = result.getSignInAccount();
                }
            }
        }

        // This runs for every request code, including ones not handled above.
        unlockAchievement();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.four_player);
        // This must run before the logEvent calls, here and in onShareClick, because
        // firebaseAnalytics is a static field that is only set here.
        initAnalytics(getApplicationContext());
        loadInterstitial();
        loadBannerAd();
        if (consentManager == null) {
            consentManager = new GameHelper(this, 1);
            consentManager.enableDebugLog(true);
        }
        // Listener for sign-in results
        consentManager.setup(new GameHelperListener() {
            @Override
            public void onSignInSucceeded() {
            }

            @Override
            public void onSignInFailed() {
            }
        });
        soundPlayer = new SoundPlayer(this.getApplicationContext());
        // This must be set before refreshBoard, which shows roundNumber in roundCounter.
        roundNumber = 1;
        titleText = findViewById(R.id.titleText);
        avatarOne = findViewById(R.id.p1img);
        avatarTwo = findViewById(R.id.p2img);
        avatarThree = findViewById(R.id.p3img);
        avatarFour = findViewById(R.id.p4img);
        playerOneName = findViewById(R.id.player1name);
        playerTwoName = findViewById(R.id.player2name);
        playerThreeName = findViewById(R.id.player3name);
        playerFourName = findViewById(R.id.player4name);
        playerOneScore = findViewById(R.id.score1);
        playerTwoScore = findViewById(R.id.score2);
        playerThreeScore = findViewById(R.id.score3);
        playerFourScore = findViewById(R.id.score4);
        roundLabel = findViewById(R.id.textCurrentRound);
        roundCounter = findViewById(R.id.round_counter);
        statusText = findViewById(R.id.subtitleText);
        hintText = findViewById(R.id.move_indicator);
        winLayout = findViewById(R.id.layout_win);
        palletLayout = findViewById(R.id.pallet);
        footerLayout = findViewById(R.id.footer);
        containerLayout = findViewById(R.id.container_layout);
        playerOneLayout = findViewById(R.id.layoutPlayerOne);
        playerTwoLayout = findViewById(R.id.layoutPlayerTwo);
        playerThreeLayout = findViewById(R.id.layoutPlayerThree);
        playerFourLayout = findViewById(R.id.layoutPlayerFour);

        menuButton = findViewById(R.id.ioMenu);
        helpButton = findViewById(R.id.layoutHelp);

        loadPlayerSettings();
        cellImages = new ImageView[64];
        cellLayouts = new RelativeLayout[64];

        // Cell ids map row-major into a flat index: index = (row - 1) * 8 + (col - 1), so R3C5 is
        // 2 * 8 + 4 = 20 and R8C8 is 63. cellLayouts below uses the same order, so cellImages[i]
        // and cellLayouts[i] always refer to the same square.
        cellImages[0] = findViewById(R.id.playerOneR1C1);
        cellImages[1] = findViewById(R.id.playerOneR1C2);
        cellImages[2] = findViewById(R.id.playerOneR1C3);
        cellImages[3] = findViewById(R.id.playerOneR1C4);
        cellImages[4] = findViewById(R.id.playerOneR1C5);
        cellImages[5] = findViewById(R.id.playerOneR1C6);
        cellImages[6] = findViewById(R.id.playerOneR1C7);
        cellImages[7] = findViewById(R.id.playerOneR1C8);
        cellImages[8] = findViewById(R.id.playerOneR2C1);
        cellImages[9] = findViewById(R.id.playerOneR2C2);
        cellImages[10] = findViewById(R.id.playerOneR2C3);
        cellImages[11] = findViewById(R.id.playerOneR2C4);
        cellImages[12] = findViewById(R.id.playerOneR2C5);
        cellImages[13] = findViewById(R.id.playerOneR2C6);
        cellImages[14] = findViewById(R.id.playerOneR2C7);
        cellImages[15] = findViewById(R.id.playerOneR2C8);
        cellImages[16] = findViewById(R.id.playerOneR3C1);
        cellImages[17] = findViewById(R.id.playerOneR3C2);
        cellImages[18] = findViewById(R.id.playerOneR3C3);
        cellImages[19] = findViewById(R.id.playerOneR3C4);
        cellImages[20] = findViewById(R.id.playerOneR3C5);
        cellImages[21] = findViewById(R.id.playerOneR3C6);
        cellImages[22] = findViewById(R.id.playerOneR3C7);
        cellImages[23] = findViewById(R.id.playerOneR3C8);
        cellImages[24] = findViewById(R.id.playerOneR4C1);
        cellImages[25] = findViewById(R.id.playerOneR4C2);
        cellImages[26] = findViewById(R.id.playerOneR4C3);
        cellImages[27] = findViewById(R.id.playerOneR4C4);
        cellImages[28] = findViewById(R.id.playerOneR4C5);
        cellImages[29] = findViewById(R.id.playerOneR4C6);
        cellImages[30] = findViewById(R.id.playerOneR4C7);
        cellImages[31] = findViewById(R.id.playerOneR4C8);
        cellImages[32] = findViewById(R.id.playerOneR5C1);
        cellImages[33] = findViewById(R.id.playerOneR5C2);
        cellImages[34] = findViewById(R.id.playerOneR5C3);
        cellImages[35] = findViewById(R.id.playerOneR5C4);
        cellImages[36] = findViewById(R.id.playerOneR5C5);
        cellImages[37] = findViewById(R.id.playerOneR5C6);
        cellImages[38] = findViewById(R.id.playerOneR5C7);
        cellImages[39] = findViewById(R.id.playerOneR5C8);
        cellImages[40] = findViewById(R.id.playerOneR6C1);
        cellImages[41] = findViewById(R.id.playerOneR6C2);
        cellImages[42] = findViewById(R.id.playerOneR6C3);
        cellImages[43] = findViewById(R.id.playerOneR6C4);
        cellImages[44] = findViewById(R.id.playerOneR6C5);
        cellImages[45] = findViewById(R.id.playerOneR6C6);
        cellImages[46] = findViewById(R.id.playerOneR6C7);
        cellImages[47] = findViewById(R.id.playerOneR6C8);
        cellImages[48] = findViewById(R.id.playerOneR7C1);
        cellImages[49] = findViewById(R.id.playerOneR7C2);
        cellImages[50] = findViewById(R.id.playerOneR7C3);
        cellImages[51] = findViewById(R.id.playerOneR7C4);
        cellImages[52] = findViewById(R.id.playerOneR7C5);
        cellImages[53] = findViewById(R.id.playerOneR7C6);
        cellImages[54] = findViewById(R.id.playerOneR7C7);
        cellImages[55] = findViewById(R.id.playerOneR7C8);
        cellImages[56] = findViewById(R.id.playerOneR8C1);
        cellImages[57] = findViewById(R.id.playerOneR8C2);
        cellImages[58] = findViewById(R.id.playerOneR8C3);
        cellImages[59] = findViewById(R.id.playerOneR8C4);
        cellImages[60] = findViewById(R.id.playerOneR8C5);
        cellImages[61] = findViewById(R.id.playerOneR8C6);
        cellImages[62] = findViewById(R.id.playerOneR8C7);
        cellImages[63] = findViewById(R.id.playerOneR8C8);

        // Initialize the cells
        cellLayouts[0] = findViewById(R.id.layoutPlayerOneR1C1);
        cellLayouts[1] = findViewById(R.id.layoutPlayerOneR1C2);
        cellLayouts[2] = findViewById(R.id.layoutPlayerOneR1C3);
        cellLayouts[3] = findViewById(R.id.layoutPlayerOneR1C4);
        cellLayouts[4] = findViewById(R.id.layoutPlayerOneR1C5);
        cellLayouts[5] = findViewById(R.id.layoutPlayerOneR1C6);
        cellLayouts[6] = findViewById(R.id.layoutPlayerOneR1C7);
        cellLayouts[7] = findViewById(R.id.layoutPlayerOneR1C8);
        cellLayouts[8] = findViewById(R.id.layoutPlayerOneR2C1);
        cellLayouts[9] = findViewById(R.id.layoutPlayerOneR2C2);
        cellLayouts[10] = findViewById(R.id.layoutPlayerOneR2C3);
        cellLayouts[11] = findViewById(R.id.layoutPlayerOneR2C4);
        cellLayouts[12] = findViewById(R.id.layoutPlayerOneR2C5);
        cellLayouts[13] = findViewById(R.id.layoutPlayerOneR2C6);
        cellLayouts[14] = findViewById(R.id.layoutPlayerOneR2C7);
        cellLayouts[15] = findViewById(R.id.layoutPlayerOneR2C8);
        cellLayouts[16] = findViewById(R.id.layoutPlayerOneR3C1);
        cellLayouts[17] = findViewById(R.id.layoutPlayerOneR3C2);
        cellLayouts[18] = findViewById(R.id.layoutPlayerOneR3C3);
        cellLayouts[19] = findViewById(R.id.layoutPlayerOneR3C4);
        cellLayouts[20] = findViewById(R.id.layoutPlayerOneR3C5);
        cellLayouts[21] = findViewById(R.id.layoutPlayerOneR3C6);
        cellLayouts[22] = findViewById(R.id.layoutPlayerOneR3C7);
        cellLayouts[23] = findViewById(R.id.layoutPlayerOneR3C8);
        cellLayouts[24] = findViewById(R.id.layoutPlayerOneR4C1);
        cellLayouts[25] = findViewById(R.id.layoutPlayerOneR4C2);
        cellLayouts[26] = findViewById(R.id.layoutPlayerOneR4C3);
        cellLayouts[27] = findViewById(R.id.layoutPlayerOneR4C4);
        cellLayouts[28] = findViewById(R.id.layoutPlayerOneR4C5);
        cellLayouts[29] = findViewById(R.id.layoutPlayerOneR4C6);
        cellLayouts[30] = findViewById(R.id.layoutPlayerOneR4C7);
        cellLayouts[31] = findViewById(R.id.layoutPlayerOneR4C8);
        cellLayouts[32] = findViewById(R.id.layoutPlayerOneR5C1);
        cellLayouts[33] = findViewById(R.id.layoutPlayerOneR5C2);
        cellLayouts[34] = findViewById(R.id.layoutPlayerOneR5C3);
        cellLayouts[35] = findViewById(R.id.layoutPlayerOneR5C4);
        cellLayouts[36] = findViewById(R.id.layoutPlayerOneR5C5);
        cellLayouts[37] = findViewById(R.id.layoutPlayerOneR5C6);
        cellLayouts[38] = findViewById(R.id.layoutPlayerOneR5C7);
        cellLayouts[39] = findViewById(R.id.layoutPlayerOneR5C8);
        cellLayouts[40] = findViewById(R.id.layoutPlayerOneR6C1);
        cellLayouts[41] = findViewById(R.id.layoutPlayerOneR6C2);
        cellLayouts[42] = findViewById(R.id.layoutPlayerOneR6C3);
        cellLayouts[43] = findViewById(R.id.layoutPlayerOneR6C4);
        cellLayouts[44] = findViewById(R.id.layoutPlayerOneR6C5);
        cellLayouts[45] = findViewById(R.id.layoutPlayerOneR6C6);
        cellLayouts[46] = findViewById(R.id.layoutPlayerOneR6C7);
        cellLayouts[47] = findViewById(R.id.layoutPlayerOneR6C8);
        cellLayouts[48] = findViewById(R.id.layoutPlayerOneR7C1);
        cellLayouts[49] = findViewById(R.id.layoutPlayerOneR7C2);
        cellLayouts[50] = findViewById(R.id.layoutPlayerOneR7C3);
        cellLayouts[51] = findViewById(R.id.layoutPlayerOneR7C4);
        cellLayouts[52] = findViewById(R.id.layoutPlayerOneR7C5);
        cellLayouts[53] = findViewById(R.id.layoutPlayerOneR7C6);
        cellLayouts[54] = findViewById(R.id.layoutPlayerOneR7C7);
        cellLayouts[55] = findViewById(R.id.layoutPlayerOneR7C8);
        cellLayouts[56] = findViewById(R.id.layoutPlayerOneR8C1);
        cellLayouts[57] = findViewById(R.id.layoutPlayerOneR8C2);
        cellLayouts[58] = findViewById(R.id.layoutPlayerOneR8C3);
        cellLayouts[59] = findViewById(R.id.layoutPlayerOneR8C4);
        cellLayouts[60] = findViewById(R.id.layoutPlayerOneR8C5);
        cellLayouts[61] = findViewById(R.id.layoutPlayerOneR8C6);
        cellLayouts[62] = findViewById(R.id.layoutPlayerOneR8C7);
        cellLayouts[63] = findViewById(R.id.layoutPlayerOneR8C8);

        // Must come after both cell arrays are filled, because refreshBoard and clearBoard touch
        // all 64 entries of cellImages and cellLayouts.
        refreshBoard();
        helpButton.setOnClickListener(view -> onHelpClick(view));
        menuButton.setOnClickListener(view -> onMenuClick(view));
        playerOneTurn = findViewById(R.id.textPlayerOne);
        playerTwoTurn = findViewById(R.id.textPlayerTwo);
        playerThreeTurn = findViewById(R.id.textPlayerThree);
        playerFourTurn = findViewById(R.id.textPlayerFour);
        scoreOneBadge = findViewById(R.id.scorePlayer1);
        scoreTwoBadge = findViewById(R.id.scorePlayer2);
        scoreThreeBadge = findViewById(R.id.scorePlayer3);
        scoreFourBadge = findViewById(R.id.scorePlayer4);
        labelOne = findViewById(R.id.xTurn);
        labelTwo = findViewById(R.id.oTurn);
        labelThree = findViewById(R.id.dTurn);
        labelFour = findViewById(R.id.fTurn);
        labelFive = findViewById(R.id.vTurn);
        labelSix = findViewById(R.id.lTurn);
        labelSeven = findViewById(R.id.zTurn);
        labelEight = findViewById(R.id.cTurn);
        leaveButton = findViewById(R.id.imgbtnShare);
        cancelButton = findViewById(R.id.btnCancel);
        closeButton = findViewById(R.id.btnClose);
        shareButton = findViewById(R.id.shareButton);
        shareButton.setOnClickListener(view -> onShareClick(view));
        leaveButton.setOnClickListener(view -> onLeaveClick(view));
        closeButton.setOnClickListener(view -> onCloseClick(view));
        cancelButton.setOnClickListener(view -> onCancelClick(view));
        Bundle b = new Bundle();
        b.putString("item_name", "Online_Players");
        firebaseAnalytics.logEvent("Four_Player_Play_Activity", b);
        String lang1 = "en";
        // The title is read from the wrapped context's resources, not from this activity's, so it
        // follows the locale returned here.
        String lang = LocaleHelper.getLanguage(this, lang1);
        Context context = LocaleHelper.setLocale(this, lang);
        Resources resources = context.getResources();
        String str = resources.getString(R.string.four_player);
        titleText.setText(str);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The app-open ad manager is paused only while adRequested is false.
        if (!adRequested) {
            AppOpenAdManager.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // adRequested is cleared and the app-open ad is shown only when isBgSound returns true.
        // Otherwise the flag keeps its old value.
        if (MainApplication.isBgSound()) {
            adRequested = false;
            AppOpenAdManager.resume(this, 0);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        showPendingAd();
    }

    private class CellClickListener implements View.OnClickListener {
        final int cellIndex;

        public CellClickListener(int index) {
            cellIndex = index;
        }

        @Override
        public void onClick(View v) {
            // Turn order is fixed at 0 -> 1 -> 2 -> 3 -> 0. The mark is placed for the player
            // whose turn it is, and then the turn passes on, so player 3's click sets
            // currentPlayer back to 0.
            switch (currentPlayer) {
                case 0:
                    SoundPlayer.playButtonSound();
                    markCell(0, cellIndex);
                    currentPlayer = 1;
                    break;
                case 1:
                    SoundPlayer.playButtonSound();
                    markCell(1, cellIndex);
                    currentPlayer = 2;
                    break;
                case 2:
                    SoundPlayer.playButtonSound();
                    markCell(2, cellIndex);
                    currentPlayer = 3;
                    break;
                case 3:
                    SoundPlayer.playButtonSound();
                    markCell(3, cellIndex);
                    currentPlayer = 0;
                    break;
            }
            // These run after currentPlayer has already moved on, so they see the next player, not
            // the one who just moved.
            FourPlayerActivity.onRoundEnd(FourPlayerActivity.this);
            FourPlayerActivity.updateSlotHighlight(FourPlayerActivity.this);
        }
    }

    /**
     * Entries sort in ascending rank order, and toString shows only the label.
     */
    public static class RankedEntry implements Comparable {
        private final int rank;
        private final String label;

        /**
         * Static accessors for the private fields of an entry passed in.
         */
        static String getLabel(RankedEntry e) {
            return e.label;
        }

        static int getRank(RankedEntry e) {
            return e.rank;
        }

        public int compareRank(RankedEntry other) {
            // Integer.compare gives the right sign even at the int extremes, where subtracting the
            // ranks could overflow.
            return Integer.compare(rank, other.rank);
        }

        public RankedEntry(int r, String s) {
            rank = r;
            label = s;
        }

        @Override
        public int compareTo(Object other) {
            // Passing anything other than a RankedEntry throws ClassCastException.
            return compareRank((RankedEntry) other);
        }

        @Override
        public String toString() {
            return label;
        }
    }
}
