/*
 * Edit action on a route's details screen. Selecting it logs an edit-object event of type ROUTE.
 * It then, through runOnMainThread, asks the details for the main activity and hands it a kind-0
 * RouteDoneConsumer, which leaves the details and starts route editing on the map.
 */
package app.details;

import com.amplitude.ampli.SelectEditObject;
import com.dalsatix.MapApplication;
import com.amplitude.ampli.AmpliKt;
import com.dalsatix.activities.details.DetailsActionItem;
import com.dalsatix.activities.details.RouteDetails;
import com.dalsatix.android.gaiagps.pro.R;

public final class RouteEditItem extends DetailsActionItem {
    public final RouteDetails details;

    public RouteEditItem(RouteDetails routeDetails) {
        this.details = routeDetails;
    }

    @Override // com.dalsatix.activities.details.DetailsActionItem
    public final boolean actionSelected(Object obj) {
        AmpliKt.getAmpli().selectEditObject(SelectEditObject.Type.ROUTE, "main map");
        MapApplication.instance.runOnMainThread(() -> this.details.ensureMainActivity(new RouteDoneConsumer(this, 0)));
        // Every selection reports itself as handled.
        return true;
    }

    @Override // com.dalsatix.activities.details.DetailsActionItem
    public final int itemTitleResId() {
        return R.string.edit_button_title;
    }
}
