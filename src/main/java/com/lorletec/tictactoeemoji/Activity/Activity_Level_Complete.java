/*
 * Builds the result screen shown after a tic-tac-toe round, using the win, tie and lose flags from
 * the launching intent to set the text, images, sound and snowfall. A win records the previous
 * level as completed in preferences and advances the shared level kept in MainApplication. The
 * game code from MainApplication.getGame() picks which win counter is shown against a target, and
 * reaching that target raises an unlock value. Ads appear as a banner plus an interstitial, shown
 * either at once when Screen_splash.pendingInterstitial is set or after a random delay on some
 * result screens while the promo counter stays at or below 3. The retry button resets the level
 * through LevelManager, then startNextGame launches the board size that matches the current level.
 */
package com.lorletec.tictactoeemoji.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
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
import java.util.HashMap;
import java.util.Random;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import level.LevelManager;
import l8.Prefs;
import com.google.gson.reflect.TypeToken;
import app.game.SoundPlayer;

/**
 * Reads everything it needs in onCreate and reacts to buttons through three inner listener
 * classes; it keeps no result of its own beyond the view references and the flags copied from the
 * intent.
 */
public class Activity_Level_Complete extends Activity {
    ImageView homeButton, retryButton, rateButton, resultImage;
    TextView winLevelText, gameWinText, totalWinText, congratsText, levelCompleteText, scoreLabel;
    /**
     * Outcome flags copied from intent extras "won", "tie" and "winx"; showResult treats only
     * wonFlag 2, tie 1 and loseFlag 3 as set, so the default 0 means no outcome.
     */
    int wonFlag, tie, loseFlag, playerOne, playerTwo;
    int gameMode;
    /**
     * Created in onCreate with the application context, though sounds are played through
     * SoundPlayer's static methods.
     */
    SoundPlayer adManager;
    String playerName;
    String opponentName;
    ProgressDialog progressDialog;
    SnowfallView snowView;
    /**
     * Replaced by a fresh instance in onCreate, alongside the setup of levelMapType that
     * saveLevelCompleted needs.
     */
    com.google.gson.Gson gson = new com.google.gson.Gson();
    /**
     * True when MainApplication.getSingPlayer() returns 1; each launched game receives it as the
     * "gameType" extra.
     */
    boolean gameType = false;

    /**
     * Delay in milliseconds before the posted interstitial is shown; static, and overwritten by
     * pickRandomDelay on every onCreate before it is used.
     */
    public static int adDelay = 2000;
    AdView adView;

    /**
     * Runtime generic type for the completed-level map, filled from HashMapTypeToken in onCreate;
     * it has to be set before showResult reaches saveLevelCompleted.
     */
    Type levelMapType;

    /**
     * Static map from level number to completion flag; saveLevelCompleted replaces it wholesale
     * with the map parsed from preferences.
     */
    public static HashMap<Integer, Boolean> completedLevels = new HashMap<Integer, Boolean>();


