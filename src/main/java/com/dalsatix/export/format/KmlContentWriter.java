/*
 * Streams KML straight to a PrintWriter as the export walks its folders, points, routes, areas and
 * tracks. Each route, area or track becomes a Placemark holding a MultiGeometry: writeTrackStart
 * opens it, the writer given to the callback prints the geometry, and writeTrackEnd closes it.
 * Start and end markers are separate point Placemarks, written before the opening tags and after
 * the closing ones, because Placemarks cannot nest. Output follows call order, so each callback
 * must finish writing before accept returns.
 */
package com.dalsatix.export.format;

import android.location.Location;
import android.text.TextUtils;

import com.dalsatix.locations.Track;
import com.dalsatix.locations.Waypoint;
import com.dalsatix.util.LogUtil;
import com.dalsatix.util.StringUtils;

import java.io.PrintWriter;
import java.util.Date;
import java.util.List;

import unnamed.FolderWriterCallback;
import unnamed.ShapeWriterCallback;
import unnamed.WaypointWriterCallback;

public final class KmlContentWriter extends GeodataFormatWriter.ContentWriter {

    public final PrintWriter printWriter;

    public KmlContentWriter(PrintWriter printWriter) {
        this.printWriter = printWriter;
    }

    // KML coordinate tuples are ordered longitude,latitude,altitude
    public static String formatPoint(Location location) {
        // Example: a location at latitude 47.5, longitude 8.25 and altitude 400 comes out
        // longitude first, as "8.25,47.5,400", with each part in the digits KmlFormatWriter's
        // formats give.
        Object[] values = {KmlFormatWriter.coordinateFormat.format(location.getLongitude()), KmlFormatWriter.coordinateFormat.format(location.getLatitude()), KmlFormatWriter.altitudeFormat.format(location.getAltitude())};
        return String.format("%s,%s,%s", values);
    }

    @Override
    public final GeodataFormatWriter.ContentWriter writeArea(Track track, ShapeWriterCallback geometryWriterCallback) {
        // Areas carry the track's waypoints as routepoints but get no type and no start or end
        // marker, because the location passed to writeTrackStart and to writeTrackEnd is null.
        String name = track.getName();
        String notes = track.getNotes();
        List<Waypoint> waypoints = track.getWaypoints();
        writeTrackStart(name, notes, null, (Location) null, waypoints);
        PrintWriter writer = this.printWriter;
        writer.print("<Polygon><outerBoundaryIs><LinearRing><coordinates>");
        geometryWriterCallback.accept(new KmlAreaWriter(this));
        writer.println("</coordinates></LinearRing></outerBoundaryIs></Polygon>");
        writeTrackEnd(null);
        return this;
    }

    @Override
    public final GeodataFormatWriter.ContentWriter writeFolderContent(String name, String description, FolderWriterCallback folderWriterCallback) {
        // Unlike GPX, folders keep their structure. Items written by the callback land between the
        // Folder tags, so any folder written from inside the callback nests in the output.
        PrintWriter writer = this.printWriter;
        writer.println("<Folder>");
        writer.format("  <name>%s</name>\n", new Object[]{StringUtils.stringAsCData(name)});
        writer.format("  <description>%s</description>\n", new Object[]{StringUtils.stringAsCData(description)});
        folderWriterCallback.accept(this);
        writer.println("</Folder>");
        return this;
    }

    @Override
    public final GeodataFormatWriter.ContentWriter writeRoute(Track track, Location location, Location location2, ShapeWriterCallback geometryWriterCallback) {
        // Routes are typed route and carry their waypoints as routepoints. location and location2
        // become the start and end markers when they are non-null.
        writeTrackStart(track.getName(), track.getNotes(), "route", location, track.getWaypoints());
        PrintWriter writer = this.printWriter;
        writer.print("<LineString><coordinates>");
        geometryWriterCallback.accept(new KmlRouteWriter(this));
        writer.println("</coordinates></LineString>");
        writeTrackEnd(location2);
        return this;
    }

    @Override
    public final GeodataFormatWriter.ContentWriter writeTrackContent(Track track, Location location, Location location2, WaypointWriterCallback waypointWriterCallback) {
        // Tracks get no type and no routepoints, and the track writer adds one LineString per
        // segment.
        writeTrackStart(track.getName(), track.getNotes(), null, location, (List<Waypoint>) null);
        waypointWriterCallback.accept(new KmlTrackWriter(this));
        writeTrackEnd(location2);
        return this;
    }

    @Override
    public final GeodataFormatWriter.ContentWriter writePoint(Location location, String name, String description, String symbol, String type) {
        writePlacemark(location, name, description, "waypoint-pin", type);
        return this;
    }

