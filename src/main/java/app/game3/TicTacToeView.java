/*
 * Holds a 6x6 four-in-a-line game inside an Android View as a flat array of 36 chars. 'X' and the
 * digit character '0' are the two marks, and any other char counts as a free cell. Callers place
 * marks with setCell, ask checkWinner for an outcome code, and ask getComputerMove to choose and
 * place the '0' reply. checkWinner tests each of the 54 four-cell segments in rows, columns and
 * both diagonal directions by fixed indices, and reports the matched segment's id to
 * MainApplication.setTst before returning. getComputerMove runs checkWinner on trial placements in
 * the same board array, so those trials share the board and the setTst side effect.
 */
package app.game3;

import android.content.Context;
import android.view.View;

import com.lorletec.tictactoeemoji.MainApplication;

import java.util.Random;

/**
 * Cell index is row * 6 + column, so index 14 is row 2, column 2 and index 35 is the bottom-right
 * corner. Every hardcoded index in checkWinner follows this layout.
 */
public class TicTacToeView extends View {

    /**
     * Fixed at 6 x 6 = 36. checkWinner hardcodes indices for this size, so changing this constant
     * alone would leave the win checks on the old geometry.
     */
    private static final int BOARD_SIZE = 36;
    /**
     * Each entry is 'X', '0' (the digit zero, not the letter O) or a free marker. The constructor
     * and reset use ' ' as the free marker.
     */
    private final char[] board = new char[BOARD_SIZE];
    private final Random random;

    public TicTacToeView(Context context) {
        super(context);
        // Starts every cell as ' ', the same free state that reset restores.
        for (int i = 0; i < BOARD_SIZE; i++) {
            board[i] = ' ';
        }
        // One generator per view, used only by the random fallback stage of getComputerMove.
        random = new Random();
    }

    /**
     * Static accessor that getComputerMove's loops use for the upper bound. It returns the same
     * constant as BOARD_SIZE.
     */
    public static int getBOARD_SIZE() {
        return BOARD_SIZE;
    }

