/*
 * Coroutine body that applies a finished directions download to a TurnByTurnScreen. On success it
 * stores the direction data on both the screen and its route data provider, redraws the route,
 * starts observing route state and invalidates the screen. Each failure kind is logged with its
 * error, and the screen switches to its navigation-unavailable state. create and invoke only
 * rebuild the handler for a new continuation and run it.
 */
package app.auto;

import com.dalsatix.directions.TrackDirectionDownloadResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import vq.c0_2;

public final class DirectionsResultHandler extends mn.i_2 implements Function2<c0_2, kn.d_2, Object> {
    public final TrackDirectionDownloadResult $result;
    public final TurnByTurnScreen this$0;

    public DirectionsResultHandler(TrackDirectionDownloadResult trackDirectionDownloadResult, TurnByTurnScreen turnByTurnScreen, kn.d_2 continuation) {
        super(2, continuation);
        this.$result = trackDirectionDownloadResult;
        this.this$0 = turnByTurnScreen;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(c0_2 coroutineScope, kn.d_2 continuation) {
        return ((DirectionsResultHandler) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Ignores its first argument. The copy keeps the same result and screen and binds only the new
     * continuation.
     */
    @Override
    public final kn.d_2 create(Object obj, kn.d_2 continuation) {
        return new DirectionsResultHandler(this.$result, this.this$0, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ln.a_2 coroutineSuspended = ln.a_2.COROUTINE_SUSPENDED;
        u9.b_2.H(obj);
        TrackDirectionDownloadResult trackDirectionDownloadResult = this.$result;
        TurnByTurnScreen turnByTurnScreen = this.this$0;
        if (trackDirectionDownloadResult instanceof TrackDirectionDownloadResult.Success) {
            // The data is written to both the screen and the route data provider before refresh,
            // observeRouteState and invalidate run, so all three calls happen after both
            // references hold the new directions.
            turnByTurnScreen.trackDirectionData = ((TrackDirectionDownloadResult.Success) trackDirectionDownloadResult).getTrackDirectionData();
            turnByTurnScreen.turnByTurnRouteDataProvider.trackDirectionData = turnByTurnScreen.trackDirectionData;
            turnByTurnScreen.routeRenderer.refresh();
            turnByTurnScreen.observeRouteState();
            turnByTurnScreen.invalidate();
        } else if (trackDirectionDownloadResult instanceof TrackDirectionDownloadResult.RoutingFailure) {
            TurnByTurnScreen.LOG.error("Unable to get directions due to RoutingFailure: " + ((TrackDirectionDownloadResult.RoutingFailure) trackDirectionDownloadResult).getRoutingError());
            turnByTurnScreen.showNavigationUnavailable();
        } else if (trackDirectionDownloadResult instanceof TrackDirectionDownloadResult.NetworkFailure) {
            TurnByTurnScreen.LOG.error("Unable to get directions due to NetworkFailure: " + ((TrackDirectionDownloadResult.NetworkFailure) trackDirectionDownloadResult).getNetworkError());
            turnByTurnScreen.showNavigationUnavailable();
        } else {
            TurnByTurnScreen.LOG.error("Unable to get directions due to unknown error");
            turnByTurnScreen.showNavigationUnavailable();
        }
        return Unit.INSTANCE;
    }
}
