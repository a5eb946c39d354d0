/*
 * Exercises level mode end to end under Robolectric. Every test reaches the level screen from the
 * launcher through the main menu. It then drives boards by taps or by placing marks directly
 * through BoardRulesTest's engine. Outcomes are read from MainApplication's static values, the
 * shown views and the screen started next. Most tests loop over every LEVELS row, so each board is
 * held to the same rules: its button, screen class, stored game code, winning line length, win
 * target, win counter and coin text. unlockAll, or any coin and counter setter, runs before
 * levels() opens the level screen.
 */
package com.lorletec.tictactoeemoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.lorletec.tictactoeemoji.NewLevel.Activity_Level;
import com.lorletec.tictactoeemoji.NewLevel.Activity_Level_Complete;
import com.lorletec.tictactoeemoji.NewLevel.Eight_Cross_Eight.Activity_Eight_Game_Winfour;
import com.lorletec.tictactoeemoji.NewLevel.Eight_Cross_Eight.Activity_Game_Eight;
import com.lorletec.tictactoeemoji.NewLevel.Eight_Cross_Eight.Activity_Game_Winsix;
import com.lorletec.tictactoeemoji.NewLevel.Five_Cross_Five.Activity_Game_Five;
import com.lorletec.tictactoeemoji.NewLevel.Four_Cross_four.Activity_Game_Four;
import com.lorletec.tictactoeemoji.NewLevel.Nine_Cross_Nine.Activity_Game_Nine;
import com.lorletec.tictactoeemoji.NewLevel.Nine_Cross_Nine.Activity_Game_Winseven;
import com.lorletec.tictactoeemoji.NewLevel.Nine_Cross_Nine.Activity_Game_Winsiix;
import com.lorletec.tictactoeemoji.NewLevel.Seven_Cross_Seven.Activity_Game_Seven;
import com.lorletec.tictactoeemoji.NewLevel.Seven_Cross_Seven.Activity_Game_Winfour;
import com.lorletec.tictactoeemoji.NewLevel.Six_Cross_Six.Activity_Game_Six;
import com.lorletec.tictactoeemoji.NewLevel.Six_Cross_Six.Activity_Game_Winfive;
import com.lorletec.tictactoeemoji.Three_Cross_Three.Activity_Game_Three;
import java.util.concurrent.TimeUnit;
import java.util.function.IntConsumer;
import java.util.function.IntSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Level mode's jobs, each run from the launcher: the level screen, its boards, the result screen. */
@RunWith(RobolectricTestRunner.class)
public class LevelModeTest {
  /** A level board as the level screen starts it, and what its result screen counts. */
  record Level(int button, Class<?> screen, int code, int length, int target, IntSupplier wins,
      IntConsumer setWins, int coins) {}

  /** Levels 2 to 14, by the button ids the level screen binds (not in level order). */
  static final Level[] LEVELS = {
    new Level(R.id.level1Button2, Activity_Game_Four.class, 40, 3, 3,
        MainApplication::getFour1, MainApplication::setFour1, R.id.coinsText),
    new Level(R.id.level1Button1, Activity_Game_Four.class, 41, 4, 1,
        MainApplication::getFour, MainApplication::setFour, R.id.coinsText),
    new Level(R.id.level1Button3, Activity_Game_Five.class, 50, 4, 5,
        MainApplication::getFive, MainApplication::setFive, R.id.coins),
    new Level(R.id.level1Button4, Activity_Game_Six.class, 60, 4, 3,
        MainApplication::getSix, MainApplication::setSix, R.id.coinCounter),
    new Level(R.id.level1Button13, Activity_Game_Winfive.class, 61, 5, 5,
        MainApplication::getSix1, MainApplication::setSix1, R.id.textCoinCount),
    new Level(R.id.level1Button6, Activity_Game_Winfour.class, 70, 4, 3,
        MainApplication::getSeven, MainApplication::setSeven, R.id.coinsText),
    new Level(R.id.level1Button5, Activity_Game_Seven.class, 71, 5, 5,
        MainApplication::getSeven1, MainApplication::setSeven1, R.id.coins_textview),
    new Level(R.id.level1Button8, Activity_Eight_Game_Winfour.class, 80, 4, 3,
        MainApplication::getEight, MainApplication::setEight, R.id.coinLevel1),
    new Level(R.id.level1Button7, Activity_Game_Eight.class, 81, 5, 5,
        MainApplication::getEight1, MainApplication::setEight1, R.id.coinsText),
    new Level(R.id.level1Button9, Activity_Game_Winsix.class, 82, 6, 7,
        MainApplication::getEight2, MainApplication::setEight2, R.id.coinsText),
    new Level(R.id.level1Button10, Activity_Game_Nine.class, 90, 5, 3,
        MainApplication::getNine, MainApplication::setNine, R.id.txtcoins),
    new Level(R.id.level1Button11, Activity_Game_Winsiix.class, 91, 6, 5,
        MainApplication::getNine1, MainApplication::setNine1, R.id.scoreCoins),
    new Level(R.id.level1Button12, Activity_Game_Winseven.class, 92, 7, 7,
        MainApplication::getNine2, MainApplication::setNine2, R.id.scoretv),
  };

