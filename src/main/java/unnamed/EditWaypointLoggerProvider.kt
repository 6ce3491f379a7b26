/*
 * Returns LogUtil's logger for EditWaypointViewModel on each call, typed as Any.
 */
package unnamed

import com.dalsatix.saveObjectFragments.viewModels.EditWaypointViewModel
import com.dalsatix.util.LogUtil

object EditWaypointLoggerProvider : () -> Any {
    override fun invoke(): Any {
        return LogUtil.getLogger(EditWaypointViewModel::class.java)
    }
}
