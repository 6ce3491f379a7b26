/*
 * Click handler that starts turn-by-turn navigation along the track held by $trackDistance. Both
 * variants build a TurnByTurnScreen for the track's id through DirectionsTaskDefaults, store it as
 * the session's turnByTurnScreen and then push it. They differ only in whether $screen is treated
 * as a RouteListScreen (variant 0) or a RouteSearchScreen (any other value).
 */
package app.auto;

import androidx.car.app.Screen;
import androidx.car.app.model.OnClickListener;

import app.car.TrackDistance;
import app.di.DirectionsTaskFactory;
import app.navigation.DirectionsTaskDefaults;

public final class NavigateClickAction implements OnClickListener {
    public final int variant;
    public final DirectionsTaskFactory $directionsTaskFactory;
    public final Screen $screen;
    public final TrackDistance $trackDistance;

    public NavigateClickAction(DirectionsTaskFactory directionsTaskFactory, TrackDistance trackDistance, Screen screen, int i) {
        this.variant = i;
        this.$directionsTaskFactory = directionsTaskFactory;
        this.$trackDistance = trackDistance;
        this.$screen = screen;
    }

    @Override // androidx.car.app.model.OnClickListener
    public final void onClick() {
        switch (this.variant) {
            case 0:
                // The cast must match the variant: a RouteSearchScreen passed with variant 0
                // throws ClassCastException.
                RouteListScreen routeListScreen = (RouteListScreen) this.$screen;
                Long trackId = this.$trackDistance.track.trackId;
                TurnByTurnScreen turnByTurnScreen = DirectionsTaskDefaults.createTrackDirectionTask$default(this.$directionsTaskFactory, trackId, null, 6);
                // The session reference is set before the push, so it already points at the new
                // screen when the screen manager shows it.
                routeListScreen.routeSession.turnByTurnScreen = turnByTurnScreen;
                routeListScreen.getScreenManager().push(turnByTurnScreen);
                return;
            default:
                RouteSearchScreen routeSearchScreen = (RouteSearchScreen) this.$screen;
                Long trackId2 = this.$trackDistance.track.trackId;
                TurnByTurnScreen turnByTurnScreen2 = DirectionsTaskDefaults.createTrackDirectionTask$default(this.$directionsTaskFactory, trackId2, null, 6);
                routeSearchScreen.session.turnByTurnScreen = turnByTurnScreen2;
                routeSearchScreen.getScreenManager().push(turnByTurnScreen2);
                return;
        }
    }
}
