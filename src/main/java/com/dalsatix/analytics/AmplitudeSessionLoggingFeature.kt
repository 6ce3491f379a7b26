/*
 * Checks a string flag that defaults to OFF and counts only an exact, case-sensitive ON as
 * enabled. The manager is fetched through the Provider on each call.
 */
package com.dalsatix.analytics

import com.dalsatix.experimentation.LaunchDarklyManager

import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class AmplitudeSessionLoggingFeature @Inject constructor(private val launchDarklyManagerProvider: Provider<LaunchDarklyManager>) {
    fun isEnabled(): Boolean =
        launchDarklyManagerProvider.get().stringVariation("amplitude-session-logging", "OFF") == "ON"
}
