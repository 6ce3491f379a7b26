/*
 * Builds the login event with the same shape as CreateAccount. Authentication is required and
 * stored as its string, while context, path and reauthTrigger appear only when non-null.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class LogIn private constructor() : BaseEvent() {

    constructor(
        authentication: Authentication,
        context: Context? = null,
        path: String? = null,
        reauthTrigger: ReauthTrigger? = null,
    ) : this() {
        this.eventType = "Log In"
        // For OAS with reauthTrigger = LEGACY_ACCOUNT, the map is authentication = "oas" and
        // reauthTrigger = "legacy_account", with no context key.
        this.eventProperties = mutableMapOf<String, Any?>(
            "authentication" to authentication.value,
            *(if (context != null) arrayOf("context" to context.value) else arrayOf()),
            *(if (path != null) arrayOf("path" to path) else arrayOf()),
            *(if (reauthTrigger != null) arrayOf("reauthTrigger" to reauthTrigger.value) else arrayOf()),
        )
    }

    /**
     * These enums are LogIn's own types, separate from CreateAccount's even where the strings
     * match.
     */
    enum class Authentication(val value: String) {
        EMAIL("email"),
        OAS("oas"),
    }

    enum class Context(val value: String) {
        LOGIN("login"),
        REAUTH("reauth"),
    }

    enum class ReauthTrigger(val value: String) {
        AUTHENTICATION_ERROR("authentication_error"),
        LEGACY_ACCOUNT("legacy_account"),
        UNAUTHENTICATED_HOME("unauthenticated_home"),
        UNAUTHENTICATED_DEVICE_HUB("unauthenticated_device_hub"),
        UNAUTHENTICATED_PROFILE("unauthenticated_profile"),
    }
}
