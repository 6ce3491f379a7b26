/*
 * Resumption object for RoutingTileManager.takePendingDownload that keeps owner and an er.d_2 lock
 * across steps. On resume it stores the value in result, sets the sign bit of label, and calls
 * takePendingDownload again with itself.
 */
package app.jobs;

import mn.c_2;

public final class RoutingContinuationI extends c_2 {
    public RoutingTileManager owner;
    public er.d_2 lock;
    public Object result;
    public int label;
    public final RoutingTileManager tileManager;

    public RoutingContinuationI(RoutingTileManager tileManager, c_2 completion) {
        super(completion);
        this.tileManager = tileManager;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        this.result = data;
        this.label |= -2147483648;
        RoutingTileManager host = this.tileManager;
        return host.takePendingDownload(this);
    }
}
