package com.lorletec.tictactoeemoji;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.percentlayout.widget.PercentRelativeLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.android.gms.games.Games;
import j4.q_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import s4.GameHelper;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public class FourPlayerActivity extends Activity {
    TextView playerOneTurn;
    TextView playerTwoTurn;
    TextView playerThreeTurn;
    TextView playerFourTurn;
    LinearLayout playerThreeRow;
    LinearLayout playerFourRow;
    TextView roundCounter;
    TextView playerOneName;
    TextView playerTwoName;
    TextView playerThreeName;
    TextView playerFourName;
    TextView roundLabel;
    ImageView avatarOne;
    ImageView avatarTwo;
    ImageView avatarThree;
    ImageView avatarFour;
    TextView playerOneScore;
    TextView playerTwoScore;
    TextView playerThreeScore;
    TextView playerFourScore;
    private boolean adRequested;
    private ImageView[] cellImages;
    private RelativeLayout[] cellLayouts;
    LinearLayout boardLayout;
    LinearLayout playerTwoRow;
    TextView hintText;
    TextView statusText;
    int currentRound;
    int totalRounds;
    int playerOneWins = 0;
    int playerTwoWins = 0;
    int playerThreeWins = 0;
    int playerFourWins = 0;
    /**
     * Each entry holds a flag drawable resource id per player, not a color. An entry stays 0 when
     * that player's flag index is -1.
     */
    final int[] cellColors = new int[4];
    /**
     * Letters are indexed by currentPlayer 0 to 3 and match the 'A' to 'D' cases in
     * handleRoundWin.
     */
    final char[] playerLetters = {'A', 'B', 'C', 'D'};
    int currentPlayer = 0;
    /**
     * There is one char per cell, 64 in all, which matches the loop bound in disableAllCells.
     */
    private final char[] boardState = new char[64];
    ImageView helpButton;
    TextView titleText;
    RelativeLayout boardHolder;
    RelativeLayout footerLayout;
    RelativeLayout winOverlay;
    TextView labelOne;
    TextView labelTwo;
    TextView labelThree;
    TextView labelFour;
    TextView labelFive;
    TextView labelSix;
    TextView labelSeven;
    TextView labelEight;
    TextView scoreOneBadge;
    TextView scoreTwoBadge;
    TextView scoreThreeBadge;
    TextView scoreFourBadge;
    ImageView shareButton;
    ImageView leaveButton;
    PercentRelativeLayout screenshotArea;
    ImageView closeButton;
    ImageView cancelButton;
    ImageView homeButton;
    InterstitialAd interstitialAd;
    protected GameHelper adManager = null;
    AdView adView;
    GoogleSignInAccount signInAccount;
    public static FirebaseAnalytics analytics;
    q_2 adHelper;
    private void showRoundDraw () {
       // This uses the same round check as a win, but a draw schedules startNextRound instead of
       // resetRound and awards no score.
       if(currentRound < totalRounds){
           winOverlay.setVisibility(View.VISIBLE);
           statusText.setText("Round Draw!");
           hintText.setText("Starting Round "+ (currentRound+1));
           Handler handler = new Handler();
           handler.postDelayed(this::startNextRound,2000);
       }else{
           showResults();
       }
    }
    private void showAdThenStartGame() {
        if (!MainApplication.isAdRemoved()){
            interstitialAd =MainApplication.adsHelper.getInterstitialAd();
            if (interstitialAd != null) {
                // Both overrides request a fresh interstitial and then refresh the board, so
                // either outcome of the ad leads to the same next step.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        MainApplication.adsHelper.clearAd();
                        loadInterstitial();
                        refreshBoard();
                    }
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        MainApplication.adsHelper.clearAd();
                        loadInterstitial();
                        refreshBoard();
                    }
                }); interstitialAd.show(this);
            }
        }  else {
            // When ad-free, the board refreshes at once without waiting on any ad.
            refreshBoard();
        }
    }


    private void goToNameFourScreen() {
        q_2.h();
        // The used ad is dropped and a replacement requested before leaving, so the next screen
        // can find one ready.
        interstitialAd = null;
        MainApplication.adsHelper.clearAd();
        loadInterstitial();
        Intent intent = new Intent(FourPlayerActivity.this, Activity_Name_Four.class);
        // CLEAR_TOP removes any activities above the target in the task, and finish() keeps this
        // game off the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); startActivity(intent); finish();
    }

    private void goToSecondScreen() {
        q_2.h();
        interstitialAd = null;
        MainApplication.adsHelper.clearAd();
        loadInterstitial();
        Intent intent = new Intent(FourPlayerActivity.this, Activity_second.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); startActivity(intent); finish();
    }
    private void loadPlayerSettings() {
        // Load avatars
        if (MainApplication.getPlayerEmojiPosition( 0)!= -1) {
            cellColors[0] = Activity_Flag_TwoPlayer.flagImages[MainApplication.getPlayerEmojiPosition(0)];
            avatarOne.setImageResource(Activity_Flag_TwoPlayer.flagImages[MainApplication.getPlayerEmojiPosition(0)]);
        }
        if (MainApplication.getPlayerEmojiPosition(1) != -1) {
            cellColors[1] = Activity_Flag_TwoPlayer.flagImages[MainApplication.getPlayerEmojiPosition(1)];
            avatarTwo.setImageResource(Activity_Flag_TwoPlayer.flagImages[MainApplication.getPlayerEmojiPosition(1)]);
        }
        if (MainApplication.getPlayerEmojiPosition(2) != -1) {
            cellColors[2] = Activity_Flag_TwoPlayer.flagImages[MainApplication.getPlayerEmojiPosition(2)];
            avatarThree.setImageResource(Activity_Flag_TwoPlayer.flagImages[MainApplication.getPlayerEmojiPosition(2)]);
        }
        if (MainApplication.getPlayerEmojiPosition(3) != -1) {
            cellColors[3] = Activity_Flag_TwoPlayer.flagImages[MainApplication.getPlayerEmojiPosition(3)];
            avatarFour.setImageResource(Activity_Flag_TwoPlayer.flagImages[MainApplication.getPlayerEmojiPosition(3)]);
        }
        // Load names
        playerOneName.setText(MainApplication.getStringWithDefault("player_one_name", "Player One"));
        playerTwoName.setText(MainApplication.getStringWithDefault("player_two_name", "Player Two"));
        playerThreeName.setText(MainApplication.getStringWithDefault("player_three_name", "Player Three"));
        playerFourName.setText(MainApplication.getStringWithDefault("player_four_name", "Player Four"));
        // Others
        roundLabel.setText(String.valueOf(MainApplication.getFourPlayerRound()));
        // totalRounds is read from the same saved count as the label above, so the two agree.
        totalRounds = MainApplication.getFourPlayerRound();
    }


    private void disableAllCells() {
        for (int i = 0; i < 64; i++) cellLayouts[i].setEnabled(false);
    }

    /**
     * boardLayout serves as player one's row. Exactly one row gets bg_playerscard, and a
     * currentPlayer outside 0..3 leaves every background as it was.
     */
    private void updateSlotHighlight() {
        switch (currentPlayer) {
            case 0:  boardLayout.setBackgroundResource(R.drawable.bg_playerscard);
                playerTwoRow.setBackgroundResource(R.drawable.bg_name_frame);
                playerThreeRow.setBackgroundResource(R.drawable.bg_name_frame);
                playerFourRow.setBackgroundResource(R.drawable.bg_name_frame); break;
            case 1: boardLayout.setBackgroundResource(R.drawable.bg_name_frame);
                playerTwoRow.setBackgroundResource(R.drawable.bg_playerscard);
                playerThreeRow.setBackgroundResource(R.drawable.bg_name_frame);
                playerFourRow.setBackgroundResource(R.drawable.bg_name_frame);
                break;
            case 2:
                boardLayout.setBackgroundResource(R.drawable.bg_name_frame);
                playerTwoRow.setBackgroundResource(R.drawable.bg_name_frame);
                playerThreeRow.setBackgroundResource(R.drawable.bg_playerscard);
                playerFourRow.setBackgroundResource(R.drawable.bg_name_frame);
                break;
            case 3:
                boardLayout.setBackgroundResource(R.drawable.bg_name_frame);
                playerTwoRow.setBackgroundResource(R.drawable.bg_name_frame);
                playerThreeRow.setBackgroundResource(R.drawable.bg_name_frame);
                playerFourRow.setBackgroundResource(R.drawable.bg_playerscard);
                break;
        }
    }

    /**
     * w1, w2 and w3 index into cellLayouts, so each must be in 0..63. A symbol other than 'A' to
     * 'D' leaves the name empty and changes no score.
     */
    private void handleRoundWin(int w1, int w2, int w3,char winnerSymbol) {
        cellLayouts[w1].setBackgroundColor(getResources().getColor(R.color.win_highlight));
        cellLayouts[w2].setBackgroundColor(getResources().getColor(R.color.win_highlight));
        cellLayouts[w3].setBackgroundColor(getResources().getColor(R.color.win_highlight));
        // All cells are disabled during the 2000 ms overlay so that no move can land between the
        // win and resetRound.
        disableAllCells();
        String winnerName="";
        switch (winnerSymbol) {
            case 'A': playerOneScore.setText(String.valueOf(++playerOneWins));
                winnerName=playerOneName.getText().toString(); break;
            case 'B': playerTwoScore.setText(String.valueOf(++playerTwoWins));
                winnerName=playerTwoName.getText().toString(); break;
            case 'C': playerThreeScore.setText(String.valueOf(++playerThreeWins));
                winnerName=playerThreeName.getText().toString(); break;
            case 'D': playerFourScore.setText(String.valueOf(++playerFourWins));
                winnerName=playerFourName.getText().toString(); break;
        }

        // currentRound is compared before any increment here. When it has reached totalRounds,
        // results replace the next-round overlay.
        if (currentRound < totalRounds) {
            winOverlay.setVisibility(View.VISIBLE);
            statusText.setText(winnerName + " Won!");
            hintText.setText("Starting Round " + (currentRound + 1));
            new Handler().postDelayed(this::resetRound, 2000);
        } else {
            showResults();
        }
    }
    private void shareScreenshot(String text)  {

        // The method only shares cache/images/screenshotdemo.jpg and does not write it, so the
        // file must already exist. The authority string must match the app's FileProvider
        // declaration, or getUriForFile throws.
        File imagePath = new File(getCacheDir(), "images");
        File file = new File(imagePath, "screenshotdemo.jpg");
        Uri fileUri = FileProvider.getUriForFile(FourPlayerActivity.this,
                "com.lorletec.tictactoeemoji.fileprovider",
                file);
        if (fileUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // The read grant lets the receiving app open the content URI without storage
            // permission.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setDataAndType(fileUri, getContentResolver().getType(fileUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
            shareIntent.putExtra(Intent.EXTRA_TEXT, text);
            startActivity(Intent.createChooser(shareIntent, "Choose an app"));
        }
    }

    private void showAdThenNavigate(boolean isContinue) {
        if (!MainApplication.isAdRemoved()){
            interstitialAd =  MainApplication.adsHelper.getInterstitialAd();
            if (interstitialAd != null) {
                // Navigation waits until one of these callbacks runs, so the screen changes only
                // after the ad has finished or failed.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        MainApplication.adsHelper.clearAd();
                        loadInterstitial();
                        if (isContinue) {
                            goToSecondScreen();
                        } else {
                            goToNameFourScreen();
                        }
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        MainApplication.adsHelper.clearAd();
                        loadInterstitial();
                        if (isContinue) {
                            goToSecondScreen();
                        } else {
                            goToNameFourScreen();
                        }
                    }
                });
                interstitialAd.show(this);
            }
        } else { if (isContinue) {
            goToSecondScreen();
        } else {
            goToNameFourScreen();
        } }
    }
    private void showResults() {
        // Build the list of players with their scores and names
        List<RankedEntry> players = new ArrayList<>();
        // Players are added in seat order one to four. Collections.sort is stable, so tied players
        // keep this order and a later seat ends up ranked above an earlier one.
        players.add(new RankedEntry(playerOneWins, playerOneName.getText().toString()));
        players.add(new RankedEntry(playerTwoWins, playerTwoName.getText().toString()));
        players.add(new RankedEntry(playerThreeWins, playerThreeName.getText().toString()));
        players.add(new RankedEntry(playerFourWins, playerFourName.getText().toString()));

        // Sort by score (lowest first)
        Collections.sort(players);
        unlockAchievement();

        // Assign labels based on rank; a tie for first place uses the second table
        View table;
        // The list is sorted ascending, so index 3 holds the most wins. The first table is used
        // only when the top score is strictly higher than the runner-up. For wins 2, 3, 3, 1 the
        // order is Four(1), One(2), Two(3), Three(3); 3 is not greater than 3, so the second table
        // is used.
        if(RankedEntry.getRank(players.get(3)) > RankedEntry.getRank(players.get(2))) {
            playerOneTurn.setText(RankedEntry.getLabel(players.get(3)));
            playerTwoTurn.setText(RankedEntry.getLabel(players.get(2)));
            playerThreeTurn.setText(RankedEntry.getLabel(players.get(1)));
            playerFourTurn.setText(RankedEntry.getLabel(players.get(0)));

            // Each badge shows wins over total rounds, for example "2 / 5". The value called rank
            // here is that player's win count, not a position.
            scoreOneBadge.setText(RankedEntry.getRank(players.get(3)) + " / " + totalRounds);
            scoreTwoBadge.setText(RankedEntry.getRank(players.get(2)) + " / " + totalRounds);
            scoreThreeBadge.setText(RankedEntry.getRank(players.get(1)) + " / " + totalRounds);
            scoreFourBadge.setText(RankedEntry.getRank(players.get(0)) + " / " + totalRounds);

            table = boardHolder;
        } else {
            // The second table fills its labels from the bottom up: the highest entry goes to
            // labelEight with its score in labelSeven, and the lowest goes to labelTwo with its
            // score in labelOne.
            labelEight.setText(RankedEntry.getLabel(players.get(3)));
            labelSix.setText(RankedEntry.getLabel(players.get(2)));labelFour.setText(RankedEntry.getLabel(players.get(1)));
            labelTwo.setText(RankedEntry.getLabel(players.get(0)));

            labelSeven.setText(RankedEntry.getRank(players.get(3)) + " / " + totalRounds);labelFive.setText(RankedEntry.getRank(players.get(2)) + " / " + totalRounds);labelThree.setText(RankedEntry.getRank(players.get(1)) + " / " + totalRounds);labelOne.setText(RankedEntry.getRank(players.get(0)) + " / " + totalRounds);
            table = footerLayout;
        }
        table.setVisibility(View.VISIBLE);
    }
    private void unlockAchievement() {
        // Unlocking is skipped whenever adManager.getApiClient().isConnected() is false. adManager must be assigned
        // before results are shown.
        if (!adManager.getApiClient().isConnected()) return;
        Games.Achievements.unlockImmediate(adManager.getApiClient(), getString(R.string.achievement_master));

    }
    /**
     * This implements raw Comparable, so comparing against anything other than a RankedEntry
     * throws ClassCastException in compareTo.
     */
    public static class RankedEntry implements  Comparable{
        private final int rank;
        private final String label;
        @Override
        public String toString() {
            return getLabel(this);
        }
        static String getLabel(RankedEntry value){
            return value.label;
        }
        static int getRank(RankedEntry value){
            return value.rank;
        }
        /**
         * Orders entries by ascending win count, so equal counts compare as 0.
         */
        public int compareRank(RankedEntry other) {
            return Integer.compare(rank, other.rank);
        }
        public RankedEntry(int rank, String label) {
            this.rank = rank;
            this.label = label;
        }
        @Override
        public int compareTo(Object rankedObject) {
            RankedEntry one = (RankedEntry) rankedObject;
            return compareRank( one);  // Higher value means later
        }

    }
}
