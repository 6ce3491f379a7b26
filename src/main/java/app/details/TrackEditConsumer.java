/*
 * Two-stage hand-off that starts editing a track item from its details screen. Kind 0 takes the
 * MainActivity, dismisses the details if it is a dialog, always navigates to the map, and passes a
 * kind-1 instance to the activity's addListener. Kind 1 takes a MainMapBehavior and picks the
 * editor by the track's shape: route editing for routes, area editing for polygons, and cropping
 * for other tracks. It then logs an edit-object event whose type matches the branch taken.
 */
package app.details;

import android.widget.Toast;

import com.amplitude.ampli.AmpliKt;
import com.amplitude.ampli.SelectEditObject;
import com.dalsatix.MapApplication;
import com.dalsatix.activities.MainActivity;
import com.dalsatix.activities.details.TrackDetails;
import com.dalsatix.android.gaiagps.pro.R;
import com.dalsatix.mapviews.behaviors.MainMapBehavior;

import com.dalsatix.locations.Track;
import app.sections.ViewUtils;
import com.dalsatix.util.ItlyEventSource;

import java.util.function.Consumer;

public final class TrackEditConsumer implements Consumer {
    public final int kind;
    public final TrackEditItem editItem;

    public TrackEditConsumer(TrackEditItem trackEditItem, int kind) {
        this.kind = kind;
        this.editItem = trackEditItem;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        int kind = this.kind;
        TrackEditItem trackEditItem = this.editItem;
        switch (kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) obj;
                TrackDetails trackDetails = trackEditItem.details;
                if (trackDetails.isDialog) {
                    trackDetails.dismissAllowingStateLoss();
                }
                // Unlike the route and area consumers, navigation to the map happens even after a
                // dialog is dismissed.
                mainActivity.navigateToMap();
                mainActivity.addListener(new TrackEditConsumer(trackEditItem, 1));
                return;
            default:
                MainMapBehavior mainMapBehavior = (MainMapBehavior) obj;
                TrackDetails trackDetails2 = trackEditItem.details;
                SelectEditObject.Type type;
                if (((Track) trackDetails2.mapItem).isRoute()) {
                    type = SelectEditObject.Type.ROUTE;
                    Track track = (Track) trackDetails2.mapItem;
                    ItlyEventSource ampliEventSource = ItlyEventSource.TRACK_DETAILS;
                    mainMapBehavior.getClass();
                    if (track != null) {
                        mainMapBehavior.startRouteEditing(track, ampliEventSource);
                    }
                } else {
                    // Polygons count as areas and other non-route tracks as tracks. For example, a
                    // polygon with 0 points logs AREA and shows the empty-track toast.
                    type = ((Track) trackDetails2.mapItem).isPolygon() ? SelectEditObject.Type.AREA : SelectEditObject.Type.TRACK;
                    Track track2 = (Track) trackDetails2.mapItem;
                    // A non-route item with no points opens no editor, but the analytics event
                    // below is still logged.
                    if (track2.getNumberOfPoints() == 0) {
                        ViewUtils.showToast(R.string.toast_track_empty, MapApplication.instance, Toast.LENGTH_SHORT);
                    } else {
                        if (track2.isPolygon()) {
                            mainMapBehavior.startAreaEditing(track2, ItlyEventSource.TRACK_DETAILS);
                        } else {
                            mainMapBehavior.startTrackCropping(track2, ItlyEventSource.TRACK_DETAILS);
                        }
                    }
                }
                // Every kind-1 run reaches this line, because both branches assign type first.
                AmpliKt.getAmpli().selectEditObject(type, "main map");
                return;
        }
    }
}
