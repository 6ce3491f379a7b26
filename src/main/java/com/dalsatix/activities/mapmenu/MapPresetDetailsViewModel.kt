/*
 * Holds one map preset for viewing and editing. It loads the preset from the database by id, or
 * creates a blank one, and publishes a display form through mapPresetLiveData in which each layer
 * is resolved to the user's current map source. Layer edits (add, remove, reorder, opacity) change
 * the in-memory preset on the IO scope, then republish it and reapply its layers to the main maps.
 * Save, delete and copy share the presetJob slot under synchronized(this), so a request made while
 * one of them is active is refused. When the model is cleared, a preset that was loaded rather
 * than created is written back with its layers.
 */
package com.dalsatix.activities.mapmenu

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalsatix.MapApplication
import com.dalsatix.analytics.AnalyticsController
import com.dalsatix.data.AppDatabase
import com.dalsatix.data.MapPreset
import com.dalsatix.data.MapPresetDefaults
import com.dalsatix.data.MapPresetLayer
import com.dalsatix.di.ViewModelIoCoroutineScope
import com.dalsatix.gaiaCloud.GaiaCloudController
import com.dalsatix.maps.MapSource
import com.dalsatix.maps.MapSourceController
import com.dalsatix.mapviews.MainMapProvider
import com.dalsatix.settings.SettingsController
import com.dalsatix.settings.SettingsKeys
import com.dalsatix.util.SingleLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import kotlin.jvm.internal.Ref
import unnamed.CopyMapPresetAction
import unnamed.MapSourceActionRunnable

