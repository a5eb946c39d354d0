/*
 * Drives the four-player mode through its real screens under Robolectric: the main menu, the emoji
 * picker, the name screen and the 8x8 game. It checks toasts, stored names and round counts, turn
 * passing, wins, draws, rankings, help and navigation buttons, and sharing. Each test reaches its
 * screen through picker, nameScreen and game, which click the buttons a user would, so each test
 * starts a fresh flow. Cells are numbered 0 to 63 as row * 8 + column, and tap, win and fillAllBut
 * rely on the turn passing from player one to four and back after every move, including a round's
 * last. Delayed work such as the next round is released by idling the main looper.
 */
package com.lorletec.tictactoeemoji;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

/** Four players: four emoji picks, four names and rounds, the 8x8 game, results and share. */
@RunWith(RobolectricTestRunner.class)
public class FourPlayerTest {
  /**
   * Grid positions of the emojis chosen for players one to four, in that order; player i is shown
   * emojiImages[PICKS[i]].
   */
  private static final int[] PICKS = {3, 0, 7, 12};

  // ---- the jobs, from the launcher

  @Test
  public void startWithoutFourPicksShowsTheFourPlayerMessage() throws Exception {
    Activity_Flag_TwoPlayer picker = picker();
    // Only three picks, so the four-player start must refuse with a toast and open nothing.
    pick(picker, 0, 1, 2);
    picker.findViewById(R.id.bt_Start4p).performClick();
    assertEquals(picker.getString(R.string.fourPlayerMessage), ShadowToast.getTextOfLatestToast());
    assertNull(shadowOf(picker).getNextStartedActivity());
  }

  @Test
  public void startWithFourPicksOpensTheNameScreenShowingTheirEmojis() throws Exception {
    Activity_Name_Four names = nameScreen();
    int[] avatars = {R.id.selected_image1, R.id.selected_image2, R.id.selected_image3, R.id.selected_image4};
    for (int i = 0; i < 4; i++) {
      Drawable shown = ((ImageView) names.findViewById(avatars[i])).getDrawable();
      assertEquals(Activity_Flag_TwoPlayer.emojiImages[PICKS[i]], shadowOf(shown).getCreatedFromResId());
    }
  }

  @Test
  public void anEmptyNameIsRefused() throws Exception {
    Activity_Name_Four names = nameScreen();
    EditText third = names.findViewById(R.id.playername3);
    // Blanks only, so the name check has to trim before testing for empty; the field error is set
    // and the game is not opened.
    third.setText("  ");
    names.findViewById(R.id.start).performClick();
    assertEquals("Empty Name!", third.getError().toString());
    assertNull(shadowOf(names).getNextStartedActivity());
  }

  @Test
  public void resetRestoresTheDefaultNames() throws Exception {
    Activity_Name_Four names = nameScreen();
    ((EditText) names.findViewById(R.id.playername1)).setText("Ann");
    ((EditText) names.findViewById(R.id.playername4)).setText("Dee");
    names.findViewById(R.id.ResetNamesbtn).performClick();
    // The idle lets any delayed work behind the reset run before the fields are read; the
    // no-interstitial test below shows the same reset acting at once.
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    assertEquals("Player One", text(names, R.id.playername1));
    assertEquals("Player Four", text(names, R.id.playername4));
  }

  @Test
  public void startStoresNamesAndRoundsAndOpensTheGame() throws Exception {
    Activity_Name_Four names = nameScreen();
    ((EditText) names.findViewById(R.id.playername2)).setText("Bob");
    names.findViewById(R.id.rounds5).performClick();
    names.findViewById(R.id.start).performClick();
    // Names and rounds are read back from MainApplication, so start must store them before opening
    // the game.
    assertEquals("Bob", MainApplication.getStringWithDefault("player_two_name", ""));
    assertEquals(5, MainApplication.getFourPlayerRound());
    FourPlayerActivity game = Host.next(names);
    assertEquals("Bob", text(game, R.id.player2name));
    // textCurrentRound shows the total chosen, round_counter the round being played, starting at
    // 1.
    assertEquals("5", text(game, R.id.textCurrentRound));
    assertEquals("1", text(game, R.id.round_counter));
  }

