package unnamed

import android.app.AlertDialog

class DialogShowRunnable(val dialog: AlertDialog.Builder, val mode: Int) : Runnable {
    public override fun run() {
        // Every mode value ends in the same show() call.
        if (mode != 0) {
            // AlertDialog.Builder has a .show() method that creates and shows
            dialog.show()
        } else {
            dialog.show()
        }
    }
}
