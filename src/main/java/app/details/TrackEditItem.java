/*
 * Edit action on a track's details screen. Selecting it passes a kind-0 TrackEditConsumer to
 * ensureMainActivity and returns true. Unlike the area and route edit items, it logs no analytics
 * here and does not post to the main thread. The consumer logs the event once the item's type is
 * known.
 */
package app.details;

import com.dalsatix.activities.details.DetailsActionItem;
import com.dalsatix.activities.details.TrackDetails;
import com.dalsatix.android.gaiagps.pro.R;

public final class TrackEditItem extends DetailsActionItem {
    public final TrackDetails details;

    public TrackEditItem(TrackDetails trackDetails) {
        this.details = trackDetails;
    }

    @Override // com.dalsatix.activities.details.DetailsActionItem
    public final boolean actionSelected(Object obj) {
        this.details.ensureMainActivity(new TrackEditConsumer(this, 0));
        return true;
    }

    @Override // com.dalsatix.activities.details.DetailsActionItem
    public final int itemTitleResId() {
        return R.string.edit_button_title;
    }
}
