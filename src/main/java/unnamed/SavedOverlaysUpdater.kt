package unnamed

import com.dalsatix.activities.mapmenu.MapPresetMenuViewModel

class SavedOverlaysUpdater(
    private val viewModel: MapPresetMenuViewModel,
    private val overlays: List<out Any>,
) {
    fun invoke() {
        // The value is set first so that updateMapView sees the new overlays.
        viewModel.savedOverlaysLiveData.value = overlays
        viewModel.updateMapView()
    }
}
