package com.dalsatix.activities.mapmenu

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalsatix.data.AppDatabase
import com.dalsatix.di.IoDispatcher
import com.dalsatix.maps.MapSource
import com.dalsatix.maps.MapSourceController
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

@HiltViewModel
class OverlaySearchViewModel @Inject constructor(
    private val mapSourceController: MapSourceController,
    private val appDatabase: AppDatabase,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) :
    ViewModel(),
    MapLayerDetailsFragment.MapLayerDetailsViewModel {
    val overlayListLiveData: MutableLiveData<MutableList<MapSource>> = MutableLiveData()
    val selectedOverlaysLiveData: MutableLiveData<MutableSet<String>> = MutableLiveData()

    init {
        // Runs once per ViewModel, off the main thread, so both LiveData values are set with
        // postValue. Until the load finishes, both hold null.
        viewModelScope.launch(ioDispatcher) {
            val map =
                appDatabase.getMapSourceDataDao().loadAllVisibleForCategoryName(OVERLAYS_CATEGORY_NAME)
            // Only sources whose overlayGroup is the overlay group are kept, even within the
            // overlays category.
            val overlaySources =
                map.filter { s -> MapSource.GROUP_OVERLAY == s.overlayGroup }.toMutableList()
            // The selected set holds the names of listed overlays that are currently enabled.
            // Enabled names that are not in this list are left out.
            overlaySources
                .filter { mapSourceController.getEnabledOverlaySources().contains(it.name) }
                .mapNotNullTo(mutableSetOf()) { it.name }
                .let { selectedOverlaysLiveData.postValue(it) }
            overlayListLiveData.postValue(overlaySources)
        }
    }

    override fun addSource(source: MapSource) {
        viewModelScope.launch(ioDispatcher) {
            // If the initial load has not posted yet, this falls back to an empty set, so only
            // this source gets saved as enabled.
            val selected = selectedOverlaysLiveData.value ?: mutableSetOf()
            selected.add(source.name)
            // The same set instance is changed, saved, then posted, so observers receive that
            // instance.
            mapSourceController.setEnabledOverlaySources(selected)
            selectedOverlaysLiveData.postValue(selected)
        }
    }

    override fun removeSource(source: MapSource) {
        viewModelScope.launch(ioDispatcher) {
            val selected = selectedOverlaysLiveData.value ?: mutableSetOf()
            selected.remove(source.name)
            mapSourceController.setEnabledOverlaySources(selected)
            selectedOverlaysLiveData.postValue(selected)
        }
    }

    override val showPaywallLiveData: MutableLiveData<Boolean> = MutableLiveData()

    companion object {
        const val OVERLAYS_CATEGORY_NAME = "Feature / Weather Overlays"
    }
}
