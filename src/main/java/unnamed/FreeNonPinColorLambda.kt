/*
 * Supplies the free non-pin waypoint icon color, resolving the resource through the picker
 * fragment's context on each invocation.
 */
package unnamed

import com.dalsatix.locations.WaypointIcon
import com.dalsatix.saveObjectFragments.viewModels.WaypointIconPickerFragment

class FreeNonPinColorLambda(private val fragment: WaypointIconPickerFragment) : Function0<Int> {
    override fun invoke(): Int {
        return fragment.requireContext().getColor(WaypointIcon.FREE_NONPIN_COLOR_RESID)
    }
}
