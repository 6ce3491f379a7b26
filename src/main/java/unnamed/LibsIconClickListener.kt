package unnamed

import android.view.View
import com.mikepenz.aboutlibraries.LibsConfiguration

/**
 * Forwards icon clicks to the listener configured in [LibsConfiguration], if there is one.
 */
object LibsIconClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        // With no listener configured, the click is silently ignored.
        LibsConfiguration.listener?.onIconClicked(v)
    }
}
