/*
 * Keeps a 7-by-7 grid of chars for a five-in-a-row game between 'X' and the computer's '0', where
 * the cell index is row * 7 + column and ' ' marks an open cell. checkWinner scans a fixed list of
 * 60 five-cell windows: 21 in rows, 21 in columns, 9 running down-right and 9 running down-left.
 * It reports the first match twice, once as a return code and once as the window's number from 1
 * to 60, passed to MainApplication.setTst. getComputerMove reuses checkWinner by writing a trial
 * mark into the shared board, testing it and undoing it, first looking for a winning '0' and then
 * for a cell that blocks 'X', before falling back to a random open cell. After construction, cells
 * change only through setCell, clearBoard and getComputerMove's own writes.
 */
package app.game2;

import android.content.Context;
import android.view.View;

import com.lorletec.tictactoeemoji.MainApplication;

import java.util.Random;

public class BoardView extends View {
    /**
     * Row-major 7x7 grid, so cell 24 is row 3, column 3, the centre. It holds ' ' for open and 'X'
     * or '0' for the two sides. checkWinner treats any other char, such as '#', as a filled cell
     * that belongs to no line.
     */
    private final char[] board;
    /**
     * Used only for the fallback move. One instance per view, so successive calls draw from the
     * same sequence.
     */
    private final Random random;
    /**
     * 49 is 7 * 7. Every window index in checkWinner hard-codes a row width of 7, so changing this
     * size would mean rewriting all of those indices as well.
     */
    private final static int BOARD_SIZE = 49;

    public BoardView(Context context) {
        super(context);
        // Every cell starts as ' ', the value that both checkWinner's draw scan and
        // getComputerMove treat as open.
        board = new char[BOARD_SIZE];
        for (int i = 0; i < BOARD_SIZE; i++) {
            board[i] = ' ';
        }
        random = new Random();
    }

    /**
     * Static accessor for the cell count, 49. getComputerMove reads the size through this method
     * rather than the field.
     */
    public static int getBOARD_SIZE() {
        return BOARD_SIZE;
    }

