/*
 * Runs the two stages of starting area editing from an area's details screen, chosen by kind. Kind
 * 0 receives the MainActivity and checks the area against a point limit, showing an alert and
 * stopping if it is over. Otherwise it closes the details or moves to the map, then passes a
 * kind-1 instance sharing the same editItem to the activity's addListener. Kind 1 expects a
 * MainMapBehavior and starts area editing for the area's track, tagged with the area-details event
 * source.
 */
package app.details;

import com.dalsatix.activities.MainActivity;
import com.dalsatix.activities.details.AreaDetails;
import com.dalsatix.android.gaiagps.pro.R;
import com.dalsatix.mapviews.behaviors.MainMapBehavior;

import com.dalsatix.locations.Track;
import androidx.appcompat.app.AlertDialog;
import com.dalsatix.util.ItlyEventSource;

import java.util.function.Consumer;

public final class AreaDoneConsumer implements Consumer {
    public final int kind;
    public final AreaEditItem editItem;

    public AreaDoneConsumer(AreaEditItem areaEditItem, int i) {
        this.kind = i;
        this.editItem = areaEditItem;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) obj;
                AreaEditItem areaEditItem = this.editItem;
                AreaDetails areaDetails = areaEditItem.details;
                Track areaTrack = (Track) areaDetails.mapItem;
                int maxPoints = 200;
                // Either list over the limit blocks editing, since the test is strictly greater
                // than. For example, 150 waypoints with 201 coordinates shows the alert, while 200
                // and 200 passes.
                if (areaTrack.getWaypoints(false).size() > maxPoints || areaTrack.getCoordinates().size() > maxPoints) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mainActivity);
                    alertDialogBuilder.setTitle(R.string.edit_area_too_many_points_title);
                    // The limit is formatted into the message, so the text follows maxPoints if it
                    // changes.
                    alertDialogBuilder.setMessage(mainActivity.getString(R.string.edit_area_too_many_points_message, Integer.valueOf(maxPoints)));
                    alertDialogBuilder.setPositiveButton(R.string.ok, null);
                    alertDialogBuilder.show();
                    return;
                }
                // A details screen shown as a dialog is dismissed in place, and
                // dismissAllowingStateLoss tolerates instance state that is already saved. A full
                // screen instead navigates to the map.
                if (areaDetails.isDialog) {
                    areaDetails.dismissAllowingStateLoss();
                } else {
                    mainActivity.navigateToMap();
                }
                // The editing step runs later through the activity's listener, and its branch
                // casts the argument to MainMapBehavior.
                mainActivity.addListener(new AreaDoneConsumer(areaEditItem, 1));
                return;
            default:
                MainMapBehavior mainMapBehavior = (MainMapBehavior) obj;
                Track track = (Track) this.editItem.details.mapItem;
                ItlyEventSource ampliEventSource = ItlyEventSource.AREA_DETAILS;
                mainMapBehavior.getClass();
                // A null mapItem makes this stage do nothing.
                if (track != null) {
                    mainMapBehavior.startAreaEditing(track, ampliEventSource);
                    return;
                }
                return;
        }
    }
}
