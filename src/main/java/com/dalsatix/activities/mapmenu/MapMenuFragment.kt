/*
 * Runs the map menu: it lists the map's layers and implements BaseMapSection.Callbacks for
 * selecting a base layer, showing details, deleting and zooming to a source. onCreate puts the
 * visible and available layer sections in a drag-and-drop adapter and the base-map section in a
 * second adapter. It then starts four collectors, one of them on the view model's uiState.
 * refreshAdapter hands the RecyclerView one adapter or the other; besides view creation, it runs
 * on each change a ContentObserver reports while the fragment is resumed. Deleting a source ends
 * in notifyMapLayersChanged, which reports usage, tracks the visible sources and reloads every
 * main map.
 */
package com.dalsatix.activities.mapmenu

import com.dalsatix.activities.MainActivity
import com.dalsatix.analytics.AnalyticsController
import android.database.ContentObserver
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.app.ProgressDialog
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.loader.app.LoaderManager
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsatix.MapApplication
import com.dalsatix.databinding.MapMenuBinding
import com.dalsatix.di.IoDispatcher
import com.dalsatix.di.MainDispatcher
import com.dalsatix.listviewRows.MapSourceRow
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dalsatix.R
import com.dalsatix.maps.MapSource
import com.dalsatix.maps.MapSourceController
import com.dalsatix.migrations.movemap.MapSourceColumns
import com.dalsatix.maps.MapUsageReporter
import com.dalsatix.maps.MapsProviderUtils
import com.dalsatix.settings.SettingsController
import com.dalsatix.threading.ThreadPoolExecutors
import com.dalsatix.uiUtil.DragDropRecyclerAdapter
import com.dalsatix.uiUtil.RecyclerViewSection
import com.dalsatix.uiUtil.SeparatedRecyclerViewAdapter
import com.dalsatix.uiUtil.UIUtils
import com.mapbox.geojson.Point
import com.mapbox.maps.CoordinateBounds
import insets.applyInsets
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import com.dalsatix.mapviews.MainMapProvider
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import app.sections.DividerDecoration
import com.dalsatix.util.safeNavigate
import unnamed.DeleteMapSourceAction
import unnamed.DeleteMapSourcesCoroutine
import unnamed.MapMenuBaseLayersCollector
import unnamed.MapMenuClickListener

/**
 * Which adapter is shown depends on layerMapsEnabled, and is re-checked on every resume.
 */
class MapMenuFragment : Hilt_MapMenuFragment(), BaseMapSection.Callbacks {

    /**
     * Private, but the companion functions also use it through their fragment parameter.
     */
    private val logger: Logger by lazy { LoggerFactory.getLogger(MapMenuFragment::class.java) }
    /**
     * The layerMapsEnabled value seen at the last refresh.
     */
    private var hasMapSources = false

    private lateinit var binding: MapMenuBinding
    /**
     * Scoped to this fragment. The layout binds it, and selectSource passes base-layer choices to
     * it.
     */
    val mapMenuViewModel: MapMenuViewModel by viewModels()

    /**
     * Created with the fragment rather than the view, so its sections survive view recreation. Its
     * itemTouchHelper provides the drag handling that refreshAdapter attaches and detaches.
     */
    private val visibleAdapter: DragDropRecyclerAdapter = DragDropRecyclerAdapter()
    private val unavailableAdapter: SeparatedRecyclerViewAdapter<RecyclerViewSection<*, *>> =
        SeparatedRecyclerViewAdapter()

    lateinit var analyticsController: AnalyticsController
    lateinit var app: MapApplication
    lateinit var baseMapSectionFactory: BaseMapSection.Factory
    lateinit var mapSourceController: MapSourceController
    lateinit var mapSourceRowFactory: MapSourceRow.Factory
    lateinit var mapsProviderUtils: MapsProviderUtils
    lateinit var settingsController: SettingsController
    lateinit var mainMapProvider: MainMapProvider
    lateinit var threadPoolExecutors: ThreadPoolExecutors
    lateinit var mapUsageReporter: MapUsageReporter

    @IoDispatcher
    lateinit var ioDispatcher: CoroutineDispatcher

    @MainDispatcher
    lateinit var mainDispatcher: CoroutineDispatcher

    lateinit var baseLayerSection: BaseMapSection
    lateinit var visibleLayerSection: MapLayerSection
    lateinit var availableLayerSection: MapLayerSection

    /**
     * Read from the controller on every access; nothing is cached here.
     */
    val layerMapsEnabled: Boolean
        get() = mapSourceController.getLayerMapsEnabled()

