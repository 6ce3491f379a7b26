/*
 * Round-trips a stored track through GPX and KML. Before each test, a track with two segments and
 * a waypoint linked to it is stored. Each test either writes the track with ExportFileWriter and
 * checks the file with a DOM parser, or writes it and then imports the file through the
 * FileImporter from an activity's component. The segments list serves both as input to the stored
 * track and as the expected values for every check.
 */
package com.dalsatix.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.location.Location;

import com.dalsatix.ActivityComponentImpl;
import com.dalsatix.MapApplication;
import com.dalsatix.activities.FullScreenModalActivity;
import com.dalsatix.locations.Folder;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.locations.Track;
import com.dalsatix.locations.Waypoint;
import com.dalsatix.util.FileImporter;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * A stored two-segment track with one waypoint, written by the app's exporter as the details
 * export does; the files are read with a plain XML parser, then imported back as the file import
 * does (write, then import what was written).
 */
@RunWith(RobolectricTestRunner.class)
public class GpxKmlExportTest {
    /**
     * Base time in epoch milliseconds; the four points are 0, 60, 120 and 180 seconds after it.
     */
    private static final long T0 = 1_700_000_000_000L;
    private final List<List<Location>> segments = Arrays.asList(
            Arrays.asList(fix(45.1, 7.1, 1000.5, T0), fix(45.101, 7.102, 1010.0, T0 + 60_000)),
            Arrays.asList(fix(45.102, 7.104, 1020.0, T0 + 120_000), fix(45.103, 7.105, 1030.0, T0 + 180_000)));
    private LocationsProviderUtils provider;
    private Track track;

    /**
     * Shared by the stored points, the waypoint and the expected positions; callers that compare
     * only the position pass a time of 0.
     */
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
        // The separator location between the two lists splits the inserted points into two
        // segments; without it the track would hold one segment of four points.
        points.add(LocationsProviderUtils.getSEPARATOR());
        points.addAll(segments.get(1));
        provider.bulkInsertTrackPoints(points, created.getId());

