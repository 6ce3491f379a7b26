/*
 * Import-status action that opens folder browsing for the folder on a details screen. It passes a
 * kind-2 FolderRequeryCallback, which requeries the details once a folder is saved.
 */
package app.details;

import androidx.fragment.app.FragmentActivity;

import com.dalsatix.activities.details.FolderDetails;
import com.dalsatix.locations.Folder;

public final class FolderAddAction implements ImportStatusAction {
    public final FragmentActivity activity;
    public final FolderDetails details;

    public FolderAddAction(FragmentActivity fragmentActivity, FolderDetails folderDetails) {
        this.details = folderDetails;
        this.activity = fragmentActivity;
    }

    @Override // app.details.ImportStatusAction
    public final void execute() {
        FolderDetails folderDetails = this.details;
        // The details item must be a Folder, or this cast fails.
        folderDetails.folderActions.browseToFolder(this.activity, (Folder) folderDetails.item, true, new FolderRequeryCallback(this.details, 2));
    }
}
