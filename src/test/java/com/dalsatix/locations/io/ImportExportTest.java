/*
 * Hands files to GaiaMainActivity through VIEW intents with file or content URIs, using
 * SignedInStart. Each test then polls with await on the download status recorded for the import
 * and on row counts in the locations provider. The tests cover a rejected GPX leaving no rows, a
 * bad elevation still importing, the Downloads list row, exporting an imported folder in every
 * listed format, and KML, KMZ and MBTiles imports. The status helpers return 0 when no status is
 * recorded.
 */
package com.dalsatix.locations.io;

import static com.dalsatix.activities.SignedInStart.await;
import static com.dalsatix.activities.SignedInStart.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.content.FileProvider;

import com.dalsatix.MapApplicationImpl;
import com.dalsatix.R;
import com.dalsatix.StubServer;
import com.dalsatix.activities.GaiaMainActivity;
import com.dalsatix.activities.SignedInStart;
import com.dalsatix.activities.details.actions.FolderExportAction;
import com.dalsatix.downloads.DownloadCenterFragment;
import com.dalsatix.downloads.DownloadStatus;
import com.dalsatix.locations.Folder;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.util.FileUtil;

import android.database.sqlite.SQLiteDatabase;

import com.dalsatix.maps.MapSource;
import com.dalsatix.subscription.SubscriptionLevelTest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Files handed to the launcher by another app: import, a failed import, and the folder's export. */
@RunWith(RobolectricTestRunner.class)
public class ImportExportTest {

    /**
     * One point placemark and one line placemark, so an imported folder holds two items.
     */
    private static final String KML = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
            + "<kml xmlns=\"http://www.opengis.net/kml/2.2\"><Document><name>Hood</name>\n"
            + "<Placemark><name>Summit</name><Point><coordinates>-121.695,45.373,3429</coordinates></Point></Placemark>\n"
            + "<Placemark><name>Climb</name><LineString><coordinates>-121.70,45.33,1800 -121.69,45.35,2500 "
            + "-121.695,45.373,3429</coordinates></LineString></Placemark>\n"
            + "</Document></kml>\n";

    private static int importStatus(MapApplicationImpl app, String file) {
        // GPX imports are tracked under "/gpximport/" plus the file name.
        return status(app, "/gpximport/" + file);
    }

    private static int status(MapApplicationImpl app, String uri) {
        DownloadStatus status = app.downloadStatusController.get().getStatusForUri(uri);
        return status == null ? 0 : status.getStatus();
    }

    private static int itemsInFolder(LocationsProviderUtils locations, String name) {
        List<Folder> folders = locations.getFolders("name = ?", new String[]{name}, 0);
        // Adds the waypoints and tracks of the first folder with that name; gives 0 when no such
        // folder exists.
        return folders.isEmpty() ? 0 : folders.get(0).getWaypoints().size() + folders.get(0).getTracks().size();
    }

    @Test
    public void brokenGpxLeavesNothingBehind() throws Exception {
        // Latitude 95.5 lies outside the valid -90 to 90 range, so the whole file is rejected.
        String broken = SignedInStart.GPX.replace("<trkpt lat=\"45.504\"", "<trkpt lat=\"95.5\"");
        File file = SignedInStart.file("broken.gpx", broken);
        GaiaMainActivity activity = SignedInStart.start(SignedInStart.view(Uri.fromFile(file)));
        MapApplicationImpl app = (MapApplicationImpl) activity.getApplication();
        LocationsProviderUtils locations = app.locationsProviderUtils.get();

        await("the import to fail", () -> importStatus(app, "broken.gpx") == 4);
        // The rollback must leave no waypoint, no track and no folder named after the file.
        await("the rollback", () -> rows(locations.getWaypointsCursor(null, 0)) == 0
                && rows(locations.getTracksCursor(null, 0)) == 0
                && rows(locations.getFoldersCursor("name = ?", new String[]{"broken.gpx"}, 0, null)) == 0);
    }

