/*
 * Streams the boundary points of a KML polygon. Each writeLocation prints one
 * longitude,latitude,altitude tuple and a space into the shared PrintWriter, inside the
 * coordinates element that KmlContentWriter.writeArea opens and closes.
 */
package com.dalsatix.export.format;

import android.location.Location;

import java.io.PrintWriter;

public final class KmlAreaWriter implements GeodataFormatWriter.AreaWriter {

    public final KmlContentWriter kmlWriter;

    public KmlAreaWriter(KmlContentWriter kmlContentWriter) {
        this.kmlWriter = kmlContentWriter;
    }

    @Override
    public final GeodataFormatWriter.AreaWriter writeLocation(Location location, boolean closeArea) {
        PrintWriter printWriter = this.kmlWriter.printWriter;
        printWriter.print(KmlContentWriter.formatPoint(location));
        printWriter.print(' ');
        return this;
    }
}
