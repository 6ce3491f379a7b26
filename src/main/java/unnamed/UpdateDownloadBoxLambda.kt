/*
 * Builds a suspending block that sets the download box to a closed rectangle from the given
 * bounds, then recounts tiles and size. Null bounds keep the old points but still recount.
 */
package unnamed

import com.mapbox.geojson.Point
import com.mapbox.maps.CoordinateBounds
import com.dalsatix.saveObjectFragments.viewModels.SaveAndDownloadViewModel
import kotlinx.coroutines.CoroutineScope

fun SaveAndDownloadViewModel.updateDownloadBox(
    newBounds: CoordinateBounds?,
): suspend CoroutineScope.() -> Unit = {
        if (newBounds != null) {
            val ne = newBounds.northeast
            val sw = newBounds.southwest
            // With lng, lat order, ne (10, 50) and sw (5, 40) give nw (5, 50) and se (10, 40).
            val nw = Point.fromLngLat(sw.longitude(), ne.latitude())
            val se = Point.fromLngLat(ne.longitude(), sw.latitude())
            // nw repeats at the end to close the ring.
            val points =
                listOf(
                    nw,
                    ne,
                    se,
                    sw,
                    nw,
                )
            downloadBoxPoints.value = points
        }
        updateTileAndSizeCounts()
    }
