package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Thread factory capturing custom name prefix and priority.
 */
public final class DaemonThreadFactory implements ThreadFactory {
    public final int priority;
    public final String namePrefix;
    /**
     * The counter is passed in, so several factories may share one numbering.
     */
    public final AtomicInteger counter;

    /**
     * Constructor will keep name prefix, priority and counter variable for adding thread and for thread name.
     */
    public DaemonThreadFactory(int priority, String namePrefix, AtomicInteger counter) {
        this.priority = priority;
        this.namePrefix = namePrefix;
        this.counter = counter;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        String name;
        // Priority 1 gives every thread the bare prefix and leaves the counter untouched. Other
        // values append the next count, e.g. "io-1", "io-2".
        if (priority == 1) {
            name = namePrefix;
        } else {
            name = namePrefix + "-" + counter.incrementAndGet();
        }
        Thread thread = new Thread(runnable, name);
        // Daemon threads do not keep the JVM alive.
        thread.setDaemon(true);

        return thread;
    }
}
