package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;

import com.dalsatix.activities.MapMenuFragment;
import com.dalsatix.maps.MapDownload;

import java.util.List;

/**
 * Disk task of the map menu's delete action once the user confirmed: removes the source's map
 * downloads, then the source, and closes the progress dialog on the UI thread.
 */
public final class DeleteDownloadsTask implements Runnable {
    public final MapMenuFragment fragment;
    public final List downloads;
    public final String sourceKey;
    public final ProgressDialog progressDialog;

    public DeleteDownloadsTask(MapMenuFragment fragment, List downloads, String sourceKey, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.downloads = downloads;
        this.sourceKey = sourceKey;
        this.progressDialog = progressDialog;
    }

    @Override
    public void run() {
        try {
            for (Object download : downloads) {
                fragment.mapsProviderUtils.deleteMapDownload((MapDownload) download);
            }
            fragment.mapSourceController.deleteMapSource(sourceKey, true);
        } finally {
            Activity activity = fragment.getActivity();
            if (activity != null) {
                activity.runOnUiThread(progressDialog::dismiss);
            }
        }
    }
}
