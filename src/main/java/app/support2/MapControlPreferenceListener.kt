package app.support2

import androidx.preference.Preference
import com.dalsatix.paywall.PaywallTriggerSource
import com.dalsatix.activities.MainActivity
import com.dalsatix.settings.PreferenceMapControlFragment

class MapControlPreferenceListener(
    private val fragment: PreferenceMapControlFragment,
    private val selector: Int
): Preference.OnPreferenceChangeListener {

    override fun onPreferenceChange(
        preference: Preference,
        newValue: Any
    ): Boolean {
        return when (selector) {
            // Returning false rejects the change: non-premium users get a prompt instead of
            // turning it on, while turning it off is always accepted.
            0 -> if (!fragment.subscriptionController.isPremium() && newValue == true) {
                val app = fragment.app
                val mainActivity = app.mainActivity
                mainActivity.showPaywall(PaywallTriggerSource.LayeredMaps)
                false
            } else {
                true
            }
            1 -> {
                // Selectors 1 and 2 do the same thing: reset the track style, then invalidate the
                // maps' data providers.
                fragment.mapStyleUtils.resetTrackStyle()
                fragment.mainMapProvider.invalidateDataProviders()
                true
            }
            2 -> {
                fragment.mapStyleUtils.resetTrackStyle()
                fragment.mainMapProvider.invalidateDataProviders()
                true
            }
            else -> {
                val activity: MainActivity? = (fragment.activity as? MainActivity)
                val mapBehavior = activity?.getMapBehavior()
                // Without an activity or map behavior the layers are not marked dirty, yet the
                // change is still accepted.
                mapBehavior?.invalidateLayers()
                true
            }
        }
    }
}
