/*
 * Declares the calls a serial track-format writer accepts: prepare with a track and output stream,
 * header and footer, track begin and end, segment open and close, single locations, waypoints, and
 * close.
 */
package com.dalsatix.export.track;

import android.location.Location;

import com.dalsatix.locations.Track;
import com.dalsatix.locations.Waypoint;

import java.io.OutputStream;

/*
 * Provides a stub of features that should exist in a serial file format writer.
 */
interface TrackFormatWriter {
    public void prepare(Track track, OutputStream stream);
    public void writeHeader();
    public void writeFooter();
    public void writeBeginTrack(Location firstPoint);
    public void writeOpenSegment();
    public void writeLocation(Location loc);
    public void writeWaypoint(Waypoint wpt);
    public void writeCloseSegment();
    public void writeEndTrack(Location lastPoint);
    public void close();
    /**
     * Report the file extension and MIME type of the format this writer produces.
     */
    public String getExtension();
    public String getMimeType();
}
