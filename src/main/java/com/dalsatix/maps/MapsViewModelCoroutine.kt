/*
 * Stores a preset id for the selected sources in settings, reusing a matching preset or inserting
 * a new one, and also launches style resets, requests recommended sources near the last location
 * and caches settings for visible sources.
 */
package com.dalsatix.maps

import com.fasterxml.jackson.databind.JsonNode
import kotlinx.coroutines.launch
import app.database.factories.MapPreset
import utils.BundleUtils
import kotlin.math.abs

internal fun MapSourceManager.createDefaultMapPreset() {
    val existingPresets = appDatabase.mapPresetDao().all
    val selectedSources = selectedSources
    // With nothing selected, no preset is looked up or created and the setting is left unchanged.
    if (this.selectedSources.isEmpty()) {
        return
    }

    // Reuse a saved preset whose layers match the selected sources and their opacities
    var matchingPresets = existingPresets.filter { it.layers.size == selectedSources.size }
    // Each pass keeps only presets with a layer carrying this source's key and an opacity within
    // 0.01, so 0.5 matches 0.505 but not 0.52.
    for (source in selectedSources) {
        matchingPresets = matchingPresets.filter { preset ->
            preset.layers.any { layer ->
                layer.key == source.uniqueTileCacheKey && abs(layer.opacity - source.opacity) < 0.01
            }
        }
    }

    var hubPath: String? = matchingPresets.firstOrNull()?.id
    if (hubPath == null) {
        val currentTime = System.currentTimeMillis()
        val preset = MapPreset(
            null,
            null,
            null,
            currentTime,
            currentTime,
            currentTime
        )

        selectedSources.forEach { source ->
            preset.addLayer(source.opacity, source.uniqueTileCacheKey, null)
        }
        appDatabase.mapPresetDao().insert(preset)
        hubPath = preset.id
    }

    // The preset id, whether reused or newly inserted, is written under the hub path key.
    settingsController.putString(settingsKeys.hubPathKey, hubPath)
}

internal fun MapSourceManager.startStyleReset() {
    // Returns without waiting for the reset to finish.
    appIoCoroutineScope.launch {
        resetMapStyles()
    }
}

internal fun MapSourceManager.loadRecommendedSources() {
    logger.javaClass

    val lastLocation = gpsProvider.lastLocation
    // Without a last location, the URL has no lat or lon parameters.
    val recommendedSourcesUrl = lastLocation?.let {
        BundleUtils
            .buildUrl(
                "api/mapsources/v2/recommendations/gaiagps-ng-2019/?limit=4" +
                    "&lat=${it.latitude}&lon=${it.longitude}"
            )
    } ?: BundleUtils
        .buildUrl(
            "api/mapsources/v2/recommendations/gaiagps-ng-2019/?limit=4"
        )

    httpUtils.getJson(
        recommendedSourcesUrl,
        JsonNode::class.java,
        lazyDefaultSource.value
    )
}

internal fun MapSourceManager.cacheVisibleSources() {
    this.visibleSources.forEach {
        cacheSourceSettings(it)
    }
}
