package com.lorletec.tictactoeemoji.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lorletec.tictactoeemoji.Activity_second;
import com.lorletec.tictactoeemoji.R;

/**
 * The launcher: shows the splash, sets the one-shot launch flags and opens the main menu with the
 * launch intent's extras (a notification's data).
 */
public class Screen_splash extends Activity {
    /** Set at launch; the first board screen reads and clears it. */
    public static boolean fromSplash;
    /** Set at launch; the first result screen shows an interstitial and clears it. */
    public static boolean pendingInterstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_splash);
        fromSplash = true;
        pendingInterstitial = true;
        startActivity(new Intent(this, Activity_second.class).putExtras(getIntent()));
        finish();
    }
}
