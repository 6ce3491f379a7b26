/*
 * Returns one reauth-snooze value chosen by kind: the on flag, the JSON payload, or a snooze
 * duration.
 */
package unnamed

import com.dalsatix.auth.ReauthSnoozeFeature
import org.json.JSONObject

class ReauthSnoozeSupplier(private val feature: ReauthSnoozeFeature, private val kind: Int) : () -> Any? {
    fun snoozeDurationMs(): Long = when (kind) {
        // Defaults apply only when payload is null: 12 hours here, 7 days otherwise.
        2 -> (feature.payload?.getLong("snooze_length_ms") ?: 43200000L)
        else -> (feature.payload?.getLong("snooze_limit_ms") ?: 604800000L)
    }

    override fun invoke(): Any? = when (kind) {
        0 -> feature.variantValue == "on"
        1 -> feature.variant.payload as? JSONObject
        else -> snoozeDurationMs()
    }
}
