/*
 * Runs a coroutine that owns the given channel and exposes it as an ActorScope, so the coroutine
 * body receives from the same channel that senders write to. Uncaught failures go to the context's
 * exception handler. Cancelling the coroutine also cancels the channel with a
 * CancellationException that carries the cause.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.DebugStringsKt;
import kotlinx.coroutines.ExceptionsKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.ActorScope;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelCoroutine;
import kotlinx.coroutines.channels.ReceiveChannel;

public class ActorCoroutine extends ChannelCoroutine<Object> implements ActorScope<Object> {
    public ActorCoroutine(CoroutineContext parentContext, Channel channel, boolean active) {
        super(parentContext, channel, false, active);
        // Links this coroutine to the Job found in the parent context, so cancelling the parent
        // cancels it; the lookup gives null when the context holds no Job.
        initParentJob(parentContext.get(Job.Key));
    }

    /**
     * Passes the failure to the context's exception handler and returns true to report it as
     * handled.
     */
    @Override
    public final boolean handleJobException(Throwable throwable) {
        CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), throwable);
        return true;
    }

    @Override
    public final void onCancelling(Throwable cause) {
        ReceiveChannel channel = get_channel();
        CancellationException cancellationException = null;
        // A null cause cancels the channel with null, and a CancellationException is reused as is.
        // Any other cause is wrapped: an IOException becomes "ActorCoroutine was cancelled" with
        // the IOException as its cause.
        if (cause != null) {
            if (cause instanceof CancellationException) {
                cancellationException = (CancellationException) cause;
            }
            if (cancellationException == null) {
                cancellationException = ExceptionsKt.CancellationException(DebugStringsKt.getClassSimpleName(this) + " was cancelled", cause);
            }
        }
        channel.cancel(cancellationException);
    }
}
