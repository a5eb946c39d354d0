package com.facebook;

import android.app.Activity;
import android.content.Intent;

import com.facebook.login.LoginResult;

/**
 * Stand-in for Facebook's CallbackManager. The login screen is the host's: LoginButton starts the
 * plain Intent LOGIN_ACTION for result LOGIN_REQUEST_CODE, and the result Intent carries the
 * login in the String extras "token" (the access token), "id", "name" and "photo" (a
 * picture URL). onActivityResult hands it to the registered callback; no token is a cancel.
 */
public class CallbackManager {
   public static final String LOGIN_ACTION = "com.facebook.LOGIN";
   public static final int LOGIN_REQUEST_CODE = 64206;
   private FacebookCallback<LoginResult> loginCallback;

   private CallbackManager() {
   }

   /** Called by LoginButton.registerCallback. */
   public void registerLoginCallback(FacebookCallback<LoginResult> callback) {
      loginCallback = callback;
   }

   public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
      if (requestCode != LOGIN_REQUEST_CODE || loginCallback == null) {
         return false;
      }
      String token = data == null ? null : data.getStringExtra("token");
      if (resultCode != Activity.RESULT_OK || token == null) {
         loginCallback.onCancel();
      } else {
         loginCallback.onSuccess(new LoginResult(new AccessToken(data.getStringExtra("id"),
               data.getStringExtra("name"), data.getStringExtra("photo"))));
      }
      return true;
   }

   public static class Factory {
      public static CallbackManager create() {
         return new CallbackManager();
      }
   }
}
