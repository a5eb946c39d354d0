package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Firebase Analytics: events are kept in memory; nothing leaves the device. */
public final class FirebaseAnalytics {
   private static FirebaseAnalytics instance;
   private final List<String> eventNames = new ArrayList<>();
   private final List<Bundle> eventParams = new ArrayList<>();

   public static synchronized FirebaseAnalytics getInstance(Context context) {
      if (instance == null) {
         instance = new FirebaseAnalytics();
      }
      return instance;
   }

   public void logEvent(String name, Bundle params) {
      eventNames.add(name);
      eventParams.add(params);
   }

   /** The names of the events logged so far, oldest first. */
   public List<String> getLoggedEvents() {
      return eventNames;
   }

   /** The parameters of the events logged so far, in the order of getLoggedEvents. */
   public List<Bundle> getLoggedParams() {
      return eventParams;
   }

   public static class Param {
      public static final String ITEM_NAME = "item_name";
   }
}
