/*
 * Builds the "View Reauth" event; the public constructor sets its type and a property map that
 * holds the trigger's string when one is given.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class ViewReauth private constructor() : BaseEvent() {

    constructor(
        reauthTrigger: ReauthTrigger? = null,
    ) : this() {
        this.eventType = "View Reauth"
        // Example: LEGACY_ACCOUNT gives {reauthTrigger="legacy_account"}, while a null trigger
        // leaves the map empty.
        this.eventProperties = mutableMapOf<String, Any?>(
            *(if (reauthTrigger != null) arrayOf("reauthTrigger" to reauthTrigger.value) else arrayOf()),
        )
    }

    enum class ReauthTrigger(val value: String) {
        AUTHENTICATION_ERROR("authentication_error"),
        LEGACY_ACCOUNT("legacy_account"),
        UNAUTHENTICATED_HOME("unauthenticated_home"),
        UNAUTHENTICATED_DEVICE_HUB("unauthenticated_device_hub"),
        UNAUTHENTICATED_PROFILE("unauthenticated_profile"),
    }
}
