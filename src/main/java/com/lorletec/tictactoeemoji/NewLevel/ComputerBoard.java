/*
 * Holds a 3×3 tic-tac-toe board as nine chars and plays the computer's '0' moves against 'X'.
 * evaluateBoard reports an X win, a '0' win, a full board or an open game, and as a side effect
 * passes the index of the winning line to MainApplication.setTst. chooseMove tries moves on the
 * same array through evaluateBoard, writes the chosen '0' itself through setCell and returns its
 * index. The class extends View but draws nothing in this code.
 */
package com.lorletec.tictactoeemoji.NewLevel;

import android.content.Context;
import android.view.View;

import com.lorletec.tictactoeemoji.MainApplication;

import java.util.Random;

class ComputerBoard extends View {
    /**
     * These fields hold the same values 1 to 8 that evaluateBoard passes to setTst: 1 to 3 are
     * rows, 4 to 6 are columns, 7 is the diagonal 0-4-8 and 8 is the diagonal 2-4-6.
     */
    final int winLine1 = 1;
    final int winLine2 = 2;
    final int winLine3 = 3;
    final int winLine4 = 4;
    final int winLine5 = 5;
    final int winLine6 = 6;
    final int winLine7 = 7;
    final int winLine8 = 8;
    /**
     * Row-major, indexes 0 to 8. 'X' and the digit '0' are marks, and any other char counts as a
     * free cell.
     */
    private final char[] cells = new char[9];
    private final Random random = new Random();

    public ComputerBoard(Context context) {
        super(context);
        for (int i = 0; i < cellCount(); i++) {
            this.cells[i] = ' ';
        }
    }

    // 2 = X wins, 3 = 0 wins, 1 = board full, 0 = game still open
    public int evaluateBoard() {
        if (this.cells[0] == 'X' && this.cells[1] == 'X' && this.cells[2] == 'X') {
            MainApplication.setTst(1);
            return 2;
        } else if (this.cells[3] == 'X' && this.cells[4] == 'X' && this.cells[5] == 'X') {
            MainApplication.setTst(2);
            return 2;
        } else if (this.cells[6] == 'X' && this.cells[7] == 'X' && this.cells[8] == 'X') {
            MainApplication.setTst(3);
            return 2;
        } else if (this.cells[0] == '0' && this.cells[1] == '0' && this.cells[2] == '0') {
            MainApplication.setTst(1);
            return 3;
        } else if (this.cells[3] == '0' && this.cells[4] == '0' && this.cells[5] == '0') {
            MainApplication.setTst(2);
            return 3;
        } else if (this.cells[6] == '0' && this.cells[7] == '0' && this.cells[8] == '0') {
            MainApplication.setTst(3);
            return 3;
        } else if (this.cells[0] == 'X' && this.cells[3] == 'X' && this.cells[6] == 'X') {
            MainApplication.setTst(4);
            return 2;
        } else if (this.cells[1] == 'X' && this.cells[4] == 'X' && this.cells[7] == 'X') {
            MainApplication.setTst(5);
            return 2;
        } else if (this.cells[2] == 'X' && this.cells[5] == 'X' && this.cells[8] == 'X') {
            MainApplication.setTst(6);
            return 2;
        } else if (this.cells[0] == '0' && this.cells[3] == '0' && this.cells[6] == '0') {
            MainApplication.setTst(4);
            return 3;
        } else if (this.cells[1] == '0' && this.cells[4] == '0' && this.cells[7] == '0') {
            MainApplication.setTst(5);
            return 3;
        } else if (this.cells[2] == '0' && this.cells[5] == '0' && this.cells[8] == '0') {
            MainApplication.setTst(6);
            return 3;
        } else if (this.cells[0] == 'X' && this.cells[4] == 'X' && this.cells[8] == 'X') {
            MainApplication.setTst(7);
            return 2;
        } else if (this.cells[2] == 'X' && this.cells[4] == 'X' && this.cells[6] == 'X') {
            MainApplication.setTst(8);
            return 2;
        } else if (this.cells[0] == '0' && this.cells[4] == '0' && this.cells[8] == '0') {
            MainApplication.setTst(7);
            return 3;
        } else if (this.cells[2] == '0' && this.cells[4] == '0' && this.cells[6] == '0') {
            MainApplication.setTst(8);
            return 3;
        } else {
            // With no line complete, any free cell means the game is still open (0). A board with
            // nine marks and no line is full (1).
            for (int i = 0; i < cellCount(); i++) {
                if (this.cells[i] != 'X' && this.cells[i] != '0') {
                    return 0;
                }
            }
            return 1;
        }
    }

    public void clearBoard() {
        for (int i = 0; i < 9; i++) {
            this.cells[i] = ' ';
        }
    }

    // Takes a winning cell first, then blocks X, else picks a random free cell
    public int chooseMove() {
        // The first pass puts '0' into each free cell in index order and keeps the lowest-index
        // cell that wins. Each trial calls evaluateBoard, so a winning trial also leaves its line
        // recorded through setTst. A losing trial restores the cell.
        for (int i = 0; i < cellCount(); i++) {
            if (!(this.cells[i] == 'X' || this.cells[i] == '0')) {
                char oldVal = this.cells[i];
                this.cells[i] = '0';
                if (evaluateBoard() == 3) {
                    setCell('0', i);
                    return i;
                }
                this.cells[i] = oldVal;
            }
        }
        // The second pass tries 'X' in each free cell. Where X would win, '0' is written there
        // instead to block it. For example, with X on 3 and 4 and cell 5 free, the method returns
        // 5.
        for (int i2 = 0; i2 < cellCount(); i2++) {
            if (!(this.cells[i2] == 'X' || this.cells[i2] == '0')) {
                char oldVal2 = this.cells[i2];
                this.cells[i2] = 'X';
                if (evaluateBoard() == 2) {
                    setCell('0', i2);
                    return i2;
                }
                this.cells[i2] = oldVal2;
            }
        }
        // The loop ends only when it draws a free cell, so at least one cell must be free when
        // chooseMove is called.
        while (true) {
            int pos = this.random.nextInt(cellCount());
            if (this.cells[pos] != 'X' && this.cells[pos] != '0') {
                setCell('0', pos);
                return pos;
            }
        }
    }

    public void setCell(char c, int pos) {
        // Writes with no checks. A pos outside 0 to 8 throws ArrayIndexOutOfBoundsException, and
        // an existing mark is overwritten.
        this.cells[pos] = c;
    }

    public static int cellCount() {
        return 9;
    }
}
