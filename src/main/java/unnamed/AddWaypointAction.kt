/*
 * Saves a waypoint at the GPS provider's current location and calls the callback. With no location
 * yet, it shows two toasts and registers a listener built from the same actions and callback.
 */
package unnamed

import androidx.car.app.CarToast
import com.dalsatix.R
import com.dalsatix.services.carservice.MapActions
import com.dalsatix.uiUtil.UIUtils

class AddWaypointAction(private val actions: com.dalsatix.services.carservice.MapActions, private val onSaved: () -> Unit) : Function0<Unit> {
        override fun invoke() {
            val location = actions.gpsProvider.location
            if (location != null) {
                actions.saveWaypoint(location)
                onSaved()
                // Returning here keeps the toasts and the listener for the no-location case only.
                return
            }
            CarToast.makeText(actions.carContext, R.string.toast_waiting_for_gps, CarToast.LENGTH_LONG).show()
            actions.gpsProvider.addLocationListener(MapActions.AddWaypointLocationListener(actions, onSaved))
            UIUtils.showDefaultToast(R.string.location_error)
        }
    }
