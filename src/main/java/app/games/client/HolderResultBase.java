/*
 * Base for holder-backed results: the Status is derived at construction from the int holder.C2()
 * returns, through StatusCodes.toStatus.
 */
package app.games.client;

import com.google.android.gms.common.api.internal.DataHolderResult;
import com.google.android.gms.common.data.DataHolder;
import games.StatusCodes;

abstract class HolderResultBase extends DataHolderResult {
    HolderResultBase(DataHolder holder) {
        super(holder, StatusCodes.toStatus(holder.C2()));
    }
}
