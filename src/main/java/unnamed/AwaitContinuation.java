/*
 * A cancellable continuation tied to a JobSupport held in parent. When it is cancelled, it reports
 * a failure taken from that JobSupport's own state before it falls back to the cancelling job's
 * generic cancellation exception.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

public final class AwaitContinuation extends CancellableContinuationImpl {
    public final JobSupport parent;

    public AwaitContinuation(JobSupport jobSupport, Continuation continuation) {
        super(continuation, 1);
        this.parent = jobSupport;
    }

    @Override // kotlinx.coroutines.CancellableContinuationImpl
    public final String nameString() {
        return "AwaitContinuation";
    }

    @Override // kotlinx.coroutines.CancellableContinuationImpl
    public final Throwable getContinuationCancellationCause(Job job) {
        // Reads parent's state, not the job passed in, so a real failure of parent wins over the
        // caller's cancellation.
        Object state$kotlinx_coroutines_core = this.parent.getState$kotlinx_coroutines_core();
        // A finishing state may have no root cause yet; in that case the code goes on to the later
        // checks.
        if (state$kotlinx_coroutines_core instanceof FinishingState) {
            Throwable rootCause = ((FinishingState) state$kotlinx_coroutines_core).rootCause();
            if (rootCause != null) {
                return rootCause;
            }
        }
        if (state$kotlinx_coroutines_core instanceof CompletedExceptionally) {
            return ((CompletedExceptionally) state$kotlinx_coroutines_core).cause;
        }
        // Reached when parent is active, completed normally, or finishing without a root cause.
        return job.getCancellationException();
    }
}
