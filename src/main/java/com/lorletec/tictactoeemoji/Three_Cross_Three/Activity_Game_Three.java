/*
 * Runs the 3x3 board screen, either against the computer or for two players sharing one device,
 * and draws every mark with images chosen by stored codes. onCreate reads saved settings and
 * intent extras, binds nine cell views to a MoveEngine and calls resetBoard. Each tap then goes
 * through CellClickListener, which places marks with placeMove or placeMoveAlt and asks the engine
 * for the result. A finished round sets busy, highlights the winning line and posts delayed
 * runnables on roundHandler that open a result screen and later reset the board. Scores, levels
 * and most settings are read from and written to MainApplication statics.
 */
package com.lorletec.tictactoeemoji.Three_Cross_Three;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lorletec.tictactoeemoji.Activity.Activity_Level_Complete;
import com.lorletec.tictactoeemoji.Activity.Activity_Level_completetwoplayer;
import com.lorletec.tictactoeemoji.Activity.Screen_splash;
import com.lorletec.tictactoeemoji.Activity_second;
import com.lorletec.tictactoeemoji.Five_Cross_Five.Activity_Game_Five;
import com.lorletec.tictactoeemoji.Four_Cross_four.Activity_Game_Four;
import com.lorletec.tictactoeemoji.MainApplication;
import com.lorletec.tictactoeemoji.R;
import com.lorletec.tictactoeemoji.Seven_Cross_Seven.Activity_Game_Seven;
import com.lorletec.tictactoeemoji.Six_Cross_Six.Activity_Game_Six;

import app.game.MoveEngine;
import app.game.SoundPlayer;

import java.util.Random;

/**
 * Round counters and turn flags live in instance fields and start from their initial values for
 * each new instance of this activity. Score, level and the image codes are kept in MainApplication
 * and carry over between instances.
 */
public class Activity_Game_Three extends Activity {

    /**
     * Looked up in onCreate whether or not ads are removed. Because of that, onPause, onResume and
     * onDestroy still reach the banner view even when loadAd skips the request.
     */
    AdView adView;

    /**
     * Shows the undo image, but its listener only navigates away; no move is ever taken back.
     */
    ImageView backButton;
    /**
     * Displays the stored score; it is refreshed from MainApplication after each human win in
     * computer mode.
     */
    TextView scoreView;
    TextView goalView;
    /**
     * Set once in onCreate to the stored level. A level change from the next-level dialog does not
     * update it, because that path launches another screen.
     */
    TextView levelView;
    /**
     * Copied from MainApplication in onCreate. Later wins write the score through MainApplication
     * directly, and the label reads it back from there, so this field keeps the starting value.
     */
    int score;
    SoundPlayer soundManager;
    /**
     * Created during construction, so it is bound to the main thread's looper and every delayed
     * round-end step runs on the UI thread. RestartClickListener and onDestroy clear it with a
     * null token, which removes every pending post at once.
     */
    private final Handler roundHandler = new Handler();
    ImageView homeButton, restartButton, nextLevelButton;
    /**
     * onCreate hides relOneLayout or zeroFourLayout depending on the stored launch code, 30 or 31;
     * other codes leave both as the layout file defines them.
     */
    RelativeLayout mainLayout,zeroFourLayout,relOneLayout;
    Typeface typeface;
    /**
     * Read from the 'gameType' extra. true makes resetBoard and the cell listener run computer
     * mode; false runs two players on one device and also lets the per-side badge methods run in
     * onCreate.
     */
    boolean gameTypeFlag;
    /**
     * Persisted names read with fixed defaults. startGameForLevel forwards these, not the received
     * extras, as 'name' and 'oppo' to the next board.
     */
    String playerName;
    String opponentName;
    /**
     * Names received as the 'name' and 'oppo' extras of this screen's own intent. Only these go to
     * the two-player result screen; either is null if the launching intent did not include it.
     */
    String playerNameExtra;
    String oppoExtra;
    /**
     * Set from the game mode in startGameForLevel and forwarded as 'gameType'.
     */
    boolean firstMoveFlag = false;
    /**
     * Static, so all instances share one analytics object. initAnalytics fills it in onCreate
     * before any dialog of this screen can log through it.
     */
    public static FirebaseAnalytics analytics;
   /**
    * posMain, posFirst and posSecond are image codes from MainApplication, meaningful from 1 to
    * 30. posMain picks a matched pair for both sides; posFirst and posSecond pick each side on
    * their own and are used for drawing only when posMain is out of range.
    */
   int posMain;
   int posFirst;
   int posSecond;
    /**
     * When playerMode is 2 and singleStore is true, computer mode draws with the mirrored tables
     * in placeMoveAlt and setSinglePlayerImages instead of placeMove and setPlayOneImage.
     */
    int playerMode;
    /**
     * Fetched from the system service in onCreate; vibrateIfEnabled uses it without a null check,
     * so it must be set before any move is drawn.
     */
    Vibrator vibrator;
    ImageView closeImage;
    int maintainVar;
    ImageView zeroImage;
    TextView player1Label,player2Label;
    int levelType;
    /**
     * The three preview images and the line image are repainted with X's image on every X move
     * whose posMain code is in range.
     */
    ImageView lineImage,closeOneImage,closeTwoImage,closeThreeImage;
    /**
     * Read from MainApplication.isT in onCreate. In two-player mode it picks the winner code, 1 or
     * 2, and which received name is sent to the result screen.
     */
    Boolean firstPlayerFlag;
    /**
     * Together with playerMode 2 it selects the mirrored drawing path; read once in onCreate.
     */
    Boolean singleStore;
    /**
     * Badges for the two sides. Up to three passes in onCreate may set them, and the last pass
     * that matches a code wins.
     */
    ImageView playOneImage,playOppoImage;

