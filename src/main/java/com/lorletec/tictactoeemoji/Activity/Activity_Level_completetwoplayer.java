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

import c2.l_2;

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

import l2.a_2;
import l2.b_2;

public class Activity_Level_completetwoplayer extends Activity {
    TextView levelCompleteText,winLevelText,totalWinText,gameWinText,congratsText;
    TextView sideText;
    ImageView levelImage;
    SnowfallView snowView;
    String selectedIconName;
    /**
     * iconNames and iconIds are paired by index: name i uses drawable i. Both are static, so they
     * are shared by every instance of this screen.
     */
    public static ArrayList<Integer> iconIds = new ArrayList<>();
    public static ArrayList<String> iconNames = new ArrayList();
    ImageView retryButton,homeButton,rateButton;

    boolean gameType=false;
    com.google.gson.Gson gson = new com.google.gson.Gson();
    Type levelMapType;
    /**
     * This map is replaced wholesale from stored JSON on each save.
     */
    public static HashMap<Integer, Boolean> levelCompleted = new HashMap<>();
   int levelCode;
   String playerName,opponentName;
   /**
    * The value is in milliseconds. It is static and is rewritten by randomizeAdDelay on every
    * onCreate before it is read.
    */
   public static int adDelay=2000;
   w7.AdManager adManager;
    a_2 interstitialAd;
    AdView adView;


    /**
     * Back presses are swallowed, so this screen is left only through its buttons.
     */
    @Override
    public void onBackPressed() {

    }


