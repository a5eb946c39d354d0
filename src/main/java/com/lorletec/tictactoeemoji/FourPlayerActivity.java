/*
 * Runs a four-player game on an 8x8 grid. Players mark cells in a fixed rotation, a round goes to
 * the first player with three marks in a row, column or diagonal, and a full grid with no line is
 * a draw. Each tap goes through CellClickListener, markCell and checkWinner, which hands a line to
 * handleRoundWin or a full grid to showRoundDraw. Both show an overlay, then after two seconds
 * raise roundNumber and call refreshBoard, until the round total is reached and showResults ranks
 * players by wins. The board, cell views, currentPlayer and win counters are shared state, and
 * leaving or restarting the board can first show an interstitial ad.
 */
package com.lorletec.tictactoeemoji;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;
import androidx.percentlayout.widget.PercentRelativeLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.android.gms.games.Games;
import j4.AppOpenAdManager;
import app.game.SoundPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.google.android.gms.ads.AdRequest;

import locale.LocaleHelper;

import s4.GameHelper;
import s4.GameHelperListener;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * All view fields are filled in onCreate from the four_player layout, so every other method here
 * assumes onCreate has already run. Game state lives in board, currentPlayer, roundNumber,
 * totalRounds and the four win counters, and they are read and written by the tap handler, the
 * round-end methods and showResults.
 */
public class FourPlayerActivity extends Activity {
    /**
     * These four views are written only by showResults for the palletLayout table, in rank order.
     * playerOneTurn therefore gets the name of whoever has the most wins, not necessarily player
     * one.
     */
    TextView playerOneTurn;
    TextView playerTwoTurn;
    TextView playerThreeTurn;
    TextView playerFourTurn;
    /**
     * These are the rows of players three and four. updateSlotHighlight switches their background
     * between the highlighted card and the plain frame as the turn moves.
     */
    LinearLayout playerThreeRow;
    LinearLayout playerFourRow;
    /**
     * Shows roundNumber. refreshBoard rewrites it each time a board starts, after resetRound or
     * startNextRound has already raised the number.
     */
    TextView roundCounter;
    TextView playerOneName;
    TextView playerTwoName;
    TextView playerThreeName;
    TextView playerFourName;
    /**
     * Shows the configured number of rounds read in loadPlayerSettings, next to roundCounter,
     * which shows the round in play.
     */
    TextView roundLabel;
    ImageView avatarOne;
    ImageView avatarTwo;
    ImageView avatarThree;
    ImageView avatarFour;
    /**
     * These views show the live win counts. handleRoundWin writes the pre-incremented counter into
     * the matching view, so each view's text always equals its counter field after a win.
     */
    TextView playerOneScore;
    TextView playerTwoScore;
    TextView playerThreeScore;
    TextView playerFourScore;
    /**
     * Read by onPause to decide whether to pause app-open ads, and reset to false in onResume when
     * background sound is on. It starts as false, so by default onPause does pause them.
     */
    private boolean adRequested;
    /**
     * Holds the 64 cell images, indexed row*8+column like board. markCell paints a claimed cell's
     * image with the player's emoji, and clearBoard and refreshBoard put the empty-cell drawable
     * back.
     */
    private ImageView[] cellImages;
    /**
     * Holds the tap targets for the same 64 indices. Enabling and disabling these is what allows
     * or blocks a move on a square, and their background color carries the win highlight set by
     * handleRoundWin.
     */
    private RelativeLayout[] cellLayouts;
    /**
     * Holds the view with id layoutPlayerOne, which updateSlotHighlight treats as player one's row
     * alongside playerTwoRow, playerThreeRow and playerFourRow.
     */
    LinearLayout boardLayout;
    LinearLayout playerTwoRow;
    /**
     * The second line of the between-round overlay (id move_indicator). It is set to the number of
     * the round about to start, roundNumber+1, before roundNumber is raised.
     */
    TextView hintText;
    /**
     * The overlay headline (id subtitleText). It is set to the winner's name followed by " Won!",
     * or to "Round Draw!".
     */
    TextView statusText;
    /**
     * The 1-based number of the round in play. It is set to 1 in onCreate and raised only by
     * resetRound and startNextRound, and the end-of-round checks compare it with totalRounds
     * before it is raised.
     */
    int roundNumber;
    /**
     * The round count from MainApplication.getFourPlayerRound(). When a round ends with
     * roundNumber equal to or above it, showResults runs instead of a new round. A value of 1 or
     * less therefore ends the match after the first round.
     */
    int totalRounds;
    /**
     * Rounds won by each player during the match. No method in this class resets them; the
     * navigation methods finish the activity, so a new match starts from a new instance with
     * zeros.
     */
    int playerOneWins = 0;
    int playerTwoWins = 0;
    int playerThreeWins = 0;
    int playerFourWins = 0;
    /**
     * Holds drawable resource ids of each player's chosen emoji rather than color values, with
     * index 0-3 matching playerMarks. loadPlayerSettings fills it, and markCell paints claimed
     * cells from it. An entry stays 0 when that player has no stored emoji position.
     */
    final int[] cellColors = new int[4];
    /**
     * The board letter for each player index: 0 is 'A', 1 is 'B', 2 is 'C' and 3 is 'D'.
     * handleRoundWin maps the winning letter back to that player's score and name views.
     */
    final char[] playerMarks = {'A', 'B', 'C', 'D'};
    /**
     * Index 0-3 of the player whose tap comes next. CellClickListener advances it in the cycle 0,
     * 1, 2, 3, 0. refreshBoard does not reset it, so a new round starts with whoever follows the
     * last player to move.
     */
    int currentPlayer = 0;
    /**
     * The logical 8x8 board in row-major order, where index = row*8 + column; for example, row 2
     * column 3 is 19. A ' ' marks an empty cell and 'A' to 'D' a player's mark. In checkWinner a
     * step of 1 moves along a row, 8 down a column, 9 down-right and 7 down-left. Starting cells
     * are limited so no triple wraps into the next row: row triples start only at columns 0-5, so
     * 5,6,7 is the last one in row 0.
     */
    private final char[] board = new char[64];
    /**
     * Tapping this button goes through showAdThenStartGame and clears the current board. It
     * changes neither roundNumber nor the scores.
     */
    ImageView helpButton;
    /**
     * Tapping this button leaves for Activity_second through showAdThenNavigate(true).
     */
    ImageView menuButton;
    TextView titleText;
    /**
     * The results table shown when exactly one player has the highest win count.
     */
    RelativeLayout palletLayout;
    /**
     * The results table shown when two or more players share the highest win count.
     */
    RelativeLayout footerLayout;
    /**
     * The between-round overlay. handleRoundWin or showRoundDraw make it visible, and resetRound
     * or startNextRound hide it again two seconds later.
     */
    RelativeLayout winLayout;
    /**
     * Labels of the tie table in footerLayout. The even-numbered ones take player names and the
     * odd-numbered ones the "wins / totalRounds" text. labelEight and labelSeven hold the
     * top-ranked entry, and labelTwo and labelOne the lowest.
     */
    TextView labelOne;
    TextView labelTwo;
    TextView labelThree;
    TextView labelFour;
    TextView labelFive;
    TextView labelSix;
    TextView labelSeven;
    TextView labelEight;
    /**
     * Score text of the palletLayout table, paired with playerOneTurn to playerFourTurn in the
     * same rank order.
     */
    TextView scoreOneBadge;
    TextView scoreTwoBadge;
    TextView scoreThreeBadge;
    TextView scoreFourBadge;
    /**
     * Captures containerLayout and sends it through the share chooser via onShareClick.
     */
    ImageView shareButton;
    /**
     * Found through id imgbtnShare but wired to onLeaveClick, which navigates to Activity_second
     * rather than sharing.
     */
    ImageView leaveButton;
    /**
     * The area captured for sharing. Its current width and height set the size of the bitmap.
     */
    PercentRelativeLayout containerLayout;
    /**
     * closeButton continues to Activity_second, and cancelButton returns to Activity_Name_Four
     * through showAdThenNavigate(false).
     */
    ImageView closeButton;
    ImageView cancelButton;
    SoundPlayer soundPlayer;
    ImageView homeButton;
    /**
     * The last interstitial taken from MainApplication.adsHelper. Both navigation methods set it
     * to null before leaving.
     */
    InterstitialAd interstitialAd;
    /**
     * The Play Games helper. onCreate builds it only while it is still null, and showPendingAd and
     * unlockAchievement use it afterwards; unlockAchievement reads it without a null check.
     */
    protected GameHelper signInHelper = null;
    AdView adView;
    /**
     * Set only from a successful sign-in result for request code 900 in onActivityResult.
     */
    GoogleSignInAccount signInAccount;
    /**
     * Static, so one instance is shared by every instance of this activity. initAnalytics must run
     * before any logEvent call here; onCreate calls it first, and onShareClick relies on that.
     */
    public static FirebaseAnalytics firebaseAnalytics;
    AppOpenAdManager adHelper;
    /**
     * Ends a round that has no winner, so no score changes. With roundNumber below totalRounds,
     * the overlay announces the next round and startNextRound runs after 2000 ms; otherwise the
     * match ends in showResults. A draw needs a full board, and markCell has already disabled
     * every cell, so no tap can land during the delay. Example: totalRounds 3 and a draw in round
     * 2 shows "Starting Round 3", and roundNumber becomes 3.
     */
    private void showRoundDraw () {
       if(roundNumber < totalRounds){
           winLayout.setVisibility(View.VISIBLE);
           statusText.setText("Round Draw!");
           hintText.setText("Starting Round "+ (roundNumber+1));
           // A Handler built without a Looper argument binds to the current thread's Looper. Here
           // that is the main thread, so startNextRound runs on the UI thread where it can change
           // views.
           Handler handler = new Handler();
           handler.postDelayed(this::startNextRound,2000);
       }else{
           showResults();
       }
    }
    /**
     * Clears the board for the help button, first showing an interstitial unless ads are removed.
     * Every path ends in refreshBoard: at once when ads are removed or none is loaded, or from the
     * dismiss or failure callback. The board is therefore reset only after the ad has left the
     * screen.
     */
    private void showAdThenStartGame() {
        if (!MainApplication.isAdRemoved()){
            // The helper may return null when no interstitial is loaded, which falls through to an
            // immediate refreshBoard.
            interstitialAd =MainApplication.adsHelper.getInterstitialAd();
            if (interstitialAd != null) {
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        // Drops the used ad from the shared helper and requests a new one so a
                        // later call can show an ad; the failure callback does the same pair.
                        MainApplication.adsHelper.clearAd();
                        loadInterstitial();
                        // Only clears and re-enables the board. roundNumber, currentPlayer and the
                        // win counters keep their values.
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
            } else {
                refreshBoard();
            }
        }  else {
            refreshBoard();
        }
    }


    /**
     * Leaves for Activity_Name_Four. App-open ads are paused, the held interstitial is dropped and
     * a new one requested (loadInterstitial skips this when ads are removed), then the target
     * starts and this activity finishes. All match state held in this instance is discarded.
     */
    private void goToNameFourScreen() {
        AppOpenAdManager.pause();
        interstitialAd = null;
        MainApplication.adsHelper.clearAd();
        loadInterstitial();
        Intent intent = new Intent(FourPlayerActivity.this, Activity_Name_Four.class);
        // FLAG_ACTIVITY_CLEAR_TOP removes the activities above the target when it is already in
        // the task, and finish() closes this activity whichever way the target is reached.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); startActivity(intent); finish();
    }

    /**
     * Runs the same sequence as goToNameFourScreen, with Activity_second as the target.
     */
    private void goToSecondScreen() {
        AppOpenAdManager.pause();
        interstitialAd = null;
        MainApplication.adsHelper.clearAd();
        loadInterstitial();
        Intent intent = new Intent(FourPlayerActivity.this, Activity_second.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); startActivity(intent); finish();
    }
    /**
     * Reads each player's emoji choice and name, and the round total, from MainApplication. It
     * must run after the avatar, name and roundLabel views are found and before any tap, since
     * markCell reads cellColors. A position of -1 means no stored choice: that avatar keeps its
     * layout image and the cellColors entry stays 0.
     */
    private void loadPlayerSettings() {
        // Load avatars
        if (MainApplication.getPlayerEmojiPosition( 0)!= -1) {
            // The stored position indexes Activity_Flag_TwoPlayer.emojiImages. The same resource
            // id is used for the avatar and for that player's marks on the board.
            cellColors[0] = Activity_Flag_TwoPlayer.emojiImages[MainApplication.getPlayerEmojiPosition(0)];
            avatarOne.setImageResource(Activity_Flag_TwoPlayer.emojiImages[MainApplication.getPlayerEmojiPosition(0)]);
        }
        if (MainApplication.getPlayerEmojiPosition(1) != -1) {
            cellColors[1] = Activity_Flag_TwoPlayer.emojiImages[MainApplication.getPlayerEmojiPosition(1)];
            avatarTwo.setImageResource(Activity_Flag_TwoPlayer.emojiImages[MainApplication.getPlayerEmojiPosition(1)]);
        }
        if (MainApplication.getPlayerEmojiPosition(2) != -1) {
            cellColors[2] = Activity_Flag_TwoPlayer.emojiImages[MainApplication.getPlayerEmojiPosition(2)];
            avatarThree.setImageResource(Activity_Flag_TwoPlayer.emojiImages[MainApplication.getPlayerEmojiPosition(2)]);
        }
        if (MainApplication.getPlayerEmojiPosition(3) != -1) {
            cellColors[3] = Activity_Flag_TwoPlayer.emojiImages[MainApplication.getPlayerEmojiPosition(3)];
            avatarFour.setImageResource(Activity_Flag_TwoPlayer.emojiImages[MainApplication.getPlayerEmojiPosition(3)]);
        }
        // Load names
        playerOneName.setText(MainApplication.getStringWithDefault("player_one_name", "Player One"));
        playerTwoName.setText(MainApplication.getStringWithDefault("player_two_name", "Player Two"));
        playerThreeName.setText(MainApplication.getStringWithDefault("player_three_name", "Player Three"));
        playerFourName.setText(MainApplication.getStringWithDefault("player_four_name", "Player Four"));
        // Others
        roundLabel.setText(String.valueOf(MainApplication.getFourPlayerRound()));
        // totalRounds is read from the same getter that filled roundLabel. handleRoundWin and
        // showRoundDraw compare roundNumber against it, and showResults prints it in each score
        // badge.
        totalRounds = MainApplication.getFourPlayerRound();
    }


    /**
     * Blocks every tap once a line is found, so the board stays frozen while the overlay is up.
     * refreshBoard re-enables the cells for the next round.
     */
    private void disableAllCells() {
        for (int i = 0; i < 64; i++) cellLayouts[i].setEnabled(false);
    }

