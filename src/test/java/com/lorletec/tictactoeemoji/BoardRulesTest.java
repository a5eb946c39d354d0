/*
 * Drives each level board screen under Robolectric without knowing its class. The cell images and
 * the engine are found by reflection, positions are set up by writing marks straight into the
 * engine, and only the final move is a real tap. lines lists every winning run for a board side
 * and run length, and lit reads which squares changed background. noLineMark builds filler
 * positions that contain no run. After each tap the tests idle the main looper for 600 ms so the
 * round's delayed steps run before the next board or check.
 */
package com.lorletec.tictactoeemoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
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
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The rules the level boards rest on, played through each board screen: every line of the board's
 * length wins for either side and lights exactly its cells, a line made by the last free cell is
 * a win and not a tie, and the computer takes its own win before blocking, or else blocks.
 */
@RunWith(RobolectricTestRunner.class)
public class BoardRulesTest {
  /**
   * code is the value open stores with setGame before the screen starts. length is the run of one
   * mark that wins on that board.
   */
  record Board(Class<? extends Activity> screen, int code, int length) {}

  static final Board[] BOARDS = {
    new Board(Activity_Game_Four.class, 40, 3), new Board(Activity_Game_Four.class, 41, 4),
    new Board(Activity_Game_Five.class, 50, 4), new Board(Activity_Game_Six.class, 60, 4),
    new Board(Activity_Game_Winfive.class, 61, 5), new Board(Activity_Game_Winfour.class, 70, 4),
    new Board(Activity_Game_Seven.class, 71, 5), new Board(Activity_Eight_Game_Winfour.class, 80, 4),
    new Board(Activity_Game_Eight.class, 81, 5), new Board(Activity_Game_Winsix.class, 82, 6),
    new Board(Activity_Game_Nine.class, 90, 5), new Board(Activity_Game_Winsiix.class, 91, 6),
    new Board(Activity_Game_Winseven.class, 92, 7),
  };

  @Test
  public void everyLineWinsForEitherSideAndLightsExactlyItsCells() throws Exception {
    for (Board b : BOARDS) {
      Activity screen = open(b);
      ImageView[] cells = cells(screen);
      Engine engine = engine(screen);
      // Every possible line is tried twice on one screen, once per mark, and engine.clear empties
      // the board between tries.
      for (int[] line : lines(side(cells), b.length)) {
        for (char mark : new char[] {'X', '0'}) {
          engine.clear(cells.length);
          // X: the player's tap completes the line; O: the player taps off it and the computer
          // completes it at its lowest cell
          int tap = -1;
          // X scans upward and taps the lowest enabled cell on the line. 0 scans downward and taps
          // the highest enabled cell off the line. Example: on 4x4 with line {0,1,2}, when those
          // cells are enabled, X taps 0 and 0 taps 15.
          for (int i = 0; i < cells.length; i++) {
            int cell = mark == 'X' ? i : cells.length - 1 - i;
            if (tap < 0 && cells[cell].isEnabled() && contains(line, cell) == (mark == 'X')) {
              tap = cell;
            }
          }
          for (int i : line) {
            // For 0, the line's first cell is left empty so the computer must take it as its
            // winning move. Every other line cell except the tap gets the mark.
            if (i != tap && (mark == 'X' || i != line[0])) {
              engine.put(mark, i);
            }
          }
          cells[tap].performClick();
          // The message carries the code, the mark and the line, so a failure names its exact
          // case.
          assertEquals(b.code + " " + mark + " " + set(line), set(line), lit(cells));
          ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        }
      }
    }
  }

  @Test
  public void lastFreeCellMakingALineWinsInsteadOfTying() throws Exception {
    for (Board b : BOARDS) {
      Activity screen = open(b);
      ImageView[] cells = cells(screen);
      Engine engine = engine(screen);
      int n = side(cells);
      // last is the end of row 0's first run. Cells 0 to last-1 get X, so the tap on last
      // completes a run of exactly length.
      int last = b.length - 1;
      for (int i = 0; i < cells.length; i++) {
        if (i != last) {
          // The remaining cells follow the filler pattern, with X wherever it matches last's
          // pattern. The board is full except for last, so the finishing tap is also the final
          // free cell.
          engine.put(i < last || noLineMark(i, n) == noLineMark(last, n) ? 'X' : '0', i);
        }
      }
      cells[last].performClick();
      ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
      // The result screen must carry won = 2 even though the tap filled the board.
      assertEquals("code " + b.code, 2, shadowOf(screen).getNextStartedActivity().getIntExtra("won", 0));
    }
  }

  @Test
  public void computerTakesItsWinBeforeBlockingAndElseBlocks() throws Exception {
    for (Board b : BOARDS) {
      Activity screen = open(b);
      ImageView[] cells = cells(screen);
      Engine engine = engine(screen);
      int n = side(cells);
      // Row 0 gets 0 on cells 1 to length-1, and row 2 gets X on its first length-1 cells. The
      // computer can therefore win at 0 or block at the end of row 2's run. Example: on 4x4 with
      // length 3, 0 is on 1 and 2, X is on 8 and 9, and block = 10.
      int block = 2 * n + b.length - 1;
      for (int k = 0; k < b.length - 1; k++) {
        engine.put('0', k + 1);
        engine.put('X', 2 * n + k);
      }
      // The bottom-right tap lies on neither run, so it neither adds a threat nor blocks one.
      cells[cells.length - 1].performClick();
      // Cell 0 being disabled shows the computer moved there, taking its win rather than blocking.
      assertFalse("code " + b.code + " wins at 0", cells[0].isEnabled());
      ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
      Intent result = shadowOf(screen).getNextStartedActivity();
      assertEquals("code " + b.code, 3, result.getIntExtra("winx", 0));

      // A fresh screen where only X threatens. The computer must block, and no result screen may
      // open because nobody has won.
      screen = open(b);
      cells = cells(screen);
      engine = engine(screen);
      for (int k = 0; k < b.length - 1; k++) {
        engine.put('X', 2 * n + k);
      }
      cells[cells.length - 1].performClick();
      assertFalse("code " + b.code + " blocks", cells[block].isEnabled());
      ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
      assertNull(shadowOf(screen).getNextStartedActivity());
    }
  }

