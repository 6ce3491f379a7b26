package com.dalsatix.activities.mapmenu

import com.dalsatix.activities.MainActivity
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.dalsatix.android.gaiagps.pro.R

import com.dalsatix.databinding.MapOverlaysBinding

import javax.inject.Inject

import kotlinx.coroutines.launch

import app.mapmenu.LayerSearchAdapter
import app.mapmenu.MainMapSourcesViewModel
import app.mapmenu.OverlayListAdapter

import app.sections.DividerDecoration
import app.sections.SectionAdapter

import app.sections.ViewUtils

class MapOverlaysFragment : Hilt_MapOverlaysFragment() {
    /**
     * Scoped to this fragment alone, unlike the graph-scoped view models of the detail screens.
     */
    private val viewModel: MainMapSourcesViewModel by viewModels()
    private val adapter = SectionAdapter()
    @Inject lateinit var markerCategorySection: OverlayListAdapter
    @Inject lateinit var premiumSection: LayerSearchAdapter
    private lateinit var binding: MapOverlaysBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration is skipped when either step of this null-safe chain yields null.
        (activity as? MainActivity)?.mapFragment?.whenMainBehaviorReady(viewModel)
        // Runs in lifecycleScope, so setup is cancelled if the fragment is destroyed first.
        lifecycleScope.launch { viewModel.setUp(requireContext()) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflated with no parent, so no container is used to resolve the root's layout params.
        binding =
            DataBindingUtil.inflate<MapOverlaysBinding>(inflater, R.layout.map_overlays, null, false)
        binding.recycler.layoutManager = LinearLayoutManager(activity)
        binding.recycler.adapter = adapter
        // Without a context no divider decoration is added.
        context?.let { ctx ->
            val typedValue = TypedValue()
            // Resolving references lets typedValue.data hold the color itself rather than a
            // reference to it.
            ctx.theme.resolveAttribute(R.attr.colorSecondary, typedValue, true)
            val color = typedValue.data
            binding.recycler.addItemDecoration(DividerDecoration(color))
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Clearing first keeps repeated resumes from appending the same two sections again; they
        // are always re-added in this order.
        adapter.sections.clear()
        adapter.rebuildItems()
        adapter.addSection(markerCategorySection)
        adapter.addSection(premiumSection)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? MainActivity)?.apply { ViewUtils.adjustForActivity(binding.recycler, this) }
    }
}
