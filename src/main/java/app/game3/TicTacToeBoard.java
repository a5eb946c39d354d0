/*
 * Holds a 6×6 board as a row-major array of 36 chars and decides games where five in a line wins,
 * with 'X' for the player and the digit '0' for the computer. checkWinner scans all 32 five-cell
 * windows in a fixed order and passes the first complete one's number to MainApplication.setTst.
 * getComputerMove reuses checkWinner to probe each empty cell: first for a '0' win, then for an X
 * win to block, and otherwise it picks a random empty cell. Both rely on ' ' marking an empty
 * cell; the constructor and clearBoard set that up, and setCell writes moves in between.
 */
package app.game3;

import android.content.Context;
import android.view.View;

import com.lorletec.tictactoeemoji.MainApplication;

import java.util.Random;

public class TicTacToeBoard extends View {
    /**
     * Cell (row r, column c) sits at r*6 + c, so row 2 spans 12–17 and column 3 is 3, 9, 15, 21,
     * 27, 33. The checks compare against the digit '0', so a capital 'O' stored here would never
     * count for either side.
     */
    private final char[] cells =new char[6*6];
    // Returns 0 while the game goes on, 1 for a draw, 2 if X wins and 3 if '0' wins;
    // the number of the winning line is passed to MainApplication.setTst.
    public int checkWinner() {
        // Check rows
        //<editor-fold desc="RowsToCheck">
        if (cells[0] == 'X' && cells[1] == 'X' && cells[2] == 'X' && cells[3] == 'X'&& cells[4] == 'X') {
            // Each row holds two windows of five, columns 0–4 and 1–5, numbered 2r+1 and 2r+2 for
            // row r. A full row of six X matches both windows, but only 1 is reported because the
            // else-if chain stops at the first hit.
            MainApplication.setTst(1);
            return 2;
        } else if (cells[1] == 'X' && cells[2] == 'X' && cells[3] == 'X'&& cells[4] == 'X'&& cells[5] == 'X') {

            MainApplication.setTst(2);
            return 2;
        } else if (cells[6] == 'X' && cells[7] == 'X' && cells[8] == 'X'&& cells[9] == 'X'&& cells[10] == 'X') {
            MainApplication.setTst(3);
            return 2;
        } else if (cells[7] == 'X' && cells[8] == 'X' && cells[9] == 'X'&& cells[10] == 'X'&& cells[11] == 'X') {
            MainApplication.setTst(4);
            return 2;
        } else if (cells[12] == 'X' && cells[13] == 'X' && cells[14] == 'X'&& cells[15] == 'X'&& cells[16] == 'X') {
            MainApplication.setTst(5);
            return 2;
        } else if (cells[13] == 'X' && cells[14] == 'X' && cells[15] == 'X'&& cells[16] == 'X'&& cells[17] == 'X') {
            MainApplication.setTst(6);
            return 2;
        } else if (cells[18] == 'X' && cells[19] == 'X' && cells[20] == 'X'&& cells[21] == 'X'&& cells[22] == 'X') {
            MainApplication.setTst(7);
            return 2;
        } else if (cells[19] == 'X' && cells[20] == 'X' && cells[21] == 'X'&& cells[22] == 'X'&& cells[23] == 'X') {
            MainApplication.setTst(8);
            return 2;
        } else if (cells[24] == 'X' && cells[25] == 'X' && cells[26] == 'X' && cells[27] == 'X'&& cells[28] == 'X') {
            MainApplication.setTst(9);
            return 2;
        } else if (cells[25] == 'X' && cells[26] == 'X' && cells[27] == 'X'&& cells[28] == 'X'&& cells[29] == 'X') {
            MainApplication.setTst(10);
            return 2;
        } else if (cells[30] == 'X' && cells[31] == 'X' && cells[32] == 'X'&& cells[33] == 'X'&& cells[34] == 'X') {
            MainApplication.setTst(11);
            return 2;
        } else if (cells[31] == 'X' && cells[32] == 'X' && cells[33] == 'X'&& cells[34] == 'X'&& cells[35] == 'X') {
            MainApplication.setTst(12);
            return 2;
        }
            // Check rows O
            else if (cells[0] == '0' && cells[1] == '0' && cells[2] == '0' && cells[3] == '0' && cells[4] == '0') {
                // The '0' tests reuse the X window numbers, so the number gives only the line's
                // position and the return value 3 or 2 tells whose it is. Groups run X rows, '0'
                // rows, X columns, '0' columns and so on, so if both marks held a window, that
                // order decides which result comes back.
                MainApplication.setTst(1);
                return 3;
            } else if (cells[1] == '0' && cells[2] == '0' && cells[3] == '0' && cells[4] == '0' && cells[5] == '0') {
                MainApplication.setTst(2);
                return 3;
            } else if (cells[6] == '0' && cells[7] == '0' && cells[8] == '0' && cells[9] == '0' && cells[10] == '0') {
                MainApplication.setTst(3);
                return 3;
            } else if (cells[7] == '0' && cells[8] == '0' && cells[9] == '0' && cells[10] == '0' && cells[11] == '0') {
                MainApplication.setTst(4);
                return 3;
            } else if (cells[12] == '0' && cells[13] == '0' && cells[14] == '0' && cells[15] == '0' && cells[16] == '0') {
                MainApplication.setTst(5);
                return 3;
            } else if (cells[13] == '0' && cells[14] == '0' && cells[15] == '0' && cells[16] == '0' && cells[17] == '0') {
                MainApplication.setTst(6);
                return 3;
            } else if (cells[18] == '0' && cells[19] == '0' && cells[20] == '0' && cells[21] == '0' && cells[22] == '0') {
                MainApplication.setTst(7);
                return 3;
            } else if (cells[19] == '0' && cells[20] == '0' && cells[21] == '0' && cells[22] == '0' && cells[23] == '0') {
                MainApplication.setTst(8);
                return 3;
            } else if (cells[24] == '0' && cells[25] == '0' && cells[26] == '0' && cells[27] == '0' && cells[28] == '0') {
                MainApplication.setTst(9);
                return 3;
            } else if (cells[25] == '0' && cells[26] == '0' && cells[27] == '0' && cells[28] == '0' && cells[29] == '0') {
                MainApplication.setTst(10);
                return 3;
            } else if (cells[30] == '0' && cells[31] == '0' && cells[32] == '0' && cells[33] == '0' && cells[34] == '0') {
                MainApplication.setTst(11);
                return 3;
            } else if (cells[31] == '0' && cells[32] == '0' && cells[33] == '0' && cells[34] == '0' && cells[35] == '0') {
                MainApplication.setTst(12);
                return 3;
            }
        //</editor-fold>
        //<editor-fold desc="Columns">
            // Check columns X
            else if (cells[0] == 'X' && cells[6] == 'X' && cells[12] == 'X' && cells[18] == 'X' && cells[24] == 'X') {
                // Columns also give two windows each, rows 0–4 and rows 1–5, stepping by 6; column
                // c yields windows 13+2c and 14+2c. For example, column 3 checks 3, 9, 15, 21, 27
                // as 19 and 9 through 33 as 20.
                MainApplication.setTst(13);

                return 2;
            } else if (cells[6] == 'X' && cells[12] == 'X' && cells[18] == 'X' && cells[24] == 'X' && cells[30] == 'X') {
                MainApplication.setTst(14);
                return 2;
            } else if (cells[1] == 'X' && cells[7] == 'X' && cells[13] == 'X' && cells[19] == 'X' && cells[25] == 'X') {
                MainApplication.setTst(15);

                return 2;
            } else if (cells[7] == 'X' && cells[13] == 'X' && cells[19] == 'X' && cells[25] == 'X' && cells[31] == 'X') {
                MainApplication.setTst(16);
                return 2;
            } else if (cells[2] == 'X' && cells[8] == 'X' && cells[14] == 'X' && cells[20] == 'X' && cells[26] == 'X') {
                MainApplication.setTst(17);
                return 2;
            } else if (cells[8] == 'X' && cells[14] == 'X' && cells[20] == 'X' && cells[26] == 'X' && cells[32] == 'X') {
                MainApplication.setTst(18);
                return 2;
            } else if (cells[3] == 'X' && cells[9] == 'X' && cells[15] == 'X' && cells[21] == 'X' && cells[27] == 'X') {
                MainApplication.setTst(19);

                return 2;
            } else if (cells[9] == 'X' && cells[15] == 'X' && cells[21] == 'X' && cells[27] == 'X' && cells[33] == 'X') {
                MainApplication.setTst(20);
                return 2;
            } else if (cells[4] == 'X' && cells[10] == 'X' && cells[16] == 'X' && cells[22] == 'X' && cells[28] == 'X') {
                MainApplication.setTst(21);
                return 2;
            } else if (cells[10] == 'X' && cells[16] == 'X' && cells[22] == 'X' && cells[28] == 'X' && cells[34] == 'X') {
                MainApplication.setTst(22);
                return 2;
            } else if (cells[5] == 'X' && cells[11] == 'X' && cells[17] == 'X' && cells[23] == 'X' && cells[29] == 'X') {
                MainApplication.setTst(23);
                return 2;
            } else if (cells[11] == 'X' && cells[17] == 'X' && cells[23] == 'X' && cells[29] == 'X' && cells[35] == 'X') {
                MainApplication.setTst(24);
                return 2;
            }
            // Check columns O
            else if (cells[0] == '0' && cells[6] == '0' && cells[12] == '0' && cells[18] == '0' && cells[24] == '0') {
                MainApplication.setTst(13);
                return 3;
            } else if (cells[6] == '0' && cells[12] == '0' && cells[18] == '0' && cells[24] == '0' && cells[30] == '0') {
                MainApplication.setTst(14);
                return 3;
            } else if (cells[1] == '0' && cells[7] == '0' && cells[13] == '0' && cells[19] == '0' && cells[25] == '0') {
                MainApplication.setTst(15);
                return 3;
            } else if (cells[7] == '0' && cells[13] == '0' && cells[19] == '0' && cells[25] == '0' && cells[31] == '0') {
                MainApplication.setTst(16);
                return 3;
            } else if (cells[2] == '0' && cells[8] == '0' && cells[14] == '0' && cells[20] == '0' && cells[26] == '0') {
                MainApplication.setTst(17);
                return 3;
            } else if (cells[8] == '0' && cells[14] == '0' && cells[20] == '0' && cells[26] == '0' && cells[32] == '0') {
                MainApplication.setTst(18);
                return 3;
            } else if (cells[3] == '0' && cells[9] == '0' && cells[15] == '0' && cells[21] == '0' && cells[27] == '0') {
                MainApplication.setTst(19);
                return 3;
            } else if (cells[9] == '0' && cells[15] == '0' && cells[21] == '0' && cells[27] == '0' && cells[33] == '0') {
                MainApplication.setTst(20);
                return 3;
            } else if (cells[4] == '0' && cells[10] == '0' && cells[16] == '0' && cells[22] == '0' && cells[28] == '0') {
                MainApplication.setTst(21);
                return 3;
            } else if (cells[10] == '0' && cells[16] == '0' && cells[22] == '0' && cells[28] == '0' && cells[34] == '0') {
                MainApplication.setTst(22);
                return 3;
            } else if (cells[5] == '0' && cells[11] == '0' && cells[17] == '0' && cells[23] == '0' && cells[29] == '0') {
                MainApplication.setTst(23);
                return 3;
            } else if (cells[11] == '0' && cells[17] == '0' && cells[23] == '0' && cells[29] == '0' && cells[35] == '0') {
                MainApplication.setTst(24);
                return 3;
            }
        //</editor-fold>

        //<editor-fold desc="Diagonals Sections">
            // Check diagonals for X
            else if (cells[6] == 'X' && cells[13] == 'X' && cells[20] == 'X'&& cells[27] == 'X'&& cells[34] == 'X') {
                // Down-right diagonals step by 7, and a window of five fits only when it starts in
                // row 0 or 1 and column 0 or 1. That gives four windows: 6→34 starts at row 1,
                // column 0; 0→28 and 7→35 lie on the main diagonal; 1→29 starts at row 0, column
                // 1.
                MainApplication.setTst(25);
                return 2;
            }else if (cells[0] == 'X' && cells[7] == 'X' && cells[14] == 'X' && cells[21] == 'X'&& cells[28] == 'X') {
                MainApplication.setTst(26);
                return 2;
            } else if (cells[7] == 'X' && cells[14] == 'X' && cells[21] == 'X' && cells[28] == 'X' && cells[35] == 'X') {
                MainApplication.setTst(27);
                return 2;
            } else if (cells[1] == 'X' && cells[8] == 'X' && cells[15] == 'X'&& cells[22] == 'X'&& cells[29] == 'X') {
                MainApplication.setTst(28);
                return 2;
            }
            // Check diagonals for O
            else if (cells[6] == '0' && cells[13] == '0' && cells[20] == '0'&& cells[27] == '0'&& cells[34] == '0') {
                MainApplication.setTst(25);
                return 3;
            }else if (cells[0] == '0' && cells[7] == '0' && cells[14] == '0' && cells[21] == '0'&& cells[28] == '0') {
                MainApplication.setTst(26);
                return 3;
            }else if (cells[7] == '0' && cells[14] == '0' && cells[21] == '0' && cells[28] == '0' && cells[35] == '0') {
                MainApplication.setTst(27);
                return 3;
            }else if (cells[1] == '0' && cells[8] == '0' && cells[15] == '0'&& cells[22] == '0'&& cells[29] == '0') {
                MainApplication.setTst(28);
                return 3;
            }
            // Check anti-diagonals for X
            else if (cells[4] == 'X' && cells[9] == 'X' && cells[14] == 'X'&& cells[19] == 'X'&& cells[24] == 'X') {
                // Down-left diagonals step by 5 and mirror the four above: 5→25 and 10→30 lie on
                // the anti-diagonal 5…30, with 4→24 and 11→31 beside it. Numbers 29–32 complete
                // the 32 windows.
                MainApplication.setTst(29);
                return 2;
            }else if (cells[5] == 'X' && cells[10] == 'X' && cells[15] == 'X' && cells[20] == 'X'&& cells[25] == 'X') {
                MainApplication.setTst(30);
                return 2;
            }else if (cells[10] == 'X' && cells[15] == 'X' && cells[20] == 'X' && cells[25] == 'X' && cells[30] == 'X') {
                MainApplication.setTst(31);
                return 2;
            }else if (cells[11] == 'X' && cells[16] == 'X' && cells[21] == 'X'&& cells[26] == 'X'&& cells[31] == 'X') {
                MainApplication.setTst(32);
                return 2;
            }
            // Check anti-diagonals for O
            else if (cells[4] == '0' && cells[9] == '0' && cells[14] == '0'&& cells[19] == '0'&& cells[24] == '0') {
                MainApplication.setTst(29);
                return 3;
            }else if (cells[5] == '0' && cells[10] == '0' && cells[15] == '0' && cells[20] == '0'&& cells[25] == '0') {
                MainApplication.setTst(30);
                return 3;
            }else if (cells[10] == '0' && cells[15] == '0' && cells[20] == '0' && cells[25] == '0' && cells[30] == '0') {
                MainApplication.setTst(31);
                return 3;
            }else if (cells[11] == '0' && cells[16] == '0' && cells[21] == '0'&& cells[26] == '0'&& cells[31] == '0') {
                MainApplication.setTst(32);
                return 3;
            }
            //</editor-fold>
        // Check for a draw
        for (int i = 0; i < getBOARD_SIZE(); i++) {
            // Only ' ' counts as empty. So 1 is returned only when every cell is taken (a blocked
            // cell holds '#') and no window is complete.
            if (cells[i] == ' ') {
                // The board is not full, so there is no draw or win yet
                return 0;
            }
        }

        // All cells are filled, so it's a draw
        return 1;
    }


