/*
 * Tracks a coroutine whose completion is awaited by a parked thread, and wakes that thread when
 * the coroutine finishes so it can go on and read the outcome.
 */
package unnamed

import java.util.concurrent.locks.LockSupport

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.AbstractTimeSource
import kotlinx.coroutines.EventLoop
import kotlinx.coroutines.timeSource

class BlockingCoroutine(
    context: CoroutineContext,
    private val blockedThread: Thread,
    private val eventLoop: EventLoop?
) : AbstractCoroutine<Unit>(context, true, true) {

    override val isScopedCoroutine: Boolean get() = true

    override fun afterCompletion(state: Any?) {
        // wake up blocked thread
        if (Thread.currentThread() != blockedThread) {
            // The wake-up goes through the installed time source if there is one, otherwise
            // through LockSupport. A thread finishing its own coroutine skips it.
            timeSource?.unpark(blockedThread) ?: LockSupport.unpark(blockedThread)
        }
    }
}
