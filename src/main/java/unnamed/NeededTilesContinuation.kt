/*
 * Resumes RoutingTileDownloadController.neededTiles after it suspends. invokeSuspend stores the
 * arriving result, marks label, and calls neededTiles again with this object as its continuation.
 * The warnings are suppressed because the standard library keeps ContinuationImpl internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.dalsatix.services.routingTileDownload.RoutingTileDownloadController
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the suspended state of [RoutingTileDownloadController.neededTiles] between resumptions.
 */
class NeededTilesContinuation(
    private val controller: RoutingTileDownloadController,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {
    @JvmField
    var owner: RoutingTileDownloadController? = null
    @JvmField
    var tiles: Set<*>? = null
    @JvmField
    var tileIterator: Iterator<*>? = null
    @JvmField
    var result: Any? = null
    @JvmField
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit marks the call as a resumption rather than a fresh start, while the
        // low bits keep the saved step.
        label = label or Int.MIN_VALUE
        // Re-enters neededTiles with this continuation so it continues from the saved label
        val neededTiles: suspend () -> Any? = controller::neededTiles
        return neededTiles.startCoroutineUninterceptedOrReturn(this)
    }
}
