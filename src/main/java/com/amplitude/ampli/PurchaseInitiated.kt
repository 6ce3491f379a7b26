package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

/**
 * Builds the "Purchase Initiated" event with a required productId and three optional transaction
 * values, each left out of the map when null.
 */
class PurchaseInitiated private constructor() : BaseEvent() {

    constructor(
        productId: String,
        transactionError: String? = null,
        transactionState: String? = null,
        trialLengthDays: Int? = null,
    ) : this() {
        this.eventType = "Purchase Initiated"
        // transactionError and transactionState are plain strings taken as given, and nothing here
        // limits their contents.
        this.eventProperties = mutableMapOf<String, Any?>(
            "productId" to productId,
            *(if (transactionError != null) arrayOf("transactionError" to transactionError) else arrayOf()),
            *(if (transactionState != null) arrayOf("transactionState" to transactionState) else arrayOf()),
            *(if (trialLengthDays != null) arrayOf("trialLengthDays" to trialLengthDays) else arrayOf()),
        )
    }
}
