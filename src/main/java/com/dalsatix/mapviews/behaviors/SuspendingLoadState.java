/*
 * Stores the value it resumes with and calls ValhallaRouteRequester.requestRoute again, passing
 * itself as the last argument.
 */
package com.dalsatix.mapviews.behaviors;

public final class SuspendingLoadState extends mn.c_2 {

    public String name;
    public Object first;
    public Object second;
    public boolean flag;
    public int stateBits;
    public Object input;

    public final ValhallaRouteRequester outer;

    public SuspendingLoadState(ValhallaRouteRequester requester, mn.c_2 continuation) {
        super(continuation);
        outer = requester;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // 1 >> 0 is 1, and 1 << 31 is 0x80000000 (Integer.MIN_VALUE), so this sets bit 31; the int
        // cast changes nothing.
        this.stateBits |= (int) (1 >> 0 << 31);
        return this.outer.requestRoute(null, null, null, this);
    }
}
