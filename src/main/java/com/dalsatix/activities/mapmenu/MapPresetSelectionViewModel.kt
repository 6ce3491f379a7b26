package com.dalsatix.activities.mapmenu

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.dalsatix.data.AppDatabase
import com.dalsatix.data.MapPresetDefaults
import com.dalsatix.maps.MapSourceController
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MapPresetSelectionViewModel @Inject constructor(
    private val mapPresetDefaults: MapPresetDefaults,
    private val appDatabase: AppDatabase,
    private val mapSourceController: MapSourceController
) : ViewModel() {

    val allMapPresetsLiveData = MutableLiveData<List<DisplayMapPreset>>()
    private val undecoratedPresetsObserver = Observer<List<DisplayMapPreset>> { displayMapPresets ->
        allMapPresetsLiveData.value = displayMapPresets
    }

    init {
        // observeForever has no lifecycle owner, so the observer is held until onCleared removes
        // it. Without that removal, the DAO's LiveData would keep this view model alive.
        appDatabase.mapPresetDao().getUndecoratedPresetsLiveData().observeForever(undecoratedPresetsObserver)
    }

    override fun onCleared() {
        appDatabase.mapPresetDao().getUndecoratedPresetsLiveData().removeObserver(undecoratedPresetsObserver)
        super.onCleared()
    }
}