    // Returns 2 if 'X' has four in a line, 3 if '0' has, 1 for a full board (draw), 0 otherwise
    public int checkWinner() {
        // Check rows
        // 4-a-liya
        if (board[0] == 'X' && board[1] == 'X' && board[2] == 'X' && board[3] == 'X') {
            // Row segments: a row of 6 holds three four-cell runs, starting at columns 0, 1 and 2.
            // That gives ids 1 to 18 as 3 * row + startColumn + 1. For example, cells 13 to 16 are
            // row 2 starting at column 1, so the id is 3*2 + 1 + 1 = 8.
            MainApplication.setTst(1);
            // Returning right after setTst stops at the first matched segment, so only one id is
            // reported even when several lines are complete.
            return 2;
        }
        if (board[1] == 'X' && board[2] == 'X' && board[3] == 'X' && board[4] == 'X') {
            MainApplication.setTst(2);
            return 2;
        }
        if (board[2] == 'X' && board[3] == 'X' && board[4] == 'X' && board[5] == 'X') {
            MainApplication.setTst(3);
            return 2;
        }
        if (board[6] == 'X' && board[7] == 'X' && board[8] == 'X' && board[9] == 'X') {
            MainApplication.setTst(4);
            return 2;
        }
        if (board[7] == 'X' && board[8] == 'X' && board[9] == 'X' && board[10] == 'X') {
            MainApplication.setTst(5);
            return 2;
        }
        if (board[8] == 'X' && board[9] == 'X' && board[10] == 'X' && board[11] == 'X') {
            MainApplication.setTst(6);
            return 2;
        }
        if (board[12] == 'X' && board[13] == 'X' && board[14] == 'X' && board[15] == 'X') {
            MainApplication.setTst(7);
            return 2;
        }
        if (board[13] == 'X' && board[14] == 'X' && board[15] == 'X' && board[16] == 'X') {
            MainApplication.setTst(8);
            return 2;
        }
        if (board[14] == 'X' && board[15] == 'X' && board[16] == 'X' && board[17] == 'X') {
            MainApplication.setTst(9);
            return 2;
        }
        if (board[18] == 'X' && board[19] == 'X' && board[20] == 'X' && board[21] == 'X') {
            MainApplication.setTst(10);
            return 2;
        }
        if (board[19] == 'X' && board[20] == 'X' && board[21] == 'X' && board[22] == 'X') {
            MainApplication.setTst(11);
            return 2;
        }
        if (board[20] == 'X' && board[21] == 'X' && board[22] == 'X' && board[23] == 'X') {
            MainApplication.setTst(12);
            return 2;
        }
        if (board[24] == 'X' && board[25] == 'X' && board[26] == 'X' && board[27] == 'X') {
            MainApplication.setTst(13);
            return 2;
        }
        if (board[25] == 'X' && (board[26] == 'X' && board[27] == 'X' && board[28] == 'X')) {
            MainApplication.setTst(14);
            return 2;
        }
        if (board[26] == 'X' && board[27] == 'X' && board[28] == 'X' && board[29] == 'X') {
            MainApplication.setTst(15);
            return 2;
        }
        if (board[30] == 'X' && (board[31] == 'X' && board[32] == 'X' && board[33] == 'X')) {
            MainApplication.setTst(16);
            return 2;
        }
        if (board[31] == 'X' && (board[32] == 'X' && board[33] == 'X' && board[34] == 'X')) {
            MainApplication.setTst(17);
            return 2;
        }
        if (board[32] == 'X' && board[33] == 'X' && board[34] == 'X' && board[35] == 'X') {
            MainApplication.setTst(18);
            return 2;
        }
        // Rows for '0'
        if (board[0] == '0' && board[1] == '0' && board[2] == '0' && board[3] == '0') {
            // '0' rows reuse ids 1 to 18, and the return value (3 instead of 2) tells the players
            // apart. All 'X' rows are tested before these, and all '0' rows before any column. So
            // when an 'X' column and a '0' row both exist, the result is 3.
            MainApplication.setTst(1);
            return 3;
        }
        if (board[1] == '0' && board[2] == '0' && board[3] == '0' && board[4] == '0') {
            MainApplication.setTst(2);
            return 3;
        }
        if (board[2] == '0' && board[3] == '0' && board[4] == '0' && board[5] == '0') {
            MainApplication.setTst(3);
            return 3;
        }
        if (board[6] == '0' && board[7] == '0' && board[8] == '0' && board[9] == '0') {
            MainApplication.setTst(4);
            return 3;
        }
        if (board[7] == '0' && board[8] == '0' && board[9] == '0' && board[10] == '0') {
            MainApplication.setTst(5);
            return 3;
        }
        if (board[8] == '0' && board[9] == '0' && board[10] == '0' && board[11] == '0') {
            MainApplication.setTst(6);
            return 3;
        }
        if (board[12] == '0' && board[13] == '0' && board[14] == '0' && board[15] == '0') {
            MainApplication.setTst(7);
            return 3;
        }
        if (board[13] == '0' && board[14] == '0' && board[15] == '0' && board[16] == '0') {
            MainApplication.setTst(8);
            return 3;
        }
        if (board[14] == '0' && board[15] == '0' && board[16] == '0' && board[17] == '0') {
            MainApplication.setTst(9);
            return 3;
        }
        if (board[18] == '0' && board[19] == '0' && board[20] == '0' && board[21] == '0') {
            MainApplication.setTst(10);
            return 3;
        }
        if (board[19] == '0' && board[20] == '0' && board[21] == '0' && board[22] == '0') {
            MainApplication.setTst(11);
            return 3;
        }
        if (board[20] == '0' && board[21] == '0' && board[22] == '0' && board[23] == '0') {
            MainApplication.setTst(12);
            return 3;
        }
        if (board[24] == '0' && board[25] == '0' && board[26] == '0' && board[27] == '0') {
            MainApplication.setTst(13);
            return 3;
        }
        if (board[25] == '0' && (board[26] == '0' && board[27] == '0' && board[28] == '0')) {
            MainApplication.setTst(14);
            return 3;
        }
        if (board[26] == '0' && board[27] == '0' && board[28] == '0' && board[29] == '0') {
            MainApplication.setTst(15);
            return 3;
        }
        if (board[30] == '0' && (board[31] == '0' && board[32] == '0' && board[33] == '0')) {
            MainApplication.setTst(16);
            return 3;
        }
        if (board[31] == '0' && (board[32] == '0' && board[33] == '0' && board[34] == '0')) {
            MainApplication.setTst(17);
            return 3;
        }
        if (board[32] == '0' && board[33] == '0' && board[34] == '0' && board[35] == '0') {
            MainApplication.setTst(18);
            return 3;
        }

        // Check columns
        if (board[0] == 'X' && board[6] == 'X' && board[12] == 'X' && board[18] == 'X') {
            // Column segments step by 6. Each column has runs starting at rows 0, 1 and 2, with
            // ids 19 + 3 * column + startRow. For example, cells 7, 13, 19, 25 are column 1
            // starting at row 1, so the id is 19 + 3 + 1 = 23.
            MainApplication.setTst(19);
            return 2;
        }
        if (board[6] == 'X' && board[12] == 'X' && board[18] == 'X' && board[24] == 'X') {
            MainApplication.setTst(20);
            return 2;
        }
        if (board[12] == 'X' && board[18] == 'X' && board[24] == 'X' && board[30] == 'X') {
            MainApplication.setTst(21);
            return 2;
        }

        if (board[1] == 'X' && board[7] == 'X' && board[13] == 'X' && board[19] == 'X') {
            MainApplication.setTst(22);
            return 2;
        }
        if (board[7] == 'X' && board[13] == 'X' && board[19] == 'X' && board[25] == 'X') {
            MainApplication.setTst(23);
            return 2;
        }
        if (board[13] == 'X' && board[19] == 'X' && board[25] == 'X' && board[31] == 'X') {
            MainApplication.setTst(24);
            return 2;
        }

        if (board[2] == 'X' && board[8] == 'X' && board[14] == 'X' && board[20] == 'X') {
            MainApplication.setTst(25);
            return 2;
        }
        if (board[8] == 'X' && board[14] == 'X' && board[20] == 'X' && board[26] == 'X') {
            MainApplication.setTst(26);
            return 2;
        }
        if (board[14] == 'X' && board[20] == 'X' && board[26] == 'X' && board[32] == 'X') {
            MainApplication.setTst(27);
            return 2;
        }

        if (board[3] == 'X' && board[9] == 'X' && board[15] == 'X' && board[21] == 'X') {
            MainApplication.setTst(28);
            return 2;
        }
        if (board[9] == 'X' && board[15] == 'X' && board[21] == 'X' && board[27] == 'X') {
            MainApplication.setTst(29);
            return 2;
        }
        if (board[15] == 'X' && board[21] == 'X' && board[27] == 'X' && board[33] == 'X') {
            MainApplication.setTst(30);
            return 2;
        }

        if (board[4] == 'X' && board[10] == 'X' && board[16] == 'X' && board[22] == 'X') {
            MainApplication.setTst(31);
            return 2;
        }
        if (board[10] == 'X' && board[16] == 'X' && board[22] == 'X' && board[28] == 'X') {
            MainApplication.setTst(32);
            return 2;
        }
        if (board[16] == 'X' && board[22] == 'X' && board[28] == 'X' && board[34] == 'X') {
            MainApplication.setTst(33);
            return 2;
        }

        if (board[5] == 'X' && board[11] == 'X' && board[17] == 'X' && board[23] == 'X') {
            MainApplication.setTst(34);
            return 2;
        }
        if (board[11] == 'X' && board[17] == 'X' && board[23] == 'X' && board[29] == 'X') {
            MainApplication.setTst(35);
            return 2;
        }
        if (board[17] == 'X' && board[23] == 'X' && board[29] == 'X' && board[35] == 'X') {
            MainApplication.setTst(36);
            return 2;
        }

        // Columns for '0'
        if (board[0] == '0' && board[6] == '0' && board[12] == '0' && board[18] == '0') {
            // The same column ids 19 to 36 are used for '0', returning 3.
            MainApplication.setTst(19);
            return 3;
        }
        if (board[6] == '0' && board[12] == '0' && board[18] == '0' && board[24] == '0') {
            MainApplication.setTst(20);
            return 3;
        }
        if (board[12] == '0' && board[18] == '0' && board[24] == '0' && board[30] == '0') {
            MainApplication.setTst(21);
            return 3;
        }
        if (board[1] == '0' && board[7] == '0' && board[13] == '0' && board[19] == '0') {
            MainApplication.setTst(22);
            return 3;
        }
        if (board[7] == '0' && board[13] == '0' && board[19] == '0' && board[25] == '0') {
            MainApplication.setTst(23);
            return 3;
        }
        if (board[13] == '0' && board[19] == '0' && board[25] == '0' && board[31] == '0') {
            MainApplication.setTst(24);
            return 3;
        }
        if (board[2] == '0' && board[8] == '0' && board[14] == '0' && board[20] == '0') {
            MainApplication.setTst(25);
            return 3;
        }
        if (board[8] == '0' && board[14] == '0' && board[20] == '0' && board[26] == '0') {
            MainApplication.setTst(26);
            return 3;
        }
        if (board[14] == '0' && board[20] == '0' && board[26] == '0' && board[32] == '0') {
            MainApplication.setTst(27);
            return 3;
        }
        if (board[3] == '0' && (board[9] == '0' && board[15] == '0' && board[21] == '0')) {
            MainApplication.setTst(28);
            return 3;
        }
        if (board[9] == '0' && board[15] == '0' && board[21] == '0' && board[27] == '0') {
            MainApplication.setTst(29);
            return 3;
        }
        if (board[15] == '0' && board[21] == '0' && board[27] == '0' && board[33] == '0') {
            MainApplication.setTst(30);
            return 3;
        }
        if (board[4] == '0' && (board[10] == '0' && board[16] == '0' && board[22] == '0')) {
            MainApplication.setTst(31);
            return 3;
        }
        if (board[10] == '0' && board[16] == '0' && board[22] == '0' && board[28] == '0') {
            MainApplication.setTst(32);
            return 3;
        }
        if (board[16] == '0' && board[22] == '0' && board[28] == '0' && board[34] == '0') {
            MainApplication.setTst(33);
            return 3;
        }
        if (board[5] == '0' && (board[11] == '0' && board[17] == '0' && board[23] == '0')) {
            MainApplication.setTst(34);
            return 3;
        }
        if (board[11] == '0' && board[17] == '0' && board[23] == '0' && board[29] == '0') {
            MainApplication.setTst(35);
            return 3;
        }
        if (board[17] == '0' && board[23] == '0' && board[29] == '0' && board[35] == '0') {
            MainApplication.setTst(36);
            return 3;
        }

        // Check diagonals of length 4
        // pastga dai diagonal
        if (board[12] == 'X' && board[19] == 'X' && board[26] == 'X' && board[33] == 'X') {
            // Down-right diagonals step by 7 (one row plus one column). The nine segments start at
            // rows 0 to 2 and columns 0 to 2 and take ids 37 to 45, but not in start-index order.
            // For example, 12, 19, 26, 33 runs from row 2 column 0 to row 5 column 3 and gets id
            // 37.
            MainApplication.setTst(37);
            return 2;
        }
        if (board[6] == 'X' && board[13] == 'X' && board[20] == 'X' && board[27] == 'X') {
            MainApplication.setTst(38);
            return 2;
        }
        if (board[13] == 'X' && board[20] == 'X' && board[27] == 'X' && board[34] == 'X') {
            MainApplication.setTst(39);
            return 2;
        }
        if (board[0] == 'X' && board[7] == 'X' && board[14] == 'X' && board[21] == 'X') {
            MainApplication.setTst(40);
            return 2;
        }
        if (board[7] == 'X' && board[14] == 'X' && board[21] == 'X' && board[28] == 'X') {
            MainApplication.setTst(41);
            return 2;
        }
        if (board[14] == 'X' && board[21] == 'X' && board[28] == 'X' && board[35] == 'X') {
            MainApplication.setTst(42);
            return 2;
        }
        if (board[1] == 'X' && board[8] == 'X' && board[15] == 'X' && board[22] == 'X') {
            MainApplication.setTst(43);
            return 2;
        }
        if (board[8] == 'X' && board[15] == 'X' && board[22] == 'X' && board[29] == 'X') {
            MainApplication.setTst(44);
            return 2;
        }
        if (board[2] == 'X' && board[9] == 'X' && board[16] == 'X' && board[23] == 'X') {
            MainApplication.setTst(45);
            return 2;
        }
        // The nine down-right diagonals again for '0', with the same ids 37 to 45.
        if (board[12] == '0' && board[19] == '0' && board[26] == '0' && board[33] == '0') {
            MainApplication.setTst(37);
            return 3;
        }
        if (board[6] == '0' && board[13] == '0' && board[20] == '0' && board[27] == '0') {
            MainApplication.setTst(38);
            return 3;
        }
        if (board[13] == '0' && board[20] == '0' && board[27] == '0' && board[34] == '0') {
            MainApplication.setTst(39);
            return 3;
        }
        if (board[0] == '0' && board[7] == '0' && board[14] == '0' && board[21] == '0') {
            MainApplication.setTst(40);
            return 3;
        }
        if (board[7] == '0' && board[14] == '0' && board[21] == '0' && board[28] == '0') {
            MainApplication.setTst(41);
            return 3;
        }
        if (board[14] == '0' && board[21] == '0' && board[28] == '0' && board[35] == '0') {
            MainApplication.setTst(42);
            return 3;
        }
        if (board[1] == '0' && board[8] == '0' && board[15] == '0' && board[22] == '0') {
            MainApplication.setTst(43);
            return 3;
        }
        if (board[8] == '0' && board[15] == '0' && board[22] == '0' && board[29] == '0') {
            MainApplication.setTst(44);
            return 3;
        }
        if (board[2] == '0' && board[9] == '0' && board[16] == '0' && board[23] == '0') {
            MainApplication.setTst(45);
            return 3;
        }

        // slashing diagonal
        if (board[3] == 'X' && board[8] == 'X' && board[13] == 'X' && board[18] == 'X') {
            // Down-left diagonals step by 5 (one row down, one column left). The nine segments
            // start at rows 0 to 2 and columns 3 to 5, with ids 46 to 54. For example, cells 3, 8,
            // 13, 18 go from row 0 column 3 to row 3 column 0.
            MainApplication.setTst(46);
            return 2;
        }
        if (board[4] == 'X' && board[9] == 'X' && board[14] == 'X' && board[19] == 'X') {
            MainApplication.setTst(47);
            return 2;
        }
        if (board[9] == 'X' && board[14] == 'X' && board[19] == 'X' && board[24] == 'X') {
            MainApplication.setTst(48);
            return 2;
        }
        if (board[5] == 'X' && board[10] == 'X' && board[15] == 'X' && board[20] == 'X') {
            MainApplication.setTst(49);
            return 2;
        }
        if (board[10] == 'X' && board[15] == 'X' && board[20] == 'X' && board[25] == 'X') {
            MainApplication.setTst(50);
            return 2;
        }
        if (board[15] == 'X' && board[20] == 'X' && board[25] == 'X' && board[30] == 'X') {
            MainApplication.setTst(51);
            return 2;
        }
        if (board[11] == 'X' && board[16] == 'X' && board[21] == 'X' && board[26] == 'X') {
            MainApplication.setTst(52);
            return 2;
        }
        if (board[16] == 'X' && board[21] == 'X' && board[26] == 'X' && board[31] == 'X') {
            MainApplication.setTst(53);
            return 2;
        }
        if (board[17] == 'X' && board[22] == 'X' && board[27] == 'X' && board[32] == 'X') {
            MainApplication.setTst(54);
            return 2;
        }
        // The same nine down-left diagonals for '0', with ids 46 to 54 and a return of 3.
        if (board[3] == '0' && board[8] == '0' && board[13] == '0' && board[18] == '0') {
            MainApplication.setTst(46);
            return 3;
        }
        if (board[4] == '0' && board[9] == '0' && board[14] == '0' && board[19] == '0') {
            MainApplication.setTst(47);
            return 3;
        }
        if (board[9] == '0' && board[14] == '0' && board[19] == '0' && board[24] == '0') {
            MainApplication.setTst(48);
            return 3;
        }
        if (board[5] == '0' && board[10] == '0' && board[15] == '0' && board[20] == '0') {
            MainApplication.setTst(49);
            return 3;
        }
        if (board[10] == '0' && board[15] == '0' && board[20] == '0' && board[25] == '0') {
            MainApplication.setTst(50);
            return 3;
        }
        if (board[15] == '0' && board[20] == '0' && board[25] == '0' && board[30] == '0') {
            MainApplication.setTst(51);
            return 3;
        }
        if (board[11] == '0' && board[16] == '0' && board[21] == '0' && board[26] == '0') {
            MainApplication.setTst(52);
            return 3;
        }
        if (board[16] == '0' && board[21] == '0' && board[26] == '0' && board[31] == '0') {
            MainApplication.setTst(53);
            return 3;
        }
        if (board[17] == '0' && board[22] == '0' && board[27] == '0' && board[32] == '0') {
            MainApplication.setTst(54);
            return 3;
        }

        // Check for a draw
        for (int i = 0; i < BOARD_SIZE; i++) {
            // Reached only when no segment matched. Any cell holding neither mark means play can
            // go on, so 0 is returned at the first free cell found.
            if (board[i] != 'X' && board[i] != '0') {
                return 0;
            }
        }
        // Every cell holds a mark and no four in a line was found, so the result is a draw. setTst
        // is not called on this path.
        return 1;
    }


