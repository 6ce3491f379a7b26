/*
 * Defines an analytics event for a paywall carousel interaction with a required action and card
 * plus an optional trial flag and trigger. Its Action and CardViewed enums hold the same strings
 * as the onboarding carousel's but are separate types, so values cannot be shared between the two
 * events.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class ClickPaywallCarousel private constructor() : BaseEvent() {

    constructor(
        action: Action,
        cardViewed: CardViewed,
        isTrial: Boolean? = null,
        paywallTrigger: PaywallTrigger? = null,
    ) : this() {
        this.eventType = "Click Paywall Carousel"
        // Keys follow this literal's order; a call with SELECT_CLOSE, PRICING and no optionals
        // yields only action = "Select - Close" and cardViewed = "pricing".
        this.eventProperties = mutableMapOf<String, Any?>(
            "action" to action.value,
            "cardViewed" to cardViewed.value,
            *(if (isTrial != null) arrayOf("isTrial" to isTrial) else arrayOf()),
            *(if (paywallTrigger != null) arrayOf("paywallTrigger" to paywallTrigger.value) else arrayOf()),
        )
    }

    enum class Action(val value: String) {
        SELECT_UPGRADE_TO_PREMIUM_39_99_YR("Select - Upgrade to Premium - $39.99/yr"),
        SELECT_SUBSCRIBE_TO_OUTSIDE("Select - Subscribe to Outside+"),
        SELECT_CLOSE("Select - Close"),
        SELECT_NEXT_CARD("Select - Next Card"),
        SELECT_PREVIOUS_CARD("Select - Previous Card"),
        SELECT_TRY_PREMIUM_FOR_7_DAYS("Select - Try Premium for 7 Days"),
        SELECT_SUBSCRIBE_TO_PREMIUM("Select - Subscribe to Premium"),
        SELECT_UPGRADE_NOW("Select - Upgrade Now"),
    }

    enum class CardViewed(val value: String) {
        VIEW_ALL_MAPS("viewAllMaps"),
        NAVIGATE_OFFLINE("navigateOffline"),
        OUTSIDE_PLUS("outsidePlus"),
        LAYER_MAPS_TOGETHER("layerMapsTogether"),
        CUSTOMIZE_WAYPOINTS("customizeWaypoints"),
        IMPORT_FILE("importFile"),
        PRICING("pricing"),
        PRINT("print"),
        TERRAIN("terrain"),
        I_OS_SPLIT_PAYWALL("iOSSplitPaywall"),
        TEST_PRICING("testPricing"),
        ANDROID_SPLIT_PAYWALL("androidSplitPaywall"),
    }

    /**
     * Some strings repeat ones in CardViewed, such as "importFile" and "terrain", but belong to a
     * different type; NONE is an explicit value, distinct from leaving paywallTrigger null, which
     * omits the key.
     */
    enum class PaywallTrigger(val value: String) {
        CUSTOMIZE_WAYPOINT("customizeWaypoint"),
        IMPORT_FILE("importFile"),
        PRINT("print"),
        DOWNLOAD_MAPS("downloadMaps"),
        VIEW_ALL_MAPS("viewAllMaps"),
        LAYER_MAPS("layerMaps"),
        ACTIVATE_PREMIUM_SOURCE("activatePremiumSource"),
        NONE("none"),
        MAP_PACKS("mapPacks"),
        TERRAIN("terrain"),
        ONBOARDING("onboarding"),
    }
}
