/*
 * Robolectric tests of saved items' details pages, each started from a signed-in app with a GPX
 * import by SignedInStart. Each test moves through the Saved tab with DetailsExportTest helpers,
 * then checks what the page, a dialog or the map shows, or reads the stored rows back through the
 * locations provider. Results that appear later are polled for with StubServer.await or
 * SignedInStart.await. The static trackId and id helpers are also used by the folder tests.
 */
package com.dalsatix.activities.details;

import static com.dalsatix.activities.SignedInStart.settle;
import static com.dalsatix.activities.SignedInStart.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dalsatix.Finger;
import com.dalsatix.MapApplicationImpl;
import com.dalsatix.R;
import com.dalsatix.StubServer;
import com.dalsatix.activities.GaiaMainActivity;
import com.dalsatix.activities.SignedInStart;
import com.dalsatix.activities.savedLists.AbstractBaseSavedList;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.locations.WaypointsColumns;
import com.mapbox.geojson.Point;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A saved track's details page, opened from the Saved tab after a GPX import. */
@RunWith(RobolectricTestRunner.class)
public class DetailsPageTest {

    /**
     * Finds the track by its exact name, with a limit of one row, and returns its _id through id,
     * which also closes the cursor.
     */
    public static long trackId(GaiaMainActivity activity, String name) {
        LocationsProviderUtils locations = ((MapApplicationImpl) activity.getApplication()).locationsProviderUtils.get();
        return id(locations.getTracksCursor("name = '" + name + "'", 1));
    }

    /** The id of the cursor's first row. */
    public static long id(Cursor cursor) {
        // Takes ownership of the caller's cursor: the try-with-resources closes it even when the
        // read throws. An empty cursor leaves moveToFirst false, and getLong then throws rather
        // than returning an id.
        try (Cursor c = cursor) {
            c.moveToFirst();
            return c.getLong(c.getColumnIndexOrThrow("_id"));
        }
    }

    @Test
    public void trackPageStaysUntilShowOnMapFramesTheTrack() throws Exception {
        // The imported GPX holds the "Ridge Loop" track, the "Creek Route" route, the "Meadow
        // Area" area and the "Spring Camp" waypoint that these tests open.
        GaiaMainActivity activity = SignedInStart.startWithImportedGpx();
        ListView rows = DetailsExportTest.openPage(activity, "Ridge Loop");

        TrackDetails details = shown(activity.getSupportFragmentManager(), TrackDetails.class);
        assertNotNull(details);
        // Opening the page must not leave the Saved tab; only the Show on Map row below switches
        // to the map tab.
        assertEquals(R.id.saved_nav_graph, activity.getTabBar().getSelectedItemId());

        // After the tap, the camera centre must lie within 0.001 degrees of the expected point.
        // For example, a latitude of 45.5055 passes and 45.507 fails.
        DetailsExportTest.tapRow(rows, activity.getString(R.string.show_on_map_item));
        assertEquals(R.id.map_nav_graph, activity.getTabBar().getSelectedItemId());
        Point center = activity.getMapView().getMapboxMap().getCameraState().getCenter();
        assertEquals(45.505, center.latitude(), 0.001);
        assertEquals(-122.605, center.longitude(), 0.001);
    }

    @Test
    public void aTracksSharingHeaderShowsItsDate() throws Exception {
        GaiaMainActivity activity = SignedInStart.startWithImportedGpx();
        // The track's page, and its Share button.
        DetailsExportTest.openPage(activity, "Ridge Loop");
        // The sharing options fragment appears after the menu tap, so it is polled for instead of
        // being read at once.
        DetailsExportTest.tapMenuItem(activity, R.id.sharebutton);
        com.dalsatix.activities.sharing.SharingOptionsFragment options = StubServer.await(() -> shown(
                activity.getSupportFragmentManager(), com.dalsatix.activities.sharing.SharingOptionsFragment.class));
        // The header's subtitle must equal the app's own formatting of the same millisecond value
        // that is stored as the route's starttime below, so both come from the first point's time.
        assertEquals(app.util3.DateFormats.formatDateTime(1717236000000L),
                ((TextView) options.headerRow.findViewById(R.id.subtitleField)).getText().toString());
        // The imported route is dated by its first point's time, as the track is.
        LocationsProviderUtils locations = ((MapApplicationImpl) activity.getApplication()).locationsProviderUtils.get();
        try (Cursor c = locations.getTracksCursor("name = 'Creek Route'", 1)) {
            c.moveToFirst();
            assertEquals(1717236000000L, c.getLong(c.getColumnIndexOrThrow("starttime")));
        }
    }

