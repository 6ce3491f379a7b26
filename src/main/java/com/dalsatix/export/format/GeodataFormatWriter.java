package com.dalsatix.export.format;

import android.location.Location;

import androidx.core.util.Consumer;

import com.dalsatix.locations.Folder;
import com.dalsatix.locations.Track;
import com.dalsatix.locations.TrackWaypointSegmenter;
import com.dalsatix.locations.Waypoint;

import java.io.OutputStream;
import java.util.List;

import unnamed.FolderWriterCallback;
import unnamed.ShapeWriterCallback;
import unnamed.StaticHelpers;
import unnamed.WaypointWriterCallback;

/**
 * Represents a standardized pattern for outputting GPX-like data, regardless of its true file
 * format. Each format defines its own structure for writing the top level of the file, and writes
 * the data itself in calls to the write* methods
 */
public interface GeodataFormatWriter {
    /** Return the extension that files written with this format should use. */
    String getFileExtension();

    /** Return the MIME type that files written with this format declare. */
    String getMimeType();

    /**
     * Translate the consumer output into a particular format and write it directly to the stream.
     *
     * @param outputStream output stream with the file content
     * @param contentWriter set of callbacks the content must use
     * @return this format writer
     */
    GeodataFormatWriter writeFile(OutputStream outputStream, Consumer<ContentWriter> contentWriter);

    /**
     * A segment writer is passed to indicate a segment has started. It will be consumed right away,
     * so the implementor doesn't have to do anything to keep it.
     */
    interface TrackSegmentWriter {
        /** Write a location belonging to this segment. */
        TrackSegmentWriter writeLocation(Location current);
    }

    /**
     * A track writer is passed to indicate a track has started. It will be consumed right away, so
     * the implementor doesn't have to do anything to keep it.
     */
    interface TrackWriter {
        /**
         * Write a segment of a track. Each segment will have its content written using the segment
         * writer.
         *
         * @param segmentWriter the temporary segment writer.
         * @return the current track writer
         */
        TrackWriter writeTrackSegment(Consumer<TrackSegmentWriter> segmentWriter);
    }

    /**
     * An area writer is passed to indicate an area is being written. It will be consumed right away,
     * so the implementor doesn't have to do anything to keep it.
     */
    interface AreaWriter {
        /** Write the properties of a location of the area. */
        AreaWriter writeLocation(Location current, boolean closeArea);
    }

    /**
     * A route writer is passed to indicate a route is being written. It will be consumed right away,
     * so the implementor doesn't have to do anything to keep it.
     */
    interface RouteWriter {
        /**
         * Write the properties of a location. Use the second parameter to indicate if this is a route
         * point.
         */
        RouteWriter writeLocation(Location current, boolean stripRoute);
    }

    /** Used internally, as receiver for the operations in this context */
    abstract class ContentWriter {
        /**
         * Each content writer gets its own segmenter, created together with the writer.
         */
        public final TrackWaypointSegmenter segmenter = new TrackWaypointSegmenter();

        /** Write the properties of a folder. */
        public ContentWriter writeFolder(Folder folder) {
            // Folder notes become the description. The folder's contents are written through the
            // callback, not here.
            return writeFolderContent(
                    folder.getName(),
                    folder.getDescription(),
                    new FolderWriterCallback(folder, 1));
        }

        /**
         * A folder containing other items is being written. Populate the content using the callback.
         */
        public abstract ContentWriter writeFolderContent(
                String name, String description, FolderWriterCallback stateCallback);

        /** Write the properties of a track note containing geographic information. */
        public ContentWriter writeTrack(Track track) {
            // The track's waypoints are written first as standalone points, before any shape.
            // Waypoints whose type is 1 are skipped.
            for (Waypoint waypoint : track.getWaypoints()) {
                if (waypoint.getType() != 1) {
                    writeWaypoint(waypoint);
                }
            }
            List<List<Location>> segments = track.getSegments(false);
            // A null segment list counts as zero segments.
            int segmentsCount = (segments != null) ? segments.size() : 0;
            // The shape is written only if there is at least one segment and both the first and
            // the last segment contain a location. Empty segments in between do not prevent
            // writing. Otherwise only the waypoints above are output.
            if (segmentsCount > 0
                    && segments.get(0).size() > 0
                    && segments.get(segmentsCount - 1).size() > 0) {
                // first is the opening location of the first segment; last is read from the end of
                // the final segment through getFromEnd.
                Location first = segments.get(0).get(0);
                Location last = StaticHelpers.getFromEnd(segments.get(segmentsCount - 1), 1);
                // Polygon is checked before route, so a track flagged as both is written as an
                // area.
                if (track.isPolygon()) {
                    return writeArea(track, new ShapeWriterCallback(this, track, 0));
                } else if (track.isRoute()) {
                    return writeRoute(track, first, last, new ShapeWriterCallback(this, track, 1));
                } else {
                    return writeTrackContent(
                            track,
                            first,
                            last,
                            new WaypointWriterCallback(segments, 1));
                }
            }
            // Area, route, and track skipped.
            return this;
        }

        /**
         * Receives the first and last locations found in writeTrack. The callback is built from
         * the same segment list.
         */
        public abstract ContentWriter writeTrackContent(
                Track track, Location first, Location last, WaypointWriterCallback trackCallback);

        public abstract ContentWriter writeArea(Track track, ShapeWriterCallback areaCallback);

        public abstract ContentWriter writeRoute(
                Track track, Location first, Location last, ShapeWriterCallback routeCallback);

        /** Write the properties of a point note containing geographic information. */
        public ContentWriter writeWaypoint(Waypoint waypoint) {
            Location location = waypoint.getLocation();
            // Formats read the time from the Location, so the waypoint's time is set on it before
            // writing.
            location.setTime(waypoint.getTime());
            return writePoint(
                    location,
                    waypoint.getName(),
                    waypoint.getNotes(),
                    waypoint.getIcon().getIconName(),
                    waypoint.getTypeName());
        }

        public abstract ContentWriter writePoint(
                Location location, String title, String notes, String iconCode, String className);
    }
}
