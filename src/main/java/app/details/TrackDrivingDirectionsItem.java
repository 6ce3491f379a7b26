package app.details;

import com.amplitude.ampli.SelectGetDrivingDirections;
import com.dalsatix.activities.details.TrackDetails;
import com.dalsatix.android.gaiagps.pro.R;

/**
 * Driving-directions entry for a track. It logs the selection as TRACK before it opens directions,
 * and it always reports the click as handled.
 */
public final class TrackDrivingDirectionsItem extends MenuItem2 {
    public final TrackDetails details;

    public TrackDrivingDirectionsItem(TrackDetails trackDetails) {
        this.details = trackDetails;
    }

    @Override // app.details.MenuItem2
    public final boolean handleClick(Object obj) {
        this.details.analytics.selectGetDrivingDirections(SelectGetDrivingDirections.ObjectType.TRACK, "main map");
        this.details.openDrivingDirections();
        return true;
    }

    @Override // app.details.MenuItem2
    public final int getTitleRes() {
        return R.string.driving_directions_item;
    }
}
