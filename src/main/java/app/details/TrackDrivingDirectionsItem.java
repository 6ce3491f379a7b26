package app.details;

import com.amplitude.ampli.SelectGetDrivingDirections;
import com.amplitude.ampli.AmpliKt;
import com.dalsatix.activities.details.DetailsActionItem;
import com.dalsatix.activities.details.TrackDetails;
import com.dalsatix.android.gaiagps.pro.R;

/**
 * Driving-directions entry for a track. It logs the selection as TRACK before it opens directions,
 * and it always reports the click as handled.
 */
public final class TrackDrivingDirectionsItem extends DetailsActionItem {
    public final TrackDetails details;

    public TrackDrivingDirectionsItem(TrackDetails trackDetails) {
        this.details = trackDetails;
    }

    @Override // com.dalsatix.activities.details.DetailsActionItem
    public final boolean actionSelected(Object obj) {
        AmpliKt.getAmpli().selectGetDrivingDirections(SelectGetDrivingDirections.ObjectType.TRACK, "main map");
        this.details.showDrivingDirections();
        return true;
    }

    @Override // com.dalsatix.activities.details.DetailsActionItem
    public final int itemTitleResId() {
        return R.string.driving_directions_item;
    }
}
