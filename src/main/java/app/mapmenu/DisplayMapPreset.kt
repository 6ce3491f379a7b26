/*
 * A preset bundled with its layer sources and its saved and new flags.
 */
package app.mapmenu

import app.database.factories.MapPreset
import com.dalsatix.maps.MapSource

data class DisplayMapPreset(
    val preset: MapPreset,
    val layerSources: List<MapSource>,
    val isSaved: Boolean,
    val isNew: Boolean
)
