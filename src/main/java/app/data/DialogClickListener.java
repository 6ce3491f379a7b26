/*
 * Dialog button handler that either asks for location permission again or opens settings through
 * deviceUtils, chosen by the variant given at construction. The button that was pressed is
 * ignored.
 */
package app.data;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int variant;
    public final LocationPermissionRequester controller;

    public DialogClickListener(LocationPermissionRequester locationPermissionRequester, int i) {
        this.variant = i;
        this.controller = locationPermissionRequester;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int variant = this.variant;
        LocationPermissionRequester locationPermissionRequester = this.controller;
        // Variants 0 and 3 relaunch the permission request, while 1, 2 and every other value open
        // settings. For example, variant 5 falls to default and opens settings.
        switch (variant) {
            case 0:
                locationPermissionRequester.launchPermissionRequest();
                return;
            case 1:
                locationPermissionRequester.deviceUtils.openSettings();
                return;
            case 2:
                locationPermissionRequester.deviceUtils.openSettings();
                return;
            case 3:
                locationPermissionRequester.launchPermissionRequest();
                return;
            default:
                locationPermissionRequester.deviceUtils.openSettings();
                return;
        }
    }
}
