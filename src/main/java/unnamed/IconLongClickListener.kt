/*
 * Passes icon long clicks to the global listener in LibsConfiguration. The click is consumed only
 * when that listener exists and returns true; otherwise false lets default handling continue.
 */
package unnamed

import android.view.View
import com.mikepenz.aboutlibraries.LibsConfiguration

object IconLongClickListener : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        if (LibsConfiguration.listener != null) {
            LibsConfiguration.listener?.run {
                if (onIconLongClicked(v)) {
                    return true
                }
            }
        }

        return false
    }
}
