package com.dalsatix.mapviews.behaviors;

import com.mapbox.geojson.LineString;
import com.dalsatix.locations.ElevationSource;
import com.dalsatix.mapUtil.ElevationCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Once elevation points arrive for a segment that the loader still tracks, replaces the route
 * segment's line with them and marks it as no longer needing routing. Always releases the latch.
 */
public final class ElevationSegmentCallback implements ElevationCallback {
    public final ElevationLookupLoader loader;
    public final PlanningLineSegment segment;
    public final CountDownLatch latch;

    public ElevationSegmentCallback(ElevationLookupLoader loader, PlanningLineSegment segment, CountDownLatch latch) {
        this.loader = loader;
        this.segment = segment;
        this.latch = latch;
    }

    @Override
    public void response(List pointList, ElevationSource elevationSource) {
        // Segments the loader stopped tracking while the lookup ran are left untouched.
        if (loader.getActiveSegments().containsKey(segment.getId())) {
            ArrayList newPoints = new ArrayList<>((Collection) pointList);
            // Assumes any tracked segment here is a RoutePlanningLineSegment; another kind throws
            // at this cast.
            RoutePlanningLineSegment routeSegment = (RoutePlanningLineSegment) segment;
            routeSegment.needsRouting = false;
            routeSegment.setLineString(LineString.fromLngLats(newPoints));
        }
        // Counted down outside the check, so a waiter is released whether or not the segment was
        // still tracked.
        latch.countDown();
    }
}
