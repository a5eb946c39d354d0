/*
 * Covers the main menu, mostly reached through Host.launch. It tests the play modes, the levels
 * button, and the settings dialog with its switches, language chooser and privacy link. It also
 * covers share and rate, the no-ads purchase, achievements sign-in, the online entry, the exit
 * dialog and the app-open ad on return to the foreground. Results come from MainApplication's
 * static settings, view texts and drawable sources, intents caught by the activity shadow, the
 * latest dialog or toast, and hooks on the billing, ads and games classes. Tests that need the
 * lifecycle driven step by step build activities through ActivityController instead.
 */
package com.lorletec.tictactoeemoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import com.android.billingclient.api.BillingClient;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.games.Games;
import com.lorletec.tictactoeemoji.Activity.Screen_splash;
import com.lorletec.tictactoeemoji.NewLevel.Activity_Level;
import com.lorletec.tictactoeemoji.online.NewLoginActivity;
import com.lorletec.tictactoeemoji.online.OnlinePlayers;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import locale.LocaleHelper;
import media.MusicPlayer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import util.PreferenceStore;

/** The main menu's jobs, each run from the launcher, and the branches they rest on. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
  /**
   * The web store page. The share text must contain it, and rate falls back to it.
   */
  private static final String STORE_LINK =
      "https://play.google.com/store/apps/details?id=com.lorletec.tictactoeemoji";

  /**
   * With no language chosen the menu is in English, and the banner shows while ads are not
   * removed.
   */
  @Test
  public void startShowsMenuInEnglishWithBanner() throws Exception {
    Activity_second menu = Host.launch();
    assertEquals("Play vs Computer", text(menu.findViewById(R.id.menuOptionTwo)));
    assertEquals("Play vs Friend", text(menu.findViewById(R.id.menuOptionFive)));
    assertEquals("Levels", text(menu.findViewById(R.id.menuTitle)));
    assertEquals(View.VISIBLE, menu.findViewById(R.id.adView).getVisibility());
  }

  @Test
  public void singlePlayerOpensEmojiPicker() throws Exception {
    Activity_second menu = Host.launch();
    // Single player stores mode 1, not four-player, and goes to the emoji picker.
    menu.findViewById(R.id.singlePlayerButton).performClick();
    assertEquals(1, MainApplication.getSingPlayer());
    assertFalse(MainApplication.is4Player());
    assertTrue(Host.next(menu) instanceof Activity_Flag);
  }

  @Test
  public void twoPlayerOpensPlayersPicker() throws Exception {
    Activity_second menu = Host.launch();
    // Two players store mode 2 and go to the players picker.
    menu.findViewById(R.id.twoPlayerButton).performClick();
    assertEquals(2, MainApplication.getSingPlayer());
    assertFalse(MainApplication.is4Player());
    assertTrue(Host.next(menu) instanceof Activity_Flag_TwoPlayer);
  }

  @Test
  public void fourPlayerResetsPicksAndOpensPlayersPicker() throws Exception {
    Activity_second menu = Host.launch();
    // These values are set after launch, so only the button can have reset them. It sets the start
    // to 0, the emoji picks to −1, the rounds to 5 and player names back to defaults.
    MainApplication.set4PlayerStart(3);
    MainApplication.setPlayerEmojiPosition(2, 7);
    MainApplication.setFourPlayerRound(10);
    MainApplication.setStringByKey("player_three_name", "Ann");
    menu.findViewById(R.id.fourPlayerButton).performClick();
    assertEquals(4, MainApplication.getSingPlayer());
    assertTrue(MainApplication.is4Player());
    assertEquals(0, MainApplication.get4PlayerStart());
    assertEquals(-1, MainApplication.getPlayerEmojiPosition(2));
    assertEquals(5, MainApplication.getFourPlayerRound());
    assertEquals("Player Three", MainApplication.getStringWithDefault("player_three_name", ""));
    assertTrue(Host.next(menu) instanceof Activity_Flag_TwoPlayer);
  }

  @Test
  public void levelsOpensLevelScreen() throws Exception {
    Activity_second menu = Host.launch();
    // levelOpened is static and outlives the activity, so it is cleared first; only the click can
    // set it.
    Activity_second.levelOpened = false;
    menu.findViewById(R.id.levelButton).performClick();
    assertTrue(Activity_second.levelOpened);
    assertTrue(Host.next(menu) instanceof Activity_Level);
  }

  @Test
  public void settingsTogglesStoreTheSettingAndShowIt() throws Exception {
    Dialog settings = openSettings(Host.launch());
    // Each switch flips its stored setting and its switch_on/switch_off background. A second tap
    // on sound brings both back.
    settings.findViewById(R.id.soundSwitch).performClick();
    settings.findViewById(R.id.vibrationSwitch).performClick();
    assertFalse(MainApplication.isSound());
    assertFalse(MainApplication.isVibration());
    assertEquals(R.drawable.switch_off, image(settings, R.id.soundSwitch));
    assertEquals(R.drawable.switch_off, image(settings, R.id.vibrationSwitch));
    settings.findViewById(R.id.soundSwitch).performClick();
    assertTrue(MainApplication.isSound());
    assertEquals(R.drawable.switch_on, image(settings, R.id.soundSwitch));
  }

  @Test
  public void musicSwitchStopsAndStartsBackgroundMusic() throws Exception {
    Dialog settings = openSettings(Host.launch());
    // Music plays on opening because Host.launch leaves the music setting as stored. Turning it
    // off must stop the player and turning it on must start it again.
    assertTrue(musicPlaying());
    settings.findViewById(R.id.musicSwitch).performClick();
    assertFalse(MainApplication.isBgSound());
    assertEquals(R.drawable.switch_off, image(settings, R.id.musicSwitch));
    assertFalse(musicPlaying());
    settings.findViewById(R.id.musicSwitch).performClick();
    assertTrue(MainApplication.isBgSound());
    assertEquals(R.drawable.switch_on, image(settings, R.id.musicSwitch));
    assertTrue(musicPlaying());
  }

  @Test
  public void privacyTextOpensItsUrl() throws Exception {
    Activity_second menu = Host.launch();
    openSettings(menu).findViewById(R.id.privacyPolicy).performClick();
    // The privacy text opens a VIEW intent on the policy page.
    Intent view = shadowOf(menu).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, view.getAction());
    assertEquals("https://privacy-page.example/privacy_policy.html", view.getDataString());
  }

  @Test
  public void chosenLanguageRelabelsSettingsAndMenuAndHoldsForNextStart() throws Exception {
    Activity_second menu = Host.launch();
    Dialog settings = openSettings(menu);
    int[] radios = {R.id.language_pt, R.id.language_es, R.id.language_it, R.id.language_nl,
        R.id.language_fr, R.id.language_de, R.id.language_en, R.id.language_da};
    String[] names = {"Português", "Español", "Italiano", "Nederlands", "Français", "Deutsch",
        "English", "Dansk"};
    // Each language is picked in turn. The chooser must close and the settings line must show the
    // language's own name.
    for (int i = 0; i < radios.length; i++) {
      settings.findViewById(R.id.languageText).performClick();
      Dialog chooser = ShadowDialog.getLatestDialog();
      chooser.findViewById(radios[i]).performClick();
      assertFalse(chooser.isShowing());
      assertEquals(names[i], text(settings.findViewById(R.id.languageText)));
    }
    // Danish is picked last, so the settings dialog and the open menu are relabelled in it.
    assertEquals("Vælg Sprog", text(settings.findViewById(R.id.chooseLanguageLabel)));
    assertEquals("Spil mod Computeren", text(menu.findViewById(R.id.menuOptionTwo)));
    // A fresh launch builds a new splash and menu, which proves the choice was stored.
    assertEquals("Spil mod Computeren", text(Host.launch().findViewById(R.id.menuOptionTwo)));
  }

  @Test
  public void languageChooserDismissedChangesNothing() throws Exception {
    Activity_second menu = Host.launch();
    Dialog settings = openSettings(menu);
    settings.findViewById(R.id.languageText).performClick();
    Dialog chooser = ShadowDialog.getLatestDialog();
    // secondIcon closes the chooser without a pick, so the stored language stays "en" and later
    // launches stay English.
    chooser.findViewById(R.id.secondIcon).performClick();
    assertFalse(chooser.isShowing());
    assertEquals("en", LocaleHelper.getLanguage(menu, "en"));
    assertEquals("English", text(settings.findViewById(R.id.languageText)));
    assertEquals("Play vs Computer", text(Host.launch().findViewById(R.id.menuOptionTwo)));
  }

  @Test
  public void shareOffersStoreLinkInChooser() throws Exception {
    Activity_second menu = Host.launch();
    menu.findViewById(R.id.shareButton).performClick();
    // The share intent comes wrapped in a chooser; the SEND intent inside must carry the store
    // link.
    Intent chooser = shadowOf(menu).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, share.getAction());
    assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(STORE_LINK));
  }

  @Test
  public void rateOpensStoreApp() throws Exception {
    Activity_second menu = Host.launch();
    // With default Robolectric settings any intent starts, so the market-scheme intent is the one
    // caught.
    menu.findViewById(R.id.rateButton).performClick();
    assertEquals("market://details?id=com.lorletec.tictactoeemoji",
        shadowOf(menu).getNextStartedActivity().getDataString());
  }

  @Test
  public void rateFallsBackToWebLinkWithoutStoreApp() throws Exception {
    Activity_second menu = Host.launch();
    // the device has a browser but no store app
    ResolveInfo browser = new ResolveInfo();
    browser.activityInfo = new ActivityInfo();
    browser.activityInfo.packageName = "browser";
    browser.activityInfo.name = "browser.Main";
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
        new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_LINK)), browser);
    // With checkActivities on, starting an intent nothing resolves throws, so the market intent
    // fails and only the web link, which resolves to the browser, can start.
    shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    menu.findViewById(R.id.rateButton).performClick();
    assertEquals(STORE_LINK, shadowOf(menu).getNextStartedActivity().getDataString());
  }

  @Test
  public void noAdsPurchaseIsAnsweredNotPaidUntilCompleted() throws Exception {
    Activity_second menu = Host.launch();
    // The idle lets the billing client's setup run before the tap, and the second lets the
    // purchase flow start.
    ShadowLooper.idleMainLooper();
    menu.findViewById(R.id.noAdsButton).performClick();
    ShadowLooper.idleMainLooper();
    // Starting a purchase removes nothing. Only completePurchaseForTest makes the app store ads
    // removed and hide the banner.
    assertFalse(MainApplication.isAdRemoved());
    assertEquals(View.VISIBLE, menu.findViewById(R.id.adView).getVisibility());
    BillingClient.completePurchaseForTest("com.lorletec.tictactoeemoji.noads");
    assertTrue(MainApplication.isAdRemoved());
    assertEquals(View.GONE, menu.findViewById(R.id.adView).getVisibility());
  }

  @Test
  public void noAdsWithAdsRemovedShowsNoBannerAndSaysSo() throws Exception {
    // Set before launch, so the menu opens without a banner and the button only shows a toast.
    MainApplication.setAdRemoved(true);
    Activity_second menu = Host.launch();
    assertEquals(View.GONE, menu.findViewById(R.id.adView).getVisibility());
    menu.findViewById(R.id.noAdsButton).performClick();
    assertEquals("Ads are already removed", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void purchaseAfterExitDialogHidesTheMainBanner() throws Exception {
    Activity_second menu = Host.launch();
    menu.onBackPressed();
    // The exit dialog is cancelled first; a purchase completed afterwards must still reach the
    // menu and hide its banner.
    ShadowDialog.getLatestDialog().findViewById(R.id.exitCancelButton).performClick();
    BillingClient.completePurchaseForTest("com.lorletec.tictactoeemoji.noads");
    assertEquals(View.GONE, menu.findViewById(R.id.adView).getVisibility());
  }

  @Test
  public void achievementsSignInFirstThenShowAchievements() throws Exception {
    // Signs out first, then builds the menu through an ActivityController so sign-in results can
    // be delivered at the point in the lifecycle where the system delivers them.
    signOut();
    Host.setUp();
    ActivityController<Activity_second> menu = Robolectric.buildActivity(Activity_second.class,
        shadowOf(Host.<Screen_splash>start(Host.launcherIntent())).getNextStartedActivity()).setup();
    // A cancelled sign-in leaves the user signed out, so the next tap must start sign-in again,
    // which signIn asserts.
    signIn(menu, android.app.Activity.RESULT_CANCELED, new Intent()); // still signed out
    signIn(menu, android.app.Activity.RESULT_OK, new Intent().putExtra("id", "p1"));
    // Once signed in as "p1", the tap opens the achievements screen instead of sign-in.
    menu.get().findViewById(R.id.achievementsButton).performClick();
    Intent achievements = shadowOf(menu.get()).getNextStartedActivity();
    assertEquals("com.google.android.gms.games.VIEW_ACHIEVEMENTS", achievements.getAction());
    shadowOf(menu.get()).receiveResult(achievements, android.app.Activity.RESULT_CANCELED, null);
    // only a share (request 777) earns the share achievement
    assertFalse(Games.Achievements.getUnlocked("p1").contains(menu.get().getString(R.string.achievement_share_game)));
  }

  @Test
  public void onlineOpensLoginWithoutStoredIdAndPlayersWithOne() throws Exception {
    Activity_second menu = Host.launch();
    // With no FIREBASE_ID stored the online button opens login; once one is stored it opens the
    // players list.
    menu.findViewById(R.id.loginButton).performClick();
    assertEquals(NewLoginActivity.class.getName(),
        shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    new PreferenceStore(menu).putString("FIREBASE_ID", "p1");
    menu.findViewById(R.id.loginButton).performClick();
    assertEquals(OnlinePlayers.class.getName(),
        shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void backShowsExitDialogThatClosesOrExits() throws Exception {
    Activity_second menu = Host.launch();
    // Back opens the exit dialog. Cancel closes it and keeps the menu, and confirm finishes the
    // menu.
    menu.onBackPressed();
    Dialog exit = ShadowDialog.getLatestDialog();
    exit.findViewById(R.id.exitCancelButton).performClick();
    assertFalse(exit.isShowing());
    assertFalse(menu.isFinishing());
    menu.onBackPressed();
    ShadowDialog.getLatestDialog().findViewById(R.id.exitConfirmButton).performClick();
    assertTrue(menu.isFinishing());
  }

  @Test
  public void appOpenAdShownWhenAppReturnsToForeground() throws Exception {
    // The ad must show on the menu when the app comes back to the foreground.
    Activity_second menu = leaveAndReturn(false);
    assertSame(menu, AppOpenAd.getLastShownOn());
  }

  @Test
  public void appOpenAdNotShownOnceAdsRemoved() throws Exception {
    // With ads removed, no app-open ad shows on the menu.
    Activity_second menu = leaveAndReturn(true);
    assertNotSame(menu, AppOpenAd.getLastShownOn());
  }

  /**
   * Launcher to main menu with the process lifecycle the system reports, then the app goes to the
   * background and comes back; afterwards it is left in the background, as the next test expects.
   */
  private static Activity_second leaveAndReturn(boolean adsRemoved) throws Exception {
    // Ads removed is stored before the splash starts, so the whole run sees it.
    Host.setUp();
    MainApplication.setAdRemoved(adsRemoved);
    // ProcessLifecycleOwner only follows the app's activities once its initializer provider
    // exists, which Robolectric does not create on its own.
    Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
    ActivityController<Screen_splash> splash =
        Robolectric.buildActivity(Screen_splash.class, Host.launcherIntent()).setup();
    ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
    Intent next = shadowOf(splash.get()).getNextStartedActivity();
    // The splash is destroyed before the menu is built, as the system would do after it finishes,
    // so only the menu counts toward foreground state.
    splash.pause().stop().destroy();
    ActivityController<Activity_second> menu =
        Robolectric.buildActivity(Activity_second.class, next).setup();
    ShadowLooper.idleMainLooper();
    menu.pause().stop();
    // The one-second idle lets ProcessLifecycleOwner's delayed background report run before the
    // app returns.
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    // Restart and resume bring the app back to the foreground, where the ad decision is made.
    menu.restart().resume();
    menu.pause().stop();
    // The app is stopped again and the report allowed to run, leaving it in the background.
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    return menu.get();
  }

  private static Dialog openSettings(Activity_second menu) {
    menu.findViewById(R.id.settingsButton).performClick();
    return ShadowDialog.getLatestDialog();
  }

  private static String text(View view) {
    return ((TextView) view).getText().toString();
  }

  private static int image(Dialog dialog, int id) {
    // The shadow gives the resource id the switch's background was created from, so it can be
    // compared with switch_on or switch_off.
    return shadowOf(dialog.findViewById(id).getBackground()).getCreatedFromResId();
  }

  /** Whether the background music plays (MusicPlayer keeps its one player to itself). */
  private static boolean musicPlaying() throws Exception {
    // The player is a static field of MusicPlayer; it may be null when no music has started, which
    // counts as not playing.
    Field player = MusicPlayer.class.getDeclaredField("player");
    player.setAccessible(true);
    MediaPlayer music = (MediaPlayer) player.get(null);
    return music != null && music.isPlaying();
  }

  /** AWARDS starts sign-in; its result comes back after the menu's onStart, as the system does. */
  private static void signIn(ActivityController<Activity_second> menu, int code, Intent result) {
    // The tap starts sign-in, and the action check fails if it started anything else.
    menu.get().findViewById(R.id.achievementsButton).performClick();
    Intent signIn = shadowOf(menu.get()).getNextStartedActivity();
    assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", signIn.getAction());
    // The menu is stopped and restarted before the result arrives, and resumed only after it,
    // because the system delivers activity results after onStart and before onResume.
    menu.pause().stop().restart();
    shadowOf(menu.get()).receiveResult(signIn, code, result);
    menu.resume();
  }

  /** The device has no Google account signed in (an earlier test may have left one). */
  private static void signOut() {
    // The sign-in client needs an Activity, so a bare one is built just to sign out.
    GoogleSignIn.getClient(Robolectric.buildActivity(android.app.Activity.class).get(),
        GoogleSignInOptions.DEFAULT_SIGN_IN).signOut();
  }
}