    // Returns 2 when X has five in a line, 3 when 0 has, 1 for a full board, 0 otherwise
    public int checkWinner() {

        // Check rows, five X
        if (board[0] == 'X' && board[1] == 'X' && board[2] == 'X' && board[3] == 'X' && board[4] == 'X') {
            // Rows are checked first, three windows per row starting at columns 0, 1 and 2,
            // numbered 1 to 21 in order. Example: 'X' on cells 8 to 12 fails window 4 (cells 7 to
            // 11) and matches window 5, row 1 from column 1. A line longer than five also matches,
            // because some five-cell window inside it is complete. The groups run in this order: X
            // rows, 0 rows, X columns, 0 columns, then the same pattern for both diagonal
            // directions. The first matching window decides the result, so if both sides have
            // lines, the earlier group wins.
            MainApplication.setTst(1);
            return 2;
        } else if (board[1] == 'X' && board[2] == 'X' && board[3] == 'X' && board[4] == 'X' && board[5] == 'X') {
            MainApplication.setTst(2);
            return 2;
        } else if (board[2] == 'X' && board[3] == 'X' && board[4] == 'X' && board[5] == 'X' && board[6] == 'X') {
            MainApplication.setTst(3);
            return 2;
        } else if (board[7] == 'X' && board[8] == 'X' && board[9] == 'X' && board[10] == 'X' && board[11] == 'X') {
            MainApplication.setTst(4);
            return 2;
        } else if (board[8] == 'X' && board[9] == 'X' && board[10] == 'X' && board[11] == 'X' && board[12] == 'X') {
            MainApplication.setTst(5);
            return 2;
        } else if (board[9] == 'X' && board[10] == 'X' && board[11] == 'X' && board[12] == 'X' && board[13] == 'X') {
            MainApplication.setTst(6);
            return 2;
        } else if (board[14] == 'X' && board[15] == 'X' && board[16] == 'X' && board[17] == 'X' && board[18] == 'X') {
            MainApplication.setTst(7);
            return 2;
        } else if (board[15] == 'X' && board[16] == 'X' && board[17] == 'X' && board[18] == 'X' && board[19] == 'X') {
            MainApplication.setTst(8);
            return 2;
        } else if (board[16] == 'X' && board[17] == 'X' && board[18] == 'X' && board[19] == 'X' && board[20] == 'X') {
            MainApplication.setTst(9);
            return 2;
        } else if (board[21] == 'X' && board[22] == 'X' && board[23] == 'X' && board[24] == 'X' && board[25] == 'X') {
            MainApplication.setTst(10);
            return 2;
        } else if (board[22] == 'X' && board[23] == 'X' && board[24] == 'X' && board[25] == 'X' && board[26] == 'X') {
            MainApplication.setTst(11);
            return 2;
        } else if (board[23] == 'X' && board[24] == 'X' && board[25] == 'X' && board[26] == 'X' && board[27] == 'X') {
            MainApplication.setTst(12);
            return 2;
        } else if (board[28] == 'X' && board[29] == 'X' && board[30] == 'X' && board[31] == 'X' && board[32] == 'X') {
            MainApplication.setTst(13);
            return 2;
        } else if (board[29] == 'X' && board[30] == 'X' && board[31] == 'X' && board[32] == 'X' && board[33] == 'X') {
            MainApplication.setTst(14);
            return 2;
        } else if (board[30] == 'X' && board[31] == 'X' && board[32] == 'X' && board[33] == 'X' && board[34] == 'X') {
            MainApplication.setTst(15);
            return 2;
        } else if (board[35] == 'X' && board[36] == 'X' && board[37] == 'X' && board[38] == 'X' && board[39] == 'X') {
            MainApplication.setTst(16);
            return 2;
        } else if (board[36] == 'X' && board[37] == 'X' && board[38] == 'X' && board[39] == 'X' && board[40] == 'X') {
            MainApplication.setTst(17);
            return 2;
        } else if (board[37] == 'X' && board[38] == 'X' && board[39] == 'X' && board[40] == 'X' && board[41] == 'X') {
            MainApplication.setTst(18);
            return 2;
        } else if (board[42] == 'X' && board[43] == 'X' && board[44] == 'X' && board[45] == 'X' && board[46] == 'X') {
            MainApplication.setTst(19);
            return 2;
        } else if (board[43] == 'X' && board[44] == 'X' && board[45] == 'X' && board[46] == 'X' && board[47] == 'X') {
            MainApplication.setTst(20);
            return 2;
        } else if (board[44] == 'X' && board[45] == 'X' && board[46] == 'X' && board[47] == 'X' && board[48] == 'X') {
            MainApplication.setTst(21);
            return 2;

        }

        // Check rows, five 0
        else if (board[0] == '0' && board[1] == '0' && board[2] == '0' && board[3] == '0' && board[4] == '0') {
            // The '0' rows reuse window numbers 1 to 21, so the value given to setTst does not
            // tell which side won. Only the return code 3 does.
            MainApplication.setTst(1);
            return 3;
        } else if (board[1] == '0' && board[2] == '0' && board[3] == '0' && board[4] == '0' && board[5] == '0') {
            MainApplication.setTst(2);
            return 3;
        } else if (board[2] == '0' && board[3] == '0' && board[4] == '0' && board[5] == '0' && board[6] == '0') {
            MainApplication.setTst(3);
            return 3;
        } else if (board[7] == '0' && board[8] == '0' && board[9] == '0' && board[10] == '0' && board[11] == '0') {
            MainApplication.setTst(4);
            return 3;
        } else if (board[8] == '0' && board[9] == '0' && board[10] == '0' && board[11] == '0' && board[12] == '0') {
            MainApplication.setTst(5);
            return 3;
        } else if (board[9] == '0' && board[10] == '0' && board[11] == '0' && board[12] == '0' && board[13] == '0') {
            MainApplication.setTst(6);
            return 3;
        } else if (board[14] == '0' && board[15] == '0' && board[16] == '0' && board[17] == '0' && board[18] == '0') {
            MainApplication.setTst(7);
            return 3;
        } else if (board[15] == '0' && board[16] == '0' && board[17] == '0' && board[18] == '0' && board[19] == '0') {
            MainApplication.setTst(8);
            return 3;
        } else if (board[16] == '0' && board[17] == '0' && board[18] == '0' && board[19] == '0' && board[20] == '0') {
            MainApplication.setTst(9);
            return 3;
        } else if (board[21] == '0' && board[22] == '0' && board[23] == '0' && board[24] == '0' && board[25] == '0') {
            MainApplication.setTst(10);
            return 3;
        } else if (board[22] == '0' && board[23] == '0' && board[24] == '0' && board[25] == '0' && board[26] == '0') {
            MainApplication.setTst(11);
            return 3;
        } else if (board[23] == '0' && board[24] == '0' && board[25] == '0' && board[26] == '0' && board[27] == '0') {
            MainApplication.setTst(12);
            return 3;
        } else if (board[28] == '0' && board[29] == '0' && board[30] == '0' && board[31] == '0' && board[32] == '0') {
            MainApplication.setTst(13);
            return 3;
        } else if (board[29] == '0' && board[30] == '0' && board[31] == '0' && board[32] == '0' && board[33] == '0') {
            MainApplication.setTst(14);
            return 3;
        } else if (board[30] == '0' && board[31] == '0' && board[32] == '0' && board[33] == '0' && board[34] == '0') {
            MainApplication.setTst(15);
            return 3;
        } else if (board[35] == '0' && board[36] == '0' && board[37] == '0' && board[38] == '0' && board[39] == '0') {
            MainApplication.setTst(16);
            return 3;
        } else if (board[36] == '0' && board[37] == '0' && board[38] == '0' && board[39] == '0' && board[40] == '0') {
            MainApplication.setTst(17);
            return 3;
        } else if (board[37] == '0' && board[38] == '0' && board[39] == '0' && board[40] == '0' && board[41] == '0') {
            MainApplication.setTst(18);
            return 3;
        } else if (board[42] == '0' && board[43] == '0' && board[44] == '0' && board[45] == '0' && board[46] == '0') {
            MainApplication.setTst(19);
            return 3;
        } else if (board[43] == '0' && board[44] == '0' && board[45] == '0' && board[46] == '0' && board[47] == '0') {
            MainApplication.setTst(20);
            return 3;
        } else if (board[44] == '0' && board[45] == '0' && board[46] == '0' && board[47] == '0' && board[48] == '0') {
            MainApplication.setTst(21);
            return 3;

        }

        // Check columns, five X
        else if (board[0] == 'X' && board[7] == 'X' && board[14] == 'X' && board[21] == 'X' && board[28] == 'X') {
            // Columns step by 7 down the grid, with three windows per column starting at rows 0, 1
            // and 2, numbered 22 to 42 column by column. Example: window 29 is column 2 starting
            // at row 1, covering cells 9, 16, 23, 30 and 37.
            MainApplication.setTst(22);
            return 2;
        } else if (board[7] == 'X' && board[14] == 'X' && board[21] == 'X' && board[28] == 'X' && board[35] == 'X') {
            MainApplication.setTst(23);
            return 2;
        } else if (board[14] == 'X' && board[21] == 'X' && board[28] == 'X' && board[35] == 'X' && board[42] == 'X') {
            MainApplication.setTst(24);
            return 2;
        } else if (board[1] == 'X' && board[8] == 'X' && board[15] == 'X' && board[22] == 'X' && board[29] == 'X') {
            MainApplication.setTst(25);
            return 2;
        } else if (board[8] == 'X' && board[15] == 'X' && board[22] == 'X' && board[29] == 'X' && board[36] == 'X') {
            MainApplication.setTst(26);
            return 2;
        } else if (board[15] == 'X' && board[22] == 'X' && board[29] == 'X' && board[36] == 'X' && board[43] == 'X') {
            MainApplication.setTst(27);
            return 2;
        } else if (board[2] == 'X' && board[9] == 'X' && board[16] == 'X' && board[23] == 'X' && board[30] == 'X') {
            MainApplication.setTst(28);
            return 2;
        } else if (board[9] == 'X' && board[16] == 'X' && board[23] == 'X' && board[30] == 'X' && board[37] == 'X') {
            MainApplication.setTst(29);
            return 2;
        } else if (board[16] == 'X' && board[23] == 'X' && board[30] == 'X' && board[37] == 'X' && board[44] == 'X') {
            MainApplication.setTst(30);
            return 2;
        } else if (board[3] == 'X' && board[10] == 'X' && board[17] == 'X' && board[24] == 'X' && board[31] == 'X') {
            MainApplication.setTst(31);
            return 2;
        } else if (board[10] == 'X' && board[17] == 'X' && board[24] == 'X' && board[31] == 'X' && board[38] == 'X') {
            MainApplication.setTst(32);
            return 2;

        } else if (board[17] == 'X' && board[24] == 'X' && board[31] == 'X' && board[38] == 'X' && board[45] == 'X') {
            MainApplication.setTst(33);
            return 2;

        } else if (board[4] == 'X' && board[11] == 'X' && board[18] == 'X' && board[25] == 'X' && board[32] == 'X') {
            MainApplication.setTst(34);
            return 2;

        } else if (board[11] == 'X' && board[18] == 'X' && board[25] == 'X' && board[32] == 'X' && board[39] == 'X') {
            MainApplication.setTst(35);
            return 2;

        } else if (board[18] == 'X' && board[25] == 'X' && board[32] == 'X' && board[39] == 'X' && board[46] == 'X') {
            MainApplication.setTst(36);
            return 2;

        } else if (board[5] == 'X' && board[12] == 'X' && board[19] == 'X' && board[26] == 'X' && board[33] == 'X') {
            MainApplication.setTst(37);
            return 2;

        } else if (board[12] == 'X' && board[19] == 'X' && board[26] == 'X' && board[33] == 'X' && board[40] == 'X') {
            MainApplication.setTst(38);
            return 2;

        } else if (board[19] == 'X' && board[26] == 'X' && board[33] == 'X' && board[40] == 'X' && board[47] == 'X') {
            MainApplication.setTst(39);
            return 2;

        } else if (board[6] == 'X' && board[13] == 'X' && board[20] == 'X' && board[27] == 'X' && board[34] == 'X') {
            MainApplication.setTst(40);
            return 2;

        } else if (board[13] == 'X' && board[20] == 'X' && board[27] == 'X' && board[34] == 'X' && board[41] == 'X') {
            MainApplication.setTst(41);
            return 2;

        } else if (board[20] == 'X' && board[27] == 'X' && board[34] == 'X' && board[41] == 'X' && board[48] == 'X') {
            MainApplication.setTst(42);
            return 2;

        }

        // Check columns, five 0
        else if (board[0] == '0' && board[7] == '0' && board[14] == '0' && board[21] == '0' && board[28] == '0') {
            // Same windows and the same numbers 22 to 42 as the 'X' column checks, but returns 3
            // instead of 2.
            MainApplication.setTst(22);
            return 3;
        } else if (board[7] == '0' && board[14] == '0' && board[21] == '0' && board[28] == '0' && board[35] == '0') {
            MainApplication.setTst(23);
            return 3;
        } else if (board[14] == '0' && board[21] == '0' && board[28] == '0' && board[35] == '0' && board[42] == '0') {
            MainApplication.setTst(24);
            return 3;
        } else if (board[1] == '0' && board[8] == '0' && board[15] == '0' && board[22] == '0' && board[29] == '0') {
            MainApplication.setTst(25);
            return 3;
        } else if (board[8] == '0' && board[15] == '0' && board[22] == '0' && board[29] == '0' && board[36] == '0') {
            MainApplication.setTst(26);
            return 3;
        } else if (board[15] == '0' && board[22] == '0' && board[29] == '0' && board[36] == '0' && board[43] == '0') {
            MainApplication.setTst(27);
            return 3;
        } else if (board[2] == '0' && board[9] == '0' && board[16] == '0' && board[23] == '0' && board[30] == '0') {
            MainApplication.setTst(28);
            return 3;
        } else if (board[9] == '0' && board[16] == '0' && board[23] == '0' && board[30] == '0' && board[37] == '0') {
            MainApplication.setTst(29);
            return 3;
        } else if (board[16] == '0' && board[23] == '0' && board[30] == '0' && board[37] == '0' && board[44] == '0') {
            MainApplication.setTst(30);
            return 3;
        } else if (board[3] == '0' && board[10] == '0' && board[17] == '0' && board[24] == '0' && board[31] == '0') {
            MainApplication.setTst(31);
            return 3;
        } else if (board[10] == '0' && board[17] == '0' && board[24] == '0' && board[31] == '0' && board[38] == '0') {
            MainApplication.setTst(32);
            return 3;
        } else if (board[17] == '0' && board[24] == '0' && board[31] == '0' && board[38] == '0' && board[45] == '0') {
            MainApplication.setTst(33);
            return 3;
        } else if (board[4] == '0' && board[11] == '0' && board[18] == '0' && board[25] == '0' && board[32] == '0') {
            MainApplication.setTst(34);
            return 3;
        } else if (board[11] == '0' && board[18] == '0' && board[25] == '0' && board[32] == '0' && board[39] == '0') {
            MainApplication.setTst(35);
            return 3;
        } else if (board[18] == '0' && board[25] == '0' && board[32] == '0' && board[39] == '0' && board[46] == '0') {
            MainApplication.setTst(36);
            return 3;
        } else if (board[5] == '0' && board[12] == '0' && board[19] == '0' && board[26] == '0' && board[33] == '0') {
            MainApplication.setTst(37);
            return 3;
        } else if (board[12] == '0' && board[19] == '0' && board[26] == '0' && board[33] == '0' && board[40] == '0') {
            MainApplication.setTst(38);
            return 3;
        } else if (board[19] == '0' && board[26] == '0' && board[33] == '0' && board[40] == '0' && board[47] == '0') {
            MainApplication.setTst(39);
            return 3;
        } else if (board[6] == '0' && board[13] == '0' && board[20] == '0' && board[27] == '0' && board[34] == '0') {
            MainApplication.setTst(40);
            return 3;
        } else if (board[13] == '0' && board[20] == '0' && board[27] == '0' && board[34] == '0' && board[41] == '0') {
            MainApplication.setTst(41);
            return 3;
        } else if (board[20] == '0' && board[27] == '0' && board[34] == '0' && board[41] == '0' && board[48] == '0') {
            MainApplication.setTst(42);
            return 3;
        }

        // Check diagonals, five X
        else if (board[14] == 'X' && board[22] == 'X' && board[30] == 'X' && board[38] == 'X' && board[46] == 'X') {
            // Down-right diagonals step by 8. The nine windows start at every cell whose row and
            // column both lie in 0 to 2, and these are exactly the starts that leave room for five
            // cells on a 7-wide board. They are numbered 43 to 51, but not in start order: window
            // 43 starts at cell 14 (row 2, column 0) and window 46 starts at cell 0.
            MainApplication.setTst(43);
            return 2;
        } else if (board[7] == 'X' && board[15] == 'X' && board[23] == 'X' && board[31] == 'X' && board[39] == 'X') {
            MainApplication.setTst(44);
            return 2;
        } else if (board[15] == 'X' && board[23] == 'X' && board[31] == 'X' && board[39] == 'X' && board[47] == 'X') {
            MainApplication.setTst(45);
            return 2;
        } else if (board[0] == 'X' && board[8] == 'X' && board[16] == 'X' && board[24] == 'X' && board[32] == 'X') {
            MainApplication.setTst(46);
            return 2;
        } else if (board[8] == 'X' && board[16] == 'X' && board[24] == 'X' && board[32] == 'X' && board[40] == 'X') {
            MainApplication.setTst(47);
            return 2;
        } else if (board[16] == 'X' && board[24] == 'X' && board[32] == 'X' && board[40] == 'X' && board[48] == 'X') {
            MainApplication.setTst(48);
            return 2;
        } else if (board[1] == 'X' && board[9] == 'X' && board[17] == 'X' && board[25] == 'X' && board[33] == 'X') {
            MainApplication.setTst(49);
            return 2;
        } else if (board[9] == 'X' && board[17] == 'X' && board[25] == 'X' && board[33] == 'X' && board[41] == 'X') {
            MainApplication.setTst(50);
            return 2;
        } else if (board[2] == 'X' && board[10] == 'X' && board[18] == 'X' && board[26] == 'X' && board[34] == 'X') {
            MainApplication.setTst(51);
            return 2;
        }

        // Check diagonals, five 0
        else if (board[14] == '0' && board[22] == '0' && board[30] == '0' && board[38] == '0' && board[46] == '0') {
            // Mirrors the 'X' diagonal checks with numbers 43 to 51 and return code 3.
            MainApplication.setTst(43);
            return 3;
        } else if (board[7] == '0' && board[15] == '0' && board[23] == '0' && board[31] == '0' && board[39] == '0') {
            MainApplication.setTst(44);
            return 3;
        } else if (board[15] == '0' && board[23] == '0' && board[31] == '0' && board[39] == '0' && board[47] == '0') {
            MainApplication.setTst(45);
            return 3;
        } else if (board[0] == '0' && board[8] == '0' && board[16] == '0' && board[24] == '0' && board[32] == '0') {
            MainApplication.setTst(46);
            return 3;
        } else if (board[8] == '0' && board[16] == '0' && board[24] == '0' && board[32] == '0' && board[40] == '0') {
            MainApplication.setTst(47);
            return 3;
        } else if (board[16] == '0' && board[24] == '0' && board[32] == '0' && board[40] == '0' && board[48] == '0') {
            MainApplication.setTst(48);
            return 3;
        } else if (board[1] == '0' && board[9] == '0' && board[17] == '0' && board[25] == '0' && board[33] == '0') {
            MainApplication.setTst(49);
            return 3;
        } else if (board[9] == '0' && board[17] == '0' && board[25] == '0' && board[33] == '0' && board[41] == '0') {
            MainApplication.setTst(50);
            return 3;
        } else if (board[2] == '0' && board[10] == '0' && board[18] == '0' && board[26] == '0' && board[34] == '0') {
            MainApplication.setTst(51);
            return 3;
        }

        // Check anti-diagonals, five X
        else if (board[4] == 'X' && board[10] == 'X' && board[16] == 'X' && board[22] == 'X' && board[28] == 'X') {
            // Down-left diagonals step by 6 and start at cells with row 0 to 2 and column 4 to 6,
            // numbered 52 to 60. Example: window 55 starts at cell 6 (row 0, column 6) and runs
            // through 12, 18, 24 and 30, ending at row 4, column 2.
            MainApplication.setTst(52);
            return 2;
        } else if (board[5] == 'X' && board[11] == 'X' && board[17] == 'X' && board[23] == 'X' && board[29] == 'X') {
            MainApplication.setTst(53);
            return 2;
        } else if (board[11] == 'X' && board[17] == 'X' && board[23] == 'X' && board[29] == 'X' && board[35] == 'X') {
            MainApplication.setTst(54);
            return 2;
        } else if (board[6] == 'X' && board[12] == 'X' && board[18] == 'X' && board[24] == 'X' && board[30] == 'X') {
            MainApplication.setTst(55);
            return 2;
        } else if (board[12] == 'X' && board[18] == 'X' && board[24] == 'X' && board[30] == 'X' && board[36] == 'X') {
            MainApplication.setTst(56);
            return 2;
        } else if (board[18] == 'X' && board[24] == 'X' && board[30] == 'X' && board[36] == 'X' && board[42] == 'X') {
            MainApplication.setTst(57);
            return 2;
        } else if (board[13] == 'X' && board[19] == 'X' && board[25] == 'X' && board[31] == 'X' && board[37] == 'X') {
            MainApplication.setTst(58);
            return 2;
        } else if (board[19] == 'X' && board[25] == 'X' && board[31] == 'X' && board[37] == 'X' && board[43] == 'X') {
            MainApplication.setTst(59);
            return 2;
        } else if (board[20] == 'X' && board[26] == 'X' && board[32] == 'X' && board[38] == 'X' && board[44] == 'X') {
            MainApplication.setTst(60);
            return 2;
        }

        // Check anti-diagonals, five 0
        else if (board[4] == '0' && board[10] == '0' && board[16] == '0' && board[22] == '0' && board[28] == '0') {
            // Mirrors the 'X' anti-diagonal checks with numbers 52 to 60. These are the last
            // window checks in the chain.
            MainApplication.setTst(52);
            return 3;
        } else if (board[5] == '0' && board[11] == '0' && board[17] == '0' && board[23] == '0' && board[29] == '0') {
            MainApplication.setTst(53);
            return 3;
        } else if (board[11] == '0' && board[17] == '0' && board[23] == '0' && board[29] == '0' && board[35] == '0') {
            MainApplication.setTst(54);
            return 3;
        } else if (board[6] == '0' && board[12] == '0' && board[18] == '0' && board[24] == '0' && board[30] == '0') {
            MainApplication.setTst(55);
            return 3;
        } else if (board[12] == '0' && board[18] == '0' && board[24] == '0' && board[30] == '0' && board[36] == '0') {
            MainApplication.setTst(56);
            return 3;
        } else if (board[18] == '0' && board[24] == '0' && board[30] == '0' && board[36] == '0' && board[42] == '0') {
            MainApplication.setTst(57);
            return 3;
        } else if (board[13] == '0' && board[19] == '0' && board[25] == '0' && board[31] == '0' && board[37] == '0') {
            MainApplication.setTst(58);
            return 3;
        } else if (board[19] == '0' && board[25] == '0' && board[31] == '0' && board[37] == '0' && board[43] == '0') {
            MainApplication.setTst(59);
            return 3;
        } else if (board[20] == '0' && board[26] == '0' && board[32] == '0' && board[38] == '0' && board[44] == '0') {
            MainApplication.setTst(60);
            return 3;
        } else {
            // Reached only when no window matched for either side. setTst is not called on this
            // path, so it keeps whatever number it was last given. The scan stops at the first
            // open cell, so an empty board returns 0 after checking a single cell.
            boolean boardFilled = true;
            for (int i = 0; i < BOARD_SIZE; i++) {
                char cell = board[i];
                // Only ' ' counts as open (a blocked cell holds '#'), matching the test getComputerMove
                // uses.
                if (cell == ' ') {
                    boardFilled = false;
                    break;
                }
            }

            // A board with no open cell and no line is a draw. Example: a board holding only 'X',
            // '0' and '#' with no five in a row returns 1, while a single remaining ' ' makes it
            // 0.
            if (boardFilled) {
                return 1; // draw
            } else {
                return 0; // game is not over yet
            }
        }
    }

