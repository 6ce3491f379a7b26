/*
 * Builds the onboarding-upsell event, which has a fixed type and an empty property map.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class EncounterOnboardingUpsell : BaseEvent() {

    init {
        this.eventType = "Encounter Onboarding Upsell"
        this.eventProperties = mutableMapOf()
    }
}
