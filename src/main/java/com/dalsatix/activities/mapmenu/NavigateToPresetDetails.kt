/*
 * Callback for MapPresetSelectionFragment that first tracks an analytics event and then navigates
 * to the preset-details destination, with null as its argument, through safeNavigate.
 */
package com.dalsatix.activities.mapmenu

import androidx.navigation.fragment.findNavController
import com.dalsatix.util.safeNavigate
import unnamed.ItlyEventRunnable

internal class NavigateToPresetDetails(
    private val fragment: MapPresetSelectionFragment
) : () -> Unit {
    override fun invoke() {
        fragment.analyticsController.track(ItlyEventRunnable(20))
        MapPresetSelectionFragmentDirections.actionPresetDetails(null).let {
            fragment.findNavController().safeNavigate(it)
        }
    }
}
