/*
 * Runs the game's main menu and hands off to each play mode, settings, sharing, rating,
 * achievements and the no-ads purchase. onCreate sets things up in order: analytics, the
 * ad-consent request, the games sign-in helper, the menu views, an installed-package check,
 * notification extras, localized texts and a billing connection. It then starts ads once consent
 * allows. Every menu button goes through the single onClick dispatcher, which either writes mode
 * flags into static MainApplication state before starting a game activity or builds a dialog in
 * code. Ads can be started from both the consent callback and onCreate, so initAds runs its body
 * only once. The purchase button depends on setupBilling having filled skuDetailsList and set
 * billingReady first.
 */
package com.lorletec.tictactoeemoji;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.games.Games;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lorletec.tictactoeemoji.NewLevel.Activity_Level;
import com.lorletec.tictactoeemoji.online.NewLoginActivity;
import com.lorletec.tictactoeemoji.online.OnlinePlayers;

import app.game.AdLoader;
import app.game.SoundPlayer;

import j4.AppOpenAdManager;
import media.MusicPlayer;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import s4.GameHelper;
import s4.GameHelperListener;

import locale.LocaleHelper;
import util.PreferenceStore;

/**
 * Implements View.OnClickListener so that the buttons registered in initViews can share one
 * onClick, which tells them apart by comparing the clicked view with these fields.
 */
