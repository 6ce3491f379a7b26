/*
 * Wraps five AtomicReferenceFieldUpdater instances so that the AtomicHelper operations run as
 * updater calls on fields of AbstractFuture and FutureWaiter2 objects. The two lazy setters do
 * ordered stores on a node. Each of the three compare-and-set methods tries one field swap and
 * reports whether it happened. No state is kept besides the updaters, which are fixed at
 * construction.
 */
package unnamed;

import androidx.work.impl.utils.futures.AbstractFuture;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicUpdaterHelper extends AtomicHelper {
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater waitersUpdater;
    public final AtomicReferenceFieldUpdater valueUpdater;
    public final AtomicReferenceFieldUpdater listenersUpdater;
    public final AtomicReferenceFieldUpdater threadUpdater;

    /**
     * Arguments come in the order thread, next, listeners, waiters, value, which differs from the
     * field order above, so callers must pass the updaters in this parameter order or each
     * operation would touch the wrong field.
     */
    public AtomicUpdaterHelper(AtomicReferenceFieldUpdater atomicReferenceFieldUpdater, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater2, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater3, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater4, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater5) {
        super();
        this.threadUpdater = atomicReferenceFieldUpdater;
        this.nextUpdater = atomicReferenceFieldUpdater2;
        this.listenersUpdater = atomicReferenceFieldUpdater3;
        this.waitersUpdater = atomicReferenceFieldUpdater4;
        this.valueUpdater = atomicReferenceFieldUpdater5;
    }

    @Override
    public final void lazySetNext(FutureWaiter2 futureWaiter2, FutureWaiter2 futureWaiter22) {
        // lazySet is ordered after this thread's earlier writes but has no full fence, so other
        // threads are not guaranteed to see the new link at once.
        this.nextUpdater.lazySet(futureWaiter2, futureWaiter22);
    }

    @Override
    public final void lazySetThread(FutureWaiter2 futureWaiter2, Thread thread) {
        this.threadUpdater.lazySet(futureWaiter2, thread);
    }

    @Override
    public final boolean compareAndSetWaiters(AbstractFuture abstractFuture, FutureListener futureListener, FutureListener futureListener2) {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
        boolean z;
        // The loop retries only while the field still holds the expected value, which covers a
        // compareAndSet that fails spuriously; once another thread has changed the field, it
        // returns false. The two methods below follow the same pattern.
        do {
            atomicReferenceFieldUpdater = this.waitersUpdater;
            if (atomicReferenceFieldUpdater.compareAndSet(abstractFuture, futureListener, futureListener2)) {
                z = true;
                return z;
            }
        } while (atomicReferenceFieldUpdater.get(abstractFuture) == futureListener);
        z = false;
        return z;
    }

    @Override
    public final boolean compareAndSetValue(AbstractFuture abstractFuture, Object obj, Object obj2) {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
        boolean z;
        do {
            atomicReferenceFieldUpdater = this.valueUpdater;
            if (atomicReferenceFieldUpdater.compareAndSet(abstractFuture, obj, obj2)) {
                z = true;
                return z;
            }
        } while (atomicReferenceFieldUpdater.get(abstractFuture) == obj);
        z = false;
        return z;
    }

    @Override
    public final boolean compareAndSetListeners(AbstractFuture abstractFuture, FutureWaiter2 futureWaiter2, FutureWaiter2 futureWaiter22) {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
        boolean z;
        do {
            atomicReferenceFieldUpdater = this.listenersUpdater;
            if (atomicReferenceFieldUpdater.compareAndSet(abstractFuture, futureWaiter2, futureWaiter22)) {
                z = true;
                return z;
            }
        } while (atomicReferenceFieldUpdater.get(abstractFuture) == futureWaiter2);
        z = false;
        return z;
    }
}
