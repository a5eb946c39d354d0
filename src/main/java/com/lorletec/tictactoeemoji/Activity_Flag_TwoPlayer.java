/*
 * Shows the emoji picker grid for two- or four-player games and decides where its back, reset and
 * start buttons lead. On create it fills a GridView from the two parallel emoji arrays through a
 * SignInHelper adapter, copies several MainApplication values into fields, resets some of them and
 * localizes its two labels. Back and reset go through showInterstitialThen. It shows a cached
 * interstitial when ads are on and one is ready, and only after that ad closes or fails does it
 * leave for Activity_second or rebuild the grid. Start checks the player count held in
 * MainApplication and, when it is complete, opens the name screen for the mode with every emoji
 * name passed as an extra.
 */
package com.lorletec.tictactoeemoji;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

import app.game.SoundPlayer;

import h4.SignInHelper;

import j4.AppOpenAdManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

import locale.LocaleHelper;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public class Activity_Flag_TwoPlayer extends Activity {
    /**
     * Display names for the grid. Index i here names the picture at index i of emojiImages, and
     * both arrays are handed to the adapter together.
     */
    public static final String[] emojiNames = new String[]
            {
                    "Noughts",
                    "Crosses",
                    "Man",
                    "Woman",
                    "Crush",
                    "Atitude",
                    "Rose",
                    "Skull",
                    "Snow man",

                    "Brokan Heart",
                    "Kiss",
                    "Jokar",
                    "Halloween",
                    "Baby Chick",
                    "Mushroom",
                    "Mouse",
                    "Ghost",
                    "Donut",
                    "Rabbit",
                    "Cat",
                    "Heart",
                    "Sandwich",
                    "Halo",
                    "Baby Angel",
                    "Lol",
                    "CupCake",
                    "Crown",
                    "Rich",
                    "Blowing Kiss",
                    "Burger"
            };
    /**
     * Drawables in the same order as emojiNames, 30 entries each, so the two arrays must keep
     * equal length and order. Activity_Name_Four also indexes this array directly with stored
     * player emoji positions, so those positions must stay within 0 to 29.
     */
    public static final int[] emojiImages = new int[]
            {
                    R.drawable.o_emoji,
                    R.drawable.x_emoji,
                    R.drawable.man,
                    R.drawable.women_emoji,
                    R.drawable.crush,
                    R.drawable.attitude,
                    R.drawable.rose,
                    R.drawable.ic_skull_275759,
                    R.drawable.ic_snowman_275782,

                    R.drawable.ic_broken_heart_275736,
                    R.drawable.ic_emoji2_1263724,
                    R.drawable.jakor,
                    R.drawable.halloween,
                    R.drawable.baby_chick,

                    R.drawable.leto_16,
                    R.drawable.mausda_9,
                    R.drawable.ghost,
                    R.drawable.donut,
                    R.drawable.rabbit,
                    R.drawable.cat_7,
                    R.drawable.heart_icon,
                    R.drawable.sandweech,
                    R.drawable.halo,
                    R.drawable.baby_angel,
                    R.drawable.lol,
                    R.drawable.cupcake_2,
                    R.drawable.crown_10,
                    R.drawable.rich_11,
                    R.drawable.blow,
                    R.drawable.fast_food_menu

            };
    /**
     * Sent as the "bool_var" extra to whichever name screen the start button opens.
     */
    public final Boolean trueValue = true;
    /**
     * Stored through setMaintain each time the two-player start path runs.
     */
    final int playerCount = 1;
    /**
     * Baseline that the snapshots in onCreate are compared with to decide whether a reset is
     * needed.
     */
    final int defaultValue = 0;
    Boolean storedFlag;
    TextView titleText;
    TextView subtitleText;
    ImageView firstButton;
    ImageView secondButton;
    ImageView thirdButton;
    GridView gridView;
    SignInHelper gameAdapter;
    AdView bannerAdView;
    /**
     * This field and the saved fields after it hold MainApplication values read in onCreate,
     * before that method resets several of them. savedPlayers is read again on each two-player
     * start click.
     */
    int savedCount;
    int savedSound;
    int savedTheme;
    int savedLevel;
    int savedRound;
    int savedPlayers;
    int savedScore;
    int savedMode;
    /**
     * Set in onCreate from a locale-adjusted context. The start button's toasts also read it, so
     * it must be set before any click.
     */
    Resources resources;
    Context localizedContext;
    Typeface boldTypeface;
    InterstitialAd interstitialAd;
    /**
     * When true, onPause leaves the app-open ad manager running.
     */
    private boolean adPending;


    /**
     * CLEAR_TOP unwinds the task to an existing Activity_second instead of stacking another copy
     * above this one. finish removes the picker so that back does not return here.
     */
    private void launchSecondActivity() {
        Intent intent = new Intent(this, Activity_second.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Zeroes the two counters that the start button checks: getPstp for two players and
     * get4PlayerStart for four. It then gives the grid a new adapter, so anything the old adapter
     * held is dropped.
     */
    private void resetBoard() {
        MainApplication.setPstp(0);
        MainApplication.set4PlayerStart(0);
        gameAdapter = new SignInHelper(this, emojiNames, emojiImages);
        gridView.setAdapter(gameAdapter);
    }

    /**
     * goToSecondScreen true leaves for Activity_second; false resets the board. With ads removed
     * or none loaded the action runs at once.
     */
    private void showInterstitialThen(final boolean goToSecondScreen) {
        // The ad is shown only when ads are not removed and adsHelper already holds a loaded one.
        // Otherwise the else branch runs the action at once, so the user never waits for a load.
        if (!MainApplication.isAdRemoved() && MainApplication.adsHelper.getInterstitialAd() != null) {
            interstitialAd = MainApplication.adsHelper.getInterstitialAd();

            if (interstitialAd != null) {
                // The action runs from these callbacks, not after show(), so navigation waits
                // until the ad is closed. A failure to show takes the same path, so an ad that
                // cannot display still lets the action run.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        // The spent ad is cleared from the helper and a new one is requested, so
                        // the next call finds a fresh ad instead of the one just shown.
                        MainApplication.adsHelper.clearAd();
                        loadInterstitialAd();

                        if (goToSecondScreen) {
                            launchSecondActivity();
                        } else {
                            resetBoard();
                        }
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        MainApplication.adsHelper.clearAd();
                        loadInterstitialAd();
                        if (goToSecondScreen) {
                            launchSecondActivity();
                        } else {
                            resetBoard();
                        }

                    }
                });
                // show needs an Activity, hence this instead of the application context.
                interstitialAd.show(this);
            }
        } else {
            if (goToSecondScreen) {
                launchSecondActivity();
            } else {
                resetBoard();
            }
        }
    }

    /*Display the Banner Ad*/
    public void loadBannerAd() {

        // Skipped entirely when ads are removed, so the banner view keeps whatever visibility the
        // layout gives it.
        if (!MainApplication.isAdRemoved()) {
            try {
                // Any exception here is rethrown unchecked, so it still surfaces and ends the
                // activity. For example, a layout without bannerAdView makes findViewById give
                // null.
                bannerAdView = findViewById(R.id.bannerAdView);

                bannerAdView.setVisibility(View.VISIBLE);

                AdRequest adRequest = new AdRequest.Builder().build();
                bannerAdView.loadAd(adRequest);


            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    /*Load the InterStitial Ad*/
    public void loadInterstitialAd() {

        if (!MainApplication.isAdRemoved()) {
            // This only asks the helper to start a load. The ad becomes usable later through
            // getInterstitialAd, which showInterstitialThen checks.
            MainApplication.adsHelper.requestAd();
        }
    }

    /*On Back show the interstitial, then return to the second screen*/
    @Override
    public void onBackPressed() {

        // Back behaves like the on-screen back button: the interstitial first, then
        // Activity_second.
        showInterstitialThen(true);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



        // The layout must be set before the findViewById calls below, which would otherwise return
        // null.
        setContentView(R.layout.activity_flag_players);
        new SoundPlayer(getApplicationContext());
        // Requested early so that an interstitial may be ready by the time the user leaves this
        // screen.
        loadInterstitialAd();
        loadBannerAd();

        boldTypeface = Typeface.createFromAsset(getAssets(), "ProximaNovaSoft-Bold.otf");
        gridView = findViewById(R.id.gridFlag);
        thirdButton = findViewById(R.id.bt_Start4p);
        secondButton = findViewById(R.id.ResetNamesbtn);
        titleText = findViewById(R.id.tittlefour);
        subtitleText = findViewById(R.id.txtspace);
        firstButton = findViewById(R.id.btn_Back);
        // The adapter receives the two arrays together, and their matching order is what pairs
        // each name with its picture.
        gameAdapter = new SignInHelper(this, emojiNames, emojiImages);
        gridView.setAdapter(gameAdapter);

        // Snapshot of the stored values before the resets below, so the saved fields keep the
        // values seen on entry.
        storedFlag = MainApplication.isT();
        savedCount = MainApplication.getTp();
        savedSound = MainApplication.getWin();
        savedTheme = MainApplication.getTxtCopy();
        savedLevel = MainApplication.getLevel();
        savedRound = MainApplication.getSec();
        savedPlayers = MainApplication.getPstp();
        savedScore = MainApplication.getMaintain();

        savedMode = MainApplication.getPmfsp();
        // Entering the picker always leaves Pmfsp at 2 and Pfsp true, whatever savedMode held.
        MainApplication.setPmfsp(2);
        MainApplication.setPfsp(true);

        if (savedMode != defaultValue) {
            MainApplication.setPmfsp(2);
            MainApplication.setPfsp(true);
        }
        MainApplication.setT(false);
        // Example: savedPlayers of 2 from an earlier visit is reset to 0, so the start check for
        // exactly 2 fails until the stored count is raised again.
        if (savedPlayers != defaultValue) {
            MainApplication.setPstp(0);
        }

        // These three counters are zeroed only when the snapshot was non-zero. With 0 they are
        // left untouched.
        if (savedCount != defaultValue) {
            MainApplication.setTp(0);
            MainApplication.setTxtSaved(0);
            MainApplication.setPostwo(0);
        }

        // Both win counters are zeroed on every entry, whatever they held.
        MainApplication.setWin(0);
        MainApplication.setWins(0);

        // Back, reset and start, in that order. Each listener plays the move sound before acting.
        firstButton.setOnClickListener(new PrimaryClickListener());
        secondButton.setOnClickListener(new SecondaryClickListener());
        thirdButton.setOnClickListener(new StartGameClickListener());


        // The language is looked up with "en" passed as the default, and the labels below come
        // from the resulting Resources.
        localizedContext = LocaleHelper.setLocale(this, LocaleHelper.getLanguage(this, "en"));
        resources = localizedContext.getResources();

        subtitleText.setText(resources.getString(R.string.titleChooseEmoji));
        titleText.setText(resources.getString(R.string.twoPlayers));



    }

    @Override
    protected void onPause() {
        super.onPause();

        // The app-open ad manager is paused when the picker leaves the foreground, unless
        // adPending is set.
        if (!adPending) {
            AppOpenAdManager.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Resumed only when MainApplication.isBgSound() is true. adPending is cleared at the same
        // time, so the next onPause pauses the manager again.
        if (MainApplication.isBgSound()) {
            adPending = false;
            AppOpenAdManager.resume(this, 0);

        }
    }

    /*  Set click Listener here*/

    class PrimaryClickListener implements View.OnClickListener {
        /**
         * Same path as onBackPressed, after the move sound.
         */
        @Override
        @SuppressLint("WrongConstant")
        public void onClick(View v) {
            // Handle back button click
            SoundPlayer.playMoveSound();

            showInterstitialThen(true);
        }
    }

    class SecondaryClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            SoundPlayer.playMoveSound();
            // Reset also waits for the interstitial. Afterwards resetBoard zeroes the counters and
            // rebuilds the grid.
            showInterstitialThen(false);
        }
    }

    class StartGameClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            SoundPlayer.playMoveSound();

            // Four-player mode needs get4PlayerStart() to be exactly 4. Any other count, for
            // example 3, shows the four-player toast and the picker stays open.
            if (MainApplication.is4Player()) {
                if(!(MainApplication.get4PlayerStart() == 4)){
                    Toast toast= Toast.makeText(Activity_Flag_TwoPlayer.this,resources.getString(R.string.fourPlayerMessage),Toast.LENGTH_SHORT);
                    // Placed at bottom centre, lifted 30 pixels from the edge.
                    toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0, 30);
                    toast.show();
                }else{
                    // The extra keys are fixed strings, and the values are display names for the
                    // 30 emojis in grid order. Changing a key here needs the same change wherever
                    // these extras are read.
                    Intent intent = new Intent(getApplicationContext(), Activity_Name_Four.class);
                    intent.putExtra("close", "Noughts");
                    intent.putExtra("zero", "Crosses");
                    intent.putExtra("India", "Man");
                    intent.putExtra("Pakistan", "Woman");
                    intent.putExtra("africa", "Crush");
                    intent.putExtra("usa", "Attitude");
                    intent.putExtra("uk", "Rose");
                    intent.putExtra("canada", "Skull");
                    intent.putExtra("austarlia", "Snow Man");
                    intent.putExtra("afghanistan", "Brokan Heart");
                    intent.putExtra("brazil", "Kiss");
                    intent.putExtra("china", "Jokar");
                    intent.putExtra("france", "Halloween");
                    intent.putExtra("germany", "Baby Chick");
                    intent.putExtra("japan", "Mushroom");
                    intent.putExtra("korea", "Mouse");
                    intent.putExtra("russia", "Ghost");
                    intent.putExtra("sriLanka", "Donut");

                    intent.putExtra("singapore", "Rabbit");
                    intent.putExtra("uae", "Cat");
                    intent.putExtra("bangladesh", "Heart");
                    intent.putExtra("umbrella", "Sandwich");
                    intent.putExtra("plan", "Halo");
                    intent.putExtra("rster", "Baby Angel");
                    intent.putExtra("bat", "LOL");
                    intent.putExtra("elephant", "CupCake");
                    intent.putExtra("train", "Crown");
                    intent.putExtra("skate", "Rich");
                    intent.putExtra("skiper", "Blowing Kiss");
                    intent.putExtra("snowman", "Burger");

                    intent.putExtra("bool_var", trueValue);

                    startActivity(intent);

                    // finish removes the picker, so back from the name screen does not return to
                    // it. Activity_Name_Four's back starts a new picker instead.
                    finish();
                }

            } else {
                // Read again at click time instead of using the onCreate snapshot, since the count
                // may have changed while the grid was in use.
                savedPlayers = MainApplication.getPstp();

                // Written before the count check, so it is stored even when the toast below is
                // shown and the screen stays.
                MainApplication.setMaintain(playerCount);

                // Only exactly 2 proceeds. Values of 0, 1 or 3 show the two-player toast instead.
                if (savedPlayers == 2) {
                    Intent intent = new Intent(getApplicationContext(), Activity_Name.class);
                    intent.putExtra("close", "Noughts");
                    intent.putExtra("zero", "Crosses");
                    intent.putExtra("India", "Man");
                    intent.putExtra("Pakistan", "Woman");
                    intent.putExtra("africa", "Crush");
                    intent.putExtra("usa", "Attitude");
                    intent.putExtra("uk", "Rose");
                    intent.putExtra("canada", "Skull");
                    intent.putExtra("austarlia", "Snow Man");
                    intent.putExtra("afghanistan", "Brokan Heart");
                    intent.putExtra("brazil", "Kiss");
                    intent.putExtra("china", "Jokar");
                    intent.putExtra("france", "Halloween");
                    intent.putExtra("germany", "Baby Chick");
                    intent.putExtra("japan", "Mushroom");
                    intent.putExtra("korea", "Mouse");
                    intent.putExtra("russia", "Ghost");
                    intent.putExtra("sriLanka", "Donut");

                    intent.putExtra("singapore", "Rabbit");
                    intent.putExtra("uae", "Cat");
                    intent.putExtra("bangladesh", "Heart");
                    intent.putExtra("umbrella", "Sandwich");
                    intent.putExtra("plan", "Halo");
                    intent.putExtra("rster", "Baby Angel");
                    intent.putExtra("bat", "LOL");
                    intent.putExtra("elephant", "CupCake");
                    intent.putExtra("train", "Crown");
                    intent.putExtra("skate", "Rich");
                    intent.putExtra("skiper", "Blowing Kiss");
                    intent.putExtra("snowman", "Burger");

                    intent.putExtra("bool_var", trueValue);

                    startActivity(intent);

                    finish();
                } else {
                    // Uses the localized resources from onCreate with the application context.
                    Toast toast = Toast.makeText(getApplicationContext(), resources.getString(R.string.twoPlayerMessage), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 30);
                    toast.show();
                }
            }
        }
    }

}
