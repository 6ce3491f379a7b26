/*
 * Click handler for car screens whose behaviour depends on variant and on two untyped slots, first
 * and second, which each branch casts to the types it needs. Variants 0 to 2 ask an
 * AccountController in first for a screen and push it on the screen manager of the screen held in
 * second. Any other variant treats first as a CarSearchScreen and second as a RouteListItem, and
 * opens directions for that item. Both constructors fill the slots the same way, so the arguments
 * must match the variant or the casts throw ClassCastException.
 */
package app.auto;

import android.location.Location;

import androidx.car.app.Screen;
import androidx.car.app.ScreenManager;
import androidx.car.app.model.OnClickListener;

import com.mapbox.geojson.CoordinateContainer;
import com.mapbox.geojson.Point;
import com.dalsatix.locations.Waypoint;

import app.car.RouteItemType;
import app.car.RouteListItem;
import app.compass.CustomGpsProvider;
import app.data.Track;
import app.di.DirectionsTaskFactory;
import app.geo.GeoUtils;
import app.inject.AccountController;
import app.util3.GeometryUtils;

public final class ClickAction implements OnClickListener {
    public final int variant;
    public final Object first;
    public final Object second;

    public ClickAction(int i, Object obj, Object obj2) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Takes the screen before the controller but stores them as second and first. This is the same
     * layout the three-argument constructor gives for (variant, controller, screen).
     */
    public ClickAction(Screen screen, AccountController accountController, int i) {
        this.variant = i;
        this.second = screen;
        this.first = accountController;
    }

    @Override // androidx.car.app.model.OnClickListener
    public final void onClick() {
        int i = this.variant;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 0:
                MainNavigationScreen mainNavigationScreen = (MainNavigationScreen) obj;
                // Variant 0 also stores the main navigation screen on the menu so that the menu's
                // later callbacks can invalidate it, as RecordingToastAction does.
                MenuScreen menuScreen = (MenuScreen) ((AccountController) obj2).get();
                menuScreen.screen = mainNavigationScreen;
                mainNavigationScreen.getScreenManager().push(menuScreen);
                return;
            case 1:
                ((MenuScreen) obj).getScreenManager().push((Screen) ((AccountController) obj2).get());
                return;
            case 2:
                ((RouteListScreen) obj).getScreenManager().push((Screen) ((AccountController) obj2).get());
                return;
            default:
                CarSearchScreen carSearchScreen = (CarSearchScreen) obj2;
                RouteListItem routeListItem = (RouteListItem) obj;
                CustomGpsProvider customGpsProvider = carSearchScreen.customGpsProvider;
                DirectionsTaskFactory directionsTaskFactory = carSearchScreen.turnByTurnScreenFactory;
                // Without a last known location no branch runs and the click does nothing, even
                // for waypoint and track items, which never read the location.
                Location location = customGpsProvider.lastLocation;
                if (location != null) {
                    if (routeListItem.type == RouteItemType.WAYPOINT) {
                        Waypoint waypoint = routeListItem.waypoint;
                        if (waypoint != null) {
                            Location location2 = waypoint.location;
                            if (location2 != null) {
                                // A waypoint item navigates to the waypoint's own location. A
                                // missing waypoint or location ends the click with nothing pushed.
                                carSearchScreen.getScreenManager().push(directionsTaskFactory.createTrackDirectionTask(null, null, GeometryUtils.toPoint(location2)));
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    if (routeListItem.type == RouteItemType.TRACK) {
                        ScreenManager screenManager = carSearchScreen.getScreenManager();
                        Track track = routeListItem.track;
                        // A track item navigates to the track's start point, and passes null as
                        // the destination when the item has no track.
                        screenManager.push(directionsTaskFactory.createTrackDirectionTask(null, null, track != null ? track.getStartPoint() : null));
                        return;
                    }
                    if (routeListItem.type == RouteItemType.ROUTE) {
                        Track track2 = routeListItem.track;
                        // A route targets the point of its geometry nearest the current location.
                        // Without geometry it falls back to the start point, and it returns
                        // without pushing if neither exists.
                        CoordinateContainer coordinateContainer = track2 != null ? track2.getCoordinateContainer() : null;
                        Point startPoint2;
                        if (coordinateContainer != null) {
                            GeometryUtils.INSTANCE.getClass();
                            startPoint2 = GeometryUtils.closestPointOnGeometry(GeometryUtils.toPoint(location), coordinateContainer);
                            if (startPoint2 == null) {
                                return;
                            }
                        } else if (track2 == null || (startPoint2 = track2.getStartPoint()) == null) {
                            return;
                        }
                        // Within 5 km of that point, navigation follows the route by its trackId.
                        // For example, a point 3.2 km away passes the id, while a point 7 km away
                        // navigates to the start point instead. The distance is measured to the
                        // chosen point, which may be the nearest geometry point rather than the
                        // start.
                        if (GeoUtils.distance(GeometryUtils.toPoint(location), startPoint2, "kilometers") < 5.0d) {
                            ScreenManager screenManager2 = carSearchScreen.getScreenManager();
                            screenManager2.push(directionsTaskFactory.createTrackDirectionTask(track2 != null ? Long.valueOf(track2.trackId) : null, null, null));
                            return;
                        }
                        ScreenManager screenManager3 = carSearchScreen.getScreenManager();
                        screenManager3.push(directionsTaskFactory.createTrackDirectionTask(null, null, track2 != null ? track2.getStartPoint() : null));
                        return;
                    }
                    // Item types other than waypoint, track and route are ignored.
                    return;
                }
                return;
        }
    }
}
