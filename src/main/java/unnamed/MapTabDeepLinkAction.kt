package unnamed

import android.net.Uri
import com.dalsatix.activities.GaiaLinkResolver
import com.dalsatix.activities.MainActivity
import com.dalsatix.mapviews.behaviors.MainMapBehavior
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

private class MapTabDeepLinkAction(
    private val activity: MainActivity,
    private val link: String?,
    private val resolver: GaiaLinkResolver,
    private val jobRef: Ref.ObjectRef<Job?>,
    private val uri: Uri,
    private val handledRef: Ref.BooleanRef,
    private val consumedRef: Ref.BooleanRef,
) : (MainMapBehavior) -> Unit {
    /**
     * Map tab is shown even when the link is null or empty.
     */
    override fun invoke(behavior: MainMapBehavior) {
        activity.showMapTab()
        // Resolution runs only for a non-empty link, in the resolver's IO scope.
        link
            ?.takeIf { it.isNotEmpty() }
            ?.let { routeKey ->
                resolver.appIoCoroutineScope.launch {
                    // Results reach the caller through the shared Ref objects.
                    resolver.resolveMapTabDeepLink(
                        jobRef = jobRef,
                        routeKey = routeKey,
                        uri = uri,
                        handledRef = handledRef,
                        consumedRef = consumedRef,
                    )
                }
            }
    }
}
