/*
 * Holds the fields below and is passed as the last argument to
 * PaywallRoutePlanningBehavior.restoreRoute. On resume it keeps the incoming value in input, sets
 * bit 31 of stateBits (0x80000000, equal to Integer.MIN_VALUE) and calls restoreRoute again with
 * its other arguments null.
 */
package com.dalsatix.mapviews.behaviors;

import app.data.Track;

public final class RoutePlanningResumeState extends mn.c_2 {

    public Track range;
    public PaywallRoutePlanningBehavior owner;
    public Object first;
    public Object second;
    public Object third;
    public int count;
    public Object fourth;
    public int stateBits;
    public Object input;

    public final PaywallRoutePlanningBehavior outer;

    public RoutePlanningResumeState(PaywallRoutePlanningBehavior behavior, mn.c_2 continuation) {
        super(continuation);
        outer = behavior;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        this.stateBits |= (int) 0x80000000;
        return PaywallRoutePlanningBehavior.restoreRoute(this.outer, null, null, null, this);
    }
}
