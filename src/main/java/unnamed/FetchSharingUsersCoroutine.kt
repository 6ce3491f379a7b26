/*
 * Coroutine body that requests the access list of the syncable's folder by its GUID and hands the
 * JSON reply to a response handler built from the view model and callback.
 */
package unnamed

import com.fasterxml.jackson.databind.JsonNode
import com.dalsatix.activities.sharing.FetchUsersResponseHandler
import com.dalsatix.activities.sharing.SharingOptionsViewModel
import com.dalsatix.gaiaCloud.Syncable
import com.dalsatix.subscription.EndPoint
import kotlinx.coroutines.CoroutineScope

class FetchSharingUsersCoroutine(
    private val syncable: Syncable,
    private val model: SharingOptionsViewModel,
    private val function: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // For a GUID g the path becomes api/objects/folder/g/access/, which gaiaGpsUrl resolves
        // against its base URL.
        model.httpUtils.get(
            EndPoint.gaiaGpsUrl(
                StringHelpers.concatThreeStrings(
                    "api/objects/folder/",
                    syncable.getGuid(), "/access/"
                )
            ),
            null,
            JsonNode::class.java,
            FetchUsersResponseHandler(model, function)
        )
    }
}
