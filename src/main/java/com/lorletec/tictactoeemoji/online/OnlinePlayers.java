/*
 * Lists online players over a Socket.IO connection and turns invitations into GameActivity
 * launches, while also showing the user's own stats, ads, leaderboard access and a share action.
 * onCreate reads the stored id, wires the views and the players adapter, connects the socket and
 * registers listeners. Server events arrive off the UI thread, and each handler switches to it
 * with runOnUiThread. An outgoing request uses the two player ids joined together as the game id,
 * and while it waits the static noGameId holds that event name. The requestPending flag and the
 * shared handler field tie the waiting screen, its timeouts and the local sample-player flow
 * together, while onResume and onPause report online and offline status and onDestroy drops every
 * listener.
 */
package com.lorletec.tictactoeemoji.online;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImage;
import com.lorletec.tictactoeemoji.MainApplication;
import com.lorletec.tictactoeemoji.R;

import app.game.SoundPlayer;

import com.google.android.gms.games.Games;

import j4.AppOpenAdManager;

import app.users.SampleUsers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import locale.LocaleHelper;
import util.PreferenceStore;

import s4.GameHelper;
import s4.GameHelperListener;

import io.socket.client.IO;
import io.socket.client.Socket;

public class OnlinePlayers extends Activity {
    /**
     * Event name listened to for the start of a game this player requested. sendGameRequest sets
     * it to the requester id followed by the opponent id, and cancelRequest resets it to the
     * placeholder. Being static, its value outlives one activity instance.
     */
    public static String noGameId = "NoGameId";
    /**
     * Id of the signed-in player, read from preferences in onCreate. It is the sender in every
     * request, the event name for incoming invites, and the first half of every game id this
     * player builds.
     */
    public static String firebaseId;
    /**
     * Set by initAnalytics in onCreate and used when the invite button logs its event.
     */
    public static FirebaseAnalytics analytics;

    Context context;
    Resources resources;

    ImageView profileImage;
    RecyclerView playersList;
    BaseCallback playersAdapter;

    TextView nameText, playedText, winsText, lossesText, drawsText, titleText, subtitleText, hintText;
    RelativeLayout pickImageButton, waitingLayout;
    AdView adView;
    TextView inviteButton, requestMessage;
    LinearLayout emptyLayout;

    /**
     * Set to 10 by pickImage; onActivityResult only uploads a cropped image while it holds that
     * value.
     */
    private int imageRequestState = 0;
    /**
     * requestPending stops a second outgoing request from starting while one waits, and it also
     * holds back the timed invite dialog meanwhile. adPending decides in onPause whether the
     * app-open ad manager is paused.
     */
    private boolean adPending, requestPending = false;

    private Socket socket;
    PreferenceStore prefs;
    String imagePath;
    Uri imageUri;

    /**
     * Shared by the waiting-screen timers and the sample-player invite timer. The event handlers
     * clear it with removeCallbacksAndMessages(null) when a game starts.
     */
    Handler handler;
    /**
     * Backing list handed to the adapter. It is cleared and refilled on each refreshPlayers event,
     * so every change has to be followed by notifyDataSetChanged.
     */
    public List<model.PlayerInfo> players;
    Dialog dialog;

    /**
     * Default for older platforms; onCreate switches it to READ_MEDIA_IMAGES on API 33 and up.
     */
    private String storagePermission = Manifest.permission.READ_EXTERNAL_STORAGE;

    protected GameHelper signInHelper = null;

    /**
     * Creates the socket from the stored server URL before onCreate runs, so every listener and
     * emit below shares one connection per activity instance. It is not connected until onCreate
     * calls connect.
     */
    public OnlinePlayers() {
        {
            try {
                socket = IO.socket(PreferenceStore.serverUrl);
            } catch (URISyntaxException e) {

            }
        }
    }

