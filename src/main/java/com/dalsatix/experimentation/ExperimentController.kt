/*
 * Keeps the shared experiment client supplied with a user and exposes its variants. On
 * construction it fetches variants for a user built from stored subscription settings, and
 * identify fetches again with caller-supplied identifiers. Both paths build the user through
 * buildExperimentUser, so the user id and properties follow one rule.
 */
package com.dalsatix.experimentation

import com.amplitude.experiment.ExperimentClient
import com.amplitude.experiment.ExperimentUser
import com.amplitude.experiment.Variant
import com.dalsatix.analytics.propertygroups.UserProperties
import com.dalsatix.di.AppIoCoroutineScope
import com.dalsatix.settings.SettingsController
import com.dalsatix.settings.SettingsKeys
import com.dalsatix.util.LogUtil
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.slf4j.Logger

@Singleton
class ExperimentController
@Inject
constructor(
    internal val experimentClient: ExperimentClient,
    private val settingsController: SettingsController,
    private val settingsKeys: SettingsKeys,
    private val userProperties: UserProperties,
    @AppIoCoroutineScope private val ioCoroutineScope: CoroutineScope
) {
    private val log: Logger by lazy { LogUtil.getLogger(ExperimentController::class.java) }

    init {
        // Load variants for the user stored in settings
        ioCoroutineScope.launch {
            try {
                // This runs on the I/O scope right after construction and has no device id; a
                // failed fetch is only logged, not thrown.
                experimentClient.fetch(createExperimentUserFromSettings(this@ExperimentController)).get()
            } catch (e: Exception) {
                log.error("Unable to fetch experiment variants", e)
            }
        }
    }

    companion object {
        /**
         * Static for Java callers; any unset settings key gives null for that field.
         */
        @JvmStatic
        fun createExperimentUserFromSettings(controller: ExperimentController): ExperimentUser =
            controller.buildExperimentUser(
                null,
                controller.settingsController.getString(controller.settingsKeys.KEY_SUBSCRIPTION_LOGIN, null),
                controller.settingsController.getString(controller.settingsKeys.KEY_SUBSCRIPTION_USERID, null),
                controller.settingsController.getString(controller.settingsKeys.KEY_SUBSCRIPTION_RIVTID, null)
            )
    }

    fun buildExperimentUser(deviceId: String?, email: String?, gaiaId: String?, rivtId: String?): ExperimentUser {
        // An empty or null rivtId falls back to gaiaId: rivtId "" with gaiaId "g1" gives user id
        // "g1", and with both missing the id is null.
        val exposed = rivtId?.takeIf { it.isNotEmpty() } ?: gaiaId // rivtid first, gaiaid backup

        return ExperimentUser.Builder()
            .deviceId(deviceId)
            .userId(exposed)
            .userProperties(
                buildMap<String, Any?> {
                    put("email", email)
                    put("gaiaId", gaiaId)
                    put("rivtId", rivtId)
                    // Added last, so any key here named email, gaiaId or rivtId replaces the value
                    // put above.
                    putAll(userProperties.propertiesMap)
                }
            )
            .build()
    }

    // Returns the Job so a caller can join it and wait for the clear to finish.
    fun clear(): Job = ioCoroutineScope.launch { experimentClient.clear() }

    fun getVariant(key: String, fallback: Variant? = null): Variant = experimentClient.variant(key, fallback)

    // Runs the same fetch as at construction, but with a device id and with identifiers passed in
    // rather than read from settings.
    fun identify(deviceId: String, email: String?, gaiaId: String?, rivtId: String?) {
        ioCoroutineScope.launch {
            try {
                experimentClient.fetch(buildExperimentUser(deviceId, email, gaiaId, rivtId)).get()
            } catch (e: Exception) {
                log.error("Unable to fetch experiment variants", e)
            }
        }
    }
}
