/*
 * Offers only the sign-in API, none of the real entry point's other APIs.
 */
package com.google.android.gms.auth.api;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

/** Stand-in for the Auth entry point: its sign-in API reads the result Intent as GoogleSignIn does. */
public final class Auth {
   public static final GoogleSignInApi GoogleSignInApi = data -> {
      Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
      if (task.isSuccessful()) {
         return new GoogleSignInResult(task.getResult(), Status.RESULT_SUCCESS);
      }
      return new GoogleSignInResult(null, ((ApiException) task.getException()).getStatus());
   };

   private Auth() {
   }
}
