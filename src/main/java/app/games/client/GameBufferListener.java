/*
 * Listener built around an e_2 result holder; on game data it wraps the DataHolder in a
 * GameResultListener and passes that to the inherited deliverResult.
 */
package app.games.client;

import com.google.android.gms.common.api.internal.e_2;
import com.google.android.gms.common.data.DataHolder;

final class GameBufferListener extends BaseCallbackListener {
    GameBufferListener(e_2 resultHolder) {
        super(resultHolder);
    }

    @Override
    public final void onGameDataLoaded(DataHolder holder) {
        this.deliverResult(new GameResultListener(holder));
    }
}
