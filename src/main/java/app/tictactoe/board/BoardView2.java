/*
 * Keeps a six-in-a-line game on an 8×8 board, stored as a flat 64-char array indexed row*8+col,
 * and picks moves for the '0' side. checkWinner scans every six-cell window across rows, columns
 * and both diagonal directions in a fixed order, reports the matched window's number through
 * MainApplication.setTst, and falls back to a full-board test. getComputerMove uses checkWinner as
 * an oracle: it writes trial marks into the same array, asks checkWinner, then restores the cell,
 * so during a call the array briefly holds marks that are not real moves. setCell and clearBoard
 * are the only other writers of the board.
 */
package app.tictactoe.board;

import android.content.Context;
import android.view.View;

import com.lorletec.tictactoeemoji.MainApplication;

import java.util.Random;

/**
 * Android View subclass carrying the board and move logic; its only constructor takes a Context
 * and passes it straight to View.
 */
public class BoardView2 extends View {
    /**
     * Row-major cells, index = row*8 + col, so row 2 column 3 is 19. 'X' and '0' are the two
     * marks; any other character counts as empty in the draw scan and in getComputerMove, though
     * this class itself only ever writes ' ' as the empty value. The reference is final but the
     * contents change on every move.
     */
    private final char[] board;
    /**
     * Source for the random fallback in getComputerMove; one instance per view, built with
     * Random's default constructor.
     */
    private final Random random;


    /**
     * Starts with all 64 cells empty, so checkWinner returns 0 and the first two passes of
     * getComputerMove find nothing until marks are placed.
     */
    public BoardView2(Context context) {
        super(context);
        // The literal 64 here and the value of getBOARD_SIZE() must stay equal, since the loops
        // elsewhere run to getBOARD_SIZE() and would otherwise stop short of or past the array
        // end.
        board = new char[64];
        for(int i = 0;i<64;i++){
            // ' ' is the empty value; clearBoard writes the same character, so a cleared board and
            // a new one look identical.
            board[i] = ' ';
        }
        // Created once per view and reused for every fallback move.
        random = new Random();
    }

    /**
     * Static so it can be read without an instance; it is the loop bound in clearBoard,
     * getComputerMove and the draw scan, and the bound passed to Random.nextInt. The win windows
     * in checkWinner are written out for an 8-wide grid and do not follow this value.
     */
    public static int getBOARD_SIZE() {
        return 64;
    }

