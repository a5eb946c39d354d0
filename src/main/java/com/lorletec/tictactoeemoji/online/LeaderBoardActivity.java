/*
 * Shows the online leaderboard. On each resume it asks the server for the ranking over a Socket.IO
 * connection, and each refreshLeaderBoard event rebuilds the shared players list. That rebuild
 * fills the three podium slots, leaves the remaining players as RecyclerView rows and shows the
 * signed-in player's own rank. The static firebaseId, read from preferences in onCreate, is sent
 * with the request, matched against each entry and passed to the adapter. Tapping a crown or the
 * own row's share icon captures shareLayout into a cached image and opens a share chooser with it.
 */
package com.lorletec.tictactoeemoji.online;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Picasso;
import com.lorletec.tictactoeemoji.MainApplication;
import com.lorletec.tictactoeemoji.R;

import de.hdodenhof.circleimageview.CircleImageView;

import com.squareup.picasso.Callback;

import h4.LeaderBoardAdapter;

import model.PlayerInfo;

import io.supercharge.shimmerlayout.ShimmerLayout;

import j4.AppOpenAdManager;
import app.game.SoundPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.ads.AdRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import locale.LocaleHelper;
import util.PreferenceStore;

import io.socket.client.IO;
import io.socket.client.Socket;

public class LeaderBoardActivity extends Activity {
	/**
	 * Static and set from the FIREBASE_ID preference in onCreate. It can be null when no login is
	 * stored, because onCreate only starts NewLoginActivity in that case and then carries on.
	 */
	public static String firebaseId;
	/**
	 * Assigned by initAnalytics during onCreate; shareRank logs through it, so sharing depends on
	 * onCreate having run.
	 */
	public static FirebaseAnalytics analytics;
	TextView titleText;
	TextView subtitleText;
	RelativeLayout shareLayout;
	CircleImageView secondAvatar;
	CircleImageView firstAvatar;
	CircleImageView thirdAvatar;
	CircleImageView avatar4;
	CircleImageView avatar5;
	CircleImageView avatar6;
	CircleImageView avatar7;
	ImageView firstCrown;
	ImageView secondCrown;
	ImageView thirdCrown;
	TextView secondName;
	TextView firstName;
	TextView thirdName;
	TextView secondScore;
	TextView firstScore;
	TextView thirdScore;
	CircleImageView profileAvatar;
	TextView extraText1;
	TextView extraText2;
	TextView extraText3;
	CircleImageView ownAvatar;
	TextView ownRankText;
	TextView ownNameText;
	RecyclerView rankList;
	ProgressDialog progressDialog;
	/**
	 * Raw list of PlayerInfo handed by reference to the adapter. The clear and add calls here and
	 * the podium trimming in updatePodium change what the RecyclerView shows once
	 * notifyDataSetChanged is called.
	 */
	public List players;
	PreferenceStore prefs;
	private LeaderBoardAdapter adapter;
	List cachedPlayers;
	AdView adView;
	private Socket socket ;

	/**
	 * Reset to false in onResume only when background sound is on; while it is false, onPause
	 * pauses the app-open ad manager.
	 */
	private boolean adShown; 


	/**
	 * Acts only on share-icon taps on the row whose id equals the signed-in player's; taps on
	 * other rows or other views do nothing.
	 */
	final LeaderBoardAdapter.OnItemClickListener itemListener = new LeaderBoardAdapter.OnItemClickListener() {
		@Override
		public void onItemClick(int pos, PlayerInfo item, View v) {
			if (v.getId() == R.id.shareIcon) {
				if (item.getFirebaseId().equals(firebaseId))
					showPlayerRank(item);
			}
		}
	};

	/**
	 * Builds a FileProvider URI for the same cache path that saveRankImage writes, so that file
	 * must be written first. The read-permission flag lets the chosen app open the image, and code
	 * travels along as the message text.
	 */
	private void shareRankImage(String code) {
		Uri imageUri = FileProvider.getUriForFile(this, "com.lorletec.tictactoeemoji.fileprovider", new File(new File(getCacheDir(), "images"), "myrankimage.jpg"));
		if (imageUri != null) {
			Intent shareIntent = new Intent();
			shareIntent.setAction(Intent.ACTION_SEND);
			shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			shareIntent.setDataAndType(imageUri, getContentResolver().getType(imageUri));
			shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
			shareIntent.putExtra(Intent.EXTRA_TEXT, code);
			startActivity(Intent.createChooser(shareIntent, "Choose an app"));
		}
	}


