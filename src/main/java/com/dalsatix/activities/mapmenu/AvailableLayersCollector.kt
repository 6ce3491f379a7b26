/*
 * Collects the view model's available-layers cursor into a LayerSectionCursorCollector given the
 * fragment and 0.
 */
package com.dalsatix.activities.mapmenu

import unnamed.LayerSectionCursorCollector

class AvailableLayersCollector(private val fragment: MapMenuFragment) {
    suspend fun collect() {
        fragment.mapMenuViewModel.availableLayersCursor.collect(
            LayerSectionCursorCollector(fragment, 0),
        )
    }
}
