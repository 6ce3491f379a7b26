/*
 * Writes each route location as a "P" track-point row through the shared content writer; the
 * stripRoute flag does not change the output, and the segment column shows the content writer's
 * current count.
 */
package com.dalsatix.export.format;

import android.location.Location;

/**
 * Write route content as CSV track points.
 */
public final class CsvRouteWriter implements GeodataFormatWriter.RouteWriter {

    public final CsvContentWriter contentWriter;

    public CsvRouteWriter(CsvContentWriter contentWriter) {
        this.contentWriter = contentWriter;
    }

    @Override
    public GeodataFormatWriter.RouteWriter writeLocation(Location current, boolean stripRoute) {
        CsvContentWriter.writeTrackPoint(contentWriter, current);
        return this;
    }
}
