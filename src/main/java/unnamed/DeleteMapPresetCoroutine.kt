/*
 * Deletes the view model's current map preset with its layers after tracking the event, marks it
 * deleted for cloud sync, and reselects a preset if the deleted one was selected. The shared
 * boolean ref records whether the deletion got through, and its value is always posted to the
 * single live event.
 */
package unnamed

import com.dalsatix.activities.mapmenu.MapPresetDetailsViewModel
import com.dalsatix.data.MapPreset
import com.dalsatix.util.SingleLiveEvent
import kotlin.jvm.internal.Ref

class DeleteMapPresetCoroutine(
    private val mapPresetDetailsViewModel: MapPresetDetailsViewModel,
    private val result: SingleLiveEvent<Boolean>,
    private val success: Ref.BooleanRef
) {
    operator fun invoke() {
        try {
            // With no current preset, nothing is deleted and the ref's existing value is posted
            // unchanged.
            this.mapPresetDetailsViewModel.mapPreset?.let {
                this.mapPresetDetailsViewModel.analyticsController.track(
                    PresetTrackEvent(
                        it,
                        0
                    )
                )
                this.mapPresetDetailsViewModel.appDatabase.mapPresetDao().deleteWithLayers(it.id)
                this.mapPresetDetailsViewModel.gaiaCloudController.markObjectDeleted("mapPreset", it.id)
                // When the deleted preset was selected, fall back to the most recently used one
                if (this.mapPresetDetailsViewModel.settingsController.getString(this.mapPresetDetailsViewModel.settingsKeys.KEY_SELECTED_MAP_PRESET, null) == it.id) {
                    // A missing lastUsedTime counts as 0, and if no presets remain, null is stored
                    // as the selection.
                    this.mapPresetDetailsViewModel.settingsController.putString(this.mapPresetDetailsViewModel.settingsKeys.KEY_SELECTED_MAP_PRESET, this.mapPresetDetailsViewModel.appDatabase.mapPresetDao().getAllMapPresets().maxByOrNull { item: MapPreset -> item.lastUsedTime ?: 0L }?.id)
                }
                // Set only after every step succeeds, so an exception from any earlier call leaves
                // the ref untouched.
                success.element = true
            }
        } catch (exception: Exception) {
            this.mapPresetDetailsViewModel.log.error("Error deleting map preset", exception)
        } finally {
            // Runs after success and after a caught error alike, so observers get a result either
            // way.
            this.result.postValue(success.element)
        }
    }
}
