/*
 * Lists the map sources whose titles contain the current query, in a single section made by
 * MapSourceRecyclerSection.Factory. onCreateView takes the query from saved state, the live query
 * or the "initialQuery" argument. It loads the catalog in the background unless this is an
 * OverlaySearchResultsFragment, and it re-runs setSources on every text change. setSources cancels
 * the previous filtering job, filters off the main thread and swaps the section on the main
 * dispatcher. The query is kept across recreation through onSaveInstanceState, and subclasses can
 * change allowAdd, isLocalOnly and showSourcePreview.
 */
package com.dalsatix.activities.mapmenu

import com.dalsatix.activities.MainActivity
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsatix.databinding.LayerSearchBinding
import com.amplitude.ampli.ViewLayer
import com.amplitude.ampli.ampli
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.maps.MapSource
import com.dalsatix.MapApplication
import com.dalsatix.analytics.AnalyticsController
import com.dalsatix.di.ActivityIoCoroutineScope
import com.dalsatix.di.DefaultDispatcher
import com.dalsatix.di.MainDispatcher
import com.dalsatix.mapSourceManager.MapSourceManagerRowFactory
import com.dalsatix.maps.MapActivityController
import com.dalsatix.maps.MapSourceController
import javax.inject.Inject
import insets.applyInsets
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.mapmenu.LayerSearchSelectionListener
import com.dalsatix.activities.mapmenu.MapSourceRecyclerSection
import app.sections.DividerDecoration
import androidx.appcompat.widget.SearchView
import com.dalsatix.uiUtil.SeparatedRecyclerViewAdapter
import com.dalsatix.util.safeNavigate
import ly.iterative.itly.AddMapToMenu

open class LayerSearchResultsFragment : Hilt_LayerSearchResultsFragment() {
    @Inject lateinit var analyticsController: AnalyticsController
    @Inject lateinit var app: MapApplication
    @Inject lateinit var mapSourceController: MapSourceController
    @Inject lateinit var mapActivityController: MapActivityController
    @Inject lateinit var mapSourceManagerRowFactory: MapSourceManagerRowFactory
    @Inject lateinit var mapSourceSectionFactory: MapSourceRecyclerSection.Factory

    @Inject @ActivityIoCoroutineScope lateinit var ioCoroutineScope: CoroutineScope
    @Inject @DefaultDispatcher lateinit var defaultDispatcher: CoroutineDispatcher

    @Inject @MainDispatcher lateinit var mainDispatcher: CoroutineDispatcher

    private var allSources: List<MapSource> = listOf()
    private val searchResults = ArrayList<MapSource>()
    private var sourcesByCategory: LinkedHashMap<String, List<MapSource>>? = null
    /**
     * Maps each sourceKey to the title of the first category that listed it. It is kept so a query
     * change can hand it back to setSources.
     */
    internal var sourceCategoryNames: LinkedHashMap<String, String>? = null
    internal lateinit var adapter: SeparatedRecyclerViewAdapter<MapSourceRecyclerSection>
    /**
     * This is the filtering run in flight. setSources cancels it before starting another, so an
     * older run stops at its next suspension point, such as withContext, instead of replacing
     * newer results.
     */
    internal var resultsJob: Job? = null
    internal lateinit var sourceSection: MapSourceRecyclerSection

    lateinit var binding: LayerSearchBinding

    open val allowAdd: Boolean = true

    open fun isLocalOnly(): Boolean {
        return false
    }

    internal var searchQuery: String? = null
    /**
     * Set once the first empty section has been added. The field outlives a recreated view while
     * the fragment instance lives, so a returning view does not take focus again.
     */
    private var queryLoaded = false

    /**
     * Falls back only while searchQuery is null. With searchQuery "trail" it gives "trail";
     * otherwise it gives the "initialQuery" argument, or "" when that key is absent.
     * requireArguments throws if the fragment has no arguments.
     */
    private val initialQuery: String get() = searchQuery ?: requireArguments().getString("initialQuery", "")

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        searchQuery = savedInstanceState?.getString("searchQuery") ?: initialQuery

        binding = DataBindingUtil.inflate(inflater, R.layout.layer_search, container, false)
        adapter = SeparatedRecyclerViewAdapter()
        // An untitled, empty section, so the list has a section before the catalog is loaded.
        sourceSection = mapSourceSectionFactory.create(
            this,
            null,
            emptyList(),
            allowAdd,
            LayerSearchSelectionListener(this)
        )

