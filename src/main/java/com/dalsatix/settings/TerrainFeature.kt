/*
 * Manages 3D terrain support: a stored pitch preference with a floor of 30, a one-time dialog, and
 * a hidden MapDownload record covering the globe for the "terrain3d" source at zooms 0 to 4.
 * Settings live in SettingsController under the two companion keys, and download records are
 * queried through MapsProviderUtils. addGlobalTerrainDownloadIfMissing looks for an existing
 * hidden record by name first, so a repeat call finds the saved one and returns.
 */
package com.dalsatix.settings

import android.app.AlertDialog
import com.mapbox.geojson.Point
import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.maps.MapDownload
import com.dalsatix.maps.MapsProviderUtils
import com.dalsatix.util.LogUtil
import com.dalsatix.util.TileUtil
import javax.inject.Inject
import javax.inject.Singleton
import org.slf4j.Logger

@Singleton
class TerrainFeature @Inject constructor(
    val app: MapApplication,
    private val mapsProviderUtils: MapsProviderUtils,
    val settingsController: SettingsController,
    private val tileUtil: TileUtil
) {
    companion object {
        const val KEY_HAS_SEEN_PROMPT = "terrain.hasSeenPrompt"
        const val KEY_PITCH = "terrain.pitch"

        val LOG: Logger = LogUtil.getLogger(TerrainFeature::class.java)
    }

    /** Whether terrain is offered; like [com.dalsatix.services.routingTileDownload.OfflineRoutingFeature], always. */
    fun isEnabled(): Boolean = true

    /**
     * Reads never go below 30: an unset key (default 0F) or a stored 12 gives 30.0, while 45 stays
     * 45.0; writes store the raw value narrowed to Float.
     */
    var preferredPitch: Double
        get() = settingsController.getFloat(KEY_PITCH, 0F).toDouble().coerceAtLeast(30.0)
        set(value) { settingsController.putFloat(KEY_PITCH, value.toFloat()) }

    /**
     * Adds the hidden global terrain [MapDownload] if it isn't already present.
     */
    fun addGlobalTerrainDownloadIfMissing() {
        // Both name and hidden flag must match, so a visible download with this name does not
        // count and a hidden one is still added.
        val results = mapsProviderUtils.findMapDownloadsBy(
            "name = 'globalterraindownload' AND hidden = 1")
        val downloadExists = results.isNotEmpty()
        if (downloadExists) {
            LOG.info("Global terrain download is already present")
            return
        }

        // The box spans all longitudes and latitudes from -85 to 85, and tileCount is computed
        // over the same box and zoom range set on the record.
        val sw = Point.fromLngLat(-180.0, -85.0)
        val ne = Point.fromLngLat(180.0, 85.0)
        val md = MapDownload()
        md.timeCreated = System.currentTimeMillis()
        md.setMinZoom(0)
        md.setMaxZoom(4)
        md.tileCount = tileUtil.getTileCountWithBounds(
            sw, ne, 0, 4)
        md.name = "globalterraindownload"
        md.hidden = true
        md.opacity = 0f
        md.sourceKey = "terrain3d"
        md.setBounds(sw, ne)
        md.dirty = false

        LOG.info("Adding global terrain download")
        md.save(false, false)
    }

    /**
     * Display a one time prompt to inform the user about 3D terrain.
     */
    fun showPromptIfNecessary() {
        val hasSeenPrompt = settingsController.getBoolean(KEY_HAS_SEEN_PROMPT, false)
        if (!hasSeenPrompt) {
            // The flag is saved before the dialog is built, so the prompt is not shown again even
            // if the app stops first; the dialog can only be closed with OK.
            settingsController.putBoolean(KEY_HAS_SEEN_PROMPT, true)
            AlertDialog.Builder(app.mainActivity)
                .setTitle(R.string.terrain_3d_prompt_title)
                .setMessage(R.string.terrain_3d_prompt_text)
                .setCancelable(false)
                .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                .show()
        }
    }

    /**
     * Are there any [MapDownload] records for the 3D terrain source?
     */
    fun terrainMapDownloadsExist(): Boolean {
        // Matches on source alone, so the hidden global download also counts once it has been
        // added.
        val results = mapsProviderUtils.findMapDownloadsBy(
            "SOURCE = 'terrain3d'")
        return results.isNotEmpty()
    }
}
