/*
 * Coroutine job node whose completion action depends on kind: 0 disposes a handle, 1 calls a
 * function with the cause, 2 resumes a continuation with Unit, and any other kind cancels a future
 * if the job ended with a cause.
 */
package unnamed;

import java.util.concurrent.Future;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.JobNode;

public final class JobCompletionHandler extends JobNode {
    public final int kind;
    public final Object target;

    public JobCompletionHandler(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final boolean getOnCancelling() {
        // Returning false means the handler runs when the job completes, not when cancellation
        // begins.
        return false;
    }

    @Override
    public final void invoke(Throwable cause) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                ((DisposableHandle) obj).dispose();
                return;
            case 1:
                ((Function1) obj).invoke(cause);
                return;
            case 2:
                ((Continuation) obj).resumeWith(Unit.INSTANCE);
                return;
            default:
                // A null cause means normal completion, so the future is left alone; cancel(false)
                // does not interrupt a task that is already running.
                if (cause != null) {
                    Future future = (Future) obj;
                    if (!future.isDone()) {
                        future.cancel(false);
                    }
                }
                return;
        }
    }
}
