package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the User Messaging Platform: no consent form is needed, so the form callback
 * gets no error and ads may be requested.
 */
public class UserMessagingPlatform {
   private static final ConsentInformation consentInformation = new ConsentInformation();

   public static ConsentInformation getConsentInformation(Context context) {
      return consentInformation;
   }

   public static void loadAndShowConsentFormIfRequired(Activity activity,
         ConsentForm.OnConsentFormDismissedListener listener) {
      new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
   }
}
