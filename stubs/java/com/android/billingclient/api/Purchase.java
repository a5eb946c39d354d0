package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;

/** Stand-in for Play Billing's Purchase: one product with its purchase token. */
public class Purchase {
   private final String sku;
   private final String purchaseToken;

   Purchase(String sku, String purchaseToken) {
      this.sku = sku;
      this.purchaseToken = purchaseToken;
   }

   public ArrayList<String> getSkus() {
      return new ArrayList<>(Collections.singletonList(sku));
   }

   public String getPurchaseToken() {
      return purchaseToken;
   }
}
