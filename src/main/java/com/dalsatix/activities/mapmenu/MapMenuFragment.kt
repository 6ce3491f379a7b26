package com.dalsatix.activities.mapmenu

import com.dalsatix.activities.MainActivity
import com.dalsatix.analytics.AnalyticsController
import android.database.ContentObserver
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.loader.app.LoaderManager
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.RecyclerBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.maps.MapSource
import com.dalsatix.maps.MapSourceController
import com.dalsatix.maps.MapSourcesColumns
import com.dalsatix.maps.MapUsageReporter
import com.dalsatix.maps.MapsProviderUtils
import factories.BaseMapSectionFactory
import factories.MapSourceSectionHelper
import insets.applyInsets
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.dalsatix.mapviews.MainMapProvider
import mapmenu.BaseMapSectionLegacy
import app.mapmenu.MapLayerViewModel
import app.mapmenu.MapMenuFragmentHolder
import app.mapmenu.MapSourceSection2
import app.mapmenu.RowFactory
import app.mapmenu.SectionType
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import app.sections.DividerDecoration
import app.sections.ReorderableListAdapter
import util.LayerLoader
import com.dalsatix.util.safeNavigate

/**
 * Which adapter is shown depends on canUseSubscriptionSources, and is re-checked on every resume.
 */
class MapMenuFragment : Hilt_MapMenuFragment() {

    private val logger: Logger by lazy { LoggerFactory.getLogger(MapMenuFragment::class.java) }
    private var hasMapSources = false

    private lateinit var binding: RecyclerBinding
    private val viewModel: MapLayerViewModel by viewModels()

    private val visibleAdapter: ReorderableListAdapter = ReorderableListAdapter()
    private val unavailableAdapter: ReorderableListAdapter = ReorderableListAdapter()

    lateinit var analyticsController: AnalyticsController
    lateinit var baseMapSectionFactory: BaseMapSectionFactory
    lateinit var mapSourceController: MapSourceController
    lateinit var sourceSectionHelper: MapSourceSectionHelper
    lateinit var mapsProviderUtils: MapsProviderUtils
    lateinit var layerLoader: LayerLoader
    lateinit var mainMapProvider: MainMapProvider
    lateinit var mapUsageReporter: MapUsageReporter

    private lateinit var mainCoroutineScope: CoroutineDispatcher

    internal lateinit var ioLifecycleScope: CoroutineScope

