/*
 * Returns one feed-as-home setting picked by capture: a delay in milliseconds, whether the variant
 * is switched on, or the variant's JSON payload.
 */
package unnamed

import com.dalsatix.community.FeedAsHomeFeature

import org.json.JSONObject

class FeedAsHomeSettingsSupplier(
    private val payloadFeature: FeedAsHomeFeature,
    private val capture: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (capture) {
            0 -> getDelayMillis()
            // True only for the variant values "always" and "on"; any other value, null included,
            // gives false.
            1 -> payloadFeature.variantValue == "always" ||
                    payloadFeature.variantValue == "on"
            2 -> payloadFeature.variant.payload as? JSONObject
            else -> getDelayMillis()
        }
    }

    private fun getDelayMillis(): Long {
        return if (capture == 0) {
            payloadFeature.payload?.getLong("launch_delay") ?: 8640000L
        } else {
            val log = payloadFeature.log
            val payload = payloadFeature.payload
            payload?.toString(4)
            // Any capture other than 0, 1 or 2 reads timeout, using 2250 only when the payload is
            // null.
            payloadFeature.payload?.getLong("timeout") ?: 2250L
        }
    }
}
