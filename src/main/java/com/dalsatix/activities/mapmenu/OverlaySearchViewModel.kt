/*
 * Loads the map sources of the overlay category once, on the IO dispatcher, and marks those whose
 * source keys are saved as map overlays in the database. Both results reach observers through
 * LiveData. addSource and removeSource, called through the map layer details interface, change the
 * selected set in memory. They then write the change to the database on the IO dispatcher and post
 * the set.
 */
package com.dalsatix.activities.mapmenu

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalsatix.data.AppDatabase
import com.dalsatix.data.MapOverlay
import com.dalsatix.di.IoDispatcher
import com.dalsatix.gaiaCloud.GaiaCloudUtils
import com.dalsatix.maps.MapSource
import com.dalsatix.maps.MapSourceController
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class OverlaySearchViewModel @Inject constructor(
    private val mapSourceController: MapSourceController,
    private val appDatabase: AppDatabase,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) :
    ViewModel(),
    MapLayerDetailsFragment.MapLayerDetailsViewModel {
    /**
     * Posted once by init. It is an empty list when getMapSourceCategories returns null or no
     * category title matches.
     */
    val overlayListLiveData: MutableLiveData<MutableList<MapSource>> = MutableLiveData()
    val selectedOverlaysLiveData: MutableLiveData<MutableSet<String>> = MutableLiveData()

    init {
        // This block runs on the IO dispatcher, so results are handed over with postValue instead
        // of being set directly.
        viewModelScope.launch(ioDispatcher) {
            val overlaySources = mapSourceController.getMapSourceCategories(false)
                ?.firstOrNull { it.title == OVERLAYS_CATEGORY_NAME }
                ?.mapSources
                ?.toMutableList()
                ?: mutableListOf()
            // The selected set holds the source keys of listed overlays that are saved as map
            // overlays. Saved keys that are not in this list are left out.
            val savedKeys = appDatabase.mapOverlayDao().getAll().map { it.sourceKey }
            // Example: listed keys a, b, c with saved keys b, d give the selected set {b}. The set
            // is posted before the list.
            overlaySources
                .filter { savedKeys.contains(it.sourceKey) }
                .mapTo(mutableSetOf()) { it.sourceKey }
                .let { selectedOverlaysLiveData.postValue(it) }
            overlayListLiveData.postValue(overlaySources)
        }
    }

    override fun addSource(source: MapSource) {
        viewModelScope.launch {
            // If init has not posted a set yet, a fresh set starts here and holds only this key.
            val selected = selectedOverlaysLiveData.value ?: mutableSetOf()
            selected.add(source.sourceKey)
            // The overlay is saved as loadDefaultMapOverlays saves one, fully opaque. The same set
            // instance is changed, saved, then posted, so observers receive that instance.
            withContext(ioDispatcher) {
                appDatabase.mapOverlayDao().insert(
                    MapOverlay(GaiaCloudUtils.generateUniqueId(), source.sourceKey, 1.0, System.currentTimeMillis())
                )
            }
            selectedOverlaysLiveData.postValue(selected)
        }
    }

    override fun removeSource(source: MapSource) {
        viewModelScope.launch {
            val selected = selectedOverlaysLiveData.value ?: mutableSetOf()
            // Removing a key that is not in the set leaves the set unchanged, but the database
            // delete below still runs.
            selected.remove(source.sourceKey)
            withContext(ioDispatcher) { appDatabase.mapOverlayDao().deleteBySourceKey(source.sourceKey) }
            selectedOverlaysLiveData.postValue(selected)
        }
    }

    override val showPaywallLiveData: MutableLiveData<Boolean> = MutableLiveData()

    companion object {
        // A category is chosen only when its title equals this string exactly, case included.
        const val OVERLAYS_CATEGORY_NAME = "Feature / Weather Overlays"
    }
}