  @Test
  public void tapsPlaceTheCurrentPlayersEmojiAndPassTheTurn() throws Exception {
    FourPlayerActivity game = game(R.id.rounds2);
    int[] rows = {R.id.layoutPlayerOne, R.id.layoutPlayerTwo, R.id.layoutPlayerThree, R.id.layoutPlayerFour};
    // Five taps on cells 20 to 24 cycle through all four players and back to player one: after tap
    // k the mark is player k % 4's emoji, player (k + 1) % 4's card is highlighted and the taken
    // cell is disabled.
    for (int k = 0; k < 5; k++) {
      tap(game, 20 + k);
      assertEquals(Activity_Flag_TwoPlayer.emojiImages[PICKS[k % 4]], createdFrom(image(game, 20 + k).getBackground()));
      assertEquals(R.drawable.bg_playerscard, createdFrom(game.findViewById(rows[(k + 1) % 4]).getBackground()));
      assertFalse(cell(game, 20 + k).isEnabled());
    }
  }

  @Test
  public void threeInALineWinsTheRound() throws Exception {
    FourPlayerActivity game = game(R.id.rounds2);
    // Player one takes row 0 cells 0, 1, 2; the others fill 3 to 8 in between.
    win(game, 0, 1, 2);
    int highlight = game.getResources().getColor(R.color.win_highlight);
    for (int i = 0; i < 3; i++) {
      assertEquals(highlight, ((ColorDrawable) cell(game, i).getBackground()).getColor());
    }
    assertEquals("1", text(game, R.id.score1));
    assertEquals("Player One Won!", text(game, R.id.subtitleText));
    assertEquals(View.VISIBLE, game.findViewById(R.id.layout_win).getVisibility());
    // A cell never played is disabled too, so the finished board takes no moves until the next
    // round.
    assertFalse(cell(game, 40).isEnabled());
    // The next round starts after a delay; three seconds of idle lets it run, moving round_counter
    // to 2 and re-enabling the cells.
    ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
    assertEquals("2", text(game, R.id.round_counter));
    assertTrue(cell(game, 0).isEnabled());
  }

  @Test
  public void aFullBoardWithoutALineIsARoundDraw() throws Exception {
    FourPlayerActivity game = game(R.id.rounds2);
    // The 63 taps leave cell 61, row 7, column 5: (5 + 14) % 4 = 3, player four, whose turn it is
    // after 63 moves.
    int last = fillAllBut(game, drawPattern(), 61);
    assertEquals(View.GONE, game.findViewById(R.id.layout_win).getVisibility());
    // Filling the last cell without a line ends the round as a draw: no score changes and the
    // indicator announces the next round.
    tap(game, last);
    assertEquals("Round Draw!", text(game, R.id.subtitleText));
    assertEquals("Starting Round 2", text(game, R.id.move_indicator));
    assertEquals("0", text(game, R.id.score4));
    ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
    assertEquals("2", text(game, R.id.round_counter));
  }

  @Test
  public void afterTheChosenRoundsTheRankedResultsShow() throws Exception {
    FourPlayerActivity game = game(R.id.rounds2);
    win(game, 0, 1, 2);
    ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
    // The winning move passed the turn, so round 2 opens with player two; B, C and D each place
    // one mark far from row 0, and the next win call plays for player one.
    tap(game, 56, 58, 60); // B, C and D; then player one again
    win(game, 0, 1, 2);
    // Two rounds chosen and both won by player one, so the ranking table shows with player one
    // first.
    assertEquals(View.VISIBLE, game.findViewById(R.id.pallet).getVisibility());
    assertEquals("Player One", text(game, R.id.textPlayerOne));
    assertEquals("2 / 2", text(game, R.id.scorePlayer1));
    assertEquals("0 / 2", text(game, R.id.scorePlayer4));
  }

