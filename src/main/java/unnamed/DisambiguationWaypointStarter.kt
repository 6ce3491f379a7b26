/*
 * Runs against a map behavior to start creating a waypoint at the stored location, tagged as
 * coming from the disambiguation drawer.
 */
package unnamed

import android.location.Location
import com.dalsatix.mapviews.behaviors.MainMapBehavior
import com.dalsatix.util.ItlyEventSource
import ly.iterative.itly.MarkWaypoint

class DisambiguationWaypointStarter(val location: Location) : (MainMapBehavior) -> Unit {
   override fun invoke(controller: MainMapBehavior) {
      controller.startWaypointCreation(
        MarkWaypoint.Location.DISAMBIGUATION,
         ItlyEventSource.DISAMBIGUATION_DRAWER,
         location,
         null
      )
   }

}
