/*
 * Keeps a 4x4 tic-tac-toe board as one char array and plays the '0' side against 'X'. Both checks
 * scan fixed index lines in order, pass the first completed line's number to
 * MainApplication.setTst and return a status code. The two move methods probe each empty cell by
 * writing a trial mark, calling a check and restoring the cell: getComputerMove pairs with
 * checkFourInRow and getComputerMove1 with checkThreeInRow, and each falls back to a random empty
 * cell. All methods share the one array, so setCell, clear and the move methods change what later
 * checks see.
 */
package app.board;

import android.content.Context;
import android.view.View;

import com.lorletec.tictactoeemoji.MainApplication;

import java.util.Random;

/**
 * Holds a 4x4 board in row-major order, so cell index = row * 4 + column. For example, index 6 is
 * row 1, column 2. The cell marks are 'X' and the digit '0'. Only ' ' counts as empty, so a blocked
 * cell ('#') is never played.
 */
public class TicTacToeBoardView extends View {

    /**
     * Sixteen cells, one char each; allocated once and reused by clear, so its length never
     * changes.
     */
    private final char[] data;
    /**
     * One generator for the board, used only by the random fallback in both move methods.
     */
    private final Random random;

    /**
     * Line numbers handed to MainApplication.setTst: in checkFourInRow 1-4 are rows, 5-8 columns
     * and 9-10 diagonals; checkThreeInRow uses these for its first ten runs and literals 11 to 24
     * for the rest.
     */
    final int one = 1, two = 2, three = 3, four = 4, five = 5, six = 6, seven = 7, eight = 8, nine = 9, ten = 10;

    public TicTacToeBoardView(Context context) {
        super(context);
        // Every cell starts empty, so a fresh board returns 0 from both checks.
        data = new char[getBOARD_SIZE()];
        for (int i = 0; i < getBOARD_SIZE(); i++) {
            data[i] = ' ';
        }
        random = new Random();
    }
    /**
     * Static, so callers can size loops before a board exists; 16 is 4 * 4, and every index used
     * in this class lies in 0..15.
     */
    public static int getBOARD_SIZE() {
        return 16;
    }

    // Returns 0 while play goes on, 1 for a full board, 2 when X wins, 3 when 0 wins.
    public int checkFourInRow()
    {
        // Rows first: 0-3, 4-7, 8-11, 12-15. The first match returns, so only one line number
        // reaches setTst per call, and the group order decides ties: a 0 row outranks an X column.
        if ((data[0] == 'X') && (data[1] == 'X') && (data[2] == 'X') && (data[3] == 'X'))
        {MainApplication.setTst(one); return 2;}
        if ((data[4] == 'X') && (data[5] == 'X') && (data[6] == 'X') && (data[7] == 'X'))
        {MainApplication.setTst(two); return 2;}
        if ((data[8] == 'X') && (data[9] == 'X') && (data[10] == 'X') && (data[11] == 'X'))
        {MainApplication.setTst(three); return 2;}
        if ((data[12] == 'X') && (data[13] == 'X') && (data[14] == 'X') && (data[15] == 'X'))
        {MainApplication.setTst(four); return 2;}

        if ((data[0] == '0') && (data[1] == '0') && (data[2] == '0') && (data[3] == '0'))
        {MainApplication.setTst(one); return 3;}
        if ((data[4] == '0') && (data[5] == '0') && (data[6] == '0') && (data[7] == '0'))
        {MainApplication.setTst(two); return 3;}
        if ((data[8] == '0') && (data[9] == '0') && (data[10] == '0') && (data[11] == '0'))
        {MainApplication.setTst(three); return 3;}
        if ((data[12] == '0') && (data[13] == '0') && (data[14] == '0') && (data[15] == '0'))
        {MainApplication.setTst(four); return 3;}

        // Columns step by 4, e.g. column 0 is 0, 4, 8, 12.
        if ((data[0] == 'X') && (data[4] == 'X') && (data[8] == 'X') && (data[12] == 'X'))
        {MainApplication.setTst(five); return 2;}
        if ((data[1] == 'X') && (data[5] == 'X') && (data[9] == 'X') && (data[13] == 'X'))
        {MainApplication.setTst(six); return 2;}
        if ((data[2] == 'X') && (data[6] == 'X') && (data[10] == 'X') && (data[14] == 'X'))
        {MainApplication.setTst(seven); return 2;}
        if ((data[3] == 'X') && (data[7] == 'X') && (data[11] == 'X') && (data[15] == 'X'))
        {MainApplication.setTst(eight); return 2;}

        if ((data[0] == '0') && (data[4] == '0') && (data[8] == '0') && (data[12] == '0'))
        {MainApplication.setTst(five); return 3;}
        if ((data[1] == '0') && (data[5] == '0') && (data[9] == '0') && (data[13] == '0'))
        {MainApplication.setTst(six); return 3;}
        if ((data[2] == '0') && (data[6] == '0') && (data[10] == '0') && (data[14] == '0'))
        {MainApplication.setTst(seven); return 3;}
        if ((data[3] == '0') && (data[7] == '0') && (data[11] == '0') && (data[15] == '0'))
        {MainApplication.setTst(eight); return 3;}

        // The main diagonal steps by 5 (row and column both +1): 0, 5, 10, 15. The other steps by
        // 3: 3, 6, 9, 12.
        if ((data[0] == 'X') && (data[5] == 'X') && (data[10] == 'X') && (data[15] == 'X'))
        {MainApplication.setTst(nine); return 2;}
        if ((data[3] == 'X') && (data[6] == 'X') && (data[9] == 'X') && (data[12] == 'X'))
        {MainApplication.setTst(ten); return 2;}

        if ((data[0] == '0') && (data[5] == '0') && (data[10] == '0') && (data[15] == '0'))
        {MainApplication.setTst(nine); return 3;}
        if ((data[3] == '0') && (data[6] == '0') && (data[9] == '0') && (data[12] == '0'))
        {MainApplication.setTst(ten); return 3;}

        // Reached only when no line is complete; any ' ' means play goes on, so a board whose only
        // non-mark cells are '#' counts as full.
        for (int i = 0; i < getBOARD_SIZE(); i++) {
            if (data[i] == ' ')
                return 0;
        }
        return 1;
    }

