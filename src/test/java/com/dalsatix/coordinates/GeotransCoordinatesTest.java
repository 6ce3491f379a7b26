package com.dalsatix.coordinates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.dalsatix.MapApplicationImpl;
import com.dalsatix.MapApplicationLaunchTask;
import com.dalsatix.activities.search.models.SearchOptionsModel;
import com.dalsatix.search.CoordinateSearchProvider;
import com.mapbox.geojson.Point;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * UTM and MGRS through the converter the Hilt component gives the forms and the coordinate search (the native
 * geotrans-jni library). The point 45 N 75 W lies on UTM zone 18's central meridian: easting 500000, northing
 * 0.9996 x the 4984944 m meridian arc to 45 degrees = 4982950; MGRS square WQ, 82950 past the 4900 km row.
 */
@RunWith(RobolectricTestRunner.class)
public class GeotransCoordinatesTest {

    @Test
    public void utmAndMgrsRoundTrip() {
        MapApplicationImpl app = (MapApplicationImpl) RuntimeEnvironment.getApplication();
        Point point = Point.fromLngLat(-75.0, 45.0);

        UTM utm = app.coordinateUtil.get().utmProvider.get();
        utm.zoneField = new EditText(app);
        utm.latitudeBandField = new EditText(app);
        utm.eastingField = new EditText(app);
        utm.northingField = new EditText(app);
        utm.updateForm(point);
        String utmText = utm.zoneField.getText() + "" + utm.latitudeBandField.getText() + " "
                + utm.eastingField.getText() + " " + utm.northingField.getText();
        assertEquals("18T 500000 4982950", utmText);

        MGRS mgrs = app.coordinateUtil.get().mgrsProvider.get();
        assertEquals("18T WQ 00000 82950", mgrs.getDisplayString(point));

        CoordinateSearchProvider search = app.coordinateSearchProvider.get();
        assertNear(point, search, utmText);
        assertNear(point, search, "18TWQ0000082950");
    }

    @Test
    public void launchStepsRunPastTheSearchProviders() {
        MapApplicationImpl app = (MapApplicationImpl) RuntimeEnvironment.getApplication();
        try {
            new MapApplicationLaunchTask(app, 1).run();
        } catch (Throwable later) {
            // steps after the search providers are other parts' work
        }
        assertTrue(app.searchService.get().resultProviders.contains(app.waypointSearchProvider.get()));
    }

    private static void assertNear(Point expected, CoordinateSearchProvider search, String query) {
        List<?> results = search.getSearchResults(new SearchOptionsModel.Builder().setQuery(query).build());
        assertEquals(query, 1, results.size());
        Point found = ((com.dalsatix.search.models.SearchResult) results.get(0)).getLocation();
        assertEquals(query, expected.latitude(), found.latitude(), 1e-5);
        assertEquals(query, expected.longitude(), found.longitude(), 1e-5);
    }
}
