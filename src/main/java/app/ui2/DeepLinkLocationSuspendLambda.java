package app.ui2;

import com.dalsatix.util.ItlyEventSource;
import com.amplitude.ampli.MarkWaypoint;
import com.dalsatix.mapviews.behaviors.MainMapBehavior;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Suspend block that marks a waypoint at the deep-link location. It never suspends and always
 * returns Unit.
 */
public final class DeepLinkLocationSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final MainMapBehavior behavior;

    public DeepLinkLocationSuspendLambda(MainMapBehavior mainMapBehavior, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.behavior = mainMapBehavior;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new DeepLinkLocationSuspendLambda(this.behavior, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call runs a new instance, so the block can be started repeatedly with different
        // continuations.
        return ((DeepLinkLocationSuspendLambda) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        this.behavior.markWaypoint(MarkWaypoint.Location.DEEPLINK, ItlyEventSource.GAIA_LINK_RESOLVER, null, null);
        return Unit.INSTANCE;
    }
}
