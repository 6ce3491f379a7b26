package unnamed;

import android.content.DialogInterface;

import com.dalsatix.subviews.SaveRouteDialog;

/** The save dialog's Save button: hands the dialog to its listener. */
public class SaveClickListener implements DialogInterface.OnClickListener {
    public final SaveRouteDialog dialog;

    public SaveClickListener(SaveRouteDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface di, int which) {
        if (SaveRouteDialog.nameDialogListener != null) {
            SaveRouteDialog.nameDialogListener.onSave(dialog);
        }
    }
}
