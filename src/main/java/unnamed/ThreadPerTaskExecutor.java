/*
 * Runs each submitted task on a newly created thread, with no pooling or queueing.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ThreadPerTaskExecutor implements Executor {
    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        new Thread(runnable).start();
    }
}
