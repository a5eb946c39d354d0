/*
 * Keeps the state of an 8x8 five-in-a-row game as 64 characters, judges that state, and picks
 * moves for the side that plays the digit '0'. Cells are stored row by row, so row r, column c
 * sits at index r*8+c, and 'X' and '0' are the only marks any check recognizes; every other
 * character counts as a free cell. evaluateBoard tests all 96 five-cell windows in a fixed order,
 * returns a code for the first full line it finds, and passes that window's number to
 * MainApplication.setTst. getComputerMove writes trial marks into the same array, asks
 * evaluateBoard about each trial and undoes it, so the board array is the one state both methods
 * read and write.
 */
package app.tictactoe.board;

import android.content.Context;
import android.view.View;

import com.lorletec.tictactoeemoji.MainApplication;

import java.util.Random;

/**
 * A View built from a Context alone; the members here work only on the board array and the Random,
 * both created once in the constructor and never replaced, so one instance holds one game for as
 * long as it lives.
 */
public class BoardView extends View {
    /**
     * the 8x8 play board
     */
    private static final int BOARD_SIZE = 64; // One square = 1, 8x8 =64 squares
    /**
     * Cell contents in row-major order, index r*8+c. The reference is final but the contents
     * change through setCell, clearBoard and the temporary writes in getComputerMove. The length
     * is fixed at BOARD_SIZE, so any index outside 0 to 63 throws ArrayIndexOutOfBoundsException.
     */
    private final char[] board;
    /**
     * Unseeded, so the fallback moves differ from run to run; only the last stage of
     * getComputerMove draws from it.
     */
    private final Random random;

    /**
     * The Context goes straight to View; nothing else is taken from it here.
     */
    public BoardView(Context context) {
        super(context);
        this.board = new char[BOARD_SIZE];
        for (int i = 0; i < BOARD_SIZE; i++) {
            // Every cell starts as a space, which evaluateBoard counts as free, so a new board
            // evaluates to 0. clearBoard writes the same value, so a new board and a cleared board
            // are identical.
            board[i] = ' ';
        }
        // One generator per board, kept for all later computer moves instead of being made per
        // call.
        this.random = new Random();
    }

    /**
     * Static, so it can be read without an instance; the scanning loops in evaluateBoard and
     * getComputerMove go through it while the constructor and clearBoard read the constant
     * directly, and both give 64.
     */
    public static int getBOARD_SIZE() {
        return BOARD_SIZE;
    }

