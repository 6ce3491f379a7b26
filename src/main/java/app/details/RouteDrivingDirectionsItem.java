/*
 * Driving-directions action on a route's details screen. Selecting it logs a driving-directions
 * analytics event for a route from the main map, asks the details to show directions, and returns
 * true.
 */
package app.details;

import com.amplitude.ampli.SelectGetDrivingDirections;
import com.amplitude.ampli.AmpliKt;
import com.dalsatix.activities.details.DetailsActionItem;
import com.dalsatix.activities.details.RouteDetails;
import com.dalsatix.android.gaiagps.pro.R;

public final class RouteDrivingDirectionsItem extends DetailsActionItem {
    public final RouteDetails details;

    public RouteDrivingDirectionsItem(RouteDetails routeDetails) {
        this.details = routeDetails;
    }

    @Override // com.dalsatix.activities.details.DetailsActionItem
    public final boolean actionSelected(Object obj) {
        AmpliKt.getAmpli().selectGetDrivingDirections(SelectGetDrivingDirections.ObjectType.ROUTE, "main map");
        this.details.showDrivingDirections();
        return true;
    }

    @Override // com.dalsatix.activities.details.DetailsActionItem
    public final int itemTitleResId() {
        return R.string.driving_directions_item;
    }
}
