/*
 * Tracks the chosen map preset and keeps its layer list in step with map source callbacks.
 * loadPresetSources turns a preset's layers into MapSource objects for display. The add, remove
 * and refresh callbacks hand their work to ioCoroutineScope through helper functions.
 * reloadSelectedPreset pushes the preset to the source manager and then destroys every map host.
 */
package app.mapmenu

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.amplitude.ampli.RemoveMapSource
import com.amplitude.ampli.ampli
import com.dalsatix.MapApplication
import com.dalsatix.data.AppDatabase
import com.dalsatix.maps.MapSource
import com.dalsatix.maps.MapSourceManager
import app.database.factories.MapPreset
import app.database.factories.PrebuiltPresets
import app.map.MapHostGroup
import app.support2.PreferenceKeys
import app.support2.SettingsStore
import app.sync3.GaiaCloudController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Holds the selected map preset. The map sources of the preset are looked up on the io scope
 * and exposed via LiveData.
 */
class PresetViewModel(
        val app: MapApplication,
        val gaiaCloudController: GaiaCloudController,
        val mapSourceController: MapSourceManager,
        val mapPresetDefaults: PrebuiltPresets,
        val appDatabase: AppDatabase,
        val mainMapProvider: MapHostGroup,
        val settingsController: SettingsStore,
        val settingsKeys: PreferenceKeys,
        val ioCoroutineScope: CoroutineScope
): ViewModel(), MapSourceCallbacks {

    var sourceJob: Job? = null
    var lastRefreshTime: Long = 0L
    var selectionJob: Job? = null

    var selectedPresetId: String? = null

    /**
     * Null until a preset is chosen. While it is null, adding, removing and reloading sources do
     * nothing.
     */
    var selectedPreset: MapPreset? = null

    var isRefreshing = false

    val logger: Logger by lazy { LoggerFactory.getLogger(PresetViewModel::class.java) }

    /** LiveData exposing the selected preset together with its map sources */
    val presetSourcesLiveData = MutableLiveData<DisplayMapPreset>()

    val selectedResultLiveData = MutableLiveData<DisplayMapPreset>()
    override fun getViewModelStoreOwner() = selectedResultLiveData

    /**
     * Each layer key is looked up in the source manager, and layers it cannot resolve are left
     * out, so the result can hold fewer sources than the preset has layers. Example: three layers
     * with one unknown key give two sources, in layer order, each carrying its own layer's opacity
     * as a Float.
     */
    suspend fun loadPresetSources(
        preset: MapPreset,
        isSaved: Boolean,
        isDefault: Boolean
    ): DisplayMapPreset {
        val sources = ArrayList<MapSource>()
        for (layer in preset.layers) {
            mapSourceController.loadSource(layer.key)?.let {
                val source = MapSource(it)
                source.opacity = layer.opacity.toFloat()
                sources.add(source)
            }
        }
        return DisplayMapPreset(preset, sources, isSaved, isDefault)
    }

    /**
     * Returns at once. The refresh runs later on ioCoroutineScope rather than viewModelScope.
     */
    override fun refresh() {
        ioCoroutineScope.launch {
            presetRefresh(this@PresetViewModel)
        }
    }

    suspend fun reloadSelectedPreset() {
        val preset = selectedPreset ?: return

        mapSourceController.updateSourceSet(preset, emptyList(), true)
        // Runs only after updateSourceSet has returned, so the hosts are torn down after the
        // manager has been given the preset.
        notifyListeners()
    }

    /**
     * Destroys every map host. An exception from one host is logged and later hosts are still
     * destroyed; the caller never sees it.
     */
    fun notifyListeners() {
        mainMapProvider.hosts.forEach {
            try {
                it.destroy()
            } catch (e: Exception) {
                logger.error("Failed to destroy map host", e)
            }
        }
    }

    override fun onMapSourceAdded(source: MapSource) {
        // The preset is read before launching, so the coroutine works on the preset that was
        // selected when the callback arrived, even if the selection changes meanwhile.
        val preset = selectedPreset ?: return
        ioCoroutineScope.launch {
            addSourceToPreset(this@PresetViewModel, source, preset)
        }
    }

    override fun onMapSourceRemoved(source: MapSource) {
        val preset = selectedPreset ?: return
        // The removal is reported before the preset changes. Layers are matched by key, so every
        // layer sharing the source's layer key is dropped, and none is dropped if no key matches.
        ampli.removeMapSource(RemoveMapSource.Category.MAP_PRESET, source.uniqueTileCacheKey)
        preset.layers.removeAll { mapLayer -> source.layerKey == mapLayer.key }
        // If no display preset has been published yet, the layer is still removed from the
        // in-memory preset, but no background update starts.
        val displayPreset = presetSourcesLiveData.value ?: return
        ioCoroutineScope.launch {
            removeSourceFromPreset(this@PresetViewModel, preset, displayPreset)
        }
    }
}
