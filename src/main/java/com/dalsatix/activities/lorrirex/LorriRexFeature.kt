/*
 * Reports whether one feature flag is on by asking the flag manager, which treats anything but ON,
 * in any letter case, as off.
 */
package com.dalsatix.activities.lorrirex

import com.dalsatix.experimentation.LaunchDarklyManager

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LorriRexFeature @Inject constructor(private val launchDarklyManager: LaunchDarklyManager) {

    fun isEnabled(): Boolean =
        launchDarklyManager.isEnabled("android-local-newsletter-feature")
}
