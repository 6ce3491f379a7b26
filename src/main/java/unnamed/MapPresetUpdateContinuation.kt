package unnamed

import com.dalsatix.activities.mapmenu.MapPresetDetailsViewModel

/**
 * Suspending wrapper so updateMainMaps can serve as a coroutine body.
 */
suspend fun mapPresetUpdate(viewModel: MapPresetDetailsViewModel) {
    viewModel.updateMainMaps()
}
