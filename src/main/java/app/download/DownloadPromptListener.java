/*
 * Click handler for the download prompt dialog, with the kind fixed at construction. Kind 0 passes
 * the download-later message resource and owner.app to d4_2.S, then confirms through the callback
 * with (true, false). Any other kind first stores true under the show-download-warnings preference
 * key, then confirms with (true, true).
 */
package app.download;

import android.content.DialogInterface;

import com.google.android.gms.internal.measurement.d4_2;
import com.dalsatix.android.gaiagps.pro.R;

import app.callbacks2.MultiCallback;

public final class DownloadPromptListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final OfflineMapDownloader owner;
    public final MultiCallback callback;

    public DownloadPromptListener (OfflineMapDownloader owner, MultiCallback callback, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onClick (DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                d4_2.S(R.string.map_downloads_on_cellular_download_later_message, owner.app, false);
                callback.confirmDownload(true, false);
                break;
            default:
                var s_kts = owner.settingsController;
                var key = owner.downloadVariables.showDownloadWarnings;
                s_kts.putBoolean((String) key.getValue(), true);
                callback.confirmDownload(true, true);
                break;
        }
    }
}
