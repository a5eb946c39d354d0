/*
 * Collects four player names and a round count before a four-player game. initViews binds the
 * views, fills the name fields from stored strings or defaults, shows each player's chosen emoji
 * from Activity_Flag_TwoPlayer.emojiImages and localizes the labels. Start checks that all four
 * names are non-blank, stores them and the selected round count in MainApplication, and opens
 * FourPlayerActivity. Home and reset first show a ready interstitial when ads are on, and back
 * does the same before returning to the emoji picker in four-player mode. The lifecycle methods
 * pause and resume the music, the banner and the app-open ad manager together.
 */
package com.lorletec.tictactoeemoji;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import app.game.SoundPlayer;

import j4.AppOpenAdManager;
import media.MusicPlayer;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

import locale.LocaleHelper;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Handles clicks on its own home, reset and start buttons through onClick below.
 */
public class Activity_Name_Four extends Activity implements View.OnClickListener {
    TextView playerOneLabel;
    TextView playerTwoLabel;
    TextView playerThreeLabel;
    TextView playerFourLabel;
    TextView countLabel;
    TextView footerText;
    TextView interstitialAdLabel;
    RelativeLayout rootLayout;
    ImageView resetButton;
    ImageView homeButton;
    ImageView startButton;
    RadioGroup countGroup;
    AdView bannerAdView;
    EditText playerOneName;
    EditText playerTwoName;
    EditText playerThreeName;
    EditText playerFourName;
    ImageView playerOneAvatar;
    ImageView playerTwoAvatar;
    ImageView playerThreeAvatar;
    ImageView playerFourAvatar;
    InterstitialAd interstitialAd;
    /**
     * When true, onPause leaves the app-open ad manager running. onResume sets it back to false.
     */
    private boolean resumedFromAd;


    /**
     * A name that is blank after trimming counts as empty, so "   " fails while " Ann " passes.
     */
    private boolean isEmpty(EditText editText) {
        return editText.getText().toString().trim().length() == 0;
    }

    /**
     * Checks the fields from top to bottom and stops at the first blank one, so only that field
     * shows the error. Example: if fields two and four are blank, only two is flagged, and four is
     * flagged on the next try once two is filled.
     */
    private boolean validateNames() {
        if (isEmpty(playerOneName)) {
            playerOneName.setError("Empty Name!");
            return false;
        }
        if (isEmpty(playerTwoName)) {
            playerTwoName.setError("Empty Name!");
            return false;
        }
        if (isEmpty(playerThreeName)) {
            playerThreeName.setError("Empty Name!");
            return false;
        }
        if (isEmpty(playerFourName)) {
            playerFourName.setError("Empty Name!");
            return false;
        }
        return true;
    }

    /**
     * Sets the four-player flag that the picker's start button tests with is4Player(), so starting
     * from the picker leads back to this screen. finish removes this screen from the stack.
     */
    public void startFlagGame() {
        MainApplication.setSingPlayer(4);
        MainApplication.set4Player(true);
        startActivity(new Intent(getApplicationContext(), Activity_Flag_TwoPlayer.class));
        finish();
    }

