/*
 * Starts guidance for the track behind a route's details screen, in two stages. Kind 0 takes the
 * MainActivity, closes the details dialog or navigates to the map, and passes a kind-1 instance to
 * the activity's addListener. Kind 1 takes a MainMapBehavior and chooses how to guide.
 */
package app.details;

import com.dalsatix.activities.MainActivity;
import com.dalsatix.activities.details.RouteDetails;
import com.dalsatix.mapviews.behaviors.MainMapBehavior;
import com.dalsatix.mapviews.behaviors.MenuActionHandler;

import com.dalsatix.locations.Track;

import java.util.function.Consumer;

public final class RouteGuideConsumer implements Consumer {
    public final int kind;
    public final RouteMenuItem menuItem;

    public RouteGuideConsumer(RouteMenuItem routeMenuItem, int kind) {
        this.kind = kind;
        this.menuItem = routeMenuItem;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) obj;
                RouteMenuItem routeMenuItem = this.menuItem;
                RouteDetails routeDetails = routeMenuItem.details;
                if (routeDetails.isDialog) {
                    routeDetails.dismissAllowingStateLoss();
                } else {
                    mainActivity.navigateToMap();
                }
                // The later stage reads the same menuItem, so it guides the route the user picked.
                mainActivity.addListener(new RouteGuideConsumer(routeMenuItem, 1));
                return;
            default:
                MainMapBehavior mainMapBehavior = (MainMapBehavior) obj;
                RouteDetails routeDetails2 = this.menuItem.details;
                // A route with a routeAnalyticsHelper entry is guided through the map's ready
                // dispatcher. Other routes and all non-routes are handed to routingController.
                if (((Track) routeDetails2.mapItem).isRoute()) {
                    // The test is whether locationsProviderUtils returns directions for this
                    // track. With a non-null result, guidance runs through MenuActionHandler kind
                    // 0 on the map behavior. With a null result, it falls back to
                    // routingController.guideAlongRoute.
                    if (routeDetails2.locationsProviderUtils.getDirectionsForTrack((Track) routeDetails2.mapItem) != null) {
                        Track track = (Track) routeDetails2.mapItem;
                        if (track != null) {
                            new MenuActionHandler(mainMapBehavior, track, 0).execute2();
                        }
                        return;
                    } else {
                        routeDetails2.routingController.guideAlongRoute((Track) routeDetails2.mapItem, true);
                        return;
                    }
                }
                // Non-route tracks reach this line and are guided with guideAlongTrack, passing
                // the same true flag as the route case.
                routeDetails2.routingController.guideAlongTrack((Track) routeDetails2.mapItem, true);
                return;
        }
    }
}
