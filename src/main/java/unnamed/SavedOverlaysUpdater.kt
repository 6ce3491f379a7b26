/*
 * Stores the overlay list in the view model's savedOverlaysLiveData, which as a LiveData value
 * setter must run on the main thread, and then calls updateMapView.
 */
package unnamed

import com.dalsatix.activities.mapmenu.MapPresetMenuViewModel
import com.dalsatix.activities.mapmenu.mappresets.DisplayMapOverlay

class SavedOverlaysUpdater(
    private val viewModel: MapPresetMenuViewModel,
    private val overlays: List<DisplayMapOverlay>,
) {
    fun invoke() {
        viewModel.savedOverlaysLiveData.value = overlays
        viewModel.updateMapView()
    }
}
