/*
 * Stores the value it is resumed with and re-enters RoutePlanner.fetchRoute, passing itself as the
 * final argument.
 */
package com.dalsatix.mapviews.behaviors;

public final class FetchRouteContinuation extends mn.c_2 {
    public final RoutePlanner this$0;

    public Object result;

    public int label;

    public FetchRouteContinuation(RoutePlanner object, mn.c_2 continuation) {
        super(continuation);
        this.this$0 = object;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Sets bit 31 of label (0x80000000, which as an int equals Integer.MIN_VALUE).
        this.label |= (int) 0x80000000;
        return this.this$0.fetchRoute(null, null, null, false, this);
    }
}