    /**
     * The method walks the view tree recursively and sets the typeface on every TextView leaf,
     * including subclasses such as Button. Each leaf loads the font asset again. Any exception is
     * dropped, so a missing asset leaves the default font.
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
        // This must follow setContentView, since it looks up the banner view.
        loadAdBanner();
        randomizeAdDelay();
        // When j() is true the value is pinned at 3. Otherwise values below 3 step up by one, 3
        // becomes 4, and anything above 3 is left unchanged. For example, 2 becomes 3, 3 becomes 4
        // and 6 stays 6. Each g() call reads the current value.
        if (MainApplication.j()) {
            MainApplication.v(3);
        } else if (MainApplication.g() < 3) {
            MainApplication.v(MainApplication.g() + 1);
        } else if (MainApplication.g() == 3) {
            MainApplication.v(4);
        }

        // The interstitial attempt uses the value after the update above, so it runs only while
        // g() is at most 3 and d() is false. The same d() check gates the banner.
        if (MainApplication.g() <= 3 && !MainApplication.d()) {
            a_2 mInterstitialAd = l8.AppConfig.c().b();
            if (mInterstitialAd != null) {
                // nextInt(2) + 1 is 1 or 2, so each branch acts only half the time.
                if (new Random().nextInt(2) + 1 == 1) {
                    // The show is deferred by adDelay ms on the Handler of the thread running
                    // onCreate. randomizeAdDelay has already set that delay.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mInterstitialAd != null) {
                                mInterstitialAd.d(Activity_Level_completetwoplayer.this);
                            }
                        }
                    }, adDelay);
                }

            }
            else {
                // Without a cached ad, a fresh load starts half the time. The result is only
                // stored in interstitialAd and is not shown from here.
                if (new Random().nextInt(2) + 1 == 1) {
                    loadInterstitialAd();
                }
            }
        }

        // This must run before the icon lookup below reads the lists.
        populateIcons();


        playerName=MainApplication.m();
        opponentName =MainApplication.n();
        adManager= new w7.AdManager(getApplicationContext());
        snowView=findViewById(R.id.snowanimation);
        levelCode=MainApplication.y0();
       RelativeLayout relativeLayout= findViewById(R.id.main_root);
        // This string is used both for the icon lookup and as the heading in showResult.
        selectedIconName = getIntent().getStringExtra("name");
        levelImage=(ImageView)findViewById(R.id.img);
        // Matching is by substring and the first hit wins, so list order matters. A selection of
        // "Heart" is found inside "Brokan Heart" at index 9 before its own entry at index 20. When
        // c() is 0 the image is set later by showResult instead. The "name" extra must be present
        // here, since contains(null) throws NullPointerException.
        if (MainApplication.c()!=0) {
            for (int i = 0; i < iconNames.size(); i++) {
                if (iconNames.get(i).contains(selectedIconName)) {
                    levelImage.setImageResource(iconIds.get(i));
                    break;
                }
            }
        }
        homeButton = (ImageView) findViewById(R.id.btn_home);
       retryButton=(ImageView)findViewById(R.id.retry);
        levelCompleteText=(TextView) findViewById(R.id.level_complete);
        congratsText=(TextView)findViewById(R.id.congo);
        winLevelText=(TextView)findViewById(R.id.txt_win);
        gameWinText=(TextView)findViewById(R.id.game_win);
        sideText=(TextView)findViewById(R.id.a);
        totalWinText=(TextView)findViewById(R.id.total_win);

        rateButton=(ImageView)findViewById(R.id.btn_rate);
        homeButton.setImageResource(R.drawable.home);
        rateButton.setImageResource(R.drawable.review);
        this.gson = new com.google.gson.Gson();
        // This must be set before any showResult call below, because showResult reaches
        // saveLevelCompleted, which parses with this type.
        this.levelMapType = new Activity_Level_completetwoplayer.LevelMapTypeToken().e();
        // This runs on the root after all views are inflated, so every text view below it is
        // reached.
        applyFont(getApplicationContext(), relativeLayout);
        homeButton.setOnClickListener(new HomeClickListener());
        rateButton.setOnClickListener(new RateClickListener());

        retryButton.setOnClickListener(new RetryClickListener());



        // Every branch follows the same pattern. showResult runs first. Then the count from that
        // branch's getter is shown against a target of 1, 3, 5 or 7. Above the target, the target
        // and its side label are hidden, so only the count remains. At or above the target, the
        // branch's setter runs if x0() is at most that branch's threshold. For example, with a
        // target of 3, a count of 3 shows both numbers and a count of 4 shows "4" alone. A
        // levelCode with no branch skips showResult entirely.
        if (levelCode==30){
          showResult();
            int totalPins =MainApplication.q0();
            gameWinText.setText("" + totalPins);
            totalWinText.setText("3");
            if (totalPins > 3) {
                gameWinText.setText("" + totalPins);
                totalWinText.setVisibility(View.INVISIBLE);
                sideText.setVisibility(View.INVISIBLE);
            }
            if (3 <= totalPins) {
                if (1 >= MainApplication.x0()) {
                    MainApplication.Y1(1);
                }
            }

        }
        else if (levelCode ==31)
        {
            showResult();
            int totalPins =MainApplication.r0();
            gameWinText.setText("" + totalPins);
            totalWinText.setText("5");
            if (totalPins > 5) {
                gameWinText.setText("" + totalPins);
                totalWinText.setVisibility(View.INVISIBLE);
                sideText.setVisibility(View.INVISIBLE);
            }
            if (5 <= totalPins) {
                if (2 >= MainApplication.x0()) {
                    MainApplication.Z1(2);
                }
            }

        }
        else if (levelCode==40) {
            showResult();
            totalWinText.setText("3");
            int totalPins = MainApplication.P();
            gameWinText.setText("" + totalPins);

            if (totalPins > 3) {
                gameWinText.setText("" + totalPins);
                totalWinText.setVisibility(View.INVISIBLE);
                sideText.setVisibility(View.INVISIBLE);
            }
            if (3 <= totalPins) {
                if (3 >= MainApplication.x0()) {
                    MainApplication.g2(4);
                }
            }


        }
        else if (levelCode==50)
        {
            showResult();
            totalWinText.setText("5");
            int totalPins =MainApplication.N();
            gameWinText.setText("" + totalPins);
            if (totalPins > 5) {
                gameWinText.setText("" + totalPins);
                totalWinText.setVisibility(View.INVISIBLE);
                sideText.setVisibility(View.INVISIBLE);
            }
            if (5 <= totalPins) {
                if (5 >= MainApplication.x0()) {
                    MainApplication.h2(5);
                }
            }
        }
        else if (levelCode==60)
        {
            showResult();
            totalWinText.setText("3");
            int totalPins =MainApplication.k0();
            gameWinText.setText("" + totalPins);
            if (totalPins > 3) {
                gameWinText.setText("" + totalPins);
                totalWinText.setVisibility(View.INVISIBLE);
                sideText.setVisibility(View.INVISIBLE);
            }
            if (3 <= totalPins) {
                if (6 >= MainApplication.x0()) {
                    MainApplication.i2(6);
                }
            }
        }
        else if (levelCode==61)
        {
            showResult();
            totalWinText.setText("5");
            int totalPins =MainApplication.l0();
            gameWinText.setText("" + totalPins);
            if (totalPins > 5) {
                gameWinText.setText("" + totalPins);
                totalWinText.setVisibility(View.INVISIBLE);
                sideText.setVisibility(View.INVISIBLE);
            }
            if (5 <= totalPins) {
                if (7 >= MainApplication.x0()) {
                    MainApplication.j2(7);
                }
            }
        }
        else if (levelCode==70)
        {
            showResult();
            totalWinText.setText("3");
            int totalPins =MainApplication.i0();
            gameWinText.setText("" + totalPins);
            if (totalPins > 3) {
                gameWinText.setText("" + totalPins);
                totalWinText.setVisibility(View.INVISIBLE);
                sideText.setVisibility(View.INVISIBLE);
            }
            if (3 <= totalPins) {
                if (8 >= MainApplication.x0()) {
                    MainApplication.k2(8);
                }
            }
        }
        else if (levelCode==71)
        {
            showResult();
            totalWinText.setText("5");
            int totalPins =MainApplication.j0();
            gameWinText.setText("" + totalPins);
            if (totalPins > 5) {
                gameWinText.setText("" + totalPins);
                totalWinText.setVisibility(View.INVISIBLE);
                sideText.setVisibility(View.INVISIBLE);
            }
            if (5 <= totalPins) {
                if (9 >= MainApplication.x0()) {
                    MainApplication.l2(9);
                }
            }
        }
        else if (levelCode==80)
        {
            showResult();
            totalWinText.setText("3");
            int totalPins =MainApplication.K();
            gameWinText.setText("" + totalPins);
            if (totalPins > 3) {
                gameWinText.setText("" + totalPins);
                totalWinText.setVisibility(View.INVISIBLE);
                sideText.setVisibility(View.INVISIBLE);
            }
            if (3 <= totalPins) {
                if (10 >= MainApplication.x0()) {
                    MainApplication.m2(10);
                }
            }
        }
        else if (levelCode==81)
        {
            showResult();
            totalWinText.setText("5");
            int totalPins =MainApplication.L();
            gameWinText.setText("" + totalPins);
            if (totalPins > 5) {
                gameWinText.setText("" + totalPins);
                totalWinText.setVisibility(View.INVISIBLE);
                sideText.setVisibility(View.INVISIBLE);
            }
            if (5 <= totalPins) {
                if (11 >= MainApplication.x0()) {
                    MainApplication.a2(11);
                }
            }
        }
        else if (levelCode==82)
        {
            showResult();
            totalWinText.setText("7");
            int totalPins =MainApplication.M();
            gameWinText.setText("" + totalPins);
            if (totalPins > 7) {
                gameWinText.setText("" + totalPins);
                totalWinText.setVisibility(View.INVISIBLE);
                sideText.setVisibility(View.INVISIBLE);
            }
            if (7 <= totalPins) {
                if (12 >= MainApplication.x0()) {
                    MainApplication.b2(12);
                }
            }
        }
        else if (levelCode==90)
        {
            showResult();
            totalWinText.setText("3");
            int totalPins =MainApplication.V();
            gameWinText.setText("" + totalPins);
            if (totalPins > 3) {
                gameWinText.setText("" + totalPins);
                totalWinText.setVisibility(View.INVISIBLE);
                sideText.setVisibility(View.INVISIBLE);
            }
            if (3 <= totalPins) {
                if (13 >= MainApplication.x0()) {
                    MainApplication.g2(4);
                }
            }
        }
        else if (levelCode==41)
        {
            showResult();
            totalWinText.setText("1");
            int totalPins =MainApplication.O();
            gameWinText.setText("" + totalPins);
            if (totalPins > 1) {
                gameWinText.setText("" + totalPins);
                totalWinText.setVisibility(View.INVISIBLE);
                sideText.setVisibility(View.INVISIBLE);
            }
            if (1 <= totalPins) {
                if (4 >= MainApplication.x0()) {
                    MainApplication.c2(13);
                }
            }
        }
        else if (levelCode==91)
        {
            showResult();
            totalWinText.setText("5");
            int totalPins =MainApplication.W();
            gameWinText.setText("" + totalPins);
            if (totalPins > 5) {
                gameWinText.setText("" + totalPins);
                totalWinText.setVisibility(View.INVISIBLE);
                sideText.setVisibility(View.INVISIBLE);
            }
            if (5 <= totalPins) {
                if (14 >= MainApplication.x0()) {
                    MainApplication.d2(14);
                }
            }
        }
        else if (levelCode==92)
        {
            showResult();
            totalWinText.setText("7");
            int totalPins =MainApplication.X();
            gameWinText.setText("" + totalPins);
            if (totalPins > 7) {
                gameWinText.setText("" + totalPins);
                totalWinText.setVisibility(View.INVISIBLE);
                sideText.setVisibility(View.INVISIBLE);
            }
            if (7 <= totalPins) {
                if (14 >= MainApplication.x0()) {
                    MainApplication.e2(15);
                }
            }
        }



    }

    class HomeClickListener implements View.OnClickListener {
        HomeClickListener() {
        }

        @Override
        public void onClick(View view) {
            w7.AdManager.a();
            Intent intent = new Intent(Activity_Level_completetwoplayer.this.getApplicationContext(), Activity_second.class);
            // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP. An existing Activity_second is brought
            // forward and the activities above it in the task are finished.
            intent.setFlags(67108864);
            Activity_Level_completetwoplayer.this.startActivity(intent);
        }
    }

    class RateClickListener implements View.OnClickListener {
        RateClickListener() {
        }

        @Override
        public void onClick(View view) {
            w7.AdManager.a();
            Activity_Level_completetwoplayer.this.openRatePage();
        }
    }

    class RetryClickListener implements View.OnClickListener {
        RetryClickListener() {
        }

        @Override
        public void onClick(View view) {
            // These calls all run before startNextGame reads b() and Y0().
            w7.AdManager.a();
            MainApplication.s(false);
            l8.LevelManager.b();
            l8.Setup.a();
            Activity_Level_completetwoplayer.this.startNextGame();
        }
    }

    /**
     * nextInt(3) yields 0, 1 or 2, so adDelay ends as 1000, 2000 or 3000 ms.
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
     * Both lists get 30 entries in matching order. A new name needs its drawable added at the same
     * position.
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
     * The market: scheme is tried first. If no activity handles it, the https store page is opened
     * instead.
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
     * When d() is true, no banner is loaded and adView stays null. The lifecycle methods below
     * check for that.
     */
    public void loadAdBanner() {
        if (!MainApplication.d()) {
            adView = (AdView) findViewById(R.id.adView);
            adView.setVisibility(View.VISIBLE);
            adView.b(new c2.f_2.a_2().c());
        }
    }

