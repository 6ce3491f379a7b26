package com.dalsatix.export.format;

import androidx.core.util.Consumer;

import com.dalsatix.util.FileType;

import java.io.OutputStream;
import java.io.PrintWriter;
import java.nio.charset.Charset;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class GpxFormatWriter implements GeodataFormatWriter {

    public static final NumberFormat coordinateFormat;
    public static final NumberFormat elevationFormat;
    public static final SimpleDateFormat isoTimeFormat =
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);

    static {
        // Locale.US keeps '.' as the decimal separator in coordinate attributes. Six fraction
        // digits, at most three integer digits, no grouping.
        coordinateFormat = NumberFormat.getInstance(Locale.US);
        coordinateFormat.setMaximumFractionDigits(6);
        coordinateFormat.setMaximumIntegerDigits(3);
        coordinateFormat.setGroupingUsed(false);

        elevationFormat = NumberFormat.getInstance(Locale.US);
        elevationFormat.setMaximumFractionDigits(1);
        elevationFormat.setGroupingUsed(false);

        // Same UTC rule as CSV, because the pattern ends in a literal 'Z'.
        isoTimeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    public GpxFormatWriter() {}

    @Override
    public String getFileExtension() {
        return FileType.GPX.getExtension();
    }

    @Override
    public String getMimeType() {
        return FileType.GPX.getMimeType();
    }

    /**
     * Translate the consumer output into gpx format and write it directly to the stream. The content
     * is held in memory until the end and then written section by section.
     *
     * @param outputStream output stream with the file content
     * @param contentWriter passed a GPX content writer.
     * @return this format writer
     */
    @Override
    public GpxFormatWriter writeFile(OutputStream outputStream, Consumer<ContentWriter> contentWriter) {
        PrintWriter printWriter = new PrintWriter(outputStream);
        // The declaration names the platform default charset, which is also the charset this
        // PrintWriter encodes with, so the two agree.
        printWriter.format(
                "<?xml version=\"1.0\" encoding=\"%s\" standalone=\"yes\"?>\n",
                Charset.defaultCharset().name());
        printWriter.println("<?xml-stylesheet type=\"text/xsl\" href=\"details.xsl\"?>");
        printWriter.println("<gpx");
        printWriter.println(" version=\"1.1\"");
        printWriter.println(" creator=\"ExampleNav for Android\"");
        printWriter.println(" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"");
        printWriter.println(" xmlns=\"http://www.topografix.com/GPX/1/1\"");
        printWriter.println(" xmlns:topografix=\"http://www.topografix.com/GPX/Private/TopoGrafix/0/1\"");
        printWriter.println(
                " xsi:schemaLocation=\"http://www.topografix.com/GPX/1/1"
                        + " http://www.topografix.com/GPX/1/1/gpx.xsd"
                        + " http://www.topografix.com/GPX/Private/TopoGrafix/0/1"
                        + " http://www.topografix.com/GPX/Private/TopoGrafix/0/1/topografix.xsd\""
                        + ">");

        // Buffer each section of the file in memory as we get it.
        List<String> allWaypointLines = new LinkedList<>();
        List<String> allRouteLines = new LinkedList<>();
        List<String> allTrackLines = new LinkedList<>();
        GpxContentWriter gpxWriter =
                new GpxContentWriter(allWaypointLines, allRouteLines, allTrackLines);

        // Collect the content, then write each section in order
        contentWriter.accept(gpxWriter);
        // GPX 1.1 requires all wpt elements before rte, and rte before trk. Buffering lets content
        // arrive in any order and still be written in schema order.
        for (String line : allWaypointLines) {
            printWriter.println(line);
        }
        for (String line : allRouteLines) {
            printWriter.println(line);
        }
        for (String line : allTrackLines) {
            printWriter.println(line);
        }
        // The root element is closed only after all three sections. The stream itself is left open
        // for the caller.
        printWriter.println("</gpx>");
        printWriter.flush();
        return this;
    }
}
