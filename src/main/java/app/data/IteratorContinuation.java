/*
 * Holds the suspended state of LocationsDao.deleteFolderRelations, including an iterator and an
 * index, and re-enters that method with itself when resumed.
 */
package app.data;

import java.util.Iterator;

public final class IteratorContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public IteratorContinuation(LocationsDao locationsDao, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = locationsDao;
    }

    public final LocationsDao this$0;
    public Object result;
    public int label;
    public LocationsDao source;
    public Iterator iterator;
    public String key;
    public int index;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Resumes by calling the method again with 0, null and this object. The sign bit set on
        // label marks the call as a resumption.
        return this.this$0.deleteFolderRelations(0, null, this);
    }
}
