package app.details;

import com.dalsatix.activities.details.TrackDetails;
import com.dalsatix.android.gaiagps.pro.R;

/**
 * Edit entry for a track. Analytics are logged later on the map side, in TrackEditConsumer kind 1.
 */
public final class TrackEditItem extends MenuItem2 {
    public final TrackDetails details;

    public TrackEditItem(TrackDetails trackDetails) {
        this.details = trackDetails;
    }

    @Override // app.details.MenuItem2
    public final boolean handleClick(Object obj) {
        this.details.withMainActivity(new TrackEditConsumer(this, 0));
        return true;
    }

    @Override // app.details.MenuItem2
    public final int getTitleRes() {
        return R.string.edit_button_title;
    }
}