    private lateinit var baseMapSourceSection: BaseMapSectionLegacy
    private lateinit var visibleSourcesObserver: MapSourceSection2
    private lateinit var availableSourcesObserver: MapSourceSection2
    private val sourceObserver = object : ContentObserver(Handler(Looper.getMainLooper())) {
        // Runs on the main looper. Clearing the store calls onCleared on the ViewModels it holds.
        override fun onChange(selfChange: Boolean) {
            viewModelStore.clear()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same header row starts both adapters.
        val headerRow = RowFactory(MapMenuFragmentHolder(this))

        // Initialize the adapter
        visibleAdapter.addSection(headerRow)

        visibleAdapter.apply {
            reorderEnabled = false
        }

        unavailableAdapter.apply { addSection(headerRow) }

        val holder = MapMenuFragmentHolder(this)
        // Both source sections go into visibleAdapter, in the order header, visible, available.
        visibleSourcesObserver =
            MapSourceSection2(holder, SectionType.VISIBLE, this, mapSourceController, visibleAdapter)
        visibleAdapter.addSection(visibleSourcesObserver)
        // These collectors run in the fragment's lifecycleScope, not the view's. They keep
        // updating sections until the fragment is destroyed.
        lifecycleScope.launch {
            viewModel.stateFlow.collect { state -> visibleSourcesObserver.state = state }
        }

        availableSourcesObserver = MapSourceSection2(
            holder,
            SectionType.AVAILABLE,
            this,
            mapSourceController,
            visibleAdapter
        )
        visibleAdapter.addSection(availableSourcesObserver)
        lifecycleScope.launch {
            viewModel.availableCounts.collect { state -> availableSourcesObserver.state = state }
        }

        baseMapSourceSection = baseMapSectionFactory.create(
            MapMenuFragmentHolder(this),
            this,
            unavailableAdapter
        )

        // The unavailable list is only the header followed by base maps.
        unavailableAdapter.addSection(baseMapSourceSection)
        lifecycleScope.launch {
            viewModel.baseMaps.collect { cursor -> baseMapSourceSection.cursor = cursor }
        }

        // render layer errors as toasts
        lifecycleScope.launch {
            viewModel.errors.collect {
                // If there is no activity, the error is dropped.
                activity?.runOnUiThread {
                    Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * The touch helper is attached only with visibleAdapter. Passing null detaches it, so the
     * base-map list takes no drag gestures.
     */
    private fun refreshAdapter() {
        hasMapSources = mapSourceController.canUseSubscriptionSources()

        binding.recyclerView.run {
            logger.debug("Refreshing map menu adapter")
            layoutManager = LinearLayoutManager(activity)
            if (hasMapSources) {
                adapter = visibleAdapter
                visibleAdapter
                    .itemTouchHelper
                    .attachToRecyclerView(binding.recyclerView)
            } else {
                adapter = unavailableAdapter
                visibleAdapter
                    .itemTouchHelper
                    .attachToRecyclerView(null)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // initialize view
        binding = DataBindingUtil.inflate(inflater, R.layout.map_menu, null, false)
        // The adapter is chosen before the loaders start delivering data.
        refreshAdapter()
        binding.container.setOnClickListener {
            findNavController().navigate(R.id.action_search_map_menu)
        }
        val loaderManager = LoaderManager.getInstance(this)
        // The ViewModel handles the callbacks for all three loaders. initLoader reuses an existing
        // loader with the same id after recreation.
        loaderManager.initLoader(2, savedInstanceState, viewModel)
        loaderManager.initLoader(0, savedInstanceState, viewModel)
        loaderManager.initLoader(1, savedInstanceState, viewModel)

        context?.let {
            val typedValue = TypedValue()
            it.theme.resolveAttribute(R.attr.colorSecondary, typedValue, true)
            val color = typedValue.data
            binding.recyclerView.addItemDecoration(DividerDecoration(color))
        }

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // The observer is registered only between onResume and onPause.
        activity?.contentResolver?.unregisterContentObserver(sourceObserver)
    }

    override fun onResume() {
        super.onResume()
        refreshAdapter()
        binding.recyclerView.invalidate()
        // Passing false means only changes to this exact URI are observed, not its descendants.
        activity?.contentResolver?.registerContentObserver(
            MapSourcesColumns.CONTENT_URI,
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
        fun confirmDeleteSource(fragment: MapMenuFragment, source: MapSource) {
            val key = source.uniqueTileCacheKey
            // Quotes are doubled as in the source lookup. With no downloads, the source is deleted
            // without asking.
            val downloads = fragment.mapsProviderUtils.queryDownloads(
                0,
                "SOURCE='" + key?.replace("'", "''") + "'",
                null
            )
            val result = if (downloads.isEmpty()) {
                fragment.ioLifecycleScope.launch {
                    fragment.mapsProviderUtils.clearTileCache(key)
                    fragment.mapSourceController.deleteMapSource(source, true)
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
                        // Order: the downloads are removed first, then the tile cache, then the
                        // source, and listeners are told last.
                        setPositiveButton(R.string.delete) { _, _ ->
                            fragment.ioLifecycleScope.launch {
                                fragment.mapsProviderUtils.deleteDownloads(downloads)
                                fragment.mapsProviderUtils.clearTileCache(key)
                                fragment.mapSourceController.deleteMapSource(source, true)
                                notifyMapLayersChanged(fragment)
                            }
                        }
                        // Cancel only closes the dialog.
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

        fun notifyMapLayersChanged(fragment: MapMenuFragment) {
            val reporter = fragment.mapUsageReporter
            // The usage reset is launched and not awaited. Tracking and host teardown go ahead at
            // once.
            reporter.scope.launch {
                reporter.resetSourceUsage()
            }
            // Selected titles are joined as "A, B".
            fragment.analyticsController.track(
                "Map Layers Changed",
                "Map Layers" to fragment
                    .mapSourceController
                    .selectedSources
                    .joinToString(
                        separator = ", "
                    ) { it.title }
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