    // Returns 2 when 'X' has six in a line, 3 when '0' has, 1 for a full board and 0 otherwise.
    public int checkWinner() {
        /*User checking*/
        if (board[0] == 'X' && board[1] == 'X' && board[2] == 'X' && board[3] == 'X' && board[4] == 'X' && board[5] == 'X') {
            // Each winning branch passes a window number to MainApplication.setTst before
            // returning. Rows use 1-24, three windows per row in row order: row r starting at
            // column c (0..2) is 3r+c+1, so row 0 from column 0 gives 1 and row 1 from column 1
            // (cells 9-14) gives 5.
            MainApplication.setTst(1);
            return 2;
        }
        else if (board[1] == 'X' && board[2] == 'X' && board[3] == 'X' && board[4] == 'X' && board[5] == 'X' && board[6] == 'X') {
            MainApplication.setTst(2);
            return 2;
        }
        else if (board[2] == 'X' && board[3] == 'X' && board[4] == 'X' && board[5] == 'X' && board[6] == 'X' && board[7] == 'X') {
            MainApplication.setTst(3);
            return 2;
        }// Row
        else if (board[8] == 'X' && board[9] == 'X' && board[10] == 'X' && board[11] == 'X' && board[12] == 'X' && board[13] == 'X') {
            MainApplication.setTst(4);
            return 2;
        }
        else if (board[9] == 'X' && board[10] == 'X' && board[11] == 'X' && board[12] == 'X' && board[13] == 'X' && board[14] == 'X') {
            MainApplication.setTst(5);
            return 2;
        }
        else if (board[10] == 'X' && board[11] == 'X' && board[12] == 'X' && board[13] == 'X' && board[14] == 'X' && board[15] == 'X') {
            MainApplication.setTst(6);
            return 2;
        }// Row
        else if (board[16] == 'X' && board[17] == 'X' && board[18] == 'X' && board[19] == 'X' && board[20] == 'X' && board[21] == 'X') {
            MainApplication.setTst(7);
            return 2;
        }
        else if (board[17] == 'X' && board[18] == 'X' && board[19] == 'X' && board[20] == 'X' && board[21] == 'X' && board[22] == 'X') {
            MainApplication.setTst(8);
            return 2;
        }
        else if (board[18] == 'X' && board[19] == 'X' && board[20] == 'X' && board[21] == 'X' && board[22] == 'X' && board[23] == 'X') {
            MainApplication.setTst(9);
            return 2;
        }//Row
        else if (board[24] == 'X' && board[25] == 'X' && board[26] == 'X' && board[27] == 'X' && board[28] == 'X' && board[29] == 'X') {
            MainApplication.setTst(10);
            return 2;
        }
        else if (board[25] == 'X' && board[26] == 'X' && board[27] == 'X' && board[28] == 'X' && board[29] == 'X' && board[30] == 'X') {
            MainApplication.setTst(11);
            return 2;
        }
        else if (board[26] == 'X' && board[27] == 'X' && board[28] == 'X' && board[29] == 'X' && board[30] == 'X' && board[31] == 'X') {
            MainApplication.setTst(12);
            return 2;
        }//ROW
        else if (board[32] == 'X' && board[33] == 'X' && board[34] == 'X' && board[35] == 'X' && board[36] == 'X' && board[37] == 'X') {
            MainApplication.setTst(13);
            return 2;
        }
        else if (board[33] == 'X' && board[34] == 'X' && board[35] == 'X' && board[36] == 'X' && board[37] == 'X' && board[38] == 'X') {
            MainApplication.setTst(14);
            return 2;
        }
        else if (board[34] == 'X' && board[35] == 'X' && board[36] == 'X' && board[37] == 'X' && board[38] == 'X' && board[39] == 'X') {
            MainApplication.setTst(15);
            return 2;
        }//row
        else if (board[40] == 'X' && board[41] == 'X' && board[42] == 'X' && board[43] == 'X' && board[44] == 'X' && board[45] == 'X') {
            MainApplication.setTst(16);
            return 2;
        }
        else if (board[41] == 'X' && board[42] == 'X' && board[43] == 'X' && board[44] == 'X' && board[45] == 'X' && board[46] == 'X') {
            MainApplication.setTst(17);
            return 2;
        }
        else if (board[42] == 'X' && board[43] == 'X' && board[44] == 'X' && board[45] == 'X' && board[46] == 'X' && board[47] == 'X') {
            MainApplication.setTst(18);
            return 2;
        }//row
        else if (board[48] == 'X' && board[49] == 'X' && board[50] == 'X' && board[51] == 'X' && board[52] == 'X' && board[53] == 'X') {
            MainApplication.setTst(19);
            return 2;
        }
        else if (board[49] == 'X' && board[50] == 'X' && board[51] == 'X' && board[52] == 'X' && board[53] == 'X' && board[54] == 'X') {
            MainApplication.setTst(20);
            return 2;
        }
        else if (board[50] == 'X' && board[51] == 'X' && board[52] == 'X' && board[53] == 'X' && board[54] == 'X' && board[55] == 'X') {
            MainApplication.setTst(21);
            return 2;
        }//Row
        else if (board[56] == 'X' && board[57] == 'X' && board[58] == 'X' && board[59] == 'X' && board[60] == 'X' && board[61] == 'X') {
            MainApplication.setTst(22);
            return 2;
        }
        else if (board[57] == 'X' && board[58] == 'X' && board[59] == 'X' && board[60] == 'X' && board[61] == 'X' && board[62] == 'X') {
            MainApplication.setTst(23);
            return 2;
        }
        else if (board[58] == 'X' && board[59] == 'X' && board[60] == 'X' && board[61] == 'X' && board[62] == 'X' && board[63] == 'X') {
            MainApplication.setTst(24);
            return 2;
        }

        /*Computer rows*/
        else if (board[0] == '0' && board[1] == '0' && board[2] == '0' && board[3] == '0' && board[4] == '0' && board[5] == '0') {
            // '0' rows reuse the same numbers 1-24 as 'X' rows, so the value passed to setTst
            // alone does not say who won; the return value 3 does. Every 'X' row is tested before
            // any '0' row, so if both held a row, 2 would be returned.
            MainApplication.setTst(1);
            return 3;
        }
        else if (board[1] == '0' && board[2] == '0' && board[3] == '0' && board[4] == '0' && board[5] == '0' && board[6] == '0') {
            MainApplication.setTst(2);
            return 3;
        }
        else if (board[2] == '0' && board[3] == '0' && board[4] == '0' && board[5] == '0' && board[6] == '0' && board[7] == '0') {
            MainApplication.setTst(3);
            return 3;
        }// Row
        else if (board[8] == '0' && board[9] == '0' && board[10] == '0' && board[11] == '0' && board[12] == '0' && board[13] == '0') {
            MainApplication.setTst(4);
            return 3;
        }
        else if (board[9] == '0' && board[10] == '0' && board[11] == '0' && board[12] == '0' && board[13] == '0' && board[14] == '0') {
            MainApplication.setTst(5);
            return 3;
        }
        else if (board[10] == '0' && board[11] == '0' && board[12] == '0' && board[13] == '0' && board[14] == '0' && board[15] == '0') {
            MainApplication.setTst(6);
            return 3;
        }// Row
        else if (board[16] == '0' && board[17] == '0' && board[18] == '0' && board[19] == '0' && board[20] == '0' && board[21] == '0') {
            MainApplication.setTst(7);
            return 3;
        }
        else if (board[17] == '0' && board[18] == '0' && board[19] == '0' && board[20] == '0' && board[21] == '0' && board[22] == '0') {
            MainApplication.setTst(8);
            return 3;
        }
        else if (board[18] == '0' && board[19] == '0' && board[20] == '0' && board[21] == '0' && board[22] == '0' && board[23] == '0') {
            MainApplication.setTst(9);
            return 3;
        }// Row
        else if (board[24] == '0' && board[25] == '0' && board[26] == '0' && board[27] == '0' && board[28] == '0' && board[29] == '0') {
            MainApplication.setTst(10);
            return 3;
        }
        else if (board[25] == '0' && board[26] == '0' && board[27] == '0' && board[28] == '0' && board[29] == '0' && board[30] == '0') {
            MainApplication.setTst(11);
            return 3;
        }
        else if (board[26] == '0' && board[27] == '0' && board[28] == '0' && board[29] == '0' && board[30] == '0' && board[31] == '0') {
            MainApplication.setTst(12);
            return 3;
        }// Row
        else if (board[32] == '0' && board[33] == '0' && board[34] == '0' && board[35] == '0' && board[36] == '0' && board[37] == '0') {
            MainApplication.setTst(13);
            return 3;
        }
        else if (board[33] == '0' && board[34] == '0' && board[35] == '0' && board[36] == '0' && board[37] == '0' && board[38] == '0') {
            MainApplication.setTst(14);
            return 3;
        }
        else if (board[34] == '0' && board[35] == '0' && board[36] == '0' && board[37] == '0' && board[38] == '0' && board[39] == '0') {
            MainApplication.setTst(15);
            return 3;
        }// Row
        else if (board[40] == '0' && board[41] == '0' && board[42] == '0' && board[43] == '0' && board[44] == '0' && board[45] == '0') {
            MainApplication.setTst(16);
            return 3;
        }
        else if (board[41] == '0' && board[42] == '0' && board[43] == '0' && board[44] == '0' && board[45] == '0' && board[46] == '0') {
            MainApplication.setTst(17);
            return 3;
        }
        else if (board[42] == '0' && board[43] == '0' && board[44] == '0' && board[45] == '0' && board[46] == '0' && board[47] == '0') {
            MainApplication.setTst(18);
            return 3;
        }// Row
        else if (board[48] == '0' && board[49] == '0' && board[50] == '0' && board[51] == '0' && board[52] == '0' && board[53] == '0') {
            MainApplication.setTst(19);
            return 3;
        }
        else if (board[49] == '0' && board[50] == '0' && board[51] == '0' && board[52] == '0' && board[53] == '0' && board[54] == '0') {
            MainApplication.setTst(20);
            return 3;
        }
        else if (board[50] == '0' && board[51] == '0' && board[52] == '0' && board[53] == '0' && board[54] == '0' && board[55] == '0') {
            MainApplication.setTst(21);
            return 3;
        }// Row
        else if (board[56] == '0' && board[57] == '0' && board[58] == '0' && board[59] == '0' && board[60] == '0' && board[61] == '0') {
            MainApplication.setTst(22);
            return 3;
        }
        else if (board[57] == '0' && board[58] == '0' && board[59] == '0' && board[60] == '0' && board[61] == '0' && board[62] == '0') {
            MainApplication.setTst(23);
            return 3;
        }
        else if (board[58] == '0' && board[59] == '0' && board[60] == '0' && board[61] == '0' && board[62] == '0' && board[63] == '0') {
            MainApplication.setTst(24);
            return 3;
        }

        /*Col*/
        else if (board[0] == 'X' && board[8] == 'X' && board[16] == 'X' && board[24] == 'X' && board[32] == 'X' && board[40] == 'X') {
            // Columns use 25-48, three windows per column stepping by 8: column c starting at row
            // r (0..2) is 25+3c+r. Column 0 from row 0 covers 0, 8, 16, 24, 32, 40 and gives 25;
            // column 7 from row 2 gives 48.
            MainApplication.setTst(25);
            return 2;
        }
        else if (board[8] == 'X' && board[16] == 'X' && board[24] == 'X' && board[32] == 'X' && board[40] == 'X' && board[48] == 'X') {
            // Same column one row lower, cells 8 to 48; the third window (27) ends at 56, the
            // first cell of the last row.
            MainApplication.setTst(26);
            return 2;
        }
        else if (board[16] == 'X' && board[24] == 'X' && board[32] == 'X' && board[40] == 'X' && board[48] == 'X' && board[56] == 'X') {
            MainApplication.setTst(27);
            return 2;
        }//Col
        else if (board[1] == 'X' && board[9] == 'X' && board[17] == 'X' && board[25] == 'X' && board[33] == 'X' && board[41] == 'X') {
            // Column 1 begins the second group of three: 25+3*1+0 = 28, covering 1 through 41.
            MainApplication.setTst(28);
            return 2;
        }
        else if (board[9] == 'X' && board[17] == 'X' && board[25] == 'X' && board[33] == 'X' && board[41] == 'X' && board[49] == 'X') {
            MainApplication.setTst(29);
            return 2;
        }
        else if (board[17] == 'X' && board[25] == 'X' && board[33] == 'X' && board[41] == 'X' && board[49] == 'X' && board[57] == 'X') {
            MainApplication.setTst(30);
            return 2;
        }//Col
        else if (board[2] == 'X' && board[10] == 'X' && board[18] == 'X' && board[26] == 'X' && board[34] == 'X' && board[42] == 'X') {
            MainApplication.setTst(31);
            return 2;
        }
        else if (board[10] == 'X' && board[18] == 'X' && board[26] == 'X' && board[34] == 'X' && board[42] == 'X' && board[50] == 'X') {
            MainApplication.setTst(32);
            return 2;
        }
        else if (board[18] == 'X' && board[26] == 'X' && board[34] == 'X' && board[42] == 'X' && board[50] == 'X' && board[58] == 'X') {
            MainApplication.setTst(33);
            return 2;
        }//Col
        else if (board[3] == 'X' && board[11] == 'X' && board[19] == 'X' && board[27] == 'X' && board[35] == 'X' && board[43] == 'X') {
            MainApplication.setTst(34);
            return 2;
        }
        else if (board[11] == 'X' && board[19] == 'X' && board[27] == 'X' && board[35] == 'X' && board[43] == 'X' && board[51] == 'X') {
            MainApplication.setTst(35);
            return 2;
        }
        else if (board[19] == 'X' && board[27] == 'X' && board[35] == 'X' && board[43] == 'X' && board[51] == 'X' && board[59] == 'X') {
            MainApplication.setTst(36);
            return 2;
        }//Col
        else if (board[4] == 'X' && board[12] == 'X' && board[20] == 'X' && board[28] == 'X' && board[36] == 'X' && board[44] == 'X') {
            MainApplication.setTst(37);
            return 2;
        }
        else if (board[12] == 'X' && board[20] == 'X' && board[28] == 'X' && board[36] == 'X' && board[44] == 'X' && board[52] == 'X') {
            MainApplication.setTst(38);
            return 2;
        }
        else if (board[20] == 'X' && board[28] == 'X' && board[36] == 'X' && board[44] == 'X' && board[52] == 'X' && board[60] == 'X') {
            MainApplication.setTst(39);
            return 2;
        }//Col
        else if (board[5] == 'X' && board[13] == 'X' && board[21] == 'X' && board[29] == 'X' && board[37] == 'X' && board[45] == 'X') {
            MainApplication.setTst(40);
            return 2;
        }
        else if (board[13] == 'X' && board[21] == 'X' && board[29] == 'X' && board[37] == 'X' && board[45] == 'X' && board[53] == 'X') {
            MainApplication.setTst(41);
            return 2;
        }
        else if (board[21] == 'X' && board[29] == 'X' && board[37] == 'X' && board[45] == 'X' && board[53] == 'X' && board[61] == 'X') {
            MainApplication.setTst(42);
            return 2;
        }//Col
        else if (board[6] == 'X' && board[14] == 'X' && board[22] == 'X' && board[30] == 'X' && board[38] == 'X' && board[46] == 'X') {
            MainApplication.setTst(43);
            return 2;
        }
        else if (board[14] == 'X' && board[22] == 'X' && board[30] == 'X' && board[38] == 'X' && board[46] == 'X' && board[54] == 'X') {
            MainApplication.setTst(44);
            return 2;
        }
        else if (board[22] == 'X' && board[30] == 'X' && board[38] == 'X' && board[46] == 'X' && board[54] == 'X' && board[62] == 'X') {
            MainApplication.setTst(45);
            return 2;
        }//Col
        else if (board[7] == 'X' && board[15] == 'X' && board[23] == 'X' && board[31] == 'X' && board[39] == 'X' && board[47] == 'X') {
            MainApplication.setTst(46);
            return 2;
        }
        else if (board[15] == 'X' && board[23] == 'X' && board[31] == 'X' && board[39] == 'X' && board[47] == 'X' && board[55] == 'X') {
            MainApplication.setTst(47);
            return 2;
        }
        else if (board[23] == 'X' && board[31] == 'X' && board[39] == 'X' && board[47] == 'X' && board[55] == 'X' && board[63] == 'X') {
            MainApplication.setTst(48);
            return 2;
        }
        else if(board[0]=='0' && board[8]=='0' && board[16]=='0'&& board[24]=='0'&& board[32]=='0' && board[40]=='0'){
            // '0' columns come after every 'X' column, so an 'X' column beats a '0' column here,
            // while a '0' row, tested earlier, beats an 'X' column. The window numbers 25-48 are
            // shared with 'X' as for rows.
            MainApplication.setTst(25);
            return 3;
        }
        else if(board[8]=='0' && board[16]=='0'&& board[24]=='0'&& board[32]=='0' && board[40]=='0' && board[48]=='0') {
            MainApplication.setTst(26);
            return 3;
        } else if (board[16] == '0' && board[24] == '0' && board[32] == '0' && board[40] == '0' && board[48] == '0' && board[56] == '0'){
            MainApplication.setTst(27);
            return 3;
        }
        else if(board [1] =='0' && board[9]=='0' && board[17]=='0' && board[25]=='0' && board[33]=='0' && board[41]=='0')
        {
            MainApplication.setTst(28);
            return 3;
        } else if(board[9]=='0' && board[17]=='0' && board[25]=='0' && board[33]=='0' && board[41]=='0' && board[49]=='0'){
            MainApplication.setTst(29);
            return 3;
        } else if (board[17] == '0' && board[25] == '0' && board[33] == '0' && board[41] == '0' && board[49] == '0' && board[57] == '0'){
            MainApplication.setTst(30);
            return 3;
        } else if (board[2] == '0' && board[10] == '0' && board[18] == '0' && board[26] == '0' && board[34] == '0' && board[42] == '0') {
            MainApplication.setTst(31);
            return 3;
        } else if (board[10] == '0' && board[18] == '0' && board[26] == '0' && board[34] == '0' && board[42] == '0' && board[50] == '0'){
            MainApplication.setTst(32);
            return 3;
        } else if (board[18] == '0' && board[26] == '0' && board[34] == '0' && board[42] == '0' && board[50] == '0' && board[58] == '0'){
            MainApplication.setTst(33);
            return 3;
        } else if (board[3] == '0'&& board[11] == '0'&& board [19] == '0'&& board[27] == '0' && board[35] == '0' && board[43] == '0'){
            MainApplication.setTst(34);
            return 3;
        } else if(board[11] == '0' && board [19] == '0' && board[27] == '0' && board[35] == '0' && board[43] == '0' && board[51] == '0'){
            MainApplication.setTst(35);
            return 3;
        } else if (board[19] == '0' && board[27] == '0' && board[35] == '0' && board[43] == '0' && board[51] == '0' && board[59] == '0'){
            MainApplication.setTst(36);
            return 3;
        } else if (board[4] == '0' && board[12] == '0' && board[20] == '0' && board[28] == '0' && board[36] == '0' && board[44] == '0'){
            MainApplication.setTst(37);
            return 3;
        } else if (board[12] == '0' && board[20] == '0' && board[28] == '0' && board[36] == '0' && board[44] == '0' && board[52] == '0'){
            MainApplication.setTst(38);
            return 3;
        } else if (board[20] == '0' && board[28] == '0' && board[36] == '0' && board[44] == '0' && board[52] == '0' && board[60] == '0'){
            MainApplication.setTst(39);
            return 3;
        } else if (board[5] == '0' && board[13] == '0' && board[21] == '0'&& board[29] == '0' && board[37] == '0' && board[45] == '0') {
            MainApplication.setTst(40);
            return 3;
        } else if (board[13] == '0' && board[21] == '0' && board[29] == '0' && board[37] == '0' && board[45] == '0' && board[53] == '0'){
            MainApplication.setTst(41);
            return 3;
        } else if (board[21] == '0' && board[29] == '0' && board[37] == '0' && board[45] == '0' && board[53] == '0' && board[61] == '0'){
            MainApplication.setTst(42);
            return 3;
        } else if (board[6] == '0' && board[14] == '0' && board[22] == '0' && board[30] == '0' && board[38] == '0' && board[46] == '0'){
            MainApplication.setTst(43);
            return 3;
        } else if (board[14] == '0' && board[22] == '0' && board[30] == '0' && board[38] == '0' && board[46] == '0' && board[54] == '0'){
            MainApplication.setTst(44);
            return 3;
        } else if (board[22] == '0' && board[30] == '0' && board[38] == '0' && board[46] == '0' && board[54] == '0' && board[62] == '0'){
            MainApplication.setTst(45);
            return 3;
        } else if (board[7] == '0' && board[15] == '0' && board[23] == '0' && board[31] == '0' && board[39] == '0' && board[47] == '0'){
            MainApplication.setTst(46);
            return 3;
        } else if (board[15] == '0' && board[23] == '0' && board[31] == '0' && board[39] == '0' && board[47] == '0' && board[55] == '0'){
            MainApplication.setTst(47);
            return 3;
        } else if (board[23] == '0' && board[31] == '0' && board[39] == '0' && board[47] == '0' && board[55] == '0' && board[63] == '0'){
            MainApplication.setTst(48);
            return 3;
        }

        /*Diagonal*/
        else if (board[16] == 'X' && board[25] == 'X' && board[34] == 'X' && board[43] == 'X' && board[52] == 'X' && board[61] == 'X') {
            // Down-right diagonals step by 9 (one row down, one column right) and take numbers
            // 49-57. Cells 16, 25, 34, 43, 52, 61 run from row 2 column 0 to row 7 column 5, the
            // only six-cell window on that diagonal.
            MainApplication.setTst(49);
            return 2;
        }
        else if (board[8] == 'X' && board[17] == 'X' && board[26] == 'X' && board[35] == 'X' && board[44] == 'X' && board[53] == 'X') {
            // The diagonal starting at row 1 column 0 has seven cells, giving two windows: 8-53
            // (50) and 17-62 (51).
            MainApplication.setTst(50);
            return 2;
        }
        else if (board[17] == 'X' && board[26] == 'X' && board[35] == 'X' && board[44] == 'X' && board[53] == 'X' && board[62] == 'X') {
            MainApplication.setTst(51);
            return 2;
        }
        else if (board[0] == 'X' && board[9] == 'X' && board[18] == 'X' && board[27] == 'X' && board[36] == 'X' && board[45] == 'X') {
            // 0, 9, ..., 45 is the first of three windows on the main diagonal; with the windows
            // from 9 and 18 (53, 54) it reaches 63.
            MainApplication.setTst(52);
            return 2;
        }
        else if (board[9] == 'X' && board[18] == 'X' && board[27] == 'X' && board[36] == 'X' && board[45] == 'X' && board[54] == 'X') {
            MainApplication.setTst(53);
            return 2;
        }
        else if (board[18] == 'X' && board[27] == 'X' && board[36] == 'X' && board[45] == 'X' && board[54] == 'X' && board[63] == 'X') {
            MainApplication.setTst(54);
            return 2;
        }
        else if (board[1] == 'X' && board[10] == 'X' && board[19] == 'X' && board[28] == 'X' && board[37] == 'X' && board[46] == 'X') {
            // The diagonal starting at row 0 column 1 has seven cells, so two windows (55, 56);
            // the one starting at column 2 has six cells and one window (57).
            MainApplication.setTst(55);
            return 2;
        }
        else if (board[10] == 'X' && board[19] == 'X' && board[28] == 'X' && board[37] == 'X' && board[46] == 'X' && board[55] == 'X') {
            MainApplication.setTst(56);
            return 2;
        }
        else if (board[2] == 'X' && board[11] == 'X' && board[20] == 'X' && board[29] == 'X' && board[38] == 'X' && board[47] == 'X') {
            MainApplication.setTst(57);
            return 2;
        }
        else if(board [16] == '0' && board[25] == '0' && board[34] == '0' && board[43] == '0' && board[52] == '0' && board[61] == '0'){
            // '0' down-right diagonals follow all 'X' down-right diagonals and reuse the numbers
            // 49-57.
            MainApplication.setTst(49);
            return 3;
        } else if(board[8] == '0' && board[17] == '0' && board[26] == '0' && board[35] == '0' && board[44] == '0' && board[53] == '0'){
            MainApplication.setTst(50);
            return 3;
        } else if(board[17] == '0' && board[26] == '0' && board[35] == '0' && board[44] == '0' && board[53] == '0' && board[62] == '0'){
            MainApplication.setTst(51);
            return 3;
        } else if(board [0] == '0' && board[9] == '0' && board[18] == '0' && board[27] == '0' && board[36] == '0' && board[45] == '0'){
            MainApplication.setTst(52);
            return 3;
        }else if (board[9] == '0' && board[18] == '0' && board[27] == '0' && board[36] == '0' && board[45] == '0' && board[54] == '0'){
            MainApplication.setTst(53);
            return 3;
        }else if (board[18] == '0' && board[27] == '0' && board[36] == '0' && board[45] == '0' && board[54] == '0' && board[63] == '0'){
            MainApplication.setTst(54);
            return 3;
        }else if (board [1] == '0' && board[10] == '0' && board[19] == '0' && board[28] == '0' && board[37] == '0' && board[46] == '0'){
            MainApplication.setTst(55);
            return 3;
        }else if (board[10] == '0' && board[19] == '0' && board[28] == '0' && board[37] == '0' && board[46] == '0' && board[55] == '0'){
            MainApplication.setTst(56);
            return 3;
        }else if (board[2] == '0' && board[11] == '0' && board[20] == '0' && board[29] == '0' && board[38] == '0' && board[47] == '0'){
            MainApplication.setTst(57);
            return 3;
        }
        else if (board[5] == 'X' && board[12] == 'X' && board[19] == 'X' && board[26] == 'X' && board[33] == 'X' && board[40] == 'X') {
            // Down-left diagonals step by 7 (one row down, one column left) and take 58-66; 5, 12,
            // 19, 26, 33, 40 runs from row 0 column 5 to row 5 column 0.
            MainApplication.setTst(58);
            return 2;
        }
        else if (board[6] == 'X' && board[13] == 'X' && board[20] == 'X' && board[27] == 'X' && board[34] == 'X' && board[41] == 'X') {
            MainApplication.setTst(59);
            return 2;
        }
        else if (board[13] == 'X' && board[20] == 'X' && board[27] == 'X' && board[34] == 'X' && board[41] == 'X' && board[48] == 'X') {
            MainApplication.setTst(60);
            return 2;
        }
        else if (board[7] == 'X' && board[14] == 'X' && board[21] == 'X' && board[28] == 'X' && board[35] == 'X' && board[42] == 'X') {
            // Main anti-diagonal from column 7: 7, 14, ..., 42, then the windows starting at 14
            // and 21 (62, 63) end at 56, row 7 column 0.
            MainApplication.setTst(61);
            return 2;
        }
        else if (board[14] == 'X' && board[21] == 'X' && board[28] == 'X' && board[35] == 'X' && board[42] == 'X' && board[49] == 'X') {
            MainApplication.setTst(62);
            return 2;
        }
        else if (board[21] == 'X' && board[28] == 'X' && board[35] == 'X' && board[42] == 'X' && board[49] == 'X' && board[56] == 'X') {
            MainApplication.setTst(63);
            return 2;
        }
        else if (board[15] == 'X' && board[22] == 'X' && board[29] == 'X' && board[36] == 'X' && board[43] == 'X' && board[50] == 'X') {
            // The anti-diagonal from 15 (row 1 column 7) has seven cells and gives windows 64 and
            // 65; the one from 23 (row 2 column 7) has six cells and gives 66, ending at 58.
            MainApplication.setTst(64);
            return 2;
        }
        else if (board[22] == 'X' && board[29] == 'X' && board[36] == 'X' && board[43] == 'X' && board [50] == 'X' && board [57] == 'X'){
            MainApplication.setTst(65);
            return 2;
        }
        else if(board [23] == 'X' && board[30] == 'X' && board[37] == 'X' && board[44] == 'X' && board[51] == 'X' && board[58] == 'X'){
            MainApplication.setTst(66);
            return 2;
        }
        else if (board[5] == '0' && board[12] == '0' && board[19] == '0' && board[26] == '0' && board[33] == '0' && board[40] == '0'){
            // Last group tested. The 66 numbered windows are the 24 row, 24 column and 9 windows
            // in each diagonal direction that a six-cell line can occupy on an 8×8 grid.
            MainApplication.setTst(58);
            return 3;
        } else if (board[6] == '0' && board[13] == '0' && board[20] == '0' && board[27] == '0' && board[34] == '0' && board[41] == '0'){
            MainApplication.setTst(59);
            return 3;
        }else if (board[13] == '0' && board[20] == '0' && board[27] == '0' && board[34] == '0' && board[41] == '0' && board[48] == '0'){
            MainApplication.setTst(60);
            return 3;
        } else if (board[7] == '0' && board[14] == '0' && board[21] == '0' && board[28] == '0' && board[35] == '0' && board[42] == '0'){
            MainApplication.setTst(61);
            return 3;
        } else if (board[14] == '0' && board[21] == '0' && board[28] == '0' && board[35] == '0' && board[42] == '0' && board[49] == '0'){
            MainApplication.setTst(62);
            return 3;
        } else if (board[21] == '0' && board[28] == '0' && board[35] == '0' && board[42] == '0' && board[49] == '0' && board[56] == '0'){
            MainApplication.setTst(63);
            return 3;
        } else if (board[15] == '0' && board[22] == '0' && board[29] == '0' && board[36] == '0' && board[43] == '0' && board[50] == '0'){
            MainApplication.setTst(64);
            return 3;
        } else if (board[22] == '0' && board[29] == '0' && board[36] == '0' && board[43] == '0' && board [50] == '0' && board [57] == '0'){
            MainApplication.setTst(65);
            return 3;
        }else if(board [23] == '0' && board[30] == '0' && board[37] == '0' && board[44] == '0' && board[51] == '0' && board[58] == '0'){
            MainApplication.setTst(66);
            return 3;
        }






        /*Draw*/

        for (int i = 0; i < getBOARD_SIZE(); i++) {
            // Reached only when no window matched. The first cell that is neither 'X' nor '0'
            // means play can go on, so 0 is returned there; setTst is not called on this path.
            if (board[i] != 'X' && board[i] != '0') {
                return 0;
            }
        }
        // Every cell holds a mark and no window matched, so the game is a draw.
        return 1;
    }