    /**
     * Walks the view tree depth first from the given root, and every TextView leaf, EditText
     * fields included, gets the bold font. Each leaf creates its own Typeface from the asset, and
     * any failure such as a missing asset is rethrown unchecked.
     */
    private void applyTypeface(Context context, View view) {
        try {
            if (view instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) view;
                for (int i = 0; i < vg.getChildCount(); i++) {
                    View child = vg.getChildAt(i);
                    applyTypeface(context, child);
                }
            } else if (view instanceof TextView) {
                TextView tv = (TextView) view;
                Typeface typeface = Typeface.createFromAsset(context.getAssets(), "ProximaNovaSoft-Bold.otf");
                tv.setTypeface(typeface);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * CLEAR_TOP unwinds the task to Activity_second instead of stacking another copy, and finish
     * drops this screen.
     */
    public void openSecondScreen() {
        SoundPlayer.playMoveSound();
        Intent intent = new Intent(this.getApplicationContext(), Activity_second.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    public void initViews() {
        MainApplication.setAdRequestLogtag(false);
        playerOneLabel = findViewById(R.id.player1);
        playerTwoLabel = findViewById(R.id.player2);
        playerThreeLabel = findViewById(R.id.player3);
        playerFourLabel = findViewById(R.id.player41);
        countLabel = findViewById(R.id.rounds);
        footerText = findViewById(R.id.tittlefour);
        interstitialAdLabel = findViewById(R.id.interstial);
        rootLayout = findViewById(R.id.relative);
        startButton = findViewById(R.id.start);
        homeButton = findViewById(R.id.Home4p);
        resetButton = findViewById(R.id.ResetNamesbtn);
        countGroup = findViewById(R.id.countRadiogrp);
        playerOneAvatar = findViewById(R.id.selected_image1);
        playerTwoAvatar = findViewById(R.id.selected_image2);
        playerThreeAvatar = findViewById(R.id.selected_image3);
        playerFourAvatar = findViewById(R.id.selected_image4);
        playerOneName = findViewById(R.id.playername1);
        playerTwoName = findViewById(R.id.playername2);
        playerThreeName = findViewById(R.id.playername3);
        playerFourName = findViewById(R.id.playername4);

        // Start, home and reset all go to this activity's onClick, which tells them apart by
        // reference.
        startButton.setOnClickListener(this);
        homeButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);

        // Must run after setContentView, because it walks the tree from the root layout.
        applyTypeface(this.getApplicationContext(), rootLayout);
        // Stored names under these keys, or the default label when none is saved yet. startGame
        // writes the same keys.
        playerOneName.setText(MainApplication.getStringWithDefault("player_one_name", "Player One"));
        playerTwoName.setText(MainApplication.getStringWithDefault("player_two_name", "Player Two"));
        playerThreeName.setText(MainApplication.getStringWithDefault("player_three_name", "Player Three"));
        playerFourName.setText(MainApplication.getStringWithDefault("player_four_name", "Player Four"));

        // A value of -1 means no emoji is stored for that player, and the layout's own image
        // stays. Any other value is used directly as an index into emojiImages; for example, 5
        // shows the drawable paired with "Atitude".
        if (MainApplication.getPlayerEmojiPosition(0) != -1) {
            playerOneAvatar.setImageResource(Activity_Flag_TwoPlayer.emojiImages[MainApplication.getPlayerEmojiPosition(0)]);
        }
        if (MainApplication.getPlayerEmojiPosition(1) != -1) {
            playerTwoAvatar.setImageResource(Activity_Flag_TwoPlayer.emojiImages[MainApplication.getPlayerEmojiPosition(1)]);
        }
        if (MainApplication.getPlayerEmojiPosition(2) != -1) {
            playerThreeAvatar.setImageResource(Activity_Flag_TwoPlayer.emojiImages[MainApplication.getPlayerEmojiPosition(2)]);
        }
        if (MainApplication.getPlayerEmojiPosition(3) != -1) {
            playerFourAvatar.setImageResource(Activity_Flag_TwoPlayer.emojiImages[MainApplication.getPlayerEmojiPosition(3)]);
        }

        // The labels come from the resources of a locale-adjusted context, with "en" passed as the
        // default language.
        Context localizedContext = LocaleHelper.setLocale(this, LocaleHelper.getLanguage(this, "en"));
        Resources resources = localizedContext.getResources();

        playerOneLabel.setText(resources.getString(R.string.player1));
        playerTwoLabel.setText(resources.getString(R.string.player2));
        playerThreeLabel.setText(resources.getString(R.string.player3));
        playerFourLabel.setText(resources.getString(R.string.player4));
        countLabel.setText(resources.getString(R.string.rounds));
        interstitialAdLabel.setText(resources.getString(R.string.aftersome));
        footerText.setText(resources.getString(R.string.twoPlayers));
    }

    /*Display the Banner*/
    public void loadBannerAd() {

        // Skipped when ads are removed. A layout error such as a missing bannerAdView is rethrown
        // unchecked.
        if (!MainApplication.isAdRemoved()) {
            try {
                bannerAdView = findViewById(R.id.bannerAdView);

                bannerAdView.setVisibility(View.VISIBLE);

                AdRequest adRequest = new AdRequest.Builder().build();
                bannerAdView.loadAd(adRequest);

            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    /*Reset the name*/
    public void resetNames() {
        // Only the fields change. The stored names stay as they were until startGame saves again.
        SoundPlayer.playMoveSound();
        playerOneName.setText("Player One");
        playerTwoName.setText("Player Two");
        playerThreeName.setText("Player Three");
        playerFourName.setText("Player Four");
    }

    /*Start the game*/
    public void startGame() {
        SoundPlayer.playMoveSound();
        if (validateNames()) {
            // Names are saved as typed, without trimming, so surrounding spaces are kept.
            MainApplication.setStringByKey("player_one_name", playerOneName.getText().toString());
            MainApplication.setStringByKey("player_two_name", playerTwoName.getText().toString());
            MainApplication.setStringByKey("player_three_name", playerThreeName.getText().toString());
            MainApplication.setStringByKey("player_four_name", playerFourName.getText().toString());
            // Assumes one radio button in countGroup is checked. The round count is read from that
            // button's label text.
            RadioButton checkedRadioButton = findViewById(countGroup.getCheckedRadioButtonId());
            int selectedCount;

            // The label "2" gives 2 rounds and "5" gives 5. Any other label gives 10, so text that
            // is not exactly "2" or "5" falls through to 10.
            if (checkedRadioButton.getText().toString().equals("2")) {
                selectedCount = 2;
            } else if (checkedRadioButton.getText().toString().equals("5")) {
                selectedCount = 5;
            } else {
                selectedCount = 10;
            }
            MainApplication.setFourPlayerRound(selectedCount);
            Intent intent = new Intent(getApplicationContext(), FourPlayerActivity.class);

            startActivity(intent);

            // finish keeps this screen out of the back stack once the game starts.
            finish();
        }

    }

    /*Load the InterStial AD*/
    public void loadInterstitialAd() {
        // Requests a load only. Showing happens later through getInterstitialAd.
        if (!MainApplication.isAdRemoved()) {
            MainApplication.adsHelper.requestAd();
        }
    }

    @Override
    public void onBackPressed() {
        // Back returns to the emoji picker in four-player mode, after the interstitial when ads
        // are on and one is ready. Closing the ad and failing to show it both lead to
        // startFlagGame, after the spent ad is cleared and a new one is requested.
        if (!MainApplication.isAdRemoved()) {
            interstitialAd = MainApplication.adsHelper.getInterstitialAd();

            if (interstitialAd != null) {
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        MainApplication.adsHelper.clearAd();
                        loadInterstitialAd();
                        startFlagGame();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        MainApplication.adsHelper.clearAd();
                        loadInterstitialAd();
                        startFlagGame();
                    }
                });
                interstitialAd.show(this);
            } else {
                startFlagGame();
            }
        } else {
            startFlagGame();
        }
    }

    /*Handle the button clicks*/
    @Override
    public void onClick(View view) {
        // Home and reset share the ad path. The callbacks capture view and compare it again to
        // choose openSecondScreen or resetNames, while start never shows an ad.
        if (view == homeButton || view == resetButton) {
            if (!MainApplication.isAdRemoved()) {
                interstitialAd = MainApplication.adsHelper.getInterstitialAd();



                if (interstitialAd != null) {
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {


                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            MainApplication.adsHelper.clearAd();
                            loadInterstitialAd();
                            if (view == homeButton) {
                                openSecondScreen();
                            } else {
                                resetNames();
                            }
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);
                            MainApplication.adsHelper.clearAd();
                            loadInterstitialAd();
                            if (view == homeButton) {
                                openSecondScreen();
                            } else {
                                resetNames();
                            }
                        }
                    });
                    // show needs this Activity, and the chosen action runs only from the callbacks
                    // after the ad closes or fails.
                    interstitialAd.show(this);
                } else if (view == homeButton) {
                    openSecondScreen();
                } else {
                    resetNames();
                }
            } else {
                if (view == homeButton) {
                    openSecondScreen();
                } else {
                    resetNames();
                }
            }
        } else if (view == startButton) {
            startGame();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flag_players_name);
        new SoundPlayer(getApplicationContext());
        // The interstitial is requested first, so one may be ready by the first home, reset or
        // back press. initViews follows setContentView because it looks up the layout's views.
        loadInterstitialAd();
        initViews();
        loadBannerAd();
    }

    @Override
    protected void onDestroy() {
        // The banner is null when ads are removed, since loadBannerAd assigns it only otherwise.
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {

        // Pauses the app-open ad manager unless resumedFromAd is set, then stops the music and
        // pauses the banner, all before super.onPause.
        if (!resumedFromAd) {
            AppOpenAdManager.pause();
        }
        MusicPlayer.stopMusic();
        if (bannerAdView != null) {
            bannerAdView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        // The app-open ad manager resumes only when MainApplication.isBgSound() is true. The music
        // restarts whatever that flag holds, and the banner resumes after super.onResume.
        if (MainApplication.isBgSound()) {
            resumedFromAd = false;
            AppOpenAdManager.resume(this, 0);
        }
        MusicPlayer.playMusic();

        super.onResume();
        if (bannerAdView != null) {
            bannerAdView.resume();
        }
    }
}