  /**
   * Coins and two board counters are set before the level screen opens, so it must show them;
   * threecount4 shows getFive and threecount14 shows getNine2.
   */
  @Test
  public void levelScreenShowsCoinsCountersAndPrices() throws Exception {
    MainApplication.setScore(230);
    MainApplication.setFive(2);
    MainApplication.setNine2(4);
    Activity_Level levels = levels();
    assertEquals("230", text(levels, R.id.coinCounter));
    assertEquals("2", text(levels, R.id.threecount4));
    assertEquals("4", text(levels, R.id.threecount14));
    assertTrue(text(levels, R.id.level4Cost).contains("200"));
    assertTrue(text(levels, R.id.level2Cost2).contains("600"));
  }

  /**
   * The test starts with 400 coins and confirms the 200-coin unlock on level1Button3, which leaves
   * 400 − 200 = 200. The unlock stores D = 4, updates the coin counter at once and hides
   * level4Lock.
   */
  @Test
  public void confirmSpendsCoinsUnlocksAndRefreshesTheBalance() throws Exception {
    MainApplication.setScore(400);
    Activity_Level levels = levels();
    levels.findViewById(R.id.level1Button3).performClick();
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(((TextView) dialog.findViewById(R.id.coincost)).getText().toString().contains("200"));
    dialog.findViewById(R.id.unlockconfirmButton).performClick();
    assertFalse(dialog.isShowing());
    assertEquals(200, MainApplication.getScore());
    // D is the fourth letter marker, so the value 4 follows unlockAll's A=1 … N=14 scheme.
    assertEquals(4, MainApplication.getD());
    assertEquals("200", text(levels, R.id.coinCounter));
    assertEquals(View.GONE, levels.findViewById(R.id.level4Lock).getVisibility());
    // level 5 costs 250: no longer affordable, so no dialog opens
    levels.findViewById(R.id.level1Button4).performClick();
    // The latest dialog is still the confirm dialog, which proves the tap on level 5 built no new
    // one.
    assertSame(dialog, ShadowDialog.getLatestDialog());
  }

  /**
   * Back in the unlock dialog must close it without spending any of the 100 coins, and the level
   * stays locked.
   */
  @Test
  public void backInTheUnlockDialogDismissesIt() throws Exception {
    MainApplication.setScore(100);
    Activity_Level levels = levels();
    levels.findViewById(R.id.level1Button).performClick();
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    dialog.findViewById(R.id.unlockback).performClick();
    assertFalse(dialog.isShowing());
    assertEquals(100, MainApplication.getScore());
    assertEquals(View.VISIBLE, levels.findViewById(R.id.level1Lock).getVisibility());
  }

