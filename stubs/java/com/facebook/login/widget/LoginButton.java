package com.facebook.login.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginResult;

import java.util.List;

/**
 * Stand-in for Facebook's LoginButton: a click starts the host's login (CallbackManager's
 * LOGIN_ACTION Intent for result LOGIN_REQUEST_CODE) from the button's activity.
 */
public class LoginButton extends Button {
   public LoginButton(Context context) {
      this(context, null);
   }

   public LoginButton(Context context, AttributeSet attrs) {
      super(context, attrs);
      setOnClickListener(view -> startLogin());
   }

   /**
    * Ignores the list, so the login asks for no permissions, where Facebook's button requests
    * these.
    */
   public void setReadPermissions(List<String> permissions) {
   }

   public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
      callbackManager.registerLoginCallback(callback);
   }

   private void startLogin() {
      Context context = getContext();
      while (!(context instanceof Activity) && context instanceof ContextWrapper) {
         context = ((ContextWrapper) context).getBaseContext();
      }
      ((Activity) context).startActivityForResult(new Intent(CallbackManager.LOGIN_ACTION),
            CallbackManager.LOGIN_REQUEST_CODE);
   }
}
