package com.dalsatix.maps

import android.content.Context
import androidx.car.app.CarContext
import com.mapbox.maps.MapControllable
import com.dalsatix.mapbox.mapstyles.MapStyleController
import com.dalsatix.mapbox.OnMapStyleLoaded
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.slf4j.LoggerFactory
import app.support2.PreferenceKeys
import app.support2.SettingsStore
import com.dalsatix.util.DeviceUtils

class MapStyleApplier(
    private val context: Context,
    private val deviceUtils: DeviceUtils,
    private val mapStyleController: MapStyleController,
    private val mapSourceController: MapSourceController,
    private val settingsController: SettingsStore,
    private val settingsKeys: PreferenceKeys,
    appIoCoroutineScope: CoroutineScope
) {
    companion object {
        private val logger = LoggerFactory.getLogger(MapStyleApplier::class.java)
    }

    /** Applies the given map sources to the given map. */
    fun applyMapSources(
        mapControllable: MapControllable,
        mapSources: List<MapSource>,
        forceRebuildStyle: Boolean,
        mapStyleLoadListener: OnMapStyleLoaded?,
        addSky: Boolean,
    ) {
        // Set up list of tile sources to pass to the map style merge function
        val sources = ArrayList<MapSource>()
        // Keyed on versioned name, so only the first occurrence of a source is kept and list order
        // is preserved.
        val uniqueTileCacheKeys = HashSet<String>()

        // Whether the default topo raster goes beneath the selected sources
        val statsMapKey = settingsKeys.mapStatsKey.value
        // Defaults to true. Any vector-only basemap, or either topo raster cache key, later turns
        // this off so the default topo raster is not stacked beneath it.
        var addTopoMapOnBottom = settingsController.getBoolean(statsMapKey, true)
        var isFirst = true
        for (source in mapSources) {
            // Sources with an empty versioned name are skipped before the first-source check, so
            // the next non-empty source becomes the first.
            if (source.versionedName.isEmpty()) {
                continue
            }
            // The bottom source is always drawn fully opaque. Later sources at zero or negative
            // opacity are dropped and do not affect the topo decision.
            if (isFirst) {
                source.opacity = 1.0f
            } else if (source.opacity <= 0.0f) {
                logger.debug("Invisible source: ${source.versionedName}")
                continue
            }

            // dedupe by versioned name
            val cacheKey = source.versionedName
            if (!uniqueTileCacheKeys.contains(cacheKey)) {
                sources.add(source)
                uniqueTileCacheKeys.add(cacheKey)
            }

            // This check runs even for duplicates that were not added again.
            if (
                (source.isBasemap && source.isVectorStyleOnly)
                || source.uniqueTileCacheKey == "GaiaTopoRasterFeet"
                || source.uniqueTileCacheKey == "GaiaTopoRasterMeters"
            ) {
                addTopoMapOnBottom = false
            }
            isFirst = false
        }

        if (addTopoMapOnBottom) {
            mapSourceController.defaultMapSource?.let {
                // Index 0 places the default raster beneath every selected source.
                sources.add(0, it)
            }
        }

        val setting = settingsController.getString(settingsKeys.mapDarkModeKey(), "OFF")
        // A car context always follows the device night mode. Otherwise "SYSTEM" follows the
        // device and "ON" forces night mode, both compared case-insensitively. Any other value,
        // including the "OFF" default, disables it.
        val nightMode = if (context is CarContext || setting.equals("SYSTEM", true)) {
            deviceUtils.isDarkMode(context)
        } else {
            setting.equals("ON", true)
        }

        // The merge runs asynchronously on the controller's app scope, not the constructor's, so
        // this method returns before the style is applied; merge failures are logged there.
        mapStyleController.applyMapStyleToMapControllable(
            mapControllable, sources, addSky, nightMode, forceRebuildStyle, mapStyleLoadListener
        )
    }
}
