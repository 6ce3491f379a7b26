/*
 * Adds an onStyleLoading callback, taking a nullable MapStyle, to Style.OnStyleLoaded.
 */
package com.dalsatix.mapbox

import com.mapbox.maps.Style
import com.dalsatix.mapbox.mapstyles.MapStyle

interface OnMapStyleLoaded : Style.OnStyleLoaded {
    fun onStyleLoading(mapStyle: MapStyle?)

    override fun onStyleLoaded(style: Style)
}
