/*
 * Resumption object for RoutingTileManager.startDownload that carries the tile set, an er.a_2
 * request and target across steps. invokeSuspend saves the resumed value, sets label's sign bit,
 * and re-enters startDownload with a null tile set.
 */
package app.jobs;

import mn.c_2;

public final class RoutingContinuationJ extends c_2 {
    public RoutingTileManager target;
    public OfflineRoutingTileSet listener;
    public er.a_2 request;
    public Object result;
    public int label;
    public final RoutingTileManager tileManager;

    public RoutingContinuationJ(RoutingTileManager tileManager, c_2 completion) {
        super(completion);
        this.tileManager = tileManager;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        this.result = data;
        this.label |= -2147483648;
        return this.tileManager.startDownload((OfflineRoutingTileSet) null, this);
    }
}
