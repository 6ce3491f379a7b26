package app.details;

import com.dalsatix.activities.details.TrackDetails;
import com.dalsatix.locations.Folder;

import app.sharing.FolderCallback;
import app.sharing.FolderViewedCallback;

/**
 * Callbacks for a track. Viewing refreshes the screen. Picking a folder requeries, and the chosen
 * folder is never read.
 */
public final class TrackRequeryCallback implements FolderViewedCallback, FolderCallback {
    public final TrackDetails details;

    public TrackRequeryCallback(TrackDetails trackDetails) {
        this.details = trackDetails;
    }

    @Override // app.sharing.FolderViewedCallback
    public void onViewed() {
        this.details.refreshView();
    }

    @Override // app.sharing.FolderCallback
    public void onFolderSelected(Folder folder) {
        this.details.requery();
    }
}
