/*
 * Turns a code-and-string callback into a StatusResult and passes it to the inherited
 * deliverResult.
 */
package app.games.client;

import com.google.android.gms.common.api.internal.e_2;

final class StatusListener extends BaseCallbackListener {
    StatusListener(e_2 resultHolder) {
        super(resultHolder);
    }

    @Override
    public final void onStringResult(int statusCode, String value) {
        this.deliverResult(new StatusResult(statusCode, value));
    }
}
