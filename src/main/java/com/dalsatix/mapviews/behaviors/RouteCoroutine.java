/*
 * Runs one of four short UI steps for PaywallRoutePlanningBehavior, chosen by mode. invoke makes a
 * fresh instance through create and runs its invokeSuspend with Unit, so each run starts from a
 * new object carrying the same mode and outer behavior. Every step first looks up the main
 * activity and skips its UI work when none is returned.
 */
package com.dalsatix.mapviews.behaviors;

import com.dalsatix.activities.MainActivity;
import com.dalsatix.android.gaiagps.pro.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RouteCoroutine extends mn.i_2 implements Function2 {
    public final int mode;
    public final PaywallRoutePlanningBehavior outer;

    public RouteCoroutine(PaywallRoutePlanningBehavior object, kn.d_2 continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.outer = object;
    }

    @Override
    public final kn.d_2 create(Object object, kn.d_2 continuation) {
        // The first argument is ignored; modes 0, 1 and 2 are copied as they are and any other
        // value becomes 3, so a mode of 5 yields an instance with mode 3.
        switch (this.mode) {
            case 0:
                return new RouteCoroutine(outer, continuation, 0);
            case 1:
                return new RouteCoroutine(outer, continuation, 1);
            case 2:
                return new RouteCoroutine(outer, continuation, 2);
            default:
                return new RouteCoroutine(outer, continuation, 3);
        }
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int mode = this.mode;
        // Both arguments are cast before use, so a wrong type throws ClassCastException; every
        // branch below takes the same path.
        vq.c0_2 scope = (vq.c0_2) object;
        kn.d_2 continuation = (kn.d_2) object2;
        switch (mode) {
            case 0:
                return ((RouteCoroutine) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((RouteCoroutine) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((RouteCoroutine) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((RouteCoroutine) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object object) {
        int mode = this.mode;
        PaywallRoutePlanningBehavior rpb = this.outer;
        switch (mode) {
            // Mode 0 passes R.string.disconnected_route_mode and the activity to d4_2.S.
            case 0: {
                ln.a_2 suspended = ln.a_2.COROUTINE_SUSPENDED;
                u9.b_2.H(object);
                MainActivity mainActivity = rpb.getMainActivity();
                if (mainActivity != null) {
                    com.google.android.gms.internal.measurement.d4_2.S(R.string.disconnected_route_mode, mainActivity, false);
                }
                return Unit.INSTANCE;
            }
            // Mode 1 records the cancelled edit first and then navigates back; mode 2 below does
            // the same without the tracking call.
            case 1: {
                ln.a_2 suspended = ln.a_2.COROUTINE_SUSPENDED;
                u9.b_2.H(object);
                int version = PaywallRoutePlanningBehavior.classVersion;
                rpb.trackCancelRouteEdit();
                MainActivity mainActivity = rpb.getMainActivity();
                if (mainActivity != null) {
                    mainActivity.navigateBack();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ln.a_2 suspended = ln.a_2.COROUTINE_SUSPENDED;
                u9.b_2.H(object);
                int version = PaywallRoutePlanningBehavior.classVersion;
                MainActivity mainActivity = rpb.getMainActivity();
                if (mainActivity != null) {
                    mainActivity.navigateBack();
                }
                return Unit.INSTANCE;
            }
            // Any other mode passes R.string.rb_points_error and the activity to d4_2.S and
            // returns Unit. It returns null when there is no activity, unlike the other modes,
            // which return Unit either way.
            default: {
                ln.a_2 suspended = ln.a_2.COROUTINE_SUSPENDED;
                u9.b_2.H(object);
                MainActivity mainActivity = rpb.getMainActivity();
                Unit result;
                if (mainActivity != null) {
                    com.google.android.gms.internal.measurement.d4_2.S(R.string.rb_points_error, mainActivity, false);
                    result = Unit.INSTANCE;
                } else {
                    result = null;
                }
                return result;
            }
        }
    }
}
