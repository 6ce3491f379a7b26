package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

/**
 * Builds the "Purchase Button Tapped" event from a required productId and trialLengthDays, plus
 * five optional purchase-context values. The public constructor first runs the private empty one,
 * then assigns the type name and the single property map. Enum arguments become their string
 * value, and all other values go in unchanged.
 */
class PurchaseButtonTapped private constructor() : BaseEvent() {

    constructor(
        productId: String,
        trialLengthDays: Int,
        isTrial: Boolean? = null,
        paywallTrigger: PaywallTrigger? = null,
        platform: String? = null,
        premiumLayerName: String? = null,
        subscriptionPlanTableLocation: SubscriptionPlanTableLocation? = null,
    ) : this() {
        this.eventType = "Purchase Button Tapped"
        // productId and trialLengthDays are always present, and trialLengthDays is an Int, so 0 is
        // recorded rather than dropped. Each optional argument adds its key only when non-null.
        // Example: isTrial = true and PaywallTrigger.TERRAIN give isTrial = true, paywallTrigger =
        // "terrain", productId and trialLengthDays.
        this.eventProperties = mutableMapOf<String, Any?>(
            *(if (isTrial != null) arrayOf("isTrial" to isTrial) else arrayOf()),
            *(if (paywallTrigger != null) arrayOf("paywallTrigger" to paywallTrigger.value) else arrayOf()),
            *(if (platform != null) arrayOf("platform" to platform) else arrayOf()),
            *(if (premiumLayerName != null) arrayOf("premiumLayerName" to premiumLayerName) else arrayOf()),
            "productId" to productId,
            *(if (subscriptionPlanTableLocation != null) arrayOf("subscriptionPlanTableLocation" to subscriptionPlanTableLocation.value) else arrayOf()),
            "trialLengthDays" to trialLengthDays,
        )
    }

    /**
     * Values are camelCase strings, so TOGGLE_3_D is stored as "toggle3d". NONE is a real value,
     * "none", which differs from passing null: null leaves the paywallTrigger key out entirely.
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
        CHANGE_ROUTE_EDITOR_CHART_STYLE("changeRouteEditorChartStyle"),
        DEEP_LINK("deepLink"),
        ACCOUNT_SETTINGS("accountSettings"),
        TOGGLE_3_D("toggle3d"),
        UPGRADE_BUTTON_ON_MAIN_MAP("upgradeButtonOnMainMap"),
        ROUTE_BUILDER_OPEN("routeBuilderOpen"),
        ROUTE_BUILDER_SAVE("routeBuilderSave"),
        ROUTE_BUILDER_EDIT("routeBuilderEdit"),
        SELECT_COVER_PHOTO("selectCoverPhoto"),
        ADVENTURE_MODES_INITIAL_PAYWALL("adventureModesInitialPaywall"),
    }

    /**
     * No caller in the tree passes a location, and the plan's values for it are not in the tree.
     */
    enum class SubscriptionPlanTableLocation(val value: String) {
    }
}