    /** A track point whose elevation is no number keeps its place; the rest of the file still comes in. */
    @Test
    public void gpxWithAnUnreadableTrackPointElevationStillImports() throws Exception {
        String odd = SignedInStart.GPX.replace("<ele>170.0</ele>", "<ele>n/a</ele>");
        // Guards that the replacement matched; otherwise the test would pass on the unchanged
        // file.
        assertFalse(odd.equals(SignedInStart.GPX));
        File file = SignedInStart.file("odd.gpx", odd);
        GaiaMainActivity activity = SignedInStart.start(SignedInStart.view(Uri.fromFile(file)));
        MapApplicationImpl app = (MapApplicationImpl) activity.getApplication();
        LocationsProviderUtils locations = app.locationsProviderUtils.get();

        await("the import", () -> importStatus(app, "odd.gpx") == 3);
        // Same counts as the unchanged file, so the point with the bad elevation was not dropped.
        assertEquals(2, rows(locations.getWaypointsCursor("type != 1", 0)));
        assertEquals(3, rows(locations.getTracksCursor(null, 0)));
    }

    /** Once the import has finished, its row in the Downloads list shows the finished mark, not the spinner. */
    @Test
    public void theDownloadsListTellsAFinishedGpxImport() throws Exception {
        GaiaMainActivity activity = SignedInStart.startWithImportedGpx();
        // The "downloads" action opens the Downloads list.
        activity.onNewIntent(new Intent("downloads"));
        DownloadCenterFragment center = StubServer.await(
                () -> SignedInStart.shown(activity.getSupportFragmentManager(), DownloadCenterFragment.class));
        SignedInStart.settle();
        // Polls for a touchable row that has a status icon and shows "trip.gpx".
        View row = StubServer.await(() -> {
            for (View touchable : center.requireView().getTouchables()) {
                if (touchable.findViewById(R.id.status_icon) != null && SignedInStart.shows(touchable, "trip.gpx")) {
                    return touchable;
                }
            }
            return null;
        });
        ImageView mark = row.findViewById(R.id.status_icon);
        assertTrue(mark.isShown());
        assertFalse(row.findViewById(R.id.download_spinner).isShown());
        // The mark's drawable must have been built from ic_check.
        assertEquals(R.drawable.ic_check, shadowOf(mark.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void gpxFromContentUriImportsAndItsFolderExportsEachFormat() throws Exception {
        File file = SignedInStart.file("trip.gpx", SignedInStart.GPX);
        // Wraps the file in a content URI from the app's FileProvider, unlike the file URIs used
        // elsewhere.
        Uri content = FileProvider.getUriForFile(RuntimeEnvironment.getApplication(), FileUtil.PROVIDER_AUTHORITY, file);
        GaiaMainActivity activity = SignedInStart.start(SignedInStart.view(content));
        MapApplicationImpl app = (MapApplicationImpl) activity.getApplication();
        LocationsProviderUtils locations = app.locationsProviderUtils.get();

        await("the import", () -> importStatus(app, "trip.gpx") == 3);
        assertEquals(2, rows(locations.getWaypointsCursor("type != 1", 0)));
        assertEquals(3, rows(locations.getTracksCursor(null, 0)));
        // The import puts its items in a folder named after the file.
        Folder folder = locations.getFolders("name = ?", new String[]{"trip.gpx"}, 0).get(0);

        String[] labels = app.getResources().getStringArray(R.array.folder_export_formats);
        List<String> written = new ArrayList<>();
        // One export per format label; label i is assumed to match radio button i.
        for (int i = 0; i < labels.length; i++) {
            new FolderExportAction(activity).actionSelected(folder);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            RadioGroup formats = dialog.findViewById(R.id.export_options_radio_group);
            ((RadioButton) formats.getChildAt(i)).setChecked(true);
            dialog.findViewById(R.id.share_button).performClick();
            // A one-element array, so the lambda can store the started intent.
            final Intent[] chooser = new Intent[1];
            await("the " + labels[i] + " export", () -> (chooser[0] = shadowOf(activity).getNextStartedActivity()) != null);
            // The started intent is a chooser. The shared file's URI is the stream extra of the
            // intent it wraps.
            Uri shared = chooser[0].<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
            assertNotNull(shared);
            // FileUtil keeps the application of the first test that loaded it, so within a full
            // run the export's own authority is checked against this test's application.
            File exported = new File(app.getCacheDir(), "exports/" + shared.getLastPathSegment());
            assertEquals("content", FileProvider.getUriForFile(app, FileUtil.PROVIDER_AUTHORITY, exported).getScheme());
            try (InputStream in = app.getContentResolver().openInputStream(shared)) {
                // The GPX export must contain "<gpx" and every other format "<kml". A mismatch
                // records "?", so the final comparison shows which format failed.
                written.add(new String(in.readAllBytes()).contains(labels[i].equals("GPX") ? "<gpx" : "<kml") ? labels[i] : "?");
            }
        }
        assertEquals(List.of(labels), written);
    }

    @Test
    public void kmlKmzAndMbtilesComeInThroughFileAndContentUris() throws Exception {
        // A KMZ is a zip holding the KML as doc.kml.
        File kmz = new File(RuntimeEnvironment.getApplication().getCacheDir(), "hood.kmz");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(kmz))) {
            zip.putNextEntry(new ZipEntry("doc.kml"));
            zip.write(KML.getBytes(StandardCharsets.UTF_8));
        }
        File mbtiles = new File(RuntimeEnvironment.getApplication().getCacheDir(), "peaks.mbtiles");
        // The MBTiles file has metadata rows but an empty tiles table.
        try (SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(mbtiles, null)) {
            db.execSQL("CREATE TABLE metadata (name text, value text)");
            db.execSQL("CREATE TABLE tiles (zoom_level integer, tile_column integer, tile_row integer, tile_data blob)");
            for (String[] row : new String[][] {{"format", "png"}, {"bounds", "-122,45,-121,46"}, {"minzoom", "2"}, {"maxzoom", "9"}}) {
                db.execSQL("INSERT INTO metadata VALUES (?, ?)", row);
            }
        }
        // KML arrives through a file URI and KMZ through a content URI.
        GaiaMainActivity activity = SignedInStart.start(SignedInStart.view(Uri.fromFile(SignedInStart.file("hood.kml", KML))));
        MapApplicationImpl app = (MapApplicationImpl) activity.getApplication();
        LocationsProviderUtils locations = app.locationsProviderUtils.get();
        // Waits for the status and for both placemarks to be in the file's folder.
        await("the KML import", () -> status(app, "/kmlimport/hood.kml") == 3 && itemsInFolder(locations, "hood.kml") == 2);

        activity.onNewIntent(SignedInStart.view(FileProvider.getUriForFile(app, FileUtil.PROVIDER_AUTHORITY, kmz)));
        await("the KMZ import", () -> status(app, "/kmlimport/hood.kmz") == 3 && itemsInFolder(locations, "hood.kmz") == 2);

        // MBTiles imports need premium: paid by test code.
        SubscriptionLevelTest.pay(app);

        activity.onNewIntent(SignedInStart.view(FileProvider.getUriForFile(app, FileUtil.PROVIDER_AUTHORITY, mbtiles)));
        // MBTiles imports are tracked under "/mbtilesimport/".
        await("the MBTiles import", () -> status(app, "/mbtilesimport/peaks.mbtiles") == 3);
        MapSource peaks = null;
        // Keeps the last map source titled "peaks", which is the file name without its extension.
        for (MapSource source : app.mapsProviderUtils.get().getMapSources()) {
            peaks = "peaks".equals(source.getTitle()) ? source : peaks;
        }
        assertNotNull(peaks);
        // Matches the maxzoom value written to the metadata table.
        assertEquals(9, peaks.getMaxZoom());
    }
}
