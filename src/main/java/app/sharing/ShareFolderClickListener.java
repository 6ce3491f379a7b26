/*
 * Dialog click handler that sends the user on to FolderUtil.browseToFolder for the stored folder
 * sync. It passes false and the callback to run once a valid folder is chosen.
 */
package app.sharing;

import android.content.Context;
import android.content.DialogInterface;

import app.sync3.CloudFolderSync;

/**
 * Click listener for the alert dialog buttons.
 */
public final class ShareFolderClickListener implements DialogInterface.OnClickListener {
    public final int index;
    public final FolderUtil host;
    public final Context context;
    public final CloudFolderSync target;
    public final FolderCallback callback;

    public ShareFolderClickListener(FolderUtil host, Context context, CloudFolderSync folder,
            FolderCallback onValid, int index) {
        this.index = index;
        this.host = host;
        this.context = context;
        this.target = folder;
        this.callback = onValid;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int choice) {
        switch (index) {
            case 0: {
                host.browseToFolder(context, target, false, callback);
                break;
            }
            default: {
                host.browseToFolder(context, target, false, callback);
                break;
            }
        }
    }

}
