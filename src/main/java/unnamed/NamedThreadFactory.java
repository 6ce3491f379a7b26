/*
 * Thread factory whose mode is set by the constructor used. The no-argument form creates
 * PriorityThreads with a fixed name string and the value 10. The WorkTimer form creates default
 * threads whose names carry a counter that starts at 0.
 */
package unnamed;

import androidx.work.impl.utils.WorkTimer;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final int mode;
    public final Object name;

    public int threadCount;


    public NamedThreadFactory() {
        this.mode = 0;
        this.name = "fonts-androidx";
        this.threadCount = 10;
    }

    public NamedThreadFactory(WorkTimer workTimer) {
        this.mode = 1;
        this.name = workTimer;
        this.threadCount = 0;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.mode) {
            case 0:
                return new PriorityThread(runnable, (String) this.name, this.threadCount);
            default:
                Thread newThread = Executors.defaultThreadFactory().newThread(runnable);
                // The counter rises by one for each thread, so names run -thread-0, -thread-1 and
                // so on.
                newThread.setName("WorkManager-WorkTimer-thread-" + this.threadCount);
                this.threadCount++;
                return newThread;
        }
    }
}
