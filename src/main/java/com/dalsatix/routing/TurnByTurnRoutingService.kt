/*
 * Runs turn-by-turn guidance as a foreground service. Each GPS fix from the injected provider goes
 * to the routing controller, and the controller's maneuver, time and distance values then pick a
 * spoken announcement for the voice directions and refresh the notification. onCreate starts the
 * foreground notification and a TextToSpeech engine whose onInit callback sets isTtsInitialized,
 * and announcements are spoken only once that flag is set. Routing starts by registering this
 * service as a location listener, optionally after a seeded first fix posted on mainHandler. It
 * ends through stopService, which unregisters the listener and removes the notification.
 */
package com.dalsatix.routing

import android.Manifest
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.location.Location
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.speech.tts.TextToSpeech
import androidx.core.content.ContextCompat
import com.dalsatix.MapApplication
import com.dalsatix.directions.TrackDirectionData
import dagger.hilt.android.AndroidEntryPoint
import com.dalsatix.gps.CustomGpsProvider
import com.dalsatix.gps.LocationListener
import javax.inject.Inject
import org.slf4j.LoggerFactory
import com.dalsatix.locations.LocationPermissionManager
import com.dalsatix.settings.SettingsKeys
import com.dalsatix.settings.SettingsController
import app.maneuver.RoutingBinder
import app.maneuver.TtsProgressListener
import com.dalsatix.util.GeometryUtil
import com.dalsatix.util.startForegroundForLocation
import app.util3.LogSetup

