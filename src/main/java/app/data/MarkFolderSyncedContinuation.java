/*
 * Holds the suspended state of LocationsDao.markFolderSynced. On resumption it stores the result
 * and calls that method again with itself.
 */
package app.data;

public final class MarkFolderSyncedContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public MarkFolderSyncedContinuation(LocationsDao locationsDao, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = locationsDao;
    }

    public final LocationsDao this$0;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this object as resumed state rather than a new caller's continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.markFolderSynced(null, this);
    }
}
