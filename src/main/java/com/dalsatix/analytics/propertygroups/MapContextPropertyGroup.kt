package com.dalsatix.analytics.propertygroups

import com.dalsatix.MapApplication
import com.dalsatix.maps.MapSourceController
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The map state sent with analytics events: the visible map sources, the overlays among them and
 * whether 3D terrain is drawn. Each value is read when it is asked for.
 */
@Singleton
class MapContextPropertyGroup @Inject constructor(
    private val mapApplication: MapApplication,
    private val mapSourceController: MapSourceController,
) {
    /** Source keys of the visible map sources. */
    val sources: Array<Any?>
        get() = mapSourceController.getVisibleSources().map { it.sourceKey }.toTypedArray()

    /** Source keys of the visible sources that are not base maps; null when there are none. */
    val overlays: Array<String>?
        get() = mapSourceController.getVisibleSources()
            .filter { !it.isBasemap }
            .map { it.sourceKey }
            .takeIf { it.isNotEmpty() }
            ?.toTypedArray()

    /** 3D terrain is drawn while the main map is tilted. */
    val terrain: Boolean
        get() = mapApplication.mainActivity?.getMainMapBehavior()?.isPitched ?: false
}
