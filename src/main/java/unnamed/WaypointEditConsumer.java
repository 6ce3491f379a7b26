/*
 * Starts editing a waypoint from its details screen in two steps, which are chained by kind.
 */
package unnamed;

import com.dalsatix.activities.MainActivity;
import com.dalsatix.activities.details.WaypointDetails;
import com.dalsatix.locations.Waypoint;
import com.dalsatix.mapviews.behaviors.MainMapBehavior;
import com.dalsatix.util.ItlyEventSource;

import java.util.function.Consumer;

public final class WaypointEditConsumer implements Consumer {

    public final int kind;

    public final RepositionWaypointAction action;

    public WaypointEditConsumer(RepositionWaypointAction repositionWaypointAction, int kind) {
        this.kind = kind;
        this.action = repositionWaypointAction;
    }

    @Override
    public final void accept(Object o) {
        int kind = this.kind;
        RepositionWaypointAction action = this.action;
        switch (kind) {
            case 0:
                {
                    // Kind 0 receives the activity. It dismisses the details screen when that is
                    // allowed and otherwise switches to the map tab, then waits for the main map.
                    MainActivity activity = (MainActivity) o;
                    WaypointDetails details = action.details;
                    if (details.dismissable) {
                        details.dismissAllowingStateLoss();
                    } else {
                        activity.showMapTab();
                    }
                    // The kind 1 consumer made here receives the object cast to MainMapBehavior
                    // once the map is ready. It starts editing the details' waypoint with
                    // WAYPOINT_DETAILS as the event source.
                    activity.ensureMainMapReady(new WaypointEditConsumer(action, 1));
                    return;
                }
            default:
                ((MainMapBehavior) o).startWaypointEditing((Waypoint) action.details.waypoint, ItlyEventSource.WAYPOINT_DETAILS);
                return;
        }
    }
}
