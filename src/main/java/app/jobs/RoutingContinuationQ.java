/*
 * Resumption object for TileDownloadJob.markTileDone that keeps owner and an er.d_2 lock across
 * steps. invokeSuspend saves the resumed value, sets label's sign bit, and calls markTileDone
 * again with itself.
 */
package app.jobs;

import mn.c_2;

public final class RoutingContinuationQ extends c_2 {
    public TileDownloadJob owner;
    public er.d_2 lock;
    public Object result;
    public int label;
    public final TileDownloadJob tileDownloadJob;

    public RoutingContinuationQ(TileDownloadJob tileDownloadJob, c_2 completion) {
        super(completion);
        this.tileDownloadJob = tileDownloadJob;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        this.result = data;
        this.label |= -2147483648;
        return this.tileDownloadJob.markTileDone(this);
    }
}
