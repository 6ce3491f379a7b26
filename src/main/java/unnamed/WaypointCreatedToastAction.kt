/*
 * Pops the car screen stack back to its root, then shows a long toast confirming the waypoint.
 */
package unnamed

import androidx.car.app.CarContext
import androidx.car.app.CarToast
import com.dalsatix.R
import com.dalsatix.services.carservice.screen.MenuScreen

class WaypointCreatedToastAction(private val screen: MenuScreen, private val context: CarContext) :
    () -> Unit {
    override fun invoke() {
        screen.screenManager.popToRoot()
        // The toast uses the CarContext passed in, not the screen that was just popped.
        CarToast.makeText(
            context, R.string.toast_waypoint_created_at_location, CarToast.LENGTH_LONG
        ).show()
    }
}
