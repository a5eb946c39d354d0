/*
 * Signs the player in, either with Google through Firebase Auth or with Facebook through a Graph
 * request. It then registers them with the game server by emitting newPlayer with zeroed stats
 * over a Socket.IO connection. The id used (the Firebase uid or the Facebook id) is held in
 * firebaseId until the server's AddSuccess reply arrives. A reply code of 200 stores that id as
 * FIREBASE_ID when none is saved yet, then opens OnlinePlayers. A user already signed in to
 * Firebase is registered from onStart through checkUserRecord, without any button press.
 */
package com.lorletec.tictactoeemoji.online;

import com.facebook.login.LoginResult;

import com.google.firebase.FirebaseApp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.FacebookSdk;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.lorletec.tictactoeemoji.MainApplication;
import com.lorletec.tictactoeemoji.R;

import model.PlayerInfo;

import j4.AppOpenAdManager;

import java.net.URISyntaxException;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

import util.PreferenceStore;

import io.socket.client.IO;
import io.socket.client.Socket;

public class NewLoginActivity extends AppCompatActivity {
    GoogleSignInClient googleSignInClient;
    ImageView logoImage;
    ImageView facebookButton;
    /**
     * Set by whichever sign-in path emitted newPlayer; onAddSuccess reads it to save the id, so it
     * has to be assigned before that reply is handled.
     */
    String firebaseId = null;
    PreferenceStore prefs;
    LoginButton facebookLoginButton;
    CallbackManager callbackManager;
    FirebaseAuth firebaseAuth;
    DatabaseReference usersRef;
    private boolean adPending;

    private Socket socket ;

    public NewLoginActivity() {
        try {
            socket = IO.socket(PreferenceStore.serverUrl);
        }
        catch (URISyntaxException e) {}
    }



    /**
     * The Facebook id is sent as firebase_id and kept in firebaseId. The profile URL is read from
     * picture.data.url; if any level is missing or unreadable it stays an empty string, and
     * registration still goes ahead.
     */
    private void registerNewFacebookPlayer(JSONObject object) {
        String facebookId = object.optString("id");
        String facebookName = object.optString("name");
        String profileUrl = "";
        if (object.has("picture")) {
            try {
                JSONObject dataObj;
                JSONObject pictureObj = object.getJSONObject("picture");
                if (pictureObj.has("data")) {
                    dataObj = pictureObj.getJSONObject("data");
                    if (dataObj.has("url")) {
                        profileUrl = dataObj.getString("url");
                    }
                }
            }
            catch (JSONException e) {
                e.printStackTrace();
            }
        }
        JSONObject data = new JSONObject();
        try {
            data.put("firebase_id", facebookId);
            data.put("name", facebookName);
            data.put("profile", profileUrl);
            data.put("total_played", 0);
            data.put("total_win", 0);
            data.put("total_lose", 0);
            data.put("total_draw", 0);
            data.put("online", false);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        firebaseId = facebookId;
        socket.emit("newPlayer", data);
    }

    /**
     * Exchanges the Google ID token for a Firebase credential; the listener is bound to this
     * activity, so onSignInComplete runs on the main thread.
     */
    private void firebaseAuthWithGoogle(GoogleSignInAccount acct) {
        AuthCredential credential = GoogleAuthProvider.getCredential(acct.getIdToken(), null);
        firebaseAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, task -> onSignInComplete(task));
    }

