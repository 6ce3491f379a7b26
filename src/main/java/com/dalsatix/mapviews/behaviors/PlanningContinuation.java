/*
 * Continuation object for RoutePlanningBehavior.saveRouteCoroutine: on resumption it stores the
 * result, sets the sign bit of flags and calls that method again with this object.
 */
package com.dalsatix.mapviews.behaviors;

import java.util.Iterator;

public final class PlanningContinuation extends mn.c_2 {
    /**
     * index, the three state slots, owner and iterator are never read or written in this class;
     * they are public fields left to the code that holds this continuation.
     */
    public int index;

    public int flags;

    public final RoutePlanningBehavior outer;

    public Object result;

    public Object state1;

    public Object state2;

    public Object state3;

    public RoutePlanningBehavior owner;

    public Iterator iterator;

    public PlanningContinuation(RoutePlanningBehavior routePlanningBehavior,
                                mn.c_2 continuation) {
        super(continuation);
        this.outer = routePlanningBehavior;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        this.result = obj;

        this.flags |= Integer.MIN_VALUE;

        return RoutePlanningBehavior.saveRouteCoroutine(outer, null, this);
    }
}
