/*
 * Two functions over a MapDownload, picked by an integer code. Code 0 tests whether the download
 * has a map source; any other code returns that source's title wrapped by StringUtils.forceWrap.
 */
package unnamed

import com.dalsatix.maps.MapDownload
import com.dalsatix.util.StringUtils

class MapDownloadFunctions(private val initializer: Int): (MapDownload) -> Any? {
    companion object {
        val HAS_MAP_SOURCE = MapDownloadFunctions(0)
        val TITLE_WRAPPER = MapDownloadFunctions(1)
    }

    override fun invoke(mapDownload: MapDownload): Any? {
        // Any non-zero code requires mapSource to be non-null, or the !! throws
        // NullPointerException.
        return when (initializer) {
            0 -> {mapDownload.mapSource != null}
            else -> {StringUtils.forceWrap(mapDownload.mapSource!!.title, 25, 3)}
        }
    }
}
