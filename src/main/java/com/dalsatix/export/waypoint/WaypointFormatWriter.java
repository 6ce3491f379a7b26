/*
 * Contract for a waypoint file serializer: prepare binds the waypoint list and output stream, then
 * sections are written before close.
 */
package com.dalsatix.export.waypoint;

import com.dalsatix.locations.Waypoint;

import java.io.OutputStream;
import java.util.ArrayList;

interface WaypointFormatWriter {
    void prepare(ArrayList<Waypoint> wayPoints, OutputStream os);
    void writeHeader();
    void writeOpenSegment();
    void writeWaypoints();
    void writeCloseSegment();
    void writeFooter();
    void close();
    String getExtension();
    String getMimeType();
}