@HiltViewModel
class MapPresetDetailsViewModel
@Inject
constructor(
    val app: MapApplication,
    val gaiaCloudController: GaiaCloudController,
    val mapSourceController: MapSourceController,
    val mapPresetDefaults: MapPresetDefaults,
    val appDatabase: AppDatabase,
    val mainMapProvider: MainMapProvider,
    val analyticsController: AnalyticsController,
    val settingsController: SettingsController,
    val settingsKeys: SettingsKeys,
    @ViewModelIoCoroutineScope val ioCoroutineScope: CoroutineScope
) : ViewModel(), MapLayerDetailsFragment.MapLayerDetailsViewModel {
    internal val log: Logger by lazy { LoggerFactory.getLogger(MapPresetDetailsViewModel::class.java) }

    // The id most recently requested; a load that finishes checks it and drops its result if the
    // id has changed since.
    private var mapPresetId: String? = null
    // The preset being edited. It is null before a load completes and after deletePreset, and
    // while it is null every editing method does nothing.
    internal var mapPreset: MapPreset? = null
    // Single slot shared by save, delete and copy jobs; each of those starts only if the job here
    // is null or no longer active.
    private var presetJob: Job? = null

    /** The running save, delete or copy job, under the name the toolbar's save listener uses. */
    var saveJob: Job?
        get() = presetJob
        set(value) {
            presetJob = value
        }

    /** The scope the preset is saved on. */
    val presetScope: CoroutineScope get() = ioCoroutineScope
    // True only when setMapPresetId(null) created the preset; onCleared skips the write-back while
    // it is set.
    internal var isNewPreset = false
    // The latest opacity update, cancelled by the next call so a quick series of slider moves does
    // not queue up.
    private var opacityJob: Job? = null
    private var version = 0L

    val mapPresetLiveData = MutableLiveData<DisplayMapPreset>()
    // Posted true when addSource is refused because the source is paywalled.
    override val showPaywallLiveData = MutableLiveData<Boolean>()

    fun setMapPresetId(mapPresetId: String?) {
        // Repeating the same non-null id does nothing, while null always makes a fresh blank
        // preset: calling with "a" twice loads once, but calling with null twice creates two
        // presets.
        if (this.mapPresetId != mapPresetId || mapPresetId == null) {
            this.mapPresetId = mapPresetId
            isNewPreset = false
            if (mapPresetId != null) {
                ioCoroutineScope.launch {
                    // The load runs on the IO scope; if no row is found, the error is logged and
                    // the current preset and live data are left unchanged.
                    val preset = appDatabase.mapPresetDao().getMapPreset(mapPresetId)
                    if (preset == null) {
                        log.error("Map preset $mapPresetId not found")
                        return@launch
                    }
                    // A newer id was set while this one was loading, so its result is dropped.
                    if (this@MapPresetDetailsViewModel.mapPresetId != mapPresetId) {
                        return@launch
                    }
                    mapPreset = preset
                    // A preset loaded from storage is shown as neither saved nor new.
                    mapPresetLiveData.postValue(toDisplayMapPreset(preset, false, false))
                    updateMainMaps()
                }
            } else {
                val mapPreset = MapPreset()
                // The blank preset's own id replaces null, so a later call with that id is a
                // no-op.
                this.mapPresetId = mapPreset.id
                this.mapPreset = mapPreset
                isNewPreset = true
                // Set with value rather than postValue, so this branch has to be called on the
                // main thread.
                mapPresetLiveData.value =
                    DisplayMapPreset(
                        preset = mapPreset,
                        layerSources = emptyList(),
                        isSaved = false,
                        isNew = true
                    )
                ioCoroutineScope.launch { updateMainMaps() }
            }
        }
    }

    fun reloadMainMaps() {
        // Any exception from a reload is logged rather than thrown, and maps after the one that
        // failed are not reloaded because forEach stops there.
        try {
            mainMapProvider.maps.forEach { it.reloadLayers() }
        } catch (e: Exception) {
            log.error("Error reloading main maps: ${e.message}")
        }
    }

    /** Applies the current preset's layers to the main maps and reloads them. */
    internal suspend fun updateMainMaps() {
        mapPreset?.let {
            mapSourceController.applySourcesFromMapPreset(it, emptyList(), true)
            reloadMainMaps()
        }
    }

    /** Resolves each preset layer to the user's current source version, carrying over the layer opacity. */
    internal suspend fun toDisplayMapPreset(
        mapPreset: MapPreset,
        isSaved: Boolean,
        isNew: Boolean
    ): DisplayMapPreset {
        // Layers whose key has no current source version are left out of the display list but stay
        // in the preset. For example, three layers with one unknown key give two sources.
        val sources =
            mapPreset.layers.mapNotNull { layer ->
                mapSourceController.getCurrentUserSourceVersion(layer.key)?.let { source ->
                    MapSource(source).apply { opacity = layer.opacity.toFloat() }
                }
            }
        return DisplayMapPreset(mapPreset, sources, isSaved, isNew)
    }

    // Outcome posted by savePreset and returned by saveCurrentPreset.
    enum class SaveResult {
        Success,
        Failure,
        Paywall
    }

    // Returns null while a save, delete or copy job is active. Otherwise the event posts true only
    // if a stored row with the current id was found and deleted, so a never-saved preset gives
    // false. In both cases the in-memory preset is dropped and the live data is posted null.
    fun deletePreset(): SingleLiveEvent<Boolean>? {
        synchronized(this) {
            val liveData = SingleLiveEvent<Boolean>()
            var deleted = false
            presetJob?.let {
                if (it.isActive) {
                    return null
                }
            }
            presetJob =
                ioCoroutineScope.launch {
                    mapPresetId?.let { id ->
                        appDatabase.mapPresetDao().getMapPreset(id)?.let { preset ->
                            appDatabase.mapPresetDao().delete(preset)
                            deleted = true
                        }
                    }
                    mapPreset = null
                    mapPresetLiveData.postValue(null)
                    liveData.postValue(deleted)
                    updateMainMaps()
                }
            return liveData
        }
    }

    // Returns null while a job is active; if no preset is loaded when the job runs, the returned
    // event never posts.
    fun savePreset(): SingleLiveEvent<SaveResult>? {
        synchronized(this) {
            val liveData = SingleLiveEvent<SaveResult>()
            var result = SaveResult.Failure
            presetJob?.let {
                if (it.isActive) {
                    return null
                }
            }
            presetJob =
                ioCoroutineScope.launch {
                    if (mapPreset != null) {
                        result = saveCurrentPreset()
                        liveData.postValue(result)
                    }
                }
            return liveData
        }
    }

    /**
     * Saves the loaded preset; Failure when none is loaded.
     */
    suspend fun saveCurrentPreset(): SaveResult {
        // An existing preset is updated with its layers, a new one inserted.
        val result = Ref.ObjectRef<SaveResult>().apply { element = SaveResult.Failure }
        // The holder starts as Failure and is handed to saveMapPreset; whatever element it holds
        // afterwards is the result.
        saveMapPreset(SingleLiveEvent(), result)
        // The main maps are refreshed only after a successful save.
        if (result.element == SaveResult.Success) {
            updateMainMaps()
        }
        return result.element
    }

    // This does nothing when no preset is loaded or a job is running. The copy, with its source,
    // is loaded here, so later edits apply to it.
    fun saveCopy() {
        synchronized(this) {
            mapPreset?.let { preset ->
                presetJob?.let {
                    if (it.isActive) {
                        return
                    }
                }
                // The action receives this view model and the preset captured when saveCopy was
                // called, not one loaded later.
                presetJob = ioCoroutineScope.launch { CopyMapPresetAction(this@MapPresetDetailsViewModel, preset)() }
            }
        }
    }

    // Name and description change in place at once; only the display is republished, and nothing
    // is saved or reapplied to the main maps.
    fun updatePresetInfo(name: String, description: String) {
        mapPreset?.let {
            it.name = name
            it.description = description
            val liveData = mapPresetLiveData.value
            val updatedPreset = it
            ioCoroutineScope.launch {
                val displayMapPreset =
                    toDisplayMapPreset(
                        updatedPreset,
                        liveData?.isSaved ?: false,
                        liveData?.isNew ?: false
                    )
                mapPresetLiveData.postValue(displayMapPreset)
            }
        }
    }

    override fun addSource(source: MapSource) {
        mapPreset?.let { preset ->
            ioCoroutineScope.launch {
                // The paywall check comes before any change, so a paywalled source leaves the
                // preset untouched.
                if (mapSourceController.isMapSourcePaywalled(source.sourceKey)) {
                    showPaywallLiveData.postValue(true)
                    return@launch
                }
                // A key that is already present is ignored, so adding the same source twice keeps
                // one layer with the first opacity.
                if (preset.layers.none { it.key == source.sourceKey }) {
                    preset.addLayer(source.sourceKey, source.opacity.toDouble())
                }
                // The saved and new flags are carried over from the current display, and default
                // to false if nothing has been published yet.
                val livedata = mapPresetLiveData.value
                mapPresetLiveData.postValue(
                    toDisplayMapPreset(
                        preset,
                        livedata?.isSaved ?: false,
                        livedata?.isNew ?: false
                    )
                )
                updateMainMaps()
            }
        }
    }

    override fun removeSource(source: MapSource) {
        mapPreset?.let { preset ->
            analyticsController.track(MapSourceActionRunnable(source, 1))
            // The removal happens at once on the caller's thread, and every layer with the key
            // goes.
            preset.layers.removeAll { it.key == source.sourceKey }
            // If no display has been published yet, the layer is still removed but neither the
            // display nor the main maps are refreshed.
            mapPresetLiveData.value?.let { livedata ->
                ioCoroutineScope.launch {
                    mapPresetLiveData.postValue(
                        toDisplayMapPreset(preset, livedata.isSaved, livedata.isNew)
                    )
                    updateMainMaps()
                }
            }
        }
    }

    // Moves are applied in order, and each index refers to the list as left by the earlier moves.
    // With [A,B,C], the moves (C,0) then (A,2) give [C,A,B] and then [C,B,A]. Sources without a
    // matching layer are skipped, and each index must lie within the list after the layer is taken
    // out, or add throws.
    fun updateLayerPositions(moves: List<Pair<MapSource, Int>>) {
        mapPreset?.let { preset ->
            moves.forEach { moving ->
                val existingSource =
                    preset.layers.find { it.key == moving.first.sourceKey } ?: return@forEach
                val existingPosition = preset.layers.indexOf(existingSource)
                if (existingPosition > -1) {
                    preset.layers.removeAt(existingPosition)
                    preset.layers.add(moving.second, existingSource)
                }
            }

            val livedata = mapPresetLiveData.value

            ioCoroutineScope.launch {
                mapPresetLiveData.postValue(
                    toDisplayMapPreset(
                        preset,
                        livedata?.isSaved ?: false,
                        livedata?.isNew ?: false
                    )
                )
                updateMainMaps()
            }
        }
    }

    // Both the passed MapSource and the preset layer with the same key get the new opacity. The
    // display live data is not republished, because the shown MapSource object is changed
    // directly.
    fun updateLayerOpacity(layer: MapSource, opacity: Float) {
        mapPreset?.let { preset ->
            opacityJob?.cancel()
            opacityJob =
                ioCoroutineScope.launch {
                    layer.opacity = opacity
                    preset.layers.find { it.key == layer.sourceKey }?.opacity = opacity.toDouble()
                    updateMainMaps()
                }
        }
    }

    override fun onCleared() {
        ioCoroutineScope.launch {
            // A preset created here is never written back on clearing, so it is stored only
            // through an explicit save.
            if (!isNewPreset) {
                mapPreset?.let {
                    // A loaded preset's row exists: it is updated (an insert of it would abort).
                    appDatabase.mapPresetDao().updateWithLayers(it)
                }
            }
        }
        super.onCleared()
    }

    companion object
}
