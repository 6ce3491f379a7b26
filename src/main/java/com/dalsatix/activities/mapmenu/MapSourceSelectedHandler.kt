/*
 * Single-argument callback that passes each selected MapSource unchanged to the section listener's
 * onMapSourceSelected.
 */
package com.dalsatix.activities.mapmenu

import com.dalsatix.maps.MapSource

internal class MapSourceSelectedHandler(
    private val section: MapSourceRecyclerSection
) : (MapSource) -> Unit {
    override fun invoke(mapSource: MapSource) {
        section.mapSourceSelectedListener.onMapSourceSelected(mapSource)
    }
}