    /**
     * Gives the current player's row the bg_playerscard background and the other three rows
     * bg_name_frame. It runs after each tap, when currentPlayer already names the next player, and
     * from refreshBoard. Values outside 0-3 match no case and leave all four backgrounds as they
     * were.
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
     * Receives the three cell indices of the found line and the winner's letter. It paints those
     * cells with win_highlight, which clearBoard later replaces, and freezes the board. It then
     * adds one win to the matching counter and shows it, and either schedules the next round or
     * ends the match. A letter outside A-D changes no score and leaves winnerName empty.
     */
    private void handleRoundWin(int w1, int w2, int w3,char winnerSymbol) {
        cellLayouts[w1].setBackgroundColor(getResources().getColor(R.color.win_highlight));
        cellLayouts[w2].setBackgroundColor(getResources().getColor(R.color.win_highlight));
        cellLayouts[w3].setBackgroundColor(getResources().getColor(R.color.win_highlight));
        // Disabling happens before any delay, so the free cells left on the board cannot take
        // moves while the overlay is shown.
        disableAllCells();
        String winnerName="";
        switch (winnerSymbol) {
            // Pre-increment updates the counter before it is shown, so a second win for player one
            // displays "2".
            case 'A': playerOneScore.setText(String.valueOf(++playerOneWins));
                winnerName=playerOneName.getText().toString(); break;
            case 'B': playerTwoScore.setText(String.valueOf(++playerTwoWins));
                winnerName=playerTwoName.getText().toString(); break;
            case 'C': playerThreeScore.setText(String.valueOf(++playerThreeWins));
                winnerName=playerThreeName.getText().toString(); break;
            case 'D': playerFourScore.setText(String.valueOf(++playerFourWins));
                winnerName=playerFourName.getText().toString(); break;
        }

        // roundNumber is compared before any increment here. When it has reached totalRounds,
        // results replace the next-round overlay.
        if (roundNumber < totalRounds) {
            // Example with totalRounds 3: a win in round 1 shows "Starting Round 2", and
            // resetRound makes roundNumber 2. A win in round 3 fails 3 < 3 and goes to
            // showResults, so exactly three rounds are played.
            winLayout.setVisibility(View.VISIBLE);
            statusText.setText(winnerName + " Won!");
            hintText.setText("Starting Round " + (roundNumber + 1));
            // The 2000 ms delay keeps the highlighted line and the overlay visible before
            // resetRound wipes the board.
            new Handler().postDelayed(this::resetRound, 2000);
        } else {
            showResults();
        }
    }
    /**
     * Shares the image that saveScreenshot wrote to images/screenshotdemo.jpg in the cache
     * directory, with text as EXTRA_TEXT, through a chooser. This method does not create the file,
     * so saveScreenshot must run first. FileProvider.getUriForFile needs a provider with this
     * authority declared with paths covering that cache folder, and throws
     * IllegalArgumentException otherwise.
     */
    private void shareScreenshot(String text)  {

        File imagePath = new File(getCacheDir(), "images");
        File file = new File(imagePath, "screenshotdemo.jpg");
        Uri fileUri = FileProvider.getUriForFile(FourPlayerActivity.this,
                "com.lorletec.tictactoeemoji.fileprovider",
                file);
        if (fileUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // Grants the receiving app temporary read access to the content URI; without it the
            // target could not open the image.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The MIME type comes from the provider for this URI, which FileProvider derives from
            // the file name's extension.
            shareIntent.setDataAndType(fileUri, getContentResolver().getType(fileUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
            shareIntent.putExtra(Intent.EXTRA_TEXT, text);
            startActivity(Intent.createChooser(shareIntent, "Choose an app"));
        }
    }

    /**
     * Leaves the game, first showing an interstitial when ads are not removed and one is loaded.
     * When isContinue is true the target is Activity_second (menu, leave and close buttons), and
     * when false it is Activity_Name_Four (cancel button). Each of the four paths chooses the
     * target with the same test, and the ad path navigates only from the dismiss or failure
     * callback.
     */
    private void showAdThenNavigate(boolean isContinue) {
        if (!MainApplication.isAdRemoved()){
            interstitialAd =  MainApplication.adsHelper.getInterstitialAd();
            if (interstitialAd != null) {
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        // The ad is cleared and re-requested here, and again inside
                        // goToSecondScreen or goToNameFourScreen, before the activity finishes.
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
                // show needs this activity as its host. Navigation waits for one of the two
                // callbacks set above.
                interstitialAd.show(this);
            } else if (isContinue) {
                goToSecondScreen();
            } else {
                goToNameFourScreen();
            }
        } else { if (isContinue) {
            goToSecondScreen();
        } else {
            goToNameFourScreen();
        } }
    }
    /**
     * Ranks the four players by round wins and fills one of two result tables. The list is sorted
     * ascending, so index 3 holds the most wins and index 0 the fewest. Collections.sort is
     * stable, so tied players keep the order one, two, three, four. Example: wins 1,3,0,0 sort to
     * P3 0, P4 0, P1 1, P2 3, and P2 tops the table.
     */
    private void showResults() {
        // Build the list of players with their scores and names
        List<RankedEntry> players = new ArrayList<>();
        players.add(new RankedEntry(playerOneWins, playerOneName.getText().toString()));
        players.add(new RankedEntry(playerTwoWins, playerTwoName.getText().toString()));
        players.add(new RankedEntry(playerThreeWins, playerThreeName.getText().toString()));
        players.add(new RankedEntry(playerFourWins, playerFourName.getText().toString()));

        // Sort by score (lowest first)
        Collections.sort(players);
        // The achievement attempt runs before either table is filled and does not depend on who
        // won.
        unlockAchievement();

        // Assign labels based on rank; a tie for first place uses the second table
        View table;
        // Only the top two scores are compared. A strictly higher top score uses palletLayout, and
        // a tie at the top uses footerLayout. Example: wins 2,2,1,0 give a top two of 2 and 2, so
        // the tie table is shown.
        if(RankedEntry.getRank(players.get(3)) > RankedEntry.getRank(players.get(2))) {
            playerOneTurn.setText(RankedEntry.getLabel(players.get(3)));
            playerTwoTurn.setText(RankedEntry.getLabel(players.get(2)));
            playerThreeTurn.setText(RankedEntry.getLabel(players.get(1)));
            playerFourTurn.setText(RankedEntry.getLabel(players.get(0)));

            // Each badge shows wins over the configured total, for example "3 / 4". Drawn rounds
            // add no wins, so the badges can add up to less than totalRounds.
            scoreOneBadge.setText(RankedEntry.getRank(players.get(3)) + " / " + totalRounds);
            scoreTwoBadge.setText(RankedEntry.getRank(players.get(2)) + " / " + totalRounds);
            scoreThreeBadge.setText(RankedEntry.getRank(players.get(1)) + " / " + totalRounds);
            scoreFourBadge.setText(RankedEntry.getRank(players.get(0)) + " / " + totalRounds);

            table = palletLayout;
        } else {
            // In a tie, the stable sort puts the later-listed of the tied players last, so it
            // lands in labelEight. Example: wins 2,2,0,0 put player two in labelEight and player
            // one in labelSix.
            labelEight.setText(RankedEntry.getLabel(players.get(3)));
            labelSix.setText(RankedEntry.getLabel(players.get(2)));labelFour.setText(RankedEntry.getLabel(players.get(1)));
            labelTwo.setText(RankedEntry.getLabel(players.get(0)));

            labelSeven.setText(RankedEntry.getRank(players.get(3)) + " / " + totalRounds);labelFive.setText(RankedEntry.getRank(players.get(2)) + " / " + totalRounds);labelThree.setText(RankedEntry.getRank(players.get(1)) + " / " + totalRounds);labelOne.setText(RankedEntry.getRank(players.get(0)) + " / " + totalRounds);
            table = footerLayout;
        }
        // Only the chosen table is made visible; the other keeps the visibility set by the layout.
        table.setVisibility(View.VISIBLE);
    }
    /**
     * Called from showResults at each match end and from onActivityResult for every returned
     * result, with or without a matching request code.
     */
    private void unlockAchievement() {
        // Unlocking is skipped whenever signInHelper.getApiClient().isConnected() is false. signInHelper must be assigned
        // before results are shown.
        if (!signInHelper.getApiClient().isConnected()) return;
        // Sends the unlock for the achievement id stored in R.string.achievement_master through
        // the connected client from the helper.
        Games.Achievements.unlockImmediate(signInHelper.getApiClient(), getString(R.string.achievement_master));

    }
    // Looks for three marks of one player in a row on the 8x8 board and reports only the first line found in
    // the one chain of checks; when no line is found and every cell is taken, the round is a draw.
    private void checkWinner() {
        // player A, rows
        if (board[0] == 'A' && board[1] == 'A' && board[2] == 'A') handleRoundWin(0, 1, 2, 'A');
        else if (board[1] == 'A' && board[2] == 'A' && board[3] == 'A') handleRoundWin(1, 2, 3, 'A');
        else if (board[2] == 'A' && board[3] == 'A' && board[4] == 'A') handleRoundWin(2, 3, 4, 'A');
        else if (board[3] == 'A' && board[4] == 'A' && board[5] == 'A') handleRoundWin(3, 4, 5, 'A');
        else if (board[4] == 'A' && board[5] == 'A' && board[6] == 'A') handleRoundWin(4, 5, 6, 'A');
        else if (board[5] == 'A' && board[6] == 'A' && board[7] == 'A') handleRoundWin(5, 6, 7, 'A');
        else if (board[8] == 'A' && board[9] == 'A' && board[10] == 'A') handleRoundWin(8, 9, 10, 'A');
        else if (board[9] == 'A' && board[10] == 'A' && board[11] == 'A') handleRoundWin(9, 10, 11, 'A');
        else if (board[10] == 'A' && board[11] == 'A' && board[12] == 'A') handleRoundWin(10, 11, 12, 'A');
        else if (board[11] == 'A' && board[12] == 'A' && board[13] == 'A') handleRoundWin(11, 12, 13, 'A');
        else if (board[12] == 'A' && board[13] == 'A' && board[14] == 'A') handleRoundWin(12, 13, 14, 'A');
        else if (board[13] == 'A' && board[14] == 'A' && board[15] == 'A') handleRoundWin(13, 14, 15, 'A');
        else if (board[16] == 'A' && board[17] == 'A' && board[18] == 'A') handleRoundWin(16, 17, 18, 'A');
        else if (board[17] == 'A' && board[18] == 'A' && board[19] == 'A') handleRoundWin(17, 18, 19, 'A');
        else if (board[18] == 'A' && board[19] == 'A' && board[20] == 'A') handleRoundWin(18, 19, 20, 'A');
        else if (board[19] == 'A' && board[20] == 'A' && board[21] == 'A') handleRoundWin(19, 20, 21, 'A');
        else if (board[20] == 'A' && board[21] == 'A' && board[22] == 'A') handleRoundWin(20, 21, 22, 'A');
        else if (board[21] == 'A' && board[22] == 'A' && board[23] == 'A') handleRoundWin(21, 22, 23, 'A');
        else if (board[24] == 'A' && board[25] == 'A' && board[26] == 'A') handleRoundWin(24, 25, 26, 'A');
        else if (board[25] == 'A' && board[26] == 'A' && board[27] == 'A') handleRoundWin(25, 26, 27, 'A');
        else if (board[26] == 'A' && board[27] == 'A' && board[28] == 'A') handleRoundWin(26, 27, 28, 'A');
        else if (board[27] == 'A' && board[28] == 'A' && board[29] == 'A') handleRoundWin(27, 28, 29, 'A');
        else if (board[28] == 'A' && board[29] == 'A' && board[30] == 'A') handleRoundWin(28, 29, 30, 'A');
        else if (board[29] == 'A' && board[30] == 'A' && board[31] == 'A') handleRoundWin(29, 30, 31, 'A');
        else if (board[32] == 'A' && board[33] == 'A' && board[34] == 'A') handleRoundWin(32, 33, 34, 'A');
        else if (board[33] == 'A' && board[34] == 'A' && board[35] == 'A') handleRoundWin(33, 34, 35, 'A');
        else if (board[34] == 'A' && board[35] == 'A' && board[36] == 'A') handleRoundWin(34, 35, 36, 'A');
        else if (board[35] == 'A' && board[36] == 'A' && board[37] == 'A') handleRoundWin(35, 36, 37, 'A');
        else if (board[36] == 'A' && board[37] == 'A' && board[38] == 'A') handleRoundWin(36, 37, 38, 'A');
        else if (board[37] == 'A' && board[38] == 'A' && board[39] == 'A') handleRoundWin(37, 38, 39, 'A');
        else if (board[40] == 'A' && board[41] == 'A' && board[42] == 'A') handleRoundWin(40, 41, 42, 'A');
        else if (board[41] == 'A' && board[42] == 'A' && board[43] == 'A') handleRoundWin(41, 42, 43, 'A');
        else if (board[42] == 'A' && board[43] == 'A' && board[44] == 'A') handleRoundWin(42, 43, 44, 'A');
        else if (board[43] == 'A' && board[44] == 'A' && board[45] == 'A') handleRoundWin(43, 44, 45, 'A');
        else if (board[44] == 'A' && board[45] == 'A' && board[46] == 'A') handleRoundWin(44, 45, 46, 'A');
        else if (board[45] == 'A' && board[46] == 'A' && board[47] == 'A') handleRoundWin(45, 46, 47, 'A');
        else if (board[48] == 'A' && board[49] == 'A' && board[50] == 'A') handleRoundWin(48, 49, 50, 'A');
        else if (board[49] == 'A' && board[50] == 'A' && board[51] == 'A') handleRoundWin(49, 50, 51, 'A');
        else if (board[50] == 'A' && board[51] == 'A' && board[52] == 'A') handleRoundWin(50, 51, 52, 'A');
        else if (board[51] == 'A' && board[52] == 'A' && board[53] == 'A') handleRoundWin(51, 52, 53, 'A');
        else if (board[52] == 'A' && board[53] == 'A' && board[54] == 'A') handleRoundWin(52, 53, 54, 'A');
        else if (board[53] == 'A' && board[54] == 'A' && board[55] == 'A') handleRoundWin(53, 54, 55, 'A');
        else if (board[56] == 'A' && board[57] == 'A' && board[58] == 'A') handleRoundWin(56, 57, 58, 'A');
        else if (board[57] == 'A' && board[58] == 'A' && board[59] == 'A') handleRoundWin(57, 58, 59, 'A');
        else if (board[58] == 'A' && board[59] == 'A' && board[60] == 'A') handleRoundWin(58, 59, 60, 'A');
        else if (board[59] == 'A' && board[60] == 'A' && board[61] == 'A') handleRoundWin(59, 60, 61, 'A');
        else if (board[60] == 'A' && board[61] == 'A' && board[62] == 'A') handleRoundWin(60, 61, 62, 'A');
        else if (board[61] == 'A' && board[62] == 'A' && board[63] == 'A') handleRoundWin(61, 62, 63, 'A');

        // player A, columns
        else if (board[0] == 'A' && board[8] == 'A' && board[16] == 'A') handleRoundWin(0, 8, 16, 'A');
        else if (board[8] == 'A' && board[16] == 'A' && board[24] == 'A') handleRoundWin(8, 16, 24, 'A');
        else if (board[16] == 'A' && board[24] == 'A' && board[32] == 'A') handleRoundWin(16, 24, 32, 'A');
        else if (board[24] == 'A' && board[32] == 'A' && board[40] == 'A') handleRoundWin(24, 32, 40, 'A');
        else if (board[32] == 'A' && board[40] == 'A' && board[48] == 'A') handleRoundWin(32, 40, 48, 'A');
        else if (board[40] == 'A' && board[48] == 'A' && board[56] == 'A') handleRoundWin(40, 48, 56, 'A');
        else if (board[1] == 'A' && board[9] == 'A' && board[17] == 'A') handleRoundWin(1, 9, 17, 'A');
        else if (board[9] == 'A' && board[17] == 'A' && board[25] == 'A') handleRoundWin(9, 17, 25, 'A');
        else if (board[17] == 'A' && board[25] == 'A' && board[33] == 'A') handleRoundWin(17, 25, 33, 'A');
        else if (board[25] == 'A' && board[33] == 'A' && board[41] == 'A') handleRoundWin(25, 33, 41, 'A');
        else if (board[33] == 'A' && board[41] == 'A' && board[49] == 'A') handleRoundWin(33, 41, 49, 'A');
        else if (board[41] == 'A' && board[49] == 'A' && board[57] == 'A') handleRoundWin(41, 49, 57, 'A');
        else if (board[2] == 'A' && board[10] == 'A' && board[18] == 'A') handleRoundWin(2, 10, 18, 'A');
        else if (board[10] == 'A' && board[18] == 'A' && board[26] == 'A') handleRoundWin(10, 18, 26, 'A');
        else if (board[18] == 'A' && board[26] == 'A' && board[34] == 'A') handleRoundWin(18, 26, 34, 'A');
        else if (board[26] == 'A' && board[34] == 'A' && board[42] == 'A') handleRoundWin(26, 34, 42, 'A');
        else if (board[34] == 'A' && board[42] == 'A' && board[50] == 'A') handleRoundWin(34, 42, 50, 'A');
        else if (board[42] == 'A' && board[50] == 'A' && board[58] == 'A') handleRoundWin(42, 50, 58, 'A');
        else if (board[3] == 'A' && board[11] == 'A' && board[19] == 'A') handleRoundWin(3, 11, 19, 'A');
        else if (board[11] == 'A' && board[19] == 'A' && board[27] == 'A') handleRoundWin(11, 19, 27, 'A');
        else if (board[19] == 'A' && board[27] == 'A' && board[35] == 'A') handleRoundWin(19, 27, 35, 'A');
        else if (board[27] == 'A' && board[35] == 'A' && board[43] == 'A') handleRoundWin(27, 35, 43, 'A');
        else if (board[35] == 'A' && board[43] == 'A' && board[51] == 'A') handleRoundWin(35, 43, 51, 'A');
        else if (board[43] == 'A' && board[51] == 'A' && board[59] == 'A') handleRoundWin(43, 51, 59, 'A');
        else if (board[4] == 'A' && board[12] == 'A' && board[20] == 'A') handleRoundWin(4, 12, 20, 'A');
        else if (board[12] == 'A' && board[20] == 'A' && board[28] == 'A') handleRoundWin(12, 20, 28, 'A');
        else if (board[20] == 'A' && board[28] == 'A' && board[36] == 'A') handleRoundWin(20, 28, 36, 'A');
        else if (board[28] == 'A' && board[36] == 'A' && board[44] == 'A') handleRoundWin(28, 36, 44, 'A');
        else if (board[36] == 'A' && board[44] == 'A' && board[52] == 'A') handleRoundWin(36, 44, 52, 'A');
        else if (board[44] == 'A' && board[52] == 'A' && board[60] == 'A') handleRoundWin(44, 52, 60, 'A');
        else if (board[5] == 'A' && board[13] == 'A' && board[21] == 'A') handleRoundWin(5, 13, 21, 'A');
        else if (board[13] == 'A' && board[21] == 'A' && board[29] == 'A') handleRoundWin(13, 21, 29, 'A');
        else if (board[21] == 'A' && board[29] == 'A' && board[37] == 'A') handleRoundWin(21, 29, 37, 'A');
        else if (board[29] == 'A' && board[37] == 'A' && board[45] == 'A') handleRoundWin(29, 37, 45, 'A');
        else if (board[37] == 'A' && board[45] == 'A' && board[53] == 'A') handleRoundWin(37, 45, 53, 'A');
        else if (board[45] == 'A' && board[53] == 'A' && board[61] == 'A') handleRoundWin(45, 53, 61, 'A');
        else if (board[6] == 'A' && board[14] == 'A' && board[22] == 'A') handleRoundWin(6, 14, 22, 'A');
        else if (board[14] == 'A' && board[22] == 'A' && board[30] == 'A') handleRoundWin(14, 22, 30, 'A');
        else if (board[22] == 'A' && board[30] == 'A' && board[38] == 'A') handleRoundWin(22, 30, 38, 'A');
        else if (board[30] == 'A' && board[38] == 'A' && board[46] == 'A') handleRoundWin(30, 38, 46, 'A');
        else if (board[38] == 'A' && board[46] == 'A' && board[54] == 'A') handleRoundWin(38, 46, 54, 'A');
        else if (board[46] == 'A' && board[54] == 'A' && board[62] == 'A') handleRoundWin(46, 54, 62, 'A');
        else if (board[7] == 'A' && board[15] == 'A' && board[23] == 'A') handleRoundWin(7, 15, 23, 'A');
        else if (board[15] == 'A' && board[23] == 'A' && board[31] == 'A') handleRoundWin(15, 23, 31, 'A');
        else if (board[23] == 'A' && board[31] == 'A' && board[39] == 'A') handleRoundWin(23, 31, 39, 'A');
        else if (board[31] == 'A' && board[39] == 'A' && board[47] == 'A') handleRoundWin(31, 39, 47, 'A');
        else if (board[39] == 'A' && board[47] == 'A' && board[55] == 'A') handleRoundWin(39, 47, 55, 'A');
        else if (board[47] == 'A' && board[55] == 'A' && board[63] == 'A') handleRoundWin(47, 55, 63, 'A');

        // player A, diagonals down to the right, then diagonals down to the left starting in the top two rows
        else if (board[0] == 'A' && board[9] == 'A' && board[18] == 'A') handleRoundWin(0, 9, 18, 'A');
        else if (board[1] == 'A' && board[10] == 'A' && board[19] == 'A') handleRoundWin(1, 10, 19, 'A');
        else if (board[2] == 'A' && board[11] == 'A' && board[20] == 'A') handleRoundWin(2, 11, 20, 'A');
        else if (board[3] == 'A' && board[12] == 'A' && board[21] == 'A') handleRoundWin(3, 12, 21, 'A');
        else if (board[4] == 'A' && board[13] == 'A' && board[22] == 'A') handleRoundWin(4, 13, 22, 'A');
        else if (board[5] == 'A' && board[14] == 'A' && board[23] == 'A') handleRoundWin(5, 14, 23, 'A');
        else if (board[8] == 'A' && board[17] == 'A' && board[26] == 'A') handleRoundWin(8, 17, 26, 'A');
        else if (board[9] == 'A' && board[18] == 'A' && board[27] == 'A') handleRoundWin(9, 18, 27, 'A');
        else if (board[10] == 'A' && board[19] == 'A' && board[28] == 'A') handleRoundWin(10, 19, 28, 'A');
        else if (board[11] == 'A' && board[20] == 'A' && board[29] == 'A') handleRoundWin(11, 20, 29, 'A');
        else if (board[12] == 'A' && board[21] == 'A' && board[30] == 'A') handleRoundWin(12, 21, 30, 'A');
        else if (board[13] == 'A' && board[22] == 'A' && board[31] == 'A') handleRoundWin(13, 22, 31, 'A');
        else if (board[16] == 'A' && board[25] == 'A' && board[34] == 'A') handleRoundWin(16, 25, 34, 'A');
        else if (board[17] == 'A' && board[26] == 'A' && board[35] == 'A') handleRoundWin(17, 26, 35, 'A');
        else if (board[18] == 'A' && board[27] == 'A' && board[36] == 'A') handleRoundWin(18, 27, 36, 'A');
        else if (board[19] == 'A' && board[28] == 'A' && board[37] == 'A') handleRoundWin(19, 28, 37, 'A');
        else if (board[20] == 'A' && board[29] == 'A' && board[38] == 'A') handleRoundWin(20, 29, 38, 'A');
        else if (board[21] == 'A' && board[30] == 'A' && board[39] == 'A') handleRoundWin(21, 30, 39, 'A');
        else if (board[24] == 'A' && board[33] == 'A' && board[42] == 'A') handleRoundWin(24, 33, 42, 'A');
        else if (board[25] == 'A' && board[34] == 'A' && board[43] == 'A') handleRoundWin(25, 34, 43, 'A');
        else if (board[26] == 'A' && board[35] == 'A' && board[44] == 'A') handleRoundWin(26, 35, 44, 'A');
        else if (board[27] == 'A' && board[36] == 'A' && board[45] == 'A') handleRoundWin(27, 36, 45, 'A');
        else if (board[28] == 'A' && board[37] == 'A' && board[46] == 'A') handleRoundWin(28, 37, 46, 'A');
        else if (board[29] == 'A' && board[38] == 'A' && board[47] == 'A') handleRoundWin(29, 38, 47, 'A');
        else if (board[32] == 'A' && board[41] == 'A' && board[50] == 'A') handleRoundWin(32, 41, 50, 'A');
        else if (board[33] == 'A' && board[42] == 'A' && board[51] == 'A') handleRoundWin(33, 42, 51, 'A');
        else if (board[34] == 'A' && board[43] == 'A' && board[52] == 'A') handleRoundWin(34, 43, 52, 'A');
        else if (board[35] == 'A' && board[44] == 'A' && board[53] == 'A') handleRoundWin(35, 44, 53, 'A');
        else if (board[36] == 'A' && board[45] == 'A' && board[54] == 'A') handleRoundWin(36, 45, 54, 'A');
        else if (board[37] == 'A' && board[46] == 'A' && board[55] == 'A') handleRoundWin(37, 46, 55, 'A');
        else if (board[40] == 'A' && board[49] == 'A' && board[58] == 'A') handleRoundWin(40, 49, 58, 'A');
        else if (board[41] == 'A' && board[50] == 'A' && board[59] == 'A') handleRoundWin(41, 50, 59, 'A');
        else if (board[42] == 'A' && board[51] == 'A' && board[60] == 'A') handleRoundWin(42, 51, 60, 'A');
        else if (board[43] == 'A' && board[52] == 'A' && board[61] == 'A') handleRoundWin(43, 52, 61, 'A');
        else if (board[44] == 'A' && board[53] == 'A' && board[62] == 'A') handleRoundWin(44, 53, 62, 'A');
        else if (board[45] == 'A' && board[54] == 'A' && board[63] == 'A') handleRoundWin(45, 54, 63, 'A');
        else if (board[2] == 'A' && board[9] == 'A' && board[16] == 'A') handleRoundWin(2, 9, 16, 'A');
        else if (board[3] == 'A' && board[10] == 'A' && board[17] == 'A') handleRoundWin(3, 10, 17, 'A');
        else if (board[4] == 'A' && board[11] == 'A' && board[18] == 'A') handleRoundWin(4, 11, 18, 'A');
        else if (board[5] == 'A' && board[12] == 'A' && board[19] == 'A') handleRoundWin(5, 12, 19, 'A');
        else if (board[6] == 'A' && board[13] == 'A' && board[20] == 'A') handleRoundWin(6, 13, 20, 'A');
        else if (board[7] == 'A' && board[14] == 'A' && board[21] == 'A') handleRoundWin(7, 14, 21, 'A');
        else if (board[10] == 'A' && board[17] == 'A' && board[24] == 'A') handleRoundWin(10, 17, 24, 'A');
        else if (board[11] == 'A' && board[18] == 'A' && board[25] == 'A') handleRoundWin(11, 18, 25, 'A');
        else if (board[12] == 'A' && board[19] == 'A' && board[26] == 'A') handleRoundWin(12, 19, 26, 'A');
        else if (board[13] == 'A' && board[20] == 'A' && board[27] == 'A') handleRoundWin(13, 20, 27, 'A');
        else if (board[14] == 'A' && board[21] == 'A' && board[28] == 'A') handleRoundWin(14, 21, 28, 'A');
        else if (board[15] == 'A' && board[22] == 'A' && board[29] == 'A') handleRoundWin(15, 22, 29, 'A');

        // player A, the remaining diagonals down to the left, chained with player B's rows
        else if (board[18] == 'A' && board[25] == 'A' && board[32] == 'A') handleRoundWin(18, 25, 32, 'A');
        else if (board[19] == 'A' && board[26] == 'A' && board[33] == 'A') handleRoundWin(19, 26, 33, 'A');
        else if (board[20] == 'A' && board[27] == 'A' && board[34] == 'A') handleRoundWin(20, 27, 34, 'A');
        else if (board[21] == 'A' && board[28] == 'A' && board[35] == 'A') handleRoundWin(21, 28, 35, 'A');
        else if (board[22] == 'A' && board[29] == 'A' && board[36] == 'A') handleRoundWin(22, 29, 36, 'A');
        else if (board[23] == 'A' && board[30] == 'A' && board[37] == 'A') handleRoundWin(23, 30, 37, 'A');
        else if (board[26] == 'A' && board[33] == 'A' && board[40] == 'A') handleRoundWin(26, 33, 40, 'A');
        else if (board[27] == 'A' && board[34] == 'A' && board[41] == 'A') handleRoundWin(27, 34, 41, 'A');
        else if (board[28] == 'A' && board[35] == 'A' && board[42] == 'A') handleRoundWin(28, 35, 42, 'A');
        else if (board[29] == 'A' && board[36] == 'A' && board[43] == 'A') handleRoundWin(29, 36, 43, 'A');
        else if (board[30] == 'A' && board[37] == 'A' && board[44] == 'A') handleRoundWin(30, 37, 44, 'A');
        else if (board[31] == 'A' && board[38] == 'A' && board[45] == 'A') handleRoundWin(31, 38, 45, 'A');
        else if (board[34] == 'A' && board[41] == 'A' && board[48] == 'A') handleRoundWin(34, 41, 48, 'A');
        else if (board[35] == 'A' && board[42] == 'A' && board[49] == 'A') handleRoundWin(35, 42, 49, 'A');
        else if (board[36] == 'A' && board[43] == 'A' && board[50] == 'A') handleRoundWin(36, 43, 50, 'A');
        else if (board[37] == 'A' && board[44] == 'A' && board[51] == 'A') handleRoundWin(37, 44, 51, 'A');
        else if (board[38] == 'A' && board[45] == 'A' && board[52] == 'A') handleRoundWin(38, 45, 52, 'A');
        else if (board[39] == 'A' && board[46] == 'A' && board[53] == 'A') handleRoundWin(39, 46, 53, 'A');
        else if (board[42] == 'A' && board[49] == 'A' && board[56] == 'A') handleRoundWin(42, 49, 56, 'A');
        else if (board[43] == 'A' && board[50] == 'A' && board[57] == 'A') handleRoundWin(43, 50, 57, 'A');
        else if (board[44] == 'A' && board[51] == 'A' && board[58] == 'A') handleRoundWin(44, 51, 58, 'A');
        else if (board[45] == 'A' && board[52] == 'A' && board[59] == 'A') handleRoundWin(45, 52, 59, 'A');
        else if (board[46] == 'A' && board[53] == 'A' && board[60] == 'A') handleRoundWin(46, 53, 60, 'A');
        else if (board[47] == 'A' && board[54] == 'A' && board[61] == 'A') handleRoundWin(47, 54, 61, 'A');
        else if (board[0] == 'B' && board[1] == 'B' && board[2] == 'B') handleRoundWin(0, 1, 2, 'B');
        else if (board[1] == 'B' && board[2] == 'B' && board[3] == 'B') handleRoundWin(1, 2, 3, 'B');
        else if (board[2] == 'B' && board[3] == 'B' && board[4] == 'B') handleRoundWin(2, 3, 4, 'B');
        else if (board[3] == 'B' && board[4] == 'B' && board[5] == 'B') handleRoundWin(3, 4, 5, 'B');
        else if (board[4] == 'B' && board[5] == 'B' && board[6] == 'B') handleRoundWin(4, 5, 6, 'B');
        else if (board[5] == 'B' && board[6] == 'B' && board[7] == 'B') handleRoundWin(5, 6, 7, 'B');
        else if (board[8] == 'B' && board[9] == 'B' && board[10] == 'B') handleRoundWin(8, 9, 10, 'B');
        else if (board[9] == 'B' && board[10] == 'B' && board[11] == 'B') handleRoundWin(9, 10, 11, 'B');
        else if (board[10] == 'B' && board[11] == 'B' && board[12] == 'B') handleRoundWin(10, 11, 12, 'B');
        else if (board[11] == 'B' && board[12] == 'B' && board[13] == 'B') handleRoundWin(11, 12, 13, 'B');
        else if (board[12] == 'B' && board[13] == 'B' && board[14] == 'B') handleRoundWin(12, 13, 14, 'B');
        else if (board[13] == 'B' && board[14] == 'B' && board[15] == 'B') handleRoundWin(13, 14, 15, 'B');
        else if (board[16] == 'B' && board[17] == 'B' && board[18] == 'B') handleRoundWin(16, 17, 18, 'B');
        else if (board[17] == 'B' && board[18] == 'B' && board[19] == 'B') handleRoundWin(17, 18, 19, 'B');
        else if (board[18] == 'B' && board[19] == 'B' && board[20] == 'B') handleRoundWin(18, 19, 20, 'B');
        else if (board[19] == 'B' && board[20] == 'B' && board[21] == 'B') handleRoundWin(19, 20, 21, 'B');
        else if (board[20] == 'B' && board[21] == 'B' && board[22] == 'B') handleRoundWin(20, 21, 22, 'B');
        else if (board[21] == 'B' && board[22] == 'B' && board[23] == 'B') handleRoundWin(21, 22, 23, 'B');
        else if (board[24] == 'B' && board[25] == 'B' && board[26] == 'B') handleRoundWin(24, 25, 26, 'B');
        else if (board[25] == 'B' && board[26] == 'B' && board[27] == 'B') handleRoundWin(25, 26, 27, 'B');
        else if (board[26] == 'B' && board[27] == 'B' && board[28] == 'B') handleRoundWin(26, 27, 28, 'B');
        else if (board[27] == 'B' && board[28] == 'B' && board[29] == 'B') handleRoundWin(27, 28, 29, 'B');
        else if (board[28] == 'B' && board[29] == 'B' && board[30] == 'B') handleRoundWin(28, 29, 30, 'B');
        else if (board[29] == 'B' && board[30] == 'B' && board[31] == 'B') handleRoundWin(29, 30, 31, 'B');
        else if (board[32] == 'B' && board[33] == 'B' && board[34] == 'B') handleRoundWin(32, 33, 34, 'B');
        else if (board[33] == 'B' && board[34] == 'B' && board[35] == 'B') handleRoundWin(33, 34, 35, 'B');
        else if (board[34] == 'B' && board[35] == 'B' && board[36] == 'B') handleRoundWin(34, 35, 36, 'B');
        else if (board[35] == 'B' && board[36] == 'B' && board[37] == 'B') handleRoundWin(35, 36, 37, 'B');
        else if (board[36] == 'B' && board[37] == 'B' && board[38] == 'B') handleRoundWin(36, 37, 38, 'B');
        else if (board[37] == 'B' && board[38] == 'B' && board[39] == 'B') handleRoundWin(37, 38, 39, 'B');
        else if (board[40] == 'B' && board[41] == 'B' && board[42] == 'B') handleRoundWin(40, 41, 42, 'B');
        else if (board[41] == 'B' && board[42] == 'B' && board[43] == 'B') handleRoundWin(41, 42, 43, 'B');
        else if (board[42] == 'B' && board[43] == 'B' && board[44] == 'B') handleRoundWin(42, 43, 44, 'B');
        else if (board[43] == 'B' && board[44] == 'B' && board[45] == 'B') handleRoundWin(43, 44, 45, 'B');
        else if (board[44] == 'B' && board[45] == 'B' && board[46] == 'B') handleRoundWin(44, 45, 46, 'B');
        else if (board[45] == 'B' && board[46] == 'B' && board[47] == 'B') handleRoundWin(45, 46, 47, 'B');
        else if (board[48] == 'B' && board[49] == 'B' && board[50] == 'B') handleRoundWin(48, 49, 50, 'B');
        else if (board[49] == 'B' && board[50] == 'B' && board[51] == 'B') handleRoundWin(49, 50, 51, 'B');
        else if (board[50] == 'B' && board[51] == 'B' && board[52] == 'B') handleRoundWin(50, 51, 52, 'B');
        else if (board[51] == 'B' && board[52] == 'B' && board[53] == 'B') handleRoundWin(51, 52, 53, 'B');
        else if (board[52] == 'B' && board[53] == 'B' && board[54] == 'B') handleRoundWin(52, 53, 54, 'B');
        else if (board[53] == 'B' && board[54] == 'B' && board[55] == 'B') handleRoundWin(53, 54, 55, 'B');
        else if (board[56] == 'B' && board[57] == 'B' && board[58] == 'B') handleRoundWin(56, 57, 58, 'B');
        else if (board[57] == 'B' && board[58] == 'B' && board[59] == 'B') handleRoundWin(57, 58, 59, 'B');
        else if (board[58] == 'B' && board[59] == 'B' && board[60] == 'B') handleRoundWin(58, 59, 60, 'B');
        else if (board[59] == 'B' && board[60] == 'B' && board[61] == 'B') handleRoundWin(59, 60, 61, 'B');
        else if (board[60] == 'B' && board[61] == 'B' && board[62] == 'B') handleRoundWin(60, 61, 62, 'B');
        else if (board[61] == 'B' && board[62] == 'B' && board[63] == 'B') handleRoundWin(61, 62, 63, 'B');

        // player B, columns
        else if (board[0] == 'B' && board[8] == 'B' && board[16] == 'B') handleRoundWin(0, 8, 16, 'B');
        else if (board[8] == 'B' && board[16] == 'B' && board[24] == 'B') handleRoundWin(8, 16, 24, 'B');
        else if (board[16] == 'B' && board[24] == 'B' && board[32] == 'B') handleRoundWin(16, 24, 32, 'B');
        else if (board[24] == 'B' && board[32] == 'B' && board[40] == 'B') handleRoundWin(24, 32, 40, 'B');
        else if (board[32] == 'B' && board[40] == 'B' && board[48] == 'B') handleRoundWin(32, 40, 48, 'B');
        else if (board[40] == 'B' && board[48] == 'B' && board[56] == 'B') handleRoundWin(40, 48, 56, 'B');
        else if (board[1] == 'B' && board[9] == 'B' && board[17] == 'B') handleRoundWin(1, 9, 17, 'B');
        else if (board[9] == 'B' && board[17] == 'B' && board[25] == 'B') handleRoundWin(9, 17, 25, 'B');
        else if (board[17] == 'B' && board[25] == 'B' && board[33] == 'B') handleRoundWin(17, 25, 33, 'B');
        else if (board[25] == 'B' && board[33] == 'B' && board[41] == 'B') handleRoundWin(25, 33, 41, 'B');
        else if (board[33] == 'B' && board[41] == 'B' && board[49] == 'B') handleRoundWin(33, 41, 49, 'B');
        else if (board[41] == 'B' && board[49] == 'B' && board[57] == 'B') handleRoundWin(41, 49, 57, 'B');
        else if (board[2] == 'B' && board[10] == 'B' && board[18] == 'B') handleRoundWin(2, 10, 18, 'B');
        else if (board[10] == 'B' && board[18] == 'B' && board[26] == 'B') handleRoundWin(10, 18, 26, 'B');
        else if (board[18] == 'B' && board[26] == 'B' && board[34] == 'B') handleRoundWin(18, 26, 34, 'B');
        else if (board[26] == 'B' && board[34] == 'B' && board[42] == 'B') handleRoundWin(26, 34, 42, 'B');
        else if (board[34] == 'B' && board[42] == 'B' && board[50] == 'B') handleRoundWin(34, 42, 50, 'B');
        else if (board[42] == 'B' && board[50] == 'B' && board[58] == 'B') handleRoundWin(42, 50, 58, 'B');
        else if (board[3] == 'B' && board[11] == 'B' && board[19] == 'B') handleRoundWin(3, 11, 19, 'B');
        else if (board[11] == 'B' && board[19] == 'B' && board[27] == 'B') handleRoundWin(11, 19, 27, 'B');
        else if (board[19] == 'B' && board[27] == 'B' && board[35] == 'B') handleRoundWin(19, 27, 35, 'B');
        else if (board[27] == 'B' && board[35] == 'B' && board[43] == 'B') handleRoundWin(27, 35, 43, 'B');
        else if (board[35] == 'B' && board[43] == 'B' && board[51] == 'B') handleRoundWin(35, 43, 51, 'B');
        else if (board[43] == 'B' && board[51] == 'B' && board[59] == 'B') handleRoundWin(43, 51, 59, 'B');
        else if (board[4] == 'B' && board[12] == 'B' && board[20] == 'B') handleRoundWin(4, 12, 20, 'B');
        else if (board[12] == 'B' && board[20] == 'B' && board[28] == 'B') handleRoundWin(12, 20, 28, 'B');
        else if (board[20] == 'B' && board[28] == 'B' && board[36] == 'B') handleRoundWin(20, 28, 36, 'B');
        else if (board[28] == 'B' && board[36] == 'B' && board[44] == 'B') handleRoundWin(28, 36, 44, 'B');
        else if (board[36] == 'B' && board[44] == 'B' && board[52] == 'B') handleRoundWin(36, 44, 52, 'B');
        else if (board[44] == 'B' && board[52] == 'B' && board[60] == 'B') handleRoundWin(44, 52, 60, 'B');
        else if (board[5] == 'B' && board[13] == 'B' && board[21] == 'B') handleRoundWin(5, 13, 21, 'B');
        else if (board[13] == 'B' && board[21] == 'B' && board[29] == 'B') handleRoundWin(13, 21, 29, 'B');
        else if (board[21] == 'B' && board[29] == 'B' && board[37] == 'B') handleRoundWin(21, 29, 37, 'B');
        else if (board[29] == 'B' && board[37] == 'B' && board[45] == 'B') handleRoundWin(29, 37, 45, 'B');
        else if (board[37] == 'B' && board[45] == 'B' && board[53] == 'B') handleRoundWin(37, 45, 53, 'B');
        else if (board[45] == 'B' && board[53] == 'B' && board[61] == 'B') handleRoundWin(45, 53, 61, 'B');
        else if (board[6] == 'B' && board[14] == 'B' && board[22] == 'B') handleRoundWin(6, 14, 22, 'B');
        else if (board[14] == 'B' && board[22] == 'B' && board[30] == 'B') handleRoundWin(14, 22, 30, 'B');
        else if (board[22] == 'B' && board[30] == 'B' && board[38] == 'B') handleRoundWin(22, 30, 38, 'B');
        else if (board[30] == 'B' && board[38] == 'B' && board[46] == 'B') handleRoundWin(30, 38, 46, 'B');
        else if (board[38] == 'B' && board[46] == 'B' && board[54] == 'B') handleRoundWin(38, 46, 54, 'B');
        else if (board[46] == 'B' && board[54] == 'B' && board[62] == 'B') handleRoundWin(46, 54, 62, 'B');
        else if (board[7] == 'B' && board[15] == 'B' && board[23] == 'B') handleRoundWin(7, 15, 23, 'B');
        else if (board[15] == 'B' && board[23] == 'B' && board[31] == 'B') handleRoundWin(15, 23, 31, 'B');
        else if (board[23] == 'B' && board[31] == 'B' && board[39] == 'B') handleRoundWin(23, 31, 39, 'B');
        else if (board[31] == 'B' && board[39] == 'B' && board[47] == 'B') handleRoundWin(31, 39, 47, 'B');
        else if (board[39] == 'B' && board[47] == 'B' && board[55] == 'B') handleRoundWin(39, 47, 55, 'B');
        else if (board[47] == 'B' && board[55] == 'B' && board[63] == 'B') handleRoundWin(47, 55, 63, 'B');

        // player B, diagonals down to the right, then diagonals down to the left starting in the top two rows
        else if (board[0] == 'B' && board[9] == 'B' && board[18] == 'B') handleRoundWin(0, 9, 18, 'B');
        else if (board[1] == 'B' && board[10] == 'B' && board[19] == 'B') handleRoundWin(1, 10, 19, 'B');
        else if (board[2] == 'B' && board[11] == 'B' && board[20] == 'B') handleRoundWin(2, 11, 20, 'B');
        else if (board[3] == 'B' && board[12] == 'B' && board[21] == 'B') handleRoundWin(3, 12, 21, 'B');
        else if (board[4] == 'B' && board[13] == 'B' && board[22] == 'B') handleRoundWin(4, 13, 22, 'B');
        else if (board[5] == 'B' && board[14] == 'B' && board[23] == 'B') handleRoundWin(5, 14, 23, 'B');
        else if (board[8] == 'B' && board[17] == 'B' && board[26] == 'B') handleRoundWin(8, 17, 26, 'B');
        else if (board[9] == 'B' && board[18] == 'B' && board[27] == 'B') handleRoundWin(9, 18, 27, 'B');
        else if (board[10] == 'B' && board[19] == 'B' && board[28] == 'B') handleRoundWin(10, 19, 28, 'B');
        else if (board[11] == 'B' && board[20] == 'B' && board[29] == 'B') handleRoundWin(11, 20, 29, 'B');
        else if (board[12] == 'B' && board[21] == 'B' && board[30] == 'B') handleRoundWin(12, 21, 30, 'B');
        else if (board[13] == 'B' && board[22] == 'B' && board[31] == 'B') handleRoundWin(13, 22, 31, 'B');
        else if (board[16] == 'B' && board[25] == 'B' && board[34] == 'B') handleRoundWin(16, 25, 34, 'B');
        else if (board[17] == 'B' && board[26] == 'B' && board[35] == 'B') handleRoundWin(17, 26, 35, 'B');
        else if (board[18] == 'B' && board[27] == 'B' && board[36] == 'B') handleRoundWin(18, 27, 36, 'B');
        else if (board[19] == 'B' && board[28] == 'B' && board[37] == 'B') handleRoundWin(19, 28, 37, 'B');
        else if (board[20] == 'B' && board[29] == 'B' && board[38] == 'B') handleRoundWin(20, 29, 38, 'B');
        else if (board[21] == 'B' && board[30] == 'B' && board[39] == 'B') handleRoundWin(21, 30, 39, 'B');
        else if (board[24] == 'B' && board[33] == 'B' && board[42] == 'B') handleRoundWin(24, 33, 42, 'B');
        else if (board[25] == 'B' && board[34] == 'B' && board[43] == 'B') handleRoundWin(25, 34, 43, 'B');
        else if (board[26] == 'B' && board[35] == 'B' && board[44] == 'B') handleRoundWin(26, 35, 44, 'B');
        else if (board[27] == 'B' && board[36] == 'B' && board[45] == 'B') handleRoundWin(27, 36, 45, 'B');
        else if (board[28] == 'B' && board[37] == 'B' && board[46] == 'B') handleRoundWin(28, 37, 46, 'B');
        else if (board[29] == 'B' && board[38] == 'B' && board[47] == 'B') handleRoundWin(29, 38, 47, 'B');
        else if (board[32] == 'B' && board[41] == 'B' && board[50] == 'B') handleRoundWin(32, 41, 50, 'B');
        else if (board[33] == 'B' && board[42] == 'B' && board[51] == 'B') handleRoundWin(33, 42, 51, 'B');
        else if (board[34] == 'B' && board[43] == 'B' && board[52] == 'B') handleRoundWin(34, 43, 52, 'B');
        else if (board[35] == 'B' && board[44] == 'B' && board[53] == 'B') handleRoundWin(35, 44, 53, 'B');
        else if (board[36] == 'B' && board[45] == 'B' && board[54] == 'B') handleRoundWin(36, 45, 54, 'B');
        else if (board[37] == 'B' && board[46] == 'B' && board[55] == 'B') handleRoundWin(37, 46, 55, 'B');
        else if (board[40] == 'B' && board[49] == 'B' && board[58] == 'B') handleRoundWin(40, 49, 58, 'B');
        else if (board[41] == 'B' && board[50] == 'B' && board[59] == 'B') handleRoundWin(41, 50, 59, 'B');
        else if (board[42] == 'B' && board[51] == 'B' && board[60] == 'B') handleRoundWin(42, 51, 60, 'B');
        else if (board[43] == 'B' && board[52] == 'B' && board[61] == 'B') handleRoundWin(43, 52, 61, 'B');
        else if (board[44] == 'B' && board[53] == 'B' && board[62] == 'B') handleRoundWin(44, 53, 62, 'B');
        else if (board[45] == 'B' && board[54] == 'B' && board[63] == 'B') handleRoundWin(45, 54, 63, 'B');
        else if (board[2] == 'B' && board[9] == 'B' && board[16] == 'B') handleRoundWin(2, 9, 16, 'B');
        else if (board[3] == 'B' && board[10] == 'B' && board[17] == 'B') handleRoundWin(3, 10, 17, 'B');
        else if (board[4] == 'B' && board[11] == 'B' && board[18] == 'B') handleRoundWin(4, 11, 18, 'B');
        else if (board[5] == 'B' && board[12] == 'B' && board[19] == 'B') handleRoundWin(5, 12, 19, 'B');
        else if (board[6] == 'B' && board[13] == 'B' && board[20] == 'B') handleRoundWin(6, 13, 20, 'B');
        else if (board[7] == 'B' && board[14] == 'B' && board[21] == 'B') handleRoundWin(7, 14, 21, 'B');
        else if (board[10] == 'B' && board[17] == 'B' && board[24] == 'B') handleRoundWin(10, 17, 24, 'B');
        else if (board[11] == 'B' && board[18] == 'B' && board[25] == 'B') handleRoundWin(11, 18, 25, 'B');
        else if (board[12] == 'B' && board[19] == 'B' && board[26] == 'B') handleRoundWin(12, 19, 26, 'B');
        else if (board[13] == 'B' && board[20] == 'B' && board[27] == 'B') handleRoundWin(13, 20, 27, 'B');
        else if (board[14] == 'B' && board[21] == 'B' && board[28] == 'B') handleRoundWin(14, 21, 28, 'B');
        else if (board[15] == 'B' && board[22] == 'B' && board[29] == 'B') handleRoundWin(15, 22, 29, 'B');

        // player B, the remaining diagonals down to the left, chained with player C's rows
        else if (board[18] == 'B' && board[25] == 'B' && board[32] == 'B') handleRoundWin(18, 25, 32, 'B');
        else if (board[19] == 'B' && board[26] == 'B' && board[33] == 'B') handleRoundWin(19, 26, 33, 'B');
        else if (board[20] == 'B' && board[27] == 'B' && board[34] == 'B') handleRoundWin(20, 27, 34, 'B');
        else if (board[21] == 'B' && board[28] == 'B' && board[35] == 'B') handleRoundWin(21, 28, 35, 'B');
        else if (board[22] == 'B' && board[29] == 'B' && board[36] == 'B') handleRoundWin(22, 29, 36, 'B');
        else if (board[23] == 'B' && board[30] == 'B' && board[37] == 'B') handleRoundWin(23, 30, 37, 'B');
        else if (board[26] == 'B' && board[33] == 'B' && board[40] == 'B') handleRoundWin(26, 33, 40, 'B');
        else if (board[27] == 'B' && board[34] == 'B' && board[41] == 'B') handleRoundWin(27, 34, 41, 'B');
        else if (board[28] == 'B' && board[35] == 'B' && board[42] == 'B') handleRoundWin(28, 35, 42, 'B');
        else if (board[29] == 'B' && board[36] == 'B' && board[43] == 'B') handleRoundWin(29, 36, 43, 'B');
        else if (board[30] == 'B' && board[37] == 'B' && board[44] == 'B') handleRoundWin(30, 37, 44, 'B');
        else if (board[31] == 'B' && board[38] == 'B' && board[45] == 'B') handleRoundWin(31, 38, 45, 'B');
        else if (board[34] == 'B' && board[41] == 'B' && board[48] == 'B') handleRoundWin(34, 41, 48, 'B');
        else if (board[35] == 'B' && board[42] == 'B' && board[49] == 'B') handleRoundWin(35, 42, 49, 'B');
        else if (board[36] == 'B' && board[43] == 'B' && board[50] == 'B') handleRoundWin(36, 43, 50, 'B');
        else if (board[37] == 'B' && board[44] == 'B' && board[51] == 'B') handleRoundWin(37, 44, 51, 'B');
        else if (board[38] == 'B' && board[45] == 'B' && board[52] == 'B') handleRoundWin(38, 45, 52, 'B');
        else if (board[39] == 'B' && board[46] == 'B' && board[53] == 'B') handleRoundWin(39, 46, 53, 'B');
        else if (board[42] == 'B' && board[49] == 'B' && board[56] == 'B') handleRoundWin(42, 49, 56, 'B');
        else if (board[43] == 'B' && board[50] == 'B' && board[57] == 'B') handleRoundWin(43, 50, 57, 'B');
        else if (board[44] == 'B' && board[51] == 'B' && board[58] == 'B') handleRoundWin(44, 51, 58, 'B');
        else if (board[45] == 'B' && board[52] == 'B' && board[59] == 'B') handleRoundWin(45, 52, 59, 'B');
        else if (board[46] == 'B' && board[53] == 'B' && board[60] == 'B') handleRoundWin(46, 53, 60, 'B');
        else if (board[47] == 'B' && board[54] == 'B' && board[61] == 'B') handleRoundWin(47, 54, 61, 'B');
        else if (board[0] == 'C' && board[1] == 'C' && board[2] == 'C') handleRoundWin(0, 1, 2, 'C');
        else if (board[1] == 'C' && board[2] == 'C' && board[3] == 'C') handleRoundWin(1, 2, 3, 'C');
        else if (board[2] == 'C' && board[3] == 'C' && board[4] == 'C') handleRoundWin(2, 3, 4, 'C');
        else if (board[3] == 'C' && board[4] == 'C' && board[5] == 'C') handleRoundWin(3, 4, 5, 'C');
        else if (board[4] == 'C' && board[5] == 'C' && board[6] == 'C') handleRoundWin(4, 5, 6, 'C');
        else if (board[5] == 'C' && board[6] == 'C' && board[7] == 'C') handleRoundWin(5, 6, 7, 'C');
        else if (board[8] == 'C' && board[9] == 'C' && board[10] == 'C') handleRoundWin(8, 9, 10, 'C');
        else if (board[9] == 'C' && board[10] == 'C' && board[11] == 'C') handleRoundWin(9, 10, 11, 'C');
        else if (board[10] == 'C' && board[11] == 'C' && board[12] == 'C') handleRoundWin(10, 11, 12, 'C');
        else if (board[11] == 'C' && board[12] == 'C' && board[13] == 'C') handleRoundWin(11, 12, 13, 'C');
        else if (board[12] == 'C' && board[13] == 'C' && board[14] == 'C') handleRoundWin(12, 13, 14, 'C');
        else if (board[13] == 'C' && board[14] == 'C' && board[15] == 'C') handleRoundWin(13, 14, 15, 'C');
        else if (board[16] == 'C' && board[17] == 'C' && board[18] == 'C') handleRoundWin(16, 17, 18, 'C');
        else if (board[17] == 'C' && board[18] == 'C' && board[19] == 'C') handleRoundWin(17, 18, 19, 'C');
        else if (board[18] == 'C' && board[19] == 'C' && board[20] == 'C') handleRoundWin(18, 19, 20, 'C');
        else if (board[19] == 'C' && board[20] == 'C' && board[21] == 'C') handleRoundWin(19, 20, 21, 'C');
        else if (board[20] == 'C' && board[21] == 'C' && board[22] == 'C') handleRoundWin(20, 21, 22, 'C');
        else if (board[21] == 'C' && board[22] == 'C' && board[23] == 'C') handleRoundWin(21, 22, 23, 'C');
        else if (board[24] == 'C' && board[25] == 'C' && board[26] == 'C') handleRoundWin(24, 25, 26, 'C');
        else if (board[25] == 'C' && board[26] == 'C' && board[27] == 'C') handleRoundWin(25, 26, 27, 'C');
        else if (board[26] == 'C' && board[27] == 'C' && board[28] == 'C') handleRoundWin(26, 27, 28, 'C');
        else if (board[27] == 'C' && board[28] == 'C' && board[29] == 'C') handleRoundWin(27, 28, 29, 'C');
        else if (board[28] == 'C' && board[29] == 'C' && board[30] == 'C') handleRoundWin(28, 29, 30, 'C');
        else if (board[29] == 'C' && board[30] == 'C' && board[31] == 'C') handleRoundWin(29, 30, 31, 'C');
        else if (board[32] == 'C' && board[33] == 'C' && board[34] == 'C') handleRoundWin(32, 33, 34, 'C');
        else if (board[33] == 'C' && board[34] == 'C' && board[35] == 'C') handleRoundWin(33, 34, 35, 'C');
        else if (board[34] == 'C' && board[35] == 'C' && board[36] == 'C') handleRoundWin(34, 35, 36, 'C');
        else if (board[35] == 'C' && board[36] == 'C' && board[37] == 'C') handleRoundWin(35, 36, 37, 'C');
        else if (board[36] == 'C' && board[37] == 'C' && board[38] == 'C') handleRoundWin(36, 37, 38, 'C');
        else if (board[37] == 'C' && board[38] == 'C' && board[39] == 'C') handleRoundWin(37, 38, 39, 'C');
        else if (board[40] == 'C' && board[41] == 'C' && board[42] == 'C') handleRoundWin(40, 41, 42, 'C');
        else if (board[41] == 'C' && board[42] == 'C' && board[43] == 'C') handleRoundWin(41, 42, 43, 'C');
        else if (board[42] == 'C' && board[43] == 'C' && board[44] == 'C') handleRoundWin(42, 43, 44, 'C');
        else if (board[43] == 'C' && board[44] == 'C' && board[45] == 'C') handleRoundWin(43, 44, 45, 'C');
        else if (board[44] == 'C' && board[45] == 'C' && board[46] == 'C') handleRoundWin(44, 45, 46, 'C');
        else if (board[45] == 'C' && board[46] == 'C' && board[47] == 'C') handleRoundWin(45, 46, 47, 'C');
        else if (board[48] == 'C' && board[49] == 'C' && board[50] == 'C') handleRoundWin(48, 49, 50, 'C');
        else if (board[49] == 'C' && board[50] == 'C' && board[51] == 'C') handleRoundWin(49, 50, 51, 'C');
        else if (board[50] == 'C' && board[51] == 'C' && board[52] == 'C') handleRoundWin(50, 51, 52, 'C');
        else if (board[51] == 'C' && board[52] == 'C' && board[53] == 'C') handleRoundWin(51, 52, 53, 'C');
        else if (board[52] == 'C' && board[53] == 'C' && board[54] == 'C') handleRoundWin(52, 53, 54, 'C');
        else if (board[53] == 'C' && board[54] == 'C' && board[55] == 'C') handleRoundWin(53, 54, 55, 'C');
        else if (board[56] == 'C' && board[57] == 'C' && board[58] == 'C') handleRoundWin(56, 57, 58, 'C');
        else if (board[57] == 'C' && board[58] == 'C' && board[59] == 'C') handleRoundWin(57, 58, 59, 'C');
        else if (board[58] == 'C' && board[59] == 'C' && board[60] == 'C') handleRoundWin(58, 59, 60, 'C');
        else if (board[59] == 'C' && board[60] == 'C' && board[61] == 'C') handleRoundWin(59, 60, 61, 'C');
        else if (board[60] == 'C' && board[61] == 'C' && board[62] == 'C') handleRoundWin(60, 61, 62, 'C');
        else if (board[61] == 'C' && board[62] == 'C' && board[63] == 'C') handleRoundWin(61, 62, 63, 'C');

        // player C, columns
        else if (board[0] == 'C' && board[8] == 'C' && board[16] == 'C') handleRoundWin(0, 8, 16, 'C');
        else if (board[8] == 'C' && board[16] == 'C' && board[24] == 'C') handleRoundWin(8, 16, 24, 'C');
        else if (board[16] == 'C' && board[24] == 'C' && board[32] == 'C') handleRoundWin(16, 24, 32, 'C');
        else if (board[24] == 'C' && board[32] == 'C' && board[40] == 'C') handleRoundWin(24, 32, 40, 'C');
        else if (board[32] == 'C' && board[40] == 'C' && board[48] == 'C') handleRoundWin(32, 40, 48, 'C');
        else if (board[40] == 'C' && board[48] == 'C' && board[56] == 'C') handleRoundWin(40, 48, 56, 'C');
        else if (board[1] == 'C' && board[9] == 'C' && board[17] == 'C') handleRoundWin(1, 9, 17, 'C');
        else if (board[9] == 'C' && board[17] == 'C' && board[25] == 'C') handleRoundWin(9, 17, 25, 'C');
        else if (board[17] == 'C' && board[25] == 'C' && board[33] == 'C') handleRoundWin(17, 25, 33, 'C');
        else if (board[25] == 'C' && board[33] == 'C' && board[41] == 'C') handleRoundWin(25, 33, 41, 'C');
        else if (board[33] == 'C' && board[41] == 'C' && board[49] == 'C') handleRoundWin(33, 41, 49, 'C');
        else if (board[41] == 'C' && board[49] == 'C' && board[57] == 'C') handleRoundWin(41, 49, 57, 'C');
        else if (board[2] == 'C' && board[10] == 'C' && board[18] == 'C') handleRoundWin(2, 10, 18, 'C');
        else if (board[10] == 'C' && board[18] == 'C' && board[26] == 'C') handleRoundWin(10, 18, 26, 'C');
        else if (board[18] == 'C' && board[26] == 'C' && board[34] == 'C') handleRoundWin(18, 26, 34, 'C');
        else if (board[26] == 'C' && board[34] == 'C' && board[42] == 'C') handleRoundWin(26, 34, 42, 'C');
        else if (board[34] == 'C' && board[42] == 'C' && board[50] == 'C') handleRoundWin(34, 42, 50, 'C');
        else if (board[42] == 'C' && board[50] == 'C' && board[58] == 'C') handleRoundWin(42, 50, 58, 'C');
        else if (board[3] == 'C' && board[11] == 'C' && board[19] == 'C') handleRoundWin(3, 11, 19, 'C');
        else if (board[11] == 'C' && board[19] == 'C' && board[27] == 'C') handleRoundWin(11, 19, 27, 'C');
        else if (board[19] == 'C' && board[27] == 'C' && board[35] == 'C') handleRoundWin(19, 27, 35, 'C');
        else if (board[27] == 'C' && board[35] == 'C' && board[43] == 'C') handleRoundWin(27, 35, 43, 'C');
        else if (board[35] == 'C' && board[43] == 'C' && board[51] == 'C') handleRoundWin(35, 43, 51, 'C');
        else if (board[43] == 'C' && board[51] == 'C' && board[59] == 'C') handleRoundWin(43, 51, 59, 'C');
        else if (board[4] == 'C' && board[12] == 'C' && board[20] == 'C') handleRoundWin(4, 12, 20, 'C');
        else if (board[12] == 'C' && board[20] == 'C' && board[28] == 'C') handleRoundWin(12, 20, 28, 'C');
        else if (board[20] == 'C' && board[28] == 'C' && board[36] == 'C') handleRoundWin(20, 28, 36, 'C');
        else if (board[28] == 'C' && board[36] == 'C' && board[44] == 'C') handleRoundWin(28, 36, 44, 'C');
        else if (board[36] == 'C' && board[44] == 'C' && board[52] == 'C') handleRoundWin(36, 44, 52, 'C');
        else if (board[44] == 'C' && board[52] == 'C' && board[60] == 'C') handleRoundWin(44, 52, 60, 'C');
        else if (board[5] == 'C' && board[13] == 'C' && board[21] == 'C') handleRoundWin(5, 13, 21, 'C');
        else if (board[13] == 'C' && board[21] == 'C' && board[29] == 'C') handleRoundWin(13, 21, 29, 'C');
        else if (board[21] == 'C' && board[29] == 'C' && board[37] == 'C') handleRoundWin(21, 29, 37, 'C');
        else if (board[29] == 'C' && board[37] == 'C' && board[45] == 'C') handleRoundWin(29, 37, 45, 'C');
        else if (board[37] == 'C' && board[45] == 'C' && board[53] == 'C') handleRoundWin(37, 45, 53, 'C');
        else if (board[45] == 'C' && board[53] == 'C' && board[61] == 'C') handleRoundWin(45, 53, 61, 'C');
        else if (board[6] == 'C' && board[14] == 'C' && board[22] == 'C') handleRoundWin(6, 14, 22, 'C');
        else if (board[14] == 'C' && board[22] == 'C' && board[30] == 'C') handleRoundWin(14, 22, 30, 'C');
        else if (board[22] == 'C' && board[30] == 'C' && board[38] == 'C') handleRoundWin(22, 30, 38, 'C');
        else if (board[30] == 'C' && board[38] == 'C' && board[46] == 'C') handleRoundWin(30, 38, 46, 'C');
        else if (board[38] == 'C' && board[46] == 'C' && board[54] == 'C') handleRoundWin(38, 46, 54, 'C');
        else if (board[46] == 'C' && board[54] == 'C' && board[62] == 'C') handleRoundWin(46, 54, 62, 'C');
        else if (board[7] == 'C' && board[15] == 'C' && board[23] == 'C') handleRoundWin(7, 15, 23, 'C');
        else if (board[15] == 'C' && board[23] == 'C' && board[31] == 'C') handleRoundWin(15, 23, 31, 'C');
        else if (board[23] == 'C' && board[31] == 'C' && board[39] == 'C') handleRoundWin(23, 31, 39, 'C');
        else if (board[31] == 'C' && board[39] == 'C' && board[47] == 'C') handleRoundWin(31, 39, 47, 'C');
        else if (board[39] == 'C' && board[47] == 'C' && board[55] == 'C') handleRoundWin(39, 47, 55, 'C');
        else if (board[47] == 'C' && board[55] == 'C' && board[63] == 'C') handleRoundWin(47, 55, 63, 'C');

        // player C, diagonals down to the right, then diagonals down to the left starting in the top two rows
        else if (board[0] == 'C' && board[9] == 'C' && board[18] == 'C') handleRoundWin(0, 9, 18, 'C');
        else if (board[1] == 'C' && board[10] == 'C' && board[19] == 'C') handleRoundWin(1, 10, 19, 'C');
        else if (board[2] == 'C' && board[11] == 'C' && board[20] == 'C') handleRoundWin(2, 11, 20, 'C');
        else if (board[3] == 'C' && board[12] == 'C' && board[21] == 'C') handleRoundWin(3, 12, 21, 'C');
        else if (board[4] == 'C' && board[13] == 'C' && board[22] == 'C') handleRoundWin(4, 13, 22, 'C');
        else if (board[5] == 'C' && board[14] == 'C' && board[23] == 'C') handleRoundWin(5, 14, 23, 'C');
        else if (board[8] == 'C' && board[17] == 'C' && board[26] == 'C') handleRoundWin(8, 17, 26, 'C');
        else if (board[9] == 'C' && board[18] == 'C' && board[27] == 'C') handleRoundWin(9, 18, 27, 'C');
        else if (board[10] == 'C' && board[19] == 'C' && board[28] == 'C') handleRoundWin(10, 19, 28, 'C');
        else if (board[11] == 'C' && board[20] == 'C' && board[29] == 'C') handleRoundWin(11, 20, 29, 'C');
        else if (board[12] == 'C' && board[21] == 'C' && board[30] == 'C') handleRoundWin(12, 21, 30, 'C');
        else if (board[13] == 'C' && board[22] == 'C' && board[31] == 'C') handleRoundWin(13, 22, 31, 'C');
        else if (board[16] == 'C' && board[25] == 'C' && board[34] == 'C') handleRoundWin(16, 25, 34, 'C');
        else if (board[17] == 'C' && board[26] == 'C' && board[35] == 'C') handleRoundWin(17, 26, 35, 'C');
        else if (board[18] == 'C' && board[27] == 'C' && board[36] == 'C') handleRoundWin(18, 27, 36, 'C');
        else if (board[19] == 'C' && board[28] == 'C' && board[37] == 'C') handleRoundWin(19, 28, 37, 'C');
        else if (board[20] == 'C' && board[29] == 'C' && board[38] == 'C') handleRoundWin(20, 29, 38, 'C');
        else if (board[21] == 'C' && board[30] == 'C' && board[39] == 'C') handleRoundWin(21, 30, 39, 'C');
        else if (board[24] == 'C' && board[33] == 'C' && board[42] == 'C') handleRoundWin(24, 33, 42, 'C');
        else if (board[25] == 'C' && board[34] == 'C' && board[43] == 'C') handleRoundWin(25, 34, 43, 'C');
        else if (board[26] == 'C' && board[35] == 'C' && board[44] == 'C') handleRoundWin(26, 35, 44, 'C');
        else if (board[27] == 'C' && board[36] == 'C' && board[45] == 'C') handleRoundWin(27, 36, 45, 'C');
        else if (board[28] == 'C' && board[37] == 'C' && board[46] == 'C') handleRoundWin(28, 37, 46, 'C');
        else if (board[29] == 'C' && board[38] == 'C' && board[47] == 'C') handleRoundWin(29, 38, 47, 'C');
        else if (board[32] == 'C' && board[41] == 'C' && board[50] == 'C') handleRoundWin(32, 41, 50, 'C');
        else if (board[33] == 'C' && board[42] == 'C' && board[51] == 'C') handleRoundWin(33, 42, 51, 'C');
        else if (board[34] == 'C' && board[43] == 'C' && board[52] == 'C') handleRoundWin(34, 43, 52, 'C');
        else if (board[35] == 'C' && board[44] == 'C' && board[53] == 'C') handleRoundWin(35, 44, 53, 'C');
        else if (board[36] == 'C' && board[45] == 'C' && board[54] == 'C') handleRoundWin(36, 45, 54, 'C');
        else if (board[37] == 'C' && board[46] == 'C' && board[55] == 'C') handleRoundWin(37, 46, 55, 'C');
        else if (board[40] == 'C' && board[49] == 'C' && board[58] == 'C') handleRoundWin(40, 49, 58, 'C');
        else if (board[41] == 'C' && board[50] == 'C' && board[59] == 'C') handleRoundWin(41, 50, 59, 'C');
        else if (board[42] == 'C' && board[51] == 'C' && board[60] == 'C') handleRoundWin(42, 51, 60, 'C');
        else if (board[43] == 'C' && board[52] == 'C' && board[61] == 'C') handleRoundWin(43, 52, 61, 'C');
        else if (board[44] == 'C' && board[53] == 'C' && board[62] == 'C') handleRoundWin(44, 53, 62, 'C');
        else if (board[45] == 'C' && board[54] == 'C' && board[63] == 'C') handleRoundWin(45, 54, 63, 'C');
        else if (board[2] == 'C' && board[9] == 'C' && board[16] == 'C') handleRoundWin(2, 9, 16, 'C');
        else if (board[3] == 'C' && board[10] == 'C' && board[17] == 'C') handleRoundWin(3, 10, 17, 'C');
        else if (board[4] == 'C' && board[11] == 'C' && board[18] == 'C') handleRoundWin(4, 11, 18, 'C');
        else if (board[5] == 'C' && board[12] == 'C' && board[19] == 'C') handleRoundWin(5, 12, 19, 'C');
        else if (board[6] == 'C' && board[13] == 'C' && board[20] == 'C') handleRoundWin(6, 13, 20, 'C');
        else if (board[7] == 'C' && board[14] == 'C' && board[21] == 'C') handleRoundWin(7, 14, 21, 'C');
        else if (board[10] == 'C' && board[17] == 'C' && board[24] == 'C') handleRoundWin(10, 17, 24, 'C');
        else if (board[11] == 'C' && board[18] == 'C' && board[25] == 'C') handleRoundWin(11, 18, 25, 'C');
        else if (board[12] == 'C' && board[19] == 'C' && board[26] == 'C') handleRoundWin(12, 19, 26, 'C');
        else if (board[13] == 'C' && board[20] == 'C' && board[27] == 'C') handleRoundWin(13, 20, 27, 'C');
        else if (board[14] == 'C' && board[21] == 'C' && board[28] == 'C') handleRoundWin(14, 21, 28, 'C');
        else if (board[15] == 'C' && board[22] == 'C' && board[29] == 'C') handleRoundWin(15, 22, 29, 'C');

        // player C, the remaining diagonals down to the left, chained with player D's rows
        else if (board[18] == 'C' && board[25] == 'C' && board[32] == 'C') handleRoundWin(18, 25, 32, 'C');
        else if (board[19] == 'C' && board[26] == 'C' && board[33] == 'C') handleRoundWin(19, 26, 33, 'C');
        else if (board[20] == 'C' && board[27] == 'C' && board[34] == 'C') handleRoundWin(20, 27, 34, 'C');
        else if (board[21] == 'C' && board[28] == 'C' && board[35] == 'C') handleRoundWin(21, 28, 35, 'C');
        else if (board[22] == 'C' && board[29] == 'C' && board[36] == 'C') handleRoundWin(22, 29, 36, 'C');
        else if (board[23] == 'C' && board[30] == 'C' && board[37] == 'C') handleRoundWin(23, 30, 37, 'C');
        else if (board[26] == 'C' && board[33] == 'C' && board[40] == 'C') handleRoundWin(26, 33, 40, 'C');
        else if (board[27] == 'C' && board[34] == 'C' && board[41] == 'C') handleRoundWin(27, 34, 41, 'C');
        else if (board[28] == 'C' && board[35] == 'C' && board[42] == 'C') handleRoundWin(28, 35, 42, 'C');
        else if (board[29] == 'C' && board[36] == 'C' && board[43] == 'C') handleRoundWin(29, 36, 43, 'C');
        else if (board[30] == 'C' && board[37] == 'C' && board[44] == 'C') handleRoundWin(30, 37, 44, 'C');
        else if (board[31] == 'C' && board[38] == 'C' && board[45] == 'C') handleRoundWin(31, 38, 45, 'C');
        else if (board[34] == 'C' && board[41] == 'C' && board[48] == 'C') handleRoundWin(34, 41, 48, 'C');
        else if (board[35] == 'C' && board[42] == 'C' && board[49] == 'C') handleRoundWin(35, 42, 49, 'C');
        else if (board[36] == 'C' && board[43] == 'C' && board[50] == 'C') handleRoundWin(36, 43, 50, 'C');
        else if (board[37] == 'C' && board[44] == 'C' && board[51] == 'C') handleRoundWin(37, 44, 51, 'C');
        else if (board[38] == 'C' && board[45] == 'C' && board[52] == 'C') handleRoundWin(38, 45, 52, 'C');
        else if (board[39] == 'C' && board[46] == 'C' && board[53] == 'C') handleRoundWin(39, 46, 53, 'C');
        else if (board[42] == 'C' && board[49] == 'C' && board[56] == 'C') handleRoundWin(42, 49, 56, 'C');
        else if (board[43] == 'C' && board[50] == 'C' && board[57] == 'C') handleRoundWin(43, 50, 57, 'C');
        else if (board[44] == 'C' && board[51] == 'C' && board[58] == 'C') handleRoundWin(44, 51, 58, 'C');
        else if (board[45] == 'C' && board[52] == 'C' && board[59] == 'C') handleRoundWin(45, 52, 59, 'C');
        else if (board[46] == 'C' && board[53] == 'C' && board[60] == 'C') handleRoundWin(46, 53, 60, 'C');
        else if (board[47] == 'C' && board[54] == 'C' && board[61] == 'C') handleRoundWin(47, 54, 61, 'C');
        else if (board[0] == 'D' && board[1] == 'D' && board[2] == 'D') handleRoundWin(0, 1, 2, 'D');
        else if (board[1] == 'D' && board[2] == 'D' && board[3] == 'D') handleRoundWin(1, 2, 3, 'D');
        else if (board[2] == 'D' && board[3] == 'D' && board[4] == 'D') handleRoundWin(2, 3, 4, 'D');
        else if (board[3] == 'D' && board[4] == 'D' && board[5] == 'D') handleRoundWin(3, 4, 5, 'D');
        else if (board[4] == 'D' && board[5] == 'D' && board[6] == 'D') handleRoundWin(4, 5, 6, 'D');
        else if (board[5] == 'D' && board[6] == 'D' && board[7] == 'D') handleRoundWin(5, 6, 7, 'D');
        else if (board[8] == 'D' && board[9] == 'D' && board[10] == 'D') handleRoundWin(8, 9, 10, 'D');
        else if (board[9] == 'D' && board[10] == 'D' && board[11] == 'D') handleRoundWin(9, 10, 11, 'D');
        else if (board[10] == 'D' && board[11] == 'D' && board[12] == 'D') handleRoundWin(10, 11, 12, 'D');
        else if (board[11] == 'D' && board[12] == 'D' && board[13] == 'D') handleRoundWin(11, 12, 13, 'D');
        else if (board[12] == 'D' && board[13] == 'D' && board[14] == 'D') handleRoundWin(12, 13, 14, 'D');
        else if (board[13] == 'D' && board[14] == 'D' && board[15] == 'D') handleRoundWin(13, 14, 15, 'D');
        else if (board[16] == 'D' && board[17] == 'D' && board[18] == 'D') handleRoundWin(16, 17, 18, 'D');
        else if (board[17] == 'D' && board[18] == 'D' && board[19] == 'D') handleRoundWin(17, 18, 19, 'D');
        else if (board[18] == 'D' && board[19] == 'D' && board[20] == 'D') handleRoundWin(18, 19, 20, 'D');
        else if (board[19] == 'D' && board[20] == 'D' && board[21] == 'D') handleRoundWin(19, 20, 21, 'D');
        else if (board[20] == 'D' && board[21] == 'D' && board[22] == 'D') handleRoundWin(20, 21, 22, 'D');
        else if (board[21] == 'D' && board[22] == 'D' && board[23] == 'D') handleRoundWin(21, 22, 23, 'D');
        else if (board[24] == 'D' && board[25] == 'D' && board[26] == 'D') handleRoundWin(24, 25, 26, 'D');
        else if (board[25] == 'D' && board[26] == 'D' && board[27] == 'D') handleRoundWin(25, 26, 27, 'D');
        else if (board[26] == 'D' && board[27] == 'D' && board[28] == 'D') handleRoundWin(26, 27, 28, 'D');
        else if (board[27] == 'D' && board[28] == 'D' && board[29] == 'D') handleRoundWin(27, 28, 29, 'D');
        else if (board[28] == 'D' && board[29] == 'D' && board[30] == 'D') handleRoundWin(28, 29, 30, 'D');
        else if (board[29] == 'D' && board[30] == 'D' && board[31] == 'D') handleRoundWin(29, 30, 31, 'D');
        else if (board[32] == 'D' && board[33] == 'D' && board[34] == 'D') handleRoundWin(32, 33, 34, 'D');
        else if (board[33] == 'D' && board[34] == 'D' && board[35] == 'D') handleRoundWin(33, 34, 35, 'D');
        else if (board[34] == 'D' && board[35] == 'D' && board[36] == 'D') handleRoundWin(34, 35, 36, 'D');
        else if (board[35] == 'D' && board[36] == 'D' && board[37] == 'D') handleRoundWin(35, 36, 37, 'D');
        else if (board[36] == 'D' && board[37] == 'D' && board[38] == 'D') handleRoundWin(36, 37, 38, 'D');
        else if (board[37] == 'D' && board[38] == 'D' && board[39] == 'D') handleRoundWin(37, 38, 39, 'D');
        else if (board[40] == 'D' && board[41] == 'D' && board[42] == 'D') handleRoundWin(40, 41, 42, 'D');
        else if (board[41] == 'D' && board[42] == 'D' && board[43] == 'D') handleRoundWin(41, 42, 43, 'D');
        else if (board[42] == 'D' && board[43] == 'D' && board[44] == 'D') handleRoundWin(42, 43, 44, 'D');
        else if (board[43] == 'D' && board[44] == 'D' && board[45] == 'D') handleRoundWin(43, 44, 45, 'D');
        else if (board[44] == 'D' && board[45] == 'D' && board[46] == 'D') handleRoundWin(44, 45, 46, 'D');
        else if (board[45] == 'D' && board[46] == 'D' && board[47] == 'D') handleRoundWin(45, 46, 47, 'D');
        else if (board[48] == 'D' && board[49] == 'D' && board[50] == 'D') handleRoundWin(48, 49, 50, 'D');
        else if (board[49] == 'D' && board[50] == 'D' && board[51] == 'D') handleRoundWin(49, 50, 51, 'D');
        else if (board[50] == 'D' && board[51] == 'D' && board[52] == 'D') handleRoundWin(50, 51, 52, 'D');
        else if (board[51] == 'D' && board[52] == 'D' && board[53] == 'D') handleRoundWin(51, 52, 53, 'D');
        else if (board[52] == 'D' && board[53] == 'D' && board[54] == 'D') handleRoundWin(52, 53, 54, 'D');
        else if (board[53] == 'D' && board[54] == 'D' && board[55] == 'D') handleRoundWin(53, 54, 55, 'D');
        else if (board[56] == 'D' && board[57] == 'D' && board[58] == 'D') handleRoundWin(56, 57, 58, 'D');
        else if (board[57] == 'D' && board[58] == 'D' && board[59] == 'D') handleRoundWin(57, 58, 59, 'D');
        else if (board[58] == 'D' && board[59] == 'D' && board[60] == 'D') handleRoundWin(58, 59, 60, 'D');
        else if (board[59] == 'D' && board[60] == 'D' && board[61] == 'D') handleRoundWin(59, 60, 61, 'D');
        else if (board[60] == 'D' && board[61] == 'D' && board[62] == 'D') handleRoundWin(60, 61, 62, 'D');
        else if (board[61] == 'D' && board[62] == 'D' && board[63] == 'D') handleRoundWin(61, 62, 63, 'D');

        // player D, columns
        else if (board[0] == 'D' && board[8] == 'D' && board[16] == 'D') handleRoundWin(0, 8, 16, 'D');
        else if (board[8] == 'D' && board[16] == 'D' && board[24] == 'D') handleRoundWin(8, 16, 24, 'D');
        else if (board[16] == 'D' && board[24] == 'D' && board[32] == 'D') handleRoundWin(16, 24, 32, 'D');
        else if (board[24] == 'D' && board[32] == 'D' && board[40] == 'D') handleRoundWin(24, 32, 40, 'D');
        else if (board[32] == 'D' && board[40] == 'D' && board[48] == 'D') handleRoundWin(32, 40, 48, 'D');
        else if (board[40] == 'D' && board[48] == 'D' && board[56] == 'D') handleRoundWin(40, 48, 56, 'D');
        else if (board[1] == 'D' && board[9] == 'D' && board[17] == 'D') handleRoundWin(1, 9, 17, 'D');
        else if (board[9] == 'D' && board[17] == 'D' && board[25] == 'D') handleRoundWin(9, 17, 25, 'D');
        else if (board[17] == 'D' && board[25] == 'D' && board[33] == 'D') handleRoundWin(17, 25, 33, 'D');
        else if (board[25] == 'D' && board[33] == 'D' && board[41] == 'D') handleRoundWin(25, 33, 41, 'D');
        else if (board[33] == 'D' && board[41] == 'D' && board[49] == 'D') handleRoundWin(33, 41, 49, 'D');
        else if (board[41] == 'D' && board[49] == 'D' && board[57] == 'D') handleRoundWin(41, 49, 57, 'D');
        else if (board[2] == 'D' && board[10] == 'D' && board[18] == 'D') handleRoundWin(2, 10, 18, 'D');
        else if (board[10] == 'D' && board[18] == 'D' && board[26] == 'D') handleRoundWin(10, 18, 26, 'D');
        else if (board[18] == 'D' && board[26] == 'D' && board[34] == 'D') handleRoundWin(18, 26, 34, 'D');
        else if (board[26] == 'D' && board[34] == 'D' && board[42] == 'D') handleRoundWin(26, 34, 42, 'D');
        else if (board[34] == 'D' && board[42] == 'D' && board[50] == 'D') handleRoundWin(34, 42, 50, 'D');
        else if (board[42] == 'D' && board[50] == 'D' && board[58] == 'D') handleRoundWin(42, 50, 58, 'D');
        else if (board[3] == 'D' && board[11] == 'D' && board[19] == 'D') handleRoundWin(3, 11, 19, 'D');
        else if (board[11] == 'D' && board[19] == 'D' && board[27] == 'D') handleRoundWin(11, 19, 27, 'D');
        else if (board[19] == 'D' && board[27] == 'D' && board[35] == 'D') handleRoundWin(19, 27, 35, 'D');
        else if (board[27] == 'D' && board[35] == 'D' && board[43] == 'D') handleRoundWin(27, 35, 43, 'D');
        else if (board[35] == 'D' && board[43] == 'D' && board[51] == 'D') handleRoundWin(35, 43, 51, 'D');
        else if (board[43] == 'D' && board[51] == 'D' && board[59] == 'D') handleRoundWin(43, 51, 59, 'D');
        else if (board[4] == 'D' && board[12] == 'D' && board[20] == 'D') handleRoundWin(4, 12, 20, 'D');
        else if (board[12] == 'D' && board[20] == 'D' && board[28] == 'D') handleRoundWin(12, 20, 28, 'D');
        else if (board[20] == 'D' && board[28] == 'D' && board[36] == 'D') handleRoundWin(20, 28, 36, 'D');
        else if (board[28] == 'D' && board[36] == 'D' && board[44] == 'D') handleRoundWin(28, 36, 44, 'D');
        else if (board[36] == 'D' && board[44] == 'D' && board[52] == 'D') handleRoundWin(36, 44, 52, 'D');
        else if (board[44] == 'D' && board[52] == 'D' && board[60] == 'D') handleRoundWin(44, 52, 60, 'D');
        else if (board[5] == 'D' && board[13] == 'D' && board[21] == 'D') handleRoundWin(5, 13, 21, 'D');
        else if (board[13] == 'D' && board[21] == 'D' && board[29] == 'D') handleRoundWin(13, 21, 29, 'D');
        else if (board[21] == 'D' && board[29] == 'D' && board[37] == 'D') handleRoundWin(21, 29, 37, 'D');
        else if (board[29] == 'D' && board[37] == 'D' && board[45] == 'D') handleRoundWin(29, 37, 45, 'D');
        else if (board[37] == 'D' && board[45] == 'D' && board[53] == 'D') handleRoundWin(37, 45, 53, 'D');
        else if (board[45] == 'D' && board[53] == 'D' && board[61] == 'D') handleRoundWin(45, 53, 61, 'D');
        else if (board[6] == 'D' && board[14] == 'D' && board[22] == 'D') handleRoundWin(6, 14, 22, 'D');
        else if (board[14] == 'D' && board[22] == 'D' && board[30] == 'D') handleRoundWin(14, 22, 30, 'D');
        else if (board[22] == 'D' && board[30] == 'D' && board[38] == 'D') handleRoundWin(22, 30, 38, 'D');
        else if (board[30] == 'D' && board[38] == 'D' && board[46] == 'D') handleRoundWin(30, 38, 46, 'D');
        else if (board[38] == 'D' && board[46] == 'D' && board[54] == 'D') handleRoundWin(38, 46, 54, 'D');
        else if (board[46] == 'D' && board[54] == 'D' && board[62] == 'D') handleRoundWin(46, 54, 62, 'D');
        else if (board[7] == 'D' && board[15] == 'D' && board[23] == 'D') handleRoundWin(7, 15, 23, 'D');
        else if (board[15] == 'D' && board[23] == 'D' && board[31] == 'D') handleRoundWin(15, 23, 31, 'D');
        else if (board[23] == 'D' && board[31] == 'D' && board[39] == 'D') handleRoundWin(23, 31, 39, 'D');
        else if (board[31] == 'D' && board[39] == 'D' && board[47] == 'D') handleRoundWin(31, 39, 47, 'D');
        else if (board[39] == 'D' && board[47] == 'D' && board[55] == 'D') handleRoundWin(39, 47, 55, 'D');
        else if (board[47] == 'D' && board[55] == 'D' && board[63] == 'D') handleRoundWin(47, 55, 63, 'D');

        // player D, diagonals down to the right, then diagonals down to the left starting in the top two rows
        else if (board[0] == 'D' && board[9] == 'D' && board[18] == 'D') handleRoundWin(0, 9, 18, 'D');
        else if (board[1] == 'D' && board[10] == 'D' && board[19] == 'D') handleRoundWin(1, 10, 19, 'D');
        else if (board[2] == 'D' && board[11] == 'D' && board[20] == 'D') handleRoundWin(2, 11, 20, 'D');
        else if (board[3] == 'D' && board[12] == 'D' && board[21] == 'D') handleRoundWin(3, 12, 21, 'D');
        else if (board[4] == 'D' && board[13] == 'D' && board[22] == 'D') handleRoundWin(4, 13, 22, 'D');
        else if (board[5] == 'D' && board[14] == 'D' && board[23] == 'D') handleRoundWin(5, 14, 23, 'D');
        else if (board[8] == 'D' && board[17] == 'D' && board[26] == 'D') handleRoundWin(8, 17, 26, 'D');
        else if (board[9] == 'D' && board[18] == 'D' && board[27] == 'D') handleRoundWin(9, 18, 27, 'D');
        else if (board[10] == 'D' && board[19] == 'D' && board[28] == 'D') handleRoundWin(10, 19, 28, 'D');
        else if (board[11] == 'D' && board[20] == 'D' && board[29] == 'D') handleRoundWin(11, 20, 29, 'D');
        else if (board[12] == 'D' && board[21] == 'D' && board[30] == 'D') handleRoundWin(12, 21, 30, 'D');
        else if (board[13] == 'D' && board[22] == 'D' && board[31] == 'D') handleRoundWin(13, 22, 31, 'D');
        else if (board[16] == 'D' && board[25] == 'D' && board[34] == 'D') handleRoundWin(16, 25, 34, 'D');
        else if (board[17] == 'D' && board[26] == 'D' && board[35] == 'D') handleRoundWin(17, 26, 35, 'D');
        else if (board[18] == 'D' && board[27] == 'D' && board[36] == 'D') handleRoundWin(18, 27, 36, 'D');
        else if (board[19] == 'D' && board[28] == 'D' && board[37] == 'D') handleRoundWin(19, 28, 37, 'D');
        else if (board[20] == 'D' && board[29] == 'D' && board[38] == 'D') handleRoundWin(20, 29, 38, 'D');
        else if (board[21] == 'D' && board[30] == 'D' && board[39] == 'D') handleRoundWin(21, 30, 39, 'D');
        else if (board[24] == 'D' && board[33] == 'D' && board[42] == 'D') handleRoundWin(24, 33, 42, 'D');
        else if (board[25] == 'D' && board[34] == 'D' && board[43] == 'D') handleRoundWin(25, 34, 43, 'D');
        else if (board[26] == 'D' && board[35] == 'D' && board[44] == 'D') handleRoundWin(26, 35, 44, 'D');
        else if (board[27] == 'D' && board[36] == 'D' && board[45] == 'D') handleRoundWin(27, 36, 45, 'D');
        else if (board[28] == 'D' && board[37] == 'D' && board[46] == 'D') handleRoundWin(28, 37, 46, 'D');
        else if (board[29] == 'D' && board[38] == 'D' && board[47] == 'D') handleRoundWin(29, 38, 47, 'D');
        else if (board[32] == 'D' && board[41] == 'D' && board[50] == 'D') handleRoundWin(32, 41, 50, 'D');
        else if (board[33] == 'D' && board[42] == 'D' && board[51] == 'D') handleRoundWin(33, 42, 51, 'D');
        else if (board[34] == 'D' && board[43] == 'D' && board[52] == 'D') handleRoundWin(34, 43, 52, 'D');
        else if (board[35] == 'D' && board[44] == 'D' && board[53] == 'D') handleRoundWin(35, 44, 53, 'D');
        else if (board[36] == 'D' && board[45] == 'D' && board[54] == 'D') handleRoundWin(36, 45, 54, 'D');
        else if (board[37] == 'D' && board[46] == 'D' && board[55] == 'D') handleRoundWin(37, 46, 55, 'D');
        else if (board[40] == 'D' && board[49] == 'D' && board[58] == 'D') handleRoundWin(40, 49, 58, 'D');
        else if (board[41] == 'D' && board[50] == 'D' && board[59] == 'D') handleRoundWin(41, 50, 59, 'D');
        else if (board[42] == 'D' && board[51] == 'D' && board[60] == 'D') handleRoundWin(42, 51, 60, 'D');
        else if (board[43] == 'D' && board[52] == 'D' && board[61] == 'D') handleRoundWin(43, 52, 61, 'D');
        else if (board[44] == 'D' && board[53] == 'D' && board[62] == 'D') handleRoundWin(44, 53, 62, 'D');
        else if (board[45] == 'D' && board[54] == 'D' && board[63] == 'D') handleRoundWin(45, 54, 63, 'D');
        else if (board[2] == 'D' && board[9] == 'D' && board[16] == 'D') handleRoundWin(2, 9, 16, 'D');
        else if (board[3] == 'D' && board[10] == 'D' && board[17] == 'D') handleRoundWin(3, 10, 17, 'D');
        else if (board[4] == 'D' && board[11] == 'D' && board[18] == 'D') handleRoundWin(4, 11, 18, 'D');
        else if (board[5] == 'D' && board[12] == 'D' && board[19] == 'D') handleRoundWin(5, 12, 19, 'D');
        else if (board[6] == 'D' && board[13] == 'D' && board[20] == 'D') handleRoundWin(6, 13, 20, 'D');
        else if (board[7] == 'D' && board[14] == 'D' && board[21] == 'D') handleRoundWin(7, 14, 21, 'D');
        else if (board[10] == 'D' && board[17] == 'D' && board[24] == 'D') handleRoundWin(10, 17, 24, 'D');
        else if (board[11] == 'D' && board[18] == 'D' && board[25] == 'D') handleRoundWin(11, 18, 25, 'D');
        else if (board[12] == 'D' && board[19] == 'D' && board[26] == 'D') handleRoundWin(12, 19, 26, 'D');
        else if (board[13] == 'D' && board[20] == 'D' && board[27] == 'D') handleRoundWin(13, 20, 27, 'D');
        else if (board[14] == 'D' && board[21] == 'D' && board[28] == 'D') handleRoundWin(14, 21, 28, 'D');
        else if (board[15] == 'D' && board[22] == 'D' && board[29] == 'D') handleRoundWin(15, 22, 29, 'D');

        // player D, the remaining diagonals down to the left; with no line found, a full board is a draw
        else if (board[18] == 'D' && board[25] == 'D' && board[32] == 'D') handleRoundWin(18, 25, 32, 'D');
        else if (board[19] == 'D' && board[26] == 'D' && board[33] == 'D') handleRoundWin(19, 26, 33, 'D');
        else if (board[20] == 'D' && board[27] == 'D' && board[34] == 'D') handleRoundWin(20, 27, 34, 'D');
        else if (board[21] == 'D' && board[28] == 'D' && board[35] == 'D') handleRoundWin(21, 28, 35, 'D');
        else if (board[22] == 'D' && board[29] == 'D' && board[36] == 'D') handleRoundWin(22, 29, 36, 'D');
        else if (board[23] == 'D' && board[30] == 'D' && board[37] == 'D') handleRoundWin(23, 30, 37, 'D');
        else if (board[26] == 'D' && board[33] == 'D' && board[40] == 'D') handleRoundWin(26, 33, 40, 'D');
        else if (board[27] == 'D' && board[34] == 'D' && board[41] == 'D') handleRoundWin(27, 34, 41, 'D');
        else if (board[28] == 'D' && board[35] == 'D' && board[42] == 'D') handleRoundWin(28, 35, 42, 'D');
        else if (board[29] == 'D' && board[36] == 'D' && board[43] == 'D') handleRoundWin(29, 36, 43, 'D');
        else if (board[30] == 'D' && board[37] == 'D' && board[44] == 'D') handleRoundWin(30, 37, 44, 'D');
        else if (board[31] == 'D' && board[38] == 'D' && board[45] == 'D') handleRoundWin(31, 38, 45, 'D');
        else if (board[34] == 'D' && board[41] == 'D' && board[48] == 'D') handleRoundWin(34, 41, 48, 'D');
        else if (board[35] == 'D' && board[42] == 'D' && board[49] == 'D') handleRoundWin(35, 42, 49, 'D');
        else if (board[36] == 'D' && board[43] == 'D' && board[50] == 'D') handleRoundWin(36, 43, 50, 'D');
        else if (board[37] == 'D' && board[44] == 'D' && board[51] == 'D') handleRoundWin(37, 44, 51, 'D');
        else if (board[38] == 'D' && board[45] == 'D' && board[52] == 'D') handleRoundWin(38, 45, 52, 'D');
        else if (board[39] == 'D' && board[46] == 'D' && board[53] == 'D') handleRoundWin(39, 46, 53, 'D');
        else if (board[42] == 'D' && board[49] == 'D' && board[56] == 'D') handleRoundWin(42, 49, 56, 'D');
        else if (board[43] == 'D' && board[50] == 'D' && board[57] == 'D') handleRoundWin(43, 50, 57, 'D');
        else if (board[44] == 'D' && board[51] == 'D' && board[58] == 'D') handleRoundWin(44, 51, 58, 'D');
        else if (board[45] == 'D' && board[52] == 'D' && board[59] == 'D') handleRoundWin(45, 52, 59, 'D');
        else if (board[46] == 'D' && board[53] == 'D' && board[60] == 'D') handleRoundWin(46, 53, 60, 'D');
        else if (board[47] == 'D' && board[54] == 'D' && board[61] == 'D') handleRoundWin(47, 54, 61, 'D');
        else {
            // The scan is reached only when no check in the chain matched, for any player or
            // direction. It walks all 64 cells in index order and stops at the first one that
            // is not taken.
            for (int i = 0; i < 64; i++) {
                // The chain above this branch holds 672 checks, 168 per player: 48 along rows, 48
                // down columns and 36 in each diagonal direction, with A first and D last. Every
                // tap is checked at once and a found line freezes the board, so only the player
                // who just moved can hold a line. The A-to-D order therefore decides only which
                // line is highlighted when one tap completes several.
                char cell = board[i];
                // Any char other than the four player letters counts as free, including the ' '
                // that clearBoard writes.
                if (cell != 'A' && cell != 'B' && cell != 'C' && cell != 'D') {
                    // Returning skips showRoundDraw. onClick still calls updateSlotHighlight
                    // afterwards, so the next player's row is highlighted.
                    return; // a free cell is left, the game goes on
                }
            }

            // board full → draw
            showRoundDraw();
        }
    }

    /**
     * Stores the FirebaseAnalytics instance in the static field. The logEvent calls in onCreate
     * and onShareClick read that field directly, so this must run first.
     */
    public static void initAnalytics(Context context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * Follow-up to a draw, posted by showRoundDraw. It raises the round number, hides the overlay
     * and resets the board, the same steps as resetRound.
     */
    private void startNextRound() {
        // The increment comes after the end-of-round check, so that check saw the number of the
        // round that just finished.
        roundNumber++;
        winLayout.setVisibility(View.GONE);
        refreshBoard();
    }

    /**
     * Help button handler. It clears the board, possibly after an interstitial.
     */
    private void onHelpClick(View b) {
        showAdThenStartGame();
    }

    /**
     * Menu button handler. It continues to Activity_second, possibly after an interstitial.
     */
    private void onMenuClick(View b) {
        showAdThenNavigate(true);
    }

    /**
     * Logs a share event, captures containerLayout as it is drawn now, including the results table
     * when it is visible, writes the image to the cache, then opens the share chooser with a store
     * link. The capture, save and share steps must keep this order, because sharing only reads the
     * file the save step writes.
     */
    private void onShareClick(View b) {
        Bundle b1 = new Bundle();
        b1.putString("item_name", "Online_Players");
        firebaseAnalytics.logEvent("Share_Four_player_Win_Screen", b1);
        // Width and height come from the laid-out view. Bitmap.createBitmap throws
        // IllegalArgumentException if either is 0.
        Bitmap b2 = captureView(containerLayout, containerLayout.getWidth(), containerLayout.getHeight());
        saveScreenshot(b2);
        // getPackageName() makes the link point at this app's own store listing.
        shareScreenshot("http://play.google.com/store/apps/details?id=" + getPackageName());
    }

    /**
     * Leave button handler (id imgbtnShare). It continues to Activity_second like the menu button.
     */
    private void onLeaveClick(View b) {
        showAdThenNavigate(true);
    }

    /**
     * Close button handler. It continues to Activity_second.
     */
    private void onCloseClick(View b) {
        showAdThenNavigate(true);
    }

    /**
     * Cancel button handler. It is the only one passing false, which returns to
     * Activity_Name_Four.
     */
    private void onCancelClick(View b) {
        showAdThenNavigate(false);
    }

    /**
     * Follow-up to a win, posted by handleRoundWin. It raises roundNumber by one, hides the
     * overlay and clears and re-enables the board, the same steps as startNextRound.
     */
    private void resetRound() {
        roundNumber++;
        winLayout.setVisibility(View.GONE);
        refreshBoard();
    }

    /**
     * Draws v into a new ARGB_8888 bitmap of the given size. v.draw paints from the view's own
     * top-left, so content beyond width or height is cut off. The bitmap takes width*height*4
     * bytes; for example, 1080x1920 needs about 8.3 MB.
     */
    public static Bitmap captureView(View v, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        v.draw(canvas);
        return bitmap;
    }

    /**
     * Asks the shared ads helper to request the next interstitial unless the user removed ads. It
     * is called from onCreate, after every shown or failed interstitial, and before each
     * navigation.
     */
    public void loadInterstitial() {
        if (!MainApplication.isAdRemoved()) {
            MainApplication.adsHelper.requestAd();
        }
    }

    /**
     * Writes the screenshot into images/screenshotdemo.jpg in the cache directory. The name is
     * fixed, so each capture replaces the previous one. mkdirs creates the folder when it is
     * missing and returns false when it already exists, and that result is ignored. An IOException
     * is rethrown as RuntimeException.
     */
    public void saveScreenshot(Bitmap screenshot) {
        File imageFolder = new File(getCacheDir(), "images");

        imageFolder.mkdirs();

        // This is the same path that shareScreenshot rebuilds; the folder and file name must
        // change in both places together.
        File imageFile = new File(imageFolder + "/screenshotdemo.jpg");
        try {
            FileOutputStream imageFileStream = new FileOutputStream(imageFile);
            // PNG is lossless, so Bitmap.compress ignores the quality value of 100.
            screenshot.compress(Bitmap.CompressFormat.PNG, 100, imageFileStream);
            imageFileStream.flush();
            imageFileStream.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Claims cellIndex for playerIndex. It writes the player's letter into board, paints the cell
     * with that player's emoji from cellColors, and disables the cell so it cannot be tapped again
     * this round. Example: markCell(2, 19) stores 'C' at row 2, column 3. Neither index is
     * range-checked, so values outside 0-3 or 0-63 throw ArrayIndexOutOfBoundsException.
     */
    public void markCell(int playerIndex, int cellIndex) {
        board[cellIndex] = playerMarks[playerIndex];
        cellImages[cellIndex].setBackground(ResourcesCompat.getDrawable(getResources(), cellColors[playerIndex], getTheme()));
        cellLayouts[cellIndex].setEnabled(false);
    }

    /**
     * Starts a fresh board. clearBoard empties the marks, then every cell is re-enabled and given
     * a new CellClickListener for its index, the round number is shown and the current player's
     * row is highlighted. It leaves roundNumber, currentPlayer and the win counters unchanged.
     */
    public void refreshBoard() {
        clearBoard();
        for (int i = 0; i < cellImages.length; i++) {
            cellLayouts[i].setEnabled(true);
            // The new listener replaces the previous one on the view. The index it captures is
            // what links the tapped view to its slot in board.
            cellLayouts[i].setOnClickListener(new CellClickListener(i));
            cellImages[i].setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.cellshape_four_player, getTheme()));
        }
        // Shows roundNumber, which resetRound or startNextRound has already raised before calling
        // this.
        roundCounter.setText(String.valueOf(roundNumber));
        updateSlotHighlight();
    }

    /**
     * Shows the banner and loads it unless ads are removed. Any exception while finding or loading
     * it is rethrown as RuntimeException.
     */
    public void loadBannerAd() {
        // Returning before findViewById leaves the adView field null when ads are removed.
        if (MainApplication.isAdRemoved()) return;
        try {
            adView = findViewById(R.id.adView);
            adView.setVisibility(View.VISIBLE);
            // loadAd starts an asynchronous request; a failure to load is reported through the
            // ad's listener, not through this catch block.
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
        // onStart calls this on every start, so the helper's onStart runs each time the activity
        // becomes visible, not only after onCreate.
        if (signInHelper != null) {
            try {
                signInHelper.onStart(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A blank space in board marks an empty square. Marked squares hold one of the letters in
     * playerMarks.
     */
    public void clearBoard() {
        // Resets all 64 cells. Each image gets the empty-cell drawable, each layout gets card_bk,
        // which replaces any win_highlight left by handleRoundWin, and board gets ' '. It does not
        // change enabled state or listeners; refreshBoard handles those after calling this.
        for (int i = 0; i < 64; i++) {
            cellImages[i].setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.cellshape_four_player, getTheme()));
            cellLayouts[i].setBackgroundColor(getResources().getColor(R.color.card_bk));
            board[i] = ' ';
        }
    }

    /**
     * Handles results from activities started for a result. Code 900 carries a Google sign-in
     * result, and its account is kept on success; a null or failed result leaves signInAccount
     * unchanged. Afterwards unlockAchievement runs for every request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 777 triggers unlockAchievement here, and the call below runs it again.
        if(requestCode == 777) {
            unlockAchievement();
        }
        if (requestCode == 900)
        {
            // The null check covers an intent that carries no sign-in result.
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if(result != null) {
                if(result.isSuccess())
                {
                    signInAccount = result.getSignInAccount();
                }
            }
        }

        unlockAchievement();
    }

    /**
     * Sets up the screen in a fixed order: analytics, ads, the sign-in helper, then the views.
     * loadPlayerSettings needs the avatar, name and roundLabel views found above it, and
     * refreshBoard needs both 64-cell arrays filled. The results-table views are found after
     * refreshBoard, which does not use them. Last, the title is set from locale-specific
     * resources.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every findViewById below searches this layout; an id not present in four_player returns
        // null.
        setContentView(R.layout.four_player);
        // Runs first because the logEvent call at the end of this method and the one in
        // onShareClick read the static field it sets.
        initAnalytics(getApplicationContext());
        loadInterstitial();
        loadBannerAd();
        // An existing helper is kept; on a new instance the field starts as null, so a new
        // GameHelper is built with debug logging on.
        if (signInHelper == null) {
            signInHelper = new GameHelper(this, 1);
            signInHelper.enableDebugLog(true);
        }
        // Listener for sign-in results
        signInHelper.setup(new GameHelperListener() {
            // Both callbacks are empty, so sign-in outcomes show up here only through the
            // connection check in unlockAchievement.
            @Override
            public void onSignInSucceeded() {
            }

            @Override
            public void onSignInFailed() {
            }
        });
        soundPlayer = new SoundPlayer(this.getApplicationContext());
        // Rounds are counted from 1, so at the end of round n a check of n < totalRounds means
        // more rounds remain.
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
        boardLayout = findViewById(R.id.layoutPlayerOne);
        playerTwoRow = findViewById(R.id.layoutPlayerTwo);
        playerThreeRow = findViewById(R.id.layoutPlayerThree);
        playerFourRow = findViewById(R.id.layoutPlayerFour);

        menuButton = findViewById(R.id.ioMenu);
        helpButton = findViewById(R.id.layoutHelp);

        loadPlayerSettings();
        // Both arrays have 64 slots and are filled in row-major order: ids R1C1 to R1C8 go to 0-7,
        // R2C1 to 8, and so on up to R8C8 at 63, matching the board indices.
        cellImages = new ImageView[64];
        cellLayouts = new RelativeLayout[64];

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
        // cellLayouts follows the same index order as cellImages. If the two disagreed, a tap
        // would mark, disable or highlight a different square from the one touched.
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

        // Called only after both cell arrays are filled, since refreshBoard and clearBoard touch
        // all 64 entries of each.
        refreshBoard();
        // The help and menu listeners are set here; the 64 cell listeners are set inside
        // refreshBoard.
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
        // Logs that the four-player screen opened, using the static instance that initAnalytics
        // set at the top of this method.
        Bundle b = new Bundle();
        b.putString("item_name", "Online_Players");
        firebaseAnalytics.logEvent("Four_Player_Play_Activity", b);
        // The title is read from the resources of the context that LocaleHelper.setLocale returns
        // for the language LocaleHelper.getLanguage gives, with "en" passed to getLanguage.
        String lang1 = "en";
        String lang = LocaleHelper.getLanguage(this, lang1);
        Context context = LocaleHelper.setLocale(this, lang);
        Resources resources = context.getResources();
        String str = resources.getString(R.string.four_player);
        titleText.setText(str);
    }

    /**
     * Pauses app-open ads when the activity leaves the foreground, unless adRequested is true.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (!adRequested) {
            AppOpenAdManager.pause();
        }
    }

    /**
     * Resumes app-open ads and clears adRequested only when MainApplication.isBgSound() is true;
     * otherwise they stay as onPause left them.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (MainApplication.isBgSound()) {
            adRequested = false;
            AppOpenAdManager.resume(this, 0);
        }
    }

    /**
     * Starts the Play Games helper through showPendingAd on each start.
     */
    @Override
    public void onStart() {
        super.onStart();
        showPendingAd();
    }

    /**
     * Binds one board index to one cell view. refreshBoard creates one of these per cell each time
     * the board is reset.
     */
    private class CellClickListener implements View.OnClickListener {
        final int cellIndex;

        public CellClickListener(int index) {
            cellIndex = index;
        }

        /**
         * Plays the tap sound, marks the tapped cell for the player whose turn it is, passes the
         * turn to the next index, and then checks for a line or a full board. The turn moves
         * before checkWinner, so after a win currentPlayer already names the following player, who
         * opens the next round. Example: player C (index 2) wins, currentPlayer becomes 3, and
         * player D starts.
         */
        @Override
        public void onClick(View v) {
            // Each case runs the same three steps with its own index, and the last case wraps 3
            // back to 0. A value outside 0-3 matches no case, so no cell is marked.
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
            // checkWinner finds the winner from the letters in board, not from currentPlayer,
            // which has already moved on.
            checkWinner();
            // Runs after checkWinner so the row highlight follows the turn even when the round has
            // just ended.
            updateSlotHighlight();
        }
    }

    /**
     * Pairs a win count (rank) with a player name for sorting in showResults. It implements the
     * raw Comparable, so compareTo takes Object and casts it; comparing with anything other than a
     * RankedEntry throws ClassCastException.
     */
    public static class RankedEntry implements  Comparable{
        /**
         * The number of rounds the player won, not a position. showResults prints it as the "wins
         * / totalRounds" score.
         */
        private final int rank;
        private final String label;
        @Override
        public String toString() {
            return getLabel(this);
        }
        /**
         * Static accessors through which showResults reads the private fields.
         */
        static String getLabel(RankedEntry value){
            return value.label;
        }
        static int getRank(RankedEntry value){
            return value.rank;
        }
        /**
         * Integer.compare returns a negative, zero or positive result without the overflow risk of
         * subtraction. For example, ranks 1 and 3 give a negative value, so the entry with 1 sorts
         * first.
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