    /**
     * A failed load clears the field and starts a new load right away. A successful load only
     * stores the ad.
     */
    public void loadInterstitialAd() {
        c2.f_2 adRequest = new c2.f_2.a_2().c();
        a_2.a(Activity_Level_completetwoplayer.this, getResources().getString(R.string.intertial), adRequest, new b_2() {
            @Override
            public void a(l_2 loadAdError) {
                interstitialAd = null;
                loadInterstitialAd();
            }

            @Override
            public void b(a_2 ad) {
                interstitialAd = ad;
            }
        });
    }

    /**
     * b() chooses the board: 1 goes to Three, 2–9 to Four, 10–20 to Five, 21–33 to Six and 34–140
     * to Seven. Any other value starts nothing. gameType is true only when Y0() is 1. N1 is set
     * before each start.
     */
    @SuppressLint({"WrongConstant"})
    public void startNextGame() {
        Intent intent;
        if (MainApplication.b() == 1) {
            if (MainApplication.Y0() == 1) {
                gameType = true;
            } else {
                gameType = false;
            }
            MainApplication.o(3);
            intent = new Intent(Activity_Level_completetwoplayer.this,  Activity_Game_Three.class);
            intent.putExtra("gameType", gameType);
            intent.putExtra("name", playerName);
            intent.putExtra("oppo", opponentName);
           // Only the Three branch sets this flag, which is Intent.FLAG_ACTIVITY_CLEAR_TOP.
           intent.setFlags(67108864);
            MainApplication.N1(30);
            startActivityForResult(intent, 0);
        } else if (MainApplication.b() >= 2 && MainApplication.b() <= 9) {
            if (MainApplication.Y0() == 1) {
                gameType = true;
            } else {
                gameType = false;
            }
             intent = new Intent(Activity_Level_completetwoplayer.this,  Activity_Game_Four.class);
            intent.putExtra("gameType", gameType);
            intent.putExtra("name", playerName);
            intent.putExtra("oppo", opponentName);
            MainApplication.N1(40);
            startActivityForResult(intent, 0);
        } else if (MainApplication.b() >= 10 && MainApplication.b() <= 20) {
            if (MainApplication.Y0() == 1) {
                gameType = true;
            } else {
                gameType = false;
            }
             intent = new Intent(Activity_Level_completetwoplayer.this,  Activity_Game_Five.class);
            intent.putExtra("gameType", gameType);
            intent.putExtra("name", playerName);
            intent.putExtra("oppo", opponentName);
            MainApplication.N1(50);
            startActivityForResult(intent, 0);
        } else if (MainApplication.b() >= 21 && MainApplication.b() <= 33) {
            if (MainApplication.Y0() == 1) {
                gameType = true;
            } else {
                gameType = false;
            }
            MainApplication.o(5);
            MainApplication.l1(59);
            intent = new Intent(Activity_Level_completetwoplayer.this, Activity_Game_Six.class);
            intent.putExtra("gameType", gameType);
            intent.putExtra("name", playerName);
            intent.putExtra("oppo", opponentName);
            MainApplication.N1(61);
            startActivityForResult(intent, 0);

        } else if (MainApplication.b() >= 34 && MainApplication.b() <= 140) {
            if (MainApplication.Y0() == 1) {
                gameType = true;
            } else {
                gameType = false;
            }

            MainApplication.o(5);
            MainApplication.l1(79);
            intent = new Intent(Activity_Level_completetwoplayer.this, Activity_Game_Seven.class);
            intent.putExtra("gameType", gameType);
            intent.putExtra("name", playerName);
            intent.putExtra("oppo", opponentName);
            MainApplication.N1(71);
            startActivityForResult(intent, 0);

        }
    }

