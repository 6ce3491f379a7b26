/*
 * Reads one experiment variant when constructed and exposes whether re-auth snoozing is on, plus
 * its snooze length and limit. A JSON payload, when present, decides all three values. Without a
 * payload, the feature is enabled only when the variant value parses to 2, and the length and
 * limit use defaults of two days and fifteen minutes. Each value is computed lazily on first read
 * and then kept.
 */
package com.dalsatix.auth

import com.amplitude.experiment.Variant
import com.dalsatix.experimentation.ExperimentController

import javax.inject.Inject
import javax.inject.Singleton

import org.json.JSONObject

@Singleton
class ReauthSnoozeFeature @Inject constructor(experimentController: ExperimentController) {

    private val variant: Variant = experimentController.getVariant(EXPERIMENT_KEY)
    private val variantValue: String? = variant.value

    private val payload: JSONObject? by lazy {
        variant.payload as? JSONObject
    }

    /**
     * whether the gaia-gps-android-re-auth-snooze variant is enabled
     */
    val isEnabled: Boolean
        get() = enabled

    /**
     * snooze length in milliseconds, from the experiment payload or a default
     */
    val snoozeLengthMs: Long
        get() = snoozeLength.toLong()

    /**
     * snooze limit in milliseconds, from the experiment payload or a default
     */
    val snoozeLimitMs: Long
        get() = snoozeLimit.toLong()

    private val enabled: Boolean by lazy {
        // The payload overrides the variant value: optBoolean yields false for a missing key. So
        // value "2" with no payload gives true, but value "2" with payload {} gives false.
        payload?.optBoolean(KEY_ENABLED)
            ?: (variantValue?.takeIf { it.isNotEmpty() }?.toIntOrNull() == 2)
    }

    private val snoozeLength: Number by lazy {
        // optLong falls back to the default when the key is missing or is not numeric.
        payload?.optLong(KEY_SNOOZE_LENGTH_MS, DEFAULT_SNOOZE_LENGTH_MS)
            ?: DEFAULT_SNOOZE_LENGTH_MS
    }

    private val snoozeLimit: Number by lazy {
        payload?.optLong(KEY_SNOOZE_LIMIT_MS, DEFAULT_SNOOZE_LIMIT_MS)
            ?: DEFAULT_SNOOZE_LIMIT_MS
    }

}

private const val EXPERIMENT_KEY = "gaia-gps-android-re-auth-snooze"
/**
 * 15 × 60 × 1000 = 900,000 ms, which is fifteen minutes.
 */
private const val DEFAULT_SNOOZE_LIMIT_MS = 15 * 60 * 1000L
private const val KEY_SNOOZE_LIMIT_MS = "snooze_limit"
/**
 * 2 × 24 × 60 × 60 × 1000 = 172,800,000 ms, which is two days.
 */
private const val DEFAULT_SNOOZE_LENGTH_MS = 2 * 24 * 60 * 60 * 1000L
private const val KEY_SNOOZE_LENGTH_MS = "snooze_length"
private const val KEY_ENABLED = "enabled"
