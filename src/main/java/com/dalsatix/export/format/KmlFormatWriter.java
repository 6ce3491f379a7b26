package com.dalsatix.export.format;

import androidx.core.util.Consumer;

import com.dalsatix.util.FileType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.OutputStream;
import java.io.PrintWriter;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class KmlFormatWriter implements GeodataFormatWriter {

    public static final Logger tag = LoggerFactory.getLogger(KmlFormatWriter.class);
    public static final NumberFormat coordinateFormat;
    public static final NumberFormat altitudeFormat;
    public static final SimpleDateFormat timeFormat =
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);

    static {
        // Locale.US keeps '.' as the decimal separator, which the comma separated coordinate
        // tuples need.
        coordinateFormat = NumberFormat.getInstance(Locale.US);
        coordinateFormat.setMaximumFractionDigits(6);
        coordinateFormat.setMaximumIntegerDigits(3);
        coordinateFormat.setGroupingUsed(false);

        altitudeFormat = NumberFormat.getInstance(Locale.US);
        altitudeFormat.setMaximumFractionDigits(1);
        altitudeFormat.setGroupingUsed(false);

        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    public KmlFormatWriter() {}

    @Override
    public String getFileExtension() {
        return FileType.KML.getExtension();
    }

    @Override
    public String getMimeType() {
        return FileType.KML.getMimeType();
    }

    /**
     * Writes the KML document with the styles that KmlContentWriter refers to, then streams the
     * content into it. The stream is left open for the caller.
     */
    @Override
    public KmlFormatWriter writeFile(OutputStream outputStream, Consumer<ContentWriter> contentWriter) {
        PrintWriter printWriter = new PrintWriter(outputStream);
        printWriter.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        printWriter.println("<kml xmlns=\"http://www.opengis.net/kml/2.2\">");
        printWriter.println("<Document>");
        // The styles carry no color: KmlParser would take a color met before a placemark as
        // the color of the track it reads.
        printWriter.println("<Style id=\"track-line\"><LineStyle><width>4</width></LineStyle></Style>");
        writeIconStyle(printWriter, "track-start-pin", 1.0);
        writeIconStyle(printWriter, "track-end-pin", 1.0);
        writeIconStyle(printWriter, "waypoint-pin", 1.0);
        contentWriter.accept(new KmlContentWriter(printWriter));
        printWriter.println("</Document>");
        printWriter.println("</kml>");
        printWriter.flush();
        return this;
    }

    private static void writeIconStyle(PrintWriter writer, String id, double scale) {
        writer.println("<Style id=\"" + id + "\"><IconStyle><scale>" + scale
                + "</scale></IconStyle></Style>");
    }
}
