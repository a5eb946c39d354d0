/*
 * Shows a grid of 30 emoji names and icons and clears the shared game values kept in
 * MainApplication each time the views are built. The Next button opens Activity_Name, passing the
 * emoji names as extras, but only when the shared start value is 1; otherwise it shows a toast.
 * The Start and Reset buttons first try to show a cached interstitial ad, and run their action
 * once the ad is dismissed or fails to show, or at once when there is no ad or ads are removed.
 * onCreate must call initViews before it sets the localized title and subtitle, and it sets the
 * resources field that the toast later reads.
 */
package com.lorletec.tictactoeemoji;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

import app.game.ImageGridAdapter;
import app.game.SoundPlayer;

import j4.AppOpenAdManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

import locale.LocaleHelper;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * One onClick handles all three buttons, because initViews registers this activity as their
 * listener.
 */
public class Activity_Flag extends Activity  implements View.OnClickListener {

    //Used for storing the saved game state
    int pendingAction, playerScore, tokenCount, nameMode, pendingMode;
    //ads
    private AdView adView;
    //sound
    Boolean soundEnabled;

    /**
     * Localized context and its resources, assigned in onCreate after initViews; openNameActivity
     * relies on resources being set before any click.
     */
    Context context;
    Resources resources;
    //Used to store emoji Name
    public static final String[] emojiNames = {"Noughts", "Crosses", "Man", "Woman", "Crush", "Attitude", "Rose", "Skull", "Snow man", "Brokan Heart", "Kiss", "Jokar", "Halloween", "Baby Chick", "Mushroom", "Mouse", "Ghost", "Donut", "Rabbit", "Cat", "Heart", "Sandwich", "Halo", "Baby Angel", "Lol", "CupCake", "Crown", "Rich", "Blowing Kiss", "Burger"};
    //Used to store emoji Icons
    public static final int emojiIcons[] = {R.drawable.ic_zero, R.drawable.ic_cross, R.drawable.man, R.drawable.person, R.drawable.crush, R.drawable.attitude, R.drawable.flower, R.drawable.skull, R.drawable.snowmen, R.drawable.heartbroken, R.drawable.kiss, R.drawable.jokar, R.drawable.pumpkin, R.drawable.baby, R.drawable.mushroom, R.drawable.mouse, R.drawable.ghost, R.drawable.donut, R.drawable.bunny, R.drawable.cat, R.drawable.heart, R.drawable.sandwich, R.drawable.halo, R.drawable.angel, R.drawable.smile, R.drawable.cupcake, R.drawable.king, R.drawable.rich, R.drawable.smooch, R.drawable.burger};

    final int firstIndex = 0;
    final int secondIndex = 0;
    //Views
    TextView  titleView, subtitleView;
    /**
     * Built once in initViews and reused by resetGrid.
     */
    ImageGridAdapter adapter;
    GridView gridView;
    ImageView nextButton, startButton,resetButton;

    //interstitial

    InterstitialAd interstitialAd;
    /**
     * onPause reads this to decide whether to pause the app-open ad manager; onResume sets it to
     * false only when background sound is on.
     */
    private boolean interstitialShowing;

    //this function is to start second activity
    public void startSecondActivity() {
        // Plays the move sound before leaving the screen.
        SoundPlayer.playMoveSound();

        Intent seconIntent = new Intent(getApplicationContext(), Activity_second.class);
        //FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing instance
        seconIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(seconIntent);
        // Finishing removes this screen from the back stack.
        finish();
    }

