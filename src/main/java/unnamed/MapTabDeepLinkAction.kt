/*
 * Callback for a map behavior that switches the activity to the map tab and, for a non-empty link,
 * resolves the deep link asynchronously. The caller's Ref holders and the uri pass straight
 * through to the resolver.
 */
package unnamed

import android.net.Uri
import com.dalsatix.activities.GaiaLinkResolver
import com.dalsatix.activities.MainActivity
import com.dalsatix.mapviews.behaviors.MainMapBehavior
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class MapTabDeepLinkAction(
    private val activity: MainActivity,
    private val link: String?,
    private val resolver: GaiaLinkResolver,
    private val objectTypeRef: Ref.ObjectRef<String?>,
    private val uri: Uri,
    private val newPublicLinkFormatRef: Ref.BooleanRef,
    private val publicLinkRef: Ref.BooleanRef,
) : (MainMapBehavior) -> Unit {
    override fun invoke(behavior: MainMapBehavior) {
        // The tab switch happens synchronously before any resolution, even when the link is null
        // or empty.
        activity.showMapTab()
        link
            ?.takeIf { it.isNotEmpty() }
            ?.let { routeKey ->
                resolver.appIoCoroutineScope.launch {
                    resolver.resolveMapTabDeepLink(
                        objectTypeRef = objectTypeRef,
                        link = routeKey,
                        uri = uri,
                        newPublicLinkFormatRef = newPublicLinkFormatRef,
                        publicLinkRef = publicLinkRef,
                    )
                }
            }
    }
}
