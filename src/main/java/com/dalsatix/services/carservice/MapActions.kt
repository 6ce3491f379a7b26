/*
 * Groups the car UI's map actions: adding a waypoint, starting and stopping track recording, and
 * centering the map on the user. Adding a waypoint, starting recording and locating go through
 * withLocationPermission, which shows a toast instead of acting when permission is missing, so
 * their callbacks are skipped then. Ending recording has no such check. Every dependency except
 * the recording controller is field-injected and must be set before any action is called.
 */
package com.dalsatix.services.carservice

import androidx.car.app.CarContext
import androidx.car.app.CarToast

import com.dalsatix.R
import com.dalsatix.gps.CustomGpsProvider
import com.dalsatix.locations.LocationPermissionManager
import com.dalsatix.locations.LocationsProviderUtils
import com.dalsatix.locations.TrackRecordingController
import com.dalsatix.services.di.CarAppServiceScope
import com.dalsatix.settings.SettingsController
import com.dalsatix.settings.SettingsKeys

import javax.inject.Inject

@CarAppServiceScope
class MapActions @Inject constructor(
    val trackRecordingController: TrackRecordingController,
) {
    @Inject
    lateinit var locationsProviderUtils: LocationsProviderUtils

    @Inject
    lateinit var settingsController: SettingsController

    @Inject
    lateinit var gpsProvider: CustomGpsProvider

    @Inject
    lateinit var locationPermissionManager: LocationPermissionManager

    @Inject
    lateinit var carContext: CarContext

    @Inject
    lateinit var settingsKeys: SettingsKeys

    /**
     * The action runs synchronously on the caller's thread, and only when permission is held.
     */
    fun withLocationPermission(function: () -> Unit) {
        if (!locationPermissionManager.hasLocationPermissions()) {
            CarToast.makeText(carContext, R.string.location_permission_dialog_message, CarToast.LENGTH_LONG)
                .show()
        } else {
            function()
        }
    }

    /**
     * The listener saves the waypoint, so callback runs after the next location fix arrives, not
     * when this call returns.
     */
    fun addWaypoint(callback: () -> Unit) = withLocationPermission {
        gpsProvider.addLocationListener(AddWaypointLocationListener(this, callback))
    }

    /**
     * Read from the controller on every call, so recording started or ended elsewhere shows too.
     */
    fun isRecording(): Boolean {
        return trackRecordingController.isRecording()
    }

    fun beginRecording(callback: () -> Unit) = withLocationPermission {
        // A new track is made and stored as the last recording track before recording starts.
        val trackId = locationsProviderUtils.createNewTrack().id
        settingsController.putLong(settingsKeys.KEY_LAST_RECORDING_TRACK, trackId)
        // The new track id is given to the controller before startRecording, so the recording goes
        // into that track.
        trackRecordingController.recordTrack(trackId)
        trackRecordingController.startRecording()
        callback()
    }

    /**
     * No permission check here, so callback runs right after stopRecording whether or not location
     * permission is held.
     */
    fun endRecording(callback: () -> Unit) {
        trackRecordingController.stopRecording("Android Auto")
        callback()
    }

    /**
     * The surface listener is passed in per call rather than injected, and locate runs only with
     * permission.
     */
    fun locateMe(mapboxSurfaceListener: MapboxSurfaceListener) = withLocationPermission {
        mapboxSurfaceListener.locate()
    }
}
