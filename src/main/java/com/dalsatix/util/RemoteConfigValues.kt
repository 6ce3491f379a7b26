/*
 * Wraps Firebase Remote Config in one lazily created, cached instance: every call to
 * fetchRemoteValues or getValue goes through getRemoteConfig, which applies the fetch settings and
 * in-app defaults the first time and then stores the instance. fetchRemoteValues pulls and
 * activates server values and reports to the caller's listener. getValue reads whatever values are
 * active at that moment, falling back to the defaults map when a key has no activated value.
 */
package com.dalsatix.util

import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RemoteConfigValues @Inject constructor() {
    companion object {
        @JvmStatic
        internal val logger = LogUtil.getLogger(RemoteConfigValues::class.java)

        const val CUSTOMER_SERVICE_CALLBACKS_ENABLED = "customerServiceCallbacksEnabled"
        const val LOOKUP_ELEVATIONS_AUTOMATICALLY_ENABLED = "lookupElevationsAutomaticallyEnabled"
        const val LOOKUP_ELEVATIONS_MANUALLY_ENABLED = "lookupElevationsManuallyEnabled"
        const val SPLIT_PURCHASE_ENABLED = "splitPurchaseEnabled"
        const val WEATHER_ENABLED = "weatherEnabled"
    }

    private var remoteConfig: FirebaseRemoteConfig? = null

    /**
     * In-app defaults, so these flags read as false until fetched values are activated.
     */
    private val defaults = mapOf(
        Pair(LOOKUP_ELEVATIONS_AUTOMATICALLY_ENABLED, false),
        Pair(LOOKUP_ELEVATIONS_MANUALLY_ENABLED, false),
        Pair(SPLIT_PURCHASE_ENABLED, false),
        Pair(CUSTOMER_SERVICE_CALLBACKS_ENABLED, false)
        )

    /**
     * Synchronized so that two threads arriving before the field is set cannot each configure and
     * store a separate instance.
     */
    @Synchronized
    private fun getRemoteConfig(): FirebaseRemoteConfig {
        if (remoteConfig != null) {
            return remoteConfig!!
        }

        val remoteConfig = Firebase.remoteConfig

        val configSettings = remoteConfigSettings {
            // A fetch made within an hour of the last successful one is served from Firebase's
            // cache instead of the server.
            minimumFetchIntervalInSeconds = 3600
        }
        remoteConfig.setConfigSettingsAsync(configSettings)
        // Both setters run asynchronously and are not awaited here; a failure to apply the
        // defaults is only logged.
        remoteConfig.setDefaultsAsync(defaults).addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                logger.error("Unable to set remote config defaults", task.exception)
            }
        }
        this.remoteConfig = remoteConfig

        return remoteConfig
    }

    fun fetchRemoteValues(listener: OnCompleteListener<Boolean?>) {
        getRemoteConfig().fetchAndActivate().addOnCompleteListener(listener)
    }

    fun getValue(id: String): FirebaseRemoteConfigValue {
        return getRemoteConfig().getValue(id)
    }
}
