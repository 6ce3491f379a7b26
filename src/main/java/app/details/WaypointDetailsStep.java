/*
 * Opens a waypoint for editing from its details screen in two steps. Mode 0 leaves the details,
 * closing them when they sit over the map and otherwise navigating to the map, then registers a
 * mode-1 step. Mode 1 starts editing the holder's waypoint on the received map behavior, tagged
 * with WAYPOINT_DETAILS as its source.
 */
package app.details;

import app.util3.AmpliEventSource;
import com.dalsatix.activities.MainActivity;
import com.dalsatix.activities.details.WaypointDetails;
import com.dalsatix.locations.Waypoint;
import com.dalsatix.mapviews.behaviors.MainMapBehavior;

import java.util.function.Consumer;

import org.slf4j.Logger;

public final class WaypointDetailsStep implements Consumer {
  public final int mode;
  public final WaypointDetailsHolder holder;

  public WaypointDetailsStep(WaypointDetailsHolder holder, final int mode) {
    this.mode = mode;
    this.holder = holder;
  }

  @Override
  public final void accept(final Object mainActivity) {
    switch (mode) {
      case 0:
        WaypointDetailsHolder holder = this.holder;
        // Both branches end with the same mode-1 step registered, so only how the details are left
        // differs.
        if (holder.details.presentedOverMap) {
          holder.details.closeDetails();
        } else {
          Logger logger = WaypointDetails.log;
          ((MainActivity) mainActivity).navigateToMap();
        }

        ((MainActivity) mainActivity)
            .addListener(new WaypointDetailsStep(holder, 1));
        break;
      default:
        ((MainMapBehavior) mainActivity)
            .editWaypoint(
                (Waypoint) this.holder.details.item, null, AmpliEventSource.WAYPOINT_DETAILS);
    }
  }
}
