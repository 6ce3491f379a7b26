/*
 * Lets an AppCompatDialog act as a KeyEventDispatcher.Component: superDispatchKeyEvent passes each
 * key event to the dialog's own superDispatchKeyEvent and returns that result unchanged.
 */
package unnamed;

import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.view.KeyEventDispatcher;

public final class DialogKeyDispatcher implements KeyEventDispatcher.Component {
    public final int requestCode;
    public final AppCompatDialog dialog;

    public DialogKeyDispatcher(AppCompatDialog dialog, int requestCode) {
        this.requestCode = requestCode;
        this.dialog = dialog;
    }

    @Override
    public final boolean superDispatchKeyEvent(KeyEvent keyEvent) {
        int intValue = this.requestCode;
        return this.dialog.superDispatchKeyEvent(keyEvent);
    }
}
