/*
 * Keeps at most one loaded interstitial ad. Construction initializes the Mobile Ads SDK and starts
 * a load at once. A failed load schedules another attempt on the main thread after a delay.
 * Callers take the ad with getInterstitialAd and drop it with clearAd before asking for a new one.
 */
package app.game;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.MobileAds;
import com.lorletec.tictactoeemoji.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdLoader {

   protected InterstitialAd interstitialAd;
   protected final Context context;

   public AdLoader(Context context) {
      this.context = context;
      interstitialAd = null;
      MobileAds.initialize(context, status -> {
      });
      requestAd();
   }

   static void rescheduleLoad(AdLoader adLoader) {
      adLoader.scheduleLoad();
   }

   // Retries the load after 15 seconds.
   private void scheduleLoad() {
      Handler handler = new Handler(Looper.getMainLooper());
      handler.postDelayed(new Runnable() {
         @Override
         public void run() {
            loadInterstitial();
         }
      }, 15000);
   }

   /**
    * Does nothing while an ad is held or the context is null, so refreshAd and requestAd only
    * start a load after clearAd. A failed load clears the field and schedules a retry, and each
    * failed retry schedules another. An exception thrown here clears the field without scheduling
    * a retry.
    */
   private void loadInterstitial() {
      if (context != null && interstitialAd == null) {
         try {
            MobileAds.initialize(context, status -> {
            });
            AdRequest request = new AdRequest.Builder().build();
            InterstitialAd.load( context, context.getString(R.string.interstitial_ad_unit_id), request,
               new InterstitialAdLoadCallback() {
                 @Override
                 public void onAdLoaded(InterstitialAd ad) {
                    interstitialAd = ad;
                 }

                 @Override
                 public void onAdFailedToLoad(LoadAdError loadAdError) {
                    interstitialAd = null;
                    rescheduleLoad(AdLoader.this);
                 }
               }
            );
         } catch (Exception e) {
            interstitialAd = null;
         }
      }
   }

   public void refreshAd() {
      requestAd();
   }

   public void requestAd() {
      loadInterstitial();
   }

   public InterstitialAd getInterstitialAd() {
      return interstitialAd;
   }

   public void clearAd() {
      interstitialAd = null;
   }
}
