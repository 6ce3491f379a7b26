package com.dalsatix.mapbox

import com.mapbox.mapboxsdk.style.sources.CustomGeometrySourceOptions

/**
 * [CustomGeometrySourceOptions] for a clipped line layer source with a buffer of 4.
 *
 * @property minZoom the minimum zoom of the source
 * @property maxZoom the maximum zoom of the source
 * @property tolerance the simplification tolerance of the source
 */
class LineLayerCustomGeometrySourceOptions (val minZoom: Int, val maxZoom: Int, val tolerance: Float):
    CustomGeometrySourceOptions() {
    /**
     * minZoom and maxZoom are passed through unchecked.
     */
    init {
        withMinZoom(minZoom)
        withMaxZoom(maxZoom)

        // Clipping with a buffer of 4 keeps lines that cross tile edges from showing seams.
        withClip(true)
        withBuffer(4)
        withTolerance(tolerance)
    }
}
