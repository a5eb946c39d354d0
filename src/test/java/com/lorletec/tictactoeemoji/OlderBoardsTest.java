/*
 * Drives the five older boards, their result screens and two otherwise unopened screens through
 * simulated taps under Robolectric, then checks what each tap leaves in views, dialogs, started
 * intents and MainApplication's stored values. Each test reaches a board the way a player would:
 * launcher, main menu, Levels, Start, then Yes in the next-level dialog to step up a level. The
 * test then reads the board's cell ImageViews by reflection and turns them into a state array. A
 * scoring move chooser plays against the computer, and lines() lists every win line the rules
 * check against. MainApplication's static values carry state between screens, so tests set them
 * before a launch and read them after.
 */
package com.lorletec.tictactoeemoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lorletec.tictactoeemoji.Activity.Activity_Level_Complete;
import com.lorletec.tictactoeemoji.Activity.Activity_Level_completetwoplayer;
import com.lorletec.tictactoeemoji.Activity.Screen_Level;
import com.lorletec.tictactoeemoji.Activity.Secondmain_screen;
import com.lorletec.tictactoeemoji.Five_Cross_Five.Activity_Game_Five;
import com.lorletec.tictactoeemoji.Four_Cross_four.Activity_Game_Four;
import com.lorletec.tictactoeemoji.Seven_Cross_Seven.Activity_Game_Seven;
import com.lorletec.tictactoeemoji.Six_Cross_Six.Activity_Game_Six;
import com.lorletec.tictactoeemoji.Three_Cross_Three.Activity_Game_Three;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * The older level boards (3x3 to 7x7, reached from the level screen's Start), their result
 * screens and next-level dialog, and the two screens nothing opens (Screen_Level,
 * Secondmain_screen); then the win-line rules the boards rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class OlderBoardsTest {
  /**
   * Round outcomes used by playUntil; 0 there means the round is still running.
   */
  private static final int TIE = 1, WIN = 2, LOSS = 3;
  /**
   * A cell's container with exactly this background colour counts as lit, meaning part of the
   * shown win line.
   */
  private static final int LIT = 0xFFEBC187;

  // ---- against the computer: blocked cells, win line, score, result, next board by band ----

  @Test
  public void threeAgainstComputerDrawsMarksWinsUnlocksLevelOneAndLeadsToFour() throws Exception {
    MainApplication.setThree3(2);
    Activity three = start(1);
    assertFirstPairDrawn(three);
    // Restart and let delayed posts run so the round left by assertFirstPairDrawn is cleared
    // before the corner checks start from an empty board.
    three.findViewById(R.id.btnrestart).performClick();
    idle(3);
    // Level 1 blocks no corners.
    Activity_Level_Complete result = winAgainstComputer(three, 0, 1);
    assertCounter(result, "3", "3");
    assertEquals(1, MainApplication.getA());
    // The result screen's button opens the 4x4 board against the computer, which again opens with
    // no emoji pair held.
    assertFirstPairDrawn(assertNextBoard(result, Activity_Game_Four.class, true));
  }

  @Test
  public void fourAgainstComputerPlaysOnlyLevelCellsUnlocksLevelThreeAndLeadsToFive()
      throws Exception {
    MainApplication.setFour1(2);
    // At level 9 the 4x4 board blocks all four corners.
    Activity_Level_Complete result = winAgainstComputer(board(9, 1), 4, 9);
    assertCounter(result, "3", "3");
    assertEquals(3, MainApplication.getC());
    assertNextBoard(result, Activity_Game_Five.class, true);
  }

  @Test
  public void fiveAndSixAgainstComputerUnlockTheirLevelsAndLeadToTheNextBoard() throws Exception {
    MainApplication.setFive(4);
    MainApplication.setSix1(4);
    // 20 and 33 are the last levels of the 5x5 and 6x6 bands, so winning them moves to the next
    // board class.
    int[] levels = {20, 33};
    Class<?>[] next = {Activity_Game_Six.class, Activity_Game_Seven.class};
    for (int i = 0; i < levels.length; i++) {
      Activity_Level_Complete result = winAgainstComputer(board(levels[i], 1), 4, levels[i]);
      assertCounter(result, "5", "5");
      assertNextBoard(result, next[i], true);
    }
    assertEquals(5, MainApplication.getE());
    assertEquals(7, MainApplication.getG());
  }

  @Test
  public void sevenAgainstComputerAtLastLevelLeadsNowhere() throws Exception {
    MainApplication.setSeven1(4);
    // 140 is the last level: the win stores 141, and the result button then starts nothing.
    Activity_Level_Complete result = winAgainstComputer(board(140, 1), 4, 140);
    assertCounter(result, "5", "5");
    assertEquals(9, MainApplication.getI());
    assertEquals(141, MainApplication.getLevel());
    shadowOf(result).clearNextStartedActivities();
    result.findViewById(R.id.retry).performClick();
    assertNull(shadowOf(result).getNextStartedActivity());
  }

  @Test
  public void resultScreensUnlockTheLevelAfterFourBoardCode41AndNineBoardCode90() throws Exception {
    host();
    // Host.start opens each result screen directly, with no board, passing the same "won" value 2
    // for both game codes.
    MainApplication.setFour(1);
    MainApplication.setNine(3);
    for (Class<?> screen : new Class<?>[] {Activity_Level_Complete.class,
        Activity_Level_completetwoplayer.class}) {
      MainApplication.setD(0);
      MainApplication.setM(0);
      MainApplication.setGame(41);
      Host.start(new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("won", 2));
      assertEquals(4, MainApplication.getD());
      // With game code 41 the second value stays 0; only code 90 changes it, to 13.
      assertEquals(0, MainApplication.getM());
      MainApplication.setGame(90);
      Host.start(new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("won", 2));
      assertEquals(13, MainApplication.getM());
    }
  }

  @Test
  public void resultScreenShowsTieAndLossAndReplaysTheLevel() throws Exception {
    Activity board = start(1);
    // playUntil returns with the tie still on the board, so the result screen is already queued.
    playUntil(board, TIE);
    Activity_Level_Complete tie = Host.next(board);
    assertEquals("Game Tie!!!", text(tie, R.id.level_complete));
    assertEquals("Tie Level : 1", text(tie, R.id.txt_win));
    // After a tie the button replays the same 3x3 level against the computer.
    board = assertNextBoard(tie, Activity_Game_Three.class, true);
    int[] line = playUntil(board, LOSS);
    assertEquals(set(line), lit(cells(board)));
    Activity_Level_Complete loss = Host.next(board);
    assertEquals("You Lose!!!", text(loss, R.id.level_complete));
    assertEquals("Lose Level : 1", text(loss, R.id.txt_win));
    // Neither the tie nor the loss advances the stored level.
    assertEquals(1, MainApplication.getLevel());
  }

  // ---- two players on one device: alternate marks, winner's name and emoji, next board ----

  @Test
  public void threeTwoPlayersNameTheWinnerAndLeadToFour() throws Exception {
    Activity board = start(2);
    // With two players both marks come from this test's taps, so either a tie or a loss is
    // accepted to end the round.
    playUntil(board, TIE, LOSS);
    Activity_Level_Complete result = Host.next(board);
    // For two players the result button reopens the 3x3 board without the against-the-computer
    // flag.
    board = assertNextBoard(result, Activity_Game_Three.class, false);
    winTwoPlayers(board, 1, Activity_Game_Four.class);
  }

  @Test
  public void fourToSevenTwoPlayersNameTheWinnerAndLeadToTheNextBoard() throws Exception {
    int[] levels = {9, 20, 33, 140};
    // A null entry means the result button must start nothing.
    Class<?>[] next = {Activity_Game_Five.class, Activity_Game_Six.class, Activity_Game_Seven.class,
        null}; // none past the last level
    for (int i = 0; i < levels.length; i++) {
      winTwoPlayers(board(levels[i], 2), levels[i], next[i]);
    }
  }

  @Test
  public void twoPlayerTieShowsOnItsResultScreen() throws Exception {
    Activity board = board(2, 2);
    ImageView[] cells = cells(board);
    // The taps alternate players and leave rows X X O O / O O X X / X X O O / O X O X. No run of
    // three appears in any row, column or diagonal, so all 16 cells fill with no winner.
    for (int cell : new int[] {0, 2, 1, 3, 6, 4, 7, 5, 8, 10, 9, 11, 13, 12, 15, 14}) {
      cells[cell].performClick();
    }
    Activity_Level_completetwoplayer result = Host.next(board);
    assertEquals("Game Tie!!!", text(result, R.id.level_complete));
    assertEquals("Tie Level : 2", text(result, R.id.txt_win));
    assertEquals(2, MainApplication.getLevel());
  }

  // ---- restart, home, back and the next-level dialog on every board ----

  @Test
  public void boardButtonsAndNextLevelDialogWalkThroughEveryBoard() throws Exception {
    Activity board = start(1);
    Class<?>[] next = {Activity_Game_Four.class, Activity_Game_Five.class, Activity_Game_Six.class,
        Activity_Game_Seven.class};
    // Each value is the last level of the current board's band, so Yes (which adds one) crosses
    // into the next board class, and 140 crosses past the end.
    int[] levelBefore = {1, 9, 20, 33, 140};
    for (int b = 0; b < 5; b++) {
      ImageView[] cells = cells(board);
      // The middle cell (4 on 3x3, 12 on 5x5) is never a corner, so no level can block it; two
      // taken cells mean the tap plus the computer's reply.
      cells[cells.length / 2].performClick();
      assertEquals(2, taken(cells));
      board.findViewById(R.id.btnrestart).performClick();
      // Restart must clear at least the player's mark.
      assertTrue(taken(cells) < 2);
      board.findViewById(R.id.btnhome).performClick();
      assertOpened(board, Activity_second.class);
      board.onBackPressed();
      assertOpened(board, Activity_second.class);
      // Drop the menu intents from home and back so the later null check sees only what No did.
      shadowOf(board).clearNextStartedActivities();
      MainApplication.setLevel(levelBefore[b]);
      board.findViewById(R.id.btnnext_lvl).performClick();
      Dialog dialog = ShadowDialog.getLatestDialog();
      dialog.findViewById(R.id.btnno).performClick();
      assertFalse(dialog.isShowing());
      assertNull(shadowOf(board).getNextStartedActivity());
      board.findViewById(R.id.btnnext_lvl).performClick();
      ShadowDialog.getLatestDialog().findViewById(R.id.btnyes).performClick();
      assertEquals(levelBefore[b] + 1, MainApplication.getLevel());
      // On the last board Yes still stores 141, then shows the toast and returns to the main menu
      // instead of a board.
      if (b == 4) {
        assertEquals("No More Level", ShadowToast.getTextOfLatestToast());
        assertTrue(Host.next(board) instanceof Activity_second);
        return;
      }
      Intent started = shadowOf(board).getNextStartedActivity();
      // Exactly one activity was started by Yes.
      assertNull(shadowOf(board).getNextStartedActivity());
      assertEquals(next[b].getName(), started.getComponent().getClassName());
      assertTrue(started.getBooleanExtra("gameType", false));
      board = Host.start(started);
    }
  }

  @Test
  public void promoDialogShowsOnItsCountOnEveryBoard() throws Exception {
    // Per board, in board order: the store package the install button opens, and the item name
    // logged with the click, spelled as each board logs it.
    String[] stores = {"com.lorletec.brickbreakerplus", "com.lorletec.brickbreakerplus",
        "com.example.promoapp", "com.example.brickbreakerplus", "com.lorletec.brickbreakerplus"};
    String[] names = {"Activity_Game_Three", "Activity_GAME_Four", "Activity_Game_Five",
        "Activity_Game_SIX", "Activity_Game_Seven"};
    // The first level of each band, so that launching each board class is consistent with the
    // stored level.
    int[] levels = {1, 2, 10, 21, 34};
    Class<?>[] boards = {Activity_Game_Three.class, Activity_Game_Four.class,
        Activity_Game_Five.class, Activity_Game_Six.class, Activity_Game_Seven.class};
    Activity three = start(1);
    for (int b = 0; b < 5; b++) {
      MainApplication.setLevel(levels[b]);
      Intent intent = new Intent(three, boards[b]).putExtra("gameType", true);
      for (int pass = 0; pass < 2; pass++) {
        // Reset before each launch: a stored count of 4 with the shown flag off makes the board
        // open the promo dialog and store 0.
        MainApplication.setPromoCounter(4);
        MainApplication.setPromoShown(false);
        Activity board = Host.start(intent);
        Dialog promo = ShadowDialog.getLatestDialog();
        assertTrue(promo.isShowing());
        assertEquals(0, MainApplication.getPromoCounter());
        if (pass == 0) {
          // First pass: close only dismisses the dialog.
          promo.findViewById(R.id.btclose).performClick();
          assertFalse(promo.isShowing());
          continue;
        }
        // Second pass: install dismisses the dialog, sets the shown flag, logs the click with the
        // board's name and opens the market details page for that board's package.
        promo.findViewById(R.id.btinstall).performClick();
        assertFalse(promo.isShowing());
        assertTrue(MainApplication.isPromoShown());
        List<String> events = FirebaseAnalytics.getInstance(board).getLoggedEvents();
        assertEquals("More_ADS_CLick", events.get(events.size() - 1));
        assertEquals(names[b], FirebaseAnalytics.getInstance(board).getLoggedParams()
            .get(events.size() - 1).getString(FirebaseAnalytics.Param.ITEM_NAME));
        assertEquals("market://details?id=" + stores[b],
            shadowOf(board).getNextStartedActivity().getDataString());
      }
    }
    // With a count of 3 no dialog opens and the stored count is left as it was.
    MainApplication.setPromoCounter(3);
    int shown = ShadowDialog.getShownDialogs().size();
    Host.start(new Intent(three, Activity_Game_Three.class).putExtra("gameType", true));
    assertEquals(shown, ShadowDialog.getShownDialogs().size());
    assertEquals(3, MainApplication.getPromoCounter());
  }

  // ---- the screens nothing opens ----

  @Test
  public void screenLevelGridOpensPlayerDialogWhoseChoicesOpenTheirScreens() throws Exception {
    host();
    int[] buttons = {R.id.btn_oneplayer, R.id.btn_twoplayer, R.id.btnhome};
    Class<?>[] opened = {Activity_Flag.class, Activity_Flag_TwoPlayer.class,
        Activity_second.class};
    for (int i = 0; i < 3; i++) {
      MainApplication.setSingPlayer(0);
      Screen_Level screen = Host.start(new Intent(RuntimeEnvironment.getApplication(),
          Screen_Level.class));
      GridView grid = screen.findViewById(R.id.levelgrid);
      // The grid offers one item per level, 140 in all; position 139 is labelled "140", so
      // positions are zero-based.
      assertEquals(140, grid.getAdapter().getCount());
      View cell = grid.getAdapter().getView(139, null, grid);
      assertEquals("140", ((TextView) cell.findViewById(R.id.level_number)).getText().toString());
      grid.performItemClick(cell, 139, 139);
      // Tapping an item stores its level, then opens the player dialog.
      assertEquals(140, MainApplication.getLevel());
      Dialog dialog = ShadowDialog.getLatestDialog();
      dialog.findViewById(buttons[i]).performClick();
      assertFalse(dialog.isShowing());
      // One player stores 1, two players store 2, and home leaves the cleared 0.
      assertEquals(i == 2 ? 0 : i + 1, MainApplication.getSingPlayer());
      // Every choice finishes the level screen as well as opening the next one.
      assertTrue(screen.isFinishing());
      assertTrue(opened[i].isInstance(Host.next(screen)));
    }
  }

  @Test
  public void secondMainScreenButtonsOpenTheirScreens() throws Exception {
    host();
    int[] buttons = {R.id.btn_oneplayer, R.id.btn_twoplayer, R.id.btnhome};
    Class<?>[] opened = {Activity_Flag.class, Activity_Flag_TwoPlayer.class,
        Activity_second.class};
    for (int i = 0; i < 3; i++) {
      MainApplication.setSingPlayer(0);
      Secondmain_screen screen = Host.start(new Intent(RuntimeEnvironment.getApplication(),
          Secondmain_screen.class));
      screen.findViewById(buttons[i]).performClick();
      // The same 1, 2 or unchanged 0 as the level screen's dialog, without a level being chosen.
      assertEquals(i == 2 ? 0 : i + 1, MainApplication.getSingPlayer());
      assertTrue(screen.isFinishing());
      assertTrue(opened[i].isInstance(Host.next(screen)));
    }
  }

  // ---- rules: every line of every board lights exactly its cells, and the next round clears it

  @Test
  public void everyWinLineLightsExactlyItsCellsAndTheNextRoundClearsIt() throws Exception {
    host();
    Class<?>[] boards = {Activity_Game_Three.class, Activity_Game_Four.class,
        Activity_Game_Five.class, Activity_Game_Six.class, Activity_Game_Seven.class};
    int[] levels = {1, 2, 10, 21, 34};
    for (int b = 0; b < boards.length; b++) {
      MainApplication.setLevel(levels[b]);
      Activity board = Host.start(new Intent(RuntimeEnvironment.getApplication(), boards[b])
          .putExtra("gameType", false));
      ImageView[] cells = cells(board);
      int n = side(cells);
      for (int[] line : lines(n, winLength(n))) {
        // Nothing may be lit before a line is played, which checks that the previous idle cleared
        // the last highlight.
        assertEquals(new TreeSet<Integer>(), lit(cells));
        playLine(cells, line);
        assertEquals(boards[b].getSimpleName(), set(line), lit(cells));
        // Four seconds lets the board start its next round, which must remove the highlight.
        idle(4);
      }
    }
  }

  // ---- helpers ----

  /**
   * Host.setUp, with media an hour long: the looping background music then never wraps during a
   * test (each wrap of a short looping clip doubles the player's pending events here).
   */
  private static void host() {
    Host.setUp();
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
  }

  /** Host.launch with that media. */
  private static Activity_second launch() throws Exception {
    host();
    // The launcher screen itself queues the main menu, which Host.next opens.
    return Host.next(Host.start(Host.launcherIntent()));
  }

  /** The main menu, after the player chose one (1) or two (2) players there. */
  private static Activity_second menu(int players) throws Exception {
    // The first launch only records the one- or two-player choice; its started screen is
    // discarded.
    launch().findViewById(players == 1 ? R.id.singlePlayerButton : R.id.twoPlayerButton)
        .performClick();
    // the names as the players' naming screen stores them
    MainApplication.setStringByKey("player_one_name", "Rose");
    MainApplication.setStringByKey("player_two_name", "Skull");
    // A second launch yields a fresh main menu, and clearing its pending intents lets callers'
    // Host.next see only what they trigger.
    Activity_second menu = launch();
    shadowOf(menu).clearNextStartedActivities();
    return menu;
  }

  /** Menu, Levels, Start: the 3x3 board at the stored level, against the computer. */
  private static Activity start(int players) throws Exception {
    // With players 2 the same path gives the two-player 3x3 board, which the two-player tests rely
    // on.
    Activity_second menu = menu(players);
    menu.findViewById(R.id.levelButton).performClick();
    Activity levels = Host.next(menu);
    levels.findViewById(R.id.startButton).performClick();
    return Host.next(levels);
  }

  /** From the 3x3 board one level lower, Yes in the next-level dialog opens this level's board. */
  private static Activity board(int level, int players) throws Exception {
    // One below the wanted level, because Yes in the next-level dialog adds one before opening the
    // board for it.
    MainApplication.setLevel(level - 1);
    Activity three = start(players);
    three.findViewById(R.id.btnnext_lvl).performClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.btnyes).performClick();
    Activity board = Host.next(three);
    // The default is the opposite of the expected value, so a missing extra fails the check.
    assertEquals(players == 1, board.getIntent().getBooleanExtra("gameType", !(players == 1)));
    return board;
  }

  /**
   * Checks the level's blocked corners (green, taking no mark), wins a round against the computer
   * and checks its line, score and result screen.
   */
  private static Activity_Level_Complete winAgainstComputer(Activity board, int blocked,
      int level) throws Exception {
    ImageView[] cells = cells(board);
    int n = side(cells);
    // Corner indices in row-major order, for example 0, 3, 12 and 15 when n is 4.
    int[] corners = {0, n - 1, n * (n - 1), n * n - 1};
    int green = board.getResources().getColor(R.color.green);
    // The first `blocked` corners, in that order, must show green; the rest must not.
    for (int i = 0; i < 4; i++) {
      boolean isBlocked = i < blocked;
      assertEquals(isBlocked, color(box(cells[corners[i]])) == green);
      cells[corners[i]].performClick();
      // A blocked corner stays enabled after a tap because it takes no mark, while a free corner
      // is disabled once marked.
      assertEquals(isBlocked, cells[corners[i]].isEnabled());
      // Restart after each corner tap so every check starts from an empty board.
      board.findViewById(R.id.btnrestart).performClick();
      idle(3);
    }
    int score = MainApplication.getScore();
    int[] line = playUntil(board, WIN);
    assertEquals(set(line), lit(cells));
    // A win adds 20 to the stored score, and the board's score view shows the new total.
    assertEquals(score + 20, MainApplication.getScore());
    assertEquals(String.valueOf(score + 20), text(board, R.id.score));
    assertEquals("1", text(board, R.id.player1));
    Activity_Level_Complete result = Host.next(board);
    assertEquals("You Win!!!", text(result, R.id.level_complete));
    assertEquals("Win Level : " + level, text(result, R.id.txt_win));
    assertEquals(level + 1, MainApplication.getLevel());
    return result;
  }

  /**
   * X and O alternate, X first, and O completes a line; the two-player result screen shows O's
   * name and emoji; its button opens the next level's board (none past the last level).
   */
  private static void winTwoPlayers(Activity board, int level, Class<?> next) throws Exception {
    ImageView[] cells = cells(board);
    int n = side(cells);
    // Picks a line that avoids the corners on boards bigger than 3x3: for n 4 the sixth line is
    // {9, 10, 11}; for n 3 the fourth line is the first column.
    int[] line = lines(n, winLength(n)).get(n == 3 ? 3 : n + 1);
    // One filler per line cell gives X as many marks as O, and fillers form no line among
    // themselves.
    int[] other = fillers(line, n, line.length);
    // X taps a filler, then O takes the next line cell, so O's last tap completes the line.
    for (int i = 0; i < line.length; i++) {
      cells[other[i]].performClick();
      cells[line[i]].performClick();
    }
    assertEquals(set(line), lit(cells));
    Activity_Level_completetwoplayer result = Host.next(board);
    // "Skull" is the second player's name stored by menu().
    assertEquals("Skull", text(result, R.id.level_complete));
    assertEquals(R.drawable.canada, shadowOf(
        ((ImageView) result.findViewById(R.id.img)).getDrawable()).getCreatedFromResId());
    assertEquals("Win Level : " + level, text(result, R.id.txt_win));
    if (next == null) {
      shadowOf(result).clearNextStartedActivities();
      result.findViewById(R.id.retry).performClick();
      assertNull(shadowOf(result).getNextStartedActivity());
    } else {
      assertNextBoard(result, next, false);
    }
  }

  /** No emoji pair is held (the menu clears it): a tap draws the first pair's X, and its O answers. */
  private static void assertFirstPairDrawn(Activity board) {
    ImageView[] cells = cells(board);
    // Cell n + 1 sits at row 1, column 1: cell 4 (the centre) on 3x3 and cell 5 on 4x4.
    int tapped = side(cells) + 1;
    cells[tapped].performClick();
    // One second lets the computer's posted reply run.
    idle(1);
    assertEquals(R.drawable.close, shadowOf(cells[tapped].getBackground()).getCreatedFromResId());
    // Cells with no background are skipped; exactly one O must appear.
    int noughts = 0;
    for (ImageView cell : cells) {
      Drawable mark = cell.getBackground();
      noughts += mark != null && shadowOf(mark).getCreatedFromResId() == R.drawable.zero ? 1 : 0;
    }
    assertEquals(1, noughts);
  }

  /** The result screen's button opens this board, against the computer or for two players. */
  private static Activity assertNextBoard(Activity result, Class<?> board, boolean vsComputer)
      throws Exception {
    result.findViewById(R.id.retry).performClick();
    Intent started = shadowOf(result).getNextStartedActivity();
    assertEquals(board.getName(), started.getComponent().getClassName());
    // The default is the opposite of the expected value, so a missing extra cannot pass.
    assertEquals(vsComputer, started.getBooleanExtra("gameType", !vsComputer));
    return Host.start(started);
  }

  private static void assertCounter(Activity result, String wins, String target) {
    assertEquals(wins, text(result, R.id.game_win));
    assertEquals(target, text(result, R.id.total_win));
  }

  private static void assertOpened(Activity from, Class<?> screen) {
    Intent started = shadowOf(from).getNextStartedActivity();
    assertEquals(screen.getName(), started.getComponent().getClassName());
    // Masking isolates the clear-top bit, so other flags on the intent do not affect the check.
    assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
  }

  /**
   * Plays rounds against the computer until one ends as wanted (TIE, WIN or LOSS); returns the
   * completed line (null for a tie) with the board still showing it. X completes its own lines
   * only when a win is wanted, blocks the computer's unless a loss is wanted, and otherwise
   * builds (or, not aiming to win, avoids) lines.
   */
  private static int[] playUntil(Activity board, int... wanted) {
    ImageView[] cells = cells(board);
    int n = side(cells);
    List<int[]> lines = lines(n, winLength(n));
    Set<Integer> want = new HashSet<>();
    for (int w : wanted) {
      want.add(w);
    }
    // A single aim steers the chooser: WIN if wanted, else TIE, else LOSS.
    int aim = want.contains(WIN) ? WIN : want.contains(TIE) ? TIE : LOSS;
    // The round cap ends an endless loop with an error instead of hanging the test.
    for (int round = 0; round < 80; round++) {
      // Marks tapped by this helper, reset each round because the board clears between rounds.
      Set<Integer> mine = new HashSet<>();
      while (true) {
        int[] s = state(cells, mine);
        int[] full = null;
        // Only all-X or all-O lines count; a blocked cell in a line keeps it from ever filling.
        for (int[] line : lines) {
          if (count(line, s, 1) == line.length || count(line, s, 2) == line.length) {
            full = line;
          }
        }
        // With no full line, an empty cell means the round goes on (0); a full board means a tie.
        int outcome = full != null ? (s[full[0]] == 1 ? WIN : LOSS) : empty(s) ? 0 : TIE;
        if (want.contains(outcome)) {
          // Returns before any idle, so the board still shows the line and the result screen is
          // still queued.
          return full;
        } else if (outcome != 0) {
          break;
        }
        int move = choose(lines, s, aim);
        mine.add(move);
        cells[move].performClick();
        // A disabled cell proves the tap placed a mark.
        assertFalse(cells[move].isEnabled());
      }
      // Five seconds lets the board finish the unwanted round and reset; the queued result screen
      // is dropped.
      idle(5);
      shadowOf(board).clearNextStartedActivities();
    }
    throw new AssertionError("no round ended as wanted");
  }

  private static int choose(List<int[]> lines, int[] s, int aim) {
    // -1 is returned only for a full board, and playUntil calls this only while an empty cell
    // remains.
    int best = -1;
    long bestScore = Long.MIN_VALUE;
    for (int c = 0; c < s.length; c++) {
      if (s[c] != 0) {
        continue;
      }
      long completes = 0, blocks = 0, mine = 0, theirs = 0;
      for (int[] line : lines) {
        // Only lines through c that contain no blocked cell can matter to a move at c.
        if (!set(line).contains(c) || count(line, s, 3) > 0) {
          continue;
        }
        int m = count(line, s, 1), t = count(line, s, 2);
        if (t == 0) {
          completes += m == line.length - 1 ? 1 : 0;
          // A line free of O gets 8 to the power of X's count, so lines nearer completion weigh
          // far more: two X in a line add 64, one adds 8.
          mine += 1L << (3 * m);
        }
        if (m == 0) {
          blocks += t == line.length - 1 ? 1 : 0;
          // The same for O on lines free of X, counting lines where the move would block.
          theirs += 1L << (3 * t);
        }
      }
      // Completing outweighs blocking, which outweighs building. WIN seeks all three; TIE avoids
      // completing and building but still blocks; LOSS avoids touching any line, leaving O free to
      // finish.
      long score = aim == WIN ? completes * 1_000_000_000L + blocks * 100_000_000L + mine
          : aim == TIE ? -completes * 1_000_000_000L + blocks * 100_000_000L - mine
          : -completes * 1_000_000_000L - blocks * 100_000_000L - mine - theirs;
      // Strict comparison keeps the lowest cell index among equal scores.
      if (score > bestScore) {
        bestScore = score;
        best = c;
      }
    }
    return best;
  }

  /** Two players: the round's opener marks the line, the other player cells off it. */
  private static void playLine(ImageView[] cells, int[] line) {
    // One filler fewer than the line's length, so the opener's final tap completes the line before
    // the other player moves again.
    int[] other = fillers(line, side(cells), line.length - 1);
    for (int i = 0; i < line.length; i++) {
      cells[line[i]].performClick();
      if (i < line.length - 1) {
        cells[other[i]].performClick();
      }
    }
  }

  /** Cells off the line and off the corners (which a level may block), no line among them. */
  private static int[] fillers(int[] line, int n, int count) {
    List<int[]> lines = lines(n, line.length);
    int[] s = new int[n * n];
    // Corners and the line's own cells are marked unusable.
    for (int c : new int[] {0, n - 1, n * (n - 1), n * n - 1}) {
      s[c] = 3;
    }
    for (int c : line) {
      s[c] = 3;
    }
    int[] out = new int[count];
    // Cells are tried in ascending order until `count` are found.
    for (int c = 0, i = 0; i < count; c++) {
      if (s[c] == 0) {
        // A cell is kept only if adding it leaves no full line of fillers at this win length;
        // otherwise it is put back.
        s[c] = 1;
        boolean makesLine = false;
        for (int[] l : lines) {
          makesLine |= count(l, s, 1) == l.length;
        }
        if (makesLine) {
          s[c] = 0;
        } else {
          out[i++] = c;
        }
      }
    }
    return out;
  }

  /** 0 empty, 1 X (mine), 2 O, 3 blocked by the level. */
  private static int[] state(ImageView[] cells, Set<Integer> mine) {
    int[] s = new int[cells.length];
    for (int i = 0; i < cells.length; i++) {
      // Enabled and clickable means empty; enabled but not clickable means blocked; disabled means
      // marked, and it counts as X only if this helper tapped it.
      s[i] = cells[i].isEnabled() ? (cells[i].isClickable() ? 0 : 3) : mine.contains(i) ? 1 : 2;
    }
    return s;
  }

  private static boolean empty(int[] s) {
    for (int v : s) {
      if (v == 0) {
        return true;
      }
    }
    return false;
  }

  private static int count(int[] line, int[] s, int value) {
    int c = 0;
    for (int cell : line) {
      c += s[cell] == value ? 1 : 0;
    }
    return c;
  }

  private static int taken(ImageView[] cells) {
    int c = 0;
    for (ImageView cell : cells) {
      c += cell.isEnabled() ? 0 : 1;
    }
    return c;
  }

  /** Every run of k cells in a row, column or diagonal of an n x n board, cell = row * n + col. */
  private static List<int[]> lines(int n, int k) {
    List<int[]> out = new ArrayList<>();
    // Rows, columns, diagonals and anti-diagonals, in that order.
    int[][] directions = {{0, 1}, {1, 0}, {1, 1}, {1, -1}};
    for (int[] d : directions) {
      // The start row leaves room for k cells downward in the down-going directions.
      for (int r = 0; r + d[0] * (k - 1) < n; r++) {
        for (int c = 0; c < n; c++) {
          // The end column must stay on the board; for anti-diagonals that means c - (k - 1) >= 0.
          int endColumn = c + d[1] * (k - 1);
          if (endColumn < 0 || endColumn >= n) {
            continue;
          }
          int[] line = new int[k];
          for (int i = 0; i < k; i++) {
            // For n 3 and k 3 this yields 8 lines: {0,1,2}, {3,4,5}, {6,7,8}, {0,3,6}, {1,4,7},
            // {2,5,8}, {0,4,8}, {2,4,6}.
            line[i] = (r + d[0] * i) * n + c + d[1] * i;
          }
          out.add(line);
        }
      }
    }
    return out;
  }

  private static int side(ImageView[] cells) {
    // Rounding guards against floating error: 49 cells give 7.
    return (int) Math.round(Math.sqrt(cells.length));
  }

  /** The win length each board's level launch sets: 3, 3, 4, 5, 5. */
  private static int winLength(int side) {
    // Side 3 or 4 gives 3, side 5 gives 4, and sides 6 and 7 give 5.
    return side <= 4 ? 3 : side == 5 ? 4 : 5;
  }

  /** The board's cell images, in the row-major order its engine uses. */
  private static ImageView[] cells(Activity board) {
    // Only fields declared on the board's own class are searched, and the first array of
    // ImageViews found is used.
    for (Field field : board.getClass().getDeclaredFields()) {
      if (field.getType() == ImageView[].class) {
        try {
          field.setAccessible(true);
          return (ImageView[]) field.get(board);
        } catch (IllegalAccessException e) {
          throw new AssertionError(e);
        }
      }
    }
    throw new AssertionError("no cells");
  }

  /** The container of a cell, which the win line lights. */
  private static View box(ImageView cell) {
    return (View) cell.getParent();
  }

  private static int color(View view) {
    Drawable background = view.getBackground();
    // Any other background yields 0, which never equals LIT.
    return background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : 0;
  }

  private static Set<Integer> lit(ImageView[] cells) {
    // Sorted sets let assertEquals compare lit cells with set(line) regardless of order.
    Set<Integer> out = new TreeSet<>();
    for (int i = 0; i < cells.length; i++) {
      if (color(box(cells[i])) == LIT) {
        out.add(i);
      }
    }
    return out;
  }

  private static Set<Integer> set(int[] cells) {
    Set<Integer> out = new TreeSet<>();
    for (int c : cells) {
      out.add(c);
    }
    return out;
  }

  private static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  private static void idle(int seconds) {
    // Advances the main looper clock, running every post delayed within that span.
    ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
  }
}
