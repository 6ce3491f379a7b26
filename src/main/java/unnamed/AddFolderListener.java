package unnamed;

import com.dalsatix.R;
import com.dalsatix.activities.details.FolderDetails;
import com.dalsatix.activities.details.FolderSectionListAdapter;
import com.dalsatix.activities.folders.FolderUtil;
import com.dalsatix.locations.Folder;
import com.dalsatix.uiUtil.UIUtils;

/**
 * Add button of a folder's folders section: lets the user pick or create a folder (never the shown
 * one) and relates it to the folder shown in the details page.
 */
public final class AddFolderListener implements FolderSectionListAdapter.ItemClickListener, FolderUtil.FolderChosenCallback {
    public final FolderDetails folderDetails;

    public AddFolderListener(FolderDetails folderDetails) {
        this.folderDetails = folderDetails;
    }

    @Override
    public void onAddClick() {
        Folder folder = (Folder) folderDetails.mapItem;
        FolderUtil.showCreateFolderDialog(folderDetails.requireActivity(), folder.getGuid(), this);
    }

    /**
     * The relation is saved before requery so the reloaded details include the new folder. No
     * folder chosen does nothing.
     */
    @Override
    public void onFolderSaved(Folder folder) {
        if (folder == null) {
            return;
        }
        Folder shown = (Folder) folderDetails.mapItem;
        shown.addRelatedType(0, folder.getGuid());
        shown.save(true, false);
        UIUtils.showDefaultToast(R.string.toast_folder_added);
        folderDetails.requery();
    }
}
