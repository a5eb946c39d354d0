package com.facebook;

/** Stand-in for the Facebook SDK's FacebookSdk: there is nothing to initialise on the device. */
public final class FacebookSdk {
   private FacebookSdk() {
   }

   public static void fullyInitialize() {
   }
}
