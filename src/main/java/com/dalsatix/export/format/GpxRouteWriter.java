/*
 * Buffers GPX route points for a route in the content writer's route lines, adding elevation and a
 * route type only when they apply.
 */
package com.dalsatix.export.format;

import android.location.Location;

/**
 * Write route content as GPX route points.
 */
public final class GpxRouteWriter implements GeodataFormatWriter.RouteWriter {

    public final GpxContentWriter gpxWriter;

    public GpxRouteWriter(GpxContentWriter gpxWriter) {
        this.gpxWriter = gpxWriter;
    }

    @Override
    public GeodataFormatWriter.RouteWriter writeLocation(Location current, boolean stripRoute) {
        // Self-closing only when there is no altitude and stripRoute is false; otherwise the
        // element gets elevation when known and a route type when stripRoute is set, so altitude
        // 120.37 without stripRoute gives rtept, ele 120.4, close.
        if (!current.hasAltitude() && !stripRoute) {
            gpxWriter.routeLines.add("<rtept " + GpxContentWriter.formatCoordinates(current) + "/>");
        } else {
            gpxWriter.routeLines.add("<rtept " + GpxContentWriter.formatCoordinates(current) + ">");
            if (current.hasAltitude())
                gpxWriter.routeLines.add(
                        "<ele>" + GpxFormatWriter.elevationFormat.format(current.getAltitude()) + "</ele>");
            if (stripRoute) {
                gpxWriter.routeLines.add("<type>route</type>");
            }
            gpxWriter.routeLines.add("</rtept>");
        }
        return this;
    }
}