    /**
     * Registered only between onResume and onPause, after onCreateView has set binding, so
     * refreshAdapter can use it.
     */
    private val sourceObserver = object : ContentObserver(Handler(Looper.getMainLooper())) {
        // Runs on the main looper, so the adapter can be refreshed here.
        override fun onChange(selfChange: Boolean) {
            refreshAdapter()
        }
    }

    /**
     * lifecycleScope belongs to the fragment, not its view, so these four collectors keep running
     * across view recreation until the fragment is destroyed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both layer sections go into visibleAdapter, in the order visible, available.
        visibleLayerSection = MapLayerSection(this, true, visibleAdapter)
        visibleAdapter.addSection(visibleLayerSection)
        availableLayerSection = MapLayerSection(this, false, visibleAdapter)
        visibleAdapter.addSection(availableLayerSection)

        // The unavailable list holds only the base maps.
        baseLayerSection = baseMapSectionFactory.create(this, this, unavailableAdapter, null)
        unavailableAdapter.addSection(baseLayerSection)

        lifecycleScope.launch { VisibleLayersCollector(this@MapMenuFragment).collect() }
        lifecycleScope.launch { AvailableLayersCollector(this@MapMenuFragment).collect() }
        lifecycleScope.launch { MapMenuBaseLayersCollector(this@MapMenuFragment).collect() }
        // A base layer the user may not use shows the paywall.
        lifecycleScope.launch { mapMenuViewModel.uiState.collect(FreemiumAlertCollector(this@MapMenuFragment)) }
    }

    /**
     * Needs binding, so it may run only after onCreateView. When layerMapsEnabled is true the list
     * gets visibleAdapter with drag enabled. When it is false the list gets unavailableAdapter and
     * the touch helper is detached, so rows cannot be dragged.
     */
    private fun refreshAdapter() {
        hasMapSources = layerMapsEnabled

        binding.recycler.run {
            logger.debug("Refreshing map menu adapter")
            // A new layout manager on each refresh drops the previous one's scroll state.
            layoutManager = LinearLayoutManager(activity)
            if (hasMapSources) {
                adapter = visibleAdapter
                visibleAdapter
                    .itemTouchHelper
                    .attachToRecyclerView(binding.recycler)
            } else {
                adapter = unavailableAdapter
                visibleAdapter
                    .itemTouchHelper
                    .attachToRecyclerView(null)
            }
        }
    }

    /**
     * The view model records the choice first, and then every main map reloads its layers.
     */
    override fun selectSource(mapSource: MapSource) {
        mapMenuViewModel.baseLayerSelected(mapSource)
        reloadMapLayers()
    }

    override fun viewDetails(mapSource: MapSource) = showSourcePreview(this, mapSource)

    override fun delete(mapSource: MapSource) = confirmDeleteSource(this, mapSource)

    /**
     * Maps with no controllable or no Mapbox map are skipped. Points are built longitude first,
     * and false marks the bounds as finite.
     */
    override fun zoomTo(mapSource: MapSource) {
        // The camera fits the source bounds with 20 insets and zero bearing and pitch, on every
        // main map.
        for (map in mainMapProvider.maps) {
            val mapboxMap = map.mapControllable?.getMapboxMap() ?: continue
            val camera = mapboxMap.cameraForCoordinateBounds(
                CoordinateBounds(
                    Point.fromLngLat(mapSource.swLon, mapSource.swLat),
                    Point.fromLngLat(mapSource.neLon, mapSource.neLat),
                    false
                ),
                UIUtils.getEdgeInsets(20.0),
                0.0,
                0.0
            )
            mapboxMap.setCamera(camera)
        }
    }

    override fun getSelectedSourceKey(): String? = mapSourceController.getSelectedMapSourceKey()

