/*
 * In Android Auto, shows a long toast saying that a waypoint was created at a location.
 */
package unnamed

import androidx.car.app.CarContext
import androidx.car.app.CarToast
import com.dalsatix.R

private class WaypointCreatedToast(
    private val context: CarContext
) : () -> Unit {
    override fun invoke() {
        CarToast.makeText(
            context,
            R.string.toast_waypoint_created_at_location,
            CarToast.LENGTH_LONG
        ).show()
    }
}
