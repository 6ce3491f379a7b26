/*
 * Wraps a captured location as a map behavior action that starts area planning at that point, with
 * the disambiguation drawer as the event source.
 */
package unnamed

import android.location.Location
import com.dalsatix.mapviews.behaviors.MainMapBehavior
import com.dalsatix.util.GeometryUtil
import com.dalsatix.util.ItlyEventSource

class StartAreaPlanningAction(val location: Location) : (MainMapBehavior) -> Unit {
    override fun invoke(mainMapBehavior: MainMapBehavior) {
        mainMapBehavior.startAreaPlanning(
            GeometryUtil.pointFromLocation(location),
            ItlyEventSource.DISAMBIGUATION_DRAWER
        )
    }
}
