/*
 * Plays a four-in-a-row game between 'X' and the character '0' on an 8-by-8 grid, stored as one
 * 64-slot array indexed row * 8 + column. Callers write moves with setCell, ask checkWinner for
 * the game state after each move, and ask getComputerMove for the reply, which places the mark
 * itself. checkWinner tests a fixed list of 130 four-cell windows in a set order and passes the
 * number of the first match to MainApplication.setTst, a value shared outside this class.
 * getComputerMove tries marks on the real board and calls checkWinner for each trial, so trial
 * placements that complete a line also reach setTst. reset blanks the same array for a new game.
 */
package app.tictactoe.board;

import android.content.Context;
import android.view.View;

import com.lorletec.tictactoeemoji.MainApplication;

import java.util.Random;

/**
 * An Android View subclass whose instances each own one board and one random source. The number of
 * the last found line goes to MainApplication through a static setter, so it is shared by every
 * instance. The constructor and reset both leave all 64 cells empty, so a view is ready for a game
 * as soon as it exists.
 */
public class TicTacToeView extends View {

  /**
   * Cell count of the 8-by-8 grid. The loops in this class read it, but checkWinner names each
   * cell index directly and assumes rows of 8. Changing this value alone leaves the line checks
   * testing the old layout, and with a smaller value, an index such as 63 throws
   * ArrayIndexOutOfBoundsException.
   */
  private static final int BOARD_SIZE = 64;

  /**
   * Cell states in row-major order: row 2, column 3 is 2 * 8 + 3 = 19. 'X' marks the player and
   * the digit zero '0', not the letter O, marks the computer. Every test in this class compares
   * only against those two symbols, so any other character, including a space, counts as empty.
   */
  private final char[] board = new char[BOARD_SIZE];
  /**
   * Draws the fallback move in getComputerMove. Only that stage uses it, so the win and block
   * stages always pick the same cell for the same board.
   */
  private final Random random;

  public TicTacToeView(Context context) {
    // Hands the context to View before the board is touched. Nothing here reads or writes
    // MainApplication, so a new view leaves the stored line number as it was.
    super(context);
    for (int i = 0; i < BOARD_SIZE; i++) {
      board[i] = ' ';
    }
    // The default constructor seeds from the clock, so fallback moves differ between runs and
    // between views.
    random = new Random();
  }

  /**
   * Static, so callers can size their own loops or layouts without a view instance. It always
   * returns 64.
   */
  public static int getBOARD_SIZE() {
    return BOARD_SIZE;
  }

