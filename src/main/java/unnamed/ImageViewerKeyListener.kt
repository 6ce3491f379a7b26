/*
 * Forwards every key event on the dialog to the viewer's onDialogKeyEvent, whose result tells the
 * dialog whether the key was consumed.
 */
package unnamed

import android.content.DialogInterface
import android.view.KeyEvent
import com.stfalcon.imageviewer.viewer.dialog.ImageViewerDialog

class ImageViewerKeyListener(val imageViewerDialog: ImageViewerDialog) : DialogInterface.OnKeyListener {

    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        return this.imageViewerDialog.onDialogKeyEvent(keyCode, event)
    }
}
