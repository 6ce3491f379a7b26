/*
 * Turns a dialog button press into a map download request, with classId picking the behaviour and
 * the presenter doing the enqueue. After enqueueing, each branch passes a message resource and the
 * context to d4_2.S.
 */
package com.dalsatix.maps;

import android.content.Context;
import android.content.DialogInterface;

import com.google.android.gms.internal.measurement.d4_2;
import com.dalsatix.android.gaiagps.pro.R;

public final class DownloadDialogClickListener implements DialogInterface.OnClickListener {
    public final int classId;
    public final Context context;
    public final MapDownloadController presenter;
    public final MapDownload source;

    public DownloadDialogClickListener(MapDownloadController mapDownloadController, MapDownload mapDownload, Context context, int i) {
        this.classId = i;
        this.presenter = mapDownloadController;
        this.source = mapDownload;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.classId) {
            // Enqueues with the flag false and uses the download-later message.
            case 0:
                this.presenter.enqueueMapDownloads(this.source, false);
                d4_2.S(R.string.map_downloads_on_cellular_download_later_message, this.context, false);
                return;
            // Stores the setting first, so the choice is kept for later prompts even before this
            // download starts.
            case 1:
                MapDownloadController mapDownloadController = this.presenter;
                // Remember that downloads over cellular are allowed
                mapDownloadController.settingsController.setBoolean((String) mapDownloadController.settingsKeys.cellularDownloadKeyHolder.getValue(), true);
                mapDownloadController.enqueueMapDownloads(this.source, true);
                d4_2.S(R.string.starting_download, this.context, false);
                return;
            // Starts the download with the flag true without storing the setting, so the choice
            // applies to this download only.
            default:
                this.presenter.enqueueMapDownloads(this.source, true);
                d4_2.S(R.string.starting_download, this.context, false);
                return;
        }
    }
}
