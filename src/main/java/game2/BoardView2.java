/*
 * Keeps an 81-cell 9×9 board as a row-major char array, decides whether either mark has seven in a
 * straight line, and chooses moves for the side playing the digit '0' against 'X'. The board
 * changes only through setCell, reset and getComputerMove. evaluateBoard reads it and returns a
 * game-state code. getComputerMove tests each empty cell by writing a trial mark into the same
 * shared array, calling evaluateBoard and restoring the cell, then places its own mark. Whenever
 * evaluateBoard finds a line it also passes that line's number to MainApplication.setTst before
 * returning, so the trial calls inside getComputerMove pass numbers there as well.
 */
package game2;

import android.content.Context;
import android.view.View;

import com.lorletec.tictactoeemoji.MainApplication;

import java.util.Random;

/**
 * An Android View subclass; apart from calling the View(Context) constructor, none of the code
 * below uses View behaviour, and all game state lives in the two fields that follow.
 */
public class BoardView2 extends View {
    /**
     * Board in row-major order: cell (row r, column c) sits at r * 9 + c, so index 40 is the
     * centre (4, 4) and 80 the bottom-right corner. Only 'X' and the digit '0' count as marks;
     * evaluateBoard and getComputerMove treat every other char as empty, including the space
     * written by the constructor and reset.
     */
    private final char[] cells = new char[9 * 9];
    /**
     * Unseeded, so the fallback random move in getComputerMove differs from run to run; it is
     * created once in the constructor and reused for every move.
     */
    private final Random random;
    public BoardView2(Context context) {
        // The View is built for the given Context before the board is filled; Java requires this
        // call to come first in the constructor.
        super(context);

        // A new char array holds the null char in every slot; filling it with spaces gives the
        // same state reset produces, so a fresh view and a reset one look identical to the rest of
        // the code.
        for (int i = 0; i < 9 * 9; i++) {
            cells[i] = ' '; 
        }

        random = new Random();
    }

    /**
     * Returns the cell count, 81, not the side length 9; the full-board scan in evaluateBoard,
     * both trial loops and the random draw in getComputerMove all use it as their bound, so
     * indexes run 0 to 80. Static, so it can be read without an instance.
     */
    public static int getBOARD_SIZE() {
        return 9 * 9;
    }

