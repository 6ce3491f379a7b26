/*
 * Callback for MapPresetSelectionFragment that takes a search query and navigates with it to the
 * preset search results destination through safeNavigate.
 */
package com.dalsatix.activities.mapmenu

import androidx.navigation.fragment.findNavController
import com.dalsatix.util.safeNavigate

internal class NavigateToSearchResults(
    private val fragment: MapPresetSelectionFragment
) : (String) -> Unit {
    override fun invoke(query: String) {
        MapPresetSelectionFragmentDirections
            .actionPresetSearchResults(query).let {
                fragment.findNavController().safeNavigate(it)
            }
    }
}