    // Same return codes as checkFourInRow, with three marks in a line.
    public int checkThreeInRow() {
        // Each row holds two three-cell runs, starting at column 0 or 1, e.g. 0-1-2 and 1-2-3,
        // giving eight runs numbered 1 to 8.
        if ((data[0] == 'X') && (data[1] == 'X') && (data[2] == 'X'))
        {MainApplication.setTst(one); return 2;}
        if ((data[1] == 'X') && (data[2] == 'X') && (data[3] == 'X'))
        {MainApplication.setTst(two); return 2;}
        if ((data[4] == 'X') && (data[5] == 'X') && (data[6] == 'X'))
        {MainApplication.setTst(three); return 2;}
        if ((data[5] == 'X') && (data[6] == 'X') && (data[7] == 'X'))
        {MainApplication.setTst(four); return 2;}
        if ((data[8] == 'X') && (data[9] == 'X') && (data[10] == 'X'))
        {MainApplication.setTst(five); return 2;}
        if ((data[9] == 'X') && (data[10] == 'X') && (data[11] == 'X'))
        {MainApplication.setTst(six); return 2;}
        if ((data[12] == 'X') && (data[13] == 'X') && (data[14] == 'X'))
        {MainApplication.setTst(seven); return 2;}
        if ((data[13] == 'X') && (data[14] == 'X') && (data[15] == 'X'))
        {MainApplication.setTst(eight); return 2;}

        if ((data[0] == '0') && (data[1] == '0') && (data[2] == '0'))
        {MainApplication.setTst(one); return 3;}
        if ((data[1] == '0') && (data[2] == '0') && (data[3] == '0'))
        {MainApplication.setTst(two); return 3;}
        if ((data[4] == '0') && (data[5] == '0') && (data[6] == '0'))
        {MainApplication.setTst(three); return 3;}
        if ((data[5] == '0') && (data[6] == '0') && (data[7] == '0'))
        {MainApplication.setTst(four); return 3;}
        if ((data[8] == '0') && (data[9] == '0') && (data[10] == '0'))
        {MainApplication.setTst(five); return 3;}
        if ((data[9] == '0') && (data[10] == '0') && (data[11] == '0'))
        {MainApplication.setTst(six); return 3;}
        if ((data[12] == '0') && (data[13] == '0') && (data[14] == '0'))
        {MainApplication.setTst(seven); return 3;}
        if ((data[13] == '0') && (data[14] == '0') && (data[15] == '0'))
        {MainApplication.setTst(eight); return 3;}

        // Vertical runs step by 4, two per column, e.g. 0-4-8 and 4-8-12, numbered 9 to 16.
        if ((data[0] == 'X') && (data[4] == 'X') && (data[8] == 'X'))
        {MainApplication.setTst(nine); return 2;}
        if ((data[4] == 'X') && (data[8] == 'X') && (data[12] == 'X'))
        {MainApplication.setTst(ten); return 2;}
        if ((data[1] == 'X') && (data[5] == 'X') && (data[9] == 'X'))
        {MainApplication.setTst(11); return 2;}
        if ((data[5] == 'X') && (data[9] == 'X') && (data[13] == 'X'))
        {MainApplication.setTst(12); return 2;}
        if ((data[2] == 'X') && (data[6] == 'X') && (data[10] == 'X'))
        {MainApplication.setTst(13); return 2;}
        if ((data[6] == 'X') && (data[10] == 'X') && (data[14] == 'X'))
        {MainApplication.setTst(14); return 2;}
        if ((data[3] == 'X') && (data[7] == 'X') && (data[11] == 'X'))
        {MainApplication.setTst(15); return 2;}
        if ((data[7] == 'X') && (data[11] == 'X') && (data[15] == 'X'))
        {MainApplication.setTst(16); return 2;}

        if ((data[0] == '0') && (data[4] == '0') && (data[8] == '0'))
        {MainApplication.setTst(nine); return 3;}
        if ((data[4] == '0') && (data[8] == '0') && (data[12] == '0'))
        {MainApplication.setTst(ten); return 3;}
        if ((data[1] == '0') && (data[5] == '0') && (data[9] == '0'))
        {MainApplication.setTst(11); return 3;}
        if ((data[5] == '0') && (data[9] == '0') && (data[13] == '0'))
        {MainApplication.setTst(12); return 3;}
        if ((data[2] == '0') && (data[6] == '0') && (data[10] == '0'))
        {MainApplication.setTst(13); return 3;}
        if ((data[6] == '0') && (data[10] == '0') && (data[14] == '0'))
        {MainApplication.setTst(14); return 3;}
        if ((data[3] == '0') && (data[7] == '0') && (data[11] == '0'))
        {MainApplication.setTst(15); return 3;}
        if ((data[7] == '0') && (data[11] == '0') && (data[15] == '0'))
        {MainApplication.setTst(16); return 3;}

        // Down-right runs step by 5 and start at 0, 1, 4 or 5, e.g. 4-9-14, numbered 17 to 20.
        if ((data[4] == 'X') && (data[9] == 'X') && (data[14] == 'X'))
        {MainApplication.setTst(17); return 2;}
        if ((data[0] == 'X') && (data[5] == 'X') && (data[10] == 'X'))
        {MainApplication.setTst(18); return 2;}
        if ((data[5] == 'X') && (data[10] == 'X') && (data[15] == 'X'))
        {MainApplication.setTst(19); return 2;}
        if ((data[1] == 'X') && (data[6] == 'X') && (data[11] == 'X'))
        {MainApplication.setTst(20); return 2;}
        if ((data[4] == '0') && (data[9] == '0') && (data[14] == '0'))
        {MainApplication.setTst(17); return 3;}
        if ((data[0] == '0') && (data[5] == '0') && (data[10] == '0'))
        {MainApplication.setTst(18); return 3;}
        if ((data[5] == '0') && (data[10] == '0') && (data[15] == '0'))
        {MainApplication.setTst(19); return 3;}
        if ((data[1] == '0') && (data[6] == '0') && (data[11] == '0'))
        {MainApplication.setTst(20); return 3;}

        // Down-left runs step by 3 and start at 2, 3, 6 or 7, e.g. 7-10-13, numbered 21 to 24.
        if ((data[2] == 'X') && (data[5] == 'X') && (data[8] == 'X'))
        {MainApplication.setTst(21); return 2;}
        if ((data[3] == 'X') && (data[6] == 'X') && (data[9] == 'X'))
        {MainApplication.setTst(22); return 2;}
        if ((data[6] == 'X') && (data[9] == 'X') && (data[12] == 'X'))
        {MainApplication.setTst(23); return 2;}
        if ((data[7] == 'X') && (data[10] == 'X') && (data[13] == 'X'))
        {MainApplication.setTst(24); return 2;}
        if ((data[2] == '0') && (data[5] == '0') && (data[8] == '0'))
        {MainApplication.setTst(21); return 3;}
        if ((data[3] == '0') && (data[6] == '0') && (data[9] == '0'))
        {MainApplication.setTst(22); return 3;}
        if ((data[6] == '0') && (data[9] == '0') && (data[12] == '0'))
        {MainApplication.setTst(23); return 3;}
        if ((data[7] == '0') && (data[10] == '0') && (data[13] == '0'))
        {MainApplication.setTst(24); return 3;}

        for (int i = 0; i < getBOARD_SIZE(); i++) {
            if (data[i] == ' ')
                return 0;
        }
        return 1;
    }

