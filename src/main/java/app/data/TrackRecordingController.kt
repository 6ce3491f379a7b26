package app.data

import android.content.Context
import android.content.Intent
import android.os.RemoteException
import app.compass.CustomGpsProvider
import app.factory.TrackChangeListener
import app.stats.TrackStatistics
import app.support2.PreferenceKeys
import app.support2.SettingsStore
import com.amplitude.ampli.getAmpli
import com.dalsatix.services.TrackRecordingService
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import com.dalsatix.analytics.AnalyticsController

/**
 * Forwards recording calls to TrackRecordingService; when it is not bound, start and stop set
 * pending flags and request binding instead.
 */
class TrackRecordingController(
    private val context: Context,
    private val analyticsController: AnalyticsController,
    private val customGpsProvider: CustomGpsProvider,
    private val locationPermissionManager: LocationPermissionChecker,
    private val settingsController: SettingsStore,
    private val settingsKeys: PreferenceKeys
) {

    val logger: Logger by lazy { LoggerFactory.getLogger(TrackRecordingController::class.java) }

    var trackRecordingService: TrackRecordingService? = null

    var paused = false
    var stopRequested = false
    var startPending = false
    var pausePending = false
    var recordingTrackId = -1L

    // Connection used to bind TrackRecordingService
    private val serviceConnection = com.android.billingclient.api.y_2(this, 1)

    val listeners: MutableList<TrackChangeListener> = ArrayList()

    val trackStats: TrackStatistics
        get() = try {
            trackRecordingService?.currentSegmentStats?.getTrackStatistics() ?: TrackStatistics()
        } catch (e: RemoteException) {
            logger.error("Unable to get stats.", e)
            TrackStatistics()
        }
    /**
     * Uses the service state when bound, where 2 counts as paused, and the local flag otherwise or
     * after a RemoteException.
     */
    val isPaused: Boolean
        get() = try {
            val service = trackRecordingService
            if (service != null) service.recordingState == 2 else paused
        } catch (e: RemoteException) {
            logger.error("Unable to determine if track is paused.", e)
            paused
        }
    /**
     * Any state other than 1 counts as recording; no service or a RemoteException gives false.
     */
    val isRecording: Boolean
        get() = try {
            trackRecordingService?.recordingState?.let {
                it != 1
            } ?: false
        } catch (e: RemoteException) {
            logger.error("TrackRecordingController: Remote exception.", e)
            false
        }

    /**
     * With no bound service the listener is not registered and the call does nothing.
     */
    fun addListener(listener: TrackChangeListener) {
        try {
            trackRecordingService?.listeners?.add(listener)
        } catch (e: RemoteException) {
            logger.error("Unable to register listener.", e)
        }
    }

    /**
     * Saved in shared preferences as well as in memory; a non-positive id is still saved and only
     * logged as an error.
     */
    fun setRecordingTrackId(track: Long) {
        recordingTrackId = track
        settingsController.sharedPreferences.edit().apply {
            putLong(settingsKeys.recordingTrackKey, track)
            apply()
        }
        when {
            track <= 0 -> logger.error("setRecordingTrack: recording_track_key is invalid.. $track")
            else -> logger.debug("setRecordingTrack: recording_track_id is $track")
        }
    }

    fun startRecording(trackId: Long) {
        setRecordingTrackId(trackId)
        logger.debug("startRecording")
        getAmpli().startRecordingATrack()
        val service = trackRecordingService
        if (service != null) {
            try {
                service.startRecording(customGpsProvider.lastLocation, recordingTrackId)
            } catch (e: RemoteException) {
                logger.error("Unable to start recording.", e)
            }
        } else {
            // Not bound yet: the start is marked pending and binding requested; recording is not
            // started by this call.
            startPending = true
            paused = false
            bindService()
        }
    }

    fun stopRecording() {
        logger.debug("stopRecording")
        val service = trackRecordingService
        when {
            service != null -> {
                when {
                    // Checked before updateRecordingState(1) replaces the state.
                    service.recordingState == 3 -> {
                        service.refreshCurrentTrack()
                    }
                }
                service.updateRecordingState(1)
                service.recordingTrackId = -1L
                service.currentTrack = null
                service.currentSegmentStats = null
                // Keep only the most recent location in the buffer
                val buffer = service.locationBuffer
                // Keeps the newest location as lastLocation, then empties the buffer by size; an
                // empty buffer keeps the previous lastLocation.
                buffer.lastLocation = if (buffer.size > 0) buffer.locations[buffer.size - 1] else buffer.lastLocation
                buffer.size = 0
                val iterator = service.listeners.listIterator()
                while (iterator.hasNext()) {
                    val listener = iterator.next()
                    // A listener that throws SecurityException is dropped through the iterator, so
                    // removal during the loop does not break iteration.
                    try {
                        listener.onTrackIdChanged(-1L)
                    } catch (e: SecurityException) {
                        service.logger.error("Error notifying listener", e)
                        iterator.remove()
                    }
                }
                service.onRecordingStopped()
                recordingTrackId = -1L

                logger.info("Unbind from track recording service...")
                // Stopping also unbinds, so the next start has to bind again.
                context.unbindService(serviceConnection)
                trackRecordingService = null
            }
            else -> {
                // Not bound: the stop is deferred by setting pausePending and binding.
                pausePending = true
                bindService()
                logger.info("Trying to pause after reconnecting")
            }
        }
    }

    fun bindService() {
        logger.debug("tryBindTrackRecordingService")
        // Without fine location permission nothing is bound and pending flags stay as they are.
        if (!locationPermissionManager.hasFineLocationPermission()) {
            logger.error("Cannot bind TrackRecordingService without permission")
            return
        }
        logger.debug("tryBindTrackRecordingService - canBindRecording")

        val intent = Intent(context, TrackRecordingService::class.java)
        intent.action = "com.dalsatix.gaiagps.android.TrackRecordingService"
        analyticsController.leaveBreadcrumb("startForegroundService from TrackRecordingController.tryBindTrackRecordingService")
        // Started as a foreground service so it keeps running after unbind, then bound for direct
        // calls.
        context.startForegroundService(intent)
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE or Context.BIND_IMPORTANT)
    }

    fun removeListener(listener: TrackChangeListener) {
        try {
            trackRecordingService?.listeners?.remove(listener)
        } catch (e: RemoteException) {
            logger.error("Unable to unregister listener.", e)
        }
    }
}
