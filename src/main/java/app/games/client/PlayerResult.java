/*
 * Result built from a player holder. The status comes from HolderResultBase, and the first row, if
 * there is one, is wrapped as a PlayerEntityRef; an empty buffer leaves player null.
 */
package app.games.client;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.data.DataHolder;
import players.PlayerBuffer;
import players.PlayerEntityRef;
import players.PlayerRef;

final class PlayerResult extends HolderResultBase implements Result {
    private final PlayerRef player;

    PlayerResult(DataHolder holder) {
        super(holder);
        PlayerBuffer buffer = new PlayerBuffer(holder);

        try {
            if (buffer.getCount() > 0) {
                player = new PlayerEntityRef(buffer.get(0));
            } else {
                player = null;
            }
        } finally {
            // Released in finally, so the buffer is let go even when reading row 0 throws; the ref
            // is built before this runs.
            buffer.release();
        }

    }
}
