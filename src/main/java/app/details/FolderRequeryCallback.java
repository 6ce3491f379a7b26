package app.details;

import com.dalsatix.activities.details.FolderDetails;
import com.dalsatix.locations.Folder;

import app.sharing.FolderCallback;
import app.sharing.FolderViewedCallback;

/**
 * kind changes nothing here, because both branches requery. Viewing refreshes the screen. Picking
 * a folder requeries, and the chosen folder itself is never read.
 */
public final class FolderRequeryCallback implements FolderViewedCallback, FolderCallback {
    public final int kind;
    public final FolderDetails details;

    public FolderRequeryCallback(FolderDetails folderDetails, int i) {
        this.kind = i;
        this.details = folderDetails;
    }

    @Override // app.sharing.FolderViewedCallback
    public void onViewed() {
        this.details.refreshView();
    }

    @Override // app.sharing.FolderCallback
    public void onFolderSelected(Folder folder) {
        int i = this.kind;
        FolderDetails folderDetails = this.details;
        switch (i) {
            case 1:
                folderDetails.requery();
                return;
            default:
                folderDetails.requery();
                return;
        }
    }
}
