/*
 * Reads every map preset from the database on the io dispatcher as soon as the store is
 * constructed, keeps them by id in loadedPresets and then releases initializationLatch. The read
 * runs on another thread, so loadedPresets stays the empty map until the load finishes, and a
 * thread that waits on the latch sees the loaded map.
 */
package app.mapmenu

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalsatix.data.AppDatabase
import com.dalsatix.maps.MapSource
import com.dalsatix.maps.MapSourceController
import com.dalsatix.data.MapPreset
import app.database.factories.PrebuiltPresets
import com.dalsatix.maps.MapActivityController
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.CountDownLatch

/**
 * Loads the map presets on the io dispatcher when created.
 */
class PresetStore(
    val mapPresetDefaults: PrebuiltPresets,
    val appDatabase: AppDatabase,
    val mapSourceController: MapSourceController,
    val mapActivityController: MapActivityController,
    val ioDispatcher: CoroutineDispatcher,
): ViewModel() {

    var loadPresetFuture: Job? = null

    val presetsLiveData = MutableLiveData<Map<String, MapPreset>>()

    val sourceCache: MutableMap<String, MapSource> = mutableMapOf()

    /** Presets loaded so far, keyed by id. */
    var loadedPresets: Map<String, MapPreset> = emptyMap()

    /** Counted down once the presets have been loaded. */
    val initializationLatch = CountDownLatch(1)

    init {
        viewModelScope.launch(ioDispatcher) {
            // associateBy keeps the last preset for any duplicate id, and an empty table gives an
            // empty map. The latch is released in both cases.
            loadedPresets = appDatabase.mapPresetDao().getAllMapPresets().associateBy { it.id }
            // The latch is counted down only after the assignment, so a thread returning from
            // await sees the assigned map.
            initializationLatch.countDown()
        }
    }

}