    /**
     * Shows the waiting panel for a real opponent and withdraws the request through cancelRequest
     * if 10 seconds pass without a start event. Replacing the handler field means a later
     * removeCallbacksAndMessages clears only what was posted through this new handler.
     */
    private void showRequestWaiting(model.PlayerInfo opponent) {
        waitingLayout.setVisibility(View.VISIBLE);
        requestMessage.setText(String.format(resources.getString(R.string.txt_waiting), opponent.getName()));
        handler = new Handler();
        Runnable r = () -> cancelRequest(opponent);
        handler.postDelayed(r, 10000);
    }

    /**
     * Local path for sample players: no server message is sent, and the game simply starts after
     * the delay. With seconds = 3 the runnable fires after 3000 ms; the 1000L literal makes the
     * product a long, as postDelayed takes.
     */
    private void showRequestWaitingWithDelay(model.PlayerInfo player, int seconds) {
        waitingLayout.setVisibility(View.VISIBLE);
        requestMessage.setText(String.format(resources.getString(R.string.txt_waiting), player.getName()));
        handler = new Handler();
        Runnable r = () -> startGameWithRequest(player);
        handler.postDelayed(r, seconds * 1000L);
    }

    /**
     * Appends between one and six sample users, since nextInt(6) gives 0 to 5 plus 1. After 10
     * seconds it calls inviteNextHuman, which may pop an invite dialog for one of them. A handler
     * is only created if none exists yet, so this runnable joins any timers already queued there.
     */
    private void addBotPlayers() {
        int count = new Random().nextInt(6) + 1;
        players.addAll(SampleUsers.getRandomUsers(count));
        playersAdapter.notifyDataSetChanged();
        if (handler == null) handler = new Handler();
        Runnable r = () -> inviteNextHuman();
        handler.postDelayed(r, 10000);
    }

