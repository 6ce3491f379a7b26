// Stand-in for StfalconImageViewer (not served here): the dialog that shows the viewer; back closes it.
package com.stfalcon.imageviewer.viewer.dialog

import android.app.Dialog
import android.view.KeyEvent

class ImageViewerDialog(val dialog: Dialog) {
    fun onDialogKeyEvent(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK || event.action != KeyEvent.ACTION_UP || event.isCanceled) return false
        dialog.dismiss()
        return true
    }
}
