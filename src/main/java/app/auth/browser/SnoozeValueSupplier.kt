/*
 * Computes one ReAuthSnoozeConfig value per instance, chosen by index: the payload as JSON,
 * whether the variant is "on", the snooze length, and, for any other index, the snooze limit.
 */
package app.auth.browser

import org.json.JSONObject

class SnoozeValueSupplier(private val owner: ReAuthSnoozeConfig, private val index: Int) : () -> Any? {
    override fun invoke(): Any? = when (index) {
        0 -> owner.experiment.payload as? JSONObject

        1 -> owner.variant == "on"
        // Without a JSON payload the length defaults to 43,200,000 ms (12 hours), and the limit to
        // 604,800,000 ms (7 days).
        2 -> {
            val json = owner.configJson.value as JSONObject?
            json?.getLong("snooze_length_ms") ?: 1000 * 60 * 60 * 12L
        }
        else -> {
            val json = owner.configJson.value as JSONObject?
            json?.getLong("snooze_limit_ms") ?: 1000 * 60 * 60 * 24 * 7L
        }
    }
}
