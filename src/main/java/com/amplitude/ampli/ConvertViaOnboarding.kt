/*
 * Defines an analytics event with a required subscription plan and an optional trial flag that is
 * dropped only when null.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class ConvertViaOnboarding private constructor() : BaseEvent() {

    constructor(
        subscriptionPlan: String,
        isTrial: Boolean? = null,
    ) : this() {
        this.eventType = "Convert via Onboarding"
        this.eventProperties = mutableMapOf<String, Any?>(
            *(if (isTrial != null) arrayOf("isTrial" to isTrial) else arrayOf()),
            "subscriptionPlan" to subscriptionPlan,
        )
    }
}
