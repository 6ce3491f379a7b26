/*
 * Offline routing-data extra whose on/off choice lives in settings under one key and defaults to
 * off. Both initialize and setEnabled copy that choice into the downloader. Size estimates arrive
 * asynchronously from the routing tile controller. Each estimate is cached in calculatedSizeKb
 * before it is handed to the callback.
 */
package com.dalsatix.subviews

import androidx.annotation.StringRes
import com.mapbox.maps.CoordinateBounds
import com.dalsatix.R
import com.dalsatix.services.routingTileDownload.RoutingTileDownloadController
import com.dalsatix.settings.SettingsController
import com.dalsatix.util.MapDownloadCreator
import javax.inject.Inject

class OfflineRoutingTilesExtraData @Inject constructor()
    : OfflineExtraData() {
    /**
     * These fields are injected after the empty constructor runs, so calling any method before
     * injection throws on the lateinit access.
     */
    @Inject
    lateinit var settingsController: SettingsController

    @Inject
    lateinit var routingTileDownloadController: RoutingTileDownloadController

    @StringRes
    private val titleTextRes: Int = R.string.download_offline_route_data_title

    @StringRes
    private val descriptionTextRes: Int = R.string.download_offline_route_data_text

    override val titleText: Int
        get() = titleTextRes
    override val descriptionText: Int
        get() = descriptionTextRes

    override fun initialize(downloader: MapDownloadCreator) {
        downloader.setDownloadOfflineRoutingTiles(isEnabled())
    }

    override fun isEnabled(): Boolean {
        return settingsController.getBoolean(
            "offlinerouting.routingDataEnabled",
            false
        )
    }

    override fun setEnabled(
        enabled: Boolean,
        downloader: MapDownloadCreator
    ) {
        // The downloader and the saved setting get the same value, so a later initialize
        // reproduces this choice.
        downloader.setDownloadOfflineRoutingTiles(enabled)
        settingsController.putBoolean("offlinerouting.routingDataEnabled", enabled)
    }

    override fun calculateSizeKb(bounds: CoordinateBounds, callback: (Long) -> Unit) {
        // The bounds are passed as floats in the order south, north, west, east.
        routingTileDownloadController.estimateTileDownloadSizeInRegion(
            bounds.southwest.latitude().toFloat(), bounds.northeast.latitude().toFloat(),
            bounds.southwest.longitude().toFloat(), bounds.northeast.longitude().toFloat()
        ) { data ->
            calculatedSizeKb = data
            callback(calculatedSizeKb)
        }
    }
}