    /**
     * An exception from any map ends the loop, so maps after it are not reloaded.
     */
    fun reloadMapLayers() {
        // An Exception is logged at debug level and is not rethrown to the caller.
        try {
            for (map in mainMapProvider.maps) {
                map.reloadLayers()
            }
        } catch (e: Exception) {
            logger.debug("Failed to set map layers.", e)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // initialize view
        binding = MapMenuBinding.inflate(inflater, null, false)
        binding.viewModel = mapMenuViewModel
        // Must run after binding is assigned; it chooses the adapter before the first layout.
        refreshAdapter()
        binding.closeButton.setOnClickListener(MapMenuClickListener(this, 0))
        binding.addButton.setOnClickListener {
            findNavController().navigate(R.id.action_search_map_menu)
        }
        // Loaders are tied to this fragment's LoaderManager and get the saved state to restore
        // from.
        mapMenuViewModel.setupLoaders(LoaderManager.getInstance(this), savedInstanceState)

        context?.let {
            val typedValue = TypedValue()
            it.theme.resolveAttribute(R.attr.colorSecondary, typedValue, true)
            val color = typedValue.data
            binding.recycler.addItemDecoration(DividerDecoration(color))
        }

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Paired with the registration in onResume. Changes made while paused are picked up by the
        // refresh there.
        activity?.contentResolver?.unregisterContentObserver(sourceObserver)
    }

    override fun onResume() {
        super.onResume()
        refreshAdapter()
        binding.recycler.invalidate()
        // notifyForDescendants is false, so only notifications for this exact URI trigger a
        // refresh.
        activity?.contentResolver?.registerContentObserver(
            MapSourceColumns.CONTENT_URI,
            false,
            sourceObserver
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? MainActivity)?.let {
            (binding.root as ViewGroup).applyInsets(it)
        }
    }

    companion object {
        /**
         * When the source has no downloads, it is deleted on the IO dispatcher without asking.
         * When it has some, a dialog reports their count and deletes only on confirm. For example,
         * 0 downloads deletes at once, while 3 downloads shows the message formatted with 3.
         */
        fun confirmDeleteSource(fragment: MapMenuFragment, source: MapSource) {
            val key = source.sourceKey
            // Single quotes in the key are doubled so it stays inside the string literal of the
            // selection.
            val downloads = fragment.mapsProviderUtils.findMapDownloadsBy(
                "SOURCE='" + key.replace("'", "''") + "'"
            )
            val result = if (downloads.isEmpty()) {
                // Deletion and the follow-up notification run on the IO dispatcher in the
                // fragment's lifecycleScope.
                fragment.lifecycleScope.launch(fragment.ioDispatcher) {
                    // DeleteMapSourceAction is invoked as a function, and the notification follows
                    // only after it returns.
                    DeleteMapSourceAction(fragment, key, source)()
                    notifyMapLayersChanged(fragment)
                }
            } else {
                (fragment.activity as? MainActivity)?.let { activity ->
                    MaterialAlertDialogBuilder(activity, 0).run {
                        setTitle(R.string.confirm_delete)
                        setMessage(
                            fragment.getString(R.string.confirm_delete_map_source)
                                .format(downloads.size)
                        )
                        // Order: the downloads are removed first, then the source, and listeners
                        // are told last.
                        setPositiveButton(R.string.delete) { _, _ ->
                            val progressDialog = ProgressDialog(activity).apply {
                                setTitle("Deleting map downloads...")
                                setProgressStyle(ProgressDialog.STYLE_SPINNER)
                                setCancelable(false)
                                isIndeterminate = true
                                show()
                            }
                            fragment.lifecycleScope.launch(fragment.ioDispatcher) {
                                DeleteMapSourcesCoroutine(downloads, fragment, key, progressDialog, source).run()
                                notifyMapLayersChanged(fragment)
                            }
                        }
                        // Cancel only dismisses the dialog; nothing is deleted.
                        setNegativeButton(R.string.cancel, null)
                        create().show()
                    }
                }
            }
            // The first branch yields a Job and the dialog branch yields Unit, so this is null
            // only when (fragment.activity as? MainActivity) yields null and no dialog is shown.
            if (result == null) {
                fragment.logger.warn("no context for map menu fragment to show dialog")
            }
        }

        /**
         * Uses the same keys as the search results preview, but with the source's own title.
         * Adding from the preview is turned off.
         */
        fun showSourcePreview(fragment: MapMenuFragment, source: MapSource) {
            val sources = listOf(source)
            fragment.findNavController().safeNavigate(
                R.id.action_source_details, Bundle().apply {
                    putParcelableArrayList("sources key", ArrayList(sources))
                    putString("title key", source.title)
                    putBoolean("map preview key", true)
                    putBoolean("ALLOW_ADD_KEY", false)
                }
            )
        }

        /**
         * Runs on the IO dispatcher when called from either delete path. The tracked value joins
         * the visible titles with ", ", and a null title gives an empty entry: titles A, null and
         * B give "A, , B".
         */
        fun notifyMapLayersChanged(fragment: MapMenuFragment) {
            val reporter = fragment.mapUsageReporter
            // The report is sent in the background. Tracking and host teardown go ahead at once.
            reporter.reportCurrentSourcesAsync()
            fragment.analyticsController.track(
                "Map Layers Changed",
                "Map Layers" to fragment
                    .mapSourceController
                    .getVisibleSources()
                    .joinToString(
                        separator = ", "
                    ) { it.title.orEmpty() }
            )
            // The first map that throws ends the loop, so later maps are not reloaded. The
            // error is only logged at debug level.
            try {
                for (host in fragment.mainMapProvider.maps) {
                    host.reloadLayers()
                }
            } catch (e: Exception) {
                fragment.logger.debug("Error when updating map sources", e)
            }
        }
    }
}
