/*
 * Details-screen "guide me" action for a photo: when the details are shown as a dialog it asks the
 * routing controller to guide to the photo at once and then hides the details, otherwise it hands
 * a GuideToPhotoTask to ensureMainActivity.
 */
package unnamed;

import com.dalsatix.R;
import com.dalsatix.activities.details.DetailsActionItem;
import com.dalsatix.activities.details.PhotoDetails;
import com.dalsatix.locations.Photo;

public final class GuideToPhotoAction extends DetailsActionItem {
    public final PhotoDetails details;

    public GuideToPhotoAction(PhotoDetails details) {
        super();
        this.details = details;
    }

    @Override
    public final boolean actionSelected(Object item) {
        // In dialog mode mapItem is cast to Photo three times, so it must hold a Photo or a
        // ClassCastException is thrown before anything is routed.
        if (this.details.isDialog) {
            int defaultIndex = PhotoDetails.DEFAULT_INDEX;
            this.details.app().getRoutingController()
                .guideToLocation(((Photo)this.details.mapItem)
                    .getLocation(), ((Photo)this.details.mapItem).getName(),
                    ((Photo)this.details.mapItem).getWaypoint().getId());
            // Runs only after guideToLocation returns; if that call throws, the details stay
            // visible.
            this.details.hide();
        } else {
            GuideToPhotoTask task = new GuideToPhotoTask(this, 0);
            this.details.ensureMainActivity(task);
        }

        return true;
    }

    @Override
    public final int itemTitleResId() {
        return R.string.guide_me_item;
    }
}
