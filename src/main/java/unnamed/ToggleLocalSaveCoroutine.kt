/*
 * Saves local storage as the opposite of the JSON node's boolean, for the given privacy level and
 * source id.
 */
package unnamed

import com.fasterxml.jackson.databind.JsonNode
import com.dalsatix.locations.PrivacyAccessLevel
import com.dalsatix.repositories.UserNetworkRepository

internal class ToggleLocalSaveCoroutine(
    private val repository: UserNetworkRepository,
    private val node: JsonNode,
    private val level: PrivacyAccessLevel,
    private val sourceId: Long?
) {

    fun toggle() {
        // Jackson's booleanValue gives false for a non-boolean node, so such a node turns saving
        // on.
        val save = !node.booleanValue()
        repository.saveLocal(save, level, sourceId)
    }
}
