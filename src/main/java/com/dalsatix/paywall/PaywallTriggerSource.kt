/*
 * Names the places a paywall can be opened from. Each constant carries the value card to feature,
 * or null, and its trigger for two tracking-plan events. It also says whether backing out is
 * blocked. fromString turns a stored name back into a source, and value converts the trigger for
 * the Amplitude event.
 */
package com.dalsatix.paywall

import ly.iterative.itly.ClickPaywallCarousel
import ly.iterative.itly.EncounterPaywall

enum class PaywallTriggerSource(val associatedCardType: PaywallValueCardType?, val analyticsEncounterPaywallTrigger: EncounterPaywall.PaywallTrigger, val analyticsViewPaywallCarouselTrigger: ClickPaywallCarousel.PaywallTrigger, val disallowBackOut: Boolean) {
    Other(null, EncounterPaywall.PaywallTrigger.NONE, ClickPaywallCarousel.PaywallTrigger.NONE, false),
    LayeredMaps(PaywallValueCardType.LayerMaps, EncounterPaywall.PaywallTrigger.LAYER_MAPS, ClickPaywallCarousel.PaywallTrigger.LAYER_MAPS, false),
    DownloadMap(PaywallValueCardType.NavigateOffline, EncounterPaywall.PaywallTrigger.DOWNLOAD_MAPS, ClickPaywallCarousel.PaywallTrigger.DOWNLOAD_MAPS, false),
    PremiumLayer(PaywallValueCardType.AllTheMaps, EncounterPaywall.PaywallTrigger.ACTIVATE_PREMIUM_SOURCE, ClickPaywallCarousel.PaywallTrigger.ACTIVATE_PREMIUM_SOURCE, false),
    CustomizeWaypoint(PaywallValueCardType.CustomizeWaypoints, EncounterPaywall.PaywallTrigger.CUSTOMIZE_WAYPOINT, ClickPaywallCarousel.PaywallTrigger.CUSTOMIZE_WAYPOINT, false),
    ImportFile(PaywallValueCardType.ImportMaps, EncounterPaywall.PaywallTrigger.IMPORT_FILE, ClickPaywallCarousel.PaywallTrigger.IMPORT_FILE, false),
    Terrain(PaywallValueCardType.Terrain, EncounterPaywall.PaywallTrigger.TERRAIN, ClickPaywallCarousel.PaywallTrigger.TERRAIN, false),
    /**
     * Onboarding is the only source with disallowBackOut true; like Other and the two route
     * builder sources it has no associated card and reports NONE.
     */
    Onboarding(null, EncounterPaywall.PaywallTrigger.NONE, ClickPaywallCarousel.PaywallTrigger.NONE, true),
    RouteBuilderOpen(null, EncounterPaywall.PaywallTrigger.NONE, ClickPaywallCarousel.PaywallTrigger.NONE, false),
    RouteBuilderSave(null, EncounterPaywall.PaywallTrigger.NONE, ClickPaywallCarousel.PaywallTrigger.NONE, false);

    /**
     * The Amplitude trigger sent with this source: the route builder ones have their own, the
     * others the one whose value matches their tracking-plan trigger.
     */
    val value: com.amplitude.ampli.EncounterPaywall.PaywallTrigger
        get() = when (this) {
            RouteBuilderOpen -> com.amplitude.ampli.EncounterPaywall.PaywallTrigger.ROUTE_BUILDER_OPEN
            RouteBuilderSave -> com.amplitude.ampli.EncounterPaywall.PaywallTrigger.ROUTE_BUILDER_SAVE
            else -> com.amplitude.ampli.EncounterPaywall.PaywallTrigger.entries.first {
                it.value == analyticsEncounterPaywallTrigger.value
            }
        }

    companion object {
        fun fromString(value: String?): PaywallTriggerSource {
            return try {
                // Null becomes an empty name, which no constant has, so valueOf throws and Other
                // is returned; names match case-sensitively, so "terrain" also yields Other.
                valueOf(value?:"")
            } catch (ex: IllegalArgumentException) {
                Other
            }
        }
    }
}
