/*
 * Pairs a map preset with its layer sources and its saved and new flags for display.
 */
package com.dalsatix.activities.mapmenu

import com.dalsatix.data.MapPreset
import com.dalsatix.maps.MapSource

data class DisplayMapPreset(
    val preset: MapPreset,
    val layerSources: List<MapSource>,
    val isSaved: Boolean,
    val isNew: Boolean = false
)