    /**
     * Clears all 36 cells back to ' '. Only the board array is touched here.
     */
    public void reset() {
        for (int i = 0; i < BOARD_SIZE; i++) {
            board[i] = ' ';
        }
    }

    /**
     * Writes without any check: an occupied cell is overwritten, and a position outside 0 to 35
     * throws ArrayIndexOutOfBoundsException. Any char other than 'X' or '0' written here is
     * treated as free by checkWinner and getComputerMove.
     */
    public void setCell(char symbol, int position) {
        board[position] = symbol;
    }


    /**
     * Chooses and places the '0' reply in three stages, and the first stage that succeeds decides.
     * First it looks for a cell that completes a '0' line, then for a cell where 'X' would
     * complete a line, and otherwise takes a random free cell. The scans run from index 0 upward,
     * so the lowest qualifying index wins. The return value is the index that now holds '0'.
     */
    public int getComputerMove() {
        // Try to win
        for (int i = 0; i < TicTacToeView.getBOARD_SIZE(); i++) {
            if (board[i] != 'X' && board[i] != '0') {
                // Keeps the free marker so the trial can be undone exactly, leaving the board as
                // the caller left it when this cell does not win.
                char saved = board[i];

                board[i] = '0';

                // Evaluates the trial board. checkWinner calls setTst for whatever segment it
                // matches, so trial placements also set that value.
                if (checkWinner() == 3) {
                    // The cell already holds '0' from the trial. This call keeps the placement
                    // instead of restoring it.
                    setCell('0', i);
                    return i;
                }

                // Restores the cell when the trial did not win, so the next index is tested on the
                // unchanged board.
                board[i] = saved;
            }
        }
        // Block opponent's winning move
        for (int i = 0; i < TicTacToeView.getBOARD_SIZE(); i++) {
            // Reached only when no single '0' move completes a line. Cells are again taken in
            // index order.
            if (board[i] != 'X' && board[i] != '0') {
                char saved = board[i];

                // Pretends 'X' moves here. A result of 2 means this cell would give the opponent a
                // line.
                board[i] = 'X';

                if (checkWinner() == 2) {
                    // Overwrites the trial 'X' with '0', so the blocking cell ends up holding the
                    // computer's mark rather than the opponent's.
                    setCell('0', i);
                    return i;
                }

                // Undoes the trial 'X' before the next cell is tried.
                board[i] = saved;
            }
        }

        // Use random logic
        int position;
        do {
            // Draws indices from 0 to 35 until one holds neither mark. The loop ends only on such
            // a cell, so callers need at least one free cell before calling.
            position = random.nextInt(TicTacToeView.getBOARD_SIZE());
        } while (board[position] == 'X' || board[position] == '0');
        // Places '0' and returns its index, the same result shape as the two earlier stages.
        setCell('0', position);
        return position;
    }
}
