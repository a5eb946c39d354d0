/*
 * Turns a loaded games holder into a task outcome. For codes 0 and 3 from holder.C2() it reads the
 * first row of a GameBuffer into a GameEntity, or uses null when the buffer is empty, closes the
 * buffer and resolves the task, flagging code 3. Any other code fails the task.
 */
package app.games.client;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.GameEntity;
import com.google.android.gms.tasks.TaskCompletionSource;
import games.GameBuffer;
import games.GameRef;
import games.GameResult;
import games.ResultStatusHelper;

final class GameTaskCallback extends BaseCallback {
    private final TaskCompletionSource task;

    GameTaskCallback(TaskCompletionSource task) {
        this.task = task;
    }

    @Override
    public final void onGamesLoaded(DataHolder holder) {
        int status = holder.C2();
        boolean isCached = false;
        if (status == 0 || status == 3) {
            GameBuffer buffer = new GameBuffer(holder);
            GameEntity game;
            // If building the entity throws, the buffer is still closed and the original error is
            // rethrown, so setResult is never reached and the task is left uncompleted.
            try {
                if (buffer.getCount() > 0) {
                    GameRef refGame = buffer.get(0);
                    game = new GameEntity(refGame);
                } else {
                    game = null;
                }
            } catch (Throwable error) {
                try {
                    buffer.close();
                } catch (Throwable closeError) {
                    // addSuppressed is looked up reflectively; failures here are ignored
                    try {
                        Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(error, closeError);
                    } catch (Exception ignored) {
                    }
                }

                throw error;
            }

            // On the success path the buffer is closed only after the entity has been built from
            // row 0.
            buffer.close();

            if (status == 3) {
                isCached = true;
            }

            this.task.setResult(new GameResult(game, isCached));
        } else {
            // Any code other than 0 or 3, for example 7, fails the task; the holder is closed
            // directly because no buffer wraps it on this path.
            ResultStatusHelper.setFailure(this.task, status);
            holder.close();
        }

    }
}
