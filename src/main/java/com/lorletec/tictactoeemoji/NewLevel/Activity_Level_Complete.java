/*
 * Shows the end-of-game result for the level number held in MainApplication and decides whether
 * that level is cleared. onCreate reads the round outcome and both scores from the launching
 * Intent, starts the interstitial and banner ads, binds the views and wires the home, close and
 * next buttons. It then runs the branch for the current level: it shows the stored score against a
 * target and, once the target is met, reveals the next button and snowfall and records progress
 * through a MainApplication setter. Each button plays a click sound and goes through
 * showAdThenNavigate, so an interstitial may appear before navigate performs the move.
 */
package com.lorletec.tictactoeemoji.NewLevel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.jetradarmobile.snowfall.SnowfallView;
import com.lorletec.tictactoeemoji.Activity_second;
import com.lorletec.tictactoeemoji.MainApplication;

import app.game.SoundPlayer;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

import locale.LocaleHelper;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public class Activity_Level_Complete extends Activity {
    /**
     * won, tie and winX come from the Intent extras "won", "tie" and "winx". showResult only
     * reacts to won == 2, tie == 1 or winX == 3.
     */
    int won;
    ImageView levelImage;
    AdView adView;
    /**
     * Built from the saved language, with "en" as the fallback. Every localized string on this
     * screen is read through localizedResources.
     */
    Context localizedContext;
    Resources localizedResources;
    /**
     * Holds the interstitial taken from the shared helper so that show() can be called on it after
     * the callback is attached.
     */
    InterstitialAd interstitialAd;
    ImageView badgeImage;
    TextView topResultText;
    /**
     * The value from MainApplication.getGame(); it selects one of the fifteen level branches in
     * onCreate.
     */
    int level;
    ImageView homeButton;
    TextView statusText;
    ImageView nextButton;
    int playerOneScore;
    int playerTwoScore;
    ImageView closeButton;
    TextView targetLabel;
    ImageView resultImage;
    SoundPlayer soundPlayer;
    int tie;
    TextView targetText;
    SnowfallView snowfallView;
    Typeface typeface;
    TextView playerOneScoreText;
    TextView playerTwoScoreText;
    TextView progressText;
    TextView messageText;
    int winX;

    private void closeScreen() {
        // Drops this screen and returns to whatever activity lies below it in the back stack.
        finish();
    }

    private void openHome() {
        // With FLAG_ACTIVITY_CLEAR_TOP, if Activity_second is already lower in the task, every
        // activity above it is finished and the Intent is delivered to that instance instead of a
        // new one.
        Intent i = new Intent(getApplicationContext(), Activity_second.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    private void openLevels() {
        // Same CLEAR_TOP behaviour: if Activity_Level is already lower in the task, this screen is
        // finished along with everything else above it. Otherwise a new instance is pushed on top.
        Intent i = new Intent(this, Activity_Level.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    private void loadInterstitial() {
        // Only starts a request on the shared helper. The loaded ad is collected later through
        // getInterstitialAd() in showAdThenNavigate.
        MainApplication.adsHelper.requestAd();
    }

    // 0 = home screen, 1 = close this screen, 2 = level list; anything else goes home
    private void navigate(int pos) {
        switch (pos) {
            case 0:
                openHome();
                return;
            case 1:
                closeScreen();
                return;
            case 2:
                openLevels();
                return;
            default:
                openHome();
                return;
        }
    }

    // Shows an interstitial first when ads are enabled and navigates once it is closed
    private void showAdThenNavigate(final int pos) {
        // When ads are removed, or the helper has no ad ready, navigation happens at once.
        // Otherwise it waits for the ad's callback.
        if (!MainApplication.isAdRemoved()) {
            InterstitialAd ad = MainApplication.adsHelper.getInterstitialAd();
            this.interstitialAd = ad;
            if (ad != null) {
                // The callback is attached before show() so that both the dismiss and the failure
                // events reach it. navigate runs only from these callbacks, so the screen changes
                // after the ad closes and not while it is on screen.
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        // Dismissal and failure to show run the same three steps: release the
                        // helper's ad, request a new one for a later screen, then navigate. The
                        // destination is therefore reached whether or not the ad appeared.
                        MainApplication.adsHelper.clearAd();
                        loadInterstitial();
                        navigate(pos);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError error) {
                        super.onAdFailedToShowFullScreenContent(error);
                        MainApplication.adsHelper.clearAd();
                        loadInterstitial();
                        navigate(pos);
                    }
                });
                this.interstitialAd.show(this);
            } else {
                // The helper has no ad loaded yet, so the user is not kept waiting for one.
                navigate(pos);
            }
        } else {
            navigate(pos);
        }
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // Must come before every findViewById below, including the one inside loadBanner, or those
        // lookups find no views.
        setContentView(2131492904);
        // Requested early so an interstitial has time to load before the user presses a button.
        loadInterstitial();
        loadBanner();
        // localizedResources must be set before the getString calls below and before showResult,
        // which reads all its texts through it.
        this.localizedContext = LocaleHelper.setLocale(this, LocaleHelper.getLanguage(this, "en"));
        this.localizedResources = this.localizedContext.getResources();
        this.snowfallView = findViewById(2131297338);
        this.soundPlayer = new SoundPlayer(getApplicationContext());
        this.typeface = Typeface.createFromAsset(getAssets(), "ProximaNovaSoft-Bold.otf");
        this.level = MainApplication.getGame();
        Intent myIntent = getIntent();
        // Missing extras default to 0. With all three at 0, showResult matches no case and leaves
        // the result views as the layout defines them.
        this.won = myIntent.getIntExtra("won", 0);
        this.tie = myIntent.getIntExtra("tie", 0);
        this.winX = myIntent.getIntExtra("winx", 0);
        this.playerOneScore = myIntent.getIntExtra("playerone", 0);
        this.playerTwoScore = myIntent.getIntExtra("playertwo", 0);
        this.levelImage = findViewById(2131297591);
        this.badgeImage = findViewById(2131296672);
        this.nextButton = findViewById(2131296503);
        this.resultImage = findViewById(2131296850);
        this.homeButton = findViewById(2131296499);
        this.closeButton = findViewById(2131297223);
        this.statusText = findViewById(2131296934);
        this.topResultText = findViewById(2131296655);
        this.messageText = findViewById(2131297497);
        this.progressText = findViewById(2131296795);
        this.targetLabel = findViewById(2131296288);
        this.playerOneScoreText = findViewById(2131297522);
        this.playerTwoScoreText = findViewById(2131297524);
        this.targetText = findViewById(2131297474);
        this.homeButton.setImageResource(2131165421);
        this.closeButton.setImageResource(2131165565);
        this.messageText.setText(this.localizedResources.getString(2131886451));
        // Walks the whole tree from the given root, so every TextView beneath it gets the bold
        // font.
        applyFont(getApplicationContext(), findViewById(2131296987));
        this.homeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SoundPlayer.playButtonSound();
                // Home is navigate code 0.
                showAdThenNavigate(0);
            }
        });
        this.closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SoundPlayer.playButtonSound();
                // Close is code 1, which only finishes this screen.
                showAdThenNavigate(1);
            }
        });
        this.nextButton.setImageResource(2131165534);
        // Next stays hidden unless a level branch below finds that the stored score has reached
        // its target.
        this.nextButton.setVisibility(View.GONE);
        this.nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SoundPlayer.playButtonSound();
                showAdThenNavigate(2);
            }
        });
        // Every branch follows one pattern: call showResult, read that level's stored score, show
        // it next to a target, hide the target and its label when the score passes it, and unlock
        // when the score reaches it. For a level number not listed, none of this runs and the next
        // button stays hidden. Example for level 30: a score of 2 shows "2" against "3" with next
        // hidden; a score of 4 hides the target and calls setA(1).
        if (this.level == 30) {
            showResult();
            int score = MainApplication.getThree3();
            this.progressText.setText(String.valueOf(score));
            this.targetText.setText("3");
            this.levelImage.setImageResource(2131165350);
            this.badgeImage.setImageResource(2131165617);
            if (score > 3) {
                this.progressText.setText(String.valueOf(score));
                // INVISIBLE rather than GONE, so the hidden target and label still keep their
                // space in the layout.
                this.targetText.setVisibility(View.INVISIBLE);
                this.targetLabel.setVisibility(View.INVISIBLE);
            }
            if (score >= 3) {
                this.snowfallView.setVisibility(View.VISIBLE);
                this.nextButton.setVisibility(View.VISIBLE);
                // Runs every time this screen shows a cleared level 30, not only the first time.
                // Each branch calls its own setter with its own value, from setA(1) up to
                // setO(15).
                MainApplication.setA(1);
            }
        } else if (this.level == 31) {
            showResult();
            int score = MainApplication.getThree1();
            this.progressText.setText(String.valueOf(score));
            this.targetText.setText("5");
            this.levelImage.setImageResource(2131165317);
            this.badgeImage.setImageResource(2131165307);
            if (score > 5) {
                this.progressText.setText(String.valueOf(score));
                this.targetText.setVisibility(View.INVISIBLE);
                this.targetLabel.setVisibility(View.INVISIBLE);
            }
            if (score >= 5) {
                this.snowfallView.setVisibility(View.VISIBLE);
                this.nextButton.setVisibility(View.VISIBLE);
                MainApplication.setB(2);
            }
        } else if (this.level == 40) {
            showResult();
            this.targetText.setText("3");
            int score = MainApplication.getFour1();
            this.progressText.setText(String.valueOf(score));
            this.levelImage.setImageResource(2131165318);
            this.badgeImage.setImageResource(2131165308);
            if (score > 3) {
                this.progressText.setText(String.valueOf(score));
                this.targetText.setVisibility(View.INVISIBLE);
                this.targetLabel.setVisibility(View.INVISIBLE);
            }
            if (score >= 3) {
                this.snowfallView.setVisibility(View.VISIBLE);
                this.nextButton.setVisibility(View.VISIBLE);
                MainApplication.setC(3);
            }
        } else if (this.level == 41) {
            showResult();
            this.targetText.setText("1");
            int score = MainApplication.getFour();
            this.progressText.setText(String.valueOf(score));
            this.levelImage.setImageResource(2131165343);
            this.badgeImage.setImageResource(2131165311);
            if (score > 1) {
                this.progressText.setText(String.valueOf(score));
                this.targetText.setVisibility(View.INVISIBLE);
                this.targetLabel.setVisibility(View.INVISIBLE);
            }
            if (score >= 1) {
                this.snowfallView.setVisibility(View.VISIBLE);
                this.nextButton.setVisibility(View.VISIBLE);
                MainApplication.setD(4);
            }
        } else if (this.level == 50) {
            showResult();
            this.targetText.setText("5");
            int score = MainApplication.getFive();
            this.progressText.setText(String.valueOf(score));
            this.levelImage.setImageResource(2131165410);
            this.badgeImage.setImageResource(2131165340);
            if (score > 5) {
                this.progressText.setText(String.valueOf(score));
                this.targetText.setVisibility(View.INVISIBLE);
                this.targetLabel.setVisibility(View.INVISIBLE);
            }
            if (score >= 5) {
                this.snowfallView.setVisibility(View.VISIBLE);
                this.nextButton.setVisibility(View.VISIBLE);
                this.nextButton.setImageResource(2131165534);
                // Only level 50 replaces the shared next listener. Here the button opens the level
                // list directly, without showAdThenNavigate, so no interstitial is shown.
                this.nextButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        SoundPlayer.playButtonSound();
                        openLevels();
                    }
                });
                MainApplication.setE(5);
            }
        } else if (this.level == 60) {
            showResult();
            this.targetText.setText("3");
            int score = MainApplication.getSix();
            this.progressText.setText(String.valueOf(score));
            this.levelImage.setImageResource(2131165406);
            this.badgeImage.setImageResource(2131165583);
            if (score > 3) {
                this.progressText.setText(String.valueOf(score));
                this.targetText.setVisibility(View.INVISIBLE);
                this.targetLabel.setVisibility(View.INVISIBLE);
            }
            if (score >= 3) {
                this.snowfallView.setVisibility(View.VISIBLE);
                this.nextButton.setVisibility(View.VISIBLE);
                MainApplication.setF(6);
            }
        } else if (this.level == 61) {
            showResult();
            this.targetText.setText("5");
            int score = MainApplication.getSix1();
            this.progressText.setText(String.valueOf(score));
            this.levelImage.setImageResource(2131165606);
            this.badgeImage.setImageResource(2131165604);
            // Same threshold pattern as level 31, but reading getSix1() and unlocking through
            // setG(7).
            if (score > 5) {
                this.progressText.setText(String.valueOf(score));
                this.targetText.setVisibility(View.INVISIBLE);
                this.targetLabel.setVisibility(View.INVISIBLE);
            }
            if (score >= 5) {
                this.snowfallView.setVisibility(View.VISIBLE);
                this.nextButton.setVisibility(View.VISIBLE);
                MainApplication.setG(7);
            }
        } else if (this.level == 70) {
            showResult();
            this.targetText.setText("3");
            int score = MainApplication.getSeven();
            this.progressText.setText(String.valueOf(score));
            this.levelImage.setImageResource(2131165567);
            this.badgeImage.setImageResource(2131165556);
            if (score > 3) {
                this.progressText.setText(String.valueOf(score));
                this.targetText.setVisibility(View.INVISIBLE);
                this.targetLabel.setVisibility(View.INVISIBLE);
            }
            if (score >= 3) {
                this.snowfallView.setVisibility(View.VISIBLE);
                this.nextButton.setVisibility(View.VISIBLE);
                MainApplication.setH(8);
            }
        } else if (this.level == 71) {
            showResult();
            this.targetText.setText("5");
            int score = MainApplication.getSeven1();
            this.progressText.setText(String.valueOf(score));
            this.levelImage.setImageResource(2131165440);
            this.badgeImage.setImageResource(2131165554);
            if (score > 5) {
                this.progressText.setText(String.valueOf(score));
                this.targetText.setVisibility(View.INVISIBLE);
                this.targetLabel.setVisibility(View.INVISIBLE);
            }
            if (score >= 5) {
                this.snowfallView.setVisibility(View.VISIBLE);
                this.nextButton.setVisibility(View.VISIBLE);
                MainApplication.setI(9);
            }
        } else if (this.level == 80) {
            showResult();
            this.targetText.setText("3");
            int score = MainApplication.getEight();
            this.progressText.setText(String.valueOf(score));
            this.levelImage.setImageResource(2131165444);
            this.badgeImage.setImageResource(2131165605);
            if (score > 3) {
                this.progressText.setText(String.valueOf(score));
                this.targetText.setVisibility(View.INVISIBLE);
                this.targetLabel.setVisibility(View.INVISIBLE);
            }
            if (score >= 3) {
                this.snowfallView.setVisibility(View.VISIBLE);
                this.nextButton.setVisibility(View.VISIBLE);
                MainApplication.setJ(10);
            }
        } else if (this.level == 81) {
            showResult();
            this.targetText.setText("5");
            int score = MainApplication.getEight1();
            this.progressText.setText(String.valueOf(score));
            this.levelImage.setImageResource(2131165589);
            this.badgeImage.setImageResource(2131165607);
            if (score > 5) {
                this.progressText.setText(String.valueOf(score));
                this.targetText.setVisibility(View.INVISIBLE);
                this.targetLabel.setVisibility(View.INVISIBLE);
            }
            if (score >= 5) {
                this.snowfallView.setVisibility(View.VISIBLE);
                this.nextButton.setVisibility(View.VISIBLE);
                MainApplication.setK(11);
            }
        } else if (this.level == 82) {
            showResult();
            this.targetText.setText("7");
            int score = MainApplication.getEight2();
            this.progressText.setText(String.valueOf(score));
            this.levelImage.setImageResource(2131165340);
            this.badgeImage.setImageResource(2131165569);
            // Level 82 uses the higher target of 7. For example, a score of 7 unlocks and calls
            // setL(12) while the target stays visible, and a score of 8 also hides the target.
            if (score > 7) {
                this.progressText.setText(String.valueOf(score));
                this.targetText.setVisibility(View.INVISIBLE);
                this.targetLabel.setVisibility(View.INVISIBLE);
            }
            if (score >= 7) {
                this.snowfallView.setVisibility(View.VISIBLE);
                this.nextButton.setVisibility(View.VISIBLE);
                MainApplication.setL(12);
            }
        } else if (this.level == 90) {
            showResult();
            this.targetText.setText("3");
            int score = MainApplication.getNine();
            this.progressText.setText(String.valueOf(score));
            this.levelImage.setImageResource(2131165606);
            this.badgeImage.setImageResource(2131165443);
            if (score > 3) {
                this.progressText.setText(String.valueOf(score));
                this.targetText.setVisibility(View.INVISIBLE);
                this.targetLabel.setVisibility(View.INVISIBLE);
            }
            if (score >= 3) {
                this.snowfallView.setVisibility(View.VISIBLE);
                this.nextButton.setVisibility(View.VISIBLE);
                MainApplication.setM(13);
            }
        } else if (this.level == 91) {
            showResult();
            this.targetText.setText("5");
            int score = MainApplication.getNine1();
            this.progressText.setText(String.valueOf(score));
            this.levelImage.setImageResource(2131165410);
            this.badgeImage.setImageResource(2131165412);
            if (score > 5) {
                this.progressText.setText(String.valueOf(score));
                this.targetText.setVisibility(View.INVISIBLE);
                this.targetLabel.setVisibility(View.INVISIBLE);
            }
            if (score >= 5) {
                this.snowfallView.setVisibility(View.VISIBLE);
                this.nextButton.setVisibility(View.VISIBLE);
                MainApplication.setN(14);
            }
        } else if (this.level == 92) {
            showResult();
            // Level 92 also needs 7 and records progress through setO(15), the highest value any
            // branch passes.
            this.targetText.setText("7");
            int score = MainApplication.getNine2();
            this.progressText.setText(String.valueOf(score));
            this.levelImage.setImageResource(2131165606);
            this.badgeImage.setImageResource(2131165329);
            if (score > 7) {
                this.progressText.setText(String.valueOf(score));
                this.targetText.setVisibility(View.INVISIBLE);
                this.targetLabel.setVisibility(View.INVISIBLE);
            }
            if (score >= 7) {
                this.snowfallView.setVisibility(View.VISIBLE);
                this.nextButton.setVisibility(View.VISIBLE);
                MainApplication.setO(15);
            }
        }
    }

    public void showResult() {
        // The checks run in order, so won == 2 wins over tie == 1, and tie wins over winX == 3. If
        // none match, no text, image or sound changes. Each case sets the status text, the
        // heading, the result image and both score texts, then plays its own sound.
        if (this.won == 2) {
            this.statusText.setText(this.localizedResources.getString(2131886459));
            this.topResultText.setText(this.localizedResources.getString(2131886188));
            this.resultImage.setImageResource(2131165587);
            this.playerOneScoreText.setText(Integer.toString(this.playerOneScore));
            this.playerTwoScoreText.setText(Integer.toString(this.playerTwoScore));
            SoundPlayer.playWinSound();
        } else if (this.tie == 1) {
            // A tie reuses the heading string of the winX case but shows its own image and plays
            // the error sound.
            this.statusText.setText(this.localizedResources.getString(2131886233));
            this.topResultText.setText(this.localizedResources.getString(2131886131));
            this.resultImage.setImageResource(2131165571);
            this.playerTwoScoreText.setText(Integer.toString(this.playerTwoScore));
            this.playerOneScoreText.setText(Integer.toString(this.playerOneScore));
            SoundPlayer.playErrorSound();
        } else if (this.winX == 3) {
            this.statusText.setText(this.localizedResources.getString(2131886457));
            this.topResultText.setText(this.localizedResources.getString(2131886131));
            this.resultImage.setImageResource(2131165570);
            this.playerOneScoreText.setText(Integer.toString(this.playerOneScore));
            this.playerTwoScoreText.setText(Integer.toString(this.playerTwoScore));
            SoundPlayer.playEndSound();
        }
    }

    public void loadBanner() {
        // The banner is loaded only when ads have not been removed. Otherwise the ad view is left
        // as the layout defines it.
        if (!MainApplication.isAdRemoved()) {
            try {
                this.adView = findViewById(2131296346);
                this.adView.setVisibility(View.VISIBLE);
                this.adView.loadAd(new AdRequest.Builder().build());
            } catch (Exception e) {
                // Any failure, including a missing ad view that causes a NullPointerException, is
                // rethrown unchecked. It surfaces from onCreate instead of being ignored.
                throw new RuntimeException(e);
            }
        }
    }

    private void applyFont(Context context, View v) {
        try {
            // ViewGroups are searched recursively, and each TextView found gets a Typeface freshly
            // created from the asset. Button is a TextView subclass, so text buttons are covered
            // too. ImageView is not, so image buttons are skipped.
            if (v instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) v;
                for (int i = 0; i < vg.getChildCount(); i++) {
                    applyFont(context, vg.getChildAt(i));
                }
            } else if (v instanceof TextView) {
                ((TextView) v).setTypeface(Typeface.createFromAsset(context.getAssets(), "ProximaNovaSoft-Bold.otf"));
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onBackPressed() {

    }
}