    /**
     * Checks the board for five in a row.
     * Value 2 is returned if a line of 'X' is found,
     * 3 is returned if a line of '0' is found.
     * The number of the found line is passed to MainApplication.setTst.
     * If no line is found, 1 is returned when the board is full, else 0.
     *
     * @return board status
     */
    public int evaluateBoard() {
        //Rows: x axis
        if (board[0] == 'X' && board[1] == 'X' && board[2] == 'X' && board[3] == 'X'
                && board[4] == 'X') {
            // Row windows are checked first. Each of the 8 rows has four windows starting at
            // columns 0 to 3, and a window starting at row r, column s gets number r*4+s+1, so
            // rows use 1 to 32. This window, cells 0 to 4, is row 0, start 0, number 1. A run
            // longer than five, such as cells 0 to 5, reports only the leftmost window that
            // matches, here 1.
            MainApplication.setTst(1);
            // Returning at once skips every later test, including all '0' tests, so if both marks
            // had lines the answer would depend purely on the order of these branches.
            return 2;
        } else if (board[1] == 'X' && board[2] == 'X' && board[3] == 'X' && board[4] == 'X'
                && board[5] == 'X') {
            MainApplication.setTst(2);
            return 2;
        } else if (board[2] == 'X' && board[3] == 'X' && board[4] == 'X' && board[5] == 'X'
                && board[6] == 'X') {
            MainApplication.setTst(3);
            return 2;
        } else if (board[3] == 'X' && board[4] == 'X' && board[5] == 'X' && board[6] == 'X'
                && board[7] == 'X') {
            MainApplication.setTst(4);
            return 2;
        } else if (board[8] == 'X' && board[9] == 'X' && board[10] == 'X' && board[11] == 'X'
                && board[12] == 'X') {
            MainApplication.setTst(5);
            return 2;
        } else if (board[9] == 'X' && board[10] == 'X' && board[11] == 'X' && board[12] == 'X'
                && board[13] == 'X') {
            MainApplication.setTst(6);
            return 2;
        } else if (board[10] == 'X' && board[11] == 'X' && board[12] == 'X' && board[13] == 'X'
                && board[14] == 'X') {
            MainApplication.setTst(7);
            return 2;
        } else if (board[11] == 'X' && board[12] == 'X' && board[13] == 'X' && board[14] == 'X'
                && board[15] == 'X') {
            MainApplication.setTst(8);
            return 2;
        } else if (board[16] == 'X' && board[17] == 'X' && board[18] == 'X' && board[19] == 'X'
                && board[20] == 'X') {
            MainApplication.setTst(9);
            return 2;
        } else if (board[17] == 'X' && board[18] == 'X' && board[19] == 'X' && board[20] == 'X'
                && board[21] == 'X') {
            // Worked example: cells 17 to 21 lie in row 17/8 = 2 starting at column 17%8 = 1, so
            // the number is 2*4+1+1 = 10.
            MainApplication.setTst(10);
            return 2;
        } else if (board[18] == 'X' && board[19] == 'X' && board[20] == 'X' && board[21] == 'X'
                && board[22] == 'X') {
            MainApplication.setTst(11);
            return 2;
        } else if (board[19] == 'X' && board[20] == 'X' && board[21] == 'X' && board[22] == 'X'
                && board[23] == 'X') {
            MainApplication.setTst(12);
            return 2;
        } else if (board[24] == 'X' && board[25] == 'X' && board[26] == 'X' && board[27] == 'X'
                && board[28] == 'X') {
            MainApplication.setTst(13);
            return 2;
        } else if (board[25] == 'X' && board[26] == 'X' && board[27] == 'X' && board[28] == 'X'
                && board[29] == 'X') {
            MainApplication.setTst(14);
            return 2;
        } else if (board[26] == 'X' && board[27] == 'X' && board[28] == 'X' && board[29] == 'X'
                && board[30] == 'X') {
            MainApplication.setTst(15);
            return 2;
        } else if (board[27] == 'X' && board[28] == 'X' && board[29] == 'X' && board[30] == 'X'
                && board[31] == 'X') {
            MainApplication.setTst(16);
            return 2;
        } else if (board[32] == 'X' && board[33] == 'X' && board[34] == 'X' && board[35] == 'X'
                && board[36] == 'X') {
            MainApplication.setTst(17);
            return 2;
        } else if (board[33] == 'X' && board[34] == 'X' && board[35] == 'X' && board[36] == 'X'
                && board[37] == 'X') {
            MainApplication.setTst(18);
            return 2;
        } else if (board[34] == 'X' && board[35] == 'X' && board[36] == 'X' && board[37] == 'X'
                && board[38] == 'X') {
            MainApplication.setTst(19);
            return 2;
        } else if (board[35] == 'X' && board[36] == 'X' && board[37] == 'X' && board[38] == 'X'
                && board[39] == 'X') {
            MainApplication.setTst(20);
            return 2;
        } else if (board[40] == 'X' && board[41] == 'X' && board[42] == 'X' && board[43] == 'X'
                && board[44] == 'X') {
            MainApplication.setTst(21);
            return 2;
        } else if (board[41] == 'X' && board[42] == 'X' && board[43] == 'X' && board[44] == 'X'
                && board[45] == 'X') {
            MainApplication.setTst(22);
            return 2;
        } else if (board[42] == 'X' && board[43] == 'X' && board[44] == 'X' && board[45] == 'X'
                && board[46] == 'X') {
            MainApplication.setTst(23);
            return 2;
        } else if (board[43] == 'X' && board[44] == 'X' && board[45] == 'X' && board[46] == 'X'
                && board[47] == 'X') {
            MainApplication.setTst(24);
            return 2;
        } else if (board[48] == 'X' && board[49] == 'X' && board[50] == 'X' && board[51] == 'X'
                && board[52] == 'X') {
            MainApplication.setTst(25);
            return 2;
        } else if (board[49] == 'X' && board[50] == 'X' && board[51] == 'X' && board[52] == 'X'
                && board[53] == 'X') {
            MainApplication.setTst(26);
            return 2;
        } else if (board[50] == 'X' && board[51] == 'X' && board[52] == 'X' && board[53] == 'X'
                && board[54] == 'X') {
            MainApplication.setTst(27);
            return 2;
        } else if (board[51] == 'X' && board[52] == 'X' && board[53] == 'X' && board[54] == 'X'
                && board[55] == 'X') {
            MainApplication.setTst(28);
            return 2;
        } else if (board[56] == 'X' && board[57] == 'X' && board[58] == 'X' && board[59] == 'X'
                && board[60] == 'X') {
            // Row 7, the last row, starts at cell 56; 7*4+0+1 gives number 29 for its leftmost
            // window.
            MainApplication.setTst(29);
            return 2;
        } else if (board[57] == 'X' && board[58] == 'X' && board[59] == 'X' && board[60] == 'X'
                && board[61] == 'X') {
            MainApplication.setTst(30);
            return 2;
        } else if (board[58] == 'X' && board[59] == 'X' && board[60] == 'X' && board[61] == 'X'
                && board[62] == 'X') {
            MainApplication.setTst(31);
            return 2;
        } else if (board[59] == 'X' && board[60] == 'X' && board[61] == 'X' && board[62] == 'X'
                && board[63] == 'X') {
            // Cells 59 to 63 are row 7 starting at column 3, number 7*4+3+1 = 32, the highest row
            // number and the last 'X' row test.
            MainApplication.setTst(32);
            return 2;
        } else if (board[0] == '0' && board[1] == '0' && board[2] == '0' && board[3] == '0'
                && board[4] == '0') {
            // The '0' row tests reuse numbers 1 to 32, so the number passed to setTst does not
            // tell the sides apart; the return value 3 does. These run only after all 32 'X' row
            // tests fail, yet before any column test for either side. The comparison is with the
            // digit '0'.
            MainApplication.setTst(1);
            // Code 3 marks a '0' line; as with 2, nothing after this branch is evaluated.
            return 3;
        } else if (board[1] == '0' && board[2] == '0' && board[3] == '0' && board[4] == '0'
                && board[5] == '0') {
            MainApplication.setTst(2);
            return 3;
        } else if (board[2] == '0' && board[3] == '0' && board[4] == '0' && board[5] == '0'
                && board[6] == '0') {
            MainApplication.setTst(3);
            return 3;
        } else if (board[3] == '0' && board[4] == '0' && board[5] == '0' && board[6] == '0'
                && board[7] == '0') {
            MainApplication.setTst(4);
            return 3;
        } else if (board[8] == '0' && board[9] == '0' && board[10] == '0' && board[11] == '0'
                && board[12] == '0') {
            MainApplication.setTst(5);
            return 3;
        } else if (board[9] == '0' && board[10] == '0' && board[11] == '0' && board[12] == '0'
                && board[13] == '0') {
            MainApplication.setTst(6);
            return 3;
        } else if (board[10] == '0' && board[11] == '0' && board[12] == '0' && board[13] == '0'
                && board[14] == '0') {
            MainApplication.setTst(7);
            return 3;
        } else if (board[11] == '0' && board[12] == '0' && board[13] == '0' && board[14] == '0'
                && board[15] == '0') {
            MainApplication.setTst(8);
            return 3;
        } else if (board[16] == '0' && board[17] == '0' && board[18] == '0' && board[19] == '0'
                && board[20] == '0') {
            MainApplication.setTst(9);
            return 3;
        } else if (board[17] == '0' && board[18] == '0' && board[19] == '0' && board[20] == '0'
                && board[21] == '0') {
            MainApplication.setTst(10);
            return 3;
        } else if (board[18] == '0' && board[19] == '0' && board[20] == '0' && board[21] == '0'
                && board[22] == '0') {
            MainApplication.setTst(11);
            return 3;
        } else if (board[19] == '0' && board[20] == '0' && board[21] == '0' && board[22] == '0'
                && board[23] == '0') {
            MainApplication.setTst(12);
            return 3;
        } else if (board[24] == '0' && board[25] == '0' && board[26] == '0' && board[27] == '0'
                && board[28] == '0') {
            MainApplication.setTst(13);
            return 3;
        } else if (board[25] == '0' && board[26] == '0' && board[27] == '0' && board[28] == '0'
                && board[29] == '0') {
            MainApplication.setTst(14);
            return 3;
        } else if (board[26] == '0' && board[27] == '0' && board[28] == '0' && board[29] == '0'
                && board[30] == '0') {
            MainApplication.setTst(15);
            return 3;
        } else if (board[27] == '0' && board[28] == '0' && board[29] == '0' && board[30] == '0'
                && board[31] == '0') {
            MainApplication.setTst(16);
            return 3;
        } else if (board[32] == '0' && board[33] == '0' && board[34] == '0' && board[35] == '0'
                && board[36] == '0') {
            MainApplication.setTst(17);
            return 3;
        } else if (board[33] == '0' && board[34] == '0' && board[35] == '0' && board[36] == '0'
                && board[37] == '0') {
            MainApplication.setTst(18);
            return 3;
        } else if (board[34] == '0' && board[35] == '0' && board[36] == '0' && board[37] == '0'
                && board[38] == '0') {
            MainApplication.setTst(19);
            return 3;
        } else if (board[35] == '0' && board[36] == '0' && board[37] == '0' && board[38] == '0'
                && board[39] == '0') {
            MainApplication.setTst(20);
            return 3;
        } else if (board[40] == '0' && board[41] == '0' && board[42] == '0' && board[43] == '0'
                && board[44] == '0') {
            MainApplication.setTst(21);
            return 3;
        } else if (board[41] == '0' && board[42] == '0' && board[43] == '0' && board[44] == '0'
                && board[45] == '0') {
            MainApplication.setTst(22);
            return 3;
        } else if (board[42] == '0' && board[43] == '0' && board[44] == '0' && board[45] == '0'
                && board[46] == '0') {
            MainApplication.setTst(23);
            return 3;
        } else if (board[43] == '0' && board[44] == '0' && board[45] == '0' && board[46] == '0'
                && board[47] == '0') {
            MainApplication.setTst(24);
            return 3;
        } else if (board[48] == '0' && board[49] == '0' && board[50] == '0' && board[51] == '0'
                && board[52] == '0') {
            MainApplication.setTst(25);
            return 3;
        } else if (board[49] == '0' && board[50] == '0' && board[51] == '0' && board[52] == '0'
                && board[53] == '0') {
            MainApplication.setTst(26);
            return 3;
        } else if (board[50] == '0' && board[51] == '0' && board[52] == '0' && board[53] == '0'
                && board[54] == '0') {
            MainApplication.setTst(27);
            return 3;
        } else if (board[51] == '0' && board[52] == '0' && board[53] == '0' && board[54] == '0'
                && board[55] == '0') {
            MainApplication.setTst(28);
            return 3;
        } else if (board[56] == '0' && board[57] == '0' && board[58] == '0' && board[59] == '0'
                && board[60] == '0') {
            MainApplication.setTst(29);
            return 3;
        } else if (board[57] == '0' && board[58] == '0' && board[59] == '0' && board[60] == '0'
                && board[61] == '0') {
            MainApplication.setTst(30);
            return 3;
        } else if (board[58] == '0' && board[59] == '0' && board[60] == '0' && board[61] == '0'
                && board[62] == '0') {
            MainApplication.setTst(31);
            return 3;
        } else if (board[59] == '0' && board[60] == '0' && board[61] == '0' && board[62] == '0'
                && board[63] == '0') {
            MainApplication.setTst(32);
            return 3;
        }
        //Columns: y axis
        else if (board[0] == 'X' && board[8] == 'X' && board[16] == 'X' && board[24] == 'X'
                && board[32] == 'X') {
            // Column windows step by 8, one row down per cell. Column c has four windows starting
            // at rows 0 to 3, numbered 33 + c*4 + startRow, so columns use 33 to 64. This one is
            // column 0 from row 0: cells 0, 8, 16, 24, 32, number 33.
            MainApplication.setTst(33);
            return 2;
        } else if (board[8] == 'X' && board[16] == 'X' && board[24] == 'X' && board[32] == 'X'
                && board[40] == 'X') {
            MainApplication.setTst(34);
            return 2;
        } else if (board[16] == 'X' && board[24] == 'X' && board[32] == 'X' && board[40] == 'X'
                && board[48] == 'X') {
            MainApplication.setTst(35);
            return 2;
        } else if (board[24] == 'X' && board[32] == 'X' && board[40] == 'X' && board[48] == 'X'
                && board[56] == 'X') {
            MainApplication.setTst(36);
            return 2;
        } else if (board[1] == 'X' && board[9] == 'X' && board[17] == 'X' && board[25] == 'X'
                && board[33] == 'X') {
            MainApplication.setTst(37);
            return 2;
        } else if (board[9] == 'X' && board[17] == 'X' && board[25] == 'X' && board[33] == 'X'
                && board[41] == 'X') {
            MainApplication.setTst(38);
            return 2;
        } else if (board[17] == 'X' && board[25] == 'X' && board[33] == 'X' && board[41] == 'X'
                && board[49] == 'X') {
            MainApplication.setTst(39);
            return 2;
        } else if (board[25] == 'X' && board[33] == 'X' && board[41] == 'X' && board[49] == 'X'
                && board[57] == 'X') {
            MainApplication.setTst(40);
            return 2;
        } else if (board[2] == 'X' && board[10] == 'X' && board[18] == 'X' && board[26] == 'X'
                && board[34] == 'X') {
            MainApplication.setTst(41);
            return 2;
        } else if (board[10] == 'X' && board[18] == 'X' && board[26] == 'X' && board[34] == 'X'
                && board[42] == 'X') {
            // Worked example: cells 10 to 42 are column 10%8 = 2 starting at row 10/8 = 1, so the
            // number is 33 + 2*4 + 1 = 42.
            MainApplication.setTst(42);
            return 2;
        } else if (board[18] == 'X' && board[26] == 'X' && board[34] == 'X' && board[42] == 'X'
                && board[50] == 'X') {
            MainApplication.setTst(43);
            return 2;
        } else if (board[26] == 'X' && board[34] == 'X' && board[42] == 'X' && board[50] == 'X'
                && board[58] == 'X') {
            MainApplication.setTst(44);
            return 2;
        } else if (board[3] == 'X' && board[11] == 'X' && board[19] == 'X' && board[27] == 'X'
                && board[35] == 'X') {
            MainApplication.setTst(45);
            return 2;
        } else if (board[11] == 'X' && board[19] == 'X' && board[27] == 'X' && board[35] == 'X'
                && board[43] == 'X') {
            MainApplication.setTst(46);
            return 2;
        } else if (board[19] == 'X' && board[27] == 'X' && board[35] == 'X' && board[43] == 'X'
                && board[51] == 'X') {
            MainApplication.setTst(47);
            return 2;
        } else if (board[27] == 'X' && board[35] == 'X' && board[43] == 'X' && board[51] == 'X'
                && board[59] == 'X') {
            MainApplication.setTst(48);
            return 2;
        } else if (board[4] == 'X' && board[12] == 'X' && board[20] == 'X' && board[28] == 'X'
                && board[36] == 'X') {
            MainApplication.setTst(49);
            return 2;
        } else if (board[12] == 'X' && board[20] == 'X' && board[28] == 'X' && board[36] == 'X'
                && board[44] == 'X') {
            MainApplication.setTst(50);
            return 2;
        } else if (board[20] == 'X' && board[28] == 'X' && board[36] == 'X' && board[44] == 'X'
                && board[52] == 'X') {
            MainApplication.setTst(51);
            return 2;
        } else if (board[28] == 'X' && board[36] == 'X' && board[44] == 'X' && board[52] == 'X'
                && board[60] == 'X') {
            MainApplication.setTst(52);
            return 2;
        } else if (board[5] == 'X' && board[13] == 'X' && board[21] == 'X' && board[29] == 'X'
                && board[37] == 'X') {
            MainApplication.setTst(53);
            return 2;
        } else if (board[13] == 'X' && board[21] == 'X' && board[29] == 'X' && board[37] == 'X'
                && board[45] == 'X') {
            MainApplication.setTst(54);
            return 2;
        } else if (board[21] == 'X' && board[29] == 'X' && board[37] == 'X' && board[45] == 'X'
                && board[53] == 'X') {
            MainApplication.setTst(55);
            return 2;
        } else if (board[29] == 'X' && board[37] == 'X' && board[45] == 'X' && board[53] == 'X'
                && board[61] == 'X') {
            MainApplication.setTst(56);
            return 2;
        } else if (board[6] == 'X' && board[14] == 'X' && board[22] == 'X' && board[30] == 'X'
                && board[38] == 'X') {
            MainApplication.setTst(57);
            return 2;
        } else if (board[14] == 'X' && board[22] == 'X' && board[30] == 'X' && board[38] == 'X'
                && board[46] == 'X') {
            MainApplication.setTst(58);
            return 2;
        } else if (board[22] == 'X' && board[30] == 'X' && board[38] == 'X' && board[46] == 'X'
                && board[54] == 'X') {
            MainApplication.setTst(59);
            return 2;
        } else if (board[30] == 'X' && board[38] == 'X' && board[46] == 'X' && board[54] == 'X'
                && board[62] == 'X') {
            MainApplication.setTst(60);
            return 2;
        } else if (board[7] == 'X' && board[15] == 'X' && board[23] == 'X' && board[31] == 'X'
                && board[39] == 'X') {
            MainApplication.setTst(61);
            return 2;
        } else if (board[15] == 'X' && board[23] == 'X' && board[31] == 'X' && board[39] == 'X'
                && board[47] == 'X') {
            MainApplication.setTst(62);
            return 2;
        } else if (board[23] == 'X' && board[31] == 'X' && board[39] == 'X' && board[47] == 'X'
                && board[55] == 'X') {
            MainApplication.setTst(63);
            return 2;
        } else if (board[31] == 'X' && board[39] == 'X' && board[47] == 'X' && board[55] == 'X'
                && board[63] == 'X') {
            // Cells 31 to 63 are column 7 from row 3, number 33 + 28 + 3 = 64, ending at the
            // bottom-right corner; this is the last 'X' column test.
            MainApplication.setTst(64);
            return 2;
        } else if (board[0] == '0' && board[8] == '0' && board[16] == '0' && board[24] == '0'
                && board[32] == '0') {
            // The '0' column tests reuse numbers 33 to 64 in the same order as the 'X' column
            // tests above.
            MainApplication.setTst(33);
            return 3;
        } else if (board[8] == '0' && board[16] == '0' && board[24] == '0' && board[32] == '0'
                && board[40] == '0') {
            MainApplication.setTst(34);
            return 3;
        } else if (board[16] == '0' && board[24] == '0' && board[32] == '0' && board[40] == '0'
                && board[48] == '0') {
            MainApplication.setTst(35);
            return 3;
        } else if (board[24] == '0' && board[32] == '0' && board[40] == '0' && board[48] == '0'
                && board[56] == '0') {
            MainApplication.setTst(36);
            return 3;
        } else if (board[1] == '0' && board[9] == '0' && board[17] == '0' && board[25] == '0'
                && board[33] == '0') {
            MainApplication.setTst(37);
            return 3;
        } else if (board[9] == '0' && board[17] == '0' && board[25] == '0' && board[33] == '0'
                && board[41] == '0') {
            MainApplication.setTst(38);
            return 3;
        } else if (board[17] == '0' && board[25] == '0' && board[33] == '0' && board[41] == '0'
                && board[49] == '0') {
            MainApplication.setTst(39);
            return 3;
        } else if (board[25] == '0' && board[33] == '0' && board[41] == '0' && board[49] == '0'
                && board[57] == '0') {
            MainApplication.setTst(40);
            return 3;
        } else if (board[2] == '0' && board[10] == '0' && board[18] == '0' && board[26] == '0'
                && board[34] == '0') {
            MainApplication.setTst(41);
            return 3;
        } else if (board[10] == '0' && board[18] == '0' && board[26] == '0' && board[34] == '0'
                && board[42] == '0') {
            MainApplication.setTst(42);
            return 3;
        } else if (board[18] == '0' && board[26] == '0' && board[34] == '0' && board[42] == '0'
                && board[50] == '0') {
            MainApplication.setTst(43);
            return 3;
        } else if (board[26] == '0' && board[34] == '0' && board[42] == '0' && board[50] == '0'
                && board[58] == '0') {
            MainApplication.setTst(44);
            return 3;
        } else if (board[3] == '0' && board[11] == '0' && board[19] == '0' && board[27] == '0'
                && board[35] == '0') {
            MainApplication.setTst(45);
            return 3;
        } else if (board[11] == '0' && board[19] == '0' && board[27] == '0' && board[35] == '0'
                && board[43] == '0') {
            MainApplication.setTst(46);
            return 3;
        } else if (board[19] == '0' && board[27] == '0' && board[35] == '0' && board[43] == '0'
                && board[51] == '0') {
            MainApplication.setTst(47);
            return 3;
        } else if (board[27] == '0' && board[35] == '0' && board[43] == '0' && board[51] == '0'
                && board[59] == '0') {
            MainApplication.setTst(48);
            return 3;
        } else if (board[4] == '0' && board[12] == '0' && board[20] == '0' && board[28] == '0'
                && board[36] == '0') {
            MainApplication.setTst(49);
            return 3;
        } else if (board[12] == '0' && board[20] == '0' && board[28] == '0' && board[36] == '0'
                && board[44] == '0') {
            MainApplication.setTst(50);
            return 3;
        } else if (board[20] == '0' && board[28] == '0' && board[36] == '0' && board[44] == '0'
                && board[52] == '0') {
            MainApplication.setTst(51);
            return 3;
        } else if (board[28] == '0' && board[36] == '0' && board[44] == '0' && board[52] == '0'
                && board[60] == '0') {
            MainApplication.setTst(52);
            return 3;
        } else if (board[5] == '0' && board[13] == '0' && board[21] == '0' && board[29] == '0'
                && board[37] == '0') {
            MainApplication.setTst(53);
            return 3;
        } else if (board[13] == '0' && board[21] == '0' && board[29] == '0' && board[37] == '0'
                && board[45] == '0') {
            MainApplication.setTst(54);
            return 3;
        } else if (board[21] == '0' && board[29] == '0' && board[37] == '0' && board[45] == '0'
                && board[53] == '0') {
            MainApplication.setTst(55);
            return 3;
        } else if (board[29] == '0' && board[37] == '0' && board[45] == '0' && board[53] == '0'
                && board[61] == '0') {
            MainApplication.setTst(56);
            return 3;
        } else if (board[6] == '0' && board[14] == '0' && board[22] == '0' && board[30] == '0'
                && board[38] == '0') {
            MainApplication.setTst(57);
            return 3;
        } else if (board[14] == '0' && board[22] == '0' && board[30] == '0' && board[38] == '0'
                && board[46] == '0') {
            MainApplication.setTst(58);
            return 3;
        } else if (board[22] == '0' && board[30] == '0' && board[38] == '0' && board[46] == '0'
                && board[54] == '0') {
            MainApplication.setTst(59);
            return 3;
        } else if (board[30] == '0' && board[38] == '0' && board[46] == '0' && board[54] == '0'
                && board[62] == '0') {
            MainApplication.setTst(60);
            return 3;
        } else if (board[7] == '0' && board[15] == '0' && board[23] == '0' && board[31] == '0'
                && board[39] == '0') {
            MainApplication.setTst(61);
            return 3;
        } else if (board[15] == '0' && board[23] == '0' && board[31] == '0' && board[39] == '0'
                && board[47] == '0') {
            MainApplication.setTst(62);
            return 3;
        } else if (board[23] == '0' && board[31] == '0' && board[39] == '0' && board[47] == '0'
                && board[55] == '0') {
            MainApplication.setTst(63);
            return 3;
        } else if (board[31] == '0' && board[39] == '0' && board[47] == '0' && board[55] == '0'
                && board[63] == '0') {
            MainApplication.setTst(64);
            return 3;
        }
        //Diagonals
        else if (board[24] == 'X' && board[33] == 'X' && board[42] == 'X' && board[51] == 'X'
                && board[60] == 'X') {
            // Down-right diagonals step by 9, one row down and one column right. A window may only
            // start where both row and column are 3 or less, so column+4 never passes 7 and a step
            // of 9 never wraps into the next row; that gives 16 windows, numbered 65 to 80. They
            // are grouped by diagonal, from the one starting at row 3, column 0 (cells 24 to 60,
            // number 65) to the one starting at row 0, column 3, and within a diagonal they run
            // top to bottom.
            MainApplication.setTst(65);
            return 2;
        } else if (board[16] == 'X' && board[25] == 'X' && board[34] == 'X' && board[43] == 'X'
                && board[52] == 'X') {
            MainApplication.setTst(66);
            return 2;
        } else if (board[25] == 'X' && board[34] == 'X' && board[43] == 'X' && board[52] == 'X'
                && board[61] == 'X') {
            MainApplication.setTst(67);
            return 2;
        } else if (board[8] == 'X' && board[17] == 'X' && board[26] == 'X' && board[35] == 'X'
                && board[44] == 'X') {
            MainApplication.setTst(68);
            return 2;
        } else if (board[17] == 'X' && board[26] == 'X' && board[35] == 'X' && board[44] == 'X'
                && board[53] == 'X') {
            MainApplication.setTst(69);
            return 2;
        } else if (board[26] == 'X' && board[35] == 'X' && board[44] == 'X' && board[53] == 'X'
                && board[62] == 'X') {
            MainApplication.setTst(70);
            return 2;
        } else if (board[0] == 'X' && board[9] == 'X' && board[18] == 'X' && board[27] == 'X'
                && board[36] == 'X') {
            // The main diagonal from cell 0 to cell 63 has eight cells and so four windows,
            // numbered 71 to 74; this is its top one, cells 0 to 36.
            MainApplication.setTst(71);
            return 2;
        } else if (board[9] == 'X' && board[18] == 'X' && board[27] == 'X' && board[36] == 'X'
                && board[45] == 'X') {
            MainApplication.setTst(72);
            return 2;
        } else if (board[18] == 'X' && board[27] == 'X' && board[36] == 'X' && board[45] == 'X'
                && board[54] == 'X') {
            MainApplication.setTst(73);
            return 2;
        } else if (board[27] == 'X' && board[36] == 'X' && board[45] == 'X' && board[54] == 'X'
                && board[63] == 'X') {
            MainApplication.setTst(74);
            return 2;
        } else if (board[1] == 'X' && board[10] == 'X' && board[19] == 'X' && board[28] == 'X'
                && board[37] == 'X') {
            MainApplication.setTst(75);
            return 2;
        } else if (board[10] == 'X' && board[19] == 'X' && board[28] == 'X' && board[37] == 'X'
                && board[46] == 'X') {
            MainApplication.setTst(76);
            return 2;
        } else if (board[19] == 'X' && board[28] == 'X' && board[37] == 'X' && board[46] == 'X'
                && board[55] == 'X') {
            MainApplication.setTst(77);
            return 2;
        } else if (board[2] == 'X' && board[11] == 'X' && board[20] == 'X' && board[29] == 'X'
                && board[38] == 'X') {
            MainApplication.setTst(78);
            return 2;
        } else if (board[11] == 'X' && board[20] == 'X' && board[29] == 'X' && board[38] == 'X'
                && board[47] == 'X') {
            MainApplication.setTst(79);
            return 2;
        } else if (board[3] == 'X' && board[12] == 'X' && board[21] == 'X' && board[30] == 'X'
                && board[39] == 'X') {
            // Cells 3, 12, 21, 30, 39 run from row 0, column 3 to row 4, column 7. That diagonal
            // has exactly five cells, so it holds only this window, number 80, the last down-right
            // 'X' test.
            MainApplication.setTst(80);
            return 2;
        } else if (board[24] == '0' && board[33] == '0' && board[42] == '0' && board[51] == '0'
                && board[60] == '0') {
            // The '0' down-right tests reuse 65 to 80 and all run before any anti-diagonal test
            // for 'X'.
            MainApplication.setTst(65);
            return 3;
        } else if (board[16] == '0' && board[25] == '0' && board[34] == '0' && board[43] == '0'
                && board[52] == '0') {
            MainApplication.setTst(66);
            return 3;
        } else if (board[25] == '0' && board[34] == '0' && board[43] == '0' && board[52] == '0'
                && board[61] == '0') {
            MainApplication.setTst(67);
            return 3;
        } else if (board[8] == '0' && board[17] == '0' && board[26] == '0' && board[35] == '0'
                && board[44] == '0') {
            MainApplication.setTst(68);
            return 3;
        } else if (board[17] == '0' && board[26] == '0' && board[35] == '0' && board[44] == '0'
                && board[53] == '0') {
            MainApplication.setTst(69);
            return 3;
        } else if (board[26] == '0' && board[35] == '0' && board[44] == '0' && board[53] == '0'
                && board[62] == '0') {
            MainApplication.setTst(70);
            return 3;
        } else if (board[0] == '0' && board[9] == '0' && board[18] == '0' && board[27] == '0'
                && board[36] == '0') {
            MainApplication.setTst(71);
            return 3;
        } else if (board[9] == '0' && board[18] == '0' && board[27] == '0' && board[36] == '0'
                && board[45] == '0') {
            MainApplication.setTst(72);
            return 3;
        } else if (board[18] == '0' && board[27] == '0' && board[36] == '0' && board[45] == '0'
                && board[54] == '0') {
            MainApplication.setTst(73);
            return 3;
        } else if (board[27] == '0' && board[36] == '0' && board[45] == '0' && board[54] == '0'
                && board[63] == '0') {
            MainApplication.setTst(74);
            return 3;
        } else if (board[1] == '0' && board[10] == '0' && board[19] == '0' && board[28] == '0'
                && board[37] == '0') {
            MainApplication.setTst(75);
            return 3;
        } else if (board[10] == '0' && board[19] == '0' && board[28] == '0' && board[37] == '0'
                && board[46] == '0') {
            MainApplication.setTst(76);
            return 3;
        } else if (board[19] == '0' && board[28] == '0' && board[37] == '0' && board[46] == '0'
                && board[55] == '0') {
            MainApplication.setTst(77);
            return 3;
        } else if (board[2] == '0' && board[11] == '0' && board[20] == '0' && board[29] == '0'
                && board[38] == '0') {
            MainApplication.setTst(78);
            return 3;
        } else if (board[11] == '0' && board[20] == '0' && board[29] == '0' && board[38] == '0'
                && board[47] == '0') {
            MainApplication.setTst(79);
            return 3;
        } else if (board[3] == '0' && board[12] == '0' && board[21] == '0' && board[30] == '0'
                && board[39] == '0') {
            MainApplication.setTst(80);
            return 3;
        } else if (board[4] == 'X' && board[11] == 'X' && board[18] == 'X' && board[25] == 'X'
                && board[32] == 'X') {
            // Anti-diagonals step by 7, one row down and one column left. A window must start at
            // column 4 or more and row 3 or less, so column-4 stays at or above 0 and no step
            // wraps; that again gives 16 windows, numbered 81 to 96. They are grouped by diagonal
            // from the one starting at row 0, column 4 (cells 4, 11, 18, 25, 32, number 81) to the
            // one starting at row 3, column 7 (cells 31 to 59, number 96).
            MainApplication.setTst(81);
            return 2;
        } else if (board[5] == 'X' && board[12] == 'X' && board[19] == 'X' && board[26] == 'X'
                && board[33] == 'X') {
            MainApplication.setTst(82);
            return 2;
        } else if (board[12] == 'X' && board[19] == 'X' && board[26] == 'X' && board[33] == 'X'
                && board[40] == 'X') {
            MainApplication.setTst(83);
            return 2;
        } else if (board[6] == 'X' && board[13] == 'X' && board[20] == 'X' && board[27] == 'X'
                && board[34] == 'X') {
            MainApplication.setTst(84);
            return 2;
        } else if (board[13] == 'X' && board[20] == 'X' && board[27] == 'X' && board[34] == 'X'
                && board[41] == 'X') {
            MainApplication.setTst(85);
            return 2;
        } else if (board[20] == 'X' && board[27] == 'X' && board[34] == 'X' && board[41] == 'X'
                && board[48] == 'X') {
            MainApplication.setTst(86);
            return 2;
        } else if (board[7] == 'X' && board[14] == 'X' && board[21] == 'X' && board[28] == 'X'
                && board[35] == 'X') {
            MainApplication.setTst(87);
            return 2;
        } else if (board[14] == 'X' && board[21] == 'X' && board[28] == 'X' && board[35] == 'X'
                && board[42] == 'X') {
            MainApplication.setTst(88);
            return 2;
        } else if (board[21] == 'X' && board[28] == 'X' && board[35] == 'X' && board[42] == 'X'
                && board[49] == 'X') {
            MainApplication.setTst(89);
            return 2;
        } else if (board[28] == 'X' && board[35] == 'X' && board[42] == 'X' && board[49] == 'X'
                && board[56] == 'X') {
            // Cells 28 to 56 are the bottom window of the anti-diagonal from the top-right corner
            // (cell 7) to the bottom-left corner (cell 56); that diagonal has eight cells and
            // holds windows 87 to 90.
            MainApplication.setTst(90);
            return 2;
        } else if (board[15] == 'X' && board[22] == 'X' && board[29] == 'X' && board[36] == 'X'
                && board[43] == 'X') {
            MainApplication.setTst(91);
            return 2;
        } else if (board[22] == 'X' && board[29] == 'X' && board[36] == 'X' && board[43] == 'X'
                && board[50] == 'X') {
            MainApplication.setTst(92);
            return 2;
        } else if (board[29] == 'X' && board[36] == 'X' && board[43] == 'X' && board[50] == 'X'
                && board[57] == 'X') {
            MainApplication.setTst(93);
            return 2;
        } else if (board[23] == 'X' && board[30] == 'X' && board[37] == 'X' && board[44] == 'X'
                && board[51] == 'X') {
            MainApplication.setTst(94);
            return 2;
        } else if (board[30] == 'X' && board[37] == 'X' && board[44] == 'X' && board[51] == 'X'
                && board[58] == 'X') {
            MainApplication.setTst(95);
            return 2;
        } else if (board[31] == 'X' && board[38] == 'X' && board[45] == 'X' && board[52] == 'X'
                && board[59] == 'X') {
            MainApplication.setTst(96);
            return 2;
        } else if (board[4] == '0' && board[11] == '0' && board[18] == '0' && board[25] == '0'
                && board[32] == '0') {
            // The '0' anti-diagonal tests come last and reuse 81 to 96. If none of them matches,
            // none of the 96 windows holds five equal marks.
            MainApplication.setTst(81);
            return 3;
        } else if (board[5] == '0' && board[12] == '0' && board[19] == '0' && board[26] == '0'
                && board[33] == '0') {
            MainApplication.setTst(82);
            return 3;
        } else if (board[12] == '0' && board[19] == '0' && board[26] == '0' && board[33] == '0'
                && board[40] == '0') {
            MainApplication.setTst(83);
            return 3;
        } else if (board[6] == '0' && board[13] == '0' && board[20] == '0' && board[27] == '0'
                && board[34] == '0') {
            MainApplication.setTst(84);
            return 3;
        } else if (board[13] == '0' && board[20] == '0' && board[27] == '0' && board[34] == '0'
                && board[41] == '0') {
            MainApplication.setTst(85);
            return 3;
        } else if (board[20] == '0' && board[27] == '0' && board[34] == '0' && board[41] == '0'
                && board[48] == '0') {
            MainApplication.setTst(86);
            return 3;
        } else if (board[7] == '0' && board[14] == '0' && board[21] == '0' && board[28] == '0'
                && board[35] == '0') {
            MainApplication.setTst(87);
            return 3;
        } else if (board[14] == '0' && board[21] == '0' && board[28] == '0' && board[35] == '0'
                && board[42] == '0') {
            MainApplication.setTst(88);
            return 3;
        } else if (board[21] == '0' && board[28] == '0' && board[35] == '0' && board[42] == '0'
                && board[49] == '0') {
            MainApplication.setTst(89);
            return 3;
        } else if (board[28] == '0' && board[35] == '0' && board[42] == '0' && board[49] == '0'
                && board[56] == '0') {
            MainApplication.setTst(90);
            return 3;
        } else if (board[15] == '0' && board[22] == '0' && board[29] == '0' && board[36] == '0'
                && board[43] == '0') {
            MainApplication.setTst(91);
            return 3;
        } else if (board[22] == '0' && board[29] == '0' && board[36] == '0' && board[43] == '0'
                && board[50] == '0') {
            MainApplication.setTst(92);
            return 3;
        } else if (board[29] == '0' && board[36] == '0' && board[43] == '0' && board[50] == '0'
                && board[57] == '0') {
            MainApplication.setTst(93);
            return 3;
        } else if (board[23] == '0' && board[30] == '0' && board[37] == '0' && board[44] == '0'
                && board[51] == '0') {
            MainApplication.setTst(94);
            return 3;
        } else if (board[30] == '0' && board[37] == '0' && board[44] == '0' && board[51] == '0'
                && board[58] == '0') {
            MainApplication.setTst(95);
            return 3;
        } else if (board[31] == '0' && board[38] == '0' && board[45] == '0' && board[52] == '0'
                && board[59] == '0') {
            MainApplication.setTst(96);
            return 3;
        }
        // Check for draw
        for (int i = 0; i < getBOARD_SIZE(); i++) {
            // This scan runs only when no window matched, so setTst has not been called during
            // this evaluation.
            char c = board[i];
            // Any cell holding a character other than 'X' or '0' stops the scan with 0; a space
            // and any other character written through setCell count alike as a free cell.
            if (!(c == 'X' || c == '0')) {
                // There are empty cells, so the board is not full
                return 0;
            }
        }
        // Code 1 comes only when all 64 cells hold 'X' or '0' and no window matched. Results 0 and
        // 1 leave the last number passed to setTst as whatever an earlier call set.
        return 1; // The board is a draw
    }

