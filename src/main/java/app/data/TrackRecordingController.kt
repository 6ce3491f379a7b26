/*
 * Starts and stops track recording by binding to TrackRecordingService and forwarding calls to the
 * bound service. When no service is bound, startRecording and stopRecording set a pending flag and
 * bind. The connection callback then replays the pending start or stop once the binder arrives.
 * Stats, pause state and recording state come from the service when it is bound, with local
 * defaults otherwise. The recording track id is kept both in a field and in shared preferences.
 */
package app.data

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.RemoteException
import com.dalsatix.gps.CustomGpsProvider
import com.dalsatix.services.TrackUpdateListener
import com.dalsatix.stats.TripStatistics
import app.support2.PreferenceKeys
import app.support2.SettingsStore
import com.amplitude.ampli.getAmpli
import com.dalsatix.services.TrackRecordingService
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import com.dalsatix.analytics.AnalyticsController

class TrackRecordingController(
    private val context: Context,
    private val analyticsController: AnalyticsController,
    private val customGpsProvider: CustomGpsProvider,
    private val locationPermissionManager: LocationPermissionChecker,
    private val settingsController: SettingsStore,
    private val settingsKeys: PreferenceKeys
) {

    val logger: Logger by lazy { LoggerFactory.getLogger(TrackRecordingController::class.java) }

    /**
     * Null until onServiceConnected runs, and null again after stopRecording unbinds or the
     * service disconnects.
     */
    var trackRecordingService: TrackRecordingService? = null

    /**
     * Local pause flag that isPaused falls back to when no service is bound; startRecording clears
     * it when it has to bind.
     */
    var paused = false
    var stopRequested = false
    /**
     * Set by startRecording when no service is bound; onServiceConnected clears it and starts
     * recording, and it takes precedence over pausePending.
     */
    var startPending = false
    /**
     * Set by stopRecording when no service is bound; onServiceConnected answers it by calling
     * stopRecording on the newly bound service.
     */
    var pausePending = false
    /**
     * -1 means no recording track; setRecordingTrackId sets it and stopRecording resets it.
     */
    @JvmField var recordingTrackId = -1L

    // Connection used to bind TrackRecordingService. On connect it replays a start or stop that was
    // requested while no service was bound.
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            val service = (binder as TrackRecordingService.LocalBinder).getService()
            trackRecordingService = service
            if (startPending) {
                startPending = false
                try {
                    service.recordTrack(recordingTrackId, customGpsProvider.location)
                } catch (e: Exception) {
                    logger.warn("Unable to start recording.", e)
                }
            } else if (pausePending) {
                pausePending = false
                // trackRecordingService is already set at this point, so stopRecording takes its
                // bound branch instead of binding again.
                stopRecording()
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            trackRecordingService = null
        }
    }

    /**
     * addListener and removeListener act on the service's list, not on this one.
     */
    val listeners: MutableList<TrackUpdateListener> = ArrayList()

    /**
     * Falls back to a fresh empty TripStatistics when no service is bound or the call throws
     * RemoteException.
     */
    val trackStats: TripStatistics
        get() = try {
            trackRecordingService?.getTripStatistics() ?: TripStatistics()
        } catch (e: RemoteException) {
            logger.error("Unable to get stats.", e)
            TripStatistics()
        }
    /**
     * Uses the service state when bound, and the local flag otherwise or
     * after a RemoteException.
     */
    val isPaused: Boolean
        get() = try {
            val service = trackRecordingService
            if (service != null) service.isPaused() else paused
        } catch (e: RemoteException) {
            logger.error("Unable to determine if track is paused.", e)
            paused
        }
    /**
     * Any state other than stopped counts as recording; no service or a RemoteException gives false.
     */
    val isRecording: Boolean
        get() = try {
            trackRecordingService?.isRecording() ?: false
        } catch (e: RemoteException) {
            logger.error("TrackRecordingController: Remote exception.", e)
            false
        }

    /**
     * Does nothing when no service is bound, and the listener is not queued for a later bind.
     */
    fun addListener(listener: TrackUpdateListener) {
        try {
            trackRecordingService?.listeners?.add(listener)
        } catch (e: RemoteException) {
            logger.error("Unable to register listener.", e)
        }
    }

    /**
     * Non-positive ids are still stored and persisted, but they are logged as errors.
     */
    fun setRecordingTrackId(track: Long) {
        recordingTrackId = track
        settingsController.sharedPreferences.edit().apply {
            putLong(settingsKeys.lastRecordingTrack.value, track)
            apply()
        }
        when {
            track <= 0 -> logger.error("setRecordingTrack: recording_track_key is invalid.. $track")
            else -> logger.debug("setRecordingTrack: recording_track_id is $track")
        }
    }

    /**
     * Sends the analytics event before recording starts. If no service is bound, the start is
     * deferred to onServiceConnected through startPending.
     */
    fun startRecording(trackId: Long) {
        setRecordingTrackId(trackId)
        logger.debug("startRecording")
        getAmpli().startRecordingATrack()
        val service = trackRecordingService
        if (service != null) {
            try {
                service.recordTrack(recordingTrackId, customGpsProvider.location)
            } catch (e: RemoteException) {
                logger.error("Unable to start recording.", e)
            }
        } else {
            startPending = true
            paused = false
            bindService()
        }
    }

    /**
     * With a bound service, ends the track, clears the id and unbinds. Otherwise it sets
     * pausePending and binds, so the stop runs once the service connects.
     */
    fun stopRecording() {
        logger.debug("stopRecording")
        val service = trackRecordingService
        when {
            service != null -> {
                // The service ends the track itself: it adds the final point of a running track,
                // clears its recording state and notifies its listeners.
                service.endCurrentTrack()
                recordingTrackId = -1L

                logger.info("Unbind from track recording service...")
                context.unbindService(serviceConnection)
                // Cleared here because unbindService does not trigger onServiceDisconnected.
                trackRecordingService = null
            }
            else -> {
                pausePending = true
                bindService()
                logger.info("Trying to pause after reconnecting")
            }
        }
    }

    /**
     * Returns without binding when fine location permission is missing, which leaves any pending
     * flag set. The service is started in the foreground before it is bound.
     */
    fun bindService() {
        logger.debug("tryBindTrackRecordingService")
        if (!locationPermissionManager.hasFineLocationPermission()) {
            logger.error("Cannot bind TrackRecordingService without permission")
            return
        }
        logger.debug("tryBindTrackRecordingService - canBindRecording")

        val intent = Intent(context, TrackRecordingService::class.java)
        intent.action = "com.dalsatix.gaiagps.android.TrackRecordingService"
        analyticsController.leaveBreadcrumb("startForegroundService from TrackRecordingController.tryBindTrackRecordingService")
        context.startForegroundService(intent)
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE or Context.BIND_IMPORTANT)
    }

    fun removeListener(listener: TrackUpdateListener) {
        try {
            trackRecordingService?.listeners?.remove(listener)
        } catch (e: RemoteException) {
            logger.error("Unable to unregister listener.", e)
        }
    }
}
