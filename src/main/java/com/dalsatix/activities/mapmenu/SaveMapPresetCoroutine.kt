package com.dalsatix.activities.mapmenu

import com.dalsatix.util.SingleLiveEvent
import kotlin.jvm.internal.Ref
import unnamed.MapPackActionRunnable

/**
 * Try to save the current map preset of the view model.
 * The result held in [resultRef] is always posted to [resultEvent] once saving ends.
 */
suspend fun MapPresetDetailsViewModel.saveMapPreset(
    resultEvent: SingleLiveEvent<MapPresetDetailsViewModel.SaveResult>,
    resultRef: Ref.ObjectRef<MapPresetDetailsViewModel.SaveResult>
) {
    // Every exit path reaches the finally block, so resultEvent always gets a value, even on the
    // early returns.
    try {
        val editablePreset = mapPreset
        if (editablePreset == null) {
            // No result is assigned here, so whatever resultRef already held gets posted.
            return
        }

        // if any layer is paywalled the preset is not saved
        editablePreset.layers.forEach { layer ->
            if (mapSourceController.isMapSourcePaywalled(layer.key)) {
                resultRef.element = MapPresetDetailsViewModel.SaveResult.Paywall
                // This return leaves saveMapPreset itself, since forEach is inline; the finally
                // block then posts Paywall.
                return
            }
        }

        // Tracking happens before the database write, so it is recorded even if the save then
        // throws.
        analyticsController.track(MapPackActionRunnable(editablePreset, 2))

        // an existing preset is updated, anything else is inserted

        val preset = appDatabase.mapPresetDao().getMapPreset(editablePreset.id)
        if (preset != null) {
            // if updating, don't touch the created time
            editablePreset.updatedTime = System.currentTimeMillis()
            editablePreset.dirty = true
            appDatabase.mapPresetDao().updateWithLayers(editablePreset)
        } else {
            if (!isNewPreset) {
                // only new presets keep their description
                editablePreset.description = null
            }
            editablePreset.createdTime = System.currentTimeMillis()
            // A fresh insert gets identical created and updated times.
            editablePreset.updatedTime = editablePreset.createdTime
            appDatabase.mapPresetDao().insertWithLayers(editablePreset)
        }
        resultRef.element = MapPresetDetailsViewModel.SaveResult.Success
    } catch (e: Exception) {
        // The exception is swallowed, and resultRef keeps its prior value rather than Success.
        log.error("Error saving map preset", e)
    } finally {
        resultEvent.postValue(resultRef.element)
    }
}
