package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Play Billing's BillingClient: it connects, lists every product asked for, and
 * answers every purchase flow as not paid (USER_CANCELED, no purchase). Only a test's own call to
 * completePurchaseForTest delivers a purchase.
 */
public class BillingClient {
   private static BillingClient lastClient;
   private final PurchasesUpdatedListener listener;

   private BillingClient(PurchasesUpdatedListener listener) {
      this.listener = listener;
   }

   public static Builder newBuilder(Context context) {
      return new Builder();
   }

   public void startConnection(BillingClientStateListener stateListener) {
      post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
   }

   public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
      List<SkuDetails> details = new ArrayList<>();
      for (String sku : params.getSkusList()) {
         details.add(new SkuDetails());
      }
      post(() -> responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), details));
   }

   public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
      post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null));
      return new BillingResult(BillingResponseCode.OK);
   }

   public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
      post(() -> responseListener.onConsumeResponse(new BillingResult(BillingResponseCode.OK),
            params.getPurchaseToken()));
   }

   /**
    * For tests only: completes a purchase of the given product and hands it to the listener of
    * the last client built. Nothing in the app calls this.
    */
   public static void completePurchaseForTest(String sku) {
      Purchase purchase = new Purchase(sku, "test-token-" + sku);
      lastClient.listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK),
            Collections.singletonList(purchase));
   }

   private static void post(Runnable runnable) {
      new Handler(Looper.getMainLooper()).post(runnable);
   }

   public @interface BillingResponseCode {
      int OK = 0;
      int USER_CANCELED = 1;
   }

   public static class Builder {
      private PurchasesUpdatedListener listener;

      public Builder setListener(PurchasesUpdatedListener listener) {
         this.listener = listener;
         return this;
      }

      public Builder enablePendingPurchases() {
         return this;
      }

      public BillingClient build() {
         lastClient = new BillingClient(listener);
         return lastClient;
      }
   }
}
