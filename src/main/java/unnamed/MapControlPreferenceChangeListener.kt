/*
 * Preference change handler shared by several settings, where mode picks the reaction. Mode 0
 * gates a premium-only switch, modes 1 and 2 reset the track style and invalidate the map data
 * providers, and any other mode invalidates the main map's layers.
 */
package unnamed

import androidx.preference.Preference
import com.dalsatix.mapviews.behaviors.MainMapBehavior
import com.dalsatix.paywall.PaywallTriggerSource
import com.dalsatix.settings.PreferenceMapControlFragment

class MapControlPreferenceChangeListener(
    val fragment: PreferenceMapControlFragment,
    val mode: Int
) : Preference.OnPreferenceChangeListener {

    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        var result = true
        when (mode) {
            0 -> {
                // Only turning the option on is gated. Returning false makes androidx.preference
                // drop the new value, so a non-premium user sees the paywall and the switch stays
                // off.
                if (!fragment.subscriptionController.hasPremiumPrivileges && newValue == true) {
                    fragment.app.mainActivity.showPaywall(PaywallTriggerSource.LayeredMaps)
                    result = false
                }
                return result
            }
            1 -> {
                fragment.mapStyleUtils.resetTrackStyle()
                fragment.mainMapProvider.invalidateDataProviders()
                return true
            }
            2 -> {
                fragment.mapStyleUtils.resetTrackStyle()
                fragment.mainMapProvider.invalidateDataProviders()
                return true
            }
            else -> {
                // When there is no main map behavior, nothing is invalidated, but the change is
                // still accepted.
                val mainMapBehavior: MainMapBehavior? = fragment.app.mainActivity.getMainMapBehavior()
                if (mainMapBehavior != null) {
                    mainMapBehavior.invalidateLayers()
                }
                return true
            }
        }
    }
}
