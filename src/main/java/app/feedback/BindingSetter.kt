/*
 * Function object that forwards a boolean to one of two setters on a CleanWebViewDialog's binding,
 * chosen by mode.
 */
package app.feedback

import com.dalsatix.dialogs.CleanWebViewDialog

class BindingSetter(private val dialog: CleanWebViewDialog, private val mode: Int) : (Boolean) -> Unit {
    override fun invoke(isVisible: Boolean) {
        // Mode 0 drives setActive; every other mode value drives setEnabled.
        when (mode) {
            0 -> {
                dialog.binding.setActive(isVisible)
            }
            else -> {
                dialog.binding.setEnabled(isVisible)
            }
        }
    }
}
