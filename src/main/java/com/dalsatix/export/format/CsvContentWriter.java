/*
 * Turns export content into CSV rows whose shape follows the content type of its CsvFormatWriter.
 * A waypoint becomes a single row, while tracks, areas and routes first write a "TRACK" header row
 * and then pass a child writer to their callback, which emits one "P" row per location through
 * writeTrackPoint. Every row goes through writeLine, which checks the field count against the
 * header and quotes each field. Folder content is not supported and throws.
 */
package com.dalsatix.export.format;

import android.location.Location;

import com.dalsatix.locations.Track;

import java.io.PrintWriter;
import java.util.Date;

import unnamed.FolderWriterCallback;
import unnamed.ShapeWriterCallback;
import unnamed.WaypointWriterCallback;

/** Used internally, as receiver for the operations in this context. */
public final class CsvContentWriter extends GeodataFormatWriter.ContentWriter {

    public final CsvFormatWriter csvWriter;
    public final PrintWriter printWriter;
    /**
     * Segment number stamped on each "P" row; it starts at 0 and is increased by CsvTrackWriter
     * after each finished segment.
     */
    public int segmentCount;

    public CsvContentWriter(CsvFormatWriter csvWriter, PrintWriter printWriter) {
        super();
        this.csvWriter = csvWriter;
        this.printWriter = printWriter;
        this.segmentCount = 0;
    }

    @Override
    public GeodataFormatWriter.ContentWriter writePoint(
            Location location, String title, String notes, String iconCode, String className) {
        switch (csvWriter.contentType) {
            // Six fields, matching the WAYPOINT_DATA header; a missing icon becomes an empty
            // quoted field instead of an unquoted empty one.
            case WAYPOINT_DATA -> writeLine(
                    "WAYPOINT",
                    title,
                    CsvFormatWriter.timeFormat.format(new Date(location.getTime())),
                    CsvFormatWriter.coordinateFormat.format(location.getLatitude()),
                    CsvFormatWriter.coordinateFormat.format(location.getLongitude()),
                    iconCode != null ? iconCode : "");
            // Eleven fields, matching TRACK_DATA; the trailing null leaves the SEGMENT column
            // empty for standalone points.
            case TRACK_DATA -> writeLine(
                    "WAYPOINT",
                    CsvFormatWriter.timeFormat.format(new Date(location.getTime())),
                    CsvFormatWriter.coordinateFormat.format(location.getLatitude()),
                    CsvFormatWriter.coordinateFormat.format(location.getLongitude()),
                    CsvFormatWriter.altitudeFormat.format(location.getAltitude()),
                    CsvFormatWriter.measurementFormat.format(location.getBearing()),
                    CsvFormatWriter.measurementFormat.format(location.getAccuracy()),
                    CsvFormatWriter.measurementFormat.format(location.getSpeed()),
                    title,
                    notes,
                    null);
        }
        return this;
    }

    /**
     * Write the row introducing a track.
     *
     * @param trackName name of the track
     * @param trackNotes notes of the track
     */
    public void writeTrackHeader(String trackName, String trackNotes) {
        // Only the name and description columns are filled; this eleven-field row fits TRACK_DATA
        // alone, so under WAYPOINT_DATA writeLine throws.
        writeLine("TRACK", null, null, null, null, null, null, null, trackName, trackNotes, null);
    }

    public static void writeTrackPoint(CsvContentWriter csvContentWriter, Location location) {
        // For a latitude of 47.12345678 the row holds 47.123457, since coordinates keep six
        // decimals; altitude keeps one decimal, bearing, accuracy and speed keep up to four, and
        // the last field is the current segment number.
        csvContentWriter.writeLine(
                "P",
                CsvFormatWriter.timeFormat.format(new Date(location.getTime())),
                CsvFormatWriter.coordinateFormat.format(location.getLatitude()),
                CsvFormatWriter.coordinateFormat.format(location.getLongitude()),
                CsvFormatWriter.altitudeFormat.format(location.getAltitude()),
                CsvFormatWriter.measurementFormat.format(location.getBearing()),
                CsvFormatWriter.measurementFormat.format(location.getAccuracy()),
                CsvFormatWriter.measurementFormat.format(location.getSpeed()),
                null,
                null,
                Integer.toString(csvContentWriter.segmentCount));
    }

    @Override
    public GeodataFormatWriter.ContentWriter writeFolderContent(
            String name, String description, FolderWriterCallback stateCallback) {
        // Any folder export through this writer fails here, including calls made through the
        // inherited writeFolder.
        throw new UnsupportedOperationException(
                String.format("%s cannot be used for folder exports.", CsvFormatWriter.class.getSimpleName()));
    }

    @Override
    public GeodataFormatWriter.ContentWriter writeTrackContent(
            Track track, Location first, Location last, WaypointWriterCallback trackCallback) {
        writeTrackHeader(track.getName(), track.getNotes());
        // The header row is written before the callback, so every "P" row that follows belongs to
        // this track.
        trackCallback.accept(new CsvTrackWriter(this));
        return this;
    }

    @Override
    public GeodataFormatWriter.ContentWriter writeArea(Track track, ShapeWriterCallback areaCallback) {
        writeTrackHeader(track.getName(), track.getNotes());
        areaCallback.accept(new CsvAreaWriter(this));
        return this;
    }

    @Override
    public GeodataFormatWriter.ContentWriter writeRoute(
            Track track, Location first, Location last, ShapeWriterCallback routeCallback) {
        writeTrackHeader(track.getName(), track.getNotes());
        routeCallback.accept(new CsvRouteWriter(this));
        return this;
    }

    public final void writeLine(String... tokens) {
        // The count check keeps every row aligned with the header columns; a mismatch throws
        // instead of writing a skewed row.
        if (tokens.length != csvWriter.contentType.headers.length) {
            throw new IllegalStateException(
                    "Tried to write CSV line with a different number of fields than the header.");
        }
        boolean isFirst = true;
        for (String token : tokens) {
            if (!isFirst) {
                printWriter.print(',');
            }
            // A null token leaves the field empty and unquoted; any other token is quoted with
            // inner quotes doubled, so say "hi" becomes "say ""hi""".
            if (token != null) {
                printWriter.print('"');
                printWriter.print(token.replaceAll("\"", "\"\""));
                printWriter.print('"');
            }
            isFirst = false;
        }
        printWriter.println();
    }
}