  @Test
  public void helpMenuLeaveCloseAndCancelGoWhereTheCodeSendsThem() throws Exception {
    FourPlayerActivity game = game(R.id.rounds2);
    tap(game, 9);
    game.findViewById(R.id.layoutHelp).performClick();
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    // Help clears the board: the mark on cell 9 is gone and the cell can be played again.
    assertTrue(cell(game, 9).isEnabled());
    assertEquals(R.drawable.cellshape_four_player, createdFrom(image(game, 9).getBackground()));
    // Buttons pair by index with the screen each must open; an idle follows each click so delayed
    // navigation runs.
    int[] buttons = {R.id.ioMenu, R.id.imgbtnShare, R.id.btnClose, R.id.btnCancel};
    Class<?>[] screens = {Activity_second.class, Activity_second.class, Activity_second.class, Activity_Name_Four.class};
    for (int i = 0; i < buttons.length; i++) {
      game.findViewById(buttons[i]).performClick();
      ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
      Intent next = shadowOf(game).getNextStartedActivity();
      assertEquals(screens[i].getName(), next.getComponent().getClassName());
    }
    // Leaving through these buttons finishes the game screen.
    assertTrue(game.isFinishing());
  }

  @Test
  public void withNoInterstitialLoadedHelpCancelResetHomeAndBackStillAct() throws Exception {
    FourPlayerActivity game = game(R.id.rounds2);
    tap(game, 9);
    // The ad is cleared before each action, and each action then takes effect with no idle.
    MainApplication.adsHelper.clearAd();
    game.findViewById(R.id.layoutHelp).performClick();
    assertTrue(cell(game, 9).isEnabled());
    MainApplication.adsHelper.clearAd();
    game.findViewById(R.id.btnCancel).performClick();
    Activity_Name_Four names = Host.next(game);
    ((EditText) names.findViewById(R.id.playername1)).setText("Ann");
    MainApplication.adsHelper.clearAd();
    names.findViewById(R.id.ResetNamesbtn).performClick();
    assertEquals("Player One", text(names, R.id.playername1));
    MainApplication.adsHelper.clearAd();
    names.findViewById(R.id.Home4p).performClick();
    assertEquals(Activity_second.class.getName(), shadowOf(names).getNextStartedActivity().getComponent().getClassName());
    MainApplication.adsHelper.clearAd();
    // Back from the name screen returns to the emoji picker.
    names.onBackPressed();
    assertEquals(Activity_Flag_TwoPlayer.class.getName(), shadowOf(names).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void shareWritesTheBoardPictureAndOffersItThroughTheFileProvider() throws Exception {
    FourPlayerActivity game = game(R.id.rounds2);
    game.findViewById(R.id.shareButton).performClick();
    // Share writes into the app cache under images; the four bytes checked are the PNG signature.
    File picture = new File(game.getCacheDir(), "images/screenshotdemo.jpg");
    byte[] head = new byte[4];
    System.arraycopy(Files.readAllBytes(picture.toPath()), 0, head, 0, 4);
    assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, head);
    Intent chooser = shadowOf(game).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    // The send intent travels inside the chooser as EXTRA_INTENT, carrying a FileProvider content
    // URI and the read grant the receiving app needs.
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
    assertEquals("com.lorletec.tictactoeemoji.fileprovider", uri.getAuthority());
    assertTrue(uri.getPath().endsWith("/screenshotdemo.jpg"));
    assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
  }

  // ---- the rules the jobs rest on

  @Test
  public void everyPlayerWinsAlongEveryDirection() throws Exception {
    FourPlayerActivity game = game(R.id.rounds10);
    // The winning move passes the turn, so round i goes to player i % 4: row 5-6-7, column
    // 40-48-56, down-right 45-54-63, down-left 5-12-19, then down-left 42-49-56 for player one's
    // second point.
    int[][] lines = {{5, 6, 7}, {40, 48, 56}, {45, 54, 63}, {5, 12, 19}, {42, 49, 56}};
    int[] scores = {R.id.score1, R.id.score2, R.id.score3, R.id.score4, R.id.score1};
    for (int i = 0; i < lines.length; i++) {
      win(game, lines[i]);
      assertEquals(i < 4 ? "1" : "2", text(game, scores[i]));
      ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
    }
    // Five rounds played, so the counter shows round 6 of 10.
    assertEquals("6", text(game, R.id.round_counter));
  }

  @Test
  public void threeMarksWrappingRoundARowEdgeAreNoLine() throws Exception {
    FourPlayerActivity game = game(R.id.rounds2);
    // A: row 6-7-8; B: down-right 15-24-33; C: down-left 40-47-54; D: spread out
    tap(game, 6, 15, 40, 60, 7, 24, 47, 62, 8, 33, 54);
    // Each trio is consecutive or steps by 9 or 7 but crosses between column 7 and column 0 (7 to
    // 8, 15 to 24, 40 to 47), so with cells as row * 8 + column none is a line and play goes on.
    assertEquals(View.GONE, game.findViewById(R.id.layout_win).getVisibility());
    assertEquals("0", text(game, R.id.score1));
  }

  @Test
  public void oneMoveThatCompletesTwoLinesWinsOneRound() throws Exception {
    FourPlayerActivity game = game(R.id.rounds10);
    // player one ends with row 0-1-2 and column 2-10-18 at once
    tap(game, 0, 32, 48, 33, 1, 34, 50, 35, 10, 36, 52, 37, 18, 38, 54, 39, 2);
    // Two lines finished by one move still count as one won round.
    assertEquals("1", text(game, R.id.score1));
    ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
    assertEquals("2", text(game, R.id.round_counter));
  }

  @Test
  public void aLineCompletedOnTheLastFreeCellIsAWinNotADraw() throws Exception {
    FourPlayerActivity game = game(R.id.rounds10);
    int[] owner = drawPattern();
    owner[11] = 3; // column 3-11-19 for player four
    // Cell 57 goes from player four to player two in exchange, so each player still owns sixteen
    // cells and fillAllBut can pair turns with owners.
    owner[57] = 1;
    // The 63 taps leave 11, player four's; tapping it completes column 3-11-19 and fills the
    // board, and the win must take precedence over the draw.
    tap(game, fillAllBut(game, owner, 11));
    assertEquals("Player Four Won!", text(game, R.id.subtitleText));
    assertEquals("1", text(game, R.id.score4));
    ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
    assertEquals("2", text(game, R.id.round_counter));
  }

  @Test
  public void aTieForFirstPlaceShowsTheTieTable() throws Exception {
    FourPlayerActivity game = game(R.id.rounds2);
    win(game, 0, 1, 2);
    ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
    win(game, 0, 1, 2); // player two
    // Player one won round 1 and player two round 2, so first place is shared and the tie footer
    // replaces the ranking pallet.
    assertEquals(View.VISIBLE, game.findViewById(R.id.footer).getVisibility());
    assertEquals(View.GONE, game.findViewById(R.id.pallet).getVisibility());
    assertEquals("1 / 2", text(game, R.id.zTurn));
    assertEquals("1 / 2", text(game, R.id.vTurn));
    assertEquals("0 / 2", text(game, R.id.xTurn));
  }

  // ---- getting there the way the app does, and playing

  private static Activity_Flag_TwoPlayer picker() throws Exception {
    Activity_second menu = Host.launch();
    menu.findViewById(R.id.fourPlayerButton).performClick();
    Activity_Flag_TwoPlayer picker = Host.next(menu);
    // Idling runs work the picker posted while starting before its grid is clicked.
    ShadowLooper.idleMainLooper();
    return picker;
  }

  private static void pick(Activity_Flag_TwoPlayer picker, int... positions) {
    GridView grid = picker.findViewById(R.id.gridFlag);
    for (int position : positions) {
      // Positions are child indices of the laid-out grid, so each must be an attached child.
      grid.getChildAt(position).performClick();
    }
  }

  private static Activity_Name_Four nameScreen() throws Exception {
    Activity_Flag_TwoPlayer picker = picker();
    // Picks go in PICKS order, which decides each player's emoji.
    pick(picker, PICKS);
    picker.findViewById(R.id.bt_Start4p).performClick();
    return Host.next(picker);
  }

  private static FourPlayerActivity game(int roundsButton) throws Exception {
    Activity_Name_Four names = nameScreen();
    // The rounds button is clicked before start, so its count is what start stores.
    names.findViewById(roundsButton).performClick();
    names.findViewById(R.id.start).performClick();
    FourPlayerActivity game = Host.next(names);
    ShadowLooper.idleMainLooper();
    return game;
  }

  private static View cell(Activity game, int i) {
    // Ids use 1-based row and column: cell 20 is row 20 / 8 + 1 = 3, column 20 % 8 + 1 = 5, so
    // layoutPlayerOneR3C5.
    return game.findViewById(game.getResources().getIdentifier(
        "layoutPlayerOneR" + (i / 8 + 1) + "C" + (i % 8 + 1), "id", game.getPackageName()));
  }

  private static ImageView image(Activity game, int i) {
    // Same naming for the image in the cell, whose background holds the placed emoji.
    return game.findViewById(game.getResources().getIdentifier(
        "playerOneR" + (i / 8 + 1) + "C" + (i % 8 + 1), "id", game.getPackageName()));
  }

  /** Taps as a user would: a taken (disabled) cell cannot be tapped. */
  private static void tap(Activity game, int... cells) {
    for (int i : cells) {
      // Robolectric's clickOn refuses a view that is not shown or not enabled, so tapping a taken
      // cell fails the test instead of being ignored.
      ShadowView.clickOn(cell(game, i));
    }
  }

  /** The player to move takes the three cells; the others take the first free cells elsewhere. */
  private static void win(Activity game, int... line) {
    int free = 0;
    for (int k = 0; k < 3; k++) {
      tap(game, line[k]);
      // k < 2 stops filling after the third line cell, so the mover's winning mark is the last
      // move; callers must pick lines that leave the fillers no line of their own.
      for (int other = 0; k < 2 && other < 3; other++) {
        while (free == line[0] || free == line[1] || free == line[2] || !cell(game, free).isEnabled()) {
          free++;
        }
        tap(game, free++);
      }
    }
  }

  /** Cell (r, c) to player (c + 2r) % 4: sixteen each and no three of one in any line. */
  private static int[] drawPattern() {
    int[] owner = new int[64];
    for (int i = 0; i < 64; i++) {
      // Mod 4, a row step adds 1, a column step 2, a down-right step 3 and a down-left step 1, so
      // three cells in a line get three owners or x, x + 2, x; each row holds every owner twice, 8
      // rows times 2 = 16.
      owner[i] = (i % 8 + 2 * (i / 8)) % 4;
    }
    return owner;
  }

  /** Players in turn take their next cell of owner; returns the one cell left, player four's. */
  private static int fillAllBut(Activity game, int[] owner, int last) {
    List<List<Integer>> cells = new ArrayList<>();
    for (int p = 0; p < 4; p++) {
      cells.add(new ArrayList<>());
    }
    // The skipped cell is left out, so its owner's list is one short; with sixteen cells each that
    // owner must be player four, who moves 15 times in 63 taps while the others move 16.
    for (int i = 0; i < 64; i++) {
      if (i != last) {
        cells.get(owner[i]).add(i);
      }
    }
    for (int k = 0; k < 63; k++) {
      // remove(0) takes each player's lowest remaining cell; an owner with too few cells makes it
      // throw IndexOutOfBoundsException.
      tap(game, cells.get(k % 4).remove(0));
    }
    return last;
  }

  private static int createdFrom(Drawable drawable) {
    // Placed emojis and backgrounds are compared by the resource id the drawable was created from.
    return shadowOf(drawable).getCreatedFromResId();
  }

  private static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }
}
