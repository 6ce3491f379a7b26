/*
 * Rejection handler that passes each task the executor refuses, together with that executor, to
 * AFb1aSDK.a.
 */
package unnamed;

import com.appsflyer.internal.AFb1aSDK;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public final class RejectionHandler implements RejectedExecutionHandler {

    @Override
    public final void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
        AFb1aSDK.a(r, executor);
    }
}
