package unnamed;

/**
 * A {@link Thread} that applies the given process thread priority when it starts running.
 */
public final class PriorityThread extends Thread {
    public final int priority;

    public PriorityThread(Runnable runnable, String name, int priority) {
        super(runnable, name);
        this.priority = priority;
    }

    @Override
    public void run() {
        // The priority is set inside run, so it applies to this new thread rather than to the
        // thread that created it.
        android.os.Process.setThreadPriority(priority);
        super.run();
    }
}
