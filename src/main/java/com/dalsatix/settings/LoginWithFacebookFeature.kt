/*
 * Reads once, when built, whether Facebook login is deprecated, using a LaunchDarkly string flag.
 */
package com.dalsatix.settings

import com.dalsatix.experimentation.LaunchDarklyManager
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LoginWithFacebookFeature @Inject constructor(
    launchDarklyManager: LaunchDarklyManager
) {
    enum class ExperimentGroup {
        OFF,
        DEPRECATED;

        companion object {
            fun fromString(value: String): ExperimentGroup =
                values().find { it.name.equals(value, true) } ?: defaultGroup
        }
    }

    companion object {
        private val defaultGroup = ExperimentGroup.DEPRECATED
    }

    /**
     * Missing or unknown values map to DEPRECATED, so only "OFF" in any case yields false.
     */
    val isDeprecated = ExperimentGroup.fromString(
        launchDarklyManager.stringVariation("login-with-facebook-feature", defaultGroup.name)
    ) == ExperimentGroup.DEPRECATED
}
