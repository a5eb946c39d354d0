/*
 * Runs one tic-tac-toe board screen, played either against a MoveEngine opponent or by two people
 * sharing the device, and keeps the running score totals in MainApplication. startRound gives each
 * of the nine cell views a CellClickListener. A click draws a mark through drawPrimaryMark or
 * drawSecondaryMark and then asks the engine to evaluate the board. When a round ends, input is
 * locked and Handler tasks show a panel, restart the board, and choose between an interstitial ad
 * and a rate dialog. onCreate must read settings and intent extras, look up views and build the
 * engine before it calls startRound, because startRound attaches the listeners. Play Games
 * achievements are updated through the GameHelper client only while that client reports a
 * connection.
 */
package com.lorletec.tictactoeemoji;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.game.MoveEngine;
import app.game.RateDialog;
import app.game.SoundPlayer;

import com.google.android.gms.games.Games;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.games.achievement.Achievements;
import j4.AppOpenAdManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import locale.LocaleHelper;
import s4.GameHelper;
import s4.GameHelperListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

/**
 * Most fields copy values that onCreate reads from MainApplication. The score fields are written
 * back to MainApplication whenever a round ends, so the lasting totals live there and not in this
 * activity.
 */
public class New_Activity extends Activity {
    /**
     * Set by initAnalytics. The logEvent call at the end of onCreate relies on initAnalytics
     * having run earlier in that same method.
     */
    public static FirebaseAnalytics analytics;
    TextView titleText, labelOne,labelTwo,playerNameView ,opponentNameView,rightScoreView,messageText,leftScoreView;
    Resources localizedResources;
    GoogleSignInAccount signInAccount;
    Context localizedContext;

    /**
     * Static, so every instance in the process shares it. showInterstitial raises it on every call
     * and afterRoundAd raises it again. Only the rate dialog branch in afterRoundAd sets it back
     * to zero.
     */
    public static int rateCounter = 0;
    /**
     * primaryTheme, xTheme and oTheme are theme numbers, and only 1 to 30 map to images. leftScore
     * and rightScore hold the computer-mode totals (getAbc/getDef), while leftSavedScore and
     * rightSavedScore hold the two-player totals (getWin/getWins).
     */
    int displayMode, leftScore, rightScore, gameVariant, primaryTheme, xTheme, oTheme,leftSavedScore,rightSavedScore, savedPlayCount;
    /**
     * Copied from startRound's argument. When true, onClick takes the computer-opponent branch;
     * when false it takes the two-player branch that alternates X and 0.
     */
    boolean playerFirst = false;
    /**
     * isExiting is set to 1 by openMenu and onBackPressed. afterRoundAd reads it so that delayed
     * round-end tasks still running after the screen closes show no dialog or ad through that
     * path.
     */
    int roundCounter = 0,playCount,isExiting;
	LinearLayout rightBackground,leftBackground;
    Typeface typeface;
    /**
     * Holds the board state. It is built in onCreate after the cell views exist, and it is cleared
     * at the start of every round by startRound.
     */
    private MoveEngine gameEngine;
 /**
  * The eight win-line overlays stay hidden until a round ends with a line. The message and bonus
  * pairs are the panels the delayed tasks slide in and hide again.
  */
 RelativeLayout messagePanel,bonusPanel,messageCard,bonusCard,winLine4,winLine5,winLine6, winLine1,winLine2,winLine3;
    /**
     * These are boxed Booleans that get unboxed in conditions. onCreate assigns both before any
     * click or task can read them.
     */
    Boolean playerStarts,pfspEnabled;
    Animation slideInAnimation ;
    ImageView  restartButton,menuButton,leftMarker,rightMarker,winLine7,winLine8;
    String playerName,opponentName;
    /**
     * The array index is the board index passed to the engine's placeMark, and it is also the
     * value nextMove returns.
     */
    private ImageView[] cells;
    /**
     * Set true as soon as a round is decided and set false again only at the end of startRound.
     * While true, every cell click is ignored.
     */
    private boolean inputLocked = false;
    /**
     * startRound flips this flag on every call. In computer mode it decides whether the human or
     * the engine opens the next round.
     */
    private boolean firstMoveOfRound = true;
	/**
	 * Turn flag for two-player mode. startRound never resets it, so the alternation carries over
	 * from one round to the next.
	 */
	private boolean xToPlay = true;
	InterstitialAd interstitialAd;
	AdView adView;
    /**
     * Created once in onCreate. onStart starts it, and recordWin and recordDailyGame ask its API
     * client whether achievements can be sent.
     */
    protected GameHelper signInHelper = null;

    /**
     * A new instance is made for every cell in every round, with the cell's board index fixed at
     * construction. The nested Runnable classes and helpers are the delayed round-end steps that
     * onClick posts.
     */
    private class CellClickListener implements View.OnClickListener {
        final int cellIndex;

        public CellClickListener(int index) {
            this.cellIndex = index;
        }