  @Test
  public void homeGoesToTheMenu() throws Exception {
    Activity_Level levels = levels();
    // Posted work from opening the level screen runs before Home is tapped.
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    levels.findViewById(R.id.homebutton).performClick();
    assertTrue(Host.next(levels) instanceof Activity_second);
  }

  /**
   * With no interstitial loaded, Back from every board and Home on the level screen must still
   * move on directly.
   */
  @Test
  public void withNoInterstitialLoadedBackFromEachBoardAndHomeStillLeave() throws Exception {
    unlockAll();
    Activity_Level levels = levels();
    for (Level l : LEVELS) {
      Activity board = open(levels, l);
      // The ad is cleared after the board opens, right before Back, so nothing loaded meanwhile
      // can take Back's place.
      MainApplication.adsHelper.clearAd();
      board.onBackPressed();
      Intent next = shadowOf(board).getNextStartedActivity();
      // The message is the board's class name, so a failure names the board that did not return to
      // the level screen.
      assertEquals(l.screen.getName(), Activity_Level.class.getName(), next.getComponent().getClassName());
    }
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    // Cleared again because the loop's screens and the idle before it could have loaded an ad.
    MainApplication.adsHelper.clearAd();
    levels.findViewById(R.id.homebutton).performClick();
    assertTrue(Host.next(levels) instanceof Activity_second);
  }

  /**
   * The Start button and level 1's button both open the three-by-three board, with codes 30 and
   * 31. Each table row must start its own screen, with gameType true and its code stored as the
   * current game.
   */
  @Test
  public void eachLevelButtonOpensItsBoard() throws Exception {
    unlockAll();
    Activity_Level levels = levels();
    levels.findViewById(R.id.startButton).performClick();
    assertStarted(levels, Activity_Game_Three.class, 30);
    levels.findViewById(R.id.level1Button).performClick();
    assertStarted(levels, Activity_Game_Three.class, 31);
    for (Level l : LEVELS) {
      levels.findViewById(l.button).performClick();
      // Building the board from the started intent makes a board that fails on creation fail here,
      // and the class check confirms the table's screen.
      Activity board = Host.start(assertStarted(levels, l.screen, l.code));
      assertEquals(l.screen, board.getClass());
    }
  }

  @Test
  public void tapPlacesXAndTheComputerAnswersO() throws Exception {
    unlockAll();
    Activity_Level levels = levels();
    for (Level l : LEVELS) {
      // cells gives the board's cells in order; cell 0 is the player's tap.
      ImageView[] cells = BoardRulesTest.cells(open(levels, l));
      cells[0].performClick();
      int answer = -1;
      // answer ends as the highest disabled index other than 0, the cell where the one computer
      // move went; if none moved, it stays −1 and the assert fails.
      for (int i = 1; i < cells.length; i++) {
        answer = cells[i].isEnabled() ? answer : i;
      }
      assertFalse(cells[0].isEnabled());
      assertTrue("code " + l.code, answer > 0);
      // Drawable constant states tell X, O and empty cells apart. The empty cell is 2 when the
      // answer is 1 and 1 otherwise, so it never matches cell 0 or the answer.
      Object x = cells[0].getBackground().getConstantState();
      Object o = cells[answer].getBackground().getConstantState();
      Object empty = cells[answer == 1 ? 2 : 1].getBackground().getConstantState();
      assertNotEquals(x, o);
      assertNotEquals(x, empty);
      assertNotEquals(o, empty);
    }
  }

  /**
   * With gameType false no computer answers: after the first tap every other cell stays enabled,
   * and the second tap places a different mark.
   */
  @Test
  public void withGameTypeFalseTwoPlayersTakeTurnsAndNoComputerAnswers() throws Exception {
    unlockAll();
    Activity_Level levels = levels();
    for (Level l : LEVELS) {
      levels.findViewById(l.button).performClick();
      // The extra is replaced on the intent the level screen started, which carried gameType true
      // as assertStarted shows.
      Intent intent = shadowOf(levels).getNextStartedActivity().putExtra("gameType", false);
      ImageView[] cells = BoardRulesTest.cells(Host.start(intent));
      cells[0].performClick();
      for (int i = 1; i < cells.length; i++) {
        assertTrue("code " + l.code, cells[i].isEnabled());
      }
      cells[1].performClick();
      assertFalse("code " + l.code, cells[1].isEnabled());
      assertTrue(cells[2].isEnabled());
      Object first = cells[0].getBackground().getConstantState();
      Object second = cells[1].getBackground().getConstantState();
      assertNotEquals(first, second);
      assertNotEquals(first, cells[2].getBackground().getConstantState());
      assertNotEquals(second, cells[2].getBackground().getConstantState());
    }
  }