@AndroidEntryPoint
class TurnByTurnRoutingService : Hilt_TurnByTurnRoutingService(), LocationListener,
    TextToSpeech.OnInitListener, AudioManager.OnAudioFocusChangeListener {
    /**
     * Created in onCreate, then shut down and set back to null in onDestroy.
     */
    var textToSpeech: TextToSpeech? = null
    var audioManager: AudioManager? = null
    /**
     * Set to true only when onInit reports SUCCESS and cleared in onDestroy; announcements that
     * arrive while it is false are dropped, not queued.
     */
    var isTtsInitialized: Boolean = false
    var audioFocusRequest: AudioFocusRequest? = null
    /**
     * Main-looper handler: the seeded first fix is posted here, and endAutoRouting clears every
     * message still pending on it.
     */
    internal val mainHandler = Handler(Looper.getMainLooper())
    private val binder = RoutingBinder(this)

    @Inject
    lateinit var settingsController: SettingsController

    @Inject
    lateinit var customGpsProvider: CustomGpsProvider

    @Inject
    lateinit var turnByTurnRoutingController: TurnByTurnRoutingController

    @Inject
    lateinit var notificationProvider: TurnByTurnNotificationProvider

    @Inject
    lateinit var app: MapApplication

    @Inject
    lateinit var settingsKeys: SettingsKeys

    @Inject
    lateinit var voiceDirections: TurnByTurnVoiceDirections

    @Inject
    lateinit var locationPermissionManager: LocationPermissionManager

    private val logger by lazy { LoggerFactory.getLogger(TurnByTurnRoutingService::class.java) }

    /**
     * The controller is updated first so that the maneuver, time and distance values read below
     * already reflect this fix.
     */
    override fun setLocation(location: Location) {
        turnByTurnRoutingController.setLocation(location)

        val nextManeuver = turnByTurnRoutingController.currentManeuver.value
        if (nextManeuver != null) {
            with(voiceDirections) {
                // If time or distance is still unknown, announcement selection is skipped for this
                // fix and the last announcement stays in place, but the notification below is
                // still refreshed.
                val secondsToManeuver =
                    routingController.timeToNextManeuverSeconds.value ?: return@with
                val distance =
                    routingController.distanceToNextManeuverMeters.value ?: return@with
                val routingComplete = routingController.reachedFinalDestination.value == true
                val previousManeuver = routingController.previousManeuver.value

                // Branches are tried in order and the first match wins. For example, with the
                // default thresholds, 5 s to the maneuver (below 8 s) gives the pre-transition
                // instruction, and so does 20 m away at 30 s, because 20 m is under 100 feet.
                // Otherwise, shortly after a maneuver change the previous maneuver's
                // post-transition text is chosen, and after that the far or near distance prompts;
                // at the final destination nothing is said.
                val announcement: String? = if (routingComplete) {
                    null
                } else if (secondsToManeuver < thresholdParser.parseOrDefault(
                        voiceSettings.preTransitionThreshold.value, 8.0f
                    ) || distance < 30.479999953670397 // 100 feet
                ) {
                    nextManeuver.verbal_pre_transition_instruction
                } else if (previousManeuver != null &&
                    routingController.timeFromStartOfCurrentManeuver() < thresholdParser.parseOrDefault(
                        voiceSettings.postTransitionThreshold.value, 6.0f
                    ) - timeThresholdChecker.tolerance
                ) {
                    // Matching here keeps the far and near distance prompts from being picked
                    // during the first seconds of the current maneuver.
                    null
                } else if (previousManeuver != null && timeThresholdChecker.isWithinThreshold(
                        routingController.timeFromStartOfCurrentManeuver(),
                        thresholdParser.parseOrDefault(voiceSettings.postTransitionThreshold.value, 6.0f)
                    )
                ) {
                    previousManeuver.verbal_post_transition_instruction
                } else if (distThresholdChecker.isWithinThreshold(distance, farAnnouncementDistance())) {
                    buildDistanceInstruction(farAnnouncementDistance(), nextManeuver)
                } else if (distThresholdChecker.isWithinThreshold(distance, nearAnnouncementDistance())) {
                    buildDistanceInstruction(nearAnnouncementDistance(), nextManeuver)
                } else {
                    null
                }

                // The value is written only when it changes, so observers see no new write when
                // consecutive fixes pick the same announcement.
                if (currentTriggeredAudio.value != announcement) {
                    currentTriggeredAudio.value = announcement
                }
            }
        }
        // The notification is refreshed on each fix only while POST_NOTIFICATIONS is granted;
        // without it, the fix still drives routing and voice.
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            notificationProvider.notificationManager.notify(
                NOTIFICATION_ID, notificationProvider.getNotification(buildNotificationData()).build()
            )
        }
    }

    /**
     * Any of the three values may be null before the controller has a route or a fix, and
     * ManeuverInfo receives them as they are.
     */
    fun buildNotificationData(): ManeuverInfo {
        return ManeuverInfo(
            turnByTurnRoutingController.currentManeuver.value,
            turnByTurnRoutingController.distanceToNextManeuverMeters.value,
            turnByTurnRoutingController.timeToNextManeuverSeconds.value
        )
    }

    /** Starts the GPS fixes that feed the controller. */
    fun beginRouting() {
        customGpsProvider.addLocationListener(this)
    }

    /** Seeds the route's first shape point, then starts the GPS fixes. */
    fun beginAutoRouting(directionData: TrackDirectionData) {
        // pushInitialLocation also registers this service as a location listener, so beginRouting
        // does not need to be called as well.
        pushInitialLocation(this, directionData)
    }

    /** Stops the GPS fixes and the service, whose "Navigating" notification goes with it. */
    fun endRouting() {
        // Goes through the stopService override below, so the listener is removed and the
        // notification dropped before the system stop.
        stopService(Intent(this, TurnByTurnRoutingService::class.java))
    }

    /** Also drops a seeded first fix that is still waiting to run. */
    fun endAutoRouting() {
        // Passing null removes every pending runnable on mainHandler, including a seeded
        // setLocation that has not run yet.
        mainHandler.removeCallbacksAndMessages(null)
        endRouting()
    }

    override fun onAudioFocusChange(focusChange: Int) {
    }

    /**
     * When this service unbinds a connection through its own context, it also stops itself.
     */
    override fun unbindService(conn: ServiceConnection) {
        super.unbindService(conn)
        stopSelf()
    }

    override fun onBind(intent: Intent): IBinder {
        super.onBind(intent)
        return binder
    }

    override fun stopService(intent: Intent?): Boolean {
        // The listener is removed first so that no further fix reaches setLocation while the
        // service is stopping.
        customGpsProvider.removeLocationListener(this)
        stopForeground(STOP_FOREGROUND_REMOVE)
        return super.stopService(intent)
    }

    override fun onCreate() {
        super.onCreate()
        logger.info("onCreate")
        // officially in the foreground
        try {
            // If starting the foreground service throws SecurityException, the service stops
            // before any TTS engine exists, so onDestroy's safe call has nothing to shut down.
            app.analyticsController.leaveBreadcrumb("startForegroundForLocation from TurnByTurnRoutingService.onCreate")
            startForegroundForLocation(this, NOTIFICATION_ID, notificationProvider.getNotification(buildNotificationData()).build())
        } catch (e: SecurityException) {
            logger.error("Failed to start service", e)
            LogSetup.logThrowable(e)
            stopSelf()
            return
        }
        // Initialize AudioManager
        audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        // The service is its own OnInitListener, so isTtsInitialized is set later, asynchronously,
        // through onInit.
        val speech = TextToSpeech(this, this)
        speech.setOnUtteranceProgressListener(TtsProgressListener(this))
        textToSpeech = speech
        voiceDirections.announcement.observe(this) { text ->
            if (isTtsInitialized && text != null) {
                // QUEUE_FLUSH cuts off any utterance still playing, and the text also serves as
                // the utterance id that TtsProgressListener receives.
                textToSpeech?.speak(text, TextToSpeech.QUEUE_FLUSH, null, text)
            }
        }
    }

    /**
     * Any status other than SUCCESS leaves the flag false, so nothing is spoken for the rest of
     * the service's life.
     */
    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            isTtsInitialized = true
        }
    }

    override fun onDestroy() {
        // The flag is cleared before shutdown so that a late announcement is not passed to the
        // closed engine.
        isTtsInitialized = false
        textToSpeech?.shutdown()
        textToSpeech = null
        super.onDestroy()
    }

    companion object {
        private const val NOTIFICATION_ID = 323

        fun pushInitialLocation(
            service: TurnByTurnRoutingService,
            directionData: TrackDirectionData
        ) {
            // Only the first shape point of the first leg is used; with no legs or no points,
            // nothing is posted and no listener is added.
            val route = directionData.trip
            route.legs.getOrNull(0)
                ?.shapePoints
                ?.getOrNull(0)
                ?.let {
                    GeometryUtil.locationFromPoint(it)
                        .apply {
                            time = System.currentTimeMillis()
                            // Speed works out to 6 / (500 / 1000.0) = 6 / 0.5 = 12 m/s.
                            val offRerouteDistMeters = 6
                            val interval = 500L
                            // average speed assuming we're on the line.
                            speed = (offRerouteDistMeters
                                    / (interval / 1000.0)).toFloat()
                            // Posting makes the seeded fix run later on the main thread, after
                            // this method returns, and lets endAutoRouting cancel it.
                            service.mainHandler.post {
                                service.setLocation(this)
                            }
                            service.customGpsProvider.addLocationListener(service)
                        }
                }
        }
    }
}