	/**
	 * With at least three players, the first three fill the podium and are then removed, so the
	 * list starts at rank 4. Example: with 5 players, ranks 1-3 go on the podium and the rows show
	 * ranks 4 and 5. With 1 or 2 players the podium is left as it was and subList(0, 0) removes
	 * nothing, so every player appears as a row.
	 */
	private void updatePodium() {
		if (players.size() >= 3) {
			Picasso.get().load(((PlayerInfo) players.get(0)).getProfile()).into(firstAvatar);
			firstName.setText(((PlayerInfo) players.get(0)).getName());
			firstScore.setText(String.valueOf(((PlayerInfo) players.get(0)).getScore()));
			Picasso.get().load(((PlayerInfo) players.get(1)).getProfile()).into(secondAvatar);
			secondName.setText(((PlayerInfo) players.get(1)).getName());
			secondScore.setText(String.valueOf(((PlayerInfo) players.get(1)).getScore()));
			Picasso.get().load(((PlayerInfo) players.get(2)).getProfile()).into(thirdAvatar);
			thirdName.setText(((PlayerInfo) players.get(2)).getName());
			thirdScore.setText(String.valueOf(((PlayerInfo) players.get(2)).getScore()));
		}
		if (!players.isEmpty())
			players.subList(0, players.size() >= 3 ? 3 : 0).clear();
		adapter.notifyDataSetChanged();
		// Closes the wait dialog that requestLeaderBoard opened in onResume.
		progressDialog.dismiss();
	}

	/**
	 * Logs the share, writes a snapshot of shareLayout at its current laid-out size, then shares
	 * it with this package's store link as text. The order matters because shareRankImage reads
	 * the file just written.
	 */
	private void shareRank() {
		Bundle params = new Bundle();
		params.putString("item_name", "Online_Players");
		analytics.logEvent("RANK_POSITION_SHARE", params);
		saveRankImage(captureView(shareLayout, shareLayout.getWidth(), shareLayout.getHeight()));
		shareRankImage("http://play.google.com/store/apps/details?id=" + getPackageName());
	}

