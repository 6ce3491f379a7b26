package com.dalsatix.services.routingTileDownload

import com.dalsatix.settings.SettingsController
import com.dalsatix.util.HttpUtils

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OfflineRoutingFeature @Inject constructor(
    private val settingsController: SettingsController,
    private val httpUtils: HttpUtils,
) {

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

    /**
     * Offline routing is used when the feature is on and the device is offline, or when offline
     * routing is forced (the same test the offline zone layer draws by).
     */
    suspend fun isReady(): Boolean {
        return isEnabled() && (!httpUtils.isOnline || forceOfflineRouting())
    }
}
