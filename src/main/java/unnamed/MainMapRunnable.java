/*
 * A single Runnable that performs one of several map-screen actions on a MainMapBehavior, chosen
 * by taskId. Some tasks chain through runOnMainThread. Task 1 invalidates the map and posts task 2
 * to refresh the zoom label. Task 3 posts task 5, which resets rotation.
 */
package unnamed;

import android.view.View;

import com.dalsatix.R;
import com.dalsatix.mapviews.behaviors.MainMapBehavior;

import ly.iterative.itly.Itly;
import ly.iterative.itly.ShowTracksTutorialLocationMarkerStep;

import org.slf4j.Logger;

public final class MainMapRunnable implements Runnable {
    public final int taskId;
    public final MainMapBehavior behavior;

    public MainMapRunnable(MainMapBehavior mainMapBehavior, int taskId) {
        this.taskId = taskId;
        this.behavior = mainMapBehavior;
    }

    @Override
    public final void run() {
        MainMapBehavior mainMapBehavior = this.behavior;
        switch (this.taskId) {
            case 0:
                LocateMode locateMode = mainMapBehavior.locateMode;
                // The location lock is broken only in LOCK or HEADING mode; every other mode is
                // left as it is.
                if (locateMode == LocateMode.LOCK || locateMode == LocateMode.HEADING) {
                    mainMapBehavior.breakLocationLockMode();
                }
                return;
            case 1:
                mainMapBehavior.getMapView().invalidate();
                // Task 2 is posted only when the label exists, which is why task 2 can use
                // zoomLabel without its own null check.
                if (mainMapBehavior.zoomLabel != null) {
                    mainMapBehavior.app.runOnMainThread(new MainMapRunnable(mainMapBehavior, 2));
                    return;
                }
                return;
            case 2:
                // Fills the map_zoom_label format string with the current zoom value.
                mainMapBehavior.zoomLabel.setText(String.format(mainMapBehavior.getAppString(R.string.map_zoom_label), new Object[]{mainMapBehavior.getZoom()}));
                return;
            case 3:
                mainMapBehavior.app.runOnMainThread(new MainMapRunnable(mainMapBehavior, 5));
                return;
            case 4:
                mainMapBehavior.invalidateDataProviders();
                return;
            case 5:
                // Sets rotation mode 0 on the location data provider and drops the stored
                // headingRunnable reference.
                mainMapBehavior.myLocationDataProvider.setRotationMode(0);
                mainMapBehavior.headingRunnable = null;
                return;
            case 6:
                // Runs once the add-button menu has closed in fullscreen.
                mainMapBehavior.addButton.setVisibility(View.GONE);
                return;
            // Any taskId outside 0 to 6 sends the track-tutorial location-marker analytics event,
            // carrying the current carrier, cellular, recording and online properties.
            default:
                Logger logger = MainMapBehavior.logger;
                mainMapBehavior.getClass();
                Itly.INSTANCE.showTracksTutorialLocationMarkerStep(mainMapBehavior.globalMobilePropertyGroup.getCarrier(), mainMapBehavior.globalMobilePropertyGroup.isCellular(), ShowTracksTutorialLocationMarkerStep.EventSource.TRACK_TUTORIAL, mainMapBehavior.globalMobilePropertyGroup.isRecording(), mainMapBehavior.globalMobilePropertyGroup.isOnline(), ShowTracksTutorialLocationMarkerStep.Tutorial.TRACKS_1_0);
                return;
        }
    }
}
