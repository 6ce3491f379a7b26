package unnamed;

import android.content.DialogInterface;

/**
 * Quit button of the invalid-root-folder dialog: ends the process.
 */
public final class QuitDialogClickListener implements DialogInterface.OnClickListener {
    public static final QuitDialogClickListener INSTANCE = new QuitDialogClickListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        System.exit(0);
    }
}
