/*
 * Holds the fields below and re-enters RoutePlanner.routeWithBinaryRetry with itself as the last
 * argument and every other argument null, zero or false.
 */
package com.dalsatix.mapviews.behaviors;

import java.io.Serializable;
import java.util.List;

public final class RouteWithRetryContinuation extends mn.c_2 {
    public final RoutePlanner this$0;

    public Object cache;

    public int count;

    public double ratio;

    public List items;

    public Object value;

    public boolean enabled;

    public int position;

    public Object extra;

    public int index;

    public Object token;

    public Serializable stream;

    public int stateBits;

    public Object input;

    public RouteWithRetryContinuation(RoutePlanner object, mn.c_2 continuation) {
        super(continuation);
        this.this$0 = object;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.input = object;
        // Bit 31 (0x80000000, equal to Integer.MIN_VALUE) is set before the call, so the flag is
        // already in stateBits when routeWithBinaryRetry receives this object.
        this.stateBits |= (int) 0x80000000;
        return this.this$0.routeWithBinaryRetry(null, null, null, 0, null, 0.0, false, this);
    }
}
