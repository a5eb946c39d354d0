/*
 * Keeps an 81-cell character board for a nine-by-nine game where six equal marks in a straight
 * line win, scores positions, and picks moves for the computer side. Cells are addressed as row *
 * 9 + column: 'X' is the human side, the digit '0' is the computer side, and any other character,
 * including the initial space, counts as a free cell. setCell and clearBoard write the array.
 * evaluateBoard reads it and returns 0 for play on, 1 for a full board, 2 for an 'X' line and 3
 * for a '0' line, passing the matched line's id to MainApplication.setTst. getComputerMove writes
 * trial marks into the same array and calls evaluateBoard on each one, so the trials are scored
 * just as if they had been played, and each trial is undone unless it is chosen.
 */
package game2;

import android.content.Context;
import android.view.View;

import com.lorletec.tictactoeemoji.MainApplication;

import java.util.Random;

/**
 * Overrides no View callbacks. It holds the board state and the game rules, and uses the Context
 * only to construct the superclass.
 */
public class BoardView extends View {
    /**
     * Nine rows by nine columns. The loops and the random pick use this bound, but evaluateBoard
     * hard-codes indices 0 to 80 that assume exactly this size, so changing it means rewriting all
     * 208 six-cell checks (104 windows for each of the two sides).
     */
    private static final int BOARD_SIZE = 81;
    /**
     * Row-major cells, index = row * 9 + col; for example row 2, column 3 is cell 21. The
     * reference is final, so clearBoard resets the contents in place instead of allocating a new
     * array.
     */
    private final char[] board;
    /**
     * One generator per view, used only by the fallback tier of getComputerMove when no winning or
     * blocking cell exists.
     */
    private final Random random;

    /**
     * Starts with every cell free, so a new board has no 'X' or '0', evaluateBoard returns 0 for
     * it, and getComputerMove treats all 81 cells as candidates.
     */
    public BoardView(Context context) {
        super(context);
        board = new char[BOARD_SIZE];
        for (int i = 0; i < BOARD_SIZE; i++) {
            board[i] = ' ';
        }
        // Created once per view and reused for every random move, rather than built on each call.
        random = new Random();
    }

    /**
     * Static accessor for the size. getComputerMove reads the bound through here, and it returns
     * the same 81 that the private loops use.
     */
    public static int getBOARD_SIZE() {
        return BOARD_SIZE;
    }

