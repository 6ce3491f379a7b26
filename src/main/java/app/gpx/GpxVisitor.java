/*
 * Turns visited map items into GPX XML, one element per line, and appends the lines to three
 * buffers the caller owns: waypoints, routes and tracks. Waypoints are built directly from their
 * Location. Routes and tracks write their rte or trk wrapper and the shared metadata here, then
 * pass a point consumer bound to this visitor to the item's point source. Every method returns
 * this, so calls can chain.
 */
package app.gpx;

import android.location.Location;
import android.text.TextUtils;

import com.google.android.gms.internal.measurement.y4_2;

import app.data.Track;

import java.util.Date;
import java.util.LinkedList;

import app.export.DocumentConsumer;
import app.export.TrackPointSource;
import app.util3.GpxTrackRecorder;

public final class GpxVisitor extends GeoWriter {

    /**
     * Filled in visit order; GpxWriter prints all waypoints, then all routes, then all tracks.
     */
    public final LinkedList<String> waypoints;
    public final LinkedList<String> routes;
    public final LinkedList<String> tracks;


    public GpxVisitor(
            LinkedList<String> waypoints,
            LinkedList<String> routes,
            LinkedList<String> tracks
    ) {
        this.waypoints = waypoints;
        this.routes = routes;
        this.tracks = tracks;
    }


    @Override
    public GeoWriter visitDocument(String title, String description, DocumentConsumer children) {
        // Title and description are not written. The visitor only forwards itself so the children
        // add their items.
        children.accept(this);
        return this;
    }

    /**
     * Uses the shared six-decimal formatter, so a latitude of 45.1234567 becomes lat="45.123457".
     */
    static public String formatCoordinates(Location loc) {
        var nf = GpxWriter.coordFormat;
        return "lat=\"" + nf.format(loc.getLatitude()) + "\" lon=\"" + nf.format(loc.getLongitude()) + "\"";
    }

    @Override
    public GeoWriter addWaypoint(Location location, String label, String description, String symbol, String kind) {
        waypoints.add("<wpt "+formatCoordinates(location)+">");

        // Altitude is written with at most one decimal. The fix time in epoch milliseconds is
        // formatted as UTC.
        var loc_alt = GpxWriter.elevationFormat.format(location.getAltitude());
        waypoints.add("<ele>"+loc_alt+"</ele>");

        var loc_time = GpxWriter.timeFormat.format(new Date(location.getTime()));
        waypoints.add("<time>"+loc_time+"</time>");

        // Name and desc are always emitted, even when empty; sym and type below are skipped when
        // null or empty.
        waypoints.add("<name>"+ y4_2.X(label)+"</name>");
        waypoints.add("<desc>"+y4_2.X(description)+"</desc>");

        if (!TextUtils.isEmpty(symbol))
            waypoints.add("<sym>"+y4_2.X(symbol)+"</sym>");

        if (!TextUtils.isEmpty(kind))
            waypoints.add("<type>"+y4_2.X(kind)+"</type>");

        waypoints.add("</wpt>");

        return this;
    }

    static public void writeMetadata(LinkedList<String> buf, Track md) {
        buf.add("<name>"+y4_2.X(md.name)+"</name>");
        buf.add("<desc>"+y4_2.X(md.description)+"</desc>");
        buf.add("<number>"+md.trackId+"</number>");

        if (md.isPolygon())
            buf.add("<type>polygon</type>");

        // strip a leading '#' and drop colors that are not valid
        String color = md.color;
        if (color != null) {
            // "#1A2B3C" becomes "1A2B3C" before the pattern check. A color that does not match
            // omits the whole extensions block.
            if (color.startsWith("#")) {
                StringBuilder builder = new StringBuilder(color);
                builder.deleteCharAt(0);
                color = builder.toString();
            }
            if (!GpxTrackRecorder.colorPattern.matcher(color).matches()) {
                color = null;
            }
        }

        if (color != null) {
            buf.add("<extensions>");
            buf.add("<line xmlns=\"http://www.topografix.com/GPX/gpx_style/0/2\">");
            buf.add("<color>"+color+"</color>");
            buf.add("</line>");
            buf.add("</extensions>");
        }
    }

    @Override
    public GeoWriter addRoute(Track md, CoordinateSource children) {
        routes.add("<rte>");
        writeMetadata(routes, md);
        // addRoute and addRouteWithLocation differ only in the consumer type; start and end are
        // not used by either.
        children.accept(new PolygonPointConsumer(this, 1));
        routes.add("</rte>");
        return this;
    }

    @Override
    public GeoWriter addRouteWithLocation(Track md, Location start, Location end, CoordinateSource children) {
        routes.add("<rte>");
        writeMetadata(routes, md);
        children.accept(new LinePointConsumer(this, 1));
        routes.add("</rte>");
        return this;
    }

    @Override
    public GeoWriter addTrack(Track md, Location start, Location end, TrackPointSource children) {
        tracks.add("<trk>");
        writeMetadata(tracks, md);
        // Track points go to a TrackPointConsumer bound to this visitor.
        children.accept(new TrackPointConsumer(this, 1));
        tracks.add("</trk>");
        return this;
    }
}
