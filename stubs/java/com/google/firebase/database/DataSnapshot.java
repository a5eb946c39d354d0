package com.google.firebase.database;

/** Stand-in for Firebase Realtime Database's DataSnapshot: the value at a path when read. */
public class DataSnapshot {
   private final Object value;

   DataSnapshot(Object value) {
      this.value = value;
   }

   public <T> T getValue(Class<T> valueType) {
      return valueType.isInstance(value) ? valueType.cast(value) : null;
   }
}
