package com.dalsatix.mapSourceManager

import com.dalsatix.activities.MainActivity
import com.dalsatix.activities.FragmentNavigationDialogFragment
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import app.mapsource.base.HiltInjectedFragment
import app.mapsource.base.MapSourceActions

import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.MapApplication
import com.dalsatix.analytics.AnalyticsController
import com.dalsatix.maps.MapSource
import com.dalsatix.maps.MapSourceController

import dagger.hilt.android.AndroidEntryPoint

import com.dalsatix.databinding.AddMapSourceMenuBinding

import com.dalsatix.activities.mapmenu.MapSourceRecyclerSection

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.sections.DividerDecoration
import com.dalsatix.uiUtil.SeparatedRecyclerViewAdapter
import unnamed.LoadMapSourcesCoroutine

@AndroidEntryPoint
class AddMapSourceListFragment : HiltInjectedFragment() {
    @Inject
    lateinit var app: MapApplication

    @Inject
    lateinit var mapSourceRowFactory: MapSourceManagerRowFactory

    @Inject
    lateinit var mapSourceController: MapSourceController

    @Inject
    lateinit var mapSourceSectionFactory: MapSourceRecyclerSection.Factory

    @Inject
    lateinit var analyticsController: AnalyticsController

    private lateinit var binding: AddMapSourceMenuBinding

    /** The sources of the shown category; LoadMapSourcesCoroutine replaces them once loaded. */
    var mapSources: List<MapSource> = listOf()

    private var categoryTitle: String = ""

    /** The dialog that hosts this list when the category list opens it; it shows the title. */
    private var dialog: FragmentNavigationDialogFragment? = null

    fun setDialog(dialog: FragmentNavigationDialogFragment) {
        this.dialog = dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Falls back to an empty string so the toolbar title set in onResume is never null.
        categoryTitle = arguments?.getString("CATEGORY_TITLE") ?: ""
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater, R.layout.add_map_source_menu, container, false
        )
        val adapter = SeparatedRecyclerViewAdapter<MapSourceRecyclerSection>()
        binding.recycler.apply {
            layoutManager = LinearLayoutManager(this@AddMapSourceListFragment.context)
            this.adapter = adapter
        }

        // Any Throwable from the lookup, including from findNavController, counts as the graph
        // being absent.
        val hasAgnostic = try {
            findNavController().getBackStackEntry(R.id.map_preset_details_graph)
            true
        } catch (e: Throwable) {
            false
        }
        val actions = MapSourceActions(
            fromMapPack = hasAgnostic,
            fragment = this
        )
        // One untitled section of the category's sources, with toggling.
        val section = mapSourceSectionFactory.create(
            this,
            null,
            mapSources,
            true,
            actions
        )
        // The catalog is read off the main thread; LoadMapSourcesCoroutine adds the section to the
        // adapter on the main dispatcher.
        lifecycleScope.launch(
            Dispatchers.IO,
            block = LoadMapSourcesCoroutine(this, section, categoryTitle, adapter)
        )

        // The divider takes its colour from the theme's colorSecondary. It is skipped when the
        // fragment has no context.
        context?.run {
            val value = TypedValue()
            theme.resolveAttribute(R.attr.colorSecondary, value, true)
            val color = value.data
            binding.recycler.addItemDecoration(DividerDecoration(color))
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The title is reapplied on every resume, only when drawerId is set and the drawer lookup
        // returns a value.
        val id = drawerId
        if (id != null) {
            (activity as? MainActivity)
                ?.findDrawerByTag(id)
                ?.setToolbarTitle(categoryTitle)
        }
        dialog?.setTitle(categoryTitle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? MainActivity)?.let {
            insets.WindowInsetsUtil.applyInsets(binding.recycler, it)
        }
    }

    companion object {
        /** The list of one category's sources, titled by the category. */
        fun newInstance(categoryTitle: String): AddMapSourceListFragment =
            AddMapSourceListFragment().apply { arguments = Bundle().apply { putString("CATEGORY_TITLE", categoryTitle) } }
    }
}
