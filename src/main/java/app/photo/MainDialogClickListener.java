/*
 * Dialog button handler whose action value picks the response. Action 0 calls the activity's
 * onDialogConfirmed and then dismisses the dialog. Any other value stores null under the
 * activity's preference key and ends the app's own process.
 */
package app.photo;

import android.content.DialogInterface;

import com.dalsatix.activities.MainActivity;

public final class MainDialogClickListener implements DialogInterface.OnClickListener {

    public final int action;

    public final MainActivity activity;

    public MainDialogClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.action) {
            case 0:
                this.activity.onDialogConfirmed();
                dialog.dismiss();
                break;
            default:
                // The write comes first because killProcess does not return: nothing after it
                // runs, and the dialog is never dismissed.
                this.activity.preferences.put(this.activity.preferenceKeys.getKey(), null);

                android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}
