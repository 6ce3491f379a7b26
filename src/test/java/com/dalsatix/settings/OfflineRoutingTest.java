/*
 * Tests the offline routing screen in the debug settings. Setup stores a login, saves a map that
 * includes routing, writes one tile file into the routing tile directory, and opens the screen
 * through Settings and Debug. The tests clear the tiles, and download missing ones as a free user
 * and as a paid user. They judge the result by counting files under that directory and the visible
 * progress bars in the screen's rows. The polling helpers run the main looper between checks
 * because clearing and downloading finish in the background.
 */
package com.dalsatix.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.dalsatix.MapApplicationImpl;
import com.dalsatix.R;
import com.dalsatix.StubServer;
import com.dalsatix.activities.LauncherTest;
import com.dalsatix.activities.GaiaMainActivity;
import com.dalsatix.maps.MapDownload;
import com.dalsatix.services.routingTileDownload.RoutingTileDownloadService;
import com.dalsatix.subscription.SubscriptionLevelTest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Settings, Offline routing: the routing tiles of the saved maps that include routing. */
@RunWith(RobolectricTestRunner.class)
public class OfflineRoutingTest {
    private MapApplicationImpl app;
    private PreferenceOfflineRoutingFragment screen;
    private File tiles;

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Tries up to 250 times at 20 ms, about five seconds, and returns quietly on timeout. The
     * assertions that follow decide the outcome, and the last idle runs even when done was met at
     * once.
     */
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        idle();
    }

    /** The rows' progress bars that show. */
    private int spinning() {
        // Counts only rows that are currently laid out, since the list's children are its bound
        // rows.
        int count = 0;
        ViewGroup list = screen.getListView();
        for (int i = 0; i < list.getChildCount(); i++) {
            View bar = list.getChildAt(i).findViewById(R.id.preference_progress_bar);
            if (bar != null && bar.getVisibility() == View.VISIBLE) {
                count++;
            }
        }
        return count;
    }

    /** The tile files on disk, or -1 while a file goes away during the count (the clearing runs in the background). */
    private int tileFiles() {
        // Files.walk reads the directory lazily, so a file deleted mid-walk surfaces as an
        // UncheckedIOException wrapping NoSuchFileException. The -1 returned then never equals 0
        // or 3, so callers keep polling.
        try (java.util.stream.Stream<java.nio.file.Path> walk = java.nio.file.Files.walk(tiles.toPath())) {
            return (int) walk.filter(java.nio.file.Files::isRegularFile).count();
        } catch (java.io.UncheckedIOException e) {
            if (e.getCause() instanceof java.nio.file.NoSuchFileException) {
                return -1;
            }
            throw e;
        } catch (IOException e) {
            // Any other I/O failure while counting fails the test.
            throw new AssertionError(e);
        }
    }

    @Before
    public void savedMapWithRoutingAndOneDownloadedTile() throws IOException {
        app = (MapApplicationImpl) RuntimeEnvironment.getApplication();
        app.settingsController.putString(app.settingsKeys.KEY_SUBSCRIPTION_LOGIN(), "hiker@example.com");
        GaiaMainActivity activity = Robolectric.buildActivity(GaiaMainActivity.class).setup().get();
        MapDownload map = new MapDownload();
        map.setName("Creek");
        map.setIncludeRouting(true);
        map.setSwlat(45.51);
        map.setSwlon(-122.64);
        map.setNelat(45.53);
        map.setNelon(-122.61);
        app.getMapsProviderUtils().insertMapDownload(map);
        tiles = app.getFileUtil().getSubDirInAppDir("ValhallaTiles");
        // This is the same level-2 path that the paid-user test later expects to grow.
        File tile = new File(tiles, "2/000/780/709.gph.gz");
        tile.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(tile)) {
            // Exactly four bytes are written, so a later length above four shows that a download
            // replaced the file.
            out.write(new byte[] {31, -117, 8, 0});
        }

        // Settings, Debug, Offline routing.
        activity.findViewById(R.id.settings_nav_graph).performClick();
        idle();
        HelpTest.shown(activity.getSupportFragmentManager(), PreferenceMainFragment.class).findPreference("section.debug").performClick();
        idle();
        HelpTest.shown(activity.getSupportFragmentManager(), PreferenceDebugFragment.class).findPreference("section.offlinerouting").performClick();
        idle();
        screen = HelpTest.shown(activity.getSupportFragmentManager(), PreferenceOfflineRoutingFragment.class);
        assertNotNull(screen);
    }

    @Test
    public void clearAllDeletesTheTilesAndStopsItsSpinner() throws InterruptedException {
        screen.getClearAllTilesPreference().performClick();
        // Both the file count and the spinners must reach zero before the wait ends. The
        // assertions repeat the checks so a timeout fails the test.
        await(() -> tileFiles() == 0 && spinning() == 0);
        assertEquals(0, tileFiles());
        assertEquals(0, spinning());
    }

    @Test
    public void aFreeUserDownloadsNoMissingTiles() throws InterruptedException {
        screen.getClearAllTilesPreference().performClick();
        await(() -> tileFiles() == 0);
        screen.getDownloadMissingPreference().performClick();
        // The condition is never met, so this always waits the full 250 rounds, giving any
        // download time to write files before the checks.
        await(() -> false);
        assertFalse(screen.downloadController.hasTilesToDownload());
        assertEquals(0, tileFiles());
        // After the full wait, the row's progress bar is still expected to be showing.
        assertTrue(spinning() > 0);
    }

    @Test
    public void aPaidUserDownloadsTheMissingTilesFromTheTileServer() throws Exception {
        LauncherTest.goOnline(app);
        StubServer.start();
        screen.getClearAllTilesPreference().performClick();
        await(() -> tileFiles() == 0);
        SubscriptionLevelTest.pay(app);
        // The system creates the download service when the app binds to it.
        RoutingTileDownloadService service = Robolectric.buildService(RoutingTileDownloadService.class).create().get();
        // Binding to RoutingTileDownloadService in the app now returns this instance's binder, so
        // the download runs through the service built above.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, RoutingTileDownloadService.class), service.onBind(new Intent()));
        screen.getDownloadMissingPreference().performClick();
        // The map's bounds lie in one graph tile of each level (0, 1 and 2).
        File level2 = new File(tiles, "2/000/780/709.gph.gz");
        // StubServer.await treats null as not done, so the ternary turns a false condition into
        // null. Three files means one tile for each of levels 0, 1 and 2.
        StubServer.await(() -> tileFiles() == 3 && level2.length() > 4 && spinning() == 0 ? true : null);
        assertEquals(3, tileFiles());
        assertTrue(level2.length() > 4);
        assertFalse(screen.downloadController.hasTilesToDownload());
    }
}
