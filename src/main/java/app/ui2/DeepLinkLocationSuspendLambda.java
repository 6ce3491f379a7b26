/*
 * Records a waypoint at MarkWaypoint.Location.DEEPLINK on the given MainMapBehavior, with
 * GAIA_LINK_RESOLVER as the event source. invoke builds a new instance through create and runs
 * invokeSuspend on it, which makes the call once and returns Unit without suspending.
 */
package app.ui2;

import app.util3.AmpliEventSource;
import com.amplitude.ampli.MarkWaypoint;
import com.dalsatix.mapviews.behaviors.MainMapBehavior;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeepLinkLocationSuspendLambda extends mn.i_2 implements Function2 {
    public final MainMapBehavior behavior;

    public DeepLinkLocationSuspendLambda(MainMapBehavior mainMapBehavior, kn.d_2 continuation) {
        super(2, continuation);
        this.behavior = mainMapBehavior;
    }

    @Override
    public final kn.d_2 create(Object obj, kn.d_2 continuation) {
        // Only the behavior is carried over to the copy; the first argument is ignored.
        return new DeepLinkLocationSuspendLambda(this.behavior, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DeepLinkLocationSuspendLambda) create((vq.c0_2) scope, (kn.d_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = ln.a_2.COROUTINE_SUSPENDED;
        u9.b_2.H(result);
        this.behavior.markWaypoint(MarkWaypoint.Location.DEEPLINK, AmpliEventSource.GAIA_LINK_RESOLVER, null, null);
        return Unit.INSTANCE;
    }
}
