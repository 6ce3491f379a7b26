package com.dalsatix.maps

import android.content.Context
import androidx.car.app.CarContext
import com.mapbox.maps.MapControllable
import com.dalsatix.di.AppIoCoroutineScope
import com.dalsatix.mapbox.OnMapStyleLoaded
import com.dalsatix.mapbox.mapstyles.MapStyleController
import com.dalsatix.settings.SettingsConstants.DarkModeSettings
import com.dalsatix.settings.SettingsController
import com.dalsatix.settings.SettingsKeys
import com.dalsatix.util.DeviceUtils
import com.dalsatix.util.LogUtil
import dagger.hilt.android.qualifiers.ActivityContext
import dagger.hilt.android.scopes.ActivityScoped
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import javax.inject.Inject

@ActivityScoped
class MapStyleManager @Inject constructor(@ActivityContext val context: Context,
                                                val deviceUtils: DeviceUtils,
                                                val mapStyleController: MapStyleController,
                                                val mapSourceController: MapSourceController,
                                                val settingsController: SettingsController,
                                                val settingsKeys: SettingsKeys,
                                                @AppIoCoroutineScope private val appIoCoroutineScope: CoroutineScope) {

    /**
     * Applies a map style built from the provided list of map sources to a map controllable.
     */
    fun applyStyleToMapControllable(
        mapControllable: MapControllable,
        mapSources: List<MapSource>,
        addTerrain: Boolean,
        callback: OnMapStyleLoaded? = null,
        invalidate: Boolean = false
    ) {
        val uniqueSources = java.util.ArrayList<MapSource>()
        val uniqueCacheKeys = java.util.HashSet<String>()

        var addGaiaTopoBaseLayer = settingsController.getBoolean(settingsKeys.KEY_DEBUG_ADD_GAIATOPO_BASE_LAYER, true)
        var isFirst = true
        mapSources.filterNotNull().forEach {
            if (it.cacheKey.isEmpty()) return@forEach

            // Always show the top map source. However, only show others if they have non-zero opacity
            if (isFirst) it.opacity = 1F
            else if (it.opacity <= 0F) return@forEach

            if (!uniqueCacheKeys.contains(it.cacheKey)) {
                uniqueSources.add(it)
                uniqueCacheKeys.add(it.cacheKey)
            }

            if ((it.baseMap && it.isVectorMap) || it.sourceKey == "GaiaTopoRasterFeet" || it.sourceKey == "GaiaTopoRasterMeters") {
                // a vector basemap or a Gaia Topo raster is already present, so omit the default base layer
                addGaiaTopoBaseLayer = false
            }
            isFirst = false
        }

        if (addGaiaTopoBaseLayer) {
            mapSourceController.defaultMapSource?.let {
                uniqueSources.add(0, it)
            }
        }

        val darkMode =
            settingsController.getString(settingsKeys.KEY_MAP_DARK_MODE, DarkModeSettings.mapDefault().name)
        val isDarkMode = when {
            // automotive context or SYSTEM setting follows the device theme
            context is CarContext || darkMode.equals(DarkModeSettings.SYSTEM.name, true) -> deviceUtils.isDarkMode(context)
            else -> darkMode.equals(DarkModeSettings.ON.name, true)
        }

        mapStyleController.applyMapStyleToMapControllable(
            mapControllable,
            uniqueSources,
            addTerrain,
            isDarkMode,
            invalidate,
            callback
        )
    }

    /**
     * Deletes all generated style files currently on disk
     */
    fun deleteAllStyleFiles(): Int = mapStyleController.deleteAllStyleFiles()


    /**
     * Regenerates the map styles on the IO coroutine scope.
     */
    fun regenerateMapStyles() {
        appIoCoroutineScope.launch {
            mapStyleController.regenerateMapStyles()
        }
    }

    companion object {
        val logger = LogUtil.getLogger(MapStyleManager::class.java)
    }
}
