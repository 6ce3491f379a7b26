/*
 * Describes a named area of offline routing tiles. Each instance gets its own content URI from a
 * process-wide counter.
 */
package app.jobs

import app.valhalla.ValhallaJniProvider
import com.mapbox.maps.CoordinateBounds
import com.weldatia.ValhallaGraphTileSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicInteger

class OfflineRoutingTileSet(val title: String, val bounds: CoordinateBounds) {

    /**
     * The counter starts at 0, so the first instance gets suffix 0, the next 1, and so on.
     */
    internal val contentUri: String = "content://offlineroutingtiles/" + NEXT_ID.getAndIncrement()

    private var tileSet: ValhallaGraphTileSet? = null

    private var active = false
    internal var progress = 0
    private var jniProvider: ValhallaJniProvider? = null

    suspend fun loadTiles() = withContext(Dispatchers.IO) {
    }

    companion object {
        /**
         * An AtomicInteger keeps the ids distinct when instances are created on different threads.
         */
        private val NEXT_ID = AtomicInteger(0)
    }
}