        @SuppressLint("WrongConstant")
        @Override
        public void onClick(View v) {
            // Runs first on every click, including clicks that the guard below then ignores.
            New_Activity.this.particle(v);
            // Ignores clicks while a round-end sequence is pending, and clicks on cells that
            // already hold a mark, because drawing a mark disables its cell.
            if (inputLocked || !cells[this.cellIndex].isEnabled()) {
                return;
            }
            // Computer mode. The human always draws 'X' and the engine always draws '0' (the digit
            // character, not the letter), the same characters passed to placeMark.
            if (playerFirst) {
                // Variant 2 with the pfsp flag set draws with the swapped image set. In this case
                // onCreate also swaps the name and score views, so the pictures follow the names.
                if (gameVariant == 2 && pfspEnabled) {
                    drawSecondaryMark('X', this.cellIndex);
                } else {
                    drawPrimaryMark('X', this.cellIndex);
                    // When a player clicks, update both score avatars
                    leftBackground.setBackgroundResource(2131165530);
                    rightBackground.setBackgroundResource(2131165530);
                }
                // Zero means the round continues, and only then does the engine reply. Any
                // non-zero value ends the round with the human's move.
                int outcome = gameEngine.evaluateBoard();
                if (outcome == 0) {
                    // nextMove returns a cell index, which is drawn as '0'. Drawing also disables
                    // that cell, so the human can no longer click it.
                    int botMove = gameEngine.nextMove();
                    if (gameVariant == 2 && pfspEnabled) {
                        drawSecondaryMark('0', botMove);
                    } else {
                        drawPrimaryMark('0', botMove);
                        // When a player clicks, update both score avatars
                        rightBackground.setBackgroundResource(2131165530);
                        leftBackground.setBackgroundResource(2131165530);
                    }
                    // The board is evaluated again after the engine's reply, so an engine win or a
                    // full board ends the round within the same click.
                    outcome = gameEngine.evaluateBoard();
                }
                // recordDailyGame runs once for each finished round in computer mode, whatever the
                // result.
                if (outcome != 0) {
                    recordDailyGame();
                    // Outcome 1 timing, traced: the bonus panel appears at 500 ms and RestartTask
                    // restarts the board at 1500 ms, which also clears inputLocked. BonusHideTask
                    // then hides the panel and runs the ad step at 4000 ms, so the new board
                    // accepts clicks for about 2.5 seconds while the panel is still showing.
                    if (outcome == 1) {
                        new Handler().postDelayed(new BonusShowTask(), 500L);
                        new Handler().postDelayed(new BonusHideTask(), 4000L);
                        // The posted tasks run later on this same thread, so the lock is in place
                        // before any of them run and before the next click is handled.
                        inputLocked = true;
                        new Handler().postDelayed(new RestartTask(), 1500L);
                    } else if (outcome == 2) {
                        // Outcome 2 is counted through recordWin and added to the left total.
                        recordWin();
                        // getTst names the winning line from 1 to 8. Any other value leaves all
                        // eight overlays hidden while the round still ends normally.
                        int winLine = MainApplication.getTst();
                        if (winLine == 1) {
                            winLine1.setVisibility(View.VISIBLE);
                        } else if (winLine == 2) {
                            winLine2.setVisibility(View.VISIBLE);
                        } else if (winLine == 3) {
                            winLine3.setVisibility(View.VISIBLE);
                        } else if (winLine == 4) {
                            winLine4.setVisibility(View.VISIBLE);
                        } else if (winLine == 5) {
                            winLine5.setVisibility(View.VISIBLE);
                        } else if (winLine == 6) {
                            winLine6.setVisibility(View.VISIBLE);
                        } else if (winLine == 7) {
                            winLine7.setVisibility(View.VISIBLE);
                        } else if (winLine == 8) {
                            winLine8.setVisibility(View.VISIBLE);
                        }
                        // Reads the stored total rather than the leftScore field. For example, a
                        // stored 4 becomes 5, is shown, and is written back as 5.
                        leftScore =MainApplication.getAbc()+1;
                        leftScoreView.setText(Integer.toString(leftScore));
						MainApplication.setAbc(leftScore);
                        inputLocked = true;
                        // The message panel slides in at 500 ms. At 3000 ms HidePanelsTask clears
                        // it, hides the lines and restarts the board.
                        new Handler().postDelayed(new ShowMessageTask(), 500L);
                        new Handler().postDelayed(new HidePanelsTask(), 3000L);
                    } else {
                        int winLine = MainApplication.getTst();
                        if (winLine == 1) {
                            winLine1.setVisibility(View.VISIBLE);
                        } else if (winLine == 2) {
                            winLine2.setVisibility(View.VISIBLE);
                        } else if (winLine == 3) {
                            winLine3.setVisibility(View.VISIBLE);
                        } else if (winLine == 4) {
                            winLine4.setVisibility(View.VISIBLE);
                        } else if (winLine == 5) {
                            winLine5.setVisibility(View.VISIBLE);
                        } else if (winLine == 6) {
                            winLine6.setVisibility(View.VISIBLE);
                        } else if (winLine == 7) {
                            winLine7.setVisibility(View.VISIBLE);
                        } else if (winLine == 8) {
                            winLine8.setVisibility(View.VISIBLE);
                        }
                        // Same read-increment-store pattern as the left side. For example, a
                        // stored 2 becomes 3.
                        rightScore = MainApplication.getDef()+ 1;
                        rightScoreView.setText(String.valueOf(rightScore));
						MainApplication.setDef(rightScore);
                        inputLocked = true;
                        // Same 500 ms and 3000 ms timing as the left-side result, but with the
                        // alternate message text.
                        new Handler().postDelayed(new ShowAltMessageTask(), 500L);
                        new Handler().postDelayed(new HideAltPanelsTask(), 3000L);
                    }
                }
            } else {
                // Two-player mode. The mark comes from xToPlay, and the side that just moved gets
                // the 2131165530 background while the other side gets 2131165531, the pairing
                // onCreate also uses to show whose turn it is.
                if (xToPlay) {
                    drawPrimaryMark('X', this.cellIndex);
                    // When a player clicks, update both score avatars
                    leftBackground.setBackgroundResource(2131165530);
                    rightBackground.setBackgroundResource(2131165531);
                } else {
                    drawPrimaryMark('0', this.cellIndex);
                    // When a player clicks, update both score avatars
                    leftBackground.setBackgroundResource(2131165531);
                    rightBackground.setBackgroundResource(2131165530);
                }
                int outcome = gameEngine.evaluateBoard();
                // The turn flips even when this move ends the round, and startRound does not reset
                // it. For example, if X wins on the fifth move, xToPlay becomes false and 0 opens
                // the next round.
                xToPlay = !xToPlay;
                if (outcome != 0) {
                    // Outcome 1 in two-player mode posts no RestartTask. HideBonusTask both hides
                    // the panel and restarts at 4000 ms, so the board stays locked the whole time,
                    // and the Gc play count is not raised on this path.
                    if (outcome == 1) {
                        recordDailyGame();
                        new Handler().postDelayed(new ShowBonusTask(), 500L);
                        new Handler().postDelayed(new HideBonusTask(), 4000L);
                        inputLocked = true;
                    } else if (outcome == 2) {
                        recordDailyGame();
                        // Display winning animation
                        int winLine = MainApplication.getTst();
                        if (winLine == 1) {
                            winLine1.setVisibility(View.VISIBLE);
                        } else if (winLine == 2) {
                            winLine2.setVisibility(View.VISIBLE);
                        } else if (winLine == 3) {
                            winLine3.setVisibility(View.VISIBLE);
                        } else if (winLine == 4) {
                            winLine4.setVisibility(View.VISIBLE);
                        } else if (winLine == 5) {
                            winLine5.setVisibility(View.VISIBLE);
                        } else if (winLine == 6) {
                            winLine6.setVisibility(View.VISIBLE);
                        } else if (winLine == 7) {
                            winLine7.setVisibility(View.VISIBLE);
                        } else if (winLine == 8) {
                            winLine8.setVisibility(View.VISIBLE);
                        }
                        // For example, a stored 7 becomes 8 and is shown on the left score view.
                        leftSavedScore = MainApplication.getWin() + 1;
                        MainApplication.setWin(leftSavedScore);
                        leftScoreView.setText(String.valueOf(leftSavedScore));
                        inputLocked = true;
                        // The notice appears at 500 ms and the cleanup and restart follow at 3000
                        // ms.
                        new Handler().postDelayed(() -> showOpponentNotice(), 500L);
                        new Handler().postDelayed(() -> clearPanelsAndAdvance(), 3000L);
                    } else {
                        recordDailyGame();
                        // Display winning animation
                        int winLine = MainApplication.getTst();
                        if (winLine == 1) {
                            winLine1.setVisibility(View.VISIBLE);
                        } else if (winLine == 2) {
                            winLine2.setVisibility(View.VISIBLE);
                        } else if (winLine == 3) {
                            winLine3.setVisibility(View.VISIBLE);
                        } else if (winLine == 4) {
                            winLine4.setVisibility(View.VISIBLE);
                        } else if (winLine == 5) {
                            winLine5.setVisibility(View.VISIBLE);
                        } else if (winLine == 6) {
                            winLine6.setVisibility(View.VISIBLE);
                        } else if (winLine == 7) {
                            winLine7.setVisibility(View.VISIBLE);
                        } else if (winLine == 8) {
                            winLine8.setVisibility(View.VISIBLE);
                        }
                        rightSavedScore = MainApplication.getWins() + 1;
                        MainApplication.setWins(rightSavedScore);
                        rightScoreView.setText(String.valueOf(rightSavedScore));
                        inputLocked = true;
                        new Handler().postDelayed(() -> showPlayerNotice(), 500L);
                        new Handler().postDelayed(() -> clearPanelsAndAdvanceSecond(), 3000L);
                    }
                }
            }
        }

        /**
         * Shown after a left-side win in two-player mode. The name depends on playerStarts:
         * opponentName when it is true, playerName otherwise.
         */
        private void showOpponentNotice() {
            SoundPlayer.playButtonSound();
            messagePanel.setVisibility(View.VISIBLE);
            messageCard.setVisibility(View.VISIBLE);
            messageCard.startAnimation(slideInAnimation);
            if (playerStarts) {
                messageText.setText(opponentName);
            } else {
                messageText.setText(playerName);
            }
        }

        /**
         * Hides the message panel and all eight win lines, restarts the board, and then takes the
         * random ad step. Only the two-player branch posts it, so playerFirst is false here.
         */
        private void clearPanelsAndAdvance() {
            messagePanel.setVisibility(RelativeLayout.GONE);
            winLine4.setVisibility(View.INVISIBLE);
            winLine5.setVisibility(View.INVISIBLE);
            winLine6.setVisibility(View.INVISIBLE);
            winLine1.setVisibility(View.INVISIBLE);
            winLine2.setVisibility(View.INVISIBLE);
            winLine3.setVisibility(View.INVISIBLE);
            winLine7.setVisibility(View.INVISIBLE);
            winLine8.setVisibility(View.INVISIBLE);
            startRound(playerFirst);

				// Randomly either show an interstitial or go through the rate/ad counter
				int m1 = new Random().nextInt(2);

				switch (m1) {
					case 1:
						// When m1 is 1 and getPRate() returns 1, no break runs. Control falls
						// through into case 0 and calls showInterstitial directly, skipping the
						// rate counter check in afterRoundAd.
						if (MainApplication.getPRate() != 1) {
							afterRoundAd();
							break;
						}
					case 0:
						showInterstitial();
				}

        }

        /**
         * Mirror of showOpponentNotice, used after a right-side win. It shows playerName when
         * playerStarts is true and opponentName otherwise.
         */
        private void showPlayerNotice() {
            SoundPlayer.playButtonSound();
            messagePanel.setVisibility(View.VISIBLE);
            messageCard.setVisibility(View.VISIBLE);
            messageCard.startAnimation(slideInAnimation);
            if (playerStarts) {
                messageText.setText(playerName);
            } else {
                messageText.setText(opponentName);
            }
        }

        /**
         * Same cleanup, restart and ad step as clearPanelsAndAdvance, used after a right-side win.
         */
        private void clearPanelsAndAdvanceSecond() {
            messagePanel.setVisibility(RelativeLayout.GONE);
            messagePanel.setVisibility(RelativeLayout.GONE);
            winLine4.setVisibility(View.INVISIBLE);
            winLine5.setVisibility(View.INVISIBLE);
            winLine6.setVisibility(View.INVISIBLE);
            winLine1.setVisibility(View.INVISIBLE);
            winLine2.setVisibility(View.INVISIBLE);
            winLine3.setVisibility(View.INVISIBLE);
            winLine7.setVisibility(View.INVISIBLE);
            winLine8.setVisibility(View.INVISIBLE);
            startRound(playerFirst);

				// Randomly either show an interstitial or go through the rate/ad counter
				int m1 = new Random().nextInt(2);

				switch (m1) {
					case 1:
						if (MainApplication.getPRate() != 1) {
							afterRoundAd();
							break;
						}
					case 0:
						showInterstitial();
				}

        }

         /**
          * Shows the bonus panel for outcome 1 in computer mode. It also raises the stored Gc play
          * count, which the two-player ShowBonusTask does not do.
          */
         class BonusShowTask implements Runnable {
            BonusShowTask() {}
            @Override
            public void run() {
                // Reads the stored count and adds one. For example, 11 becomes 11 + 1 = 12, both
                // in playCount and in MainApplication.
                playCount = MainApplication.getGc()+ 1;
				MainApplication.setGc(playCount);
                try {
                    SoundPlayer.playErrorSound();
                } catch (Exception e) {
                    // Any exception from the sound call is rethrown unchecked from inside the
                    // Handler callback, so it propagates on the main thread instead of being
                    // swallowed.
                    throw new RuntimeException(e);
                }
                bonusPanel.setVisibility(RelativeLayout.VISIBLE);
                bonusCard.setVisibility(RelativeLayout.VISIBLE);
                bonusCard.startAnimation(slideInAnimation);
            }
        }

        /**
         * Runs at 4000 ms. It does not call startRound, because RestartTask already restarted the
         * board at 1500 ms.
         */
        class BonusHideTask implements Runnable {
            BonusHideTask() {}
            @Override
            public void run() {
                bonusPanel.setVisibility(RelativeLayout.GONE);

					// Randomly either show an interstitial or go through the rate/ad counter
					int m1 = new Random().nextInt(2);

					switch (m1) {
						case 1:
							if (MainApplication.getPRate() != 1) {
								afterRoundAd();
								break;
							}
						case 0:
							showInterstitial();
					}

			}
        }

