/*
 * Low-priority task that refreshes map source data from the server, then checks all downloads for
 * missing tiles at most once per week, keeping the last check time in settings.
 */
package app.startup

import app.lazy.TypedLazy
import app.support2.PreferenceKeys
import app.support2.SettingsStore
import com.dalsatix.maps.MapSourceController

class MapSourceInitTask(
    private val mapSourceController: TypedLazy<MapSourceController>,
    private val settingsController: SettingsStore,
    private val settingsKeys: PreferenceKeys
): AreaEditor {
    override val priority = StartupPriority.LOW

    override suspend fun execute() {
        mapSourceController.get().updateMapSourceDataFromServer()
        val lastMissingTilesUpdate = settingsController.getLong(settingsKeys.keyLastMissingTilesCheck.value, 0)
        val now = System.currentTimeMillis()
        val week = (1000 * 60 * 60 * 24 * 7).toLong()
        // With no stored time the default 0 makes the gap exceed 604,800,000 ms, so the first run
        // checks.
        if (now - lastMissingTilesUpdate > week) {
            mapSourceController.get().checkAllDownloadsForMissingTiles()
            settingsController.putLong(now, settingsKeys.keyLastMissingTilesCheck.value)
        }
    }
}
