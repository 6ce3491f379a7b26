/*
 * Holds the resume state for MapSourceManager.loadDefaultSourceSet: the saved preset, collection,
 * iterator and overlay fields let a resumed call pick up its loop.
 */
package com.dalsatix.maps;

import java.util.Collection;
import java.util.Iterator;

import coroutines.ContinuationImpl;
import database.MapDownloadedPreset;
import app.database.factories.MapOverlayEntity;

public final class CollectContinuation extends ContinuationImpl {
    public int label;
    public MapSourceManager L$0;
    public MapDownloadedPreset L$1;
    public Collection L$2;
    public Iterator L$3;
    public MapOverlayEntity L$4;
    public Object result;
    public final MapSourceManager this$0;

    public CollectContinuation(MapSourceManager mapSourceManager, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = mapSourceManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label before handing itself back to loadDefaultSourceSet with the
        // stored result.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadDefaultSourceSet(this);
    }
}