    // Returns 2 if X has seven in a line, 3 if 0 has, 1 on a full board, otherwise 0.
    public int evaluateBoard() {
        // Code returned for a seven-mark line of 'X'; getComputerMove compares evaluateBoard's
        // result against its loseReward of 2 when looking for a cell to block.
        int l = 2;
        // Code returned for a seven-mark line of the digit '0'; getComputerMove's winReward of 3
        // matches it when looking for its own winning cell.
        int e = 3;

        // Check rows
        if (cells[0] == 'X' && cells[1] == 'X' && cells[2] == 'X' && cells[3] == 'X' && cells[4] == 'X' && cells[5] == 'X' && cells[6] == 'X') {
            // Each window is seven cells. A row of nine holds three windows, starting at columns
            // 0, 1 and 2, so row r's windows begin at 9r, 9r + 1 and 9r + 2; this first one covers
            // indexes 0 to 6. On a hit the window's number, counted 1 to 27 across rows in check
            // order, goes to MainApplication.setTst before the code is returned.
            MainApplication.setTst(1);
            // Every branch of this chain ends the method at the first matching window, so later
            // windows are not examined once one matches.
            return l; // Player X wins
        } else if (cells[1] == 'X' && cells[2] == 'X' && cells[3] == 'X' && cells[4] == 'X' && cells[5] == 'X' && cells[6] == 'X' && cells[7] == 'X') {
            // Second window of the top row, indexes 1 to 7. It shares six cells with the first, so
            // a run of eight X from 0 to 7 is caught by the first branch and reports window 1.
            MainApplication.setTst(2);
            return l; // Player X wins
        } else if (cells[2] == 'X' && cells[3] == 'X' && cells[4] == 'X' && cells[5] == 'X' && cells[6] == 'X' && cells[7] == 'X' && cells[8] == 'X') {
            // Last window of the top row, indexes 2 to 8. Together the three windows cover any
            // seven-run inside one row, and none reaches into the next row the way an index run
            // such as 5 to 11 would.
            MainApplication.setTst(3);
            return l; // Player X wins
        } else if (cells[9] == 'X' && cells[10] == 'X' && cells[11] == 'X' && cells[12] == 'X' && cells[13] == 'X' && cells[14] == 'X' && cells[15] == 'X') {
            // Row 1 begins at 9 * 1 = 9, so its windows start at 9, 10 and 11; each later row
            // repeats the pattern shifted by another 9.
            MainApplication.setTst(4);
            return l; // Player X wins
        } else if (cells[10] == 'X' && cells[11] == 'X' && cells[12] == 'X' && cells[13] == 'X' && cells[14] == 'X' && cells[15] == 'X' && cells[16] == 'X') {
            MainApplication.setTst(5);
            return l; // Player X wins
        } else if (cells[11] == 'X' && cells[12] == 'X' && cells[13] == 'X' && cells[14] == 'X' && cells[15] == 'X' && cells[16] == 'X' && cells[17] == 'X') {
            MainApplication.setTst(6);
            return l; // Player X wins
        } else if (cells[18] == 'X' && cells[19] == 'X' && cells[20] == 'X' && cells[21] == 'X' && cells[22] == 'X' && cells[23] == 'X' && cells[24] == 'X') {
            MainApplication.setTst(7);
            return l; // Player X wins
        } else if (cells[19] == 'X' && cells[20] == 'X' && cells[21] == 'X' && cells[22] == 'X' && cells[23] == 'X' && cells[24] == 'X' && cells[25] == 'X') {
            MainApplication.setTst(8);
            return l; // Player X wins
        } else if (cells[20] == 'X' && cells[21] == 'X' && cells[22] == 'X' && cells[23] == 'X' && cells[24] == 'X' && cells[25] == 'X' && cells[26] == 'X') {
            MainApplication.setTst(9);
            return l; // Player X wins
        } else if (cells[27] == 'X' && cells[28] == 'X' && cells[29] == 'X' && cells[30] == 'X' && cells[31] == 'X' && cells[32] == 'X' && cells[33] == 'X') {
            MainApplication.setTst(10);
            return l; // Player X wins
        } else if (cells[28] == 'X' && cells[29] == 'X' && cells[30] == 'X' && cells[31] == 'X' && cells[32] == 'X' && cells[33] == 'X' && cells[34] == 'X') {
            MainApplication.setTst(11);
            return l; // Player X wins
        } else if (cells[29] == 'X' && cells[30] == 'X' && cells[31] == 'X' && cells[32] == 'X' && cells[33] == 'X' && cells[34] == 'X' && cells[35] == 'X') {
            MainApplication.setTst(12);
            return l; // Player X wins
        } else if (cells[36] == 'X' && cells[37] == 'X' && cells[38] == 'X' && cells[39] == 'X' && cells[40] == 'X' && cells[41] == 'X' && cells[42] == 'X') {
            MainApplication.setTst(13);
            return l; // Player X wins
        } else if (cells[37] == 'X' && cells[38] == 'X' && cells[39] == 'X' && cells[40] == 'X' && cells[41] == 'X' && cells[42] == 'X' && cells[43] == 'X') {
            MainApplication.setTst(14);
            return l; // Player X wins
        } else if (cells[38] == 'X' && cells[39] == 'X' && cells[40] == 'X' && cells[41] == 'X' && cells[42] == 'X' && cells[43] == 'X' && cells[44] == 'X') {
            MainApplication.setTst(15);
            return l; // Player X wins
        } else if (cells[45] == 'X' && cells[46] == 'X' && cells[47] == 'X' && cells[48] == 'X' && cells[49] == 'X' && cells[50] == 'X' && cells[51] == 'X') {
            MainApplication.setTst(16);
            return l; // Player X wins
        } else if (cells[46] == 'X' && cells[47] == 'X' && cells[48] == 'X' && cells[49] == 'X' && cells[50] == 'X' && cells[51] == 'X' && cells[52] == 'X') {
            MainApplication.setTst(17);
            return l; // Player X wins
        } else if (cells[47] == 'X' && cells[48] == 'X' && cells[49] == 'X' && cells[50] == 'X' && cells[51] == 'X' && cells[52] == 'X' && cells[53] == 'X') {
            MainApplication.setTst(18);
            return l; // Player X wins
        } else if (cells[54] == 'X' && cells[55] == 'X' && cells[56] == 'X' && cells[57] == 'X' && cells[58] == 'X' && cells[59] == 'X' && cells[60] == 'X') {
            // Row 6 starts at 54. Its window number 19 follows the rule 3r + k + 1 for row r and
            // start column k: 3 * 6 + 0 + 1 = 19.
            MainApplication.setTst(19);
            return l; // Player X wins
        } else if (cells[55] == 'X' && cells[56] == 'X' && cells[57] == 'X' && cells[58] == 'X' && cells[59] == 'X' && cells[60] == 'X' && cells[61] == 'X') {
            MainApplication.setTst(20);
            return l; // Player X wins
        } else if (cells[56] == 'X' && cells[57] == 'X' && cells[58] == 'X' && cells[59] == 'X' && cells[60] == 'X' && cells[61] == 'X' && cells[62] == 'X') {
            MainApplication.setTst(21);
            return l; // Player X wins
        } else if (cells[63] == 'X' && cells[64] == 'X' && cells[65] == 'X' && cells[66] == 'X' && cells[67] == 'X' && cells[68] == 'X' && cells[69] == 'X') {
            MainApplication.setTst(22);
            return l; // Player X wins
        } else if (cells[64] == 'X' && cells[65] == 'X' && cells[66] == 'X' && cells[67] == 'X' && cells[68] == 'X' && cells[69] == 'X' && cells[70] == 'X') {
            MainApplication.setTst(23);
            return l; // Player X wins
        } else if (cells[65] == 'X' && cells[66] == 'X' && cells[67] == 'X' && cells[68] == 'X' && cells[69] == 'X' && cells[70] == 'X' && cells[71] == 'X') {
            MainApplication.setTst(24);
            return l; // Player X wins
        } else if (cells[72] == 'X' && cells[73] == 'X' && cells[74] == 'X' && cells[75] == 'X' && cells[76] == 'X' && cells[77] == 'X' && cells[78] == 'X') {
            // The bottom row starts at 72 = 8 * 9, and its last window, two branches on, ends at
            // 80, the final cell of the array.
            MainApplication.setTst(25);
            return l; // Player X wins
        } else if (cells[73] == 'X' && cells[74] == 'X' && cells[75] == 'X' && cells[76] == 'X' && cells[77] == 'X' && cells[78] == 'X' && cells[79] == 'X') {
            MainApplication.setTst(26);
            return l; // Player X wins
        } else if (cells[74] == 'X' && cells[75] == 'X' && cells[76] == 'X' && cells[77] == 'X' && cells[78] == 'X' && cells[79] == 'X' && cells[80] == 'X') {
            MainApplication.setTst(27);
            return l; // Player X wins
        }
        // '0' rows are only tested after all 27 'X' rows miss, so when both marks hold a row line,
        // 'X' is reported. The same window numbers 1 to 27 are reused, so the number passed to
        // setTst does not by itself tell which mark made the line. The mark here is the digit
        // zero, not the letter O.
        if (cells[0] == '0' && cells[1] == '0' && cells[2] == '0' && cells[3] == '0' && cells[4] == '0' && cells[5] == '0' && cells[6] == '0') {
            MainApplication.setTst(1);
            return e; // Player 0 wins
        } else if (cells[1] == '0' && cells[2] == '0' && cells[3] == '0' && cells[4] == '0' && cells[5] == '0' && cells[6] == '0' && cells[7] == '0') {
            MainApplication.setTst(2);
            return e; // Player 0 wins
        } else if (cells[2] == '0' && cells[3] == '0' && cells[4] == '0' && cells[5] == '0' && cells[6] == '0' && cells[7] == '0' && cells[8] == '0') {
            MainApplication.setTst(3);
            return e; // Player 0 wins
        } else if (cells[9] == '0' && cells[10] == '0' && cells[11] == '0' && cells[12] == '0' && cells[13] == '0' && cells[14] == '0' && cells[15] == '0') {
            MainApplication.setTst(4);
            return e; // Player 0 wins
        } else if (cells[10] == '0' && cells[11] == '0' && cells[12] == '0' && cells[13] == '0' && cells[14] == '0' && cells[15] == '0' && cells[16] == '0') {
            MainApplication.setTst(5);
            return e; // Player 0 wins
        } else if (cells[11] == '0' && cells[12] == '0' && cells[13] == '0' && cells[14] == '0' && cells[15] == '0' && cells[16] == '0' && cells[17] == '0') {
            MainApplication.setTst(6);
            return e; // Player 0 wins
        } else if (cells[18] == '0' && cells[19] == '0' && cells[20] == '0' && cells[21] == '0' && cells[22] == '0' && cells[23] == '0' && cells[24] == '0') {
            MainApplication.setTst(7);
            return e; // Player 0 wins
        } else if (cells[19] == '0' && cells[20] == '0' && cells[21] == '0' && cells[22] == '0' && cells[23] == '0' && cells[24] == '0' && cells[25] == '0') {
            MainApplication.setTst(8);
            return e; // Player 0 wins
        } else if (cells[20] == '0' && cells[21] == '0' && cells[22] == '0' && cells[23] == '0' && cells[24] == '0' && cells[25] == '0' && cells[26] == '0') {
            MainApplication.setTst(9);
            return e; // Player 0 wins
        } else if (cells[27] == '0' && cells[28] == '0' && cells[29] == '0' && cells[30] == '0' && cells[31] == '0' && cells[32] == '0' && cells[33] == '0') {
            MainApplication.setTst(10);
            return e; // Player 0 wins
        } else if (cells[28] == '0' && cells[29] == '0' && cells[30] == '0' && cells[31] == '0' && cells[32] == '0' && cells[33] == '0' && cells[34] == '0') {
            MainApplication.setTst(11);
            return e; // Player 0 wins
        } else if (cells[29] == '0' && cells[30] == '0' && cells[31] == '0' && cells[32] == '0' && cells[33] == '0' && cells[34] == '0' && cells[35] == '0') {
            MainApplication.setTst(12);
            return e; // Player 0 wins
        } else if (cells[36] == '0' && cells[37] == '0' && cells[38] == '0' && cells[39] == '0' && cells[40] == '0' && cells[41] == '0' && cells[42] == '0') {
            MainApplication.setTst(13);
            return e; // Player 0 wins
        } else if (cells[37] == '0' && cells[38] == '0' && cells[39] == '0' && cells[40] == '0' && cells[41] == '0' && cells[42] == '0' && cells[43] == '0') {
            MainApplication.setTst(14);
            return e; // Player 0 wins
        } else if (cells[38] == '0' && cells[39] == '0' && cells[40] == '0' && cells[41] == '0' && cells[42] == '0' && cells[43] == '0' && cells[44] == '0') {
            MainApplication.setTst(15);
            return e; // Player 0 wins
        } else if (cells[45] == '0' && cells[46] == '0' && cells[47] == '0' && cells[48] == '0' && cells[49] == '0' && cells[50] == '0' && cells[51] == '0') {
            MainApplication.setTst(16);
            return e; // Player 0 wins
        } else if (cells[46] == '0' && cells[47] == '0' && cells[48] == '0' && cells[49] == '0' && cells[50] == '0' && cells[51] == '0' && cells[52] == '0') {
            MainApplication.setTst(17);
            return e; // Player 0 wins
        } else if (cells[47] == '0' && cells[48] == '0' && cells[49] == '0' && cells[50] == '0' && cells[51] == '0' && cells[52] == '0' && cells[53] == '0') {
            MainApplication.setTst(18);
            return e; // Player 0 wins
        } else if (cells[54] == '0' && cells[55] == '0' && cells[56] == '0' && cells[57] == '0' && cells[58] == '0' && cells[59] == '0' && cells[60] == '0') {
            MainApplication.setTst(19);
            return e; // Player 0 wins
        } else if (cells[55] == '0' && cells[56] == '0' && cells[57] == '0' && cells[58] == '0' && cells[59] == '0' && cells[60] == '0' && cells[61] == '0') {
            MainApplication.setTst(20);
            return e; // Player 0 wins
        } else if (cells[56] == '0' && cells[57] == '0' && cells[58] == '0' && cells[59] == '0' && cells[60] == '0' && cells[61] == '0' && cells[62] == '0') {
            MainApplication.setTst(21);
            return e; // Player 0 wins
        } else if (cells[63] == '0' && cells[64] == '0' && cells[65] == '0' && cells[66] == '0' && cells[67] == '0' && cells[68] == '0' && cells[69] == '0') {
            MainApplication.setTst(22);
            return e; // Player 0 wins
        } else if (cells[64] == '0' && cells[65] == '0' && cells[66] == '0' && cells[67] == '0' && cells[68] == '0' && cells[69] == '0' && cells[70] == '0') {
            MainApplication.setTst(23);
            return e; // Player 0 wins
        } else if (cells[65] == '0' && cells[66] == '0' && cells[67] == '0' && cells[68] == '0' && cells[69] == '0' && cells[70] == '0' && cells[71] == '0') {
            MainApplication.setTst(24);
            return e; // Player 0 wins
        } else if (cells[72] == '0' && cells[73] == '0' && cells[74] == '0' && cells[75] == '0' && cells[76] == '0' && cells[77] == '0' && cells[78] == '0') {
            MainApplication.setTst(25);
            return e; // Player 0 wins
        } else if (cells[73] == '0' && cells[74] == '0' && cells[75] == '0' && cells[76] == '0' && cells[77] == '0' && cells[78] == '0' && cells[79] == '0') {
            MainApplication.setTst(26);
            return e; // Player 0 wins
        } else if (cells[74] == '0' && cells[75] == '0' && cells[76] == '0' && cells[77] == '0' && cells[78] == '0' && cells[79] == '0' && cells[80] == '0') {
            MainApplication.setTst(27);
            return e; // Player 0 wins
        }
        // Check columns
        if (cells[0] == 'X' && cells[9] == 'X' && cells[18] == 'X' && cells[27] == 'X' && cells[36] == 'X' && cells[45] == 'X' && cells[54] == 'X') {
            // Columns step by 9 between cells. A column of nine also holds three windows of seven,
            // starting at rows 0, 1 and 2, so column c's windows start at c, c + 9 and c + 18,
            // numbered 28 + 3c + k for start row k. Columns are only tested after both row blocks,
            // so a '0' row outranks an 'X' column when both exist.
            MainApplication.setTst(28);
            return l; // Player X wins
        }else if (cells[9] == 'X' && cells[18] == 'X' && cells[27] == 'X' && cells[36] == 'X' && cells[45] == 'X' && cells[54] == 'X' && cells[63] == 'X') {
            // Example: X at 9, 18, 27, 36, 45, 54 and 63 fills rows 1 to 7 of column 0, which is
            // window 28 + 0 + 1 = 29.
            MainApplication.setTst(29);
            return l; // Player X wins
        }else if (cells[18] == 'X' && cells[27] == 'X' && cells[36] == 'X' && cells[45] == 'X' && cells[54] == 'X' && cells[63] == 'X' && cells[72] == 'X') {
            MainApplication.setTst(30);
            return l; // Player X wins
        } else if (cells[1] == 'X' && cells[10] == 'X' && cells[19] == 'X' && cells[28] == 'X' && cells[37] == 'X' && cells[46] == 'X' && cells[55] == 'X') {
            MainApplication.setTst(31);
            return l; // Player X wins
        } else if (cells[10] == 'X' && cells[19] == 'X' && cells[28] == 'X' && cells[37] == 'X' && cells[46] == 'X' && cells[55] == 'X' && cells[64] == 'X') {
            MainApplication.setTst(32);
            return l; // Player X wins
        } else if (cells[19] == 'X' && cells[28] == 'X' && cells[37] == 'X' && cells[46] == 'X' && cells[55] == 'X' && cells[64] == 'X' && cells[73] == 'X') {
            MainApplication.setTst(33);
            return l; // Player X wins
        } else if (cells[2] == 'X' && cells[11] == 'X' && cells[20] == 'X' && cells[29] == 'X' && cells[38] == 'X' && cells[47] == 'X' && cells[56] == 'X') {
            MainApplication.setTst(34);
            return l; // Player X wins
        } else if (cells[11] == 'X' && cells[20] == 'X' && cells[29] == 'X' && cells[38] == 'X' && cells[47] == 'X' && cells[56] == 'X' && cells[65] == 'X') {
            MainApplication.setTst(35);
            return l; // Player X wins
        } else if (cells[20] == 'X' && cells[29] == 'X' && cells[38] == 'X' && cells[47] == 'X' && cells[56] == 'X' && cells[65] == 'X' && cells[74] == 'X') {
            MainApplication.setTst(36);
            return l; // Player X wins
        } else if (cells[3] == 'X' && cells[12] == 'X' && cells[21] == 'X' && cells[30] == 'X' && cells[39] == 'X' && cells[48] == 'X' && cells[57] == 'X') {
            MainApplication.setTst(37);
            return l; // Player X wins
        } else if (cells[12] == 'X' && cells[21] == 'X' && cells[30] == 'X' && cells[39] == 'X' && cells[48] == 'X' && cells[57] == 'X' && cells[66] == 'X') {
            MainApplication.setTst(38);
            return l; // Player X wins
        } else if (cells[21] == 'X' && cells[30] == 'X' && cells[39] == 'X' && cells[48] == 'X' && cells[57] == 'X' && cells[66] == 'X' && cells[75] == 'X') {
            MainApplication.setTst(39);
            return l; // Player X wins
        } else if (cells[4] == 'X' && cells[13] == 'X' && cells[22] == 'X' && cells[31] == 'X' && cells[40] == 'X' && cells[49] == 'X' && cells[58] == 'X') {
            MainApplication.setTst(40);
            return l; // Player X wins
        } else if (cells[13] == 'X' && cells[22] == 'X' && cells[31] == 'X' && cells[40] == 'X' && cells[49] == 'X' && cells[58] == 'X' && cells[67] == 'X') {
            MainApplication.setTst(41);
            return l; // Player X wins
        } else if (cells[22] == 'X' && cells[31] == 'X' && cells[40] == 'X' && cells[49] == 'X' && cells[58] == 'X' && cells[67] == 'X' && cells[76] == 'X') {
            MainApplication.setTst(42);
            return l; // Player X wins
        } else if (cells[5] == 'X' && cells[14] == 'X' && cells[23] == 'X' && cells[32] == 'X' && cells[41] == 'X' && cells[50] == 'X' && cells[59] == 'X') {
            MainApplication.setTst(43);
            return l; // Player X wins
        } else if (cells[14] == 'X' && cells[23] == 'X' && cells[32] == 'X' && cells[41] == 'X' && cells[50] == 'X' && cells[59] == 'X' && cells[68] == 'X') {
            MainApplication.setTst(44);
            return l; // Player X wins
        } else if (cells[23] == 'X' && cells[32] == 'X' && cells[41] == 'X' && cells[50] == 'X' && cells[59] == 'X' && cells[68] == 'X' && cells[77] == 'X') {
            MainApplication.setTst(45);
            return l; // Player X wins
        } else if (cells[6] == 'X' && cells[15] == 'X' && cells[24] == 'X' && cells[33] == 'X' && cells[42] == 'X' && cells[51] == 'X' && cells[60] == 'X') {
            MainApplication.setTst(46);
            return l; // Player X wins
        } else if (cells[15] == 'X' && cells[24] == 'X' && cells[33] == 'X' && cells[42] == 'X' && cells[51] == 'X' && cells[60] == 'X' && cells[69] == 'X') {
            MainApplication.setTst(47);
            return l; // Player X wins
        } else if (cells[24] == 'X' && cells[33] == 'X' && cells[42] == 'X' && cells[51] == 'X' && cells[60] == 'X' && cells[69] == 'X' && cells[78] == 'X') {
            MainApplication.setTst(48);
            return l; // Player X wins
        } else if (cells[7] == 'X' && cells[16] == 'X' && cells[25] == 'X' && cells[34] == 'X' && cells[43] == 'X' && cells[52] == 'X' && cells[61] == 'X') {
            MainApplication.setTst(49);
            return l; // Player X wins
        } else if (cells[16] == 'X' && cells[25] == 'X' && cells[34] == 'X' && cells[43] == 'X' && cells[52] == 'X' && cells[61] == 'X' && cells[70] == 'X') {
            MainApplication.setTst(50);
            return l; // Player X wins
        } else if (cells[25] == 'X' && cells[34] == 'X' && cells[43] == 'X' && cells[52] == 'X' && cells[61] == 'X' && cells[70] == 'X' && cells[79] == 'X') {
            MainApplication.setTst(51);
            return l; // Player X wins
        } else if (cells[8] == 'X' && cells[17] == 'X' && cells[26] == 'X' && cells[35] == 'X' && cells[44] == 'X' && cells[53] == 'X' && cells[62] == 'X') {
            MainApplication.setTst(52);
            return l; // Player X wins
        } else if (cells[17] == 'X' && cells[26] == 'X' && cells[35] == 'X' && cells[44] == 'X' && cells[53] == 'X' && cells[62] == 'X' && cells[71] == 'X') {
            MainApplication.setTst(53);
            return l; // Player X wins
        } else if (cells[26] == 'X' && cells[35] == 'X' && cells[44] == 'X' && cells[53] == 'X' && cells[62] == 'X' && cells[71] == 'X' && cells[80] == 'X') {
            MainApplication.setTst(54);
            return l; // Player X wins
        }
        if (cells[0] == '0' && cells[9] == '0' && cells[18] == '0' && cells[27] == '0' && cells[36] == '0' && cells[45] == '0' && cells[54] == '0') {
            // The same 27 column windows for the digit '0', reached only when no row line and no
            // 'X' column line was found; numbers 28 to 54 match the 'X' block window for window.
            MainApplication.setTst(28);
            return e; // Player 0 wins
        }else if (cells[9] == '0' && cells[18] == '0' && cells[27] == '0' && cells[36] == '0' && cells[45] == '0' && cells[54] == '0' && cells[63] == '0') {
            MainApplication.setTst(29);
            return e; // Player 0 wins
        }else if (cells[18] == '0' && cells[27] == '0' && cells[36] == '0' && cells[45] == '0' && cells[54] == '0' && cells[63] == '0' && cells[72] == '0') {
            MainApplication.setTst(30);
            return e; // Player 0 wins
        } else if (cells[1] == '0' && cells[10] == '0' && cells[19] == '0' && cells[28] == '0' && cells[37] == '0' && cells[46] == '0' && cells[55] == '0') {
            MainApplication.setTst(31);
            return e; // Player 0 wins
        } else if (cells[10] == '0' && cells[19] == '0' && cells[28] == '0' && cells[37] == '0' && cells[46] == '0' && cells[55] == '0' && cells[64] == '0') {
            MainApplication.setTst(32);
            return e; // Player 0 wins
        } else if (cells[19] == '0' && cells[28] == '0' && cells[37] == '0' && cells[46] == '0' && cells[55] == '0' && cells[64] == '0' && cells[73] == '0') {
            MainApplication.setTst(33);
            return e; // Player 0 wins
        } else if (cells[2] == '0' && cells[11] == '0' && cells[20] == '0' && cells[29] == '0' && cells[38] == '0' && cells[47] == '0' && cells[56] == '0') {
            MainApplication.setTst(34);
            return e; // Player 0 wins
        } else if (cells[11] == '0' && cells[20] == '0' && cells[29] == '0' && cells[38] == '0' && cells[47] == '0' && cells[56] == '0' && cells[65] == '0') {
            MainApplication.setTst(35);
            return e; // Player 0 wins
        } else if (cells[20] == '0' && cells[29] == '0' && cells[38] == '0' && cells[47] == '0' && cells[56] == '0' && cells[65] == '0' && cells[74] == '0') {
            MainApplication.setTst(36);
            return e; // Player 0 wins
        } else if (cells[3] == '0' && cells[12] == '0' && cells[21] == '0' && cells[30] == '0' && cells[39] == '0' && cells[48] == '0' && cells[57] == '0') {
            MainApplication.setTst(37);
            return e; // Player 0 wins
        } else if (cells[12] == '0' && cells[21] == '0' && cells[30] == '0' && cells[39] == '0' && cells[48] == '0' && cells[57] == '0' && cells[66] == '0') {
            MainApplication.setTst(38);
            return e; // Player 0 wins
        } else if (cells[21] == '0' && cells[30] == '0' && cells[39] == '0' && cells[48] == '0' && cells[57] == '0' && cells[66] == '0' && cells[75] == '0') {
            MainApplication.setTst(39);
            return e; // Player 0 wins
        } else if (cells[4] == '0' && cells[13] == '0' && cells[22] == '0' && cells[31] == '0' && cells[40] == '0' && cells[49] == '0' && cells[58] == '0') {
            MainApplication.setTst(40);
            return e; // Player 0 wins
        } else if (cells[13] == '0' && cells[22] == '0' && cells[31] == '0' && cells[40] == '0' && cells[49] == '0' && cells[58] == '0' && cells[67] == '0') {
            MainApplication.setTst(41);
            return e; // Player 0 wins
        } else if (cells[22] == '0' && cells[31] == '0' && cells[40] == '0' && cells[49] == '0' && cells[58] == '0' && cells[67] == '0' && cells[76] == '0') {
            MainApplication.setTst(42);
            return e; // Player 0 wins
        } else if (cells[5] == '0' && cells[14] == '0' && cells[23] == '0' && cells[32] == '0' && cells[41] == '0' && cells[50] == '0' && cells[59] == '0') {
            MainApplication.setTst(43);
            return e; // Player 0 wins
        } else if (cells[14] == '0' && cells[23] == '0' && cells[32] == '0' && cells[41] == '0' && cells[50] == '0' && cells[59] == '0' && cells[68] == '0') {
            MainApplication.setTst(44);
            return e; // Player 0 wins
        } else if (cells[23] == '0' && cells[32] == '0' && cells[41] == '0' && cells[50] == '0' && cells[59] == '0' && cells[68] == '0' && cells[77] == '0') {
            MainApplication.setTst(45);
            return e; // Player 0 wins
        } else if (cells[6] == '0' && cells[15] == '0' && cells[24] == '0' && cells[33] == '0' && cells[42] == '0' && cells[51] == '0' && cells[60] == '0') {
            MainApplication.setTst(46);
            return e; // Player 0 wins
        } else if (cells[15] == '0' && cells[24] == '0' && cells[33] == '0' && cells[42] == '0' && cells[51] == '0' && cells[60] == '0' && cells[69] == '0') {
            MainApplication.setTst(47);
            return e; // Player 0 wins
        } else if (cells[24] == '0' && cells[33] == '0' && cells[42] == '0' && cells[51] == '0' && cells[60] == '0' && cells[69] == '0' && cells[78] == '0') {
            MainApplication.setTst(48);
            return e; // Player 0 wins
        } else if (cells[7] == '0' && cells[16] == '0' && cells[25] == '0' && cells[34] == '0' && cells[43] == '0' && cells[52] == '0' && cells[61] == '0') {
            MainApplication.setTst(49);
            return e; // Player 0 wins
        } else if (cells[16] == '0' && cells[25] == '0' && cells[34] == '0' && cells[43] == '0' && cells[52] == '0' && cells[61] == '0' && cells[70] == '0') {
            MainApplication.setTst(50);
            return e; // Player 0 wins
        } else if (cells[25] == '0' && cells[34] == '0' && cells[43] == '0' && cells[52] == '0' && cells[61] == '0' && cells[70] == '0' && cells[79] == '0') {
            MainApplication.setTst(51);
            return e; // Player 0 wins
        } else if (cells[8] == '0' && cells[17] == '0' && cells[26] == '0' && cells[35] == '0' && cells[44] == '0' && cells[53] == '0' && cells[62] == '0') {
            MainApplication.setTst(52);
            return e; // Player 0 wins
        } else if (cells[17] == '0' && cells[26] == '0' && cells[35] == '0' && cells[44] == '0' && cells[53] == '0' && cells[62] == '0' && cells[71] == '0') {
            MainApplication.setTst(53);
            return e; // Player 0 wins
        } else if (cells[26] == '0' && cells[35] == '0' && cells[44] == '0' && cells[53] == '0' && cells[62] == '0' && cells[71] == '0' && cells[80] == '0') {
            MainApplication.setTst(54);
            return e; // Player 0 wins
        }
        // Check diagonals running down to the right
        if (cells[18] == 'X' && cells[28] == 'X' && cells[38] == 'X' && cells[48] == 'X' && cells[58] == 'X' && cells[68] == 'X' && cells[78] == 'X') {
            // Diagonals running down-right step by 10, one row down and one column right. Only
            // diagonals at least seven long can hold a line. The main one from 0 to 80 has nine
            // cells and three windows. Those starting at 1 and 9 have eight cells and two windows
            // each, and those starting at 2 and 18 have seven cells and one window each. That
            // gives nine windows, numbered 55 to 63; this one runs from (2, 0) to (8, 6).
            MainApplication.setTst(55);
            return l; // Player X wins
        }else if (cells[9] == 'X' && cells[19] == 'X' && cells[29] == 'X' && cells[39] == 'X' && cells[49] == 'X' && cells[59] == 'X' && cells[69] == 'X') {
            MainApplication.setTst(56);
            return l; // Player X wins
        }else if (cells[19] == 'X' && cells[29] == 'X' && cells[39] == 'X' && cells[49] == 'X' && cells[59] == 'X' && cells[69] == 'X' && cells[79] == 'X') {
            MainApplication.setTst(57);
            return l; // Player X wins
        }else if (cells[0] == 'X' && cells[10] == 'X' && cells[20] == 'X' && cells[30] == 'X' && cells[40] == 'X' && cells[50] == 'X' && cells[60] == 'X') {
            // First window of the main diagonal, 0, 10, …, 60, from (0, 0) to (6, 6); the next two
            // branches slide it one cell further along, ending at 70 and then at 80.
            MainApplication.setTst(58);
            return l; // Player X wins
        }else if (cells[10] == 'X' && cells[20] == 'X' && cells[30] == 'X' && cells[40] == 'X' && cells[50] == 'X' && cells[60] == 'X' && cells[70] == 'X') {
            MainApplication.setTst(59);
            return l; // Player X wins
        }else if (cells[20] == 'X' && cells[30] == 'X' && cells[40] == 'X' && cells[50] == 'X' && cells[60] == 'X' && cells[70] == 'X' && cells[80] == 'X') {
            MainApplication.setTst(60);
            return l; // Player X wins
        }else if (cells[1] == 'X' && cells[11] == 'X' && cells[21] == 'X' && cells[31] == 'X' && cells[41] == 'X' && cells[51] == 'X' && cells[61] == 'X') {
            MainApplication.setTst(61);
            return l; // Player X wins
        }else if (cells[11] == 'X' && cells[21] == 'X' && cells[31] == 'X' && cells[41] == 'X' && cells[51] == 'X' && cells[61] == 'X' && cells[71] == 'X') {
            MainApplication.setTst(62);
            return l; // Player X wins
        }else if (cells[2] == 'X' && cells[12] == 'X' && cells[22] == 'X' && cells[32] == 'X' && cells[42] == 'X' && cells[52] == 'X' && cells[62] == 'X') {
            MainApplication.setTst(63);
            return l; // Player X wins
        }
        // '0' down-right diagonals, the same nine windows and numbers 55 to 63 as the 'X' block
        // above, checked only after every 'X' diagonal of this direction missed.
        if (cells[18] == '0' && cells[28] == '0' && cells[38] == '0' && cells[48] == '0' && cells[58] == '0' && cells[68] == '0' && cells[78] == '0') {
            MainApplication.setTst(55);
            return e; // Player 0 wins
        }else if (cells[9] == '0' && cells[19] == '0' && cells[29] == '0' && cells[39] == '0' && cells[49] == '0' && cells[59] == '0' && cells[69] == '0') {
            MainApplication.setTst(56);
            return e; // Player 0 wins
        }else if (cells[19] == '0' && cells[29] == '0' && cells[39] == '0' && cells[49] == '0' && cells[59] == '0' && cells[69] == '0' && cells[79] == '0') {
            MainApplication.setTst(57);
            return e; // Player 0 wins
        }else if (cells[0] == '0' && cells[10] == '0' && cells[20] == '0' && cells[30] == '0' && cells[40] == '0' && cells[50] == '0' && cells[60] == '0') {
            MainApplication.setTst(58);
            return e; // Player 0 wins
        }else if (cells[10] == '0' && cells[20] == '0' && cells[30] == '0' && cells[40] == '0' && cells[50] == '0' && cells[60] == '0' && cells[70] == '0') {
            MainApplication.setTst(59);
            return e; // Player 0 wins
        }else if (cells[20] == '0' && cells[30] == '0' && cells[40] == '0' && cells[50] == '0' && cells[60] == '0' && cells[70] == '0' && cells[80] == '0') {
            MainApplication.setTst(60);
            return e; // Player 0 wins
        }else if (cells[1] == '0' && cells[11] == '0' && cells[21] == '0' && cells[31] == '0' && cells[41] == '0' && cells[51] == '0' && cells[61] == '0') {
            MainApplication.setTst(61);
            return e; // Player 0 wins
        }else if (cells[11] == '0' && cells[21] == '0' && cells[31] == '0' && cells[41] == '0' && cells[51] == '0' && cells[61] == '0' && cells[71] == '0') {
            MainApplication.setTst(62);
            return e; // Player 0 wins
        }else if (cells[2] == '0' && cells[12] == '0' && cells[22] == '0' && cells[32] == '0' && cells[42] == '0' && cells[52] == '0' && cells[62] == '0') {
            MainApplication.setTst(63);
            return e; // Player 0 wins
        }
        // Check diagonals running down to the left
        if (cells[6] == 'X' && cells[14] == 'X' && cells[22] == 'X' && cells[30] == 'X' && cells[38] == 'X' && cells[46] == 'X' && cells[54] == 'X') {
            // Diagonals running down-left step by 8, one row down and one column left. Each listed
            // window starts in column 6 or higher, so six steps left never cross into the previous
            // row. The anti-diagonal from 8 to 72 has three windows, those from 7 and 17 have two,
            // and those from 6 and 26 have one: nine windows numbered 64 to 72. This one runs from
            // (0, 6) to (6, 0).
            MainApplication.setTst(64);
            return l; // Player X wins
        }else if (cells[7] == 'X' && cells[15] == 'X' && cells[23] == 'X' && cells[31] == 'X' && cells[39] == 'X' && cells[47] == 'X' && cells[55] == 'X') {
            MainApplication.setTst(65);
            return l; // Player X wins
        }else if (cells[15] == 'X' && cells[23] == 'X' && cells[31] == 'X' && cells[39] == 'X' && cells[47] == 'X' && cells[55] == 'X' && cells[63] == 'X') {
            MainApplication.setTst(66);
            return l; // Player X wins
        }else if (cells[8] == 'X' && cells[16] == 'X' && cells[24] == 'X' && cells[32] == 'X' && cells[40] == 'X' && cells[48] == 'X' && cells[56] == 'X') {
            // Example: X at 8, 16, 24, 32, 40, 48 and 56 runs from (0, 8) down to (6, 2); the next
            // two branches begin at 16 and 24, each one cell further down-left.
            MainApplication.setTst(67);
            return l; // Player X wins
        }else if (cells[16] == 'X' && cells[24] == 'X' && cells[32] == 'X' && cells[40] == 'X' && cells[48] == 'X' && cells[56] == 'X' && cells[64] == 'X') {
            MainApplication.setTst(68);
            return l; // Player X wins
        }else if (cells[24] == 'X' && cells[32] == 'X' && cells[40] == 'X' && cells[48] == 'X' && cells[56] == 'X' && cells[64] == 'X' && cells[72] == 'X') {
            MainApplication.setTst(69);
            return l; // Player X wins
        }else if (cells[17] == 'X' && cells[25] == 'X' && cells[33] == 'X' && cells[41] == 'X' && cells[49] == 'X' && cells[57] == 'X' && cells[65] == 'X') {
            MainApplication.setTst(70);
            return l; // Player X wins
        }else if (cells[25] == 'X' && cells[33] == 'X' && cells[41] == 'X' && cells[49] == 'X' && cells[57] == 'X' && cells[65] == 'X' && cells[73] == 'X') {
            MainApplication.setTst(71);
            return l; // Player X wins
        }else if (cells[26] == 'X' && cells[34] == 'X' && cells[42] == 'X' && cells[50] == 'X' && cells[58] == 'X' && cells[66] == 'X' && cells[74] == 'X') {
            MainApplication.setTst(72);
            return l; // Player X wins
        }

        // The last line group, for '0' on the down-left windows 64 to 72. Getting past it means no
        // window of any direction holds seven equal marks.
        if (cells[6] == '0' && cells[14] == '0' && cells[22] == '0' && cells[30] == '0' && cells[38] == '0' && cells[46] == '0' && cells[54] == '0') {
            MainApplication.setTst(64);
            return e; // Player 0 wins
        }else if (cells[7] == '0' && cells[15] == '0' && cells[23] == '0' && cells[31] == '0' && cells[39] == '0' && cells[47] == '0' && cells[55] == '0') {
            MainApplication.setTst(65);
            return e; // Player 0 wins
        }else if (cells[15] == '0' && cells[23] == '0' && cells[31] == '0' && cells[39] == '0' && cells[47] == '0' && cells[55] == '0' && cells[63] == '0') {
            MainApplication.setTst(66);
            return e; // Player 0 wins
        }else if (cells[8] == '0' && cells[16] == '0' && cells[24] == '0' && cells[32] == '0' && cells[40] == '0' && cells[48] == '0' && cells[56] == '0') {
            MainApplication.setTst(67);
            return e; // Player 0 wins
        }else if (cells[16] == '0' && cells[24] == '0' && cells[32] == '0' && cells[40] == '0' && cells[48] == '0' && cells[56] == '0' && cells[64] == '0') {
            MainApplication.setTst(68);
            return e; // Player 0 wins
        }else if (cells[24] == '0' && cells[32] == '0' && cells[40] == '0' && cells[48] == '0' && cells[56] == '0' && cells[64] == '0' && cells[72] == '0') {
            MainApplication.setTst(69);
            return e; // Player 0 wins
        }else if (cells[17] == '0' && cells[25] == '0' && cells[33] == '0' && cells[41] == '0' && cells[49] == '0' && cells[57] == '0' && cells[65] == '0') {
            MainApplication.setTst(70);
            return e; // Player 0 wins
        }else if (cells[25] == '0' && cells[33] == '0' && cells[41] == '0' && cells[49] == '0' && cells[57] == '0' && cells[65] == '0' && cells[73] == '0') {
            MainApplication.setTst(71);
            return e; // Player 0 wins
        }else if (cells[26] == '0' && cells[34] == '0' && cells[42] == '0' && cells[50] == '0' && cells[58] == '0' && cells[66] == '0' && cells[74] == '0') {
            MainApplication.setTst(72);
            return e; // Player 0 wins
        }
        // With no line found, any cell that is neither 'X' nor '0' means play can go on, so the
        // scan stops at the first such cell. MainApplication.setTst is not called on this path.
        for (int i = 0; i < getBOARD_SIZE(); i++) {
            if (cells[i] != 'X' && cells[i] != '0') {
                return 0; // The game is not over yet
            }
        }
        // All 81 cells hold 'X' or '0' and no window has seven equal marks. A full board that does
        // contain a line is reported as a win instead, because the line checks run first.
        return 1; // The board is full: draw
    }


