/*
 * Adds a map source to a preset unless the controller marks it as restricted. For a restricted
 * source it only posts true to presetSourcesLiveData. Otherwise it logs an add-source analytics
 * event and adds the layer to the preset. It then rebuilds the current result and reloads the
 * selected preset.
 */
package app.mapmenu

import app.database.factories.MapPreset
import com.amplitude.ampli.AddMapSource
import com.amplitude.ampli.getAmpli
import com.dalsatix.maps.MapSource

internal class MapSourceSelector(
    val owner: PresetViewModel,
    val source: MapSource,
    val presetApplier: MapPreset,
) {

    suspend fun invokeSuspend() {
        val x = owner.selectedResultLiveData
        val restricted = owner.mapSourceController.isSourceRestricted(source.uniqueTileCacheKey)
        if (restricted) {
            owner.presetSourcesLiveData.postValue(true)
        } else {
            getAmpli().addMapSource(
                AddMapSource.Category.MAP_PRESET,
                source.uniqueTileCacheKey,
            )
            presetApplier.addLayer(1.0, source.uniqueTileCacheKey, null)
            val sourceResult = x.value
            // Without a current result no rebuilt value is posted, but reloadSelectedPreset still
            // runs.
            if (sourceResult != null) {
                val isSaved = sourceResult.isSaved
                val isNew = sourceResult.isNew
                // The current result's saved and new flags are carried over into the rebuilt
                // value.
                val updated = owner.loadPresetSources(presetApplier, isSaved, isNew)
                x.postValue(updated)
            }
            owner.reloadSelectedPreset()
        }
    }
}
