/*
 * Resumption object for RoutingTileSync.isTileLoaded that holds owner and key between steps.
 * invokeSuspend puts the resumed value in target, sets label's sign bit, and re-enters
 * isTileLoaded with a null key.
 */
package app.jobs;

import mn.c_2;

public final class RoutingContinuationC extends c_2 {
    public RoutingTileSync owner;
    public String key;
    public Object target;
    public int label;
    public final RoutingTileSync tileSync;

    public RoutingContinuationC(RoutingTileSync tileSync, c_2 completion) {
        super(completion);
        this.tileSync = tileSync;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        this.target = data;
        this.label |= -2147483648;
        return this.tileSync.isTileLoaded((String) null, this);
    }
}
