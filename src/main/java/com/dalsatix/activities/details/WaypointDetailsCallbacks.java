/*
 * Forwards three event callbacks to the waypoint details object. A saved folder triggers a
 * requery, and a viewed folder hides the details. A finished photo reloads the thumbnails and then
 * refreshes the adapter.
 */
package com.dalsatix.activities.details;

import com.dalsatix.activities.folders.FolderUtil;
import com.dalsatix.camera.PhotoCompletionObserver;
import com.dalsatix.locations.Folder;
import com.dalsatix.locations.Photo;

public final class WaypointDetailsCallbacks implements PhotoCompletionObserver, FolderUtil.FolderViewedCallback, FolderUtil.FolderChosenCallback {

    public final WaypointDetails details;

    public WaypointDetailsCallbacks(WaypointDetails waypointDetails) {
        this.details = waypointDetails;
    }

    @Override // com.dalsatix.activities.folders.FolderUtil.FolderChosenCallback
    public final void onFolderSaved(Folder folder) {
        this.details.requery();
    }

    @Override // com.dalsatix.activities.folders.FolderUtil.FolderViewedCallback
    public final void onFolderViewed() {
        this.details.hide();
    }

    @Override // com.dalsatix.camera.PhotoCompletionObserver
    public final void photoFinishedSaving(Photo photo) {
        // Thumbnails are reloaded before notifyDataSetChanged so the redrawn rows can see the new
        // photo.
        this.details.loadThumbnails();
        this.details.adapter.notifyDataSetChanged();
    }
}
