/*
 * Consumer that runs in two stages to show a route detail's item on the main map and start
 * guidance. Kind 0 receives the activity. It dismisses the details if they are shown as a dialog
 * and otherwise switches to the map tab, then asks the activity for the ready map, passing a kind
 * 1 consumer. Any other kind receives the map behavior and chooses the guidance mode from the
 * track.
 */
package unnamed;

import com.dalsatix.activities.MainActivity;
import com.dalsatix.activities.details.RouteDetails;
import com.dalsatix.locations.Track;
import com.dalsatix.mapviews.behaviors.MainMapBehavior;

import java.util.function.Consumer;

/**
 * Kind 0 expects a MainActivity and every other kind a MainMapBehavior. Both read routeDetails.
 */
public final class MainActivityConsumer implements Consumer {
    public final int kind;
    public final RouteDetails routeDetails;

    public MainActivityConsumer(RouteDetails routeDetails, int kind) {
        this.kind = kind;
        this.routeDetails = routeDetails;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0: {
                MainActivity mainActivity = (MainActivity) obj;
                if (routeDetails.isDialog) {
                    routeDetails.dismissAllowingStateLoss();
                } else {
                    mainActivity.showMapTab();
                }
                // once the map is ready, start guidance along the track
                mainActivity.ensureMainMapReady(new MainActivityConsumer(routeDetails, 1));
                return;
            }
            default: {
                MainMapBehavior mainMapBehavior = (MainMapBehavior) obj;
                // A route that has stored directions starts turn-by-turn routing, and a route
                // without directions goes to guideAlongRoute. mapItem is cast to Track without a
                // check, so an item that is not a Track throws ClassCastException.
                if (((Track) routeDetails.mapItem).isRoute()) {
                    if (routeDetails.locationsProviderUtils.getDirectionsForTrack((Track) routeDetails.mapItem) != null) {
                        mainMapBehavior.startTurnByTurnRouting((Track) routeDetails.mapItem);
                    } else {
                        routeDetails.routingController.guideAlongRoute((Track) routeDetails.mapItem, true);
                    }
                } else {
                    routeDetails.routingController.guideAlongTrack((Track) routeDetails.mapItem, true);
                }
                return;
            }
        }
    }
}
