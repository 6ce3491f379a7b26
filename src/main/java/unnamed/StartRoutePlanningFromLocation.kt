package unnamed

import android.location.Location
import com.dalsatix.mapviews.behaviors.MainMapBehavior
import com.dalsatix.util.GeometryUtil
import com.dalsatix.util.ItlyEventSource

/**
 * Action to start a new route at the given location, reported as coming from the disambiguation drawer.
 */
class StartRoutePlanningFromLocation(val location: Location): (MainMapBehavior) -> Unit {
  /**
   * Converts the stored location to a map point and tags the start with the disambiguation drawer
   * source.
   */
  override fun invoke(mapBehavior: MainMapBehavior) {
    mapBehavior.startRoutePlanning(GeometryUtil.pointFromLocation(location), ItlyEventSource.DISAMBIGUATION_DRAWER)
  }
}
