/*
 * Shows a grid of 140 numbered level cells and, when one is tapped, records that level in
 * MainApplication and opens a dialog offering one-player, two-player or home. onCreate loads the
 * banner ad, rewrites the stored level states through resetLevels when MainApplication asks for
 * it, then fills the grid through LevelAdapter with labels "1" to "140". The grid listener and the
 * dialog buttons share state only through MainApplication's static setters, so the level is stored
 * before the player count. The back key and the back image both return to Activity_second with the
 * same clear-top intent.
 */
package com.lorletec.tictactoeemoji.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;

import com.google.android.gms.ads.AdView;
import com.lorletec.tictactoeemoji.Activity_Flag;
import com.lorletec.tictactoeemoji.Activity_Flag_TwoPlayer;
import com.lorletec.tictactoeemoji.Activity_second;
import com.lorletec.tictactoeemoji.MainApplication;
import com.lorletec.tictactoeemoji.R;

import java.util.ArrayList;
import java.util.HashMap;

import l8.Prefs;
import level.LevelManager;

import app.game.SoundPlayer;

import x7.LevelAdapter;

public class Screen_Level extends Activity {
    /**
     * Grid labels, one per level; index p holds the text of level p + 1.
     */
    ArrayList<String> levelLabels;
    com.google.gson.Gson gson = new com.google.gson.Gson();
    /**
     * Level index to flag, with false meaning locked as resetLevels uses it; in this class only
     * resetLevels fills it, with keys 0 to 139.
     */
    HashMap<Integer, Boolean> levelStates = new HashMap<>();
    Context context;
    private LevelAdapter levelAdapter;
    AdView adView;
    SoundPlayer soundManager;

    // Marks all levels as locked again and stores the result.
    public void resetLevels() {
        // Keys run 0 to 139, one per grid cell, so key k belongs to the cell labelled k + 1.
        for (int i = 0; i < 140; i++) {
            levelStates.put(i, false);
        }

        // Gson writes the Integer keys as JSON object names, e.g. {"0":false,"1":false,...}, and
        // the whole string replaces the "Level" preference.
        String strjson = gson.toJson(levelStates);
        Prefs.putString(getApplicationContext(), "Level", strjson);
        // Clearing the flag afterwards makes later onCreate calls skip the rewrite until the flag
        // is set again.
        MainApplication.setLevelResetRequired(false);
    }
    ImageView backButton;

    public void showLevelDialog() {

        // The dialog reuses the secondmain_screen layout, so it shows the same three buttons as
        // Secondmain_screen, wired here inline instead.
        final Dialog dialog = new Dialog(Screen_Level.this,
                R.style.GdxTheme);


        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ColorDrawable colorDrawable = new ColorDrawable(Color.BLACK);
        // Alpha 120 of 255 gives a black backdrop about 47% opaque behind the dialog content.
        colorDrawable.setAlpha(120);
        dialog.getWindow().setBackgroundDrawable(colorDrawable);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        dialog.setContentView(R.layout.secondmain_screen);
        dialog.setCancelable(true);
        Typeface typeface_txt = Typeface.createFromAsset(getAssets(),
                "ProximaNovaSoft-Bold.otf");
        ImageView btnoneplayer = dialog
                .findViewById(R.id.btn_oneplayer);
        ImageView btntwoplayer = dialog
                .findViewById(R.id.btn_twoplayer);

        Button btn_home = dialog
                .findViewById(R.id.btnhome);

        btn_home.setTypeface(typeface_txt);

        btnoneplayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();

                SoundPlayer.playButtonSound();

                Intent intent = new Intent(getApplicationContext(),
                        Activity_Flag.class);
                // Player count 1 is stored before the start so the next screen can read it; the
                // level was already stored by the grid click. Finishing drops this screen from the
                // back stack.
                MainApplication.setSingPlayer(1);
                startActivity(intent);
                Screen_Level.this.finish();

            }
        });

        btntwoplayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
                SoundPlayer.playButtonSound();

                Intent intent = new Intent(getApplicationContext(),
                        Activity_Flag_TwoPlayer.class);
                // Same path as the one-player button, with count 2 and the two-player screen.
                MainApplication.setSingPlayer(2);
                startActivity(intent);
                Screen_Level.this.finish();

            }
        });

        btn_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();


                SoundPlayer.playButtonSound();
                Intent intent = new Intent(getApplicationContext(),
                        Activity_second.class);
                startActivity(intent);
                Screen_Level.this.finish();



            }
        });

        dialog.show();
    }


    @Override
    public void onBackPressed() {
        // Super is not called, so the back key does not finish this activity by itself; clear-top
        // removes activities above Activity_second if it is already in the task.
        Activity_second.levelOpened = false;
        Intent intent = new Intent(getApplicationContext(),
                Activity_second.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_level);
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        context = this;

        // The instance is built before any listener can call the static playButtonSound.
        soundManager = new SoundPlayer(getApplicationContext());
        // The reset check runs after the level cells are made. While the flag is set, resetLevels
        // writes the "Level" preference anew.
        LevelManager.makeLevel();
        if (MainApplication.isLevelResetRequired()) {
            resetLevels();

        }

        levelLabels = new ArrayList<>();
        // Labels run "1" to "140"; both branches produce the plain decimal text.
        for (int i = 1; i <= 140; i++) {
            if (i < 10) {
                levelLabels.add(i + "");
            } else {
                levelLabels.add(i + "");
            }
        }

        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new BackClickListener());

        final GridView gridView = findViewById(R.id.levelgrid);

        levelAdapter = new LevelAdapter(context, levelLabels);

        gridView.setAdapter(levelAdapter);
        gridView.setOnItemClickListener(new LevelItemClickListener());
    }
    @Override
    public void onDestroy() {
        // Forwards the lifecycle to the banner; the null check covers a layout without the ad
        // view.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }


    class LevelItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            SoundPlayer.playButtonSound();
            // Grid positions start at 0, so tapping the first cell stores level 1 and the last
            // cell stores level 140.
            MainApplication.setLevel(position + 1);
            showLevelDialog();
        }
    }

    class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            SoundPlayer.playButtonSound();
            // Same navigation as onBackPressed, plus the button sound.
            Activity_second.levelOpened = false;
            Intent intent = new Intent(getApplicationContext(),
                    Activity_second.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }
}
