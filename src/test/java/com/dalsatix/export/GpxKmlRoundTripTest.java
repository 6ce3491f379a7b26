package com.dalsatix.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.location.Location;

import com.dalsatix.MapApplication;
import com.dalsatix.locations.Folder;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.locations.Track;
import com.dalsatix.locations.Waypoint;
import com.dalsatix.locations.io.GpxImporter;
import com.dalsatix.locations.io.KmlImporter;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A stored two-segment track with one waypoint is written by the app's exporter and read back by
 * the app's importer, as the details export and the file import do.
 */
@RunWith(RobolectricTestRunner.class)
public class GpxKmlRoundTripTest {
    private static final long T0 = 1_700_000_000_000L;
    private final List<List<Location>> segments = Arrays.asList(
            Arrays.asList(fix(45.1, 7.1, 1000.5, T0), fix(45.101, 7.102, 1010.0, T0 + 60_000)),
            Arrays.asList(fix(45.102, 7.104, 1020.0, T0 + 120_000), fix(45.103, 7.105, 1030.0, T0 + 180_000)));
    private LocationsProviderUtils provider;
    private Track track;

    private static Location fix(double lat, double lon, double altitude, long time) {
        Location location = new Location("gps");
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setAltitude(altitude);
        location.setTime(time);
        return location;
    }

    @Before
    public void storeTrack() {
        provider = MapApplication.getInstance().getLocationProviderUtils();
        Track created = provider.createNewTrack();
        created.setName("Ridge loop");
        created.setNotes("two legs");
        provider.updateTrack(created);
        List<Location> points = new ArrayList<>(segments.get(0));
        points.add(LocationsProviderUtils.getSEPARATOR());
        points.addAll(segments.get(1));
        provider.bulkInsertTrackPoints(points, created.getId());

        Waypoint spring = new Waypoint();
        spring.setName("Spring");
        spring.setNotes("cold water");
        spring.setLocation(fix(45.1005, 7.1015, 1005.0, T0));
        spring.setTime(T0 + 30_000);
        spring.setTrackId(created.getId());
        spring.save(false, false);
        track = provider.getTrack(created.getId());
    }

    private Folder importInto(File file, boolean kml) throws Exception {
        Folder folder = new Folder();
        folder.setName(file.getName());
        folder.save(true, false);
        long[] ids;
        try (InputStream in = new FileInputStream(file)) {
            ids = kml ? KmlImporter.importKmlFile(file.getName(), in, folder)
                    : GpxImporter.importGPXFile(file.getName(), in, folder);
        }
        assertEquals(1, ids.length);
        Track imported = provider.getTrack(ids[0]);
        assertEquals("Ridge loop", imported.getName());
        assertEquals("two legs", imported.getNotes());
        List<List<Location>> read = imported.getSegments(false);
        assertEquals(segments.size(), read.size());
        for (int s = 0; s < segments.size(); s++) {
            assertEquals(segments.get(s).size(), read.get(s).size());
            for (int i = 0; i < segments.get(s).size(); i++) {
                Location expected = segments.get(s).get(i);
                Location actual = read.get(s).get(i);
                assertEquals(expected.getLatitude(), actual.getLatitude(), 2e-6);
                assertEquals(expected.getLongitude(), actual.getLongitude(), 2e-6);
                assertEquals(expected.getAltitude(), actual.getAltitude(), 0.05);
                if (!kml) {
                    assertEquals(expected.getTime(), actual.getTime());
                }
            }
        }
        return folder;
    }

    private static Waypoint named(List<Waypoint> waypoints, String name) {
        for (Waypoint waypoint : waypoints) {
            if (name.equals(waypoint.getName())) {
                return waypoint;
            }
        }
        return null;
    }

    private static void assertSpring(Waypoint spring) {
        assertNotNull(spring);
        assertEquals("cold water", spring.getNotes());
        assertEquals(45.1005, spring.getLocation().getLatitude(), 2e-6);
        assertEquals(7.1015, spring.getLocation().getLongitude(), 2e-6);
        assertEquals(1005.0, spring.getLocation().getAltitude(), 0.05);
    }

    @Test
    public void gpxExportImportKeepsSegmentsPointsAndWaypoint() throws Exception {
        File gpx = new ExportFileWriter().writeTrack(track, TrackFileFormat.GPX);
        Folder folder = importInto(gpx, false);
        List<Waypoint> waypoints = folder.getWaypoints();
        assertEquals(1, waypoints.size());
        assertSpring(waypoints.get(0));
        assertEquals(T0 + 30_000, waypoints.get(0).getTime());
    }

    @Test
    public void kmlExportImportKeepsSegmentsPointsAndWaypoint() throws Exception {
        File kml = new ExportFileWriter().writeTrack(track, TrackFileFormat.KML);
        Folder folder = importInto(kml, true);
        assertSpring(named(folder.getWaypoints(), "Spring"));
    }
}
