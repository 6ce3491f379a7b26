package app.sharing;

import com.dalsatix.locations.Folder;

/**
 * Callback receiving a folder.
 */
public interface FolderCallback {
    /**
     * Called with the chosen folder. SharedFolderCallback passes it on to a task.
     */
    void onFolderSelected(Folder selectedFolder);
}
