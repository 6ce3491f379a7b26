/*
 * Builds the paywall conversion event. The constructor requires a subscription plan and adds the
 * three optional properties only when they are non-null. The trigger is sent as its string value,
 * not its enum name.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

/**
 * The no-argument constructor is private, so every instance goes through the constructor below and
 * always carries subscriptionPlan.
 */
class ConvertViaPaywall private constructor() : BaseEvent() {

    constructor(
        subscriptionPlan: String,
        isTrial: Boolean? = null,
        paywallSource: String? = null,
        paywallTrigger: PaywallTrigger? = null,
    ) : this() {
        this.eventType = "Convert Via Paywall"
        // Each optional entry spreads either a one-pair array or an empty one, so a null argument
        // leaves its key out rather than storing null. For isTrial = true with the other optionals
        // null, the map holds only isTrial and subscriptionPlan.
        this.eventProperties = mutableMapOf<String, Any?>(
            *(if (isTrial != null) arrayOf("isTrial" to isTrial) else arrayOf()),
            *(if (paywallSource != null) arrayOf("paywallSource" to paywallSource) else arrayOf()),
            *(if (paywallTrigger != null) arrayOf("paywallTrigger" to paywallTrigger.value) else arrayOf()),
            "subscriptionPlan" to subscriptionPlan,
        )
    }

    /**
     * The map receives value, so PRINT is recorded as "print".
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
