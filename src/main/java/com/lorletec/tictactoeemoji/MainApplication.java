/*
 * Serves as the app's process-wide entry point: it applies the saved locale, sets up a private
 * SharedPreferences store, starts the Mobile Ads SDK and installs a crash handler. Its many static
 * getters and setters read and write single keys of that store, so any screen can share settings
 * and counters without holding a reference to the application. The app-open ad flow works through
 * three pieces. Activity callbacks record the current activity. A ProcessLifecycleOwner observer
 * reacts when the app comes to the foreground. The inner AppOpenAdManager keeps one cached ad and
 * either shows it or loads a new one. None of the static accessors work until onCreate has
 * assigned prefs and prefsEditor.
 */
package com.lorletec.tictactoeemoji;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;

import app.game.AdConsentManager;
import app.game.AdLoader;

import java.util.Date;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import locale.LocaleHelper;

/**
 * Implements both callback interfaces for separate jobs. Per-activity callbacks only track which
 * activity is on screen, while the process-level observer's onStart triggers the app-open ad.
 */
public class MainApplication extends Application
    implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
  // Used to show App Open Ad on app launch and on resume from background.
  private AppOpenAdManager appOpenAdManager;
  // Reference to the current activity, used when showing an App Open Ad.
  private Activity currentActivity;

  /**
   * onCreate resets this on every process start, so it never carries a value across launches.
   */
  public static String text;

  /**
   * Created in onCreate from the application context and null before that.
   */
  public static AdLoader adsHelper;

  /**
   * Holds the application context rather than an activity, so it stays valid however long this
   * static field lives.
   */
  static Context appContext;
  /**
   * prefs and the single shared prefsEditor stay null until onCreate assigns them, so any accessor
   * below throws NullPointerException if called earlier. Every setter reuses this one Editor: each
   * put is staged on it, and the next commit or apply writes everything staged so far, not just
   * its own key.
   */
  static SharedPreferences prefs;
  static SharedPreferences.Editor prefsEditor;

  public static int getA() {
    return prefs.getInt("a", 0);
  }

  public static void setA(int a) {
    // Unlike the other setters, setA saves with apply. The in-memory value changes at once and the
    // disk write happens in the background. The rest use commit, which writes synchronously on the
    // calling thread and returns a success flag that is ignored here.
    prefsEditor.putInt("a", a);
    prefsEditor.apply();
  }

  public static void setB(int b) {
    prefsEditor.putInt("b", b);
    prefsEditor.commit();
  }

  public static int getB() {
    return prefs.getInt("b", 0);
  }

  // computer diff
  public static void setComputerDiff(int comp_diff) {
    prefsEditor.putInt("computer_diff", comp_diff);
    prefsEditor.commit();
  }

  public static int getComputerDiff() {
    // An unset difficulty reads as 1, where most int keys here fall back to 0.
    return prefs.getInt("computer_diff", 1);
  }

  public static void setAnimations(boolean b) {
    prefsEditor.putBoolean("animations", b);
    prefsEditor.commit();
  }

  public static void setFor(int for_) {
    prefsEditor.putInt("_for", for_);
    prefsEditor.commit();
  }

  public static void setPRate(int p_rate) {
    prefsEditor.putInt("p_rate", p_rate);
    prefsEditor.commit();
  }

  public static void setT(boolean b) {
    prefsEditor.putBoolean("t", b);
    prefsEditor.commit();
  }

  public static void setPfsp(boolean b) {
    prefsEditor.putBoolean("pfsp", b);
    prefsEditor.commit();
  }

  public static void setMaintain(int p) {
    prefsEditor.putInt("maintain", p);
    prefsEditor.commit();
  }

  public static void setC(int c) {
    prefsEditor.putInt("c", c);
    prefsEditor.commit();
  }

  public static void setD(int d) {
    prefsEditor.putInt("d", d);
    prefsEditor.commit();
  }

  public static void setE(int e) {
    prefsEditor.putInt("e", e);
    prefsEditor.commit();
  }

  public static void setF(int f) {
    prefsEditor.putInt("f", f);
    prefsEditor.commit();
  }

  public static void setG(int g) {
    prefsEditor.putInt("g", g);
    prefsEditor.commit();
  }

  public static void setH(int h) {
    prefsEditor.putInt("h", h);
    prefsEditor.commit();
  }

  public static void setTxt(int txt) {
    prefsEditor.putInt("txt", txt);
    prefsEditor.commit();
  }

  public static void setI(int i) {
    prefsEditor.putInt("i", i);
    prefsEditor.commit();
  }

  public static void setJ(int j) {
    prefsEditor.putInt("j", j);
    prefsEditor.commit();
  }

  public static void setK(int k) {
    prefsEditor.putInt("k", k);
    prefsEditor.commit();
  }

  public static void setL(int l) {
    prefsEditor.putInt("l", l);
    prefsEditor.commit();
  }

  public static void setM(int m) {
    prefsEditor.putInt("m", m);
    prefsEditor.commit();
  }

  public static void setN(int n) {
    prefsEditor.putInt("n", n);
    prefsEditor.commit();
  }

  public static void setO(int o) {
    prefsEditor.putInt("o", o);
    prefsEditor.commit();
  }

  public static void setScore(int score) {
    prefsEditor.putInt("score", score);
    prefsEditor.commit();
  }

  public static void setBgSound(boolean b) {
    prefsEditor.putBoolean("bg_sound", b);
    prefsEditor.commit();
  }

  public static void setSound(boolean b) {
    prefsEditor.putBoolean("sound", b);
    prefsEditor.commit();
  }

  public static void setVibration(boolean b) {
    prefsEditor.putBoolean("vibration", b);
    prefsEditor.commit();
  }

  public static void setChkval(boolean b) {
    prefsEditor.putBoolean("chkval", b);
    prefsEditor.commit();
  }

  public static void setPos(int i) {
    prefsEditor.putInt("pos", i);
    prefsEditor.commit();
  }

  public static void setPostwo(int i) {
    prefsEditor.putInt("postwo", i);
    prefsEditor.commit();
  }

  public static void setGc(int i) {
    prefsEditor.putInt("gc", i);
    prefsEditor.commit();
  }

  public static void setWins(int i) {
    prefsEditor.putInt("wins", i);
    prefsEditor.commit();
  }

  public static void setWin(int i) {
    prefsEditor.putInt("win", i);
    prefsEditor.commit();
  }

  public static void setInstall(boolean b) {
    prefsEditor.putBoolean("install", b);
    prefsEditor.commit();
  }

  public static void setGalleryInstall(boolean b) {
    prefsEditor.putBoolean("galleryinstall", b);
    prefsEditor.commit();
  }

  public static void setRateingFlag(boolean b) {
    // setRateingFlag and setRateing write the same "Rateing" key, so either call has the same
    // effect.
    prefsEditor.putBoolean("Rateing", b);
    prefsEditor.commit();
  }

  public static void setRateing(boolean b) {
    prefsEditor.putBoolean("Rateing", b);
    prefsEditor.commit();
  }

  public static void setAdRequestLogtag(boolean b) {
    // The key is the literal text "AdRequest.LOGTAG", stored like any other preference name.
    prefsEditor.putBoolean("AdRequest.LOGTAG", b);
    prefsEditor.commit();
  }

  public static void setRate(int rate) {
    prefsEditor.putInt("rate", rate);
    prefsEditor.commit();
  }

  public static void setSelect(int select) {
    prefsEditor.putInt("select", select);
    prefsEditor.commit();
  }

  public static void setSix(int six) {
    prefsEditor.putInt("six", six);
    prefsEditor.commit();
  }

  public static void setSix1(int six1) {
    prefsEditor.putInt("six1", six1);
    prefsEditor.commit();
  }

  public static void setSeven(int seven) {
    prefsEditor.putInt("seven", seven);
    prefsEditor.commit();
  }

  public static void setSeven1(int seven1) {
    prefsEditor.putInt("seven1", seven1);
    prefsEditor.commit();
  }

  public static void setEight(int eight) {
    prefsEditor.putInt("eight", eight);
    prefsEditor.commit();
  }

  public static void setEight1(int eight1) {
    prefsEditor.putInt("eight1", eight1);
    prefsEditor.commit();
  }

  public static void setEight2(int eight2) {
    prefsEditor.putInt("eight2", eight2);
    prefsEditor.commit();
  }

  public static void setNine(int nine) {
    prefsEditor.putInt("nine", nine);
    prefsEditor.commit();
  }

  public static void setNine1(int nine1) {
    prefsEditor.putInt("nine1", nine1);
    prefsEditor.commit();
  }

  public static void setNine2(int nine2) {
    prefsEditor.putInt("nine2", nine2);
    prefsEditor.commit();
  }

  public static void setFour(int four) {
    prefsEditor.putInt("four", four);
    prefsEditor.commit();
  }

  public static void setFour1(int four1) {
    prefsEditor.putInt("four1", four1);
    prefsEditor.commit();
  }

  public static void set4Player(boolean b) {
    prefsEditor.putBoolean("4player", b);
    prefsEditor.commit();
  }

  public static void setTurn(boolean b) {
    prefsEditor.putBoolean("turn", b);
    prefsEditor.commit();
  }

  public static void setDef(int def) {
    prefsEditor.putInt("def", def);
    prefsEditor.commit();
  }

  public static void setGame(int game) {
    prefsEditor.putInt("game", game);
    prefsEditor.commit();
  }

  public static void setStart(int start) {
    prefsEditor.putInt("start", start);
    prefsEditor.commit();
  }

  public static void set4PlayerStart(int start) {
    prefsEditor.putInt("4player_start", start);
    prefsEditor.commit();
  }

  public static void setFive(int i) {
    prefsEditor.putInt("five", i);
    prefsEditor.commit();
  }

  public static void setSec(int sec) {
    prefsEditor.putInt("sec", sec);
    prefsEditor.commit();
  }

  public static void setTst(int tst) {
    prefsEditor.putInt("tst", tst);
    prefsEditor.commit();
  }

  public static void setPmfsp(int i) {
    prefsEditor.putInt("pmfsp", i);
    prefsEditor.commit();
  }

  public static void setAbc(int i) {
    prefsEditor.putInt("abc", i);
    prefsEditor.commit();
  }

  public static void setFourPlayerRound(int round) {
    prefsEditor.putInt("four_player_round", round);
    prefsEditor.commit();
  }

  public static void setTxtSaved(int txt) {
    // Writes the same "txt" key as setTxt, and both getTxt and getTxtCopy read it back.
    prefsEditor.putInt("txt", txt);
    prefsEditor.commit();
  }

  public static void setPstp(int pstp) {
    prefsEditor.putInt("pstp", pstp);
    prefsEditor.commit();
  }

  public static void setThree1(int three1) {
    prefsEditor.putInt("three1", three1);
    prefsEditor.commit();
  }

  public static void setThree3(int three3) {
    prefsEditor.putInt("three3", three3);
    prefsEditor.commit();
  }

  public static void setCancle(int cancle) {
    prefsEditor.putInt("cancle", cancle);
    prefsEditor.commit();
  }

  public static void setAdRemoved(boolean b) {
    // onStart(owner) reads this flag through isAdRemoved, and true stops the app-open ad from
    // being shown or loaded there.
    prefsEditor.putBoolean("adremove", b);
    prefsEditor.commit();
  }

  public static void setTp(int i) {
    prefsEditor.putInt("tp", i);
    prefsEditor.commit();
  }

  public static void setIntByKey(String k, int i) {
    // Takes any key, so it can overwrite a key that also has a named setter. For example,
    // setIntByKey("score", 3) stores exactly what setScore(3) stores.
    prefsEditor.putInt(k, i);
    prefsEditor.commit();
  }

  public static void setStringByKey(String k, String i) {
    // Pairs with getStringWithDefault, the only string reader in this class.
    prefsEditor.putString(k, i);
    prefsEditor.commit();
  }

  public static void setSingPlayer(int sd) {
    prefsEditor.putInt("sing_player", sd);
    prefsEditor.commit();
  }

  public static void setWinVsMultiplayer(int value) {
    prefsEditor.putInt("win_vs_multiplayer", value);
    prefsEditor.commit();
  }

  public static void setWinVsComputer(int value) {
    prefsEditor.putInt("win_vs_computer", value);
    prefsEditor.commit();
  }

  public static int getSelect() {
    return prefs.getInt("select", 0);
  }

  public static int getNine2() {
    return prefs.getInt("nine2", 0);
  }

  public static int getNine() {
    return prefs.getInt("nine", 0);
  }

  public static int getNine1() {
    return prefs.getInt("nine1", 0);
  }

  public static int getEight2() {
    return prefs.getInt("eight2", 0);
  }

  public static int getEight1() {
    return prefs.getInt("eight1", 0);
  }

  public static int getEight() {
    return prefs.getInt("eight", 0);
  }

  public static int getSeven() {
    return prefs.getInt("seven", 0);
  }

  public static int getSeven1() {
    return prefs.getInt("seven1", 0);
  }

  public static int getSix() {
    return prefs.getInt("six", 0);
  }

  public static int getSix1() {
    return prefs.getInt("six1", 0);
  }

  public static int getFive() {
    return prefs.getInt("five", 0);
  }

  public static int getFour() {
    return prefs.getInt("four", 0);
  }

  public static int getFour1() {
    return prefs.getInt("four1", 0);
  }

  public static boolean is4Player() {
    return prefs.getBoolean("4player", false);
  }

  public static boolean isT() {
    return prefs.getBoolean("t", false);
  }

  public static boolean isPfsp() {
    return prefs.getBoolean("pfsp", false);
  }

  public static int getC() {
    return prefs.getInt("c", 0);
  }

  public static int getD() {
    return prefs.getInt("d", 0);
  }

  public static int getE() {
    return prefs.getInt("e", 0);
  }

  public static int getF() {
    return prefs.getInt("f", 0);
  }

  public static int getG() {
    return prefs.getInt("g", 0);
  }

  public static int getPos() {
    return prefs.getInt("pos", 0);
  }

  public static int getPostwo() {
    return prefs.getInt("postwo", 0);
  }

  /** True when none of the emoji codes is a pair, 1 to 30 (the main menu clears them to 0). */
  public static boolean isNoPairPicked(int... codes) {
    // Returns false at the first code between 1 and 30. For example, (0, 0, 31) passes every check
    // and gives true, while (0, 5) stops at 5 and gives false.
    for (int code : codes) {
      if (code >= 1 && code <= 30) {
        return false;
      }
    }
    // Also reached when no codes are passed, so an empty call counts as no pair picked.
    return true;
  }

  public static int getTxt() {
    return prefs.getInt("txt", 0);
  }

  public static int getI() {
    return prefs.getInt("i", 0);
  }

  public static int getJ() {
    return prefs.getInt("j", 0);
  }

  public static int getK() {
    return prefs.getInt("k", 0);
  }

  public static int getL() {
    return prefs.getInt("l", 0);
  }

  public static int getM() {
    return prefs.getInt("m", 0);
  }

  public static int getN() {
    return prefs.getInt("n", 0);
  }

  public static int getGc() {
    return prefs.getInt("gc", 0);
  }

  public static int getWins() {
    return prefs.getInt("wins", 0);
  }

  public static int getRate() {
    return prefs.getInt("rate", 0);
  }

  public static int getWin() {
    return prefs.getInt("win", 0);
  }

  public static int getSec() {
    return prefs.getInt("sec", 0);
  }

  public static int getStart() {
    return prefs.getInt("start", 0);
  }

  public static int getAbc() {
    return prefs.getInt("abc", 0);
  }

  public static int getH() {
    return prefs.getInt("h", 0);
  }

  public static int getFor() {
    return prefs.getInt("_for", 0);
  }

  public static int getDef() {
    return prefs.getInt("def", 0);
  }

  public static int getGame() {
    return prefs.getInt("game", 0);
  }

  public static boolean isBgSound() {
    // Background sound, sound and vibration all default to true, so they stay on until a setter
    // stores false.
    return prefs.getBoolean("bg_sound", true);
  }

  public static boolean isSound() {
    return prefs.getBoolean("sound", true);
  }

  public static boolean isVibration() {
    return prefs.getBoolean("vibration", true);
  }

  public static int getY() {
    // No setter in this class writes "y"; of the methods here, only setIntByKey("y", …) can change
    // what this returns.
    return prefs.getInt("y", 0);
  }

  public static int getPRate() {
    return prefs.getInt("p_rate", 0);
  }

  public static int getSingPlayer() {
    return prefs.getInt("sing_player", 0);
  }

  public static int getScore() {
    return prefs.getInt("score", 0);
  }

  public static int getFourPlayerRound() {
    // Falls back to 5 when the key has never been written.
    return prefs.getInt("four_player_round", 5);
  }

  public static int getPstp() {
    return prefs.getInt("pstp", 0);
  }

  public static int getThree1() {
    return prefs.getInt("three1", 0);
  }

  public static int getThree3() {
    return prefs.getInt("three3", 0);
  }

  public static int getCancle() {
    return prefs.getInt("cancle", 0);
  }

  public static int getMaintain() {
    return prefs.getInt("maintain", 0);
  }

  public static int getPmfsp() {
    return prefs.getInt("pmfsp", 0);
  }

  public static int getTp() {
    return prefs.getInt("tp", 0);
  }

  public static int get4PlayerStart() {
    return prefs.getInt("4player_start", 0);
  }

  public static boolean isTurn() {
    return prefs.getBoolean("turn", false);
  }

  public static int getTst() {
    return prefs.getInt("tst", 0);
  }

  public static int getTxtCopy() {
    // Reads the same "txt" key as getTxt, so the two always agree.
    return prefs.getInt("txt", 0);
  }

  public static int getWinVsComputer() {
    return prefs.getInt("win_vs_computer", 0);
  }

  public static int getWinVsMultiplayer() {
    return prefs.getInt("win_vs_multiplayer", 0);
  }

  public static boolean isMedia() {
    // No method in this class stores a boolean under "MEDIA", so it reads false unless another
    // writer of this preferences file has set it.
    return prefs.getBoolean("MEDIA", false);
  }

  public static boolean isAdRemoved() {
    return prefs.getBoolean("adremove", false);
  }

  // emoji
  public static void setPlayerEmojiPosition(int playerID, int position) {
    // The key is built from the id. Player 2 maps to "player_2_emoji_position", so each player id
    // gets its own slot.
    prefsEditor.putInt("player_" + playerID + "_emoji_position", position);
    prefsEditor.commit();
  }

  public static int getPlayerEmojiPosition(int playerID) {
    // Unset reads as -1, which keeps it apart from a stored position 0.
    return prefs.getInt("player_" + playerID + "_emoji_position", -1);
  }

  public static String getStringWithDefault(String key, String defaultValue) {
    // Returns defaultValue only when the key is absent, not when an empty string was stored.
    return prefs.getString(key, defaultValue);
  }

  public static int getIntByKey(final String key) {
    // An absent key and a stored 0 both return 0, so callers cannot tell them apart.
    return prefs.getInt(key, 0);
  }

  // level ladder of the older boards and their result screens
  /**
   * Levels run from 1 (the 3x3 board) to 140, so an unset level reads as 1.
   */
  public static void setLevel(int level) {
    prefsEditor.putInt("level", level);
    prefsEditor.commit();
  }

  public static int getLevel() {
    return prefs.getInt("level", 1);
  }

  public static void setWinLength(int length) {
    // There is no matching named getter; getIntByKey("win_length") is how this class reads it
    // back.
    prefsEditor.putInt("win_length", length);
    prefsEditor.commit();
  }

  /** Two-player result for Activity_Level_completetwoplayer: 0 tie, 1 or 2 the winner. */
  public static void setWinner(int winner) {
    prefsEditor.putInt("winner", winner);
    prefsEditor.commit();
  }

  public static int getWinner() {
    return prefs.getInt("winner", 0);
  }

  public static void setPromoCounter(int count) {
    prefsEditor.putInt("promo_counter", count);
    prefsEditor.commit();
  }

  public static int getPromoCounter() {
    return prefs.getInt("promo_counter", 0);
  }

  public static void setPromoShown(boolean b) {
    prefsEditor.putBoolean("promo_shown", b);
    prefsEditor.commit();
  }

  public static boolean isPromoShown() {
    return prefs.getBoolean("promo_shown", false);
  }

  public static boolean isAdCountFixed() {
    // No method in this class writes "ad_count_fixed", so the false default stands unless another
    // writer sets it.
    return prefs.getBoolean("ad_count_fixed", false);
  }

  public static int getUnlockProgress() {
    // No named setter exists for "unlock_progress"; setIntByKey with that key is the writer
    // available here.
    return prefs.getInt("unlock_progress", 0);
  }

  public static void setGamePaused(boolean b) {
    prefsEditor.putBoolean("game_paused", b);
    prefsEditor.commit();
  }

  public static void setLevelResetRequired(boolean b) {
    prefsEditor.putBoolean("level_reset_required", b);
    prefsEditor.commit();
  }

  /**
   * True until Screen_Level has written the "Level" map once.
   */
  public static boolean isLevelResetRequired() {
    return prefs.getBoolean("level_reset_required", true);
  }

  /**
   * The initialization status is ignored, and nothing in this class waits for initialization
   * before loading an ad.
   */
  private static void onAdsInitialized(final InitializationStatus initStatus) {}

  /**
   * showAdOrRun calls onComplete exactly once per call that passes its showing guard. It runs at
   * once when no ad is ready, or after the ad is dismissed or fails to show.
   */
  public interface Callback {
    void onComplete();
  }

  /**
   * The process-level overrides just pass through to the interface defaults; onStart(owner) is the
   * only one that does anything.
   */
  @Override
  public void onCreate(LifecycleOwner owner) {
    DefaultLifecycleObserver.super.onCreate(owner);
  }

  @Override
  public void onDestroy(LifecycleOwner owner) {
    DefaultLifecycleObserver.super.onDestroy(owner);
  }

  @Override
  public void onPause(LifecycleOwner owner) {
    DefaultLifecycleObserver.super.onPause(owner);
  }

  @Override
  public void onResume(LifecycleOwner owner) {
    DefaultLifecycleObserver.super.onResume(owner);
  }

  @Override
  public void onStop(LifecycleOwner owner) {
    DefaultLifecycleObserver.super.onStop(owner);
  }

  /**
   * ProcessLifecycleOwner sends this when the app's first activity starts, so it fires at launch
   * and on each return from the background. When no ad is ready, the call starts a load instead,
   * and that ad can appear on a later return to the foreground.
   */
  @Override
  public void onStart(LifecycleOwner owner) {
    DefaultLifecycleObserver.super.onStart(owner);

    if (!isAdRemoved()) {
      // Shows on the activity that onActivityStarted last recorded.
      appOpenAdManager.showAdIfAvailable(currentActivity);
    }
  }

  /**
   * Runs before onCreate. The base context is wrapped with the saved language, or "en" when none
   * is saved, before being handed to super, so resources resolved through the application use that
   * locale.
   */
  @Override
  protected void attachBaseContext(Context base) {
    final String language = LocaleHelper.getLanguage(base, "en");
    super.attachBaseContext(LocaleHelper.setLocale(base, language));
    // MultiDex.install reads application info from the base context, so it has to come after
    // super.attachBaseContext.
    MultiDex.install(this);
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

  @Override
  public void onActivityStarted(Activity activity) {
    // Updating the currentActivity only when an ad is not showing.
    if (!appOpenAdManager.showing) {
      // While showing is true, an activity that starts, such as one presenting the ad, is not
      // recorded, so later shows and loads keep targeting the app's own screen.
      currentActivity = activity;
    }
  }

  @Override
  public void onActivityResumed(Activity activity) {}

  @Override
  public void onActivityStopped(Activity activity) {}

  @Override
  public void onActivityPaused(Activity activity) {}

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

  @Override
  public void onActivityDestroyed(Activity activity) {}

  /**
   * Order matters here. prefs and prefsEditor must be set before any activity or helper reads a
   * setting. appOpenAdManager must exist before the first onActivityStarted or onStart(owner) call dereferences
   * it.
   */
  @Override
  public void onCreate() {
    super.onCreate();

    // No activity has started while onCreate runs, so neither onActivityStarted nor onStart(owner)
    // can reach the null appOpenAdManager before the next statement assigns it.
    registerActivityLifecycleCallbacks(this);
    ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

    appOpenAdManager = new AppOpenAdManager();

    // Reset on each process start.
    MainApplication.text = "";
    // The file name ties every accessor to one private preferences file, and the editor is created
    // once and shared by all setters.
    prefs = getSharedPreferences("myGamePreferences", MODE_PRIVATE);
    prefsEditor = prefs.edit();
    MultiDex.install(this);
    MainApplication.appContext = getApplicationContext();
    // Initialization is asynchronous: this returns at once, and the completion callback lands in
    // onAdsInitialized.
    MobileAds.initialize(this, initializationStatus -> onAdsInitialized(initializationStatus));
    // Depends on appContext, which is assigned two statements above.
    MainApplication.adsHelper = new AdLoader(MainApplication.appContext);
    // Installed last, so it wraps whatever default handler exists at this point, and failures
    // earlier in onCreate go to the previous handler.
    final CrashHandler handler = new CrashHandler();
    handler.install(getApplicationContext());
  }

  /**
   * An inner, non-static class, so it can call the application's getString and
   * getApplicationContext and read currentActivity. It keeps one cached ad plus loading and
   * showing flags, and both the ad callbacks and the lifecycle callbacks change that state.
   */
  private class AppOpenAdManager {

    private AppOpenAd appOpenAd = null;
    private boolean loading = false;
    private boolean showing = false;
    /**
     * Created with the manager in onCreate, after super.onCreate, so an application context is
     * available.
     */
    private final AdConsentManager consentHelper =
        AdConsentManager.getInstance(getApplicationContext());

    /** Keep track of the time an app open ad is loaded to ensure you don't show an expired ad. */
    private long loadTime = 0;

    public AppOpenAdManager() {}

    /**
     * Utility method to check if ad was loaded less than n hours ago.
     */
    private boolean wasLoadedWithin(long n_hours) {
      // Measures milliseconds since loadTime against n hours. With n = 4 the limit is 4 ×
      // 3,600,000 = 14,400,000 ms, so an ad loaded 5 hours ago gives 18,000,000 < 14,400,000,
      // which is false.
      long dateDifference = (new Date()).getTime() - this.loadTime;
      long numMilliSecondsPerHour = 3600000;
      return (dateDifference < (numMilliSecondsPerHour * n_hours));
    }

    /**
     * Utility method that checks if ad exists and can be shown.
     */
    private boolean isAdAvailable() {
      // A cached ad counts only inside the 4-hour window; an older ad is treated as absent and
      // replaced on the next load.
      return appOpenAd != null && wasLoadedWithin(4);
    }

    private static void noOp() {
      // Do nothing.
    }

    private void loadAd(Context context) {
      // Do not load ad if there is an unused ad or one is already loading.
      if (loading || isAdAvailable()) {
        return;
      }
      // Set before the asynchronous request, so calls made before either callback runs stop at the
      // guard and at most one request is outstanding. Both callbacks clear it, so a failed load
      // does not block later attempts.
      loading = true;
      AdRequest request = new AdRequest.Builder().build();
      // The ad unit id comes from the string resource app_open_ad_unit_id.
      AppOpenAd.load(
          context,
          getString(R.string.app_open_ad_unit_id),
          request,
          new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
              appOpenAd = ad;
              loading = false;
              // Stamps the load time that wasLoadedWithin measures the 4-hour window from.
              loadTime = (new Date()).getTime();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
              // appOpenAd is left as it was, and nothing retries until the next showAdOrRun call.
              loading = false;
            }
          });
    }

    private void showAdIfAvailable(final Activity activity) {
      // Wrapper that calls showAdOrRun with a no-op callback.
      showAdOrRun(activity, () -> noOp());
    }


    /**
     * Returns early while an ad is on screen. When no usable ad exists, it completes the callback
     * and requests a load if consent allows. Otherwise it hooks the dismissal and failure
     * callbacks, marks the ad as showing and presents it.
     */
    private void showAdOrRun(final Activity activity, Callback callback) {
      // Don't run twice.
      if (showing) {
        return;
      }
      if (!isAdAvailable()) {
        // The callback runs synchronously, before any load is requested, so the caller continues
        // at once rather than waiting for an ad.
        callback.onComplete();
        // If ads can be requested, make sure one is loading.
        if (consentHelper.canRequestAds()) {
          // Loads with currentActivity rather than the activity argument; when called from
          // onStart(owner), the two are the same object.
          loadAd(currentActivity);
        }
        return;
      }
      // Set before show so that a dismissal or a show failure is guaranteed to reach these
      // handlers.
      appOpenAd.setFullScreenContentCallback(
          new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
              // Set the reference to null so isAdAvailable() returns false.
              appOpenAd = null;
              // Both dismissal and show failure clear the ad, reset showing, run the callback and reload. Either path
              // leaves the manager ready for the next show.
              showing = false;
              callback.onComplete();
              if (consentHelper.canRequestAds()) {
                loadAd(activity);
              }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
              // Set the reference to null so isAdAvailable() returns false.
              appOpenAd = null;
              showing = false;
              callback.onComplete();
              if (consentHelper.canRequestAds()) {
                loadAd(activity);
              }
            }

            @Override
            public void onAdShowedFullScreenContent() {}
          });
      // Set before show so that repeat calls and onActivityStarted see the ad as on screen for the
      // whole presentation.
      showing = true;
      appOpenAd.show(activity);
    }
  }

  /**
   * Replaces the process's default uncaught-exception handler with itself and keeps the one it
   * replaced.
   */
  static class CrashHandler implements Thread.UncaughtExceptionHandler {
    Thread.UncaughtExceptionHandler defaultHandler;
    Context context;

    public void install(Context context) {
      this.context = context;
      // Captured before the swap; reading it afterwards would return this handler, and delegating
      // to it would recurse forever.
      defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
      Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable exception) {
      // Uncaught exceptions are passed on to the previous default handler.
      if (defaultHandler != null) {
        // The previous handler then decides how the crash is reported and how the process ends.
        defaultHandler.uncaughtException(thread, exception);
      } else {
        // With no previous handler, the process is ended directly rather than left running after
        // the crashing thread dies.
        android.os.Process.killProcess(android.os.Process.myPid());
      }
    }
  }
}
