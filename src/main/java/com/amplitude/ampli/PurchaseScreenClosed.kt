/*
 * Builds an Amplitude analytics event for closing the purchase screen. The constructor takes the
 * product, the trial length and optional context, and the init block turns them into the event
 * type and a property map on the inherited BaseEvent. Required arguments are always written to the
 * map, and each optional one only when it is non-null. The nested PaywallTrigger enum supplies the
 * string that is sent in place of the constant name.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

/**
 * Fired when a user closes the purchase screen.
 */
@Suppress("ClassName", "UnnecessaryVariable") 
class PurchaseScreenClosed(
    /**
     * Product Identifier
     */
    productId: String,
    /**
     * Trial length in days
     */
    trialLengthDays: Int,
    /**
     * Deep Link URL
     */
    deepLinkUrl: String? = null,
    /**
     * true if user is viewing Trial Offer
     */
    isTrial: Boolean? = null,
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
     * Time spent engaging with Purchase Screen
     */
    screenDurationSeconds: Double? = null,
) : BaseEvent() {
    /**
     * Triggers for launching the purchase screen
     */
    enum class PaywallTrigger(val value: String) {
        /**
         * Each constant carries the string actually sent as the paywallTrigger property. Renaming
         * a constant changes nothing that is recorded, but changing its value does; for example,
         * TOGGLE_3_D sends "toggle3d".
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
        eventType = "Purchase Screen Closed"
        // Each optional argument goes through let, which gives a one-pair array when the value is
        // non-null; the Elvis operator gives an empty array when it is null. The spread operator
        // splices either one in, so a null property is left out rather than stored as null. For
        // example, PurchaseScreenClosed("p1", 7, isTrial = true) gives {isTrial=true, Product
        // ID=p1, trialLengthDays=7} in that insertion order.
        eventProperties = mutableMapOf(
            *(
                    deepLinkUrl?.let {
                        // The key is spelled deepLinkURL, not deepLinkUrl like the parameter, so
                        // any lookup must use this spelling.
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
                    paywallTrigger?.let {
                        // Stores the enum's string value, not its name; for example, DOWNLOAD_MAPS
                        // becomes "downloadMaps".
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
            "Product ID" to productId,
            *(
                    screenDurationSeconds?.let {
                        arrayOf(
                            "screenDurationSeconds" to screenDurationSeconds,
                        )
                    } ?: emptyArray()
                    ),
            "trialLengthDays" to trialLengthDays,
        )
    }
}
