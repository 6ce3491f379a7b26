/*
 * Routes a dialog button click to one of three static handlers on an attribution dialog manager,
 * chosen by the action code fixed at construction.
 */
package unnamed;

import android.content.DialogInterface;

import com.mapbox.maps.plugin.attribution.AttributionDialogManagerImpl;

public final class AttributionDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final AttributionDialogManagerImpl manager;

    public AttributionDialogClickListener(AttributionDialogManagerImpl attributionDialogManagerImpl, int action) {
        this.action = action;
        this.manager = attributionDialogManagerImpl;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.action) {
            case 0:
                AttributionDialogManagerImpl.a(this.manager, dialogInterface, which);
                return;
            case 1:
                AttributionDialogManagerImpl.b(this.manager, dialogInterface, which);
                return;
            // Every action other than 0 and 1, including negative values, ends up here. The
            // manager and the clicked button index are passed through unchanged, as in the other
            // two cases.
            default:
                AttributionDialogManagerImpl.c(this.manager, dialogInterface, which);
                return;
        }
    }
}
