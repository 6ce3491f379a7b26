/*
 * Supplies one notice setting per variant: 0 the experiment payload if it is a JSONObject, else
 * null; 1 the throttle period, 21,600,000 when the JSON is null; others whether the key equals
 * "on".
 */
package app.ui2

import org.json.JSONObject

class ThrottleConfigSupplier(val settings: SatelliteNoticeSettings, val variant: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (variant) {
            0 -> {
                settings.satelliteNoticeExperiment.payload as? JSONObject
            }
            1 -> {
                val json = (settings.lazyNoticeText.value as JSONObject?)
                val threshold = json?.getLong("throttle_period_ms") ?: 21_600_000L
                threshold
            }
            else -> {
                java.lang.Boolean.valueOf(settings.satelliteNoticeKey == "on")
            }
        }
    }
}
