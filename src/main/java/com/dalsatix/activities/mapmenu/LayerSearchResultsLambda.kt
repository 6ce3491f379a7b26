/*
 * Handles a category chosen in layer search by opening the search results screen for that
 * category.
 */
package com.dalsatix.activities.mapmenu

import androidx.navigation.fragment.findNavController
import com.dalsatix.R
import com.dalsatix.util.safeNavigate
import ly.iterative.itly.AddMapToMenu

class LayerSearchResultsLambda(private val fragment: LayerSearchFragment) : (String) -> Unit {
    override fun invoke(category: String) {
        // The SHORTCUT method goes into the argument bundle together with the category.
        val bundle = LayerSearchResultsFragment.argBundle(AddMapToMenu.Method.SHORTCUT, category)
        fragment.findNavController().safeNavigate(
            R.id.action_search_results,
            bundle,
        )
    }
}
