/*
 * Builds the paywall-conversion event from a required trigger, sent as its value string, and a
 * subscription-plan string.
 */
package ly.iterative.itly

class ConvertViaPaywall(
    paywallTrigger: PaywallTrigger, subscriptionPlan: String,
) : Event(
    name = "Convert Via Paywall",
    properties = mapOf(
        "paywallTrigger" to paywallTrigger.value,
        "subscriptionPlan" to subscriptionPlan,
    ),
    id = "a04b05f4-cc3d-4eda-b89d-ce4ff2f94613",
    version = "8.0.0",
) {
    /**
     * Enumerates paywall triggers
     */
    enum class PaywallTrigger(val value: String) {
        /**
         * This nested enum is its own type, separate from ClickPaywallCarousel.PaywallTrigger
         * despite identical entries, so callers must pass ConvertViaPaywall.PaywallTrigger.
         */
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
