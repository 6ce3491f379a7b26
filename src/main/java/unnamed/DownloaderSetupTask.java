/*
 * run builds the downloader on whatever thread calls it, then posts only the dialog's display to
 * the main activity's UI thread, so the dialog holds its downloader before it appears.
 */
package unnamed;

import com.mapbox.maps.CoordinateBounds;
import com.dalsatix.MapApplication;
import com.dalsatix.activities.MainActivity;
import com.dalsatix.locations.Track;
import com.dalsatix.subviews.SaveRouteDialog;
import com.dalsatix.util.MapDownloadCreator;

/**
 * Sizes the track's download off the main thread, then shows the save dialog with it.
 */
public class DownloaderSetupTask implements Runnable {
    public final MapApplication app;
    public final Track track;
    public final CoordinateBounds bounds;
    public final SaveRouteDialog dialog;

    public DownloaderSetupTask(MapApplication app, Track track, CoordinateBounds bounds, SaveRouteDialog dialog) {
        this.app = app;
        this.track = track;
        this.bounds = bounds;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.setDownloader(new MapDownloadCreator(track, bounds));
        MainActivity activity = app.getMainActivity();
        // The activity is read once, before posting, and the same one supplies the fragment
        // manager for the transaction.
        activity.runOnUiThread(() -> dialog.showAllowingStateLoss(
                activity.getSupportFragmentManager().beginTransaction(), "saveRouteDialog"));
    }
}
