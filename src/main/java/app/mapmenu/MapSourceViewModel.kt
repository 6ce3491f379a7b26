/*
 * Keeps the map menu's preset and overlay lists in LiveData, rebuilt from the database on the I/O
 * dispatcher. Two forever-observers drive it. Any change to the preset list reruns seeding and
 * preset loading. Any invalidation of the MapOverlay table rebuilds the overlay list. Both
 * observers are attached in init and detached in onCleared, so additions to one place must be
 * mirrored in the other.
 */
package app.mapmenu

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalsatix.MapApplication
import com.dalsatix.data.AppDatabase
import com.dalsatix.maps.MapSource
import com.dalsatix.maps.MapSourceManager
import com.dalsatix.maps.MapSourceReporter
import app.database.factories.MapOverlayEntity
import app.database.factories.MapPreset
import app.map.MapHostGroup
import app.overlay.DisplayMapOverlay
import app.support2.PreferenceKeys
import app.support2.SettingsStore
import app.util.AppUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MapSourceViewModel(
    private val settingsController: SettingsStore,
    private val settingsKeys: PreferenceKeys,
    private val mapSourceController: MapSourceManager,
    private val mainMapProvider: MapHostGroup,
    private val appDatabase: AppDatabase,
    private val app: MapApplication,
    private val mapUsageReporter: MapSourceReporter,
    private val mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {

    private val presetsLazy = lazy { MutableLiveData<List<DisplayMapPreset>>() }
    private val presetsLive = MutableLiveData<List<DisplayMapPreset>>()
    private val sourceItemsLive = MutableLiveData<List<DisplayMapOverlay>>()
    private val overlaysLive: MutableLiveData<List<MapOverlayEntity>> = MutableLiveData()
    private val selectedOverlayLive = MutableLiveData<MapPreset>()
    private val statusLive = MutableLiveData<LoadingStatus>()
    /**
     * Fires on every emission of allPresetsLive, including the first, and moves the database work
     * off the calling thread.
     */
    private val overlayObserver = Observer<List<MapPreset>> {
        viewModelScope.launch(ioDispatcher) {
            seedAndLoadPresets()
        }
    }
    /**
     * Despite its name this is an Observer. It rebuilds the overlay list each time the MapOverlay
     * table is invalidated.
     */
    private val mapSourcesLive = Observer<Unit> {
        viewModelScope.launch(ioDispatcher) {
            loadOverlaySources()
        }
    }

    // Emits whenever the MapOverlay table changes; kept so the observer can be removed from it later
    private val overlayTableLiveData = appDatabase.overlayDao().getDatabase()
        .invalidationTracker
        .createLiveData(arrayOf("MapOverlay")) { Unit }

    /**
     * observeForever does not depend on a lifecycle, which is why onCleared must remove both
     * observers.
     */
    init {
        appDatabase.presetDao().allPresetsLive().observeForever(overlayObserver)
        overlayTableLiveData.observeForever(mapSourcesLive)
        app.mainActivity.mapSourceObservable.subscribe { mapSourceController.currentSourceChange() }
    }

    /**
     * Resolves each stored overlay's sourceKey to a MapSource and carries the stored opacity onto
     * it. Overlays whose source cannot be loaded are dropped. The flag passed to DisplayMapOverlay
     * is true only if the key is in the visibleOverlaysKey set; a null set gives false. The result
     * is sorted by source name.
     */
    private suspend fun loadOverlaySources() {
        val overlays = appDatabase.overlayDao().getAll()
        val ignoreItems = settingsController.getStringSet(settingsKeys.visibleOverlaysKey, emptySet())
        val overlaySources = overlays
            .mapNotNull { overlay ->
                val mapSource = mapSourceController.loadSource(overlay.sourceKey)?.let { source ->
                    MapSource(source).also { it.opacity = overlay.opacity.toFloat() }
                }
                mapSource?.let {
                    DisplayMapOverlay(overlay, it, ignoreItems?.contains(overlay.sourceKey) ?: false)
                }
            }
            .sortedWith(NAME_COMPARATOR)
            .toList()
        withContext(mainDispatcher) {
            sourceItemsLive.postValue(overlaySources)
        }
    }

    /**
     * Seeding runs only while defaultPresetsAddedKey is false, and the flag is written before any
     * insert. Default overlays are added only if the overlay table is empty, and default presets
     * only if the preset table is empty. When presets are seeded, the method returns without
     * posting anything, so lists are posted only by a later call.
     */
    private suspend fun seedAndLoadPresets() {
        // Insert default presets if new
        val keys = settingsKeys
        val presets = appDatabase.presetDao().allPresets()
            .sortedWith(compareBy<MapPreset> { it.name })
        val overlays = appDatabase.overlayDao().getAll()
        if (!settingsController.getBoolean(keys.defaultPresetsAddedKey, false)) {
            settingsController.putBoolean(keys.defaultPresetsAddedKey, true)
            if (overlays.isEmpty()) {
                val functions = mapSourceController.mapPresetDefaults
                val timestamp = System.currentTimeMillis()

                val newLayers2 = functions.overlayKeys
                for (layerId in newLayers2) {
                    val overlayDao = mapSourceController.appDatabase.overlayDao()
                    overlayDao.insertOverlay(
                        MapOverlayEntity(
                            key = AppUtils.randomUuid(),
                            sourceKey = layerId,
                            timestamp = timestamp
                        )
                    )
                }
            }
            if (presets.isEmpty()) {
                val timestamp = System.currentTimeMillis()
                val defaultPresets = mapSourceController.mapPresetDefaults.defaultPresets()
                for (copied in defaultPresets) {
                    // Each default is copied with its key set to its sourceId and no description.
                    // Its created and updated times both get the same timestamp.
                    copied.copy().apply {
                        this.key = copied.sourceId
                        this.description = null
                        this.createdTime = timestamp
                        this.updatedTime = timestamp
                    }.also {
                        mapSourceController.appDatabase.presetDao().insert(it)
                    }
                }
                mapSourceController.appIoCoroutineScope.launch {
                    mapSourceController.loadDefaultSourceSet()
                }
                return
            }
        }
        // This follows the name order from the sort above, so the posted list is alphabetical.
        val newLayers = presets.map { loadPresetSources(it) }
        presetsLive.postValue(newLayers)
        val currentLayerKey = settingsController.getString(keys.hubPathKey, "")
        // Picks the preset whose sourceId equals the stored hubPathKey value, falling back to the
        // first by name. For example, with presets A (sourceId "x") and B (sourceId "y") and a
        // stored "y", B is chosen; a stored value matching neither gives A.
        val currentLayer = presets.firstOrNull { it.sourceId == currentLayerKey } ?: presets.firstOrNull()
        // With no presets, nothing is posted and any earlier selection stays.
        if (currentLayer != null) {
            selectedOverlayLive.postValue(currentLayer)
        }
    }

    /**
     * Layers whose key does not resolve to a source are skipped, so the result may hold fewer
     * sources than preset.layers. It is always marked saved and not new.
     */
    suspend fun loadPresetSources(preset: MapPreset): DisplayMapPreset {
        val configuration = preset.layers
        val base = configuration.mapNotNull {
            val mapSource = mapSourceController.loadSource(it.key)
            if (mapSource != null) {
                MapSource(mapSource)
            } else {
                null
            }
        }
        return DisplayMapPreset(preset, base, isSaved = true, isNew = false)
    }

    /**
     * Saves the sources of the overlays marked selected into the current preset. This does nothing
     * if no preset is selected, and passes null if the overlay list has not been loaded yet.
     */
    private fun postSelectedSources() {
        val preset = selectedOverlayLive.value
        val sources = sourceItemsLive.value
        val newSources = sources?.filter { it.selected }?.map { it.mapSource }
        if (preset != null) {
            viewModelScope.launch(ioDispatcher) {
                mapSourceController.savePresetLayers(preset, newSources)
            }
        }
    }

    /**
     * Detaches the same observer instances added in init.
     */
    override fun onCleared() {
        appDatabase.presetDao().allPresetsLive().removeObserver(overlayObserver)
        overlayTableLiveData.removeObserver(mapSourcesLive)
    }

    companion object {
        /**
         * Orders overlays by their source's name.
         */
        private val NAME_COMPARATOR = compareBy<DisplayMapOverlay> { it.mapSource.name }
    }
}
