/*
 * Shows the main map's marker categories and premium overlays as one sectioned list of rows, with
 * a divider colored from the theme. The marker category list comes from the view model's flow and
 * is written into the injected MarkerCategorySection, after which the adapter is invalidated. The
 * adapter's sections are rebuilt on every resume, with marker categories first and premium
 * overlays second. onCreate also hands the view model to the MainActivity's map fragment through
 * getMainBehaviorAsync, and the fragment does nothing there when it is not attached to a
 * MainActivity.
 */
package com.dalsatix.activities.mapmenu

import com.dalsatix.activities.MainActivity
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager

import com.dalsatix.android.gaiagps.pro.R

import com.dalsatix.databinding.MapOverlaysBinding

import com.dalsatix.MapApplication
import com.dalsatix.search.MarkerCategory
import com.dalsatix.settings.SettingsController
import com.dalsatix.uiUtil.ListItemSwitchViewHolder
import com.dalsatix.uiUtil.RecyclerViewItem
import com.dalsatix.uiUtil.RecyclerViewSection
import com.dalsatix.uiUtil.SeparatedRecyclerViewAdapter
import dagger.hilt.android.qualifiers.ActivityContext

import javax.inject.Inject

import kotlinx.coroutines.launch

import app.sections.DividerDecoration

import app.sections.ViewUtils

class MapOverlaysFragment : Hilt_MapOverlaysFragment() {
    private val viewModel: MapOverlaysViewModel by viewModels()
    private val adapter = SeparatedRecyclerViewAdapter<RecyclerViewSection<*, *>>()
    @Inject lateinit var app: MapApplication
    @Inject lateinit var settingsController: SettingsController
    @Inject lateinit var markerCategorySection: MarkerCategorySection
    @Inject lateinit var premiumSection: PremiumOverlaysSection
    private lateinit var binding: MapOverlaysBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? MainActivity)?.mapFragment?.getMainBehaviorAsync(viewModel)
        // Runs in lifecycleScope, so collecting stops if the fragment is destroyed first. Each
        // category list replaces the section's items.
        lifecycleScope.launch {
            // Collection is cancelled whenever the fragment drops below STARTED and begins again
            // on the next start, so the section only changes while the screen is visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.markerCategories.collect {
                    markerCategorySection.items = it
                    adapter.invalidate()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflating with a null parent means the root's layout_* attributes are not resolved
        // against the container; the view is returned from onCreateView and attached by the
        // fragment manager.
        binding =
            DataBindingUtil.inflate<MapOverlaysBinding>(inflater, R.layout.map_overlays, null, false)
        binding.recycler.layoutManager = LinearLayoutManager(activity)
        binding.recycler.adapter = adapter
        context?.let { ctx ->
            val typedValue = TypedValue()
            // With resolveRefs set to true, references are followed, so typedValue.data holds the
            // final color value handed to the divider. If there is no context, the list gets no
            // divider.
            ctx.theme.resolveAttribute(R.attr.colorSecondary, typedValue, true)
            val color = typedValue.data
            binding.recycler.addItemDecoration(DividerDecoration(color))
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Clearing first means each resume leaves the same two sections in a fixed order instead
        // of adding them again on top of the ones from the last resume.
        adapter.clearSections()
        adapter.addSection(markerCategorySection)
        adapter.addSection(premiumSection)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? MainActivity)?.apply { insets.WindowInsetsUtil.applyInsets(binding.recycler, this) }
    }

    /**
     * The marker categories (tracks, waypoints...) of the main map, one switch each.
     */
    class MarkerCategorySection
        @Inject
        constructor(
            @ActivityContext private val context: Context,
        ) : RecyclerViewSection<ListItemSwitchViewHolder, RecyclerViewItem> {
            // This list is replaced whole by the collector in onCreate. Until the first emission
            // it is empty, so the section reports zero rows.
            var items = emptyList<MarkerCategory>()

            override val headerTitle: String get() = context.getString(R.string.map_overlays)

            override fun numItems() = items.size

            // The row id is the index, so ids follow position rather than category: items [tracks,
            // waypoints] give ids 0 and 1. The switch state is read from enabled() when the row is
            // built, and toggling it writes straight back through setEnabled.
            override fun getItem(index: Int): RecyclerViewItem {
                val item = items[index]
                return ListItemSwitchViewHolder.Item(
                    index.toLong(),
                    context.getString(item.type.nameResId),
                    item.enabled(),
                ) { checked -> item.setEnabled(checked) }
            }

            override fun createViewHolder(parent: ViewGroup): ListItemSwitchViewHolder = ListItemSwitchViewHolder.from(parent)
        }
}