    private boolean hasStoragePermission() {
        int permStatus = ContextCompat.checkSelfPermission(OnlinePlayers.this, storagePermission);
        return permStatus == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Turns an image file into the updateProfile payload in four steps: decode, scale to exactly
     * 512 by 512, compress as JPEG at quality 70, and Base64-encode. The crop screen enforces a
     * square ratio, so scaling keeps the cropped picture's proportions. Base64.DEFAULT wraps the
     * encoded text with line breaks.
     */
    private String encodeImageBase64(String path) {
        File imageFile = new File(path);
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(imageFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        Bitmap image = BitmapFactory.decodeStream(fis);
        if (fis != null) {
            try {
                fis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        image = Bitmap.createScaledBitmap(image, 512, 512, true);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 70, baos);
        byte[] b = baos.toByteArray();

        return Base64.encodeToString(b, Base64.DEFAULT);
    }

    /**
     * Asks the server for this player's own record. The answer arrives as YourProfileDetails and
     * is handled by onOwnProfileEvent.
     */
    private void requestProfile() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("firebase_id", firebaseId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        socket.emit("giveMeProfile", obj);
    }

    public static void initAnalytics(Context context) {
        analytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * Answers an incoming invite by telling the server through requestAccept. It then opens the
     * game with the inviter as player_one and this player as player_two, so the inviter moves
     * first.
     */
    private void acceptInvite(final String gameId, final String sender, View v) {

        JSONObject obj = new JSONObject();
        try {
            obj.put("gameId", gameId);
            obj.put("sender", sender);
            obj.put("receiver", firebaseId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        socket.emit("requestAccept", obj);
        Intent int_accept = new Intent(this, GameActivity.class);
        int_accept.putExtra("gameId", gameId);
        int_accept.putExtra("player_one", sender);
        int_accept.putExtra("player_two", firebaseId);
        int_accept.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(int_accept);
        dialog.dismiss();
    }

    /**
     * Declining only closes the dialog and nothing is sent, so the inviter's wait ends through
     * their own 10-second timeout.
     */
    private void onInviteDeclined(View v) {
        dialog.dismiss();
    }

    private void dismissInviteDialog() {
        dialog.dismiss();
    }


    /**
     * Withdraws a pending request by sending the same combined id that sendGameRequest sent. It
     * removes the start listener on noGameId, resets that name, and clears requestPending so the
     * player can invite again.
     */
    private void cancelRequest(model.PlayerInfo player) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("players", firebaseId + player.getFirebaseId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        socket.emit("removeRequest", obj);
        socket.off(noGameId);
        noGameId = "NoGameId";
        requestPending = false;
        waitingLayout.setVisibility(View.GONE);
    }

    /**
     * Completes a sample-player request locally with the same id scheme as a real one. For ids
     * "A1" and "TTTGUSER7" the game id is "A1TTTGUSER7", with this player as player_one. finish()
     * takes the list off the back stack.
     */
    private void startGameWithRequest(model.PlayerInfo player) {
        requestPending = false;
        try {
            Intent int_accept = new Intent(this, GameActivity.class);
            int_accept.putExtra("gameId", firebaseId + player.getFirebaseId());
            int_accept.putExtra("player_one", firebaseId);
            int_accept.putExtra("player_two", player.getFirebaseId());
            int_accept.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(int_accept);
            finish();
        } catch (Exception e) {

        }
    }

    /**
     * Called by the sample-player timer. Unless a request is already pending, it shows an invite
     * dialog for the first listed player whose id contains TTTGUSER and stops there; with no such
     * player, nothing happens.
     */
    private void inviteNextHuman() {
        if (requestPending) return;
        if (players.size() > 0) {
            for (model.PlayerInfo player : players) {
                if (player.getFirebaseId().contains("TTTGUSER")) {
                    String gid = firebaseId + player.getFirebaseId();
                    showInviteDialog(gid, player.getProfile(), player.getFirebaseId(),
                            String.format(resources.getString(R.string.txt_invite_request), player.getName()));
                    return;
                }
            }
        }
    }

    /**
     * Handles the event named after this player's own id. A two-element array is an invitation:
     * element 0 carries the sender's profile, id and name, and element 1 carries the game id under
     * players. Any other length is read as a start notice whose first element holds the game id
     * and the myid and oppo roles. A start notice clears the waiting panel and timers, closes any
     * invite dialog and opens the game.
     */
    private void onRequestAcceptedEvent(Object[] args) {
        runOnUiThread(() -> {
            JSONArray res = (JSONArray) args[0];
            if (res.length() == 2) {
                try {
                    JSONObject first = res.getJSONObject(0);
                    JSONObject second = res.getJSONObject(1);
                    showInviteDialog(second.getString("players"), first.getString("profile"),
                            first.getString("firebase_id"), String.format(resources.getString(R.string.txt_invite_request), first.getString("name")));
                } catch (JSONException e) {

                }
            } else {
                try {
                    waitingLayout.setVisibility(View.GONE);
                    handler.removeCallbacksAndMessages(null);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                try {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    JSONObject obj = res.getJSONObject(0);
                    Intent int_accept = new Intent(this, GameActivity.class);
                    int_accept.putExtra("gameId", obj.getString("players"));
                    int_accept.putExtra("player_one", obj.getString("myid"));
                    int_accept.putExtra("player_two", obj.getString("oppo"));
                    int_accept.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(int_accept);
                    finish();
                } catch (JSONException e) {

                }
            }
        });
    }

    /**
     * Fires on the noGameId event once a requested opponent accepts. It stops the waiting timers
     * so the 10-second cancel never runs, then launches the game with the roles the server
     * supplies.
     */
    private void onGameStartEvent(Object[] args) {
        runOnUiThread(() -> {
            try {
                waitingLayout.setVisibility(View.GONE);
                handler.removeCallbacksAndMessages(null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }

            JSONArray res = (JSONArray) args[0];
            try {
                JSONObject obj = res.getJSONObject(0);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                Intent int_accept = new Intent(this, GameActivity.class);
                int_accept.putExtra("gameId", obj.getString("players"));
                int_accept.putExtra("player_one", obj.getString("myid"));
                int_accept.putExtra("player_two", obj.getString("oppo"));
                int_accept.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(int_accept);
                finish();
            } catch (JSONException e) {

            }
        });
    }

    /**
     * Reply to updateProfile. It reloads the picture with both Picasso caches bypassed, because
     * each upload is sent under the name <id>.jpg and a cached copy could still show the old
     * image.
     */
    private void onProfileImageEvent(Object[] args) {
        runOnUiThread(() -> {
            JSONObject profileData = (JSONObject) args[0];
            try {
                if (profileData.has("firebase_id")) {
                    Picasso.get().load(profileData.getString("profile"))
                            .memoryPolicy(MemoryPolicy.NO_CACHE)
                            .networkPolicy(NetworkPolicy.NO_CACHE)
                            .into(profileImage);
                }
            } catch (JSONException e) {

            }
        });
    }

    /**
     * Greets the server once the connection opens.
     */
    private void onConnectEvent(Object[] args) {
        runOnUiThread(() -> socket.emit("message", "hi"));
    }

    /**
     * Rebuilds the list from the server's array, skipping this player's own entry by id. More than
     * three entries gives real players only, two or three gives real players plus one to six
     * sample users, and exactly one gives sample users only. An empty array swaps the list for the
     * empty layout. For example, three entries including this player leave two real players before
     * addBotPlayers appends more. If parsing fails midway, the adapter is still refreshed with
     * whatever was added.
     */
    private void onPlayersRefreshEvent(Object[] args) {
        runOnUiThread(() -> {
            players.clear();
            JSONArray response = (JSONArray) args[0];
            try {
                if (response.length() > 1) {
                    if (response.length() > 3) {
                        playersList.setVisibility(View.VISIBLE);
                        emptyLayout.setVisibility(View.GONE);
                        for (int i = 0; i < response.length(); i++) {
                            JSONObject obj = response.getJSONObject(i);
                            if (!obj.getString("firebase_id").equals(firebaseId)) {
                                model.PlayerInfo p = new model.PlayerInfo();
                                p.setFirebaseId(obj.getString("firebase_id"));
                                p.setName(obj.getString("name"));
                                p.setProfile(obj.getString("profile"));
                                p.setTotalPlayed(obj.getInt("total_played"));
                                p.setTotalWin(obj.getInt("total_win"));
                                p.setTotalLose(obj.getInt("total_lose"));
                                p.setTotalDraw(obj.getInt("total_draw"));
                                p.setOnline(obj.getBoolean("online"));
                                players.add(p);
                            }
                        }
                    } else {
                        playersList.setVisibility(View.VISIBLE);
                        emptyLayout.setVisibility(View.GONE);
                        for (int i = 0; i < response.length(); i++) {
                            JSONObject obj = response.getJSONObject(i);
                            if (!obj.getString("firebase_id").equals(firebaseId)) {
                                model.PlayerInfo p = new model.PlayerInfo();
                                p.setFirebaseId(obj.getString("firebase_id"));
                                p.setName(obj.getString("name"));
                                p.setProfile(obj.getString("profile"));
                                p.setTotalPlayed(obj.getInt("total_played"));
                                p.setTotalWin(obj.getInt("total_win"));
                                p.setTotalLose(obj.getInt("total_lose"));
                                p.setTotalDraw(obj.getInt("total_draw"));
                                p.setOnline(obj.getBoolean("online"));
                                players.add(p);
                            }
                        }
                        addBotPlayers();
                    }
                } else if (response.length() == 1) {
                    playersList.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                    addBotPlayers();
                } else {
                    playersList.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                }
            } catch (JSONException e) {

            }
            playersAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Fills the header from YourProfileDetails: each entry that has firebase_id sets the name,
     * counts and picture. The played count is also sent to the leaderboard through submitScore.
     */
    private void onOwnProfileEvent(Object[] args) {
        runOnUiThread(() -> {
            JSONArray response = (JSONArray) args[0];
            try {
                for (int i = 0; i < response.length(); i++) {
                    JSONObject obj = response.getJSONObject(i);
                    if (obj.has("firebase_id")) {
                        nameText.setText(obj.getString("name"));
                        playedText.setText(obj.getString("total_played"));
                        winsText.setText(obj.getString("total_win"));
                        lossesText.setText(obj.getString("total_lose"));
                        drawsText.setText(obj.getString("total_draw"));
                        Picasso.get().load(obj.getString("profile"))
                                .memoryPolicy(MemoryPolicy.NO_CACHE)
                                .networkPolicy(NetworkPolicy.NO_CACHE)
                                .into(profileImage);
                        submitScore(Integer.parseInt(obj.getString("total_played")));
                    }
                }
            } catch (JSONException e) {

            }
            playersAdapter.notifyDataSetChanged();
        });

    }

    /**
     * Adapter click callback. The invite view sends a request only while requestPending is false,
     * so one request runs at a time. The other view reports the tapped player as offline.
     */
    private void onPlayerAction(int position, model.PlayerInfo info, View view) {
        if (view.getId() == R.id.tv_invite) {
            if (!requestPending) {
                requestPending = true;
                sendGameRequest(info);
            }
        } else if (view.getId() == R.id.en_offline) {
            setOfflineById(info.getFirebaseId());
        }
    }

    /**
     * Logs the invite with analytics, then shares the banner if image access is granted and
     * otherwise only asks for it. The permission callback is empty, so after granting the button
     * has to be tapped again.
     */
    private void onInviteClick(View v) {

        Bundle params = new Bundle();
        params.putString("item_name", "Online_Players");
        analytics.logEvent("Invite_Friends", params);

        if (hasStoragePermission()) shareBanner();
        else requestStoragePermission();
    }

    private void onLeaderboardClick(View v) {
        SoundPlayer.playMoveSound();
        showLeaderboard();
    }

    private void onPickImageClick(View v) {
        if (hasStoragePermission()) pickImage();
        else requestStoragePermission();
    }

    /**
     * When signed in, shows the platform's leaderboards with request code 5001, which
     * onActivityResult does not read. Otherwise it falls back to LeaderBoardActivity.
     */
    private void openLeaderboard() {
        if (signInHelper.isSignedIn()) {
            startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(signInHelper.getApiClient()), 5001);
        } else {
            Intent intent = new Intent(OnlinePlayers.this, LeaderBoardActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * Uses request code 1. The result callback does nothing, so the action that needed the
     * permission does not resume on its own.
     */
    private void requestStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, storagePermission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{storagePermission}, 1);
        }
    }

    /**
     * Ids containing TTTGUSER never reach the server; they wait a random 1 to 8 seconds and start
     * locally. For other players, the start listener is registered on the combined id before
     * sendRequest is emitted, so even an immediate acceptance is caught. The waiting panel then
     * gives the opponent 10 seconds.
     */
    private void sendGameRequest(model.PlayerInfo player) {
        if (player.getFirebaseId().contains("TTTGUSER")) {
            int delaySeconds = new Random().nextInt(8) + 1;
            showRequestWaitingWithDelay(player, delaySeconds);
        } else {
            JSONObject obj = new JSONObject();
            try {
                obj.put("players", firebaseId + player.getFirebaseId());
                obj.put("my", firebaseId);
                obj.put("oppo", player.getFirebaseId());
                obj.put("accept", false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            noGameId = firebaseId + player.getFirebaseId();
            socket.on(noGameId, this::onGameStartEvent);
            socket.emit("sendRequest", obj);
            showRequestWaiting(player);
        }
    }

    /**
     * Reports another player as offline, using the same payload shape as setMeOffline but with the
     * given id.
     */
    private void setOfflineById(String userId) {
        JSONObject obj2 = new JSONObject();
        try {
            obj2.put("firebase_id", userId);
            obj2.put("online", false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        socket.emit("setMeOffline", obj2);
    }

    private void setMeOffline() {
        JSONObject obj2 = new JSONObject();
        try {
            obj2.put("firebase_id", firebaseId);
            obj2.put("online", false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        socket.emit("setMeOffline", obj2);
    }

    /**
     * Sent from onResume with the installed versionCode, or 0 if the package lookup fails.
     */
    private void setMeOnline(int version) {
        JSONObject objVersion = new JSONObject();
        try {
            objVersion.put("firebase_id", firebaseId);
            objVersion.put("online", true);
            objVersion.put("version", version);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        socket.emit("setMeOnline", objVersion);
    }

    /**
     * Replaces any open invite dialog with a new non-cancelable one, shows it, then wires accept
     * and decline. A BadTokenException from show, thrown when the activity's window is gone, is
     * swallowed. The 10-second auto-dismiss uses a local Handler, so removeCallbacksAndMessages on
     * the field does not cancel it.
     */
    private void showInviteDialog(final String gameId, String profile, final String sender, String msg) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new Dialog(this, 2131951916);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.setContentView(R.layout.invite_request_layout);
        dialog.setCancelable(false);

        ImageView img_profile = dialog.findViewById(R.id.img_profile);
        TextView txt_msg = dialog.findViewById(R.id.txt_msg);
        TextView txt_name = dialog.findViewById(R.id.txt_name);
        ImageView img_accept = dialog.findViewById(R.id.img_accept);
        ImageView img_cross = dialog.findViewById(R.id.img_cross);
        try {
            if (dialog != null) {
                dialog.show();
            }
        } catch (WindowManager.BadTokenException e) {

        }
        img_accept.setOnClickListener((v) -> acceptInvite(gameId, sender, v));

        img_cross.setOnClickListener(this::onInviteDeclined);

        txt_msg.setText(msg);
        txt_name.setText(sender);
        Picasso.get().load(profile).into(img_profile);

        Handler handler = new Handler();
        Runnable runnable = this::dismissInviteDialog;
        handler.postDelayed(runnable, 10000);
    }


    /**
     * Registers the long-lived handlers. The invite listener uses this player's id as its event
     * name, so firebaseId has to be set first. The noGameId listener is bound to whatever name the
     * static holds at this moment.
     */
    public void setupSocketListeners() {
        socket.on("connect", this::onConnectEvent)
                .on("refreshPlayers", this::onPlayersRefreshEvent)
                .on("YourProfileDetails", this::onOwnProfileEvent)
                .on(firebaseId, this::onRequestAcceptedEvent)
                .on(noGameId, this::onGameStartEvent)
                .on("YourNewProfilePic", this::onProfileImageEvent);
    }

    /**
     * Maps a content URI to a file path through the MediaStore DATA column. It returns null for a
     * null URI, and the URI's own path when the query gives no cursor.
     */
    public String getRealPathFromUri(Uri contentUri) {
        if (contentUri == null) {
            return null;
        }

        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(contentUri, projection, null, null, null);

        if (cursor != null) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            String filePath = cursor.getString(column_index);
            cursor.close();
            return filePath;
        }

        return contentUri.getPath();
    }


    /**
     * Runs openLeaderboard on the UI thread, so callers on any thread can use it.
     */
    public void showLeaderboard() {
        runOnUiThread(this::openLeaderboard);
    }


    /**
     * Starts the cropper with a square 100:100 ratio. The result comes back to onActivityResult,
     * which checks the state set here.
     */
    public void pickImage() {
        CropImage.activity().setAspectRatio(100, 100).start(OnlinePlayers.this);
        imageRequestState = 10;
    }

    /**
     * Sends the cropped picture under the name <id>.jpg; the server answers with
     * YourNewProfilePic.
     */
    public void uploadProfilePic(String path) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("firebase_id", firebaseId);
            obj.put("name", firebaseId + ".jpg");
            obj.put("image", encodeImageBase64(path));
            socket.emit("updateProfile", obj);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Builds one text share intent for each app that accepts text/plain, each pinned to its
     * package. The chooser gets the first app as its target and offers the rest as initial
     * intents. The image URI comes from the FileProvider authority, which has to match the
     * manifest, and points at the file shareBanner writes.
     */
    public void shareIntent() {
        String packageName = getPackageName();
        List<Intent> linkShareIntents = new ArrayList<>();
        Intent linkShareIntent = new Intent(Intent.ACTION_SEND);
        linkShareIntent.setType("text/plain");
        String link = resources.getString(R.string.share_message) + "https://play.google.com/store/apps/details?id=" + packageName;
        List<ResolveInfo> resInfos = getPackageManager().queryIntentActivities(linkShareIntent, 0);

        File file = new File(new File(getCacheDir(), "images"), "TicTacToeBannerShare.jpg");
        Uri contentUri = FileProvider.getUriForFile(OnlinePlayers.this, "com.lorletec.tictactoeemoji.fileprovider", file);

        for (ResolveInfo info : resInfos) {
            String resPackageName = info.activityInfo.packageName;
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "share");

            // Only WhatsApp also gets the banner image attached
            if (TextUtils.equals(resPackageName, "com.whatsapp")) {
                intent.putExtra(Intent.EXTRA_STREAM, contentUri);

            }
            intent.putExtra(Intent.EXTRA_TEXT, link);
            intent.setPackage(resPackageName);
            linkShareIntents.add(intent);
        }
        // Create a chooser and display it
        Intent chooserIntent = Intent.createChooser(linkShareIntents.remove(0), "Share Idea");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, linkShareIntents.toArray(new Parcelable[]{}));
        startActivity(chooserIntent);
    }

    /**
     * Writes the bundled banner into cache/images once and reuses it on later shares. shareIntent
     * expects exactly this folder and file name.
     */
    public void shareBanner() {
        File imagesFolder = new File(getCacheDir(), "images");
        imagesFolder.mkdirs();
        File image = new File(imagesFolder + "/TicTacToeBannerShare.jpg");
        if (!image.exists()) {
            Bitmap bip = BitmapFactory.decodeResource(getResources(), R.drawable.banner_share);
            FileOutputStream fOut;
            try {
                fOut = new FileOutputStream(image);
                bip.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                fOut.flush();
                fOut.close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }

        }
        shareIntent();
    }

    /**
     * Shows and loads the banner ad unless ads were removed; any failure is rethrown unchecked.
     */
    public void loadAds() {
        if (!MainApplication.isAdRemoved()) {
            try {
                adView = findViewById(R.id.adView);
                adView.setVisibility(View.VISIBLE);
                adView.loadAd(new AdRequest.Builder().build());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Returns without submitting unless the sign-in helper exists and its client is connected.
     */
    public void submitScore(int wins) {
        if (signInHelper == null ||
                !signInHelper.getApiClient().isConnected()) {
            return;
        }
        try {
            // submit the games played count to the leaderboard
            Games.Leaderboards.submitScore(signInHelper.getApiClient(),
                    getString(R.string.leaderboard_top_players), wins);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful crop started by pickImage is handled. The path is resolved and
        // uploaded, and the local preview is updated at once without waiting for the server.
        if (resultCode == RESULT_OK) {
            if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {

                if (imageRequestState == 10 && null != data) {
                    CropImage.ActivityResult result = CropImage.getActivityResult(data);
                    imageUri = result.getUri();
                    imagePath = getRealPathFromUri(imageUri);
                    uploadProfilePic(imagePath);
                    profileImage.setImageURI(imageUri);
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Reports offline when leaving with back, on top of the report onPause also sends.
        setMeOffline();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_players);
        new SoundPlayer(getApplicationContext());
        // API 33 replaced broad storage reads with READ_MEDIA_IMAGES, so the permission checked by
        // every storage gate depends on the platform level.
        storagePermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES
                : Manifest.permission.READ_EXTERNAL_STORAGE;
        // The helper is created only once. setup registers empty listeners, and sign-in is
        // attempted from onStart.
        if (signInHelper == null) {
            signInHelper = new GameHelper(this, 1);

            signInHelper.enableDebugLog(true);
        }

        signInHelper.setup(new GameHelperListener() {
            @Override
            public void onSignInFailed() {
            }

            @Override
            public void onSignInSucceeded() {
            }
        });
        initAnalytics(getApplicationContext());
        loadAds();

        prefs = new PreferenceStore(this);

        // Without a stored id the player has to sign in first, so the activity hands off to login
        // and stops before touching views or the socket.
        if (prefs.getString("FIREBASE_ID", null) == null) {
            startActivity(new Intent(this, NewLoginActivity.class));
            finish();
            return;
        }
        firebaseId = prefs.getString("FIREBASE_ID", null);
        requestPending = false;

        // The list has to exist before the adapter, which receives this same instance and renders
        // whatever the socket handlers put in it.
        players = new ArrayList<>();
        profileImage = findViewById(R.id.img_profile);
        pickImageButton = findViewById(R.id.rl_pick_image);
        titleText = findViewById(R.id.txt_title);
        subtitleText = findViewById(R.id.txt_desc);
        hintText = findViewById(R.id.txt_hint);
        nameText = findViewById(R.id.txt_name);
        playedText = findViewById(R.id.txt_played);
        winsText = findViewById(R.id.txt_wins);
        lossesText = findViewById(R.id.txt_lose);
        drawsText = findViewById(R.id.txt_draw);
        playersList = findViewById(R.id.rv_players);

        waitingLayout = findViewById(R.id.rl_waiting);
        requestMessage = findViewById(R.id.txt_request_msg);
        emptyLayout = findViewById(R.id.ll_empty);

        inviteButton = findViewById(R.id.txt_online);

        waitingLayout.setVisibility(View.GONE);
        playersList.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        playersList.setLayoutManager(mLayoutManager);
        playersAdapter = new BaseCallback(this, players, this::onPlayerAction);
        playersList.setAdapter(playersAdapter);
        playersAdapter.notifyDataSetChanged();

        // Connect, register listeners, then ask for the profile, so the YourProfileDetails reply
        // already has a handler.
        socket.connect();
        setupSocketListeners();

        requestProfile();

        inviteButton.setOnClickListener(this::onInviteClick);

        findViewById(R.id.rl_leaderboard).setOnClickListener(this::onLeaderboardClick);
        pickImageButton.setOnClickListener(this::onPickImageClick);

        // Text comes from a locale-adjusted context. resources is assigned here and is used by the
        // dialogs and socket handlers that run later.
        context = LocaleHelper.setLocale(this, LocaleHelper.getLanguage(this, "en"));
        resources = this.context.getResources();

        titleText.setText(resources.getString(R.string.txt_players_title));
        inviteButton.setText(resources.getString(R.string.txt_invite_btn));
        subtitleText.setText(resources.getString(R.string.txt_desc_share));
        hintText.setText(resources.getString(R.string.txt_hint));
        if (LocaleHelper.getLanguage(this, "en").equals("es")) {
            hintText.setTextSize(20);
        }

    }


    @Override
    protected void onPause() {
        super.onPause();
        // Marks the player offline whenever the screen leaves the foreground; onResume marks them
        // online again.
        setMeOffline();
        if (!adPending) {
            AppOpenAdManager.pause();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reads versionCode through the context set in onCreate and announces the player as online
        // with it. The app-open ad manager resumes only when background sound is enabled.
        int version = 0;
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(
                    context.getPackageName(), 0);
            version = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        setMeOnline(version);
        if (MainApplication.isBgSound()) {
            adPending = false;
            AppOpenAdManager.resume(this, 0);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Lets the helper attempt sign-in when the activity becomes visible; its exceptions are
        // printed and ignored.
        if (signInHelper != null) {
            try {
                signInHelper.onStart(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Removes every listener before disconnecting, so no further event reaches this finished
        // activity.
        socket.off();
        socket.disconnect();
        super.onDestroy();
    }

}
