/*
 * Dialog key listener that turns a back key press into one step back through the navigation
 * dialog's child fragments, dismissing the dialog when none are stacked.
 */
package app.ui2;

import android.content.DialogInterface;
import android.view.KeyEvent;

import org.slf4j.Logger;

public final class BackKeyListener implements DialogInterface.OnKeyListener {

    public final NavigationDialogFragment owner;

    public BackKeyListener(NavigationDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        Logger logger = NavigationDialogFragment.LOG;
        NavigationDialogFragment fragment = owner;
        // Only the press is consumed, so one back tap pops one level.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            fragment.popBackStackOrDismiss();
            return true;
        }
        // Other keys, and the back key's release, return false so the dialog's default key
        // handling still runs.
        return false;
    }
}
