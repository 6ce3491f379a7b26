/*
 * Writes a complete GPX 1.1 document to a stream. It first writes the XML declaration, a
 * stylesheet instruction and the gpx root with its namespaces. It then runs the visitor over a
 * GpxVisitor, which collects three line buffers, and prints them in schema order, waypoints then
 * routes then tracks, before closing the root. The static formatters are shared with GpxVisitor.
 */
package app.gpx;

import java.io.OutputStream;
import java.io.PrintWriter;
import java.nio.charset.Charset;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.collections.CollectionsKt;

import app.util3.FileType;
import app.geo.GeoVisitor;

public final class GpxWriter implements GeoFormat {
    /**
     * US locale with no grouping, so output always uses '.' and no separators, at most six
     * fraction digits and three integer digits.
     */
    static public final NumberFormat coordFormat;
    static public final NumberFormat elevationFormat;
    static public final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);


    static {
        coordFormat = NumberFormat.getInstance(Locale.US);
        coordFormat.setMaximumFractionDigits(6);
        coordFormat.setMaximumIntegerDigits(3);
        coordFormat.setGroupingUsed(false);

        elevationFormat = NumberFormat.getInstance(Locale.US);
        elevationFormat.setMaximumFractionDigits(1);
        elevationFormat.setGroupingUsed(false);

        // The pattern ends in a literal Z, so the zone must be UTC for the timestamps to be
        // correct.
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }


    @Override
    public String getExtension() {
        return FileType.GPX.getExtension();
    }

    @Override
    public String getDefaultName() {
        var exts = FileType.GPX.extensions;
        // The first entry of the GPX extension list is looked up through CollectionsKt.P; a null
        // result becomes an empty name.
        var extension = (String) CollectionsKt.P(0, exts);
        return extension == null ? "" : extension;
    }


    @Override
    public GeoFormat write(OutputStream out, GeoVisitor visitor) {
        // The writer is flushed but not closed, so the caller keeps ownership of the stream.
        var writer = new PrintWriter(out);

        // PrintWriter encodes with the platform default charset, so the declared encoding names
        // that same charset.
        var encoding = Charset.defaultCharset().name();
        writer.format("<?xml version=\"1.0\" encoding=\"%s\" standalone=\"yes\"?>\n", encoding);
        writer.println("<?xml-stylesheet type=\"text/xsl\" href=\"details.xsl\"?>");
        writer.println("<gpx");
        writer.println(" version=\"1.1\"");
        writer.println(" creator=\"TrailAtlas for Android\"");
        writer.println(" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"");
        writer.println(" xmlns=\"http://www.topografix.com/GPX/1/1\"");
        writer.println(" xmlns:topografix=\"http://www.topografix.com/GPX/Private/TopoGrafix/0/1\"");
        writer.print(" xsi:schemaLocation=\"http://www.topografix.com/GPX/1/1");
        writer.print(" http://www.topografix.com/GPX/1/1/gpx.xsd");
        writer.print(" http://www.topografix.com/GPX/Private/TopoGrafix/0/1");
        writer.println(" http://www.topografix.com/GPX/Private/TopoGrafix/0/1/topografix.xsd\">");

        var waypoints = new LinkedList<String>();
        var routes = new LinkedList<String>();
        var tracks = new LinkedList<String>();

        // The buffers are filled completely before any element is printed, so the output order
        // does not depend on the order in which items are visited.
        visitor.accept(new GpxVisitor(waypoints, routes, tracks));

        for (var way : waypoints)
            writer.println(way);

        for (var rt : routes)
            writer.println(rt);

        for (var trk : tracks)
            writer.println(trk);

        writer.println("</gpx>");
        writer.flush();

        return this;
    }
}
