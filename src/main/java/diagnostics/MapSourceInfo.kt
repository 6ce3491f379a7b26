package diagnostics

import com.dalsatix.MapApplication
import com.dalsatix.maps.MapSource
import com.dalsatix.maps.MapSourceManager
import java.util.stream.Collectors

/**
 * class that is a wrapper around the MapSourceController, which is capable of using other
 * parts of the code base if necessary, to return information on the current state of map sources.
 */
class MapSourceInfo(
    val app: MapApplication,
    val mapSourceController: MapSourceManager,
) {
    fun getVisibleLayerNames(): Array<String>? {
        // Null when there is no main activity, map behavior or provider list. Otherwise only
        // overlay sources are listed.
        return app.mainActivity?.mapBehavior?.dataProviders?.stream()
            ?.filter(MapSource::isOverlay)
            ?.map(MapSource::getDisplayName)
            ?.collect(Collectors.toList())
            ?.toTypedArray()
    }

    fun getMapSourceWidths(): Array<Any> {
        return mapSourceController.selectedSources.map {
            // Each element is a Pair of the source's tile cache key and its opacity, in the order
            // of selectedSources.
            Pair(it.getUniqueTileCacheKey(), it.opacity)
        }.toTypedArray<Any>()
    }

    fun isTrackWidthSet(): Boolean {
        // A missing main activity or map behavior counts as 0, which gives false.
        val trackWidth = app.mainActivity?.mapBehavior?.pitch2 ?: 0.0
        return trackWidth > 0
    }
}
