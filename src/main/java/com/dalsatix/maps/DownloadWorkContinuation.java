/*
 * Holds the resume state for MapDownloadWork.downloadTile: tile, key, source, map and semaphore
 * fields kept between steps.
 */
package com.dalsatix.maps;

import java.util.Map;

import coroutines.ContinuationImpl;
import app.maptile.MapTile;
import sync.Semaphore;

public final class DownloadWorkContinuation extends ContinuationImpl {
    public int label;
    public MapDownloadWork L$0;
    public MapTile L$1;
    public String L$2;
    public MapSource L$3;
    public Map L$4;
    public Semaphore L$5;
    public Object result;
    public final MapDownloadWork this$0;

    public DownloadWorkContinuation(MapDownloadWork mapDownloadWork, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = mapDownloadWork;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Every argument but the continuation is null here, so the resumed call has to take its
        // inputs from this object.
        return MapDownloadWork.downloadTile(this.this$0, null, null, null, null, this);
    }
}
