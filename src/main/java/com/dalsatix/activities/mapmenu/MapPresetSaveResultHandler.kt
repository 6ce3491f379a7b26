/*
 * Maps a preset save result to the next UI step: on success it leaves the screen, on Paywall it
 * opens the PremiumLayer paywall, and on any other result it shows an error toast.
 */
package com.dalsatix.activities.mapmenu

import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.dalsatix.R
import com.dalsatix.paywall.PaywallTriggerSource

class MapPresetSaveResultHandler(
    private val fragment: MapPresetDetailsFragment,
) : (MapPresetDetailsViewModel.SaveResult) -> Unit {
    override fun invoke(result: MapPresetDetailsViewModel.SaveResult) {
        when (result) {
            MapPresetDetailsViewModel.SaveResult.Success -> {
                // With no previous back stack entry there is nothing to navigate up to, so the map
                // menu drawer is closed instead.
                if (fragment.findNavController().previousBackStackEntry == null) {
                    fragment.app.mainActivity.hideMapMenuDrawer()
                } else {
                    fragment.findNavController().navigateUp()
                }
            }
            MapPresetDetailsViewModel.SaveResult.Paywall -> {
                fragment.app.mainActivity.showPaywall(PaywallTriggerSource.PremiumLayer)
            }
            else -> {
                Toast.makeText(fragment.context, R.string.error, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
