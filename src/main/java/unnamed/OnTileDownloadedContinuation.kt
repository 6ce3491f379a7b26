/*
 * Holds the resumable state for RoutingTileDownloadManager.onTileDownloaded. Each resumption
 * stores the result and calls that function again with this object, whose label, currentManager
 * and mutex fields carry its progress.
 */
package unnamed

import com.dalsatix.services.routingTileDownload.RoutingTileDownloadManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

class OnTileDownloadedContinuation(@JvmField val downloadManager: RoutingTileDownloadManager, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField
    var label = 0
    @JvmField
    var result: Any? = null
    @JvmField
    var currentManager: RoutingTileDownloadManager? = null
    @JvmField
    var mutex: Mutex? = null
    override fun invokeSuspend(`$result`: Any?): Any? {
        result = `$result`
        // Sets the sign bit and keeps the lower bits, so the step index survives next to the flag.
        label = label or Int.MIN_VALUE
        return downloadManager.onTileDownloaded(this)
    }
}
