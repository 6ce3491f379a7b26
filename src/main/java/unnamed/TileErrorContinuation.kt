/*
 * Continuation for RoutingTileDownloadManager.onTileError: on resumption it stores the result,
 * sets the top bit of state and calls onTileError again with a null first argument and itself.
 */
package unnamed

import com.dalsatix.services.routingTileDownload.RoutingTileDownloadManager
import com.weldatia.ValhallaGraphTile

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import kotlinx.coroutines.sync.Mutex

class TileErrorContinuation(
	@JvmField val manager: RoutingTileDownloadManager,
	continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {

	@JvmField
	var mutex: Mutex? = null

	@JvmField
	var result: Any? = null

	@JvmField
	var graphTile: ValhallaGraphTile? = null

	@JvmField
	var downloadManager: RoutingTileDownloadManager? = null

	@JvmField
	var state: Int = 0

	override fun invokeSuspend(result: Result<Any?>): Any? {
		this.result = result
		// ORing with Int.MIN_VALUE sets only bit 31 and keeps the lower bits, so state 1 becomes
		// -2147483647.
		this.state = this.state or Int.MIN_VALUE
		return manager.onTileError(null, this)
	}
}
