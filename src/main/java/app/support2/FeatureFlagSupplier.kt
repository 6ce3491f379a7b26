/*
 * Supplies one experiment value chosen by index: 0 gives the payload as a JSONObject or null, 1
 * gives whether experimentKey is "on", and any other index gives the trail_karma_enabled flag, or
 * false when the config is null.
 */
package app.support2

import org.json.JSONObject

class FeatureFlagSupplier(val experiment: SponsoredRoutesConfig, val index: Int) : () -> Any? {

    override fun invoke(): Any? =
        when (index) {
            0 -> {
                experiment.sponsoredRoutesExperiment.payload as? JSONObject
            }
            1 -> {
                experiment.experimentKey == "on"
            }
            else -> {
                experiment.routesEnabledLazy.value?.getBoolean("trail_karma_enabled") ?: false
            }
        }
}
