/*
 * Writes each location of a track segment as a "P" row through the content writer held by its
 * parent track writer, so every row carries the index of the segment in progress.
 */
package com.dalsatix.export.format;

import android.location.Location;

/**
 * Write track segment content as CSV track points.
 */
public final class CsvTrackSegmentWriter implements GeodataFormatWriter.TrackSegmentWriter {

    public final CsvTrackWriter trackWriter;

    public CsvTrackSegmentWriter(CsvTrackWriter trackWriter) {
        this.trackWriter = trackWriter;
    }

    @Override
    public GeodataFormatWriter.TrackSegmentWriter writeLocation(Location current) {
        CsvContentWriter.writeTrackPoint(trackWriter.contentWriter, current);
        return this;
    }
}
