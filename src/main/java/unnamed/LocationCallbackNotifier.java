/*
 * Runnable that calls onStarted or onStopped on the holder's field a, chosen by mode, and only if
 * the holder's field b is the very Executor passed in at construction.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class LocationCallbackNotifier implements Runnable {
    public final int mode;
    public final androidx.core.location.d listenerHolder;
    public final Executor executor;

    public LocationCallbackNotifier(androidx.core.location.d holder, Executor executor, int mode) {
        this.mode = mode;
        this.listenerHolder = holder;
        this.executor = executor;
    }

    @Override
    public final void run() {
        // Mode 0 means onStarted; every other value means onStopped.
        switch (this.mode) {
            case 0:
                androidx.core.location.d holder = this.listenerHolder;
                Executor obj = this.executor;
                // This is a reference comparison: if b now points to another object, or to null,
                // the run does nothing.
                if (holder.b == obj) {
                    holder.a.onStarted();
                    return;
                }
                return;
            default:
                androidx.core.location.d holder2 = this.listenerHolder;
                Executor obj2 = this.executor;
                if (holder2.b == obj2) {
                    holder2.a.onStopped();
                    return;
                }
                return;
        }
    }
}