    // Captures the generic type used to deserialize the saved level map.
    class LevelMapTypeToken extends o6.a_2<HashMap<Integer, Boolean>> {
        LevelMapTypeToken() {
        }
    }

    /**
     * This reads, modifies and writes back the whole map under "Level", so entries for other
     * levels are kept. Gson writes Integer map keys as JSON strings, and the type token is what
     * turns them back into Integer keys. A value must already be stored under "Level", because
     * Gson returns null for null input and put would then throw.
     */
    public void saveLevelCompleted(int levelId) {
        this.levelCompleted = (HashMap) this.gson.fromJson(l8.Prefs.a(getApplicationContext(), "Level"), this.levelMapType);
        this.levelCompleted.put(levelId, true);
        l8.Prefs.b(getApplicationContext(), "Level", this.gson.toJson(this.levelCompleted));
    }

    /**
     * A c() of 1 or 2 counts as a win, 0 as a tie, and any other value leaves the layout defaults.
     * On a win, b() is read for the save and the label before p(b() + 1) runs. For example, b() of
     * 5 saves level 4, shows "Win Level : 5" and then calls p(6).
     */
    @SuppressLint({"WrongConstant"})
    public void showResult() {
        if (MainApplication.c() ==1) {
            retryButton.setImageResource(R.drawable.nextlvl_pres);
            saveLevelCompleted(MainApplication.b() - 1);
           snowView.setVisibility(View.VISIBLE);
            winLevelText.setText("Win Level : "+MainApplication.b());
            levelCompleteText.setText(""+selectedIconName);
            congratsText.setText("Congratulation!!!");

            MainApplication.p(MainApplication.b() + 1);
            w7.AdManager.i();
        } else if (MainApplication.c()==0) {
            retryButton.setImageResource(R.drawable.replaypress);
            snowView.setVisibility(View.GONE);
            levelCompleteText.setText("Game Tie!!!");
            winLevelText.setText("Tie Level : "+MainApplication.b());
            congratsText.setText("Bad Luck!!!");
            levelImage.setImageResource(R.drawable.sceptic);
            w7.AdManager.g();
        } else if (MainApplication.c()==2) {
            retryButton.setImageResource(R.drawable.nextlvl_pres);
            snowView.setVisibility(View.GONE);
            saveLevelCompleted(MainApplication.b() - 1);
            levelCompleteText.setText(""+selectedIconName);
            winLevelText.setText("Win Level : "+MainApplication.b());
            congratsText.setText("Congratulation!!!");
            snowView.setVisibility(View.VISIBLE);
            MainApplication.p(MainApplication.b() + 1);
            w7.AdManager.f();

        }

    }

    /**
     * adView may be null when no banner was loaded. It is torn down before super.onDestroy.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.a();
        }
        super.onDestroy();
    }

    /**
     * The banner is paused before the activity pauses.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.c();
        }
        super.onPause();
    }

    /**
     * The banner resumes only after the activity itself has resumed.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.d();
        }
    }

}
