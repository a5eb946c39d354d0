package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;

/**
 * Stand-in for Firebase Realtime Database's DatabaseReference: a path in the in-memory tree.
 * Each node is a Map of its children; a single-value listener hears the value at the path on the
 * main thread.
 */
public class DatabaseReference {
   private final FirebaseDatabase database;
   private final String[] path;

   DatabaseReference(FirebaseDatabase database, String path) {
      this.database = database;
      this.path = path.split("/");
   }

   public DatabaseReference child(String name) {
      return new DatabaseReference(database, String.join("/", path) + "/" + name);
   }

   public void addListenerForSingleValueEvent(ValueEventListener listener) {
      Object value;
      synchronized (database) {
         value = database.root;
         for (String name : path) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(name) : null;
         }
      }
      DataSnapshot snapshot = new DataSnapshot(value);
      new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(snapshot));
   }
}
