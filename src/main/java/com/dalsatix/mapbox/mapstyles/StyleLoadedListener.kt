/*
 * When a style finishes loading, records its style id in the controller's map under the map
 * controllable's hash code, then passes the style to the optional delegate.
 */
package com.dalsatix.mapbox.mapstyles

import com.mapbox.maps.MapControllable
import com.mapbox.maps.Style

import com.dalsatix.mapbox.OnMapStyleLoaded

class StyleLoadedListener(
    private val cache: MapStyleController,
    private val controllable: MapControllable,
    private val styleId: String,
    private val delegate: OnMapStyleLoaded?): Style.OnStyleLoaded {
    override fun onStyleLoaded(style: Style) {
        // The entry is stored before the delegate runs, so the delegate already sees it.
        cache.stylePathsByController.put(controllable.hashCode(), styleId)
        delegate?.onStyleLoaded(style)
    }
}
