/*
 * Negative-button handler that dismisses the dialog and then closes the cursor behind its list.
 * Kind 0 tolerates a null cursor; kind 1 and any other kind close it without a check, so they need
 * a non-null cursor.
 */
package app.details;

import android.content.DialogInterface;
import android.database.Cursor;

import app.sections.ViewUtils;

public final class CursorCloseListener implements DialogInterface.OnClickListener {
    public final Cursor cursor;
    public final int kind;

    public CursorCloseListener(int kind, Cursor cursor) {
        this.kind = kind;
        this.cursor = cursor;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                ViewUtils.dismissSafely(dialog);
                Cursor cursor = this.cursor;
                // Only kind 0 skips a null cursor. FolderAddDialogAction's waypoint dialog uses
                // this kind.
                if (cursor != null) {
                    cursor.close();
                    return;
                }
                return;
            case 1:
                ViewUtils.dismissSafely(dialog);
                this.cursor.close();
                return;
            default:
                ViewUtils.dismissSafely(dialog);
                this.cursor.close();
                return;
        }
    }
}
