/*
 * Covers the decimal-degrees and degrees-minutes-seconds formats. Each test writes a coordinate
 * type to the settings, fetches the formatter CoordinateUtil now returns, and attaches an observer
 * that stores the last parsed point or counts errors. The test then checks the display string for
 * a fixed point and sets text on the form's fields. Error checks compare the count with its value
 * just before the bad entry, so errors from half-filled forms earlier in a test do not matter.
 */
package com.dalsatix.coordinates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.dalsatix.MapApplication;
import com.dalsatix.activities.MainActivity;
import com.mapbox.geojson.Point;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.DecimalDegreesFormatter;
import unnamed.DmsCoordinateFormatter;

/**
 * The coordinate formats chosen in the settings, through the app's CoordinateUtil: display strings,
 * and parsing of what is typed into each format's entry form. UTM and MGRS convert through the
 * native geotrans library (GeotransJni), which cannot load on the JVM, so they are not covered.
 */
@RunWith(RobolectricTestRunner.class)
public class CoordinateFormatTest {
    /**
     * Point.fromLngLat takes longitude first: latitude -33.8568, longitude 151.2153.
     */
    private static final Point SYDNEY = Point.fromLngLat(151.2153, -33.8568);
    private CoordinateUtil coordinateUtil;
    /**
     * JUnit makes a new instance for each test, so parsed and errors start at null and zero in
     * every test.
     */
    private Point parsed;
    private int errors;

    @Before
    public void setUp() {
        MapApplication app = MapApplication.getInstance();
        coordinateUtil = app.getCoordinateUtil();
        // The entry forms are inflated by the main activity, which the app holds once it is created.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
        app.setMainActivity(activity);
        // Injected as its onCreate would: the app's launch work loads this main activity's inbox.
        activity.inject();
    }

    private CoordinateFormatter formatterOfType(String type) {
        // The type is written before getFormatter is called, so the formatter returned matches the
        // type just chosen: "0" gives decimal degrees and "1" gives DMS in the tests below.
        coordinateUtil.settingsController.putString(coordinateUtil.settingsKeys.KEY_COORDINATE_TYPE(), type);
        CoordinateFormatter formatter = coordinateUtil.getFormatter();
        formatter.setObserver(new CoordinateEntryObserver() {
            @Override
            public void coordinateUpdated(Point point) {
                parsed = point;
            }

            @Override
            public void coordinateError() {
                errors++;
            }
        });
        return formatter;
    }

    @Test
    public void decimalDegreesFormatAndEntry() {
        CoordinateFormatter formatter = formatterOfType("0");
        // Latitude comes first, with five decimal places: -33.8568 shows as -33.85680.
        assertEquals("-33.85680, 151.21530", coordinateUtil.getDisplayString(SYDNEY));

        DecimalDegreesFormatter form = (DecimalDegreesFormatter) formatter;
        form.getForm();
        form.startWatchingText();
        form.latitudeField.setText("-33.8568");
        // Each setText fires the watchers; parsed is read only after both fields are filled, and
        // it holds the last point reported.
        form.longitudeField.setText("151.2153");
        assertNotNull(parsed);
        assertEquals(-33.8568, parsed.latitude(), 1e-9);
        assertEquals(151.2153, parsed.longitude(), 1e-9);

        parsed = null;
        int before = errors;
        // 91.5 is past the 90 degree latitude limit: the counter goes up by exactly one and no
        // point is reported.
        form.latitudeField.setText("91.5");
        assertEquals(before + 1, errors);
        assertEquals(null, parsed);
    }

    @Test
    public void degreesMinutesSecondsFormatAndEntry() {
        CoordinateFormatter formatter = formatterOfType("1");
        // Worked through: 0.8568 × 60 = 51.408 minutes, and 0.408 × 60 = 24.48 seconds; 0.2153 ×
        // 60 = 12.918, and 0.918 × 60 = 55.08. The S comes from the negative latitude.
        assertEquals("33\u00ba 51' 24.48\" S, 151\u00ba 12' 55.08\" E", coordinateUtil.getDisplayString(SYDNEY));

        DmsCoordinateFormatter form = (DmsCoordinateFormatter) formatter;
        form.getForm();
        form.startWatchingText();
        form.latitudeDegreesField.setText("33");
        form.latitudeMinutesField.setText("51");
        form.latitudeSecondsField.setText("24.48");
        form.longitudeDegreesField.setText("151");
        form.longitudeMinutesField.setText("12");
        form.longitudeSecondsField.setText("55.08");
        assertNotNull(parsed);
        // The fields carry no hemisphere, so the latitude comes back positive: 33 + 51/60 +
        // 24.48/3600 = 33.8568.
        assertEquals(33.8568, parsed.latitude(), 1e-9);
        assertEquals(151.2153, parsed.longitude(), 1e-9);

        parsed = null;
        int before = errors;
        // Sixty-one minutes is out of range, so the form reports one error instead of a point.
        form.longitudeMinutesField.setText("61");
        assertEquals(before + 1, errors);
        assertEquals(null, parsed);
    }

    @Test
    public void degreesMinutesSecondsLatitudePastNinetyIsAnError() {
        DmsCoordinateFormatter form = (DmsCoordinateFormatter) formatterOfType("1");
        form.getForm();
        form.startWatchingText();
        form.longitudeDegreesField.setText("151");
        form.longitudeMinutesField.setText("12");
        form.longitudeSecondsField.setText("55.08");
        form.latitudeMinutesField.setText("30");
        form.latitudeSecondsField.setText("0");

        parsed = null;
        int before = errors;
        // Degrees are typed last, so the other fields already hold 30' 0"; together they make 90.5
        // degrees, past the latitude limit.
        form.latitudeDegreesField.setText("90");
        assertEquals(before + 1, errors);
        assertEquals(null, parsed);
    }

    @Test
    public void degreesMinutesSecondsLongitudePastOneEightyIsAnError() {
        DmsCoordinateFormatter form = (DmsCoordinateFormatter) formatterOfType("1");
        form.getForm();
        form.startWatchingText();
        form.latitudeDegreesField.setText("33");
        form.latitudeMinutesField.setText("51");
        form.latitudeSecondsField.setText("24.48");
        form.longitudeMinutesField.setText("30");
        form.longitudeSecondsField.setText("0");

        parsed = null;
        int before = errors;
        // With 30' 0" already entered, 180 degrees makes 180.5, past the longitude limit.
        form.longitudeDegreesField.setText("180");
        assertEquals(before + 1, errors);
        assertEquals(null, parsed);
    }
}
