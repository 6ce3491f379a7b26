/*
 * Reports which plans offer a free trial by reading a JSON array of plan identifiers from a
 * LaunchDarkly flag. Each check looks for one fixed identifier and fetches the flag again, with an
 * empty array as the fallback.
 */
package com.dalsatix.settings

import com.launchdarkly.sdk.LDValue
import com.dalsatix.experimentation.LaunchDarklyManager
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FreeTrialFeature @Inject constructor(
    private val launchDarklyManager: LaunchDarklyManager,
) {
    private fun getFreeTrialPlans(): Set<String> {
        val freeTrialPlans = launchDarklyManager.jsonVariation(
            "android-free-trial-feature", LDValue.arrayOf())
        // Each element is read as a string, and duplicates collapse into the set.
        return freeTrialPlans.values().map { it.stringValue() }.toSet()
    }

    fun isTestPlanTrialEnabled(): Boolean {
        return getFreeTrialPlans().contains("TestGaiaPro1YearGoogle")
    }

    fun isPremiumPlanTrialEnabled(): Boolean {
        return getFreeTrialPlans().contains("GaiaPro1YearGoogle")
    }

    fun isOutsidePlanTrialEnabled(): Boolean {
        return getFreeTrialPlans().contains("O+DigitalGooglePlayStore")
    }
}
