/*
 * Runs a level-selection screen with one free start entry and fourteen levels priced in coins, all
 * of whose unlock flags, coin score, level code and game code live as static state in
 * MainApplication. onCreate binds the views, hides the locked-state views of levels whose flag is
 * already set, fills in counters and localized labels, and registers this activity as the single
 * click listener. A tap on a locked level stores a level code with setTxt and, if the balance
 * snapshot exceeds the price, opens a dialog whose confirm button runs unlockNextLevel, which
 * reads that code back to decide what to charge and reveal. A tap on an unlocked level stores a
 * game code and starts the matching game activity, while back and home leave through an
 * interstitial path that ends at Activity_second.
 */
package com.lorletec.tictactoeemoji.NewLevel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.lorletec.tictactoeemoji.Activity_second;
import com.lorletec.tictactoeemoji.MainApplication;
import com.lorletec.tictactoeemoji.R;
import com.lorletec.tictactoeemoji.NewLevel.Eight_Cross_Eight.Activity_Eight_Game_Winfour;
import com.lorletec.tictactoeemoji.NewLevel.Eight_Cross_Eight.Activity_Game_Eight;
import com.lorletec.tictactoeemoji.NewLevel.Eight_Cross_Eight.Activity_Game_Winsix;
import com.lorletec.tictactoeemoji.NewLevel.Five_Cross_Five.Activity_Game_Five;
import com.lorletec.tictactoeemoji.NewLevel.Four_Cross_four.Activity_Game_Four;
import com.lorletec.tictactoeemoji.NewLevel.Nine_Cross_Nine.Activity_Game_Nine;
import com.lorletec.tictactoeemoji.NewLevel.Nine_Cross_Nine.Activity_Game_Winseven;
import com.lorletec.tictactoeemoji.NewLevel.Nine_Cross_Nine.Activity_Game_Winsiix;
import com.lorletec.tictactoeemoji.NewLevel.Seven_Cross_Seven.Activity_Game_Seven;
import com.lorletec.tictactoeemoji.NewLevel.Seven_Cross_Seven.Activity_Game_Winfour;
import com.lorletec.tictactoeemoji.NewLevel.Six_Cross_Six.Activity_Game_Six;
import com.lorletec.tictactoeemoji.NewLevel.Six_Cross_Six.Activity_Game_Winfive;

import j4.AppOpenAdManager;
import app.game.SoundPlayer;
import media.MusicPlayer;

import java.util.Objects;

import locale.LocaleHelper;
import com.lorletec.tictactoeemoji.Three_Cross_Three.Activity_Game_Three;

/**
 * Implements View.OnClickListener itself, so onCreate can pass this to every button and onClick
 * can dispatch by comparing the clicked view against the bound fields with ==; a button must be
 * both bound and compared there for its tap to do anything.
 */
public class Activity_Level extends Activity implements View.OnClickListener {
    TextView statLabelCoins;
    RelativeLayout startButton;
    AdView bannerAd;
    TextView titleText;
    TextView titleSubtext;
    TextView cardLabel1;
    TextView cardSubtext2;
    TextView cardLabel2;
    TextView cardSubtext3;
    TextView cardLabel3;
    TextView cardSubtext4;
    TextView cardLabel4;
    TextView cardSubtext5;
    TextView cardLabel5;
    TextView cardSubtext7;
    TextView cardLabel7;
    TextView cardSubtext6;
    TextView cardLabel6;
    TextView cardSubtext8;
    TextView cardLabel8;
    TextView cardSubtext11;
    TextView cardLabel11;
    TextView cardSubtext9;
    TextView cardLabel9;
    TextView cardSubtext10;
    TextView cardLabel10;
    TextView cardSubtext12;
    TextView cardLabel12;
    TextView cardSubtext13;
    TextView cardLabel13;
    TextView cardSubtext14;
    TextView cardLabel14;
    TextView footerText;
    /**
     * Built in onCreate from LocaleHelper, with "en" passed to getLanguage; every visible string
     * on this screen and in the unlock dialog is read through localizedResources rather than the
     * activity's own resources.
     */
    Context localizedContext;
    /**
     * Assigned near the end of onCreate, after the click listeners are registered;
     * showUnlockDialog reads it, which works because taps are delivered on the main thread only
     * after onCreate has returned.
     */
    Resources localizedResources;
    /**
     * Holds the interstitial fetched from MainApplication.adsHelper in showInterstitialAd; null
     * there means none was ready and navigation happens at once.
     */
    InterstitialAd interstitialAd;
    TextView statThree1;
    TextView statFour1;
    /**
     * The badge, cost, status, lock and container views below form each level's locked-state set.
     * The whole set is hidden for a level either at creation in hideUnlockedLevels or at once in
     * unlockNextLevel.
     */
    ImageView level1Badge;
    ImageView level2Badge;
    ImageView level3Badge;
    ImageView level4Badge;
    ImageView level5Badge;
    ImageView level6Badge;
    ImageView level7Badge;
    ImageView level8Badge;
    ImageView level9Badge;
    ImageView level10Badge;
    ImageView level11Badge;
    ImageView level12Badge;
    ImageView level13Badge;
    ImageView level14Badge;
    /**
     * Filled in onCreate with the price through the exammpleCoin format string: 50 for level 1,
     * rising by 50 per level to 700 for level 14.
     */
    TextView level1Cost;
    TextView level2Cost;
    TextView level3Cost;
    TextView level4Cost;
    TextView level5Cost;
    TextView level6Cost;
    TextView level7Cost;
    TextView level8Cost;
    TextView level9Cost;
    TextView level10Cost;
    TextView level11Cost;
    TextView level12Cost;
    TextView level13Cost;
    TextView level14Cost;
    /**
     * All set to the localized locked string in onCreate, including views that hideUnlockedLevels
     * has already hidden; visibility, not text, is what marks a level as open.
     */
    TextView level1Status;
    TextView level2Status;
    TextView level3Status;
    TextView level4Status;
    TextView level5Status;
    TextView level6Status;
    TextView level7Status;
    TextView level8Status;
    TextView level9Status;
    TextView level10Status;
    TextView level11Status;
    TextView level12Status;
    TextView level13Status;
    TextView level14Status;
    /**
     * Tap targets that onClick compares against. bindViews pairs several of them with layout ids
     * out of numeric order, so any change to the layout ids has to keep each pairing as written
     * there.
     */
    RelativeLayout level1Button;
    RelativeLayout level2Button;
    RelativeLayout level3Button;
    RelativeLayout level4Button;
    RelativeLayout level5Button;
    RelativeLayout level6Button;
    RelativeLayout level7Button;
    RelativeLayout level8Button;
    RelativeLayout level9Button;
    RelativeLayout level10Button;
    RelativeLayout level11Button;
    RelativeLayout level12Button;
    RelativeLayout level13Button;
    RelativeLayout level14Button;
    /**
     * Part of each level's locked-state set; unlockNextLevel hides it through its hideView
     * variable for every level except level 2, whose container it hides directly.
     */
    RelativeLayout level1Container;
    RelativeLayout level2Container;
    RelativeLayout level3Container;
    RelativeLayout level4Container;
    RelativeLayout level5Container;
    RelativeLayout level6Container;
    RelativeLayout level7Container;
    RelativeLayout level8Container;
    RelativeLayout level9Container;
    RelativeLayout level10Container;
    RelativeLayout level11Container;
    RelativeLayout level12Container;
    RelativeLayout level13Container;
    RelativeLayout level14Container;
    ImageView homeButton;
    /**
     * Labels that hideMaxedCounters hides one by one, each when its own MainApplication counter
     * passes a fixed threshold; the matching number views are the stat fields.
     */
    TextView statLabelThree1;
    TextView statLabelFour1;
    TextView statLabelFour;
    TextView statLabelFive;
    TextView statLabelSix;
    TextView statLabelSix1;
    TextView statLabelSeven;
    TextView statLabelSeven1;
    TextView statLabelEight;
    TextView statLabelEight1;
    TextView statLabelEight2;
    TextView statLabelNine;
    TextView statLabelNine1;
    TextView statLabelNine2;
    TextView statFour;
    TextView statFive;
    TextView statSix;
    TextView statSeven;
    TextView statEight;
    TextView statNine;
    TextView statSix1;
    TextView statSeven1;
    TextView statEight1;
    TextView statNine1;
    TextView statNine2;
    TextView statEight2;
    TextView statThree3;
    /**
     * Shows the coin total: startingCoins when the screen is created, then coinBalance after each
     * unlock.
     */
    TextView coinCounter;
    ScrollView levelScrollView;
    RelativeLayout levelListContainer;
    SoundPlayer soundHelper;
    /**
     * Score read in onCreate and used only for the first text of coinCounter; later changes to the
     * score do not touch it.
     */
    int startingCoins;
    /**
     * Snapshot of the score taken in onCreate. onClick compares it against each level's price
     * before offering the unlock dialog. unlockNextLevel takes it again after each unlock.
     */
    int coinBalance;
    /**
     * Lock overlays, the first view each unlock branch hides.
     */
    ImageView level1Lock;
    ImageView level2Lock;
    ImageView level3Lock;
    ImageView level4Lock;
    ImageView level5Lock;
    ImageView level6Lock;
    ImageView level7Lock;
    ImageView level8Lock;
    ImageView level9Lock;
    ImageView level10Lock;
    ImageView level11Lock;
    ImageView level12Lock;
    ImageView level13Lock;
    ImageView level14Lock;
    /**
     * When true, onPause skips AppOpenAdManager.pause. It starts false, and onResume sets it to
     * false again whenever background sound is on.
     */
    private boolean suppressResumeAd;

