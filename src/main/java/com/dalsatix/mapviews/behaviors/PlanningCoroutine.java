/*
 * Two-argument coroutine body for RoutePlanningBehavior whose action code picks the work: action 0
 * refreshes the owner and then closes the activity drawer, and every other code only closes the
 * drawer. For each call, invoke builds a fresh instance through create and runs its invokeSuspend
 * with Unit. The receiving object therefore serves only as a template that holds owner and action.
 */
package com.dalsatix.mapviews.behaviors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlanningCoroutine extends mn.i_2 implements Function2 {

    public final int action;

    public final RoutePlanningBehavior owner;

    public PlanningCoroutine(RoutePlanningBehavior routePlanningBehavior, kn.d_2 continuation, int action) {
        super(2, continuation);
        this.action = action;
        this.owner = routePlanningBehavior;
    }

    @Override
    public final Object invokeSuspend(Object $result) {

        ln.a_2 coroutine_suspended = ln.a_2.COROUTINE_SUSPENDED;

        u9.b_2.H($result);

        // Each branch finishes without suspending and returns Unit.
        switch (action) {
            case 0: {
                owner.refresh();
                owner.closeActivityDrawer();
                return Unit.INSTANCE;
            }
            case 1: {
                owner.closeActivityDrawer();
                return Unit.INSTANCE;
            }
            default: {
                owner.closeActivityDrawer();
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public final kn.d_2 create(Object $this, kn.d_2 continuation) {
        // The copy keeps the owner and takes the new continuation. Codes above 1 become 2, which
        // behaves the same; for example, action 7 yields a copy with action 2.
        switch (action) {
            case 0: {
                return new PlanningCoroutine(owner, continuation, 0);
            }
            case 1: {
                return new PlanningCoroutine(owner, continuation, 1);
            }
            default: {
                return new PlanningCoroutine(owner, continuation, 2);
            }
        }
    }

    @Override
    public final Object invoke(Object coroutineScope, Object obj) {
        switch (action) {
            case 0: {
                // The first argument is cast to vq.c0_2 and the second to kn.d_2, so arguments of
                // other types throw ClassCastException.
                return ((PlanningCoroutine) create((vq.c0_2) coroutineScope, (kn.d_2) obj)).
                        invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                return ((PlanningCoroutine) create((vq.c0_2) coroutineScope, (kn.d_2) obj)).
                        invokeSuspend(Unit.INSTANCE);
            }
            default: {
                return ((PlanningCoroutine) create((vq.c0_2) coroutineScope, (kn.d_2) obj)).
                        invokeSuspend(Unit.INSTANCE);
            }
        }
    }

}
