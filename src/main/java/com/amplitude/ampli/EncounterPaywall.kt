package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

/**
 * User started in a flow that leads to a paywall
 */
class EncounterPaywall(
    /**
     * If the user was deep linked in, this is the full deep link url
     */
    deepLinkUrl: String? = null,
    /**
     * The layer of the paywall
     */
    layerName: String? = null,
    /**
     * The context in which the paywall appeared
     */
    paywallSource: String? = null,
    /**
     * The paywall trigger that caused the user to encounter the paywall.
     */
    paywallTrigger: PaywallTrigger? = null,
) : BaseEvent() {
    /**
     * The paywall trigger that caused the user to encounter the paywall.
     */
    @Suppress("UNUSED")
    enum class PaywallTrigger(val value: String) {
        /**
         * The string in each constant is the value sent as paywallTrigger. Constant names are
         * never sent.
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
        eventType = "Encounter Paywall"
        // Null arguments are dropped, not sent as null. listOfNotNull keeps only the pairs that
        // were built, so with no arguments the map is empty. The deep link goes out under
        // "deepLinkURL", not the parameter's spelling.
        eventProperties = mutableMapOf(
            *listOfNotNull(
                deepLinkUrl?.let { "deepLinkURL" to it },
                layerName?.let { "layerName" to it },
                paywallSource?.let { "paywallSource" to it },
                paywallTrigger?.let { "paywallTrigger" to it.value },
            ).toTypedArray()
        )
    }
}
