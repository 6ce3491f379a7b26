/*
 * Posts a display version of the given preset to the details LiveData, then asks the view model to
 * update the main maps.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.dalsatix.activities.mapmenu.DisplayMapPreset
import com.dalsatix.activities.mapmenu.MapPresetDetailsViewModel
import com.dalsatix.data.MapPreset

internal class PresetLiveDataLoader(
  private val viewModel: MapPresetDetailsViewModel,
  private val preset: MapPreset,
  private val displayPreset: DisplayMapPreset?,
) {
  suspend fun run() {
    val liveData: MutableLiveData<DisplayMapPreset> = viewModel.mapPresetLiveData
    liveData.postValue(
        viewModel.toDisplayMapPreset(
            preset, displayPreset?.isSaved ?: false, displayPreset?.isNew ?: false))
    viewModel.updateMainMaps()
  }
}
