package unnamed;

import android.location.Location;

import com.dalsatix.gps.LocationListener;
import com.dalsatix.mapviews.behaviors.MainMapBehavior;
import com.dalsatix.tutorials.TrackTutorialController;

import java.util.ArrayList;

/**
 * Registered by MainMapBehavior.continueToFinishTrackTutorial while there is no location fix. The
 * first fix unregisters it and continues the track tutorial with the same prompts.
 */
public final class TutorialLocationListener implements LocationListener {
    public final MainMapBehavior behavior;
    public final ArrayList<TrackTutorialController.TrackTutorialPrompt> promptsToShow;
    public final boolean shouldDelay;

    public TutorialLocationListener(MainMapBehavior mainMapBehavior,
                                    ArrayList<TrackTutorialController.TrackTutorialPrompt> promptsToShow,
                                    boolean shouldDelay) {
        this.behavior = mainMapBehavior;
        this.promptsToShow = promptsToShow;
        this.shouldDelay = shouldDelay;
    }

    @Override
    public final void setLocation(Location location) {
        // The provider walks a copy of its listeners, so removing this one here is safe.
        behavior.gpsProvider.removeLocationListener(this);
        behavior.continueToFinishTrackTutorial(promptsToShow, shouldDelay);
    }
}
