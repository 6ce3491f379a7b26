/*
 * Builds the first page of layer search as a sectioned list: a row that focuses the search field,
 * recommended map sources resolved from the controller's keys, and, when the
 * "showCustomSourceCategory" argument is true, the user's custom sources appended later from a
 * background coroutine. Whether the map preset details graph is on the back stack decides both the
 * add flag and the listener mode of the recommended section. Focusing the search field hands
 * control to SearchFocusListener, and losing focus hides the keyboard. onCreateView builds all of
 * this, and onViewCreated then applies MainActivity's insets to the list.
 */
package com.dalsatix.activities.mapmenu

import com.dalsatix.activities.MainActivity
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsatix.databinding.LayerSearchBinding
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.maps.MapSource
import com.dalsatix.maps.MapSourceController
import com.dalsatix.MapApplication
import com.dalsatix.analytics.AnalyticsController
import com.dalsatix.di.ActivityIoCoroutineScope
import com.dalsatix.di.MainDispatcher
import com.dalsatix.uiUtil.RecyclerViewSection
import com.dalsatix.uiUtil.SeparatedRecyclerViewAdapter
import insets.applyInsets
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.mapmenu.LayerSourceListener
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import app.sections.DividerDecoration
import unnamed.SearchFocusListener

class LayerSearchFragment : Hilt_LayerSearchFragment() {

    val logger: Logger by lazy { LoggerFactory.getLogger(LayerSearchFragment::class.java) }

    lateinit var app: MapApplication

    lateinit var mapSourceController: MapSourceController

    lateinit var mapSourceRecyclerSectionFactory: MapSourceRecyclerSection.Factory

    lateinit var analyticsController: AnalyticsController

    @ActivityIoCoroutineScope
    lateinit var ioCoroutineScope: CoroutineScope

    @MainDispatcher
    lateinit var mainDispatcher: CoroutineDispatcher

    private lateinit var adapter: SeparatedRecyclerViewAdapter<RecyclerViewSection<*, *>>

    lateinit var binding: LayerSearchBinding

    /**
     * This has effect only because onCreateView calls setHasOptionsMenu(true). Clearing after
     * super also drops items already placed in this menu, so the screen shows no options.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Start from an empty menu
        menu.clear()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.layer_search, container, false)
        setHasOptionsMenu(true)

        // A missing arguments bundle and a missing key both give false, so the custom section
        // stays off unless it is asked for.
        val showCustomSourceCategory: Boolean = arguments?.getBoolean("showCustomSourceCategory") ?: false

        adapter = SeparatedRecyclerViewAdapter()
        // This is the first section, so it sits at the top. Tapping it focuses the search view,
        // which fires the focus listener set below.
        adapter.addSection(ActionRowSection(R.layout.categories_row) { binding.searchView.requestFocus() })

        // True when the map preset details graph is on the back stack
        val hasMapSources = try {
            // getBackStackEntry throws when the destination is not on the back stack. Every
            // Throwable is caught, so any failure counts as not present.
            findNavController().getBackStackEntry(R.id.map_preset_details_graph)
            true
        } catch (e: Throwable) {
            false
        }

        // Look up the recommended sources by key, falling back to the default sources
        val controller = mapSourceController
        // The list keeps the order of recommendedSourceKeys. A key found in neither lookup is
        // skipped and gets no row.
        val recommendedSources = ArrayList<MapSource>()
        synchronized(controller.recommendedSourceKeys) {
            for (key in controller.recommendedSourceKeys) {
                // Single quotes in the key are doubled so it stays one string literal in the
                // selection, e.g. a'b becomes 'a''b'. When this lookup returns null, the JSON
                // sources keyed by the same key are tried.
                val source = controller.mapsProviderUtils.findSourceBy(
                    "uniquetilecachekey  = '" + key?.replace("'", "''") + "'"
                ) ?: controller.getJsonMapSourcesBySourceKey()?.get(key)
                if (source != null) {
                    recommendedSources.add(source)
                }
            }
        }

        // Recommended map sources section
        adapter.addSection(
            mapSourceRecyclerSectionFactory.create(
                this,
                getString(R.string.recommended_map_sources),
                recommendedSources,
                !hasMapSources,
                LayerSourceListener(hasMapSources, this)
            )
        )
        // Custom sources are fetched off the main thread. Their section is appended after the
        // recommended one, so it lands at the end whenever it arrives.
        ioCoroutineScope.launch {
            val customSources = mapSourceController.getCustomSources()
            if (showCustomSourceCategory && customSources.isNotEmpty()) {
                withContext(mainDispatcher) {
                    // The fetch can finish after the fragment is detached. In that case the
                    // section is dropped rather than added to a list that is no longer shown.
                    if (!isAdded) return@withContext
                    adapter.addSection(
                        mapSourceRecyclerSectionFactory.create(
                            this@LayerSearchFragment,
                            getString(R.string.my_custom_map_sources),
                            customSources,
                            false,
                            LayerSourceListener(false, this@LayerSearchFragment)
                        )
                    )
                }
            }
        }

        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = adapter

        binding.searchView.setOnQueryTextFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                v.context.getSystemService(InputMethodManager::class.java)
                    ?.hideSoftInputFromWindow(v.windowToken, 0)
            } else {
                // Taking focus opens the results screen, where the typed query filters the catalog.
                SearchFocusListener(this, 0).onFocusChange(v, hasFocus)
            }
        }

        context?.let {
            val typedValue = TypedValue()
            // With resolveRefs true the attribute is followed to its final value, so data holds
            // the color itself. Without a context no divider is added.
            it.theme.resolveAttribute(R.attr.colorSecondary, typedValue, true)
            val color = typedValue.data
            binding.recycler.addItemDecoration(DividerDecoration(color))
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? MainActivity)?.let {
            binding.recycler.applyInsets(it)
        }
    }
}
