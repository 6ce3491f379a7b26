/*
 * Two-argument callback that passes each MapSource and its selected flag unchanged to the section
 * listener's onMapSourceToggled.
 */
package com.dalsatix.activities.mapmenu

import com.dalsatix.maps.MapSource

internal class MapSourceToggledHandler(
    private val section: MapSourceRecyclerSection
) : (MapSource, Boolean) -> Unit {
    override fun invoke(mapSource: MapSource, selected: Boolean) {
        section.mapSourceSelectedListener.onMapSourceToggled(mapSource, selected)
    }
}
