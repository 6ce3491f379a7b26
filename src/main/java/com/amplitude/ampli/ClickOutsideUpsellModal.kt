/*
 * Defines an analytics event with two required properties, an action and the modal viewed, each
 * picked from a nested enum and stored as its string.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class ClickOutsideUpsellModal private constructor() : BaseEvent() {

    constructor(
        action: Action,
        modalViewed: ModalViewed,
    ) : this() {
        this.eventType = "Click Outside Upsell Modal"
        this.eventProperties = mutableMapOf<String, Any?>(
            "action" to action.value,
            "modalViewed" to modalViewed.value,
        )
    }

    enum class Action(val value: String) {
        /**
         * The constant name and its quoted value differ in wording; only the quoted string reaches
         * the map.
         */
        SELECT_BUY_NOW_GAIA("Select - Buy Now (Trailhub)"),
        SELECT_BUY_WITH_OUTSIDE("Select - Buy with Outside+"),
        SELECT_SUBSCRIBE_FOR_47_99_YEAR_OUTSIDE("Select - Subscribe for 47.99/year (Outside+)"),
    }

    enum class ModalViewed(val value: String) {
        OUTSIDE_PAGE_WEB("Outside+ Page (web)"),
        OUTSIDE_MODAL_MOBILE("Outside+ Modal (mobile)"),
    }
}
