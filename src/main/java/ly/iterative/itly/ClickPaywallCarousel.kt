package ly.iterative.itly

/**
 * Each enum argument is sent as its value string, not its constant name. When isTrial is null, the
 * key is left out of the properties instead of being sent as null.
 */
class ClickPaywallCarousel(action: Action, cardViewed: CardViewed, paywallTrigger: PaywallTrigger, isTrial: Boolean? = null) : Event(
    name = "Click Paywall Carousel",
    properties = mapOf(
        "action" to action.value,
        "cardViewed" to cardViewed.value,
        *(if (isTrial != null) arrayOf("isTrial" to isTrial) else arrayOf()),
        "paywallTrigger" to paywallTrigger.value,
    ),
    id = "0c014ef5-f190-4c58-ba31-ab86948ffe06",
    version = "8.0.0",
) {
    /**
     * Allowed values: "Select - Upgrade to Premium - $39.99/yr", "Select - Subscribe to Outside+", "Select - Close", "Select - Next Card", "Select - Previous Card", "Select - Try Premium for 7 Days", "Select - Subscribe to Premium", "Select - Upgrade Now"
     */
    enum class Action(val value: String) {
        /**
         * The dollar sign is literal because a digit cannot start a Kotlin template name. The
         * whole label, price included, is the value that gets sent.
         */
        SELECT_UPGRADE_TO_PREMIUM_39_99_YR("Select - Upgrade to Premium - $39.99/yr"),
        SELECT_SUBSCRIBE_TO_OUTSIDE("Select - Subscribe to Outside+"),
        SELECT_CLOSE("Select - Close"),
        SELECT_NEXT_CARD("Select - Next Card"),
        SELECT_PREVIOUS_CARD("Select - Previous Card"),
        SELECT_TRY_PREMIUM_FOR_7_DAYS("Select - Try Premium for 7 Days"),
        SELECT_SUBSCRIBE_TO_PREMIUM("Select - Subscribe to Premium"),
        SELECT_UPGRADE_NOW("Select - Upgrade Now"),
    }

    /**
     * Allowed values: 'viewAllMaps', 'navigateOffline', 'outsidePlus', 'layerMapsTogether', 'customizeWaypoints', 'importFile', 'pricing', 'print', 'terrain', 'iOSSplitPaywall', 'testPricing', 'androidSplitPaywall'
     */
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
        /**
         * The sent value is "iOSSplitPaywall", which differs from the constant name, so match on
         * the value.
         */
        I_OS_SPLIT_PAYWALL("iOSSplitPaywall"),
        TEST_PRICING("testPricing"),
        ANDROID_SPLIT_PAYWALL("androidSplitPaywall"),
    }

    /**
     * Enumerates paywall triggers
     */
    enum class PaywallTrigger(val value: String) {
        CUSTOMIZE_WAYPOINT("customizeWaypoint"),
        IMPORT_FILE("importFile"),
        PRINT("print"),
        DOWNLOAD_MAPS("downloadMaps"),
        VIEW_ALL_MAPS("viewAllMaps"),
        LAYER_MAPS("layerMaps"),
        ACTIVATE_PREMIUM_SOURCE("activatePremiumSource"),
        NONE("none"), MAP_PACKS("mapPacks"),
        TERRAIN("terrain"),
        ONBOARDING("onboarding");
    }
}
