/*
 * Shows hike search results in a list driven by the view model's search state. onCreate subscribes
 * to that state. onCreateView inflates the data-bound layout and wires the query field, filter
 * results and pull-to-refresh to the view model. onViewCreated starts a search when there is
 * nothing to show. The binding field links these steps: it exists only between onCreateView and
 * onDestroyView, and showState does nothing outside that window.
 */
package com.dalsatix.activities.search

import com.dalsatix.analytics.AnalyticsController
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.dalsatix.activities.BottomSheetDrawerFragment
import com.dalsatix.android.gaiagps.pro.R
import dagger.hilt.android.AndroidEntryPoint
import com.dalsatix.databinding.LayoutSearchEmptyStateBinding
import app.databinding.ListBindingBase
import com.dalsatix.databinding.LayoutSearchQueryBinding
import javax.inject.Inject
import unnamed.SearchFocusListener
import app.search4.SearchClickListener
import app.search4.SearchFragmentBase
import com.dalsatix.search.viewmodels.SearchViewModel.SearchState
import com.dalsatix.search.viewmodels.SearchViewModel

@AndroidEntryPoint
class SearchFragment : SearchFragmentBase() {
    @Inject lateinit var analyticsController: AnalyticsController

    public override fun isHeaderVisible(): Boolean = false

    internal val viewModel: SearchViewModel by viewModels()

    /**
     * Set in onCreateView and cleared in onDestroyView; null means no view exists, and showState
     * then returns early.
     */
    private var binding: ListBindingBase? = null

    /**
     * Shows and hides views based on the value of the view model's state LiveData.
     */
    internal fun showState(state: SearchState?) {
        val currentBinding: ListBindingBase = binding ?: return
        val emptyView: View = currentBinding.container
        val headerView: LayoutSearchEmptyStateBinding = currentBinding.headerView
        val list: RecyclerView = currentBinding.recycler
        // Everything is hidden first so a new state never leaves the previous state's view
        // visible; a null state ends here with all three hidden.
        var i: Int
        i = View.GONE
        headerView.linearLayoutSearchEmptyState.visibility = i
        emptyView.visibility = i
        list.visibility = i
        if (((
                null
                ) == state)
        )
            return
        when (state) {
            SearchState.LOADING -> {
                headerView.linearLayoutSearchEmptyState.visibility = View.VISIBLE
            }
            SearchState.LOADED -> {
                list.visibility = View.VISIBLE
                // Jumping to the top keeps a new result set from appearing at the old scroll
                // offset.
                list.scrollToPosition(0)
            }
            SearchState.EMPTY -> {
                emptyView.visibility = View.VISIBLE
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)
        // The fragment, not its view, owns this observer, so updates keep arriving after the view
        // is destroyed; showState ignores them while binding is null.
        viewModel.hikeSearchState.observe(this, Observer { showState(it) })
    }

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val fragmentView: View
        val searchBinding: ListBindingBase =
            DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false)
        searchBinding.viewModel = viewModel
        binding = searchBinding
        // Data-binding observers follow the view's lifecycle, so they stop when the view is
        // destroyed.
        searchBinding.lifecycleOwner = getViewLifecycleOwner()
        setFragmentResultListener("REQUEST_KEY_SEARCH_FILTER") { _, bundle -> viewModel.onFilterResult(bundle) }
        val footerBinding: LayoutSearchQueryBinding = searchBinding.footerView
        searchBinding.footerView.buttonSearchQuery.setOnClickListener(SearchClickListener(this, 2))
        // The spinner is cleared at once; progress shows through the LOADING state in showState
        // instead.
        searchBinding.refreshLayout.setOnRefreshListener {
            viewModel.updateHikeSearch()
            searchBinding.refreshLayout.isRefreshing = false
        }
        val searchView: SearchView = footerBinding.searchViewSearchQuery
        // The query field only opens the search screen, so it never shows a keyboard.
        searchView.inputType = InputType.TYPE_NULL
        searchView.setOnQueryTextFocusChangeListener(SearchFocusListener(searchView, 3))
        // The observer may have delivered the state before binding existed, when showState did
        // nothing, so the current value is applied once the views are in place.
        showState(viewModel.hikeSearchState.value)
        if (hasBottomDrawerParent()) {
            val searchContainer: View = searchBinding.contentView
            val lp: FrameLayout.LayoutParams = searchContainer.layoutParams as FrameLayout.LayoutParams
            lp.topMargin = 0
            searchContainer.setLayoutParams(lp)
            val drawerId: String? = getDrawerId()
            viewModel.setDrawerId(drawerId)
        }
        fragmentView = searchBinding.root
        return fragmentView
    }

    public override fun onDestroyView() {
        val currentBinding: ListBindingBase? = binding
        if (currentBinding != null) {
            // Detaching the adapter and lifecycle owner drops references to the old view
            // hierarchy, which the fragment and view model outlive.
            currentBinding.recycler.adapter = null
            currentBinding.lifecycleOwner = null
        }
        binding = null
        super.onDestroyView()
    }

    public override fun onResume() {
        super.onResume()
        analyticsController.trackScreen("Search Fragment")
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return false
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A search starts on first display (no state yet) or after an empty result; LOADING and
        // LOADED are kept, so coming back to this screen doesn't search again.
        if (((viewModel.hikeSearchState.value == null) ||
                (viewModel.hikeSearchState.value == SearchState.EMPTY))
        ) {
            viewModel.runHikeSearch()
        }
    }

    companion object {
        const val DEFAULT_STATE: Int = 0
    }
}
