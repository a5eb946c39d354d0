package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Stand-in for Google Mobile Ads' InterstitialAd: every load succeeds (reported on the main
 * thread); show reports the ad shown and then dismissed, so the caller's after-ad path runs.
 */
public class InterstitialAd {
   private FullScreenContentCallback callback;

   public static void load(Context context, String adUnitId, AdRequest request,
         InterstitialAdLoadCallback loadCallback) {
      InterstitialAd ad = new InterstitialAd();
      new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(ad));
   }

   public void setFullScreenContentCallback(FullScreenContentCallback callback) {
      this.callback = callback;
   }

   public void show(Activity activity) {
      FullScreenContentCallback shown = callback;
      if (shown == null) {
         return;
      }
      Handler handler = new Handler(Looper.getMainLooper());
      handler.post(shown::onAdShowedFullScreenContent);
      handler.post(shown::onAdDismissedFullScreenContent);
   }
}
