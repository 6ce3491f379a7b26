/*
 * Resets styles and default maps, refreshes sources, refetches styles and schedules a data
 * download, or clears stored style settings and refetches.
 */
package com.dalsatix.maps

import kotlinx.coroutines.withContext

internal suspend fun MapSourceManager.resetMapStyles() {
    withContext(mapStyleController.ioDispatcher) {
        mapStyleController.resetMapStyles()
    }
    withContext(mapSourceRepository.ioDispatcher) {
        mapSourceRepository.resetDefaultMaps()
    }
    // Runs only after both resets have finished, so the refresh sees the reset data.
    refreshMapSources()
    withContext(ioDispatcher) {
        prefetchStyles(false)
    }
    scheduleDataFileDownload()
}

internal suspend fun MapSourceManager.clearMapStyleSettings() {
    settingsController.putString(settingsKeys.mapStyleStateKey.value, null)
    settingsController.putString(settingsKeys.mapStyleCacheKey.value, null)
    withContext(ioDispatcher) {
        prefetchStyles(true)
    }
}
