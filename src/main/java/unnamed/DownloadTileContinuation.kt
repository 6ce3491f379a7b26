/*
 * Holds the suspended state of MapDownloadWork.downloadTile between resumptions. The fields keep
 * the values that call needs across suspension points, label records where it resumes, and result
 * keeps the value it resumes with. invokeSuspend stores that value, flags label and reenters
 * downloadTile.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.dalsatix.maps.MapDownloadWork
import com.dalsatix.maps.MapSource
import com.dalsatix.maps.maptile.MapTile

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import kotlinx.coroutines.sync.Semaphore

class DownloadTileContinuation(val work: MapDownloadWork, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField
    var tile: MapTile? = null
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    @JvmField
    var cacheKey: String? = null

    @JvmField
    var downloadWork: MapDownloadWork? = null

    @JvmField
    var source: MapSource? = null

    @JvmField
    var semaphore: Semaphore? = null

    @JvmField
    var pending: Map<*, *>? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Flag the continuation as resumed so downloadTile continues from its saved state.
        this.label = this.label or Integer.MIN_VALUE
        // The arguments are null because the resumed call reads its state from this object, not
        // from its parameters.
        return work.downloadTile(null, null, null, null, this)
    }
}
