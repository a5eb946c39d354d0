package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Google Sign-In. The sign-in screen is the host's: the account is the one the
 * result Intent carries, in the String extras "id", "name", "token" (the ID token) and
 * "photo" (a photo URL). A result without "id" is a failed or cancelled sign-in (ApiException
 * 12501). The last account signed in is kept, as the real library keeps it.
 */
public final class GoogleSignIn {
   static GoogleSignInAccount lastAccount;

   private GoogleSignIn() {
   }

   public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
      return new GoogleSignInClient();
   }

   public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
      if (data == null || data.getStringExtra("id") == null) {
         return Tasks.forException(new ApiException(new Status(12501, "sign-in cancelled")));
      }
      String photo = data.getStringExtra("photo");
      lastAccount = new GoogleSignInAccount(data.getStringExtra("id"), data.getStringExtra("name"),
            data.getStringExtra("token"), photo == null ? null : Uri.parse(photo));
      return Tasks.forResult(lastAccount);
   }

   public static GoogleSignInAccount getLastSignedInAccount(Context context) {
      return lastAccount;
   }
}
