/*
 * When invoked with a MainMapBehavior receiver, runs one of two map actions at a stored location,
 * tagging either request with the disambiguation drawer as its event source.
 */
package app.ui2

import android.location.Location
import app.util3.AmpliEventSource
import app.util3.toPoint
import ly.iterative.itly.MarkWaypoint
import com.dalsatix.mapviews.behaviors.MainMapBehavior

class DisambiguationAction(
    val location: Location,
    val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(receiver: Any?) {
        // Any non-zero kind, not only 1, selects waypoint creation; kind 0 instead starts area
        // planning at the location's point.
        if (kind != 0) {
            val markWaypointDrawer = receiver as MainMapBehavior
            markWaypointDrawer.startWaypointCreation(
                MarkWaypoint.Location.DISAMBIGUATION,
                AmpliEventSource.DISAMBIGUATION_DRAWER,
                location,
                null,
            )
        } else {
            val mainMapBehavior = receiver as MainMapBehavior
            val point = location.toPoint()
            val disambiguationDrawer = AmpliEventSource.DISAMBIGUATION_DRAWER
            mainMapBehavior.startAreaPlanning(point, disambiguationDrawer)
        }
    }
}
