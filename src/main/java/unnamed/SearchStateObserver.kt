/*
 * Forwards each search state to the categories fragment so it can update what it shows.
 */
package unnamed

import com.dalsatix.activities.search.SearchCategoriesFragment
import com.dalsatix.search.viewmodels.SearchViewModel

class SearchStateObserver(private val myFragment: SearchCategoriesFragment) :
  Function1<SearchViewModel.SearchState, Unit> {
  override fun invoke(searchState: SearchViewModel.SearchState) {
    myFragment.updateStateVisibility(searchState)
  }
}
