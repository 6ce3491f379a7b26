/*
 * Resolves a webpage link to an element model, logs an open event, and hands any element found to
 * handleElementModel on the main dispatcher. A non-null type selects lookup by object id and type;
 * otherwise lookup is by public link guid.
 */
package app.ui2

import android.net.Uri
import com.amplitude.ampli.AppOpenedWebpage
import com.amplitude.ampli.ampli
import com.dalsatix.elements.models.ElementModel
import kotlinx.coroutines.withContext

suspend fun openWebpage(owner: UriRouter, uuid: String, uri: Uri, type: Any?, isMap: Boolean, guidFlag: Boolean) {
    val element: ElementModel? = if (type != null) {
        // Any non-null type that is not a String throws on this cast.
        owner.publicObjectRepository.getElementModelForObjectId(uuid, type as String, null)
    } else {
        owner.publicObjectRepository.getElementModelForPublicLinkGuid(uuid)
    }

    val analytics = ampli
    // 1.0 when no element was found, 0.0 otherwise.
    val df = if (element == null) 1.0 else 0.0
    val uriString = uri.toString()

    // Type enum selection based on boolean flags and the string type
    val typeEnum = if (isMap) {
        // isMap wins over guidFlag, and both override type; type "route" with both flags false
        // gives WEBPAGE_TRACK, while a null or unrecognised type gives UNKNOWN.
        AppOpenedWebpage.Type.WEBPAGE_MAP
    } else if (guidFlag) {
        AppOpenedWebpage.Type.WEBPAGE_PUBLIC
    } else {
        when (type) {
            "folder" -> AppOpenedWebpage.Type.WEBPAGE_FOLDER
            "area", "route", "track" -> AppOpenedWebpage.Type.WEBPAGE_TRACK
            "waypoint" -> AppOpenedWebpage.Type.WEBPAGE_WAYPOINT
            else -> AppOpenedWebpage.Type.UNKNOWN
        }
    }

    analytics.appOpenedWebpage(null, df, null, typeEnum, uriString)

    // The event is logged even when lookup fails; only the handoff is skipped.
    if (element != null) {
        val dispatcher = owner.mainDispatcher
        withContext(dispatcher) {
            handleElementModel(owner, element, guidFlag, uuid)
        }
    }
}
