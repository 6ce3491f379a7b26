/*
 * Shows a category search screen with a query bar, a swipe-refresh pager of results, a loading
 * frame and an empty state, switched by the view model's categorySearchState. A query reaches the
 * view model from a typed submit, a picked recent search, or the ARG_SEARCH_TERM argument, which
 * is used once. Without that argument, the last query is put back into the bar without running it.
 * submitSearch updates the view model's query and tracks an analytics event. The keyboard is shown
 * on a fresh start when nothing has loaded, and hidden on stop.
 */
package com.dalsatix.activities.search

import com.dalsatix.search.CategorySearchAdapter
import com.dalsatix.search.RecentSearchesAdapter
import com.dalsatix.analytics.AnalyticsController
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import com.dalsatix.activities.search.models.SearchOptionsModel
import com.dalsatix.databinding.FragmentSearchCategoriesBinding
import javax.inject.Inject
import app.element.GalleryPageListener
import com.dalsatix.search.viewmodels.SearchViewModel.SearchState
import com.dalsatix.search.viewmodels.SearchViewModel
import app.search4.SearchCategoriesRefreshListener
import app.search4.SearchClickListener
import androidx.appcompat.widget.SearchView
import app.sections.ViewUtils
import com.dalsatix.uiUtil.UIUtils
import kotlinx.coroutines.CoroutineScope
import com.dalsatix.di.ActivityIoCoroutineScope
import kotlinx.coroutines.Job

class SearchCategoriesFragment : Hilt_SearchCategoriesFragment() {

    @Inject lateinit var analyticsController: AnalyticsController

    override fun isHeaderVisible() = false

    val viewModel: SearchViewModel by viewModels()
    @Inject @ActivityIoCoroutineScope lateinit var ioCoroutineScope: CoroutineScope
    private var refreshJob: Job? = null
    internal lateinit var binding: FragmentSearchCategoriesBinding
    /**
     * Starts true and is cleared in onCreate when a saved state exists, so a recreated fragment
     * doesn't take focus or open the keyboard.
     */
    private var focusOnStart = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        savedInstanceState?.let { focusOnStart = false }

        // With the fragment as owner, LiveData delivers only while it is started, which is after
        // onCreateView has assigned binding.
        viewModel.categorySearchState.observe(this, { updateStateVisibility(it) })
        // Picking a recent search submits it in this fragment's search bar. Setting the listener
        // also rebuilds the recent searches; onDetach clears the listener the same way.
        viewModel.setRecentSearchSelectedListener(RecentSearchesAdapter.RecentSearchSelectedListener { query ->
            binding.layoutFragmentSearchCategoriesQuery.searchViewSearchQuery.setQuery(query, true)
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentSearchCategoriesBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = this.viewModel
        binding.categorySearchAdapter = CategorySearchAdapter(childFragmentManager)
        // The button gets a click listener but is hidden on the next line, so submits come through
        // the SearchView listener below.
        binding.layoutFragmentSearchCategoriesQuery.buttonSearchQuery.setOnClickListener(SearchClickListener(this, 0))
        binding.layoutFragmentSearchCategoriesQuery.buttonSearchQuery.visibility = View.GONE
        binding.swipeRefreshFragmentSearchCategories.setOnRefreshListener(SearchCategoriesRefreshListener(this))
        binding.viewPagerFragmentSearchCategories.addOnPageChangeListener(GalleryPageListener(this, 1))
        with(binding.layoutFragmentSearchCategoriesQuery.searchViewSearchQuery) {
            val searchView = this
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // A typed query is submitted, not one picked from autocomplete.
                override fun onQueryTextSubmit(query: String?): Boolean {
                    // Returning false for a null query leaves the submit to the SearchView's
                    // default handling.
                    if (query == null) return false
                    ViewUtils.hideKeyboard(searchView)
                    // Passing false records "autocomplete" as "0" in the tracked event.
                    submitSearch(this@SearchCategoriesFragment, false, query)
                    return true
                }

                // Returning false on every change means nothing is searched while typing.
                override fun onQueryTextChange(newText: String?): Boolean = false
            })
        }

        // Applies the current state at once instead of waiting for the observer; a null value
        // shows only the empty state.
        updateStateVisibility(viewModel.categorySearchState.value)

