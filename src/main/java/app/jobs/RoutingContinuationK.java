/*
 * Resumption object for RoutingTileManager.calculateCacheSize: it saves the resumed value in
 * target, sets the sign bit of label, and calls calculateCacheSize again, returning its result.
 */
package app.jobs;

import mn.c_2;

public final class RoutingContinuationK extends c_2 {
    public Object target;
    public int label;
    public final RoutingTileManager owner;

    public RoutingContinuationK(RoutingTileManager owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        this.target = data;
        this.label |= -2147483648;
        Object result = this.owner.calculateCacheSize(this);
        return result;
    }
}