    /**
     * Tests all 104 six-cell windows of the 9x9 grid for each side: 36 horizontal (4 start columns
     * per row), 36 vertical (4 start rows per column), 16 down-right diagonals stepping by 10, and
     * 16 down-left diagonals stepping by 8. Each window has a fixed id from 1 to 104, and that id
     * is passed to MainApplication.setTst just before returning. The first match ends the method.
     * The groups run in the order X rows, 0 rows, X columns, 0 columns, X down-right, 0
     * down-right, X down-left, 0 down-left, so if both sides held a line, the earlier group
     * decides the result.
     */
    public int evaluateBoard() {
        // Check horizontal lines
        if (board[0] == 'X' && board[1] == 'X' && board[2] == 'X' && board[3] == 'X' && board[4] == 'X' && board[5] == 'X') { MainApplication.setTst(1); return 2; }
        // Horizontal windows keep the start column between 0 and 3 within each row, so the last
        // window of row 0 covers cells 3..8 and never wraps into row 1. Ids go 1-4 for row 0, 5-8
        // for row 1 (cells 9..17), and so on up to 33-36 for row 8 (cells 72..80).
        if (board[1] == 'X' && board[2] == 'X' && board[3] == 'X' && board[4] == 'X' && board[5] == 'X' && board[6] == 'X') { MainApplication.setTst(2); return 2; }
        if (board[2] == 'X' && board[3] == 'X' && board[4] == 'X' && board[5] == 'X' && board[6] == 'X' && board[7] == 'X') { MainApplication.setTst(3); return 2; }
        if (board[3] == 'X' && board[4] == 'X' && board[5] == 'X' && board[6] == 'X' && board[7] == 'X' && board[8] == 'X') { MainApplication.setTst(4); return 2; }
        if (board[9] == 'X' && board[10] == 'X' && board[11] == 'X' && board[12] == 'X' && board[13] == 'X' && board[14] == 'X') { MainApplication.setTst(5); return 2; }
        if (board[10] == 'X' && board[11] == 'X' && board[12] == 'X' && board[13] == 'X' && board[14] == 'X' && board[15] == 'X') { MainApplication.setTst(6); return 2; }
        if (board[11] == 'X' && board[12] == 'X' && board[13] == 'X' && board[14] == 'X' && board[15] == 'X' && board[16] == 'X') { MainApplication.setTst(7); return 2; }
        if (board[12] == 'X' && board[13] == 'X' && board[14] == 'X' && board[15] == 'X' && board[16] == 'X' && board[17] == 'X') { MainApplication.setTst(8); return 2; }
        if (board[18] == 'X' && board[19] == 'X' && board[20] == 'X' && board[21] == 'X' && board[22] == 'X' && board[23] == 'X') { MainApplication.setTst(9); return 2; }
        if (board[19] == 'X' && board[20] == 'X' && board[21] == 'X' && board[22] == 'X' && board[23] == 'X' && board[24] == 'X') { MainApplication.setTst(10); return 2; }
        if (board[20] == 'X' && board[21] == 'X' && board[22] == 'X' && board[23] == 'X' && board[24] == 'X' && board[25] == 'X') { MainApplication.setTst(11); return 2; }
        if (board[21] == 'X' && board[22] == 'X' && board[23] == 'X' && board[24] == 'X' && board[25] == 'X' && board[26] == 'X') { MainApplication.setTst(12); return 2; }
        if (board[27] == 'X' && board[28] == 'X' && board[29] == 'X' && board[30] == 'X' && board[31] == 'X' && board[32] == 'X') { MainApplication.setTst(13); return 2; }
        if (board[28] == 'X' && board[29] == 'X' && board[30] == 'X' && board[31] == 'X' && board[32] == 'X' && board[33] == 'X') { MainApplication.setTst(14); return 2; }
        if (board[29] == 'X' && board[30] == 'X' && board[31] == 'X' && board[32] == 'X' && board[33] == 'X' && board[34] == 'X') { MainApplication.setTst(15); return 2; }
        if (board[30] == 'X' && board[31] == 'X' && board[32] == 'X' && board[33] == 'X' && board[34] == 'X' && board[35] == 'X') { MainApplication.setTst(16); return 2; }
        if (board[36] == 'X' && board[37] == 'X' && board[38] == 'X' && board[39] == 'X' && board[40] == 'X' && board[41] == 'X') { MainApplication.setTst(17); return 2; }
        if (board[37] == 'X' && board[38] == 'X' && board[39] == 'X' && board[40] == 'X' && board[41] == 'X' && board[42] == 'X') { MainApplication.setTst(18); return 2; }
        if (board[38] == 'X' && board[39] == 'X' && board[40] == 'X' && board[41] == 'X' && board[42] == 'X' && board[43] == 'X') { MainApplication.setTst(19); return 2; }
        if (board[39] == 'X' && board[40] == 'X' && board[41] == 'X' && board[42] == 'X' && board[43] == 'X' && board[44] == 'X') { MainApplication.setTst(20); return 2; }
        if (board[45] == 'X' && board[46] == 'X' && board[47] == 'X' && board[48] == 'X' && board[49] == 'X' && board[50] == 'X') { MainApplication.setTst(21); return 2; }
        if (board[46] == 'X' && board[47] == 'X' && board[48] == 'X' && board[49] == 'X' && board[50] == 'X' && board[51] == 'X') { MainApplication.setTst(22); return 2; }
        if (board[47] == 'X' && board[48] == 'X' && board[49] == 'X' && board[50] == 'X' && board[51] == 'X' && board[52] == 'X') { MainApplication.setTst(23); return 2; }
        if (board[48] == 'X' && board[49] == 'X' && board[50] == 'X' && board[51] == 'X' && board[52] == 'X' && board[53] == 'X') { MainApplication.setTst(24); return 2; }
        if (board[54] == 'X' && board[55] == 'X' && board[56] == 'X' && board[57] == 'X' && board[58] == 'X' && board[59] == 'X') { MainApplication.setTst(25); return 2; }
        if (board[55] == 'X' && board[56] == 'X' && board[57] == 'X' && board[58] == 'X' && board[59] == 'X' && board[60] == 'X') { MainApplication.setTst(26); return 2; }
        if (board[56] == 'X' && board[57] == 'X' && board[58] == 'X' && board[59] == 'X' && board[60] == 'X' && board[61] == 'X') { MainApplication.setTst(27); return 2; }
        if (board[57] == 'X' && board[58] == 'X' && board[59] == 'X' && board[60] == 'X' && board[61] == 'X' && board[62] == 'X') { MainApplication.setTst(28); return 2; }
        if (board[63] == 'X' && board[64] == 'X' && board[65] == 'X' && board[66] == 'X' && board[67] == 'X' && board[68] == 'X') { MainApplication.setTst(29); return 2; }
        if (board[64] == 'X' && board[65] == 'X' && board[66] == 'X' && board[67] == 'X' && board[68] == 'X' && board[69] == 'X') { MainApplication.setTst(30); return 2; }
        if (board[65] == 'X' && board[66] == 'X' && board[67] == 'X' && board[68] == 'X' && board[69] == 'X' && board[70] == 'X') { MainApplication.setTst(31); return 2; }
        if (board[66] == 'X' && board[67] == 'X' && board[68] == 'X' && board[69] == 'X' && board[70] == 'X' && board[71] == 'X') { MainApplication.setTst(32); return 2; }
        if (board[72] == 'X' && board[73] == 'X' && board[74] == 'X' && board[75] == 'X' && board[76] == 'X' && board[77] == 'X') { MainApplication.setTst(33); return 2; }
        if (board[73] == 'X' && board[74] == 'X' && board[75] == 'X' && board[76] == 'X' && board[77] == 'X' && board[78] == 'X') { MainApplication.setTst(34); return 2; }
        if (board[74] == 'X' && board[75] == 'X' && board[76] == 'X' && board[77] == 'X' && board[78] == 'X' && board[79] == 'X') { MainApplication.setTst(35); return 2; }
        if (board[75] == 'X' && board[76] == 'X' && board[77] == 'X' && board[78] == 'X' && board[79] == 'X' && board[80] == 'X') { MainApplication.setTst(36); return 2; }
        // Check horizontal lines for computer
        if (board[0] == '0' && board[1] == '0' && board[2] == '0' && board[3] == '0' && board[4] == '0' && board[5] == '0') { MainApplication.setTst(1); return 3; }
        // The '0' row checks repeat the same 36 windows and ids as the 'X' ones; only the result
        // differs, 3 instead of 2. Every 'X' row is tested first, so a board holding an 'X' row
        // and a '0' row returns 2.
        if (board[1] == '0' && board[2] == '0' && board[3] == '0' && board[4] == '0' && board[5] == '0' && board[6] == '0') { MainApplication.setTst(2); return 3; }
        if (board[2] == '0' && board[3] == '0' && board[4] == '0' && board[5] == '0' && board[6] == '0' && board[7] == '0') { MainApplication.setTst(3); return 3; }
        if (board[3] == '0' && board[4] == '0' && board[5] == '0' && board[6] == '0' && board[7] == '0' && board[8] == '0') { MainApplication.setTst(4); return 3; }
        if (board[9] == '0' && board[10] == '0' && board[11] == '0' && board[12] == '0' && board[13] == '0' && board[14] == '0') { MainApplication.setTst(5); return 3; }
        if (board[10] == '0' && board[11] == '0' && board[12] == '0' && board[13] == '0' && board[14] == '0' && board[15] == '0') { MainApplication.setTst(6); return 3; }
        if (board[11] == '0' && board[12] == '0' && board[13] == '0' && board[14] == '0' && board[15] == '0' && board[16] == '0') { MainApplication.setTst(7); return 3; }
        if (board[12] == '0' && board[13] == '0' && board[14] == '0' && board[15] == '0' && board[16] == '0' && board[17] == '0') { MainApplication.setTst(8); return 3; }
        if (board[18] == '0' && board[19] == '0' && board[20] == '0' && board[21] == '0' && board[22] == '0' && board[23] == '0') { MainApplication.setTst(9); return 3; }
        if (board[19] == '0' && board[20] == '0' && board[21] == '0' && board[22] == '0' && board[23] == '0' && board[24] == '0') { MainApplication.setTst(10); return 3; }
        if (board[20] == '0' && board[21] == '0' && board[22] == '0' && board[23] == '0' && board[24] == '0' && board[25] == '0') { MainApplication.setTst(11); return 3; }
        if (board[21] == '0' && board[22] == '0' && board[23] == '0' && board[24] == '0' && board[25] == '0' && board[26] == '0') { MainApplication.setTst(12); return 3; }
        if (board[27] == '0' && board[28] == '0' && board[29] == '0' && board[30] == '0' && board[31] == '0' && board[32] == '0') { MainApplication.setTst(13); return 3; }
        if (board[28] == '0' && board[29] == '0' && board[30] == '0' && board[31] == '0' && board[32] == '0' && board[33] == '0') { MainApplication.setTst(14); return 3; }
        if (board[29] == '0' && board[30] == '0' && board[31] == '0' && board[32] == '0' && board[33] == '0' && board[34] == '0') { MainApplication.setTst(15); return 3; }
        if (board[30] == '0' && board[31] == '0' && board[32] == '0' && board[33] == '0' && board[34] == '0' && board[35] == '0') { MainApplication.setTst(16); return 3; }
        if (board[36] == '0' && board[37] == '0' && board[38] == '0' && board[39] == '0' && board[40] == '0' && board[41] == '0') { MainApplication.setTst(17); return 3; }
        if (board[37] == '0' && board[38] == '0' && board[39] == '0' && board[40] == '0' && board[41] == '0' && board[42] == '0') { MainApplication.setTst(18); return 3; }
        if (board[38] == '0' && board[39] == '0' && board[40] == '0' && board[41] == '0' && board[42] == '0' && board[43] == '0') { MainApplication.setTst(19); return 3; }
        if (board[39] == '0' && board[40] == '0' && board[41] == '0' && board[42] == '0' && board[43] == '0' && board[44] == '0') { MainApplication.setTst(20); return 3; }
        if (board[45] == '0' && board[46] == '0' && board[47] == '0' && board[48] == '0' && board[49] == '0' && board[50] == '0') { MainApplication.setTst(21); return 3; }
        if (board[46] == '0' && board[47] == '0' && board[48] == '0' && board[49] == '0' && board[50] == '0' && board[51] == '0') { MainApplication.setTst(22); return 3; }
        if (board[47] == '0' && board[48] == '0' && board[49] == '0' && board[50] == '0' && board[51] == '0' && board[52] == '0') { MainApplication.setTst(23); return 3; }
        if (board[48] == '0' && board[49] == '0' && board[50] == '0' && board[51] == '0' && board[52] == '0' && board[53] == '0') { MainApplication.setTst(24); return 3; }
        if (board[54] == '0' && board[55] == '0' && board[56] == '0' && board[57] == '0' && board[58] == '0' && board[59] == '0') { MainApplication.setTst(25); return 3; }
        if (board[55] == '0' && board[56] == '0' && board[57] == '0' && board[58] == '0' && board[59] == '0' && board[60] == '0') { MainApplication.setTst(26); return 3; }
        if (board[56] == '0' && board[57] == '0' && board[58] == '0' && board[59] == '0' && board[60] == '0' && board[61] == '0') { MainApplication.setTst(27); return 3; }
        if (board[57] == '0' && board[58] == '0' && board[59] == '0' && board[60] == '0' && board[61] == '0' && board[62] == '0') { MainApplication.setTst(28); return 3; }
        if (board[63] == '0' && board[64] == '0' && board[65] == '0' && board[66] == '0' && board[67] == '0' && board[68] == '0') { MainApplication.setTst(29); return 3; }
        if (board[64] == '0' && board[65] == '0' && board[66] == '0' && board[67] == '0' && board[68] == '0' && board[69] == '0') { MainApplication.setTst(30); return 3; }
        if (board[65] == '0' && board[66] == '0' && board[67] == '0' && board[68] == '0' && board[69] == '0' && board[70] == '0') { MainApplication.setTst(31); return 3; }
        if (board[66] == '0' && board[67] == '0' && board[68] == '0' && board[69] == '0' && board[70] == '0' && board[71] == '0') { MainApplication.setTst(32); return 3; }
        if (board[72] == '0' && board[73] == '0' && board[74] == '0' && board[75] == '0' && board[76] == '0' && board[77] == '0') { MainApplication.setTst(33); return 3; }
        if (board[73] == '0' && board[74] == '0' && board[75] == '0' && board[76] == '0' && board[77] == '0' && board[78] == '0') { MainApplication.setTst(34); return 3; }
        if (board[74] == '0' && board[75] == '0' && board[76] == '0' && board[77] == '0' && board[78] == '0' && board[79] == '0') { MainApplication.setTst(35); return 3; }
        if (board[75] == '0' && board[76] == '0' && board[77] == '0' && board[78] == '0' && board[79] == '0' && board[80] == '0') { MainApplication.setTst(36); return 3; }
        // Check vertical lines
        if (board[0] == 'X' && board[9] == 'X' && board[18] == 'X' && board[27] == 'X' && board[36] == 'X' && board[45] == 'X') { MainApplication.setTst(37); return 2; }
        // Vertical windows step by 9, which moves one row down in the same column. Start rows 0 to
        // 3 give four windows per column. For example, column 0 uses starts 0, 9, 18 and 27 with
        // ids 37-40, and column 8 ends with cells 35..80 as id 72.
        if (board[9] == 'X' && board[18] == 'X' && board[27] == 'X' && board[36] == 'X' && board[45] == 'X' && board[54] == 'X') { MainApplication.setTst(38); return 2; }
        if (board[18] == 'X' && board[27] == 'X' && board[36] == 'X' && board[45] == 'X' && board[54] == 'X' && board[63] == 'X') { MainApplication.setTst(39); return 2; }
        if (board[27] == 'X' && board[36] == 'X' && board[45] == 'X' && board[54] == 'X' && board[63] == 'X' && board[72] == 'X') { MainApplication.setTst(40); return 2; }
        if (board[1] == 'X' && board[10] == 'X' && board[19] == 'X' && board[28] == 'X' && board[37] == 'X' && board[46] == 'X') { MainApplication.setTst(41); return 2; }
        if (board[10] == 'X' && board[19] == 'X' && board[28] == 'X' && board[37] == 'X' && board[46] == 'X' && board[55] == 'X') { MainApplication.setTst(42); return 2; }
        if (board[19] == 'X' && board[28] == 'X' && board[37] == 'X' && board[46] == 'X' && board[55] == 'X' && board[64] == 'X') { MainApplication.setTst(43); return 2; }
        if (board[28] == 'X' && board[37] == 'X' && board[46] == 'X' && board[55] == 'X' && board[64] == 'X' && board[73] == 'X') { MainApplication.setTst(44); return 2; }
        if (board[2] == 'X' && board[11] == 'X' && board[20] == 'X' && board[29] == 'X' && board[38] == 'X' && board[47] == 'X') { MainApplication.setTst(45); return 2; }
        if (board[11] == 'X' && board[20] == 'X' && board[29] == 'X' && board[38] == 'X' && board[47] == 'X' && board[56] == 'X') { MainApplication.setTst(46); return 2; }
        if (board[20] == 'X' && board[29] == 'X' && board[38] == 'X' && board[47] == 'X' && board[56] == 'X' && board[65] == 'X') { MainApplication.setTst(47); return 2; }
        if (board[29] == 'X' && board[38] == 'X' && board[47] == 'X' && board[56] == 'X' && board[65] == 'X' && board[74] == 'X') { MainApplication.setTst(48); return 2; }
        if (board[3] == 'X' && board[12] == 'X' && board[21] == 'X' && board[30] == 'X' && board[39] == 'X' && board[48] == 'X') { MainApplication.setTst(49); return 2; }
        if (board[12] == 'X' && board[21] == 'X' && board[30] == 'X' && board[39] == 'X' && board[48] == 'X' && board[57] == 'X') { MainApplication.setTst(50); return 2; }
        if (board[21] == 'X' && board[30] == 'X' && board[39] == 'X' && board[48] == 'X' && board[57] == 'X' && board[66] == 'X') { MainApplication.setTst(51); return 2; }
        if (board[30] == 'X' && board[39] == 'X' && board[48] == 'X' && board[57] == 'X' && board[66] == 'X' && board[75] == 'X') { MainApplication.setTst(52); return 2; }
        if (board[4] == 'X' && board[13] == 'X' && board[22] == 'X' && board[31] == 'X' && board[40] == 'X' && board[49] == 'X') { MainApplication.setTst(53); return 2; }
        if (board[13] == 'X' && board[22] == 'X' && board[31] == 'X' && board[40] == 'X' && board[49] == 'X' && board[58] == 'X') { MainApplication.setTst(54); return 2; }
        if (board[22] == 'X' && board[31] == 'X' && board[40] == 'X' && board[49] == 'X' && board[58] == 'X' && board[67] == 'X') { MainApplication.setTst(55); return 2; }
        if (board[31] == 'X' && board[40] == 'X' && board[49] == 'X' && board[58] == 'X' && board[67] == 'X' && board[76] == 'X') { MainApplication.setTst(56); return 2; }
        if (board[5] == 'X' && board[14] == 'X' && board[23] == 'X' && board[32] == 'X' && board[41] == 'X' && board[50] == 'X') { MainApplication.setTst(57); return 2; }
        if (board[14] == 'X' && board[23] == 'X' && board[32] == 'X' && board[41] == 'X' && board[50] == 'X' && board[59] == 'X') { MainApplication.setTst(58); return 2; }
        if (board[23] == 'X' && board[32] == 'X' && board[41] == 'X' && board[50] == 'X' && board[59] == 'X' && board[68] == 'X') { MainApplication.setTst(59); return 2; }
        if (board[32] == 'X' && board[41] == 'X' && board[50] == 'X' && board[59] == 'X' && board[68] == 'X' && board[77] == 'X') { MainApplication.setTst(60); return 2; }
        if (board[6] == 'X' && board[15] == 'X' && board[24] == 'X' && board[33] == 'X' && board[42] == 'X' && board[51] == 'X') { MainApplication.setTst(61); return 2; }
        if (board[15] == 'X' && board[24] == 'X' && board[33] == 'X' && board[42] == 'X' && board[51] == 'X' && board[60] == 'X') { MainApplication.setTst(62); return 2; }
        if (board[24] == 'X' && board[33] == 'X' && board[42] == 'X' && board[51] == 'X' && board[60] == 'X' && board[69] == 'X') { MainApplication.setTst(63); return 2; }
        if (board[33] == 'X' && board[42] == 'X' && board[51] == 'X' && board[60] == 'X' && board[69] == 'X' && board[78] == 'X') { MainApplication.setTst(64); return 2; }
        if (board[7] == 'X' && board[16] == 'X' && board[25] == 'X' && board[34] == 'X' && board[43] == 'X' && board[52] == 'X') { MainApplication.setTst(65); return 2; }
        if (board[16] == 'X' && board[25] == 'X' && board[34] == 'X' && board[43] == 'X' && board[52] == 'X' && board[61] == 'X') { MainApplication.setTst(66); return 2; }
        if (board[25] == 'X' && board[34] == 'X' && board[43] == 'X' && board[52] == 'X' && board[61] == 'X' && board[70] == 'X') { MainApplication.setTst(67); return 2; }
        if (board[34] == 'X' && board[43] == 'X' && board[52] == 'X' && board[61] == 'X' && board[70] == 'X' && board[79] == 'X') { MainApplication.setTst(68); return 2; }
        if (board[8] == 'X' && board[17] == 'X' && board[26] == 'X' && board[35] == 'X' && board[44] == 'X' && board[53] == 'X') { MainApplication.setTst(69); return 2; }
        if (board[17] == 'X' && board[26] == 'X' && board[35] == 'X' && board[44] == 'X' && board[53] == 'X' && board[62] == 'X') { MainApplication.setTst(70); return 2; }
        if (board[26] == 'X' && board[35] == 'X' && board[44] == 'X' && board[53] == 'X' && board[62] == 'X' && board[71] == 'X') { MainApplication.setTst(71); return 2; }
        if (board[35] == 'X' && board[44] == 'X' && board[53] == 'X' && board[62] == 'X' && board[71] == 'X' && board[80] == 'X') { MainApplication.setTst(72); return 2; }
        // The computer's column checks reuse ids 37-72. They run after every 'X' column check but
        // before any diagonal check, so on a board with both, a '0' column outranks an 'X'
        // diagonal.
        if (board[0] == '0' && board[9] == '0' && board[18] == '0' && board[27] == '0' && board[36] == '0' && board[45] == '0') { MainApplication.setTst(37); return 3; }
        if (board[9] == '0' && board[18] == '0' && board[27] == '0' && board[36] == '0' && board[45] == '0' && board[54] == '0') { MainApplication.setTst(38); return 3; }
        if (board[18] == '0' && board[27] == '0' && board[36] == '0' && board[45] == '0' && board[54] == '0' && board[63] == '0') { MainApplication.setTst(39); return 3; }
        if (board[27] == '0' && board[36] == '0' && board[45] == '0' && board[54] == '0' && board[63] == '0' && board[72] == '0') { MainApplication.setTst(40); return 3; }
        if (board[1] == '0' && board[10] == '0' && board[19] == '0' && board[28] == '0' && board[37] == '0' && board[46] == '0') { MainApplication.setTst(41); return 3; }
        if (board[10] == '0' && board[19] == '0' && board[28] == '0' && board[37] == '0' && board[46] == '0' && board[55] == '0') { MainApplication.setTst(42); return 3; }
        if (board[19] == '0' && board[28] == '0' && board[37] == '0' && board[46] == '0' && board[55] == '0' && board[64] == '0') { MainApplication.setTst(43); return 3; }
        if (board[28] == '0' && board[37] == '0' && board[46] == '0' && board[55] == '0' && board[64] == '0' && board[73] == '0') { MainApplication.setTst(44); return 3; }
        if (board[2] == '0' && board[11] == '0' && board[20] == '0' && board[29] == '0' && board[38] == '0' && board[47] == '0') { MainApplication.setTst(45); return 3; }
        if (board[11] == '0' && board[20] == '0' && board[29] == '0' && board[38] == '0' && board[47] == '0' && board[56] == '0') { MainApplication.setTst(46); return 3; }
        if (board[20] == '0' && board[29] == '0' && board[38] == '0' && board[47] == '0' && board[56] == '0' && board[65] == '0') { MainApplication.setTst(47); return 3; }
        if (board[29] == '0' && board[38] == '0' && board[47] == '0' && board[56] == '0' && board[65] == '0' && board[74] == '0') { MainApplication.setTst(48); return 3; }
        if (board[3] == '0' && board[12] == '0' && board[21] == '0' && board[30] == '0' && board[39] == '0' && board[48] == '0') { MainApplication.setTst(49); return 3; }
        if (board[12] == '0' && board[21] == '0' && board[30] == '0' && board[39] == '0' && board[48] == '0' && board[57] == '0') { MainApplication.setTst(50); return 3; }
        if (board[21] == '0' && board[30] == '0' && board[39] == '0' && board[48] == '0' && board[57] == '0' && board[66] == '0') { MainApplication.setTst(51); return 3; }
        if (board[30] == '0' && board[39] == '0' && board[48] == '0' && board[57] == '0' && board[66] == '0' && board[75] == '0') { MainApplication.setTst(52); return 3; }
        if (board[4] == '0' && board[13] == '0' && board[22] == '0' && board[31] == '0' && board[40] == '0' && board[49] == '0') { MainApplication.setTst(53); return 3; }
        if (board[13] == '0' && board[22] == '0' && board[31] == '0' && board[40] == '0' && board[49] == '0' && board[58] == '0') { MainApplication.setTst(54); return 3; }
        if (board[22] == '0' && board[31] == '0' && board[40] == '0' && board[49] == '0' && board[58] == '0' && board[67] == '0') { MainApplication.setTst(55); return 3; }
        if (board[31] == '0' && board[40] == '0' && board[49] == '0' && board[58] == '0' && board[67] == '0' && board[76] == '0') { MainApplication.setTst(56); return 3; }
        if (board[5] == '0' && board[14] == '0' && board[23] == '0' && board[32] == '0' && board[41] == '0' && board[50] == '0') { MainApplication.setTst(57); return 3; }
        if (board[14] == '0' && board[23] == '0' && board[32] == '0' && board[41] == '0' && board[50] == '0' && board[59] == '0') { MainApplication.setTst(58); return 3; }
        if (board[23] == '0' && board[32] == '0' && board[41] == '0' && board[50] == '0' && board[59] == '0' && board[68] == '0') { MainApplication.setTst(59); return 3; }
        if (board[32] == '0' && board[41] == '0' && board[50] == '0' && board[59] == '0' && board[68] == '0' && board[77] == '0') { MainApplication.setTst(60); return 3; }
        if (board[6] == '0' && board[15] == '0' && board[24] == '0' && board[33] == '0' && board[42] == '0' && board[51] == '0') { MainApplication.setTst(61); return 3; }
        if (board[15] == '0' && board[24] == '0' && board[33] == '0' && board[42] == '0' && board[51] == '0' && board[60] == '0') { MainApplication.setTst(62); return 3; }
        if (board[24] == '0' && board[33] == '0' && board[42] == '0' && board[51] == '0' && board[60] == '0' && board[69] == '0') { MainApplication.setTst(63); return 3; }
        if (board[33] == '0' && board[42] == '0' && board[51] == '0' && board[60] == '0' && board[69] == '0' && board[78] == '0') { MainApplication.setTst(64); return 3; }
        if (board[7] == '0' && board[16] == '0' && board[25] == '0' && board[34] == '0' && board[43] == '0' && board[52] == '0') { MainApplication.setTst(65); return 3; }
        if (board[16] == '0' && board[25] == '0' && board[34] == '0' && board[43] == '0' && board[52] == '0' && board[61] == '0') { MainApplication.setTst(66); return 3; }
        if (board[25] == '0' && board[34] == '0' && board[43] == '0' && board[52] == '0' && board[61] == '0' && board[70] == '0') { MainApplication.setTst(67); return 3; }
        if (board[34] == '0' && board[43] == '0' && board[52] == '0' && board[61] == '0' && board[70] == '0' && board[79] == '0') { MainApplication.setTst(68); return 3; }
        if (board[8] == '0' && board[17] == '0' && board[26] == '0' && board[35] == '0' && board[44] == '0' && board[53] == '0') { MainApplication.setTst(69); return 3; }
        if (board[17] == '0' && board[26] == '0' && board[35] == '0' && board[44] == '0' && board[53] == '0' && board[62] == '0') { MainApplication.setTst(70); return 3; }
        if (board[26] == '0' && board[35] == '0' && board[44] == '0' && board[53] == '0' && board[62] == '0' && board[71] == '0') { MainApplication.setTst(71); return 3; }
        if (board[35] == '0' && board[44] == '0' && board[53] == '0' && board[62] == '0' && board[71] == '0' && board[80] == '0') { MainApplication.setTst(72); return 3; }
        // Check diagonal lines
        if (board[27] == 'X' && board[37] == 'X' && board[47] == 'X' && board[57] == 'X' && board[67] == 'X' && board[77] == 'X') { MainApplication.setTst(73); return 2; }
        // Down-right diagonals step by 10: one row down and one column right. Grouped by column
        // minus row, from -3 to 3, they give 1, 2, 3, 4, 3, 2, 1 windows, 16 in all, with ids
        // 73-88. For example, id 79 is the main diagonal 0, 10, ..., 50, and id 88 runs from row 0
        // column 3 to row 5 column 8 (cell 53).
        if (board[18] == 'X' && board[28] == 'X' && board[38] == 'X' && board[48] == 'X' && board[58] == 'X' && board[68] == 'X') { MainApplication.setTst(74); return 2; }
        if (board[28] == 'X' && board[38] == 'X' && board[48] == 'X' && board[58] == 'X' && board[68] == 'X' && board[78] == 'X') { MainApplication.setTst(75); return 2; }
        if (board[9] == 'X' && board[19] == 'X' && board[29] == 'X' && board[39] == 'X' && board[49] == 'X' && board[59] == 'X') { MainApplication.setTst(76); return 2; }
        if (board[19] == 'X' && board[29] == 'X' && board[39] == 'X' && board[49] == 'X' && board[59] == 'X' && board[69] == 'X') { MainApplication.setTst(77); return 2; }
        if (board[29] == 'X' && board[39] == 'X' && board[49] == 'X' && board[59] == 'X' && board[69] == 'X' && board[79] == 'X') { MainApplication.setTst(78); return 2; }
        if (board[0] == 'X' && board[10] == 'X' && board[20] == 'X' && board[30] == 'X' && board[40] == 'X' && board[50] == 'X') { MainApplication.setTst(79); return 2; }
        if (board[10] == 'X' && board[20] == 'X' && board[30] == 'X' && board[40] == 'X' && board[50] == 'X' && board[60] == 'X') { MainApplication.setTst(80); return 2; }
        if (board[20] == 'X' && board[30] == 'X' && board[40] == 'X' && board[50] == 'X' && board[60] == 'X' && board[70] == 'X') { MainApplication.setTst(81); return 2; }
        if (board[30] == 'X' && board[40] == 'X' && board[50] == 'X' && board[60] == 'X' && board[70] == 'X' && board[80] == 'X') { MainApplication.setTst(82); return 2; }
        if (board[1] == 'X' && board[11] == 'X' && board[21] == 'X' && board[31] == 'X' && board[41] == 'X' && board[51] == 'X') { MainApplication.setTst(83); return 2; }
        if (board[11] == 'X' && board[21] == 'X' && board[31] == 'X' && board[41] == 'X' && board[51] == 'X' && board[61] == 'X') { MainApplication.setTst(84); return 2; }
        if (board[21] == 'X' && board[31] == 'X' && board[41] == 'X' && board[51] == 'X' && board[61] == 'X' && board[71] == 'X') { MainApplication.setTst(85); return 2; }
        if (board[2] == 'X' && board[12] == 'X' && board[22] == 'X' && board[32] == 'X' && board[42] == 'X' && board[52] == 'X') { MainApplication.setTst(86); return 2; }
        if (board[12] == 'X' && board[22] == 'X' && board[32] == 'X' && board[42] == 'X' && board[52] == 'X' && board[62] == 'X') { MainApplication.setTst(87); return 2; }
        if (board[3] == 'X' && board[13] == 'X' && board[23] == 'X' && board[33] == 'X' && board[43] == 'X' && board[53] == 'X') { MainApplication.setTst(88); return 2; }

        // The same 16 down-right windows for '0', with the same ids 73-88, returning 3.
        if (board[27] == '0' && board[37] == '0' && board[47] == '0' && board[57] == '0' && board[67] == '0' && board[77] == '0') { MainApplication.setTst(73); return 3; }
        if (board[18] == '0' && board[28] == '0' && board[38] == '0' && board[48] == '0' && board[58] == '0' && board[68] == '0') { MainApplication.setTst(74); return 3; }
        if (board[28] == '0' && board[38] == '0' && board[48] == '0' && board[58] == '0' && board[68] == '0' && board[78] == '0') { MainApplication.setTst(75); return 3; }
        if (board[9] == '0' && board[19] == '0' && board[29] == '0' && board[39] == '0' && board[49] == '0' && board[59] == '0') { MainApplication.setTst(76); return 3; }
        if (board[19] == '0' && board[29] == '0' && board[39] == '0' && board[49] == '0' && board[59] == '0' && board[69] == '0') { MainApplication.setTst(77); return 3; }
        if (board[29] == '0' && board[39] == '0' && board[49] == '0' && board[59] == '0' && board[69] == '0' && board[79] == '0') { MainApplication.setTst(78); return 3; }
        if (board[0] == '0' && board[10] == '0' && board[20] == '0' && board[30] == '0' && board[40] == '0' && board[50] == '0') { MainApplication.setTst(79); return 3; }
        if (board[10] == '0' && board[20] == '0' && board[30] == '0' && board[40] == '0' && board[50] == '0' && board[60] == '0') { MainApplication.setTst(80); return 3; }
        if (board[20] == '0' && board[30] == '0' && board[40] == '0' && board[50] == '0' && board[60] == '0' && board[70] == '0') { MainApplication.setTst(81); return 3; }
        if (board[30] == '0' && board[40] == '0' && board[50] == '0' && board[60] == '0' && board[70] == '0' && board[80] == '0') { MainApplication.setTst(82); return 3; }
        if (board[1] == '0' && board[11] == '0' && board[21] == '0' && board[31] == '0' && board[41] == '0' && board[51] == '0') { MainApplication.setTst(83); return 3; }
        if (board[11] == '0' && board[21] == '0' && board[31] == '0' && board[41] == '0' && board[51] == '0' && board[61] == '0') { MainApplication.setTst(84); return 3; }
        if (board[21] == '0' && board[31] == '0' && board[41] == '0' && board[51] == '0' && board[61] == '0' && board[71] == '0') { MainApplication.setTst(85); return 3; }
        if (board[2] == '0' && board[12] == '0' && board[22] == '0' && board[32] == '0' && board[42] == '0' && board[52] == '0') { MainApplication.setTst(86); return 3; }
        if (board[12] == '0' && board[22] == '0' && board[32] == '0' && board[42] == '0' && board[52] == '0' && board[62] == '0') { MainApplication.setTst(87); return 3; }
        if (board[3] == '0' && board[13] == '0' && board[23] == '0' && board[33] == '0' && board[43] == '0' && board[53] == '0') { MainApplication.setTst(88); return 3; }

        // Down-left diagonals step by 8: one row down and one column left. Grouped by row plus
        // column, from 5 to 11, they also give 1, 2, 3, 4, 3, 2, 1 windows, with ids 89-104. For
        // example, id 89 runs from row 0 column 5 (cell 5) to row 5 column 0 (cell 45), so no
        // window crosses a row edge.
        if (board[5] == 'X' && board[13] == 'X' && board[21] == 'X' && board[29] == 'X' && board[37] == 'X' && board[45] == 'X') { MainApplication.setTst(89); return 2; }
        if (board[6] == 'X' && board[14] == 'X' && board[22] == 'X' && board[30] == 'X' && board[38] == 'X' && board[46] == 'X') { MainApplication.setTst(90); return 2; }
        if (board[14] == 'X' && board[22] == 'X' && board[30] == 'X' && board[38] == 'X' && board[46] == 'X' && board[54] == 'X') { MainApplication.setTst(91); return 2; }
        if (board[7] == 'X' && board[15] == 'X' && board[23] == 'X' && board[31] == 'X' && board[39] == 'X' && board[47] == 'X') { MainApplication.setTst(92); return 2; }
        if (board[15] == 'X' && board[23] == 'X' && board[31] == 'X' && board[39] == 'X' && board[47] == 'X' && board[55] == 'X') { MainApplication.setTst(93); return 2; }
        if (board[23] == 'X' && board[31] == 'X' && board[39] == 'X' && board[47] == 'X' && board[55] == 'X' && board[63] == 'X') { MainApplication.setTst(94); return 2; }
        if (board[8] == 'X' && board[16] == 'X' && board[24] == 'X' && board[32] == 'X' && board[40] == 'X' && board[48] == 'X') { MainApplication.setTst(95); return 2; }
        if (board[16] == 'X' && board[24] == 'X' && board[32] == 'X' && board[40] == 'X' && board[48] == 'X' && board[56] == 'X') { MainApplication.setTst(96); return 2; }
        if (board[24] == 'X' && board[32] == 'X' && board[40] == 'X' && board[48] == 'X' && board[56] == 'X' && board[64] == 'X') { MainApplication.setTst(97); return 2; }
        if (board[32] == 'X' && board[40] == 'X' && board[48] == 'X' && board[56] == 'X' && board[64] == 'X' && board[72] == 'X') { MainApplication.setTst(98); return 2; }
        if (board[17] == 'X' && board[25] == 'X' && board[33] == 'X' && board[41] == 'X' && board[49] == 'X' && board[57] == 'X') { MainApplication.setTst(99); return 2; }
        if (board[25] == 'X' && board[33] == 'X' && board[41] == 'X' && board[49] == 'X' && board[57] == 'X' && board[65] == 'X') { MainApplication.setTst(100); return 2; }
        if (board[33] == 'X' && board[41] == 'X' && board[49] == 'X' && board[57] == 'X' && board[65] == 'X' && board[73] == 'X') { MainApplication.setTst(101); return 2; }
        // These three windows name their cells out of step order, but each test is a plain
        // conjunction of equalities, so order does not matter. Id 102 covers cells 26, 34, 42, 50,
        // 58, 66, from row 2 column 8 to row 7 column 3.
        if (board[26] == 'X' && board[42] == 'X' && board[34] == 'X' && board[58] == 'X' && board[66] == 'X' && board[50] == 'X') { MainApplication.setTst(102); return 2; }
        if (board[34] == 'X' && board[42] == 'X' && board[50] == 'X' && board[66] == 'X' && board[74] == 'X' && board[58] == 'X') { MainApplication.setTst(103); return 2; }
        if (board[35] == 'X' && board[43] == 'X' && board[51] == 'X' && board[67] == 'X' && board[75] == 'X' && board[59] == 'X') { MainApplication.setTst(104); return 2; }

        // The last group tested: '0' down-left lines, ids 89-104, returning 3. It is reached only
        // when no earlier group matched.
        if (board[5] == '0' && board[13] == '0' && board[21] == '0' && board[29] == '0' && board[37] == '0' && board[45] == '0') { MainApplication.setTst(89); return 3; }
        if (board[6] == '0' && board[14] == '0' && board[22] == '0' && board[30] == '0' && board[38] == '0' && board[46] == '0') { MainApplication.setTst(90); return 3; }
        if (board[14] == '0' && board[22] == '0' && board[30] == '0' && board[38] == '0' && board[46] == '0' && board[54] == '0') { MainApplication.setTst(91); return 3; }
        if (board[7] == '0' && board[15] == '0' && board[23] == '0' && board[31] == '0' && board[39] == '0' && board[47] == '0') { MainApplication.setTst(92); return 3; }
        if (board[15] == '0' && board[23] == '0' && board[31] == '0' && board[39] == '0' && board[47] == '0' && board[55] == '0') { MainApplication.setTst(93); return 3; }
        if (board[23] == '0' && board[31] == '0' && board[39] == '0' && board[47] == '0' && board[55] == '0' && board[63] == '0') { MainApplication.setTst(94); return 3; }
        if (board[8] == '0' && board[16] == '0' && board[24] == '0' && board[32] == '0' && board[40] == '0' && board[48] == '0') { MainApplication.setTst(95); return 3; }
        if (board[16] == '0' && board[24] == '0' && board[32] == '0' && board[40] == '0' && board[48] == '0' && board[56] == '0') { MainApplication.setTst(96); return 3; }
        if (board[24] == '0' && board[32] == '0' && board[40] == '0' && board[48] == '0' && board[56] == '0' && board[64] == '0') { MainApplication.setTst(97); return 3; }
        if (board[32] == '0' && board[40] == '0' && board[48] == '0' && board[56] == '0' && board[64] == '0' && board[72] == '0') { MainApplication.setTst(98); return 3; }

        if (board[17] == '0' && board[25] == '0' && board[33] == '0' && board[41] == '0' && board[49] == '0' && board[57] == '0') { MainApplication.setTst(99); return 3; }
        if (board[25] == '0' && board[33] == '0' && board[41] == '0' && board[49] == '0' && board[57] == '0' && board[65] == '0') { MainApplication.setTst(100); return 3; }
        if (board[33] == '0' && board[41] == '0' && board[49] == '0' && board[57] == '0' && board[65] == '0' && board[73] == '0') { MainApplication.setTst(101); return 3; }
        // Id 104 covers cells 35, 43, 51, 59, 67, 75, from row 3 column 8 to row 8 column 3, the
        // last down-left window on the board.
        if (board[26] == '0' && board[42] == '0' && board[34] == '0' && board[58] == '0' && board[66] == '0' && board[50] == '0') { MainApplication.setTst(102); return 3; }
        if (board[34] == '0' && board[42] == '0' && board[50] == '0' && board[66] == '0' && board[74] == '0' && board[58] == '0') { MainApplication.setTst(103); return 3; }
        if (board[35] == '0' && board[43] == '0' && board[51] == '0' && board[67] == '0' && board[75] == '0' && board[59] == '0') { MainApplication.setTst(104); return 3; }

        // Reached only when neither side holds any of the 104 windows. The board counts as full
        // only when every one of the 81 cells holds 'X' or '0'. The loop stops at the first free
        // cell, so on an empty board it exits after checking cell 0.
        boolean isDraw = true;
        for (int i = 0; i < BOARD_SIZE; i++) {
            // Any character other than 'X' or '0' counts as free here, including the space and the
            // default char. Only these two symbols can fill the board.
            if (board[i] != 'X' && board[i] != '0') {
                isDraw = false;
                break;
            }
        }
        // A full board with no line gives 1, and this path does not call setTst.
        if (isDraw) {
            return 1;
        }
        // 0 means at least one free cell remains and no line was found, so play continues.
        return 0;
    }

