/*
 * Process-wide singleton holding a one-way flag that markCancelled sets to true and nothing here
 * resets.
 */
package app.games.client;

public final class CancelFlag {
    private static final CancelFlag INSTANCE = new CancelFlag();
    /**
     * volatile, so a set made on one thread is visible to reads on other threads.
     */
    private volatile boolean cancelled = false;

    CancelFlag() {
    }

    public static CancelFlag getInstance() {
        return INSTANCE;
    }

    public final void markCancelled() {
        this.cancelled = true;
    }
}
