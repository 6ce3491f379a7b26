/*
 * Checks that the force-sync migration sets the dirty flag only on tracks and waypoints whose time
 * falls inside its window. The test registers the locations provider, inserts two tracks and two
 * waypoints with dirty set to 0, and runs the migration once. It then reads each row's dirty flag
 * back. Each table gets one row inside the window and one outside it, so marking too few rows
 * fails the test, and so does marking too many.
 */
package com.dalsatix.migrations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.dalsatix.MapApplication;
import com.dalsatix.locations.LocationsProvider;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.locations.TracksColumns;
import com.dalsatix.locations.WaypointsColumns;

import java.text.SimpleDateFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * An upgrade from a build below the package's threshold marks for sync only what was made in the
 * 09/15/2014 to 09/23/2014 window.
 */
@RunWith(RobolectricTestRunner.class)
public class ForceSyncMigrationTest {

    /**
     * Stores the date text as the row's name. It parses the same text with the pattern
     * month/day/year hour:minute into epoch milliseconds for the given time column. The new row's
     * URI is returned.
     */
    private static Uri insert(ContentResolver resolver, Uri table, String timeColumn, String date) throws Exception {
        ContentValues values = new ContentValues();
        values.put("name", date);
        // SimpleDateFormat uses the JVM's default time zone, so the stored milliseconds depend on
        // it. Each test time lies days away from the window ends given in the class comment, so a
        // shift of some hours cannot move a row across an end.
        values.put(timeColumn, new SimpleDateFormat("MM/dd/yyyy HH:mm").parse(date).getTime());
        // Every row starts clean, so any 1 read afterwards was set by the migration.
        values.put("dirty", 0);
        return resolver.insert(table, values);
    }

    private static int dirty(ContentResolver resolver, Uri row) {
        // A single-column projection on the row's own URI, so index 0 is dirty. The assertTrue
        // makes a missing row fail plainly instead of throwing at getInt.
        try (Cursor c = resolver.query(row, new String[] {"dirty"}, null, null, null)) {
            assertTrue(c.moveToFirst());
            return c.getInt(0);
        }
    }

    @Test
    public void upgradeMarksOnlyItemsFromTheSeptember2014Window() throws Exception {
        // Without this, the resolver has no provider for the authority and every insert and query
        // fails.
        Robolectric.setupContentProvider(LocationsProvider.class, LocationsProviderUtils.AUTHORITY);
        ContentResolver resolver = MapApplication.getInstance().getContentResolver();
        Uri trackInside = insert(resolver, TracksColumns.Companion.getCONTENT_URI(), "starttime", "09/18/2014 12:00");
        Uri trackAfter = insert(resolver, TracksColumns.Companion.getCONTENT_URI(), "starttime", "10/02/2014 12:00");
        Uri waypointInside = insert(resolver, WaypointsColumns.CONTENT_URI, "time", "09/16/2014 08:30");
        Uri waypointBefore = insert(resolver, WaypointsColumns.CONTENT_URI, "time", "09/01/2014 08:30");

        ForceSyncMigration migration = new ForceSyncMigration("com.dalsatix.android.gaiagps.pro", 70, 80);
        // needed() is asserted first, so a migration that declines to run fails here instead of
        // showing up later as wrong dirty flags.
        assertTrue(migration.needed());
        migration.doMigration(null);

        assertEquals(1, dirty(resolver, trackInside));
        assertEquals(0, dirty(resolver, trackAfter));
        assertEquals(1, dirty(resolver, waypointInside));
        assertEquals(0, dirty(resolver, waypointBefore));
    }
}
