package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

/**
 * Builds the "Purchase Failed" event, in which all six properties are optional. When every
 * argument is null, the property map is empty.
 */
class PurchaseFailed private constructor() : BaseEvent() {

    constructor(
        failureReason: String? = null,
        isTrial: Boolean? = null,
        paywallTrigger: PaywallTrigger? = null,
        premiumLayerName: String? = null,
        productId: String? = null,
        trialLengthDays: Int? = null,
    ) : this() {
        this.eventType = "Purchase Failed"
        // trialLengthDays is Int? here, so it can be left out. Each key appears only for a
        // non-null argument. paywallTrigger stores its string value, so PaywallTrigger.DEEP_LINK
        // becomes "deepLink".
        this.eventProperties = mutableMapOf<String, Any?>(
            *(if (failureReason != null) arrayOf("failureReason" to failureReason) else arrayOf()),
            *(if (isTrial != null) arrayOf("isTrial" to isTrial) else arrayOf()),
            *(if (paywallTrigger != null) arrayOf("paywallTrigger" to paywallTrigger.value) else arrayOf()),
            *(if (premiumLayerName != null) arrayOf("premiumLayerName" to premiumLayerName) else arrayOf()),
            *(if (productId != null) arrayOf("productId" to productId) else arrayOf()),
            *(if (trialLengthDays != null) arrayOf("trialLengthDays" to trialLengthDays) else arrayOf()),
        )
    }

    /**
     * This enum holds the same constants and strings as the PaywallTrigger of PurchaseButtonTapped
     * but is a separate type, so a value from one cannot be passed to the other without mapping.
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
}
