/*
 * Turns each track segment into its own LineString. The segments stack up inside the MultiGeometry
 * that KmlContentWriter.writeTrackStart opens, and the segment writer prints the coordinates
 * between the tags written here.
 */
package com.dalsatix.export.format;

import androidx.core.util.Consumer;

import java.io.PrintWriter;

public final class KmlTrackWriter implements GeodataFormatWriter.TrackWriter {
    public final KmlContentWriter kmlWriter;

    public KmlTrackWriter(KmlContentWriter kmlContentWriter) {
        this.kmlWriter = kmlContentWriter;
    }

    @Override
    public final GeodataFormatWriter.TrackWriter writeTrackSegment(Consumer consumer) {
        PrintWriter printWriter = this.kmlWriter.printWriter;
        printWriter.print("<LineString><coordinates>");
        consumer.accept(new KmlTrackSegmentWriter(this));
        printWriter.println("</coordinates></LineString>");
        return this;
    }
}
