package com.android.billingclient.api;

/** Stand-in for Play Billing's SkuDetails: a product the stand-in store lists. */
public class SkuDetails {
   private final String sku;

   SkuDetails(String sku) {
      this.sku = sku;
   }

   public String getSku() {
      return sku;
   }
}
