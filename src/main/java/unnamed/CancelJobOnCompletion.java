/*
 * Completion callback taking a result and an error. It cancels the held job every time it runs,
 * even on success, and ignores the result.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.ExceptionsKt;
import kotlinx.coroutines.Job;

/**
 * Cancels the job once the future completes, passing on a failure as the cancellation cause.
 */
public final class CancelJobOnCompletion implements Function2 {
    public final Job job;

    @Override
    public final Object invoke(Object result, Object error) {
        Throwable t = (Throwable) error;
        CancellationException cause;
        if (t != null) {
            CancellationException cancellation;
            if (t instanceof CancellationException) {
                cancellation = (CancellationException)t;
            } else {
                cancellation = null;
            }

            cause = cancellation;
            if (cancellation == null) {
                // A failure that is not a cancellation is wrapped and kept as the cause; for
                // example, an IOException becomes a CancellationException that carries it.
                cause = ExceptionsKt.CancellationException("CompletableFuture was completed exceptionally", t);
            }
        } else {
            cause = null;
        }

        // After success the cause is null, so kotlinx uses its default cancellation cause.
        this.job.cancel(cause);
        return Unit.INSTANCE;
    }

    public CancelJobOnCompletion(Job job) {
        super();
        this.job = job;
    }
}
