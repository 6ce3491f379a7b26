/*
 * Copies a map preset together with its layers, gives the copy a name that no stored preset uses
 * yet, saves it, and makes the saved copy the view model's current preset. Invoking it records an
 * analytics event first, then runs each database step in order.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.activities.mapmenu.MapPresetDetailsViewModel
import com.dalsatix.data.MapPreset

class CopyMapPresetAction(
  private val viewModel: MapPresetDetailsViewModel,
  private val preset: MapPreset
) {

  suspend operator fun invoke() {
    val actualMapPreset = preset
    viewModel.analyticsController.track(
      MapPackActionRunnable(actualMapPreset, 1)
    )
    val copiedMapPreset = actualMapPreset.copyWithLayers()
    var needsNewName = true
    var nameTries = 1
    // Append an increasing number until the copy's name is not taken yet
    while (needsNewName) {
      // The first pass adds no suffix; if that name is taken, the second pass adds " 2", the third
      // " 3", and so on.
      val retryNumberStr = if (nameTries > 1) " " + nameTries else ""
      copiedMapPreset.name = viewModel.app.getString(
        R.string.map_packs_copy_name_format,
        preset.name,
        retryNumberStr
      )
      nameTries += 1
      val mapPresetCount = viewModel.appDatabase.mapPresetDao()
        .getMapPresetCountByName(copiedMapPreset.name)
      needsNewName = mapPresetCount > 0
    }
    copiedMapPreset.createdTime = System.currentTimeMillis()
    copiedMapPreset.updatedTime = copiedMapPreset.createdTime

    viewModel.appDatabase.mapPresetDao().insertWithLayers(copiedMapPreset)
    // Reloads the inserted copy by id, and changes the view model only if that lookup returns a
    // preset.
    viewModel.appDatabase.mapPresetDao().getMapPreset(copiedMapPreset.id)?.also {
      viewModel.mapPreset = it
      viewModel.mapPresetLiveData.postValue(
        viewModel.toDisplayMapPreset(it, true, false)
      )
    }
  }
}
