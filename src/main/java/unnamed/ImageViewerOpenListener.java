/*
 * When the dialog is shown, calls open$imageviewer_release on the dialog's b field, passing d's
 * transition view and c, so this runs only after the dialog is showing.
 */
package unnamed;

import android.content.DialogInterface;

import com.stfalcon.imageviewer.viewer.dialog.ImageViewerDialog;

public final class ImageViewerOpenListener implements DialogInterface.OnShowListener {
    public final ImageViewerDialog dialog;

    public ImageViewerOpenListener(ImageViewerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface it) {
        ImageViewerDialog dialog = this.dialog;
        dialog.b.open$imageviewer_release(dialog.d.getTransitionView(), dialog.c);
    }
}
