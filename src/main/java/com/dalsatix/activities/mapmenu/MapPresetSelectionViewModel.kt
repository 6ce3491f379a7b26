/*
 * Keeps a LiveData of every saved map preset, with its layers resolved to displayable sources, in
 * step with the database. The DAO's LiveData is observed forever from init. Each emission is
 * mapped in a viewModelScope coroutine and set on allMapPresetsLiveData, and onCleared removes the
 * observer.
 */
package com.dalsatix.activities.mapmenu

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalsatix.data.AppDatabase
import com.dalsatix.data.MapPreset
import com.dalsatix.data.MapPresetDefaults
import com.dalsatix.data.MapPresetLayer
import com.dalsatix.maps.MapSource
import com.dalsatix.maps.MapSourceController
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class MapPresetSelectionViewModel @Inject constructor(
    private val mapPresetDefaults: MapPresetDefaults,
    private val appDatabase: AppDatabase,
    private val mapSourceController: MapSourceController
) : ViewModel() {

    val allMapPresetsLiveData = MutableLiveData<List<DisplayMapPreset>>()
    /**
     * The DAO hands each preset with its layer rows; every layer is resolved to the user's current
     * source version (layers without one are left out), and the saved presets are shown in DAO
     * order.
     */
    private val undecoratedPresetsObserver = Observer<Map<MapPreset, List<MapPresetLayer>>> { presets ->
        viewModelScope.launch {
            // setValue must run on the main thread, which viewModelScope's default main dispatcher
            // provides.
            allMapPresetsLiveData.value = presets.map { (preset, layers) ->
                val sources = layers.sortedBy { it.order }.mapNotNull { layer ->
                    mapSourceController.getCurrentUserSourceVersion(layer.key)?.let { MapSource(it) }
                }
                DisplayMapPreset(preset, sources, true)
            }
        }
    }

    /**
     * Kotlin runs initialisers in declaration order, so both the observer and this LiveData exist
     * by the time init registers them.
     */
    private val undecoratedPresetsLiveData = appDatabase.mapPresetDao().getUndecoratedPresetsLiveData()

    init {
        undecoratedPresetsLiveData.observeForever(undecoratedPresetsObserver)
    }

    override fun onCleared() {
        // observeForever has no lifecycle owner, so without this removal the DAO's LiveData would
        // keep the observer, and through it this ViewModel, registered.
        undecoratedPresetsLiveData.removeObserver(undecoratedPresetsObserver)
        super.onCleared()
    }
}
