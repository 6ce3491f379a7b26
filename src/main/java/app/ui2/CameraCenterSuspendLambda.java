/*
 * Runs one of three map actions on a MainMapBehavior, picked by variant. Variants 0 and 1 read the
 * current camera center from the Mapbox camera state and, when there is one, post a
 * MapModeRunnable carrying that point, the GAIA_LINK_RESOLVER source and a last argument of 1 or
 * 0. Any other variant passes GAIA_LINK_RESOLVER to handleLinkSource. invoke makes a fresh
 * instance through create with the same behavior and variant and calls invokeSuspend on it with
 * Unit, and every branch returns Unit without suspending.
 */
package app.ui2;

import app.util3.AmpliEventSource;
import com.mapbox.geojson.Point;
import com.mapbox.maps.ExtensionUtils;
import com.dalsatix.mapviews.behaviors.MainMapBehavior;
import com.dalsatix.mapviews.behaviors.MapModeRunnable;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CameraCenterSuspendLambda extends mn.i_2 implements Function2 {
    /**
     * Selects the branch in create, invoke and invokeSuspend; values other than 0 and 1 all take
     * the default branch.
     */
    public final int variant;
    public final MainMapBehavior behavior;

    public CameraCenterSuspendLambda(MainMapBehavior mainMapBehavior, kn.d_2 continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.behavior = mainMapBehavior;
    }

    @Override
    public final kn.d_2 create(Object obj, kn.d_2 continuation) {
        // The copy keeps the variant, except that any value outside 0 and 1 is normalized to 2.
        // For example, variant 7 yields a copy with variant 2 that still runs the handleLinkSource
        // branch.
        switch (this.variant) {
            case 0:
                return new CameraCenterSuspendLambda(this.behavior, continuation, 0);
            case 1:
                return new CameraCenterSuspendLambda(this.behavior, continuation, 1);
            default:
                int i = 5 & 2;
                return new CameraCenterSuspendLambda(this.behavior, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        switch (this.variant) {
            case 1:
                return ((CameraCenterSuspendLambda) create((vq.c0_2) scope, (kn.d_2) continuation)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((CameraCenterSuspendLambda) create((vq.c0_2) scope, (kn.d_2) continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((CameraCenterSuspendLambda) create((vq.c0_2) scope, (kn.d_2) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = ln.a_2.COROUTINE_SUSPENDED;
        switch (this.variant) {
            case 0:
                u9.b_2.H(result);
                // The camera center can be null, and then the branch returns Unit without posting
                // anything.
                Point cameraCenter = ExtensionUtils.toCameraOptions(this.behavior.mapboxMap.getCameraState(), null).getCenter();
                result = Unit.INSTANCE;
                if (cameraCenter != null) {
                    MainMapBehavior mainMapBehavior = this.behavior;
                    AmpliEventSource ampliEventSource = AmpliEventSource.GAIA_LINK_RESOLVER;
                    mainMapBehavior.postToMap(new MapModeRunnable(mainMapBehavior, ampliEventSource, cameraCenter, 1));
                    break;
                }
                break;
            case 1:
                u9.b_2.H(result);
                Point center = ExtensionUtils.toCameraOptions(this.behavior.mapboxMap.getCameraState(), null).getCenter();
                result = Unit.INSTANCE;
                if (center != null) {
                    MainMapBehavior targetBehavior = this.behavior;
                    AmpliEventSource eventSource = AmpliEventSource.GAIA_LINK_RESOLVER;
                    // Same as variant 0 apart from the last MapModeRunnable argument, which is 0
                    // here instead of 1.
                    targetBehavior.postToMap(new MapModeRunnable(targetBehavior, eventSource, center, 0));
                    break;
                }
                break;
            default:
                u9.b_2.H(result);
                this.behavior.handleLinkSource(AmpliEventSource.GAIA_LINK_RESOLVER);
                result = Unit.INSTANCE;
                break;
        }
        return result;
    }
}
