/*
 * Listener whose onDataLoaded wraps the holder in a PlayerResultListener and hands it to
 * deliverResult, inherited from BaseCallbackListener.
 */
package app.games.client;

import com.google.android.gms.common.api.internal.e_2;
import com.google.android.gms.common.data.DataHolder;

final class PlayerListCallback extends BaseCallbackListener {
    PlayerListCallback(e_2 resultHolder) {
        super(resultHolder);
    }

    @Override
    public final void onDataLoaded(DataHolder holder) {
        this.deliverResult(new PlayerResultListener(holder));
    }
}