    /**
     * Resets all 49 cells to ' ', including any '#' cells. The random generator is left as it is.
     */
    public void clearBoard() {
        for (int i = 0; i < BOARD_SIZE; i++) {
            board[i] = ' ';
        }
    }

    /**
     * Stores player at the given index with no checks. Any char is accepted, an occupied cell is
     * overwritten, and an index outside 0 to 48 throws ArrayIndexOutOfBoundsException.
     * getComputerMove also uses this method to commit its chosen cell.
     */
    public void setCell(char player, int cell) {
        board[cell] = player;
    }

    /**
     * Picks and places the computer's '0' and returns its index, trying an immediate '0' win
     * first, then a block of an 'X' win, then a random open cell. It expects no window to be
     * complete already, since checkWinner would otherwise report that existing line on every
     * probe. It also needs at least one ' ' cell, or the random loop never ends.
     */
    public int getComputerMove() {


        // Try to make a win if possible
        for (int i = 0; i < getBOARD_SIZE(); i++) {
            // Cells are probed in index order, so when several cells would win, the lowest index
            // is taken.
            char cell = board[i];
            if (cell == ' ') {
                // This is a temporary mark on the shared board. It must be undone before the next
                // cell is tried, or later probes would test a board with extra '0' marks.
                board[i] = '0';
                if (checkWinner() == 3 ) {
                    // The probe already wrote '0' here, and setCell keeps it as the real move.
                    setCell('0', i);
                    return i;
                }
                // cell is always ' ' on this path, so this line restores the open cell.
                board[i] = cell;
            }
        }

        // Try to block the player's next move
        for (int i = 0; i < getBOARD_SIZE(); i++) {
            // This second pass runs only when no cell wins for '0'. It looks for the lowest index
            // where one more 'X' would complete five.
            char cell = board[i];
            if (cell == ' ') {
                // Before this probe no window was complete, so a result of 2 means this single 'X'
                // finishes an 'X' window.
                board[i] = 'X';
                if (checkWinner() == 2) {
                    // During the probe, checkWinner already passed that 'X' window's number to
                    // MainApplication.setTst. The cell is now taken with '0' instead, which leaves
                    // that window incomplete.
                    setCell('0', i);
                    return i;
                }
                // Undoes the trial 'X' so the board is unchanged if no block is found.
                board[i] = cell;
            }
        }

        // If no win or block is possible, make a random move
        while (true) {
            // nextInt(49) returns 0 to 48 with equal chance. Occupied and '#' cells are simply
            // redrawn, so the expected number of draws grows as the board fills; with one open
            // cell it is about 49.
            int i = random.nextInt(getBOARD_SIZE());
            char cell = board[i];
            if (cell == ' ') {
                // As in the two earlier branches, the returned index is the cell just written.
                setCell('0', i);
                return i;
            }
        }
    }
}
