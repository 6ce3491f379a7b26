/*
 * Runs the two steps of showing a waypoint on the map. Mode 0 receives the MainActivity, switches
 * to the map and registers a mode-1 consumer for the same details. Mode 1 zooms the received map
 * behavior to the waypoint's location.
 */
package app.details;

import app.util3.GeometryUtils;
import com.dalsatix.activities.MainActivity;
import com.dalsatix.activities.details.WaypointDetails;
import com.dalsatix.locations.Waypoint;
import com.dalsatix.mapviews.behaviors.MainMapBehavior;

import java.util.function.Consumer;

import org.slf4j.Logger;

public final class WaypointDetailsConsumer implements Consumer {
  public final int mode;
  public final WaypointDetails details;

  public WaypointDetailsConsumer(WaypointDetails details, final int mode) {
    this.mode = mode;
    this.details = details;
  }

  @Override
  public final void accept(final Object mainActivity) {
    switch (mode) {
      case 0:
        {
          // The follow-up consumer is registered only after navigateToMap has been called.
          Logger logger = WaypointDetails.log;
          ((MainActivity) mainActivity).navigateToMap();
          ((MainActivity) mainActivity).addListener(new WaypointDetailsConsumer(details, 1));
          break;
        }
      default:
        {
          // Here the argument is cast to MainMapBehavior, not MainActivity; GeometryUtils turns
          // the waypoint location into a point and the map zooms to it at level 14.0.
          Logger logger = WaypointDetails.log;
          ((MainMapBehavior) mainActivity)
              .zoomToPoint(GeometryUtils.toPoint(((Waypoint) details.mapItem).getLocation()), 14.0);
        }
    }
  }
}
