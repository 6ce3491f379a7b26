package com.dalsatix.mapviews.behaviors

import com.mapbox.maps.MapView
import com.mapbox.maps.Style

/**
 * A MapBehavior that doesn't interact with the map. Every map operation should call through to
 * the MainMapBehavior.
 */
abstract class BaseMapBehavior(mapView: MapView) : MapBehavior(mapView) {
    /**
     * Each override throws UseMainMapBehavior, so a subclass reaching one of these has sent a call
     * meant for the main behavior.
     */
    override fun setDataProviders(style: Style?) = throw UseMainMapBehavior()

    override fun setGestures() = throw UseMainMapBehavior()

    override fun setLayers() = throw UseMainMapBehavior()

    override fun setLocation() = throw UseMainMapBehavior()

    override fun onUnloadStyle(style: Style?) = throw UseMainMapBehavior()
}
