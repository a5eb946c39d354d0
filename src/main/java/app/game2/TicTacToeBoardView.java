/*
 * Holds the state of a 7 by 7 four-in-a-row game between a player marked 'X' and a computer marked
 * with the digit '0'. The board is a 49-cell char array stored row by row, so cell (row, col) sits
 * at index row*7 + col. evaluateBoard scans all 88 possible runs of four and reports a win for
 * either mark, a full board or an ongoing game, and it passes the number of any run it finds to
 * MainApplication.setTst. getComputerMove builds on evaluateBoard: it probes each free cell for an
 * immediate '0' win, then for a cell where 'X' would win so it can block it, and otherwise picks a
 * random free cell. Every method reads or writes the same board array, so one view instance is one
 * game.
 */
package app.game2;

import android.content.Context;
import android.view.View;

import com.lorletec.tictactoeemoji.MainApplication;

import java.util.Random;

/**
 * The board lives inside an Android View, and each instance keeps its own array and random source.
 */
public class TicTacToeBoardView extends View {

    /**
     * 49 cells make 7 rows of 7, so index 24 is row 3, column 3, the centre. Every hard-coded
     * index in evaluateBoard assumes this width of 7.
     */
    private static final int BOARD_SIZE = 49;

    /**
     * Each cell holds 'X' for the player, the digit '0' for the computer, or a blank. Both
     * evaluateBoard and getComputerMove treat any char other than 'X' or '0' as free, so the blank
     * character is never compared directly and a letter 'O' would also count as free.
     */
    private final char[] board = new char[BOARD_SIZE];
    /**
     * Created once per view and used only for the fallback move in getComputerMove.
     */
    private final Random random;


    public TicTacToeBoardView(Context context) {
        super(context);

        for (int i = 0; i < BOARD_SIZE; i++) {
            board [i] = ' ';
        }

        random = new Random();
    }

    /**
     * Always returns 49. It is the loop bound in evaluateBoard and getComputerMove.
     */
    public static int getBOARD_SIZE() {
        return BOARD_SIZE;
    }

