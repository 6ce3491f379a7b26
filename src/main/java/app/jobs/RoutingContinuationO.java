package app.jobs;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RoutingContinuationO extends ContinuationImpl {
    public TileDownloadJob owner;
    public Object result;
    public int label;
    public final TileDownloadJob tileDownloadJob;

    public RoutingContinuationO(TileDownloadJob tileDownloadJob, ContinuationImpl completion) {
        super(completion);
        this.tileDownloadJob = tileDownloadJob;
    }

    /**
     * Stores the resumed value and sets bit 31 of label, so label 2 becomes 0x80000002. It then
     * calls loadTileQueue again.
     */
    @Override
    public final Object invokeSuspend(Object data) {
        this.result = data;
        this.label |= -2147483648;
        return this.tileDownloadJob.loadTileQueue(this);
    }
}