	/**
	 * Sends the player's id with giveMeLeaderBoard and opens a cancelable wait dialog; the list
	 * itself arrives later through the refreshLeaderBoard listener. A new dialog is created on
	 * every call, which means on every onResume.
	 */
	private void requestLeaderBoard() {
		JSONObject data = new JSONObject();
		try {
			data.put("firebase_id", firebaseId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		socket.emit("giveMeLeaderBoard", data);
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("Please wait . . .");
		progressDialog.setCancelable(true);
		progressDialog.show();
	}

	public static void initAnalytics(Context context) {
		analytics = FirebaseAnalytics.getInstance(context);
	}


	/**
	 * The socket is built with the activity object, before onCreate connects it; a
	 * URISyntaxException from the server URL is swallowed here.
	 */
	public LeaderBoardActivity() {
		try {
			socket = IO.socket(PreferenceStore.serverUrl);
		}
		catch (URISyntaxException e) {}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	private void sendTestMessage() {
		socket.emit("message", "hi");
	}

	/**
	 * Socket callbacks arrive on the socket's own thread, so runOnUiThread moves the greeting onto
	 * the main thread.
	 */
	private void onConnected(Object[] args) {
		runOnUiThread(() -> sendTestMessage());
	}

	/**
	 * Runs on the UI thread via onLeaderBoardRefresh. A player's rank comes from array order
	 * rather than a field: index 0 becomes rank 1. The entry matching the signed-in id also fills
	 * the own-rank area. A JSONException stops parsing but keeps the players read so far, and
	 * updatePodium still runs because it follows the catch.
	 */
	private void onLeaderBoardReceived (Object[] args){
		players.clear();
		JSONArray source = (JSONArray) args[0];
		try {
			if (source.length() > 0) {

				for (int i = 0; i < source.length(); i++) {
					JSONObject obj = source.getJSONObject(i);
					PlayerInfo leaderBoardItem = new PlayerInfo();
					leaderBoardItem.setFirebaseId(obj.getString("firebase_id"));
					leaderBoardItem.setName(obj.getString("name"));
					leaderBoardItem.setProfile(obj.getString("profile"));
					leaderBoardItem.setTotalPlayed(obj.getInt("total_played"));
					leaderBoardItem.setRank(i + 1);
					leaderBoardItem.setTotalLose(obj.getInt("total_lose"));
					leaderBoardItem.setTotalDraw(obj.getInt("total_draw"));
					leaderBoardItem.setOnline(obj.getBoolean("online"));
					if (obj.getString("firebase_id").equals(firebaseId))
						showOwnRank(leaderBoardItem);
					players.add(leaderBoardItem);
				}
			}
		}
		catch (JSONException e) {} updatePodium();
	}

	/**
	 * Switches from the socket thread to the UI thread, since parsing touches views and the
	 * adapter's list.
	 */
	private void onLeaderBoardRefresh(Object[] args) {
		runOnUiThread(() -> onLeaderBoardReceived(args));
	}

	private void onFirstCrownClick(View view) {
		shareRank();
	}

	private void onSecondCrownClick(View view) {
		shareRank();
	}

	private void onThirdCrownClick(View view) {
		shareRank();
	}

	/**
	 * Draws the view onto a new ARGB_8888 bitmap of the given size. Bitmap.createBitmap throws if
	 * width or height is zero, so the view must already be laid out.
	 */
	public static Bitmap captureView(View view, int width, int height) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		view.draw(canvas);
		return bitmap;
	}

	/**
	 * Example: rank 2 sets "On 2# Rank World Wide" and makes the second crown visible, and that
	 * crown's click listener from onCreate shares the rank. Ranks above 3 reveal no crown here.
	 */
	private void showOwnRank(PlayerInfo item) {
		Picasso.get().load(item.getProfile()).into(ownAvatar);
		ownRankText.setText("On " + item.getRank() + "#" + " Rank World Wide");
		ownNameText.setText(item.getName());
		if (item.getRank() == 1)
			firstCrown.setVisibility(View.VISIBLE);
		else if (item.getRank() == 2)
			secondCrown.setVisibility(View.VISIBLE);
		else if (item.getRank() == 3)
			thirdCrown.setVisibility(View.VISIBLE);
	}

	/**
	 * Fills the own-rank area with this row's data and shares only after Picasso has loaded the
	 * avatar, so the captured image includes the picture. If the load fails, nothing is shared.
	 */
	private void showPlayerRank(PlayerInfo item) {
		ownRankText.setText("On " + item.getRank() + "#" + " Rank World Wide");
		ownNameText.setText(item.getName());
		Picasso.get().load(item.getProfile()).into(ownAvatar, new Callback() {
			@Override
			public void onSuccess() {
				shareRank();
			}
			@Override
			public void onError(Exception e) {}
		});
	}


	/**
	 * Any failure while finding or loading the banner is rethrown as a RuntimeException.
	 */
	public void loadAds() {
		if (!MainApplication.isAdRemoved()) {
			try {
				adView = findViewById(R.id.ad_view);
				adView.setVisibility(View.VISIBLE);
				// Request for Ads
				AdRequest adRequest = new AdRequest.Builder().build();
				// Load ads into Banner Ads
				adView.loadAd(adRequest);
			}
			catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	}

	/**
	 * Both handlers forward to methods that switch to the UI thread; onDestroy removes them with
	 * off().
	 */
	public void registerSocketListeners() {
		socket
				.on("connect", args -> onConnected(args))
				.on("refreshLeaderBoard", args -> onLeaderBoardRefresh(args));

	}

	/**
	 * Writes to cache/images/myrankimage.jpg, the path that shareRankImage shares. mkdirs creates
	 * the folder on first use, the file is overwritten on each share, and I/O errors are rethrown
	 * unchecked.
	 */
	public void saveRankImage(Bitmap bitmap) {
		File folder = new File(this.getCacheDir(), "images");
		folder.mkdirs();
		File file = new File(folder + "/myrankimage.jpg");
		try {
			FileOutputStream fileOutputStream = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
			fileOutputStream.flush();
			fileOutputStream.close();
		}
		catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Setup order matters: players must exist before the adapter receives that same list, and
	 * firebaseId must be read before the adapter takes it. If no FIREBASE_ID is stored, the login
	 * screen is started but setup continues with a null id.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_leader_board);
		new SoundPlayer(getApplicationContext());
		initAnalytics(getApplicationContext());
		cachedPlayers = new ArrayList();
		players = new ArrayList();
		loadAds();
		prefs = new PreferenceStore(this);
		if (prefs.getString("FIREBASE_ID", null) == null)
			startActivity(new Intent(this, NewLoginActivity.class));
		firebaseId = prefs.getString("FIREBASE_ID", null);
		((ShimmerLayout) findViewById(R.id.shimmer_layout)).startShimmerAnimation();
		titleText = findViewById(R.id.textView);
		subtitleText = findViewById(R.id.rankTitle);
		shareLayout = findViewById(R.id.shareLayout);
		secondAvatar = findViewById(R.id.secondAvatar);
		firstAvatar = findViewById(R.id.firstAvatar);
		thirdAvatar = findViewById(R.id.thirdAvatar);
		avatar4 = findViewById(R.id.avatar4);
		avatar5 = findViewById(R.id.avatar5);
		avatar6 = findViewById(R.id.avatar6);
		avatar7 = findViewById(R.id.avatar7);
		firstCrown = findViewById(R.id.firstCrown);
		secondCrown = findViewById(R.id.secondCrown);
		thirdCrown = findViewById(R.id.thirdCrown);
		secondName = findViewById(R.id.secondName);
		secondName.setSelected(true);
		firstName = findViewById(R.id.firstName);
		firstName.setSelected(true);
		thirdName = findViewById(R.id.thirdName);
		thirdName.setSelected(true);
		secondScore = findViewById(R.id.secondScore);
		firstScore = findViewById(R.id.firstScore);
		thirdScore = findViewById(R.id.thirdScore);
		profileAvatar = findViewById(R.id.profileAvatar);
		extraText1 = findViewById(R.id.extraText1);
		extraText2 = findViewById(R.id.extraText2);
		extraText3 = findViewById(R.id.extraText3);
		ownAvatar = findViewById(R.id.ownAvatar);
		ownRankText = findViewById(R.id.ownRankText);
		ownNameText = findViewById(R.id.ownNameText);
		rankList = findViewById(R.id.list);
		rankList.setHasFixedSize(true);
		GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
		rankList.setLayoutManager(layoutManager);
		adapter = new LeaderBoardAdapter(this, players, firebaseId, itemListener);
		rankList.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		firstCrown.setOnClickListener(this::onFirstCrownClick);
		secondCrown.setOnClickListener(this::onSecondCrownClick);
		thirdCrown.setOnClickListener(this::onThirdCrownClick);

		socket.connect();
		registerSocketListeners();
		// The titles are read from resources of a context set to the saved language, which
		// defaults to "en".
		Resources resources = LocaleHelper.setLocale(this, LocaleHelper.getLanguage(this, "en")).getResources();
		titleText.setText(resources.getString(R.string.leader_board));
		subtitleText.setText(resources.getString(R.string.rank_title));
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (! adShown) {
			AppOpenAdManager.pause();
		}
	}

	@Override
	protected void onResume () {
		super.onResume();
		SoundPlayer.playResetSound();
		// Asks for a fresh leaderboard every time the screen comes back to the foreground.
		requestLeaderBoard();
		if (MainApplication.isBgSound()) {
			adShown = false;
			AppOpenAdManager.resume(this,0);
		}
	}

	@Override
	protected void onDestroy() {
		// off() drops every listener before disconnecting, so socket events no longer reach this
		// activity's handlers.
		socket.off();
		socket.disconnect();
		super.onDestroy();
	}
}
