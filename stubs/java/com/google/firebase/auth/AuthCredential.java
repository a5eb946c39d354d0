package com.google.firebase.auth;

/** Stand-in for Firebase Auth's AuthCredential: the provider and the token it carries. */
public class AuthCredential {
   private final String provider;
   final String idToken;

   AuthCredential(String provider, String idToken) {
      this.provider = provider;
      this.idToken = idToken;
   }

   public String getProvider() {
      return provider;
   }
}
