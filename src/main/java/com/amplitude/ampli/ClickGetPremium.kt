/*
 * Defines an analytics event with a required context plus an optional trial identifier and
 * remaining trial time.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class ClickGetPremium private constructor() : BaseEvent() {

    constructor(
        context: Context,
        trialIdentifier: TrialIdentifier? = null,
        trialTimeLeft: Int? = null,
    ) : this() {
        this.eventType = "Click Get Premium"
        // Only null is tested, so a trialTimeLeft of 0 is still recorded as an Int.
        this.eventProperties = mutableMapOf<String, Any?>(
            "context" to context.value,
            *(if (trialIdentifier != null) arrayOf("trialIdentifier" to trialIdentifier.value) else arrayOf()),
            *(if (trialTimeLeft != null) arrayOf("trialTimeLeft" to trialTimeLeft) else arrayOf()),
        )
    }

    enum class Context(val value: String) {
        MAP_VIEW_TRIAL_BAR("Map View Trial Bar"),
        MAP_LAYER_PREVIEW_MODE("Map Layer Preview Mode"),
    }

    /**
     * TRIAL_97 is the sole constant, stored as "trial97".
     */
    enum class TrialIdentifier(val value: String) {
        TRIAL_97("trial97"),
    }
}
