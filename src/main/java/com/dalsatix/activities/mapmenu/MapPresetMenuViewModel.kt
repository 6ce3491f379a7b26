/*
 * A ViewModel for the map preset menu that turns stored presets and overlays into display lists
 * and applies the user's choices to the main map. From init it observes the DAO LiveData for
 * presets and overlays for as long as it lives. Each change starts a full reload on the IO
 * dispatcher, which posts the display lists and the current selected preset. Selection handlers
 * check the paywall first, save the choice in settings, and then call applyMapPresetSelection with
 * the preset and the selected overlay sources. The chosen preset id and the set of selected
 * overlay source keys live in settings, and both refreshes read them from there.
 */
package com.dalsatix.activities.mapmenu

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalsatix.MapApplication
import com.dalsatix.activities.mapmenu.mappresets.DisplayMapOverlay
import com.dalsatix.analytics.AnalyticsController
import com.dalsatix.analytics.AnalyticsEvents
import com.dalsatix.analytics.AnalyticsConstant
import com.dalsatix.data.AppDatabase
import com.dalsatix.data.MapOverlay
import com.dalsatix.data.MapPreset
import com.dalsatix.data.MapPresetLayer
import com.dalsatix.di.IoDispatcher
import com.dalsatix.di.MainDispatcher
import com.dalsatix.maps.MapSource
import com.dalsatix.maps.MapSourceController
import com.dalsatix.maps.MapUsageReporter
import com.dalsatix.mapviews.MainMapProvider
import com.dalsatix.search.MarkerCategory
import com.dalsatix.settings.SettingsController
import com.dalsatix.settings.SettingsKeys
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.slf4j.LoggerFactory
import javax.inject.Inject
import unnamed.applyMapPresetSelection