        Waypoint spring = new Waypoint();
        spring.setName("Spring");
        spring.setNotes("cold water");
        // The location's time is T0, but setTime sets T0 + 30 s; the GPX check expects T0 + 30 s,
        // so the exported time comes from setTime.
        spring.setLocation(fix(45.1005, 7.1015, 1005.0, T0));
        spring.setTime(T0 + 30_000);
        // The track id ties Spring to the track, and both exports below contain it.
        spring.setTrackId(created.getId());
        spring.save(false, false);
        // The track is read back from the provider after its points and waypoint are stored, and
        // the exports use that copy.
        track = provider.getTrack(created.getId());
    }

    private static Document read(File file) throws Exception {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
    }

    private static String text(Element parent, String tag) {
        // getElementsByTagName searches all descendants in document order, so this returns the
        // first matching element anywhere under parent, with its text trimmed.
        return parent.getElementsByTagName(tag).item(0).getTextContent().trim();
    }

    private static void assertPoint(Location expected, double lat, double lon, double ele) {
        // The tolerances are 2e-6 degrees and 0.05 m, so the 1000.5 m altitude must keep its half
        // metre.
        assertEquals(expected.getLatitude(), lat, 2e-6);
        assertEquals(expected.getLongitude(), lon, 2e-6);
        assertEquals(expected.getAltitude(), ele, 0.05);
    }

    @Test
    public void gpxHoldsWaypointThenEachSegmentWithItsPoints() throws Exception {
        Document gpx = read(new ExportFileWriter().writeTrack(track, TrackFileFormat.GPX));

        Element wpt = (Element) gpx.getElementsByTagName("wpt").item(0);
        assertEquals(1, gpx.getElementsByTagName("wpt").getLength());
        assertEquals("Spring", text(wpt, "name"));
        assertEquals("cold water", text(wpt, "desc"));
        // Instant.parse accepts only ISO-8601 instants, so the GPX time must carry a Z or an
        // offset.
        assertEquals(T0 + 30_000, Instant.parse(text(wpt, "time")).toEpochMilli());

        Element trk = (Element) gpx.getElementsByTagName("trk").item(0);
        assertEquals("Ridge loop", text(trk, "name"));
        NodeList trksegs = trk.getElementsByTagName("trkseg");
        // The NodeList is in document order, so trkseg s is checked against segments s point by
        // point.
        assertEquals(segments.size(), trksegs.getLength());
        for (int s = 0; s < segments.size(); s++) {
            NodeList trkpts = ((Element) trksegs.item(s)).getElementsByTagName("trkpt");
            assertEquals(segments.get(s).size(), trkpts.getLength());
            for (int i = 0; i < trkpts.getLength(); i++) {
                Element trkpt = (Element) trkpts.item(i);
                Location expected = segments.get(s).get(i);
                assertPoint(expected, Double.parseDouble(trkpt.getAttribute("lat")),
                        Double.parseDouble(trkpt.getAttribute("lon")), Double.parseDouble(text(trkpt, "ele")));
                assertEquals(expected.getTime(), Instant.parse(text(trkpt, "time")).toEpochMilli());
            }
        }
    }

    @Test
    public void kmlHoldsWaypointPlacemarkAndOneLineStringPerSegment() throws Exception {
        Document kml = read(new ExportFileWriter().writeTrack(track, TrackFileFormat.KML));
        NodeList placemarks = kml.getElementsByTagName("Placemark");
        Element spring = null;
        Element line = null;
        // Placemarks are picked out by name; any other placemarks are ignored.
        for (int p = 0; p < placemarks.getLength(); p++) {
            Element placemark = (Element) placemarks.item(p);
            String name = text(placemark, "name");
            if (name.equals("Spring")) {
                spring = placemark;
            } else if (name.equals("Ridge loop")) {
                line = placemark;
            }
        }
        assertEquals("cold water", text(spring, "description"));
        // KML writes coordinates as lon,lat,ele, so index 1 is latitude and index 0 is longitude.
        String[] springPoint = text(spring, "coordinates").split(",");
        assertPoint(fix(45.1005, 7.1015, 1005.0, 0), Double.parseDouble(springPoint[1]),
                Double.parseDouble(springPoint[0]), Double.parseDouble(springPoint[2]));

        assertEquals("two legs", text(line, "description"));
        NodeList lineStrings = line.getElementsByTagName("LineString");
        assertEquals(segments.size(), lineStrings.getLength());
        for (int s = 0; s < segments.size(); s++) {
            // text() has already trimmed the string, so splitting on whitespace yields no empty
            // leading token; each token is one point.
            String[] points = text((Element) lineStrings.item(s), "coordinates").split("\\s+");
            assertEquals(segments.get(s).size(), points.length);
            for (int i = 0; i < points.length; i++) {
                String[] lonLatEle = points[i].split(",");
                assertPoint(segments.get(s).get(i), Double.parseDouble(lonLatEle[1]),
                        Double.parseDouble(lonLatEle[0]), Double.parseDouble(lonLatEle[2]));
            }
        }
    }

    /** The import screens' path: the activity graph's FileImporter, into a new folder named after the file. */
    private Folder importThroughApp(File file) throws Exception {
        // setup() builds the activity so its generated component exists; the cast to
        // ActivityComponentImpl exposes the fileImporter provider.
        FullScreenModalActivity activity = Robolectric.buildActivity(FullScreenModalActivity.class).setup().get();
        FileImporter importer = (FileImporter) ((ActivityComponentImpl) activity.generatedComponent()).fileImporter.get();
        try (InputStream in = new FileInputStream(file)) {
            importer.importFile(file.getName(), in);
        }
        // The import must have created exactly one folder named after the file.
        List<Folder> folders = provider.getFolders("name = ?", new String[] {file.getName()}, 0);
        assertEquals(1, folders.size());
        return folders.get(0);
    }

    private void assertReadBack(Folder folder, boolean withTimes) {
        assertEquals(1, folder.getTracks().size());
        Track imported = folder.getTracks().get(0);
        assertEquals("Ridge loop", imported.getName());
        assertEquals("two legs", imported.getNotes());
        List<List<Location>> read = imported.getSegments(false);
        assertEquals(segments.size(), read.size());
        for (int s = 0; s < segments.size(); s++) {
            assertEquals(segments.get(s).size(), read.get(s).size());
            for (int i = 0; i < read.get(s).size(); i++) {
                Location actual = read.get(s).get(i);
                assertPoint(segments.get(s).get(i), actual.getLatitude(), actual.getLongitude(), actual.getAltitude());
                // Times are compared only when withTimes is true, as it is for GPX.
                if (withTimes) {
                    assertEquals(segments.get(s).get(i).getTime(), actual.getTime());
                }
            }
        }
        Waypoint spring = null;
        // Spring is found by name, so other waypoints in the folder do not affect the check.
        for (Waypoint waypoint : folder.getWaypoints()) {
            if ("Spring".equals(waypoint.getName())) {
                spring = waypoint;
            }
        }
        assertNotNull(spring);
        assertEquals("cold water", spring.getNotes());
        Location at = spring.getLocation();
        // Only the position is compared here, so the time passed to fix does not matter.
        assertPoint(fix(45.1005, 7.1015, 1005.0, 0), at.getLatitude(), at.getLongitude(), at.getAltitude());
    }

    @Test
    public void gpxImportsBackTrackSegmentsAndWaypoint() throws Exception {
        Folder folder = importThroughApp(new ExportFileWriter().writeTrack(track, TrackFileFormat.GPX));
        assertReadBack(folder, true);
        // GPX brings back only Spring, with its T0 + 30 s time kept.
        assertEquals(1, folder.getWaypoints().size());
        assertEquals(T0 + 30_000, folder.getWaypoints().get(0).getTime());
    }

    /** KML carries no point times; its start and end pins come back as waypoints beside Spring. */
    @Test
    public void kmlImportsBackTrackSegmentsAndWaypoint() throws Exception {
        // withTimes is false, and the waypoint count is not asserted.
        assertReadBack(importThroughApp(new ExportFileWriter().writeTrack(track, TrackFileFormat.KML)), false);
    }
}
