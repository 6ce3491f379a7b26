/*
 * Function object that passes every SearchState it receives to the search fragment's showState.
 */
package unnamed

import com.dalsatix.activities.search.SearchFragment
import com.dalsatix.search.viewmodels.SearchViewModel

class SearchStateLambda(private val searchFragment: SearchFragment) : (SearchViewModel.SearchState) -> Unit{

    override fun invoke(state: SearchViewModel.SearchState) {
        searchFragment.showState(state)
    }
}
