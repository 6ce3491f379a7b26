/*
 * Builds the "View Trial Message" event, whose map holds the trial identifier's string when one is
 * given.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class ViewTrialMessage private constructor() : BaseEvent() {

    constructor(
        trialIdentifier: TrialIdentifier? = null,
    ) : this() {
        this.eventType = "View Trial Message"
        // TRIAL_97 is the only constant, so the map is either {trialIdentifier="trial97"} or
        // empty.
        this.eventProperties = mutableMapOf<String, Any?>(
            *(if (trialIdentifier != null) arrayOf("trialIdentifier" to trialIdentifier.value) else arrayOf()),
        )
    }

    enum class TrialIdentifier(val value: String) {
        TRIAL_97("trial97"),
    }
}
