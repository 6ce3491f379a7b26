package app.search4

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dalsatix.activities.search.SearchCategoriesFragment

/**
 * A [SwipeRefreshLayout.OnRefreshListener] bound to the [SearchCategoriesFragment] that runs the search again.
 */
class SearchCategoriesRefreshListener(private val fragment: SearchCategoriesFragment) :
        SwipeRefreshLayout.OnRefreshListener {


    /**
     * The indicator is cleared as soon as updateCategorySearch returns, not when new results are
     * observed.
     */
    override fun onRefresh() {


        // Run the search again.
        fragment.viewModel.updateCategorySearch()

        // Hide the refresh indicator.
        fragment.binding.swipeRefreshFragmentSearchCategories.isRefreshing = false
    }
}