    // apply font style
    private void applyFont(final Context context, final View v) {
        // Walks the view tree depth first, reaching TextViews and their subclasses in every nested
        // ViewGroup. A new Typeface is created from the asset for each TextView it reaches. Any
        // exception stops the walk silently, so the font may end up on only some views.
        try {
            if (v instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) v;
                for (int i = 0; i < vg.getChildCount(); i++) {
                    applyFont(context, vg.getChildAt(i));
                }
            } else if (v instanceof TextView) {
                ((TextView) v).setTypeface(Typeface.createFromAsset(context.getAssets(), "ProximaNovaSoft-Bold.otf"));
            }
        } catch (Exception e) {
        }
    }

    public void pickRandomDelay() {
        Random r = new Random();
        // nextInt(3) returns 0, 1 or 2, so the delay becomes 1000, 2000 or 3000 ms; for example a
        // = 1 gives 2000.
        int a = r.nextInt(3);
        if (a == 0) {
            adDelay = 1000;
        } else if (a == 1) {
            adDelay = 2000;
        } else if (a == 2) {
            adDelay = 3000;
        } else if (a == 3) {
            adDelay = 4000;
        }

    }

    // rate application
    public void rateApp() {
        final String appPackageName = getPackageName();
        try {
            // The market: URI opens the store app on this package's page. When no activity can
            // handle it, ActivityNotFoundException leads to the same page by web URL.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }

    }

    public void loadBannerAd() {
        // When ads are removed adView stays null, and the lifecycle methods at the end of the
        // class check for that before touching it.
        if (!MainApplication.isAdRemoved()) {
            adView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

        }
    }

    /**
     * Chooses the board from the current level: level 1 gives the 3x3 game (code 30), levels 2 to
     * 9 the 4x4 game (40), 10 to 20 the 5x5 game (50), 21 to 33 the 6x6 game (61) and 34 to 140
     * the 7x7 game (71). A level outside 1 to 140 launches nothing. For example level 15 starts
     * Activity_Game_Five and stores game code 50, which this screen's onCreate later reads through
     * getGame().
     */
    public void startNextGame() {
        Intent intent;
        if (MainApplication.getLevel() == 1) {
            if (MainApplication.getSingPlayer() == 1) {
                gameType = true;
            } else {
                gameType = false;
            }
            // Only the 3x3, 6x6 and 7x7 branches set a win length; the 4x4 and 5x5 branches keep
            // whatever value MainApplication already holds.
            MainApplication.setWinLength(3);
            intent = new Intent(Activity_Level_Complete.this, Activity_Game_Three.class);
            intent.putExtra("gameType", gameType);
            intent.putExtra("name", playerName);
            intent.putExtra("oppo", opponentName);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            MainApplication.setGame(30);
            startActivityForResult(intent, 0);

        } else if (MainApplication.getLevel() >= 2 && MainApplication.getLevel() <= 9) {
            if (MainApplication.getSingPlayer() == 1) {
                gameType = true;
            } else {
                gameType = false;
            }
            // This branch alone calls setFor(2), and it leaves out the CLEAR_TOP flag that the
            // level 1 branch sets.
            intent = new Intent(Activity_Level_Complete.this, Activity_Game_Four.class);
            intent.putExtra("gameType", gameType);
            intent.putExtra("name", playerName);
            intent.putExtra("oppo", opponentName);
            MainApplication.setFor(2);
            MainApplication.setGame(40);
            startActivityForResult(intent, 0);

        } else if (MainApplication.getLevel() >= 10 && MainApplication.getLevel() <= 20) {

            if (MainApplication.getSingPlayer() == 1) {
                gameType = true;
            } else {
                gameType = false;
            }
            intent = new Intent(Activity_Level_Complete.this, Activity_Game_Five.class);
            intent.putExtra("gameType", gameType);
            intent.putExtra("name", playerName);
            intent.putExtra("oppo", opponentName);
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
            intent = new Intent(Activity_Level_Complete.this, Activity_Game_Six.class);
            intent.putExtra("gameType", gameType);
            intent.putExtra("name", playerName);
            intent.putExtra("oppo", opponentName);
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
            intent = new Intent(Activity_Level_Complete.this, Activity_Game_Seven.class);
            intent.putExtra("gameType", gameType);
            intent.putExtra("name", playerName);
            intent.putExtra("oppo", opponentName);
            MainApplication.setGame(71);
            startActivityForResult(intent, 0);
        }

    }


    public void saveLevelCompleted(int level) {
        // Expects a JSON map to be stored under "Level". The parsed map becomes the new static
        // completedLevels, the given level is marked true and the whole map is written back, so
        // earlier entries are kept and a repeated level just stays true.
        String jsonLevel = Prefs.getString(getApplicationContext(), "Level");
        // Load map of completed levels
        completedLevels = gson.fromJson(jsonLevel, levelMapType);
        // Set completed Level
        completedLevels.put(level, true);
        // Save map back under "Level"
        Prefs.putString(getApplicationContext(), "Level", gson.toJson(completedLevels));
    }

    /**
     * Subclassing TypeToken keeps the generic HashMap<Integer, Boolean> type at runtime, so Gson
     * parses the map keys back to Integer instead of leaving them as strings.
     */
    class HashMapTypeToken extends TypeToken<HashMap<Integer, Boolean>> {
    }

    // showing result
    public void showResult() {
        // The branches are checked in order win, tie, lose, so only one outcome is shown. With
        // none of them set, the views keep their layout defaults, apart from the level number set
        // in onCreate.
        if (wonFlag == 2) {
            retryButton.setImageResource(R.drawable.nextlvl_pres);
            // Saves the level just played before the level is advanced; at level 5 this saves key
            // 4, shows "Win Level : 5" and leaves the level at 6.
            saveLevelCompleted(MainApplication.getLevel() - 1);
            snowView.setVisibility(View.VISIBLE);
            winLevelText.setText("Win Level : " + MainApplication.getLevel());
            levelCompleteText.setText("You Win!!!");
            congratsText.setText("Congratulation!!!");
            resultImage.setImageResource(R.drawable.smile);
            // Advancing here makes the retry button start the next level. A win at level 9 moves
            // to level 10, so startNextGame then picks the 5x5 game.
            MainApplication.setLevel(MainApplication.getLevel() + 1);
            SoundPlayer.playWinSound();
        } else if (tie == 1) {

            retryButton.setImageResource(R.drawable.replaypress);
            snowView.setVisibility(View.GONE);
            levelCompleteText.setText("Game Tie!!!");

            winLevelText.setText("Tie Level : " + MainApplication.getLevel());
            congratsText.setText("Bad Luck!!!");
            resultImage.setImageResource(R.drawable.sceptic);
            SoundPlayer.playErrorSound();
        } else if (loseFlag == 3) {

            retryButton.setImageResource(R.drawable.replaypress);
            snowView.setVisibility(View.GONE);
            levelCompleteText.setText("You Lose!!!");
            winLevelText.setText("Lose Level : " + MainApplication.getLevel());
            congratsText.setText("Bad Luck!!!");
            resultImage.setImageResource(R.drawable.sad);
            SoundPlayer.playEndSound();

        }
    }


    public void showInterstitialAd() {
        if (!MainApplication.isAdRemoved()) {

            // Takes the interstitial from MainApplication.adsHelper, as the delayed path in onCreate
            // does. Nothing is shown when neither a removal flag nor a handle permits it.
            InterstitialAd adShowHandle = MainApplication.adsHelper.getInterstitialAd();
            // The show call takes this activity, so the ad opens over the result screen.
            if (adShowHandle != null) {
                adShowHandle.show(Activity_Level_Complete.this);

            }
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call below, including the one in
        // loadBannerAd.
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_level_complete);
        // A pending interstitial flagged by the splash screen is shown right away, and the flag is
        // cleared so it shows only once.
        if (Screen_splash.pendingInterstitial == true) {
            showInterstitialAd();
            Screen_splash.pendingInterstitial = false;
        }

        progressDialog = new ProgressDialog(Activity_Level_Complete.this);
        progressDialog.setMessage("Please Wait....");

        // The delay is picked before the interstitial runnable below is posted with it.
        pickRandomDelay();
        loadBannerAd();
        // count result screens; ads are only shown while the count is at most 3
        if (MainApplication.isAdCountFixed()) {
            // A fixed count pins the counter at 3, which still passes the at-most-3 check, so ads
            // stay eligible on every result screen.
            MainApplication.setPromoCounter(3);
        } else if (MainApplication.getPromoCounter() < 3) {
            // Trace: a counter of 2 becomes 3 and ads stay eligible; 3 becomes 4 and they stop. At
            // 4 or above no branch matches, so the counter stays where it is.
            MainApplication.setPromoCounter(MainApplication.getPromoCounter() + 1);
        } else if (MainApplication.getPromoCounter() == 3) {
            MainApplication.setPromoCounter(4);
        }

        if (MainApplication.getPromoCounter() <= 3) {
            if (!MainApplication.isAdRemoved()) {
                final InterstitialAd adShowHandle = MainApplication.adsHelper.getInterstitialAd();
                if (adShowHandle != null) {
                    Random rn = new Random();
                    // nextInt(2) + 1 yields 1 or 2, and only 1 posts the delayed ad, so about half
                    // of the eligible screens show it.
                    int a = rn.nextInt(2) + 1;
                    if (a == 1) {

                        // The Handler is created on the main thread, so the runnable runs there
                        // after adDelay milliseconds.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {

                                if (adShowHandle != null) {
                                    adShowHandle.show(Activity_Level_Complete.this);
                                }

                            }
                        }, adDelay);

                    }
                } else {
                    // Without a loaded interstitial, this branch falls back on the pending flag
                    // with the same coin toss.
                    Random rn = new Random();
                    int a = rn.nextInt(2) + 1;
                    if (a == 1) {
                        if (Screen_splash.pendingInterstitial == true) {
                            showInterstitialAd();

                            Screen_splash.pendingInterstitial = false;
                        }
                    }
                }
            }
        }

        // Set up before the result branches below call showResult, which plays the outcome sound.
        adManager = new SoundPlayer(getApplicationContext());
        snowView = findViewById(R.id.snowanimation);
        Intent i = getIntent();
        // The game code comes from shared application state rather than from the intent, so it is
        // whatever the last launch stored with setGame.
        gameMode = MainApplication.getGame();
        wonFlag = i.getIntExtra("won", 0);
        tie = i.getIntExtra("tie", 0);
        loseFlag = i.getIntExtra("winx", 0);
        playerOne = i.getIntExtra("playerone", 0);
        playerTwo = i.getIntExtra("playertwo", 0);
        // Stored names with defaults; startNextGame and the code-70 branch pass them on as the
        // "name" and "oppo" extras.
        playerName = MainApplication.getStringWithDefault("player_one_name", "Player One");
        opponentName = MainApplication.getStringWithDefault("player_two_name", "Player Two");
        final RelativeLayout scoreBoard = findViewById(R.id.main_root);
        resultImage = findViewById(R.id.img);
        homeButton = findViewById(R.id.btn_home);
        retryButton = findViewById(R.id.retry);
        levelCompleteText = findViewById(R.id.level_complete);
        congratsText = findViewById(R.id.congo);
        winLevelText = findViewById(R.id.txt_win);
        gameWinText = findViewById(R.id.game_win);
        scoreLabel = findViewById(R.id.a);
        // Shows the bare level number; showResult overwrites this text when an outcome flag is
        // set.
        winLevelText.setText(MainApplication.getLevel() + "");
        totalWinText = findViewById(R.id.total_win);
        rateButton = findViewById(R.id.btn_rate);
        homeButton.setImageResource(R.drawable.home_pres);
        rateButton.setImageResource(R.drawable.rate_pres);
        gson = new com.google.gson.Gson();
        // Has to run before the branches below, because showResult on a win calls
        // saveLevelCompleted, which parses with this type.
        levelMapType = new HashMapTypeToken().getType();
        // Applied to the root layout, so every TextView in the screen gets the bold font.
        applyFont(getApplicationContext(), scoreBoard);
        homeButton.setOnClickListener(new HomeClickListener());
        rateButton.setOnClickListener(new RateClickListener());
        retryButton.setOnClickListener(new RetryClickListener());

        // Each game code shows the result, then a stored win counter against a target. The target
        // and its label are hidden once the count passes the target, and reaching the target calls
        // an unlock setter if the unlock progress is not above that stage. Example for code 30: a
        // counter of 4 shows "4", hides "3" and the label, and since 4 >= 3, calls setA(1) when
        // getUnlockProgress() is 1 or less.
        if (gameMode == 30) {

            showResult();
            int hardGamesWon = MainApplication.getThree3();
            gameWinText.setText(hardGamesWon + "");
            totalWinText.setText("3");
            // Strictly greater hides the target, while the unlock check below uses >=, so at
            // exactly 3 the target stays visible and the unlock still fires.
            if (hardGamesWon > 3) {
                gameWinText.setText(hardGamesWon + "");
                totalWinText.setVisibility(View.INVISIBLE);
                scoreLabel.setVisibility(View.INVISIBLE);
            }
            if (hardGamesWon >= 3) {
                if (1 >= MainApplication.getUnlockProgress()) {
                    MainApplication.setA(1);
                }
            }
        } else if (gameMode == 31) {
            showResult();
            int worstGamesWon = MainApplication.getThree1();
            gameWinText.setText(worstGamesWon + "");
            totalWinText.setText("5");
            if (worstGamesWon > 5) {
                gameWinText.setText(worstGamesWon + "");
                totalWinText.setVisibility(View.INVISIBLE);
                scoreLabel.setVisibility(View.INVISIBLE);
            }
            if (worstGamesWon >= 5) {

                if (2 >= MainApplication.getUnlockProgress()) {
                    MainApplication.setB(2);
                }
            }
        } else if (gameMode == 40) {
            showResult();
            totalWinText.setText("3");
            int play4d = MainApplication.getFour1();
            gameWinText.setText(play4d + "");
            if (play4d > 3) {
                gameWinText.setText(play4d + "");
                totalWinText.setVisibility(View.INVISIBLE);
                scoreLabel.setVisibility(View.INVISIBLE);
            }
            // For 4x4 games the target is 3 and the stage is 3.
            if (play4d >= 3) {
                if (3 >= MainApplication.getUnlockProgress()) {
                    MainApplication.setC(3);
                }
            }
        } else if (gameMode == 50) {
            showResult();
            totalWinText.setText("5");
            int playd5 = MainApplication.getFive();
            gameWinText.setText(playd5 + "");
            if (playd5 > 5) {
                gameWinText.setText(playd5 + "");
                totalWinText.setVisibility(View.INVISIBLE);
                scoreLabel.setVisibility(View.INVISIBLE);
            }
            // For code 50 the target is 5 and the stage is 5.
            if (playd5 >= 5) {
                if (5 >= MainApplication.getUnlockProgress()) {
                    MainApplication.setE(5);
                }
            }
        } else if (gameMode == 60) {
            showResult();
            totalWinText.setText("3");
            int play6d = MainApplication.getSix();
            gameWinText.setText(play6d + "");
            if (play6d > 3) {
                gameWinText.setText(play6d + "");
                totalWinText.setVisibility(View.INVISIBLE);
                scoreLabel.setVisibility(View.INVISIBLE);
            }
            if (play6d >= 3) {
                if (6 >= MainApplication.getUnlockProgress()) {
                    MainApplication.setF(6);
                }
            }
        } else if (gameMode == 61) {
            showResult();
            totalWinText.setText("5");
            int play6d5 = MainApplication.getSix1();
            gameWinText.setText(play6d5 + "");
            if (play6d5 > 5) {
                gameWinText.setText(play6d5 + "");
                totalWinText.setVisibility(View.INVISIBLE);
                scoreLabel.setVisibility(View.INVISIBLE);
            }
            if (play6d5 >= 5) {
                if (7 >= MainApplication.getUnlockProgress()) {
                    MainApplication.setG(7);
                }
            }
        } else if (gameMode == 70) {
            showResult();
            totalWinText.setText("3");
            int play7d = MainApplication.getSeven();
            gameWinText.setText(play7d + "");
            if (play7d > 3) {
                gameWinText.setText(play7d + "");
                totalWinText.setVisibility(View.INVISIBLE);
                scoreLabel.setVisibility(View.INVISIBLE);
            }
            // Code 70 does not wait for a button: it launches the next game at once, with the same
            // level ranges as startNextGame. A change to those ranges has to be made in both
            // places. Unlike the retry path, this branch calls neither setGamePaused nor
            // LevelManager.makeLevel first.
            Intent intent;

            if (MainApplication.getLevel() == 1) {
                if (MainApplication.getSingPlayer() == 1) {
                    gameType = true;
                } else {
                    gameType = false;
                }
                MainApplication.setWinLength(3);
                intent = new Intent(Activity_Level_Complete.this, Activity_Game_Three.class);
                intent.putExtra("gameType", gameType);
                intent.putExtra("name", playerName);
                intent.putExtra("oppo", opponentName);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                MainApplication.setGame(30);
                startActivityForResult(intent, 0);

            } else if (MainApplication.getLevel() >= 2 && MainApplication.getLevel() <= 9) {
                if (MainApplication.getSingPlayer() == 1) {
                    gameType = true;
                } else {
                    gameType = false;
                }
                intent = new Intent(Activity_Level_Complete.this, Activity_Game_Four.class);
                intent.putExtra("gameType", gameType);
                intent.putExtra("name", playerName);
                intent.putExtra("oppo", opponentName);
                MainApplication.setFor(2);
                MainApplication.setGame(40);
                startActivityForResult(intent, 0);

            } else if (MainApplication.getLevel() >= 10 && MainApplication.getLevel() <= 20) {
                if (MainApplication.getSingPlayer() == 1) {
                    gameType = true;
                } else {
                    gameType = false;
                }
                intent = new Intent(Activity_Level_Complete.this, Activity_Game_Five.class);
                intent.putExtra("gameType", gameType);
                intent.putExtra("name", playerName);
                intent.putExtra("oppo", opponentName);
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
                intent = new Intent(Activity_Level_Complete.this, Activity_Game_Six.class);
                intent.putExtra("gameType", gameType);
                intent.putExtra("name", playerName);
                intent.putExtra("oppo", opponentName);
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
                intent = new Intent(Activity_Level_Complete.this, Activity_Game_Seven.class);
                intent.putExtra("gameType", gameType);
                intent.putExtra("name", playerName);
                intent.putExtra("oppo", opponentName);
                MainApplication.setGame(71);
                startActivityForResult(intent, 0);
            }
            // Runs after the next game has been launched; onCreate still finishes, so the unlock
            // is recorded.
            if (play7d >= 3) {
                if (8 >= MainApplication.getUnlockProgress()) {
                    MainApplication.setH(8);
                }
            }
        } else if (gameMode == 71) {
            showResult();
            totalWinText.setText("5");
            int play7d5 = MainApplication.getSeven1();
            gameWinText.setText(play7d5 + "");
            if (play7d5 > 5) {
                gameWinText.setText(play7d5 + "");
                totalWinText.setVisibility(View.INVISIBLE);
                scoreLabel.setVisibility(View.INVISIBLE);
            }
            if (play7d5 >= 5) {
                if (9 >= MainApplication.getUnlockProgress()) {
                    MainApplication.setI(9);
                }
            }
        } else if (gameMode == 80) {
            showResult();
            totalWinText.setText("3");
            int play8d = MainApplication.getEight();
            gameWinText.setText(play8d + "");
            if (play8d > 3) {
                gameWinText.setText(play8d + "");
                totalWinText.setVisibility(View.INVISIBLE);
                scoreLabel.setVisibility(View.INVISIBLE);
            }
            if (play8d >= 3) {
                if (10 >= MainApplication.getUnlockProgress()) {
                    MainApplication.setJ(10);
                }
            }
        } else if (gameMode == 81) {
            showResult();
            totalWinText.setText("5");
            int play8d5 = MainApplication.getEight1();
            gameWinText.setText(play8d5 + "");
            if (play8d5 > 5) {
                gameWinText.setText(play8d5 + "");
                totalWinText.setVisibility(View.INVISIBLE);
                scoreLabel.setVisibility(View.INVISIBLE);
            }
            if (play8d5 >= 5) {
                if (11 >= MainApplication.getUnlockProgress()) {
                    MainApplication.setK(11);
                }
            }
        } else if (gameMode == 82) {
            // Codes 82 and 92 use a target of 7; the other codes use 3 or 5, except 41, which uses
            // 1.
            showResult();
            totalWinText.setText("7");
            int play8d7 = MainApplication.getEight2();
            gameWinText.setText(play8d7 + "");
            if (play8d7 > 7) {
                gameWinText.setText(play8d7 + "");
                totalWinText.setVisibility(View.INVISIBLE);
                scoreLabel.setVisibility(View.INVISIBLE);
            }
            if (play8d7 >= 7) {
                if (12 >= MainApplication.getUnlockProgress()) {
                    MainApplication.setL(12);
                }
            }
        } else if (gameMode == 90) {
            showResult();
            totalWinText.setText("3");
            int play9d = MainApplication.getNine();
            gameWinText.setText(play9d + "");
            if (play9d > 3) {
                gameWinText.setText(play9d + "");
                totalWinText.setVisibility(View.INVISIBLE);
                scoreLabel.setVisibility(View.INVISIBLE);
            }
            if (play9d >= 3) {
                if (13 >= MainApplication.getUnlockProgress()) {
                    MainApplication.setM(13);
                }
            }
        } else if (gameMode == 41) {
            // With a target of 1, any count above 1 hides the target and a single win is enough to
            // reach the stage 4 unlock.
            showResult();
            totalWinText.setText("1");
            int play4d1 = MainApplication.getFour();
            gameWinText.setText(play4d1 + "");
            if (play4d1 > 1) {
                gameWinText.setText(play4d1 + "");
                totalWinText.setVisibility(View.INVISIBLE);
                scoreLabel.setVisibility(View.INVISIBLE);
            }
            if (play4d1 >= 1) {
                if (4 >= MainApplication.getUnlockProgress()) {
                    MainApplication.setD(4);
                }
            }
        } else if (gameMode == 91) {
            showResult();
            totalWinText.setText("5");
            int play9d5 = MainApplication.getNine1();
            gameWinText.setText(play9d5 + "");
            if (play9d5 > 5) {
                gameWinText.setText(play9d5 + "");
                totalWinText.setVisibility(View.INVISIBLE);
                scoreLabel.setVisibility(View.INVISIBLE);
            }
            if (play9d5 >= 5) {
                if (14 >= MainApplication.getUnlockProgress()) {
                    MainApplication.setN(14);
                }
            }
        } else if (gameMode == 92) {
            showResult();
            totalWinText.setText("7");
            int play9d7 = MainApplication.getNine2();
            gameWinText.setText(play9d7 + "");
            if (play9d7 > 7) {
                gameWinText.setText(play9d7 + "");
                totalWinText.setVisibility(View.INVISIBLE);
                scoreLabel.setVisibility(View.INVISIBLE);
            }
            if (play9d7 >= 7) {
                if (14 >= MainApplication.getUnlockProgress()) {
                    MainApplication.setO(15);
                }
            }
        }
    }

    /**
     * Returns without calling super, so the back key does nothing; the screen is left only through
     * its buttons or a launched game.
     */
    @Override
    public void onBackPressed() {
        return;
    }

    /**
     * Returns to Activity_second with CLEAR_TOP, which removes the activities above it if it is
     * already in the task.
     */
    class HomeClickListener implements View.OnClickListener {
        @SuppressLint("WrongConstant")
        @Override
        public void onClick(View v) {
            SoundPlayer.playButtonSound();
            Intent intent = new Intent(getApplicationContext(), Activity_second.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    class RateClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The click sound plays before the store page opens.
            SoundPlayer.playButtonSound();
            rateApp();
        }
    }


    /**
     * The same button replays or advances. After a win showResult has already raised the level, so
     * startNextGame launches the next one; after a tie or a loss the level is unchanged and the
     * same level is replayed.
     */
    class RetryClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            SoundPlayer.playButtonSound();
            // The unpause and the reset run before startNextGame, so the launched game starts
            // from the reset state.
            MainApplication.setGamePaused(false);

            LevelManager.makeLevel();
            startNextGame();



        }
    }

    @Override
    public void onDestroy() {
        // The banner is destroyed only if loadBannerAd created it, and this runs before the
        // activity's own teardown.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Ad activity is paused while the screen is in the background.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumed after super.onResume(), matching the pause in onPause.
        if (adView != null) {
            adView.resume();
        }
    }
}