    /**
     * Fetches the shared analytics instance into the static field. onCreate passes the application
     * context rather than the activity.
     */
    public static void initAnalytics(Context  context) {
        analytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * Walks the view tree depth first and sets the bold asset font on every TextView leaf, which
     * includes Button because it extends TextView. A ViewGroup is only recursed into, never styled
     * itself. The font is loaded from assets again for each leaf. An exception, such as a missing
     * asset, is swallowed inside the call for that one view, so the parent's loop carries on with
     * the next child.
     */
    private void applyTypeface(Context context, View v) {
        try {
            if (v instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) v;
                for (int i = 0; i < vg.getChildCount(); i++) {
                    View child = vg.getChildAt(i);
                    applyTypeface(context, child);
                }
            } else if (v instanceof TextView) {
                ((TextView) v).setTypeface(Typeface.createFromAsset(context.getAssets(), "ProximaNovaSoft-Bold.otf"));
            }
        } catch (Exception e) {

        }
    }
    //load ad only when ads are not removed
    public void loadAd()
    {
        // The removed-ads flag gates only the request; adView is looked up again from the same id
        // that onCreate already used.
        if(!MainApplication.isAdRemoved())
        {
            adView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
    }
    /**
     * Fills the two name labels from persisted values, falling back to fixed default names when
     * nothing is stored.
     */
    public void setPlayerNames()
    {
        TextView secondPlayer=findViewById(R.id.player_two);
        TextView firstPlayer=findViewById(R.id.player_one);
        firstPlayer.setText(MainApplication.getStringWithDefault("player_one_name", "Player One"));
        secondPlayer.setText(MainApplication.getStringWithDefault("player_two_name", "Player Two"));
    }
    /**
     * Maps posFirst to the first player's badge. Codes 1 to 30 each pick one image in the same
     * order as the X branches keyed by posFirst in placeMove, so the badge matches the mark drawn
     * there. Any other code matches no branch and leaves the badge as an earlier pass set it.
     */
    public void setPlayerImages()
    {

        if (posFirst   == 1)
        {
            playOneImage.setBackgroundResource(R.drawable.close);

        } else if(posFirst == 2) {

            playOneImage.setBackgroundResource(R.drawable.zero);
        }
        else if(posFirst == 3) {

            playOneImage.setBackgroundResource(R.drawable.india);
        }
        else if(posFirst == 4) {

            playOneImage.setBackgroundResource(R.drawable.pakistan);
        }
        else if(posFirst == 5) {

            playOneImage.setBackgroundResource(R.drawable.africa);
        }else if(posFirst == 6) {

            playOneImage.setBackgroundResource(R.drawable.usa);

        }
        else if(posFirst == 7) {

            playOneImage.setBackgroundResource(R.drawable.uk);
        }
        else if(posFirst == 8) {

            playOneImage.setBackgroundResource(R.drawable.canada);
        }
        else if(posFirst == 9) {

            playOneImage.setBackgroundResource(R.drawable.australia);
        }
        else if(posFirst == 10) {

            playOneImage.setBackgroundResource(R.drawable.afghanistan);
        }else if(posFirst == 11) {

            playOneImage.setBackgroundResource(R.drawable.brazil);

        }
        else if(posFirst == 12) {

            playOneImage.setBackgroundResource(R.drawable.china);
        }
        else if(posFirst == 13) {

            playOneImage.setBackgroundResource(R.drawable.france);
        }
        else if(posFirst == 14) {

            playOneImage.setBackgroundResource(R.drawable.germany);
        }
        else if(posFirst == 15) {

            playOneImage.setBackgroundResource(R.drawable.japan);
        }else if(posFirst == 16) {

            playOneImage.setBackgroundResource(R.drawable.korea);

        }
        else if(posFirst == 17) {

            playOneImage.setBackgroundResource(R.drawable.russia);
        }
        else if(posFirst == 18) {

            playOneImage.setBackgroundResource(R.drawable.silanka);
        }
        else if(posFirst == 19) {

            playOneImage.setBackgroundResource(R.drawable.singapore);
        }
        else if(posFirst == 20) {

            playOneImage.setBackgroundResource(R.drawable.uae);
        }else if(posFirst == 21) {

            playOneImage.setBackgroundResource(R.drawable.bagladesh);

        }
        else if(posFirst == 22) {

            playOneImage.setBackgroundResource(R.drawable.umbrella);
        }
        else if(posFirst == 23) {

            playOneImage.setBackgroundResource(R.drawable.plan);
        }
        else if(posFirst == 24) {

            playOneImage.setBackgroundResource(R.drawable.rooster);
        }
        else if(posFirst == 25) {

            playOneImage.setBackgroundResource(R.drawable.bat);
        }else if(posFirst == 26) {

            playOneImage.setBackgroundResource(R.drawable.elephant);
        }
        else if(posFirst == 27) {

            playOneImage.setBackgroundResource(R.drawable.train);
        }
        else if(posFirst == 28) {

            playOneImage.setBackgroundResource(R.drawable.ice_sket);
        }
        else if(posFirst == 29) {

            playOneImage.setBackgroundResource(R.drawable.skiper);
        }
        else if(posFirst == 30) {

            playOneImage.setBackgroundResource(R.drawable.snowman);
        }
    }
    //set image per pos
    public void setPlayOightImage()
    {
        //set store player image
        if (posSecond   == 1)
        {
           // This chain keys the opponent badge by posSecond using the same table as
           // setPlayerImages, in the same order as the '0' branches keyed by posSecond in
           // placeMove. A code outside 1 to 30 reaches no branch and leaves the badge as
           // setPlayOneImage drew it.
           playOppoImage.setBackgroundResource(R.drawable.close);

        } else if(posSecond == 2) {

            playOppoImage.setBackgroundResource(R.drawable.zero);
        }
        else if(posSecond == 3) {

            playOppoImage.setBackgroundResource(R.drawable.india);
        }
        else if(posSecond == 4) {

            playOppoImage.setBackgroundResource(R.drawable.pakistan);
        }
        else if(posSecond == 5) {

            playOppoImage.setBackgroundResource(R.drawable.africa);
        }else if(posSecond == 6) {

            playOppoImage.setBackgroundResource(R.drawable.usa);

        }
        else if(posSecond == 7) {

            playOppoImage.setBackgroundResource(R.drawable.uk);
        }
        else if(posSecond == 8) {

            playOppoImage.setBackgroundResource(R.drawable.canada);
        }
        else if(posSecond == 9) {

            playOppoImage.setBackgroundResource(R.drawable.australia);
        }
        else if(posSecond == 10) {

            playOppoImage.setBackgroundResource(R.drawable.afghanistan);
        }else if(posSecond == 11) {

            playOppoImage.setBackgroundResource(R.drawable.brazil);

        }
        else if(posSecond == 12) {

            playOppoImage.setBackgroundResource(R.drawable.china);
        }
        else if(posSecond == 13) {

            playOppoImage.setBackgroundResource(R.drawable.france);
        }
        else if(posSecond == 14) {

            playOppoImage.setBackgroundResource(R.drawable.germany);
        }
        else if(posSecond == 15) {

            playOppoImage.setBackgroundResource(R.drawable.japan);
        }else if(posSecond == 16) {

            playOppoImage.setBackgroundResource(R.drawable.korea);

        }
        else if(posSecond == 17) {

            playOppoImage.setBackgroundResource(R.drawable.russia);
        }
        else if(posSecond == 18) {

            playOppoImage.setBackgroundResource(R.drawable.silanka);
        }
        else if(posSecond == 19) {

            playOppoImage.setBackgroundResource(R.drawable.singapore);
        }
        else if(posSecond == 20) {

            playOppoImage.setBackgroundResource(R.drawable.uae);
        }else if(posSecond == 21) {

            playOppoImage.setBackgroundResource(R.drawable.bagladesh);

        }
        else if(posSecond == 22) {

            playOppoImage.setBackgroundResource(R.drawable.umbrella);
        }
        else if(posSecond == 23) {

            playOppoImage.setBackgroundResource(R.drawable.plan);
        }
        else if(posSecond == 24) {

            playOppoImage.setBackgroundResource(R.drawable.rooster);
        }
        else if(posSecond == 25) {

            playOppoImage.setBackgroundResource(R.drawable.bat);
        }else if(posSecond == 26) {

            playOppoImage.setBackgroundResource(R.drawable.elephant);
        }
        else if(posSecond == 27) {

            playOppoImage.setBackgroundResource(R.drawable.train);
        }
        else if(posSecond == 28) {

            playOppoImage.setBackgroundResource(R.drawable.ice_sket);
        }
        else if(posSecond == 29) {

            playOppoImage.setBackgroundResource(R.drawable.skiper);
        }
        else if(posSecond == 30) {

            playOppoImage.setBackgroundResource(R.drawable.snowman);
        }
    }
    /**
     * Draws both badges from the single posMain code as a fixed pair. The first image goes to the
     * first player and equals the X mark placeMove draws for the same code; the second equals its
     * '0' mark. Some codes are swapped twins, for example 3 and 4 exchange the same two images,
     * while others such as 18 have no swapped twin. Codes outside 1 to 30 leave both badges
     * untouched.
     */
    public void setPlayOneImage( ) {
        if (posMain == 1) {

            playOneImage.setBackgroundResource(R.drawable.close);
            playOppoImage.setBackgroundResource(R.drawable.zero);

        } else if (posMain == 2) {

            playOneImage.setBackgroundResource(R.drawable.zero);
            playOppoImage.setBackgroundResource(R.drawable.close);

        } else if (posMain == 3) {

            playOneImage.setBackgroundResource(R.drawable.india);
            playOppoImage.setBackgroundResource(R.drawable.pakistan);
        } else if (posMain == 4) {

            playOneImage.setBackgroundResource(R.drawable.pakistan);
            playOppoImage.setBackgroundResource(R.drawable.india);
        } else if (posMain == 5) {

            playOneImage.setBackgroundResource(R.drawable.africa);
            playOppoImage.setBackgroundResource(R.drawable.canada);
        } else if (posMain == 6) {

            playOneImage.setBackgroundResource(R.drawable.usa);
            playOppoImage.setBackgroundResource(R.drawable.china);

        } else if (posMain == 7) {

            playOneImage.setBackgroundResource(R.drawable.uk);
            playOppoImage.setBackgroundResource(R.drawable.brazil);
        } else if (posMain == 8) {

            playOneImage.setBackgroundResource(R.drawable.canada);
            playOppoImage.setBackgroundResource(R.drawable.africa);
        } else if (posMain == 9) {

            playOneImage.setBackgroundResource(R.drawable.australia);
            playOppoImage.setBackgroundResource(R.drawable.japan);
        } else if (posMain == 10) {

            playOneImage.setBackgroundResource(R.drawable.afghanistan);
            playOppoImage.setBackgroundResource(R.drawable.bagladesh);

        } else if (posMain == 11) {

            playOneImage.setBackgroundResource(R.drawable.brazil);
            playOppoImage.setBackgroundResource(R.drawable.uk);
        } else if (posMain == 12) {

            playOneImage.setBackgroundResource(R.drawable.china);
            playOppoImage.setBackgroundResource(R.drawable.usa);
        } else if (posMain == 13) {

            playOneImage.setBackgroundResource(R.drawable.france);
            playOppoImage.setBackgroundResource(R.drawable.russia);
        } else if (posMain == 14) {

            playOneImage.setBackgroundResource(R.drawable.germany);
            playOppoImage.setBackgroundResource(R.drawable.singapore);
        } else if (posMain == 15) {

            playOneImage.setBackgroundResource(R.drawable.japan);
            playOppoImage.setBackgroundResource(R.drawable.australia);

        } else if (posMain == 16) {

            playOneImage.setBackgroundResource(R.drawable.korea);
            playOppoImage.setBackgroundResource(R.drawable.uae);
        } else if (posMain == 17) {

            playOneImage.setBackgroundResource(R.drawable.russia);
            playOppoImage.setBackgroundResource(R.drawable.france);
        } else if (posMain == 18) {

            playOneImage.setBackgroundResource(R.drawable.silanka);
            playOppoImage.setBackgroundResource(R.drawable.brazil);
        } else if (posMain == 19) {

            playOneImage.setBackgroundResource(R.drawable.singapore);
            playOppoImage.setBackgroundResource(R.drawable.germany);
        } else if (posMain == 20) {

            playOneImage.setBackgroundResource(R.drawable.uae);
            playOppoImage.setBackgroundResource(R.drawable.korea);

        } else if (posMain == 21) {

            playOneImage.setBackgroundResource(R.drawable.bagladesh);
            playOppoImage.setBackgroundResource(R.drawable.afghanistan);
        } else if (posMain == 22) {

            playOneImage.setBackgroundResource(R.drawable.umbrella);
            playOppoImage.setBackgroundResource(R.drawable.singapore);
        } else if (posMain == 23) {

            playOneImage.setBackgroundResource(R.drawable.plan);
            playOppoImage.setBackgroundResource(R.drawable.brazil);
        } else if (posMain == 24) {

            playOneImage.setBackgroundResource(R.drawable.rooster);
            playOppoImage.setBackgroundResource(R.drawable.japan);
        } else if (posMain == 25) {

            playOneImage.setBackgroundResource(R.drawable.bat);
            playOppoImage.setBackgroundResource(R.drawable.uae);

        } else if (posMain == 26) {

            playOneImage.setBackgroundResource(R.drawable.elephant);
            playOppoImage.setBackgroundResource(R.drawable.silanka);
        } else if (posMain == 27) {

            playOneImage.setBackgroundResource(R.drawable.train);
            playOppoImage.setBackgroundResource(R.drawable.russia);
        } else if (posMain == 28) {

            playOneImage.setBackgroundResource(R.drawable.ice_sket);
            playOppoImage.setBackgroundResource(R.drawable.france);
        } else if (posMain == 29) {

            playOneImage.setBackgroundResource(R.drawable.skiper);
            playOppoImage.setBackgroundResource(R.drawable.bagladesh);
        } else if (posMain == 30) {

            playOneImage.setBackgroundResource(R.drawable.snowman);
            playOppoImage.setBackgroundResource(R.drawable.umbrella);
        }
    }
    /**
     * Mirror of setPlayOneImage: for every code the two images change sides, matching
     * placeMoveAlt, so each badge still equals the mark drawn for that side. Example: code 1 gives
     * the first player zero here and close in setPlayOneImage. Codes 1 and 2 apply for any
     * playerMode; 3 to 30 also require playerMode 2. onCreate calls it after setPlayOneImage, so
     * it overwrites those badges.
     */
    public void setSinglePlayerImages( ) {
        System.out.println("=========>>>Changeposition===>"+posMain +"====>>maintainvar_forSingle==>"+playerMode);
        if (posMain == 1) {

            playOneImage.setBackgroundResource(R.drawable.zero);
            playOppoImage.setBackgroundResource(R.drawable.close);
        } else if (posMain == 2) {

            playOneImage.setBackgroundResource(R.drawable.close);
            playOppoImage.setBackgroundResource(R.drawable.zero);
        } else if (posMain == 3 && playerMode == 2) {

            playOneImage.setBackgroundResource(R.drawable.pakistan);
            playOppoImage.setBackgroundResource(R.drawable.india);
        } else if (posMain == 4 && playerMode == 2) {

            playOneImage.setBackgroundResource(R.drawable.india);
            playOppoImage.setBackgroundResource(R.drawable.pakistan);
        } else if (posMain == 5 && playerMode == 2) {

            playOneImage.setBackgroundResource(R.drawable.canada);
            playOppoImage.setBackgroundResource(R.drawable.africa);
        } else if (posMain == 6 && playerMode == 2) {

            playOneImage.setBackgroundResource(R.drawable.china);
            playOppoImage.setBackgroundResource(R.drawable.usa);
        } else if (posMain == 7 && playerMode == 2) {

            playOneImage.setBackgroundResource(R.drawable.brazil);
            playOppoImage.setBackgroundResource(R.drawable.uk);
        } else if (posMain == 8 && playerMode == 2) {

            playOneImage.setBackgroundResource(R.drawable.africa);
            playOppoImage.setBackgroundResource(R.drawable.canada);
        } else if (posMain == 9 && playerMode == 2) {

            playOneImage.setBackgroundResource(R.drawable.japan);
            playOppoImage.setBackgroundResource(R.drawable.australia);
        } else if (posMain == 10 && playerMode == 2) {

            playOneImage.setBackgroundResource(R.drawable.bagladesh);
            playOppoImage.setBackgroundResource(R.drawable.afghanistan);
        } else if (posMain == 11 && playerMode == 2) {

            playOneImage.setBackgroundResource(R.drawable.uk);
            playOppoImage.setBackgroundResource(R.drawable.brazil);
        } else if (posMain == 12 && playerMode == 2) {

            playOneImage.setBackgroundResource(R.drawable.usa);
            playOppoImage.setBackgroundResource(R.drawable.china);
        } else if (posMain == 13 && playerMode == 2) {

            playOneImage.setBackgroundResource(R.drawable.russia);
            playOppoImage.setBackgroundResource(R.drawable.france);
        } else if (posMain == 14 && playerMode == 2) {

            playOneImage.setBackgroundResource(R.drawable.singapore);
            playOppoImage.setBackgroundResource(R.drawable.germany);
        } else if (posMain == 15 && playerMode == 2) {

            playOneImage.setBackgroundResource(R.drawable.australia);
            playOppoImage.setBackgroundResource(R.drawable.japan);

        } else if (posMain == 16 && playerMode == 2) {

            playOneImage.setBackgroundResource(R.drawable.uae);
            playOppoImage.setBackgroundResource(R.drawable.korea);
        } else if (posMain == 17 && playerMode == 2) {

            playOneImage.setBackgroundResource(R.drawable.france);
            playOppoImage.setBackgroundResource(R.drawable.russia);
        } else if (posMain == 18 && playerMode == 2) {

            playOneImage.setBackgroundResource(R.drawable.brazil);
            playOppoImage.setBackgroundResource(R.drawable.silanka);
        } else if (posMain == 19 && playerMode == 2) {

            playOneImage.setBackgroundResource(R.drawable.germany);
            playOppoImage.setBackgroundResource(R.drawable.singapore);
        } else if (posMain == 20 && playerMode == 2) {

            playOneImage.setBackgroundResource(R.drawable.korea);
            playOppoImage.setBackgroundResource(R.drawable.uae);

        } else if (posMain == 21 && playerMode == 2) {

            playOneImage.setBackgroundResource(R.drawable.afghanistan);
            playOppoImage.setBackgroundResource(R.drawable.bagladesh);
        } else if (posMain == 22 && playerMode == 2) {

            playOneImage.setBackgroundResource(R.drawable.singapore);
            playOppoImage.setBackgroundResource(R.drawable.umbrella);
        } else if (posMain == 23 && playerMode == 2) {

            playOneImage.setBackgroundResource(R.drawable.brazil);
            playOppoImage.setBackgroundResource(R.drawable.plan);
        } else if (posMain == 24 && playerMode == 2) {

            playOneImage.setBackgroundResource(R.drawable.japan);
            playOppoImage.setBackgroundResource(R.drawable.rooster);
        } else if (posMain == 25 && playerMode == 2) {

            playOneImage.setBackgroundResource(R.drawable.uae);
            playOppoImage.setBackgroundResource(R.drawable.bat);

        } else if (posMain == 26 && playerMode == 2) {

            playOneImage.setBackgroundResource(R.drawable.silanka);
            playOppoImage.setBackgroundResource(R.drawable.elephant);
        } else if (posMain == 27 && playerMode == 2) {

            playOneImage.setBackgroundResource(R.drawable.russia);
            playOppoImage.setBackgroundResource(R.drawable.train);
        } else if (posMain == 28 && playerMode == 2) {

            playOneImage.setBackgroundResource(R.drawable.france);
            playOppoImage.setBackgroundResource(R.drawable.ice_sket);
        } else if (posMain == 29 && playerMode == 2) {

            playOneImage.setBackgroundResource(R.drawable.bagladesh);
            playOppoImage.setBackgroundResource(R.drawable.skiper);
        } else if (posMain == 30 && playerMode == 2) {

            playOneImage.setBackgroundResource(R.drawable.umbrella);
            playOppoImage.setBackgroundResource(R.drawable.snowman);
        }
    }


    /**
     * Vibrates for 100 ms only when the stored vibration setting is on. X moves in placeMove call
     * this in their in-range branches, and the two-player listener calls it once more after every
     * move.
     */
    public void vibrateIfEnabled() {
        if (MainApplication.isVibration()) {
            vibrator.vibrate(100);
        }
    }

    /**
     * These nine views are separate from the cells array; their ids lack the trailing 1.
     * highlightWinLine colors them and resetHighlight restores them, so the marks drawn on cells
     * are never touched by the highlight.
     */
    View topLeftView, topCenterView, topRightView;

    View midLeftView, midCenterView, midRightView;

    View bottomLeftView, bottomCenterView, bottomRightView;

    /**
     * Restores the border drawable on all nine highlight views, undoing any color set by
     * highlightWinLine. Only the delayed round-end runnables call it, after the result screen has
     * been launched.
     */
    public void resetHighlight() {
        topLeftView.setBackgroundResource(R.drawable.boxboader);
        topCenterView.setBackgroundResource(R.drawable.boxboader);
        topRightView.setBackgroundResource(R.drawable.boxboader);
        midLeftView.setBackgroundResource(R.drawable.boxboader);
        midCenterView.setBackgroundResource(R.drawable.boxboader);
        midRightView.setBackgroundResource(R.drawable.boxboader);
        bottomLeftView.setBackgroundResource(R.drawable.boxboader);
        bottomCenterView.setBackgroundResource(R.drawable.boxboader);
        bottomRightView.setBackgroundResource(R.drawable.boxboader);
    }

    /**
     * Plays the click sound, then opens a fixed store listing through the market scheme. When no
     * installed activity handles that scheme, ActivityNotFoundException sends it to the matching
     * https page instead.
     */
    public void openMarketPage() {
        SoundPlayer.playButtonSound();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.lorletec.brickbreakerplus")));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.lorletec.brickbreakerplus")));
        }
    }

    /**
     * super.onBackPressed is not called, so the back key never simply finishes this screen. It
     * always opens Activity_second, and CLEAR_TOP removes any activities above an existing
     * instance of it in the task.
     */
    @Override
    @SuppressLint("WrongConstant")
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), Activity_second.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Reads the winning-line code from MainApplication.getTst and paints the three matching views
     * one opaque ARGB color. Codes 1 to 3 are rows from top to bottom, 4 to 6 columns from left to
     * right, 7 the diagonal from top left and 8 the one from top right. Any other code paints
     * nothing. Callers invoke it right after evaluateBoard reports a win, so the stored code must
     * already describe that round.
     */
    public void highlightWinLine() {

        int line = MainApplication.getTst();
        System.out.println("---------->" + line);
        switch (line) {
            case 1:
                // Top
                topLeftView.setBackgroundColor(0xffebc187);
                // Each case paints exactly three views, and every case ends in break, so one code
                // never paints a second line.
                topCenterView.setBackgroundColor(0xffebc187);
                topRightView.setBackgroundColor(0xffebc187);
                break;
            case 2:
                // Middle
                midLeftView.setBackgroundColor(0xffebc187);
                midCenterView.setBackgroundColor(0xffebc187);
                midRightView.setBackgroundColor(0xffebc187);
                break;
            case 3:
                // Bottom
                bottomLeftView.setBackgroundColor(0xffebc187);
                bottomCenterView.setBackgroundColor(0xffebc187);
                bottomRightView.setBackgroundColor(0xffebc187);
                break;
            case 4:
                // Left Vertical
                topLeftView.setBackgroundColor(0xffebc187);
                midLeftView.setBackgroundColor(0xffebc187);
                bottomLeftView.setBackgroundColor(0xffebc187);
                break;
            case 5:
                // Center Vertical
                topCenterView.setBackgroundColor(0xffebc187);
                midCenterView.setBackgroundColor(0xffebc187);
                bottomCenterView.setBackgroundColor(0xffebc187);
                break;
            case 6:
                // Right Vertical
                topRightView.setBackgroundColor(0xffebc187);
                midRightView.setBackgroundColor(0xffebc187);
                bottomRightView.setBackgroundColor(0xffebc187);
                break;
            case 7:
                // Left Diagonal
                topLeftView.setBackgroundColor(0xffebc187);
                midCenterView.setBackgroundColor(0xffebc187);
                bottomRightView.setBackgroundColor(0xffebc187);
                break;
            case 8:
                // Right Diagonal
                topRightView.setBackgroundColor(0xffebc187);
                midCenterView.setBackgroundColor(0xffebc187);
                bottomLeftView.setBackgroundColor(0xffebc187);
                break;
        }
    }

    /**
     * Records in MainApplication whether a fixed companion package is installed. When it is, the
     * promo-shown flag is also set, which stops onCreate from offering showMoreAdsDialog. When it
     * is not, the promo-shown flag is left as it was rather than cleared.
     */
    public void checkGalleryApp()
    {
        if(isPackageInstalled("photography.blackgallery.android"))
        {
            MainApplication.setGalleryInstall(true);
            MainApplication.setPromoShown(true);
            System.out.println("=============>>>>GalleryApplicationInstall====>True");
        }
        else
        {
            MainApplication.setGalleryInstall(false);
            System.out.println("=============>>>>GalleryApplicationInstall====>false");
        }
    }
    /**
     * Maps a grid size to its board activity, stores the settings that board reads from
     * MainApplication, and launches it with the mode and the persisted names. Each case recomputes
     * firstMoveFlag from getSingPlayer, so a value of 1 sends true as 'gameType'. The cases differ
     * only in the target class, the stored win length, the launch code and one extra setter call.
     * Example: gridSize 6 stores win length 5, text value 59 and launch code 61.
     */
    public void startGameForLevel(int gridSize) {
        Intent intent = null;
        // Stays 0 unless a case matches; it is handed on through setGame, not through the result
        // request.
        int requestCode = 0;

        // The value stored with setWinLength is not the grid size: 3 and 4 store 3, 5 stores 4,
        // and 6 and 7 store 5. Only the 3x3 case sets CLEAR_TOP.
        switch (gridSize) {
            // Relaunches this same activity, the only case here that adds CLEAR_TOP. A new board
            // started this way reads launch code 30, so onCreate takes its first layout branch.
            case 3:
                // Start Activity_Game_Three
                if(MainApplication.getSingPlayer()==1)
                {
                    firstMoveFlag=true;
                }
                else
                {
                    firstMoveFlag=false;
                }
                MainApplication.setWinLength(3);
                intent = new Intent(this, Activity_Game_Three.class);
                intent.putExtra("gameType", firstMoveFlag);
                intent.putExtra("name", playerName);
                intent.putExtra("oppo", opponentName);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                requestCode = 30;
                break;
            // Only the 4x4 case calls setFor(2); the other sizes leave that stored value as it
            // was.
            case 4:
                // Start Activity_Game_Four
                if(MainApplication.getSingPlayer()==1)
                {
                    firstMoveFlag=true;
                }
                else
                {
                    firstMoveFlag=false;
                }
                MainApplication.setWinLength(3);
                intent = new Intent(this, Activity_Game_Four.class);
                intent.putExtra("gameType", firstMoveFlag);
                intent.putExtra("name", playerName);
                intent.putExtra("oppo", opponentName);
                MainApplication.setFor(2);
                requestCode = 40;
                break;
            case 5:
                // Start Activity_Game_Five
                if(MainApplication.getSingPlayer()==1)
                {
                    firstMoveFlag=true;
                }
                else
                {
                    firstMoveFlag=false;
                }
                MainApplication.setWinLength(4);
                intent = new Intent(this, Activity_Game_Five.class);
                intent.putExtra("gameType", firstMoveFlag);
                intent.putExtra("name", playerName);
                intent.putExtra("oppo", opponentName);
                requestCode = 50;
                break;
            // The 6x6 and 7x7 cases share win length 5 and differ in the text value stored with
            // setTxt, 59 against 79.
            case 6:
                // Start Activity_Game_Six
                if(MainApplication.getSingPlayer()==1)
                {
                    firstMoveFlag=true;
                }
                else
                {
                    firstMoveFlag=false;
                }
                MainApplication.setWinLength(5);
                MainApplication.setTxt(59);
                intent = new Intent(this, Activity_Game_Six.class);
                intent.putExtra("gameType", firstMoveFlag);
                intent.putExtra("name", playerName);
                intent.putExtra("oppo", opponentName);
                requestCode = 61;
                break;
            case 7:
                // Start Activity_Game_Seven
                if(MainApplication.getSingPlayer()==1)
                {
                    firstMoveFlag=true;
                }
                else
                {
                    firstMoveFlag=false;
                }
                MainApplication.setWinLength(5);
                MainApplication.setTxt(79);
                intent = new Intent(this, Activity_Game_Seven.class);
                intent.putExtra("gameType", firstMoveFlag);
                intent.putExtra("name", playerName);
                intent.putExtra("oppo", opponentName);
                requestCode = 71;
                break;
        }

        // An unknown grid size leaves intent null, so nothing starts and the launch code stays
        // unchanged. The request code reaches the next screen only through setGame, since
        // startActivityForResult always receives 0.
        if (intent != null) {
            // The launch code is stored before the activity starts, so the new board's onCreate
            // can read it with getGame.
            MainApplication.setGame(requestCode);
            startActivityForResult(intent, 0);
        }
    }
    /**
     * Returns true when the package manager resolves the name and false only on
     * NameNotFoundException. The GET_ACTIVITIES flag only widens the information fetched and does
     * not change the answer.
     */
    private boolean isPackageInstalled(String packageName) {
        try {
            getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
    /**
     * Shows a confirm dialog on a fully transparent window, alpha 0 over black. The no button only
     * dismisses. The yes button dismisses, raises the stored level by one and starts the board
     * size that covers the new level.
     */
    public void showNextLevelDialog() {

        final Dialog dialog = new Dialog(this, R.style.GdxTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // A ColorDrawable with alpha 0 replaces the window background, so only the dialog layout
        // itself is visible over the game.
        ColorDrawable cd = new ColorDrawable(0xff000000);
        cd.setAlpha(0);
        dialog.getWindow().setBackgroundDrawable(cd);

        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.setContentView(R.layout.newlvl_confirm);
        // Cancelable, so the back key or an outside tap closes the dialog without changing the
        // level, exactly like the no button.
        dialog.setCancelable(true);

        ImageView close = dialog.findViewById(R.id.btnno);
        ImageView ok = dialog.findViewById(R.id.btnyes);
        TextView gameQue = dialog.findViewById(R.id.txtfiled);
        // The font is loaded from assets again here, since applyTypeface only styled views under
        // the activity's own layout.
        Typeface filedQue = Typeface.createFromAsset(getAssets(), "ProximaNovaSoft-Bold.otf");
        gameQue.setTypeface(filedQue);
        close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SoundPlayer.playButtonSound();
                dialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SoundPlayer.playButtonSound();
                dialog.dismiss();
                // The level is raised before the range test, so the choice uses the new value.
                // Example: stored level 9 becomes 10, which lies in 10 to 20 and starts a 5x5
                // board. A new level of 0 or below, or above 140, matches no range: the raised
                // level is still saved, but nothing is launched.
                MainApplication.setLevel(MainApplication.getLevel() + 1);
                if (MainApplication.getLevel() == 1)
                {
                    // Only a new level of exactly 1, meaning a stored level of 0 before the
                    // increment, starts another 3x3 board.
                    startGameForLevel(3);
                }
                else if(MainApplication.getLevel()>=2&&MainApplication.getLevel()<=9) {
                    startGameForLevel(4);
                }
                else if(MainApplication.getLevel()>=10&&MainApplication.getLevel()<=20) {
                    startGameForLevel(5);
                }
                else if(MainApplication.getLevel()>=21&&MainApplication.getLevel()<=33) {
                    startGameForLevel(6);
                }
                else if(MainApplication.getLevel()>=34&&MainApplication.getLevel()<=140) {
                    System.out.println("=========>>Level===>cross");
                    startGameForLevel(7);
                }
            }
        });
        dialog.show();
    }
    /**
     * Shows a promo dialog on a dimmed window, black at alpha 200 of 255. Close only dismisses.
     * Install logs an analytics event, marks the promo as shown so onCreate will not offer it
     * again, and opens the store page.
     */
    public void showMoreAdsDialog() {

        final Dialog dialog = new Dialog(this, R.style.GdxTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        ColorDrawable cd = new ColorDrawable(0xff000000);
        cd.setAlpha(200);
        dialog.getWindow().setBackgroundDrawable(cd);

        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.setContentView(R.layout.galleryappads);
        dialog.setCancelable(true);

        Button btinstall = dialog.findViewById(R.id.btinstall);
        TextView txtAdtext = dialog.findViewById(R.id.txt_adtext);
        ImageButton close = dialog.findViewById(R.id.btclose);
        close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Typeface gameBtn = Typeface.createFromAsset(getAssets(), "ProximaNovaSoft-Bold.otf");

        txtAdtext.setTypeface(gameBtn);
        btinstall.setTypeface(gameBtn);
        btinstall.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Activity_Game_Three");
                // analytics must already be set; onCreate calls initAnalytics before it can show
                // this dialog, so the static field is filled by then.
                analytics.logEvent("More_ADS_CLick", bundle);
                dialog.dismiss();
                // Set before the store opens, so even if the store launch fails the promo is not
                // offered again.
                MainApplication.setPromoShown(true);
                openMarketPage();
            }
        });
        dialog.show();
    }

    /**
     * Order matters here: views and the engine are set up before resetBoard, which needs cells,
     * game and the mode; the image codes are read and defaulted before the badge passes run;
     * checkGalleryApp runs before the promo test, so an installed companion app suppresses the
     * dialog.
     */
    @Override
    @SuppressLint("WrongConstant")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_three);
        initAnalytics(getApplicationContext());
        adView = findViewById(R.id.adView);

        // A separate request through the shared ads helper, apart from the banner that loadAd
        // fills.
        MainApplication.adsHelper.requestAd();
        soundManager = new SoundPlayer(getApplicationContext());
        loadAd();
        if(Screen_splash.fromSplash)
        {
            Screen_splash.fromSplash = false;
        }
        // Fetched once here from the application context; vibrateIfEnabled relies on it.
        vibrator = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        // getExtras returns null when the launching intent has no extras, and the next line would
        // then throw. startGameForLevel always adds 'gameType', so launches from this file carry
        // extras.
        Bundle bundle = getIntent().getExtras();
        gameTypeFlag = bundle.getBoolean("gameType");
        typeface = Typeface.createFromAsset(getAssets(), "ProximaNovaSoft-Bold.otf");
        // Read once; a later change in MainApplication does not reach this screen until it is
        // created again.
        firstPlayerFlag=MainApplication.isT();
        Intent in = getIntent();
        playerNameExtra= in.getStringExtra("name");
        oppoExtra=in.getStringExtra("oppo");
        // The persisted names, distinct from the extras just read; these are what
        // startGameForLevel forwards to the next board.
        playerName=MainApplication.getStringWithDefault("player_one_name", "Player One");
        opponentName=MainApplication.getStringWithDefault("player_two_name", "Player Two");
        levelType=MainApplication.getGame();
        homeButton=findViewById(R.id.btnhome);
        restartButton=findViewById(R.id.btnrestart);
        closeOneImage=findViewById(R.id.close_one);
        closeTwoImage=findViewById(R.id.close_two);
        closeThreeImage=findViewById(R.id.close_three);
        lineImage=findViewById(R.id.lineview);
        playOneImage=findViewById(R.id.play_one);
        playOppoImage=findViewById(R.id.play_oppo);
        maintainVar=MainApplication.getMaintain();
        // playerMode and singleStore are read once and decide the drawing path for the whole life
        // of this instance.
        playerMode=MainApplication.getPmfsp();
        singleStore=MainApplication.isPfsp();
        System.out.println("========>>Maintainvalrforsingle===>"+playerMode+"=======>>>maintainvar=====>>"+maintainVar+"=======>Singllstore====>"+singleStore);
        setPlayerNames();
        relOneLayout=findViewById(R.id.rel_one);
        zeroFourLayout=findViewById(R.id.zero_four);

        player1Label = findViewById(R.id.player1);
        player2Label = findViewById(R.id.player2);
        scoreView = findViewById(R.id.score);
        zeroImage = findViewById(R.id.zero);
        closeImage = findViewById(R.id.close);
        backButton = findViewById(R.id.back);
        backButton.setImageResource(R.drawable.undo);
        mainLayout = findViewById(R.id.mainrel);
        // Applied to the root layout, so every TextView under mainrel gets the bold font in one
        // pass.
        applyTypeface(getApplicationContext(), mainLayout);

        levelView = findViewById(R.id.lvl_no);
        goalView = findViewById(R.id.lvl_goal);
        levelView.setText("Level : " + MainApplication.getLevel());

        topLeftView = findViewById(R.id.top_left);
        topCenterView = findViewById(R.id.top_center);
        topRightView = findViewById(R.id.top_right);

        midLeftView = findViewById(R.id.mid_left);
        midCenterView = findViewById(R.id.mid_center);
        midRightView = findViewById(R.id.mid_right);

        bottomLeftView = findViewById(R.id.bottom_left);
        bottomCenterView = findViewById(R.id.bottom_center);
        bottomRightView = findViewById(R.id.bottom_right);

        // score holds the starting value; the label below reads MainApplication again and shows
        // the same number.
        score = MainApplication.getScore();
        System.out.println("=========>>>Scorevalue===>>>" + MainApplication.getScore());
        scoreView.setText(MainApplication.getScore() + "");
        // Sized by the engine's cell count and filled row by row from top left to bottom right, so
        // index i is the location number passed to the engine for that cell. The engine must
        // report at least nine cells, or these assignments throw.
        cells = new ImageView[MoveEngine.cellCount()];
        cells[0] = findViewById(R.id.top_left1);
        cells[1] = findViewById(R.id.top_center1);
        cells[2] = findViewById(R.id.top_right1);
        cells[3] = findViewById(R.id.mid_left1);
        cells[4] = findViewById(R.id.mid_center1);
        cells[5] = findViewById(R.id.mid_right1);
        cells[6] = findViewById(R.id.bottom_left1);
        cells[7] = findViewById(R.id.bottom_center1);
        cells[8] = findViewById(R.id.bottom_right1);
        // Each code can be outside 1 to 30 when nothing was chosen for that slot; the check below
        // decides whether posMain falls back to the first pair.
        posMain=MainApplication.getPos();
        posFirst=MainApplication.getPostwo();
        posSecond=MainApplication.getSec();
        // No pair picked: the first pair, as if Noughts were.
        if (MainApplication.isNoPairPicked(posMain, posFirst, posSecond)) {
            posMain = 1;
        }
        System.out.println("=========>>Print=====>POS==>"+posMain +"POS1==>"+posFirst+"POS2==>"+posSecond);

        // The engine must exist before resetBoard, which resets it at once and, in computer mode,
        // may ask it for an opening move.
        game = new MoveEngine();
        // First round: computerTurn starts true, so in computer mode the player opens and the flag
        // flips to false for the next round.
        resetBoard(gameTypeFlag);
        backButton.setOnClickListener(new BackClickListener());

        // Launch code 30 hides zeroFourLayout; 31 hides relOneLayout and shows zeroFourLayout;
        // both set the two mode images. startGameForLevel(3) stores 30, so a relaunch from here
        // takes the first branch. Any other code leaves both panels at their layout defaults.
        if(MainApplication.getGame()==30)
        {
            zeroFourLayout.setVisibility(View.INVISIBLE);
            zeroImage.setImageResource(R.drawable.zero);
            closeImage.setImageResource(R.drawable.close);
        }
        else if(MainApplication.getGame()==31)
        {
            relOneLayout.setVisibility(View.INVISIBLE);
            zeroFourLayout.setVisibility(View.VISIBLE);
            zeroImage.setImageResource(R.drawable.zero);
            closeImage.setImageResource(R.drawable.close);
        }
        homeButton.setOnClickListener(new HomeClickListener());
        restartButton.setOnClickListener(new RestartClickListener());
        nextLevelButton=findViewById(R.id.btnnext_lvl);
        nextLevelButton.setOnClickListener(new NextLevelClickListener());

        // Badges are drawn in up to three passes and later ones win: setPlayOneImage from posMain,
        // then the mirrored pair for playerMode 2 with singleStore, then, in two-player mode, the
        // per-side codes. Example: two players with posMain 5, posFirst 0 and posSecond 0: the
        // first pass sets both badges and the third changes nothing, since 0 matches no branch.
        setPlayOneImage();
        if(playerMode==2&&singleStore)
        {
            setSinglePlayerImages();
        }
        if(!gameTypeFlag)
        {
            setPlayerImages();
            setPlayOightImage();
        }
        //check whether the gallery app is installed
        checkGalleryApp();
        // The counter is only read here, not raised. When it equals 4 the dialog may show, and the
        // counter returns to 0 either way, so removed ads or an earlier install still restart the
        // count.
        if(MainApplication.getPromoCounter() == 4){
            if(!MainApplication.isAdRemoved()&&!MainApplication.isPromoShown()){
                showMoreAdsDialog();
            }
            MainApplication.setPromoCounter(0);
        }


    }
    /**
     * Only opens the confirm dialog; the level changes only if the user confirms there.
     */
    class NextLevelClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            SoundPlayer.playButtonSound();
            showNextLevelDialog();
        }
    }
    /**
     * Pending posts are removed first, so a result screen or delayed reset queued by a finished
     * round cannot fire after this manual reset. resetBoard then clears busy and re-enables every
     * cell. It also flips computerTurn, so in computer mode each restart alternates who opens.
     */
    class RestartClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            roundHandler.removeCallbacksAndMessages(null);
            SoundPlayer.playButtonSound();
            resetBoard(gameTypeFlag);
        }
    }
    /**
     * Same navigation as the back key: opens Activity_second with CLEAR_TOP. This screen is not
     * finished here, and its pending posts are left in place.
     */
    class HomeClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            SoundPlayer.playButtonSound();
            Intent intent = new Intent(getApplicationContext(), Activity_second.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }
    /**
     * Bound to backButton, which shows the undo image, yet it performs the same navigation as the
     * home button and the system back key.
     */
    class BackClickListener implements View.OnClickListener {
        @Override
        @SuppressLint("WrongConstant")
        public void onClick(View v) {
            SoundPlayer.playButtonSound();
            Intent intent = new Intent(getApplicationContext(), Activity_second.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }
    /**
     * Removing every callback first keeps queued round-end runnables from starting activities or
     * touching views after destruction; the banner is released afterwards.
     */
    @Override
    public void onDestroy() {
        roundHandler.removeCallbacksAndMessages(null);
        if (adView != null) {
            adView.destroy();
        }
        super. onDestroy();
    }

    /**
     * The banner is paused before super.onPause and, below, resumed after super.onResume; both are
     * skipped when no banner view was found.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume(){
        super.onResume();
        if(adView != null) {
            adView.resume();
        }

    }

    /**
     * The nine tappable images. A cell's enabled state marks whether it is still free: placeMove
     * and placeMoveAlt disable it, and resetBoard enables all of them again.
     */
    private ImageView[] cells;
    /**
     * Holds the marks for the current round; created once in onCreate and reset, not replaced, for
     * each new round.
     */
    private MoveEngine game;
    /**
     * True from the end of a round until resetBoard clears it, so taps during the result delay are
     * ignored by the cell listener.
     */
    private boolean busy = false;
    /**
     * Two-player turn: true means the next tap places 'X'. It flips after every move that leaves
     * the round open. After a win it is set so the loser opens the next round; after a tie it is
     * left as is, so whoever placed the last mark opens.
     */
    private boolean playerOneTurn = true;
    /**
     * Copy of the mode passed to resetBoard; the cell listener and the delayed resets read it
     * instead of gameTypeFlag.
     */
    private boolean vsComputer = false;
    /**
     * Wins counted in computer mode only; they are shown in the labels and sent to the result
     * screens. Two-player rounds never change either count.
     */
    private int playerOneWins = 0;
    /**
     * Flipped by every resetBoard in both modes. In computer mode a false value at reset makes the
     * engine place '0' before the player can tap.
     */
    private boolean computerTurn = true;
    private int playerTwoWins = 0;


    /**
     * Clears the engine, re-enables every cell with a fresh listener and the plain border, then
     * decides who opens. In computer mode with computerTurn false, the engine picks a move and it
     * is drawn at once, by placeMoveAlt or placeMove under the same rule as the listener. Trace:
     * onCreate call flips true to false and the player opens; the next reset sees false, the
     * computer opens, and the flag becomes true.
     */
    private void resetBoard(boolean vsComputer) {
        this.vsComputer = vsComputer;
        game.resetBoard();
        game.reset();
        
        for (int i = 0; i < cells.length; i++) {
            cells[i].setEnabled(true);
            // A new listener per reset captures the cell's index, so a tap on cells[i] always
            // plays location i in the engine.
            cells[i].setOnClickListener(new CellClickListener(i));
            // This restores the cell's own border; the highlight views are restored separately by
            // resetHighlight.
            cells[i].setBackgroundDrawable(getResources().getDrawable(R.drawable.border));
        }
        
        // against the computer, every other round starts with the computer's move
        if (vsComputer) {
            // The opening move is always '0', the same mark the engine plays in the listener, so
            // the player keeps 'X' across rounds.
            if (!computerTurn) {
                int move = game.nextMove();
                if(playerMode==2&&singleStore)
                {
                    placeMoveAlt('0', move);
                }
                else
                {
                    placeMove('0', move);
                }
                
                computerTurn = true;
            } else {
                computerTurn = false;
            }
        } else {
            // The flag flips in two-player mode too, but only the computer-mode branch acts on it;
            // turn order there comes from playerOneTurn.
            if (!computerTurn) {
                computerTurn = true;
            } else {
                computerTurn = false;
            }
        }
        
        // Cleared last, after any opening move, so a tap arriving during the reset is still
        // ignored.
        busy = false;
    }

    /**
     * Handles a tap on one cell. Taps are dropped while busy or when the cell is already taken.
     * Computer mode plays the player's 'X' and, if the round is still open, the engine's '0' in
     * the same tap, then scores the result. Two-player mode places the mark for whoever's turn it
     * is.
     */
    private class CellClickListener implements View.OnClickListener {
        int index;

        public CellClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            System.out.println("==========>>>>>SET====>>>"+busy);
            if (busy || cells[index].isEnabled() == false)
                return;

            // The player always draws as 'X' here; the drawing method is chosen by the same
            // playerMode and singleStore test as in resetBoard, so one round never mixes tables.
            if (vsComputer) {
                if(playerMode==2&&singleStore)
                {
                    System.out.println("==========>>>>>SETMOVE1====>>>"+index);
                        placeMoveAlt('X', index);
                }
                else
                {
                    placeMove('X', index);
                    System.out.println("==========>>>>>SETMOVE====>>>"+index);
                }
                
                // 0: still playing, 1: tie, 2: X won, otherwise O won
                int result = game.evaluateBoard();
                
                // The engine replies within the same tap, and its move is evaluated again so a
                // computer win ends the round at once. Example: the player's tap fills the ninth
                // cell without a line, the result is 1, no engine move is made and the tie path
                // runs.
                if (result == 0) {
                    int move = game.nextMove();
                    if(playerMode==2&&singleStore)
                    {
                        placeMoveAlt('0', move);
                    }
                    else
                    {
                        placeMove('0', move);
                    }
                    result = game.evaluateBoard();
                }

                // Round still open after both moves: busy stays false, so the player may tap
                // again.
                if (result == 0) {
                    return;
                }

                // Tie: the result screen opens after 1000 ms and the board resets after 2500 ms;
                // busy blocks taps in between. Neither win count changes.
                if (result == 1) {
                	// Tie
                    busy = true;
                    roundHandler.postDelayed(new ShowTieRunnable(), 1000);
                    roundHandler.postDelayed(new ResetAfterTieRunnable(), 2500);
                } else if (result == 2) {
                    // Player's win: highlight the line, count it, raise a stored counter chosen by
                    // launch code 31 or 30 only, then add 20 points to the stored score and show
                    // it. Example: a score of 100 becomes 120. The result screen opens after 1000
                    // ms and the reset follows at 2500 ms.
                    highlightWinLine();
                    playerOneWins++;
                    // Any launch code other than 31 or 30 leaves both stored counters unchanged,
                    // while the score is still raised.
                    if(MainApplication.getGame()==31)
                    {
                        MainApplication.setThree1(MainApplication.getThree1()+1);
                    }
                    else if(MainApplication.getGame()==30)
                    {
                        MainApplication.setThree3(MainApplication.getThree3()+1);
                    }
                    System.out.println("------------>---"+MainApplication.getThree3());
                    player1Label.setText(Integer.toString(playerOneWins));
                    busy = true;
                    MainApplication.setScore(MainApplication.getScore()+20);
                    scoreView.setText(Integer.toString(MainApplication.getScore()));
                    roundHandler.postDelayed(new ShowPlayerOneWinRunnable(), 1000);
                    roundHandler.postDelayed(new ResetAfterPlayerOneWinRunnable(), 2500);

                } else {
                	// O won
                    highlightWinLine();
                    // Computer's win: counted and shown, but no points are added and no stored
                    // counter changes. The result screen opens after 1000 ms and the reset follows
                    // at 2500 ms.
                    playerTwoWins++;
                    player2Label.setText(Integer.toString(playerTwoWins));
                    busy = true;

                    roundHandler.postDelayed(new ShowPlayerTwoWinRunnable(), 1000);
                    roundHandler.postDelayed(new ResetAfterPlayerTwoWinRunnable(), 2500);

                }
                
            } else {
            	// two players on one device
                if (playerOneTurn) {
                    // Two-player mode draws with placeMove only, never placeMoveAlt, whatever
                    // playerMode and singleStore hold.
                    placeMove('X', index);
                    vibrateIfEnabled();
                    System.out.println("=====>>>>>> 1");
                } else {
                    placeMove('0', index);
                    vibrateIfEnabled();
                    System.out.println("=====>>>>>> 2");
                }
                
                int result = game.evaluateBoard();

                // Only a move that leaves the round open passes the turn, so the mark that ends a
                // round never flips playerOneTurn here.
                if (result == 0) {
                    if (playerOneTurn) {
                        playerOneTurn = false;
                    } else {
                        playerOneTurn = true;
                    }
                } else if (result == 1) {
                    // Tie
                    roundHandler.postDelayed(new ResetTwoPlayerRunnable(), 1000);
                    // Two-player tie: ResetTwoPlayerRunnable opens the result screen with winner 0
                    // after 1000 ms, and this one resets the board after 4000 ms. playerOneTurn is
                    // left as is, so whoever placed the last mark opens the next round.
                    roundHandler.postDelayed(new RefreshBoardRunnable(), 4000);
                    busy = true;
                } else if (result == 2) {

                    int line = MainApplication.getTst();


                    highlightWinLine();
                    System.out.println("===========>>>View=====>>>ASD====>>>"+line);
                    // X won: busy blocks further taps and O opens the next round.
                    // OpenTwoPlayerRunnable shows the result at 1000 ms and the board resets at
                    // 3000 ms.
                    busy = true;
                    playerOneTurn = false;
                    roundHandler.postDelayed(new OpenTwoPlayerRunnable(), 1000);
                    // Resets both the cells and the highlighted views; the remaining lines only
                    // read values.
                    roundHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            resetBoard(vsComputer);
                            resetHighlight();
                            int state = MainApplication.getGc();
                            System.out.println("====================>" + state);
                            int level = new Random().nextInt(2);


                        }
                    }, 3000);
                } else {

                    // O won
                    int line = MainApplication.getTst();
                    System.out.println("===========>>>View=====>>>DSA====>>>" + line);

                    // O won: busy blocks further taps and X opens the next round. The result
                    // screen is built inline and opens at 1000 ms; the reset follows at 3000 ms.
                    highlightWinLine();
                    busy = true;
                    playerOneTurn = true;
                    roundHandler.postDelayed(new Runnable() {
                        @SuppressLint("WrongConstant")
                        @Override
                        public void run() {
                            Intent intent;
                            SoundPlayer.playWinSound();
                            // With firstPlayerFlag set, an O win stores winner 1 and sends
                            // playerNameExtra; otherwise winner 2 with oppoExtra.
                            // OpenTwoPlayerRunnable pairs the flag and the names the opposite way
                            // for an X win.
                            if(firstPlayerFlag) {
                                MainApplication.setWinner(1);
                                intent = new Intent(Activity_Game_Three.this, Activity_Level_completetwoplayer.class);
                                intent.putExtra("name", playerNameExtra);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                System.out.println("==========>>>>NameOfPlayer======-====------=second=>>>"+oppoExtra);
                            }
                            else {
                                System.out.println("==========>>>>NameOfPlayer====store====>>>"+playerNameExtra);
                                MainApplication.setWinner(2);
                                intent = new Intent(Activity_Game_Three.this, Activity_Level_completetwoplayer.class);
                                intent.putExtra("name", oppoExtra);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);}
                            }}, 1000);
                    roundHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            resetBoard(vsComputer);
                            resetHighlight();
                            int state = MainApplication.getGc();
                            System.out.println("====================>" + state);
                            int level = new Random().nextInt(2);


                        }
                    }, 3000);
                }
            }
        }
            /**
             * Result for an X win in two-player mode: with firstPlayerFlag set it stores winner 1
             * and sends oppoExtra, otherwise winner 2 and playerNameExtra. The win sound plays
             * before the screen starts.
             */
            class OpenTwoPlayerRunnable implements Runnable {
                @Override
                public void run() {
                    Intent intent;
                    SoundPlayer.playWinSound();
                    if (firstPlayerFlag) {
                        MainApplication.setWinner(1);
                        intent = new Intent(Activity_Game_Three.this, Activity_Level_completetwoplayer.class);
                        intent.putExtra("name", oppoExtra);
                    }
                    else {
                        MainApplication.setWinner(2);
                        intent = new Intent(Activity_Game_Three.this, Activity_Level_completetwoplayer.class);
                        intent.putExtra("name", playerNameExtra);
                    }
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }
        /**
         * Only opens the result screen, with winner 0 marking a tie and no name extra; the board
         * itself is reset later by RefreshBoardRunnable.
         */
        class ResetTwoPlayerRunnable implements Runnable {
            @Override
            public void run() {
                MainApplication.setWinner(0);
                Intent intent = new Intent(Activity_Game_Three.this, Activity_Level_completetwoplayer.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }
        /**
         * Resets the cells, then the highlight views. The two calls touch separate views, so their
         * order does not matter.
         */
        class RefreshBoardRunnable implements Runnable {
            @Override
            public void run() {
                resetBoard(vsComputer);
                resetHighlight();
                int state = MainApplication.getGc();
                System.out.println("====================>" + state);
                int level = new Random().nextInt(2);


            }
        }

    }

    /**
     * Computer-mode result for a computer win, marked by the 'winx' extra set to 3 and sent with
     * both running win counts. The reset follows separately at 2500 ms.
     */
    class ShowPlayerTwoWinRunnable implements Runnable {
        @Override
        public void run() {
            Intent intent = new Intent(Activity_Game_Three.this, Activity_Level_Complete.class);
            intent.putExtra("winx", 3);
            intent.putExtra("playerone", playerOneWins);
            intent.putExtra("playertwo", playerTwoWins);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * Clears the board first and the highlight second; the order does not matter since they touch
     * different views.
     */
    class ResetAfterPlayerTwoWinRunnable implements Runnable {
        @Override
        public void run() {
            resetBoard(vsComputer);
            resetHighlight();
        }
    }
    /**
     * Player's win, marked by 'won' set to 2. Each outcome uses its own key, 'won', 'winx' or
     * 'tie', so a reader of these extras tells the outcome by which key is present, not by one
     * shared value.
     */
    class ShowPlayerOneWinRunnable implements Runnable {
        @Override
        public void run() {
            Intent intent = new Intent(Activity_Game_Three.this, Activity_Level_Complete.class);
            intent.putExtra("won", 2);
            intent.putExtra("playertwo", playerTwoWins);
            intent.putExtra("playerone", playerOneWins);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }
    /**
     * Same reset as after a computer win, in the other order, which gives the same result.
     */
    class ResetAfterPlayerOneWinRunnable implements Runnable {
        @Override
        public void run() {
            resetHighlight();
            resetBoard(vsComputer);
        }
    }
    /**
     * Runs 1500 ms after the tie screen was launched, leaving the result screen time to come up
     * before the board clears.
     */
    class ResetAfterTieRunnable implements Runnable {
        @Override
        public void run() {
            resetHighlight();
            resetBoard(vsComputer);
        }
    }

    /**
     * 'tie' set to 1 marks a draw; the counts are sent unchanged, since a tie adds to neither.
     */
    class ShowTieRunnable implements Runnable {
        @Override
        @SuppressLint("WrongConstant")
        public void run() {
            Intent intent = new Intent(Activity_Game_Three.this, Activity_Level_Complete.class);
            intent.putExtra("tie", 1);
            intent.putExtra("playertwo", playerTwoWins);
            intent.putExtra("playerone", playerOneWins);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * Records the move in the engine, disables the cell so it cannot be played twice, then draws
     * the mark. The chain tests posMain before posFirst and posSecond, so the posFirst and
     * posSecond branches run only when posMain is outside 1 to 30. When none of the three codes is
     * in range, onCreate sets posMain to 1, so the first pair is drawn.
     */
    private void placeMove(char player, int location) {
        System.out.println("====>>>>setmove");
        // The engine is updated before drawing, so evaluateBoard right after this call already
        // sees the mark. Disabling the cell is what stops the listener accepting a second tap on
        // it.
        game.placeMark(player, location);
        cells[location].setEnabled(false);

        // For codes 1 to 30, an X move also plays the sound, vibrates and repaints the three
        // preview images and the line with X's image; a '0' move only plays the sound and draws
        // the cell. Example: code 2 draws zero for X and close for '0', the same pair
        // setPlayOneImage shows on the badges.
        if(player=='X'&&posMain==1)
        {
            SoundPlayer.playMoveSound();
            vibrateIfEnabled();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.close));
            closeOneImage.setBackgroundResource(R.drawable.close);
            closeTwoImage.setBackgroundResource(R.drawable.close);
            closeThreeImage.setBackgroundResource(R.drawable.close);
            lineImage.setBackgroundResource(R.drawable.line_1);
        }
        else if(player=='0'&&posMain==1)
        {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.zero));
        }
        else  if(player=='X'&&posMain==2)
        {
            SoundPlayer.playMoveSound();
            vibrateIfEnabled();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.zero));
            closeOneImage.setBackgroundResource(R.drawable.zero);
            closeTwoImage.setBackgroundResource(R.drawable.zero);
            closeThreeImage.setBackgroundResource(R.drawable.zero);
            lineImage.setBackgroundResource(R.drawable.line_1);
        }
        else if(player=='0'&&posMain==2)
        {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.close));
        }
        else if(player=='X'&&posMain==3)
        {
            SoundPlayer.playMoveSound();
            vibrateIfEnabled();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.india));
            closeOneImage.setBackgroundResource(R.drawable.india);
            closeTwoImage.setBackgroundResource(R.drawable.india);
            closeThreeImage.setBackgroundResource(R.drawable.india);
            lineImage.setBackgroundResource(R.drawable.line_1);
        }
        else if(player=='0'&&posMain==3)
        {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.pakistan));
        }
        else if(player=='X'&&posMain==4)
        {
            SoundPlayer.playMoveSound();
            vibrateIfEnabled();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.pakistan));
            closeOneImage.setBackgroundResource(R.drawable.pakistan);
            closeTwoImage.setBackgroundResource(R.drawable.pakistan);
            closeThreeImage.setBackgroundResource(R.drawable.pakistan);
            lineImage.setBackgroundResource(R.drawable.line_1);
        }
        else if(player=='0'&&posMain==4)
        {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.india));
        }
        else  if(player=='X'&&posMain==5)
        {
            SoundPlayer.playMoveSound();
            vibrateIfEnabled();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.africa));
            closeOneImage.setBackgroundResource(R.drawable.africa);
            closeTwoImage.setBackgroundResource(R.drawable.africa);
            closeThreeImage.setBackgroundResource(R.drawable.africa);
            lineImage.setBackgroundResource(R.drawable.line_1);
        }
        else if(player=='0'&&posMain==5)
        {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.canada));
        }
        else if(player=='X'&&posMain==6)
        {
            vibrateIfEnabled();
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.usa));
            closeOneImage.setBackgroundResource(R.drawable.usa);
            closeTwoImage.setBackgroundResource(R.drawable.usa);
            closeThreeImage.setBackgroundResource(R.drawable.usa);
            lineImage.setBackgroundResource(R.drawable.line_1);
        }
        else if(player=='0'&&posMain==6)
        {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.china));
        }
        else  if(player=='X'&&posMain==7)
        {
            vibrateIfEnabled();
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.uk));
            closeOneImage.setBackgroundResource(R.drawable.uk);
            closeTwoImage.setBackgroundResource(R.drawable.uk);
            closeThreeImage.setBackgroundResource(R.drawable.uk);
            lineImage.setBackgroundResource(R.drawable.line_1);
        }
        else if(player=='0'&&posMain==7)
        {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.brazil));
        }
        else if(player=='X'&&posMain==8)
        {
            vibrateIfEnabled();
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.canada));
            closeOneImage.setBackgroundResource(R.drawable.canada);
            closeTwoImage.setBackgroundResource(R.drawable.canada);
            closeThreeImage.setBackgroundResource(R.drawable.canada);
            lineImage.setBackgroundResource(R.drawable.line_1);
        }
        else if(player=='0'&&posMain==8)
        {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.africa));
        }
        else  if(player=='X'&&posMain==9)
        {
            vibrateIfEnabled();
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.australia));
            closeOneImage.setBackgroundResource(R.drawable.australia);
            closeTwoImage.setBackgroundResource(R.drawable.australia);
            closeThreeImage.setBackgroundResource(R.drawable.australia);
            lineImage.setBackgroundResource(R.drawable.line_1);
        }
        else if(player=='0'&&posMain==9)
        {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.japan));
        }
        else if(player=='X'&&posMain==10)
        {
            vibrateIfEnabled();
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.afghanistan));
            closeOneImage.setBackgroundResource(R.drawable.afghanistan);
            closeTwoImage.setBackgroundResource(R.drawable.afghanistan);
            closeThreeImage.setBackgroundResource(R.drawable.afghanistan);
            lineImage.setBackgroundResource(R.drawable.line_1);
        }
        else if(player=='0'&&posMain==10)
        {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.bagladesh));
        }
        else  if(player=='X'&&posMain==11)
        {
            vibrateIfEnabled();
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.brazil));
            closeOneImage.setBackgroundResource(R.drawable.brazil);
            closeTwoImage.setBackgroundResource(R.drawable.brazil);
            closeThreeImage.setBackgroundResource(R.drawable.brazil);
            lineImage.setBackgroundResource(R.drawable.line_1);
        }
        else if(player=='0'&&posMain==11)
        {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.uk));
        }
        else if(player=='X'&&posMain==12)
        {
            vibrateIfEnabled();
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.china));
            closeOneImage.setBackgroundResource(R.drawable.china);
            closeTwoImage.setBackgroundResource(R.drawable.china);
            closeThreeImage.setBackgroundResource(R.drawable.china);
            lineImage.setBackgroundResource(R.drawable.line_1);
        }
        else if(player=='0'&&posMain==12)
        {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.usa));
        }
        else  if(player=='X'&&posMain==13)
        {
            vibrateIfEnabled();
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.france));
            closeOneImage.setBackgroundResource(R.drawable.france);
            closeTwoImage.setBackgroundResource(R.drawable.france);
            closeThreeImage.setBackgroundResource(R.drawable.france);
            lineImage.setBackgroundResource(R.drawable.line_1);
        }
        else if(player=='0'&&posMain==13)
        {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.russia));
        }
        else if(player=='X'&&posMain==14)
        {
            vibrateIfEnabled();
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.germany));
            closeOneImage.setBackgroundResource(R.drawable.germany);
            closeTwoImage.setBackgroundResource(R.drawable.germany);
            closeThreeImage.setBackgroundResource(R.drawable.germany);
            lineImage.setBackgroundResource(R.drawable.line_1);
        }
        else if(player=='0'&&posMain==14)
        {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.singapore));
        }
        else  if(player=='X'&&posMain==15)
        {
            vibrateIfEnabled();
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.japan));
            closeOneImage.setBackgroundResource(R.drawable.japan);
            closeTwoImage.setBackgroundResource(R.drawable.japan);
            closeThreeImage.setBackgroundResource(R.drawable.japan);
            lineImage.setBackgroundResource(R.drawable.line_1);
        }
        else if(player=='0'&&posMain==15)
        {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.australia));
        }
        else if(player=='X'&&posMain==16)
        {
            vibrateIfEnabled();
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.korea));
            closeOneImage.setBackgroundResource(R.drawable.korea);
            closeTwoImage.setBackgroundResource(R.drawable.korea);
            closeThreeImage.setBackgroundResource(R.drawable.korea);
            lineImage.setBackgroundResource(R.drawable.line_1);
        }
        else if(player=='0'&&posMain==16)
        {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.uae));
        }
        else  if(player=='X'&&posMain==17)
        {
            vibrateIfEnabled();
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.russia));
            closeOneImage.setBackgroundResource(R.drawable.russia);
            closeTwoImage.setBackgroundResource(R.drawable.russia);
            closeThreeImage.setBackgroundResource(R.drawable.russia);
            lineImage.setBackgroundResource(R.drawable.line_1);
        }
        else if(player=='0'&&posMain==17)
        {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.france));
        }
        else if(player=='X'&&posMain==18)
        {
            vibrateIfEnabled();
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.silanka));
            closeOneImage.setBackgroundResource(R.drawable.silanka);
            closeTwoImage.setBackgroundResource(R.drawable.silanka);
            closeThreeImage.setBackgroundResource(R.drawable.silanka);
            lineImage.setBackgroundResource(R.drawable.line_1);
        }
        else if(player=='0'&&posMain==18)
        {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.brazil));
        }
        else  if(player=='X'&&posMain==19)
        {
            vibrateIfEnabled();
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.singapore));
            closeOneImage.setBackgroundResource(R.drawable.singapore);
            closeTwoImage.setBackgroundResource(R.drawable.singapore);
            closeThreeImage.setBackgroundResource(R.drawable.singapore);
            lineImage.setBackgroundResource(R.drawable.line_1);
        }
        else if(player=='0'&&posMain==19)
        {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.germany));
        }
        else if(player=='X'&&posMain==20)
        {
            vibrateIfEnabled();
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.uae));
            closeOneImage.setBackgroundResource(R.drawable.uae);
            closeTwoImage.setBackgroundResource(R.drawable.uae);
            closeThreeImage.setBackgroundResource(R.drawable.uae);
            lineImage.setBackgroundResource(R.drawable.line_1);
        }
        else if(player=='0'&&posMain==20)
        {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.korea));
        }
        else  if(player=='X'&&posMain==21)
        {
            vibrateIfEnabled();
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.bagladesh));
            closeOneImage.setBackgroundResource(R.drawable.bagladesh);
            closeTwoImage.setBackgroundResource(R.drawable.bagladesh);
            closeThreeImage.setBackgroundResource(R.drawable.bagladesh);
            lineImage.setBackgroundResource(R.drawable.line_1);
        }
        else if(player=='0'&&posMain==21)
        {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.afghanistan));
        }
        else if(player=='X'&&posMain==22)
        {
            vibrateIfEnabled();
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.umbrella));
            closeOneImage.setBackgroundResource(R.drawable.umbrella);
            closeTwoImage.setBackgroundResource(R.drawable.umbrella);
            closeThreeImage.setBackgroundResource(R.drawable.umbrella);
            lineImage.setBackgroundResource(R.drawable.line_1);
        }
        else if(player=='0'&&posMain==22)
        {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.singapore));
        }
        else  if(player=='X'&&posMain==23)
        {
            vibrateIfEnabled();
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.plan));
            closeOneImage.setBackgroundResource(R.drawable.plan);
            closeTwoImage.setBackgroundResource(R.drawable.plan);
            closeThreeImage.setBackgroundResource(R.drawable.plan);
            lineImage.setBackgroundResource(R.drawable.line_1);
        }
        else if(player=='0'&&posMain==23)
        {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.brazil));
        }
        else if(player=='X'&&posMain==24)
        {
            vibrateIfEnabled();
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.rooster));
            closeOneImage.setBackgroundResource(R.drawable.rooster);
            closeTwoImage.setBackgroundResource(R.drawable.rooster);
            closeThreeImage.setBackgroundResource(R.drawable.rooster);
            lineImage.setBackgroundResource(R.drawable.line_1);
        }
        else if(player=='0'&&posMain==24)
        {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.japan));
        }
        else  if(player=='X'&&posMain==25)
        {
            vibrateIfEnabled();
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.bat));
            closeOneImage.setBackgroundResource(R.drawable.bat);
            closeTwoImage.setBackgroundResource(R.drawable.bat);
            closeThreeImage.setBackgroundResource(R.drawable.bat);
            lineImage.setBackgroundResource(R.drawable.line_1);
        }
        else if(player=='0'&&posMain==25)
        {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.uae));
        }
        else if(player=='X'&&posMain==26)
        {
            vibrateIfEnabled();
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.elephant));
            closeOneImage.setBackgroundResource(R.drawable.elephant);
            closeTwoImage.setBackgroundResource(R.drawable.elephant);
            closeThreeImage.setBackgroundResource(R.drawable.elephant);
            lineImage.setBackgroundResource(R.drawable.line_1);
        }
        else if(player=='0'&&posMain==26)
        {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.silanka));
        }
        else  if(player=='X'&&posMain==27)
        {
            vibrateIfEnabled();
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.train));
            closeOneImage.setBackgroundResource(R.drawable.train);
            closeTwoImage.setBackgroundResource(R.drawable.train);
            closeThreeImage.setBackgroundResource(R.drawable.train);
            lineImage.setBackgroundResource(R.drawable.line_1);
        }
        else if(player=='0'&&posMain==27)
        {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.russia));
        }
        else if(player=='X'&&posMain==28)
        {
            vibrateIfEnabled();
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.ice_sket));
            closeOneImage.setBackgroundResource(R.drawable.ice_sket);
            closeTwoImage.setBackgroundResource(R.drawable.ice_sket);
            closeThreeImage.setBackgroundResource(R.drawable.ice_sket);
            lineImage.setBackgroundResource(R.drawable.line_1);
        }
        else if(player=='0'&&posMain==28)
        {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.france));
        }
        else  if(player=='X'&&posMain==29)
        {
            vibrateIfEnabled();
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.skiper));
            closeOneImage.setBackgroundResource(R.drawable.skiper);
            closeTwoImage.setBackgroundResource(R.drawable.skiper);
            closeThreeImage.setBackgroundResource(R.drawable.skiper);
            lineImage.setBackgroundResource(R.drawable.line_1);
        }
        else if(player=='0'&&posMain==29)
        {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.bagladesh));
        }
        else if(player=='X'&&posMain==30)
        {
            vibrateIfEnabled();
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.snowman));
            closeOneImage.setBackgroundResource(R.drawable.snowman);
            closeTwoImage.setBackgroundResource(R.drawable.snowman);
            closeThreeImage.setBackgroundResource(R.drawable.snowman);
            lineImage.setBackgroundResource(R.drawable.line_1);
        }
        else if(player=='0'&&posMain==30)
        {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.umbrella));
        }
        else if (player == 'X' && posFirst == 1) {
            // Reached only when posMain is outside 1 to 30: X uses the posFirst table, in the same
            // order as setPlayerImages. These branches play the sound but neither vibrate nor
            // repaint the preview images.
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.close));
        }else if (player == 'X' && posFirst == 2) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.zero));
        }
        else if (player == 'X' && posFirst == 3) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.india));
        }else if (player == 'X' && posFirst == 4) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.pakistan));
        }
        else if (player == 'X' && posFirst == 5) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.africa));
        }else if (player == 'X' && posFirst == 6) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.usa));
        }
        else if (player == 'X' && posFirst == 7) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.uk));
        }else if (player == 'X' && posFirst == 8) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.canada));
        }
        else if (player == 'X' && posFirst == 9) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.australia));
        }else if (player == 'X' && posFirst == 10) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.afghanistan));
        }
        else if (player == 'X' && posFirst == 11) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.brazil));
        }else if (player == 'X' && posFirst == 12) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.china));
        }
        else if (player == 'X' && posFirst == 13) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.france));
        }else if (player == 'X' && posFirst == 14) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.germany));
        }
        else if (player == 'X' && posFirst == 15) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.japan));
        }else if (player == 'X' && posFirst == 16) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.korea));
        }
        else if (player == 'X' && posFirst == 17) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.russia));
        }else if (player == 'X' && posFirst == 18) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.silanka));
        }
        else if (player == 'X' && posFirst == 19) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.singapore));
        }else if (player == 'X' && posFirst == 20) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.uae));
        }
        else if (player == 'X' && posFirst == 21) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.bagladesh));
        }else if (player == 'X' && posFirst == 22) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.umbrella));
        }
        else if (player == 'X' && posFirst == 23) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.plan));
        }else if (player == 'X' && posFirst == 24) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.rooster));
        }
        else if (player == 'X' && posFirst == 25) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.bat));
        }else if (player == 'X' && posFirst == 26) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.elephant));
        }
        else if (player == 'X' && posFirst == 27) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.train));
        }else if (player == 'X' && posFirst == 28) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.ice_sket));
        }
        else if (player == 'X' && posFirst == 29) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.skiper));
        }else if (player == 'X' && posFirst == 30) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.snowman));
        }
        else if (player == '0'&& posSecond==1) {
            // '0' uses the posSecond table here. If posSecond is also outside 1 to 30, no branch
            // runs: the engine still holds the mark and the cell stays disabled with only its
            // border.
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.close));
        }else if (player == '0'&& posSecond==2) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.zero));
        }
        else if (player == '0'&& posSecond==3) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.india));
        }else if (player == '0'&& posSecond==4) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.pakistan));
        }
        else if (player == '0'&&posSecond==5) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.africa));
        }else if (player == '0'&& posSecond==6) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.usa));
        }
        else if (player == '0'&&posSecond==7) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.uk));
        }else if (player == '0'&& posSecond==8) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.canada));
        }
        else if (player == '0'&& posSecond==9) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.australia));
        }else if (player == '0'&&posSecond==10) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.afghanistan));
        }
        else if (player == '0'&& posSecond==11) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.brazil));
        }else if (player == '0'&& posSecond==12) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.china));
        }
        else if (player == '0'&&posSecond==13) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.france));
        }else if (player == '0'&& posSecond==14) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.germany));
        }
        else if (player == '0'&& posSecond==15) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.japan));
        }else if (player == '0'&& posSecond==16) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.korea));
        }
        else if (player == '0'&&posSecond==17) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.russia));
        }else if (player == '0'&& posSecond==18) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.silanka));
        }
        else if (player == '0'&&posSecond==19) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.singapore));
        }else if (player == '0'&& posSecond==20) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.uae));
        }
        else if (player == '0'&&posSecond==21) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.bagladesh));
        }else if (player == '0'&& posSecond==22) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.umbrella));
        }
        else if (player == '0'&&posSecond==23) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.plan));
        }else if (player == '0'&& posSecond==24) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.rooster));
        }
        else if (player == '0'&&posSecond==25) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.bat));
        }else if (player == '0'&& posSecond==26) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.elephant));
        }
        else if (player == '0'&& posSecond==27) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.train));
        }else if (player == '0'&&posSecond==28) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.ice_sket));
        }
        else if (player == '0'&&posSecond==29) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.skiper));
        }else if (player == '0'&&posSecond==30) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.snowman));
        }
    }

    // variant used when playerMode is 2 and singleStore is set: swapped images, no win-line preview
    private void placeMoveAlt(char player, int location) {
        System.out.println("====>>>>setmove1");
        // Records the mark and disables the cell exactly as placeMove does. For codes 1 to 30 the
        // images are the mirror of placeMove's and match the badges from setSinglePlayerImages;
        // these branches draw only the cell, with no sound or vibration.
        game.placeMark(player, location);
        cells[location].setEnabled(false);
        // Example: code 1 draws zero for X and close for '0', the reverse of placeMove for the
        // same code.
        if(player=='X'&&posMain==1)
        {
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.zero));
        }
        else if(player=='0'&&posMain==1)
        {
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.close));
        }
        else  if(player=='X'&&posMain==2)
        {
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.close));
        }
        else if(player=='0'&&posMain==2)
        {
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.zero));
        }
        else if(player=='X'&&posMain==3)
        {
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.pakistan));
        }
        else if(player=='0'&&posMain==3)
        {
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.india));
        }
        else if(player=='X'&&posMain==4)
        {
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.india));
        }
        else if(player=='0'&&posMain==4)
        {
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.pakistan));
        }
        else  if(player=='X'&&posMain==5)
        {
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.canada));
        }
        else if(player=='0'&&posMain==5)
        {
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.africa));
        }
        else if(player=='X'&&posMain==6)
        {
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.china));
        }
        else if(player=='0'&&posMain==6)
        {
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.usa));
        }
        else  if(player=='X'&&posMain==7)
        {
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.brazil));
        }
        else if(player=='0'&&posMain==7)
        {
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.uk));
        }
        else if(player=='X'&&posMain==8)
        {
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.africa));
        }
        else if(player=='0'&&posMain==8)
        {
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.canada));
        }
        else  if(player=='X'&&posMain==9)
        {
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.japan));
        }
        else if(player=='0'&&posMain==9)
        {
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.australia));
        }
        else if(player=='X'&&posMain==10)
        {
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.bagladesh));
        }
        else if(player=='0'&&posMain==10)
        {
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.afghanistan));
        }
        else  if(player=='X'&&posMain==11)
        {
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.uk));
        }
        else if(player=='0'&&posMain==11)
        {
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.brazil));
        }
        else if(player=='X'&&posMain==12)
        {
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.usa));
        }
        else if(player=='0'&&posMain==12)
        {
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.china));
        }
        else  if(player=='X'&&posMain==13)
        {
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.russia));
        }
        else if(player=='0'&&posMain==13)
        {
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.france));
        }
        else if(player=='X'&&posMain==14)
        {
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.singapore));
        }
        else if(player=='0'&&posMain==14)
        {
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.germany));
        }
        else  if(player=='X'&&posMain==15)
        {
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.australia));
        }
        else if(player=='0'&&posMain==15)
        {
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.japan));
        }
        else if(player=='X'&&posMain==16)
        {
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.uae));
        }
        else if(player=='0'&&posMain==16)
        {
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.korea));
        }
        else  if(player=='X'&&posMain==17)
        {
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.france));
        }
        else if(player=='0'&&posMain==17)
        {
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.russia));
        }
        else if(player=='X'&&posMain==18)
        {
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.brazil));
        }
        else if(player=='0'&&posMain==18)
        {
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.silanka));
        }
        else  if(player=='X'&&posMain==19)
        {
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.germany));
        }
        else if(player=='0'&&posMain==19)
        {
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.singapore));
        }
        else if(player=='X'&&posMain==20)
        {
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.korea));
        }
        else if(player=='0'&&posMain==20)
        {
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.uae));
        }
        else  if(player=='X'&&posMain==21)
        {
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.afghanistan));
        }
        else if(player=='0'&&posMain==21)
        {
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.bagladesh));
        }
        else if(player=='X'&&posMain==22)
        {
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.singapore));
        }
        else if(player=='0'&&posMain==22)
        {
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.umbrella));
        }
        else if(player=='X'&&posMain==23)
        {
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.brazil));
        }
        else if(player=='0'&&posMain==23)
        {
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.plan));
        }
        else  if(player=='X'&&posMain==24)
        {
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.japan));
        }
        else if(player=='0'&&posMain==24)
        {
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.rooster));
        }
        else if(player=='X'&&posMain==25)
        {
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.uae));
        }
        else if(player=='0'&&posMain==25)
        {
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.bat));
        }
        else  if(player=='X'&&posMain==26)
        {
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.silanka));
        }
        else if(player=='0'&&posMain==26)
        {
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.elephant));
        }
        else if(player=='X'&&posMain==27)
        {
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.russia));
        }
        else if(player=='0'&&posMain==27)
        {
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.train));
        }
        else  if(player=='X'&&posMain==28)
        {
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.france));
        }
        else if(player=='0'&&posMain==28)
        {
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.ice_sket));
        }
        else if(player=='X'&&posMain==29)
        {
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.bagladesh));
        }
        else if(player=='0'&&posMain==29)
        {
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.skiper));
        }
        else if(player=='X'&&posMain==30)
        {
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.umbrella));
        }
        else if(player=='0'&&posMain==30)
        {
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.snowman));

        }
        else if (player == 'X' && posFirst == 1) {
            // Out-of-range posMain: the same posFirst and posSecond tables as placeMove, not
            // mirrored, and here the move sound does play.
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.close));
        }else if (player == 'X' && posFirst == 2) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.zero));
        }
        else if (player == 'X' && posFirst == 3) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.india));
        }else if (player == 'X' && posFirst == 4) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.pakistan));
        }
        else if (player == 'X' && posFirst == 5) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.africa));
        }else if (player == 'X' && posFirst == 6) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.usa));
        }
        else if (player == 'X' && posFirst == 7) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.uk));
        }else if (player == 'X' && posFirst == 8) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.canada));
        }
        else if (player == 'X' && posFirst == 9) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.australia));
        }else if (player == 'X' && posFirst == 10) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.afghanistan));
        }
        else if (player == 'X' && posFirst == 11) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.brazil));
        }else if (player == 'X' && posFirst == 12) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.china));
        }
        else if (player == 'X' && posFirst == 13) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.france));
        }else if (player == 'X' && posFirst == 14) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.germany));
        }
        else if (player == 'X' && posFirst == 15) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.japan));
        }else if (player == 'X' && posFirst == 16) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.korea));
        }
        else if (player == 'X' && posFirst == 17) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.russia));
        }else if (player == 'X' && posFirst == 18) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.silanka));
        }
        else if (player == 'X' && posFirst == 19) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.singapore));
        }else if (player == 'X' && posFirst == 20) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.uae));
        }
        else if (player == 'X' && posFirst == 21) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.bagladesh));
        }else if (player == 'X' && posFirst == 22) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.umbrella));
        }
        else if (player == 'X' && posFirst == 23) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.plan));
        }else if (player == 'X' && posFirst == 24) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.rooster));
        }
        else if (player == 'X' && posFirst == 25) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.bat));
        }else if (player == 'X' && posFirst == 26) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.elephant));
        }
        else if (player == 'X' && posFirst == 27) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.train));
        }else if (player == 'X' && posFirst == 28) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.ice_sket));
        }
        else if (player == 'X' && posFirst == 29) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.skiper));
        }else if (player == 'X' && posFirst == 30) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.snowman));
        }
        else if (player == '0'&& posSecond==1) {
            // As in placeMove, a posSecond outside 1 to 30 matches nothing, leaving the disabled
            // cell with only its border.
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.close));
        }else if (player == '0'&& posSecond==2) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.zero));
        }
        else if (player == '0'&& posSecond==3) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.india));
        }else if (player == '0'&& posSecond==4) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.pakistan));
        }
        else if (player == '0'&& posSecond==5) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.africa));
        }else if (player == '0'&& posSecond==6) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.usa));
        }
        else if (player == '0'&& posSecond==7) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.uk));
        }else if (player == '0'&& posSecond==8) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.canada));
        }
        else if (player == '0'&& posSecond==9) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.australia));
        }else if (player == '0'&& posSecond==10) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.afghanistan));
        }
        else if (player == '0'&& posSecond==11) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.brazil));
        }else if (player == '0'&& posSecond==12) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.china));
        }
        else if (player == '0'&& posSecond==13) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.france));
        }else if (player == '0'&& posSecond==14) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.germany));
        }
        else if (player == '0'&& posSecond==15) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.japan));
        }else if (player == '0'&& posSecond==16) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.korea));
        }
        else if (player == '0'&& posSecond==17) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.russia));
        }else if (player == '0'&& posSecond==18) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.silanka));
        }
        else if (player == '0'&& posSecond==19) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.singapore));
        }else if (player == '0'&& posSecond==20) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.uae));
        }
        else if (player == '0'&& posSecond==21) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.bagladesh));
        }else if (player == '0'&& posSecond==22) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.umbrella));
        }
        else if (player == '0'&& posSecond==23) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.plan));
        }else if (player == '0'&& posSecond==24) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.rooster));
        }
        else if (player == '0'&& posSecond==25) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.bat));
        }else if (player == '0'&& posSecond==26) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.elephant));
        }
        else if (player == '0'&& posSecond==27) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.train));
        }else if (player == '0'&& posSecond==28) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.ice_sket));
        }
        else if (player == '0'&& posSecond==29) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.skiper));
        }else if (player == '0'&& posSecond==30) {
            SoundPlayer.playMoveSound();
            cells[location].setBackgroundDrawable(getResources().getDrawable(R.drawable.snowman));

        }
    }
    
}
