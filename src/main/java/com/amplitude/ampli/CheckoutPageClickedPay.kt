/*
 * Defines an analytics event recording the chosen plan and its price, both required and both
 * passed as strings, not numbers.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class CheckoutPageClickedPay private constructor() : BaseEvent() {

    constructor(
        plan: String,
        price: String,
    ) : this() {
        this.eventType = "Checkout Page: Clicked Pay"
        this.eventProperties = mutableMapOf<String, Any?>(
            "plan" to plan,
            "price" to price,
        )
    }
}
