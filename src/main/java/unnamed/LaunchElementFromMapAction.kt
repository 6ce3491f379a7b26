/*
 * Opens an element from the map through the resolver's hikeSearchUriHandler, always passing true
 * as the second argument.
 */
package unnamed

import com.dalsatix.activities.GaiaLinkResolver
import com.dalsatix.elements.models.ElementModel
import kotlin.jvm.internal.Ref

class LaunchElementFromMapAction(val gaiaLinkResolver: GaiaLinkResolver, private val element: ElementModel, private val includeQuerySource: Ref.BooleanRef,
                                 private val querySource: String) {
    fun run() {
        val handler = gaiaLinkResolver.hikeSearchUriHandler
        // The flag is read when run is called, so changes made after construction decide whether
        // querySource is passed.
        val from = if (includeQuerySource.element) {
            querySource
        } else {
            null
        }
        handler.launchElementModelFromMap(element, true, from)
    }
}
