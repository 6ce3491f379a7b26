/*
 * Logs, then sets the latest sync revision back to firstRevision and replaces the per-object
 * revision map with an empty one.
 */
package unnamed

import com.dalsatix.gaiaCloud.GaiaCloudController
import java.time.Instant

class ResetSyncStateAction(private val gaiaCloudController: GaiaCloudController, private val firstRevision: Instant) {
    fun run() {
        GaiaCloudController.logger.info("Resetting sync state")
        gaiaCloudController.setLatestRevision(firstRevision)
        gaiaCloudController.setObjectLatestRevisionsMap(emptyMap())
    }
}
