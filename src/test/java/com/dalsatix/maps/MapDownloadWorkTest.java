package com.dalsatix.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.testing.TestListenableWorkerBuilder;

import com.dalsatix.MapApplicationImpl;
import com.dalsatix.R;
import com.dalsatix.StubServer;
import com.dalsatix.activities.GaiaMainActivity;
import com.dalsatix.activities.LauncherTest;
import com.dalsatix.activities.SignedInStart;
import com.dalsatix.activities.details.DetailsPageTest;
import com.dalsatix.activities.details.actions.DownloadTrackMapAction;
import com.dalsatix.subscription.SubscriptionLevelTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

/** Map download work as WorkManager creates it with the application's configuration (its Hilt worker factory). */
@RunWith(RobolectricTestRunner.class)
public class MapDownloadWorkTest {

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

    @Test
    public void aPaidUsersMapAlongATrackFetchesItsTilesFromTheTileServer() throws Exception {
        MapApplicationImpl app = (MapApplicationImpl) RuntimeEnvironment.getApplication();
        LauncherTest.goOnline(app);
        StubServer.start();
        GaiaMainActivity activity = SignedInStart.startWithImportedGpx();
        SubscriptionLevelTest.pay(app);
        ShadowStatFs.registerStats(app.getFileUtil().getSubDirInAppDir("SavedMaps"), 1_000_000, 1_000_000, 1_000_000);
        new DownloadTrackMapAction(R.string.map_along_track).actionSelected(
                app.locationsProviderUtils.get().getTrack(DetailsPageTest.trackId(activity, "Ridge Loop")));
        View download = StubServer.await(() -> {
            View button = activity.getBottomDrawerForNavGraphResId(R.navigation.save_and_download_nav_graph)
                    .requireView().findViewById(R.id.right_button);
            return button.isEnabled() ? button : null;
        });
        download.performClick();
        // The device's network counts as metered: the user says OK to the size warning.
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        MapsProviderUtils maps = app.getMapsProviderUtils();
        MapDownload saved = StubServer.await(() -> {
            java.util.List<MapDownload> downloads = maps.findMapDownloadsBy("downloadcomplete=1");
            return downloads.isEmpty() ? null : downloads.get(0);
        });
        assertNotNull(saved);
        TileSource tiles = maps.writableCachesForKey(saved.getMapSource().getVersionedName(), false).values().iterator().next();
        int cached = 0;
        for (app.maptile.MapTile tile : saved.getTileSource()) {
            cached += tiles.contains(tile.getZoom(), tile.getTileX(), tile.getTileY()) ? 1 : 0;
        }
        assertTrue(cached > 0);
    }
}