public class Activity_second extends Activity
        implements View.OnClickListener {
    /**
     * Static, so the value outlives this activity instance; startLevelActivity sets it to true
     * together with levelOpenedFlag, and this class never sets either back to false.
     */
    public static Boolean levelOpened = false;

    public static boolean levelOpenedFlag = false;
    AdView adView;
    TextView headerText;
    RelativeLayout rootLayout;
    Animation fadeAnimation;
    SoundPlayer soundController;
    TextView titleText;
    TextView optionTwoText;
    ImageView settingsButton;
    TextView optionThreeText;
    ImageView decorImage;
    TextView optionFourText;
    TextView optionFiveText;
    ImageView dismissButton;
    RelativeLayout bannerLayout;
    /**
     * Assigned by initAnalytics at the start of onCreate; applyLanguageTexts, handlePurchase and
     * startFourPlayerGame log through it, so it must be set before any of them run.
     */
    public static FirebaseAnalytics analytics;
    /**
     * onPause skips AppOpenAdManager.pause while this is true; onResume clears it whenever
     * background music is enabled.
     */
    private boolean pauseHandled;
    ImageView fourPlayerButton;
    /**
     * Set by applyLanguageTexts; initAds hands it to AdLoader and onClick reads localizedResources
     * for the ad-free toast, so applyLanguageTexts must have run before either.
     */
    Context localizedContext;
    Resources localizedResources;
    final int defaultMode = 0;


    ImageView shareButton;

    /**
     * Becomes true once the SKU query returns a non-null list; onClick also checks that
     * skuDetailsList is non-empty before it starts a purchase.
     */
    private boolean billingReady = false;

    ImageView splashImage;
    ImageView singlePlayerButton;
    /**
     * Holds the MainApplication rate value read in initViews; a nonzero value makes initViews
     * reset the rate and gc values to 0.
     */
    int restoredSession;
    ImageView twoPlayerButton;
    ImageView levelButton;


    /**
     * Created in onCreate after initViews; only the login branch of onClick reads it, to see
     * whether a FIREBASE_ID is stored.
     */
    PreferenceStore sessionStore;
    ImageView rateButton;
    ImageView achievementsButton;
    ImageView noAdsButton;
    private BillingClient billingClient;
    /**
     * Built when the object is constructed, so it already exists when setupBilling passes it to
     * the BillingClient builder; each purchase update goes on to onPurchasesUpdated.
     */
    private final PurchasesUpdatedListener purchaseListener =
            (billingResult, purchases) -> onPurchasesUpdated(billingResult, purchases);

    /**
     * Raw list of SkuDetails; onCreate sets it to an empty list, the SKU query later replaces it,
     * and launchPurchaseFlow takes element 0.
     */
    List skuDetailsList;
    MusicPlayer musicController;
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    Animation bounceAnimation2;

    GoogleSignInAccount signedInAccount;

    ImageView loginButton;

    /**
     * Created in onCreate only while still null, so a second setup pass reuses the same helper;
     * onStart, onActivityResult, unlockAchievement and showAchievements all go through its API
     * client.
     */
    protected GameHelper signInHelper = null;

    /**
     * Lets the first initAds call through and turns away every later one, whether it comes from
     * onCreate or from the consent form callback.
     */
    private final AtomicBoolean adsInitStarted = new AtomicBoolean(false);

    /**
     * adView is assigned only in loadBanner, so when the banner was never loaded (for example, ads
     * were already removed) this does nothing.
     */
    private void hideBanner() {
        if (adView != null) {
            adView.destroy();
            adView.setVisibility(View.GONE);
        }
    }

    /**
     * Failures of the consent info update are ignored here; ads can still start if canRequestAds
     * is already true when onCreate reaches its final check.
     */
    private static void onConsentError(FormError error) {
    }
    private static void onAdsInitialized(InitializationStatus initializationStatus) {
        // Initialization complete.
    }
    ConsentInformation consentInformation ;

    ImageView footerImage;
    /**
     * Runs after the consent info update succeeds; the form appears only if the platform requires
     * it, and loadAdsIfAllowed is called once it is dismissed or fails to load.
     */
    private void loadConsentForm() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                this,
                this::loadAdsIfAllowed
        );
    }

    /**
     * loadError is not checked; whatever the form outcome, ads start as long as the stored consent
     * permits requests.
     */
    private void loadAdsIfAllowed(FormError loadError) {
        if (consentInformation.canRequestAds()) {
            initAds();
        }
    }

    Animation bounceAnimation3;

    /**
     * getAndSet returns the previous value: the first call sees false and continues, while a later
     * call (say, the consent callback after onCreate already started ads) sees true and returns.
     */
    private void initAds() {
        // Prevent multiple inits
        if (adsInitStarted.getAndSet(true)) return;

        // 1) Set Max Ad Content Rating
        MobileAds.setRequestConfiguration(MobileAds.getRequestConfiguration()
                .toBuilder()
                .setTagForChildDirectedTreatment(1)
                .setMaxAdContentRating("G")
                .setTestDeviceIds(Collections.singletonList("327452E8D58687220548875880957227"))
                .build());

        // 2) Initialize MobileAds (async)
        MobileAds.initialize(this, Activity_second::onAdsInitialized);
        // Stored in a static field on MainApplication and built from localizedContext, so it
        // depends on applyLanguageTexts having already run.
        MainApplication.adsHelper = new AdLoader(localizedContext);

        loadBanner();
    }

    Animation blinkAnimation2;

    /**
     * Returns silently unless the games API client is connected; onActivityResult calls it when
     * the share chooser (request 777) returns, whatever its result code.
     */
    private void unlockAchievement() {
        if (!signInHelper.getApiClient().isConnected()) return;

        Games.Achievements.unlockImmediate(
                signInHelper.getApiClient(),
                getString(2131886123)
        );
    }

    /**
     * Registered on dismissButton in initViews, so taps on that view do nothing.
     */
    private static void doNothing(View view) {}

    /**
     * Reads the saved language (default "en"), builds a context for that locale and resets the
     * five menu labels from it. It also logs an analytics event whose name ends in the language
     * code, e.g. "User_language_name_fr". It needs the text views from initViews and the analytics
     * field from initAnalytics.
     */
    private void applyLanguageTexts() {
        String language = LocaleHelper.getLanguage(this, "en");
        localizedContext = LocaleHelper.setLocale(this, language);
        localizedResources = localizedContext.getResources();
        titleText.setText(localizedResources.getString(2131886251));
        optionFourText.setText(localizedResources.getString(2131886229));
        optionTwoText.setText(localizedResources.getString(2131886380));
        optionThreeText.setText(localizedResources.getString(2131886446));
        optionFiveText.setText(localizedResources.getString(2131886381));

        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "User_Language");
        analytics.logEvent("User_language_name_" + language, params);
    }

    /**
     * Resets three MainApplication counters to 0, looks up the menu views, points every clickable
     * one at onClick, loads animations, creates the sound player and applies the bundled font to
     * the whole layout.
     */
    public void initViews() {
        MainApplication.setPos(0);
        MainApplication.setSec(0);
        MainApplication.setPostwo(0);


        achievementsButton = findViewById(2131296512);
        noAdsButton = findViewById(2131297219);
        fourPlayerButton = findViewById(2131296498);
        loginButton = findViewById(2131296510);
        footerImage = findViewById(2131297103);
        headerText = findViewById(2131297507);
        optionTwoText = findViewById(2131297400);
        optionThreeText = findViewById(2131297404);
        optionFourText = findViewById(2131297392);
        optionFiveText = findViewById(2131297401);
        titleText = findViewById(2131297397);
        splashImage = findViewById(2131297508);

        dismissButton = findViewById(2131296888);
        dismissButton.setOnClickListener(Activity_second::doNothing);

        singlePlayerButton = findViewById(2131296502);
        twoPlayerButton = findViewById(2131296505);
        levelButton = findViewById(2131296500);
        settingsButton = findViewById(2131296504);
        decorImage = findViewById(2131296981);
        bannerLayout = findViewById(2131296680);
        shareButton = findViewById(2131296514);

        rateButton = findViewById(2131296511);

        // Each button is registered with this activity; onClick works out which one was tapped by
        // reference equality.
        singlePlayerButton.setOnClickListener(this);
        twoPlayerButton.setOnClickListener(this);
        levelButton.setOnClickListener(this);
        settingsButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        settingsButton.setOnClickListener(this);
        rateButton.setOnClickListener(this);
        achievementsButton.setOnClickListener(this);
        noAdsButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        fourPlayerButton.setOnClickListener(this);

        fadeAnimation = AnimationUtils.loadAnimation(getApplicationContext(), 2130771998);

        blinkAnimation2 = AnimationUtils.loadAnimation(getApplicationContext(), 2130772015);
        bounceAnimation2 = AnimationUtils.loadAnimation(getApplicationContext(), 2130772017);
        bounceAnimation3 = AnimationUtils.loadAnimation(getApplicationContext(), 2130772016);

        soundController = new SoundPlayer(getApplicationContext());

        rootLayout = findViewById(2131296990);

        // Must run after setContentView and the view lookups; it walks the whole tree under
        // rootLayout, including the labels that applyLanguageTexts sets later.
        applyFontRecursively(getApplicationContext(), rootLayout);
        // Example: if getRate returns 3, both rate and gc are set to 0; if it returns 0, neither
        // is touched.
        restoredSession = MainApplication.getRate();
        if (restoredSession != 0) {
            MainApplication.setRate(0);
            MainApplication.setGc(0);
        }
    }
    /**
     * Wired to the exit dialog's close button: plays the move sound and closes the dialog, and the
     * app keeps running.
     */
    private static void resetAndDismiss(Dialog dialog, View view) {
        SoundPlayer.playMoveSound();
        dialog.dismiss();
    }

    /**
     * Depth-first: it recurses into each ViewGroup's children and sets the typeface on every
     * TextView it reaches, which includes Button subclasses. A new Typeface is created for each
     * TextView. Any failure, such as a missing asset, is rethrown as a RuntimeException, so it
     * would abort initViews.
     */
    private void applyFontRecursively(Context context, View view) {
        try {
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                    applyFontRecursively(context, ((ViewGroup) view).getChildAt(i));
            } else if (view instanceof TextView) {
                ((TextView) view).setTypeface(
                        Typeface.createFromAsset(context.getAssets(), "ProximaNovaSoft-Bold.otf")
                );
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }



    /**
     * finishAffinity finishes this activity and every activity below it that shares its affinity
     * in the current task, so the whole menu stack closes.
     */
    private void exitApp(Dialog dialog, View view) {
        SoundPlayer.playMoveSound();
        dialog.dismiss();
        finishAffinity();
    }

    private static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Click listener for the English radio button. Checking an unchecked radio fires the group's
     * checked-change event first, which already applies the language and closes the dialog. If
     * English is already checked, no change event fires, so this listener is what closes the
     * dialog. clearCheck then reports id -1 to the group listener, and applyLanguage ignores it
     * because no language matches.
     */
    private static void cancelLanguageDialog(Dialog dialog, RadioGroup radioGroup, View view) {
        dialog.dismiss();
        radioGroup.clearCheck();
    }

    /**
     * Maps the checked radio id to a language code and relabels the open settings dialog in the
     * new locale. It then refreshes the menu through applyLanguageTexts, which reads the language
     * back through LocaleHelper.getLanguage, and finally closes the chooser.
     */
    private void applyLanguage(
            TextView languageTextView,
            TextView fourPlayerTextView,
            TextView volumeTextView,
            TextView musicTextView,
            TextView soundTextView,
            TextView headerTextView,
            TextView vibrationTextView,
            TextView privacyPolicyTextView,
            Dialog dialog,
            RadioGroup radioGroup,
            int checkedId
    ) {
        String language = null;

        // These ids are the same radio button ids that showLanguageChooser looks up, e.g.
        // 2131296734 is engRadio, which maps to "en".
        if (checkedId == 2131296734) {
            language = "en";
        } else if (checkedId == 2131297196) {
            language = "pt";
        } else if (checkedId == 2131296740) {
            language = "es";
        } else if (checkedId == 2131296892) {
            language = "it";
        } else if (checkedId == 2131297093) {
            language = "nl";
        } else if (checkedId == 2131296789) {
            language = "fr";
        } else if (checkedId == 2131296681) {
            language = "de";
        } else if (checkedId == 2131296677) {
            language = "da";
        }

        // An unmatched id, including the -1 sent by clearCheck, leaves every text as it is and
        // keeps the dialog open.
        if (language == null) return;

        Context localizedContext = LocaleHelper.setLocale(this, language);
        Resources localizedResources = localizedContext.getResources();

        languageTextView.setText(localizedResources.getString(2131886246));
        fourPlayerTextView.setText(localizedResources.getString(2131886144));
        volumeTextView.setText(localizedResources.getString(2131886134));
        musicTextView.setText(localizedResources.getString(2131886448));
        soundTextView.setText(localizedResources.getString(2131886432));
        headerTextView.setText(localizedResources.getString(2131886427));
        vibrationTextView.setText(localizedResources.getString(2131886367));
        privacyPolicyTextView.setText(localizedResources.getString(2131886398));

        applyLanguageTexts();

        dialog.dismiss();
    }

    /**
     * Uses the first queried SKU, so the caller must make sure the list is non-empty, as onClick
     * does. The purchase result comes back through purchaseListener rather than from this call.
     */
    private void launchPurchaseFlow() {
        BillingFlowParams params =
                BillingFlowParams.newBuilder()
                        .setSkuDetails(((SkuDetails) skuDetailsList.get(0)))
                        .build();

        billingClient.launchBillingFlow(this, params);
    }

    /**
     * Flips the MainApplication sound flag. The move sound plays only when sound is switched on,
     * since it would be muted when switching off. The backgrounds match showSettingsDialog:
     * 2131165595 for on and 2131165594 for off.
     */
    private static void toggleSetting(ImageButton button, View view) {
        boolean on = MainApplication.isSound();
        if (on) {
            MainApplication.setSound(false);
            button.setBackgroundResource(2131165594);
        } else {
            MainApplication.setSound(true);
            SoundPlayer.playMoveSound();
            button.setBackgroundResource(2131165595);
        }
    }

    /**
     * Switching off stops the music and pauses AppOpenAdManager; switching on restarts the music
     * and resumes AppOpenAdManager with this activity. The button backgrounds use the same on/off
     * pair as the other toggles.
     */
    private void toggleMusic(ImageButton button, View view) {
        boolean on = MainApplication.isBgSound();
        if (on) {
            MainApplication.setBgSound(false);
            MusicPlayer.stopMusic();
            AppOpenAdManager.pause();
            SoundPlayer.playMoveSound();
            button.setBackgroundResource(2131165594);
        } else {
            MainApplication.setBgSound(true);
            SoundPlayer.playMoveSound();
            MusicPlayer.playMusic();
            AppOpenAdManager.resume(this, 0);
            button.setBackgroundResource(2131165595);
        }
    }


    /**
     * Flips the MainApplication vibration flag, playing the move sound only when it turns on.
     */
    private static void toggleSfx(ImageButton button, View view) {
        boolean on = MainApplication.isVibration();
        if (on) {
            MainApplication.setVibration(false);
            button.setBackgroundResource(2131165594);
        } else {
            MainApplication.setVibration(true);
            SoundPlayer.playMoveSound();
            button.setBackgroundResource(2131165595);
        }
    }

    /**
     * Plays the move sound, closes the settings dialog, then plays the reset sound.
     */
    private static void dismissSettingsDialog(Dialog dialog, View view) {
        SoundPlayer.playMoveSound();
        dialog.dismiss();
        SoundPlayer.playResetSound();
    }

    private void openPrivacyPolicy(View view) {
        startActivity(new Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://privacy-page.example/privacy_policy.html")
        ));
    }

    /**
     * Static, so it can be called with any context; onCreate calls it first with the application
     * context, before anything in this class logs an event.
     */
    public  static void initAnalytics(Context context) {
        analytics = FirebaseAnalytics.getInstance(context);
    }
    /**
     * No action is taken once consumption finishes, whether it succeeded or failed.
     */
    private static void onPurchaseConsumed(BillingResult billingResult, String purchaseToken) {
    }

    /**
     * The package is looked up by name; NameNotFoundException means it is not installed, so false
     * is returned.
     */
    private boolean isBrickBreakerInstalled() {
        try {
            getPackageManager().getPackageInfo("com.lorletec.brickbreakerplus", PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException ignored) {
            return false;
        }
    }



    /**
     * Logs the success event for every purchase it receives, before looking at the SKUs. It marks
     * ads removed and hides the banner only when a SKU matches the no-ads product id. It then
     * consumes the purchase whatever it contained; a consumed in-app product can be bought again,
     * so the ad-free state is kept only in the MainApplication flag.
     */
    private void handlePurchase(Purchase purchase) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "No_ads");
        analytics.logEvent("No_Ads_Success", params);

        for (String product : purchase.getSkus()) {
            if (product.equals("com.lorletec.tictactoeemoji.noads")) {
                MainApplication.setAdRemoved(true);
                hideBanner();
            }
        }

        ConsumeParams consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();

        ConsumeResponseListener listener = (result, token) -> onPurchaseConsumed(result, token);
        billingClient.consumeAsync(consumeParams, listener);
    }

    /**
     * A response code of 0 is BillingResponseCode.OK; any other result, such as a user cancel, and
     * a null list are both ignored.
     */
    private void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        if (billingResult.getResponseCode() == 0 && purchases != null) {
            for (Purchase purchase : (List<Purchase>) purchases) {
                handlePurchase(purchase);
            }
        }
    }



    /**
     * Request 777 comes from shareApp's chooser and 900 from the sign-in intent in
     * showAchievements. Other codes, including 5001 from the achievements screen, only reach
     * super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 777) {
            unlockAchievement();
        }
        if (requestCode == 900) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            // A successful sign-in stores the account and connects the games client, but the
            // achievements screen does not open on its own; the user has to tap the button again
            // once isSignedIn is true.
            if (result != null && result.isSuccess()) {
                signedInAccount = result.getSignInAccount();
                signInHelper.getApiClient().connect();
            }
        }
    }

    /**
     * Only the first matching branch runs. Settings, login, achievements and no-ads play the move
     * sound here, while the other actions play it inside their own methods.
     */
    @Override
    @SuppressLint("WrongConstant")
    public void onClick(View view) {
        if (view == singlePlayerButton) {
            startSinglePlayer();
        } else if (view == twoPlayerButton) {
            startTwoPlayerGame();
        } else if (view == levelButton) {
            startLevelActivity();
        } else if (view == settingsButton) {
            SoundPlayer.playMoveSound();
            showSettingsDialog();
        } else if (view == shareButton) {
            shareApp();
        } else if (view == rateButton) {
            rateApp();
        } else if (view == fourPlayerButton) {
            startFourPlayerGame();
        } else if (view == loginButton) {
            SoundPlayer.playMoveSound();
            Intent intent;
            // Users without a stored online id have to log in first.
            if (sessionStore.getString("FIREBASE_ID", null) == null) {
                intent = new Intent(this, NewLoginActivity.class);
            } else {
                intent = new Intent(this, OnlinePlayers.class);
            }
            // With FLAG_ACTIVITY_CLEAR_TOP, if the target activity is already in the task, the
            // activities above it are finished and that instance is brought forward.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else if (view == achievementsButton) {
            SoundPlayer.playMoveSound();
            showAchievementsOnUiThread();
        } else if (view == noAdsButton) {
            SoundPlayer.playMoveSound();
            Toast toast;
            if (MainApplication.isAdRemoved()) {
                // Relies on localizedResources, which applyLanguageTexts set during onCreate.
                toast = Toast.makeText(getApplicationContext(), localizedResources.getString(2131886401), Toast.LENGTH_LONG);
            } else {
                // billingReady is false until the SKU query returns, and the list can still be
                // empty if the product is unknown; in either case the fallback toast is shown. The
                // return skips that toast once the purchase flow has started.
                if (billingReady && skuDetailsList.size() > 0) {
                    launchPurchaseFlow();
                    return;
                }
                toast = Toast.makeText(this, "Billing Not Initialized", Toast.LENGTH_SHORT);
            }
            toast.show();
        }
    }

    /**
     * The order matters: analytics must come before applyLanguageTexts, initViews must come before
     * it too because of the text views, and setupBilling must come before any no-ads tap can use
     * billingClient. The consent update and the billing connection both finish asynchronously,
     * after this method returns.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131492955);
        initAnalytics(getApplicationContext());
        // Logs the signing-certificate hash at startup; the result is not used anywhere else.
        printHashKey2(this);

        ConsentRequestParameters consentParams = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build();
        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        // On success the consent form flow starts; on failure onConsentError does nothing.
        consentInformation.requestConsentInfoUpdate(this, consentParams,
                this::loadConsentForm, Activity_second::onConsentError);

        skuDetailsList = new ArrayList<>();
        if (signInHelper == null) {
            signInHelper = new GameHelper(this, 1);
            signInHelper.enableDebugLog(true);
        }
        signInHelper.setup(new GameHelperListener() {
            @Override
            public void onSignInFailed() {}

            @Override
            public void onSignInSucceeded() {}
        });
        initViews();
        checkBrickBreakerInstalled();
        musicController = new MusicPlayer(getApplicationContext());
        sessionStore = new PreferenceStore(this);

        // Launched from a notification that asks for a specific screen.
        if (getIntent().getExtras() != null) {
            // Only the values RateUs and ClickBanner trigger an action; any other value or a
            // missing key falls through to normal startup.
            String target = getIntent().getExtras().getString("activityToBeOpened", null);
            if (target != null) {
                if (target.equals("RateUs")) {
                    startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id="
                                    + getApplicationContext().getPackageName())
                    ));
                }
                if (target.equals("ClickBanner")) {
                    // The URL is read from the extra key exactly as it is spelled here; if it is
                    // missing, nothing is opened.
                    String redirectUrl = getIntent().getExtras().getString("rediectto", null);
                    if (redirectUrl != null) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(redirectUrl)));
                    }
                }
            }
        }

        applyLanguageTexts();
        setupBilling();
        // Consent stored from an earlier session can already allow requests, so ads may start here
        // before the form callback arrives; the guard in initAds stops the second start.
        if (consentInformation.canRequestAds()) {
            initAds();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Only when background music is enabled is the pause flag cleared and AppOpenAdManager
        // resumed with this activity.
        if (MainApplication.isBgSound()) {
            pauseHandled = false;
            AppOpenAdManager.resume(this, 0);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        if (signInHelper != null) {
            try {
                // Any exception from the helper is printed and swallowed, so sign-in problems do
                // not stop the activity from starting.
                signInHelper.onStart(this);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Skipped while pauseHandled is true; onResume sets it back to false.
        if (!pauseHandled) {
            AppOpenAdManager.pause();
        }

    }

    /**
     * Does nothing when ads have been removed. Otherwise it binds the adView field that hideBanner
     * later destroys and requests one banner. Any failure is rethrown as a RuntimeException.
     */
    public void loadBanner() {
        if (!MainApplication.isAdRemoved()) {
            try {
                adView = findViewById(2131296346);
                adView.setVisibility(View.VISIBLE);
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }

        }
    }

    /**
     * Resets the four-player defaults, then opens the flag-selection screen with single-player
     * mode 4 and the four-player flag on. Unlike the one- and two-player paths, it leaves chkval
     * as it is and does not finish the menu.
     */
    public void startFourPlayerGame() {
        resetGameState();
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "Online_Players");
        analytics.logEvent("Four_Player_Activity", params);

        SoundPlayer.playMoveSound();
        Intent intent = new Intent(getApplicationContext(), Activity_Flag_TwoPlayer.class);
        MainApplication.setSingPlayer(4);
        MainApplication.set4Player(true);
        startActivity(intent);
    }

    /**
     * All four emoji slots (indexes 0 to 3) are set to -1, the round count to 5 and the player
     * names to their defaults, so each four-player game starts from the same state.
     */
    private void resetGameState() {
        MainApplication.set4PlayerStart(0);
        MainApplication.setPlayerEmojiPosition(0, -1);
        MainApplication.setPlayerEmojiPosition(1, -1);
        MainApplication.setPlayerEmojiPosition(2, -1);
        MainApplication.setPlayerEmojiPosition(3, -1);
        MainApplication.setFourPlayerRound(5);
        MainApplication.setStringByKey("player_one_name", "Player One");
        MainApplication.setStringByKey("player_two_name", "Player Two");
        MainApplication.setStringByKey("player_three_name", "Player Three");
        MainApplication.setStringByKey("player_four_name", "Player Four");
    }

    /**
     * Sets chkval to false, whereas the single- and two-player paths set it to true, and marks
     * both static level flags. CLEAR_TOP reuses an existing level screen in the task, and the menu
     * stays open underneath.
     */
    public void startLevelActivity() {
        MainApplication.setAnimations(false);
        MainApplication.setAnimations(false);
        MainApplication.setChkval(false);
        SoundPlayer.playMoveSound();
        levelOpenedFlag = true;
        levelOpened = true;
        Intent intent = new Intent(getApplicationContext(), Activity_Level.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Sets mode 1 with the four-player flag off, then finishes the menu, so pressing back in the
     * game does not come back to this instance.
     */
    public void startSinglePlayer() {
        MainApplication.setChkval(true);
        SoundPlayer.playMoveSound();
        Intent intent = new Intent(getApplicationContext(), Activity_Flag.class);
        MainApplication.setSingPlayer(1);
        MainApplication.set4Player(false);
        startActivity(intent);
        finish();
    }

    /**
     * A new dialog is built on every call. The three toggle buttons start with backgrounds that
     * match the current MainApplication flags, every label is set in the saved language, and the
     * listeners update both the flags and these views in place.
     */
    public void showSettingsDialog() {
        Dialog dialog = new Dialog(Activity_second.this, 2131951916);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).getAttributes().windowAnimations = 2131951914;
        dialog.setContentView(2131493037);
        dialog.setCancelable(true);

        TextView headerText = dialog.findViewById(2131297498);
        TextView soundText = dialog.findViewById(2131297495);
        TextView volumeText = dialog.findViewById(2131297492);
        TextView musicText = dialog.findViewById(2131297496);
        TextView fourPlayerText = dialog.findViewById(2131296559);
        TextView languageText = dialog.findViewById(2131297285);
        TextView vibrationText = dialog.findViewById(2131297494);
        TextView privacyPolicyText = dialog.findViewById(2131297188);
        // OR-ing in UNDERLINE_TEXT_FLAG keeps the existing paint flags and adds the underline.
        privacyPolicyText.setPaintFlags(privacyPolicyText.getPaintFlags() | android.graphics.Paint.UNDERLINE_TEXT_FLAG);

        ImageView dismissButton = dialog.findViewById(2131296506);
        ImageButton soundButton = dialog.findViewById(2131296515);
        ImageButton musicButton = dialog.findViewById(2131296497);
        ImageButton sfxButton = dialog.findViewById(2131296516);

        if (MainApplication.isSound()) {
            soundButton.setBackgroundResource(2131165595);
        } else {
            soundButton.setBackgroundResource(2131165594);
        }

        if (MainApplication.isBgSound()) {
            musicButton.setBackgroundResource(2131165595);
        } else {
            musicButton.setBackgroundResource(2131165594);
        }

        if (MainApplication.isVibration()) {
            sfxButton.setBackgroundResource(2131165595);
        } else {
            sfxButton.setBackgroundResource(2131165594);
        }

        Typeface boldFont = Typeface.createFromAsset(getAssets(), "ProximaNovaSoft-Bold.otf");
        Typeface regularFont = Typeface.createFromAsset(getAssets(), "ProximaNovaSoft-Bold.otf");

        musicText.setTypeface(boldFont);
        soundText.setTypeface(boldFont);
        volumeText.setTypeface(boldFont);
        headerText.setTypeface(regularFont);
        vibrationText.setTypeface(regularFont);
        privacyPolicyText.setTypeface(regularFont);

        Context localizedContext = LocaleHelper.setLocale(this, LocaleHelper.getLanguage(this, "en"));
        Resources localizedResources = localizedContext.getResources();

        languageText.setText(localizedResources.getString(2131886246));
        fourPlayerText.setText(localizedResources.getString(2131886144));
        volumeText.setText(localizedResources.getString(2131886134));
        soundText.setText(localizedResources.getString(2131886432));
        musicText.setText(localizedResources.getString(2131886448));
        headerText.setText(localizedResources.getString(2131886427));
        vibrationText.setText(localizedResources.getString(2131886367));
        privacyPolicyText.setText(localizedResources.getString(2131886398));

        dismissButton.setOnClickListener(v -> dismissSettingsDialog(dialog, v));
        soundButton.setOnClickListener(v -> toggleSetting(soundButton, v));
        musicButton.setOnClickListener(v -> toggleMusic(musicButton, v));
        sfxButton.setOnClickListener(v -> toggleSfx(sfxButton, v));
        privacyPolicyText.setOnClickListener(v -> openPrivacyPolicy(v));
        // The dialog's own text views are passed along, so a language chosen in the chooser
        // relabels this settings dialog without rebuilding it.
        languageText.setOnClickListener(v ->
                openLanguageChooser(fourPlayerText, languageText, soundText, volumeText, musicText, headerText, vibrationText, privacyPolicyText, v)
        );

        dialog.show();
    }

    /**
     * Adapts the click callback to showLanguageChooser; the clicked view is not used.
     */
    private void openLanguageChooser(
            TextView fourPlayerText,
            TextView languageText,
            TextView soundText,
            TextView volumeText,
            TextView musicText,
            TextView headerText,
            TextView vibrationText,
            TextView privacyPolicyText,
            View view
    ) {
        showLanguageChooser(fourPlayerText, languageText, soundText, volumeText, musicText, headerText, vibrationText, privacyPolicyText);
    }

    /**
     * Same as startSinglePlayer, except that it uses mode 2 and opens the two-player flag screen.
     */
    public void startTwoPlayerGame() {
        MainApplication.setChkval(true);
        SoundPlayer.playMoveSound();
        Intent intent = new Intent(getApplicationContext(), Activity_Flag_TwoPlayer.class);
        MainApplication.setSingPlayer(2);
        MainApplication.set4Player(false);
        startActivity(intent);
        finish();
    }

    /**
     * Tries the store app's market URI first; if no app can handle it, ActivityNotFoundException
     * falls back to the web store page for the same package.
     */
    public void rateApp() {
        SoundPlayer.playMoveSound();
        String packageName = getPackageName();

        try {
            startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageName)
            ));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)
            ));
        }
    }

    public void showAchievementsOnUiThread() {
        // runOnUiThread runs the action right away when called on the UI thread, and otherwise
        // posts it there.
        runOnUiThread(this::showAchievements);
    }



    /**
     * When signed in, it opens the games achievements screen with request 5001. Otherwise it
     * starts the default Google sign-in with request 900, which onActivityResult handles.
     */
    private void showAchievements() {
        if (signInHelper.isSignedIn()) {
            startActivityForResult(Games.Achievements.getAchievementsIntent(signInHelper.getApiClient()), 5001);
        } else {
            startActivityForResult(GoogleSignIn.getClient(this, GoogleSignInOptions.DEFAULT_SIGN_IN).getSignInIntent(), 900);
        }
    }

    /**
     * Builds the client with pending purchases enabled and starts connecting asynchronously. Only
     * a successful connection triggers the SKU query that turns on the no-ads button.
     */
    private void setupBilling() {
        billingClient = BillingClient
                .newBuilder(this)
                .setListener(purchaseListener)
                .enablePendingPurchases()
                .build();

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {

            }

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // 0 is BillingResponseCode.OK; on any other code, billingReady stays false.
                if (billingResult.getResponseCode() == 0) {
                    List skuList = new ArrayList<>();
                    skuList.add("com.lorletec.tictactoeemoji.noads");
                    SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                    // Asks for the single no-ads id as an in-app (not subscription) product.
                    params.setSkusList(skuList).setType("inapp");
                    billingClient.querySkuDetailsAsync(params.build(), this::onSkuDetailsResponse);
                }
            }

            // billingReady is set whenever the list is non-null, whatever the response code, which
            // is why onClick also checks that the list is not empty.
            private void onSkuDetailsResponse(BillingResult billingResult, List skuDetails) {
                if (skuDetails != null) {
                    billingReady = true;
                    skuDetailsList = skuDetails;
                }

            }
        });
    }

    /**
     * The chooser is started with request 777, so when it returns onActivityResult tries
     * unlockAchievement, whether or not anything was actually shared.
     */
    public void shareApp() {
        SoundPlayer.playMoveSound();
        String packageName = getPackageName();
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Tic Tac Toe");
            shareIntent.putExtra(Intent.EXTRA_TEXT,
                    "\nI have found one amazing Tic Tac Toe game with unique features. " +
                            "Try this https://play.google.com/store/apps/details?id=" + packageName);
            startActivityForResult(Intent.createChooser(shareIntent, "Share via"), 777);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Opens a radio list with the current language pre-checked; an unrecognized code falls back to
     * English. Choosing a different radio applies that language through applyLanguage.
     */
    public void showLanguageChooser(
            TextView fourPlayerText,
            TextView languageText,
            TextView soundText,
            TextView volumeText,
            TextView musicText,
            TextView headerText,
            TextView vibrationText,
            TextView privacyPolicyText
    ) {
        Dialog dialog = new Dialog(Activity_second.this, 2131951913);
        dialog.setContentView(2131492914);

        TextView titleText = dialog.findViewById(2131296591);
        RadioGroup radioGroup = dialog.findViewById(2131296590);

        ImageView dismissButton = dialog.findViewById(2131296597);

        RadioButton engRadio = dialog.findViewById(2131296734);
        RadioButton portugeseRadio = dialog.findViewById(2131297196);
        RadioButton spainRadio = dialog.findViewById(2131296740);
        RadioButton franceRadio = dialog.findViewById(2131296789);
        RadioButton itlRadio = dialog.findViewById(2131296892);
        RadioButton gtlRadio = dialog.findViewById(2131296681);
        RadioButton dnTlRadio = dialog.findViewById(2131296677);
        RadioButton dtlRadio = dialog.findViewById(2131297093);

        Context localizedContext = LocaleHelper.setLocale(this, LocaleHelper.getLanguage(this, "en"));
        Resources localizedResources = localizedContext.getResources();

        titleText.setText(localizedResources.getString(2131886144));

        String language = LocaleHelper.getLanguage(this, "en");

        // The radio is pre-checked before the checked-change listener is attached, so this initial
        // setChecked does not apply a language and close the dialog straight away.
        switch (language) {
            case "en":
                engRadio.setChecked(true);
                break;
            case "pt":
                portugeseRadio.setChecked(true);
                break;
            case "es":
                spainRadio.setChecked(true);
                break;
            case "it":
                itlRadio.setChecked(true);
                break;
            case "nl":
                dtlRadio.setChecked(true);
                break;
            case "fr":
                franceRadio.setChecked(true);
                break;
            case "de":
                gtlRadio.setChecked(true);
                break;
            case "da":
                dnTlRadio.setChecked(true);
                break;
            default:
                engRadio.setChecked(true);
                break;
        }

// English
        engRadio.setOnClickListener(view -> cancelLanguageDialog(dialog, radioGroup, view));

        // Receives the new checked id on each change, including -1 from clearCheck, which
        // applyLanguage ignores.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> applyLanguage(
                languageText, fourPlayerText, volumeText, musicText, soundText,
                headerText, vibrationText, privacyPolicyText, dialog, group, checkedId
        ));
        dialog.setCancelable(true);
        dialog.show();

        // Attaching the listener after show still works, because clicks are handled only after
        // this method returns.
        dismissButton.setOnClickListener(view -> dismissDialog(dialog, view));
    }

    /**
     * When the package is present, the install and promo-shown flags are both set to true. When it
     * is absent, only the install flag is set to false and promo-shown keeps its previous value.
     */
    public void checkBrickBreakerInstalled() {
        if (isBrickBreakerInstalled()) {
            MainApplication.setInstall(true);
            MainApplication.setPromoShown(true);
            return;
        }
        MainApplication.setInstall(false);
    }

    /**
     * For each signing certificate, it takes a SHA digest of the certificate bytes and logs it
     * Base64-encoded under the tag "my". Flag 0 is Base64.DEFAULT, which adds a trailing newline.
     * Any exception ends the loop and is logged once as an error.
     */
    public static void printHashKey2(Context context) {
        Exception e;
        try {
            for (Signature signature : context
                    .getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES)
                    .signatures) {
                MessageDigest messageDigest = MessageDigest.getInstance("SHA");
                messageDigest.update(signature.toByteArray());
                Log.i("my", "printHashKey() Hash Key: " +
                        new String(android.util.Base64.encode(messageDigest.digest(), 0)));
            }
            // Returning here skips the error log when every signature was hashed.
            return;
        } catch (NoSuchAlgorithmException e2) {
            e = e2;
        } catch (Exception e3) {
            e = e3;
        }
        Log.e("my", "printHashKey()", e);
    }

    /**
     * super is not called, so back never closes the menu directly; it opens the exit confirmation
     * dialog instead.
     */
    @Override
    public  void onBackPressed() {
        showExitDialog();
    }


    /**
     * The dialog has its own banner, a local AdView separate from the adView field, which is
     * loaded only while ads are not removed. The close button just dismisses the dialog, while the
     * exit button calls finishAffinity.
     */
    public void showExitDialog() {
        Dialog dialog = new Dialog(this, 2131951916);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        Objects.requireNonNull(window).getAttributes().windowAnimations = 2131951914;
        dialog.setContentView(2131493030);
        // A failure while loading the dialog's banner is rethrown as a RuntimeException, before
        // any of the dialog's buttons are wired.
        if (!MainApplication.isAdRemoved()) {
            try {
                AdView adView = dialog.findViewById(2131296346);
                adView.setVisibility(View.VISIBLE);
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        dialog.setCancelable(true);
        ImageView closeButton = dialog.findViewById(2131296509);
        ImageView exitButton = dialog.findViewById(2131296517);
        TextView headerText = dialog.findViewById(2131297498);
        TextView messageText = dialog.findViewById(2131297399);
        TextView confirmText = dialog.findViewById(2131297405);
        Typeface boldFont = Typeface.createFromAsset(getAssets(), "ProximaNovaSoft-Bold.otf");

        // The saved language is looked up again here, so the dialog reflects any change made in
        // the settings dialog.
        Context localizedContext = LocaleHelper.setLocale(this, LocaleHelper.getLanguage(this, "en"));
        Resources localizedResources = localizedContext.getResources();

        messageText.setText(localizedResources.getString(2131886365));
        confirmText.setText(localizedResources.getString(2131886456));
        headerText.setText(localizedResources.getString(2131886216));
        headerText.setTypeface(boldFont);

        closeButton.setOnClickListener(view -> resetAndDismiss(dialog, view));
        exitButton.setOnClickListener(view -> exitApp(dialog, view));
        dialog.show();
    }

}
