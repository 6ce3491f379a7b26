/*
 * Dialog button handler bound to a details screen and an action code that is fixed at
 * construction. The index of the pressed button is ignored, so only the stored code decides what
 * happens.
 */
package unnamed;

import android.content.DialogInterface;

import com.dalsatix.activities.details.AbstractBaseDetails;

public final class DetailsDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final AbstractBaseDetails details;

    public DetailsDialogClickListener(AbstractBaseDetails abstractBaseDetails, int index) {
        this.action = index;
        this.details = abstractBaseDetails;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(final DialogInterface dialog, final int index) {
        final int action = this.action;
        final AbstractBaseDetails details = this.details;
        // Code 0 confirms the deletion; every other value, such as 1, shows the item on the main
        // map instead.
        switch (action) {
            case 0:
                details.deleteConfirmed();
                break;
            default:
                details.showOnMainMap();
                break;
        }
    }
}
