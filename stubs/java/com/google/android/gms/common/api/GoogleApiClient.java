package com.google.android.gms.common.api;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * Stand-in for Play services' GoogleApiClient (for Play Games): connect succeeds when Google
 * Sign-In has a signed-in account, and the client then acts for that player.
 */
public class GoogleApiClient {
   private final Context context;
   private GoogleSignInAccount account;

   private GoogleApiClient(Context context) {
      this.context = context;
   }

   public void connect() {
      account = GoogleSignIn.getLastSignedInAccount(context);
   }

   public boolean isConnected() {
      return account != null;
   }

   /** The stand-in's own: the player the connected client acts for, or null. */
   public String getPlayerId() {
      return account == null ? null : account.getId();
   }

   public static class Builder {
      private final Context context;

      public Builder(Context context) {
         this.context = context;
      }

      public GoogleApiClient build() {
         return new GoogleApiClient(context);
      }
   }
}
