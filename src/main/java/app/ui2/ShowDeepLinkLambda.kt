/*
 * Switches the activity to the map. Then, if the link is non-null and non-empty, it launches an
 * OpenLinkCoroutine on the resolver's IO scope with the link, the URI and the three reference
 * holders.
 */
package app.ui2

import android.net.Uri
import com.dalsatix.activities.MainActivity
import com.dalsatix.mapviews.behaviors.MainMapBehavior
import kotlinx.coroutines.launch

class ShowDeepLinkLambda(
    val activity: MainActivity,
    val link: String?,
    val resolver: LinkResolver,
    val resultRef: kotlin.jvm.internal.d0_2,
    val uri: Uri,
    val matchedRef: kotlin.jvm.internal.a0_2,
    val handledRef: kotlin.jvm.internal.a0_2
) : (MainMapBehavior) -> Unit {
    override fun invoke(mainMapBehavior: MainMapBehavior) {
        activity.navigateToMap()
        var link = link
        if (link != null) {
            // An empty link is treated as no link, so no coroutine starts.
            if (link.length <= 0) {
                link = null
            }
            if (link != null) {
                resolver.appIoCScope.launch(
                    block = OpenLinkCoroutine(resultRef, resolver, link, uri, matchedRef, handledRef, null)
                )
            }
        }
    }
}
