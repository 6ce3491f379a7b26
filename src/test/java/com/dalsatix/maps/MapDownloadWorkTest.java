package com.dalsatix.maps;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.TestListenableWorkerBuilder;

import com.dalsatix.Finger;
import com.dalsatix.MapApplicationImpl;
import com.dalsatix.R;
import com.dalsatix.StubServer;
import com.dalsatix.activities.BottomDrawersTest;
import com.dalsatix.activities.GaiaMainActivity;
import com.dalsatix.activities.LauncherTest;
import com.dalsatix.activities.SignedInStart;
import com.dalsatix.activities.details.DetailsExportTest;
import com.dalsatix.activities.details.DetailsPageTest;
import com.dalsatix.activities.details.MapDownloadDetails;
import com.dalsatix.activities.details.actions.DownloadTrackMapAction;
import com.dalsatix.activities.mapmenu.MapPresetMainMenuFragment;
import com.dalsatix.downloads.DownloadCenterAdapter;
import com.dalsatix.downloads.DownloadCenterFragment;
import com.dalsatix.downloads.DownloadStatus;
import com.dalsatix.saveObjectFragments.MapDownloadOptionsFragment;
import com.dalsatix.saveObjectFragments.SaveObjectFragment;
import com.dalsatix.saveObjectFragments.utils.MapsResolution;
import com.dalsatix.subscription.SubscriptionLevelTest;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

/** Map download work as WorkManager creates it with the application's configuration (its Hilt worker factory). */
@RunWith(RobolectricTestRunner.class)
public class MapDownloadWorkTest {

    /** The app's servers are up before the app starts, as for a user who opens it online. */
    @BeforeClass
    public static void serversUp() {
        StubServer.start();
    }

    /** The downloads a case started end with it, so that the next case's app finds no tile fetch still writing. */
    @After
    public void downloadsEnd() throws Exception {
        MapApplicationImpl app = (MapApplicationImpl) RuntimeEnvironment.getApplication();
        WorkManager.getInstance(app).cancelAllWork().getResult().get();
        SignedInStart.awaitIoWork(app);
    }

    @Test
    public void aDownloadThatIsNotFoundFailsWithoutThrowing() throws Exception {
        MapApplicationImpl app = (MapApplicationImpl) RuntimeEnvironment.getApplication();
        LauncherTest.goOnline(app);
        ListenableWorker work = TestListenableWorkerBuilder.from(app, MapDownloadWork.class)
                .setWorkerFactory(app.getWorkManagerConfiguration().getWorkerFactory())
                .setInputData(new Data.Builder().putLong("downloadid", 404L).build())
                .build();

        assertEquals(ListenableWorker.Result.failure(), work.startWork().get());
    }

    /** A map of the same area downloaded again stores each tile once, and a tile reads back as its newer image. */
    @Test
    public void aTileFetchedAgainReadsBackAsItsNewerImage() {
        MapApplicationImpl app = (MapApplicationImpl) RuntimeEnvironment.getApplication();
        MapSourceController sources = app.getMapSourceController();
        sources.initializeSources();
        MapSource source = StubServer.await(sources::getDefaultMapSource);
        assertNotNull(source);
        app.getFileUtil().getSubDirInAppDir("SavedMaps").mkdirs();
        TileSource tiles = app.getMapsProviderUtils().loadTileSource(source.getCacheKey());
        int before = tiles.getTileCount();
        tiles.cache(12, 655, 1465, new byte[] {1, 2, 3});
        tiles.cache(12, 655, 1465, new byte[] {4, 5, 6});

        // Readers ask for the stored row, (1 << zoom) - 1 - y.
        assertArrayEquals(new byte[] {4, 5, 6}, tiles.getTileImg(12, 655, (1 << 12) - 1 - 1465));
        assertEquals(before + 1, tiles.getTileCount());
    }

