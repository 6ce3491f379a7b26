package app.details;

import com.dalsatix.activities.details.FolderDetails;
import com.dalsatix.locations.Folder;

import com.dalsatix.activities.folders.FolderUtil.FolderChosenCallback;
import com.dalsatix.activities.folders.FolderUtil.FolderViewedCallback;

/**
 * kind changes nothing here, because both branches requery. Viewing the folder hides the screen. Picking
 * a folder requeries, and the chosen folder itself is never read.
 */
public final class FolderRequeryCallback implements FolderViewedCallback, FolderChosenCallback {
    public final int kind;
    public final FolderDetails details;

    public FolderRequeryCallback(FolderDetails folderDetails, int kind) {
        this.kind = kind;
        this.details = folderDetails;
    }

    @Override // com.dalsatix.activities.folders.FolderUtil.FolderViewedCallback
    public void onFolderViewed() {
        this.details.hide();
    }

    @Override // com.dalsatix.activities.folders.FolderUtil.FolderChosenCallback
    public void onFolderSaved(Folder folder) {
        int kind = this.kind;
        FolderDetails folderDetails = this.details;
        switch (kind) {
            case 1:
                folderDetails.requery();
                return;
            default:
                folderDetails.requery();
                return;
        }
    }
}
