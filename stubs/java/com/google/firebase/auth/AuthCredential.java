package com.google.firebase.auth;

/** Stand-in for Firebase Auth's AuthCredential: the token it carries. */
public class AuthCredential {
   final String idToken;

   AuthCredential(String idToken) {
      this.idToken = idToken;
   }
}