        /**
         * Restarts the board in computer mode while the bonus panel from BonusShowTask is still
         * visible.
         */
        class RestartTask implements Runnable {
            RestartTask() {}
            @Override
            public void run() {
                startRound(playerFirst);
            }
        }

        /**
         * Computer-mode message after outcome 2. It raises Gc in the same way as BonusShowTask.
         */
        class ShowMessageTask implements Runnable {
            ShowMessageTask() {}
            @Override
            public void run() {
                SoundPlayer.playButtonSound();
                playCount = MainApplication.getGc()+ 1;
				MainApplication.setGc(playCount);
                messagePanel.setVisibility(RelativeLayout.VISIBLE);
                messageCard.setVisibility(RelativeLayout.VISIBLE);
                messageCard.startAnimation(slideInAnimation);
                // With variant 2 and the pfsp flag, onCreate shows opponentName in the player name
                // view, so this text names the left-side result in that swapped layout.
                if (gameVariant == 2 && pfspEnabled) {
                    messageText.setText(opponentName);
                } else {
                    messageText.setText(playerName);
                }
            }
        }

        /**
         * Runs at 3000 ms after a left-side computer-mode result. It clears the panel and lines
         * before startRound, so the new board starts with no overlays.
         */
        class HidePanelsTask implements Runnable {
            HidePanelsTask() {}
            @Override
            public void run() {
                messagePanel.setVisibility(RelativeLayout.GONE);
                winLine4.setVisibility(View.INVISIBLE);
                winLine5.setVisibility(View.INVISIBLE);
                winLine6.setVisibility(View.INVISIBLE);
                winLine1.setVisibility(View.INVISIBLE);
                winLine2.setVisibility(View.INVISIBLE);
                winLine3.setVisibility(View.INVISIBLE);
                winLine7.setVisibility(View.INVISIBLE);
                winLine8.setVisibility(View.INVISIBLE);
                startRound(playerFirst);

					// Randomly either show an interstitial or go through the rate/ad counter
					int m1 = new Random().nextInt(2);

					switch (m1) {
						case 1:
							if (MainApplication.getPRate() != 1) {
								afterRoundAd();
								break;
							}
						case 0:
							showInterstitial();
					}

            }
        }

        /**
         * Computer-mode message for a right-side result. The name choice is the reverse of
         * ShowMessageTask.
         */
        class ShowAltMessageTask implements Runnable {
            ShowAltMessageTask() {}
            @Override
            public void run() {
                SoundPlayer.playButtonSound();
                playCount = MainApplication.getGc() + 1;
				MainApplication.setGc(playCount);
                messagePanel.setVisibility(RelativeLayout.VISIBLE);
                messageCard.setVisibility(RelativeLayout.VISIBLE);
                messageCard.startAnimation(slideInAnimation);
                if (gameVariant == 2 && pfspEnabled) {
                    messageText.setText(playerName);
                } else {
                    messageText.setText(opponentName);
                }
            }
        }

        /**
         * Same cleanup and ad step as HidePanelsTask, posted after a right-side computer-mode
         * result.
         */
        class HideAltPanelsTask implements Runnable {
            HideAltPanelsTask() {}
            @Override
            public void run() {
                messagePanel.setVisibility(RelativeLayout.GONE);
                messagePanel.setVisibility(RelativeLayout.GONE);
                winLine4.setVisibility(View.INVISIBLE);
                winLine5.setVisibility(View.INVISIBLE);
                winLine6.setVisibility(View.INVISIBLE);
                winLine1.setVisibility(View.INVISIBLE);
                winLine2.setVisibility(View.INVISIBLE);
                winLine3.setVisibility(View.INVISIBLE);
                winLine7.setVisibility(View.INVISIBLE);
                winLine8.setVisibility(View.INVISIBLE);
                startRound(playerFirst);

					// Randomly either show an interstitial or go through the rate/ad counter
					int m1 = new Random().nextInt(2);

					switch (m1) {
						case 1:
							if (MainApplication.getPRate() != 1) {
								afterRoundAd();
								break;
							}
						case 0:
							showInterstitial();
					}

            }
        }

        /**
         * Two-player counterpart of BonusShowTask. It only plays the sound and shows the panel,
         * with no Gc change.
         */
        class ShowBonusTask implements Runnable {
			ShowBonusTask() {}
            @Override
            public void run() {
                try {
                    SoundPlayer.playErrorSound();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                bonusPanel.setVisibility(RelativeLayout.VISIBLE);
                bonusCard.setVisibility(RelativeLayout.VISIBLE);
                bonusCard.startAnimation(slideInAnimation);
            }
        }

        /**
         * In two-player mode this is the only restart for outcome 1, so input stays locked until
         * this runs at 4000 ms.
         */
        class HideBonusTask implements Runnable {
            HideBonusTask() {}
            @Override
            public void run() {
                bonusPanel.setVisibility(RelativeLayout.GONE);
                startRound(playerFirst);

					// Randomly either show an interstitial or go through the rate/ad counter
					int m1 = new Random().nextInt(2);

					switch (m1) {
						case 1:
							if (MainApplication.getPRate() != 1) {
								afterRoundAd();
								break;
							}
						case 0:
							showInterstitial();
					}

            }
        }
    }

