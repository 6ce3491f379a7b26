/*
 * Handles BaseMapScreen's waypoint and record buttons. Id 0 passes a dispatcher wrapping a
 * ToastAction to runIfLocationPermitted. Any other id toggles track recording based on the
 * helper's recording flag. Starting needs location permission and runs in the helper's coroutine
 * scope, while stopping happens inline. Both toggle paths invalidate the screen so
 * updateActionIcons can switch the record icon.
 */
package app.auto

import androidx.car.app.CarContext
import androidx.car.app.CarToast
import androidx.car.app.model.OnClickListener
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.maps.LambdaDispatcher
import kotlinx.coroutines.launch

class RecordingClickListener(
    val screen: BaseMapScreen,
    val carContext: CarContext,
    val id: Int,
) : OnClickListener {
    override fun onClick() {
        when (id) {
            0 -> {
                val mapActions = screen.mapActions
                mapActions.runIfLocationPermitted(LambdaDispatcher(1, mapActions, ToastAction(carContext, 0)))
                screen.invalidate()
            }

            else -> {
                if (screen.mapActions.recording) {
                    // Stop the running recording
                    val mapActions = screen.mapActions
                    // The flag is cleared before the callback and before the invalidate below, so
                    // both the callback and the next template see recording as false.
                    val callback = ToastAction(carContext, 1)
                    mapActions.trackRecorder.stop()
                    mapActions.recording = false
                    callback.invoke()
                } else {
                    // Start recording only with location permission
                    val mapActions = screen.mapActions
                    val callback = ToastAction(carContext, 2)
                    if (!mapActions.locationPermissionManager.hasPermission()) {
                        CarToast.makeText(
                            mapActions.carContext,
                            R.string.location_permission_dialog_message,
                            CarToast.LENGTH_LONG,
                        ).show()
                    } else {
                        mapActions.coroutineScope.launch { mapActions.startRecording(callback) }
                    }
                }
                screen.invalidate()
            }
        }
    }
}
