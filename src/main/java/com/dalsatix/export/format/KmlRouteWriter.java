/*
 * Streams the points of a KML route. Each writeLocation prints one longitude,latitude,altitude
 * tuple and a space into the shared PrintWriter, inside the LineString coordinates that
 * KmlContentWriter.writeRoute opens and closes.
 */
package com.dalsatix.export.format;

import android.location.Location;

import java.io.PrintWriter;

public final class KmlRouteWriter implements GeodataFormatWriter.RouteWriter {

    public final KmlContentWriter kmlWriter;

    public KmlRouteWriter(KmlContentWriter kmlContentWriter) {
        this.kmlWriter = kmlContentWriter;
    }

    @Override
    public final GeodataFormatWriter.RouteWriter writeLocation(Location location, boolean stripRoute) {
        PrintWriter printWriter = this.kmlWriter.printWriter;
        printWriter.print(KmlContentWriter.formatPoint(location));
        printWriter.print(' ');
        return this;
    }
}