        val searchTerm = arguments?.getString("ARG_SEARCH_TERM", null)

        if (searchTerm != null) {
            // Set the query from the initial bundle.
            binding.layoutFragmentSearchCategoriesQuery.searchViewSearchQuery.setQuery(searchTerm, true)
            // Removing the argument after use keeps a recreated view from submitting it again, so
            // that view falls through to the else branch and restores lastCategorySearchQuery.
            arguments?.remove("ARG_SEARCH_TERM")
        } else {
            // Passing false as the submit flag restores the text without running the search.
            viewModel.lastCategorySearchQuery?.let { oldQuery ->
                binding.layoutFragmentSearchCategoriesQuery.searchViewSearchQuery.setQuery(oldQuery, false)
            }
        }

        // The drawer's header (its sticky navigation bar) stays above the list, so no top margin is kept.
        if (isHeaderVisible()) {
            binding.searchCategoriesContainer.run {
                val params = layoutParams as FrameLayout.LayoutParams
                params.topMargin = 0
                layoutParams = params
            }
        }

        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        viewModel.setRecentSearchSelectedListener(null)
    }

    /**
     * Hides all four views first, then shows the ones for the state. For example, LOADING shows
     * the swipe-refresh layout and the loading frame with the pager hidden. EMPTY and LOADED both
     * show the pager rather than the empty-state layout, which appears only for null, and then
     * with the swipe-refresh layout hidden.
     */
    internal fun updateStateVisibility(state: SearchState?) {
        binding.layoutFragmentSearchCategoriesEmptyState.root.visibility = View.GONE
        binding.frameLayoutFragmentSearchCategoriesLoadingState.visibility = View.GONE
        binding.swipeRefreshFragmentSearchCategories.visibility = View.GONE
        binding.viewPagerFragmentSearchCategories.visibility = View.GONE

        if (state == null) {
            binding.layoutFragmentSearchCategoriesEmptyState.root.visibility = View.VISIBLE
            return
        }

        binding.swipeRefreshFragmentSearchCategories.visibility = View.VISIBLE
        when (state) {
            SearchState.EMPTY, SearchState.LOADED -> binding.viewPagerFragmentSearchCategories.visibility = View.VISIBLE
            SearchState.LOADING -> binding.frameLayoutFragmentSearchCategoriesLoadingState.visibility = View.VISIBLE
        }
    }

    /**
     * Always false, so no menu item is handled here.
     */
    override fun onOptionsItemSelected(item: MenuItem) = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Focus and keyboard are requested only on a fresh start and when no results have loaded,
        // meaning the state is null or EMPTY.
        if(focusOnStart && (viewModel.categorySearchState.value == null || viewModel.categorySearchState.value == SearchState.EMPTY)) {
            binding.layoutFragmentSearchCategoriesQuery.searchViewSearchQuery.requestFocus()
            // Posting defers showing the keyboard to a later pass of the message queue, after the
            // focus request has been handled.
            binding.layoutFragmentSearchCategoriesQuery.searchViewSearchQuery.post {
                UIUtils.showKeyboard(binding.layoutFragmentSearchCategoriesQuery.searchViewSearchQuery)
            }
        }
    }

    override fun onStop() {
        // Runs before super.onStop so the keyboard is dismissed while the view is still in place.
        ViewUtils.hideKeyboard(binding.layoutFragmentSearchCategoriesQuery.searchViewSearchQuery)
        super.onStop()
    }

    companion object {

        /**
         * Kept in the companion so listeners given the fragment can submit for it; the view model
         * receives only the query.
         */
        fun submitSearch(fragment: SearchCategoriesFragment, fromAutocomplete: Boolean, query: String) {
            fragment.viewModel.let {
                // With no options yet, no search runs but the event is still tracked. Only the
                // query changes; location and source carry over from the previous options.
                it.updateCategorySearchQuery(query)
            }
            // Both values are strings, and the autocomplete flag is sent as "1" or "0".
            fragment.analyticsController.trackEvent(
                "Submit Search",
                mapOf(
                    "autocomplete" to if (fromAutocomplete) "1" else "0",
                    "query" to query
                )
                )
        }
    }
}
