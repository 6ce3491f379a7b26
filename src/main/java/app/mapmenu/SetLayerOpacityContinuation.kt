package app.mapmenu

import app.database.factories.DownloadedMapPresetLayer
import app.database.factories.MapPreset
import com.dalsatix.maps.MapSource
import kotlinx.coroutines.delay

/**
 * Sets the opacity of the preset layer that shows [source] and reloads the selected preset.
 */
suspend fun PresetViewModel.setLayerOpacity(
    layerOpacityKind: MapPreset,
    source: MapSource,
    opacity: Float
) {
    // Despite the name, this is the milliseconds since the last refresh, e.g. 50.
    val hasDebounceTimeElapsed = System.currentTimeMillis() - lastRefreshTime
    val shouldDelayRequest = hasDebounceTimeElapsed < 200L

    // The opacity control fires a bunch of updates, so refreshes are kept at least 200ms apart.
    when {
        shouldDelayRequest -> {
            // With 50 ms elapsed, this waits 150 ms, so refreshes land at least 200 ms apart.
            val timeToDelay = 200L - hasDebounceTimeElapsed
            delay(timeMillis = timeToDelay)
        }
    }

    // This is stamped before the lookup, so the window restarts even when no layer matches.
    lastRefreshTime = System.currentTimeMillis()
    // If no layer has the source's tile cache key, nothing changes and no reload happens.
    layerOpacityKind.layers.firstOrNull { kind: DownloadedMapPresetLayer -> kind.key == source.getUniqueTileCacheKey() }
        ?.let {
            it.opacity = opacity
            reloadSelectedPreset()
        }
        ?: Unit
}
