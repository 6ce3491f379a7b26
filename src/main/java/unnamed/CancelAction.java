/*
 * Coroutine cancellation handler whose behaviour depends on kind. Kind 0 cancels the held Future
 * on every invocation, kind 1 cancels it only when a cause is given, and any other kind disposes
 * the held DisposableHandle. The Futures are cancelled with false, so a task that is already
 * running is not interrupted. target is cast without checks and must match the kind.
 */
package unnamed;

import java.util.concurrent.Future;

import kotlinx.coroutines.CancelHandler;
import kotlinx.coroutines.DisposableHandle;

public final class CancelAction implements CancelHandler {
    public final int kind;
    public final Object target;

    public CancelAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void invoke(Throwable cause) {
        switch (this.kind) {
            case 0:
                ((Future) this.target).cancel(false);
                return;
            case 1:
                if (cause != null) {
                    ((Future) this.target).cancel(false);
                    return;
                }
                return;
            default:
                ((DisposableHandle) this.target).dispose();
                return;
        }
    }

    @Override
    public final String toString() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                return "CancelFutureOnCancel[" + obj + ']';
            case 1:
                return "CancelFutureOnCancel[" + obj + ']';
            default:
                return "DisposeOnCancel[" + (DisposableHandle) obj + ']';
        }
    }
}
