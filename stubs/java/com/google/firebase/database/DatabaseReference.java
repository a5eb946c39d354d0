package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Realtime Database's DatabaseReference: a path in the in-memory tree.
 * Each node is a Map of its children; setValue stores a value and listeners hear of it on the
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

   public String getKey() {
      return path[path.length - 1];
   }

   @SuppressWarnings("unchecked")
   public void setValue(Object value) {
      synchronized (database) {
         Map<String, Object> node = database.root;
         for (int i = 0; i < path.length - 1; i++) {
            Object next = node.get(path[i]);
            if (!(next instanceof Map)) {
               next = new HashMap<String, Object>();
               node.put(path[i], next);
            }
            node = (Map<String, Object>) next;
         }
         node.put(getKey(), value);
      }
   }

   public void addListenerForSingleValueEvent(ValueEventListener listener) {
      Object value;
      synchronized (database) {
         value = database.root;
         for (String name : path) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(name) : null;
         }
      }
      DataSnapshot snapshot = new DataSnapshot(getKey(), value);
      new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(snapshot));
   }
}
