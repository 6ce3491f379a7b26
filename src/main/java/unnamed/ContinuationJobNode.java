/*
 * Job completion node that links a job to a cancellable continuation in one of two modes. In mode
 * 0 it asks to be invoked while the job is cancelling, and it hands the job's cancellation cause
 * to the continuation as a parent cancellation. Any other mode is invoked at completion and
 * resumes the continuation with the job's final state.
 */
package unnamed;

import kotlin.Result;
import kotlin.ResultKt;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.JobNode;
import kotlinx.coroutines.JobSupportKt;

public final class ContinuationJobNode extends JobNode {
    public final CancellableContinuationImpl continuation;

    public final int mode;

    public ContinuationJobNode(CancellableContinuationImpl cancellableContinuationImpl, int mode) {
        this.mode = mode;
        this.continuation = cancellableContinuationImpl;
    }

    @Override
    public final boolean getOnCancelling() {
        switch (this.mode) {
            case 0:
                return true;

            default:
                return false;
        }
    }

    @Override
    public final void invoke(Throwable cause) {
        int mode = this.mode;
        CancellableContinuationImpl cancellableContinuationImpl = this.continuation;
        switch (mode) {
            case 0:
                cancellableContinuationImpl.parentCancelled$kotlinx_coroutines_core(cancellableContinuationImpl.getContinuationCancellationCause(getJob()));
                return;

            default:
                // The final state decides how the continuation resumes. An exceptional completion
                // resumes it with a failure that carries the recorded cause; any other state is
                // unboxed and resumed as a normal value.
                Object state = getJob().getState$kotlinx_coroutines_core();
                if (state instanceof CompletedExceptionally) {
                    Result.Companion companion = Result.Companion;
                    cancellableContinuationImpl.resumeWith((ResultKt.createFailure(((CompletedExceptionally) state).cause)));
                    return;
                } else {
                    Result.Companion companion2 = Result.Companion;
                    cancellableContinuationImpl.resumeWith((JobSupportKt.unboxState(state)));
                    return;
                }
        }
    }
}
