package com.google.firebase;

import android.content.Context;

/** Stand-in for FirebaseApp: initialising only creates the one app object. */
public class FirebaseApp {
   private static FirebaseApp instance;

   public static synchronized FirebaseApp initializeApp(Context context) {
      if (instance == null) {
         instance = new FirebaseApp();
      }
      return instance;
   }
}