        ioCoroutineScope.launch {
            withContext(mainDispatcher) { adapter.addSection(sourceSection) }
            queryLoaded = true
        }

        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = adapter

        // The catalog's categories fill the list; a source in several of them is listed once,
        // under the first title. The overlay screen hands in its own list instead.
        if (this !is OverlaySearchResultsFragment) ioCoroutineScope.launch {
            val sources = LinkedHashSet<MapSource>()
            val names = LinkedHashMap<String, String>()
            // isLocalOnly is negated for this call. A null result leaves both collections empty,
            // so setSources shows a count of zero. A source already in the set, by equals, is not
            // added again.
            mapSourceController.getMapSourceCategories(!isLocalOnly())?.forEach { category ->
                category.mapSources.forEach { if (sources.add(it)) names[it.sourceKey] = category.title }
            }
            withContext(mainDispatcher) { setSources(sources.toList(), names) }
        }

        if (initialQuery.isNotEmpty()) {
            ampli.searchMapMenu(initialQuery)
        }

        binding.searchView.run {
            // post defers the focus request until the view is attached. The request is skipped
            // when a query exists or the first section was already added.
            if (initialQuery.isEmpty() && !queryLoaded) {
                post {
                    requestFocusFromTouch()
                }
            }
            // Set before the listener is attached, so it does not trigger onQueryTextChange.
            setQuery(initialQuery, false)
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Returning false leaves submit to SearchView's default handling; filtering
                // already follows every text change.
                override fun onQueryTextSubmit(query: String?): Boolean = false

                override fun onQueryTextChange(query: String?): Boolean {
                    searchQuery = query
                    setSources(allSources, sourceCategoryNames ?: LinkedHashMap())
                    return true
                }
            })
        }

        context?.let {
            val typedValue = TypedValue()
            it.theme.resolveAttribute(R.attr.colorSecondary, typedValue, true)
            val color = typedValue.data
            binding.recycler.addItemDecoration(DividerDecoration(color))
        }

        return binding.root
    }

    /**
     * Uses the same bundle keys as the map menu's preview, but with a fixed title. The view event
     * is sent before navigating.
     */
    open fun showSourcePreview(mapSource: MapSource) {
        val sources = listOf(mapSource)
        val bundle = Bundle().apply {
            putParcelableArrayList("sources key", ArrayList(sources))
            putString("title key", getString(R.string.source_preview_title))
            putBoolean("map preview key", true)
            putBoolean("ALLOW_ADD_KEY", false)
        }
        ampli.viewLayer(
            mapSource.uniqueTileCacheKey,
            ViewLayer.ViewLayerSource.MAP_MENU
        )
        findNavController().safeNavigate(R.id.action_source_details, bundle)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? MainActivity)?.let {
            binding.recycler.applyInsets(it)
        }
    }

    /**
     * Matching is a case-insensitive substring test on the title. For the query "topo", the titles
     * "USGS Topo" and "Satellite" plus one null title give one match, and the section is titled
     * with the plural for 1. An empty query matches every source that has a non-null title.
     */
    fun setSources(allSources: List<MapSource>, sourceCategoryNames: LinkedHashMap<String, String>) {
        this.sourceCategoryNames = sourceCategoryNames
        this.allSources = allSources

        resultsJob?.cancel()
        resultsJob = ioCoroutineScope.launch(defaultDispatcher) {
            val query = initialQuery
            val matches = this@LayerSearchResultsFragment.allSources.filter {
                it.title?.contains(query, ignoreCase = true) == true
            }
            // resources needs an attached fragment, so a detached one stops here.
            if (!isAdded) return@launch
            val sectionTitle = resources.getQuantityString(R.plurals.map_layers_formatted, matches.size, matches.size)

            withContext(mainDispatcher) {
                searchResults.clear()
                searchResults.addAll(matches)
                // sourceSection is the adapter's only section.
                adapter.clearSections()
                sourceSection = mapSourceSectionFactory.create(
                    this@LayerSearchResultsFragment,
                    sectionTitle,
                    matches,
                    allowAdd,
                    LayerSearchSelectionListener(this@LayerSearchResultsFragment)
                )
                adapter.addSection(sourceSection)
            }
        }
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("searchQuery", searchQuery)
    }

    companion object {
        /** Arguments of the results page: the query it opens with and how the search was started. */
        fun argBundle(method: AddMapToMenu.Method, initialQuery: String): Bundle =
            Bundle().apply {
                putString("initialQuery", initialQuery)
                putString("method", method.value)
            }
    }
}
