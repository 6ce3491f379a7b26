/*
 * Divides a summed frame rate by the number of entries in the host's lruCache, turning the sum
 * into an average: 120.0 over four samples gives 30.0.
 */
package com.dalsatix.mapviews.behaviors;

import java.util.function.Function;

public final class AverageFpsMapper implements Function {
    public final MainMapBehavior host;

    public AverageFpsMapper(MainMapBehavior host) {
        this.host = host;
    }

    @Override
    public final Object apply(Object a) {
        Double entry = (Double) a;
        MainMapBehavior mb = host;
        double sum = mb.lruCache.size();
        return Double.valueOf(entry.doubleValue() / sum);
    }
}
