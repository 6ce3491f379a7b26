/*
 * Builds an "Encounter Onboarding Upsell" Event with no properties.
 */
package ly.iterative.itly

class EncounterOnboardingUpsell :
    Event(
        "Encounter Onboarding Upsell",
        mapOf(),
        "3e674a04-f315-4ed0-a77c-b18aa202dce5",
        "1.0.0",
    ) {}
