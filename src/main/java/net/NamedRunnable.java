/*
 * Runs a subclass's execute() under a thread name built once from a format string, and restores
 * the thread's old name in finally, even when execute() throws.
 */
package net;

public abstract class NamedRunnable implements Runnable {
    protected final String threadName;

    public NamedRunnable(String format, Object... args) {

        this.threadName = okhttp3.internal.Util.format(format, args);

    }

    @Override 
    public final void run() {
        String oldName = Thread.currentThread().getName();
        Thread.currentThread().setName(threadName);

        try {
            execute();
           
        } finally {
            Thread.currentThread().setName(oldName);
        }
        
    }

    protected abstract void execute();
}
