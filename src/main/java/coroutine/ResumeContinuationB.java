/*
 * Saved state for a suspending call of MapDownload.download, holding a saved owner reference, the
 * last result and a resume label.
 */
package coroutine;

import continuations.ContinuationImpl;

public final class ResumeContinuationB extends ContinuationImpl {
    public MapDownload savedOwner;
    public Object result;
    public int label;
    public final MapDownload owner;

    public ResumeContinuationB(MapDownload mapDownload, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = mapDownload;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resumption before download is re-entered with this object as its
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.download(this);
    }

}
