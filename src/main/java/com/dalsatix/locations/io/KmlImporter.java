package com.dalsatix.locations.io;

import android.location.Location;
import android.location.LocationManager;
import android.text.TextUtils;

import com.dalsatix.locations.Folder;
import com.dalsatix.locations.Waypoint;

import app.data.LocationsDao;
import app.data.Track;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import app.util3.GpxTrackRecorder;
import app.util3.LogSetup;

/**
 * Import features from a KML XML document. The document may have track (placemark with a
 * linestring), waypoint (placemark with a point).
 */
public class KmlImporter implements KmlParser.EventHandler {
    public static final Logger LOG;
    public final GpxTrackRecorder collector;

    static {
        // reading the flag initializes LogSetup before the logger is created
        boolean loggingEnabled = LogSetup.initialized;
        LOG = LoggerFactory.getLogger(KmlImporter.class);
    }

    private KmlImporter(String sourceName, Folder parentFolder) {
        this.collector = new GpxTrackRecorder(sourceName, parentFolder);
    }

    /**
     * Import a KML file into the given folder. If it fails due to an error, the exception is
     * rethrown.
     */
    public static void importKml(String sourceName, InputStream inputStream, Folder parentFolder) {
        // The importer is the parser's event handler, and every callback writes through this one
        // collector.
        KmlImporter importer = new KmlImporter(sourceName, parentFolder);
        GpxTrackRecorder collector = importer.collector;
        // parser reads the file and calls the event handler to save the data
        try {
            long start = System.currentTimeMillis();

            KmlParser.parse2(inputStream, importer);

            long end = System.currentTimeMillis();
            collector.finishImport();
        } catch (Exception e) {
            collector.deleteOldRows();
            throw e;
        } finally {
            // Runs on success and failure alike.
            collector.saveTrackIfPending();
        }
    }

    /**
     * Only the coordinates are set; every other Location field keeps its default.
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
        waypoint.time = System.currentTimeMillis();
        waypoint.name = name;
        waypoint.notes = notes;
        // Matching ignores case; a null or other type leaves waypoint.type at its default.
        if (type != null && type.equalsIgnoreCase("photo")) {
            waypoint.type = 2;
        } else if (type != null && type.equalsIgnoreCase("route")) {
            waypoint.type = 1;
        }
        // coord needs three values; parseCoordinates always supplies longitude, latitude and
        // altitude.
        Location l = createLocation(coord[0], coord[1], coord[2]);
        collector.saveWaypoint(waypoint, l);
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
        track.name = name;
        track.description = notes;
        track.trackType = type;
        // A null or empty color keeps the Track default.
        if (!TextUtils.isEmpty(color)) {
            track.color = color;
        }

        collector.startTrack(track);

        boolean first = true;
        boolean separatorAdded = false;
        // Separators go only between segments, so three segments get two separators and none comes
        // before the first.
        for (List<double[]> coordList : lists) {
            // consecutive segments are divided by a separator location
            if (!first) {
                collector.addPoint(LocationsDao.separatorLocation);
                separatorAdded = true;
            } else {
                first = false;
            }

            // The count grows by the whole segment before any of its points are added.
            collector.pointCount = collector.pointCount + coordList.size();

            for (double[] coord : coordList) {
                Location l = createLocation(coord[0], coord[1], coord[2]);
                l.setTime(0L);
                if (separatorAdded) {
                    separatorAdded = false;
                }
                collector.addPoint(l);
            }
            // Each segment is flushed before the next separator is written.
            collector.flushBuffer();
        }
        // Null route points are allowed and skipped.
        if (waypointCoords != null) {
            for (double[] coord : waypointCoords) {
                Location l = createLocation(coord[0], coord[1], coord[2]);
                collector.addWaypoint(l);
            }
        }
        collector.finishTrack();
    }
}
