package com.google.android.gms.auth.api.signin;

import android.content.Intent;

/** Stand-in for Google Sign-In's GoogleSignInApi (reached through Auth.GoogleSignInApi). */
public interface GoogleSignInApi {
   GoogleSignInResult getSignInResultFromIntent(Intent data);
}
