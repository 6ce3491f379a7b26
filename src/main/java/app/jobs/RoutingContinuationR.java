/*
 * Resumption object for TileDownloadJob.addFailedTile that holds the ValhallaGraphTile being
 * handled and an er.d_2 lock across steps. On resume it stores the value in result, sets the sign
 * bit of label, and re-enters addFailedTile with a null tile.
 */
package app.jobs;

import com.weldatia.ValhallaGraphTile;

import mn.c_2;

public final class RoutingContinuationR extends c_2 {
    public TileDownloadJob owner;
    public ValhallaGraphTile tile;
    public er.d_2 lock;
    public Object result;
    public int label;
    public final TileDownloadJob tileDownloadJob;

    public RoutingContinuationR(TileDownloadJob tileDownloadJob, c_2 completion) {
        super(completion);
        this.tileDownloadJob = tileDownloadJob;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        this.result = data;
        this.label |= -2147483648;
        return this.tileDownloadJob.addFailedTile(null, this);
    }
}
