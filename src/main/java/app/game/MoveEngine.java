/*
 * Plays the computer side of noughts and crosses on a nine-cell char board, treating '0' lines as
 * its own to complete and 'X' lines as ones to block. Callers record every mark with placeMark and
 * ask for the next cell with nextMove or selectMove. They read the game state with evaluateBoard,
 * which also reports the winning line to MainApplication. Difficulty and who moved first set how
 * many moves follow the rule-based strategy before the engine switches to random free cells. reset
 * must run after changing either one for the new limit to apply.
 */
package app.game;

import com.lorletec.tictactoeemoji.MainApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MoveEngine {

    /**
     * Cells are indexed 0..8 row by row, so 0, 2, 6 and 8 are corners, 4 is the center and 1, 3, 5
     * and 7 are edges.
     */
    private static final int CELL_COUNT = 9;
    final int cell1 = 1;
    final int cell2 = 2;
    final int cell3 = 3;
    final int cell4 = 4;
    final int cell5 = 5;
    final int cell6 = 6;
    final int cell7 = 7;
    final int cell8 = 8;

    private final char[] board;
    private final Random random = new Random();
    private int difficulty;
    /**
     * Counts rule-based moves made by chooseMove since the last reset.
     */
    private int moveCount;
    private int moveThreshold;
    /**
     * Counts placeMark calls by both players since the last reset. chooseMove branches on it to
     * tell the stage of the game.
     */
    private int markCount;
    /**
     * Starts true. It changes the difficulty-2 threshold and enables the corner-fork reply in
     * chooseMove.
     */
    private boolean playerFirst;

    public MoveEngine() {
        playerFirst = true;
        board = new char[CELL_COUNT];
        for (int i = 0; i < CELL_COUNT; i++) {
            board[i] = ' ';
        }
    }

    public static int cellCount() {
        return CELL_COUNT;
    }

    // Returns 0 while free cells remain, 1 when the board is full, 2 when X has a line
    // and 3 when '0' has one; the number of the winning line goes to MainApplication.
    public int evaluateBoard() {
        // Rows are tested first (reported as 1 to 3), then columns (4 to 6), then the diagonals
        // 0-4-8 (7) and 2-4-6 (8), with X before '0' within each group. A win returns before the
        // full-board test, so a full board with a line reports the winner.
        if (board[0] == 'X' && board[1] == 'X' && board[2] == 'X') {
            MainApplication.setTst(1);
            return 2;
        }
        if (board[3] == 'X' && board[4] == 'X' && board[5] == 'X') {
            MainApplication.setTst(2);
            return 2;
        }
        if (board[6] == 'X' && board[7] == 'X' && board[8] == 'X') {
            MainApplication.setTst(3);
            return 2;
        }
        if (board[0] == '0' && board[1] == '0' && board[2] == '0') {
            MainApplication.setTst(1);
            return 3;
        }
        if (board[3] == '0' && board[4] == '0' && board[5] == '0') {
            MainApplication.setTst(2);
            return 3;
        }
        if (board[6] == '0' && board[7] == '0' && board[8] == '0') {
            MainApplication.setTst(3);
            return 3;
        }
        if (board[0] == 'X' && board[3] == 'X' && board[6] == 'X') {
            MainApplication.setTst(4);
            return 2;
        }
        if (board[1] == 'X' && board[4] == 'X' && board[7] == 'X') {
            MainApplication.setTst(5);
            return 2;
        }
        if (board[2] == 'X' && board[5] == 'X' && board[8] == 'X') {
            MainApplication.setTst(6);
            return 2;
        }
        if (board[0] == '0' && board[3] == '0' && board[6] == '0') {
            MainApplication.setTst(4);
            return 3;
        }
        if (board[1] == '0' && board[4] == '0' && board[7] == '0') {
            MainApplication.setTst(5);
            return 3;
        }
        if (board[2] == '0' && board[5] == '0' && board[8] == '0') {
            MainApplication.setTst(6);
            return 3;
        }
        if (board[0] == 'X' && board[4] == 'X' && board[8] == 'X') {
            MainApplication.setTst(7);
            return 2;
        }
        if (board[2] == 'X' && board[4] == 'X' && board[6] == 'X') {
            MainApplication.setTst(8);
            return 2;
        }
        if (board[0] == '0' && board[4] == '0' && board[8] == '0') {
            MainApplication.setTst(7);
            return 3;
        }
        if (board[2] == '0' && board[4] == '0' && board[6] == '0') {
            MainApplication.setTst(8);
            return 3;
        }
        // Any cell holding neither 'X' nor '0' counts as free, so an untouched board gives 0.
        for (int i = 0; i < MoveEngine.cellCount(); i++) {
            if ((board[i] != 'X') && (board[i] != '0')) return 0;
        }
        return 1;
    }

    /**
     * Clears the cells only; the counters and the threshold keep their values until reset runs.
     */
    public void resetBoard() {
        for (int i = 0; i < CELL_COUNT; i++) {
            board[i] = ' ';
        }
    }

    public int getDifficulty() {
        return difficulty;
    }

    public boolean isPlayerFirst() {
        return playerFirst;
    }

    public void setPlayerFirst(boolean playerFirst) {
        this.playerFirst = playerFirst;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    /**
     * Writes the mark unconditionally. An index outside 0..8 throws
     * ArrayIndexOutOfBoundsException, and overwriting an occupied cell still increments markCount.
     */
    public void placeMark(char mark, int position) {
        board[position] = mark;
        markCount++;
    }

    /**
     * Clears the counters but not the board, and recomputes the threshold from the current
     * difficulty and playerFirst.
     */
    public void reset() {
        moveCount = 0;
        markCount = 0;
        updateThreshold();
    }

    // Number of planned moves before the engine falls back to random cells.
    private void updateThreshold() {
        // Example: difficulty 1 gives 3, so the first three selectMove calls use chooseMove and
        // later calls pick random free cells. Difficulty 2 gives 5 when playerFirst is true and 4
        // otherwise. Any other difficulty leaves the previous threshold in place. Before the first
        // reset the threshold is 0, which makes every move random.
        if (difficulty == 0) {
            moveThreshold = 1;
        } else if (difficulty == 1) {
            moveThreshold = 3;
        } else if (difficulty == 2) {
            moveThreshold = playerFirst ? 5 : 4;
        }
    }

    public int selectMove() {
        // The random path returns -1 on a full board.
        return moveCount >= moveThreshold ? pickRandomEmpty() : chooseMove();
    }

    private int chooseMove() {
        // Counted before the opening cases return, so opening picks also use up the threshold.
        moveCount++;
        int move;

        // Each of the first three marks takes the center if it is free, otherwise a random free
        // corner. At one mark down, any difficulty other than 2 goes straight to a random corner
        // even when the center is free.
        switch (markCount) {
            case 0:
                return pickCenterOrCorner();
            case 1:
                return getDifficulty() == 2 ? pickCenterOrCorner() : pickRandomCorner();
            case 2:
                return pickCenterOrCorner();
        }

        // Completing an own '0' line is tried once at least four marks are down, before any
        // blocking.
        if (markCount >= 4) {
            move = findWinningMove();
            if (move != -1) {
                return move;
            }
        }

        // With three marks down, playerFirst false and difficulty 2, X on both ends of a diagonal
        // makes the engine answer on a free edge rather than a corner.
        if (!isPlayerFirst() && getDifficulty() == 2 && markCount == 3 && hasCornerFork()) {
            move = pickRandomEdge();
            if (move != -1) {
                return move;
            }
        }

        move = findLineThreat();
        if (move != -1) {
            return move;
        }

        // From the sixth mark on, the edge logic is skipped: the engine takes the center, then a
        // corner, then any free cell.
        if (markCount > 5) {
            return pickAnyMove();
        }

        move = pickEdgeMove();
        if (move != -1) {
            return move;
        }

        return pickAnyMove();
    }

    private int pickAnyMove() {
        int move = pickCenterOrCorner();
        if (move != -1) {
            return move;
        }
        return pickRandomEmpty();
    }

    private int pickEdgeMove() {
        // An X on any edge sends the engine to the center or a corner. With four marks and all
        // edges empty it takes a random corner. Otherwise -1 lets chooseMove fall through to
        // pickAnyMove.
        return ((board[1] == 'X') || (board[3] == 'X') || (board[5] == 'X') || (board[7] == 'X'))
                ? pickCenterOrCorner()
                : (markCount == 4 && board[1] == ' ' && board[3] == ' ' && board[5] == ' ' && board[7] == ' ')
                ? pickRandomCorner()
                : -1;
    }

    // Blocks a free cell that would complete a line of X.
    private int findLineThreat() {
        // Each block lists the X pairs that share a line with one target cell, tried in cell order
        // 0 to 8. A block whose target is occupied falls through to the next cell. For cell 0 the
        // pairs are row 1-2, column 3-6 and diagonal 4-8.
        if ((board[1] != ' ' && board[1] == board[2] && board[1] == 'X')
                || (board[3] != ' ' && board[3] == board[6] && board[3] == 'X')
                || (board[4] != ' ' && board[4] == board[8] && board[4] == 'X')) {
            if (board[0] == ' ') {
                return 0;
            }
        }

        if ((board[0] != ' ' && board[0] == board[2] && board[0] == 'X')
                || (board[4] != ' ' && board[4] == board[7] && board[4] == 'X')) {
            if (board[1] == ' ') {
                return 1;
            }
        }

        if ((board[0] != ' ' && board[0] == board[1] && board[0] == 'X')
                || (board[5] != ' ' && board[5] == board[8] && board[5] == 'X')
                || (board[4] != ' ' && board[4] == board[6] && board[4] == 'X')) {
            if (board[2] == ' ') {
                return 2;
            }
        }

        if ((board[0] != ' ' && board[0] == board[6] && board[0] == 'X')
                || (board[4] != ' ' && board[4] == board[5] && board[4] == 'X')) {
            if (board[3] == ' ') {
                return 3;
            }
        }

        if ((board[1] != ' ' && board[1] == board[7] && board[1] == 'X')
                || (board[3] != ' ' && board[3] == board[5] && board[3] == 'X')
                || (board[0] != ' ' && board[0] == board[8] && board[0] == 'X')
                || (board[2] != ' ' && board[2] == board[6] && board[2] == 'X')) {
            if (board[4] == ' ') {
                return 4;
            }
        }

        if ((board[2] != ' ' && board[2] == board[8] && board[2] == 'X')
                || (board[3] != ' ' && board[3] == board[4] && board[3] == 'X')) {
            if (board[5] == ' ') {
                return 5;
            }
        }

        if ((board[0] != ' ' && board[0] == board[3] && board[0] == 'X')
                || (board[7] != ' ' && board[7] == board[8] && board[7] == 'X')
                || (board[4] != ' ' && board[4] == board[2] && board[4] == 'X')) {
            if (board[6] == ' ') {
                return 6;
            }
        }

        if ((board[6] != ' ' && board[6] == board[8] && board[6] == 'X')
                || (board[1] != ' ' && board[1] == board[4] && board[1] == 'X')) {
            if (board[7] == ' ') {
                return 7;
            }
        }

        if ((board[6] != ' ' && board[6] == board[7] && board[6] == 'X')
                || (board[0] != ' ' && board[0] == board[4] && board[0] == 'X')
                || (board[2] != ' ' && board[2] == board[5] && board[2] == 'X')) {
            if (board[8] == ' ') {
                return 8;
            }
        }

        // With no line to block after three marks and every edge free, a random corner is taken.
        // If no corner is free, a random edge is drawn from the fixed list of all four.
        if (markCount == 3 && board[1] == ' ' && board[3] == ' ' && board[5] == ' ' && board[7] == ' ') {
            int move = pickRandomCorner();
            if (move != -1) {
                return move;
            } else {
                List<Integer> freeEdges = new ArrayList<>();
                freeEdges.add(1);
                freeEdges.add(3);
                freeEdges.add(5);
                freeEdges.add(7);
                return freeEdges.get(random.nextInt(freeEdges.size()));
            }
        }
        return -1;
    }

    // Takes a free cell that completes a line of '0'.
    private int findWinningMove() {
        // Rows come first, then columns, then diagonals, each trying the three cells of one line
        // in turn. The first match wins, so with two open '0' lines the one earlier in this order
        // is completed.
        if (board[0] == ' ' && (board[1] != ' ' && board[1] == board[2]) && board[1] == '0') return 0;
        if (board[1] == ' ' && (board[0] != ' ' && board[0] == board[2]) && board[0] == '0') return 1;
        if (board[2] == ' ' && (board[0] != ' ' && board[0] == board[1]) && board[0] == '0') return 2;
        if (board[3] == ' ' && (board[4] != ' ' && board[4] == board[5]) && board[4] == '0') return 3;
        if (board[4] == ' ' && (board[3] != ' ' && board[3] == board[5]) && board[3] == '0') return 4;
        if (board[5] == ' ' && (board[3] != ' ' && board[3] == board[4]) && board[3] == '0') return 5;
        if (board[6] == ' ' && (board[7] != ' ' && board[7] == board[8]) && board[7] == '0') return 6;
        if (board[7] == ' ' && (board[6] != ' ' && board[6] == board[8]) && board[6] == '0') return 7;
        if (board[8] == ' ' && (board[6] != ' ' && board[6] == board[7]) && board[6] == '0') return 8;
        if (board[0] == ' ' && (board[3] != ' ' && board[3] == board[6]) && board[3] == '0') return 0;
        if (board[3] == ' ' && (board[0] != ' ' && board[0] == board[6]) && board[0] == '0') return 3;
        if (board[6] == ' ' && (board[0] != ' ' && board[0] == board[3]) && board[0] == '0') return 6;
        if (board[1] == ' ' && (board[4] != ' ' && board[4] == board[7]) && board[4] == '0') return 1;
        if (board[4] == ' ' && (board[1] != ' ' && board[1] == board[7]) && board[1] == '0') return 4;
        if (board[7] == ' ' && (board[1] != ' ' && board[1] == board[4]) && board[1] == '0') return 7;
        if (board[2] == ' ' && (board[5] != ' ' && board[5] == board[8]) && board[5] == '0') return 2;
        if (board[5] == ' ' && (board[2] != ' ' && board[2] == board[8]) && board[2] == '0') return 5;
        if (board[8] == ' ' && (board[2] != ' ' && board[2] == board[5]) && board[2] == '0') return 8;
        if (board[0] == ' ' && (board[4] != ' ' && board[4] == board[8]) && board[4] == '0') return 0;
        if (board[4] == ' ' && (board[0] != ' ' && board[0] == board[8]) && board[0] == '0') return 4;
        if (board[8] == ' ' && (board[0] != ' ' && board[0] == board[4]) && board[0] == '0') return 8;
        if (board[2] == ' ' && (board[4] != ' ' && board[4] == board[6]) && board[4] == '0') return 2;
        if (board[4] == ' ' && (board[2] != ' ' && board[2] == board[6]) && board[2] == '0') return 4;
        if (board[6] == ' ' && (board[2] != ' ' && board[2] == board[4]) && board[2] == '0') return 6;
        return -1;
    }

    private boolean hasCornerFork() {
        // True when X holds both ends of either diagonal, for example cells 0 and 8.
        return (board[0] == 'X' && board[8] == 'X') || (board[2] == 'X' && board[6] == 'X');
    }

    /**
     * Returns a uniformly random free corner drawn with the shared Random, or -1 when all four are
     * taken.
     */
    private int pickRandomCorner() {
        List<Integer> freeCorners = new ArrayList<>();
        if (board[0] == ' ') freeCorners.add(0);
        if (board[2] == ' ') freeCorners.add(2);
        if (board[6] == ' ') freeCorners.add(6);
        if (board[8] == ' ') freeCorners.add(8);
        if (freeCorners.size() > 0) {
            return freeCorners.get(random.nextInt(freeCorners.size()));
        }
        return -1;
    }

    private int pickCenterOrCorner() {
        // The center wins whenever it is free; only when it is taken is a corner drawn at random.
        if (board[4] == ' ') return 4;
        List<Integer> freeCorners = new ArrayList<>();
        if (board[0] == ' ') freeCorners.add(0);
        if (board[2] == ' ') freeCorners.add(2);
        if (board[6] == ' ') freeCorners.add(6);
        if (board[8] == ' ') freeCorners.add(8);
        if (freeCorners.size() > 0) {
            return freeCorners.get(random.nextInt(freeCorners.size()));
        }
        return -1;
    }

    private int pickRandomEdge() {
        List<Integer> freeEdges = new ArrayList<>();
        if (board[1] == ' ') freeEdges.add(1);
        if (board[3] == ' ') freeEdges.add(3);
        if (board[5] == ' ') freeEdges.add(5);
        if (board[7] == ' ') freeEdges.add(7);
        if (freeEdges.size() > 0) {
            return freeEdges.get(random.nextInt(freeEdges.size()));
        }
        return -1;
    }

    private int pickRandomEmpty() {
        List<Integer> empties = new ArrayList<>();
        for (int i = 0; i < CELL_COUNT; i++) {
            // Uses the same free test as evaluateBoard: any char other than 'X' or '0' is free.
            if ((board[i] != 'X') && (board[i] != '0')) {
                empties.add(i);
            }
        }
        // Returns -1 on a full board, and callers pass it on unchanged.
        return empties.size() == 0 ? -1 : empties.get(random.nextInt(empties.size()));
    }

    public int nextMove() {
        // Same result as selectMove; each call may advance moveCount when the rule-based path
        // runs.
        return selectMove();
    }
}
