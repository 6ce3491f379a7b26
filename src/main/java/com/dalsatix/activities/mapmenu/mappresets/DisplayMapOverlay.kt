package com.dalsatix.activities.mapmenu.mappresets

import com.dalsatix.data.MapOverlay
import com.dalsatix.maps.MapSource

/**
 * Representation of a [MapOverlay] with a corresponding [MapSource] and if it is selected in the current preset.
 */
data class DisplayMapOverlay(
    val mapOverlay: MapOverlay,
    val mapSource: MapSource,
    var isSelected: Boolean
)
