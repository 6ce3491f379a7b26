/*
 * Asks the controller's cloud API to generate a public link for one syncable item, returning the
 * API's result unchanged.
 */
package unnamed

import com.dalsatix.gaiaCloud.GaiaCloudApi
import com.dalsatix.gaiaCloud.GaiaCloudController
import com.dalsatix.gaiaCloud.Syncable

class GeneratePublicLinkCoroutine(
  private val controller: GaiaCloudController,
  private val syncable: Syncable,
) {
  suspend fun run(): Any? {
    val api: GaiaCloudApi = controller.gaiaCloudApi
    return api.generatePublicLink(syncable)
  }
}
