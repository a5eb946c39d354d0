package com.google.firebase.auth;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Objects;

/**
 * Stand-in for Firebase Auth: a Google credential signs in the Google account whose ID token it
 * carries (the one the Google Sign-In stand-in last read); any other credential fails.
 */
public class FirebaseAuth {
   private static final FirebaseAuth instance = new FirebaseAuth();
   private FirebaseUser currentUser;

   public static FirebaseAuth getInstance() {
      return instance;
   }

   public Task<AuthResult> signInWithCredential(AuthCredential credential) {
      GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(null);
      if (account == null || !Objects.equals(account.getIdToken(), credential.idToken)) {
         return Tasks.forException(new Exception("The credential is not a signed-in account's."));
      }
      currentUser = new FirebaseUser(account.getId(), account.getDisplayName(), account.getPhotoUrl());
      return Tasks.forResult(new AuthResult() {});
   }

   public void signOut() {
      currentUser = null;
   }

   public FirebaseUser getCurrentUser() {
      return currentUser;
   }

   public String getUid() {
      return currentUser == null ? null : currentUser.getUid();
   }
}
