/*
 * units() writes the metric and nautical flags to the app's settings, and each formatting call
 * made afterwards follows them. The expected strings are built from the app's localized unit
 * abbreviations through unit().
 */
package com.dalsatix.util;

import static org.junit.Assert.assertEquals;

import app.util3.UnitFormat;

import com.dalsatix.MapApplicationImpl;
import com.dalsatix.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Distances, elevations and speeds follow the metric and nautical settings; file sizes. */
@RunWith(RobolectricTestRunner.class)
public class UnitFormattingTest {

    private MapApplicationImpl app;

    @Before
    public void setUp() {
        app = (MapApplicationImpl) RuntimeEnvironment.getApplication();
    }

    private void units(boolean metric, boolean nautical) {
        app.settingsController.putBoolean(app.settingsKeys.KEY_METRIC_UNITS(), metric);
        app.settingsController.putBoolean(app.settingsKeys.KEY_NAUTICAL_UNITS(), nautical);
    }

    private String unit(int id) {
        // The leading space matches the single space that the formatters put between a number and
        // its unit.
        return " " + app.getString(id);
    }

    @Test
    public void distancesSwitchToTheLargeUnitOfTheSetting() {
        units(true, false);
        assertEquals("1.5" + unit(R.string.unit_kilometer_abbreviation), UnitFormat.formatDistance(1500, true, 1, false));
        // Short distances are whole meters, truncated to the step when asked.
        assertEquals("400" + unit(R.string.unit_meter_abbreviation), UnitFormat.formatDistance(437, true, 1, true));
        units(false, false);
        // 1500 m / 1609.344 = 0.932 mi, shown with two decimals as 0.93.
        assertEquals("0.93" + unit(R.string.unit_mile_abbreviation), UnitFormat.formatDistance(1500, true, 2, false));
        // 100 m × 3.28084 = 328.08 ft, shown as a whole 328.
        assertEquals("328" + unit(R.string.unit_feet_abbreviation), UnitFormat.formatDistance(100, true, 1, false));
        units(true, true);
        // 1500 m / 1852 = 0.81 nautical miles, shown with one decimal as 0.8.
        assertEquals("0.8" + unit(R.string.unit_nautical_mile_abbreviation), UnitFormat.formatDistance(1500, true, 1, false));
    }

    @Test
    public void speedsAreKilometresMilesOrKnotsPerHour() {
        units(true, false);
        // 10 m/s × 3.6 = 36.0 km/h; with true, the decimal is dropped.
        assertEquals("36.0", UnitFormat.formatSpeed(10, false));
        assertEquals("36", UnitFormat.formatSpeed(10, true));
        units(false, false);
        // 10 m/s is 22.37 mph and, below, 19.44 knots, each rounded to one decimal.
        assertEquals("22.4", UnitFormat.formatSpeed(10, false));
        // Nautical wins whatever the metric setting.
        units(false, true);
        assertEquals("19.4", UnitFormat.formatSpeed(10, false));
    }

    @Test
    public void elementLengthsAndElevationsFollowTheSetting() {
        ConversionUtils conversion = (ConversionUtils) app.getDependencies().conversionUtilsProvider.get();
        units(true, false);
        // The large unit starts between 1500 and 2000 m in metric: 1500 m stays "1,500.0" while
        // 2000 m reads "2.0". In imperial, 1000 m already reads 0.621 miles.
        assertEquals("1,500.0", conversion.formatLength(false, 1500.0));
        assertEquals("2.0", conversion.formatLength(false, 2000.0));
        assertEquals("1,234.5", conversion.formatElevation(false, 1234.5f));
        assertEquals(R.string.unit_meters, conversion.getElevationUnit(1234.5f));
        units(false, false);
        assertEquals("328.084", conversion.formatLength(false, 100.0));
        assertEquals("0.621", conversion.formatLength(false, 1000.0));
        assertEquals("328.084", conversion.formatElevation(false, 100f));
        assertEquals(R.string.unit_feet, conversion.getElevationUnit(100f));
    }

    @Test
    public void forecastPrecipitationInCentimetresShowsAsMillimetresOrInches() {
        units(true, false);
        // 2.5 cm is 25 mm, and 2.5 / 2.54 = 0.984, shown as 0.98 in; two values give a range.
        assertEquals("25 mm", UnitFormat.formatPrecipitation(2.5, null));
        assertEquals("12-34 mm", UnitFormat.formatPrecipitation(1.2, 3.4));
        units(false, false);
        assertEquals("0.98 in", UnitFormat.formatPrecipitation(2.5, null));
    }

    @Test
    public void fileSizesAreKilobytesShownAsMegabytes() {
        // 1536 KB / 1024 = 1.5 MB.
        assertEquals("1.5 MB", UnitFormat.formatFileSize(1536));
        // A small non-empty size never reads as nothing.
        assertEquals("0.1 MB", UnitFormat.formatFileSize(50));
        assertEquals("0.0 MB", UnitFormat.formatFileSize(0));
    }
}