  /**
   * Each row's win counter starts one short of its target, so a single win reaches it. The engine
   * places length − 1 X marks in cells 0 to length − 2 without taps or computer replies. The tap
   * on cell length − 1 then completes the line the test relies on. For code 40, X goes into cells
   * 0 and 1 and the tap lands on cell 2.
   */
  @Test
  public void winPaysCoinsCountsAndReachingTheTargetShowsSnowAndNext() throws Exception {
    unlockAll();
    Activity_Level levels = levels();
    for (Level l : LEVELS) {
      l.setWins.accept(l.target - 1);
      // Coins are read before the board opens, so the check below measures only this win.
      int coins = MainApplication.getScore();
      Activity board = open(levels, l);
      ImageView[] cells = BoardRulesTest.cells(board);
      BoardRulesTest.Engine engine = BoardRulesTest.engine(board);
      for (int i = 0; i < l.length - 1; i++) {
        engine.put('X', i);
      }
      cells[l.length - 1].performClick();
      // a tap while the result is pending changes nothing
      cells[cells.length - 1].performClick();
      // A win pays exactly 20 coins.
      assertEquals("code " + l.code, coins + 20, MainApplication.getScore());
      // The board's own coin text must show the new total; its view id differs per board, hence
      // l.coins.
      assertEquals(String.valueOf(coins + 20), text(board, l.coins));
      assertEquals(l.target, l.wins.getAsInt());
      // On the result screen the target is reached, so progress and target both show l.target,
      // with snowfall and Next visible.
      Activity result = Host.next(board);
      assertEquals(board.getString(R.string.you_win), text(result, R.id.statusText));
      assertEquals(String.valueOf(l.target), text(result, R.id.progressText));
      assertEquals(String.valueOf(l.target), text(result, R.id.targetText));
      assertEquals(View.VISIBLE, result.findViewById(R.id.snowfall).getVisibility());
      assertEquals("code " + l.code, View.VISIBLE,
          result.findViewById(R.id.resultNextButton).getVisibility());
    }
  }

  /**
   * Every board filled without a line must end in a draw.
   */
  @Test
  public void fullBoardTies() throws Exception {
    unlockAll();
    Activity_Level levels = levels();
    for (Level l : LEVELS) {
      Activity board = open(levels, l);
      ImageView[] cells = BoardRulesTest.cells(board);
      BoardRulesTest.Engine engine = BoardRulesTest.engine(board);
      int n = BoardRulesTest.side(cells);
      int last = cells.length - 1;
      for (int i = 0; i < last; i++) {
        // A cell gets X when noLineMark places it in the same class as the last cell, and '0'
        // otherwise. The final tap puts an X on the last cell, so the full board follows
        // noLineMark's pattern, which the test expects to hold no line.
        boolean x = BoardRulesTest.noLineMark(i, n) == BoardRulesTest.noLineMark(last, n);
        engine.put(x ? 'X' : '0', i);
      }
      cells[last].performClick();
      Activity result = Host.next(board);
      assertEquals("code " + l.code, board.getString(R.string.its_a_draw),
          text(result, R.id.statusText));
      // A draw adds no win, so progress shows 0 and Next stays hidden.
      assertEquals("0", text(result, R.id.progressText));
      assertEquals(View.GONE, result.findViewById(R.id.resultNextButton).getVisibility());
    }
  }

