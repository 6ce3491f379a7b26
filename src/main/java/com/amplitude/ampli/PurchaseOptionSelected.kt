package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

/**
 * Builds the "Purchase Option Selected" event with two optional properties. A null productId or
 * trialLengthDays adds no key, so when both are null the map is empty.
 */
class PurchaseOptionSelected private constructor() : BaseEvent() {

    constructor(
        productId: String? = null,
        trialLengthDays: Int? = null,
    ) : this() {
        this.eventType = "Purchase Option Selected"
        this.eventProperties = mutableMapOf<String, Any?>(
            *(if (productId != null) arrayOf("productId" to productId) else arrayOf()),
            *(if (trialLengthDays != null) arrayOf("trialLengthDays" to trialLengthDays) else arrayOf()),
        )
    }
}
