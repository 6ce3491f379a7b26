/*
 * Reads turn-by-turn enablement from the "debug.enableTurnByTurn" setting, which is read on every
 * access and treated as off when missing.
 */
package com.dalsatix.routing

import com.dalsatix.settings.SettingsController

class DefaultTurnByTurnRoutingFeature(
    val settingsController: SettingsController
) : TurnByTurnRoutingFeature {
    override val isEnabled: Boolean
        get() = settingsController.getBoolean("debug.enableTurnByTurn", false)
}
