package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Facebook's GraphRequest: the me-request answers, on the main thread, with the
 * user of its access token (id, name and picture.data.url).
 */
public class GraphRequest {
   private final AccessToken accessToken;
   private final GraphJSONObjectCallback callback;

   private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
      this.accessToken = accessToken;
      this.callback = callback;
   }

   public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
      return new GraphRequest(accessToken, callback);
   }

   /**
    * Ignores the Bundle, such as a fields list: the reply always has id, name and any picture,
    * where the Graph API returns the fields asked for.
    */
   public void setParameters(Bundle parameters) {
   }

   public void executeAsync() {
      JSONObject user = new JSONObject();
      try {
         user.put("id", accessToken.getUserId());
         user.put("name", accessToken.name);
         if (accessToken.photo != null) {
            user.put("picture", new JSONObject().put("data", new JSONObject().put("url", accessToken.photo)));
         }
      } catch (JSONException e) {
         throw new FacebookException(e.getMessage());
      }
      GraphResponse response = new GraphResponse(user);
      new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(user, response));
   }

   public interface GraphJSONObjectCallback {
      void onCompleted(JSONObject object, GraphResponse response);
   }
}