    /**
     * Returns 2 if 'X' holds any four in a row, 3 if '0' does, 1 if there is no run and all 49
     * cells are filled, and 0 otherwise. Runs are tested in eight fixed groups: 'X' horizontal,
     * '0' horizontal, 'X' vertical, '0' vertical, then both diagonal directions in the same way.
     * The first match returns, so if both marks held runs, the group order would decide the
     * result. Each match first calls MainApplication.setTst with its run number from 1 to 88, and
     * the 'X' and '0' checks on the same cells pass the same number.
     */
    public int evaluateBoard() {

        //check horizontal wins:
        if ( board[0] == 'X' && board[1] == 'X' && board[2] == 'X' && board[3] == 'X') {
            // Row r holds cells 7r to 7r+6, and a run can start at column 0 to 3. That gives four
            // runs per row, 28 in all, each numbered 4r + start + 1. For example, cells 15, 16,
            // 17, 18 are row 2 starting at column 1, so the number is 4*2 + 1 + 1 = 10.
            MainApplication.setTst(1);
            return 2;
        } else if ( board[1] == 'X' && board[2] == 'X' && board[3] == 'X' && board[4] == 'X') {
            MainApplication.setTst(2);
            return 2;
        } else if ( board[2] == 'X' && board[3] == 'X' && board[4] == 'X' && board[5] == 'X') {
            MainApplication.setTst(3);
            return 2;
        } else if ( board[3] == 'X' && board[4] == 'X' && board[5] == 'X' && board[6] == 'X') {
            MainApplication.setTst(4);
            return 2;
        } else if ( board[7] == 'X' && board[8] == 'X' && board[9] == 'X' && board[10] == 'X') {
            MainApplication.setTst(5);
            return 2;
        } else if ( board[8] == 'X' && board[9] == 'X' && board[10] == 'X' && board[11] == 'X') {
            MainApplication.setTst(6);
            return 2;
        } else if ( board[9] == 'X' && board[10] == 'X' && board[11] == 'X' && board[12] == 'X') {
            MainApplication.setTst(7);
            return 2;
        } else if ( board[10] == 'X' && board[11] == 'X' && board[12] == 'X' && board[13] == 'X') {
            MainApplication.setTst(8);
            return 2;
        } else if ( board[14] == 'X' && board[15] == 'X' && board[16] == 'X' && board[17] == 'X') {
            MainApplication.setTst(9);
            return 2;
        } else if ( board[15] == 'X' && board[16] == 'X' && board[17] == 'X' && board[18] == 'X') {
            MainApplication.setTst(10);
            return 2;
        } else if ( board[16] == 'X' && board[17] == 'X' && board[18] == 'X' && board[19] == 'X') {
            MainApplication.setTst(11);
            return 2;
        } else if ( board[17] == 'X' && board[18] == 'X' && board[19] == 'X' && board[20] == 'X') {
            MainApplication.setTst(12);
            return 2;
        } else if ( board[21] == 'X' && board[22] == 'X' && board[23] == 'X' && board[24] == 'X') {
            MainApplication.setTst(13);
            return 2;
        } else if ( board[22] == 'X' && board[23] == 'X' && board[24] == 'X' && board[25] == 'X') {
            MainApplication.setTst(14);
            return 2;
        } else if ( board[23] == 'X' && board[24] == 'X' && board[25] == 'X' && board[26] == 'X') {
            MainApplication.setTst(15);
            return 2;
        } else if ( board[24] == 'X' && board[25] == 'X' && board[26] == 'X' && board[27] == 'X') {
            MainApplication.setTst(16);
            return 2;
        } else if ( board[28] == 'X' && board[29] == 'X' && board[30] == 'X' && board[31] == 'X') {
            MainApplication.setTst(17);
            return 2;
        } else if ( board[29] == 'X' && board[30] == 'X' && board[31] == 'X' && board[32] == 'X') {
            MainApplication.setTst(18);
            return 2;
        } else if ( board[30] == 'X' && board[31] == 'X' && board[32] == 'X' && board[33] == 'X') {
            MainApplication.setTst(19);
            return 2;
        } else if ( board[31] == 'X' && board[32] == 'X' && board[33] == 'X' && board[34] == 'X') {
            MainApplication.setTst(20);
            return 2;
        } else if ( board[35] == 'X' && board[36] == 'X' && board[37] == 'X' && board[38] == 'X') {
            MainApplication.setTst(21);
            return 2;
        } else if ( board[36] == 'X' && board[37] == 'X' && board[38] == 'X' && board[39] == 'X') {
            MainApplication.setTst(22);
            return 2;
        } else if ( board[37] == 'X' && board[38] == 'X' && board[39] == 'X' && board[40] == 'X') {
            MainApplication.setTst(23);
            return 2;
        } else if ( board[38] == 'X' && board[39] == 'X' && board[40] == 'X' && board[41] == 'X') {
            MainApplication.setTst(24);
            return 2;
        } else if ( board[42] == 'X' && board[43] == 'X' && board[44] == 'X' && board[45] == 'X') {
            MainApplication.setTst(25);
            return 2;
        } else if ( board[43] == 'X' && board[44] == 'X' && board[45] == 'X' && board[46] == 'X') {
            MainApplication.setTst(26);
            return 2;
        } else if ( board[44] == 'X' && board[45] == 'X' && board[46] == 'X' && board[47] == 'X') {
            MainApplication.setTst(27);
            return 2;
        } else if ( board[45] == 'X' && board[46] == 'X' && board[47] == 'X' && board[48] == 'X') {
            MainApplication.setTst(28);
            return 2;
        }
        // check computer wins on horizontals:
        else if ( board[0] == '0' && board[1] == '0' && board[2] == '0' && board[3] == '0') {
            // These are the same 28 horizontal runs with the same numbers, now tested for the
            // computer's '0'. This point is reached only when no 'X' run exists in any row, and
            // the return value 3 marks a computer win.
            MainApplication.setTst(1);
            return 3;
        } else if ( board[1] == '0' && board[2] == '0' && board[3] == '0' && board[4] == '0') {
            MainApplication.setTst(2);
            return 3;
        } else if ( board[2] == '0' && board[3] == '0' && board[4] == '0' && board[5] == '0') {
            MainApplication.setTst(3);
            return 3;
        } else if ( board[3] == '0' && board[4] == '0' && board[5] == '0' && board[6] == '0') {
            MainApplication.setTst(4);
            return 3;
        } else if ( board[7] == '0' && board[8] == '0' && board[9] == '0' && board[10] == '0') {
            MainApplication.setTst(5);
            return 3;
        } else if ( board[8] == '0' && board[9] == '0' && board[10] == '0' && board[11] == '0') {
            MainApplication.setTst(6);
            return 3;
        } else if ( board[9] == '0' && board[10] == '0' && board[11] == '0' && board[12] == '0') {
            MainApplication.setTst(7);
            return 3;
        } else if ( board[10] == '0' && board[11] == '0' && board[12] == '0' && board[13] == '0') {
            MainApplication.setTst(8);
            return 3;
        } else if ( board[14] == '0' && board[15] == '0' && board[16] == '0' && board[17] == '0') {
            MainApplication.setTst(9);
            return 3;
        } else if ( board[15] == '0' && board[16] == '0' && board[17] == '0' && board[18] == '0') {
            MainApplication.setTst(10);
            return 3;
        } else if ( board[16] == '0' && board[17] == '0' && board[18] == '0' && board[19] == '0') {
            MainApplication.setTst(11);
            return 3;
        } else if ( board[17] == '0' && board[18] == '0' && board[19] == '0' && board[20] == '0') {
            MainApplication.setTst(12);
            return 3;
        } else if ( board[21] == '0' && board[22] == '0' && board[23] == '0' && board[24] == '0') {
            MainApplication.setTst(13);
            return 3;
        } else if ( board[22] == '0' && board[23] == '0' && board[24] == '0' && board[25] == '0') {
            MainApplication.setTst(14);
            return 3;
        } else if ( board[23] == '0' && board[24] == '0' && board[25] == '0' && board[26] == '0') {
            MainApplication.setTst(15);
            return 3;
        } else if ( board[24] == '0' && board[25] == '0' && board[26] == '0' && board[27] == '0') {
            MainApplication.setTst(16);
            return 3;
        } else if ( board[28] == '0' && board[29] == '0' && board[30] == '0' && board[31] == '0') {
            MainApplication.setTst(17);
            return 3;
        } else if ( board[29] == '0' && board[30] == '0' && board[31] == '0' && board[32] == '0') {
            MainApplication.setTst(18);
            return 3;
        } else if ( board[30] == '0' && board[31] == '0' && board[32] == '0' && board[33] == '0') {
            MainApplication.setTst(19);
            return 3;
        } else if ( board[31] == '0' && board[32] == '0' && board[33] == '0' && board[34] == '0') {
            MainApplication.setTst(20);
            return 3;
        } else if ( board[35] == '0' && board[36] == '0' && board[37] == '0' && board[38] == '0') {
            MainApplication.setTst(21);
            return 3;
        } else if ( board[36] == '0' && board[37] == '0' && board[38] == '0' && board[39] == '0') {
            MainApplication.setTst(22);
            return 3;
        } else if ( board[37] == '0' && board[38] == '0' && board[39] == '0' && board[40] == '0') {
            MainApplication.setTst(23);
            return 3;
        } else if ( board[38] == '0' && board[39] == '0' && board[40] == '0' && board[41] == '0') {
            MainApplication.setTst(24);
            return 3;
        } else if ( board[42] == '0' && board[43] == '0' && board[44] == '0' && board[45] == '0') {
            MainApplication.setTst(25);
            return 3;
        } else if ( board[43] == '0' && board[44] == '0' && board[45] == '0' && board[46] == '0') {
            MainApplication.setTst(26);
            return 3;
        } else if ( board[44] == '0' && board[45] == '0' && board[46] == '0' && board[47] == '0') {
            MainApplication.setTst(27);
            return 3;
        } else if ( board[45] == '0' && board[46] == '0' && board[47] == '0' && board[48] == '0') {
            MainApplication.setTst(28);
            return 3;
        }
        // check vertical wins:
        else if ( board[0] == 'X' && board[7] == 'X' && board[14] == 'X' && board[21] == 'X') {
            // Vertical runs step by 7, one row down per cell. Each of the 7 columns has four runs
            // starting at rows 0 to 3, numbered 29 + 4*col + startRow, so the numbers run from 29
            // to 56. For example, cells 10, 17, 24, 31 are column 3 starting at row 1, so the
            // number is 29 + 12 + 1 = 42.
            MainApplication.setTst(29);
            return 2;
        } else if ( board[7] == 'X' && board[14] == 'X' && board[21] == 'X' && board[28] == 'X') {
            MainApplication.setTst(30);
            return 2;
        } else if ( board[14] == 'X' && board[21] == 'X' && board[28] == 'X' && board[35] == 'X') {
            MainApplication.setTst(31);
            return 2;
        } else if ( board[21] == 'X' && board[28] == 'X' && board[35] == 'X' && board[42] == 'X') {
            MainApplication.setTst(32);
            return 2;
        } else if ( board[1] == 'X' && board[8] == 'X' && board[15] == 'X' && board[22] == 'X') {
            MainApplication.setTst(33);
            return 2;
        } else if ( board[8] == 'X' && board[15] == 'X' && board[22] == 'X' && board[29] == 'X') {
            MainApplication.setTst(34);
            return 2;
        } else if ( board[15] == 'X' && board[22] == 'X' && board[29] == 'X' && board[36] == 'X') {
            MainApplication.setTst(35);
            return 2;
        } else if ( board[22] == 'X' && board[29] == 'X' && board[36] == 'X' && board[43] == 'X') {
            MainApplication.setTst(36);
            return 2;
        } else if ( board[2] == 'X' && board[9] == 'X' && board[16] == 'X' && board[23] == 'X') {
            MainApplication.setTst(37);
            return 2;
        } else if ( board[9] == 'X' && board[16] == 'X' && board[23] == 'X' && board[30] == 'X') {
            MainApplication.setTst(38);
            return 2;
        } else if ( board[16] == 'X' && board[23] == 'X' && board[30] == 'X' && board[37] == 'X') {
            MainApplication.setTst(39);
            return 2;
        } else if ( board[23] == 'X' && board[30] == 'X' && board[37] == 'X' && board[44] == 'X') {
            MainApplication.setTst(40);
            return 2;
        } else if ( board[3] == 'X' && board[10] == 'X' && board[17] == 'X' && board[24] == 'X') {
            MainApplication.setTst(41);
            return 2;
        } else if ( board[10] == 'X' && board[17] == 'X' && board[24] == 'X' && board[31] == 'X') {
            MainApplication.setTst(42);
            return 2;
        } else if ( board[17] == 'X' && board[24] == 'X' && board[31] == 'X' && board[38] == 'X') {
            MainApplication.setTst(43);
            return 2;
        } else if ( board[24] == 'X' && board[31] == 'X' && board[38] == 'X' && board[45] == 'X') {
            MainApplication.setTst(44);
            return 2;
        } else if ( board[4] == 'X' && board[11] == 'X' && board[18] == 'X' && board[25] == 'X') {
            MainApplication.setTst(45);
            return 2;
        } else if ( board[11] == 'X' && board[18] == 'X' && board[25] == 'X' && board[32] == 'X') {
            MainApplication.setTst(46);
            return 2;
        } else if ( board[18] == 'X' && board[25] == 'X' && board[32] == 'X' && board[39] == 'X') {
            MainApplication.setTst(47);
            return 2;
        } else if ( board[25] == 'X' && board[32] == 'X' && board[39] == 'X' && board[46] == 'X') {
            MainApplication.setTst(48);
            return 2;
        } else if ( board[5] == 'X' && board[12] == 'X' && board[19] == 'X' && board[26] == 'X') {
            MainApplication.setTst(49);
            return 2;
        } else if ( board[12] == 'X' && board[19] == 'X' && board[26] == 'X' && board[33] == 'X') {
            MainApplication.setTst(50);
            return 2;
        } else if ( board[19] == 'X' && board[26] == 'X' && board[33] == 'X' && board[40] == 'X') {
            MainApplication.setTst(51);
            return 2;
        } else if ( board[26] == 'X' && board[33] == 'X' && board[40] == 'X' && board[47] == 'X') {
            MainApplication.setTst(52);
            return 2;
        } else if ( board[6] == 'X' && board[13] == 'X' && board[20] == 'X' && board[27] == 'X') {
            MainApplication.setTst(53);
            return 2;
        } else if ( board[13] == 'X' && board[20] == 'X' && board[27] == 'X' && board[34] == 'X') {
            MainApplication.setTst(54);
            return 2;
        } else if ( board[20] == 'X' && board[27] == 'X' && board[34] == 'X' && board[41] == 'X') {
            MainApplication.setTst(55);
            return 2;
        } else if ( board[27] == 'X' && board[34] == 'X' && board[41] == 'X' && board[48] == 'X') {
            MainApplication.setTst(56);
            return 2;
        }
        // check computer wins on verticals:
        else if ( board[0] == '0' && board[7] == '0' && board[14] == '0' && board[21] == '0') {
            // These are the vertical runs again, tested for '0' with the same numbers 29 to 56. An
            // 'X' run in any row or column has already returned 2 before this point, but 'X'
            // diagonals have not been tested yet.
            MainApplication.setTst(29);
            return 3;
        } else if ( board[7] == '0' && board[14] == '0' && board[21] == '0' && board[28] == '0') {
            MainApplication.setTst(30);
            return 3;
        } else if ( board[14] == '0' && board[21] == '0' && board[28] == '0' && board[35] == '0') {
            MainApplication.setTst(31);
            return 3;
        } else if ( board[21] == '0' && board[28] == '0' && board[35] == '0' && board[42] == '0') {
            MainApplication.setTst(32);
            return 3;
        } else if ( board[1] == '0' && board[8] == '0' && board[15] == '0' && board[22] == '0') {
            MainApplication.setTst(33);
            return 3;
        } else if ( board[8] == '0' && board[15] == '0' && board[22] == '0' && board[29] == '0') {
            MainApplication.setTst(34);
            return 3;
        } else if ( board[15] == '0' && board[22] == '0' && board[29] == '0' && board[36] == '0') {
            MainApplication.setTst(35);
            return 3;
        } else if ( board[22] == '0' && board[29] == '0' && board[36] == '0' && board[43] == '0') {
            MainApplication.setTst(36);
            return 3;
        } else if ( board[2] == '0' && board[9] == '0' && board[16] == '0' && board[23] == '0') {
            MainApplication.setTst(37);
            return 3;
        } else if ( board[9] == '0' && board[16] == '0' && board[23] == '0' && board[30] == '0') {
            MainApplication.setTst(38);
            return 3;
        } else if ( board[16] == '0' && board[23] == '0' && board[30] == '0' && board[37] == '0') {
            MainApplication.setTst(39);
            return 3;
        } else if ( board[23] == '0' && board[30] == '0' && board[37] == '0' && board[44] == '0') {
            MainApplication.setTst(40);
            return 3;
        } else if ( board[3] == '0' && board[10] == '0' && board[17] == '0' && board[24] == '0') {
            MainApplication.setTst(41);
            return 3;
        } else if ( board[10] == '0' && board[17] == '0' && board[24] == '0' && board[31] == '0') {
            MainApplication.setTst(42);
            return 3;
        } else if ( board[17] == '0' && board[24] == '0' && board[31] == '0' && board[38] == '0') {
            MainApplication.setTst(43);
            return 3;
        } else if ( board[24] == '0' && board[31] == '0' && board[38] == '0' && board[45] == '0') {
            MainApplication.setTst(44);
            return 3;
        } else if ( board[4] == '0' && board[11] == '0' && board[18] == '0' && board[25] == '0') {
            MainApplication.setTst(45);
            return 3;
        } else if ( board[11] == '0' && board[18] == '0' && board[25] == '0' && board[32] == '0') {
            MainApplication.setTst(46);
            return 3;
        } else if ( board[18] == '0' && board[25] == '0' && board[32] == '0' && board[39] == '0') {
            MainApplication.setTst(47);
            return 3;
        } else if ( board[25] == '0' && board[32] == '0' && board[39] == '0' && board[46] == '0') {
            MainApplication.setTst(48);
            return 3;
        } else if ( board[5] == '0' && board[12] == '0' && board[19] == '0' && board[26] == '0') {
            MainApplication.setTst(49);
            return 3;
        } else if ( board[12] == '0' && board[19] == '0' && board[26] == '0' && board[33] == '0') {
            MainApplication.setTst(50);
            return 3;
        } else if ( board[19] == '0' && board[26] == '0' && board[33] == '0' && board[40] == '0') {
            MainApplication.setTst(51);
            return 3;
        } else if ( board[26] == '0' && board[33] == '0' && board[40] == '0' && board[47] == '0') {
            MainApplication.setTst(52);
            return 3;
        } else if ( board[6] == '0' && board[13] == '0' && board[20] == '0' && board[27] == '0') {
            MainApplication.setTst(53);
            return 3;
        } else if ( board[13] == '0' && board[20] == '0' && board[27] == '0' && board[34] == '0') {
            MainApplication.setTst(54);
            return 3;
        } else if ( board[20] == '0' && board[27] == '0' && board[34] == '0' && board[41] == '0') {
            MainApplication.setTst(55);
            return 3;
        } else if ( board[27] == '0' && board[34] == '0' && board[41] == '0' && board[48] == '0') {
            MainApplication.setTst(56);
            return 3;
        }
        // check diagonal down right
        else if ( board[21] == 'X' && board[29] == 'X' && board[37] == 'X' && board[45] == 'X') {
            // Down-right runs step by 8, one row down and one column right. They must start in
            // rows 0 to 3 and columns 0 to 3, giving 16 runs numbered 57 to 72. They are grouped
            // by the diagonal they lie on, from the one starting at cell 21 (row 3, column 0) to
            // the one starting at cell 3 (row 0, column 3). For example, cells 0, 8, 16, 24 run
            // from the top-left corner to the centre and are number 63.
            MainApplication.setTst(57);
            return 2;
        } else if ( board[14] == 'X' && board[22] == 'X' && board[30] == 'X' && board[38] == 'X') {
            MainApplication.setTst(58);
            return 2;
        } else if ( board[22] == 'X' && board[30] == 'X' && board[38] == 'X' && board[46] == 'X') {
            MainApplication.setTst(59);
            return 2;
        } else if ( board[7] == 'X' && board[15] == 'X' && board[23] == 'X' && board[31] == 'X') {
            MainApplication.setTst(60);
            return 2;
        } else if ( board[15] == 'X' && board[23] == 'X' && board[31] == 'X' && board[39] == 'X') {
            MainApplication.setTst(61);
            return 2;
        } else if ( board[23] == 'X' && board[31] == 'X' && board[39] == 'X' && board[47] == 'X') {
            MainApplication.setTst(62);
            return 2;
        } else if ( board[0] == 'X' && board[8] == 'X' && board[16] == 'X' && board[24] == 'X') {
            MainApplication.setTst(63);
            return 2;
        } else if ( board[8] == 'X' && board[16] == 'X' && board[24] == 'X' && board[32] == 'X') {
            MainApplication.setTst(64);
            return 2;
        } else if ( board[16] == 'X' && board[24] == 'X' && board[32] == 'X' && board[40] == 'X') {
            MainApplication.setTst(65);
            return 2;
        } else if ( board[24] == 'X' && board[32] == 'X' && board[40] == 'X' && board[48] == 'X') {
            MainApplication.setTst(66);
            return 2;
        } else if ( board[1] == 'X' && board[9] == 'X' && board[17] == 'X' && board[25] == 'X') {
            MainApplication.setTst(67);
            return 2;
        } else if ( board[9] == 'X' && board[17] == 'X' && board[25] == 'X' && board[33] == 'X') {
            MainApplication.setTst(68);
            return 2;
        } else if ( board[17] == 'X' && board[25] == 'X' && board[33] == 'X' && board[41] == 'X') {
            MainApplication.setTst(69);
            return 2;
        } else if ( board[2] == 'X' && board[10] == 'X' && board[18] == 'X' && board[26] == 'X') {
            MainApplication.setTst(70);
            return 2;
        } else if ( board[10] == 'X' && board[18] == 'X' && board[26] == 'X' && board[34] == 'X') {
            MainApplication.setTst(71);
            return 2;
        } else if ( board[3] == 'X' && board[11] == 'X' && board[19] == 'X' && board[27] == 'X') {
            MainApplication.setTst(72);
            return 2;
        }
        // check computer wins on diagonal down right:
        else if ( board[21] == '0' && board[29] == '0' && board[37] == '0' && board[45] == '0') {
            // These are the same 16 down-right runs tested for '0', keeping numbers 57 to 72.
            MainApplication.setTst(57);
            return 3;
        } else if ( board[14] == '0' && board[22] == '0' && board[30] == '0' && board[38] == '0') {
            MainApplication.setTst(58);
            return 3;
        } else if ( board[22] == '0' && board[30] == '0' && board[38] == '0' && board[46] == '0') {
            MainApplication.setTst(59);
            return 3;
        } else if ( board[7] == '0' && board[15] == '0' && board[23] == '0' && board[31] == '0') {
            MainApplication.setTst(60);
            return 3;
        } else if ( board[15] == '0' && board[23] == '0' && board[31] == '0' && board[39] == '0') {
            MainApplication.setTst(61);
            return 3;
        } else if ( board[23] == '0' && board[31] == '0' && board[39] == '0' && board[47] == '0') {
            MainApplication.setTst(62);
            return 3;
        } else if ( board[0] == '0' && board[8] == '0' && board[16] == '0' && board[24] == '0') {
            MainApplication.setTst(63);
            return 3;
        } else if ( board[8] == '0' && board[16] == '0' && board[24] == '0' && board[32] == '0') {
            MainApplication.setTst(64);
            return 3;
        } else if ( board[16] == '0' && board[24] == '0' && board[32] == '0' && board[40] == '0') {
            MainApplication.setTst(65);
            return 3;
        } else if ( board[24] == '0' && board[32] == '0' && board[40] == '0' && board[48] == '0') {
            MainApplication.setTst(66);
            return 3;
        } else if ( board[1] == '0' && board[9] == '0' && board[17] == '0' && board[25] == '0') {
            MainApplication.setTst(67);
            return 3;
        } else if ( board[9] == '0' && board[17] == '0' && board[25] == '0' && board[33] == '0') {
            MainApplication.setTst(68);
            return 3;
        } else if ( board[17] == '0' && board[25] == '0' && board[33] == '0' && board[41] == '0') {
            MainApplication.setTst(69);
            return 3;
        } else if ( board[2] == '0' && board[10] == '0' && board[18] == '0' && board[26] == '0') {
            MainApplication.setTst(70);
            return 3;
        } else if ( board[10] == '0' && board[18] == '0' && board[26] == '0' && board[34] == '0') {
            MainApplication.setTst(71);
            return 3;
        } else if ( board[3] == '0' && board[11] == '0' && board[19] == '0' && board[27] == '0') {
            MainApplication.setTst(72);
            return 3;
        }
        // check diagonal down left
        else if ( board[3] == 'X' && board[9] == 'X' && board[15] == 'X' && board[21] == 'X') {
            // Down-left runs step by 6, one row down and one column left. They start in rows 0 to
            // 3 and columns 3 to 6, giving 16 runs numbered 73 to 88. A step of 6 from column 0
            // would land on column 6 of the same row, which is why every run here starts at column
            // 3 or further right. For example, cells 6, 12, 18, 24 run from the top-right corner
            // to the centre and are number 79.
            MainApplication.setTst(73);
            return 2;
        } else if ( board[4] == 'X' && board[10] == 'X' && board[16] == 'X' && board[22] == 'X') {
            MainApplication.setTst(74);
            return 2;
        } else if ( board[10] == 'X' && board[16] == 'X' && board[22] == 'X' && board[28] == 'X') {
            MainApplication.setTst(75);
            return 2;
        } else if ( board[5] == 'X' && board[11] == 'X' && board[17] == 'X' && board[23] == 'X') {
            MainApplication.setTst(76);
            return 2;
        } else if ( board[11] == 'X' && board[17] == 'X' && board[23] == 'X' && board[29] == 'X') {
            MainApplication.setTst(77);
            return 2;
        } else if ( board[17] == 'X' && board[23] == 'X' && board[29] == 'X' && board[35] == 'X') {
            MainApplication.setTst(78);
            return 2;
        } else if ( board[6] == 'X' && board[12] == 'X' && board[18] == 'X' && board[24] == 'X') {
            MainApplication.setTst(79);
            return 2;
        } else if ( board[12] == 'X' && board[18] == 'X' && board[24] == 'X' && board[30] == 'X') {
            MainApplication.setTst(80);
            return 2;
        } else if ( board[18] == 'X' && board[24] == 'X' && board[30] == 'X' && board[36] == 'X') {
            MainApplication.setTst(81);
            return 2;
        } else if ( board[24] == 'X' && board[30] == 'X' && board[36] == 'X' && board[42] == 'X') {
            MainApplication.setTst(82);
            return 2;
        } else if ( board[13] == 'X' && board[19] == 'X' && board[25] == 'X' && board[31] == 'X') {
            MainApplication.setTst(83);
            return 2;
        } else if ( board[19] == 'X' && board[25] == 'X' && board[31] == 'X' && board[37] == 'X') {
            MainApplication.setTst(84);
            return 2;
        } else if ( board[25] == 'X' && board[31] == 'X' && board[37] == 'X' && board[43] == 'X') {
            MainApplication.setTst(85);
            return 2;
        } else if ( board[20] == 'X' && board[26] == 'X' && board[32] == 'X' && board[38] == 'X') {
            MainApplication.setTst(86);
            return 2;
        } else if ( board[26] == 'X' && board[32] == 'X' && board[38] == 'X' && board[44] == 'X') {
            MainApplication.setTst(87);
            return 2;
        } else if ( board[27] == 'X' && board[33] == 'X' && board[39] == 'X' && board[45] == 'X') {
            MainApplication.setTst(88);
            return 2;
        }
        // check computer wins on diagonal down left
        else if ( board[3] == '0' && board[9] == '0' && board[15] == '0' && board[21] == '0') {
            // This is the last group: the down-left runs tested for '0', numbers 73 to 88. Getting
            // past it means neither mark holds four in a row anywhere.
            MainApplication.setTst(73);
            return 3;
        } else if ( board[4] == '0' && board[10] == '0' && board[16] == '0' && board[22] == '0') {
            MainApplication.setTst(74);
            return 3;
        } else if ( board[10] == '0' && board[16] == '0' && board[22] == '0' && board[28] == '0') {
            MainApplication.setTst(75);
            return 3;
        } else if ( board[5] == '0' && board[11] == '0' && board[17] == '0' && board[23] == '0') {
            MainApplication.setTst(76);
            return 3;
        } else if ( board[11] == '0' && board[17] == '0' && board[23] == '0' && board[29] == '0') {
            MainApplication.setTst(77);
            return 3;
        } else if ( board[17] == '0' && board[23] == '0' && board[29] == '0' && board[35] == '0') {
            MainApplication.setTst(78);
            return 3;
        } else if ( board[6] == '0' && board[12] == '0' && board[18] == '0' && board[24] == '0') {
            MainApplication.setTst(79);
            return 3;
        } else if ( board[12] == '0' && board[18] == '0' && board[24] == '0' && board[30] == '0') {
            MainApplication.setTst(80);
            return 3;
        } else if ( board[18] == '0' && board[24] == '0' && board[30] == '0' && board[36] == '0') {
            MainApplication.setTst(81);
            return 3;
        } else if ( board[24] == '0' && board[30] == '0' && board[36] == '0' && board[42] == '0') {
            MainApplication.setTst(82);
            return 3;
        } else if ( board[13] == '0' && board[19] == '0' && board[25] == '0' && board[31] == '0') {
            MainApplication.setTst(83);
            return 3;
        } else if ( board[19] == '0' && board[25] == '0' && board[31] == '0' && board[37] == '0') {
            MainApplication.setTst(84);
            return 3;
        } else if ( board[25] == '0' && board[31] == '0' && board[37] == '0' && board[43] == '0') {
            MainApplication.setTst(85);
            return 3;
        } else if ( board[20] == '0' && board[26] == '0' && board[32] == '0' && board[38] == '0') {
            MainApplication.setTst(86);
            return 3;
        } else if ( board[26] == '0' && board[32] == '0' && board[38] == '0' && board[44] == '0') {
            MainApplication.setTst(87);
            return 3;
        } else if ( board[27] == '0' && board[33] == '0' && board[39] == '0' && board[45] == '0') {
            MainApplication.setTst(88);
            return 3;
        }


//check for draw or no ending
//check if board is full

        for(int i = 0; i < getBOARD_SIZE(); i++) {
            // This scan runs only when no run was found. The first cell holding neither 'X' nor
            // '0' ends it with 0, meaning play goes on, and the remaining cells are not looked at.
            // setTst is not called on this path.
            if ( board[i] == 'X' || board[i] == '0') {
                continue;
            }
            return 0;
        }

        // All 49 cells are taken and no run exists, so the result is 1, a full board with no
        // winner.
        return 1;
    }

