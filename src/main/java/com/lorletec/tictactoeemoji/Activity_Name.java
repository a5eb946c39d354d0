/*
 * Collects two player names, their icons and a computer level, then starts a tic-tac-toe match in
 * New_Activity. onCreate inflates the layout. initViews then reads saved indices from
 * MainApplication and calls readIntentExtras, which fills the name fields and icons, and only
 * after that sets the localized labels. All clicks go through onClick: the start button checks the
 * names and opens the game, the two mode buttons may first show a cached interstitial, and two
 * icon views switch the MainApplication values between the reset and play variants. Back
 * navigation also passes through an optional interstitial before opening Activity_Flag or
 * Activity_Flag_TwoPlayer.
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
import android.widget.Toast;

import androidx.percentlayout.widget.PercentRelativeLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import j4.AppOpenAdManager;
import media.MusicPlayer;

import java.util.Objects;

import locale.LocaleHelper;

import app.game.SoundPlayer;

public class Activity_Name extends Activity implements View.OnClickListener {

    /**
     * Read from MainApplication.getPostwo in initViews. resetGame writes it back through
     * setPostwo, but switchToPlayMode passes it to setSec. In two-player mode it selects player
     * 1's name and icon row.
     */
    int savedPlayer1Index;
    /**
     * Read from MainApplication.getSec. resetGame writes it back through setSec, while
     * switchToPlayMode passes it to setPostwo. In two-player mode it selects player 2's name and
     * icon row.
     */
    int savedPlayer2Index;
    /**
     * Copy of MainApplication.getPos that switchToPlayMode writes back with setPos, but only when
     * gameMode is 2.
     */
    int savedPosIndex;
    /**
     * Also read from getPos. setupPlayerOneBoard uses it as the row of its own and opponent
     * tables, where the valid range is 1..30.
     */
    int player1Index;
    /**
     * Value of MainApplication.getPmfsp; only the value 2 is tested, in switchToPlayMode.
     */
    int gameMode;
    TextView playerOneLabel;
    Context appContext;
    RelativeLayout rootLayout;
    ImageView startButton;
    ImageView twoPlayerButton;
    ImageView singlePlayerButton;
    TextView indiaLabel;
    EditText player1Input;
    EditText player2Input;
    ImageView flag1Image;
    ImageView nextButton;
    ImageView flag2Image;
    ImageView flag3Image;
    ImageView flag5Image;
    ImageView flag6Image;
    /**
     * Starts false. onResume sets it to false when background sound is on, and onPause checks it
     * before pausing the app-open ad manager.
     */
    private boolean isPaused;
    /**
     * Set by startGame from the first name field and sent to New_Activity as the "name" extra.
     */
    String playerName;
    String opponentName;
    ImageView pauseIcon;
    ImageView resumeIcon;
    TextView oppoLabel;
    TextView gameTypeLabel;
    /**
     * One field per extra key read in readIntentExtras, and an absent key leaves the field null.
     * Each field fills one slot 1..30 of the name tables, in declaration order.
     */
    String closeName;
    String zeroName;
    String indiaName;
    String pakistanName;
    String africaName;
    String usaName;
    String ukName;
    String canadaName;
    String austarliaName;
    String afghanistanName;
    String brazilName;
    String chinaName;
    String franceName;
    String germanyName;
    String japanName;
    String koreaName;
    String russiaName;
    String sriLankaName;
    String singaporeName;
    String uaeName;
    String bangladeshName;
    String umbrellaName;
    String planName;
    String rsterName;
    String batName;
    String elephantName;
    String trainName;
    String skateName;
    String skiperName;
    String snowmanName;
    /**
     * Null until readIntentExtras copies "bool_var" into it. initViews, openFlagScreen and
     * startGame unbox it, so they depend on that call having run first.
     */
    Boolean isTwoPlayer;
    /**
     * Boxed constants handed to MainApplication setters. Each alias field holds the same value as
     * the field it copies.
     */
    final Boolean boolTrue = true;
    final Boolean boolTrueAlias = boolTrue;
    final Boolean boolFalse = false;
    final Boolean boolFalseAlias = boolFalse;
    TextView sharedLabel;
    TextView nameHintLabel;
    RadioGroup gameTypeGroup;
    RadioButton radioFirst;
    RadioButton radioSecond;
    PercentRelativeLayout twoPlayerLayout;
    RadioButton radioThird;

    /**
     * Localized resources from the context that LocaleHelper returns in initViews. It is null
     * before that point, and readIntentExtras and setupPlayerOneBoard, which run earlier, do not
     * read it.
     */
    Resources resources;

    /**
     * Assigned only when loadBannerAd runs with ads not removed, which is why the lifecycle
     * methods check it for null.
     */
    AdView adView;

    /**
     * Walks the view tree depth first: each container recurses into each of its children, and each
     * TextView leaf gets the bold asset font. EditText and RadioButton are TextView subclasses, so
     * they get the font too. A new Typeface is created from the asset for every leaf.
     */
    private void applyBoldFont(Context ctx, View v) {
        try {
            if (v instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) v;
                for (int i = 0; i < vg.getChildCount(); i++) applyBoldFont(ctx, vg.getChildAt(i));
            } else if (v instanceof TextView)
                ((TextView) v).setTypeface(Typeface.createFromAsset(ctx.getAssets(), "ProximaNovaSoft-Bold.otf"));
        } catch (Exception e) {
            // Any failure, such as an unreadable font asset, is rethrown unchecked and aborts
            // onCreate.
            throw new RuntimeException(e);
        }
    }

    //Ads variables
    InterstitialAd interstitialAd;

    /**
     * Shared by the two mode buttons. When twoPlayer is true the flow continues to
     * Activity_second; otherwise it only clears both name fields. With ads removed or none loaded it
     * continues at once; otherwise it continues only from the interstitial callbacks.
     */
    private void showAdThenNavigate(final boolean twoPlayer) {
        // An ad is shown only when ads are not removed and the helper holds a cached interstitial.
        // The ad is then fetched again as the object the callback is attached to.
        if (!MainApplication.isAdRemoved() && MainApplication.adsHelper.getInterstitialAd() != null) {
            interstitialAd = MainApplication.adsHelper.getInterstitialAd();
            if (interstitialAd != null) {
                // The callback is attached before show, so the chosen action runs only after the
                // ad is closed or fails.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        // Called when ad is dismissed.
                        MainApplication.adsHelper.clearAd();
                        // Clearing the used ad and requesting a new one lets the next mode click
                        // or back press show an interstitial again.
                        loadInterstitialAd();
                        if (twoPlayer) {
                            openSecondScreen();
                        } else {
                            clearInputs();
                        }
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        // Called when ad fails to show.
                        MainApplication.adsHelper.clearAd();
                        // A failure to show takes the same path as a dismissal, so the chosen
                        // action still runs.
                        loadInterstitialAd();
                        if (twoPlayer) {
                            openSecondScreen();
                        } else {
                            clearInputs();
                        }
                    }
                });
                interstitialAd.show(Activity_Name.this);
            }
        } else {
            // With ads removed or no ad cached, the chosen action runs at once.
            if (twoPlayer) {
                openSecondScreen();
            } else {
                clearInputs();
            }
        }
    }

    public void openFlagScreen() {
        // isTwoPlayer picks the variant: true opens Activity_Flag_TwoPlayer and false opens
        // Activity_Flag.
        Intent intent = isTwoPlayer ? new Intent(getApplicationContext(), Activity_Flag_TwoPlayer.class)
                                   : new Intent(getApplicationContext(), Activity_Flag.class);
        startActivity(intent);
        // finish removes this screen, so going back from the flag screen does not return here.
        finish();
    }

    public void resetGame() {
        // Shows the pause icon and hides the replay icon; switchToPlayMode does the reverse.
        pauseIcon.setVisibility(View.VISIBLE);
        resumeIcon.setVisibility(View.INVISIBLE);

        // Writes the saved indices back in the order they were read (getPostwo to setPostwo,
        // getSec to setSec). It then sets the three boolean values, including turn, to false.
        MainApplication.setPostwo(savedPlayer1Index);
        MainApplication.setSec(savedPlayer2Index);
        MainApplication.setT(boolFalse);
        MainApplication.setTurn(boolFalse);
        MainApplication.setPfsp(boolFalseAlias);
    }

    public void readIntentExtras() {
        // A key absent from the intent leaves its field null, and that null then reaches the name
        // tables and the name fields.
        Intent getIntent = getIntent();
        closeName = getIntent.getStringExtra("close");
        zeroName = getIntent.getStringExtra("zero");
        indiaName = getIntent.getStringExtra("India");
        pakistanName = getIntent.getStringExtra("Pakistan");
        africaName = getIntent.getStringExtra("africa");
        usaName = getIntent.getStringExtra("usa");
        ukName = getIntent.getStringExtra("uk");
        canadaName = getIntent.getStringExtra("canada");
        austarliaName = getIntent.getStringExtra("austarlia");
        afghanistanName = getIntent.getStringExtra("afghanistan");
        brazilName = getIntent.getStringExtra("brazil");
        chinaName = getIntent.getStringExtra("china");
        franceName = getIntent.getStringExtra("france");
        germanyName = getIntent.getStringExtra("germany");
        japanName = getIntent.getStringExtra("japan");
        koreaName = getIntent.getStringExtra("korea");
        russiaName = getIntent.getStringExtra("russia");
        sriLankaName = getIntent.getStringExtra("sriLanka");
        singaporeName = getIntent.getStringExtra("singapore");
        uaeName = getIntent.getStringExtra("uae");
        bangladeshName = getIntent.getStringExtra("bangladesh");
        umbrellaName = getIntent.getStringExtra("umbrella");
        planName = getIntent.getStringExtra("plan");
        rsterName = getIntent.getStringExtra("rster");
        batName = getIntent.getStringExtra("bat");
        elephantName = getIntent.getStringExtra("elephant");
        trainName = getIntent.getStringExtra("train");
        skateName = getIntent.getStringExtra("skate");
        skiperName = getIntent.getStringExtra("skiper");
        snowmanName = getIntent.getStringExtra("snowman");

        Bundle bundle = getIntent().getExtras();

        // requireNonNull throws if the intent carries no extras at all. A bundle without
        // "bool_var" yields false, which is single-player.
        isTwoPlayer = Objects.requireNonNull(bundle).getBoolean("bool_var");

        // Runs only after every name field is loaded, because the tables are built from these
        // fields. It also needs player1Index, which initViews sets before calling this method.
        setupPlayerOneBoard();

        // In two-player mode the per-player saved indices replace the own/opponent pairing just
        // applied, and the twoPlayerLayout container is hidden. initViews later overwrites this
        // literal label with the localized another_player1 string.
        if (isTwoPlayer) {
            playerOneLabel.setText("Two Player");
            setPlayer1Flag();
            setPlayer2Flag();
            twoPlayerLayout.setVisibility(View.GONE);
        }
    }

    public void openSecondScreen() {
        SoundPlayer.playMoveSound();
        Intent intent = new Intent(getApplicationContext(), Activity_second.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, an Activity_second already in the task is brought forward
        // and the activities above it are closed. finish then drops this screen as well.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    public void initViews() {
        MainApplication.setAdRequestLogtag(false);
        playerOneLabel = findViewById(R.id.playerOneLabel);
        indiaLabel = findViewById(R.id.indiaLabel2);
        gameTypeLabel = findViewById(R.id.gameTypeLabel);
        nameHintLabel = findViewById(R.id.nameHintLabel);
        gameTypeGroup = findViewById(R.id.gameTypeGroup);
        radioFirst = findViewById(R.id.radioFirst);
        radioSecond = findViewById(R.id.radioSecond);
        twoPlayerLayout = findViewById(R.id.twoPlayerLayout);
        // Made visible on every creation; readIntentExtras, called below, hides it again in
        // two-player mode.
        twoPlayerLayout.setVisibility(View.VISIBLE);
        radioThird = findViewById(R.id.radioThird);
        oppoLabel = findViewById(R.id.oppoLabel);
        sharedLabel = findViewById(R.id.sharedLabel);
        rootLayout = findViewById(R.id.RootLayout);
        flag1Image = findViewById(R.id.flag1Image);
        flag2Image = findViewById(R.id.flag2Image);
        flag3Image = findViewById(R.id.flag3Image);
        nextButton = findViewById(R.id.nextButton);
        flag5Image = findViewById(R.id.flag5Image);
        flag6Image = findViewById(R.id.flag6Image);
        pauseIcon = findViewById(R.id.pauseIcon);
        resumeIcon = findViewById(R.id.replay);
        startButton = findViewById(R.id.startButton);
        twoPlayerButton = findViewById(R.id.twoPlayerButton);
        singlePlayerButton = findViewById(R.id.singlePlayerButton);
        player1Input = findViewById(R.id.player1Input);
        player2Input = findViewById(R.id.player2Input);
        // These reads must come before readIntentExtras, because setupPlayerOneBoard and both flag
        // setters index their tables with these values.
        player1Index = MainApplication.getPos();
        gameMode = MainApplication.getPmfsp();
        savedPosIndex = MainApplication.getPos();
        savedPlayer1Index = MainApplication.getPostwo();
        savedPlayer2Index = MainApplication.getSec();

        // Fills the names and icons and sets isTwoPlayer, which the label code further down needs.
        readIntentExtras();

        // Set click listeners
        startButton.setOnClickListener(this);
        twoPlayerButton.setOnClickListener(this);
        singlePlayerButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        // nextButton and flag3Image also act as controls: onClick sends them to switchToPlayMode
        // and resetGame respectively.
        flag3Image.setOnClickListener(this);

        applyBoldFont(getApplicationContext(), rootLayout);

        // Apply locale
        appContext = LocaleHelper.setLocale(this, LocaleHelper.getLanguage(this, "en"));
        // Every label below takes its string from the context returned by LocaleHelper.setLocale,
        // not from the activity's own resources.
        resources = appContext.getResources();

        playerOneLabel.setText(resources.getString(R.string.player1));
        // In two-player mode this replaces both the label set just above and the literal set in
        // readIntentExtras.
        if (isTwoPlayer) playerOneLabel.setText(resources.getString(R.string.another_player1));
        indiaLabel.setText(resources.getString(R.string.play_as));
        oppoLabel.setText(resources.getString(R.string.player2));
        sharedLabel.setText(resources.getString(R.string.enter_name));
        nameHintLabel.setText(resources.getString(R.string.enter_usrname));
        radioThird.setText(resources.getString(R.string.expert));
        radioFirst.setText(resources.getString(R.string.beginner));
        radioSecond.setText(resources.getString(R.string.intermediate));
        gameTypeLabel.setText(resources.getString(R.string.game_level));
    }

    public void loadBannerAd() {
        if (!MainApplication.isAdRemoved()) {
            try {
                // The banner is made visible only here, so with ads removed it keeps the
                // visibility given in the layout.
                adView = findViewById(R.id.adView);
                adView.setVisibility(View.VISIBLE);
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
            } catch (Exception e) {
                // Any exception from finding or loading the banner is rethrown unchecked.
                throw new RuntimeException(e);
            }
        }
    }

    // --------------------------------------------------------------------
    // setupPlayerOneBoard()
    //
    // Sets up the name fields and icons for the selected player 1 index:
    // the player gets its own name and icon, the opponent a fixed partner.
    // Indices outside 1..30 leave the board unchanged.
    // --------------------------------------------------------------------
    public void setupPlayerOneBoard() {
        // Own names per index. Index 0 is unused.
        String[] names1 = {
                "", // index 0 unused
                closeName, // 1 (close)
                zeroName, // 2 (zero)
                indiaName, // 3
                pakistanName, // 4
                africaName, // 5
                usaName, // 6
                ukName, // 7
                canadaName, // 8
                austarliaName, // 9
                afghanistanName, // 10
                brazilName, // 11
                chinaName, // 12
                franceName, // 13
                germanyName, // 14
                japanName, // 15
                koreaName, // 16
                russiaName, // 17
                sriLankaName, // 18
                singaporeName, // 19
                uaeName, // 20
                bangladeshName, // 21
                umbrellaName, // 22
                planName, // 23
                rsterName, // 24
                batName, // 25
                elephantName, // 26
                trainName, // 27
                skateName, // 28
                skiperName, // 29
                snowmanName // 30
        };
        // Opponent names per index. Index 0 is unused.
        String[] names2 = {
                "", // index 0 unused
                zeroName, // 1 → zero
                closeName, // 2 → close
                pakistanName, // 3 → pakistan
                indiaName, // 4 → india
                canadaName, // 5 → canada
                chinaName, // 6 → china
                brazilName, // 7 → brazil
                africaName, // 8 → africa
                japanName, // 9 → japan
                bangladeshName, // 10 → bangladesh
                ukName, // 11 → uk
                usaName, // 12 → usa
                russiaName, // 13 → russia
                singaporeName, // 14 → singapore
                austarliaName, // 15 → austarlia
                uaeName, // 16 → uae
                franceName, // 17 → france
                brazilName, // 18 → brazil
                germanyName, // 19 → germany
                koreaName, // 20 → korea
                afghanistanName, // 21 → afghanistan
                singaporeName, // 22 → singapore
                brazilName, // 23 → brazil
                japanName, // 24 → japan
                uaeName, // 25 → uae
                sriLankaName, // 26 → sriLanka
                russiaName, // 27 → russia
                franceName, // 28 → france
                bangladeshName, // 29 → bangladesh
                umbrellaName, // 30 → umbrella
        };
        // Own icons (drawable ids) for each index. Index 0 unused.
        int[] tags1 = {
                0, // 0 unused
                R.drawable.flag_icn_1, // 1
                R.drawable.flag_icn_2, // 2
                R.drawable.flag_icn_3, // 3
                R.drawable.flag_icn_4, // 4
                R.drawable.flag_icn_5, // 5
                R.drawable.flag_icn_6, // 6
                R.drawable.flag_icn_7, // 7
                R.drawable.flag_icn_8, // 8
                R.drawable.flag_icn_9, // 9
                R.drawable.flag_icn_10, // 10
                R.drawable.flag_icn_11, // 11
                R.drawable.flag_icn_12, // 12
                R.drawable.flag_icn_13, // 13
                R.drawable.flag_icn_14, // 14
                R.drawable.flag_icn_15, // 15
                R.drawable.flag_icn_16, // 16
                R.drawable.flag_icn_17, // 17
                R.drawable.flag_icn_18, // 18
                R.drawable.flag_icn_19, // 19
                R.drawable.flag_icn_20, // 20
                R.drawable.flag_icn_21, // 21
                R.drawable.flag_icn_22, // 22
                R.drawable.flag_icn_23, // 23
                R.drawable.flag_icn_24, // 24
                R.drawable.flag_icn_25, // 25
                R.drawable.flag_icn_26, // 26
                R.drawable.flag_icn_27, // 27
                R.drawable.flag_icn_28, // 28
                R.drawable.flag_icn_29, // 29
                R.drawable.flag_icn_30, // 30
        };
        // Opponent icons (drawable ids) for each index. Index 0 unused.
        int[] tags2 = {
                0, // 0 unused
                R.drawable.flag_icn_2, // 1
                R.drawable.flag_icn_1, // 2
                R.drawable.flag_icn_4, // 3
                R.drawable.flag_icn_3, // 4
                R.drawable.flag_icn_8, // 5
                R.drawable.flag_icn_12, // 6
                R.drawable.flag_icn_11, // 7
                R.drawable.flag_icn_5, // 8
                R.drawable.flag_icn_15, // 9
                R.drawable.flag_icn_21, // 10
                R.drawable.flag_icn_7, // 11
                R.drawable.flag_icn_6, // 12
                R.drawable.flag_icn_17, // 13
                R.drawable.flag_icn_19, // 14
                R.drawable.flag_icn_9, // 15
                R.drawable.flag_icn_20, // 16
                R.drawable.flag_icn_13, // 17
                R.drawable.flag_icn_11, // 18
                R.drawable.flag_icn_14, // 19
                R.drawable.flag_icn_16, // 20
                R.drawable.flag_icn_10, // 21
                R.drawable.flag_icn_19, // 22
                R.drawable.flag_icn_11, // 23
                R.drawable.flag_icn_15, // 24
                R.drawable.flag_icn_20, // 25
                R.drawable.flag_icn_18, // 26
                R.drawable.flag_icn_17, // 27
                R.drawable.flag_icn_13, // 28
                R.drawable.flag_icn_21, // 29
                R.drawable.flag_icn_22, // 30
        };

        // Worked example: index 3 puts indiaName in the first field and pakistanName in the
        // second. It sets flag_icn_3 on flag1Image, flag3Image and flag5Image, and flag_icn_4 on
        // flag2Image, nextButton and flag6Image. Several rows share one opponent: rows 7, 18 and
        // 23 all get brazilName and flag_icn_11.
        int index = player1Index;
        // Unknown indices leave the board unchanged
        if (index < 1 || index >= names1.length) return;
        // One row index drives all four tables, so their entries must stay aligned: row n of
        // names1 goes with icon n of tags1, and row n of names2 with icon n of tags2. Each table
        // has 31 entries, so every index that passes the check is in range.
        player1Input.setText(names1[index]);
        player2Input.setText(names2[index]);
        // Assign icons using resource arrays; indices 0 unused
        flag1Image.setImageResource(tags1[index]);
        flag2Image.setImageResource(tags2[index]);
        // flag3Image gets the own icon and nextButton the opponent icon, although both also act as
        // click targets.
        flag3Image.setImageResource(tags1[index]);
        nextButton.setImageResource(tags2[index]);
        flag5Image.setImageResource(tags1[index]);
        flag6Image.setImageResource(tags2[index]);
    }

    public void clearInputs() {
        SoundPlayer.playMoveSound();
        // Used by the single-player mode button. startGame refuses to continue until both fields
        // are filled again.
        player1Input.setText("");
        player2Input.setText("");
    }

    public void startGame() {
        SoundPlayer.playMoveSound();
        playerName = player1Input.getText().toString();
        opponentName = player2Input.getText().toString();

        // Expects a checked radio button. With none checked, the id is -1 and findViewById returns
        // null.
        RadioButton selectedRadio = findViewById(gameTypeGroup.getCheckedRadioButtonId());
        // The level is chosen by comparing the button text with localized strings, so the labels
        // set in initViews and these lookups must use the same resources. Text that matches
        // neither beginner nor intermediate gives level 2; for example, intermediate gives 1.
        String str = selectedRadio.getText().toString();

        // Determine computer difficulty from the selected level.
        if (comparePromptedText(str, R.string.beginner)) {
            MainApplication.setComputerDiff(0);
        } else if (comparePromptedText(str, R.string.intermediate)) {
            MainApplication.setComputerDiff(1);
        } else {
            comparePromptedText(str, R.string.expert);
            MainApplication.setComputerDiff(2);
        }

        Intent intent;
        // Both modes require two non-empty names and open New_Activity. Only the "gameType" extra
        // differs: false for two players, true for one. An empty name shows a toast and returns
        // without navigating, and the difficulty has already been stored by then.
        if (isTwoPlayer) {
            if (playerName.equals("") || opponentName.equals("")) {
                Toast.makeText(getApplicationContext(), resources.getString(R.string.insert_names) , Toast.LENGTH_SHORT).show();
                return;
            }
            intent = new Intent(getApplicationContext(), New_Activity.class);
            intent.putExtra("name", playerName);
            intent.putExtra("oppo", opponentName);
            intent.putExtra("gameType", false);
        } else {
            if (playerName.equals("") || opponentName.equals("")) {
                Toast.makeText(getApplicationContext(), resources.getString(R.string.insert_names) , Toast.LENGTH_SHORT).show();
                return;
            }
            intent = new Intent(getApplicationContext(), New_Activity.class);
            intent.putExtra("name", playerName);
            intent.putExtra("oppo", opponentName);
            intent.putExtra("gameType", true);
        }
        // This screen is not finished, so going back from the game returns here.
        startActivity(intent);
    }

    // Helper: compare selected radio text with a string resource id
    private boolean comparePromptedText(String selectedText, int resId) {
        // Exact, case-sensitive match against the localized string from the shared resources.
        return selectedText.equals(resources.getString(resId));
    }

    // --------------------------------------------------------------------
    // setPlayer1Flag() and setPlayer2Flag()
    //
    // These methods look up the name and icon for the saved index (1-based)
    // in a string array and an int array of drawable ids. Index 0 is unused;
    // indices outside 1..30 change nothing.
    // --------------------------------------------------------------------
    public void setPlayer1Flag() {
        // Names: index 0 is empty (placeholder), indices 1..30 filled from fields
        String[] names = {
                "", // index 0 (unused)
                closeName, // 1
                zeroName, // 2
                indiaName, // 3
                pakistanName, // 4
                africaName, // 5
                usaName, // 6
                ukName, // 7
                canadaName, // 8
                austarliaName, // 9
                afghanistanName, // 10
                brazilName, // 11
                chinaName, // 12
                franceName, // 13
                germanyName, // 14
                japanName, // 15
                koreaName, // 16
                russiaName, // 17
                sriLankaName, // 18
                singaporeName, // 19
                uaeName, // 20
                bangladeshName, // 21
                umbrellaName, // 22
                planName, // 23
                rsterName, // 24
                batName, // 25
                elephantName, // 26
                trainName, // 27
                skateName, // 28
                skiperName, // 29
                snowmanName // 30
        };
        // Flags: resource IDs aligned with names above. Index 0 is unused.
        int[] flags = {
                0, // 0→ unused
                R.drawable.flag_icn_1, // 1→ close
                R.drawable.flag_icn_2, // 2→ zero
                R.drawable.flag_icn_3, // 3→ india
                R.drawable.flag_icn_4, // 4→ pakistan
                R.drawable.flag_icn_5, // 5→ africa
                R.drawable.flag_icn_6, // 6→ usa
                R.drawable.flag_icn_7, // 7→ uk
                R.drawable.flag_icn_8, // 8→ canada
                R.drawable.flag_icn_9, // 9→ austarlia
                R.drawable.flag_icn_10, // 10→ afghan
                R.drawable.flag_icn_11, // 11→ brazil
                R.drawable.flag_icn_12, // 12→ china
                R.drawable.flag_icn_13, // 13→ france
                R.drawable.flag_icn_14, // 14→ german
                R.drawable.flag_icn_15, // 15→ japan
                R.drawable.flag_icn_16, // 16→ korea
                R.drawable.flag_icn_17, // 17→ russia
                R.drawable.flag_icn_18, // 18→ sriLanka
                R.drawable.flag_icn_19, // 19→ singapore
                R.drawable.flag_icn_20, // 20→ uae
                R.drawable.flag_icn_21, // 21→ bangla
                R.drawable.flag_icn_22, // 22→ umbrella
                R.drawable.flag_icn_23, // 23→ plan
                R.drawable.flag_icn_24, // 24→ rster
                R.drawable.flag_icn_25, // 25→ bat
                R.drawable.flag_icn_26, // 26→ elephant
                R.drawable.flag_icn_27, // 27→ train
                R.drawable.flag_icn_28, // 28→ skate
                R.drawable.flag_icn_29, // 29→ skiper
                R.drawable.flag_icn_30, // 30→ snowman
        };
        // Indexed by savedPlayer1Index, which initViews reads before this runs. For example, 15
        // sets japanName and flag_icn_15 on player 1's three icons, while 0 or 31 changes nothing.
        int idx = savedPlayer1Index;
        if (idx < 1 || idx >= names.length) return;
        player1Input.setText(names[idx]);
        // Player 1 icons are flag1Image, flag5Image and flag3Image
        flag1Image.setImageResource(flags[idx]);
        flag5Image.setImageResource(flags[idx]);
        flag3Image.setImageResource(flags[idx]);
    }

    public void setPlayer2Flag() {
        // Names: index 0 is empty (placeholder), indices 1..30 filled from fields
        String[] names = {
                "", // index 0 (unused)
                closeName, // 1
                zeroName, // 2
                indiaName, // 3
                pakistanName, // 4
                africaName, // 5
                usaName, // 6
                ukName, // 7
                canadaName, // 8
                austarliaName, // 9
                afghanistanName, // 10
                brazilName, // 11
                chinaName, // 12
                franceName, // 13
                germanyName, // 14
                japanName, // 15
                koreaName, // 16
                russiaName, // 17
                sriLankaName, // 18
                singaporeName, // 19
                uaeName, // 20
                bangladeshName, // 21
                umbrellaName, // 22
                planName, // 23
                rsterName, // 24
                batName, // 25
                elephantName, // 26
                trainName, // 27
                skateName, // 28
                skiperName, // 29
                snowmanName // 30
        };
        // Flags: resource IDs aligned with names above. Index 0 is unused.
        int[] flags = {
                0, // 0→ unused
                R.drawable.flag_icn_1, // 1→ close
                R.drawable.flag_icn_2, // 2→ zero
                R.drawable.flag_icn_3, // 3→ india
                R.drawable.flag_icn_4, // 4→ pakistan
                R.drawable.flag_icn_5, // 5→ africa
                R.drawable.flag_icn_6, // 6→ usa
                R.drawable.flag_icn_7, // 7→ uk
                R.drawable.flag_icn_8, // 8→ canada
                R.drawable.flag_icn_9, // 9→ austarlia
                R.drawable.flag_icn_10, // 10→ afghan
                R.drawable.flag_icn_11, // 11→ brazil
                R.drawable.flag_icn_12, // 12→ china
                R.drawable.flag_icn_13, // 13→ france
                R.drawable.flag_icn_14, // 14→ german
                R.drawable.flag_icn_15, // 15→ japan
                R.drawable.flag_icn_16, // 16→ korea
                R.drawable.flag_icn_17, // 17→ russia
                R.drawable.flag_icn_18, // 18→ sriLanka
                R.drawable.flag_icn_19, // 19→ singapore
                R.drawable.flag_icn_20, // 20→ uae
                R.drawable.flag_icn_21, // 21→ bangla
                R.drawable.flag_icn_22, // 22→ umbrella
                R.drawable.flag_icn_23, // 23→ plan
                R.drawable.flag_icn_24, // 24→ rster
                R.drawable.flag_icn_25, // 25→ bat
                R.drawable.flag_icn_26, // 26→ elephant
                R.drawable.flag_icn_27, // 27→ train
                R.drawable.flag_icn_28, // 28→ skate
                R.drawable.flag_icn_29, // 29→ skiper
                R.drawable.flag_icn_30, // 30→ snowman
        };
        // Uses the same tables as setPlayer1Flag, indexed by savedPlayer2Index and applied to
        // player 2's field and icons, so both players can end up on the same row.
        int idx = savedPlayer2Index;
        if (idx < 1 || idx >= names.length) return;
        player2Input.setText(names[idx]);
        // Player 2 icons are flag2Image, nextButton and flag6Image
        flag2Image.setImageResource(flags[idx]);
        nextButton.setImageResource(flags[idx]);
        flag6Image.setImageResource(flags[idx]);
    }

    public void switchToPlayMode() {
        SoundPlayer.playMoveSound();
        // Reverses the icon state that resetGame sets.
        resumeIcon.setVisibility(View.VISIBLE);
        pauseIcon.setVisibility(View.INVISIBLE);
        // When gameMode is 2, only setPfsp and setPos are written. Otherwise the two saved indices
        // are written back crossed (player 1's to setSec, player 2's to setPostwo) and setT is
        // set. Turn is set to true in both cases.
        if (gameMode == 2) {
            MainApplication.setPfsp(boolTrueAlias);
            MainApplication.setPos(savedPosIndex);
        } else {
            MainApplication.setSec(savedPlayer1Index);
            MainApplication.setPostwo(savedPlayer2Index);
            MainApplication.setT(boolTrue);
        }
        MainApplication.setTurn(boolTrue);
    }

    // ------------------------------------------------------------------
    // onCreate()
    //
    // Called when the activity is first created. We apply the layout,
    // initialise views, load ads and reset the game state.
    // ------------------------------------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.name_2nd_screen);
        // The sound player is built before initViews, and the new object is not kept here. Later
        // sounds go through the static SoundPlayer.playMoveSound.
        new SoundPlayer(getApplicationContext());
        initViews();
        loadInterstitialAd();
        loadBannerAd();
        // resetGame runs last, so the icons and MainApplication values start in the reset state on
        // every creation.
        resetGame();
    }

    // ------------------------------------------------------------------
    // loadInterstitialAd()
    //
    // Preload an interstitial ad if ads are not removed.
    // ------------------------------------------------------------------
    public void loadInterstitialAd() {
        if (!MainApplication.isAdRemoved()) {
            // Only requests an ad. Whether one is ready is checked later through
            // getInterstitialAd.
            MainApplication.adsHelper.requestAd();
        }
    }

    @Override
    public void onBackPressed() {
        // Same ad-gated pattern as showAdThenNavigate, but every path ends in openFlagScreen.
        if (!MainApplication.isAdRemoved() && MainApplication.adsHelper.getInterstitialAd() != null) {
            interstitialAd = MainApplication.adsHelper.getInterstitialAd();
            if (interstitialAd != null) {
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        // Called when ad is dismissed.
                        MainApplication.adsHelper.clearAd();
                        loadInterstitialAd();
                        openFlagScreen();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        // Called when ad fails to show.
                        MainApplication.adsHelper.clearAd();
                        loadInterstitialAd();
                        openFlagScreen();
                    }
                });
                interstitialAd.show(this);
            }
        } else {
            openFlagScreen();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the banner before the activity is torn down.
        if (adView != null) adView.destroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // The pause call depends only on isPaused.
        if (!isPaused) AppOpenAdManager.pause();

        // Music stops whenever the screen leaves the foreground and restarts in onResume.
        MusicPlayer.stopMusic();
        if (adView != null) adView.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // The app-open ad manager resumes only when background sound is enabled.
        if (MainApplication.isBgSound()) {
            isPaused = false;
            AppOpenAdManager.resume(Activity_Name.this, 0);
        }
        MusicPlayer.playMusic();
        super.onResume();
        // The banner resumes after super.onResume, mirroring its pause before super.onPause.
        if (adView != null) adView.resume();
    }


    @Override
    public void onClick(View button) {
        if (button == twoPlayerButton || button == singlePlayerButton) {
          // Both mode buttons share one path. The boolean tells showAdThenNavigate whether to open
          // Activity_second or only clear the names.
          showAdThenNavigate(button == twoPlayerButton);
        } else if (button == startButton) {
          startGame();
        } else if (button == nextButton) {
          switchToPlayMode();
          return;
        } else if (button == flag3Image) {
            // resetGame itself plays no sound, so the click sound is played here.
            SoundPlayer.playMoveSound();
            resetGame();
        }
    }
}
