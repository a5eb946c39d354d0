package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Stand-in for Google Sign-In's client: its sign-in Intent is a plain Intent for the host. */
public class GoogleSignInClient {
   public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

   GoogleSignInClient() {
   }

   public Intent getSignInIntent() {
      return new Intent(ACTION_SIGN_IN);
   }

   public Task<Void> signOut() {
      GoogleSignIn.lastAccount = null;
      return Tasks.forResult(null);
   }
}
