/*
 * Runs one of four suspend bodies on a MapDownload, chosen by variant: 0 runs a block on its I/O
 * dispatcher and then calls setSyncAll(true), 1 sets two flags and uploads, 2 copies layered-map
 * opacity and order onto the map source, and any other value uploads with both arguments false.
 */
package com.dalsatix.maps

import androidx.lifecycle.l_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Runs one of four coroutine bodies against [mapView], selected by [variant].
 */
class MapLoadContinuation(val mapView: MapDownload, val variant: Int) {

    suspend fun load() {
        when (variant) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val update = l_2(mapView, null, 9) as suspend CoroutineScope.() -> Unit
                // withContext suspends until the block finishes, so setSyncAll runs only after it
                // completes.
                withContext(mapView.ioDispatcher, update)
                mapView.setSyncAll(true)
            }
            1 -> {
                mapView.downloadComplete = true
                mapView.update = true
                mapView.uploadChanges(true, false)
            }
            2 -> {
                // A null source skips the branch; clearing this variable also makes a non-positive
                // opacity skip it.
                var layeredMapOrder: MapSource? = mapView.getMapSource()
                if (layeredMapOrder != null) {
                    val opacity: Float = mapView.layeredMapOpacity
                    // Only a positive opacity is applied; zero, negative and NaN skip the update
                    if (!(opacity > 0.0f)) {
                        layeredMapOrder = null
                    }
                    if (layeredMapOrder != null) {
                        layeredMapOrder.opacity = opacity
                        layeredMapOrder.selected = true
                        // With opacity 0.5 and a source present, the source gets opacity 0.5,
                        // selected true and mapView's layered order before uploading.
                        layeredMapOrder.sortOrder = mapView.layeredMapOrder
                        layeredMapOrder.uploadChanges(false, false)
                    }
                }
            }
            else -> {
                // Any variant other than 0, 1 or 2, negatives included, ends here.
                mapView.uploadChanges(false, false)
            }
        }
    }
}
