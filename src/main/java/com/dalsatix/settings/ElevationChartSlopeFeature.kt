/*
 * Decides whether the elevation chart slope feature is on, from premium status, a LaunchDarkly
 * string flag and a labs setting. Users without premium get OFF and disabled. For premium users
 * the flag picks the group: ON enables the feature, OFF disables it, and EXPERIMENTAL defers to
 * the labs toggle, which defaults to false.
 */
package com.dalsatix.settings

import com.dalsatix.experimentation.LaunchDarklyManager
import com.dalsatix.subscription.SubscriptionController
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
@Deprecated("This feature is fully released, but left in as a template for future experiments")
class ElevationChartSlopeFeature @Inject constructor(
    private val launchDarklyManager: LaunchDarklyManager,
    private val settingsController: SettingsController,
    private val subscriptionController: SubscriptionController,
    private val settingsKeys: SettingsKeys,
) {
    companion object {}

    enum class ExperimentGroup {
        OFF,
        EXPERIMENTAL,
        ON;

        companion object {
            fun fromString(value: String): ExperimentGroup {
                // Matching ignores case, so "on" gives ON, and unknown values such as "beta" fall
                // back to OFF.
                return ExperimentGroup.values().firstOrNull { it.name.equals(value, true) } ?: OFF
            }
        }
    }

    val experimentGroup: ExperimentGroup
        get() {
            if (!subscriptionController.hasPremiumPrivileges) {
                return ExperimentGroup.OFF
            }
            // OFF is passed as the fallback value.
            val variation =
                launchDarklyManager.stringVariation("elevation-profile-steepness-feature", "OFF")
            return ExperimentGroup.fromString(variation)
        }


    val isEnabled: Boolean
        get() {
            if (!subscriptionController.hasPremiumPrivileges) {
                return false
            }

            // experimentGroup is a getter, so each comparison here can read the flag again.
            return when {
                experimentGroup == ExperimentGroup.ON -> true
                experimentGroup == ExperimentGroup.OFF -> false
                else -> settingsController.getBoolean(settingsKeys.KEY_LABS_ELEVATION_CHART_SLOPE, false)
            }
        }
}
