/*
 * Dismiss handler that relaunches the location permission request however the dialog is closed.
 */
package app.data;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final int variant;
    public final LocationPermissionRequester controller;

    public DialogDismissListener(LocationPermissionRequester locationPermissionRequester, int i) {
        this.variant = i;
        this.controller = locationPermissionRequester;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Both branches do the same, so every variant value ends in launchPermissionRequest.
        switch (this.variant) {
            case 0:
                this.controller.launchPermissionRequest();
                return;
            default:
                this.controller.launchPermissionRequest();
                return;
        }
    }
}
