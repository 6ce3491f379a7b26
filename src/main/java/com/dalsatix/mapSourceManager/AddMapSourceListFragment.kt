package com.dalsatix.mapSourceManager

import com.dalsatix.activities.MainActivity
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import app.mapsource.base.HiltInjectedFragment
import app.mapsource.base.MapSourceActions

import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.maps.MapSourceController

import dagger.hilt.android.AndroidEntryPoint

import com.dalsatix.databinding.AddMapSourceMenuBinding

import com.dalsatix.activities.mapmenu.MapSourceRecyclerSection

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.sections.DividerDecoration
import app.sections.SectionAdapter

import app.sections.ViewUtils

@AndroidEntryPoint
class AddMapSourceListFragment : HiltInjectedFragment() {
    @Inject
    lateinit var mapSourceProvider: MapSourceController

    @Inject
    lateinit var mapSourceSectionFactory: MapSourceRecyclerSection.Factory

    @Inject
    lateinit var ioCoroutineScope: CoroutineScope

    @Inject
    lateinit var coroutineDispatcher: CoroutineDispatcher

    private lateinit var binding: AddMapSourceMenuBinding
    private var sections: List<Any> = listOf()

    private var categoryTitle: String = ""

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
        val adapter = SectionAdapter()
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
        val session = mapSourceSectionFactory.newSession(
            lifecycleOwner = this,
            feedUrl = null,
            filter = listOf(),
            searchEnabled = hasAgnostic.not(),
            actions = actions
        )
        // Unlike categoryTitle, this stays null when the argument is missing.
        val category = arguments?.getString("CATEGORY_TITLE")
        // Loading runs in ioCoroutineScope. Both sections and the adapter are assigned inside
        // coroutineDispatcher.
        ioCoroutineScope.launch {
            val loadedSections = session.loadSections(category)
            withContext(coroutineDispatcher) {
                sections = loadedSections
                adapter.sections = loadedSections
            }
        }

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
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? MainActivity)?.let {
            insets.WindowInsetsUtil.applyInsets(binding.recycler, it)
        }
    }
}
