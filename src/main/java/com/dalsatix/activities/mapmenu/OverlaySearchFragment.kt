package com.dalsatix.activities.mapmenu

import com.dalsatix.activities.MainActivity
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.databinding.LayerSearchBinding
import app.di.SessionFactory
import javax.inject.Inject
import app.mapmenu.LayerManagementViewModel
import app.mapmenu.MapOverlaySearchListener
import app.sections.DividerDecoration
import app.sections.SectionAdapter
import app.elements2.addSectionChooserScrollListener

class OverlaySearchFragment : Hilt_OverlaySearchFragment() {

    @Inject
    lateinit var mapSourceRecyclerSectionFactory: SessionFactory

    /**
     * The view model is scoped to the parent fragment, so this fragment shares loading and
     * search-focus state with the other fragments under that parent.
     */
    private val viewModel: LayerManagementViewModel by viewModels({ requireParentFragment() })

    lateinit var binding: LayerSearchBinding
    lateinit var adapter: SectionAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayerSearchBinding.inflate(inflater, container, false)
        setHasOptionsMenu(true)
        adapter = SectionAdapter()
        val section = mapSourceRecyclerSectionFactory.newSession(
            this,
            getString(R.string.map_packs_all_overlays),
            emptyList(),
            false,
            MapOverlaySearchListener(this)
        )
        adapter.addSection(section)
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = adapter
        // The section starts empty. Each time loading reports false, it is refilled from the
        // active sources, copied into a new list.
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { isLoading: Boolean ->
            if (!isLoading) {
                section.setAllItems(
                    ArrayList(MapApplication.getInstance().sourceManager.activeSources)
                )
            }
        }
        binding.searchView.setOnQueryTextFocusChangeListener { _, qs -> viewModel.focusSearch(qs) }
        // When context is null, no divider decoration is added.
        context?.run {
            val outValue = TypedValue()
            theme.resolveAttribute(R.attr.colorSecondary, outValue, true)
            binding.recycler.addItemDecoration(DividerDecoration(outValue.data))
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The section chooser scroll listener is attached only when the lookup returns non-null.
        (activity as? MainActivity)?.let { binding.recycler.addSectionChooserScrollListener(it) }
    }
}
