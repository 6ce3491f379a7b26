/*
 * Zero-argument function that returns the logger for WaypointIconPickerFragment on each call.
 */
package unnamed

import com.dalsatix.saveObjectFragments.viewModels.WaypointIconPickerFragment
import com.dalsatix.util.LogUtil
import org.slf4j.Logger

object WaypointIconPickerLogger : Function0<Logger> {
    override operator fun invoke(): Logger = LogUtil.getLogger(WaypointIconPickerFragment::class.java)
}
