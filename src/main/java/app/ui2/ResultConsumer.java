/*
 * Consumer with three kinds that act on the main map behaviour or on a yes/no answer. Kind 0 zooms
 * the map to a point and opens tap disambiguation there half a second later. Kind 1 handles a
 * waypoint's directions download on the UI thread and, when the download succeeded, prompts for
 * the routing type with a kind 2 consumer. Kind 2 either builds a route from the downloaded data
 * or guides to the waypoint. The three object fields hold different things depending on the kind.
 */
package app.ui2;

import com.mapbox.geojson.Point;
import com.dalsatix.activities.MainActivity;
import com.dalsatix.activities.details.WaypointDetails;
import com.dalsatix.directions.TrackDirectionData;
import com.dalsatix.directions.TrackDirectionDownloadResult;
import com.dalsatix.locations.Waypoint;
import com.dalsatix.mapviews.behaviors.MainMapBehavior;
import com.dalsatix.mapviews.behaviors.MenuActionHandler;
import com.dalsatix.routing.RoutingController;

import details.WaypointDirectionsState;

import java.util.function.Consumer;

import org.slf4j.Logger;

public final class ResultConsumer implements Consumer<Object> {

    public final int kind;
    public final Object activity;
    public final Object owner;
    public final Object result;

    /**
     * Generic constructor: a, b and c go into activity, owner and result in that order, whatever
     * their types. Kind 2 is built this way, with the holder in activity and the map behaviour in
     * owner.
     */
    public ResultConsumer(Object a, Object b, Object c, int kind) {
        this.kind = kind;
        this.activity = a;
        this.owner = b;
        this.result = c;
    }

    /**
     * Kind 1 constructor, taking the waypoint directions state, the activity and the download
     * result.
     */
    public ResultConsumer(WaypointDirectionsState holder, MainActivity activity, TrackDirectionDownloadResult result) {
        this.kind = 1;
        this.owner = holder;
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void accept(Object o) {
        switch (kind) {
            case 0: {
                MainActivity activity = (MainActivity) this.activity;
                Point point = (Point) this.owner;
                // For kind 0, result holds the zoom value that is passed to zoomToPoint.
                Double d = (Double) this.result;
                MainMapBehavior behaviors = (MainMapBehavior) o;
                Logger logger = MainActivity.logger;
                behaviors.zoomToPoint(point, d);
                // The disambiguation call is posted to the content view with a 500 ms delay, so it
                // runs only after zoomToPoint has returned.
                activity.findViewById(android.R.id.content).postDelayed(() -> activity.openTapDisambiguationAtPoint(point), 500L);
                break;
            }
            case 1: {
                WaypointDirectionsState holder = (WaypointDirectionsState) this.owner;
                MainActivity activity = (MainActivity) this.activity;
                TrackDirectionDownloadResult result = (TrackDirectionDownloadResult) this.result;
                MainMapBehavior behaviors = (MainMapBehavior) o;
                // The work is handed to runOnUiThread, which runs it at once if already on the UI
                // thread or posts it otherwise. As the element page's directions step does, the
                // progress indicator goes away; a downloaded route asks for the routing type, whose
                // answer the default kind takes, and any other result routes to the waypoint.
                activity.runOnUiThread(() -> {
                    activity.getMapFragment().hideProgressIndicator();
                    if (result instanceof TrackDirectionDownloadResult.Success) {
                        behaviors.promptForRoutingType(new ResultConsumer(holder, behaviors, result, 2)::accept);
                    } else {
                        // This path casts the holder's map item to a Waypoint and guides by its
                        // location, name and row id.
                        Waypoint waypoint = (Waypoint) holder.details.mapItem;
                        holder.details.routingController.guideToLocation(waypoint.getLocation(), waypoint.getName(), waypoint.getRowId());
                    }
                });
                break;
            }
            default: {
                // In kind 2 the fields are shifted: activity holds the directions state and owner
                // holds the map behaviour, matching the generic constructor call in kind 1.
                WaypointDirectionsState holder = (WaypointDirectionsState) this.activity;
                MainMapBehavior behaviors = (MainMapBehavior) this.owner;
                TrackDirectionDownloadResult.Success success = (TrackDirectionDownloadResult.Success) this.result;
                // o must be a non-null Boolean or unboxing throws. Unlike the other consumer, the
                // route is built here through execute2 on a new handler.
                if ((boolean) o) {
                    // Create route
                    TrackDirectionData trackDirectionData = success.getTrackDirectionData();
                    new MenuActionHandler(behaviors, trackDirectionData, 1).execute2();
                } else {
                    // Generate route
                    WaypointDetails details = holder.details;
                    RoutingController controller = details.routingController;
                    Waypoint waypoint = (Waypoint) details.mapItem;
                    controller.guideToLocation(waypoint.getLocation(), waypoint.getName(), waypoint.getRowId());
                }
                break;
            }
        }
    }
}
