/*
 * Converts a map preset into its display form and posts that to the view model's LiveData. The
 * saved and new flags are copied from an earlier display preset when one is given.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.dalsatix.activities.mapmenu.DisplayMapPreset
import com.dalsatix.activities.mapmenu.MapPresetDetailsViewModel
import com.dalsatix.data.MapPreset

class MapPresetLoader(private val model: MapPresetDetailsViewModel, private val preset: MapPreset, private val displayPreset: DisplayMapPreset?) {

    suspend fun load() {
        val liveData: MutableLiveData<DisplayMapPreset> = model.mapPresetLiveData
        // With no earlier display preset, both saved and isNew are false.
        val saved = displayPreset != null && displayPreset.isSaved
        val isNew = displayPreset != null && displayPreset.isNew
        // postValue lets this run off the main thread; observers receive the value later on the
        // main thread.
        liveData.postValue(
            model.toDisplayMapPreset(preset, saved, isNew)
        )
    }
}
