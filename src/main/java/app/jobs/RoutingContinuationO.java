/*
 * Resumption object for TileDownloadJob.loadTileQueue. On resume it stores the value in result,
 * sets the sign bit of label (label 3 becomes 0x80000003), and re-enters loadTileQueue with
 * itself.
 */
package app.jobs;

import mn.c_2;

public final class RoutingContinuationO extends c_2 {
    public TileDownloadJob owner;
    public Object result;
    public int label;
    public final TileDownloadJob tileDownloadJob;

    public RoutingContinuationO(TileDownloadJob tileDownloadJob, c_2 completion) {
        super(completion);
        this.tileDownloadJob = tileDownloadJob;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        this.result = data;
        this.label |= -2147483648;
        return this.tileDownloadJob.loadTileQueue(this);
    }
}
