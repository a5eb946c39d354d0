/*
 * Runs the online screens under Robolectric against a GameServer on a local port, taking the
 * player Ann through sign-in, the lobby, invites, matches, chat and the leaderboard. Each test
 * starts its own server and points PreferenceStore.serverUrl at it. It then reaches the lobby
 * through loginScreen and signIn, which hand a made-up account back as the sign-in screen's
 * activity result. Other players are Peer objects: socket.io clients whose incoming events pile up
 * in an inbox that next drains by event name. Server answers arrive on socket threads, so every
 * wait goes through await, which idles the main looper and polls a condition for up to 15 seconds.
 * In the bot match, Ann's cells are chosen by a small game-tree search over a nine-character board
 * read back from the cell buttons.
 */
package com.lorletec.tictactoeemoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.games.Games;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.lorletec.tictactoeemoji.online.GameActivity;
import com.lorletec.tictactoeemoji.online.LeaderBoardActivity;
import com.lorletec.tictactoeemoji.online.NewLoginActivity;
import com.lorletec.tictactoeemoji.online.OnlinePlayers;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import gameserver.GameServer;
import io.socket.client.IO;
import io.socket.client.Socket;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import model.PlayerInfo;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import util.PreferenceStore;

/**
 * Online play against the game server stand-in (stubs/server), started on a free local port for
 * each test: sign-in, the lobby, matches against another player (a plain socket.io client that
 * speaks the screens' protocol) or a bot, and the leaderboard.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineTest {
  /**
   * Room id for Bob's matches with Ann, spelled as his id followed by hers; invite sends it as
   * players, and the match and chat messages address it as room.
   */
  private static final String ROOM = "bobg-ann";
  private GameServer server;

  @Before
  public void startServer() throws Exception {
    // Binding port 0 makes the system pick a free port; the socket closes when the try block ends,
    // so GameServer can bind the same number next.
    int port;
    try (ServerSocket free = new ServerSocket(0)) {
      port = free.getLocalPort();
    }
    server = new GameServer(port);
    server.start();
    // Static and read when each Peer connects and by the app's online screens, so it has to be set
    // before any Peer or activity in the test is created.
    PreferenceStore.serverUrl = "http://127.0.0.1:" + port;
    // Runs after the server is up, so every test begins at the login screen with no account,
    // whatever the previous test signed in with.
    signOut();
  }

  @After
  public void stopServer() {
    // Stopping closes the port picked in startServer before the next test picks its own.
    server.stop();
    signOut();
  }

  /** A new device: nobody is signed in (the sign-in stand-ins keep their account statically). */
  private static void signOut() {
    FirebaseAuth.getInstance().signOut();
    GoogleSignIn.getClient(null, null).signOut();
  }

  @Test
  public void googleSignInRegistersThePlayerAndOpensTheLobbyWhileACancelChangesNothing() throws Exception {
    NewLoginActivity login = loginScreen();
    login.findViewById(R.id.googleBtn).performClick();
    // Answers the started sign-in screen with RESULT_CANCELED and no data, as a user backing out
    // would.
    shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
    // Two seconds of looper time let posted or delayed work from the cancel run before checking
    // that only a toast came of it.
    ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    assertNotNull(ShadowToast.getLatestToast());
    assertFalse(login.isFinishing());
    // Nothing reached the server or the preferences, so the cancel left Ann unregistered.
    assertNull(server.player("g-ann"));
    assertNull(new PreferenceStore(login).getString("FIREBASE_ID", null));

    // The same login screen still works after the cancel; this time a Google account with a photo
    // URL comes back.
    signIn(login, R.id.googleBtn, account("g-ann", "Ann", "file:///photos/g-ann/s96-c/photo.jpg"));
    assertEquals("g-ann", new PreferenceStore(login).getString("FIREBASE_ID", null));
    assertEquals("Ann", server.player("g-ann").get("name"));
    // The photo URL came in with s96-c and is stored with s512-c, so the app rewrites that size
    // part before registering the player.
    assertEquals("file:///photos/g-ann/s512-c/photo.jpg", server.player("g-ann").get("profile"));
  }

  @Test
  public void facebookSignInRegistersThePlayerAndOpensTheLobby() throws Exception {
    OnlinePlayers lobby = signIn(loginScreen(), R.id.facebookButton, account("fb-ann", "Ann", "file:///photos/fb-ann.jpg"));
    assertEquals("fb-ann", new PreferenceStore(lobby).getString("FIREBASE_ID", null));
    // The Facebook photo URL is stored unchanged, unlike the Google one.
    assertEquals("file:///photos/fb-ann.jpg", server.player("fb-ann").get("profile"));
    assertEquals("Ann", text(lobby, R.id.txt_name));
  }

  @Test
  public void aGoogleAccountWithoutAPhotoSignsInToo() throws Exception {
    OnlinePlayers lobby = signIn(loginScreen(), R.id.googleBtn, account("g-zed", "Zed", null));
    assertEquals("g-zed", new PreferenceStore(lobby).getString("FIREBASE_ID", null));
    // With a null photo the server keeps no profile value, and sign-in still reaches the lobby.
    assertNull(server.player("g-zed").get("profile"));
  }

  @Test
  public void lobbyShowsOwnStatsFromTheServerAndThePlayersOnlineWithBots() throws Exception {
    // With 3 wins, Peer's constructor registers g-ann as 5 played, 3 won, 1 lost and 1 drawn, and
    // the lobby reads these from the server when Ann signs in with that id.
    new Peer("g-ann", "Ann", 3); // Ann has played before
    new Peer("bob", "Bob", 2).online();
    OnlinePlayers lobby = lobby();
    assertEquals("5", text(lobby, R.id.txt_played));
    assertEquals("3", text(lobby, R.id.txt_wins));
    assertEquals("1", text(lobby, R.id.txt_lose));
    assertEquals("1", text(lobby, R.id.txt_draw));
    // The leaderboard score is 5, the games played, not the 3 wins.
    assertEquals(Long.valueOf(5), Games.Leaderboards.getScore("g-ann", lobby.getString(R.string.leaderboard_top_players)));

    await(() -> lobby.players.size() > 1); // with so few online, bots join the list
    assertEquals("Bob", lobby.players.get(0).getName());
    // Entries after Bob are bots, told apart by the TTTGUSER prefix of their ids.
    for (PlayerInfo bot : lobby.players.subList(1, lobby.players.size())) {
      assertTrue(bot.getFirebaseId().startsWith("TTTGUSER"));
    }
    // The RecyclerView's adapter shows exactly the lobby's players list.
    assertEquals(lobby.players.size(), ((RecyclerView) lobby.findViewById(R.id.rv_players)).getAdapter().getItemCount());
  }

  @Test
  public void anInviteFromAnotherPlayerCanBeDeclinedTimesOutOrStartsTheMatchForBoth() throws Exception {
    Peer bob = new Peer("bob", "Bob", 0).online();
    new Peer("cid", "Cid", 0).online();
    new Peer("dee", "Dee", 0).online(); // four online: no bots
    OnlinePlayers lobby = lobby();

    // Each invite call waits for a new dialog, so the three invites below each get a fresh one.
    Dialog invite = invite(bob);
    assertEquals("Bob wants to play with you", text(invite, R.id.txt_msg));
    // The cross declines and closes the dialog at once.
    invite.findViewById(R.id.img_cross).performClick();
    assertFalse(invite.isShowing());

    Dialog unanswered = invite(bob);
    // Ten seconds of looper time pass with no answer, and the invite has closed by itself.
    ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
    assertFalse(unanswered.isShowing());

    // Accepting makes the server send Bob an event named after his own id, whose first array
    // element names Ann as oppo; the lobby then starts GameActivity for ROOM.
    invite(bob).findViewById(R.id.img_accept).performClick();
    JSONObject start = ((JSONArray) bob.next("bob")).getJSONObject(0);
    assertEquals("g-ann", start.getString("oppo"));
    Intent match = shadowOf(lobby).getNextStartedActivity();
    assertEquals(GameActivity.class.getName(), match.getComponent().getClassName());
    assertEquals(ROOM, match.getStringExtra("gameId"));
  }

  @Test
  public void invitingAPlayerReachesThemAndTheirAcceptStartsTheMatch() throws Exception {
    Peer bob = new Peer("bob", "Bob", 0).online();
    OnlinePlayers lobby = lobby();
    await(() -> !lobby.players.isEmpty());
    // Tapping Invite on Bob's card shows the waiting overlay and sends Bob an event named after
    // his id.
    card(lobby, "Bob").findViewById(R.id.tv_invite).performClick();
    assertEquals(View.VISIBLE, lobby.findViewById(R.id.rl_waiting).getVisibility());
    JSONArray request = (JSONArray) bob.next("bob");
    assertEquals("Ann", request.getJSONObject(0).getString("name"));
    // The second element of that array carries the room id, which Bob echoes back as gameId when
    // accepting.
    String room = request.getJSONObject(1).getString("players");

    bob.emit("requestAccept", "gameId", room, "sender", "g-ann", "receiver", "bob");
    // The lobby finishes once the accept comes back through the server, and the match it starts
    // names Bob as player_two.
    await(lobby::isFinishing);
    Intent match = shadowOf(lobby).getNextStartedActivity();
    assertEquals(GameActivity.class.getName(), match.getComponent().getClassName());
    assertEquals("bob", match.getStringExtra("player_two"));
  }

  @Test
  public void aBotFromTheLobbyAcceptsAndTheMatchStarts() throws Exception {
    OnlinePlayers lobby = lobby(); // alone: bots keep the player company
    await(() -> !lobby.players.isEmpty());
    PlayerInfo bot = lobby.players.get(0);
    card(lobby, bot.getName()).findViewById(R.id.tv_invite).performClick();
    // Eight seconds of looper time cover the bot's delayed accept, after which the lobby has
    // started the match and is finishing.
    ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
    assertTrue(lobby.isFinishing());
    GameActivity game = Host.start(shadowOf(lobby).getNextStartedActivity());
    // The bot's name from the lobby card becomes player two, while Ann's own name arrives later
    // from the server.
    assertEquals(bot.getName(), text(game, R.id.player_two_name));
    await(() -> "Ann".equals(text(game, R.id.player_one_name)));
  }

  @Test
  public void sharingTheBannerOffersTheImageToWhatsApp() throws Exception {
    ResolveInfo whatsApp = new ResolveInfo();
    whatsApp.activityInfo = new ActivityInfo();
    whatsApp.activityInfo.packageName = "com.whatsapp";
    whatsApp.activityInfo.name = "com.whatsapp.ShareActivity";
    // A query for text/plain ACTION_SEND now finds a WhatsApp activity; the share checked below
    // targets that package.
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
        .addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), whatsApp);
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    OnlinePlayers lobby = lobby();

    // Tapping the online counter logs Invite_Friends, writes the banner JPEG under the cache's
    // images folder and starts a chooser wrapping the share intent.
    lobby.findViewById(R.id.txt_online).performClick();
    assertTrue(FirebaseAnalytics.getInstance(lobby).getLoggedEvents().contains("Invite_Friends"));
    assertTrue(new File(lobby.getCacheDir(), "images/TicTacToeBannerShare.jpg").length() > 0);
    Intent chooser = shadowOf(lobby).getNextStartedActivity();
    Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals("com.whatsapp", share.getPackage());
    assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("TicTacToeBannerShare.jpg"));
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE) // real JPEG files for the cropped picture
  public void aCroppedProfilePictureIsUploadedToTheServer() throws Exception {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    OnlinePlayers lobby = lobby();
    // The picker tap starts the crop screen; its intent is kept so the crop result can be handed
    // back as the answer to it.
    lobby.findViewById(R.id.rl_pick_image).performClick();
    Intent cropRequest = shadowOf(lobby).getNextStartedActivity();
    // The crop screen runs as a real activity built from the lobby's request.
    CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropRequest).setup().get();
    Uri photo = Uri.parse("content://media/external/images/media/7"); // the gallery's answer
    // Reads of the gallery's content Uri now return the 300 by 200 PNG written by picture.
    shadowOf(crop.getContentResolver()).registerInputStream(photo, new FileInputStream(picture(lobby, "gallery.png")));
    // The crop screen gets the gallery's answer, crops the image and sets its own result.
    shadowOf(crop).receiveResult(shadowOf(crop).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(photo));
    // That result goes back to the lobby as the answer to its crop request, which starts the
    // upload.
    shadowOf(lobby).receiveResult(cropRequest, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());

    // The server's profile becomes a file URL ending in the player's id and .jpg, and the file it
    // points to holds data.
    await(() -> server.player("g-ann").get("profile").toString().endsWith("g-ann.jpg"));
    assertTrue(new File(Uri.parse(server.player("g-ann").get("profile").toString()).getPath()).length() > 0);
  }

  @Test
  public void theLeaderboardButtonOpensPlayGamesWhenSignedIn() throws Exception {
    OnlinePlayers lobby = lobby(); // signed in with Google, so to Play Games too
    // Google sign-in also counts as Play Games sign-in, so the button starts the Play Games
    // leaderboard screen for a result instead of the in-app board.
    lobby.findViewById(R.id.rl_leaderboard).performClick();
    ShadowLooper.idleMainLooper();
    assertEquals("com.google.android.gms.games.VIEW_LEADERBOARDS",
        shadowOf(lobby).getNextStartedActivityForResult().intent.getAction());
  }

  @Test
  public void theLeaderboardShowsThePodiumTheRestAndOwnRankAndSharesIt() throws Exception {
    // Four players with 9, 7, 5 and 1 wins; Ann signs in new, so the ranking is Nine, Seven, Five,
    // One, Ann.
    new Peer("p9", "Nine", 9);
    new Peer("p7", "Seven", 7);
    new Peer("p5", "Five", 5);
    new Peer("p1", "One", 1);
    NewLoginActivity login = loginScreen();
    // Ann's photo is a real PNG file in the cache, given to the sign-in result as a file URL.
    File photo = picture(login, "ann.png");
    OnlinePlayers lobby = signIn(login, R.id.facebookButton, account("fb-ann", "Ann", Uri.fromFile(photo).toString()));
    lobby.findViewById(R.id.rl_leaderboard).performClick(); // not signed in to Play Games
    // Without Play Games, the tap opens the app's own LeaderBoardActivity.
    LeaderBoardActivity board = Host.next(lobby);

    await(() -> "Nine".equals(text(board, R.id.firstName)));
    assertEquals("Seven", text(board, R.id.secondName));
    assertEquals("Five", text(board, R.id.thirdName));
    assertEquals("9", text(board, R.id.firstScore));
    RecyclerView list = board.findViewById(R.id.list);
    // Below the podium only One and Ann remain, which makes 2 rows, and Ann holds fifth place of
    // five.
    assertEquals(2, list.getAdapter().getItemCount()); // the podium is not repeated below it
    assertEquals("On 5# Rank World Wide", text(board, R.id.ownRankText));

    // Row 1 is Ann's, after One's; its share icon renders myrankimage.jpg in the cache and starts
    // a chooser, which can take several looper passes.
    View ownRow = row(list, 1);
    assertEquals("Ann", ((TextView) ownRow.findViewById(R.id.name)).getText().toString());
    ownRow.findViewById(R.id.shareIcon).performClick();
    await(() -> shadowOf(board).peekNextStartedActivity() != null);
    Intent share = shadowOf(board).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("myrankimage.jpg"));
    assertTrue(new File(board.getCacheDir(), "images/myrankimage.jpg").length() > 0);
  }

  @Test
  public void aLeaderboardOfOnePlayerShowsThemAndTheirRank() throws Exception {
    OnlinePlayers lobby = signIn(loginScreen(), R.id.facebookButton, account("fb-ann", "Ann", "file:///photos/fb-ann.jpg"));
    lobby.findViewById(R.id.rl_leaderboard).performClick();
    LeaderBoardActivity board = Host.next(lobby);
    // Alone on the board, Ann is rank 1 and appears as the list's single row.
    await(() -> "On 1# Rank World Wide".equals(text(board, R.id.ownRankText)));
    assertEquals(1, ((RecyclerView) board.findViewById(R.id.list)).getAdapter().getItemCount());
  }

  @Test
  public void aMatchPlaysTurnsToAWinAndToADrawOnBothSidesUntilTheOpponentLeaves() throws Exception {
    Peer bob = new Peer("bob", "Bob", 0).online();
    // Ann plays O with the first turn; Bob plays X through move.
    GameActivity game = match(bob);
    tap(game, 0, 0);
    // Ann's tap reaches Bob as a player turn event carrying her O.
    JSONObject move = (JSONObject) bob.next("player turn");
    assertEquals("O", move.getString("playerType"));
    // A second tap before Bob answers is refused with a toast.
    tap(game, 0, 1);
    assertEquals("Wait for your opponent's move", ShadowToast.getTextOfLatestToast());
    bob.move(game, 1, 1);
    tap(game, 1, 1);
    assertEquals("This cell is already taken", ShadowToast.getTextOfLatestToast());
    tap(game, 0, 1);
    bob.next("player turn");
    bob.move(game, 2, 2);
    // O on (0,0), (0,1) and (0,2) fills the top row, so Bob gets player won with Ann's name and
    // her win count becomes 1.
    tap(game, 0, 2);
    assertEquals("Ann", ((JSONObject) bob.next("player won")).getString("message"));
    assertEquals("1", text(game, R.id.winCountText));
    nextRound("You Win!");
    // The new round starts from an empty board.
    assertEquals("", cell(game, 0, 2).getText().toString());

    // Ann taps the even steps and Bob the odd ones, ending with O at 00, 02, 10, 21, 22 and X at
    // 01, 11, 12, 20: a full board with no three in a row.
    int[][] draw = {{0, 0}, {1, 1}, {2, 2}, {0, 1}, {2, 1}, {2, 0}, {0, 2}, {1, 2}, {1, 0}};
    for (int i = 0; i < draw.length; i++) {
      if (i % 2 == 0) {
        tap(game, draw[i][0], draw[i][1]);
      } else {
        // Waiting for Ann's move on Bob's side keeps his inbox in step, so each next takes the
        // move just made.
        bob.next("player turn");
        bob.move(game, draw[i][0], draw[i][1]);
      }
    }
    // After Ann's ninth mark the server tells Bob it is a draw.
    bob.next("draw game");
    nextRound("Draw game!");

    // Bob's own win and draw reports reach Ann's screen through socket threads, so each result
    // dialog is awaited before its title is checked.
    bob.emit("player won", "room", ROOM, "winner_id", "bob", "looser_id", "g-ann", "message", "Bob");
    await(() -> showing(ShadowAlertDialog.getLatestAlertDialog()));
    nextRound("Bob won the game!");
    bob.emit("draw game", "room", ROOM, "winner_id", "bob", "looser_id", "g-ann", "message", "Draw game!");
    await(() -> showing(ShadowAlertDialog.getLatestAlertDialog()));
    nextRound("Your opponent made it a draw!");

    // When Bob leaves, confirming the dialog takes Ann back to the lobby and finishes the match
    // screen.
    bob.emit("user exit", "room", ROOM, "my_id", "bob", "name", "Bob");
    await(() -> showing(ShadowAlertDialog.getLatestAlertDialog()));
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    assertEquals(OnlinePlayers.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    assertTrue(game.isFinishing());
  }

  @Test
  public void chatPhrasesReachTheOpponentAndLeavingEndsTheMatchForBoth() throws Exception {
    Peer bob = new Peer("bob", "Bob", 0).online();
    GameActivity game = match(bob);
    // The message button opens the phrase dialog; Hi goes to Bob as receive message and shows in
    // Ann's own bubble.
    game.findViewById(R.id.message_button_layout).performClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.hi_button).performClick();
    assertEquals("Hi", ((JSONObject) bob.next("receive message")).getString("message"));
    assertEquals("Hi", text(game, R.id.my_message));
    // Bob's send message shows in the opponent's bubble, which becomes visible.
    bob.emit("send message", "room", ROOM, "my_id", "bob", "message", "Good game");
    await(() -> "Good game".equals(text(game, R.id.opp_message)));
    assertEquals(View.VISIBLE, game.findViewById(R.id.opp_textbubble).getVisibility());

    // Back asks for confirmation; confirming tells Bob through player exit with Ann's name, and
    // then the lobby opens.
    game.onBackPressed();
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    assertEquals("Ann", ((JSONObject) bob.next("player exit")).getString("name"));
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    assertEquals(OnlinePlayers.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    assertTrue(game.isFinishing());
  }

  @Test
  public void theBotAnswersEveryMoveAndAFullBoardIsADraw() throws Exception {
    OnlinePlayers lobby = lobby();
    await(() -> !lobby.players.isEmpty());
    // With Ann alone online the first entry is a bot, and inviting it starts a bot match.
    card(lobby, lobby.players.get(0).getName()).findViewById(R.id.tv_invite).performClick();
    ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
    GameActivity game = Host.start(shadowOf(lobby).getNextStartedActivity());
    await(() -> "Ann".equals(text(game, R.id.player_one_name)));

    // Ann plays for a full board, so the test allows up to two rounds and requires a draw by the
    // end of them.
    boolean drawSeen = false;
    for (int round = 0; round < 2 && !drawSeen; round++) {
      // A round has ended once a new alert dialog replaces the one that was latest at its start.
      AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
      while (ShadowAlertDialog.getLatestAlertDialog() == before) {
        char[] board = board(game);
        // X marks are counted before Ann's tap, so the wait can tell when the bot has added one.
        int marks = count(board, 'X');
        // cell is an index from 0 to 8; for example, 7 is row 2, column 1.
        int cell = annMove(board);
        tap(game, cell / 3, cell % 3);
        if (ShadowAlertDialog.getLatestAlertDialog() == before) { // the bot answers after 2 to 4 s
          awaitIdling(() -> count(board(game), 'X') > marks || ShadowAlertDialog.getLatestAlertDialog() != before);
        }
      }
      // A draw title must appear exactly when the board is full with no line, and You Win! exactly
      // when Ann has a line.
      char[] end = board(game);
      String title = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
      boolean full = count(end, ' ') == 0 && !hasLine(end, 'O') && !hasLine(end, 'X');
      drawSeen = title.equals("Draw game!") || title.equals("Your opponent made it a draw!");
      assertEquals(full, drawSeen);
      assertEquals(hasLine(end, 'O'), title.equals("You Win!"));
      // Confirming the result starts the next round.
      ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      ShadowLooper.idleMainLooper();
    }
    assertTrue(drawSeen);
  }

  // ---- the other player ----

  /** The other player: a plain socket.io client that speaks the screens' protocol. */
  static class Peer {
    final String id;
    final Socket socket;
    /**
     * Socket threads add to the inbox while next scans it and removes from it on the test thread;
     * a copy-on-write list lets both happen without a ConcurrentModificationException.
     */
    final List<Object[]> inbox = new CopyOnWriteArrayList<>();

    /** Registers a player with that many wins (and two more games: one lost, one drawn). */
    Peer(String id, String name, int wins) throws Exception {
      this.id = id;
      socket = IO.socket(PreferenceStore.serverUrl);
      // Every incoming event is stored as its argument array, with the event name at index 0 and
      // the first payload at index 1, which is how next reads it.
      socket.onAnyIncoming(inbox::add);
      socket.connect();
      // Waits for the connection before the first emit.
      await(socket::connected);
      // Stats follow wins: with wins 3 the row is 5 played, 3 won, 1 lost, 1 drawn; online false
      // registers the player as offline until online is called.
      emit("newPlayer", "firebase_id", id, "name", name, "profile", "file:///photos/" + id + ".jpg",
          "total_played", wins + 2, "total_win", wins, "total_lose", 1, "total_draw", 1, "online", false);
      // The server's AddSuccess answer confirms the registration, so the player exists before the
      // constructor returns.
      next("AddSuccess");
    }

    Peer online() throws Exception {
      // The refreshPlayers broadcast that follows confirms the player now counts as online.
      emit("setMeOnline", "firebase_id", id, "online", true, "version", 0);
      next("refreshPlayers");
      return this;
    }

    /**
     * pairs alternates keys and values, so an odd count runs past the array on the last key;
     * numbers and booleans stay JSON numbers and booleans.
     */
    void emit(String event, Object... pairs) throws JSONException {
      JSONObject data = new JSONObject();
      for (int i = 0; i < pairs.length; i += 2) {
        data.put((String) pairs[i], pairs[i + 1]);
      }
      socket.emit(event, data);
    }

    /** Waits for what the server sends under that event name, and takes it from the inbox. */
    Object next(String event) throws InterruptedException {
      // A one-slot array lets the lambda hand the message out, since a lambda cannot assign a
      // local.
      Object[][] found = new Object[1][];
      await(() -> {
        for (Object[] message : inbox) {
          // The oldest matching message is taken and only it is removed, so a second message under
          // the same name stays for the next call.
          if (message[0].equals(event)) {
            found[0] = message;
            return inbox.remove(message);
          }
        }
        return false;
      });
      // In these tests the payload is a JSONArray for the event named after the player's id and a
      // JSONObject for the others.
      return found[0][1];
    }

    /** Plays an X and waits until it shows on the player's board. */
    void move(GameActivity game, int row, int col) throws Exception {
      // Bob always plays X, with row and column sent as iButtonIndex and jButtonIndex.
      emit("player turn", "room", ROOM, "firebase_id", id, "iButtonIndex", row, "jButtonIndex", col, "playerType", "X");
      await(() -> "X".equals(cell(game, row, col).getText().toString()));
    }
  }

  // ---- the app's side ----

  static NewLoginActivity loginScreen() throws Exception {
    Activity_second menu = Host.launch();
    // The menu's login button starts the login screen, which is opened and returned.
    menu.findViewById(R.id.loginButton).performClick();
    return Host.next(menu);
  }

  /** The account the host's sign-in screen (Google or Facebook) hands back. */
  static Intent account(String id, String name, String photo) {
    // token is derived from the id, and photo may be null for an account without a picture.
    return new Intent().putExtra("id", id).putExtra("name", name).putExtra("token", "token-" + id)
        .putExtra("photo", photo);
  }

  /** Signs in with the login screen's button; the server registers the player and the lobby opens. */
  static OnlinePlayers signIn(NewLoginActivity login, int button, Intent account) throws Exception {
    // The click starts the provider's sign-in screen, which is answered at once with RESULT_OK and
    // the account.
    login.findViewById(button).performClick();
    shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivity(), Activity.RESULT_OK, account);
    // The login screen finishes once sign-in completes; the lobby it started counts as ready when
    // it shows the account's name.
    await(login::isFinishing);
    OnlinePlayers lobby = Host.start(shadowOf(login).getNextStartedActivity());
    await(() -> account.getStringExtra("name").equals(text(lobby, R.id.txt_name)));
    return lobby;
  }

  /** Ann in the lobby, signed in with Google. */
  static OnlinePlayers lobby() throws Exception {
    // Every lobby-based test uses this same Google account, g-ann.
    return signIn(loginScreen(), R.id.googleBtn, account("g-ann", "Ann", "file:///photos/g-ann.jpg"));
  }

  /** Bob invites Ann; returns the invite dialog once it shows. */
  static Dialog invite(Peer bob) throws Exception {
    // Remembering the latest dialog makes the wait below ignore one still on record, such as a
    // previously declined invite.
    Dialog previous = ShadowDialog.getLatestDialog();
    bob.emit("sendRequest", "players", ROOM, "my", "bob", "oppo", "g-ann", "accept", false);
    await(() -> ShadowDialog.getLatestDialog() != previous && showing(ShadowDialog.getLatestDialog()));
    return ShadowDialog.getLatestDialog();
  }

  /** Bob invites Ann, she accepts, both join the room: Ann plays O and has the first turn. */
  static GameActivity match(Peer bob) throws Exception {
    OnlinePlayers lobby = lobby();
    invite(bob).findViewById(R.id.img_accept).performClick();
    // Draining Bob's start event keeps his inbox clear for the match's messages.
    bob.next("bob");
    GameActivity game = Host.start(shadowOf(lobby).getNextStartedActivity());
    await(() -> "Ann".equals(text(game, R.id.player_one_name)));
    // Bob joins only after Ann's screen shows her name; the wait then also covers player one's
    // image, which must come from resource id 2131165350.
    bob.emit("joinRoom", "room", ROOM, "player_id", "bob");
    await(() -> "Bob".equals(text(game, R.id.player_two_name))
        && shadowOf(((ImageView) game.findViewById(R.id.img_player_one)).getDrawable()).getCreatedFromResId() == 2131165350);
    return game;
  }

  static Button cell(GameActivity game, int row, int col) {
    // Buttons are found by name: row 2, column 1 gives button_21, so row and col must be 0 to 2.
    return game.findViewById(game.getResources().getIdentifier("button_" + row + col, "id", game.getPackageName()));
  }

  static void tap(GameActivity game, int row, int col) {
    cell(game, row, col).performClick();
    // Idling runs the click's posted work, so toasts and board changes are visible right after.
    ShadowLooper.idleMainLooper();
  }

  static char[] board(GameActivity game) {
    char[] board = new char[9];
    // Index i maps to row i / 3 and column i % 3, so 5 is row 1, column 2; an empty button becomes
    // a space.
    for (int i = 0; i < 9; i++) {
      String mark = cell(game, i / 3, i % 3).getText().toString();
      board[i] = mark.isEmpty() ? ' ' : mark.charAt(0);
    }
    return board;
  }

  /** Checks the result dialog's title and starts the next round with it. */
  static void nextRound(String title) {
    // The latest alert dialog must be the result dialog, since its title is checked and its
    // positive button starts the next round.
    AlertDialog result = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals(title, shadowOf(result).getTitle().toString());
    result.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    ShadowLooper.idleMainLooper();
  }

  static View card(OnlinePlayers lobby, String name) {
    RecyclerView list = lobby.findViewById(R.id.rv_players);
    // The first row whose player_name matches is returned; a missing name fails the test instead
    // of returning null.
    for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
      View card = row(list, i);
      if (name.equals(((TextView) card.findViewById(R.id.player_name)).getText().toString())) {
        return card;
      }
    }
    throw new AssertionError("no card for " + name);
  }

  /** A list row as the user sees it, laid out on a large screen. */
  static View row(RecyclerView list, int position) {
    // findViewHolderForAdapterPosition finds only laid-out rows, so the list is measured and laid
    // out 1080 wide and 20000 tall, enough for every row in these tests.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 20000);
    return list.findViewHolderForAdapterPosition(position).itemView;
  }

  static File picture(Activity activity, String name) throws Exception {
    File file = new File(activity.getCacheDir(), name);
    try (FileOutputStream out = new FileOutputStream(file)) {
      // A blank 300 by 200 bitmap saved as PNG gives a readable image file; PNG ignores the
      // quality of 100, and an existing file of that name is overwritten.
      Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return file;
  }

  static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  static String text(Dialog dialog, int id) {
    return ((TextView) dialog.findViewById(id)).getText().toString();
  }

  static boolean showing(Dialog dialog) {
    // Null counts as not showing, so waits can poll before any dialog exists.
    return dialog != null && dialog.isShowing();
  }

  // ---- Ann's play against the bot ----

  private static final int[][] LINES = {{0, 1, 2}, {3, 4, 5}, {6, 7, 8}, {0, 3, 6}, {1, 4, 7}, {2, 5, 8}, {0, 4, 8}, {2, 4, 6}};

  static boolean hasLine(char[] b, char mark) {
    // LINES holds the three rows, three columns and two diagonals as board indices.
    for (int[] line : LINES) {
      if (b[line[0]] == mark && b[line[1]] == mark && b[line[2]] == mark) {
        return true;
      }
    }
    return false;
  }

  static int count(char[] b, char mark) {
    int n = 0;
    for (char c : b) {
      n += c == mark ? 1 : 0;
    }
    return n;
  }

  /**
   * Ann's move against the bot: each side is taken to play for its own best, Ann for a full board
   * before her own line, the bot for its line before a full board.
   */
  static int annMove(char[] b) {
    // Each empty cell is tried as O and scored with the bot to move. The first cell with the
    // highest score is kept, so ties go to the lowest index, and -1 comes back only for a full
    // board; the board is changed in place and restored after each try.
    int best = -1;
    int move = -1;
    for (int i = 0; i < 9; i++) {
      if (b[i] == ' ') {
        b[i] = 'O';
        int outcome = outcome(b, false);
        b[i] = ' ';
        if (outcome > best) {
          best = outcome;
          move = i;
        }
      }
    }
    return move;
  }

  /** 2 a full board, 1 Ann's line, 0 the bot's line. */
  static int outcome(char[] b, boolean annToMove) {
    // Lines are checked before fullness, so a board filled by a winning move scores as a line, not
    // as a draw.
    if (hasLine(b, 'O')) {
      return 1;
    }
    if (hasLine(b, 'X')) {
      return 0;
    }
    if (count(b, ' ') == 0) {
      return 2;
    }
    int best = -1;
    for (int i = 0; i < 9; i++) {
      if (b[i] == ' ') {
        b[i] = annToMove ? 'O' : 'X';
        int o = outcome(b, !annToMove);
        b[i] = ' ';
        // Ann takes the higher score. The bot ranks by (3 - o) % 3, which maps 0 to 0, 2 to 1 and
        // 1 to 2, and takes the lower; with best 2 and o 0, it compares 0 < 1 and switches to its
        // own line.
        if (best < 0 || (annToMove ? o > best : (3 - o) % 3 < (3 - best) % 3)) {
          best = o;
        }
      }
    }
    return best;
  }

  // ---- waiting ----

  /** Runs the main looper until the condition holds (server answers arrive on other threads). */
  static void await(BooleanSupplier condition) throws InterruptedException {
    // Fifteen seconds of wall-clock time bound each wait; a longer wait fails the test with timed
    // out.
    long end = System.currentTimeMillis() + 15_000;
    while (true) {
      // Idling first runs whatever socket callbacks have posted to the main thread, so the
      // condition sees their effect.
      ShadowLooper.idleMainLooper();
      if (condition.getAsBoolean()) {
        return;
      }
      assertTrue("timed out", System.currentTimeMillis() < end);
      // Sleeping 20 ms gives socket threads time to deliver before the next pass.
      Thread.sleep(20);
    }
  }

  /** As await, letting the screen's delayed work run meanwhile. */
  static void awaitIdling(BooleanSupplier condition) throws InterruptedException {
    await(() -> {
      // Each pass advances the main looper clock by 500 ms, so delayed work such as the bot's 2 to
      // 4 second reply runs after a few passes.
      ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
      return condition.getAsBoolean();
    });
  }
}
