/*
 * Handles MenuScreen's location and recording buttons, chosen by id. Id 0 passes a dispatcher to
 * runIfLocationPermitted, id 1 starts a track recording when location permission is granted, and
 * any other id stops the recording. Each branch gives the work it starts a RecordingToastAction
 * with its own code.
 */
package app.auto

import androidx.car.app.CarContext
import androidx.car.app.CarToast
import androidx.car.app.model.OnClickListener
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.maps.LambdaDispatcher
import kotlinx.coroutines.launch

class LocationClickListener(
    val menuScreen: MenuScreen,
    val carContext: CarContext,
    val id: Int,
) : OnClickListener {
    override fun onClick() {
        when (id) {
            0 -> {
                val mapActions = menuScreen.mapActions
                mapActions.runIfLocationPermitted(
                    LambdaDispatcher(1, mapActions, RecordingToastAction(menuScreen, carContext, 2)),
                )
                menuScreen.invalidate()
            }

            1 -> {
                // Start recording only with location permission
                val mapActions = menuScreen.mapActions
                val callback = RecordingToastAction(menuScreen, carContext, 0)
                // Without permission, only a toast is shown and no recording starts.
                if (!mapActions.locationPermissionManager.hasPermission()) {
                    CarToast.makeText(
                        mapActions.carContext,
                        R.string.location_permission_dialog_message,
                        CarToast.LENGTH_LONG,
                    ).show()
                } else {
                    // startRecording runs in the helper's coroutine scope, and onClick does not
                    // wait for it. Unlike id 0, this branch does not invalidate the screen.
                    mapActions.coroutineScope.launch { mapActions.startRecording(callback) }
                }
            }

            else -> {
                // Stop the running recording
                val mapActions = menuScreen.mapActions
                val callback = RecordingToastAction(menuScreen, carContext, 1)
                // The recorder is stopped and the flag cleared before the callback runs, so the
                // callback already sees recording as false.
                mapActions.trackRecorder.stop()
                mapActions.recording = false
                callback.invoke()
            }
        }
    }
}
