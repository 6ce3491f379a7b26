/*
 * Suspends the caller on one cancellable continuation and registers a completion handler node on
 * every deferred in the array, starting each one first. All nodes share one
 * DisposeHandlersOnCancel, which releases their handles if the wait is cancelled. The pending
 * count starts at the array size.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.suspendCancellableCoroutine

class AwaitAll(val deferred: Array<out Deferred<*>>) {
	// Updated only through notCompletedCountUpdater
	@Volatile
	private var `notCompletedCount$volatile`: Int = deferred.size

	suspend fun await(): Any? {
		return suspendCancellableCoroutine { impl ->
            val nodes =
                Array(deferred.size) { i ->
                    val job = deferred[i]
                    job.start() // To properly await lazily started deferreds
                    AwaitAllNode(this@AwaitAll, impl).also { node ->
                        node.handle = job.invokeOnCompletion(handler = node)
                    }
                }
            val disposer = DisposeHandlersOnCancel(nodes)
            // Parents are set only after every node exists, because the disposer needs the full
            // array.
            for (node in nodes) {
                node.parent = disposer
            }
            // now if the await is cancelled (continuation is cancelled), dispose all nodes
            if (impl.isCompleted) {
                disposer.disposeHandles()
            } else {
                impl.invokeOnCancellation(disposer)
            }
        }
	}

	companion object {
		/**
		 * The name string must match the backing field exactly, or newUpdater throws.
		 */
		@JvmField
		val notCompletedCountUpdater: AtomicIntegerFieldUpdater<AwaitAll> =
			AtomicIntegerFieldUpdater.newUpdater(AwaitAll::class.java, "notCompletedCount\$volatile")
	}
}
