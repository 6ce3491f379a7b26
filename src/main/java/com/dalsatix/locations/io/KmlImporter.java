/*
 * Turns KML parse events into stored waypoints and tracks. importKmlFile creates an importer
 * around an ImportUtils collector and lets KmlParser stream the document, calling onPlacemark for
 * single points and onFolder for everything else. It then returns the collector's imported track
 * ids. All writes go through the shared collector, which is rolled back when parsing throws.
 */
package com.dalsatix.locations.io;

import android.location.Location;
import android.location.LocationManager;
import android.text.TextUtils;

import com.dalsatix.locations.Folder;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.locations.Track;
import com.dalsatix.locations.Waypoint;
import com.dalsatix.util.ImportUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;


/**
 * Import features from a KML XML document. The document may have track (placemark with a
 * linestring), waypoint (placemark with a point).
 */
public class KmlImporter implements KmlParser.EventHandler {
    public static final Logger LOG;
    public final ImportUtils collector;

    static {
        LOG = LoggerFactory.getLogger(KmlImporter.class);
    }

    private KmlImporter(String sourceName, Folder parentFolder) {
        this.collector = new ImportUtils(sourceName, parentFolder);
    }

    /**
     * Import a KML file into the given folder. If it fails due to an error, the exception is
     * rethrown.
     */
    public static long[] importKmlFile(String sourceName, InputStream inputStream, Folder parentFolder) {
        // A new importer and collector are made per call, so state from one file does not mix into
        // another.
        KmlImporter importer = new KmlImporter(sourceName, parentFolder);
        ImportUtils collector = importer.collector;
        // parser reads the file and calls the event handler to save the data
        try {
            long start = System.currentTimeMillis();

            KmlParser.parse2(inputStream, importer);

            long end = System.currentTimeMillis();
            return collector.getImportedTrackIds();
        } catch (Exception e) {
            // Rolls back everything written so far and rethrows the original exception unchanged.
            collector.rollback();
            throw e;
        } finally {
            // Runs on success and failure alike, after the return value is computed or the
            // rollback is done.
            collector.rollbackUnfinishedTracks();
        }
    }

    /**
     * Argument order follows KML coordinate order: longitude, latitude, altitude.
     */
    public static Location createLocation(double longitude, double latitude, double altitude) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLongitude(longitude);
        l.setLatitude(latitude);
        l.setAltitude(altitude);
        return l;
    }

    @Override
    public final void onPlacemark(String name, String notes, double[] coord, String type) {
        Waypoint waypoint = new Waypoint();
        waypoint.setTime(System.currentTimeMillis());
        waypoint.setName(name);
        waypoint.setNotes(notes);
        // Matching ignores case; a null or other type leaves the waypoint type at its default.
        if (type != null && type.equalsIgnoreCase("photo")) {
            waypoint.setType(2);
        } else if (type != null && type.equalsIgnoreCase("route")) {
            waypoint.setType(1);
        }
        // Coordinates from KmlParser.parseCoordinates always hold three values, with altitude 0.0
        // when the file gave none, so coord[2] is in range.
        Location l = createLocation(coord[0], coord[1], coord[2]);
        collector.insertWaypoint(waypoint, l);
    }

    @Override
    public final void onFolder(
            String name,
            String notes,
            String color,
            String type,
            ArrayList<List<double[]>> lists,
            ArrayList<double[]> waypointCoords) {
        Track track = new Track();
        track.setName(name);
        track.setNotes(notes);
        track.setType(type);
        if (!TextUtils.isEmpty(color)) {
            track.setColor(color);
        }

        // The track is inserted first; its points, control points and finishTrack all follow on
        // the same collector.
        collector.insertTrack(track);

        // Example: segments of 3 and 2 points insert 3 points, one separator, then 2 points, with
        // a flush after each segment.
        boolean first = true;
        boolean separatorAdded = false;
        for (List<double[]> coordList : lists) {
            // consecutive segments are divided by a separator location
            if (!first) {
                collector.insertTrackPoint(LocationsProviderUtils.getSEPARATOR());
                separatorAdded = true;
            } else {
                first = false;
            }

            for (double[] coord : coordList) {
                Location l = createLocation(coord[0], coord[1], coord[2]);
                // Imported points carry time 0, since KML coordinate text has no timestamps.
                l.setTime(0L);
                if (separatorAdded) {
                    separatorAdded = false;
                }
                collector.insertTrackPoint(l);
            }
            collector.flushTrackPointInserts();
        }
        // Route points become control points after all segments are written; a null list is
        // skipped.
        if (waypointCoords != null) {
            for (double[] coord : waypointCoords) {
                Location l = createLocation(coord[0], coord[1], coord[2]);
                collector.insertTrackControlPoint(l);
            }
        }
        collector.finishTrack();
    }
}
