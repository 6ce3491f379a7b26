/*
 * Function object that starts the map download behavior, giving the disambiguation drawer as event
 * source; DOWNLOAD_MAP is a shared instance.
 */
package unnamed

import com.dalsatix.mapviews.behaviors.MainMapBehavior
import com.dalsatix.util.ItlyEventSource

class StartDownloadMapBehaviorLambda(): (MainMapBehavior) -> Unit{

    companion object {
        val DOWNLOAD_MAP = StartDownloadMapBehaviorLambda()
    }

    override fun invoke(behavior: MainMapBehavior) {
        behavior.startDownloadMapBehavior(ItlyEventSource.DISAMBIGUATION_DRAWER)
    }

}
