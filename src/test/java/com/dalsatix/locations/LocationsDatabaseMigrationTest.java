/*
 * Builds a version-68 tracks database by hand, holding only the minimal tables, then creates
 * LocationsProvider, whose helper opens the file and upgrades it. The test then checks four
 * things: the version is 72, three added columns exist, the old track row is kept, and the upgrade
 * set a preference flag. The columns helper reads column names from an empty query.
 */
package com.dalsatix.locations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dalsatix.MapApplication;
import com.dalsatix.android.gaiagps.pro.R;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The locations provider opens a version 68 database (app.data.DatabaseHelper, the helper the
 * provider builds) and upgrades it to 72 in place, keeping its rows.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationsDatabaseMigrationTest {

    /**
     * Returns the table's column names. The limit "0" fetches no rows, but the cursor still
     * reports its columns.
     */
    private static Set<String> columns(SQLiteDatabase db, String table) {
        Set<String> names = new HashSet<>();
        try (Cursor c = db.query(table, null, null, null, null, null, null, "0")) {
            for (String name : c.getColumnNames()) {
                names.add(name);
            }
        }
        return names;
    }

    @Test
    public void version68DatabaseIsUpgradedTo72KeepingRows() throws Exception {
        MapApplication app = MapApplication.getInstance();
        // Let the launch work, which may open the provider, finish before the file is replaced.
        CountDownLatch launched = new CountDownLatch(1);
        // The latch is counted down by a task on the app's background runner, so waiting on it
        // lets earlier queued launch work go first.
        app.runInBackground(launched::countDown);
        // Waits up to 15 s; the result is ignored, so a timeout does not fail the test here.
        launched.await(15, TimeUnit.SECONDS);

        String name = MapApplication.shortPackageId + "_tracks.db";
        // Removes any database the launch created, so the hand-built file is the one opened.
        app.deleteDatabase(name);
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath(name), null);
        // Only the columns the upgrade path needs; later columns are left for the upgrade to add.
        old.execSQL("CREATE TABLE trackpoints (_id INTEGER PRIMARY KEY AUTOINCREMENT, trackid INTEGER, longitude INTEGER, latitude INTEGER, time INTEGER, elevation FLOAT, accuracy FLOAT)");
        old.execSQL("CREATE TABLE tracks (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, guid TEXT)");
        old.execSQL("CREATE TABLE waypoints (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, guid TEXT)");
        old.execSQL("CREATE TABLE folders (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, guid TEXT)");
        old.execSQL("INSERT INTO tracks (name, guid) VALUES (?, ?)", new Object[] {"Old ridge", "t-1"});
        old.execSQL("INSERT INTO folders (name, guid) VALUES (?, ?)", new Object[] {"Old folder", "f-1"});
        // Sets SQLite's user_version, which the open helper compares against its own version to
        // decide to upgrade.
        old.setVersion(68);
        // Closed so the provider opens the file afresh.
        old.close();

        // create() runs the provider's onCreate, which opens and upgrades the database.
        LocationsProvider provider = Robolectric.buildContentProvider(LocationsProvider.class).create().get();
        SQLiteDatabase db = provider.db;

        assertEquals(72, db.getVersion());
        assertTrue(columns(db, "waypoints").contains("marker_type"));
        assertTrue(columns(db, "tracks").contains("privacy_access_level"));
        assertTrue(columns(db, "folders").contains("shared"));
        // The row inserted at version 68 is still found by its guid.
        try (Cursor c = db.query("tracks", new String[] {"name"}, "guid = ?", new String[] {"t-1"}, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("Old ridge", c.getString(0));
        }
        // Step 70 asks, through the preferences, for the recent waypoint icons to be cleared.
        assertTrue(app.getSharedPreferences(app.getString(R.string.const_pref_name), Context.MODE_PRIVATE)
                .getBoolean(app.getString(R.string.key_delete_recent_wpt_icons), false));
    }
}
