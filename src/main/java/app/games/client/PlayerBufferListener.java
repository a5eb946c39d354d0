/*
 * When players are loaded, wraps the holder in a PlayerResult, which reads its first row, and
 * passes it to the inherited deliverResult.
 */
package app.games.client;

import com.google.android.gms.common.api.internal.e_2;
import com.google.android.gms.common.data.DataHolder;

final class PlayerBufferListener extends BaseCallbackListener {
    PlayerBufferListener(e_2 resultHolder) {
        super(resultHolder);
    }

    @Override
    public final void onPlayersLoaded(DataHolder holder) {
        this.deliverResult(new PlayerResult(holder));
    }
}