  /**
   * Each board's O marks fill cells 0 to length − 2, leaving only cell length − 1 to finish the
   * line. Tapping the last cell lets the computer answer there, and the result must be a loss that
   * costs no coins and leaves the win counter at 0.
   */
  @Test
  public void computerLineLoses() throws Exception {
    unlockAll();
    Activity_Level levels = levels();
    for (Level l : LEVELS) {
      int coins = MainApplication.getScore();
      Activity board = open(levels, l);
      ImageView[] cells = BoardRulesTest.cells(board);
      BoardRulesTest.Engine engine = BoardRulesTest.engine(board);
      for (int i = 0; i < l.length - 1; i++) {
        engine.put('0', i);
      }
      cells[cells.length - 1].performClick();
      Activity result = Host.next(board);
      assertEquals("code " + l.code, board.getString(R.string.you_lose),
          text(result, R.id.statusText));
      assertEquals(coins, MainApplication.getScore());
      assertEquals(0, l.wins.getAsInt());
    }
  }

  @Test
  public void resultScreenButtonsGoHomeToLevelsAndBack() throws Exception {
    unlockAll();
    // Row 3 is the six-by-six board with code 60 and target 3. Setting its wins to the target
    // before a loss keeps Next available, because the draw test shows Next hidden at 0 progress.
    Level l = LEVELS[3];
    l.setWins.accept(l.target);
    Activity board = open(levels(), l);
    BoardRulesTest.Engine engine = BoardRulesTest.engine(board);
    for (int i = 0; i < l.length - 1; i++) {
      engine.put('0', i);
    }
    ImageView[] cells = BoardRulesTest.cells(board);
    cells[cells.length - 1].performClick();
    Activity result = Host.next(board);
    assertTrue(result instanceof Activity_Level_Complete);
    // Each button is tapped on the same result screen. Host.next reads that screen's latest
    // started intent and starts it: Home gives the menu and Next the level screen.
    result.findViewById(R.id.resultHomeButton).performClick();
    assertTrue(Host.next(result) instanceof Activity_second);
    result.findViewById(R.id.resultNextButton).performClick();
    assertTrue(Host.next(result) instanceof Activity_Level);
    // Replay starts nothing to check. After delayed work, the result screen must be finishing.
    result.findViewById(R.id.resultReplayButton).performClick();
    ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
    assertTrue(result.isFinishing());
  }

  /** From the launcher through the main menu's Levels button, with the music setting off. */
  private static Activity_Level levels() throws Exception {
    // The music setting is stored off before launch, so the menu starts with it off.
    MainApplication.setBgSound(false);
    Activity_second menu = Host.launch();
    menu.findViewById(R.id.levelButton).performClick();
    return Host.next(menu);
  }

  /**
   * Taps the row's button and returns the board the level screen started, after its delayed work
   * has run.
   */
  private static Activity open(Activity_Level levels, Level l) throws Exception {
    levels.findViewById(l.button).performClick();
    return Host.next(levels);
  }

  /** Every level's unlocked marker, as stored by a result screen or a purchase (A=1 … N=14). */
  private static void unlockAll() throws Exception {
    // The setter name is built from a letter. For n = 3 it calls setD(4), the same marker a
    // confirmed unlock of level 4 leaves.
    for (int n = 0; n < 14; n++) {
      MainApplication.class.getMethod("set" + (char) ('A' + n), int.class).invoke(null, n + 1);
    }
  }

  /**
   * gameType is read with default false, so an intent without the extra fails just like one set to
   * false. The game code is checked on MainApplication because the level screen stores it there
   * when a board is chosen.
   */
  private static Intent assertStarted(Activity from, Class<?> screen, int code) {
    Intent intent = shadowOf(from).getNextStartedActivity();
    assertEquals(screen.getName(), intent.getComponent().getClassName());
    assertTrue(intent.getBooleanExtra("gameType", false));
    assertEquals(code, MainApplication.getGame());
    return intent;
  }

  private static String text(Activity a, int id) {
    return ((TextView) a.findViewById(id)).getText().toString();
  }
}
