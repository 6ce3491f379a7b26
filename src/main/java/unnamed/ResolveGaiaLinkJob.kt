package unnamed

import android.net.Uri
import com.dalsatix.activities.GaiaLinkResolver
import com.dalsatix.activities.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun resolveGaiaLink(
    resolver: GaiaLinkResolver,
    uri: Uri,
    activity: MainActivity,
) {
    // Wait briefly, then hand the link to the activity on the resolver's dispatcher
    delay(100)
    // SearchIntentHandler is the suspend block, so it runs on mainDispatcher and this call waits
    // for it to finish.
    withContext(resolver.mainDispatcher, SearchIntentHandler(uri, activity))
}
