/*
 * Holds the resume state for MapSourceManager.updateSourceSet: four untyped slots, an iterator
 * over preset layers and a boolean kept between steps.
 */
package com.dalsatix.maps;

import java.util.Iterator;

import coroutines.ContinuationImpl;
import app.database.factories.MapPresetLayer;

public final class RepositoryContinuation extends ContinuationImpl {
    public int label;
    public MapSourceManager L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public Iterator L$5;
    public MapPresetLayer L$6;
    public boolean Z$0;
    public Object result;
    public final MapSourceManager this$0;

    public RepositoryContinuation(MapSourceManager mapSourceManager, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = mapSourceManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The two objects and the boolean go in as null and false, so the resumed call reads them
        // from the saved fields.
        return this.this$0.updateSourceSet(null, null, false, this);
    }
}
