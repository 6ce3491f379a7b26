/*
 * True only when the experiment variant for the device hub key equals "on", re-read on every
 * access.
 */
package com.dalsatix.util.webTools

import com.dalsatix.experimentation.ExperimentController
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DeviceHubFeature @Inject constructor(
    private val experimentController: ExperimentController
) {
    val isEnabled: Boolean
        get() = experimentController.getVariant("gaia-gps-device-hub-feature").value == "on"
}
