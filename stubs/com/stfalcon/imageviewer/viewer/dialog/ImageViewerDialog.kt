// Stand-in for StfalconImageViewer (not served here): the dialog that shows the viewer's view; back closes it.
package com.stfalcon.imageviewer.viewer.dialog

import android.app.Dialog
import android.content.Context
import android.view.KeyEvent
import com.stfalcon.imageviewer.viewer.view.ImageViewerView

class ImageViewerDialog(context: Context) {
    val viewerView = ImageViewerView(context)
    val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen).apply { setContentView(viewerView); setOnKeyListener { _, code, e -> onDialogKeyEvent(code, e) } }
    fun show() = dialog.show()
    fun close() = dialog.dismiss()
    fun onDialogKeyEvent(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && !event.isCanceled) { close(); return true }
        return false
    }
}
