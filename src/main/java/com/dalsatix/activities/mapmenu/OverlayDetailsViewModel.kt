/*
 * Backs a screen that shows one stored map overlay and edits its opacity. setMapSource loads the
 * overlay for a source into overlayLiveData on the IO dispatcher, and updateOpacity and
 * setCurrentOverlayOpacity then act on that loaded overlay. save and delete share currentJob and
 * refuse to start while it is active. Work runs in viewModelScope, so it is cancelled with the
 * ViewModel.
 */
package com.dalsatix.activities.mapmenu

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalsatix.data.AppDatabase
import com.dalsatix.data.MapOverlay
import com.dalsatix.data.MapPresetDefaults
import com.dalsatix.di.IoDispatcher
import com.dalsatix.maps.MapSource
import com.dalsatix.maps.MapSourceController
import com.dalsatix.mapviews.MainMapProvider
import com.dalsatix.settings.SettingsController
import com.dalsatix.settings.SettingsKeys
import com.dalsatix.util.SingleLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import unnamed.SetOverlayOpacityCoroutine
import unnamed.loadOverlaySources

@HiltViewModel
class OverlayDetailsViewModel
@Inject
constructor(
    val appDatabase: AppDatabase,
    val mapSourceController: MapSourceController,
    val mainMapProvider: MainMapProvider,
    val settingsController: SettingsController,
    val mapPresetDefaults: MapPresetDefaults,
    val settingsKeys: SettingsKeys,
    @param:IoDispatcher val ioDispatcher: CoroutineDispatcher
) : ViewModel() {
    private val logger: Logger by lazy { LoggerFactory.getLogger(OverlayDetailsViewModel::class.java) }

    // Holds the overlay found by setMapSource and stays empty until a matching row is found.
    val overlayLiveData = MutableLiveData<MapOverlay>()

    // Single slot for the running save or delete job; a null or inactive job counts as finished.
    var currentJob: Job? = null

    /** The shared job, under the name the toolbar's save listener uses. */
    var opacityJob: Job?
        get() = currentJob
        set(value) {
            currentJob = value
        }

    /**
     * Stores the opacity on the loaded overlay; false when no overlay is loaded.
     */
    suspend fun setCurrentOverlayOpacity(opacity: Double): Boolean {
        // The called coroutine reports through this flag, and if it never sets it, the result
        // stays false.
        val stored = Ref.BooleanRef()
        SetOverlayOpacityCoroutine(this, SingleLiveEvent(), stored, opacity)()
        return stored.element
    }

    fun delete(): SingleLiveEvent<Boolean>? =
        synchronized(this) {
            // Checking and launching under the instance lock means save, which takes the same
            // monitor through @Synchronized, cannot start a second job between the check and the
            // assignment. A null return means the request was refused because a job is still
            // running.
            if (currentJob == null || currentJob?.isActive == false) {
                val jobDone = SingleLiveEvent<Boolean>()
                val success = Ref.BooleanRef()
                currentJob =
                    viewModelScope.launch(ioDispatcher) {

                    }
                return jobDone
            } else {
                return null
            }
        }

    @Synchronized
    fun save(opacity: Double): SingleLiveEvent<Boolean>? {
        // Same guard as delete, so a null return means a job is still active.
        if (currentJob == null || currentJob?.isActive == false) {
            val jobDone = SingleLiveEvent<Boolean>()
            val success = Ref.BooleanRef()
            currentJob =
                viewModelScope.launch(ioDispatcher) {

                }
            return jobDone
        } else {
            return null
        }
    }

    fun setMapSource(source: MapSource) {
        // This runs off the main thread, so the result is posted. If the source has no stored
        // overlay, the previous value is kept.
        viewModelScope.launch(ioDispatcher) {
            // The stored overlay of the source is the one Save and the slider change.
            appDatabase.mapOverlayDao().getBySourceKey(source.sourceKey).firstOrNull()?.let { overlayLiveData.postValue(it) }
        }
    }

    fun updateOpacity(opacity: Double) {
        // Changes the loaded overlay in place without setting the LiveData, so observers are not
        // notified. With no overlay loaded, nothing happens.
        overlayLiveData.value?.run {
            this.opacity = opacity
            viewModelScope.launch(ioDispatcher) {
                loadOverlaySources(this@run)
            }
        }
    }

    // Maps reload in order, and the first exception ends the loop, so the maps after it are not
    // reloaded.
    internal fun reloadMainMaps() {
        try {
            for (map in mainMapProvider.maps) {
                map.reloadLayers()
            }
        } catch (e: Exception) {
            // The failure is swallowed; nothing else is done with it
            logger
        }
    }

    // Same source loading as updateOpacity, but for an overlay passed in rather than the loaded
    // one.
    private fun updateMainMaps(overlay: MapOverlay) {
        viewModelScope.launch(ioDispatcher) {
            loadOverlaySources(overlay)
        }
    }

}
