/*
 * Reads the android-feed-as-home experiment once at construction and exposes its enable flag and
 * JSON payload values lazily. Defaults are used when no JSONObject payload is present.
 */
package app.tasks

import com.dalsatix.experimentation.ExperimentController
import com.dalsatix.community.CommunityTabFragment
import org.json.JSONObject
import org.slf4j.LoggerFactory

class FeatureAsHomeConfig(
    val experimentController: ExperimentController
) {
    val logger by lazy { LoggerFactory.getLogger(CommunityTabFragment::class.java) }

    val experiment = experimentController.getVariant("android-feed-as-home")
    val experimentVariant = experiment.value
    val configJson by lazy {
        experiment.payload as? JSONObject
    }
    /**
     * Enabled only for the variant values always and on.
     */
    val enabledFlag by lazy { experimentVariant == "always" || experimentVariant == "on" }
    val launchDelay by lazy {
        val config = configJson as JSONObject?
        return@lazy config?.getLong("launch_delay") ?: 8640000L
    }

    val timeout by lazy {
        logger.debug(configJson?.toString(4))
        // Milliseconds passed to delay by HomeLaunchCoroutine, defaulting to 2250.
        return@lazy configJson?.getLong("timeout") ?: 2250L
    }
}
