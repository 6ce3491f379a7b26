/*
 * Forwards folder picker events to a map download details screen. Viewing a folder hides the
 * details, and saving to a folder makes the details query their data again. The same object serves
 * as both callback types.
 */
package unnamed;

import com.dalsatix.activities.details.MapDownloadDetails;
import com.dalsatix.activities.folders.FolderUtil;
import com.dalsatix.locations.Folder;

import org.slf4j.Logger;

public final class MapDownloadFolderCallback implements FolderUtil.FolderViewedCallback, FolderUtil.FolderChosenCallback {
    public final MapDownloadDetails details;

    public MapDownloadFolderCallback(MapDownloadDetails details) {
        this.details = details;
    }

    @Override // com.dalsatix.activities.folders.FolderUtil.FolderViewedCallback
    public final void onFolderViewed() {
        this.details.hide();
    }

    @Override // com.dalsatix.activities.folders.FolderUtil.FolderChosenCallback
    public final void onFolderSaved(Folder folder) {
        Logger logger = MapDownloadDetails.logger;
        this.details.requery();
    }
}
