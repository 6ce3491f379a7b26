/*
 * Writes each area location as a "P" track-point row through the shared content writer; the
 * closeArea flag is ignored, so a closing point looks like any other.
 */
package com.dalsatix.export.format;

import android.location.Location;

/**
 * Write area content as CSV track points.
 */
public final class CsvAreaWriter implements GeodataFormatWriter.AreaWriter {

    public final CsvContentWriter contentWriter;

    public CsvAreaWriter(CsvContentWriter contentWriter) {
        this.contentWriter = contentWriter;
    }

    @Override
    public GeodataFormatWriter.AreaWriter writeLocation(Location current, boolean closeArea) {
        CsvContentWriter.writeTrackPoint(contentWriter, current);
        return this;
    }
}
