/*
 * Builds the "Encounter Paywall" event, whose property map always holds paywallTrigger and holds
 * layerName or paywallSource only when they are non-null. For example,
 * EncounterPaywall(PaywallTrigger.PRINT) yields the single entry paywallTrigger to "print".
 */
package ly.iterative.itly

class EncounterPaywall(
    paywallTrigger: PaywallTrigger,
    layerName: String? = null,
    paywallSource: String? = null
) :
    Event(
        name = "Encounter Paywall",
        properties = mapOf(
            *listOfNotNull(
                layerName?.let { "layerName" to it },
                paywallSource?.let { "paywallSource" to it },
                "paywallTrigger" to paywallTrigger.value,
            ).toTypedArray()
        ),
        id = "bdb3888d-61cc-4b6e-b167-0c6c9d1cbe18",
        version = "7.0.0"
    ) {

    // Each constant carries the string written into the map, not its enum name, so NONE still
    // sends "none" rather than leaving the key out.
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
        ONBOARDING("onboarding")
    }
}
