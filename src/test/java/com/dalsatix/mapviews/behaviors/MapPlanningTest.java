package com.dalsatix.mapviews.behaviors;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.dalsatix.R;
import com.dalsatix.StubServer;
import com.dalsatix.activities.GaiaMainActivity;
import com.dalsatix.activities.SignedInStart;
import com.mapbox.maps.MapView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Area planning from the main map's add menu, with points tapped on the map. */
@RunWith(RobolectricTestRunner.class)
public class MapPlanningTest {
    private GaiaMainActivity activity;
    private Uri locations;

    @Before
    public void signedIn() {
        activity = SignedInStart.start(null);
        locations = Uri.parse("content://" + activity.getPackageName() + "_locations");
    }

    private void add(int button) {
        activity.findViewById(R.id.add_button).performClick();
        activity.findViewById(button).performClick();
        SignedInStart.idle();
    }

    /** A finger taps the map at screen point (x, y). */
    private void tap(float x, float y) {
        MapView map = activity.getMapView();
        long now = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    /** Rows of [table] that belong to the one saved track of that type, or null while there are none. */
    private Integer saved(String type, String table) {
        try (Cursor track = activity.getContentResolver().query(Uri.withAppendedPath(locations, "tracks"),
                new String[] {"_id"}, "ttype = ?", new String[] {type}, null)) {
            if (track == null || !track.moveToFirst()) {
                return null;
            }
            try (Cursor rows = activity.getContentResolver().query(Uri.withAppendedPath(locations, table),
                    new String[] {"_id"}, "trackid = ?", new String[] {String.valueOf(track.getLong(0))}, null)) {
                return rows == null || rows.getCount() == 0 ? null : rows.getCount();
            }
        }
    }

    @Test
    public void areaPointsTappedOnTheMapAreSavedAsItsPolygon() {
        add(R.id.add_area);
        tap(100, 100);
        tap(250, 100);
        tap(250, 300);
        activity.findViewById(R.id.behavior_toolbar_save_button).performClick();

        Integer points = StubServer.await(() -> saved("polygon", "trackpoints"));
        assertNotNull(points);
        // The three taps at least, the polygon closed.
        assertTrue(String.valueOf(points), points >= 4);
    }
}
