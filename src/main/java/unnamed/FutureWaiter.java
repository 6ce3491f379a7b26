/*
 * Linked node for a thread waiting on a future. The default constructor passes the current thread
 * to AbstractResolvableFuture.f; the tombstone constructor passes nothing.
 */
package unnamed;

import androidx.concurrent.futures.AbstractResolvableFuture;

public final class FutureWaiter {
    public static final FutureWaiter TOMBSTONE = new FutureWaiter(0);
    public volatile Thread thread;
    public volatile FutureWaiter next;

    public FutureWaiter() {
        AbstractResolvableFuture.f.V0(this, Thread.currentThread());
    }

    // Creates a waiter without registering the current thread.
    public FutureWaiter(int unused) {
    }
}
