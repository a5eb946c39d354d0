package app.game;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.MobileAds;
import com.lorletec.tictactoeemoji.R;

import k1.g_2;
import k1.l_2;

import v1.a_2;
import v1.b_2;

public class AdLoader {

   protected a_2 interstitialAd;
   protected final Context context;

   /**
    * The first load starts right away from the constructor.
    */
   public AdLoader(Context context) {
      this.context = context;
      interstitialAd = null;
      MobileAds.b(context, status -> {
      });
      requestAd();
   }

   static void rescheduleLoad(AdLoader adLoader) {
      adLoader.scheduleLoad();
   }

   // Retries the load after 15 seconds.
   private void scheduleLoad() {
      // Posting to the main looper runs the retry on the main thread, whatever thread reported the
      // failure.
      Handler handler = new Handler(Looper.getMainLooper());
      handler.postDelayed(new Runnable() {
         @Override
         public void run() {
            loadInterstitial();
         }
      }, 15000);
   }

   private void loadInterstitial() {
      Context context = this.context;
      // Nothing loads while an ad is held, so refreshAd and requestAd do nothing until clearAd
      // runs.
      if (context != null && interstitialAd == null) {
         try {
            MobileAds.b(context, status -> {
            });
            g_2 request = new g_2.a_2().g();
            a_2.load( context, context.getString(R.string.interstitial_ad_unit_id), request,
               new b_2() {
                 @Override
                 public void onAdLoaded(a_2 ad) {
                    interstitialAd = ad;
                 }

                 @Override
                 public void onAdFailedToLoad(l_2 loadAdError) {
                    interstitialAd = null;
                    // Each failure schedules another try, so loading repeats every 15 seconds
                    // until one succeeds.
                    rescheduleLoad(AdLoader.this);
                 }
               }
            );
         } catch (Exception e) {
            // An exception here schedules no retry. The next load happens only on an explicit
            // request.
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

   public a_2 getInterstitialAd() {
      return interstitialAd;
   }

   public void clearAd() {
      interstitialAd = null;
   }
}
