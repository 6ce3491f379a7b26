/*
 * Builds the "Skip Local Newsletter" event with one required property, the source enum's string
 * value, so the map always holds just that key.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class SkipLorriRex private constructor() : BaseEvent() {

    constructor(
        newsletterSource: NewsletterSource,
    ) : this() {
        this.eventType = "Skip Local Newsletter"
        this.eventProperties = mutableMapOf<String, Any?>(
            "newsletterSource" to newsletterSource.value,
        )
    }

    enum class NewsletterSource(val value: String) {
        ONBOARDING("onboarding"),
    }
}
