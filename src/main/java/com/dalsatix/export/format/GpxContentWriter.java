/*
 * Builds GPX markup as strings, appending each element to one of three caller-owned lists:
 * waypoints from writePoint, rte blocks from writeRoute and writeArea, and trk blocks from
 * writeTrackContent. The area, route and track writers handed to the callbacks hold this instance
 * and append to the same lists. Each write method opens its element, runs the callback, then
 * closes it. Callbacks must therefore add all their points before accept returns, or the points
 * land after the closing tag.
 */
package com.dalsatix.export.format;

import android.location.Location;
import android.text.TextUtils;

import com.dalsatix.locations.Track;
import com.dalsatix.util.ImportUtils;
import com.dalsatix.util.StringUtils;

import java.text.NumberFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import unnamed.FolderWriterCallback;
import unnamed.ShapeWriterCallback;
import unnamed.WaypointWriterCallback;

/**
 * Collects GPX lines for waypoints, routes and tracks in separate lists.
 */
public final class GpxContentWriter extends GeodataFormatWriter.ContentWriter {
    /**
     * The caller supplies these lists and this class only appends to them. Keeping the three kinds
     * apart lets them be joined later in the wpt, rte, trk order that GPX expects, whatever order
     * the write calls arrive in.
     */
    public final List<String> waypointLines;
    public final List<String> routeLines;
    public final List<String> trackLines;

    public GpxContentWriter(List<String> waypointLines, List<String> routeLines, List<String> trackLines) {
        this.waypointLines = waypointLines;
        this.routeLines = routeLines;
        this.trackLines = trackLines;
    }

    /**
     * Returns the attribute pair for a point element with latitude before longitude, the reverse
     * of KML. Both values go through GpxFormatWriter.coordinateFormat, giving lat="…" lon="…" with
     * whatever digits that format produces.
     */
    public static String formatCoordinates(Location location) {
        NumberFormat numberFormat = GpxFormatWriter.coordinateFormat;
        StringBuilder sb = new StringBuilder();
        sb.append("lat=\"");
        sb.append(numberFormat.format(location.getLatitude()));
        sb.append("\" lon=\"");
        sb.append(numberFormat.format(location.getLongitude()));
        sb.append("\"");
        return sb.toString();
    }

    /**
     * Writes the header shared by rte and trk: name and notes as CDATA, and the track id as
     * number. A polygon type is added only for polygon tracks. A gpx_style line color extension is
     * added only when ImportUtils returns a non-null code for the track color; a null code leaves
     * out the whole extensions block.
     */
    public static void writeTrackMetadata(List<String> list, Track track) {
        list.add("<name>" + StringUtils.stringAsCData(track.getName()) + "</name>");
        list.add("<desc>" + StringUtils.stringAsCData(track.getNotes()) + "</desc>");
        list.add("<number>" + track.getId() + "</number>");
        if (track.isPolygon()) {
            list.add("<type>polygon</type>");
        }
        String exportableColorCode = ImportUtils.getExportableColorCode(track.getColor());
        if (exportableColorCode != null) {
            list.add("<extensions>");
            list.add("<line xmlns=\"http://www.topografix.com/GPX/gpx_style/0/2\">");
            list.add("<color>" + exportableColorCode + "</color>");
            list.add("</line>");
            list.add("</extensions>");
        }
    }

    @Override
    public final GeodataFormatWriter.ContentWriter writeArea(Track track, ShapeWriterCallback geometryWriterCallback) {
        // Areas have no GPX element of their own, so they are written as a route. The polygon
        // type, added when the track reports isPolygon, is what tells them apart.
        List<String> list = this.routeLines;
        list.add("<rte>");
        writeTrackMetadata(list, track);
        geometryWriterCallback.accept(new GpxAreaWriter(this));
        list.add("</rte>");
        return this;
    }

    @Override
    public final GeodataFormatWriter.ContentWriter writeFolderContent(String name, String description, FolderWriterCallback folderWriterCallback) {
        // Name and description are dropped, and the callback writes the folder's items straight
        // into this writer's lists.
        folderWriterCallback.accept(this);
        return this;
    }

    @Override
    public final GeodataFormatWriter.ContentWriter writeRoute(Track track, Location location, Location location2, ShapeWriterCallback geometryWriterCallback) {
        List<String> list = this.routeLines;
        list.add("<rte>");
        writeTrackMetadata(list, track);
        geometryWriterCallback.accept(new GpxRouteWriter(this));
        list.add("</rte>");
        return this;
    }

    @Override
    public final GeodataFormatWriter.ContentWriter writeTrackContent(Track track, Location location, Location location2, WaypointWriterCallback waypointWriterCallback) {
        // Tracks go to their own list, and GpxTrackWriter adds one trkseg into that list per
        // segment.
        List<String> list = this.trackLines;
        list.add("<trk>");
        writeTrackMetadata(list, track);
        waypointWriterCallback.accept(new GpxTrackWriter(this));
        list.add("</trk>");
        return this;
    }

    @Override
    public final GeodataFormatWriter.ContentWriter writePoint(Location location, String name, String description, String symbol, String type) {
        String openTag = "<wpt " + formatCoordinates(location) + ">";
        List<String> list = this.waypointLines;
        list.add(openTag);
        list.add("<ele>" + GpxFormatWriter.elevationFormat.format(location.getAltitude()) + "</ele>");
        list.add("<time>" + GpxFormatWriter.isoTimeFormat.format(new Date(location.getTime())) + "</time>");
        list.add("<name>" + StringUtils.stringAsCData(name) + "</name>");
        list.add("<desc>" + StringUtils.stringAsCData(description) + "</desc>");
        // sym and type are written verbatim, without the CDATA wrapping that name and desc get,
        // and are left out when null or empty.
        if (!TextUtils.isEmpty(symbol)) {
            list.add("<sym>" + symbol + "</sym>");
        }
        if (!TextUtils.isEmpty(type)) {
            list.add("<type>" + type + "</type>");
        }
        list.add("</wpt>");
        return this;
    }
}
