package views

import android.view.View
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.uiUtil.UIUtils
import com.google.android.material.snackbar.Snackbar

object ImageBindingAdapters {
    /** The error snackbar of the sync checks; the action, when given, allows sync again. */
    @JvmStatic
    fun showSnackbar(view: View, message: Int, action: View.OnClickListener?) {
        val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
        snackbar.setBackgroundTint(UIUtils.getThemedColor(R.attr.colorError))
        if (action != null) {
            snackbar.setAction(R.string.allow_sync, action)
        }
        snackbar.show()
    }
}
