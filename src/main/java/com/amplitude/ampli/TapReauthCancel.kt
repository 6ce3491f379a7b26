/*
 * Builds the "Tap Reauth Cancel" event with an optional reauth trigger. With no trigger the
 * property map is empty; otherwise it holds reauthTrigger set to the enum's snake case value.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class TapReauthCancel private constructor() : BaseEvent() {

    constructor(
        reauthTrigger: ReauthTrigger? = null,
    ) : this() {
        this.eventType = "Tap Reauth Cancel"
        this.eventProperties = mutableMapOf<String, Any?>(
            *(if (reauthTrigger != null) arrayOf("reauthTrigger" to reauthTrigger.value) else arrayOf()),
        )
    }

    /**
     * Distinct from the same-named enums in the other TapReauth classes, so callers must pass
     * TapReauthCancel.ReauthTrigger here.
     */
    enum class ReauthTrigger(val value: String) {
        AUTHENTICATION_ERROR("authentication_error"),
        LEGACY_ACCOUNT("legacy_account"),
        UNAUTHENTICATED_HOME("unauthenticated_home"),
        UNAUTHENTICATED_DEVICE_HUB("unauthenticated_device_hub"),
        UNAUTHENTICATED_PROFILE("unauthenticated_profile"),
    }
}
