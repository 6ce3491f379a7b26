/*
 * Action 0 shows the soft keyboard for the view through InputMethodManager; any other value hides
 * the view with GONE.
 */
package unnamed

import android.view.View
import android.view.inputmethod.InputMethodManager

class ViewActionRunnable(private val action: Int, private val view: View) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                (view.context.getSystemService("input_method") as InputMethodManager)
                    .showSoftInput(view, 0)
            }
            else -> {
                view.visibility = View.GONE
            }
        }
    }
}
