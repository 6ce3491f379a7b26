/*
 * Sends a PATCH to the v3 user endpoint with a body of the form {"privacy_settings": {"public":
 * ..., "posts_visible_to": ...}}. The response is read as a JsonNode and handed to a
 * SavePrivacySettingsResponseHandler that holds the repository and the callback.
 */
package unnamed

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.dalsatix.locations.PrivacyAccessLevel
import com.dalsatix.repositories.SavePrivacySettingsResponseHandler
import com.dalsatix.repositories.UserNetworkRepository
import com.dalsatix.subscription.EndPoint

class PatchPrivacySettingsAction(private val repository: UserNetworkRepository,
                                      private val publicProfile: Boolean,
                                      private val accessLevel: PrivacyAccessLevel,
                                      private val callback: (Boolean) -> Unit) {

    fun save() {
        val rootNode: ObjectNode = repository.objectMapper.createObjectNode()
        val privacyNode: ObjectNode = repository.objectMapper.createObjectNode()
        // The flag is inverted, so publicProfile = true sends "public": false.
        privacyNode.put("public", !publicProfile)
        privacyNode.put("posts_visible_to", accessLevel.jsonString)

        rootNode.set<JsonNode>("privacy_settings", privacyNode)

        // save() does not call the callback itself; it only passes it to the response handler.
        repository.httpUtils.patch(
            EndPoint.gaiaGpsUrl("api/v3/user/"),
            rootNode.toString(),
            JsonNode::class.java,
            SavePrivacySettingsResponseHandler(repository, callback)
        )
    }
}
