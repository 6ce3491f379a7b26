/*
 * Interrupts the thread that created this node when the job it is attached to starts cancelling,
 * unless disposeHandle wins the race first. An int state changed only by compare-and-set settles
 * the race between the two paths. invoke moves 0 to 2, interrupts the thread, then sets 3.
 * disposeHandle moves 0 to 1 and disposes the stored handle, or, once state is 3, clears the
 * interrupt flag.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.JobNode;

public final class CancellationHandleNode extends JobNode {

    public static final AtomicIntegerFieldUpdater stateUpdater = AtomicIntegerFieldUpdater.newUpdater(CancellationHandleNode.class, "_state$volatile");

    public DisposableHandle handle;

    public final Thread thread = Thread.currentThread();

    /**
     * States: 0 idle, 1 disposed, 2 interrupt in progress, 3 interrupted. Only stateUpdater reads
     * or writes it.
     */
    private volatile int _state$volatile;

    public static void throwIllegalState(int state) {
        throw new IllegalStateException(("Illegal state " + state).toString());
    }

    public final void disposeHandle() {
        while(true) {
            int state = stateUpdater.get(this);
            switch(state) {
                case 0:
                    if (stateUpdater.compareAndSet(this, state, 1)) {
                        DisposableHandle handle = this.handle;
                        // If no handle was stored before this call, the state still becomes 1,
                        // which stops any later interrupt.
                        if (handle != null) {
                            handle.dispose();
                        }

                        return;
                    }
                    break;
                case 2:
                    // Spins until invoke has finished interrupting and published state 3.
                    break;
                case 3:
                    // Clears the calling thread's interrupt status and ignores the returned value.
                    Thread.interrupted();
                    return;
                default:
                    throwIllegalState(state);
            }
        }
    }

    @Override
    public final boolean getOnCancelling() {
        return true;
    }

    @Override
    public final void invoke(Throwable cause) {
        while(true) {
            int state = stateUpdater.get(this);
            switch(state) {
                case 0:
                    if (stateUpdater.compareAndSet(this, state, 2)) {
                        this.thread.interrupt();
                        stateUpdater.set(this, 3);
                        return;
                    }
                    break;
                case 1:
                case 2:
                case 3:
                    return;
                default:
                    throwIllegalState(state);
            }
        }
    }
}
