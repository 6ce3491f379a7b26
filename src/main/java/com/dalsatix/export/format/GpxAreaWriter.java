/*
 * Buffers GPX route points for an area in the content writer's route lines, which the format
 * writer prints after the waypoint lines and before the track lines.
 */
package com.dalsatix.export.format;

import android.location.Location;

/** Write area content as GPX route points. */
public final class GpxAreaWriter implements GeodataFormatWriter.AreaWriter {

    public final GpxContentWriter gpxWriter;

    public GpxAreaWriter(GpxContentWriter gpxWriter) {
        this.gpxWriter = gpxWriter;
    }

    @Override
    public GeodataFormatWriter.AreaWriter writeLocation(Location current, boolean closeArea) {
        // Only a closing point gets a full element carrying a route type; every other point is
        // self-closing.
        if (closeArea) {
            gpxWriter.routeLines.add("<rtept " + GpxContentWriter.formatCoordinates(current) + ">");
            gpxWriter.routeLines.add("<type>route</type>");
            gpxWriter.routeLines.add("</rtept>");
        } else {
            gpxWriter.routeLines.add("<rtept " + GpxContentWriter.formatCoordinates(current) + "/>");
        }
        return this;
    }
}
