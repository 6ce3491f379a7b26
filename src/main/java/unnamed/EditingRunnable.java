package unnamed;

import com.dalsatix.locations.Track;
import com.dalsatix.mapviews.MapFragment;
import com.dalsatix.mapviews.behaviors.AreaPlanningBehavior;
import com.dalsatix.mapviews.behaviors.MainMapBehavior;
import com.dalsatix.mapviews.behaviors.RoutePlanningBehavior;
import com.dalsatix.mapviews.behaviors.TrackCroppingBehavior;
import com.dalsatix.util.ItlyEventSource;

/**
 * Switches the main map into editing one saved track, chosen by kind: 0 edits a route, 2 edits an
 * area, and the three-argument form (kind 1) crops a track between its first and last point.
 * A failed switch is only logged.
 */
public final class EditingRunnable implements Runnable {
    public final MainMapBehavior behavior;
    public final ItlyEventSource source;
    public final Track track;
    public final int kind;

    public EditingRunnable(MainMapBehavior behavior, ItlyEventSource source, Track track, int kind) {
        this.behavior = behavior;
        this.source = source;
        this.track = track;
        this.kind = kind;
    }

    public EditingRunnable(Track track, MainMapBehavior behavior, ItlyEventSource source) {
        this(behavior, source, track, 1);
    }

    @Override
    public final void run() {
        MapFragment mapFragment = behavior.app.getMainActivity().getMapFragment();
        try {
            switch (kind) {
                case 0: {
                    RoutePlanningBehavior routeBehavior =
                            new RoutePlanningBehavior(behavior.getMapView(), source);
                    behavior.prepareBehaviorSwitch();
                    mapFragment.setMapBehavior(routeBehavior);
                    routeBehavior.loadTrack(track);
                    // MapEventTask kind 1 is the edit-route event.
                    behavior.analyticsController.track(new MapEventTask(behavior, source, 1));
                    break;
                }
                case 2: {
                    AreaPlanningBehavior areaBehavior =
                            new AreaPlanningBehavior(behavior.getMapView(), source);
                    behavior.prepareBehaviorSwitch();
                    mapFragment.setMapBehavior(areaBehavior);
                    areaBehavior.loadTrack(track);
                    // MapEventTask kind 0 is the edit-area event.
                    behavior.analyticsController.track(new MapEventTask(behavior, source, 0));
                    break;
                }
                default: {
                    // The crop slider runs over the track's point ids.
                    long minPointId = behavior.locationsProviderUtils.getFirstLocationId(track.getId());
                    long maxPointId = behavior.locationsProviderUtils.getLastLocationId(track.getId());
                    TrackCroppingBehavior cropBehavior = new TrackCroppingBehavior(
                            behavior.getMapView(), track, minPointId, maxPointId, source);
                    mapFragment.setMapBehavior(cropBehavior);
                    break;
                }
            }
        } catch (Exception e) {
            MainMapBehavior.logger.error("Unable to start track editing", e);
        }
    }
}
