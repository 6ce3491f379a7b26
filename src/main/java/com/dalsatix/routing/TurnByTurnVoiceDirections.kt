package com.dalsatix.routing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.directions.TrackDirectionManeuver
import com.dalsatix.settings.SettingsController
import com.dalsatix.settings.SettingsKeys
import com.dalsatix.util.ConversionUtils
import javax.inject.Inject
import kotlin.math.abs

/**
 * Holds the spoken instruction that TurnByTurnRoutingService chooses for each fix, the turn-by-turn
 * voice settings it reads (pre/post transition times, first and second alert distances) and the
 * distance callout text. The service speaks [announcement].
 */
class TurnByTurnVoiceDirections @Inject constructor() {
    @Inject
    lateinit var app: MapApplication

    @Inject
    lateinit var conversionUtils: ConversionUtils

    @Inject
    lateinit var settingsController: SettingsController

    @Inject
    lateinit var settingsKeys: SettingsKeys

    @Inject
    lateinit var routingController: TurnByTurnRoutingController

    /** Parses a stored setting text as a number. */
    object ThresholdParser {
        /** An absent or unreadable text gives [default]. */
        fun parseOrDefault(value: String?, default: Float): Float = value?.trim()?.toFloatOrNull() ?: default
    }

    /** True when a value lies within [tolerance] of a threshold, on either side. */
    class ThresholdChecker(val tolerance: Double) {
        fun isWithinThreshold(value: Double, threshold: Number): Boolean =
            abs(value - threshold.toDouble()) <= tolerance
    }

    /** The stored pre/post transition instruction times (seconds, as text), read when asked. */
    inner class VoiceSettings {
        val preTransitionThreshold: LiveData<String?>
            get() = settingsController.getLiveString(
                app.getString(R.string.key_turn_by_turn_pre_transition_instruction_time), ""
            )
        val postTransitionThreshold: LiveData<String?>
            get() = settingsController.getLiveString(
                app.getString(R.string.key_turn_by_turn_post_transition_instruction_time), ""
            )
    }

    val thresholdParser = ThresholdParser
    val voiceSettings by lazy { VoiceSettings() }

    // Fixes come about once a second.
    val timeThresholdChecker = ThresholdChecker(1.0)

    // 100 feet, the distance at which the service switches to the pre-transition instruction.
    val distThresholdChecker = ThresholdChecker(30.479999953670397)

    /** The instruction chosen for the last fix; null is silence. */
    val currentTriggeredAudio = MutableLiveData<String?>(null)

    /** What the service speaks: the chosen instruction while verbal instructions are enabled. */
    val announcement: LiveData<String?> by lazy {
        currentTriggeredAudio.map { text ->
            if (settingsController.getBoolean(
                    app.getString(R.string.key_turn_by_turn_verbal_instructions_enabled), true
                )
            ) text else null
        }
    }

    /** First alert distance in meters: kilometers (metric) or miles, default 1. */
    fun farAnnouncementDistance(): Double {
        return if (conversionUtils.isMetric) {
            thresholdParser.parseOrDefault(
                settingsController.getString(app.getString(R.string.key_turn_by_turn_first_alert_kilometers), null),
                1.0f
            ) * 1000.0
        } else {
            thresholdParser.parseOrDefault(
                settingsController.getString(app.getString(R.string.key_turn_by_turn_first_alert_miles), null),
                1.0f
            ) / ConversionUtils.M_TO_MI
        }
    }

    /** Second alert distance in meters: meters (metric, default 150) or feet (default 500). */
    fun nearAnnouncementDistance(): Double {
        return if (conversionUtils.isMetric) {
            thresholdParser.parseOrDefault(
                settingsController.getString(app.getString(R.string.key_turn_by_turn_second_alert_meters), null),
                150.0f
            ).toDouble()
        } else {
            thresholdParser.parseOrDefault(
                settingsController.getString(app.getString(R.string.key_turn_by_turn_second_alert_feet), null),
                500.0f
            ) / ConversionUtils.M_TO_FT
        }
    }

    /** "In <distance>, <alert instruction>"; null when the maneuver has no instruction to speak. */
    fun buildDistanceInstruction(distanceMeters: Double, maneuver: TrackDirectionManeuver): String? {
        val instruction = maneuver.verbal_transition_alert_instruction ?: maneuver.instruction ?: return null
        return app.getString(
            R.string.turn_by_turn_distance_instruction,
            conversionUtils.formatLength(true, distanceMeters),
            instruction
        )
    }
}
