/*
 * Gives car screens the track recording controller plus injected services, and runs actions only
 * when location permission is held. The controller comes through the constructor; every other
 * field is injected, so injection must finish before runIfLocationPermitted is called, or lateinit
 * access throws.
 */
package app.car

import androidx.car.app.CarContext
import androidx.car.app.CarToast
import com.dalsatix.gps.CustomGpsProvider
import com.dalsatix.android.gaiagps.pro.R
import app.data.LocationPermissionChecker
import com.dalsatix.locations.LocationsProviderUtils
import com.dalsatix.locations.TrackRecordingController
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import com.dalsatix.settings.SettingsController
import com.dalsatix.settings.SettingsKeys

class CarTrackRecordingHelper(val trackRecordingController: TrackRecordingController) {
    @Inject
    lateinit var appIoCoroutineScope: CoroutineScope

    @Inject
    lateinit var dispatcher: CoroutineDispatcher

    @Inject
    lateinit var carContext: CarContext

    @Inject
    lateinit var locationPermissionManager: LocationPermissionChecker

    @Inject
    lateinit var locationProvider: CustomGpsProvider

    @Inject
    lateinit var locationsHelper: LocationsProviderUtils

    @Inject
    lateinit var settingsController: SettingsController

    @Inject
    lateinit var settingsKeys: SettingsKeys

    /**
     * Copied from the controller once, at construction; later recording changes appear only if a
     * caller assigns this var.
     */
    var recording = trackRecordingController.isRecording

    /**
     * Runs the provided [block] if the location permission has been granted by the user.
     *
     * Otherwise, the user is notified that they have to grant the permission on the phone.
     */
    fun runIfLocationPermitted(block: () -> Unit) {
        // Permission is checked on each call, so a grant made on the phone takes effect on the
        // next call without a new helper.
        if (!locationPermissionManager.hasLocationPermission()) {
            CarToast.makeText(
                carContext,
                R.string.location_permission_dialog_message,
                CarToast.LENGTH_LONG,
            )
                .show()
        } else {
            // Runs at once on the caller's thread.
            block()
        }
    }
}
