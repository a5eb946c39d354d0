/*
 * Holds four values; the public class also carries email and scopes.
 */
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

/** Stand-in for Google Sign-In's account: what the sign-in result Intent carried. */
public class GoogleSignInAccount {
   private final String id;
   private final String displayName;
   private final String idToken;
   private final Uri photoUrl;

   GoogleSignInAccount(String id, String displayName, String idToken, Uri photoUrl) {
      this.id = id;
      this.displayName = displayName;
      this.idToken = idToken;
      this.photoUrl = photoUrl;
   }

   public String getId() {
      return id;
   }

   public String getDisplayName() {
      return displayName;
   }

   public String getIdToken() {
      return idToken;
   }

   public Uri getPhotoUrl() {
      return photoUrl;
   }
}
