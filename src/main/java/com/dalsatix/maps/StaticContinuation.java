/*
 * Holds the resume state for the static MapSourceManager.refreshMapSources, which gets this object
 * back with the result.
 */
package com.dalsatix.maps;

import coroutines.ContinuationImpl;

public final class StaticContinuation extends ContinuationImpl {
    public int label;
    public MapSourceManager L$0;
    public Object result;
    public final MapSourceManager this$0;

    public StaticContinuation(MapSourceManager mapSourceManager, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = mapSourceManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return MapSourceManager.refreshMapSources(this.this$0, this);
    }
}
