/*
 * Shows the end-of-round screen after a game: the win or tie text, the chosen icon, a win count
 * against a target, a banner and sometimes an interstitial ad, and Home, Rate and Retry buttons.
 * All the work happens in one pass through onCreate. It updates the promo counter and ads, fills
 * the icon lists, reads the player names and game code from MainApplication, and binds the views.
 * Then a branch picked by the game code calls showResult, shows the count and may call an unlock
 * setter. showResult saves a win through l8.Prefs and advances the stored level. The Retry
 * button's startNextGame reads that level, so it starts the following level after a win and the
 * same level after a tie. Game state is read and written through MainApplication's static getters
 * and setters, and a few static fields here are shared by every instance.
 */
package com.lorletec.tictactoeemoji.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.AdView;
import com.jetradarmobile.snowfall.SnowfallView;
import com.lorletec.tictactoeemoji.Activity_second;
import com.lorletec.tictactoeemoji.Five_Cross_Five.Activity_Game_Five;
import com.lorletec.tictactoeemoji.Four_Cross_four.Activity_Game_Four;
import com.lorletec.tictactoeemoji.MainApplication;
import com.lorletec.tictactoeemoji.R;
import com.lorletec.tictactoeemoji.Seven_Cross_Seven.Activity_Game_Seven;
import com.lorletec.tictactoeemoji.Six_Cross_Six.Activity_Game_Six;
import com.lorletec.tictactoeemoji.Three_Cross_Three.Activity_Game_Three;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class Activity_Level_completetwoplayer extends Activity {
    TextView levelCompleteText,winLevelText,totalWinText,gameWinText,congratsText;
    TextView sideText;
    ImageView levelImage;
    SnowfallView snowView;
    String selectedIconName;
    /**
     * Parallel lists where the name at index i pairs with the drawable id at index i, so both must
     * grow in the same order. Being static, they are shared by every instance of this screen.
     */
    public static ArrayList<Integer> iconIds = new ArrayList<>();
    public static ArrayList<String> iconNames = new ArrayList();
    ImageView retryButton,homeButton,rateButton;

    boolean gameType=false;
    com.google.gson.Gson gson = new com.google.gson.Gson();
    Type levelMapType;
    /**
     * Static map that saveLevelCompleted replaces with what it reads from storage, then updates
     * and writes back.
     */
    public static HashMap<Integer, Boolean> levelCompleted = new HashMap<>();
   /**
    * Game code read from getGame() in onCreate. It selects which branch shows the count and
    * target.
    */
   int levelCode;
   String playerName,opponentName;
   /**
    * Shared by all instances. randomizeAdDelay sets it to 1000, 2000 or 3000 ms before the
    * interstitial is scheduled.
    */
   public static int adDelay=2000;
   app.game.SoundPlayer adManager;
    /**
     * Assigned only inside the load callback in loadInterstitialAd, and cleared to null after a
     * failed load.
     */
    InterstitialAd interstitialAd;
    /**
     * Stays null when ads are removed, which is why onPause, onResume and onDestroy check it.
     */
    AdView adView;


    /**
     * Left empty so the Back key does nothing. The screen moves on through the Home, Rate and
     * Retry buttons.
     */
    @Override
    public void onBackPressed() {

    }


    /**
     * Walks the view tree depth-first from view. Every TextView, including subclasses such as
     * Button, gets the bold asset font, and ImageViews and other leaves are skipped. Each call has
     * its own try, so a failure on one view, such as a missing font asset, is caught there and the
     * parent's loop continues with the next sibling.
     */
    private void applyFont(Context context, View view) {
        try {
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    applyFont(context, viewGroup.getChildAt(i));
                }
            } else if (view instanceof TextView) {
                ((TextView) view).setTypeface(Typeface.createFromAsset(context.getAssets(), "ProximaNovaSoft-Bold.otf"));
            }
        } catch (Exception e) {
        }
    }

    @Override
    @SuppressLint({"WrongConstant"})
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_level_completetwoplayer);
        loadAdBanner();
        // adDelay is chosen here, before the interstitial block below reads it to schedule the
        // show.
        randomizeAdDelay();
        // When isAdCountFixed() is true the value is pinned at 3. Otherwise values below 3 step up by one, 3
        // becomes 4, and anything above 3 is left unchanged. For example, 2 becomes 3, 3 becomes 4
        // and 6 stays 6. Each getPromoCounter() call reads the current value.
        if (MainApplication.isAdCountFixed()) {
            MainApplication.setPromoCounter(3);
        } else if (MainApplication.getPromoCounter() < 3) {
            MainApplication.setPromoCounter(MainApplication.getPromoCounter() + 1);
        } else if (MainApplication.getPromoCounter() == 3) {
            MainApplication.setPromoCounter(4);
        }

        // The interstitial attempt uses the value after the update above, so it runs only while
        // getPromoCounter() is at most 3 and isAdRemoved() is false. The same isAdRemoved() check gates the banner.
        if (MainApplication.getPromoCounter() <= 3 && !MainApplication.isAdRemoved()) {
            // adsHelper hands out an interstitial that is already loaded. Null means none is
            // ready, which leads to the load attempt in the else branch.
            InterstitialAd mInterstitialAd = MainApplication.adsHelper.getInterstitialAd();
            if (mInterstitialAd != null) {
                // nextInt(2) gives 0 or 1, so adding 1 and comparing with 1 is a one-in-two chance
                // of showing the ad.
                if (new Random().nextInt(2) + 1 == 1) {
                    // A Handler created here posts to the main thread's looper, so show runs on
                    // the UI thread adDelay ms later. For example, it runs 3000 ms later when
                    // randomizeAdDelay drew 2.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mInterstitialAd != null) {
                                mInterstitialAd.show(Activity_Level_completetwoplayer.this);
                            }
                        }
                    }, adDelay);
                }

            }
            else {
                // The same one-in-two draw decides whether a fresh load is started.
                if (new Random().nextInt(2) + 1 == 1) {
                    loadInterstitialAd();
                }
            }
        }

        // Must run before the icon match below, which reads iconNames and iconIds by index.
        populateIcons();


        // The defaults apply when no name has been stored. startNextGame passes both names on to
        // the next game as the "name" and "oppo" extras.
        playerName=MainApplication.getStringWithDefault("player_one_name", "Player One");
        opponentName =MainApplication.getStringWithDefault("player_two_name", "Player Two");
        adManager= new app.game.SoundPlayer(getApplicationContext());
        snowView=findViewById(R.id.snowanimation);
        // startNextGame stores 30, 40, 50, 61 or 71 through setGame before starting a board. The
        // branches below select by this value.
        levelCode=MainApplication.getGame();
       RelativeLayout relativeLayout= findViewById(R.id.main_root);
        // Icon name from the launching intent. showResult also shows it as the title on a win.
        selectedIconName = getIntent().getStringExtra("name");
        levelImage=findViewById(R.id.img);
        // Matching is by substring and the first hit wins, so list order matters. A selection of
        // "Heart" is found inside "Brokan Heart" at index 9 before its own entry at index 20. When
        // getWinner() is 0 the image is set later by showResult instead. The "name" extra must be present
        // here, since contains(null) throws NullPointerException.
        if (MainApplication.getWinner()!=0) {
            for (int i = 0; i < iconNames.size(); i++) {
                if (iconNames.get(i).contains(selectedIconName)) {
                    levelImage.setImageResource(iconIds.get(i));
                    break;
                }
            }
        }
        homeButton = findViewById(R.id.btn_home);
       retryButton=findViewById(R.id.retry);
        levelCompleteText=findViewById(R.id.level_complete);
        congratsText=findViewById(R.id.congo);
        winLevelText=findViewById(R.id.txt_win);
        gameWinText=findViewById(R.id.game_win);
        sideText=findViewById(R.id.a);
        totalWinText=findViewById(R.id.total_win);

        rateButton=findViewById(R.id.btn_rate);
        homeButton.setImageResource(R.drawable.home);
        rateButton.setImageResource(R.drawable.review);
        // gson and levelMapType must be set before the branches below, because showResult calls
        // saveLevelCompleted, which uses both.
        this.gson = new com.google.gson.Gson();
        this.levelMapType = new Activity_Level_completetwoplayer.LevelMapTypeToken().getType();
        // Runs after setContentView and the lookups, so the whole tree under main_root exists when
        // fonts are applied.
        applyFont(getApplicationContext(), relativeLayout);
        homeButton.setOnClickListener(new HomeClickListener());
        rateButton.setOnClickListener(new RateClickListener());

        retryButton.setOnClickListener(new RetryClickListener());



        // Every branch follows the same pattern. showResult runs first. Then the count from that
        // branch's getter is shown against a target of 1, 3, 5 or 7. Above the target, the target
        // and its side label are hidden, so only the count remains. At or above the target, the
        // branch's setter runs if getUnlockProgress() is at most that branch's threshold. For example, with a
        // target of 3, a count of 3 shows both numbers and a count of 4 shows "4" alone. A
        // levelCode with no branch skips showResult entirely.
        if (levelCode==30){
          // 30 is the code startNextGame stores before starting Activity_Game_Three.
          showResult();
            int totalPins =MainApplication.getThree3();
            gameWinText.setText("" + totalPins);
            totalWinText.setText("3");
            if (totalPins > 3) {
                gameWinText.setText("" + totalPins);
                totalWinText.setVisibility(View.INVISIBLE);
                sideText.setVisibility(View.INVISIBLE);
            }
            if (3 <= totalPins) {
                // For example, when getUnlockProgress() is 0 or 1, setA(1) runs, and at 2 or more
                // it is skipped.
                if (1 >= MainApplication.getUnlockProgress()) {
                    MainApplication.setA(1);
                }
            }

        }
        else if (levelCode ==31)
        {
            showResult();
            int totalPins =MainApplication.getThree1();
            gameWinText.setText("" + totalPins);
            totalWinText.setText("5");
            if (totalPins > 5) {
                gameWinText.setText("" + totalPins);
                totalWinText.setVisibility(View.INVISIBLE);
                sideText.setVisibility(View.INVISIBLE);
            }
            if (5 <= totalPins) {
                if (2 >= MainApplication.getUnlockProgress()) {
                    MainApplication.setB(2);
                }
            }

        }
        else if (levelCode==40) {
            // 40 is the code startNextGame stores before starting Activity_Game_Four.
            showResult();
            totalWinText.setText("3");
            int totalPins = MainApplication.getFour1();
            gameWinText.setText("" + totalPins);

            if (totalPins > 3) {
                gameWinText.setText("" + totalPins);
                totalWinText.setVisibility(View.INVISIBLE);
                sideText.setVisibility(View.INVISIBLE);
            }
            if (3 <= totalPins) {
                if (3 >= MainApplication.getUnlockProgress()) {
                    MainApplication.setC(3);
                }
            }


        }
        else if (levelCode==50)
        {
            // 50 is the code startNextGame stores before starting Activity_Game_Five.
            showResult();
            totalWinText.setText("5");
            int totalPins =MainApplication.getFive();
            gameWinText.setText("" + totalPins);
            if (totalPins > 5) {
                gameWinText.setText("" + totalPins);
                totalWinText.setVisibility(View.INVISIBLE);
                sideText.setVisibility(View.INVISIBLE);
            }
            if (5 <= totalPins) {
                if (5 >= MainApplication.getUnlockProgress()) {
                    MainApplication.setE(5);
                }
            }
        }
        else if (levelCode==60)
        {
            showResult();
            totalWinText.setText("3");
            int totalPins =MainApplication.getSix();
            gameWinText.setText("" + totalPins);
            if (totalPins > 3) {
                gameWinText.setText("" + totalPins);
                totalWinText.setVisibility(View.INVISIBLE);
                sideText.setVisibility(View.INVISIBLE);
            }
            if (3 <= totalPins) {
                if (6 >= MainApplication.getUnlockProgress()) {
                    MainApplication.setF(6);
                }
            }
        }
        else if (levelCode==61)
        {
            // 61 is the code startNextGame stores before starting Activity_Game_Six.
            showResult();
            totalWinText.setText("5");
            int totalPins =MainApplication.getSix1();
            gameWinText.setText("" + totalPins);
            if (totalPins > 5) {
                gameWinText.setText("" + totalPins);
                totalWinText.setVisibility(View.INVISIBLE);
                sideText.setVisibility(View.INVISIBLE);
            }
            if (5 <= totalPins) {
                if (7 >= MainApplication.getUnlockProgress()) {
                    MainApplication.setG(7);
                }
            }
        }
        else if (levelCode==70)
        {
            showResult();
            totalWinText.setText("3");
            int totalPins =MainApplication.getSeven();
            gameWinText.setText("" + totalPins);
            if (totalPins > 3) {
                gameWinText.setText("" + totalPins);
                totalWinText.setVisibility(View.INVISIBLE);
                sideText.setVisibility(View.INVISIBLE);
            }
            if (3 <= totalPins) {
                if (8 >= MainApplication.getUnlockProgress()) {
                    MainApplication.setH(8);
                }
            }
        }
        else if (levelCode==71)
        {
            // 71 is the code startNextGame stores before starting Activity_Game_Seven.
            showResult();
            totalWinText.setText("5");
            int totalPins =MainApplication.getSeven1();
            gameWinText.setText("" + totalPins);
            if (totalPins > 5) {
                gameWinText.setText("" + totalPins);
                totalWinText.setVisibility(View.INVISIBLE);
                sideText.setVisibility(View.INVISIBLE);
            }
            if (5 <= totalPins) {
                if (9 >= MainApplication.getUnlockProgress()) {
                    MainApplication.setI(9);
                }
            }
        }
        else if (levelCode==80)
        {
            showResult();
            totalWinText.setText("3");
            int totalPins =MainApplication.getEight();
            gameWinText.setText("" + totalPins);
            if (totalPins > 3) {
                gameWinText.setText("" + totalPins);
                totalWinText.setVisibility(View.INVISIBLE);
                sideText.setVisibility(View.INVISIBLE);
            }
            if (3 <= totalPins) {
                if (10 >= MainApplication.getUnlockProgress()) {
                    MainApplication.setJ(10);
                }
            }
        }
        else if (levelCode==81)
        {
            showResult();
            totalWinText.setText("5");
            int totalPins =MainApplication.getEight1();
            gameWinText.setText("" + totalPins);
            if (totalPins > 5) {
                gameWinText.setText("" + totalPins);
                totalWinText.setVisibility(View.INVISIBLE);
                sideText.setVisibility(View.INVISIBLE);
            }
            if (5 <= totalPins) {
                if (11 >= MainApplication.getUnlockProgress()) {
                    MainApplication.setK(11);
                }
            }
        }
        else if (levelCode==82)
        {
            showResult();
            totalWinText.setText("7");
            int totalPins =MainApplication.getEight2();
            gameWinText.setText("" + totalPins);
            if (totalPins > 7) {
                gameWinText.setText("" + totalPins);
                totalWinText.setVisibility(View.INVISIBLE);
                sideText.setVisibility(View.INVISIBLE);
            }
            if (7 <= totalPins) {
                if (12 >= MainApplication.getUnlockProgress()) {
                    MainApplication.setL(12);
                }
            }
        }
        else if (levelCode==90)
        {
            showResult();
            totalWinText.setText("3");
            int totalPins =MainApplication.getNine();
            gameWinText.setText("" + totalPins);
            if (totalPins > 3) {
                gameWinText.setText("" + totalPins);
                totalWinText.setVisibility(View.INVISIBLE);
                sideText.setVisibility(View.INVISIBLE);
            }
            if (3 <= totalPins) {
                if (13 >= MainApplication.getUnlockProgress()) {
                    MainApplication.setM(13);
                }
            }
        }
        else if (levelCode==41)
        {
            // This is the only branch with a target of 1. A count of 1 shows "1" against "1" and
            // calls setD(4) when getUnlockProgress() is at most 4. A count of 2 hides the target
            // and shows "2" alone.
            showResult();
            totalWinText.setText("1");
            int totalPins =MainApplication.getFour();
            gameWinText.setText("" + totalPins);
            if (totalPins > 1) {
                gameWinText.setText("" + totalPins);
                totalWinText.setVisibility(View.INVISIBLE);
                sideText.setVisibility(View.INVISIBLE);
            }
            if (1 <= totalPins) {
                if (4 >= MainApplication.getUnlockProgress()) {
                    MainApplication.setD(4);
                }
            }
        }
        else if (levelCode==91)
        {
            showResult();
            totalWinText.setText("5");
            int totalPins =MainApplication.getNine1();
            gameWinText.setText("" + totalPins);
            if (totalPins > 5) {
                gameWinText.setText("" + totalPins);
                totalWinText.setVisibility(View.INVISIBLE);
                sideText.setVisibility(View.INVISIBLE);
            }
            if (5 <= totalPins) {
                if (14 >= MainApplication.getUnlockProgress()) {
                    MainApplication.setN(14);
                }
            }
        }
        else if (levelCode==92)
        {
            showResult();
            totalWinText.setText("7");
            int totalPins =MainApplication.getNine2();
            gameWinText.setText("" + totalPins);
            if (totalPins > 7) {
                gameWinText.setText("" + totalPins);
                totalWinText.setVisibility(View.INVISIBLE);
                sideText.setVisibility(View.INVISIBLE);
            }
            if (7 <= totalPins) {
                if (14 >= MainApplication.getUnlockProgress()) {
                    MainApplication.setO(15);
                }
            }
        }



    }

    /**
     * Sends the player back to Activity_second. This activity does not call finish itself.
     */
    class HomeClickListener implements View.OnClickListener {
        HomeClickListener() {
        }

        @Override
        public void onClick(View view) {
            app.game.SoundPlayer.playButtonSound();
            // The intent is built with the application context, but startActivity is called on
            // this activity, so no new-task flag is needed.
            Intent intent = new Intent(Activity_Level_completetwoplayer.this.getApplicationContext(), Activity_second.class);
            // An existing Activity_second is brought forward and the activities above it in the
            // task are finished.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Activity_Level_completetwoplayer.this.startActivity(intent);
        }
    }

    /**
     * Plays the button sound, then opens the store listing through openRatePage.
     */
    class RateClickListener implements View.OnClickListener {
        RateClickListener() {
        }

        @Override
        public void onClick(View view) {
            app.game.SoundPlayer.playButtonSound();
            Activity_Level_completetwoplayer.this.openRatePage();
        }
    }

    /**
     * The same button acts as next level after a win and as replay after a tie, and showResult
     * only swaps its image. The level that starts comes from getLevel(), which showResult has
     * already advanced on a win.
     */
    class RetryClickListener implements View.OnClickListener {
        RetryClickListener() {
        }

        @Override
        public void onClick(View view) {
            // These calls all run before startNextGame reads getLevel() and getSingPlayer().
            app.game.SoundPlayer.playButtonSound();
            MainApplication.setGamePaused(false);
            level.LevelManager.makeLevel();
            Activity_Level_completetwoplayer.this.startNextGame();
        }
    }

    /**
     * nextInt(3) returns 0, 1 or 2, so adDelay becomes 1000, 2000 or 3000 ms. For example, a draw
     * of 1 gives 2000.
     */
    public void randomizeAdDelay() {
        int delay = new Random().nextInt(3);
        if (delay == 0) {
            adDelay = 1000;
        } else if (delay == 1) {
            adDelay = 2000;
        } else if (delay == 2) {
            adDelay = 3000;
        } else if (delay == 3) {
            adDelay = 4000;
        }
    }

    /**
     * Appends 30 names and then 30 drawable ids in matching order. An icon added to one list must
     * go at the same position in the other, or every later name is paired with the wrong image.
     */
    public void populateIcons() {
        iconNames.add("Noughts");
        iconNames.add("Crosses");
        iconNames.add("Man");
        iconNames.add("Woman");
        iconNames.add("Crush");
        iconNames.add("Attitude");
        iconNames.add("Rose");
        iconNames.add("Skull");
        iconNames.add("Snow Man");
        iconNames.add("Brokan Heart");
        iconNames.add("Kiss");
        iconNames.add("Jokar");
        iconNames.add("Halloween");
        iconNames.add("Baby Chick");
        iconNames.add("Mushroom");
        iconNames.add("Mouse");

        iconNames.add("Ghost");
        iconNames.add("Donut");
        iconNames.add("Rabbit");
        iconNames.add("Cat");

        iconNames.add("Heart");

        iconNames.add("Sandwich");
        iconNames.add("Halo");
        iconNames.add("Baby Angel");
        iconNames.add("LOL");

        iconNames.add("CupCake");
        iconNames.add("Crown");
        iconNames.add("Rich");
        iconNames.add("Blowing Kiss");
        iconNames.add("Burger");
         // The ids start here, and they pair by position: the first with "Noughts", the second
         // with "Crosses", and so on.
         iconIds.add(Integer.valueOf(R.drawable.close));
        iconIds.add(Integer.valueOf(R.drawable.zero));
        iconIds.add(Integer.valueOf(R.drawable.india));
        iconIds.add(Integer.valueOf(R.drawable.pakistan));
        iconIds.add(Integer.valueOf(R.drawable.africa));
        iconIds.add(Integer.valueOf(R.drawable.usa));
        iconIds.add(Integer.valueOf(R.drawable.uk));
        iconIds.add(Integer.valueOf(R.drawable.canada));
        iconIds.add(Integer.valueOf(R.drawable.australia));
        iconIds.add(Integer.valueOf(R.drawable.afghanistan));
        iconIds.add(Integer.valueOf(R.drawable.brazil));
        iconIds.add(Integer.valueOf(R.drawable.china));
        iconIds.add(Integer.valueOf(R.drawable.france));
        iconIds.add(Integer.valueOf(R.drawable.germany));
        iconIds.add(Integer.valueOf(R.drawable.japan));
        iconIds.add(Integer.valueOf(R.drawable.korea));
        iconIds.add(Integer.valueOf(R.drawable.russia));
        iconIds.add(Integer.valueOf(R.drawable.silanka));
        iconIds.add(Integer.valueOf(R.drawable.singapore));
        iconIds.add(Integer.valueOf(R.drawable.uae));
        iconIds.add(Integer.valueOf(R.drawable.bagladesh));
        iconIds.add(Integer.valueOf(R.drawable.umbrella));
        iconIds.add(Integer.valueOf(R.drawable.plan));
        iconIds.add(Integer.valueOf(R.drawable.rooster));
        iconIds.add(Integer.valueOf(R.drawable.bat));
        iconIds.add(Integer.valueOf(R.drawable.elephant));
        iconIds.add(Integer.valueOf(R.drawable.train));
        iconIds.add(Integer.valueOf(R.drawable.ice_sket));
        iconIds.add(Integer.valueOf(R.drawable.skiper));
        iconIds.add(Integer.valueOf(R.drawable.snowman));

    }

    /**
     * Tries the market: URI first, which an installed store app can handle. When no activity
     * handles it, ActivityNotFoundException is caught and the same package id is opened on the
     * Play Store web page instead.
     */
    public void openRatePage() {
        String packageName = getPackageName();
        try {
            startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * When ads are removed, adView is never looked up and stays null, and the banner view keeps
     * the visibility set in the layout.
     */
    public void loadAdBanner() {
        if (!MainApplication.isAdRemoved()) {
            adView = findViewById(R.id.adView);
            adView.setVisibility(View.VISIBLE);
            adView.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Requests an interstitial using the unit id from the intertial string resource. On success
     * the ad is kept in interstitialAd. On failure the field is cleared and the same request is
     * made again at once.
     */
    public void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(Activity_Level_completetwoplayer.this, getResources().getString(R.string.intertial), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                interstitialAd = null;
                loadInterstitialAd();
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
            }
        });
    }

    /**
     * getLevel() chooses the board: 1 goes to Three, 2–9 to Four, 10–20 to Five, 21–33 to Six and 34–140
     * to Seven. Any other value starts nothing. gameType is true only when getSingPlayer() is 1. setGame is called
     * before each start.
     */
    @SuppressLint({"WrongConstant"})
    public void startNextGame() {
        // Each branch sets gameType from getSingPlayer(), passes it with both player names,
        // records the game code and starts the board with request code 0. For example, a
        // getLevel() of 15 falls in 10–20, stores 50 and starts Activity_Game_Five.
        Intent intent;
        if (MainApplication.getLevel() == 1) {
            if (MainApplication.getSingPlayer() == 1) {
                gameType = true;
            } else {
                gameType = false;
            }
            MainApplication.setWinLength(3);
            intent = new Intent(Activity_Level_completetwoplayer.this,  Activity_Game_Three.class);
            intent.putExtra("gameType", gameType);
            intent.putExtra("name", playerName);
            intent.putExtra("oppo", opponentName);
           intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // With 30 stored, the next visit to this screen takes the branch that reads
            // getThree3().
            MainApplication.setGame(30);
            startActivityForResult(intent, 0);
        } else if (MainApplication.getLevel() >= 2 && MainApplication.getLevel() <= 9) {
            if (MainApplication.getSingPlayer() == 1) {
                gameType = true;
            } else {
                gameType = false;
            }
             intent = new Intent(Activity_Level_completetwoplayer.this,  Activity_Game_Four.class);
            intent.putExtra("gameType", gameType);
            intent.putExtra("name", playerName);
            intent.putExtra("oppo", opponentName);
            // With 40 stored, the next visit takes the branch that reads getFour1().
            MainApplication.setGame(40);
            startActivityForResult(intent, 0);
        } else if (MainApplication.getLevel() >= 10 && MainApplication.getLevel() <= 20) {
            if (MainApplication.getSingPlayer() == 1) {
                gameType = true;
            } else {
                gameType = false;
            }
             intent = new Intent(Activity_Level_completetwoplayer.this,  Activity_Game_Five.class);
            intent.putExtra("gameType", gameType);
            intent.putExtra("name", playerName);
            intent.putExtra("oppo", opponentName);
            // With 50 stored, the next visit takes the branch that reads getFive().
            MainApplication.setGame(50);
            startActivityForResult(intent, 0);
        } else if (MainApplication.getLevel() >= 21 && MainApplication.getLevel() <= 33) {
            if (MainApplication.getSingPlayer() == 1) {
                gameType = true;
            } else {
                gameType = false;
            }
            MainApplication.setWinLength(5);
            MainApplication.setTxt(59);
            intent = new Intent(Activity_Level_completetwoplayer.this, Activity_Game_Six.class);
            intent.putExtra("gameType", gameType);
            intent.putExtra("name", playerName);
            intent.putExtra("oppo", opponentName);
            // 61, not 60, is stored, so the next visit takes the branch that reads getSix1().
            MainApplication.setGame(61);
            startActivityForResult(intent, 0);

        } else if (MainApplication.getLevel() >= 34 && MainApplication.getLevel() <= 140) {
            if (MainApplication.getSingPlayer() == 1) {
                gameType = true;
            } else {
                gameType = false;
            }

            MainApplication.setWinLength(5);
            MainApplication.setTxt(79);
            intent = new Intent(Activity_Level_completetwoplayer.this, Activity_Game_Seven.class);
            intent.putExtra("gameType", gameType);
            intent.putExtra("name", playerName);
            intent.putExtra("oppo", opponentName);
            // 71, not 70, is stored, so the next visit takes the branch that reads getSeven1().
            MainApplication.setGame(71);
            startActivityForResult(intent, 0);

        }
    }

    // Captures the generic type used to deserialize the saved level map.
    class LevelMapTypeToken extends com.google.gson.reflect.TypeToken<HashMap<Integer, Boolean>> {
        LevelMapTypeToken() {
        }
    }

    /**
     * This reads, modifies and writes back the whole map under "Level", so entries for other
     * levels are kept. Gson writes Integer map keys as JSON strings, and the type token is what
     * turns them back into Integer keys. Until a level is stored, Prefs reads "Level" as an empty
     * map.
     */
    public void saveLevelCompleted(int levelId) {
        // The assignment goes through this, but the field is static, so every instance sees the
        // map just read.
        this.levelCompleted = (HashMap) this.gson.fromJson(l8.Prefs.getString(getApplicationContext(), "Level"), this.levelMapType);
        this.levelCompleted.put(levelId, true);
        // toJson writes the whole map back. For example, after levels 4 and 5 are saved it holds
        // {"4":true,"5":true}.
        l8.Prefs.putString(getApplicationContext(), "Level", this.gson.toJson(this.levelCompleted));
    }

    /**
     * A getWinner() of 1 or 2 counts as a win, 0 as a tie, and any other value leaves the layout defaults.
     * On a win, getLevel() is read for the save and the label before setLevel(getLevel() + 1) runs. For example, getLevel() of
     * 5 saves level 4, shows "Win Level : 5" and then calls setLevel(6).
     */
    @SuppressLint({"WrongConstant"})
    public void showResult() {
        // A win at getLevel() of 9 calls setLevel(10), so Retry then starts the Five board. A tie
        // leaves the level unchanged, so Retry starts the same board again.
        if (MainApplication.getWinner() ==1) {
            retryButton.setImageResource(R.drawable.nextlvl_pres);
            saveLevelCompleted(MainApplication.getLevel() - 1);
           snowView.setVisibility(View.VISIBLE);
            winLevelText.setText("Win Level : "+MainApplication.getLevel());
            levelCompleteText.setText(""+selectedIconName);
            congratsText.setText("Congratulation!!!");

            MainApplication.setLevel(MainApplication.getLevel() + 1);
            app.game.SoundPlayer.playWinSound();
        } else if (MainApplication.getWinner()==0) {
            // A tie leaves the level as it is, and Retry replays the same level through
            // startNextGame.
            retryButton.setImageResource(R.drawable.replaypress);
            snowView.setVisibility(View.GONE);
            levelCompleteText.setText("Game Tie!!!");
            winLevelText.setText("Tie Level : "+MainApplication.getLevel());
            congratsText.setText("Bad Luck!!!");
            levelImage.setImageResource(R.drawable.sceptic);
            app.game.SoundPlayer.playErrorSound();
        } else if (MainApplication.getWinner()==2) {
            // Winner 2 follows the winner 1 steps with a different sound and a different order of
            // calls. The later setVisibility(View.VISIBLE) leaves the snow showing.
            retryButton.setImageResource(R.drawable.nextlvl_pres);
            snowView.setVisibility(View.GONE);
            saveLevelCompleted(MainApplication.getLevel() - 1);
            levelCompleteText.setText(""+selectedIconName);
            winLevelText.setText("Win Level : "+MainApplication.getLevel());
            congratsText.setText("Congratulation!!!");
            snowView.setVisibility(View.VISIBLE);
            MainApplication.setLevel(MainApplication.getLevel() + 1);
            app.game.SoundPlayer.playEndSound();

        }

    }

    @Override
    public void onDestroy() {
        // adView is null when loadAdBanner skipped the banner, so the check avoids a
        // NullPointerException.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            // The banner is paused before the activity itself pauses.
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner is resumed only after super.onResume() has run.
        if (adView != null) {
            adView.resume();
        }
    }

}
