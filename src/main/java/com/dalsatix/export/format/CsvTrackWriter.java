/*
 * Runs each segment callback with a fresh segment writer and then advances the shared segment
 * counter.
 */
package com.dalsatix.export.format;

import androidx.core.util.Consumer;

/**
 * Write track content. The segment number advances after each written segment.
 */
public final class CsvTrackWriter implements GeodataFormatWriter.TrackWriter {

    public final CsvContentWriter contentWriter;

    public CsvTrackWriter(CsvContentWriter contentWriter) {
        this.contentWriter = contentWriter;
    }

    @Override
    public GeodataFormatWriter.TrackWriter writeTrackSegment(Consumer<GeodataFormatWriter.TrackSegmentWriter> segmentWriter) {
        segmentWriter.accept(new CsvTrackSegmentWriter(this));
        // Incrementing after the callback gives all rows of one segment the same number: starting
        // from 0, the first segment's rows read 0 and the second's 1.
        contentWriter.segmentCount += 1;
        return this;
    }
}
