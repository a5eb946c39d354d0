/*
 * Result pairing a string with a Status converted once from the int code in the constructor;
 * getStatus returns that stored Status.
 */
package app.games.client;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import games.StatusCodes;

final class StatusResult implements Result {
    private final String message;
    private final Status status;

    StatusResult(int statusCode, String message) {
        this.status = StatusCodes.toStatus(statusCode);
        this.message = message;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }
}