    /**
     * Online on Wi-Fi, the launcher's start queues the catalog sources' data file work, which fetches the data file of
     * the catalog's default overlay; the Downloads list shows the Wi-Fi.
     */
    @Test
    public void theLaunchFetchesADefaultSourcesDataFile() throws Exception {
        MapApplicationImpl app = (MapApplicationImpl) RuntimeEnvironment.getApplication();
        LauncherTest.goOnline(app);
        StubServer.start();
        GaiaMainActivity activity = SignedInStart.start(null);
        MapsProviderUtils maps = app.getMapsProviderUtils();
        MapSource overlay = StubServer.await(() -> {
            MapSource source = maps.getMapSourceBySourceKey("air-quality-today");
            return source != null && source.hasLocalFile() ? source : null;
        });
        assertNotNull("the launch fetched no data file", overlay);

        // The downloads notification's intent opens the download center whichever tab shows.
        DownloadCenterFragment center = null;
        for (int tab : new int[] {R.id.saved_nav_graph, R.id.trip_nav_graph, R.id.community_nav_graph, R.id.settings_nav_graph}) {
            Finger.tap(activity.findViewById(tab));
            assertNotNull(StubServer.await(() -> shownInTab(activity) instanceof DownloadCenterFragment ? null : true));
            center = openDownloads(activity);
            assertNotNull("the downloads intent opened nothing from tab " + activity.getResources().getResourceEntryName(tab), center);
        }
        TextView connection = center.requireView().findViewById(R.id.connect_type_label);
        assertEquals("Wi-Fi", connection.getText().toString());
    }

    /**
     * A paid user opens the page (track or route) of the named track of the imported file, taps its map-along row,
     * taps Download in the download options and says OK to the size.
     */
    private static GaiaMainActivity downloadMapAlong(MapApplicationImpl app, GaiaMainActivity activity, String track, boolean highRes) throws Exception {
        SubscriptionLevelTest.pay(app);
        ShadowStatFs.registerStats(app.getFileUtil().getSubDirInAppDir("SavedMaps"), 1_000_000, 1_000_000, 1_000_000);
        DetailsExportTest.tapRow(DetailsExportTest.openPage(activity, track), DownloadTrackMapAction.class);
        View download = StubServer.await(() -> {
            View button = activity.getBottomDrawerForNavGraphResId(R.navigation.save_and_download_nav_graph)
                    .requireView().findViewById(R.id.right_button);
            return button.isEnabled() ? button : null;
        });
        // The user may pick the high resolution, once the drawer is fully open (a tap on Download while
        // the drawer still moves only opens it).
        SignedInStart.settle();
        com.dalsatix.activities.BottomSheetDrawerFragment drawer =
                activity.getBottomDrawerForNavGraphResId(R.navigation.save_and_download_nav_graph);
        assertNotNull(StubServer.await(() -> {
            SignedInStart.settle();
            return Integer.valueOf(BottomSheetBehavior.STATE_EXPANDED).equals(drawer.getState()) ? true : null;
        }));
        View options = activity.getBottomDrawerForNavGraphResId(R.navigation.save_and_download_nav_graph).requireView();
        if (highRes) Finger.tap(options.findViewById(R.id.high_res_button));
        Finger.tap(download);
        // The device's network counts as metered: the user says OK to the size warning.
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return activity;
    }

    @Test
    public void aPaidUsersMapAlongARouteFetchesItsTilesFromTheTileServer() throws Exception {
        MapApplicationImpl app = (MapApplicationImpl) RuntimeEnvironment.getApplication();
        LauncherTest.goOnline(app);
        StubServer.start();
        GaiaMainActivity activity = downloadMapAlong(app, SignedInStart.startWithImportedGpx(), "Creek Route", true);

        MapsProviderUtils maps = app.getMapsProviderUtils();
        MapDownload saved = StubServer.await(() -> {
            java.util.List<MapDownload> downloads = maps.findMapDownloadsBy("downloadcomplete=1");
            return downloads.isEmpty() ? null : downloads.get(0);
        });
        assertNotNull(saved);
        // The high resolution the user picked goes down to the catalog's deepest zoom of the map (16).
        assertEquals(MapsResolution.HIGH.getMaxZoom(), saved.getMaxZoom());
        TileSource tiles = maps.writableCachesForKey(saved.getMapSource().getVersionedName(), false).values().iterator().next();
        int listed = 0, cached = 0, deepest = 0;
        for (app.maptile.MapTile tile : saved.getTileSource()) {
            listed++;
            deepest = Math.max(deepest, tile.getZoom());
            cached += tiles.contains(tile.getZoom(), tile.getTileX(), tile.getTileY()) ? 1 : 0;
        }
        assertEquals(saved.getMaxZoom(), deepest);
        // The stored count is the tiles listed along the route, and each of them was fetched.
        assertTrue(saved.getHasTiles());
        assertEquals(listed, saved.getTileCount());
        assertTrue(cached > 0);
        // The download center's row of the download reads the finished download's final count (a tile the server
        // failed is told as skipped).
        DownloadCenterFragment center = openDownloads(activity);
        String count = ", " + cached + " of " + listed + " tiles";
        assertNotNull("the download center shows no row of " + saved.getName() + " reading " + count,
                StubServer.await(() -> drawnRow(center, saved.getName(), count)));
    }

