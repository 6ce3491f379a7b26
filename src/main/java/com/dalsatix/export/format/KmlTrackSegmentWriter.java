/*
 * Prints each track point as a coordinate tuple followed by a space, reaching the shared
 * PrintWriter through its track writer. The points land inside the LineString that KmlTrackWriter
 * opened for this segment.
 */
package com.dalsatix.export.format;

import android.location.Location;

import java.io.PrintWriter;

public final class KmlTrackSegmentWriter implements GeodataFormatWriter.TrackSegmentWriter {
    public final KmlTrackWriter trackWriter;

    public KmlTrackSegmentWriter(KmlTrackWriter kmlTrackWriter) {
        this.trackWriter = kmlTrackWriter;
    }

    @Override
    public final GeodataFormatWriter.TrackSegmentWriter writeLocation(Location location) {
        PrintWriter printWriter = this.trackWriter.kmlWriter.printWriter;
        printWriter.print(KmlContentWriter.formatPoint(location));
        printWriter.print(' ');
        return this;
    }
}
