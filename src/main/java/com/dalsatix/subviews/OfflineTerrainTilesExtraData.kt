/*
 * Offline terrain-data extra with the same shape as the routing extra. A persisted flag under its
 * own key, off by default, is pushed into the downloader by initialize and by every setEnabled
 * call. Its size estimate ignores the bounds and is delivered synchronously, so the callback runs
 * before calculateSizeKb returns.
 */
package com.dalsatix.subviews

import androidx.annotation.StringRes
import com.mapbox.maps.CoordinateBounds
import com.dalsatix.R
import com.dalsatix.settings.SettingsController
import com.dalsatix.util.MapDownloadCreator
import javax.inject.Inject

class OfflineTerrainTilesExtraData @Inject constructor()
    : OfflineExtraData() {
    @Inject
    lateinit var settingsController: SettingsController

    @StringRes
    private val titleTextRes: Int = R.string.download_offline_terrain_data_title

    @StringRes
    private val descriptionTextRes: Int = R.string.download_offline_terrain_data_text

    override val titleText: Int
        get() = titleTextRes
    override val descriptionText: Int
        get() = descriptionTextRes

    override fun initialize(downloader: MapDownloadCreator) {
        // Applies the stored choice, so a new download starts from the last saved state.
        downloader.setDownloadOfflineTerrainTiles(isEnabled())
    }

    override fun isEnabled(): Boolean {
        return settingsController.getBoolean(
            "offlineterrain.terrainDataEnabled",
            false)
    }

    override fun setEnabled(
        enabled: Boolean,
        downloader: MapDownloadCreator
    ) {
        // The downloader is updated first and the persisted flag second, the same order the
        // routing extra uses.
        downloader.setDownloadOfflineTerrainTiles(enabled)
        settingsController.putBoolean("offlineterrain.terrainDataEnabled", enabled)
    }

    override fun calculateSizeKb(bounds: CoordinateBounds, callback: (Long) -> Unit) {
        // Fixed placeholder size; no estimate is computed from the bounds
        calculatedSizeKb = 1234
        callback(calculatedSizeKb)
    }
}