    /**
     * Overwrites every cell with ' ', including any '#'.
     */
    public void clear() {
        for (int i = 0; i < getBOARD_SIZE(); i++) {
            data[i] = ' ';
        }
    }

    /**
     * No check of range or of the current mark: an index outside 0..15 throws
     * ArrayIndexOutOfBoundsException, and an occupied cell is overwritten.
     */
    public void setCell(char type, int cellIndex) {
        data[cellIndex] = type;
    }

    /**
     * Takes the first cell that wins for 0, else the first cell where X would complete four, else
     * a random empty cell; the chosen cell is written as '0' and its index returned.
     */
    public int getComputerMove() {
        for (int i = 0; i < getBOARD_SIZE(); i++) {
            char save1 = data[i];
            if (save1 == ' ') {
                // Trial mark read by checkFourInRow; that call may reach setTst even for a probe
                // that is not kept.
                data[i] = '0';
                if (checkFourInRow() == 3) {
                    setCell('0', i);
                    return i;
                }
                // Restoring before the next index keeps failed probes from changing the board.
                data[i] = save1;
            }
        }
        for (int i = 0; i < getBOARD_SIZE(); i++) {
            char save1 = data[i];
            if (save1 == ' ') {
                // Pretend X plays here; a result of 2 means X would win, so setCell replaces the
                // trial 'X' with '0' to take the cell.
                data[i] = 'X';
                if (checkFourInRow() == 2) {
                    setCell('0', i);
                    return i;
                }
                data[i] = save1;
            }
        }
        // Needs at least one ' ' cell, or the loop never ends; it draws 0..15 until it hits an
        // empty one.
        for (; ; ) {
            int cellIndex = random.nextInt(getBOARD_SIZE());
            if (data[cellIndex] == ' ') {
                setCell('0', cellIndex);
                return cellIndex;
            }
        }
    }
    /**
     * Same three steps as getComputerMove, but three in a line wins, via checkThreeInRow. Example:
     * with 0 at 5 and 6, cells 0 to 3 empty and no other three-in-a-row, trials at 0 to 3 complete
     * nothing, and cell 4 completes run 4-5-6, so 4 is returned.
     */
    public int getComputerMove1() {
        for (int i = 0; i < getBOARD_SIZE(); i++) {
            char save1 = data[i];
            if (save1 == ' ') {
                data[i] = '0';
                if (checkThreeInRow() == 3) {
                    setCell('0', i);
                    return i;
                }
                data[i] = save1;
            }
        }
        for (int i = 0; i < getBOARD_SIZE(); i++) {
            char save1 = data[i];
            if (save1 == ' ') {
                // Blocks any X run of three, in any direction, before the random fallback.
                data[i] = 'X';
                if (checkThreeInRow() == 2) {
                    setCell('0', i);
                    return i;
                }
                data[i] = save1;
            }
        }
        // Same need for an empty cell as the fallback in getComputerMove.
        for (; ; ) {
            int cellIndex = random.nextInt(getBOARD_SIZE());
            if (data[cellIndex] == ' ') {
                    setCell('0', cellIndex);
                return cellIndex;
                }
        }
    }
}