    /** A route and an area whose GPX points carry no times are dated by their import, not by time 0. */
    @Test
    public void untimedRoutesAndAreasAreDatedByTheirImport() throws Exception {
        // Taken before the start, so any time stamped during the import is at least this value,
        // and a starttime of 0 fails.
        long imported = System.currentTimeMillis();
        // Removes every time element together with its text: [^<]* stops at the closing tag's '<',
        // so each point loses its time.
        GaiaMainActivity activity = SignedInStart.startWithImportedGpx(
                "untimed.gpx", SignedInStart.GPX.replaceAll("<time>[^<]*</time>", ""));
        LocationsProviderUtils locations = ((MapApplicationImpl) activity.getApplication()).locationsProviderUtils.get();
        for (String name : new String[] {"Creek Route", "Meadow Area"}) {
            try (Cursor c = locations.getTracksCursor("name = '" + name + "'", 1)) {
                c.moveToFirst();
                // The name is the assertion message, so a failure shows whether the route or the
                // area was dated wrongly.
                assertTrue(name, c.getLong(c.getColumnIndexOrThrow("starttime")) >= imported);
            }
        }
    }

    @Test
    public void aWaypointRenameIsStored() throws Exception {
        GaiaMainActivity activity = SignedInStart.startWithImportedGpx();
        DetailsExportTest.showSaved(activity, "Waypoints");
        DetailsExportTest.openPage(activity, "Spring Camp");
        WaypointDetails details = StubServer.await(() -> shown(activity.getSupportFragmentManager(), WaypointDetails.class));
        // Its name row, the page's first row (after the section's header), tapped on the name's line beside the name.
        View nameRow = DetailsExportTest.drawnRow(details.listView, 1);
        View name = nameRow.findViewById(R.id.titleField);
        // Taps three quarters of the way across the row, at the vertical middle of the title
        // field. With a 400 px wide row, x is 300.
        Finger.tapAt(nameRow, nameRow.getWidth() * 3 / 4f, name.getTop() + name.getHeight() / 2f);
        // This dialog is the platform AlertDialog, not the appcompat one imported for the
        // thumbnail test.
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.title)).setText("Spring Camp North");
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The rename is stored after the positive button's click, so the content resolver is
        // polled until exactly one waypoint has the new name.
        SignedInStart.await("the new name stored", () -> {
            try (Cursor c = activity.getContentResolver().query(
                    WaypointsColumns.CONTENT_URI, null, "name = 'Spring Camp North'", null, null)) {
                return c.getCount() == 1;
            }
        });
    }

    @Test
    public void aTrackRowsThumbnailOpensTheColourPicker() throws Exception {
        GaiaMainActivity activity = SignedInStart.startWithImportedGpx();
        MapApplicationImpl app = (MapApplicationImpl) activity.getApplication();
        // Waits for the application's start to finish before the Saved tab is shown.
        SignedInStart.await("the app's start", () -> app.initialized);
        DetailsExportTest.showSaved(activity, "Tracks");
        // Returns null until the list fragment has a view and its list holds the "Ridge Loop" row,
        // which keeps the await polling.
        ListView saved = StubServer.await(() -> {
            AbstractBaseSavedList<?> list = shown(activity.getSupportFragmentManager(), AbstractBaseSavedList.class);
            return list != null && list.getView() != null && DetailsExportTest.row(list.getListView(), "Ridge Loop") >= 0
                    ? list.getListView() : null;
        });
        View row = DetailsExportTest.drawnRow(saved, DetailsExportTest.row(saved, "Ridge Loop"));
        Finger.tap(SignedInStart.find(row, R.id.thumbnail_button));
        // Lets the colour dialog open before the latest dialog is read.
        settle();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(SignedInStart.shows(dialog.getWindow().getDecorView(), activity.getString(R.string.change_color)));
    }
}