  /** Opens a board as the level screen does: its code stored, gameType true. Music off. */
  static Activity open(Board b) {
    Host.setUp();
    MainApplication.setBgSound(false);
    MainApplication.setGame(b.code);
    MainApplication.setFor(b.code == 40 ? 2 : 1);
    Intent intent = new Intent().putExtra("gameType", true);
    // setup() runs create, start and resume, so the board can be tapped at once.
    return Robolectric.buildActivity(b.screen, intent).setup().get();
  }

  /** A board screen's cell images, in its engine's cell order. */
  static ImageView[] cells(Activity screen) throws IllegalAccessException {
    // getFields promises no order, so this requires each screen to have exactly one public
    // ImageView[] field.
    for (Field f : screen.getClass().getFields()) {
      if (f.getType() == ImageView[].class) {
        return (ImageView[]) f.get(screen);
      }
    }
    throw new AssertionError("no cells in " + screen);
  }

  /** The screen's engine, written to as a played move would write (setCell, or setMove). */
  interface Engine {
    /**
     * Putting ' ' empties a cell, which is how clear resets the board.
     */
    void put(char mark, int cell) throws Exception;

    default void clear(int size) throws Exception {
      for (int i = 0; i < size; i++) {
        put(' ', i);
      }
    }
  }

  static Engine engine(Activity screen) throws Exception {
    for (Field f : screen.getClass().getFields()) {
      // Takes the first public field whose type has a public two-argument setCell or setMove. The
      // lambda boxes the mark and the cell and invokes the method reflectively, so a parameter
      // type mismatch shows up only as an exception at the first put.
      for (Method m : f.getType().getMethods()) {
        if ((m.getName().equals("setCell") || m.getName().equals("setMove"))
            && m.getParameterCount() == 2) {
          Object engine = f.get(screen);
          return (mark, cell) -> m.invoke(engine, mark, cell);
        }
      }
    }
    throw new AssertionError("no engine in " + screen);
  }

  /** A full board with no line of three or more: pairs of marks, shifted by two each row. */
  static int noLineMark(int cell, int n) {
    // Example for n = 4: rows 0 and 2 read 0,0,1,1 and row 1 reads 1,1,0,0. No row, column or
    // diagonal holds one value three times in a row.
    return (cell % n + 2 * (cell / n)) / 2 % 2;
  }

  static int side(ImageView[] cells) {
    // Boards are square, so the side is the square root of the cell count: 49 cells give 7.
    return (int) Math.round(Math.sqrt(cells.length));
  }

  /** Every run of `length` cells along a row, column or diagonal, in ascending cell order. */
  static List<int[]> lines(int n, int length) {
    List<int[]> lines = new ArrayList<>();
    for (int[] step : new int[][] {{0, 1}, {1, 0}, {1, 1}, {1, -1}}) {
      // The bounds keep each run's first and last cells on the board, with r checking rows and end
      // checking columns. With step {1,-1} a run goes down and to the left, yet its cell numbers
      // still rise by n-1. Example: 4x4 with length 3 gives 8 row runs, 8 column runs and 4 runs
      // on each diagonal, 24 in all.
      for (int r = 0; r + step[0] * (length - 1) < n; r++) {
        for (int c = 0; c < n; c++) {
          int end = c + step[1] * (length - 1);
          if (end >= 0 && end < n) {
            int[] line = new int[length];
            for (int k = 0; k < length; k++) {
              line[k] = (r + step[0] * k) * n + c + step[1] * k;
            }
            lines.add(line);
          }
        }
      }
    }
    return lines;
  }

  /** The cells whose square shows another background than most squares do. */
  static Set<Integer> lit(ImageView[] cells) {
    Object[] looks = new Object[cells.length];
    Map<Object, Integer> counts = new HashMap<>();
    for (int i = 0; i < cells.length; i++) {
      Drawable d = ((View) cells[i].getParent()).getBackground();
      // Colour backgrounds are compared by colour value; any other drawable is compared as the
      // object itself.
      looks[i] = d instanceof ColorDrawable ? ((ColorDrawable) d).getColor() : d;
      counts.merge(looks[i], 1, Integer::sum);
    }
    // The most frequent look counts as unlit, so this works only while lit cells are fewer than
    // unlit ones.
    Object usual = Collections.max(counts.entrySet(), Map.Entry.comparingByValue()).getKey();
    Set<Integer> lit = new TreeSet<>();
    for (int i = 0; i < cells.length; i++) {
      if (!Objects.equals(looks[i], usual)) {
        lit.add(i);
      }
    }
    return lit;
  }

  private static Set<Integer> set(int[] line) {
    Set<Integer> set = new TreeSet<>();
    for (int i : line) {
      set.add(i);
    }
    return set;
  }

  private static boolean contains(int[] line, int cell) {
    for (int i : line) {
      if (i == cell) {
        return true;
      }
    }
    return false;
  }
}
