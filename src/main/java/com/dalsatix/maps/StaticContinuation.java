package com.dalsatix.maps;

import coroutines.ContinuationImpl;

/**
 * Saved state for suspending the static refreshMapSources, keeping the manager across suspension.
 */
public final class StaticContinuation extends ContinuationImpl {
    public int label;
    public MapSourceController L$0;
    public Object result;
    public final MapSourceController this$0;

    public StaticContinuation(MapSourceController mapSourceManager, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = mapSourceManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so this frame is reused.
        this.label |= Integer.MIN_VALUE;
        return MapSourceController.refreshMapSources(this.this$0, this);
    }
}
