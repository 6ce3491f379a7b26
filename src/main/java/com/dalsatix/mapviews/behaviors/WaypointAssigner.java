/*
 * Consumer that attaches a waypoint to each WaypointFeature it receives and then adds the line's
 * routePoints to the line's source, once per call.
 */
package com.dalsatix.mapviews.behaviors;

import app.linedraw.WaypointFeature;
import com.dalsatix.locations.Waypoint;

import java.util.function.Consumer;

public final class WaypointAssigner implements Consumer {

    public final RoutePlanningLine line;

    public final Waypoint waypoint;

    public WaypointAssigner(RoutePlanningLine line, Waypoint waypoint) {
        this.line = line;
        this.waypoint = waypoint;
    }

    @Override
    public final void accept(Object obj) {

        WaypointFeature feature = ((WaypointFeature) obj);

        feature.data = waypoint;

        line.getSource().add(line.routePoints);
    }
}
