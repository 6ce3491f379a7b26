/*
 * Handles car menu clicks. Action 0 adds a waypoint and redraws the screen, 1 starts recording,
 * and any other value ends recording; each passes a callback built from the screen and the car
 * context.
 */
package unnamed

import androidx.car.app.CarContext
import androidx.car.app.model.OnClickListener
import com.dalsatix.services.carservice.screen.MenuScreen

public class MenuScreenClickListener(
  val screen: MenuScreen,
  val carContext: CarContext,
  val action: Int
) : OnClickListener {

  override fun onClick() {
    when (action) {
      0 -> {
        screen.mapActions.addWaypoint(AddWaypointCallback(screen, carContext))
        screen.invalidate()
      }
      1 -> screen.mapActions.beginRecording(BeginRecordingCallback(screen, carContext))
      else -> screen.mapActions.endRecording(EndRecordingCallback(screen, carContext))
    }
  }
}
