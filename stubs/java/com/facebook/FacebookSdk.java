package com.facebook;

/** Stand-in for the Facebook SDK's FacebookSdk: initialising only marks the SDK ready. */
public final class FacebookSdk {
   private static boolean fullyInitialized;

   private FacebookSdk() {
   }

   public static void fullyInitialize() {
      fullyInitialized = true;
   }

   public static boolean isFullyInitialized() {
      return fullyInitialized;
   }
}