    /**
     * Returns the board to the constructor's state by writing a space into each of the 81 cells;
     * the Random is kept and MainApplication.setTst is not called.
     */
    public void reset() {
        for (int i = 0; i < 9 * 9; i++) {
            cells[i] = ' ';
        }
    }

    /**
     * Writes symbol at cellIndex with no checks. An index outside 0 to 80 throws
     * ArrayIndexOutOfBoundsException, an occupied cell is overwritten, and any char is accepted,
     * though only 'X' and '0' later count as marks. Example: setCell('X', 40) marks the centre.
     */
    public void setCell(char symbol, int cellIndex) {
        cells[cellIndex] = symbol;
    }

    // Determines the computer's move.
    public int getComputerMove() {
        // The computer plays the digit '0' and the opponent 'X', the same two chars evaluateBoard
        // tests for.
        char computerSymbol = '0';
        char playerSymbol = 'X';
        // Equals the code evaluateBoard returns for a '0' line, so a trial that yields it means
        // the computer's mark completes seven.
        int winReward = 3;
        // Equals the code evaluateBoard returns for an 'X' line, used to find a cell where an X
        // would complete seven.
        int loseReward = 2;

        // Check if the computer can win in the next move
        for (int i = 0; i < getBOARD_SIZE(); i++) {
            // The computer first looks for its own winning cell, trying empty cells in index order
            // from 0, so when several cells win, the lowest index is chosen. previous keeps the
            // cell's original char, a space or any other non-mark char, so it can be put back
            // exactly.
            char previous = cells[i];
            if (previous != 'X' && previous != '0') {
                // The trial mark goes straight into the shared board because evaluateBoard reads
                // only the cells field; this costs one full evaluation per empty cell, up to 81 in
                // this loop.
                cells[i] = computerSymbol;
                // Each trial evaluation that finds a line also passes that line's number to
                // MainApplication.setTst, even when the returned code is not the one sought here.
                if (evaluateBoard() == winReward) {
                    // The trial '0' already sits in this cell; the mark stays as the computer's
                    // move and its index is returned.
                    setCell(computerSymbol, i);
                    return i;
                }
                // Restores the cell so a trial that did not win leaves no trace; without it every
                // tested cell would stay filled with '0' and later trials would see a false board.
                cells[i] = previous;
            }
        }

        // Check if the player is close to winning and block their move
        for (int i = 0; i < getBOARD_SIZE(); i++) {
            // Reached only when no single '0' completes a line. The same scan from index 0 now
            // asks whether an 'X' in each empty cell would make seven, and blocks the first such
            // cell found.
            char previous = cells[i];
            if (previous != 'X' && previous != '0') {
                // Trial 'X' for the opponent; evaluateBoard then returns 2 if this placement, or
                // an 'X' line already on the board, gives seven.
                cells[i] = playerSymbol;
                if (evaluateBoard() == loseReward) {
                    // Overwrites the trial 'X' with the computer's '0', taking the cell the
                    // opponent needed. Example: with X on 36 to 41, trying 42 completes row 4's
                    // window 36 to 42, number 3 * 4 + 0 + 1 = 13, so the computer plays 42.
                    setCell(computerSymbol, i);
                    return i;
                }
                // Puts back the original char before the next trial, for the same reason as in the
                // first loop.
                cells[i] = previous;
            }
        }

        // If neither of the above, try to make a move in an unoccupied cell
        while (true) {
            // nextInt(81) yields 0 to 80 inclusive, exactly the array's index range; occupied
            // draws are simply retried, so a nearly full board may take many draws.
            int cellIndex = random.nextInt(getBOARD_SIZE());
            if (cells[cellIndex] != 'X' && cells[cellIndex] != '0') {
                // Places the '0' and returns its index, as both scan branches do, so the returned
                // cell has always already been filled.
                setCell(computerSymbol, cellIndex);
                return cellIndex;
            }
        }
    }



}