    /** The download center's drawn row that reads name (any row for null), once its description holds text. */
    private static View drawnRow(DownloadCenterFragment center, String name, String text) {
        RecyclerView rows = center.requireView().findViewById(R.id.downloadsList);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            TextView description = row.findViewById(R.id.description_text);
            if ((name == null || SignedInStart.shows(row, name)) && description.isShown() && description.getText().toString().contains(text)) {
                return row;
            }
        }
        return null;
    }

    /**
     * A paid user with map packs on opens the map downloader from map packs, downloads the area boxed on the map,
     * names it on the save screen and saves; the download center lists the download.
     */
    @Test
    public void aDrawnAreaDownloadKeepsTheNameTypedOnTheSaveScreen() throws Exception {
        MapApplicationImpl app = (MapApplicationImpl) RuntimeEnvironment.getApplication();
        LauncherTest.goOnline(app);
        StubServer.start();
        app.settingsController.putBoolean(app.settingsKeys.KEY_MAP_PACKS(), true);
        GaiaMainActivity activity = SignedInStart.start(null);
        SubscriptionLevelTest.pay(app);
        ShadowStatFs.registerStats(app.getFileUtil().getSubDirInAppDir("SavedMaps"), 1_000_000, 1_000_000, 1_000_000);
        SaveObjectFragment saveScreen = downloadDrawnArea(activity, true);
        ((EditText) saveScreen.requireView().findViewById(R.id.name_save_name_box)).setText("Bay Area 1");
        Finger.tap(activity.getBottomDrawerForNavGraphResId(R.navigation.save_and_download_nav_graph)
                .requireView().findViewById(R.id.right_button));

        MapsProviderUtils maps = app.getMapsProviderUtils();
        assertNotNull(StubServer.await(() -> {
            SignedInStart.idle();
            java.util.List<MapDownload> downloads = maps.findMapDownloadsBy("1=1");
            return !downloads.isEmpty() && "Bay Area 1".equals(downloads.get(0).getName()) ? true : null;
        }));
        DownloadCenterFragment center = openDownloads(activity);
        // The download center shows the area's download and its tiles.
        assertNotNull("the download center doesn't list the area", StubServer.await(() -> drawnRow(center, null, " tiles")));

        // A second area's save screen, from the map tab, starts with an empty name box.
        Finger.tap(activity.findViewById(R.id.map_nav_graph));
        SaveObjectFragment second = downloadDrawnArea(activity, false);
        assertEquals("", ((EditText) second.requireView().findViewById(R.id.name_save_name_box)).getText().toString());
    }

    /**
     * The user opens map packs with the map's layers button, taps its Download maps, downloads the area boxed on
     * the map and comes to its save screen; the user may first tap each resolution, top to bottom, medium again and
     * the last source's switch (the only source stays on).
     */
    private static SaveObjectFragment downloadDrawnArea(GaiaMainActivity activity, boolean eachOption) throws Exception {
        Finger.tap(SignedInStart.find(activity.getWindow().getDecorView(), R.id.map_layers_button));
        MapPresetMainMenuFragment packs =
                BottomDrawersTest.awaitShown(activity, R.navigation.map_menu_nav_graph, MapPresetMainMenuFragment.class);
        SignedInStart.settle();
        Finger.tap(packs.requireView().findViewById(R.id.download_maps_button));
        View download = StubServer.await(() -> {
            View button = activity.getBottomDrawerForNavGraphResId(R.navigation.save_and_download_nav_graph)
                    .requireView().findViewById(R.id.right_button);
            return button.isEnabled() ? button : null;
        });
        // The first tap opens the drawer fully, the second downloads; the user says OK to the size.
        Finger.tap(download);
        SignedInStart.idle();
        if (eachOption) {
            MapDownloadOptionsFragment options = BottomDrawersTest.awaitShown(
                    activity, R.navigation.save_and_download_nav_graph, MapDownloadOptionsFragment.class);
            BottomDrawersTest.tapEachBox(activity, options, R.id.low_res_button, R.id.mid_res_button, R.id.high_res_button);
            // High resolution took its tap; the user goes back to medium.
            assertTrue(((RadioButton) options.requireView().findViewById(R.id.high_res_button)).isChecked());
            Finger.tap(options.requireView().findViewById(R.id.mid_res_button));
            RecyclerView sources = options.requireView().findViewById(R.id.map_sources_list);
            // The rows are bound again when the sizes at the picked resolution are worked out in the background:
            // the last source's switch is brought into view until the one in view is still the list's.
            View box;
            do {
                box = BottomDrawersTest.showAboveFooter(lastSwitch(sources));
                SignedInStart.idle();
            } while (box != lastSwitch(sources));
            Finger.tap(box);
        }
        Finger.tap(download);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SignedInStart.idle();
        return BottomDrawersTest.awaitShown(activity, R.navigation.save_and_download_nav_graph, SaveObjectFragment.class);
    }

    private static View lastSwitch(RecyclerView sources) {
        return sources.getChildAt(sources.getChildCount() - 1).findViewById(R.id.selected);
    }

    /**
     * A track of about 25 km, so that its map is still downloading while the user pauses it, and a short track
     * away from it.
     */
    private static String longTrack() {
        StringBuilder gpx = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<gpx version=\"1.1\" creator=\"test\" xmlns=\"http://www.topografix.com/GPX/1/1\">\n"
                + "<trk><name>Long Ridge</name><trkseg>\n");
        for (int i = 0; i <= 7; i++) {
            gpx.append("<trkpt lat=\"").append(45 + i * 0.015).append("\" lon=\"").append(-122 - i * 0.015).append("\"/>\n");
        }
        return gpx.append("</trkseg></trk>\n<trk><name>Short Spur</name><trkseg>\n"
                + "<trkpt lat=\"45.3\" lon=\"-121.7\"/>\n<trkpt lat=\"45.302\" lon=\"-121.702\"/>\n"
                + "</trkseg></trk>\n</gpx>\n").toString();
    }

    @Test
    public void theDownloadCenterPausesResumesAndDeletesAMapDownload() throws Exception {
        MapApplicationImpl app = (MapApplicationImpl) RuntimeEnvironment.getApplication();
        LauncherTest.goOnline(app);
        StubServer.start();
        MapsProviderUtils maps = app.getMapsProviderUtils();
        // The short track's map first, downloaded whole: an area the delete below leaves.
        GaiaMainActivity activity = downloadMapAlong(
                app, SignedInStart.startWithImportedGpx("long.gpx", longTrack()), "Short Spur", false);
        MapDownload spur = StubServer.await(() -> {
            java.util.List<MapDownload> downloads = maps.findMapDownloadsBy("downloadcomplete=1");
            return downloads.isEmpty() ? null : downloads.get(0);
        });
        assertNotNull("the short track's map is not downloaded", spur);
        // The download left the map shown: the user goes back to the Saved tab and from the short track's page to
        // its list.
        Finger.tap(activity.findViewById(R.id.saved_nav_graph));
        SignedInStart.settle();
        Finger.back(activity);
        SignedInStart.settle();
        downloadMapAlong(app, activity, "Long Ridge", false);
        DownloadCenterFragment center = openDownloads(activity);
        // The download is saved in the background after the user's OK.
        MapDownload download = StubServer.await(() -> maps.findMapDownloadsBy("1=1").stream()
                .filter(saved -> saved.getId() != spur.getId()).findFirst().orElse(null));
        long id = download.getId();
        // The mid resolution left chosen goes down to its zoom (15).
        assertEquals(MapsResolution.MID.getMaxZoom(), download.getMaxZoom());
        // The download center's row shows the download under way: so many of the area's tiles fetched.
        DownloadStatus row = StubServer.await(() -> {
            DownloadStatus shown = app.downloadStatusController.get().getStatusForUri(download.getUri2());
            return shown != null && shown.isDownloading() && shown.getDescription().contains(" of ") ? shown : null;
        });
        java.util.regex.Matcher tiles = java.util.regex.Pattern.compile("(\\d+) of (\\d+) tiles").matcher(row.getDescription());
        assertTrue(row.getDescription(), tiles.find());
        assertEquals(maps.getMapDownload(id).getTileSource().tileCount(), Long.parseLong(tiles.group(2)));
        assertTrue(row.getDescription(), Long.parseLong(tiles.group(1)) <= Long.parseLong(tiles.group(2)));

        longPressMenu(center, download, R.id.cab_action_pause);
        WorkInfo.State paused = WorkManager.getInstance(app).getWorkInfosForUniqueWork("mapdownload-" + id).get().get(0).getState();
        assertEquals(WorkInfo.State.CANCELLED, paused);
        assertFalse(maps.getMapDownload(id).getDownloadComplete());

        longPressMenu(center, download, R.id.cab_action_resume);
        // The network counts as metered: the user says OK to the size warning again.
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertNotNull(StubServer.await(() -> maps.getMapDownload(id).getDownloadComplete() ? true : null));

        longPressMenu(center, download, 1); // the Show item
        Fragment shown = StubServer.await(() -> shownInTab(activity) instanceof MapDownloadDetails ? shownInTab(activity) : null);
        assertNotNull("Show opened " + shownInTab(activity), shown);
        ((MapDownloadDetails) shown).deleteButtonSelected();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertNotNull(StubServer.await(() -> maps.getMapDownload(id) == null ? true : null));
        assertNull(app.downloadStatusController.get().getStatusForUri(download.getUri2()));
        // Back in the download center, the deleted area is gone and each other area shows once.
        Fragment reopened = StubServer.await(() -> shownInTab(activity) instanceof DownloadCenterFragment ? shownInTab(activity) : null);
        DownloadCenterAdapter rows = (DownloadCenterAdapter) ((RecyclerView) reopened.requireView().findViewById(R.id.downloadsList)).getAdapter();
        assertNotNull("the deleted area is still listed", StubServer.await(() -> rows.getCurrentList().stream()
                .noneMatch(shownRow -> download.getUri2().equals(shownRow.getUri())) ? true : null));
        assertEquals(rows.getCurrentList().size(), rows.getCurrentList().stream().map(DownloadStatus::getUri).distinct().count());
        assertEquals("the short track's area is not listed once", 1,
                rows.getCurrentList().stream().filter(shownRow -> spur.getUri2().equals(shownRow.getUri())).count());
    }

    /** The downloads notification's intent; the download center it shows in the current tab, or null after 30 s. */
    private static DownloadCenterFragment openDownloads(GaiaMainActivity activity) {
        activity.onNewIntent(new Intent("downloads"));
        return StubServer.await(
                () -> shownInTab(activity) instanceof DownloadCenterFragment ? (DownloadCenterFragment) shownInTab(activity) : null);
    }

    private static Fragment shownInTab(GaiaMainActivity activity) {
        Fragment tab = activity.getSupportFragmentManager().getPrimaryNavigationFragment();
        return tab == null ? null : tab.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Long-presses the download's row in the download center, once the list holds it, and picks an item of its menu. */
    private static void longPressMenu(DownloadCenterFragment center, MapDownload download, int item) {
        RecyclerView rows = center.requireView().findViewById(R.id.downloadsList);
        DownloadCenterAdapter adapter = (DownloadCenterAdapter) rows.getAdapter();
        DownloadStatus row = StubServer.await(() -> {
            for (DownloadStatus shown : adapter.getCurrentList()) {
                if (download.getUri2().equals(shown.getUri())) {
                    return shown;
                }
            }
            return null;
        });
        adapter.getOnItemLongClickListener().onLongClick(row);
        assertTrue(center.onContextItemSelected(new RoboMenuItem(item)));
        SignedInStart.idle();
    }
}
