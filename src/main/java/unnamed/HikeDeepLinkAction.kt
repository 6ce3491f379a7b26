package unnamed

import android.net.Uri
import android.text.TextUtils
import com.dalsatix.activities.GaiaLinkResolver

/**
 * Opens the hike, POI, trail or region that a hike deep link names, once the main map is ready
 * (moved out of the merged DispatchLambda, kind 5).
 */
class HikeDeepLinkAction(
    val uri: Uri,
    val handler: GaiaLinkResolver,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val segments = uri.pathSegments
        // The URI needs at least two path segments, or this throws
        // IndexOutOfBoundsException.
        val index = segments[1]
        // Order matters: a numeric segment wins, then "poi" or "trail" in any case, and
        // only then the segment count decides. For example, /x/123 launches hike 123.
        if (TextUtils.isDigitsOnly(index)) {
            handler.hikeSearchUriHandler.launchHike(index.toLong())
        } else if (index.equals("poi", true)) {
            // For poi and trail the permalink starts at segment 2; a null permalink
            // launches nothing.
            handler.getPermalink(segments, 2)?.let { handler.hikeSearchUriHandler.launchPoiOsmObject(it) }
        } else if (index.equals("trail", true)) {
            handler.getPermalink(segments, 2)?.let { handler.hikeSearchUriHandler.launchTrailOsmObject(it) }
        } else if (segments.size == 2) {
            handler.getPermalink(segments, 1)?.let { handler.hikeSearchUriHandler.launchCountryOsmObject(it) }
        } else if (segments.size == 3) {
            handler.getPermalink(segments, 1)?.let { handler.hikeSearchUriHandler.launchStateOsmObject(it) }
        } else {
            handler.getPermalink(segments, 1)?.let { handler.hikeSearchUriHandler.launchOtherOsmObject(it) }
        }
        return Unit
    }
}
