/*
 * Collects the view model's visible-layers cursor into a LayerSectionCursorCollector given the
 * fragment and 2.
 */
package com.dalsatix.activities.mapmenu

import unnamed.LayerSectionCursorCollector

class VisibleLayersCollector(private val fragment: MapMenuFragment) {
    suspend fun collect() {
        fragment.mapMenuViewModel.visibleLayersCursor.collect(
            LayerSectionCursorCollector(fragment, 2),
        )
    }
}