    /**
     * Starts Activity_second from the application context. With FLAG_ACTIVITY_CLEAR_TOP, if
     * Activity_second is already lower in the task, the activities above it are finished and the
     * existing one comes to the front instead of a second copy being stacked. Every exit from
     * showInterstitialAd ends here.
     */
    private void openSecondActivity() {
        Intent intent = new Intent(getApplicationContext(), Activity_second.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Handler for the dialog's back button: closes the dialog and changes neither the score nor
     * any flag. The view argument only matches the shape of the click lambda.
     */
    private static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Handler for the dialog's confirm button. The unlock runs before the dismiss, so the level's
     * views are already hidden and the counter updated when the dialog closes. It depends on
     * MainApplication.getTxt() still holding the code stored by the onClick that opened the
     * dialog.
     */
    private void confirmRewardDialog(Dialog dialog, View view) {
        unlockNextLevel();
        dialog.dismiss();
    }

    /**
     * Asks MainApplication.adsHelper for a new ad. onCreate calls it first, and both interstitial
     * callbacks call it right after clearAd, before navigating.
     */
    private void resetAdManager() {
        MainApplication.adsHelper.requestAd();
    }

    /**
     * Walks the view tree depth first: a ViewGroup recurses into each child, a TextView gets the
     * bundled bold font from the assets, and any other view is left alone. A new Typeface is
     * created from the asset file for each TextView reached. onCreate passes only
     * levelListContainer, so views outside that subtree keep their default font.
     */
    private void applyCustomFont(Context context, View view) {
        try {
            if ((view instanceof ViewGroup)) {
                ViewGroup group = (ViewGroup) view;
                for (int child = 0; child < group.getChildCount(); child++) {
                    applyCustomFont(context, group.getChildAt(child));
                }
            } else if (view instanceof TextView) {
                ((TextView) view).setTypeface(Typeface.createFromAsset(context.getAssets(), "ProximaNovaSoft-Bold.otf"));
            }
        } catch (Exception e) {
            // Rethrows unchecked, so the method needs no throws clause. Because the walk is
            // recursive, one failure stops the whole walk and propagates out of onCreate.
            throw new RuntimeException(e);
        }
    }

    /**
     * Leaves this screen through an interstitial, if one is available. With ads removed, it
     * navigates straight to Activity_second. If no interstitial is loaded, it also navigates
     * straight there.
     */
    private void showInterstitialAd() {
        if (MainApplication.isAdRemoved()) {
            openSecondActivity();
            return;
        }
        // Takes whatever interstitial the shared helper currently holds; a null result goes to the
        // else branch.
        interstitialAd = MainApplication.adsHelper.getInterstitialAd();
        if (interstitialAd != null) {
            // The callback is attached before show so that both outcomes still reach
            // Activity_second. In each one, clearAd and a new request run before navigation.
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    MainApplication.adsHelper.clearAd();
                    resetAdManager();
                    openSecondActivity();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // A failure to show is handled the same way as a dismissal, so the user still
                    // leaves the screen.
                    super.onAdFailedToShowFullScreenContent(adError);
                    MainApplication.adsHelper.clearAd();
                    resetAdManager();
                    openSecondActivity();
                }
            });
            // show needs an Activity. Navigation then waits for one of the two callbacks instead
            // of happening here.
            interstitialAd.show(this);
        } else {
            // No loaded ad: navigate at once, so leaving never waits on ad loading.
            openSecondActivity();
        }
    }

    /**
     * Builds and shows the unlock confirmation for the level code in MainApplication.getTxt(). The
     * price shown follows the code as (code + 1) / 10 * 50: code 9 gives 10 / 10 * 50 = 50, and
     * code 139 gives 140 / 10 * 50 = 700, the same amounts unlockNextLevel subtracts. A code
     * outside the fourteen listed leaves the cost text as the layout defines it.
     */
    public void showUnlockDialog() {
        final Dialog unlockDialog = new Dialog(this, R.style.StatsDialogTheme);
        // requestWindowFeature has to come before setContentView; the platform throws if a window
        // feature is requested after content is added.
        unlockDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requireNonNull throws NullPointerException at once if the dialog has no window, instead
        // of failing later on the attribute write.
        Objects.requireNonNull(unlockDialog.getWindow()).getAttributes().windowAnimations = R.style.DialogAnimation;
        unlockDialog.setContentView(R.layout.unlocklevel);
        TextView unlockCostText = unlockDialog.findViewById(R.id.coincost);
        TextView unlockDescriptionText = unlockDialog.findViewById(R.id.description);
        TextView unlockConfirmText = unlockDialog.findViewById(R.id.unlockconfirm);
        TextView unlockTitleText = unlockDialog.findViewById(R.id.unlockText);
        // The texts come from localizedResources, which onCreate prepares before any tap can reach
        // this method.
        unlockTitleText.setText(localizedResources.getString(R.string.unlockText));
        unlockDescriptionText.setText(localizedResources.getString(R.string.unlockdes));
        unlockConfirmText.setText(localizedResources.getString(R.string.unlockconfirm));
        String levelKey;
        // The ifs below are separate rather than chained with else, but only one can match, since
        // each tests a different value of the same code.
        if (MainApplication.getTxt() == 9) {
            levelKey = String.format(localizedResources.getString(R.string.coincost), 50);
            unlockCostText.setText(levelKey);
        }
        if( MainApplication.getTxt() == 19){
            levelKey  = String.format( localizedResources.getString(R.string.coincost), 100);
            unlockCostText.setText(levelKey);
        }
        if( MainApplication.getTxt() == 29){
            levelKey  = String.format( localizedResources.getString(R.string.coincost), 150);
            unlockCostText.setText(levelKey);
        }
        if( MainApplication.getTxt() == 39){
            levelKey  = String.format( localizedResources.getString(R.string.coincost), 200);
            unlockCostText.setText(levelKey);
        }
        if( MainApplication.getTxt() == 49){
            levelKey  = String.format( localizedResources.getString(R.string.coincost), 250);
            unlockCostText.setText(levelKey);
        }
        if( MainApplication.getTxt() == 59){
            levelKey  = String.format( localizedResources.getString(R.string.coincost), 300);
            unlockCostText.setText(levelKey);
        }
        if( MainApplication.getTxt() == 69){
            levelKey  = String.format( localizedResources.getString(R.string.coincost), 350);
            unlockCostText.setText(levelKey);
        }
        if( MainApplication.getTxt() == 79){
            levelKey  = String.format( localizedResources.getString(R.string.coincost), 400);
            unlockCostText.setText(levelKey);
        }
        if( MainApplication.getTxt() == 89){
            levelKey  = String.format( localizedResources.getString(R.string.coincost), 450);
            unlockCostText.setText(levelKey);
        }
        if( MainApplication.getTxt() == 99){
            levelKey  = String.format( localizedResources.getString(R.string.coincost), 500);
            unlockCostText.setText(levelKey);
        }
        if( MainApplication.getTxt() == 109){
            levelKey  = String.format( localizedResources.getString(R.string.coincost), 550);
            unlockCostText.setText(levelKey);
        }
        if( MainApplication.getTxt() == 119){
            levelKey  = String.format( localizedResources.getString(R.string.coincost), 600);
            unlockCostText.setText(levelKey);
        }

        if( MainApplication.getTxt() == 129){
            levelKey  = String.format( localizedResources.getString(R.string.coincost), 650);
            unlockCostText.setText(levelKey);
        }

        if( MainApplication.getTxt() == 139){
            levelKey  = String.format( localizedResources.getString(R.string.coincost), 700);
            unlockCostText.setText(levelKey);
        }

        // Neither button checks the balance again; the only check is the one onClick made before
        // calling this method.
        unlockDialog.findViewById(R.id.unlockback).setOnClickListener(view -> dismissDialog(unlockDialog, view));
        unlockDialog.findViewById(R.id.unlockconfirmButton).setOnClickListener(view -> confirmRewardDialog(unlockDialog, view));
        // Returns right after showing; the unlock happens later, in the confirm button's handler.
        unlockDialog.show();
    }

    /**
     * Skips the banner entirely when ads are removed, leaving the bannerad view with whatever
     * visibility the layout gives it. Otherwise it makes the view visible and starts loading a
     * default AdRequest, which fills in asynchronously. Any exception during lookup or loading,
     * such as a null view from a layout without bannerad, is rethrown unchecked and would end
     * onCreate.
     */
    public void loadBannerAd() {
        if (MainApplication.isAdRemoved()) return;
        try {
            bannerAd = findViewById(R.id.bannerad);
            bannerAd.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            bannerAd.loadAd(adRequest);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Charges for and reveals the level named by MainApplication.getTxt(). Each branch subtracts
     * that level's price from the shared score, sets that level's flag to its own number (setA(1)
     * up to setN(14)) and hides its locked-state views. Example: code 49 with a score of 300
     * leaves 50, sets E to 5 and hides level 5's lock, badge, cost, status and container. No
     * balance check happens here; the only gate is coinBalance > price in onClick.
     */
    public void unlockNextLevel() {
        // Holds the one view a branch leaves to be hidden after the counter update; it stays null
        // when the code matches no branch.
        View hideView = null;
        if (MainApplication.getTxt() == 9) {
            // Level 1 costs 50: a score of 120 becomes 70.
            MainApplication.setScore(MainApplication.getScore() - 50);
            // Flag value 1 is what hideUnlockedLevels and onClick test for level 1, so the unlock
            // lasts for as long as MainApplication keeps A.
            MainApplication.setA(1);
            level1Lock.setVisibility(View.GONE);
            level1Status.setVisibility(View.GONE);
            level1Badge.setVisibility(View.GONE);
            level1Cost.setVisibility(View.GONE);
            hideView = level1Container;
        } else if (MainApplication.getTxt() == 19) {
            MainApplication.setScore(MainApplication.getScore() - 100);
            MainApplication.setB(2);
            level2Lock.setVisibility(View.GONE);
            level2Badge.setVisibility(View.GONE);
            level2Cost.setVisibility(View.GONE);
            // Level 2 hides its container here and leaves its status view to hideView, the reverse
            // of the other branches; the same five views end up hidden.
            level2Container.setVisibility(View.GONE);
            hideView = level2Status;
        } else if (MainApplication.getTxt() == 29) {
            MainApplication.setScore(MainApplication.getScore() - 150);
            MainApplication.setC(3);
            level3Lock.setVisibility(View.GONE);
            level3Badge.setVisibility(View.GONE);
            level3Cost.setVisibility(View.GONE);
            level3Status.setVisibility(View.GONE);
            hideView = level3Container;
        } else if (MainApplication.getTxt() == 39) {
            MainApplication.setScore(MainApplication.getScore() - 200);
            MainApplication.setD(4);
            level4Lock.setVisibility(View.GONE);
            level4Badge.setVisibility(View.GONE);
            level4Cost.setVisibility(View.GONE);
            level4Status.setVisibility(View.GONE);
            hideView = level4Container;
        } else if (MainApplication.getTxt() == 49) {
            MainApplication.setScore(MainApplication.getScore() - 250);
            MainApplication.setE(5);
            level5Lock.setVisibility(View.GONE);
            level5Badge.setVisibility(View.GONE);
            level5Cost.setVisibility(View.GONE);
            level5Status.setVisibility(View.GONE);
            hideView = level5Container;
        } else if (MainApplication.getTxt() == 59) {
            MainApplication.setScore(MainApplication.getScore() - 300);
            MainApplication.setF(6);
            level6Lock.setVisibility(View.GONE);
            level6Badge.setVisibility(View.GONE);
            level6Cost.setVisibility(View.GONE);
            level6Status.setVisibility(View.GONE);
            hideView = level6Container;
        } else if (MainApplication.getTxt() == 69) {
            MainApplication.setScore(MainApplication.getScore() - 350);
            MainApplication.setG(7);
            level7Lock.setVisibility(View.GONE);
            level7Badge.setVisibility(View.GONE);
            level7Cost.setVisibility(View.GONE);
            level7Status.setVisibility(View.GONE);
            hideView = level7Container;
        } else if (MainApplication.getTxt() == 79) {
            MainApplication.setScore(MainApplication.getScore() - 400);
            MainApplication.setH(8);
            level8Lock.setVisibility(View.GONE);
            level8Badge.setVisibility(View.GONE);
            level8Cost.setVisibility(View.GONE);
            level8Status.setVisibility(View.GONE);
            hideView = level8Container;
        } else if (MainApplication.getTxt() == 89) {
            MainApplication.setScore(MainApplication.getScore() - 450);
            MainApplication.setI(9);
            level9Lock.setVisibility(View.GONE);
            level9Badge.setVisibility(View.GONE);
            level9Cost.setVisibility(View.GONE);
            level9Status.setVisibility(View.GONE);
            hideView = level9Container;
        } else if (MainApplication.getTxt() == 99) {
            MainApplication.setScore(MainApplication.getScore() - 500);
            MainApplication.setJ(10);
            level10Lock.setVisibility(View.GONE);
            level10Badge.setVisibility(View.GONE);
            level10Cost.setVisibility(View.GONE);
            level10Status.setVisibility(View.GONE);
            hideView = level10Container;
        } else if (MainApplication.getTxt() == 109) {
            MainApplication.setScore(MainApplication.getScore() - 550);
            MainApplication.setK(11);
            level11Lock.setVisibility(View.GONE);
            level11Badge.setVisibility(View.GONE);
            level11Cost.setVisibility(View.GONE);
            level11Status.setVisibility(View.GONE);
            hideView = level11Container;
        } else if (MainApplication.getTxt() == 119) {
            MainApplication.setScore(MainApplication.getScore() - 600);
            MainApplication.setL(12);
            level12Lock.setVisibility(View.GONE);
            level12Badge.setVisibility(View.GONE);
            level12Cost.setVisibility(View.GONE);
            level12Status.setVisibility(View.GONE);
            hideView = level12Container;
        } else if (MainApplication.getTxt() == 129) {
            MainApplication.setScore(MainApplication.getScore() - 650);
            MainApplication.setM(13);
            level13Lock.setVisibility(View.GONE);
            level13Badge.setVisibility(View.GONE);
            level13Cost.setVisibility(View.GONE);
            level13Status.setVisibility(View.GONE);
            hideView = level13Container;
        } else if (MainApplication.getTxt() == 139) {
            MainApplication.setScore(MainApplication.getScore() - 700);
            MainApplication.setN(14);
            level14Lock.setVisibility(View.GONE);
            level14Badge.setVisibility(View.GONE);
            level14Cost.setVisibility(View.GONE);
            level14Status.setVisibility(View.GONE);
            hideView = level14Container;
        }
        // Runs whether or not a branch matched, so after this call coinBalance and the coin view
        // always match the current score. An unmatched code such as the home button's 149 charges
        // nothing and only reads the score again.
        coinBalance = MainApplication.getScore();
        coinCounter.setText(String.valueOf(coinBalance));
        // Guards the case where no branch matched and hideView is still null.
        if (hideView != null) {
            hideView.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up every view field in the activity_game_level layout. It has to run after
     * setContentView and before any method uses these fields, which stay null until assigned here.
     * Several pairings are out of numeric order: cardSubtext7 takes levelSubtitle5, cardSubtext11
     * takes levelSubtitle10, level3Button takes level1Button1, level6Button takes level1Button13,
     * and level9Button takes level1Button8 while level10Button takes level1Button7.
     */
    public void bindViews() {
        // The title text is bound to the coinCounterStr id, not to coinCounter, which holds the
        // number.
        titleText = findViewById(R.id.coinCounterStr);
        titleSubtext = findViewById(R.id.subtitleText);
        cardLabel1 = findViewById(R.id.levelLabel);
        cardSubtext2 = findViewById(R.id.levelSubtitle);
        cardLabel2 = findViewById(R.id.levelLabel2);
        cardSubtext3 = findViewById(R.id.levelSubtitle2);
        cardLabel3 = findViewById(R.id.levelLabel3);
        cardSubtext4 = findViewById(R.id.levelSubtitle3);
        cardLabel4 = findViewById(R.id.levelLabel4);
        cardSubtext5 = findViewById(R.id.levelSubtitle4);
        cardLabel5 = findViewById(R.id.levelLabel5);
        cardSubtext7 = findViewById(R.id.levelSubtitle5);
        cardLabel7 = findViewById(R.id.levelLabel7);
        cardSubtext6 = findViewById(R.id.levelSubtitle6);
        cardLabel6 = findViewById(R.id.levelLabel6);
        cardSubtext8 = findViewById(R.id.levelSubtitle7);
        cardLabel8 = findViewById(R.id.levelLabel8);
        cardSubtext11 = findViewById(R.id.levelSubtitle10);
        cardLabel11 = findViewById(R.id.levelLabel11);
        cardSubtext9 = findViewById(R.id.levelSubtitle8);
        cardLabel9 = findViewById(R.id.levelLabel9);
        cardSubtext10 = findViewById(R.id.levelSubtitle9);
        cardLabel10 = findViewById(R.id.levelLabel10);
        cardSubtext12 = findViewById(R.id.levelSubtitle11);
        cardLabel12 = findViewById(R.id.levelLabel12);
        cardSubtext13 = findViewById(R.id.levelSubtitle12);
        cardLabel13 = findViewById(R.id.levelLabel13);
        cardSubtext14 = findViewById(R.id.levelSubtitle13);
        cardLabel14 = findViewById(R.id.levelLabel14);
        footerText = findViewById(R.id.footerText);
        // The label ids are also out of order: statLabelSix takes threecountStr6 and statLabelSix1
        // takes threecountStr5; Seven and Seven1 take 8 and 7; Eight takes 11.
        statLabelCoins = findViewById(R.id.threecountStr);
        statLabelThree1 = findViewById(R.id.threecountStr1);
        statLabelFour1 = findViewById(R.id.threecountStr2);
        statLabelFour = findViewById(R.id.threecountStr3);
        statLabelFive = findViewById(R.id.threecountStr4);
        statLabelSix = findViewById(R.id.threecountStr6);
        statLabelSix1 = findViewById(R.id.threecountStr5);
        statLabelSeven = findViewById(R.id.threecountStr8);
        statLabelSeven1 = findViewById(R.id.threecountStr7);
        statLabelEight = findViewById(R.id.threecountStr11);
        statLabelEight1 = findViewById(R.id.threecountStr9);
        statLabelEight2 = findViewById(R.id.threecountStr10);
        statLabelNine = findViewById(R.id.threecountStr12);
        statLabelNine1 = findViewById(R.id.threecountStr13);
        statLabelNine2 = findViewById(R.id.threecountStr14);
        levelListContainer = findViewById(R.id.levelListContainer);
        startButton = findViewById(R.id.startButton);
        level1Button = findViewById(R.id.level1Button);
        level3Button = findViewById(R.id.level1Button1);
        level2Button = findViewById(R.id.level1Button2);
        level4Button = findViewById(R.id.level1Button3);
        level6Button = findViewById(R.id.level1Button13);
        level5Button = findViewById(R.id.level1Button4);
        level8Button = findViewById(R.id.level1Button5);
        level7Button = findViewById(R.id.level1Button6);
        level9Button = findViewById(R.id.level1Button8);
        level10Button = findViewById(R.id.level1Button7);
        level11Button = findViewById(R.id.level1Button9);
        level12Button = findViewById(R.id.level1Button10);
        level13Button = findViewById(R.id.level1Button11);
        level14Button = findViewById(R.id.level1Button12);
        level1Container = findViewById(R.id.level1Container);
        level2Container = findViewById(R.id.level2Container);
        level3Container = findViewById(R.id.level3Container);
        level4Container = findViewById(R.id.level4Container);
        level5Container = findViewById(R.id.level5Container);
        level6Container = findViewById(R.id.level6Container);
        level7Container = findViewById(R.id.level7Container);
        level8Container = findViewById(R.id.level8Container);
        level9Container = findViewById(R.id.level9Container);
        level10Container = findViewById(R.id.level10Container);
        level11Container = findViewById(R.id.level11Container);
        level12Container = findViewById(R.id.level12Container);
        level13Container = findViewById(R.id.level13Container);
        level14Container = findViewById(R.id.level14Container);
        homeButton = findViewById(R.id.homebutton);
        // Number views for the counters. onCreate fills each one, and each pairs with the label of
        // the same suffix in hideMaxedCounters.
        statThree1 = findViewById(R.id.threecount1);
        statFour1 = findViewById(R.id.threecount2);
        statSix = findViewById(R.id.threecount6);
        statSeven = findViewById(R.id.threecount8);
        statEight = findViewById(R.id.threecount11);
        statEight2 = findViewById(R.id.threecount10);
        statNine1 = findViewById(R.id.threecount13);
        statNine2 = findViewById(R.id.threecount14);
        statThree3 = findViewById(R.id.threecount16);
        statFour = findViewById(R.id.threecount3);
        statFive = findViewById(R.id.threecount4);
        statSix1 = findViewById(R.id.threecount5);
        statSeven1 = findViewById(R.id.threecount7);
        statEight1 = findViewById(R.id.threecount9);
        statNine = findViewById(R.id.threecount12);
        level1Lock = findViewById(R.id.level1Lock);
        level1Badge = findViewById(R.id.level1badge);
        level1Cost = findViewById(R.id.level1Cost);
        // The coin number view, updated in onCreate and again in unlockNextLevel.
        coinCounter = findViewById(R.id.coinCounter);
        level1Status = findViewById(R.id.level1Status);
        level2Lock = findViewById(R.id.level2Lock);
        level2Badge = findViewById(R.id.level2badge);
        level2Cost = findViewById(R.id.level2Cost);
        level2Status = findViewById(R.id.level2Status);
        level3Lock = findViewById(R.id.level3Lock);
        level3Badge = findViewById(R.id.level3badge);
        level3Cost = findViewById(R.id.level3Cost);
        level3Status = findViewById(R.id.level3Status);
        level4Lock = findViewById(R.id.level4Lock);
        level4Badge = findViewById(R.id.level4badge);
        level4Cost = findViewById(R.id.level4Cost);
        level4Status = findViewById(R.id.level4Status);
        level5Lock = findViewById(R.id.level5Lock);
        level5Badge = findViewById(R.id.level5badge);
        level5Cost = findViewById(R.id.level5Cost);
        level5Status = findViewById(R.id.level5Status);
        level6Lock = findViewById(R.id.level6Lock);
        level6Badge = findViewById(R.id.level6badge);
        level6Cost = findViewById(R.id.level6Cost);
        level6Status = findViewById(R.id.level6Status);
        level7Lock = findViewById(R.id.level7Lock);
        level7Badge = findViewById(R.id.level7badge);
        level7Cost = findViewById(R.id.level7Cost);
        level7Status = findViewById(R.id.level7Status);
        level8Lock = findViewById(R.id.level8Lock);
        level8Badge = findViewById(R.id.level8badge);
        level8Cost = findViewById(R.id.level8Cost);
        level8Status = findViewById(R.id.level8Status);
        level9Lock = findViewById(R.id.level9Lock);
        level9Badge = findViewById(R.id.level9badge);
        level9Cost = findViewById(R.id.level9Cost);
        level9Status = findViewById(R.id.level9Status);
        level10Lock = findViewById(R.id.level10Lock);
        level10Badge = findViewById(R.id.level10badge);
        level10Cost = findViewById(R.id.level10Cost);
        level10Status = findViewById(R.id.level10Status);
        // Levels 11 to 14 use ids with the level2 prefix and the suffixes 1 to 4 rather than their
        // own level numbers.
        level11Lock = findViewById(R.id.level2Lock1);
        level11Badge = findViewById(R.id.level2badge1);
        level11Cost = findViewById(R.id.level2Cost1);
        level11Status = findViewById(R.id.level2Status1);
        level12Lock = findViewById(R.id.level2Lock2);
        level12Badge = findViewById(R.id.level2badge2);
        level12Cost = findViewById(R.id.level2Cost2);
        level12Status = findViewById(R.id.level2Status2);
        level13Lock = findViewById(R.id.level2Lock3);
        level13Badge = findViewById(R.id.level2badge3);
        level13Cost = findViewById(R.id.level2Cost3);
        level13Status = findViewById(R.id.level2Status3);
        level14Lock = findViewById(R.id.level2Lock4);
        level14Badge = findViewById(R.id.level2badge4);
        level14Cost = findViewById(R.id.level2Cost4);
        level14Status = findViewById(R.id.level2Status4);

    }

    /**
     * Restores unlock state when the screen is created. A level's flag equals its level number
     * once unlockNextLevel has set it (A is 1 for level 1, up to N being 14 for level 14), and in
     * that case all five locked-state views are hidden. Any other flag value leaves the level
     * showing as locked. Each level is checked on its own, so level 5 can be open while level 4 is
     * still locked.
     */
    public void hideUnlockedLevels() {
        if (MainApplication.getA() == 1) {
            level1Lock.setVisibility(View.GONE);
            level1Status.setVisibility(View.GONE);
            level1Badge.setVisibility(View.GONE);
            level1Cost.setVisibility(View.GONE);
            level1Container.setVisibility(View.GONE);
        }
        if (MainApplication.getB() == 2) {
            level2Lock.setVisibility(View.GONE);
            level2Badge.setVisibility(View.GONE);
            level2Cost.setVisibility(View.GONE);
            level2Container.setVisibility(View.GONE);
            level2Status.setVisibility(View.GONE);
        }
        if (MainApplication.getC() == 3) {
            level3Lock.setVisibility(View.GONE);
            level3Badge.setVisibility(View.GONE);
            level3Cost.setVisibility(View.GONE);
            level3Status.setVisibility(View.GONE);
            level3Container.setVisibility(View.GONE);

        }
        if (MainApplication.getD() == 4) {
            level4Lock.setVisibility(View.GONE);
            level4Badge.setVisibility(View.GONE);
            level4Cost.setVisibility(View.GONE);
            level4Status.setVisibility(View.GONE);
            level4Container.setVisibility(View.GONE);

        }
        if (MainApplication.getE() == 5) {
            level5Lock.setVisibility(View.GONE);
            level5Badge.setVisibility(View.GONE);
            level5Cost.setVisibility(View.GONE);
            level5Status.setVisibility(View.GONE);
            level5Container.setVisibility(View.GONE);

        }
        if (MainApplication.getF() == 6) {
            level6Lock.setVisibility(View.GONE);
            level6Badge.setVisibility(View.GONE);
            level6Cost.setVisibility(View.GONE);
            level6Status.setVisibility(View.GONE);
            level6Container.setVisibility(View.GONE);

        }
        if (MainApplication.getG() == 7) {
            level7Lock.setVisibility(View.GONE);
            level7Badge.setVisibility(View.GONE);
            level7Cost.setVisibility(View.GONE);
            level7Status.setVisibility(View.GONE);
            level7Container.setVisibility(View.GONE);

        }
        if (MainApplication.getH() == 8) {
            level8Lock.setVisibility(View.GONE);
            level8Badge.setVisibility(View.GONE);
            level8Cost.setVisibility(View.GONE);
            level8Status.setVisibility(View.GONE);
            level8Container.setVisibility(View.GONE);

        }
        if (MainApplication.getI() == 9) {
            level9Lock.setVisibility(View.GONE);
            level9Badge.setVisibility(View.GONE);
            level9Cost.setVisibility(View.GONE);
            level9Status.setVisibility(View.GONE);
            level9Container.setVisibility(View.GONE);

        }
        if (MainApplication.getJ() == 10) {
            level10Lock.setVisibility(View.GONE);
            level10Badge.setVisibility(View.GONE);
            level10Cost.setVisibility(View.GONE);
            level10Status.setVisibility(View.GONE);
            level10Container.setVisibility(View.GONE);

        }
        if (MainApplication.getK() == 11) {
            level11Lock.setVisibility(View.GONE);
            level11Badge.setVisibility(View.GONE);
            level11Cost.setVisibility(View.GONE);
            level11Status.setVisibility(View.GONE);
            level11Container.setVisibility(View.GONE);

        }
        if (MainApplication.getL() == 12) {
            level12Lock.setVisibility(View.GONE);
            level12Badge.setVisibility(View.GONE);
            level12Cost.setVisibility(View.GONE);
            level12Status.setVisibility(View.GONE);
            level12Container.setVisibility(View.GONE);

        }
        if (MainApplication.getM() == 13) {
            level13Lock.setVisibility(View.GONE);
            level13Badge.setVisibility(View.GONE);
            level13Cost.setVisibility(View.GONE);
            level13Status.setVisibility(View.GONE);
            level13Container.setVisibility(View.GONE);

        }
        if (MainApplication.getN() == 14) {
            level14Lock.setVisibility(View.GONE);
            level14Badge.setVisibility(View.GONE);
            level14Cost.setVisibility(View.GONE);
            level14Status.setVisibility(View.GONE);
            level14Container.setVisibility(View.GONE);

        }

    }

    /**
     * Hides each counter's label once its MainApplication counter passes a fixed threshold of 3, 5
     * or 7. The test is strict: getSix() of exactly 3 keeps statLabelSix, and 4 hides it. Only the
     * labels are hidden here; onCreate still fills the number views.
     */
    public void hideMaxedCounters() {
        if (MainApplication.getThree3() > 3) {
            statLabelCoins.setVisibility(View.GONE);
        }
        if (MainApplication.getThree1() > 5) {
            statLabelThree1.setVisibility(View.GONE);
        }
        if (MainApplication.getFour1() > 3) {
            statLabelFour1.setVisibility(View.GONE);
        }
        if (MainApplication.getFour() > 5) {
            statLabelFour.setVisibility(View.GONE);
        }
        if (MainApplication.getFive() > 5) {
            statLabelFive.setVisibility(View.GONE);
        }
        if (MainApplication.getSix() > 3) {
            statLabelSix.setVisibility(View.GONE);
        }
        if (MainApplication.getSix1() > 5) {
            statLabelSix1.setVisibility(View.GONE);
        }
        if (MainApplication.getSeven() > 3) {
            statLabelSeven.setVisibility(View.GONE);
        }
        if (MainApplication.getSeven1() > 5) {
            statLabelSeven1.setVisibility(View.GONE);
        }
        if (MainApplication.getEight() > 3) {
            statLabelEight.setVisibility(View.GONE);
        }
        if (MainApplication.getEight1() > 5) {
            statLabelEight1.setVisibility(View.GONE);
        }
        if (MainApplication.getEight2() > 7) {
            statLabelEight2.setVisibility(View.GONE);
        }
        if (MainApplication.getNine() > 3) {
            statLabelNine.setVisibility(View.GONE);
        }
        if (MainApplication.getNine1() > 5) {
            statLabelNine1.setVisibility(View.GONE);
        }
        if (MainApplication.getNine2() > 7) {
            statLabelNine2.setVisibility(View.GONE);
        }

    }

    /**
     * Runs the default back handling first, which finishes this activity, and then the
     * interstitial path, which ends by starting Activity_second.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        showInterstitialAd();
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onClick(View view) {
        Intent intent;
        // The start entry needs no unlock and is the only launch here that sets
        // FLAG_ACTIVITY_CLEAR_TOP.
        if (view == startButton) {
            MusicPlayer.stopMusic();
            intent = new Intent(this, Activity_Game_Three.class);
            intent.putExtra("gameType", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Each game code below has the same tens digit as the board-size package of the
            // activity it goes with: 3x for Three_Cross_Three, 4x for Four_Cross_four, and so on
            // up to 9x for Nine_Cross_Nine.
            MainApplication.setGame(30);
        } else if (view == level1Button) {
            MainApplication.setTxt(9);
            if (MainApplication.getA() == 1) {
                MusicPlayer.stopMusic();
                intent = new Intent(this, Activity_Game_Three.class);
                intent.putExtra("gameType", true);
                MainApplication.setGame(31);
            } else {
                // This compares against the coinBalance snapshot, which onCreate sets and
                // unlockNextLevel refreshes, not against a fresh read of the score.
                if (coinBalance > 50) {
                    showUnlockDialog();
                }
                // Returns even after the dialog opens, so a level unlocked there does not start.
                // The next tap finds the flag set and takes the launch branch.
                return;
            }
        } else if (view == level2Button) {
            MainApplication.setTxt(19);
            if (MainApplication.getB() == 2) {
                MusicPlayer.stopMusic();
                intent = new Intent(this, Activity_Game_Four.class);
                intent.putExtra("gameType", true);
                // Levels 2 and 3 both open Activity_Game_Four; they differ only in the value given
                // to setFor (2 here, 1 for level 3) and in the game code.
                MainApplication.setFor(2);
                MainApplication.setGame(40);
            } else {
                if (coinBalance > 100) {
                    showUnlockDialog();
                }
                return;
            }
        } else if (view == level3Button) {
            MainApplication.setTxt(29);
            if (MainApplication.getC() == 3) {
                MusicPlayer.stopMusic();
                intent = new Intent(this, Activity_Game_Four.class);
                intent.putExtra("gameType", true);
                MainApplication.setFor(1);
                MainApplication.setGame(41);
            } else {
                if (coinBalance > 150) {
                    showUnlockDialog();
                }
                return;
            }
        } else if (view == level4Button) {
            MainApplication.setTxt(39);
            if (MainApplication.getD() == 4) {
                MusicPlayer.stopMusic();
                intent = new Intent(this, Activity_Game_Five.class);
                intent.putExtra("gameType", true);
                MainApplication.setGame(50);
            } else {
                if (coinBalance > 200) {
                    showUnlockDialog();
                }
                return;
            }
        } else if (view == level5Button) {
            MainApplication.setTxt(49);
            if (MainApplication.getE() == 5) {
                MusicPlayer.stopMusic();
                intent = new Intent(this, Activity_Game_Six.class);
                intent.putExtra("gameType", true);
                MainApplication.setGame(60);
            } else {
                if (coinBalance > 250) {
                    showUnlockDialog();
                }
                return;
            }
        } else if (view == level6Button) {
            MainApplication.setTxt(59);
            if (MainApplication.getF() == 6) {
                MusicPlayer.stopMusic();
                // Level 6 opens the Six_Cross_Six Winfive activity, a second variant on the same
                // board size as level 5.
                intent = new Intent(this, Activity_Game_Winfive.class);
                intent.putExtra("gameType", true);
                MainApplication.setGame(61);
            } else {
                if (coinBalance > 300) {
                    showUnlockDialog();
                }
                return;
            }

        } else if (view == level7Button) {
            MainApplication.setTxt(69);
            if (MainApplication.getG() == 7) {
                MusicPlayer.stopMusic();
                intent = new Intent(this, Activity_Game_Winfour.class);
                intent.putExtra("gameType", true);
                MainApplication.setGame(70);
            } else {
                if (coinBalance > 350) {
                    showUnlockDialog();
                }
                return;
            }

        } else if (view == level8Button) {
            MainApplication.setTxt(79);
            if (MainApplication.getH() == 8) {
                MusicPlayer.stopMusic();
                intent = new Intent(this, Activity_Game_Seven.class);
                intent.putExtra("gameType", true);
                MainApplication.setGame(71);
            } else {
                if (coinBalance > 400) {
                    showUnlockDialog();
                }
                return;
            }
        } else if (view == level9Button) {
            MainApplication.setTxt(89);
            if (MainApplication.getI() == 9) {
                MusicPlayer.stopMusic();
                // Level 9 comes before level 10 here but opens an Eight_Cross_Eight activity, like
                // levels 10 and 11.
                intent = new Intent(this, Activity_Eight_Game_Winfour.class);
                intent.putExtra("gameType", true);
                MainApplication.setGame(80);
            } else {
                if (coinBalance > 450) {
                    showUnlockDialog();
                }
                return;
            }


        } else if (view == level10Button) {
            MainApplication.setTxt(99);
            if (MainApplication.getJ() == 10) {
                MusicPlayer.stopMusic();
                intent = new Intent(this, Activity_Game_Eight.class);
                intent.putExtra("gameType", true);
                MainApplication.setGame(81);
            } else {
                if (coinBalance > 500) {
                    showUnlockDialog();
                }
                return;
            }
        } else if (view == level11Button) {
            MainApplication.setTxt(109);
            if (MainApplication.getK() == 11) {
                MusicPlayer.stopMusic();
                intent = new Intent(this, Activity_Game_Winsix.class);
                intent.putExtra("gameType", true);
                MainApplication.setGame(82);
            } else {
                if (coinBalance > 550) {
                    showUnlockDialog();
                }
                return;
            }
        } else if (view == level12Button) {
            MainApplication.setTxt(119);
            if (MainApplication.getL() == 12) {
                MusicPlayer.stopMusic();
                intent = new Intent(this, Activity_Game_Nine.class);
                intent.putExtra("gameType", true);
                MainApplication.setGame(90);
            } else {
                if (coinBalance > 600) {
                    showUnlockDialog();
                }
                return;
            }
        } else if (view == level13Button) {
            MainApplication.setTxt(129);
            if (MainApplication.getM() == 13) {
                MusicPlayer.stopMusic();
                intent = new Intent(this, Activity_Game_Winsiix.class);
                intent.putExtra("gameType", true);
                MainApplication.setGame(91);
            } else {
                if (coinBalance > 650) {
                    showUnlockDialog();
                }
                return;
            }
        } else if (view == level14Button) {
            MainApplication.setTxt(139);
            if (MainApplication.getN() == 14) {
                MusicPlayer.stopMusic();
                intent = new Intent(this, Activity_Game_Winseven.class);
                intent.putExtra("gameType", true);
                MainApplication.setGame(92);
            } else {
                if (coinBalance > 700) {
                    showUnlockDialog();
                }
                return;
            }
        }
        else if( view == homeButton)
        {
            // Stores code 149, which no unlock branch uses, so an unlockNextLevel with it charges
            // nothing.
            MainApplication.setTxt(149);
            MusicPlayer.stopMusic();
            // Leaving by the home button goes through the interstitial path. If no ad is loaded,
            // it navigates without one.
            showInterstitialAd();
            return;

        }
        else
        {
            // Any other view ends here, which also means intent is never used unassigned below.
            return;
        }
        // Only branches that assigned intent reach this line; every other path returned above. The
        // game starts for a result with request code 0.
        startActivityForResult(intent, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_level);
        resetAdManager();
        loadBannerAd();
        soundHelper = new SoundPlayer(getApplicationContext());
        // Sets the shared game code to 0 when this screen opens; onClick sets a nonzero code only
        // just before it starts a game.
        MainApplication.setGame( 0 );
        // Both fields take the same score value at creation; unlockNextLevel refreshes the balance
        // and the coin view.
        coinBalance = MainApplication.getScore();
        startingCoins = MainApplication.getScore();
        bindViews();
        levelScrollView = findViewById( R.id.levelScrollView );
        hideUnlockedLevels();
        hideMaxedCounters();
        // Only views inside levelListContainer get the custom font.
        applyCustomFont( getApplicationContext(), levelListContainer );
        // Fills the counters' number views from MainApplication; these stay visible even when
        // hideMaxedCounters has hidden their labels.
        statFour1.setText( Integer.toString( MainApplication.getFour1() ) );
        statSix.setText( Integer.toString( MainApplication.getSix() ) );
        statSeven.setText( Integer.toString( MainApplication.getSeven() ) );
        statEight.setText( Integer.toString( MainApplication.getEight() ) );
        statEight2.setText( Integer.toString( MainApplication.getEight2() ) );
        statNine1.setText( Integer.toString( MainApplication.getNine1() ) );
        statNine2.setText( Integer.toString( MainApplication.getNine2() ) );
        statThree3.setText( Integer.toString( MainApplication.getThree3() ) );
        statThree1.setText( Integer.toString( MainApplication.getThree1() ) );
        statFour.setText( Integer.toString( MainApplication.getFour() ) );
        statFive.setText( Integer.toString( MainApplication.getFive() ) );
        statSix1.setText( Integer.toString( MainApplication.getSix1() ) );
        statSeven1.setText( Integer.toString( MainApplication.getSeven1() ) );
        statEight1.setText( Integer.toString( MainApplication.getEight1() ) );
        statNine.setText( Integer.toString( MainApplication.getNine() ) );

        // Every tappable view reports to onClick; a view left out here never reaches its branch
        // there.
        startButton.setOnClickListener(this);
        level1Button.setOnClickListener( this );
        level3Button.setOnClickListener( this );
        level2Button.setOnClickListener( this );
        level4Button.setOnClickListener( this );
        level6Button.setOnClickListener( this );
        level5Button.setOnClickListener( this );
        level9Button.setOnClickListener( this );
        level10Button.setOnClickListener( this );
        level11Button.setOnClickListener( this );
        level8Button.setOnClickListener( this );
        level7Button.setOnClickListener( this );
        level12Button.setOnClickListener( this );
        level13Button.setOnClickListener( this );
        level14Button.setOnClickListener( this );
        homeButton.setOnClickListener( this );
        // Uses the startingCoins snapshot; after an unlock, unlockNextLevel writes coinBalance to
        // this view instead.
        coinCounter.setText(String.valueOf(startingCoins));
        // The localized context and resources are built only here, after the listeners are set;
        // the strings below and those in showUnlockDialog are all read through them.
        localizedContext = LocaleHelper.setLocale(this, LocaleHelper.getLanguage(this, "en"));
        localizedResources = localizedContext.getResources();
        titleText.setText( localizedResources.getString(R.string.selectotext) );
        cardLabel1.setText( localizedResources.getString(R.string.lecelItem) );
        titleSubtext.setText( localizedResources.getString(R.string.sublecelItem) );
        cardLabel2.setText( localizedResources.getString(R.string.lecelItem) );
        cardSubtext2.setText( localizedResources.getString(R.string.sublecelItem) );
        cardLabel3.setText( localizedResources.getString(R.string.lecelItem) );
        cardSubtext3.setText( localizedResources.getString(R.string.sublecelItem) );
        cardLabel4.setText( localizedResources.getString(R.string.lecelItem) );
        cardSubtext4.setText( localizedResources.getString(R.string.sublecelItem) );
        cardLabel5.setText( localizedResources.getString(R.string.lecelItem) );
        cardSubtext5.setText( localizedResources.getString(R.string.sublecelItem) );
        cardLabel6.setText( localizedResources.getString(R.string.lecelItem) );
        cardSubtext6.setText( localizedResources.getString(R.string.sublecelItem) );
        cardLabel7.setText( localizedResources.getString(R.string.lecelItem) );
        cardSubtext7.setText( localizedResources.getString(R.string.sublecelItem) );
        cardLabel8.setText( localizedResources.getString(R.string.lecelItem) );
        cardSubtext8.setText( localizedResources.getString(R.string.sublecelItem) );
        cardLabel9.setText( localizedResources.getString(R.string.lecelItem) );
        cardSubtext9.setText( localizedResources.getString(R.string.sublecelItem) );
        cardLabel10.setText( localizedResources.getString(R.string.lecelItem) );
        cardSubtext10.setText( localizedResources.getString(R.string.sublecelItem) );
        cardLabel11.setText( localizedResources.getString(R.string.lecelItem) );
        cardSubtext11.setText( localizedResources.getString(R.string.sublecelItem) );
        cardLabel12.setText( localizedResources.getString(R.string.lecelItem) );
        cardSubtext12.setText( localizedResources.getString(R.string.sublecelItem) );
        cardLabel13.setText( localizedResources.getString(R.string.lecelItem) );
        cardSubtext13.setText( localizedResources.getString(R.string.sublecelItem) );
        cardLabel14.setText( localizedResources.getString(R.string.lecelItem) );
        cardSubtext14.setText( localizedResources.getString(R.string.sublecelItem) );
        footerText.setText( localizedResources.getString(R.string.footerlecel) );
        // Card prices are 50 × level number. The same amounts appear as literals in onClick,
        // showUnlockDialog and unlockNextLevel, so changing a price means changing it in all four
        // places.
        level1Cost.setText( String.format( localizedResources.getString( R.string.exammpleCoin), 50 ) );
        level2Cost.setText( String.format( localizedResources.getString( R.string.exammpleCoin), 100 ) );
        level3Cost.setText( String.format( localizedResources.getString( R.string.exammpleCoin), 150 ) );
        level4Cost.setText( String.format( localizedResources.getString( R.string.exammpleCoin), 200 ) );
        level5Cost.setText( String.format( localizedResources.getString( R.string.exammpleCoin), 250 ) );
        level6Cost.setText( String.format( localizedResources.getString( R.string.exammpleCoin), 300 ) );
        level7Cost.setText( String.format( localizedResources.getString( R.string.exammpleCoin), 350 ) );
        level8Cost.setText( String.format( localizedResources.getString( R.string.exammpleCoin), 400 ) );
        level9Cost.setText( String.format( localizedResources.getString( R.string.exammpleCoin), 450 ) );
        level10Cost.setText( String.format( localizedResources.getString( R.string.exammpleCoin), 500 ) );
        level11Cost.setText( String.format( localizedResources.getString( R.string.exammpleCoin), 550 ) );
        level12Cost.setText( String.format( localizedResources.getString( R.string.exammpleCoin), 600 ) );
        level13Cost.setText( String.format( localizedResources.getString( R.string.exammpleCoin), 650 ) );
        level14Cost.setText( String.format( localizedResources.getString( R.string.exammpleCoin), 700 ) );
        // Every status reads locked, including those already hidden for unlocked levels.
        level1Status.setText( localizedResources.getString(R.string.locked) );
        level2Status.setText( localizedResources.getString(R.string.locked) );
        level3Status.setText( localizedResources.getString(R.string.locked) );
        level4Status.setText( localizedResources.getString(R.string.locked) );
        level5Status.setText( localizedResources.getString(R.string.locked) );
        level6Status.setText( localizedResources.getString(R.string.locked) );
        level7Status.setText( localizedResources.getString(R.string.locked) );
        level8Status.setText( localizedResources.getString(R.string.locked) );
        level9Status.setText( localizedResources.getString(R.string.locked) );
        level10Status.setText( localizedResources.getString(R.string.locked) );
        level11Status.setText( localizedResources.getString(R.string.locked) );
        level12Status.setText( localizedResources.getString(R.string.locked) );
        level13Status.setText( localizedResources.getString(R.string.locked) );
        level14Status.setText( localizedResources.getString(R.string.locked) );
    }

    /**
     * When the activity leaves the foreground, AppOpenAdManager is paused unless suppressResumeAd
     * is set.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (!suppressResumeAd) {
            AppOpenAdManager.pause();
        }
    }

    /**
     * Only when background sound is on does this clear suppressResumeAd and resume
     * AppOpenAdManager with this activity and 0. With sound off, the manager is not resumed here,
     * even though onPause may have paused it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (MainApplication.isBgSound()) {

            suppressResumeAd = false;
            AppOpenAdManager.resume(this, 0);
        }


    }

}
