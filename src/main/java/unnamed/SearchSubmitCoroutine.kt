/*
 * Submits a search for the fragment using the query view's current text, with the flag argument
 * set to true.
 */
package unnamed

import com.dalsatix.activities.search.SearchCategoriesFragment

suspend fun searchSubmitCoroutine(fragment: SearchCategoriesFragment) {
    SearchCategoriesFragment.submitSearch(
        fragment,
        true,
        fragment.binding.layoutFragmentSearchCategoriesQuery.searchViewSearchQuery.query.toString(),
    )
}