    /**
     * Sets all board spaces to ' '
     */
    public void clearBoard() {
        // Returns the board to the constructor's state; it does not touch the Random and does not
        // call setTst.
        for (int i = 0; i < BOARD_SIZE; i++) {
            board[i] = ' ';
        }
    }

    /**
     * Save char x/o pressed.
     *
     * @param c the character being pressed.
     * @param i the board position.
     */
    public void setCell(char c, int i) {
        // Neither argument is checked: any character is stored, an existing mark of either side is
        // overwritten, and an index outside 0 to 63 throws ArrayIndexOutOfBoundsException. Only
        // 'X' and '0' written here count in evaluateBoard.
        board[i] = c;
    }

    /**
     * Places a '0' for the computer and returns its index, choosing in three stages: a cell that
     * completes a '0' line, else a cell that would complete an 'X' line, else a random free cell.
     * The first two stages treat the board as having no line yet. At least one free cell must
     * exist, otherwise the random stage never ends. Each trial goes through evaluateBoard, so a
     * trial that completes a line also calls setTst with that window's number.
     */
    public int getComputerMove() {
        // Declared outside the loops so the random stage can reuse the same variable for its pick
        // and its return value.
        int i;
        // Check if computer can win in next move
        for (i = 0; i < getBOARD_SIZE(); i++) {
            // The original character is kept so the trial can be undone exactly, even when the
            // free cell held something other than a space.
            char c = board[i];
            if (c != 'X' && c != '0') {
                // The trial is written straight into the shared array, since evaluateBoard has no
                // other input than this field.
                board[i] = '0';
                // The scan runs from index 0, so the lowest winning cell is taken. Example: with
                // '0' on 18, 27, 36, 45 and cells 9 and 54 free, index 9 is tried first and
                // completes window 72 (cells 9 to 45), so 9 is returned although 54 would win too.
                if (evaluateBoard() == 3) { // Check if computer wins
                    // The trial '0' is already in place; this rewrite keeps the cell marked, and
                    // the return skips the restore below.
                    setCell('0', i);
                    return i;
                }
                // Without this restore every free cell would be left holding '0' after the loop,
                // and the next stage would see no free cells.
                board[i] = c; // Restore the cell
            }
        }

        // Check if user can win in next move
        for (i = 0; i < getBOARD_SIZE(); i++) {
            // Because the first stage restored every cell, this stage starts from the board
            // exactly as it was on entry.
            char c = board[i];
            if (c != 'X' && c != '0') {
                // Trial mark for the user, to find a cell where the user's next move would finish
                // five in a row.
                board[i] = 'X';
                // Only the lowest-indexed threat is blocked; if the user has two cells that would
                // each finish a line, the other one stays open.
                if (evaluateBoard() == 2) {
                    // Overwrites the trial 'X' with '0'; returning without it would leave the
                    // user's trial mark on the board.
                    setCell('0', i);
                    return i;
                }
                // Restores the original character so the next trial and the random stage see the
                // real board.
                board[i] = c; // Restore the cell
            }
        }

        // If no winning move found, make a random move
        do {
            // Draws a uniform index 0 to 63 and retries while the cell is marked, so the average
            // number of draws is 64 divided by the number of free cells; with 4 free cells that is
            // 16 draws.
            i = random.nextInt(getBOARD_SIZE());
        } while (board[i] == 'X' || board[i] == '0');
        // Unlike the first two stages, this choice is not checked with evaluateBoard; the caller
        // gets the index of the placed '0'.
        setCell('0', i);
        return i;
    }

}
