/*
 * Builds an Amplitude analytics event for viewing the purchase screen by setting the inherited
 * eventType and eventProperties in the init block. Every constructor argument is optional, so an
 * instance made with no arguments is valid and carries an empty property map. Each non-null
 * argument becomes one property, and PaywallTrigger is converted to its string value first.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

/**
 * Fired when a user views the purchase screen.
 */
@Suppress("ClassName", "UnnecessaryVariable") 
class PurchaseScreenViewed(
    /**
     * Deep Link URL
     */
    deepLinkUrl: String? = null,
    /**
     * true if user is viewing Trial Offer
     */
    isTrial: Boolean? = null,
    /**
     * Layer Name
     */
    layerName: String? = null,
    /**
     * Triggers for launching the purchase screen
     */
    paywallTrigger: PaywallTrigger? = null,
    /**
     * Platform
     */
    platform: String? = null,
    /**
     * Premium Layer Name
     */
    premiumLayerName: String? = null,
    /**
     * Version of the purchase screen
     */
    screenVersion: String? = null,
    /**
     * Trial length in days
     */
    trialLengthDays: Int? = null,
) : BaseEvent() {
    /**
     * Triggers for launching the purchase screen
     */
    enum class PaywallTrigger(val value: String) {
        /**
         * This PaywallTrigger is a separate type from the enums with the same constants in
         * PurchaseScreenClosed and PurchaseSubscription. A value of one cannot be passed to the
         * others, even though the wire strings match.
         */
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

    init {
        eventType = "Purchase Screen Viewed"
        // The map is built from spread arrays. Each let returns a one-pair array when its argument
        // is non-null, and the Elvis operator puts in an empty array otherwise, so an absent
        // argument adds no key. For example, layerName = "Topo" with trialLengthDays = 14 gives
        // {layerName=Topo, trialLengthDays=14}.
        eventProperties = mutableMapOf(
            *(
                    deepLinkUrl?.let {
                        // The key uses the capitalised spelling deepLinkURL, unlike the parameter
                        // name.
                        arrayOf(
                            "deepLinkURL" to deepLinkUrl,
                        )
                    } ?: emptyArray()
                    ),
            *(
                    isTrial?.let {
                        arrayOf(
                            "isTrial" to isTrial,
                        )
                    } ?: emptyArray()
                    ),
            *(
                    layerName?.let {
                        arrayOf(
                            "layerName" to layerName,
                        )
                    } ?: emptyArray()
                    ),
            *(
                    paywallTrigger?.let {
                        // Stores paywallTrigger.value; for example, ROUTE_BUILDER_SAVE is sent as
                        // "routeBuilderSave".
                        arrayOf(
                            "paywallTrigger" to paywallTrigger.value,
                        )
                    } ?: emptyArray()
                    ),
            *(
                    platform?.let {
                        arrayOf(
                            "platform" to platform,
                        )
                    } ?: emptyArray()
                    ),
            *(
                    premiumLayerName?.let {
                        arrayOf(
                            "premiumLayerName" to premiumLayerName,
                        )
                    } ?: emptyArray()
                    ),
            *(
                    screenVersion?.let {
                        arrayOf(
                            "screenVersion" to screenVersion,
                        )
                    } ?: emptyArray()
                    ),
            *(
                    trialLengthDays?.let {
                        // Unlike in PurchaseScreenClosed, trialLengthDays is optional here, and it
                        // is left out when null instead of always being sent.
                        arrayOf(
                            "trialLengthDays" to trialLengthDays,
                        )
                    } ?: emptyArray()
                    ),
        )
    }
}
