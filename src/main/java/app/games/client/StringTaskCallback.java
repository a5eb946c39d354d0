/*
 * Resolves the task with the string only when the code is exactly 0, and fails it with the code
 * otherwise. Unlike the holder callbacks, code 3 counts as a failure here.
 */
package app.games.client;

import com.google.android.gms.tasks.TaskCompletionSource;
import games.ResultStatusHelper;

final class StringTaskCallback extends BaseCallback {
    private final TaskCompletionSource task;

    StringTaskCallback(TaskCompletionSource task) {
        this.task = task;
    }

    @Override
    public final void onStringResult(int statusCode, String value) {
        if (statusCode == 0) {
            this.task.setResult(value);
        } else {
            ResultStatusHelper.setFailure(task, statusCode);
        }
    }
}
