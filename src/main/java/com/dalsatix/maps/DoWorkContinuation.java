/*
 * Holds the resume state for MapDownloadWork.doWork, which gets this object back with the result
 * and the top bit of label set.
 */
package com.dalsatix.maps;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DoWorkContinuation extends ContinuationImpl {
    public int label;
    public MapDownloadWork L$0;
    public Object result;
    public final MapDownloadWork this$0;

    public DoWorkContinuation(MapDownloadWork mapDownloadWork, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = mapDownloadWork;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.doWork(this);
    }
}
