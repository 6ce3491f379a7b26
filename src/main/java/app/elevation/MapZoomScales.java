/*
 * Four zoom scale factors, each double the one before, from 0.25 to 2.0.
 */
package app.elevation;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class MapZoomScales {
    public static final List<Double> zoomScales = CollectionsKt.listOf(new Double[]{0.25, 0.5, 1.0, 2.0});
}
