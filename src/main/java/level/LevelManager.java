package level;

import com.lorletec.tictactoeemoji.MainApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Playable cells of the older level boards (4x4 to 7x7), one entry per cell in row-major order:
 * 1 = playable, 0 = blocked (the boards paint it green and give it to their engine as '#').
 * The side follows the level bands the boards use (2-9: 4, 10-20: 5, 21-33: 6, 34-140: 7). The
 * first level of a band blocks nothing; each later level blocks one more corner, up to all four.
 */
public class LevelManager {

   /** Always 49 entries, enough for the largest board. */
   public static List<Integer> levelCells = new ArrayList<>();

   public static void makeLevel() {
      int level = MainApplication.getLevel();
      int side = level >= 34 ? 7 : level >= 21 ? 6 : level >= 10 ? 5 : 4;
      int first = side == 7 ? 34 : side == 6 ? 21 : side == 5 ? 10 : 2;
      int[] corners = {0, side - 1, side * (side - 1), side * side - 1};
      levelCells.clear();
      for (int i = 0; i < 49; i++) {
         levelCells.add(1);
      }
      for (int i = 0; i < Math.min(level - first, 4); i++) {
         levelCells.set(corners[i], 0);
      }
   }
}
