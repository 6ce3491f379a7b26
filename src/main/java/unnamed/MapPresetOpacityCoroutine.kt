/*
 * Sets the opacity of the preset layer whose key matches the map source, then redraws the main
 * maps. The view model's version field holds the time in milliseconds of the last update and is
 * used to throttle calls.
 */
package unnamed

import com.dalsatix.activities.mapmenu.MapPresetDetailsViewModel
import com.dalsatix.data.MapPreset
import com.dalsatix.maps.MapSource
import kotlinx.coroutines.delay

class MapPresetOpacityCoroutine(
    private val viewModel: MapPresetDetailsViewModel,
    private val preset: MapPreset,
    private val source: MapSource,
    private val opacity: Float
) {

    suspend operator fun invoke() {
        // Example: last update 50 ms ago gives 50, so the coroutine delays 150 ms before going on.
        val timeSinceLastUpdate = System.currentTimeMillis() - viewModel.version
        // Updates are spaced at least 200 ms apart
        if (timeSinceLastUpdate < 200) {
            delay(200 - timeSinceLastUpdate)
        }
        // Stamped after the delay, so the next call measures its gap from this update.
        viewModel.version = System.currentTimeMillis()
        val layer = preset.layers.find { it.key == source.sourceKey }
        // With no matching layer, nothing is redrawn, but version still moves forward.
        if (layer != null) {
            layer.opacity = opacity
            viewModel.updateMainMaps()
        }
    }
}
