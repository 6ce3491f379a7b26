package details;

import com.dalsatix.activities.details.WaypointDetails;

/**
 * The waypoint details screen that asked for directions to its waypoint; NavigationConsumer's
 * directions steps and ResultConsumer read it from here.
 */
public final class WaypointDirectionsState {
    public final WaypointDetails details;

    public WaypointDirectionsState(WaypointDetails details) {
        this.details = details;
    }
}
