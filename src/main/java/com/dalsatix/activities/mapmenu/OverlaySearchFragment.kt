/*
 * Shows every map overlay as one searchable list section and keeps it filled from the overlay list
 * that the shared view model publishes. onCreateView inflates the binding, builds an adapter with
 * a single empty section and attaches it to the recycler. It then observes the view model's
 * LiveData, so each new overlay list replaces the section's sources and redraws the adapter. The
 * search field hides the keyboard when it loses focus, rows get a divider in the theme's secondary
 * colour, and onViewCreated adds window insets to the list when the host is a MainActivity.
 */
package com.dalsatix.activities.mapmenu

import com.dalsatix.activities.MainActivity
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsatix.MapApplication
import com.dalsatix.analytics.AnalyticsController
import com.dalsatix.maps.MapSourceController
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.databinding.LayerSearchBinding
import javax.inject.Inject
import app.mapmenu.MapOverlaySearchListener
import app.sections.DividerDecoration
import com.dalsatix.uiUtil.SeparatedRecyclerViewAdapter
import insets.applyInsets

class OverlaySearchFragment : Hilt_OverlaySearchFragment() {

    @Inject
    lateinit var analyticsController: AnalyticsController

    @Inject
    lateinit var app: MapApplication

    @Inject
    lateinit var mapSourceController: MapSourceController

    @Inject
    lateinit var mapSourceRecyclerSectionFactory: MapSourceRecyclerSection.Factory

    /**
     * Scoped to the map_overlay_search_graph back stack entry, so this fragment shares the
     * overlay list and selection with the overlay details screen of that graph.
     */
    private val viewModel: OverlaySearchViewModel by hiltNavGraphViewModels(R.id.map_overlay_search_graph)

    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: LayerSearchBinding
    lateinit var adapter: SeparatedRecyclerViewAdapter<MapSourceRecyclerSection>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayerSearchBinding.inflate(inflater, container, false)
        setHasOptionsMenu(true)
        adapter = SeparatedRecyclerViewAdapter()
        // The fragment is passed both directly and wrapped in MapOverlaySearchListener, and the
        // section's list starts empty until the LiveData observer below fills it.
        val section = mapSourceRecyclerSectionFactory.create(
            this,
            getString(R.string.map_packs_all_overlays),
            emptyList(),
            false,
            MapOverlaySearchListener(this)
        )
        adapter.addSection(section)
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = adapter
        // The section starts empty. Each loaded overlay list replaces its sources, copied into a
        // new list.
        viewModel.overlayListLiveData.observe(viewLifecycleOwner) { overlays ->
            section.sourceList = ArrayList(overlays)
            adapter.invalidate()
        }
        // When focus leaves the search field, its window token is used to hide the soft keyboard;
        // flag 0 adds no hide options.
        binding.searchView.setOnQueryTextFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                v.context.getSystemService(InputMethodManager::class.java)
                    ?.hideSoftInputFromWindow(v.windowToken, 0)
            }
        }
        // Skipped when the fragment has no context. resolveAttribute with resolveRefs true follows
        // references, so outValue.data holds the final colour int used for the divider.
        context?.run {
            val outValue = TypedValue()
            theme.resolveAttribute(R.attr.colorSecondary, outValue, true)
            binding.recycler.addItemDecoration(DividerDecoration(outValue.data))
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Insets are applied only under MainActivity; under any other host activity the recycler
        // gets none.
        super.onViewCreated(view, savedInstanceState)
        (activity as? MainActivity)?.let { binding.recycler.applyInsets(it) }
    }
}
