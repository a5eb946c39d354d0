/*
 * Completes a task from a loaded holder: the int from holder.C2() of 0 or 3 resolves the task with
 * a GameResult, with 3 setting its flag; any other value fails the task with that code.
 */
package app.games.client;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.tasks.TaskCompletionSource;
import games.GameResult;
import games.ResultStatusHelper;
import buffers.DataHolderReader;

final class BufferTaskCallback extends BaseCallback {
    private final TaskCompletionSource task;

    BufferTaskCallback(TaskCompletionSource task) {
        this.task = task;
    }

    @Override
    public final void onDataLoaded(DataHolder holder) {
        int statusCode = holder.C2();
        boolean isCached = statusCode == 3;
        
        if (statusCode != 0 && !isCached) {
            ResultStatusHelper.setFailure(this.task, statusCode);
            // The holder is closed only here; on success it stays open inside the DataHolderReader
            // that the result carries.
            holder.close();
        } else {
            this.task.setResult(new GameResult(new DataHolderReader(holder), isCached));
        }
    }
}
