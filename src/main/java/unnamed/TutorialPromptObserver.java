/*
 * Observer that starts the track tutorial once a stat value arrives. It acts only on a non-null
 * value while the map's recording control stat is set. If the location prompt is requested, it
 * first moves the map to the stored location without animation and hides the tutorial frame. It
 * then shows the prompt sequence anchored to the recording control view, the tutorial point and
 * the observed stat's view, and finally removes the elevation stat's observers owned by the main
 * activity.
 */
package unnamed;

import android.location.Location;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;

import com.mapbox.maps.CameraOptions;
import com.dalsatix.R;
import com.dalsatix.mapviews.behaviors.MainMapBehavior;
import com.dalsatix.statViews.RecordingControlStat;
import com.dalsatix.statViews.StatView;
import com.dalsatix.tutorials.TrackTutorialController;
import com.dalsatix.util.GeometryUtil;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class TutorialPromptObserver implements Observer {

    public final MainMapBehavior behavior;
    public final AtomicInteger counter;
    public final boolean checkCount;
    public final ArrayList prompts;
    public final Location location;

    public TutorialPromptObserver(MainMapBehavior behavior, AtomicInteger counter,
            boolean checkCount, ArrayList prompts, Location location) {
        this.behavior = behavior;
        this.counter = counter;
        this.checkCount = checkCount;
        this.prompts = prompts;
        this.location = location;
    }

    @Override
    public final void onChanged(Object recordingStat) {
        if (recordingStat != null) {
            final RecordingControlStat stat =
                    behavior.mapStatContainer.getRecordingControlStat().getValue();
            if (stat != null) {
                counter.getAndIncrement();
                // With checkCount true and the counter at 0, the first call raises it to 1 and the
                // swap fails; the second raises it to 2, the swap resets it to 0 and the prompts
                // show. If several observers share one counter, their calls count together.
                if (!checkCount || counter.compareAndSet(2, 0)) {
                    FrameLayout frameLayout =
                            (FrameLayout) behavior.mapOverlayRoot.findViewById(R.id.tutorialFrame);
                    View pointView =
                            behavior.mapOverlayRoot.findViewById(R.id.tutorialPoint);
                    // This branch breaks location lock before setting the location, and then sets
                    // the camera centered on the location at zoom 14.
                    if (prompts.contains(
                            TrackTutorialController.TrackTutorialPrompt.VIEW_LOCATION_PROMPT)) {
                        behavior.breakLocationLockMode();
                        behavior.setLocation(location);
                        CameraOptions cameraOptions = behavior.getCameraOptionsBuilder()
                                .center(GeometryUtil.pointFromLocation(location))
                                .zoom(14.0)
                                .build();
                        // A zero duration sets the camera without animating.
                        behavior.animateCamera(cameraOptions, 0L, false, null);
                        behavior.invalidateDataProviders();
                        behavior.refreshMap();
                        // INVISIBLE hides the frame while keeping its layout space.
                        frameLayout.setVisibility(View.INVISIBLE);
                    }
                    behavior.trackTutorialController.showSequence(
                            prompts,
                            stat.getView(),
                            pointView,
                            ((StatView) recordingStat).getView(),
                            new SwitchCallback(
                                    20, behavior, frameLayout)
                    );
                    // LiveData.removeObservers drops every elevation-stat observer tied to the
                    // main activity as lifecycle owner, so observers registered that way stop
                    // getting updates.
                    behavior.mapStatContainer.getElevationStat().removeObservers(
                            behavior.app.getMainActivity());
                }
            }
        }

    }

}
