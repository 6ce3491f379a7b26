/*
 * Suspending call that has the view model refresh its saved presets.
 */
package unnamed

import com.dalsatix.activities.mapmenu.MapPresetMenuViewModel

suspend fun refreshSavedPresetsContinuation(viewModel: MapPresetMenuViewModel) {
    viewModel.refreshSavedPresets()
}
