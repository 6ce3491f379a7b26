/*
 * Suspending block that sets the experiment client's user, built from the stored user, device,
 * platform and app-version strings. It then fetches from that client.
 */
package unnamed

import com.dalsatix.experimentation.ExperimentController
import kotlinx.coroutines.CoroutineScope

class SetExperimentUserCoroutine(
    experimentController: ExperimentController,
    userId: String,
    deviceId: String,
    platform: String,
    appVersion: String
) : suspend (CoroutineScope) -> Unit {
    private val experimentController: ExperimentController
    private val userId: String
    private val deviceId: String
    private val platform: String
    private val appVersion: String

    init {
        this.experimentController = experimentController
        this.userId = userId
        this.deviceId = deviceId
        this.platform = platform
        this.appVersion = appVersion
    }

    override suspend fun invoke(scope: CoroutineScope) {
        val client = experimentController.client
        client.setUser(experimentController.buildExperimentUser(userId, deviceId, platform, appVersion))
        // Called after setUser, so the client already holds the new user when fetching. It
        // re-reads experimentController.client rather than reusing the local client.
        experimentController.client.fetch()
    }
}