    /**
     * Optional parts are decided independently. The description is written only when non-null, the
     * TimeStamp only for a location with a positive time, and the styleUrl and the type
     * ExtendedData only when non-empty. A time of 0 therefore produces no TimeStamp.
     */
    public final void writePlacemark(Location location, String name, String description, String styleId, String type) {
        PrintWriter writer = this.printWriter;
        writer.println("<Placemark>");
        writer.println("  <name>" + StringUtils.stringAsCData(name) + "</name>");
        if (description != null) {
            writer.println("  <description>" + StringUtils.stringAsCData(description) + "</description>");
        }
        if (location != null && location.getTime() > 0) {
            writer.println("  <TimeStamp><when>" + KmlFormatWriter.timeFormat.format(new Date(location.getTime())) + "</when></TimeStamp>");
        }
        if (!TextUtils.isEmpty(styleId)) {
            writer.println("  <styleUrl>#" + styleId + "</styleUrl>");
        }
        if (!TextUtils.isEmpty(type)) {
            writer.println("  <ExtendedData>");
            writer.println("    <Data name=\"type\">");
            writer.println("      <value>" + type + "</value>");
            writer.println("    </Data>");
            writer.println("  </ExtendedData>");
        }
        writer.println("  <Point>");
        writer.println("    <coordinates>" + formatPoint(location) + "</coordinates>");
        writer.println("  </Point>");
        writer.println("</Placemark>");
    }

    public final void writeTrackEnd(Location location) {
        PrintWriter writer = this.printWriter;
        // The closing tags come first, so the end marker becomes a sibling Placemark rather than
        // being nested inside the track's.
        writer.println("</MultiGeometry>");
        writer.println("</Placemark>");
        if (location != null) {
            // The description passed here is non-null, so the end marker still gets a description
            // element.
            writePlacemark(location, "(End)", "", "track-end-pin", (String) null);
        }
    }

    public final void writeTrackStart(String name, String description, String type, Location location, List<Waypoint> list) {
        // The start marker is written before the track Placemark opens, for the same reason that
        // writeTrackEnd writes the end marker after closing it.
        if (location != null) {
            writePlacemark(location, "(Start)", description, "track-start-pin", (String) null);
        }
        PrintWriter writer = this.printWriter;
        writer.println("<Placemark>");
        writer.println("<name>" + StringUtils.stringAsCData(name) + "</name>");
        writer.println("<description>" + StringUtils.stringAsCData(description) + "</description>");
        writer.format("<styleUrl>#%s</styleUrl>\n", new Object[]{"track-line"});
        boolean hasRoutePoints = true;
        boolean hasType = type != null && !type.isEmpty();
        // A null or empty waypoint list and a null or empty type each suppress their own Data
        // entry. When both are absent, no ExtendedData is written at all.
        if (list == null || list.isEmpty()) {
            hasRoutePoints = false;
        }
        if (hasType || hasRoutePoints) {
            writer.println("<ExtendedData>");
            if (hasType) {
                writer.println("  <Data name=\"type\">");
                writer.println("    <value>" + type + "</value>");
                writer.println("  </Data>");
            }
            if (hasRoutePoints) {
                writer.println("  <Data name=\"routepoints\">");
                writer.print("    <value>");
                // All route points share one value element, each tuple followed by a space. For
                // example, two waypoints give "lon1,lat1,alt1 lon2,lat2,alt2 " with a trailing
                // space.
                for (Waypoint waypoint : list) {
                    writer.print(formatPoint(waypoint.getLocation()));
                    writer.print(' ');
                }
                writer.println("</value>");
                writer.println("  </Data>");
            }
            writer.println("</ExtendedData>");
        }
        // Left open here. writeTrackEnd must be called after the geometry to close it and the
        // Placemark.
        writer.println("<MultiGeometry>");
    }

    @Override
    public final GeodataFormatWriter.ContentWriter writeWaypoint(Waypoint waypoint) {
        // A null waypoint is logged and skipped rather than ending the export.
        if (waypoint == null) {
            LogUtil.consoleFirebase(KmlFormatWriter.tag, 6, "Cannot write null waypoint.");
            return this;
        }
        Location location = waypoint.getLocation();
        // Copies the waypoint's time onto its location, so writePlacemark emits a TimeStamp when
        // that time is positive.
        location.setTime(waypoint.getTime());
        String name = waypoint.getName();
        String htmlDescription = waypoint.getHtmlDescription();
        waypoint.getIcon().getIconName();
        writePlacemark(location, name, htmlDescription, "waypoint-pin", waypoint.getTypeName());
        return this;
    }
}
