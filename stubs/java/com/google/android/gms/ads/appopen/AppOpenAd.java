package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/**
 * Stand-in for Google Mobile Ads' AppOpenAd: every load succeeds (reported on the main thread);
 * show reports the ad shown and then dismissed.
 */
public class AppOpenAd {
   private static Activity lastShownOn;
   private FullScreenContentCallback callback;

   public static void load(Context context, String adUnitId, AdRequest request,
         AppOpenAdLoadCallback loadCallback) {
      AppOpenAd ad = new AppOpenAd();
      new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(ad));
   }

   public void setFullScreenContentCallback(FullScreenContentCallback callback) {
      this.callback = callback;
   }

   public void show(Activity activity) {
      lastShownOn = activity;
      FullScreenContentCallback shown = callback;
      if (shown == null) {
         return;
      }
      Handler handler = new Handler(Looper.getMainLooper());
      handler.post(shown::onAdShowedFullScreenContent);
      handler.post(shown::onAdDismissedFullScreenContent);
   }

   /** The stand-in's own: the activity the last ad was shown over, or null. */
   public static Activity getLastShownOn() {
      return lastShownOn;
   }

   public abstract static class AppOpenAdLoadCallback {
      public void onAdLoaded(AppOpenAd ad) {
      }

      public void onAdFailedToLoad(LoadAdError loadAdError) {
      }
   }
}
