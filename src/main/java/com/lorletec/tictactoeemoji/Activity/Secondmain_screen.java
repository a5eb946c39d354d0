/*
 * Shows a menu with one-player, two-player and home buttons plus a banner ad; each button plays a
 * sound, stores the player count where needed, starts the next screen and finishes this one.
 * onCreate sets the layout, then initViews looks up the views, routes all three clicks to this
 * activity's onClick, applies the bundled font to every text view under mainrel and loads the ad.
 * The back key returns to Screen_Level instead of closing.
 */
package com.lorletec.tictactoeemoji.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;

import com.google.android.gms.ads.AdView;
import com.lorletec.tictactoeemoji.Activity_Flag;
import com.lorletec.tictactoeemoji.Activity_Flag_TwoPlayer;
import com.lorletec.tictactoeemoji.Activity_second;
import com.lorletec.tictactoeemoji.MainApplication;
import com.lorletec.tictactoeemoji.R;

import app.game.SoundPlayer;

public class Secondmain_screen extends Activity implements View.OnClickListener {

    ImageView onePlayerButton;
    ImageView twoPlayerButton;
    Button homeButton;
    AdView adView;
    RelativeLayout mainLayout;

    /**
     * Walks the view tree depth first: groups recurse into each child, and every other TextView,
     * Buttons included, gets the font. Each call has its own try, so a failure on one view is
     * swallowed and its siblings are still visited. A new Typeface is loaded from assets for each
     * text view.
     */
    private void applyTypeface(Context context, View view) {
        try {
            if (view instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) view;
                for (int i = 0; i < vg.getChildCount(); i++) {
                    applyTypeface(context, vg.getChildAt(i));
                }
            } else if (view instanceof TextView) {
                ((TextView) view).setTypeface(Typeface.createFromAsset(
                        context.getAssets(), "ProximaNovaSoft-Bold.otf"));
            }
        } catch (Exception ex) {
        }
    }

    public void initViews() {
        onePlayerButton = findViewById(R.id.btn_oneplayer);
        twoPlayerButton = findViewById(R.id.btn_twoplayer);
        homeButton = findViewById(R.id.btnhome);
        // All three buttons share this activity as listener; onClick tells them apart by reference
        // against these fields, so the fields must be set before any click.
        homeButton.setOnClickListener(this);
        onePlayerButton.setOnClickListener(this);
        twoPlayerButton.setOnClickListener(this);
        mainLayout = findViewById(R.id.mainrel);
        applyTypeface(getApplicationContext(), mainLayout);

        // The ad loads after the views are set up, and this is where adView becomes non-null for
        // the lifecycle methods.
        loadAd();

    }

    public void loadAd() {
        adView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }

    public void openHome() {
        SoundPlayer.playButtonSound();
        Intent intent = new Intent(getApplicationContext(),
                Activity_second.class);
        startActivity(intent);
        finish();
    }

    public void openOnePlayer() {

        SoundPlayer.playButtonSound();
        Intent intent = new Intent(getApplicationContext(), Activity_Flag.class);
        // Count 1 is stored before starting Activity_Flag so it is in place when that screen
        // starts; finish drops this menu from the back stack.
        MainApplication.setSingPlayer(1);
        startActivity(intent);
        finish();
    }

    public void openTwoPlayer() {
        SoundPlayer.playButtonSound();
        Intent intent = new Intent(getApplicationContext(),
                Activity_Flag_TwoPlayer.class);
        MainApplication.setSingPlayer(2);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {

        // Super is not called; back brings Screen_Level forward with clear-top rather than closing
        // this screen by default.
        Intent intent = new Intent(getApplicationContext(), Screen_Level.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // A click from any other view matches no branch and does nothing.
        if (v == onePlayerButton) {
            openOnePlayer();
        } else if (v == twoPlayerButton) {
            openTwoPlayer();
        } else if (v == homeButton) {
            openHome();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set first, since initViews finds its views in it.
        setContentView(R.layout.secondmain_screen);
        // The SoundPlayer is built with the application context and not kept; later code uses only
        // its static playButtonSound.
        new SoundPlayer(getApplicationContext());
        initViews();

    }

    @Override
    public void onDestroy() {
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

}
