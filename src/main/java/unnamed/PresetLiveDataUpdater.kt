/*
 * Coroutine body that republishes a preset for display and then refreshes the main maps.
 */
package unnamed

import com.dalsatix.activities.mapmenu.DisplayMapPreset
import com.dalsatix.activities.mapmenu.MapPresetDetailsViewModel
import com.dalsatix.data.MapPreset
import kotlinx.coroutines.CoroutineScope

class PresetLiveDataUpdater(
    private val model: MapPresetDetailsViewModel,
    private val preset: MapPreset,
    private val displayPreset: DisplayMapPreset,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // postValue can be called from a background coroutine, but it delivers the value later, so
        // updateMainMaps may run before observers see it. The saved and new flags are copied from
        // the old display preset, so only the preset content changes.
        model.mapPresetLiveData
            .postValue(
                model.toDisplayMapPreset(
                    preset,
                    displayPreset.isSaved,
                    displayPreset.isNew,
                ),
            )

        model.updateMainMaps()
    }
}
