package unnamed;

import android.content.DialogInterface;
import android.database.Cursor;

/**
 * Closes the cursor a dialog's list adapter read from once the dialog is dismissed, however it was
 * dismissed. Every kind does the same.
 */
public final class DismissActionListener implements DialogInterface.OnDismissListener {
    public final Cursor cursor;
    public final int kind;

    public DismissActionListener(Cursor cursor, int kind) {
        this.cursor = cursor;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        cursor.close();
    }
}