    public void initViews() {
        gridView = findViewById(R.id.gridView);

        nextButton = findViewById(R.id.nextbutton);
        titleView = findViewById(R.id.title);
        subtitleView = findViewById(R.id.subtitle);

        startButton = findViewById(R.id.start);
        resetButton = findViewById(R.id.reset);
        // Names and icons are paired by index, so both arrays must keep the same length and order
        // (30 each).
        adapter = new ImageGridAdapter(Activity_Flag.this,emojiNames,emojiIcons);
        gridView.setAdapter(adapter);
        //This variable is to check sound On or Off
        soundEnabled = MainApplication.isT();
        // Each value is read before it is reset below, so the fields keep the values from before
        // this load.
        playerScore = MainApplication.getPos();
        tokenCount = MainApplication.getSelect();
        nameMode = MainApplication.getStart();
        pendingMode = MainApplication.getTxtCopy();
        pendingAction = MainApplication.getPmfsp();
        // The pending values are cleared only when one was actually set.
        if (pendingAction != 0)
        {
            MainApplication.setPmfsp(0);
            MainApplication.setPfsp(false);
        }
        //making the Boolean to false ,cause while loading all will have to start fresh Game
        MainApplication.setT(false);
        if (tokenCount != 0) { MainApplication.setSelect(0);}
        // A nonzero saved position also clears Abc, Def and the position itself.
        if (playerScore != 0){
            MainApplication.setAbc(0);
            MainApplication.setDef(0);

            MainApplication.setPos(0);
        }
        if (nameMode !=0)
        {
            MainApplication.setStart(0);
        }
        // Abc and Def are reset on every load, whatever the saved position was.
        MainApplication.setAbc(0);
        MainApplication.setDef(0);

        // Listeners are registered only after findViewById has set all the button fields.
        startButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);
    }

    public void loadBannerAd() {   //google ads
        //if ad removed it will do nothing
        if (!MainApplication.isAdRemoved()) {
            try {
                adView = findViewById(R.id.adView);
                adView.setVisibility(View.VISIBLE);
                //calling the ads to view
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
            } catch (Exception e) {
                // Any failure is rethrown unchecked, so it ends onCreate.
                throw new RuntimeException(e);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the button fields stored in initViews.
        if (v == nextButton) {
            openNameActivity();
        } else {
            boolean startFirstActivity;
            if (v == startButton) {
                startFirstActivity = true;
            } else if (v == resetButton) {
                startFirstActivity = false;
            } else {
                // Clicks from any other view are ignored.
                return;
            }
            showInterstitialThen(startFirstActivity);
        }
    }

    public void openNameActivity() {
        MainApplication.setPmfsp(0);
        SoundPlayer.playMoveSound();
        // Reads the start value again instead of using the snapshot, since resetGrid may have set
        // it to 0 since initViews.
        nameMode = MainApplication.getStart();
        if (nameMode == 1) {
            // The extra keys are fixed strings and most values come from emojiNames by index, but
            // "austarlia" and "bat" get literal strings instead of entries 8 and 24.
            startActivity(new Intent(getApplicationContext(), Activity_Name.class).putExtra("close", emojiNames[0]).putExtra("zero", emojiNames[1]).putExtra("India", emojiNames[2]).putExtra("Pakistan", emojiNames[3]).putExtra("africa", emojiNames[4]).putExtra("usa", emojiNames[5]).putExtra("uk", emojiNames[6]).putExtra("canada", emojiNames[7]).putExtra("austarlia", "Snow Man").putExtra("afghanistan", emojiNames[9]).putExtra("brazil", emojiNames[10]).putExtra("china", emojiNames[11]).putExtra("france", emojiNames[12]).putExtra("germany", emojiNames[13]).putExtra("japan", emojiNames[14]).putExtra("korea", emojiNames[15]).putExtra("russia", emojiNames[16]).putExtra("sriLanka", emojiNames[17]).putExtra("singapore", emojiNames[18]).putExtra("uae", emojiNames[19]).putExtra("bangladesh", emojiNames[20]).putExtra("umbrella", emojiNames[21]).putExtra("plan", emojiNames[22]).putExtra("rster", emojiNames[23]).putExtra("bat", "LOL").putExtra("elephant", emojiNames[25]).putExtra("train", emojiNames[26]).putExtra("skate", emojiNames[27]).putExtra("skiper", emojiNames[28]).putExtra("snowman",emojiNames[29]));
            finish();
        } else {
            // resources is non-null here because onCreate sets it before any click can arrive.
            @SuppressLint("WrongConstant") Toast toast = Toast.makeText(getApplicationContext(), resources.getString(R.string.flageterror), Toast.LENGTH_SHORT);
            // Places the toast at the bottom centre, 30 pixels up.
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 30);
            toast.show();
        }
    }
    public void resetGrid() {
        SoundPlayer.playMoveSound();
        // The position is set to -1 here, while initViews sets it to 0.
        MainApplication.setPos(-1);
        MainApplication.setSelect(0);
        MainApplication.setStart(0);
        // Setting the same adapter again makes the GridView rebuild its item views.
        gridView.setAdapter(adapter);
    }

    public void preloadInterstitial() {
        if (!MainApplication.isAdRemoved()) {
            // The requested ad is cached in adsHelper, where showInterstitialThen later fetches it
            // with getInterstitialAd.
            MainApplication.adsHelper.requestAd();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flag);
        // Created before any playMoveSound call; the instance itself is not kept.
        new SoundPlayer(getApplicationContext());
        //ads
        preloadInterstitial();
        loadBannerAd();
        initViews();
        // Falls back to "en" when no language is stored.
        context = LocaleHelper.setLocale(Activity_Flag.this, LocaleHelper.getLanguage(Activity_Flag.this, "en"));
        resources = context.getResources();
        subtitleView.setText(resources.getString(R.string.further));
        titleView.setText(resources.getString(R.string.flagek));
    }

    /**
     * Every path ends in the same action, chosen by the flag. For example, Start with a cached ad
     * shows the ad, and on dismiss clears it, preloads the next one, then opens Activity_second.
     * With no cached ad, the action runs at once.
     */
    private void showInterstitialThen(boolean startFirstActivity) {
        if(!MainApplication.isAdRemoved())
        {
            interstitialAd= MainApplication.adsHelper.getInterstitialAd();
            if (interstitialAd != null)
            {
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();

                        // The shown ad is cleared before a new one is requested, so it is not
                        // shown twice.
                        MainApplication.adsHelper.clearAd();
                        preloadInterstitial();
                        if (startFirstActivity) {
                            startSecondActivity();
                        } else {
                            resetGrid();
                        }
                    }
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        // A failed show is handled the same way as a dismiss, so the user's action
                        // still runs.
                        MainApplication.adsHelper.clearAd();
                        preloadInterstitial();
                        if (startFirstActivity) {
                            startSecondActivity();
                        } else {
                            resetGrid();
                        }
                    }
                });
                interstitialAd.show(Activity_Flag.this);
            } else if (startFirstActivity) {
                startSecondActivity();
            } else {
                resetGrid();
            }
        }else {
        if (startFirstActivity) {
            startSecondActivity();
        } else {
            resetGrid();
        }
    }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The app-open ad manager is resumed only when background sound is enabled.
        if (MainApplication.isBgSound()){
            interstitialShowing=false;
            AppOpenAdManager.resume(this, 0);
        }    }

    @Override
    protected void onPause() {
        super.onPause();
        // The manager is paused only while the interstitial flag is false.
        if (!interstitialShowing){
            AppOpenAdManager.pause();
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Unlike startSecondActivity, this opens Activity_second without FLAG_ACTIVITY_CLEAR_TOP
        // and plays no sound.
        startActivity(new Intent(getApplicationContext(), Activity_second.class));

        finish();
    }
}
