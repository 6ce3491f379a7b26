/*
 * Folder-selection callback that turns a chosen folder into background work. It wraps the folder,
 * the target sync, the confirmation flag, the host, the context and the next callback in a
 * RoutePlanningSegmentTask, then starts that task on the host's IO scope.
 */
package app.sharing;

import android.content.Context;

import app.sync3.CloudFolderSync;

import com.dalsatix.locations.Folder;
import com.dalsatix.mapviews.behaviors.RoutePlanningSegmentTask;

import vq.f0_2;

public final class SharedFolderCallback implements FolderCallback {
    public final FolderUtil host;
    /**
     * Passed through to the task as its first argument; this class never reads it itself.
     */
    public final boolean requiresConfirm;
    public final CloudFolderSync target;
    public final Context context;
    public final FolderCallback callback;

    public SharedFolderCallback(FolderUtil host, boolean doConfirm, CloudFolderSync folder,
            Context context, FolderCallback onValid) {
        this.host = host;
        this.requiresConfirm = doConfirm;
        this.target = folder;
        this.context = context;
        this.callback = onValid;
    }

    @Override
    public final void onFolderSelected(Folder selectedFolder) {
        // The task is handed to f0_2.x with the host's app IO scope. The task's last constructor
        // argument is null.
        f0_2.x(host.getAppIoCoroutineScope(), null, null,
                new RoutePlanningSegmentTask(requiresConfirm, selectedFolder, target,
                        host, context, callback, null), 3);
    }
}
