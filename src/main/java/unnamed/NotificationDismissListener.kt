/*
 * Dialog dismiss listener that reports completion to a notification callback as done with false
 * and a null second argument.
 */
package unnamed

import android.content.DialogInterface
import com.dalsatix.notifications.NotificationCallback

class NotificationDismissListener(
    val callback: NotificationCallback?,
    val kind: Int
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        // Each branch makes the same done(false, null) call; a null callback makes dismissal throw
        // NullPointerException.
        when (kind) {
            0 -> {
                callback!!.done(
                    false,
                    null
                )
            }
            1 -> {
                callback!!.done(
                    false,
                    null
                )
            }
            2 -> {
                callback!!.done(
                    false,
                    null
                )
            }
            3 -> {
                callback!!.done(
                    false,
                    null
                )
            }
            else -> {
                callback!!.done(false, null)
            }
        }
    }
}
