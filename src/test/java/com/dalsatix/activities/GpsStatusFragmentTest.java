/*
 * Shows a GpsStatusFragment as a dialog over a FullScreenModalActivity that Robolectric has set
 * up. It then checks that the fragment's satellitePlot field is the same XYPlot found under
 * R.id.plot in its inflated view.
 */
package com.dalsatix.activities;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.androidplot.xy.XYPlot;
import com.dalsatix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The GPS status dialog, shown as TripComputer shows it, inflates gps_status with its satellite plot. */
@RunWith(RobolectricTestRunner.class)
public class GpsStatusFragmentTest {

    @Test
    public void gpsStatusDialogShowsItsSatellitePlot() {
        FullScreenModalActivity activity = Robolectric.buildActivity(FullScreenModalActivity.class).setup().get();
        GpsStatusFragment fragment = new GpsStatusFragment();
        fragment.show(activity.getSupportFragmentManager().beginTransaction(), "gps");
        // show() commits its transaction asynchronously, so the main looper must run before the
        // fragment has a view; without this, getView() could still be null.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(fragment.satellitePlot);
        assertSame(fragment.satellitePlot, (XYPlot) fragment.getView().findViewById(R.id.plot));
    }
}