@HiltViewModel
class MapPresetMenuViewModel @Inject constructor(
    internal val settingsController: SettingsController,
    internal val settingsKeys: SettingsKeys,
    internal val mapSourceController: MapSourceController,
    internal val mainMapProvider: MainMapProvider,
    private val appDatabase: AppDatabase,
    private val app: MapApplication,
    private val analyticsController: AnalyticsController,
    internal val mapUsageReporter: MapUsageReporter,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {
    internal val log by lazy { LoggerFactory.getLogger(MapPresetMenuViewModel::class.java) }
    /**
     * The observer ignores the value it receives and reloads everything from the DAO, so each
     * emission triggers a full rebuild.
     */
    private val presetsObserver = Observer<Map<MapPreset, List<MapPresetLayer>>> {
        viewModelScope.launch(ioDispatcher) { refreshSavedPresets() }
    }
    private val overlaysObserver = Observer<List<MapOverlay>> {
        viewModelScope.launch(ioDispatcher) { refreshSavedOverlays() }
    }

    val savedPresetsLiveData = MutableLiveData<List<DisplayMapPreset>>()
    val savedOverlaysLiveData = MutableLiveData<List<DisplayMapOverlay>>()
    val markerCategoriesLiveData = MutableLiveData<List<MarkerCategory>>()
    val selectedPresetLiveData = MutableLiveData<MapPreset>()
    val showPaywallLiveData = MutableLiveData<Boolean>()

    /**
     * These are kept as fields so onCleared can remove the same observer from the same LiveData
     * instances it registered on.
     */
    private val undecoratedPresetsLiveData = appDatabase.mapPresetDao().getUndecoratedPresetsLiveData()
    private val overlaysLiveData = appDatabase.mapOverlayDao().getOverlaysLiveData()

    init {
        // observeForever has no lifecycle owner, so these observers stay registered until
        // onCleared removes them.
        undecoratedPresetsLiveData.observeForever(presetsObserver)
        overlaysLiveData.observeForever(overlaysObserver)

        // The behavior arrives through an async callback, so the categories are set with postValue
        // rather than through value.
        app.mainActivity.mapFragment.getMainBehaviorAsync { behavior ->
            log.debug("Got MapBehavior")
            markerCategoriesLiveData.postValue(behavior.markerCategories)
        }
    }

    override fun onCleared() {
        undecoratedPresetsLiveData.removeObserver(presetsObserver)
        overlaysLiveData.removeObserver(overlaysObserver)
        super.onCleared() ;
    }

    fun onMapPresetSelected(preset: MapPreset) {
        viewModelScope.launch(ioDispatcher) {
            // If any one layer is paywalled, the whole selection is rejected before anything is
            // saved, so the stored preset id stays unchanged.
            if (preset.layers.any { mapSourceController.isMapSourcePaywalled(it.key) }) {
                showPaywallLiveData.postValue(true)
                return@launch
            }
            settingsController.putString(settingsKeys.KEY_SELECTED_MAP_PRESET, preset.id)
            selectedPresetLiveData.postValue(preset)
            // The overlay sources come from the current value of savedOverlaysLiveData, which is
            // null until the first overlay refresh has finished.
            applyMapPresetSelection(this@MapPresetMenuViewModel, preset, selectedOverlaySources())
        }
    }

    private suspend fun toDisplayPreset(preset: MapPreset): DisplayMapPreset {
        // Layers whose key has no current user source version are dropped silently, so the display
        // list can have fewer sources than the preset has layers.
        val displaySources = preset.layers.mapNotNull { layer ->
            mapSourceController.getCurrentUserSourceVersion(layer.key)?.let {
                MapSource(it)
            }
        }
        return DisplayMapPreset(preset, displaySources, true, false)
    }

    internal suspend fun refreshSavedOverlays() {
        val overlays = appDatabase.mapOverlayDao().getAll()
        val selectedOverlayKeys =
            settingsController.getStringSet(settingsKeys.KEY_SELECTED_MAP_OVERLAYS, emptySet())
        // An overlay whose source can't be resolved is left out. The opacity is copied onto the
        // MapSource, and a null saved key set counts as nothing selected.
        val displayOverlays = overlays.mapNotNull { overlay ->
            val source = mapSourceController.getCurrentUserSourceVersion(overlay.sourceKey)?.let {
                MapSource(it).apply { opacity = overlay.opacity.toFloat() }
            }
            source?.let {
                DisplayMapOverlay(overlay, it, selectedOverlayKeys?.contains(overlay.sourceKey) ?: false)
            }
        }.sortedWith(MAP_OVERLAY_COMPARATOR).reversed()
        // The value setter runs on the main dispatcher, so the list is updated at once and
        // updateMapView reads the new selection right away.
        withContext(mainDispatcher) {
            savedOverlaysLiveData.value = displayOverlays
            updateMapView()
        }
    }

    internal suspend fun refreshSavedPresets() {
        // The sort key falls back from lastUsedTime to createdTime and then to numericId. A preset
        // last used at 500 sorts above one that was never used and was created at 300.
        val presets = appDatabase.mapPresetDao().getAllMapPresets()
            .sortedByDescending { it.lastUsedTime ?: it.createdTime ?: it.numericId }
        val overlays = appDatabase.mapOverlayDao().getAll()
        // On first run, load the default overlays and presets if none exist yet
        if (!settingsController.getBoolean(settingsKeys.KEY_DEFAULT_MAP_PRESETS_APPLIED, false)) {
            // The flag is written before the defaults load, so no later refresh can load them
            // again.
            settingsController.putBoolean(settingsKeys.KEY_DEFAULT_MAP_PRESETS_APPLIED, true)
            if (overlays.isEmpty()) {
                mapSourceController.loadDefaultMapOverlays()
            }
            if (presets.isEmpty()) {
                mapSourceController.loadDefaultMapPresets()
                mapSourceController.createMapPresetFromCurrentSourcesAsync()
                // This pass returns without posting, so savedPresetsLiveData and the selection
                // stay unchanged until the next refresh.
                return
            }
        }
        savedPresetsLiveData.postValue(presets.map { toDisplayPreset(it) })
        val selectedPresetId = settingsController.getString(settingsKeys.KEY_SELECTED_MAP_PRESET, "")
        // If the stored id is missing or matches no preset, the most recent preset is chosen. With
        // no presets at all, nothing is posted.
        val selectedPreset = presets.firstOrNull { it.id == selectedPresetId } ?: presets.firstOrNull()
        if (selectedPreset != null) {
            selectedPresetLiveData.postValue(selectedPreset)
        }
    }

    /**
     * This does nothing until a preset has been selected. The overlay sources are read on the
     * calling thread before the IO launch.
     */
    internal fun updateMapView() {
        val preset = selectedPresetLiveData.value
        val overlaySources = selectedOverlaySources()
        if (preset != null) {
            viewModelScope.launch(ioDispatcher) {
                applyMapPresetSelection(this@MapPresetMenuViewModel, preset, overlaySources)
            }
        }
    }

    /**
     * The result is null when the overlay list hasn't loaded yet, which is not the same as an
     * empty list of selections.
     */
    private fun selectedOverlaySources() = savedOverlaysLiveData.value
        ?.filter { it.isSelected }
        ?.map { it.mapSource }

    fun onOverlaySelectionChanged(overlay: MapOverlay, selected: Boolean) {
        viewModelScope.launch(ioDispatcher) {
            // The paywall is checked only when turning an overlay on, so deselecting is always
            // allowed.
            if (selected && mapSourceController.isMapSourcePaywalled(overlay.sourceKey)) {
                showPaywallLiveData.postValue(true)
                return@launch
            }
            // A mutable copy of the stored key set is edited and then written back whole.
            val selectedKeys = settingsController
                .getStringSet(settingsKeys.KEY_SELECTED_MAP_OVERLAYS, emptySet())
                ?.toMutableSet() ?: mutableSetOf()
            // Nothing changes when the overlay is already in the requested state.
            if (selected == selectedKeys.contains(overlay.sourceKey)) return@launch
            if (selected) selectedKeys.add(overlay.sourceKey) else selectedKeys.remove(overlay.sourceKey)
            settingsController.putStringSet(settingsKeys.KEY_SELECTED_MAP_OVERLAYS, selectedKeys)
            // Bumping lastUsedTime changes this overlay's place in MAP_OVERLAY_COMPARATOR
            // ordering, and that of every other overlay saved for the same source.
            overlay.lastUsedTime = System.currentTimeMillis()
            appDatabase.mapOverlayDao().upsert(overlay)
            // Every other saved overlay with the same sourceKey gets the same timestamp, so they
            // stay grouped together in the sort order.
            appDatabase.mapOverlayDao().getBySourceKey(overlay.sourceKey).filter { it.id != overlay.id }.forEach {
                it.lastUsedTime = overlay.lastUsedTime
                appDatabase.mapOverlayDao().update(it)
            }
        }
    }

    /**
     * The analytics event is logged on every toggle, before enabled is flipped. The categories are
     * then re-read from the behavior so the menu shows the new state.
     */
    fun onSavedItemSelectionChanged(markerCategory: MarkerCategory) {
        val enabled = markerCategory.enabled()
        AnalyticsEvents.MenuItem(
            menuName = AnalyticsConstant.MENU_MAP_PRESETS,
            itemTitle = "remove_saved_marker_category",
            extra = mapOf(AnalyticsConstant.ITEM_ID to markerCategory.name)
        ).let { analyticsController.trackEvent(it.name, it.properties) }
        markerCategory.setEnabled(!enabled)
        app.mainActivity.mapFragment.getMainBehaviorAsync { behavior ->
            markerCategoriesLiveData.postValue(behavior.markerCategories)
        }
    }

    companion object {
        /**
         * refreshSavedOverlays applies this order and then reverses it. Take selected A(5) and
         * B(9) and unselected C(1) and D(7). The comparator gives C, D, B, A, and after reversing
         * the list shows A, B, D, C: selected overlays come first, oldest first, then unselected
         * ones, newest first.
         */
        val MAP_OVERLAY_COMPARATOR =
            Comparator { overlay1: DisplayMapOverlay, overlay2: DisplayMapOverlay ->
                // Primary comparison: unselected (false) before selected (true)
                if (overlay1.isSelected != overlay2.isSelected) {
                    return@Comparator overlay1.isSelected.compareTo(overlay2.isSelected)
                }

                // Secondary comparison: last used time, falling back to creation time
                // (newest first for selected overlays, oldest first otherwise)
                val timestamp1 =
                    overlay1.mapOverlay.lastUsedTime ?: overlay1.mapOverlay.createdTime ?: 0L
                val timestamp2 =
                    overlay2.mapOverlay.lastUsedTime ?: overlay2.mapOverlay.createdTime ?: 0L
                // When both timestamps are missing, both values become 0L, so the two overlays
                // compare as equal.
                if (overlay1.isSelected) timestamp2.compareTo(timestamp1) else timestamp1.compareTo(
                    timestamp2
                )
            }
    }
}
