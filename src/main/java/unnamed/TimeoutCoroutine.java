/*
 * A scope coroutine that shares its caller's context. Whenever run is invoked, it cancels itself
 * with a TimeoutCancellationException built from timeMillis.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.TimeoutKt;
import kotlinx.coroutines.internal.ScopeCoroutine;

public final class TimeoutCoroutine extends ScopeCoroutine implements Runnable {

    public final long timeMillis;

    public TimeoutCoroutine(long timeMillis, Continuation continuation) {
        super(continuation.getContext(), continuation);
        this.timeMillis = timeMillis;
    }

    @Override
    public final String nameString$kotlinx_coroutines_core() {
        // Appends the limit to the debug name, for example a base name followed by
        // (timeMillis=500).
        return super.nameString$kotlinx_coroutines_core() + "(timeMillis=" + this.timeMillis + ')';
    }

    @Override
    public final void run() {
        // The exception carries timeMillis and the Delay found in this coroutine's context.
        cancelCoroutine(TimeoutKt.TimeoutCancellationException(this.timeMillis, DelayKt.getDelay(getContext()), this));
    }
}
