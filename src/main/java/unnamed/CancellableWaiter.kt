/*
 * Adapts a cancellable continuation that resumes with a Boolean to the coroutines Waiter
 * interface, forwarding segment-slot cancellation registration to it.
 */
package unnamed

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.Waiter
import kotlinx.coroutines.internal.Segment

/**
 * An implementation of Waiter that uses a continuation.
 */
class CancellableWaiter(
    private val continuation: CancellableContinuationImpl<Boolean>
) : Waiter {
    /**
     * The same continuation, exposed under its public interface type.
     */
    val cont: CancellableContinuation<Boolean> = continuation

    override fun invokeOnCancellation(segment: Segment<*>, index: Int) {
        continuation.invokeOnCancellation(segment, index)
    }
}
