/*
 * A waypoint details menu action titled with the reposition string. When selected, it records an
 * analytics event and then hands a WaypointActionCallback for this action to the details'
 * ensureMainActivity.
 */
package unnamed;

import com.dalsatix.R;
import com.dalsatix.activities.details.DetailsActionItem;
import com.dalsatix.activities.details.WaypointDetails;

public final class RepositionWaypointAction extends DetailsActionItem {
    public static final int STABLE = 0;
    public final WaypointDetails details;

    public RepositionWaypointAction(WaypointDetails details) {
        this.details = details;
    }

    @Override // com.dalsatix.activities.details.DetailsActionItem
    public final int itemTitleResId() {
        return R.string.reposition;
    }

    @Override // com.dalsatix.activities.details.DetailsActionItem
    public final boolean actionSelected(Object o) {
        WaypointDetails waypointDetails = this.details;
        // Tracking runs before ensureMainActivity is called, and the method returns true in every
        // case.
        waypointDetails.analyticsController.track(new AnalyticsEventRunnable(16));
        waypointDetails.ensureMainActivity(new WaypointActionCallback(this, 0));
        return true;
    }
}
