/*
 * A details-screen action item titled with the driving-directions string. When selected, it
 * records an analytics event and then opens driving directions for the photo details it holds.
 */
package unnamed;

import com.dalsatix.R;
import com.dalsatix.activities.details.DetailsActionItem;
import com.dalsatix.activities.details.PhotoDetails;

public final class DrivingDirectionsActionItem extends DetailsActionItem {
    public static final int defaultValue = 0;
    public final PhotoDetails details;

    public DrivingDirectionsActionItem(PhotoDetails photoDetails) {
        this.details = photoDetails;
    }

    @Override // com.dalsatix.activities.details.DetailsActionItem
    public final int itemTitleResId() {
        return R.string.driving_directions_item;
    }

    @Override // com.dalsatix.activities.details.DetailsActionItem
    public final boolean actionSelected(Object obj) {
        PhotoDetails photoDetails = this.details;
        // The analytics event is queued before the directions are shown, so it is recorded even if
        // showing them fails.
        photoDetails.analyticsController.track(new ItlyEventRunnable(12));
        photoDetails.showDrivingDirections();
        // Always reports the selection as handled.
        return true;
    }
}
