/*
 * Runs user requests on the IO dispatcher and turns the server's user JSON into local privacy
 * settings. Each suspend method switches to ioDispatcher and hands itself and its callback to a
 * matching action function. The response handler classes then call handleUserResponse, which
 * validates the JSON and, if it is usable, launches saveLocal on the application IO scope. The
 * callback can therefore receive true before the settings are written.
 */
package com.dalsatix.repositories

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode
import com.fasterxml.jackson.databind.node.ValueNode
import com.dalsatix.di.AppIoCoroutineScope
import com.dalsatix.di.IoDispatcher
import com.dalsatix.locations.PrivacyAccessLevel
import com.dalsatix.settings.SettingsController
import com.dalsatix.util.DateUtils
import com.dalsatix.util.HttpUtils
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.slf4j.Logger
import org.slf4j.LoggerFactory

@Singleton
class UserNetworkRepository @Inject constructor(
    val httpUtils: HttpUtils,
    val objectMapper: ObjectMapper,
    private val settingsController: SettingsController,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    @AppIoCoroutineScope private val appIoCoroutineScope: CoroutineScope,
) {
    /**
     * Created on first use and public so that the response handlers can log their failures through
     * it.
     */
    val logger: Logger by lazy { LoggerFactory.getLogger(UserNetworkRepository::class.java) }

    /**
     * Fetches user data (and sets up setting values).
     */
    suspend fun fetchUser(callback: (Boolean) -> Unit) {
        // Only the action call moves to ioDispatcher; the outcome comes back through callback
        // rather than as a return value.
        withContext(ioDispatcher) {
            fetchUserAction(this@UserNetworkRepository, callback)
        }
    }

    /**
     * Updates a user with a privacy policy acknowledged timestamp.
     */
    suspend fun savePrivacyPolicyAcknowledgement(
        privacyPolicyAcknowledgementMs: Long,
        callback: (Boolean) -> Unit,
    ) {
        withContext(ioDispatcher) {
            savePrivacyPolicyAcknowledgementAction(
                this@UserNetworkRepository,
                privacyPolicyAcknowledgementMs,
                callback,
            )
        }
    }

    /**
     * Updates user privacy settings.
     */
    suspend fun savePrivacySettings(
        profilePrivate: Boolean = settingsController.getPrivacyPrivateProfile(),
        defaultPrivacyAccessLevel: PrivacyAccessLevel = settingsController.getPrivacyDefaultPrivacyAccessLevel(),
        callback: (success: Boolean) -> Unit,
    ) {
        // Omitted arguments default to the values currently stored in settingsController, so a
        // caller can change one setting and resend the other unchanged.
        withContext(ioDispatcher) {
            savePrivacySettingsAction(
                this@UserNetworkRepository,
                profilePrivate,
                defaultPrivacyAccessLevel,
                callback,
            )
        }
    }

    /**
     * Handles a user network response by parsing user data and saving it to local storage.
     */
    internal fun handleUserResponse(rootResponseNode: JsonNode?): Boolean {
        // Every validation failure below logs and returns false without touching settings.
        val userNode = rootResponseNode as? ObjectNode
        if (userNode == null) {
            logger.error("Parse failure, unexpected json type")
            return false
        }

        // privacy_settings must be a JSON object; a missing key or any other node type fails the
        // cast and aborts.
        val profileNode = userNode["privacy_settings"] as? ObjectNode
        if (profileNode == null) {
            logger.error("Could not find privacy_settings, aborting")
            return false
        }

        val profilePublicNode = profileNode["public"]
        val postsVisibleToNode = profileNode["posts_visible_to"]
        if (profilePublicNode == null || postsVisibleToNode == null) {
            logger.error("Profile or PAL data integrity problem, aborting")
            return false
        }
        // Both fields must be present and typed exactly, so a string "true" for public is
        // rejected.
        if (!profilePublicNode.isBoolean || !postsVisibleToNode.isTextual) {
            logger.error("Unexpected types for privacy_settings values, aborting")
            return false
        }
        val postsVisibleTo = postsVisibleToNode.textValue()

        // A null from fromString means the text is not a known access level, which aborts like the
        // checks above.
        val defaultPrivacyAccessLevel = PrivacyAccessLevel.fromString(postsVisibleTo)
        if (defaultPrivacyAccessLevel == null) {
            logger.error("defaultPrivacyAccessLevel is an unrecognized value, aborting")
            return false
        }

        // Unlike the privacy fields, the acknowledgement is optional: if it is missing, JSON null,
        // non-textual or not a value node, privacyAgreedTo stays null and saveLocal keeps the
        // stored value.
        val privacyAgreedToAtKey = "privacy_policy_acknowledged_at"
        var privacyAgreedTo: Long? = null
        val privacyAgreedToAtNode = userNode[privacyAgreedToAtKey] as? ValueNode
        if (privacyAgreedToAtNode != null && !privacyAgreedToAtNode.isNull) {
            if (!privacyAgreedToAtNode.isTextual) {
                logger.error("Unexpected non-textual node for privacy_policy_acknowledged_at field")
            } else {
                val privacyAgreedToAt = privacyAgreedToAtNode.textValue()
                try {
                    privacyAgreedTo = DateUtils.parseTimestampToMilliseconds(privacyAgreedToAt)
                } catch (e: IllegalArgumentException) {
                    logger.error("Failed to parse $privacyAgreedToAtKey value $privacyAgreedToAt")
                    // A non-empty string that fails to parse still counts as an acknowledgement
                    // and is stamped with the current time; an empty one stays null.
                    if (privacyAgreedToAt.isNotEmpty()) {
                        privacyAgreedTo = System.currentTimeMillis()
                    }
                }
            }
        }

        // Saving runs on the application scope, so this method returns true without waiting for
        // the settings to be written.
        appIoCoroutineScope.launch {
            // The server sends public while settings store private, so public=true is saved as
            // profilePrivate=false.
            saveLocal(
                !profilePublicNode.booleanValue(),
                defaultPrivacyAccessLevel,
                privacyAgreedTo,
            )
        }

        return true
    }

    /**
     * Stores the given values in settings, skipping any that are null.
     */
    internal fun saveLocal(
        profilePrivate: Boolean?,
        defaultPrivacyAccessLevel: PrivacyAccessLevel?,
        privacyPolicyAcknowledgementMs: Long?,
    ) {
        if (profilePrivate != null) {
            settingsController.setPrivacyPrivateProfile(profilePrivate)
        }
        if (defaultPrivacyAccessLevel != null) {
            settingsController.setPrivacyDefaultPrivacyAccessLevel(defaultPrivacyAccessLevel)
        }
        if (privacyPolicyAcknowledgementMs != null) {
            settingsController.setPrivacyPolicyAcknowledgementMs(privacyPolicyAcknowledgementMs)
        }
        logger.info("User configuration saved")
    }
}
