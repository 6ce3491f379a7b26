package app.details;

import com.amplitude.ampli.SelectGetDrivingDirections;
import com.dalsatix.activities.details.RouteDetails;
import com.dalsatix.android.gaiagps.pro.R;

/**
 * Driving-directions entry for a route. It logs the selection as ROUTE before it opens directions,
 * and it always reports the click as handled.
 */
public final class RouteDrivingDirectionsItem extends MenuItem2 {
    public final RouteDetails details;

    public RouteDrivingDirectionsItem(RouteDetails routeDetails) {
        this.details = routeDetails;
    }

    @Override // app.details.MenuItem2
    public final boolean handleClick(Object obj) {
        this.details.analytics2.selectGetDrivingDirections(SelectGetDrivingDirections.ObjectType.ROUTE, "main map");
        this.details.openDrivingDirections();
        return true;
    }

    @Override // app.details.MenuItem2
    public final int getTitleRes() {
        return R.string.driving_directions_item;
    }
}