    /**
     * Places a mark on the selected cell and shows the image that the active theme uses for it.
     */
    private void drawPrimaryMark(char markCharacter, int cellIndex) {
        // Assigned inside whichever branch matches. If no branch matches, it is never used and the
        // cell keeps its blank image.
        int imageResource;
        // The engine is updated first, so a following evaluateBoard sees this mark even when no
        // image branch matches.
        gameEngine.placeMark(markCharacter, cellIndex);
        cells[cellIndex].setEnabled(false);

        // The primaryTheme branches are checked first. For any primaryTheme from 1 to 30, they
        // choose both images, and xTheme and oTheme are never read. Some themes reuse another
        // theme's pair in reverse: theme 1 gives X 2131165350 and 0 2131165617, while theme 2
        // gives the reverse, and themes 3 and 4 swap in the same way.
        if (markCharacter == 'X' && primaryTheme == 1) {
            // The sound depends only on the mark and never on the theme: every X placement calls
            // playWinSound and every 0 placement calls playTapAndVibrate.
            SoundPlayer.playWinSound();
            imageResource = 2131165350;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && primaryTheme == 1) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165617;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && primaryTheme == 2) {
            SoundPlayer.playWinSound();
            imageResource = 2131165617;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && primaryTheme == 2) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165350;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && primaryTheme == 3) {
            SoundPlayer.playWinSound();
            imageResource = 2131165440;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && primaryTheme == 3) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165554;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && primaryTheme == 4) {
            SoundPlayer.playWinSound();
            imageResource = 2131165554;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && primaryTheme == 4) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165440;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && primaryTheme == 5) {
            SoundPlayer.playWinSound();
            imageResource = 2131165308;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && primaryTheme == 5) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165340;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && primaryTheme == 6) {
            SoundPlayer.playWinSound();
            imageResource = 2131165609;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && primaryTheme == 6) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165343;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && primaryTheme == 7) {
            SoundPlayer.playWinSound();
            imageResource = 2131165606;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && primaryTheme == 7) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165329;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && primaryTheme == 8) {
            SoundPlayer.playWinSound();
            imageResource = 2131165340;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && primaryTheme == 8) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165308;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && primaryTheme == 9) {
            SoundPlayer.playWinSound();
            imageResource = 2131165311;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && primaryTheme == 9) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165443;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && primaryTheme == 10) {
            SoundPlayer.playWinSound();
            imageResource = 2131165307;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && primaryTheme == 10) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165317;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && primaryTheme == 11) {
            SoundPlayer.playWinSound();
            imageResource = 2131165329;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && primaryTheme == 11) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165606;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && primaryTheme == 12) {
            SoundPlayer.playWinSound();
            imageResource = 2131165343;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && primaryTheme == 12) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165609;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && primaryTheme == 13) {
            SoundPlayer.playWinSound();
            imageResource = 2131165410;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && primaryTheme == 13) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165569;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && primaryTheme == 14) {
            SoundPlayer.playWinSound();
            imageResource = 2131165412;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && primaryTheme == 14) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165585;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && primaryTheme == 15) {
            SoundPlayer.playWinSound();
            imageResource = 2131165443;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && primaryTheme == 15) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165311;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && primaryTheme == 16) {
            SoundPlayer.playWinSound();
            imageResource = 2131165444;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && primaryTheme == 16) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165605;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && primaryTheme == 17) {
            SoundPlayer.playWinSound();
            imageResource = 2131165569;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && primaryTheme == 17) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165410;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && primaryTheme == 18) {
            SoundPlayer.playWinSound();
            imageResource = 2131165583;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && primaryTheme == 18) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165329;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && primaryTheme == 19) {
            SoundPlayer.playWinSound();
            imageResource = 2131165585;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && primaryTheme == 19) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165412;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && primaryTheme == 20) {
            SoundPlayer.playWinSound();
            imageResource = 2131165605;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && primaryTheme == 20) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165444;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && primaryTheme == 21) {
            SoundPlayer.playWinSound();
            imageResource = 2131165317;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && primaryTheme == 21) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165307;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && primaryTheme == 22) {
            SoundPlayer.playWinSound();
            imageResource = 2131165607;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && primaryTheme == 22) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165585;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && primaryTheme == 23) {
            SoundPlayer.playWinSound();
            imageResource = 2131165556;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && primaryTheme == 23) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165329;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && primaryTheme == 24) {
            SoundPlayer.playWinSound();
            imageResource = 2131165567;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && primaryTheme == 24) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165443;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && primaryTheme == 25) {
            SoundPlayer.playWinSound();
            imageResource = 2131165318;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && primaryTheme == 25) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165605;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && primaryTheme == 26) {
            SoundPlayer.playWinSound();
            imageResource = 2131165406;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && primaryTheme == 26) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165583;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && primaryTheme == 27) {
            SoundPlayer.playWinSound();
            imageResource = 2131165604;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && primaryTheme == 27) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165569;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && primaryTheme == 28) {
            SoundPlayer.playWinSound();
            imageResource = 2131165438;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && primaryTheme == 28) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165410;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && primaryTheme == 29) {
            SoundPlayer.playWinSound();
            imageResource = 2131165586;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && primaryTheme == 29) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165317;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && primaryTheme == 30) {
            SoundPlayer.playWinSound();
            imageResource = 2131165589;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && primaryTheme == 30) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165607;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && xTheme == 1) {
            SoundPlayer.playWinSound();
            imageResource = 2131165350;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && xTheme == 2) {
            SoundPlayer.playWinSound();
            imageResource = 2131165617;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && xTheme == 3) {
            SoundPlayer.playWinSound();
            imageResource = 2131165440;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && xTheme == 4) {
            SoundPlayer.playWinSound();
            imageResource = 2131165554;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && xTheme == 5) {
            SoundPlayer.playWinSound();
            imageResource = 2131165308;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && xTheme == 6) {
            SoundPlayer.playWinSound();
            imageResource = 2131165609;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && xTheme == 7) {
            SoundPlayer.playWinSound();
            imageResource = 2131165606;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && xTheme == 8) {
            SoundPlayer.playWinSound();
            imageResource = 2131165340;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && xTheme == 9) {
            SoundPlayer.playWinSound();
            imageResource = 2131165311;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && xTheme == 10) {
            SoundPlayer.playWinSound();
            imageResource = 2131165307;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && xTheme == 11) {
            SoundPlayer.playWinSound();
            imageResource = 2131165329;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && xTheme == 12) {
            SoundPlayer.playWinSound();
            imageResource = 2131165343;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && xTheme == 13) {
            SoundPlayer.playWinSound();
            imageResource = 2131165410;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && xTheme == 14) {
            SoundPlayer.playWinSound();
            imageResource = 2131165412;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && xTheme == 15) {
            SoundPlayer.playWinSound();
            imageResource = 2131165443;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && xTheme == 16) {
            SoundPlayer.playWinSound();
            imageResource = 2131165444;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && xTheme == 17) {
            SoundPlayer.playWinSound();
            imageResource = 2131165569;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && xTheme == 18) {
            SoundPlayer.playWinSound();
            imageResource = 2131165583;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && xTheme == 19) {
            SoundPlayer.playWinSound();
            imageResource = 2131165585;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && xTheme == 20) {
            SoundPlayer.playWinSound();
            imageResource = 2131165605;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && xTheme == 21) {
            SoundPlayer.playWinSound();
            imageResource = 2131165317;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && xTheme == 22) {
            SoundPlayer.playWinSound();
            imageResource = 2131165607;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && xTheme == 23) {
            SoundPlayer.playWinSound();
            imageResource = 2131165556;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && xTheme == 24) {
            SoundPlayer.playWinSound();
            imageResource = 2131165567;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && xTheme == 25) {
            SoundPlayer.playWinSound();
            imageResource = 2131165318;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && xTheme == 26) {
            SoundPlayer.playWinSound();
            imageResource = 2131165406;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && xTheme == 27) {
            SoundPlayer.playWinSound();
            imageResource = 2131165604;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && xTheme == 28) {
            SoundPlayer.playWinSound();
            imageResource = 2131165438;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && xTheme == 29) {
            SoundPlayer.playWinSound();
            imageResource = 2131165586;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && xTheme == 30) {
            SoundPlayer.playWinSound();
            imageResource = 2131165589;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && oTheme == 1) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165350;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && oTheme == 2) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165617;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && oTheme == 3) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165440;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && oTheme == 4) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165554;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && oTheme == 5) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165308;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && oTheme == 6) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165609;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && oTheme == 7) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165606;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && oTheme == 8) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165340;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && oTheme == 9) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165311;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && oTheme == 10) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165307;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && oTheme == 11) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165329;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && oTheme == 12) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165343;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && oTheme == 13) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165410;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && oTheme == 14) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165412;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && oTheme == 15) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165443;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && oTheme == 16) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165444;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && oTheme == 17) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165569;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && oTheme == 18) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165583;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && oTheme == 19) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165585;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && oTheme == 20) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165605;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && oTheme == 21) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165317;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && oTheme == 22) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165607;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && oTheme == 23) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165556;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && oTheme == 24) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165567;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && oTheme == 25) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165318;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && oTheme == 26) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165406;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && oTheme == 27) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165604;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && oTheme == 28) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165438;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && oTheme == 29) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165586;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && oTheme == 30) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165589;
            cells[cellIndex].setImageResource(imageResource);
        }
    }

    /**
     * Places a mark on the selected cell using the active theme with its two images swapped.
     */
    private void drawSecondaryMark(char markCharacter, int cellIndex) {
        // Unlike drawPrimaryMark, this has no xTheme or oTheme fallback. When primaryTheme is
        // outside 1 to 30, the mark is recorded but stays blank and silent.
        int imageResource;
        // The engine update and the cell disable happen before the image, just as in
        // drawPrimaryMark, so board logic does not depend on the image branches.
        gameEngine.placeMark(markCharacter, cellIndex);
        cells[cellIndex].setEnabled(false);

        // For example, theme 1 here gives X 2131165617, the image drawPrimaryMark gives to 0 under
        // the same theme. setMarkersTwoPlayer uses the same swapped pairs.
        if (markCharacter == 'X' && primaryTheme == 1) {
            SoundPlayer.playWinSound();
            imageResource = 2131165617;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && primaryTheme == 1) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165350;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && primaryTheme == 2) {
            SoundPlayer.playWinSound();
            imageResource = 2131165350;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && primaryTheme == 2) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165617;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && primaryTheme == 3) {
            SoundPlayer.playWinSound();
            imageResource = 2131165554;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && primaryTheme == 3) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165440;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && primaryTheme == 4) {
            SoundPlayer.playWinSound();
            imageResource = 2131165440;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && primaryTheme == 4) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165554;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && primaryTheme == 5) {
            SoundPlayer.playWinSound();
            imageResource = 2131165340;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && primaryTheme == 5) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165308;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && primaryTheme == 6) {
            SoundPlayer.playWinSound();
            imageResource = 2131165343;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && primaryTheme == 6) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165609;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && primaryTheme == 7) {
            SoundPlayer.playWinSound();
            imageResource = 2131165329;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && primaryTheme == 7) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165606;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && primaryTheme == 8) {
            SoundPlayer.playWinSound();
            imageResource = 2131165308;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && primaryTheme == 8) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165340;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && primaryTheme == 9) {
            SoundPlayer.playWinSound();
            imageResource = 2131165443;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && primaryTheme == 9) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165311;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && primaryTheme == 10) {
            SoundPlayer.playWinSound();
            imageResource = 2131165317;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && primaryTheme == 10) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165307;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && primaryTheme == 11) {
            SoundPlayer.playWinSound();
            imageResource = 2131165606;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && primaryTheme == 11) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165329;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && primaryTheme == 12) {
            SoundPlayer.playWinSound();
            imageResource = 2131165609;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && primaryTheme == 12) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165343;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && primaryTheme == 13) {
            SoundPlayer.playWinSound();
            imageResource = 2131165569;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && primaryTheme == 13) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165410;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && primaryTheme == 14) {
            SoundPlayer.playWinSound();
            imageResource = 2131165585;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && primaryTheme == 14) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165412;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && primaryTheme == 15) {
            SoundPlayer.playWinSound();
            imageResource = 2131165311;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && primaryTheme == 15) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165443;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && primaryTheme == 16) {
            SoundPlayer.playWinSound();
            imageResource = 2131165605;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && primaryTheme == 16) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165444;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && primaryTheme == 17) {
            SoundPlayer.playWinSound();
            imageResource = 2131165410;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && primaryTheme == 17) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165569;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && primaryTheme == 18) {
            SoundPlayer.playWinSound();
            imageResource = 2131165329;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && primaryTheme == 18) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165583;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && primaryTheme == 19) {
            SoundPlayer.playWinSound();
            imageResource = 2131165412;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && primaryTheme == 19) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165585;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && primaryTheme == 20) {
            SoundPlayer.playWinSound();
            imageResource = 2131165444;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && primaryTheme == 20) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165605;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && primaryTheme == 21) {
            SoundPlayer.playWinSound();
            imageResource = 2131165307;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && primaryTheme == 21) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165317;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && primaryTheme == 22) {
            SoundPlayer.playWinSound();
            imageResource = 2131165585;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && primaryTheme == 22) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165607;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && primaryTheme == 23) {
            SoundPlayer.playWinSound();
            imageResource = 2131165329;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && primaryTheme == 23) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165556;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && primaryTheme == 24) {
            SoundPlayer.playWinSound();
            imageResource = 2131165443;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && primaryTheme == 24) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165567;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && primaryTheme == 25) {
            SoundPlayer.playWinSound();
            imageResource = 2131165605;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && primaryTheme == 25) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165318;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && primaryTheme == 26) {
            SoundPlayer.playWinSound();
            imageResource = 2131165583;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && primaryTheme == 26) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165406;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && primaryTheme == 27) {
            SoundPlayer.playWinSound();
            imageResource = 2131165569;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && primaryTheme == 27) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165604;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && primaryTheme == 28) {
            SoundPlayer.playWinSound();
            imageResource = 2131165410;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && primaryTheme == 28) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165438;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && primaryTheme == 29) {
            SoundPlayer.playWinSound();
            imageResource = 2131165317;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && primaryTheme == 29) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165586;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == 'X' && primaryTheme == 30) {
            SoundPlayer.playWinSound();
            imageResource = 2131165607;
            cells[cellIndex].setImageResource(imageResource);
        } else if (markCharacter == '0' && primaryTheme == 30) {
            SoundPlayer.playTapAndVibrate();
            imageResource = 2131165589;
            cells[cellIndex].setImageResource(imageResource);
        }
    }

    /**
     * Clears the board for a new round; when playing against the computer,
     * every other round the computer makes the opening move.
     */
    private void startRound(boolean resetTurn) {
        MainApplication.getCancle();
        MainApplication.getRate();
        // Snapshot of the stored play count at round start. The round-end tasks raise the stored
        // value separately.
        savedPlayCount = MainApplication.getGc();
        // Increments on every call, including restarts from the restart button.
        this.roundCounter++;
        // onCreate passes the intent's gameType flag. Every later caller passes playerFirst back
        // in, so the mode chosen at launch holds for the life of the activity.
        this.playerFirst = resetTurn;
        // Both engine resets run before any cell is re-enabled, so the first click of the new
        // round, or the engine's opening move below, meets an empty board.
        this.gameEngine.resetBoard();
        this.gameEngine.reset();
        // Every cell is re-enabled, given a fresh listener and set back to the blank image
        // 2131165325. This needs all entries of cells to be non-null, which onCreate's nine
        // lookups ensure.
        for (int i = 0; i < this.cells.length; i++) {
            this.cells[i].setEnabled(true);
            this.cells[i].setOnClickListener(new CellClickListener(i));
            this.cells[i].setImageResource(2131165325);
        }
        // Computer mode alternates the opener. When firstMoveOfRound is true, the human opens and
        // the flag becomes false. On the next round the engine opens and the flag becomes true
        // again. For example, if isT() is false at launch, the flag starts true, so rounds 1, 3
        // and 5 open with the human and rounds 2 and 4 with the engine.
        if (this.playerFirst) {
            if (this.firstMoveOfRound) {
                this.gameEngine.setPlayerFirst(false);
                this.rightBackground.setBackgroundResource(2131165530);
                this.leftBackground.setBackgroundResource(2131165530);
                this.firstMoveOfRound = false;
            } else {
                this.leftBackground.setBackgroundResource(2131165530);
                this.rightBackground.setBackgroundResource(2131165530);
                this.gameEngine.setPlayerFirst(true);
                // The engine's opening move goes straight to a cell. No evaluateBoard call
                // follows, since a single mark cannot end a round.
                int botMove = this.gameEngine.nextMove();
                if (this.gameVariant == 2 && this.pfspEnabled) {
                    drawSecondaryMark('0', botMove);
                } else {
                    drawPrimaryMark('0', botMove);
                }
                this.firstMoveOfRound = true;
            }
        } else if (!this.playerFirst && this.firstMoveOfRound) {
            this.firstMoveOfRound = false;
        } else {
            this.firstMoveOfRound = true;
        }
        // Clearing the lock last means the delayed tasks that call startRound reopen input only
        // after the board is fully reset and any engine opening move is drawn.
        this.inputLocked = false;
    }

    /**
     * Counts a win against the computer and updates the related achievements.
     */
    private void recordWin() {
        // The stored win count is raised before the connection check, so wins made while signed
        // out are still counted.
        int adjustedWinCount = MainApplication.getWinVsComputer() + 1;
        MainApplication.setWinVsComputer(adjustedWinCount);
        // Without a connected client the method returns and the achievement calls are skipped. The
        // step values catch up on the next connected win, because they are set from the total.
        if (!signInHelper.getApiClient().isConnected()) {
            return;
        }
        Achievements mAchievementsClient = Games.Achievements;
        // Unlocks one achievement, then sets four step-based achievements to the absolute total
        // rather than adding one. For example, a total of 12 sets each of the four to 12 steps.
        mAchievementsClient.unlockImmediate(signInHelper.getApiClient(), getString(2131886114));
        mAchievementsClient.setStepsImmediate(signInHelper.getApiClient(), getString(2131886112), adjustedWinCount);
        mAchievementsClient.setStepsImmediate(signInHelper.getApiClient(), getString(2131886120), adjustedWinCount);
        mAchievementsClient.setStepsImmediate(signInHelper.getApiClient(), getString(2131886109), adjustedWinCount);
        mAchievementsClient.setStepsImmediate(signInHelper.getApiClient(), getString(2131886117), adjustedWinCount);
    }

    /**
     * Records the daily game count for the current day.
     */
    private void recordDailyGame() {
        // 1. Get the current date formatted as "dd-MM-yyyy"
        Date currentDate = new Date();
        // The pattern gives a two-digit day, a two-digit month and the year, in the device's
        // default time zone. The daily count therefore resets at the device's local midnight.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        String currentDateString = sdf.format(currentDate);

        // 2. Get the current game count for the day
        String todayKey = "GAME_" + currentDateString;
        // The key is "GAME_" followed by that formatted date, so each calendar day has its own
        // counter in MainApplication.
        int currentGameCount = MainApplication.getIntByKey(todayKey);

        // 3. Increment the game count for the current day
        int newGameCount = currentGameCount + 1;

        // 4. Save the updated game count
         MainApplication.setIntByKey(todayKey, newGameCount);

        // 5. Check if the achievement can be unlocked
        if (!signInHelper.getApiClient().isConnected()) {
            // Games client is not connected, do not unlock achievements
            return;
        }

        // Traced by count: 9 or below returns with nothing unlocked. From 10 to 19, only the final
        // common unlock runs. From 20 to 49, one extra achievement is unlocked as well. From 50 to
        // 99, two extra. At 100 or more, three extra. Because the checks use >=, the same unlock
        // calls repeat on every later game of that day.
        if (newGameCount >= 100) {
            // Unlock the additional achievement
            Games.Achievements.unlockImmediate(signInHelper.getApiClient(), getString(2131886108));
            Games.Achievements.unlockImmediate(signInHelper.getApiClient(), getString(2131886119));
            Games.Achievements.unlockImmediate(signInHelper.getApiClient(), getString(2131886116));
        }else if (newGameCount >= 50) {
            Games.Achievements.unlockImmediate(signInHelper.getApiClient(), getString(2131886119));
            Games.Achievements.unlockImmediate(signInHelper.getApiClient(), getString(2131886116));

        } else if (newGameCount >= 20) {
            Games.Achievements.unlockImmediate(signInHelper.getApiClient(), getString(2131886116));

        } else if (newGameCount < 10) {
            return;
        }
        // Reached for any daily count of 10 or more, after whichever threshold branch above
        // applied.
        Games.Achievements.unlockImmediate(signInHelper.getApiClient(), getString(2131886111));
    }

    /**
     * Stores the shared FirebaseAnalytics instance in the static field. onCreate calls this before
     * it logs its event.
     */
    public static void initAnalytics(Context context) {
        analytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * Abandons the current board without recording a result or a daily game, and starts a new
     * round in the same mode.
     */
    private void onRestartClicked(View view) {
        SoundPlayer.playMoveSound();
        startRound(this.playerFirst);
    }

    /**
     * Asks the shared ad helper to load the next interstitial. The menu flow and the ad callbacks
     * call this again once a shown ad is dismissed or fails.
     */
    private void loadInterstitial() {
        MainApplication.adsHelper.requestAd();
    }

    /**
     * Shows a loaded interstitial on about half of the calls.
     */
    private void showInterstitial() {
        // Raised on every call, even when ads are removed or no ad gets shown, so it also moves
        // afterRoundAd toward its rate dialog.
        rateCounter++;
        Random randGen = new Random();
        if (!MainApplication.isAdRemoved()) {
            // nextInt(2) + 1 yields 1 or 2, and only 1 goes on to show an ad. Combined with the
            // callers' own coin flip, the chance an ad appears depends on which path reached this
            // method.
            int interstitialDecision = randGen.nextInt(2) + 1;
            if (interstitialDecision == 1) {
                // Takes the helper's cached ad. A null result means none is loaded, and the method
                // then does nothing more.
                this.interstitialAd = MainApplication.adsHelper.getInterstitialAd();
                if (this.interstitialAd != null) {
                    // Both callbacks clear the cached ad and request a new one, so a later call
                    // can find a fresh ad instead of reusing one already shown.
                    this.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            MainApplication.adsHelper.clearAd();
                            loadInterstitial();

                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);
                            MainApplication.adsHelper.clearAd();
                            loadInterstitial();

                        }
                    });
                    interstitialAd.show(this);
                }
            }
        }
    }

    /**
     * Sets the right-side marker from oTheme, using the same table as the oTheme fallback in
     * drawPrimaryMark. A value outside 1 to 30 leaves the current image in place.
     */
    public void updateRightMarker() {
        if (oTheme == 1) {
            rightMarker.setImageResource(2131165350);
        } else if (oTheme == 2) {
            rightMarker.setImageResource(2131165617);
        } else if (oTheme == 3) {
            rightMarker.setImageResource(2131165440);
        } else if (oTheme == 4) {
            rightMarker.setImageResource(2131165554);
        } else if (oTheme == 5) {
            rightMarker.setImageResource(2131165308);
        } else if (oTheme == 6) {
            rightMarker.setImageResource(2131165609);
        } else if (oTheme == 7) {
            rightMarker.setImageResource(2131165606);
        } else if (oTheme == 8) {
            rightMarker.setImageResource(2131165340);
        } else if (oTheme == 9) {
            rightMarker.setImageResource(2131165311);
        } else if (oTheme == 10) {
            rightMarker.setImageResource(2131165307);
        } else if (oTheme == 11) {
            rightMarker.setImageResource(2131165329);
        } else if (oTheme == 12) {
            rightMarker.setImageResource(2131165343);
        } else if (oTheme == 13) {
            rightMarker.setImageResource(2131165410);
        } else if (oTheme == 14) {
            rightMarker.setImageResource(2131165412);
        } else if (oTheme == 15) {
            rightMarker.setImageResource(2131165443);
        } else if (oTheme == 16) {
            rightMarker.setImageResource(2131165444);
        } else if (oTheme == 17) {
            rightMarker.setImageResource(2131165569);
        } else if (oTheme == 18) {
            rightMarker.setImageResource(2131165583);
        } else if (oTheme == 19) {
            rightMarker.setImageResource(2131165585);
        } else if (oTheme == 20) {
            rightMarker.setImageResource(2131165605);
        } else if (oTheme == 21) {
            rightMarker.setImageResource(2131165317);
        } else if (oTheme == 22) {
            rightMarker.setImageResource(2131165607);
        } else if (oTheme == 23) {
            rightMarker.setImageResource(2131165556);
        } else if (oTheme == 24) {
            rightMarker.setImageResource(2131165567);
        } else if (oTheme == 25) {
            rightMarker.setImageResource(2131165318);
        } else if (oTheme == 26) {
            rightMarker.setImageResource(2131165406);
        } else if (oTheme == 27) {
            rightMarker.setImageResource(2131165604);
        } else if (oTheme == 28) {
            rightMarker.setImageResource(2131165438);
        } else if (oTheme == 29) {
            rightMarker.setImageResource(2131165586);
        } else if (oTheme == 30) {
            rightMarker.setImageResource(2131165589);
        }
    }

    /**
     * Opens the second activity and closes this one.
     */
    public void openMenu() {
        SoundPlayer.playMoveSound();
        Intent intent = new Intent(getApplicationContext(), Activity_second.class);
        // CLEAR_TOP removes any activities above an existing instance of Activity_second in the
        // task, so returning to it does not stack another copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // The flag is set before finish so that round-end tasks still queued on the Handler skip
        // the rate dialog and ad inside afterRoundAd.
        isExiting = 1;
        finish();
    }

    /**
     * Empty hook that onClick calls for every cell touch, whether or not the click is accepted.
     */
    public void particle(View v) {
    }

    /**
     * Left marker gets the X image and right marker the 0 image that drawPrimaryMark uses for the
     * same primaryTheme. For example, theme 3 gives 2131165440 and 2131165554. A value outside 1
     * to 30 leaves both markers unchanged.
     */
    public void setMarkersByTheme() {
        if(primaryTheme == 1){
            leftMarker.setImageResource(2131165350);
            rightMarker.setImageResource(2131165617);

        }else if(primaryTheme==2){
            leftMarker.setImageResource(2131165617);
            rightMarker.setImageResource(2131165350);

        }else if(primaryTheme==3){
            leftMarker.setImageResource(2131165440);
            rightMarker.setImageResource(2131165554);

        }else if(primaryTheme==4){
            leftMarker.setImageResource(2131165554);
            rightMarker.setImageResource(2131165440);

        }else if(primaryTheme==5){
            leftMarker.setImageResource(2131165308);
            rightMarker.setImageResource(2131165340);

        }else if(primaryTheme==6){
            leftMarker.setImageResource(2131165609);
            rightMarker.setImageResource(2131165343);

        }else if(primaryTheme==7){
            leftMarker.setImageResource(2131165606);
            rightMarker.setImageResource(2131165329);

        }else if (primaryTheme == 8) {
            leftMarker.setImageResource(2131165340);
            rightMarker.setImageResource(2131165308);

        }else if (primaryTheme == 9) {
            leftMarker.setImageResource(2131165311);
            rightMarker.setImageResource(2131165443);

        }else if (primaryTheme == 10) {
            leftMarker.setImageResource(2131165307);
            rightMarker.setImageResource(2131165317);

        }else if (primaryTheme == 11) {
            leftMarker.setImageResource(2131165329);
            rightMarker.setImageResource(2131165606);

        }else if (primaryTheme == 12) {
            leftMarker.setImageResource(2131165343);
            rightMarker.setImageResource(2131165609);

        }else if (primaryTheme == 13) {
            leftMarker.setImageResource(2131165410);
            rightMarker.setImageResource(2131165569);

        }else if (primaryTheme == 14) {
            leftMarker.setImageResource(2131165412);
            rightMarker.setImageResource(2131165585);

        }else if (primaryTheme == 15) {
            leftMarker.setImageResource(2131165443);
            rightMarker.setImageResource(2131165311);

        }else if (primaryTheme == 16) {
            leftMarker.setImageResource(2131165444);
            rightMarker.setImageResource(2131165605);

        }else if (primaryTheme == 17) {
            leftMarker.setImageResource(2131165569);
            rightMarker.setImageResource(2131165410);

        }else if (primaryTheme == 18) {
            leftMarker.setImageResource(2131165583);
            rightMarker.setImageResource(2131165329);

        }else if (primaryTheme == 19) {
            leftMarker.setImageResource(2131165585);
            rightMarker.setImageResource(2131165412);

        }else if (primaryTheme == 20) {
            leftMarker.setImageResource(2131165605);
            rightMarker.setImageResource(2131165444);

        }else if (primaryTheme == 21) {
            leftMarker.setImageResource(2131165317);
            rightMarker.setImageResource(2131165307);

        }else if (primaryTheme == 22) {
            leftMarker.setImageResource(2131165607);
            rightMarker.setImageResource(2131165585);

        }else if (primaryTheme == 23) {
            leftMarker.setImageResource(2131165556);
            rightMarker.setImageResource(2131165329);

        }else if (primaryTheme == 24) {
            leftMarker.setImageResource(2131165567);
            rightMarker.setImageResource(2131165443);

        }else if (primaryTheme == 25) {
            leftMarker.setImageResource(2131165318);
            rightMarker.setImageResource(2131165605);

        }else if (primaryTheme == 26) {
            leftMarker.setImageResource(2131165406);
            rightMarker.setImageResource(2131165583);

        }else if (primaryTheme == 27) {
            leftMarker.setImageResource(2131165604);
            rightMarker.setImageResource(2131165569);

        }else if (primaryTheme == 28) {
            leftMarker.setImageResource(2131165438);
            rightMarker.setImageResource(2131165410);

        }else if (primaryTheme == 29) {
            leftMarker.setImageResource(2131165586);
            rightMarker.setImageResource(2131165317);

        }else if (primaryTheme == 30) {
            leftMarker.setImageResource(2131165589);
            rightMarker.setImageResource(2131165607);

        }
    }

    /**
     * With ads removed, adView is never looked up and stays null, and the banner view keeps
     * whatever visibility the layout gives it.
     */
    public void loadBannerAd() {
        if (!MainApplication.isAdRemoved()) {
            this.adView = findViewById(2131296346);
            this.adView.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            this.adView.loadAd(adRequest);
        }
    }
    /**
     * Starts the GameHelper sign-in flow each time the activity starts. Any exception is printed
     * and swallowed, so a sign-in problem never stops the screen from appearing.
     */
    public void showConsentForm() {
        if (signInHelper != null) {
            try {
                signInHelper.onStart(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, including a return from another screen, so the helper gets a chance
        // to reconnect each time.
        showConsentForm();
    }

    public void bindRestartButton() {
        // Captures the activity so the lambda below can call the private restart handler.
        New_Activity activity = this;
        this.restartButton = findViewById(2131297207);
        this.restartButton.setOnClickListener(view -> activity.onRestartClicked(view));
    }
/**
 * Only ever assigned false, in onResume, so onPause calls AppOpenAdManager.pause on every pause.
 */
private boolean skipPause;
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        Bundle extras;
        setContentView(2131492909);
        // Constructed with the application context and then discarded. The static SoundPlayer
        // calls used throughout depend on this constructor having run first.
        new SoundPlayer(getApplicationContext());
        // Init firebase analytics
        initAnalytics(this);
 // Requested early so that an interstitial may already be cached when the first round ends or the
 // menu is opened.
 loadInterstitial();
        if (signInHelper == null) {
            // Created only while the field is null. Requesting type 1 and enabling debug logging
            // happens once per activity instance.
            signInHelper = new GameHelper(this, 1);
            signInHelper.enableDebugLog(true);
        }
        // Both callbacks are empty. The connection state is read later through
        // getApiClient().isConnected() instead of being tracked here.
        signInHelper.setup(new GameHelperListener() {
            @Override
            public void onSignInFailed() {

            }

            @Override
            public void onSignInSucceeded() {

            }
        });

        // The launching intent must carry extras, because getExtras() can return null and the next
        // line would then fail.
        extras = getIntent().getExtras();
        // True means computer mode: it becomes playerFirst in startRound. A missing key reads as
        // false, which means two-player mode.
        boolean playerStartsParam = extras.getBoolean("gameType");
        // Loads a font bundled in the app's assets. createFromAsset throws if the file is absent,
        // so the asset is required for this screen to open.
        this.typeface = Typeface.createFromAsset(getAssets(), "ProximaNovaSoft-Bold.otf");
        loadBannerAd();
        leftBackground = findViewById(2131296788);
        rightBackground = findViewById(2131297341);
        // All theme, score and mode settings are copied from MainApplication before any view that
        // depends on them is filled in.
        this.primaryTheme = MainApplication.getPos();
        this.xTheme = MainApplication.getPostwo();
        this.oTheme = MainApplication.getSec();
        this.playerStarts = MainApplication.isT();
        this.leftScore = MainApplication.getAbc();
        this.rightScore = MainApplication.getDef();
        this.leftSavedScore = MainApplication.getWin();
        this.rightSavedScore =MainApplication.getWins();
        this.displayMode = MainApplication.getMaintain();
        this.gameVariant = MainApplication.getPmfsp();
        this.pfspEnabled = MainApplication.isPfsp();
        Intent titleIntent = getIntent();
        // Player and opponent names come from the intent extras "name" and "oppo" and are shown
        // below and in the round-end messages.
        this.playerName = titleIntent.getStringExtra("name");
        this.opponentName = titleIntent.getStringExtra("oppo");

        this.playerNameView = findViewById(2131296761);
        this.playerNameView.setText(this.playerName);

        this.opponentNameView = findViewById(2131297279);
        this.opponentNameView.setText(this.opponentName);

        this.messageText = findViewById(2131297553);
       this.titleText = findViewById(2131297521);
       this.labelOne   = findViewById(2131297423);
        this.labelTwo  = findViewById(2131297424);
        this.leftMarker = findViewById(2131296760);
        this.rightMarker = findViewById(2131297278);
        this.menuButton = findViewById(2131296813);
        this.menuButton.setOnClickListener(new MenuButtonListener());
        this.leftScoreView = findViewById(2131296745);
        this.rightScoreView = findViewById(2131297252);
        this.winLine7 = findViewById(2131297350);
        this.winLine8 = findViewById(2131297232);
       this.winLine4 = findViewById(2131296757);
        this.winLine5 = findViewById(2131297276);
        this.winLine6 = findViewById(2131297413);
        this.winLine1 = findViewById(2131296779);
       this.winLine2 = findViewById(2131296750);
       this.winLine3 = findViewById(2131297313);

        // displayMode 1 takes precedence over the variant checks. The score texts written in this
        // chain are replaced by the block after the panel lookups, so only the name order chosen
        // here remains visible.
        if (this.playerStarts && this.displayMode == 1) {
            this.playerNameView.setText(this.playerName);
            this.opponentNameView.setText(this.opponentName);
          this.leftScoreView.setText(String.valueOf(this.rightScore));
         this.rightScoreView.setText(String.valueOf(this.leftScore));
        } else if (!this.playerStarts && this.displayMode == 1) {
            this.playerNameView.setText(this.playerName);
            this.opponentNameView.setText(this.opponentName);
            this.leftScoreView.setText(String.valueOf(this.leftScore));
           this.rightScoreView.setText(String.valueOf(this.rightScore));
        } else if (this.gameVariant == 2 && this.pfspEnabled) {
            this.playerNameView.setText(this.opponentName);
            this.opponentNameView.setText(this.playerName);
           this.leftScoreView.setText(String.valueOf(this.rightScore));
            this.rightScoreView.setText(String.valueOf(this.leftScore));
           setMarkersTwoPlayer();
        } else if (this.gameVariant == 2 && !this.pfspEnabled) {
            this.playerNameView.setText(this.playerName);
            this.opponentNameView.setText(this.opponentName);
            this.leftScoreView.setText(String.valueOf(this.leftScore));
            this.rightScoreView.setText(String.valueOf(this.rightScore));

        }

        // Runs after setMarkersTwoPlayer. For any primaryTheme from 1 to 30 its unswapped images
        // are the ones left showing, unless updateLeftMarker and updateRightMarker below replace
        // them.
        setMarkersByTheme();

        this.messagePanel = findViewById(2131296989);
        this.messageCard = findViewById(2131297536);
        this.bonusPanel = findViewById(2131296988);
        this.bonusCard = findViewById(2131297425);
        // Sets the final score texts: computer-mode totals when gameType is true, two-player
        // totals otherwise. In the two-player case, the markers are also replaced with the xTheme
        // and oTheme images.
        if (playerStartsParam) {
            this.leftScoreView.setText(String.valueOf(this.leftScore));
            this.rightScoreView.setText(String.valueOf(this.rightScore));
        } else {
            this.leftScoreView.setText(String.valueOf(this.leftSavedScore));
            this.rightScoreView.setText(String.valueOf(this.rightSavedScore));
            updateLeftMarker();
            updateRightMarker();
        }
        // One animation instance is shared by the message and bonus cards. Each card restarts it
        // with startAnimation when it slides in.
        this.slideInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), 2130772014);
        this.messageText.setTypeface(this.typeface);
        this.titleText.setTypeface(this.typeface);
        leftScoreView.setTypeface(this.typeface);
        playerNameView.setTypeface(this.typeface);
        rightScoreView.setTypeface(this.typeface);
        opponentNameView.setTypeface(this.typeface);
        labelOne.setTypeface(this.typeface);
        labelTwo.setTypeface(this.typeface);
        // Only indices 0 to 8 are filled. The startRound loop walks the full array, so
        // MoveEngine.cellCount() must be exactly nine: more would leave null entries and fewer
        // would overflow here.
        this.cells = new ImageView[MoveEngine.cellCount()];
        this.cells[0] = findViewById(2131297454);
        this.cells[1] = findViewById(2131297452);
        this.cells[2] = findViewById(2131297456);
        this.cells[3] = findViewById(2131297023);
        this.cells[4] = findViewById(2131297021);
        this.cells[5] = findViewById(2131297025);
        this.cells[6] = findViewById(2131296381);
        this.cells[7] = findViewById(2131296379);
        this.cells[8] = findViewById(2131296383);
        // The starting opener flag is the inverse of the stored isT() setting. startRound flips it
        // on every round after that.
        this.firstMoveOfRound = !MainApplication.isT();
        // The starting two-player turn is the inverse of the stored isTurn() setting. From here
        // on, only onClick changes it.
        this.xToPlay = !MainApplication.isTurn();
        // Clicks are delivered only after onCreate returns, by which time the engine below exists.
        // The restart handler can therefore be attached before the engine is built.
        bindRestartButton();
        // The engine is configured and reset before startRound, which resets it again and sets who
        // opens for computer mode.
        this.gameEngine = new MoveEngine();
        this.gameEngine.setDifficulty(MainApplication.getComputerDiff());
        this.gameEngine.setPlayerFirst(false);
        this.gameEngine.reset();
        // This is where every cell gets its listener. Until this call, the board cannot be played.
        startRound(playerStartsParam);
        // In two-player mode the side to move gets the 2131165531 background and the other side
        // 2131165530, the same pairing onClick sets after each move.
        if (!this.playerFirst) {
            if (this.xToPlay) {
                leftBackground.setBackgroundResource(2131165531);
                rightBackground.setBackgroundResource(2131165530);
            } else {
                leftBackground.setBackgroundResource(2131165530);
                rightBackground.setBackgroundResource(2131165531);
            }
        }

       // Builds a context for the saved language, defaulting to "en", so that these three texts
       // use that language's strings.
       localizedContext = LocaleHelper.setLocale(this, LocaleHelper.getLanguage(this, "en"));
        localizedResources = localizedContext.getResources();
        titleText.setText(localizedResources.getString(2131886454));
        labelOne.setText(localizedResources.getString(2131886232));
        labelTwo.setText(localizedResources.getString(2131886439));
        // The event name carries the difficulty number. For example, difficulty 2 logs
        // "Difficulty_2" with the item name "Game_Mode".
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "Game_Mode");
        analytics.logEvent("Difficulty_" + MainApplication.getComputerDiff(), params);
    }

    /**
     * Sets the left marker from xTheme, using the same table as updateRightMarker uses for oTheme.
     * A value outside 1 to 30 leaves the image unchanged.
     */
    public void updateLeftMarker() {
        if (xTheme == 1) {
            this.leftMarker.setImageResource(2131165350);
        } else if (xTheme == 2) {
            this.leftMarker.setImageResource(2131165617);
        } else if (xTheme == 3) {
            this.leftMarker.setImageResource(2131165440);
        } else if (xTheme == 4) {
            this.leftMarker.setImageResource(2131165554);
        } else if (xTheme == 5) {
            this.leftMarker.setImageResource(2131165308);
        } else if (xTheme == 6) {
            this.leftMarker.setImageResource(2131165609);
        } else if (xTheme == 7) {
            this.leftMarker.setImageResource(2131165606);
        } else if (xTheme == 8) {
            this.leftMarker.setImageResource(2131165340);
        } else if (xTheme == 9) {
            this.leftMarker.setImageResource(2131165311);
        } else if (xTheme == 10) {
            this.leftMarker.setImageResource(2131165307);
        } else if (xTheme == 11) {
            this.leftMarker.setImageResource(2131165329);
        } else if (xTheme == 12) {
            this.leftMarker.setImageResource(2131165343);
        } else if (xTheme == 13) {
            this.leftMarker.setImageResource(2131165410);
        } else if (xTheme == 14) {
            this.leftMarker.setImageResource(2131165412);
        } else if (xTheme == 15) {
            this.leftMarker.setImageResource(2131165443);
        } else if (xTheme == 16) {
            this.leftMarker.setImageResource(2131165444);
        } else if (xTheme == 17) {
            this.leftMarker.setImageResource(2131165569);
        } else if (xTheme == 18) {
            this.leftMarker.setImageResource(2131165583);
        } else if (xTheme == 19) {
            this.leftMarker.setImageResource(2131165585);
        } else if (xTheme == 20) {
            this.leftMarker.setImageResource(2131165605);
        } else if (xTheme == 21) {
            this.leftMarker.setImageResource(2131165317);
        } else if (xTheme == 22) {
            this.leftMarker.setImageResource(2131165607);
        } else if (xTheme == 23) {
            this.leftMarker.setImageResource(2131165556);
        } else if (xTheme == 24) {
            this.leftMarker.setImageResource(2131165567);
        } else if (xTheme == 25) {
            this.leftMarker.setImageResource(2131165318);
        } else if (xTheme == 26) {
            this.leftMarker.setImageResource(2131165406);
        } else if (xTheme == 27) {
            this.leftMarker.setImageResource(2131165604);
        } else if (xTheme == 28) {
            this.leftMarker.setImageResource(2131165438);
        } else if (xTheme == 29) {
            this.leftMarker.setImageResource(2131165586);
        } else if (xTheme == 30) {
            this.leftMarker.setImageResource(2131165589);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 777 counts one more win against the computer, with the same stored
        // increment and achievement steps as a won round.
        if (requestCode == 777) {

            recordWin();
        }
        if (requestCode == 900) {
            // Request code 900 carries a sign-in result. The account is kept only when the result
            // is present and successful.
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);

            if (result != null && result.isSuccess()) {
                signInAccount = result.getSignInAccount();
            }
        }

    }

    @Override
    public void onBackPressed() {
        // Activity's default back handling already finishes the activity. finish is called again,
        // and the next screen is still started afterwards from this finishing activity.
        super.onBackPressed();
        isExiting = 1;
        finish();
		// A getSingPlayer value of 1 or 2 opens the matching selection screen. Any other value
		// just closes this screen.
		if (MainApplication.getSingPlayer() == 1) {
		   Intent  intent = new Intent(getApplicationContext(), Activity_Flag.class);

            startActivity(intent);
        }else if(MainApplication.getSingPlayer() == 2) {
		Intent	intent = new Intent(getApplicationContext(), Activity_Flag_TwoPlayer.class);

            startActivity(intent);
        }

    }

    /**
     * Handles the menu button. Opening the menu waits for any available interstitial to be
     * dismissed or to fail, so the ad always comes before the navigation.
     */
    class MenuButtonListener implements View.OnClickListener {
        MenuButtonListener() {
        }

        @SuppressLint("WrongConstant")
        @Override
        public void onClick(View v) {
            // With ads removed, the menu opens at once. Otherwise a null cached ad also opens it
            // at once, and a present ad defers openMenu to one of the two callbacks.
            if (!MainApplication.isAdRemoved()) {
                New_Activity.this.interstitialAd = MainApplication.adsHelper.getInterstitialAd();
                if (New_Activity.this.interstitialAd == null) {
                    New_Activity.this.openMenu();
                } else {
                    New_Activity.this.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            // The used ad is cleared and a new one requested before leaving, so
                            // the next screen can find a loaded ad.
                            MainApplication.adsHelper.clearAd();
                            New_Activity.this.loadInterstitial();
                            New_Activity.this.openMenu();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);
                            MainApplication.adsHelper.clearAd();
                            New_Activity.this.loadInterstitial();
                            New_Activity.this.openMenu();
                        }
                    });
                    interstitialAd.show(New_Activity.this);
                }
            } else {
                New_Activity.this.openMenu();
            }

        }
    }

    /**
     * Every seventh call shows the rate dialog instead of trying an interstitial.
     */
    public void afterRoundAd() {
        rateCounter++;

        // isExiting is set by onBackPressed and openMenu. Once it is set, this method still counts but
        // shows neither the dialog nor an ad. The direct showInterstitial calls in the delayed
        // tasks do not read this flag.
        if (isExiting != 1) {
            // The counter is shared with showInterstitial, which also raises it, so the dialog
            // does not come on a fixed count of calls to this method. For example, from 5 this
            // call makes it 6 and calls showInterstitial, which makes it 7. The next call then
            // reaches 8, shows the dialog and resets it to 0.
            if (rateCounter >= 7) {
                RateDialog dialog1 = new RateDialog(this);
                dialog1.show();
                rateCounter = 0;
            } else {
                showInterstitial();
            }
        }

    }

    /**
     * Uses the same swapped image pairs as drawSecondaryMark. Themes 1 and 2 set markers
     * unconditionally, while themes 3 to 30 set them only when gameVariant is 2, which holds for
     * the one call in onCreate.
     */
    public void setMarkersTwoPlayer() {
        if (primaryTheme == 1) {
            leftMarker.setImageResource(2131165617);
            rightMarker.setImageResource(2131165350);
        } else if (primaryTheme == 2) {
            leftMarker.setImageResource(2131165350);
            rightMarker.setImageResource(2131165617);

        } else if (primaryTheme == 3) {
            if (gameVariant == 2) {
                leftMarker.setImageResource(2131165554);
                rightMarker.setImageResource(2131165440);
            }

        } else if (primaryTheme == 4) {
            if (gameVariant == 2) {
                leftMarker.setImageResource(2131165440);
                rightMarker.setImageResource(2131165554);
            }

        } else if (primaryTheme == 5) {
            if (gameVariant == 2) {
                leftMarker.setImageResource(2131165340);
                rightMarker.setImageResource(2131165308);
            }
        } else if (primaryTheme == 6) {
            if (gameVariant == 2) {
                leftMarker.setImageResource(2131165343);
                rightMarker.setImageResource(2131165609);
            }

        } else if (primaryTheme == 7) {
            if (gameVariant == 2) {
                leftMarker.setImageResource(2131165329);
                rightMarker.setImageResource(2131165606);
            }

        } else if (primaryTheme == 8) {
            if (gameVariant == 2) {
                leftMarker.setImageResource(2131165308);
                rightMarker.setImageResource(2131165340);
            }
        } else if (primaryTheme == 9) {
            if (gameVariant == 2) {
                leftMarker.setImageResource(2131165443);
                rightMarker.setImageResource(2131165311);
            }
        } else if (primaryTheme == 10) {
            if (gameVariant == 2) {
                leftMarker.setImageResource(2131165317);
                rightMarker.setImageResource(2131165307);
            }

        } else if (primaryTheme == 11) {
            if (gameVariant == 2) {
                leftMarker.setImageResource(2131165606);
                rightMarker.setImageResource(2131165329);
            }
        } else if (primaryTheme == 12) {
            if (gameVariant == 2) {
                leftMarker.setImageResource(2131165609);
                rightMarker.setImageResource(2131165343);
            }

        } else if (primaryTheme == 13) {
            if (gameVariant == 2) {
                leftMarker.setImageResource(2131165569);
                rightMarker.setImageResource(2131165410);
            }
        } else if (primaryTheme == 14) {
            if (gameVariant == 2) {
                leftMarker.setImageResource(2131165585);
                rightMarker.setImageResource(2131165412);
            }

        } else if (primaryTheme == 15) {
            if (gameVariant == 2) {
                leftMarker.setImageResource(2131165311);
                rightMarker.setImageResource(2131165443);
            }

        } else if (primaryTheme == 16) {
            if (gameVariant == 2) {
                leftMarker.setImageResource(2131165605);
                rightMarker.setImageResource(2131165444);
            }

        } else if (primaryTheme == 17) {
            if (gameVariant == 2) {
                leftMarker.setImageResource(2131165410);
                rightMarker.setImageResource(2131165569);
            }
        } else if (primaryTheme == 18) {
            if (gameVariant == 2) {
                leftMarker.setImageResource(2131165329);
                rightMarker.setImageResource(2131165583);
            }

        } else if (primaryTheme == 19) {
            if (gameVariant == 2) {
                leftMarker.setImageResource(2131165412);
                rightMarker.setImageResource(2131165585);
            }

        } else if (primaryTheme == 20) {
            if (gameVariant == 2) {
                leftMarker.setImageResource(2131165444);
                rightMarker.setImageResource(2131165605);
            }

        } else if (primaryTheme == 21) {
            if (gameVariant == 2) {
                leftMarker.setImageResource(2131165307);
                rightMarker.setImageResource(2131165317);
            }

        } else if (primaryTheme == 22) {
            if (gameVariant == 2) {
                leftMarker.setImageResource(2131165585);
                rightMarker.setImageResource(2131165607);
            }

        } else if (primaryTheme == 23) {
            if (gameVariant == 2) {
                leftMarker.setImageResource(2131165329);
                rightMarker.setImageResource(2131165556);
            }

        } else if (primaryTheme == 24) {
            if (gameVariant == 2) {
                leftMarker.setImageResource(2131165443);
                rightMarker.setImageResource(2131165567);
            }
        } else if (primaryTheme == 25) {
            if (gameVariant == 2) {
                leftMarker.setImageResource(2131165605);
                rightMarker.setImageResource(2131165318);
            }

        } else if (primaryTheme == 26) {
            if (gameVariant == 2) {
                leftMarker.setImageResource(2131165583);
                rightMarker.setImageResource(2131165406);
            }

        } else if (primaryTheme == 27) {
            if (gameVariant == 2) {
                leftMarker.setImageResource(2131165569);
                rightMarker.setImageResource(2131165604);
            }

        } else if (primaryTheme == 28) {
            if (gameVariant == 2) {
                leftMarker.setImageResource(2131165410);
                rightMarker.setImageResource(2131165438);
            }

        } else if (primaryTheme == 29) {
            if (gameVariant == 2) {
                leftMarker.setImageResource(2131165317);
                rightMarker.setImageResource(2131165586);
            }

        } else if (primaryTheme == 30) {
            if (gameVariant == 2) {
                leftMarker.setImageResource(2131165607);
                rightMarker.setImageResource(2131165589);
            }

        }


    }

    /**
     * Consumes every options item and takes no action, so no menu selection reaches the default
     * handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        return true;
    }

/**
 * skipPause is never true in this class, so every pause calls AppOpenAdManager.pause.
 */
@Override
protected void onPause() {
	super.onPause();
	if(!skipPause){
		AppOpenAdManager.pause();
	}
}

    /**
     * AppOpenAdManager.resume runs only when MainApplication.isBgSound() is true, while pausing is
     * unconditional. With that setting off, a pause is not followed by a resume.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (MainApplication.isBgSound()){
            skipPause = false;
            AppOpenAdManager.resume(this, 0);
        }
    }
}
