/*
 * Builds the "Sign Up Local Newsletter" event. All four properties are required, so the map always
 * holds exactly these four keys, with the source enum stored as its string value.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class SignUpLorriRex private constructor() : BaseEvent() {

    constructor(
        newsletterLatitude: Double,
        newsletterLongitude: Double,
        newsletters: Array<String>,
        newsletterSource: NewsletterSource,
    ) : this() {
        this.eventType = "Sign Up Local Newsletter"
        this.eventProperties = mutableMapOf<String, Any?>(
            "newsletterLatitude" to newsletterLatitude,
            "newsletterLongitude" to newsletterLongitude,
            "newsletters" to newsletters,
            "newsletterSource" to newsletterSource.value,
        )
    }

    enum class NewsletterSource(val value: String) {
        ONBOARDING("onboarding"),
    }
}
