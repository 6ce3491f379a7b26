/*
 * Buffers one GPX track point per location in the track lines of the content writer reached
 * through its track writer; those lines are printed after the waypoint and route sections.
 */
package com.dalsatix.export.format;

import android.location.Location;

import java.util.Date;

/**
 * Write track segment content as GPX track points.
 */
public final class GpxTrackSegmentWriter implements GeodataFormatWriter.TrackSegmentWriter {

    public final GpxTrackWriter trackContext;

    public GpxTrackSegmentWriter(GpxTrackWriter trackContext) {
        this.trackContext = trackContext;
    }

    @Override
    public GeodataFormatWriter.TrackSegmentWriter writeLocation(Location current) {
        // A time of zero or less counts as absent, so a point with neither altitude nor positive
        // time becomes a self-closing element.
        if (!current.hasAltitude() && !(current.getTime() > 0)) {
            trackContext.contentWriter.trackLines.add(
                    "<trkpt " + GpxContentWriter.formatCoordinates(current) + "/>");
        } else {
            trackContext.contentWriter.trackLines.add(
                    "<trkpt " + GpxContentWriter.formatCoordinates(current) + ">");
            // Elevation comes before time inside the element; a point with altitude 512.44 and a
            // positive time gives ele 512.4 followed by a UTC timestamp from isoTimeFormat.
            if (current.hasAltitude())
                trackContext.contentWriter.trackLines.add(
                        "<ele>" + GpxFormatWriter.elevationFormat.format(current.getAltitude()) + "</ele>");
            if (current.getTime() > 0)
                trackContext.contentWriter.trackLines.add(
                        "<time>" + GpxFormatWriter.isoTimeFormat.format(new Date(current.getTime())) + "</time>");
            trackContext.contentWriter.trackLines.add("</trkpt>");
        }
        return this;
    }
}
