/*
 * Click listener that closes an AlertDialog in one of two ways, chosen by the action code.
 */
package com.dalsatix.mapviews.behaviors;

import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    public final int action;

    public final androidx.appcompat.app.AlertDialog dialog;

    public DialogClickListener(androidx.appcompat.app.AlertDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        // Action 0 calls hide, which keeps the dialog so it can be shown again; 1, 2 and any other
        // code call dismiss, which removes it.
        switch (action) {
            case 0: {
                dialog.hide();
                break;
            }
            case 1: {
                dialog.dismiss();
                break;
            }
            case 2: {
                dialog.dismiss();
                break;
            }
            default: {
                dialog.dismiss();
                break;
            }
        }
    }
}