  // Returns 0 while the game goes on, 1 when the board is full, 2 for a line of 'X'
  // and 3 for a line of '0'; the number of the found line is passed to MainApplication.
  public int checkWinner() {
    // The symbols are fixed locals, so every window is tested twice: an 'X' match ends the method
    // with 2 and a '0' match with 3. The chain is ordered by orientation, with the player first in
    // each: horizontal, vertical, down-right diagonal, then down-left diagonal. Only the first
    // match counts. A board holding a full computer row and a full player column returns 3,
    // because the computer rows are tested before any column.
    char playerSymbol = 'X';
    // A cell holding the letter O would match neither symbol and count as empty.
    char computerSymbol = '0';

    // Horizontal windows: each of the 8 rows has 5 starting columns, 0 to 4, numbered row * 5 +
    // column + 1 for 1 to 40. A start at column 4 ends at column 7, so no window runs into the
    // next row. Example: row 1, start column 2 covers indices 10 to 13 and is window 1 * 5 + 2 + 1
    // = 8.
    if (board[0] == playerSymbol && board[1] == playerSymbol && board[2] == playerSymbol && board[3] == playerSymbol) {
      // The window number is stored before returning, so code outside this class can see which
      // cells ended the game. This happens on every match, including trial placements in
      // getComputerMove. Overlapping windows report the first in order: a five-cell run at 0 to 4
      // matches window 1, not window 2.
      MainApplication.setTst(1);
      // Returning here skips every later window, including all computer windows of this
      // orientation and the draw loop.
      return 2;
    } else if (board[1] == playerSymbol && board[2] == playerSymbol && board[3] == playerSymbol && board[4] == playerSymbol) {
      MainApplication.setTst(2);
      return 2;
    } else if (board[2] == playerSymbol && board[3] == playerSymbol && board[4] == playerSymbol && board[5] == playerSymbol) {
      MainApplication.setTst(3);
      return 2;
    } else if (board[3] == playerSymbol && board[4] == playerSymbol && board[5] == playerSymbol && board[6] == playerSymbol) {
      MainApplication.setTst(4);
      return 2;
    } else if (board[4] == playerSymbol && board[5] == playerSymbol && board[6] == playerSymbol && board[7] == playerSymbol) {
      MainApplication.setTst(5);
      return 2;
    } else if (board[8] == playerSymbol && board[9] == playerSymbol && board[10] == playerSymbol && board[11] == playerSymbol) {
      // Row 1 begins at index 8, so its windows are numbered 6 to 10. The gap between indices 7
      // and 8 is a row end that no window spans.
      MainApplication.setTst(6);
      return 2;
    } else if (board[9] == playerSymbol && board[10] == playerSymbol && board[11] == playerSymbol && board[12] == playerSymbol) {
      MainApplication.setTst(7);
      return 2;
    } else if (board[10] == playerSymbol && board[11] == playerSymbol && board[12] == playerSymbol && board[13] == playerSymbol) {
      MainApplication.setTst(8);
      return 2;
    } else if (board[11] == playerSymbol && board[12] == playerSymbol && board[13] == playerSymbol && board[14] == playerSymbol) {
      MainApplication.setTst(9);
      return 2;
    } else if (board[12] == playerSymbol && board[13] == playerSymbol && board[14] == playerSymbol && board[15] == playerSymbol) {
      MainApplication.setTst(10);
      return 2;
    } else if (board[16] == playerSymbol && board[17] == playerSymbol && board[18] == playerSymbol && board[19] == playerSymbol) {
      MainApplication.setTst(11);
      return 2;
    } else if (board[17] == playerSymbol && board[18] == playerSymbol && board[19] == playerSymbol && board[20] == playerSymbol) {
      MainApplication.setTst(12);
      return 2;
    } else if (board[18] == playerSymbol && board[19] == playerSymbol && board[20] == playerSymbol && board[21] == playerSymbol) {
      MainApplication.setTst(13);
      return 2;
    } else if (board[19] == playerSymbol && board[20] == playerSymbol && board[21] == playerSymbol && board[22] == playerSymbol) {
      MainApplication.setTst(14);
      return 2;
    } else if (board[20] == playerSymbol && board[21] == playerSymbol && board[22] == playerSymbol && board[23] == playerSymbol) {
      MainApplication.setTst(15);
      return 2;
    } else if (board[24] == playerSymbol && board[25] == playerSymbol && board[26] == playerSymbol && board[27] == playerSymbol) {
      MainApplication.setTst(16);
      return 2;
    } else if (board[25] == playerSymbol && board[26] == playerSymbol && board[27] == playerSymbol && board[28] == playerSymbol) {
      MainApplication.setTst(17);
      return 2;
    } else if (board[26] == playerSymbol && board[27] == playerSymbol && board[28] == playerSymbol && board[29] == playerSymbol) {
      MainApplication.setTst(18);
      return 2;
    } else if (board[27] == playerSymbol && board[28] == playerSymbol && board[29] == playerSymbol && board[30] == playerSymbol) {
      MainApplication.setTst(19);
      return 2;
    } else if (board[28] == playerSymbol && board[29] == playerSymbol && board[30] == playerSymbol && board[31] == playerSymbol) {
      MainApplication.setTst(20);
      return 2;
    } else if (board[32] == playerSymbol && board[33] == playerSymbol && board[34] == playerSymbol && board[35] == playerSymbol) {
      MainApplication.setTst(21);
      return 2;
    } else if (board[33] == playerSymbol && board[34] == playerSymbol && board[35] == playerSymbol && board[36] == playerSymbol) {
      MainApplication.setTst(22);
      return 2;
    } else if (board[34] == playerSymbol && board[35] == playerSymbol && board[36] == playerSymbol && board[37] == playerSymbol) {
      MainApplication.setTst(23);
      return 2;
    } else if (board[35] == playerSymbol && board[36] == playerSymbol && board[37] == playerSymbol && board[38] == playerSymbol) {
      MainApplication.setTst(24);
      return 2;
    } else if (board[36] == playerSymbol && board[37] == playerSymbol && board[38] == playerSymbol && board[39] == playerSymbol) {
      MainApplication.setTst(25);
      return 2;
    } else if (board[40] == playerSymbol && board[41] == playerSymbol && board[42] == playerSymbol && board[43] == playerSymbol) {
      MainApplication.setTst(26);
      return 2;
    } else if (board[41] == playerSymbol && board[42] == playerSymbol && board[43] == playerSymbol && board[44] == playerSymbol) {
      MainApplication.setTst(27);
      return 2;
    } else if (board[42] == playerSymbol && board[43] == playerSymbol && board[44] == playerSymbol && board[45] == playerSymbol) {
      MainApplication.setTst(28);
      return 2;
    } else if (board[43] == playerSymbol && board[44] == playerSymbol && board[45] == playerSymbol && board[46] == playerSymbol) {
      MainApplication.setTst(29);
      return 2;
    } else if (board[44] == playerSymbol && board[45] == playerSymbol && board[46] == playerSymbol && board[47] == playerSymbol) {
      MainApplication.setTst(30);
      return 2;
    } else if (board[48] == playerSymbol && board[49] == playerSymbol && board[50] == playerSymbol && board[51] == playerSymbol) {
      MainApplication.setTst(31);
      return 2;
    } else if (board[49] == playerSymbol && board[50] == playerSymbol && board[51] == playerSymbol && board[52] == playerSymbol) {
      MainApplication.setTst(32);
      return 2;
    } else if (board[50] == playerSymbol && board[51] == playerSymbol && board[52] == playerSymbol && board[53] == playerSymbol) {
      MainApplication.setTst(33);
      return 2;
    } else if (board[51] == playerSymbol && board[52] == playerSymbol && board[53] == playerSymbol && board[54] == playerSymbol) {
      MainApplication.setTst(34);
      return 2;
    } else if (board[52] == playerSymbol && board[53] == playerSymbol && board[54] == playerSymbol && board[55] == playerSymbol) {
      MainApplication.setTst(35);
      return 2;
    } else if (board[56] == playerSymbol && board[57] == playerSymbol && board[58] == playerSymbol && board[59] == playerSymbol) {
      // Row 7, indices 56 to 63, holds windows 36 to 40, the last horizontal numbers.
      MainApplication.setTst(36);
      return 2;
    } else if (board[57] == playerSymbol && board[58] == playerSymbol && board[59] == playerSymbol && board[60] == playerSymbol) {
      MainApplication.setTst(37);
      return 2;
    } else if (board[58] == playerSymbol && board[59] == playerSymbol && board[60] == playerSymbol && board[61] == playerSymbol) {
      MainApplication.setTst(38);
      return 2;
    } else if (board[59] == playerSymbol && board[60] == playerSymbol && board[61] == playerSymbol && board[62] == playerSymbol) {
      MainApplication.setTst(39);
      return 2;
    } else if (board[60] == playerSymbol && board[61] == playerSymbol && board[62] == playerSymbol && board[63] == playerSymbol) {
      MainApplication.setTst(40);
      return 2;
    } else if (board[0] == computerSymbol && board[1] == computerSymbol && board[2] == computerSymbol && board[3] == computerSymbol) {
      // Computer rows reuse numbers 1 to 40 for the same cells, so the stored number names only a
      // window. Only the return value tells whose line it is.
      MainApplication.setTst(1);
      return 3;
    } else if (board[1] == computerSymbol && board[2] == computerSymbol && board[3] == computerSymbol && board[4] == computerSymbol) {
      MainApplication.setTst(2);
      return 3;
    } else if (board[2] == computerSymbol && board[3] == computerSymbol && board[4] == computerSymbol && board[5] == computerSymbol) {
      MainApplication.setTst(3);
      return 3;
    } else if (board[3] == computerSymbol && board[4] == computerSymbol && board[5] == computerSymbol && board[6] == computerSymbol) {
      MainApplication.setTst(4);
      return 3;
    } else if (board[4] == computerSymbol && board[5] == computerSymbol && board[6] == computerSymbol && board[7] == computerSymbol) {
      MainApplication.setTst(5);
      return 3;
    } else if (board[8] == computerSymbol && board[9] == computerSymbol && board[10] == computerSymbol && board[11] == computerSymbol) {
      MainApplication.setTst(6);
      return 3;
    } else if (board[9] == computerSymbol && board[10] == computerSymbol && board[11] == computerSymbol && board[12] == computerSymbol) {
      MainApplication.setTst(7);
      return 3;
    } else if (board[10] == computerSymbol && board[11] == computerSymbol && board[12] == computerSymbol && board[13] == computerSymbol) {
      MainApplication.setTst(8);
      return 3;
    } else if (board[11] == computerSymbol && board[12] == computerSymbol && board[13] == computerSymbol && board[14] == computerSymbol) {
      MainApplication.setTst(9);
      return 3;
    } else if (board[12] == computerSymbol && board[13] == computerSymbol && board[14] == computerSymbol && board[15] == computerSymbol) {
      MainApplication.setTst(10);
      return 3;
    } else if (board[16] == computerSymbol && board[17] == computerSymbol && board[18] == computerSymbol && board[19] == computerSymbol) {
      MainApplication.setTst(11);
      return 3;
    } else if (board[17] == computerSymbol && board[18] == computerSymbol && board[19] == computerSymbol && board[20] == computerSymbol) {
      MainApplication.setTst(12);
      return 3;
    } else if (board[18] == computerSymbol && board[19] == computerSymbol && board[20] == computerSymbol && board[21] == computerSymbol) {
      MainApplication.setTst(13);
      return 3;
    } else if (board[19] == computerSymbol && board[20] == computerSymbol && board[21] == computerSymbol && board[22] == computerSymbol) {
      MainApplication.setTst(14);
      return 3;
    } else if (board[20] == computerSymbol && board[21] == computerSymbol && board[22] == computerSymbol && board[23] == computerSymbol) {
      MainApplication.setTst(15);
      return 3;
    } else if (board[24] == computerSymbol && board[25] == computerSymbol && board[26] == computerSymbol && board[27] == computerSymbol) {
      MainApplication.setTst(16);
      return 3;
    } else if (board[25] == computerSymbol && board[26] == computerSymbol && board[27] == computerSymbol && board[28] == computerSymbol) {
      MainApplication.setTst(17);
      return 3;
    } else if (board[26] == computerSymbol && board[27] == computerSymbol && board[28] == computerSymbol && board[29] == computerSymbol) {
      MainApplication.setTst(18);
      return 3;
    } else if (board[27] == computerSymbol && board[28] == computerSymbol && board[29] == computerSymbol && board[30] == computerSymbol) {
      MainApplication.setTst(19);
      return 3;
    } else if (board[28] == computerSymbol && board[29] == computerSymbol && board[30] == computerSymbol && board[31] == computerSymbol) {
      MainApplication.setTst(20);
      return 3;
    } else if (board[32] == computerSymbol && board[33] == computerSymbol && board[34] == computerSymbol && board[35] == computerSymbol) {
      MainApplication.setTst(21);
      return 3;
    } else if (board[33] == computerSymbol && board[34] == computerSymbol && board[35] == computerSymbol && board[36] == computerSymbol) {
      MainApplication.setTst(22);
      return 3;
    } else if (board[34] == computerSymbol && board[35] == computerSymbol && board[36] == computerSymbol && board[37] == computerSymbol) {
      MainApplication.setTst(23);
      return 3;
    } else if (board[35] == computerSymbol && board[36] == computerSymbol && board[37] == computerSymbol && board[38] == computerSymbol) {
      MainApplication.setTst(24);
      return 3;
    } else if (board[36] == computerSymbol && board[37] == computerSymbol && board[38] == computerSymbol && board[39] == computerSymbol) {
      MainApplication.setTst(25);
      return 3;
    } else if (board[40] == computerSymbol && board[41] == computerSymbol && board[42] == computerSymbol && board[43] == computerSymbol) {
      MainApplication.setTst(26);
      return 3;
    } else if (board[41] == computerSymbol && board[42] == computerSymbol && board[43] == computerSymbol && board[44] == computerSymbol) {
      MainApplication.setTst(27);
      return 3;
    } else if (board[42] == computerSymbol && board[43] == computerSymbol && board[44] == computerSymbol && board[45] == computerSymbol) {
      MainApplication.setTst(28);
      return 3;
    } else if (board[43] == computerSymbol && board[44] == computerSymbol && board[45] == computerSymbol && board[46] == computerSymbol) {
      MainApplication.setTst(29);
      return 3;
    } else if (board[44] == computerSymbol && board[45] == computerSymbol && board[46] == computerSymbol && board[47] == computerSymbol) {
      MainApplication.setTst(30);
      return 3;
    } else if (board[48] == computerSymbol && board[49] == computerSymbol && board[50] == computerSymbol && board[51] == computerSymbol) {
      MainApplication.setTst(31);
      return 3;
    } else if (board[49] == computerSymbol && board[50] == computerSymbol && board[51] == computerSymbol && board[52] == computerSymbol) {
      MainApplication.setTst(32);
      return 3;
    } else if (board[50] == computerSymbol && board[51] == computerSymbol && board[52] == computerSymbol && board[53] == computerSymbol) {
      MainApplication.setTst(33);
      return 3;
    } else if (board[51] == computerSymbol && board[52] == computerSymbol && board[53] == computerSymbol && board[54] == computerSymbol) {
      MainApplication.setTst(34);
      return 3;
    } else if (board[52] == computerSymbol && board[53] == computerSymbol && board[54] == computerSymbol && board[55] == computerSymbol) {
      MainApplication.setTst(35);
      return 3;
    } else if (board[56] == computerSymbol && board[57] == computerSymbol && board[58] == computerSymbol && board[59] == computerSymbol) {
      MainApplication.setTst(36);
      return 3;
    } else if (board[57] == computerSymbol && board[58] == computerSymbol && board[59] == computerSymbol && board[60] == computerSymbol) {
      MainApplication.setTst(37);
      return 3;
    } else if (board[58] == computerSymbol && board[59] == computerSymbol && board[60] == computerSymbol && board[61] == computerSymbol) {
      MainApplication.setTst(38);
      return 3;
    } else if (board[59] == computerSymbol && board[60] == computerSymbol && board[61] == computerSymbol && board[62] == computerSymbol) {
      MainApplication.setTst(39);
      return 3;
    } else if (board[60] == computerSymbol && board[61] == computerSymbol && board[62] == computerSymbol && board[63] == computerSymbol) {
      MainApplication.setTst(40);
      return 3;
    } else if (board[0] == playerSymbol && board[8] == playerSymbol && board[16] == playerSymbol && board[24] == playerSymbol) {
      // Vertical windows step by 8, one row down per cell. Each of the 8 columns has 5 starting
      // rows, 0 to 4, numbered 41 + column * 5 + row. Example: column 2 starting in row 1 covers
      // 10, 18, 26, 34 and is window 41 + 10 + 1 = 52. The latest start, index 39 at row 4, column
      // 7, ends at 39 + 24 = 63, the last cell.
      MainApplication.setTst(41);
      return 2;
    } else if (board[8] == playerSymbol && board[16] == playerSymbol && board[24] == playerSymbol && board[32] == playerSymbol) {
      MainApplication.setTst(42);
      return 2;
    } else if (board[16] == playerSymbol && board[24] == playerSymbol && board[32] == playerSymbol && board[40] == playerSymbol) {
      MainApplication.setTst(43);
      return 2;
    } else if (board[24] == playerSymbol && board[32] == playerSymbol && board[40] == playerSymbol && board[48] == playerSymbol) {
      MainApplication.setTst(44);
      return 2;
    } else if (board[32] == playerSymbol && board[40] == playerSymbol && board[48] == playerSymbol && board[56] == playerSymbol) {
      // The fifth window of column 0 starts in row 4 and ends on the bottom edge: 32, 40, 48, 56.
      // The next window number begins column 1.
      MainApplication.setTst(45);
      return 2;
    } else if (board[1] == playerSymbol && board[9] == playerSymbol && board[17] == playerSymbol && board[25] == playerSymbol) {
      MainApplication.setTst(46);
      return 2;
    } else if (board[9] == playerSymbol && board[17] == playerSymbol && board[25] == playerSymbol && board[33] == playerSymbol) {
      MainApplication.setTst(47);
      return 2;
    } else if (board[17] == playerSymbol && board[25] == playerSymbol && board[33] == playerSymbol && board[41] == playerSymbol) {
      MainApplication.setTst(48);
      return 2;
    } else if (board[25] == playerSymbol && board[33] == playerSymbol && board[41] == playerSymbol && board[49] == playerSymbol) {
      MainApplication.setTst(49);
      return 2;
    } else if (board[33] == playerSymbol && board[41] == playerSymbol && board[49] == playerSymbol && board[57] == playerSymbol) {
      MainApplication.setTst(50);
      return 2;
    } else if (board[2] == playerSymbol && board[10] == playerSymbol && board[18] == playerSymbol && board[26] == playerSymbol) {
      MainApplication.setTst(51);
      return 2;
    } else if (board[10] == playerSymbol && board[18] == playerSymbol && board[26] == playerSymbol && board[34] == playerSymbol) {
      MainApplication.setTst(52);
      return 2;
    } else if (board[18] == playerSymbol && board[26] == playerSymbol && board[34] == playerSymbol && board[42] == playerSymbol) {
      MainApplication.setTst(53);
      return 2;
    } else if (board[26] == playerSymbol && board[34] == playerSymbol && board[42] == playerSymbol && board[50] == playerSymbol) {
      MainApplication.setTst(54);
      return 2;
    } else if (board[34] == playerSymbol && board[42] == playerSymbol && board[50] == playerSymbol && board[58] == playerSymbol) {
      MainApplication.setTst(55);
      return 2;
    } else if (board[3] == playerSymbol && board[11] == playerSymbol && board[19] == playerSymbol && board[27] == playerSymbol) {
      MainApplication.setTst(56);
      return 2;
    } else if (board[11] == playerSymbol && board[19] == playerSymbol && board[27] == playerSymbol && board[35] == playerSymbol) {
      MainApplication.setTst(57);
      return 2;
    } else if (board[19] == playerSymbol && board[27] == playerSymbol && board[35] == playerSymbol && board[43] == playerSymbol) {
      MainApplication.setTst(58);
      return 2;
    } else if (board[27] == playerSymbol && board[35] == playerSymbol && board[43] == playerSymbol && board[51] == playerSymbol) {
      MainApplication.setTst(59);
      return 2;
    } else if (board[35] == playerSymbol && board[43] == playerSymbol && board[51] == playerSymbol && board[59] == playerSymbol) {
      MainApplication.setTst(60);
      return 2;
    } else if (board[4] == playerSymbol && board[12] == playerSymbol && board[20] == playerSymbol && board[28] == playerSymbol) {
      MainApplication.setTst(61);
      return 2;
    } else if (board[12] == playerSymbol && board[20] == playerSymbol && board[28] == playerSymbol && board[36] == playerSymbol) {
      MainApplication.setTst(62);
      return 2;
    } else if (board[20] == playerSymbol && board[28] == playerSymbol && board[36] == playerSymbol && board[44] == playerSymbol) {
      MainApplication.setTst(63);
      return 2;
    } else if (board[28] == playerSymbol && board[36] == playerSymbol && board[44] == playerSymbol && board[52] == playerSymbol) {
      MainApplication.setTst(64);
      return 2;
    } else if (board[36] == playerSymbol && board[44] == playerSymbol && board[52] == playerSymbol && board[60] == playerSymbol) {
      MainApplication.setTst(65);
      return 2;
    } else if (board[5] == playerSymbol && board[13] == playerSymbol && board[21] == playerSymbol && board[29] == playerSymbol) {
      MainApplication.setTst(66);
      return 2;
    } else if (board[13] == playerSymbol && board[21] == playerSymbol && board[29] == playerSymbol && board[37] == playerSymbol) {
      MainApplication.setTst(67);
      return 2;
    } else if (board[21] == playerSymbol && board[29] == playerSymbol && board[37] == playerSymbol && board[45] == playerSymbol) {
      MainApplication.setTst(68);
      return 2;
    } else if (board[29] == playerSymbol && board[37] == playerSymbol && board[45] == playerSymbol && board[53] == playerSymbol) {
      MainApplication.setTst(69);
      return 2;
    } else if (board[37] == playerSymbol && board[45] == playerSymbol && board[53] == playerSymbol && board[61] == playerSymbol) {
      MainApplication.setTst(70);
      return 2;
    } else if (board[6] == playerSymbol && board[14] == playerSymbol && board[22] == playerSymbol && board[30] == playerSymbol) {
      MainApplication.setTst(71);
      return 2;
    } else if (board[14] == playerSymbol && board[22] == playerSymbol && board[30] == playerSymbol && board[38] == playerSymbol) {
      MainApplication.setTst(72);
      return 2;
    } else if (board[22] == playerSymbol && board[30] == playerSymbol && board[38] == playerSymbol && board[46] == playerSymbol) {
      MainApplication.setTst(73);
      return 2;
    } else if (board[30] == playerSymbol && board[38] == playerSymbol && board[46] == playerSymbol && board[54] == playerSymbol) {
      MainApplication.setTst(74);
      return 2;
    } else if (board[38] == playerSymbol && board[46] == playerSymbol && board[54] == playerSymbol && board[62] == playerSymbol) {
      MainApplication.setTst(75);
      return 2;
    } else if (board[7] == playerSymbol && board[15] == playerSymbol && board[23] == playerSymbol && board[31] == playerSymbol) {
      // Column 7 is the right edge. Its windows 76 to 80 run from index 7 down to 63.
      MainApplication.setTst(76);
      return 2;
    } else if (board[15] == playerSymbol && board[23] == playerSymbol && board[31] == playerSymbol && board[39] == playerSymbol) {
      MainApplication.setTst(77);
      return 2;
    } else if (board[23] == playerSymbol && board[31] == playerSymbol && board[39] == playerSymbol && board[47] == playerSymbol) {
      MainApplication.setTst(78);
      return 2;
    } else if (board[31] == playerSymbol && board[39] == playerSymbol && board[47] == playerSymbol && board[55] == playerSymbol) {
      MainApplication.setTst(79);
      return 2;
    } else if (board[39] == playerSymbol && board[47] == playerSymbol && board[55] == playerSymbol && board[63] == playerSymbol) {
      MainApplication.setTst(80);
      return 2;
    } else if (board[0] == computerSymbol && board[8] == computerSymbol && board[16] == computerSymbol && board[24] == computerSymbol) {
      // Computer columns reuse numbers 41 to 80. They are reached only if no row of either side
      // and no player column has matched.
      MainApplication.setTst(41);
      return 3;
    } else if (board[8] == computerSymbol && board[16] == computerSymbol && board[24] == computerSymbol && board[32] == computerSymbol) {
      MainApplication.setTst(42);
      return 3;
    } else if (board[16] == computerSymbol && board[24] == computerSymbol && board[32] == computerSymbol && board[40] == computerSymbol) {
      MainApplication.setTst(43);
      return 3;
    } else if (board[24] == computerSymbol && board[32] == computerSymbol && board[40] == computerSymbol && board[48] == computerSymbol) {
      MainApplication.setTst(44);
      return 3;
    } else if (board[32] == computerSymbol && board[40] == computerSymbol && board[48] == computerSymbol && board[56] == computerSymbol) {
      MainApplication.setTst(45);
      return 3;
    } else if (board[1] == computerSymbol && board[9] == computerSymbol && board[17] == computerSymbol && board[25] == computerSymbol) {
      MainApplication.setTst(46);
      return 3;
    } else if (board[9] == computerSymbol && board[17] == computerSymbol && board[25] == computerSymbol && board[33] == computerSymbol) {
      MainApplication.setTst(47);
      return 3;
    } else if (board[17] == computerSymbol && board[25] == computerSymbol && board[33] == computerSymbol && board[41] == computerSymbol) {
      MainApplication.setTst(48);
      return 3;
    } else if (board[25] == computerSymbol && board[33] == computerSymbol && board[41] == computerSymbol && board[49] == computerSymbol) {
      MainApplication.setTst(49);
      return 3;
    } else if (board[33] == computerSymbol && board[41] == computerSymbol && board[49] == computerSymbol && board[57] == computerSymbol) {
      MainApplication.setTst(50);
      return 3;
    } else if (board[2] == computerSymbol && board[10] == computerSymbol && board[18] == computerSymbol && board[26] == computerSymbol) {
      MainApplication.setTst(51);
      return 3;
    } else if (board[10] == computerSymbol && board[18] == computerSymbol && board[26] == computerSymbol && board[34] == computerSymbol) {
      MainApplication.setTst(52);
      return 3;
    } else if (board[18] == computerSymbol && board[26] == computerSymbol && board[34] == computerSymbol && board[42] == computerSymbol) {
      MainApplication.setTst(53);
      return 3;
    } else if (board[26] == computerSymbol && board[34] == computerSymbol && board[42] == computerSymbol && board[50] == computerSymbol) {
      MainApplication.setTst(54);
      return 3;
    } else if (board[34] == computerSymbol && board[42] == computerSymbol && board[50] == computerSymbol && board[58] == computerSymbol) {
      MainApplication.setTst(55);
      return 3;
    } else if (board[3] == computerSymbol && board[11] == computerSymbol && board[19] == computerSymbol && board[27] == computerSymbol) {
      MainApplication.setTst(56);
      return 3;
    } else if (board[11] == computerSymbol && board[19] == computerSymbol && board[27] == computerSymbol && board[35] == computerSymbol) {
      MainApplication.setTst(57);
      return 3;
    } else if (board[19] == computerSymbol && board[27] == computerSymbol && board[35] == computerSymbol && board[43] == computerSymbol) {
      MainApplication.setTst(58);
      return 3;
    } else if (board[27] == computerSymbol && board[35] == computerSymbol && board[43] == computerSymbol && board[51] == computerSymbol) {
      MainApplication.setTst(59);
      return 3;
    } else if (board[35] == computerSymbol && board[43] == computerSymbol && board[51] == computerSymbol && board[59] == computerSymbol) {
      MainApplication.setTst(60);
      return 3;
    } else if (board[4] == computerSymbol && board[12] == computerSymbol && board[20] == computerSymbol && board[28] == computerSymbol) {
      MainApplication.setTst(61);
      return 3;
    } else if (board[12] == computerSymbol && board[20] == computerSymbol && board[28] == computerSymbol && board[36] == computerSymbol) {
      MainApplication.setTst(62);
      return 3;
    } else if (board[20] == computerSymbol && board[28] == computerSymbol && board[36] == computerSymbol && board[44] == computerSymbol) {
      MainApplication.setTst(63);
      return 3;
    } else if (board[28] == computerSymbol && board[36] == computerSymbol && board[44] == computerSymbol && board[52] == computerSymbol) {
      MainApplication.setTst(64);
      return 3;
    } else if (board[36] == computerSymbol && board[44] == computerSymbol && board[52] == computerSymbol && board[60] == computerSymbol) {
      MainApplication.setTst(65);
      return 3;
    } else if (board[5] == computerSymbol && board[13] == computerSymbol && board[21] == computerSymbol && board[29] == computerSymbol) {
      MainApplication.setTst(66);
      return 3;
    } else if (board[13] == computerSymbol && board[21] == computerSymbol && board[29] == computerSymbol && board[37] == computerSymbol) {
      MainApplication.setTst(67);
      return 3;
    } else if (board[21] == computerSymbol && board[29] == computerSymbol && board[37] == computerSymbol && board[45] == computerSymbol) {
      MainApplication.setTst(68);
      return 3;
    } else if (board[29] == computerSymbol && board[37] == computerSymbol && board[45] == computerSymbol && board[53] == computerSymbol) {
      MainApplication.setTst(69);
      return 3;
    } else if (board[37] == computerSymbol && board[45] == computerSymbol && board[53] == computerSymbol && board[61] == computerSymbol) {
      MainApplication.setTst(70);
      return 3;
    } else if (board[6] == computerSymbol && board[14] == computerSymbol && board[22] == computerSymbol && board[30] == computerSymbol) {
      MainApplication.setTst(71);
      return 3;
    } else if (board[14] == computerSymbol && board[22] == computerSymbol && board[30] == computerSymbol && board[38] == computerSymbol) {
      MainApplication.setTst(72);
      return 3;
    } else if (board[22] == computerSymbol && board[30] == computerSymbol && board[38] == computerSymbol && board[46] == computerSymbol) {
      MainApplication.setTst(73);
      return 3;
    } else if (board[30] == computerSymbol && board[38] == computerSymbol && board[46] == computerSymbol && board[54] == computerSymbol) {
      MainApplication.setTst(74);
      return 3;
    } else if (board[38] == computerSymbol && board[46] == computerSymbol && board[54] == computerSymbol && board[62] == computerSymbol) {
      MainApplication.setTst(75);
      return 3;
    } else if (board[7] == computerSymbol && board[15] == computerSymbol && board[23] == computerSymbol && board[31] == computerSymbol) {
      MainApplication.setTst(76);
      return 3;
    } else if (board[15] == computerSymbol && board[23] == computerSymbol && board[31] == computerSymbol && board[39] == computerSymbol) {
      MainApplication.setTst(77);
      return 3;
    } else if (board[23] == computerSymbol && board[31] == computerSymbol && board[39] == computerSymbol && board[47] == computerSymbol) {
      MainApplication.setTst(78);
      return 3;
    } else if (board[31] == computerSymbol && board[39] == computerSymbol && board[47] == computerSymbol && board[55] == computerSymbol) {
      MainApplication.setTst(79);
      return 3;
    } else if (board[39] == computerSymbol && board[47] == computerSymbol && board[55] == computerSymbol && board[63] == computerSymbol) {
      MainApplication.setTst(80);
      return 3;
    } else if (board[32] == playerSymbol && board[41] == playerSymbol && board[50] == playerSymbol && board[59] == playerSymbol) {
      // Down-right diagonals step by 9, one row down and one column right. Valid starts are rows 0
      // to 4 and columns 0 to 4, giving 25 windows numbered 81 to 105. The numbers follow each
      // diagonal from the lower left toward the upper right, not the start cell. Example: window
      // 81 starts at row 4, column 0 (index 32) and steps 32, 41, 50, 59, ending at row 7, column
      // 3.
      MainApplication.setTst(81);
      return 2;
    } else if (board[24] == playerSymbol && board[33] == playerSymbol && board[42] == playerSymbol && board[51] == playerSymbol) {
      MainApplication.setTst(82);
      return 2;
    } else if (board[33] == playerSymbol && board[42] == playerSymbol && board[51] == playerSymbol && board[60] == playerSymbol) {
      MainApplication.setTst(83);
      return 2;
    } else if (board[16] == playerSymbol && board[25] == playerSymbol && board[34] == playerSymbol && board[43] == playerSymbol) {
      MainApplication.setTst(84);
      return 2;
    } else if (board[25] == playerSymbol && board[34] == playerSymbol && board[43] == playerSymbol && board[52] == playerSymbol) {
      MainApplication.setTst(85);
      return 2;
    } else if (board[34] == playerSymbol && board[43] == playerSymbol && board[52] == playerSymbol && board[61] == playerSymbol) {
      MainApplication.setTst(86);
      return 2;
    } else if (board[8] == playerSymbol && board[17] == playerSymbol && board[26] == playerSymbol && board[35] == playerSymbol) {
      MainApplication.setTst(87);
      return 2;
    } else if (board[17] == playerSymbol && board[26] == playerSymbol && board[35] == playerSymbol && board[44] == playerSymbol) {
      MainApplication.setTst(88);
      return 2;
    } else if (board[26] == playerSymbol && board[35] == playerSymbol && board[44] == playerSymbol && board[53] == playerSymbol) {
      MainApplication.setTst(89);
      return 2;
    } else if (board[35] == playerSymbol && board[44] == playerSymbol && board[53] == playerSymbol && board[62] == playerSymbol) {
      MainApplication.setTst(90);
      return 2;
    } else if (board[0] == playerSymbol && board[9] == playerSymbol && board[18] == playerSymbol && board[27] == playerSymbol) {
      // Window 91 is the start of the main diagonal from the top-left corner: 0, 9, 18, 27. Window
      // 95 on the same diagonal ends at corner 63. Starts stop at column 4, so adding 27 never
      // carries past column 7 into the next row.
      MainApplication.setTst(91);
      return 2;
    } else if (board[9] == playerSymbol && board[18] == playerSymbol && board[27] == playerSymbol && board[36] == playerSymbol) {
      MainApplication.setTst(92);
      return 2;
    } else if (board[18] == playerSymbol && board[27] == playerSymbol && board[36] == playerSymbol && board[45] == playerSymbol) {
      MainApplication.setTst(93);
      return 2;
    } else if (board[27] == playerSymbol && board[36] == playerSymbol && board[45] == playerSymbol && board[54] == playerSymbol) {
      MainApplication.setTst(94);
      return 2;
    } else if (board[36] == playerSymbol && board[45] == playerSymbol && board[54] == playerSymbol && board[63] == playerSymbol) {
      MainApplication.setTst(95);
      return 2;
    } else if (board[1] == playerSymbol && board[10] == playerSymbol && board[19] == playerSymbol && board[28] == playerSymbol) {
      // Window 96 starts one column right of the corner, at 1, 10, 19, 28. That diagonal has only
      // 4 windows, 96 to 99, because its cells run out at column 7.
      MainApplication.setTst(96);
      return 2;
    } else if (board[10] == playerSymbol && board[19] == playerSymbol && board[28] == playerSymbol && board[37] == playerSymbol) {
      MainApplication.setTst(97);
      return 2;
    } else if (board[19] == playerSymbol && board[28] == playerSymbol && board[37] == playerSymbol && board[46] == playerSymbol) {
      MainApplication.setTst(98);
      return 2;
    } else if (board[28] == playerSymbol && board[37] == playerSymbol && board[46] == playerSymbol && board[55] == playerSymbol) {
      MainApplication.setTst(99);
      return 2;
    } else if (board[2] == playerSymbol && board[11] == playerSymbol && board[20] == playerSymbol && board[29] == playerSymbol) {
      MainApplication.setTst(100);
      return 2;
    } else if (board[11] == playerSymbol && board[20] == playerSymbol && board[29] == playerSymbol && board[38] == playerSymbol) {
      MainApplication.setTst(101);
      return 2;
    } else if (board[20] == playerSymbol && board[29] == playerSymbol && board[38] == playerSymbol && board[47] == playerSymbol) {
      MainApplication.setTst(102);
      return 2;
    } else if (board[3] == playerSymbol && board[12] == playerSymbol && board[21] == playerSymbol && board[30] == playerSymbol) {
      MainApplication.setTst(103);
      return 2;
    } else if (board[12] == playerSymbol && board[21] == playerSymbol && board[30] == playerSymbol && board[39] == playerSymbol) {
      MainApplication.setTst(104);
      return 2;
    } else if (board[4] == playerSymbol && board[13] == playerSymbol && board[22] == playerSymbol && board[31] == playerSymbol) {
      // Window 105 (4, 13, 22, 31) ends in column 7. A start at column 5 would wrap into column 0
      // of the next row, so the down-right list ends here.
      MainApplication.setTst(105);
      return 2;
    } else if (board[32] == computerSymbol && board[41] == computerSymbol && board[50] == computerSymbol && board[59] == computerSymbol) {
      // Computer diagonals reuse 81 to 105 in the same order. They are reached only after every
      // row, every column and every player down-right diagonal has failed.
      MainApplication.setTst(81);
      return 3;
    } else if (board[24] == computerSymbol && board[33] == computerSymbol && board[42] == computerSymbol && board[51] == computerSymbol) {
      MainApplication.setTst(82);
      return 3;
    } else if (board[33] == computerSymbol && board[42] == computerSymbol && board[51] == computerSymbol && board[60] == computerSymbol) {
      MainApplication.setTst(83);
      return 3;
    } else if (board[16] == computerSymbol && board[25] == computerSymbol && board[34] == computerSymbol && board[43] == computerSymbol) {
      MainApplication.setTst(84);
      return 3;
    } else if (board[25] == computerSymbol && board[34] == computerSymbol && board[43] == computerSymbol && board[52] == computerSymbol) {
      MainApplication.setTst(85);
      return 3;
    } else if (board[34] == computerSymbol && board[43] == computerSymbol && board[52] == computerSymbol && board[61] == computerSymbol) {
      MainApplication.setTst(86);
      return 3;
    } else if (board[8] == computerSymbol && board[17] == computerSymbol && board[26] == computerSymbol && board[35] == computerSymbol) {
      MainApplication.setTst(87);
      return 3;
    } else if (board[17] == computerSymbol && board[26] == computerSymbol && board[35] == computerSymbol && board[44] == computerSymbol) {
      MainApplication.setTst(88);
      return 3;
    } else if (board[26] == computerSymbol && board[35] == computerSymbol && board[44] == computerSymbol && board[53] == computerSymbol) {
      MainApplication.setTst(89);
      return 3;
    } else if (board[35] == computerSymbol && board[44] == computerSymbol && board[53] == computerSymbol && board[62] == computerSymbol) {
      MainApplication.setTst(90);
      return 3;
    } else if (board[0] == computerSymbol && board[9] == computerSymbol && board[18] == computerSymbol && board[27] == computerSymbol) {
      MainApplication.setTst(91);
      return 3;
    } else if (board[9] == computerSymbol && board[18] == computerSymbol && board[27] == computerSymbol && board[36] == computerSymbol) {
      MainApplication.setTst(92);
      return 3;
    } else if (board[18] == computerSymbol && board[27] == computerSymbol && board[36] == computerSymbol && board[45] == computerSymbol) {
      MainApplication.setTst(93);
      return 3;
    } else if (board[27] == computerSymbol && board[36] == computerSymbol && board[45] == computerSymbol && board[54] == computerSymbol) {
      MainApplication.setTst(94);
      return 3;
    } else if (board[36] == computerSymbol && board[45] == computerSymbol && board[54] == computerSymbol && board[63] == computerSymbol) {
      MainApplication.setTst(95);
      return 3;
    } else if (board[1] == computerSymbol && board[10] == computerSymbol && board[19] == computerSymbol && board[28] == computerSymbol) {
      MainApplication.setTst(96);
      return 3;
    } else if (board[10] == computerSymbol && board[19] == computerSymbol && board[28] == computerSymbol && board[37] == computerSymbol) {
      MainApplication.setTst(97);
      return 3;
    } else if (board[19] == computerSymbol && board[28] == computerSymbol && board[37] == computerSymbol && board[46] == computerSymbol) {
      MainApplication.setTst(98);
      return 3;
    } else if (board[28] == computerSymbol && board[37] == computerSymbol && board[46] == computerSymbol && board[55] == computerSymbol) {
      MainApplication.setTst(99);
      return 3;
    } else if (board[2] == computerSymbol && board[11] == computerSymbol && board[20] == computerSymbol && board[29] == computerSymbol) {
      MainApplication.setTst(100);
      return 3;
    } else if (board[11] == computerSymbol && board[20] == computerSymbol && board[29] == computerSymbol && board[38] == computerSymbol) {
      MainApplication.setTst(101);
      return 3;
    } else if (board[20] == computerSymbol && board[29] == computerSymbol && board[38] == computerSymbol && board[47] == computerSymbol) {
      MainApplication.setTst(102);
      return 3;
    } else if (board[3] == computerSymbol && board[12] == computerSymbol && board[21] == computerSymbol && board[30] == computerSymbol) {
      MainApplication.setTst(103);
      return 3;
    } else if (board[12] == computerSymbol && board[21] == computerSymbol && board[30] == computerSymbol && board[39] == computerSymbol) {
      MainApplication.setTst(104);
      return 3;
    } else if (board[4] == computerSymbol && board[13] == computerSymbol && board[22] == computerSymbol && board[31] == computerSymbol) {
      MainApplication.setTst(105);
      return 3;
    } else if (board[3] == playerSymbol && board[10] == playerSymbol && board[17] == playerSymbol && board[24] == playerSymbol) {
      // Down-left diagonals step by 7, one row down and one column left. Valid starts are rows 0
      // to 4 and columns 3 to 7, giving 25 windows numbered 106 to 130. Example: window 106 runs
      // 3, 10, 17, 24, from row 0, column 3 to row 3, column 0. A start at column 2 would go 2, 9,
      // 16, 23, where 23 is column 7 of the same row as 16.
      MainApplication.setTst(106);
      return 2;
    } else if (board[4] == playerSymbol && board[11] == playerSymbol && board[18] == playerSymbol && board[25] == playerSymbol) {
      // Windows 107 and 108 share cells 11, 18, 25. A five-cell run 4, 11, 18, 25, 32 therefore
      // reports 107, the earlier number.
      MainApplication.setTst(107);
      return 2;
    } else if (board[11] == playerSymbol && board[18] == playerSymbol && board[25] == playerSymbol && board[32] == playerSymbol) {
      MainApplication.setTst(108);
      return 2;
    } else if (board[5] == playerSymbol && board[12] == playerSymbol && board[19] == playerSymbol && board[26] == playerSymbol) {
      MainApplication.setTst(109);
      return 2;
    } else if (board[12] == playerSymbol && board[19] == playerSymbol && board[26] == playerSymbol && board[33] == playerSymbol) {
      MainApplication.setTst(110);
      return 2;
    } else if (board[19] == playerSymbol && board[26] == playerSymbol && board[33] == playerSymbol && board[40] == playerSymbol) {
      MainApplication.setTst(111);
      return 2;
    } else if (board[6] == playerSymbol && board[13] == playerSymbol && board[20] == playerSymbol && board[27] == playerSymbol) {
      MainApplication.setTst(112);
      return 2;
    } else if (board[13] == playerSymbol && board[20] == playerSymbol && board[27] == playerSymbol && board[34] == playerSymbol) {
      MainApplication.setTst(113);
      return 2;
    } else if (board[20] == playerSymbol && board[27] == playerSymbol && board[34] == playerSymbol && board[41] == playerSymbol) {
      MainApplication.setTst(114);
      return 2;
    } else if (board[27] == playerSymbol && board[34] == playerSymbol && board[41] == playerSymbol && board[48] == playerSymbol) {
      MainApplication.setTst(115);
      return 2;
    } else if (board[7] == playerSymbol && board[14] == playerSymbol && board[21] == playerSymbol && board[28] == playerSymbol) {
      // Window 116 starts at the top-right corner, index 7. Its diagonal is the longest of this
      // kind and holds five windows, 116 to 120.
      MainApplication.setTst(116);
      return 2;
    } else if (board[14] == playerSymbol && board[21] == playerSymbol && board[28] == playerSymbol && board[35] == playerSymbol) {
      MainApplication.setTst(117);
      return 2;
    } else if (board[21] == playerSymbol && board[28] == playerSymbol && board[35] == playerSymbol && board[42] == playerSymbol) {
      MainApplication.setTst(118);
      return 2;
    } else if (board[28] == playerSymbol && board[35] == playerSymbol && board[42] == playerSymbol && board[49] == playerSymbol) {
      MainApplication.setTst(119);
      return 2;
    } else if (board[35] == playerSymbol && board[42] == playerSymbol && board[49] == playerSymbol && board[56] == playerSymbol) {
      // Window 120 (35, 42, 49, 56) ends at row 7, column 0, the bottom-left corner.
      MainApplication.setTst(120);
      return 2;
    } else if (board[15] == playerSymbol && board[22] == playerSymbol && board[29] == playerSymbol && board[36] == playerSymbol) {
      MainApplication.setTst(121);
      return 2;
    } else if (board[22] == playerSymbol && board[29] == playerSymbol && board[36] == playerSymbol && board[43] == playerSymbol) {
      MainApplication.setTst(122);
      return 2;
    } else if (board[29] == playerSymbol && board[36] == playerSymbol && board[43] == playerSymbol && board[50] == playerSymbol) {
      MainApplication.setTst(123);
      return 2;
    } else if (board[36] == playerSymbol && board[43] == playerSymbol && board[50] == playerSymbol && board[57] == playerSymbol) {
      MainApplication.setTst(124);
      return 2;
    } else if (board[23] == playerSymbol && board[30] == playerSymbol && board[37] == playerSymbol && board[44] == playerSymbol) {
      MainApplication.setTst(125);
      return 2;
    } else if (board[30] == playerSymbol && board[37] == playerSymbol && board[44] == playerSymbol && board[51] == playerSymbol) {
      MainApplication.setTst(126);
      return 2;
    } else if (board[37] == playerSymbol && board[44] == playerSymbol && board[51] == playerSymbol && board[58] == playerSymbol) {
      MainApplication.setTst(127);
      return 2;
    } else if (board[31] == playerSymbol && board[38] == playerSymbol && board[45] == playerSymbol && board[52] == playerSymbol) {
      MainApplication.setTst(128);
      return 2;
    } else if (board[38] == playerSymbol && board[45] == playerSymbol && board[52] == playerSymbol && board[59] == playerSymbol) {
      MainApplication.setTst(129);
      return 2;
    } else if (board[39] == playerSymbol && board[46] == playerSymbol && board[53] == playerSymbol && board[60] == playerSymbol) {
      // Window 130 (39, 46, 53, 60) starts at row 4, column 7, the last valid down-left start.
      MainApplication.setTst(130);
      return 2;
    } else if (board[3] == computerSymbol && board[10] == computerSymbol && board[17] == computerSymbol && board[24] == computerSymbol) {
      // Computer down-left diagonals reuse 106 to 130. This is the last group tested, so a
      // computer line here is found only if no other window of either side matched.
      MainApplication.setTst(106);
      return 3;
    } else if (board[4] == computerSymbol && board[11] == computerSymbol && board[18] == computerSymbol && board[25] == computerSymbol) {
      MainApplication.setTst(107);
      return 3;
    } else if (board[11] == computerSymbol && board[18] == computerSymbol && board[25] == computerSymbol && board[32] == computerSymbol) {
      MainApplication.setTst(108);
      return 3;
    } else if (board[5] == computerSymbol && board[12] == computerSymbol && board[19] == computerSymbol && board[26] == computerSymbol) {
      MainApplication.setTst(109);
      return 3;
    } else if (board[12] == computerSymbol && board[19] == computerSymbol && board[26] == computerSymbol && board[33] == computerSymbol) {
      MainApplication.setTst(110);
      return 3;
    } else if (board[19] == computerSymbol && board[26] == computerSymbol && board[33] == computerSymbol && board[40] == computerSymbol) {
      MainApplication.setTst(111);
      return 3;
    } else if (board[6] == computerSymbol && board[13] == computerSymbol && board[20] == computerSymbol && board[27] == computerSymbol) {
      MainApplication.setTst(112);
      return 3;
    } else if (board[13] == computerSymbol && board[20] == computerSymbol && board[27] == computerSymbol && board[34] == computerSymbol) {
      MainApplication.setTst(113);
      return 3;
    } else if (board[20] == computerSymbol && board[27] == computerSymbol && board[34] == computerSymbol && board[41] == computerSymbol) {
      MainApplication.setTst(114);
      return 3;
    } else if (board[27] == computerSymbol && board[34] == computerSymbol && board[41] == computerSymbol && board[48] == computerSymbol) {
      MainApplication.setTst(115);
      return 3;
    } else if (board[7] == computerSymbol && board[14] == computerSymbol && board[21] == computerSymbol && board[28] == computerSymbol) {
      MainApplication.setTst(116);
      return 3;
    } else if (board[14] == computerSymbol && board[21] == computerSymbol && board[28] == computerSymbol && board[35] == computerSymbol) {
      MainApplication.setTst(117);
      return 3;
    } else if (board[21] == computerSymbol && board[28] == computerSymbol && board[35] == computerSymbol && board[42] == computerSymbol) {
      MainApplication.setTst(118);
      return 3;
    } else if (board[28] == computerSymbol && board[35] == computerSymbol && board[42] == computerSymbol && board[49] == computerSymbol) {
      MainApplication.setTst(119);
      return 3;
    } else if (board[35] == computerSymbol && board[42] == computerSymbol && board[49] == computerSymbol && board[56] == computerSymbol) {
      MainApplication.setTst(120);
      return 3;
    } else if (board[15] == computerSymbol && board[22] == computerSymbol && board[29] == computerSymbol && board[36] == computerSymbol) {
      MainApplication.setTst(121);
      return 3;
    } else if (board[22] == computerSymbol && board[29] == computerSymbol && board[36] == computerSymbol && board[43] == computerSymbol) {
      MainApplication.setTst(122);
      return 3;
    } else if (board[29] == computerSymbol && board[36] == computerSymbol && board[43] == computerSymbol && board[50] == computerSymbol) {
      MainApplication.setTst(123);
      return 3;
    } else if (board[36] == computerSymbol && board[43] == computerSymbol && board[50] == computerSymbol && board[57] == computerSymbol) {
      MainApplication.setTst(124);
      return 3;
    } else if (board[23] == computerSymbol && board[30] == computerSymbol && board[37] == computerSymbol && board[44] == computerSymbol) {
      MainApplication.setTst(125);
      return 3;
    } else if (board[30] == computerSymbol && board[37] == computerSymbol && board[44] == computerSymbol && board[51] == computerSymbol) {
      MainApplication.setTst(126);
      return 3;
    } else if (board[37] == computerSymbol && board[44] == computerSymbol && board[51] == computerSymbol && board[58] == computerSymbol) {
      MainApplication.setTst(127);
      return 3;
    } else if (board[31] == computerSymbol && board[38] == computerSymbol && board[45] == computerSymbol && board[52] == computerSymbol) {
      MainApplication.setTst(128);
      return 3;
    } else if (board[38] == computerSymbol && board[45] == computerSymbol && board[52] == computerSymbol && board[59] == computerSymbol) {
      MainApplication.setTst(129);
      return 3;
    } else if (board[39] == computerSymbol && board[46] == computerSymbol && board[53] == computerSymbol && board[60] == computerSymbol) {
      // The final window. After it, the method falls through to the draw test only when none of
      // the 260 player and computer checks matched.
      MainApplication.setTst(130);
      return 3;
    }

    // Check for draw
    for (int i = 0; i < BOARD_SIZE; i++) {
      // The first cell that is neither symbol means the game can go on, and the method returns 0
      // there. Lines are tested before this loop, so a move that fills the last cell and completes
      // a line returns 2 or 3, not 1.
      if (board[i] != playerSymbol && board[i] != computerSymbol) {
        return 0;
      }
    }

    // Every cell is 'X' or '0' and no window matched. MainApplication is not updated on this path,
    // so it keeps the last number it received.
    return 1;
  }