    /**
     * Resets every cell to the same space the constructor uses, so evaluateBoard returns 0
     * afterwards. The Random instance and any MainApplication value are left as they were.
     */
    public void clearBoard() {
        for (int i = 0; i < BOARD_SIZE; i++) {
            board[i] = ' ';
        }
    }

    /**
     * Writes the symbol as given, with no check that the cell is free or that the char is 'X' or
     * '0', so an existing mark can be overwritten. An index outside 0..80 throws
     * ArrayIndexOutOfBoundsException. evaluateBoard and getComputerMove treat any symbol other
     * than 'X' or '0' as a free cell.
     */
    public void setCell(char symbol, int cellIndex) {
        board[cellIndex] = symbol;
    }

    /**
     * Chooses and plays a move for '0' in three tiers. It takes a cell that completes a '0' line;
     * failing that, a cell where 'X' would complete a line; failing that, a random free cell. The
     * chosen cell already holds '0' when its index is returned. At least one cell must be neither
     * 'X' nor '0', because the random tier leaves its loop only on such a cell. Each trial runs
     * evaluateBoard, so setTst can be called for a window found during a trial that is later
     * undone.
     */
    public int getComputerMove() {
        // Cells are scanned from 0 to 80, so when several cells would win, the lowest index is
        // taken.
        for (int i = 0; i < BoardView.getBOARD_SIZE(); i++) {
            if (board[i] != 'X' && board[i] != '0') {
                // The previous content is saved so that a failed trial restores the cell exactly,
                // normally to a space, and the board is unchanged after this loop.
                char temp = board[i];
                board[i] = '0';
                // evaluateBoard tests 'X' rows before '0' rows, 'X' columns before '0' columns,
                // and so on. If 'X' already holds a line in an earlier group, the trial returns 2,
                // and this tier skips the cell even if it would also complete a '0' line.
                if (evaluateBoard() == 3) {
                    // The trial already put '0' here. setCell writes it again, and the early
                    // return skips the restore below, so the mark stays on the board.
                    setCell('0', i);
                    return i;
                }
                // Undoing a failed trial matters: a leftover '0' would count as a real mark in the
                // later trials and in the random tier's free-cell test.
                board[i] = temp;
            }
        }

        // Blocking tier. Each free cell is tried with 'X' to see whether the opponent could
        // complete six there, and the first such cell in index order gets '0'. Example: if 'X'
        // holds cells 0-4 and cell 5 is the first free cell, the trial at 5 matches window id 1
        // and returns 2, so '0' is placed at 5.
        for (int i = 0; i < BoardView.getBOARD_SIZE(); i++) {
            if (board[i] != 'X' && board[i] != '0') {
                char temp = board[i];
                // The trial mark is the opponent's symbol, so an evaluateBoard result of 2 means
                // 'X' would win by playing here.
                board[i] = 'X';
                if (evaluateBoard() == 2) {
                    // Overwrites the trial 'X' with '0', which takes the threatening cell.
                    setCell('0', i);
                    return i;
                }
                // Restoring here matters: a leftover trial 'X' would make later trials report 2
                // falsely and would hide the cell from the random tier.
                board[i] = temp;
            }
        }

        // Fallback tier: draw a cell uniformly and retry while it is occupied. The expected number
        // of draws grows as the board fills; with one free cell left it averages 81 draws.
        int randomCellIndex;
        do {
            // nextInt with bound 81 returns 0 to 80, so every draw is a valid index.
            randomCellIndex = random.nextInt(BoardView.getBOARD_SIZE());
        } while (board[randomCellIndex] == 'X' || board[randomCellIndex] == '0');
        // Plays the random free cell for '0'. This tier does not evaluate the resulting board
        // itself.
        setCell('0', randomCellIndex);
        return randomCellIndex;
    }
}
