/*
 * Checks that the app's length and time formatter, with metric units switched off in the app's
 * preferences, gives miles, feet and hours, minutes and seconds.
 */
package com.dalsatix;

import static org.junit.Assert.assertEquals;

import com.dalsatix.util.ConversionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's distance and time formatter fills the number into its plurals and strings. */
@RunWith(RobolectricTestRunner.class)
public class FormattedStringsTest {

    @Test
    public void distancesAndTimesShowTheirNumbers() {
        MapApplicationImpl app = (MapApplicationImpl) RuntimeEnvironment.getApplication();
        // commit() stores the setting before the formatter is called on the next lines.
        app.settingsController.getSharedPreferences().edit()
                .putBoolean(app.settingsKeys.KEY_METRIC_UNITS(), false).commit();
        ConversionUtils conversionUtils = new ConversionUtils();
        // 4828.032 is 3 × 1609.344 and 152.4 is 500 × 0.3048.
        assertEquals("3.0 miles", conversionUtils.formatLength(true, 4828.032));
        assertEquals("500.0 feet", conversionUtils.formatLength(true, 152.4));
        assertEquals("1 h 2 min 5 s", conversionUtils.formatTime(3725));
    }
}