    /**
     * Reads Users/<uid> once. The snapshot's value is converted but not kept, and newPlayer is
     * emitted with zeroed stats whether or not a record exists.
     */
    private void checkUserRecord(FirebaseAuth firebaseUser) {
        DatabaseReference reference = FirebaseDatabase.getInstance().getReference("Users");
        usersRef = reference.child(firebaseUser.getCurrentUser().getUid());
        usersRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError error) {}

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                dataSnapshot.getValue(PlayerInfo.class);
                JSONObject data = new JSONObject();
                try {
                    data.put("firebase_id", firebaseUser.getUid());
                    data.put("name", firebaseUser.getCurrentUser().getDisplayName());
                    Uri uri = firebaseUser.getCurrentUser().getPhotoUrl();
                    // Replaces the s96-c segment of the Google photo URL with s512-c; with no
                    // photo, JSON null is sent so the profile key is still present.
                    Object avatarProfile = uri != null ? uri.toString().replace("s96-c", "s512-c") : JSONObject.NULL;
                    data.put("profile", avatarProfile);
                    data.put("total_played", 0);
                    data.put("total_win", 0);
                    data.put("total_lose", 0);
                    data.put("total_draw", 0);
                    data.put("online", false);
                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
                firebaseId = firebaseUser.getUid();
                Log.d("my else", "UserID:-" + firebaseId);
                socket.emit("newPlayer", data);
            }
        });
    }

    private void sendTestMessage() {
        socket.emit("message", "hi");
    }

    /**
     * Moves the greeting from the socket thread to the main thread.
     */
    private void onConnected(Object[] args) {
        runOnUiThread(() -> sendTestMessage());
    }

    /**
     * Runs on the main thread via onAddSuccessReceived, and only code 200 goes on. The id is saved
     * only when no FIREBASE_ID exists, so an existing one is kept; then OnlinePlayers opens with
     * CLEAR_TOP and this screen finishes. A reply without an int code falls into the catch and
     * only prints.
     */
    private void onAddSuccess(Object[] args) {
        JSONObject data = (JSONObject) args [ 0];
        try {
            Log.d("my", data.toString(4));
            if (data.getInt("code") == 200) {
                if (prefs.getString("FIREBASE_ID", null) == null && firebaseId !=null) {
                    prefs.putString("FIREBASE_ID", firebaseId);
                }
                startActivity(new Intent(this, OnlinePlayers.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
            }
            else
                Toast.makeText(this, "Something Went Wrong While Adding New Player", Toast.LENGTH_SHORT).show();
        }
        catch (JSONException e) {
            System.out.println("Error getting ID");
        }
    }

    private void onAddSuccessReceived(Object[] args) {
        runOnUiThread(() -> onAddSuccess(args));
    }

    /**
     * firebaseId is assigned after the emit, but onAddSuccess reaches the main thread through
     * runOnUiThread. It therefore cannot run until this main-thread callback returns.
     */
    private void onSignInComplete(Task task) {
        if (task.isSuccessful()) {
            FirebaseUser user = firebaseAuth.getCurrentUser();
            JSONObject data = new JSONObject();
            try {
                data.put("firebase_id", user.getUid());
                data.put("name", user.getDisplayName());
                Uri uri = user.getPhotoUrl();
                Object avatarProfile = uri != null ? uri.toString().replace("s96-c", "s512-c") : JSONObject.NULL;
                data.put("profile", avatarProfile);
                data.put("total_played", 0);
                data.put("total_win", 0);
                data.put("total_lose", 0);
                data.put("total_draw", 0);
                data.put("online", false);
            }
            catch (JSONException e) {
                e.printStackTrace();
            }
            socket.emit("newPlayer", data);
            Toast.makeText(this, "User Signed In", Toast.LENGTH_SHORT).show();
            firebaseId = user.getUid();
        }
        else
            Toast.makeText(this, "Authentication failed.", Toast.LENGTH_SHORT).show();
    }

    /**
     * Only the parsed user object is used; the GraphResponse is not inspected.
     */
    private void onFacebookGraphResult(JSONObject object, GraphResponse response) {
        registerNewFacebookPlayer(object);
    }

    private void onGoogleButtonClick(View view) {
        startGoogleSignIn();
    }

    /**
     * The visible image button forwards its click to the SDK LoginButton, so the login result
     * reaches the callback registered in onCreate.
     */
    private void onFacebookButtonClick(View view) {
        facebookLoginButton.performClick();
    }

    private void startGoogleSignIn() {
        // Request code 234 is the value onActivityResult checks to recognise the Google sign-in
        // result.
        startActivityForResult(googleSignInClient.getSignInIntent(), 234);
    }

    public void registerSocketListeners () {
        socket
                .on ("connect", args -> onConnected(args))
                .on ("AddSuccess", args -> onAddSuccessReceived(args));

    }
    /**
     * Asks Graph for id, name, email and a 512x512 picture; the answer arrives asynchronously in
     * onFacebookGraphResult.
     */
    protected void requestFacebookProfile(LoginResult accessTokenObject) {
        GraphRequest graphRequest = GraphRequest.newMeRequest(accessTokenObject.getAccessToken(), (object, response) -> onFacebookGraphResult(object, response));

        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,name,email,picture.width(512).height(512)");
        graphRequest.setParameters(parameters);
        graphRequest.executeAsync();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the Facebook CallbackManager first so a Facebook login can
        // complete. Code 234 is then handled as Google sign-in, and an ApiException shows its
        // message as a toast.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 234) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                firebaseAuthWithGoogle(account);
            }
            catch (ApiException e) {
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView (R.layout.activity_new_login);
        // FirebaseApp is initialised before FirebaseAuth.getInstance, and the socket connects
        // before any sign-in path can emit. The Google client asks for an ID token for the web
        // client id, which firebaseAuthWithGoogle needs.
        FirebaseApp.initializeApp(this);
        firebaseAuth = FirebaseAuth.getInstance();
        prefs = new PreferenceStore (this);
        socket.connect ();
        registerSocketListeners();
        googleSignInClient = GoogleSignIn.getClient(this, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build());
        findViewById(R.id.googleBtn).setOnClickListener(this::onGoogleButtonClick);
        // The SDK is initialised before the LoginButton and CallbackManager are set up. The
        // callback manager must exist before registerCallback and is used again in
        // onActivityResult.
        FacebookSdk.fullyInitialize();
        facebookButton = findViewById(R.id.facebookButton);
        logoImage = findViewById(R.id.profileAvatar);
        facebookLoginButton = findViewById(R.id.facebookLoginButton);
        facebookLoginButton.setReadPermissions(Arrays.asList("email", "public_profile"));
        callbackManager = CallbackManager.Factory.create();
        facebookButton.setOnClickListener(this::onFacebookButtonClick);
        facebookLoginButton.registerCallback(callbackManager, new FacebookCallback() {
            @Override
            public void onCancel() {}

            @Override
            public void onError(FacebookException error) {}

            // Not an override: onSuccess receives the untyped result of the raw FacebookCallback
            // and casts it to LoginResult before calling this.
            public void onLoginSuccess(LoginResult loginResult) {
                requestFacebookProfile(loginResult);
            }

            @Override
            public void onSuccess(Object result) {
                onLoginSuccess((LoginResult) result);
            }
        });
    }

    @Override
    protected void onPause () {
        super.onPause();
        // adPending is reset to false only in onResume when background sound is on; while it is
        // false, the app-open ad manager is paused here.
        if (! adPending) {
            AppOpenAdManager.pause();
        }
    }

    @Override
    protected void onResume () {
        super.onResume();
        if (MainApplication.isBgSound()) {
            adPending = false;
            AppOpenAdManager.resume(this,0);
        }
    }

    @Override
    protected void onStart () {
        super.onStart();
        // Runs on every start, so a user already signed in to Firebase is registered again with
        // newPlayer and, after AddSuccess, moved on without pressing a button.
        if (firebaseAuth.getCurrentUser() != null)
            checkUserRecord(firebaseAuth);
    }

    @Override
    protected void onDestroy () {
        // off() removes the connect and AddSuccess listeners before the connection closes.
        socket.off();
        socket.disconnect();
        super.onDestroy();
    }
}