    /**
     * This matches the 6*6 literal used for cells, the constructor and clearBoard. checkWinner's
     * fixed indices also assume this size, so a different size needs all of them changed together.
     */
    public static int getBOARD_SIZE() {
        return 36;
    }
    /**
     * It is created once per board in the constructor without a seed and is used only by
     * getComputerMove's fallback.
     */
    private final Random random;

    public TicTacToeBoard(Context context) {
        super(context);
        for (int i = 0; i < 6*6; i++) {
            cells[i] = ' ';
        }
        random = new Random();
    }
    public void clearBoard() {
        for (int i = 0; i < 6*6; i++) {
            // Every cell is overwritten with ' ', whatever it held: 'X', '0' or any other marker.
            cells[i] = ' ';
        }
    }
    public void setCell(char player, int index) {
        // There is no bounds or occupancy check. An index outside 0–35 throws
        // ArrayIndexOutOfBoundsException, and an occupied cell is simply overwritten, so callers
        // must pass a free index.
        cells[index] = player;
    }
    /**
     * It writes '0' into the chosen cell and returns that index. The priority is a cell that
     * completes a '0' window, else a cell where X would complete one, else a random empty cell.
     * Ties go to the lowest index: if both 3 and 20 would win, 3 is played.
     */
    public int getComputerMove() {
        // First, check if the computer can win in the next move.
        for (int i = 0; i < getBOARD_SIZE(); i++) {
            // Only empty cells are probed, so previous is always ' '. Restoring it leaves the
            // board as it was before the probe.
            if (cells[i] != ' ') {
                continue;
            }
            // Temporarily set the cell to '0' and check if the computer can win.
            char previous = cells[i];
            cells[i] = '0';
            // Each probe runs the full checkWinner, which calls MainApplication.setTst whenever
            // the trial board holds a complete window. In the blocking loop, that includes the X
            // move that is then blocked.
            int winner = checkWinner();
            cells[i] = previous;

            // Only 3 means this '0' completes a window, and the scan takes the first such cell in
            // index order.
            if (winner == 3) {
                // The computer can win in the next move, so make that move.
                setCell('0', i);
                return i;
            }
        }

        // If the computer can't win in the next move, check if the player can win.
        for (int i = 0; i < getBOARD_SIZE(); i++) {
            if (cells[i] != ' ') {
                continue;
            }
            // Temporarily set the cell to 'X' and check if the player can win.
            char previous = cells[i];
            // The probe writes 'X' directly rather than through setCell, and the following line
            // restores the cell before anything else reads it.
            cells[i] = 'X';
            int winner = checkWinner();
            cells[i] = previous;

            // Only the first winning cell for X in index order is blocked. For example, if X could
            // finish at 5 or at 30, the '0' goes to 5.
            if (winner == 2) {
                // The player can win in the next move, so block the player.
                setCell('0', i);
                return i;
            }
        }

        // If the computer can't win or block, make a random available move.
        int index;
        do {
            // Each draw is uniform over 0–35 and is retried until it lands on a ' ' cell. This
            // relies on at least one empty cell remaining; with k free cells, each draw succeeds
            // with chance k/36.
            index = random.nextInt(getBOARD_SIZE());
        } while (cells[index] != ' ');

        // Like the two earlier branches, this path leaves the chosen cell holding '0' before its
        // index is returned.
        setCell('0', index);
        return index;
    }
}
