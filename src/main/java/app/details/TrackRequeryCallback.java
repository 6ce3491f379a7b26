package app.details;

import com.dalsatix.activities.details.TrackDetails;
import com.dalsatix.locations.Folder;

import com.dalsatix.activities.folders.FolderUtil.FolderChosenCallback;
import com.dalsatix.activities.folders.FolderUtil.FolderViewedCallback;

/**
 * Callbacks for a track. Viewing the folder hides the screen. Picking a folder requeries, and the chosen
 * folder is never read.
 */
public final class TrackRequeryCallback implements FolderViewedCallback, FolderChosenCallback {
    public final TrackDetails details;

    public TrackRequeryCallback(TrackDetails trackDetails) {
        this.details = trackDetails;
    }

    @Override // com.dalsatix.activities.folders.FolderUtil.FolderViewedCallback
    public void onFolderViewed() {
        this.details.hide();
    }

    @Override // com.dalsatix.activities.folders.FolderUtil.FolderChosenCallback
    public void onFolderSaved(Folder folder) {
        this.details.requery();
    }
}