  public void reset() {
    // Blanks every cell of the same array. The random source and the number held by
    // MainApplication are left alone, so the previous game's line number stays stored until the
    // next match.
    for (int i = 0; i < BOARD_SIZE; i++) {
      board[i] = ' ';
    }
  }

  public void setCell(char player, int cellNumber) {
    // Writes without checking the cell: an occupied cell is overwritten, and a character other
    // than 'X' or '0' leaves the cell counting as empty. cellNumber must be in 0 to 63 (row * 8 +
    // column); anything else throws ArrayIndexOutOfBoundsException. Turn order is not checked
    // here.
    board[cellNumber] = player;
  }

  /**
   * Chooses and plays the computer's reply in three stages: a cell that wins at once, else a cell
   * that blocks an immediate player win, else a random empty cell. The returned index already
   * holds '0'. It expects the state in which checkWinner returns 0. On a board that already holds
   * a line, checkWinner reports that line for every trial, so the trials no longer depend on the
   * trial cell alone.
   */
  public int getComputerMove() {
    char playerSymbol = 'X';
    char computerSymbol = '0';

    // Cells are tried in index order, so when several cells win, the lowest index is taken,
    // reading row by row from the top left.
    for (int i = 0; i < BOARD_SIZE; i++) {
      // The old value is saved so the cell goes back exactly as it was. Since any non-symbol
      // character counts as empty, writing ' ' back instead could change the cell's contents.
      char previous = board[i];
      // Only empty cells are tried; occupied cells are never overwritten by a trial.
      if (board[i] != playerSymbol && board[i] != computerSymbol) {
        // Check if playing at this cell wins the game for computer
        board[i] = computerSymbol;
        // Each trial runs the full window scan, so this stage can run up to 64 scans. Any trial
        // that completes a line of either side also calls MainApplication.setTst, even one that is
        // then undone.
        if (checkWinner() == 3) {
          // The cell already holds '0' from the trial, so this writes the same value again. The
          // board stays as the winning trial left it.
          setCell(computerSymbol, i);
          return i;
        }
        // Without this, every losing trial would leave a computer mark behind, and later trials
        // and the real game would see marks never played.
        board[i] = previous; // Restore the cell
      }
    }

    // Reached only when no cell gives the computer four in a row. The same index-order scan now
    // places the player's 'X', to find a cell where the player would complete a line on the next
    // move. Example: with 'X' at 8, 9 and 10 and cell 11 empty, no cell from 0 to 10 completes a
    // line, and trial 11 gives window 6 and is chosen.
    for (int i = 0; i < BOARD_SIZE; i++) {
      char previous = board[i];
      // The same empty test as the first stage, so cells the player already holds are never
      // considered for blocking.
      if (board[i] != playerSymbol && board[i] != computerSymbol) {
        // Check if playing at this cell wins the game for player, then block it
        board[i] = playerSymbol;
        // Only 2 counts here. The method returns on the first hit, so when the player has two
        // separate threats, only the one at the lower index is blocked.
        if (checkWinner() == 2) {
          // Replaces the trial 'X' with the computer's '0', so the block takes the very cell the
          // player needed.
          setCell(computerSymbol, i);
          return i;
        }
        // Undoing the trial keeps a hypothetical 'X' from making later trials see a line the
        // player does not have.
        board[i] = previous; // Restore the cell
      }
    }

    // Choose a random move
    int i;
    do {
      // Draws indexes 0 to 63 until one lands on a cell that is neither symbol. Each draw hits
      // with probability empty cells / 64; with 60 cells taken, that is 4 in 64, about 16 draws on
      // average. With no empty cell the loop never ends, so callers must ask for a move only while
      // checkWinner returns 0.
      i = random.nextInt(BOARD_SIZE);
    } while (board[i] == playerSymbol || board[i] == computerSymbol);
    // The random cell is written before returning, like the other two stages, so the caller never
    // places the computer's mark itself.
    setCell(computerSymbol, i);
    // The index is row * 8 + column, so a caller recovers the row as index / 8 and the column as
    // index % 8: 19 gives row 2, column 3.
    return i ;
  }

}
