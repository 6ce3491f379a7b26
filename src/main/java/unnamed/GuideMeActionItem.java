/*
 * A details action that starts guidance along the shown map item. It picks route or track guidance
 * by the item's type, closes the screen when it is shown as a dialog, and then runs a task through
 * ensureMainActivity.
 */
package unnamed;

import com.dalsatix.R;
import com.dalsatix.activities.details.DetailsActionItem;
import com.dalsatix.activities.details.TrackDetails;

public final class GuideMeActionItem extends DetailsActionItem {
    public final TrackDetails details;

    public GuideMeActionItem(TrackDetails trackDetails) {
        this.details = trackDetails;
    }

    @Override // com.dalsatix.activities.details.DetailsActionItem
    public final int itemTitleResId() {
        return R.string.guide_me_item;
    }

    @Override // com.dalsatix.activities.details.DetailsActionItem
    public final boolean actionSelected(Object obj) {
        TrackDetails trackDetails = this.details;
        // Routes go to guideAlongRoute and anything else goes to guideAlongTrack; both calls
        // receive the same item and flag.
        if (trackDetails.mapItem.isRoute()) {
            trackDetails.routingController.guideAlongRoute(trackDetails.mapItem, true);
        } else {
            trackDetails.routingController.guideAlongTrack(trackDetails.mapItem, true);
        }
        if (trackDetails.isDialog) {
            // dismissAllowingStateLoss lets the dialog close even if its state has already been
            // saved.
            trackDetails.dismissAllowingStateLoss();
        }
        trackDetails.ensureMainActivity(new MainActivityTask(2));
        // Always reports the selection as handled.
        return true;
    }
}
