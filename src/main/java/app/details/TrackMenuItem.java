/*
 * Detail-screen menu entry for a track, where kind selects both the action and its title. The
 * kinds are 0 statistics, 1 show on map, 2 guide me, and any other value resume recording.
 * Statistics goes through a TrackStatsNavigator whose kind depends on whether the details is a
 * dialog. Guide starts routing before closing the details and moving to the map, and resume is
 * handed to ConsumerCallbackDispatcher. The statistics label appends distance and duration when
 * the track has points.
 */
package app.details;

import android.os.Bundle;

import com.dalsatix.activities.details.DetailsActionItem;
import com.dalsatix.activities.details.TrackDetails;
import com.dalsatix.android.gaiagps.pro.R;

import com.dalsatix.locations.Track;
import app.ui2.ConsumerCallbackDispatcher;
import app.util3.DateFormats;
import app.util3.UnitFormat;

public final class TrackMenuItem extends DetailsActionItem {
    public final TrackDetails details;
    public final int kind;

    public TrackMenuItem(TrackDetails trackDetails, int kind) {
        this.kind = kind;
        this.details = trackDetails;
    }

    @Override // com.dalsatix.activities.details.DetailsActionItem
    public final boolean actionSelected(Object detailItem) {
        int kind = this.kind;
        TrackDetails trackDetails = this.details;
        switch (kind) {
            case 0:
                Bundle bundle = new Bundle();
                bundle.putLong("track_id", ((Track) trackDetails.mapItem).getId());
                // A dialog uses TrackStatsNavigator kind 0, the global action to track stats, and
                // is then hidden. A full screen uses kind 1, the details-to-stats action, and
                // stays as it is.
                if (trackDetails.isDialog) {
                    trackDetails.ensureMainActivity(new TrackStatsNavigator(bundle, 0));
                    trackDetails.hide();
                } else {
                    trackDetails.ensureMainActivity(new TrackStatsNavigator(bundle, 1));
                }
                return true;
            case 1:
                trackDetails.showOnMainMap();
                return true;
            case 2:
                // Routes and plain tracks use different routingController methods, each given the
                // same true flag.
                if (((Track) trackDetails.mapItem).isRoute()) {
                    trackDetails.routingController.guideAlongRoute((Track) trackDetails.mapItem, true);
                } else {
                    trackDetails.routingController.guideAlongTrack((Track) trackDetails.mapItem, true);
                }
                // Guidance starts before the dialog is dismissed and the activity moves to the
                // map.
                if (trackDetails.isDialog) {
                    trackDetails.dismissAllowingStateLoss();
                }
                trackDetails.ensureMainActivity(mainActivity -> mainActivity.navigateToMap());
                return true;
            default:
                trackDetails.ensureMainActivity(new ConsumerCallbackDispatcher(this, 18));
                return true;
        }
    }

    @Override // com.dalsatix.activities.details.DetailsActionItem
    public final int itemTitleResId() {
        switch (this.kind) {
            case 0:
                return R.string.statistics;
            case 1:
                return R.string.show_on_map_item;
            case 2:
                return R.string.guide_me_item;
            default:
                return R.string.resume_recording;
        }
    }

    @Override // com.dalsatix.activities.details.DetailsActionItem
    public String itemTitleString() {
        switch (this.kind) {
            case 0:
                TrackDetails trackDetails = this.details;
                Track track = (Track) trackDetails.mapItem;
                // Distance and duration both come from the track's statistics. For example, if
                // they format as "5.2 km" and "1:30", the label is the statistics title followed
                // by " (5.2 km 1:30)".
                if (track != null && track.getNumberOfPoints() > 0) {
                    String title = trackDetails.getString(R.string.statistics);
                    StringBuilder sb = new StringBuilder();
                    sb.append(title);
                    sb.append(" (");
                    sb.append(UnitFormat.formatDistance(((Track) trackDetails.mapItem).getStatistics().getTotalDistance(), true, 1, false));
                    sb.append(" ");
                    sb.append(DateFormats.formatDuration(((Track) trackDetails.mapItem).getStatistics().getTotalTime(), true));
                    sb.append(")");
                    return sb.toString();
                }
                return trackDetails.getString(R.string.statistics);
            default:
                // Other kinds take their label from itemTitleResId through DetailsActionItem.
                return super.itemTitleString();
        }
    }
}
