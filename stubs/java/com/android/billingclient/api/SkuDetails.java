package com.android.billingclient.api;

/** Stand-in for Play Billing's SkuDetails: a product the stand-in store lists. */
public class SkuDetails {
   SkuDetails() {
   }
}
