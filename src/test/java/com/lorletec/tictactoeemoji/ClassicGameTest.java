/*
 * Exercises the classic 3x3 game end to end under Robolectric. Screens are reached by clicking
 * through from the launcher, and cells are tapped by their view ids. Results are read back from
 * images, visibility, toasts, started intents and MainApplication counters. The helpers
 * singleFlag/twoFlag, singleNames/twoNames and play follow the screen order, so each test starts
 * along the path a player takes. The last group checks the rules and the difficulty levels, one of
 * them on a MoveEngine with no screen.
 */
package com.lorletec.tictactoeemoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import app.game.MoveEngine;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.games.Games;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Single- and two-player 3x3, each reached from the launcher as the app goes: emoji
 * pick, names and difficulty, New_Activity against app.game.MoveEngine or a second player, the
 * rate dialog and achievements; then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassicGameTest {
  /**
   * Cell view ids in board order 0-8, row by row. tap and board index into this array.
   */
  private static final int[] CELLS = {R.id.top_left1, R.id.top_center1, R.id.top_right1,
      R.id.mid_left1, R.id.mid_center1, R.id.mid_right1, R.id.bottom_left1, R.id.bottom_center1,
      R.id.bottom_right1};
  /**
   * visibleLine reports a shown line as its index here plus one.
   */
  private static final int[] LINES = {R.id.winLine1, R.id.winLine2, R.id.winLine3, R.id.winLine4,
      R.id.winLine5, R.id.winLine6, R.id.winLine7, R.id.winLine8};

  @Before
  public void freshCount() {
    New_Activity.rateCounter = 0; // static: carries over from an earlier test in this process
  }

  @After
  public void signOut() throws Exception { // the sign-in stand-in keeps its account statically
    // getDeclaredField with setAccessible reaches the field even when it is not public, and
    // setting null clears it for the next test.
    Field last = GoogleSignIn.class.getDeclaredField("lastAccount");
    last.setAccessible(true);
    last.set(null, null);
  }

  // ---- the jobs ----

  @Test
  public void flagScreenPicksOneEmojiResetsAndGoesHomeAfterTheInterstitial() throws Exception {
    Activity_Flag flag = singleFlag();
    flag.findViewById(R.id.nextbutton).performClick();
    // Next with nothing picked is refused with the flag error toast.
    assertEquals(flag.getString(R.string.flageterror), ShadowToast.getTextOfLatestToast());
    gridCell(flag, R.id.gridView, 4).performClick();
    assertTrue(outlined(gridCell(flag, R.id.gridView, 4)));
    // The grid is 0-based but the stored pick is 1-based, so cell 4 gives pos 5.
    assertEquals(5, MainApplication.getPos());
    // A second pick while one is held is refused and leaves that cell without an outline.
    gridCell(flag, R.id.gridView, 6).performClick();
    assertEquals(flag.getString(R.string.notyetstarted), ShadowToast.getTextOfLatestToast());
    assertFalse(outlined(gridCell(flag, R.id.gridView, 6)));

    flag.findViewById(R.id.reset).performClick();
    idle(100);
    assertFalse(outlined(gridCell(flag, R.id.gridView, 4)));
    flag.findViewById(R.id.nextbutton).performClick(); // no pick after the reset
    assertNull(shadowOf(flag).getNextStartedActivity());
    // Three toasts so far: the first error, the refused second pick and this error.
    assertEquals(3, ShadowToast.shownToastCount());
    assertEquals(flag.getString(R.string.flageterror), ShadowToast.getTextOfLatestToast());

    // AdLoader's interstitial is shown and dismissed through the screen's own callback.
    InterstitialAd ad = MainApplication.adsHelper.getInterstitialAd();
    assertNotNull(ad);
    // Start shows the interstitial and starts nothing on the click. Once the looper runs, the menu
    // is started and a newly loaded interstitial has replaced the one shown.
    flag.findViewById(R.id.start).performClick();
    assertNull(shadowOf(flag).getNextStartedActivity());
    idle(0);
    assertStarted(Activity_second.class, flag);
    assertNotNull(MainApplication.adsHelper.getInterstitialAd());
    assertNotSame(ad, MainApplication.adsHelper.getInterstitialAd());
  }

  @Test
  public void twoPlayerFlagScreenWantsTwoPicksResetsThemAndGoesBack() throws Exception {
    Activity_Flag_TwoPlayer flags = twoFlag();
    gridCell(flags, R.id.gridFlag, 2).performClick();
    assertTrue(outlined(gridCell(flags, R.id.gridFlag, 2)));
    // With only one of the two picks made, Start is refused with twoPlayerMessage.
    flags.findViewById(R.id.bt_Start4p).performClick();
    assertEquals(flags.getString(R.string.twoPlayerMessage), ShadowToast.getTextOfLatestToast());
    assertNull(shadowOf(flags).getNextStartedActivity());

    flags.findViewById(R.id.ResetNamesbtn).performClick();
    idle(100);
    assertFalse(outlined(gridCell(flags, R.id.gridFlag, 2)));
    // Reset clears the pick count as well as the outline.
    assertEquals(0, MainApplication.getPstp());

    MainApplication.adsHelper.clearAd(); // ads on, none loaded yet: back still leaves
    flags.findViewById(R.id.btn_Back).performClick();
    assertStarted(Activity_second.class, flags);
  }

  @Test
  public void nameScreenShowsTheEmojisWantsNamesSetsTheLevelAndWhoOpens() throws Exception {
    Activity_Name names = singleNames(4); // Crush; its fixed partner is Skull (flag 8)
    EditText one = names.findViewById(R.id.player1Input);
    EditText two = names.findViewById(R.id.player2Input);
    assertEquals("Crush", one.getText().toString());
    assertEquals("Skull", two.getText().toString());
    // Flag images are 1-based too, so emoji 4 shows flag_icn_5.
    assertEquals(R.drawable.flag_icn_5, image(names, R.id.flag1Image));
    assertEquals(R.drawable.flag_icn_8, image(names, R.id.flag2Image));
    two.setText("");
    names.findViewById(R.id.startButton).performClick();
    // An empty name blocks the start with insert_names.
    assertEquals(names.getString(R.string.insert_names), ShadowToast.getTextOfLatestToast());
    assertNull(shadowOf(names).getNextStartedActivity());

    one.setText("Ann");
    two.setText("Bot");
    names.findViewById(R.id.radioThird).performClick();
    names.findViewById(R.id.nextButton).performClick(); // the computer opens
    names.findViewById(R.id.startButton).performClick();
    // radioThird gives computer difficulty 2.
    assertEquals(2, MainApplication.getComputerDiff());
    Intent start = shadowOf(names).getNextStartedActivity();
    assertEquals(New_Activity.class.getName(), start.getComponent().getClassName());
    assertEquals("Ann", start.getStringExtra("name"));
    assertEquals("Bot", start.getStringExtra("oppo"));
    assertTrue(start.getBooleanExtra("gameType", false));
    // The computer's opening move is the centre, made before the player taps anything.
    assertEquals("....0....", board(Host.start(start)));

    names.findViewById(R.id.flag3Image).performClick(); // the player opens again
    names.findViewById(R.id.startButton).performClick();
    assertEquals(".........", board(Host.next(names)));

    MainApplication.adsHelper.clearAd(); // none loaded: back still leaves, to the flag screen
    // Back from the names screen leads to the single-player flag screen, and back from there leads
    // to the menu.
    names.onBackPressed();
    Activity_Flag flag = Host.next(names);
    flag.onBackPressed();
    assertStarted(Activity_second.class, flag);
  }

  @Test
  public void againstTheComputerARoundEndsWithItsPanelScoreAndTheOtherOpener() throws Exception {
    New_Activity game = play(singleNames(0), R.id.radioThird); // Noughts v Crosses, expert
    tap(game, 0);
    // The player's corner is answered with the centre.
    assertEquals("X...0....", board(game));
    tap(game, 1, 6, 7); // expert blocks twice, then wins rather than block 8
    // Traced: X on 1, 0 blocks 2; X on 6, 0 blocks 3; X on 7 threatens 8, but 0 completes 3-4-5,
    // the second entry of LINES.
    assertEquals("XX0000XX.", board(game));
    assertEquals(2, visibleLine(game));
    assertEquals("1", text(game, R.id.rightScore));
    assertEquals(1, MainApplication.getDef());
    idle(500);
    // The message panel appears after 500 ms and names the computer's side.
    assertEquals(View.VISIBLE, game.findViewById(R.id.messagePanel).getVisibility());
    assertEquals("Crosses", text(game, R.id.winnerName));
    // Another 2500 ms hide the panel and start the next round, which the computer opens.
    idle(2500);
    assertEquals(View.GONE, game.findViewById(R.id.messagePanel).getVisibility());
    assertEquals("....0....", board(game)); // the computer opens the next round

    game.findViewById(R.id.restartButton).performClick();
    assertEquals(".........", board(game)); // and the player the one after
    idle(100);
    game.findViewById(R.id.menuButton).performClick();
    assertNull(shadowOf(game).getNextStartedActivity()); // the interstitial first
    idle(0);
    assertStarted(Activity_second.class, game);
  }

  @Test
  public void twoPlayersAlternateAndTheNamesFollowTheSwap() throws Exception {
    Activity_Name names = twoNames(2, 5); // Man and Attitude
    EditText one = names.findViewById(R.id.player1Input);
    EditText two = names.findViewById(R.id.player2Input);
    assertEquals("Man", one.getText().toString());
    assertEquals("Attitude", two.getText().toString());
    assertEquals(R.drawable.flag_icn_6, image(names, R.id.flag2Image));
    one.setText("Ann");
    two.setText("Ben");
    New_Activity game = play(names, 0);
    assertEquals("Ann", text(game, R.id.playerName));
    // Ann and Ben alternate: Ann 0, Ben 3, Ann 1, Ben 4. Ann's 2 then completes row 0, winLine1,
    // scored on the left.
    tap(game, 0, 3, 1, 4);
    assertEquals("XX.00....", board(game));
    tap(game, 2);
    assertEquals(1, visibleLine(game));
    assertEquals("1", text(game, R.id.leftScore));
    assertEquals(1, MainApplication.getWin());
    idle(500);
    assertEquals("Ann", text(game, R.id.winnerName));
    idle(2500);
    // Ben lost, so his tap opens the next board and puts his right-side mark in the centre.
    tap(game, 4); // the loser opens the next board
    assertEquals("....0....", board(game));

    names.findViewById(R.id.nextButton).performClick(); // Ben opens: his win is his
    game = play(names, 0);
    // Ben opens with 8, then Ann 0, Ben 7, Ann 1. board() still reads Ben's marks as 0 because it
    // maps by the right marker's image, so each player keeps his side and mark whoever opens.
    tap(game, 8, 0, 7, 1);
    assertEquals("XX.....00", board(game));
    tap(game, 6);
    // Ben's 6 completes row 6-8, winLine3, scored on the right under his name.
    assertEquals(3, visibleLine(game));
    assertEquals("1", text(game, R.id.rightScore));
    assertEquals("Ben", text(game, R.id.opponentName));
    idle(500);
    assertEquals("Ben", text(game, R.id.winnerName));

    game = play(twoNames(0, 1), 0); // a new match, then one that only the second player wins
    // The left player takes 0, 1 and 8 and the right takes 3, 4 and 5, so the right wins row 3-5.
    tap(game, 0, 3, 1, 4, 8, 5);
    assertEquals("0 1", text(game, R.id.leftScore) + " " + text(game, R.id.rightScore));
    game = play(twoNames(0, 1), 0); // and the next match starts at 0-0
    assertEquals("0 0", text(game, R.id.leftScore) + " " + text(game, R.id.rightScore));
  }

  @Test
  public void theRateDialogComesOnItsCountAndItsButtonsDoWhatTheySay() throws Exception {
    New_Activity game = play(singleNames(0), 0);
    AlertDialog dialog = rateAfterFourRounds(game);
    assertEquals(0, New_Activity.rateCounter);
    // Negative dismisses the dialog and counts one refusal in getCancle.
    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
    idle(0);
    assertFalse(dialog.isShowing());
    assertEquals(1, MainApplication.getCancle());

    dialog = rateAfterFourRounds(game);
    // Positive opens this package's store page and records the rating.
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    idle(0);
    Intent store = shadowOf(game).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, store.getAction());
    assertEquals("https://play.google.com/store/apps/details?id=" + game.getPackageName(),
        store.getDataString());
    assertEquals(1, MainApplication.getPRate());

    // Nine taps, one per cell, leave the round over whatever the computer does, and 4500 ms covers
    // the round's end.
    tap(game, 0, 1, 2, 3, 4, 5, 6, 7, 8); // whatever the computer does, the round ends
    idle(4500);
    assertEquals(1, New_Activity.rateCounter); // rated: only the interstitial step counts
  }

  @Test
  public void signedInGamesOfTheDayAndWinsUnlockAchievements() throws Exception {
    GoogleSignIn.getSignedInAccountFromIntent(new Intent().putExtra("id", "p1")); // the host's part
    // The day counter's key uses today's date as dd-MM-yyyy. Starting it at 9 makes this game the
    // tenth.
    String today = "GAME_" + new SimpleDateFormat("dd-MM-yyyy").format(new Date());
    MainApplication.setIntByKey(today, 9);
    New_Activity game = play(singleNames(0), R.id.radioSecond);
    winAgainstMedium(game);
    assertEquals(10, MainApplication.getIntByKey(today));
    Set<String> unlocked = Games.Achievements.getUnlocked("p1");
    assertTrue(unlocked.contains(game.getString(R.string.achievement_10_games_day)));
    assertTrue(unlocked.contains(game.getString(R.string.achievement_first_computer_win)));
    assertEquals(1, Games.Achievements.getSteps("p1",
        game.getString(R.string.achievement_computer_wins_1)));
  }

  // ---- the rules they rest on ----

  @Test
  public void eachLineWinsForEitherMarkAndOnlyAFullBoardWithoutOneTies() throws Exception {
    New_Activity game = play(twoNames(0, 1), 0);
    int[][] lines = {{0, 1, 2}, {3, 4, 5}, {6, 7, 8}, {0, 3, 6}, {1, 4, 7}, {2, 5, 8}, {0, 4, 8},
        {2, 4, 6}};
    // Sixteen rounds cover each of the 8 lines twice. Because the winner's rival opens next, the
    // two players take turns as opener and each wins every line once.
    for (int round = 0; round < 16; round++) { // the winner's rival opens the next board
      int[] line = lines[round / 2];
      int[] other = new int[2];
      // other gets the first two cells off the line for the non-opener's moves. Example: line
      // {0,1,2} gives 3 and 4.
      for (int c = 0, n = 0; n < 2; c++) {
        if (c != line[0] && c != line[1] && c != line[2]) other[n++] = c;
      }
      tap(game, line[0], other[0], line[1], other[1]);
      assertEquals(0, visibleLine(game));
      tap(game, line[2]);
      assertEquals(round / 2 + 1, visibleLine(game));
      // Even rounds are won by the left player and odd rounds by the right.
      assertEquals(String.valueOf(round / 2 + 1),
          text(game, round % 2 == 0 ? R.id.leftScore : R.id.rightScore));
      idle(3000);
    }
    // Round 15 was the right's win, so the left opens: X on 0,2,3,7,8 and 0 on 1,4,5,6 fill the
    // board with no line.
    tap(game, 0, 1, 2, 4, 3, 5, 7, 6, 8); // full, no line
    idle(500);
    assertEquals(View.VISIBLE, game.findViewById(R.id.bonusPanel).getVisibility());
    assertEquals(0, visibleLine(game));
    assertEquals("8", text(game, R.id.leftScore));
    idle(3500);
    // After the tie the right player opens, so taps 0,2,3,7,6 are the right's. Its last tap, 6,
    // closes column 0-3-6, which is winLine4.
    tap(game, 0, 1, 2, 4, 3, 5, 7, 8, 6); // the last cell makes 0's line: a win, not a tie
    assertEquals(4, visibleLine(game));
    assertEquals("9", text(game, R.id.rightScore));
  }

  @Test
  public void expertTakesTheCentreMeetsTheCornerForkAndTiesWhileMediumCanBeBeaten()
      throws Exception {
    Activity_Name names = singleNames(0);
    New_Activity game = play(names, R.id.radioThird);
    // X takes the opposite corners 0 and 8. The expert must answer on an edge, because a corner
    // reply would let X fork with 6 or 2.
    tap(game, 0, 8);
    assertEquals('0', board(game).charAt(4));
    assertEquals("0", edges(board(game)).replace(".", "")); // an edge, not a corner
    game.findViewById(R.id.restartButton).performClick(); // the computer's turn to open
    game.findViewById(R.id.restartButton).performClick();
    // The player opens: X on 0,1,6,5,7 against the expert's replies ends full at XX000XXX0, a tie.
    tap(game, 0, 1, 6, 5, 7);
    assertEquals("XX000XXX0", board(game));
    idle(500);
    assertEquals(View.VISIBLE, game.findViewById(R.id.bonusPanel).getVisibility());
    assertEquals(1, MainApplication.getGc());

    game = play(names, R.id.radioSecond);
    winAgainstMedium(game);
    assertEquals("1", text(game, R.id.leftScore));
    assertEquals(1, MainApplication.getAbc());
  }

  @Test
  public void easyAnswersAtRandomAfterItsFirstMoveWhileMediumAlwaysBlocks() {
    // Medium blocks 1-4-7 on all 40 boards, while easy misses it at least once in 40.
    assertEquals(40, blocks(1, 40));
    assertTrue(blocks(0, 40) < 40);
  }

  // ---- ways in, as the app goes ----

  private static Activity_Flag singleFlag() throws Exception {
    // Starts from the launcher's menu and clicks single player; settled lets the flag grid lay out
    // its cells.
    Activity_second menu = Host.launch();
    menu.findViewById(R.id.singlePlayerButton).performClick();
    return settled(Host.next(menu));
  }

  private static Activity_Flag_TwoPlayer twoFlag() throws Exception {
    Activity_second menu = Host.launch();
    menu.findViewById(R.id.twoPlayerButton).performClick();
    return settled(Host.next(menu));
  }

  private static Activity_Name singleNames(int emoji) throws Exception {
    Activity_Flag flag = singleFlag();
    gridCell(flag, R.id.gridView, emoji).performClick();
    flag.findViewById(R.id.nextbutton).performClick();
    return Host.next(flag);
  }

  /**
   * The first pick becomes the left player and the second the right, as the name fields then show.
   */
  private static Activity_Name twoNames(int first, int second) throws Exception {
    Activity_Flag_TwoPlayer flags = twoFlag();
    gridCell(flags, R.id.gridFlag, first).performClick();
    gridCell(flags, R.id.gridFlag, second).performClick();
    flags.findViewById(R.id.bt_Start4p).performClick();
    return Host.next(flags);
  }

  /** Start on the name screen, after checking a difficulty (0: as it is). */
  private static New_Activity play(Activity_Name names, int level) throws Exception {
    if (level != 0) names.findViewById(level).performClick();
    names.findViewById(R.id.startButton).performClick();
    return Host.next(names);
  }

  /** Medium answers corner 0 with another corner, then blocks: each corner has a two-threat win. */
  private static void winAgainstMedium(New_Activity game) {
    tap(game, 0);
    // The engine's reply is found as the only 0 on the board.
    int corner = board(game).indexOf('0');
    assertTrue("a corner", corner == 2 || corner == 6 || corner == 8);
    // Each three-tap sequence fits the corner the engine took. The check after it needs a shown
    // line with a cell still free, so a tie or a full-board finish fails.
    tap(game, corner == 8 ? new int[] {6, 2, 4} : corner == 2 ? new int[] {6, 8, 7}
        : new int[] {2, 8, 5});
    assertTrue("won", visibleLine(game) > 0 && board(game).indexOf('.') >= 0);
  }

  /** afterRoundAd counts itself and the interstitial step it takes: the 4th call rates. */
  private static AlertDialog rateAfterFourRounds(New_Activity game) {
    AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
    // Three calls raise the counter to 6, two per call. The latest dialog is still the earlier
    // one, so none was shown.
    for (int i = 0; i < 3; i++) game.afterRoundAd();
    assertEquals(6, New_Activity.rateCounter);
    assertTrue(before == ShadowAlertDialog.getLatestAlertDialog());
    // On the fourth call the dialog appears; assertNotSame shows it is new and isShowing shows it
    // is up.
    game.afterRoundAd();
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertNotSame(before, dialog);
    assertTrue(dialog.isShowing());
    return dialog;
  }

  /** Boards on which X, after the engine's first answer, threatens 1-4-7: how many it blocks. */
  private static int blocks(int difficulty, int boards) {
    int blocked = 0;
    for (int i = 0; i < boards; i++) {
      // A new engine for each board keeps the trials independent. X takes the centre, the engine
      // answers, X takes 1, and only a reply of 7 counts as a block.
      MoveEngine engine = new MoveEngine();
      engine.setDifficulty(difficulty);
      engine.setPlayerFirst(false);
      engine.reset();
      engine.placeMark('X', 4);
      engine.placeMark('0', engine.nextMove());
      engine.placeMark('X', 1);
      if (engine.nextMove() == 7) blocked++;
    }
    return blocked;
  }

  // ---- what the player sees ----

  private static <T extends Activity> T settled(T activity) {
    idle(100); // lets the grid lay out its cells
    return activity;
  }

  private static void idle(long millis) {
    ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
  }

  private static View gridCell(Activity activity, int grid, int index) {
    // getChildAt indexes the laid-out children, so the grid must be settled first.
    return ((GridView) activity.findViewById(grid)).getChildAt(index);
  }

  private static boolean outlined(View cell) {
    // A cell counts as picked when its grid_surround overlay is visible.
    return cell.findViewById(R.id.grid_surround).getVisibility() == View.VISIBLE;
  }

  private static void tap(Activity game, int... cells) {
    // Taps go through the cell views, the same way a player's taps would.
    for (int cell : cells) game.findViewById(CELLS[cell]).performClick();
  }

  /** X where the left marker's image is, 0 where the right one's is, '.' for an empty cell. */
  private static String board(Activity game) {
    int x = image(game, R.id.leftMarker);
    int o = image(game, R.id.rightMarker);
    StringBuilder board = new StringBuilder();
    for (int id : CELLS) {
      int shown = image(game, id);
      board.append(shown == x ? 'X' : shown == o ? '0' : '.');
    }
    return board.toString();
  }

  private static String edges(String board) {
    return "" + board.charAt(1) + board.charAt(3) + board.charAt(5) + board.charAt(7);
  }

  /** The number (1-8) of the one win line shown, 0 for none. */
  private static int visibleLine(Activity game) {
    int shown = 0;
    for (int i = 0; i < LINES.length; i++) {
      if (game.findViewById(LINES[i]).getVisibility() == View.VISIBLE) {
        // A second visible line fails the test instead of being silently returned.
        assertEquals("one line", 0, shown);
        shown = i + 1;
      }
    }
    return shown;
  }

  private static int image(Activity activity, int id) {
    // Robolectric records the resource id each drawable was created from, so images are compared
    // by id rather than as drawable objects.
    return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
  }

  private static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  private static void assertStarted(Class<?> screen, Activity from) {
    // Consumes the next started intent, so a later check sees the one after it.
    Intent next = shadowOf(from).getNextStartedActivity();
    assertNotNull(next);
    assertEquals(screen.getName(), next.getComponent().getClassName());
  }
}