    /**
     * Resets every cell to ' ', the same empty value the constructor writes; it does not call
     * MainApplication.setTst and leaves the Random untouched.
     */
    public void clearBoard() {
       for(int i = 0 ; i < getBOARD_SIZE() ; i++){
           board[i] = ' ';
        }

    }

    /**
     * Writes the mark with no checks: an occupied cell is overwritten, any char is accepted, and a
     * position outside 0..63 throws ArrayIndexOutOfBoundsException. To keep turns valid, callers
     * must check the cell is free before calling.
     */
    public void setCell(char player, int position) {
        board[position] = player;
    }

    /**
     * Places a '0' move and returns its index 0..63: first a cell that completes a '0' line, else
     * a cell that blocks an 'X' line, else a random empty cell. Precondition: at least one empty
     * cell, because the random fallback loops until it hits one.
     */
    public int getComputerMove (){
        // Win pass: scans cells in index order, so the lowest-numbered winning cell is chosen.
        // Each trial calls checkWinner, which on any match also calls MainApplication.setTst with
        // that window's number, even for trials that are undone afterwards.
        for (int i = 0; i < getBOARD_SIZE(); i++) {
            if (board[i] != 'X' && board[i] != '0') {
                // Saves the cell's current empty value so it can be restored exactly, whether it
                // held ' ' or some other non-mark char.
                char temp = board[i];
                board[i] = '0';
                // checkWinner reports only the first match in its fixed order, so 3 here means
                // some '0' window matched with no 'X' window ahead of it. If '0' already held such
                // a line, the first empty cell would test as 3 and be taken.
                if (checkWinner() == 3) {
                    // Writes '0' over the trial mark, which is already '0', so the board ends with
                    // exactly this one new mark.
                    setCell('0', i);
                    return i;
                } else {
                    // Undoes the trial so the next cell is tested against the real position;
                    // without it, trial marks would pile up and later trials would see extra '0's.
                    board[i] = temp;
                }
            }
        }



        // Block pass: runs only when no cell wins for '0'. It trials 'X' in each empty cell in
        // index order and, at the first cell where 'X' would complete a line, places '0' there
        // instead.
        for (int i = 0; i < getBOARD_SIZE(); i++) {
            if (board[i] != 'X' && board[i] != '0') {
                char temp = board[i];
                board[i] = 'X';
                // Example: with 'X' at 0-4, cell 5 empty and no '0' win available, the trial 'X'
                // at 5 matches row window 1, checkWinner returns 2, and the computer takes 5.
                if (checkWinner() == 2) {
                    // Overwrites the trial 'X' with '0', so no trial mark survives the call.
                    setCell('0', i);
                    return i;
                } else {
                    board[i] = temp;
                }
            }
        }

        // Fallback by rejection sampling over all 64 indices until an empty cell is hit; the
        // average number of draws grows as the board fills, e.g. with 60 marks placed it is 64/4 =
        // 16.
        int randomMove;
        do {
            // nextInt(64) returns 0..63, matching the array bounds, so no index check is needed.
            randomMove = random.nextInt(getBOARD_SIZE());
        } while (board[randomMove] == 'X' || board[randomMove] == '0');
        // Places the chosen move before returning it, so the caller gets an index whose cell is
        // already filled with '0'.
        setCell('0', randomMove);
        return randomMove;



    }






}
