/*
 * Compare-and-swap helper for two future implementations that performs each swap while holding the
 * future's own monitor. Each cas method replaces listeners, value or waiters only when the field
 * is the very same object as the expected one, and returns whether it swapped. putNext and
 * putThread are unlocked writes on waiter nodes; if a node is later published through a
 * synchronized cas, the monitor release makes those writes visible.
 */
package unnamed;

import androidx.concurrent.futures.AbstractResolvableFuture;
import androidx.work.impl.utils.futures.AbstractFuture;

public final class SynchronizedAtomicHelper extends AtomicHelper {

    @Override
    public void putNext(FutureWaiter2 futureWaiter, FutureWaiter2 futureWaiter2) {
        futureWaiter.next = futureWaiter2;
    }

    @Override
    public void putNext(FutureWaiter futureWaiter, FutureWaiter futureWaiter2) {
        futureWaiter.next = futureWaiter2;
    }

    @Override
    public void putThread(FutureWaiter2 futureWaiter, Thread thread) {
        // FutureWaiter2 nodes keep their thread in thread, while FutureWaiter nodes keep it in
        // waiter.
        futureWaiter.thread = thread;
    }

    @Override
    public void putThread(FutureWaiter futureWaiter, Thread thread) {
        futureWaiter.waiter = thread;
    }

    @Override
    public boolean casListeners(AbstractResolvableFuture abstractResolvableFuture, ResolvableListener resolvableListener, ResolvableListener resolvableListener2) {
        boolean swapped = true;
        // The swap is atomic only against other code that locks the same future. The check uses
        // reference inequality, so an equal but distinct object counts as a mismatch.
        synchronized (abstractResolvableFuture) {
            if (abstractResolvableFuture.listeners != resolvableListener) {
                swapped = false;
            } else {
                abstractResolvableFuture.listeners = resolvableListener2;
            }
        }
        return swapped;
    }

    @Override
    public boolean casListeners(AbstractFuture abstractFuture, FutureListener futureListener, FutureListener futureListener2) {
        boolean swapped = true;
        synchronized (abstractFuture) {
            if (abstractFuture.listeners != futureListener) {
                swapped = false;
            } else {
                abstractFuture.listeners = futureListener2;
            }
        }
        return swapped;
    }

    @Override
    public boolean casValue(AbstractResolvableFuture abstractResolvableFuture, Object obj, Object obj2) {
        boolean swapped = true;
        synchronized (abstractResolvableFuture) {
            // An expected null matches only a null field.
            if (abstractResolvableFuture.value != obj) {
                swapped = false;
            } else {
                abstractResolvableFuture.value = obj2;
            }
        }
        return swapped;
    }

    @Override
    public boolean casValue(AbstractFuture abstractFuture, Object obj, Object obj2) {
        boolean swapped = true;
        synchronized (abstractFuture) {
            if (abstractFuture.value != obj) {
                swapped = false;
            } else {
                abstractFuture.value = obj2;
            }
        }
        return swapped;
    }

    @Override
    public boolean casWaiters(AbstractResolvableFuture abstractResolvableFuture, FutureWaiter futureWaiter, FutureWaiter futureWaiter2) {
        boolean swapped = true;
        synchronized (abstractResolvableFuture) {
            if (abstractResolvableFuture.waiters != futureWaiter) {
                swapped = false;
            } else {
                abstractResolvableFuture.waiters = futureWaiter2;
            }
        }
        return swapped;
    }

    @Override
    public boolean casWaiters(AbstractFuture abstractFuture, FutureWaiter2 futureWaiter, FutureWaiter2 futureWaiter2) {
        boolean swapped = true;
        synchronized (abstractFuture) {
            if (abstractFuture.waiters != futureWaiter) {
                swapped = false;
            } else {
                abstractFuture.waiters = futureWaiter2;
            }
        }
        return swapped;
    }
}
