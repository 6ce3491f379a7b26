/*
 * Saved state for a suspending call of DownloadState.handle, holding only the last result and a
 * resume label.
 */
package coroutine;

import continuations.ContinuationImpl;

public final class ResumeContinuationC extends ContinuationImpl {
    public Object result;
    public int label;
    public final DownloadState owner;

    public ResumeContinuationC(DownloadState downloadState, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = downloadState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters handle with null for both leading arguments and this object as the
        // continuation.
        return this.owner.handle(null, null, this);
    }

}
