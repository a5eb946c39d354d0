package s4;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Play Games sign-in helper of a screen. onStart signs in silently: the games client connects
 * for the Google account already signed in (the online login's Google sign-in), and the
 * listener hears whether that worked. Achievements and leaderboards go through getApiClient().
 */
public class GameHelper {
   private final GoogleApiClient apiClient;
   private GameHelperListener listener;
   private boolean debugLog;

   public GameHelper(Activity activity, int clientsToUse) {
      apiClient = new GoogleApiClient.Builder(activity).build();
   }

   public void enableDebugLog(boolean enabled) {
      debugLog = enabled;
   }

   public void setup(GameHelperListener listener) {
      this.listener = listener;
   }

   public void onStart(Activity activity) {
      apiClient.connect();
      if (debugLog) {
         Log.d("GameHelper", activity.getClass().getSimpleName() + " signed in: " + isSignedIn());
      }
      if (listener == null) {
         return;
      }
      if (isSignedIn()) {
         listener.onSignInSucceeded();
      } else {
         listener.onSignInFailed();
      }
   }

   public GoogleApiClient getApiClient() {
      return apiClient;
   }

   public boolean isSignedIn() {
      return apiClient.isConnected();
   }
}
