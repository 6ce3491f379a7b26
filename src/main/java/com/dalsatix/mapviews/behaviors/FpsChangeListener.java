/*
 * On each frame-rate change, appends the value to the host's lruCache and averages the cache by
 * summing with DoubleSumOperator and dividing with AverageFpsMapper. It then posts the result to
 * the main thread through FpsTextUpdater.
 */
package com.dalsatix.mapviews.behaviors;

import com.mapbox.maps.renderer.OnFpsChangedListener;

public final class FpsChangeListener implements OnFpsChangedListener {
    public final MainMapBehavior host;

    public FpsChangeListener(MainMapBehavior host) {
        this.host = host;
    }

    @Override
    public final void onFpsChanged(double d) {
        host.lruCache.add(d);
        // Despite its name, sum holds the average; orElse supplies 0.0 if the stream is empty.
        double sum = ((Double) host.lruCache.stream().reduce(new DoubleSumOperator()).map(new AverageFpsMapper(host)).orElse(0.0)).doubleValue();
        host.mapApplication.runOnMainThread(new FpsTextUpdater(host, sum));
    }
}
