/*
 * Two-stage hand-off that starts editing a route from its details screen. Kind 0 takes the
 * MainActivity, closes the details dialog or navigates to the map, and passes a kind-1 instance to
 * the activity's addListener. Kind 1 takes a MainMapBehavior and starts route editing for the
 * route's track, tagged with the route-details source. Unlike AreaDoneConsumer, there is no point
 * limit.
 */
package app.details;

import com.dalsatix.activities.MainActivity;
import com.dalsatix.activities.details.RouteDetails;
import com.dalsatix.mapviews.behaviors.MainMapBehavior;

import com.dalsatix.locations.Track;
import com.dalsatix.util.ItlyEventSource;

import java.util.function.Consumer;

public final class RouteDoneConsumer implements Consumer {
    public final int kind;
    public final RouteEditItem editItem;

    public RouteDoneConsumer(RouteEditItem routeEditItem, int kind) {
        this.kind = kind;
        this.editItem = routeEditItem;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) obj;
                RouteEditItem routeEditItem = this.editItem;
                RouteDetails routeDetails = routeEditItem.details;
                if (routeDetails.isDialog) {
                    routeDetails.dismissAllowingStateLoss();
                } else {
                    mainActivity.navigateToMap();
                }
                // The new instance shares this editItem, so the second stage edits the same route.
                mainActivity.addListener(new RouteDoneConsumer(routeEditItem, 1));
                return;
            default:
                MainMapBehavior mainMapBehavior = (MainMapBehavior) obj;
                Track track = (Track) this.editItem.details.mapItem;
                ItlyEventSource ampliEventSource = ItlyEventSource.ROUTE_DETAILS;
                mainMapBehavior.getClass();
                // With no track, the second stage does nothing.
                if (track != null) {
                    mainMapBehavior.startRouteEditing(track, ampliEventSource);
                    return;
                }
                return;
        }
    }
}