    /**
     * Writes the same blank as the constructor into all 49 cells. The random source is kept.
     */
    public void clear() {
        for (int i = 0; i < BOARD_SIZE; i++) {
            board [i] = ' ';
        }
    }

    /**
     * Writes value with no checks. It overwrites an occupied cell and accepts any char, so any
     * char other than 'X' or '0' makes the cell free again. An index outside 0 to 48 throws
     * ArrayIndexOutOfBoundsException.
     */
    public void setCell(char value, int position) {
        board[position] = value;
    }


    /**
     * Picks the computer's cell, writes '0' there and returns its index. It tries three things in
     * order: a cell that wins at once, a cell where 'X' would win next, and a random free cell.
     * Each probe changes the board and calls evaluateBoard, so setTst receives run numbers even
     * for probes that are undone. It needs at least one free cell; with none, the final loop keeps
     * drawing and never returns.
     */
    public int getComputerMove() {
        int move;

        //first check if there is a winning move to be made
        for (int i = 0; i < getBOARD_SIZE(); i++) {
            // A cell is free if it holds neither mark. Its old char is saved so a failed probe
            // puts back exactly what was there.
            if (board[i] != 'X' && board[i] != '0') {
                final char curr = board[i];
                // Places '0' for a trial move, and a result of 3 means this cell completes four
                // for the computer. For example, if cells 0, 1 and 2 hold '0' and cell 3 is free,
                // the probe at 3 forms run number 1 and 3 is returned, unless a lower index
                // already won or an 'X' run is present.
                board[i] = '0';
                if (this.evaluateBoard() == 3) {
                    // The cell already holds '0' from the probe, so this keeps it. Returning at
                    // once means the lowest winning index is the one chosen.
                    this.setCell('0', i);
                    move = i;
                    return move;
                } else {
                    // Restores the saved char so a failed probe leaves the board unchanged before
                    // the next index is tried.
                    board[i] = curr;
                }
            }
        }

        //next: check if the player could win there and block it
        for(int i = 0; i <getBOARD_SIZE(); i++) {
            // This second pass is reached only when no winning cell exists. Indices are scanned in
            // order, so only the lowest cell where 'X' would complete four is blocked in a single
            // move.
            if (board[i] != 'X' && board[i] != '0') {
                final char curr = board[i];
                // Pretends the player moved here, so a result of 2 means 'X' would own a run of
                // four through this cell.
                board [i] = 'X';
                if (this.evaluateBoard() == 2) {
                    // Replaces the trial 'X' with '0', taking the cell the player needed.
                    this.setCell('0', i);
                    move = i;
                    return move;
                } else {
                    // Puts back the saved char before the next index is probed.
                    board[i] = curr;
                }
            }
        }

        //else pick a random free cell
        do {
            // nextInt(49) yields 0 to 48 with equal chance, and draws repeat until a free cell
            // comes up. This makes the pick uniform over the free cells.
            move = random.nextInt(getBOARD_SIZE());
        } while ((board[move] == 'X' || board[move] == '0'));

        // The fallback cell gets '0' like the cells from the other two passes, so the board
        // already shows the move when its index is returned.
        this.setCell('0', move);

        return move;

    }
}
