/*
 * Resumption object for RoutingTileSync.joinJob: on resume it keeps the value in result, sets the
 * sign bit of label, and calls joinJob again with itself, returning its status.
 */
package app.jobs;

import mn.c_2;

public final class RoutingContinuationB extends c_2 {
    public Object result;
    public int label;
    public final RoutingTileSync owner;

    public RoutingContinuationB(RoutingTileSync host, c_2 completion) {
        super(completion);
        this.owner = host;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        this.result = data;
        this.label |= -2147483648;
        Object status = this.owner.joinJob(this);
        return status;
    }
}
