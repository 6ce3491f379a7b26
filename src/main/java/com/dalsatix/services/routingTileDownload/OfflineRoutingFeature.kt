package com.dalsatix.services.routingTileDownload

import com.dalsatix.settings.SettingsController

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OfflineRoutingFeature @Inject constructor(private val settingsController: SettingsController) {

    companion object {
        const val FORCE_OFFLINE_ROUTING_KEY = "offlinerouting.forced"
    }
    fun isEnabled(): Boolean {
        return true
    }

    /**
     * Reads the user setting and defaults to false when it has never been set.
     */
    fun forceOfflineRouting(): Boolean {
        return settingsController.getBoolean(FORCE_OFFLINE_ROUTING_KEY, false)
    }
}
