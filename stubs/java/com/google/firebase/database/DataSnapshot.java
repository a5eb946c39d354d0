package com.google.firebase.database;

/** Stand-in for Firebase Realtime Database's DataSnapshot: the value at a path when read. */
public class DataSnapshot {
   private final String key;
   private final Object value;

   DataSnapshot(String key, Object value) {
      this.key = key;
      this.value = value;
   }

   public String getKey() {
      return key;
   }

   public boolean exists() {
      return value != null;
   }

   public Object getValue() {
      return value;
   }

   public <T> T getValue(Class<T> valueType) {
      return valueType.isInstance(value) ? valueType.cast(value) : null;
   }
}
