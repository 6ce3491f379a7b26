package unnamed;

import android.content.DialogInterface;

/**
 * Quit button of the root-folder chooser shown while the app directory is invalid: ends the
 * process.
 */
public final class QuitDialogListener implements DialogInterface.OnClickListener {
    public static final QuitDialogListener INSTANCE = new QuitDialogListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        System.exit(0);
    }
}
