/*
 * Checks that a route planning line's elevation lookup loader, given one straight segment, reports
 * that segment to its listener on the main looper's thread. The network is removed first so the
 * lookup needs no server. The line is injected through the activity's generated component, and the
 * test then pumps the main looper until the listener has run.
 */
package com.dalsatix.mapviews.behaviors;

import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.dalsatix.ActivityComponentImpl;
import com.dalsatix.activities.MainActivity;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A route segment is looked up by the loader a route planning line is given, and the listener hears of it on
 * the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class ElevationLookupLoaderTest {

    @Test
    public void segmentIsLookedUpBeforeTheListenerHearsOfItOnTheMainThread() throws InterruptedException {
        // Offline, the lookup answers at once with the line's own points.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // The activity is only built, without lifecycle calls, yet its generated component can
        // still inject the line's members, including the loader.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
        RoutePlanningLine line = new RoutePlanningLine();
        ((ActivityComponentImpl) ((GeneratedComponentManagerHolder) activity).generatedComponent())
                .injectRoutePlanningLineMembers(line);
        RoutePlanningLineSegment segment = new RoutePlanningLineSegment();
        segment.loadOutputRoute(LineString.fromLngLats(Arrays.asList(
                Point.fromLngLat(7.0, 45.0), Point.fromLngLat(7.01, 45.0))), PlanningLineSegment.LineType.STRAIGHT);
        // These hold the segment and thread the listener saw, so the assertions can check them
        // after the wait loop.
        AtomicReference<Thread> thread = new AtomicReference<>();
        AtomicReference<RoutePlanningLineSegment> finished = new AtomicReference<>();

        line.elevationLookupLoader.calculateSegments(Collections.singleton(segment), s -> {
            finished.set(s);
            thread.set(Thread.currentThread());
        });
        // Runs up to 200 rounds of 25 ms, about 5 seconds. Each sleep gives background work time,
        // and idle() runs whatever was posted to the main looper, where the listener is expected
        // to run.
        for (int i = 0; i < 200 && thread.get() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Comparing against the main looper's thread shows the callback was delivered there and
        // not on a worker thread.
        assertSame(Looper.getMainLooper().getThread(), thread.get());
        assertSame(segment, finished.get());
    }
}
