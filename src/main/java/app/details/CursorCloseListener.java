package app.details;

import android.content.DialogInterface;
import android.database.Cursor;

import app.sections.ViewUtils;

/**
 * Dismisses the dialog, then closes its cursor. Only kind 0 accepts a null cursor. Any other kind
 * calls close() without a null check.
 */
public final class CursorCloseListener implements DialogInterface.OnClickListener {
    public final Cursor cursor;
    public final int kind;

    public CursorCloseListener(int i, Cursor cursor) {
        this.kind = i;
        this.cursor = cursor;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                ViewUtils.dismissSafely(dialogInterface);
                Cursor cursor = this.cursor;
                if (cursor != null) {
                    cursor.close();
                    return;
                }
                return;
            case 1:
                ViewUtils.dismissSafely(dialogInterface);
                this.cursor.close();
                return;
            default:
                ViewUtils.dismissSafely(dialogInterface);
                this.cursor.close();
                return;
        }
    }
}
