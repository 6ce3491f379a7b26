/*
 * Declares what a main map exposes to other components: style and interaction access, layer
 * reloads, and the active-track and data-provider invalidations that MainMapProvider forwards to
 * each registered map.
 */
package com.dalsatix.mapviews

import com.mapbox.maps.MapControllable
import com.dalsatix.mapbox.OnMapStyleLoaded
import com.dalsatix.mapbox.interaction.MapInteractionController
import com.dalsatix.maps.MapStyleManager
import com.dalsatix.mapviews.behaviors.MainMapBehavior
import com.dalsatix.mapviews.behaviors.MapBehavior
import java.util.function.Consumer

/** Interface implemented by the main map view, so it can be retrieved by Provider */
interface MainMap {

    val mapStyleManager: MapStyleManager

    fun getInteractionController(): MapInteractionController?

    fun invalidateActiveTrack()

    fun invalidateDataProviders()

    fun reloadLayers()

    /**
     * The consumer accepts MainMapBehavior or any supertype of it.
     */
    fun ensureMainMapReady(consumer: Consumer<in MainMapBehavior>)

    fun getMainMapBehavior(): MapBehavior?

    val mapControllable: MapControllable?

    val styleLoaderCallback: OnMapStyleLoaded
}
