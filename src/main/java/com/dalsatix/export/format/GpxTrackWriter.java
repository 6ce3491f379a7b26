/*
 * Writes one trkseg element into the content writer's track list for each writeTrackSegment call.
 * The segment writer given to the callback appends its points between the opening and closing tags
 * written here.
 */
package com.dalsatix.export.format;

import androidx.core.util.Consumer;

import java.util.List;

public final class GpxTrackWriter implements GeodataFormatWriter.TrackWriter {
    public final GpxContentWriter contentWriter;

    public GpxTrackWriter(GpxContentWriter contentWriter) {
        this.contentWriter = contentWriter;
    }

    @Override
    public final GeodataFormatWriter.TrackWriter writeTrackSegment(Consumer consumer) {
        List<String> list = this.contentWriter.trackLines;
        list.add("<trkseg>");
        consumer.accept(new GpxTrackSegmentWriter(this));
        list.add("</trkseg>");
        return this;
    }
}
