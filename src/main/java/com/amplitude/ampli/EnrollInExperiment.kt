/*
 * Builds an "Enroll in Experiment" event whose two properties hold the string values of the chosen
 * experiment and variant enums.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class EnrollInExperiment(
    experimentName: ExperimentName,
    experimentVariant: ExperimentVariant,
) : BaseEvent() {
    /**
     * Each constant's value is the experiment name sent exactly as written, with its spaces,
     * colons and hyphens.
     */
    @Suppress("UNUSED")
    enum class ExperimentName(val value: String) {
        BLACK_CANYON_OF_THE_GUNNISON_ONBOARDING_UPSELL_AB_TEST("Black Canyon of the Gunnison - Onboarding Upsell: AB Test"),
        Q_1_2023_ANDROID_MAP_PACKS_AB_TEST("Q1 2023 - Android Map Packs: AB Test"),
        Q_2_2023_ANDROID_ACTIVITIES_MENU_AB_TEST("Q2 2023 - Android Activities Menu: AB Test"),
        SPOTLIGHT_SEARCH_EXPERIMENT("spotlight-search-experiment"),
    }

    /**
     * Variants of every experiment share this one enum, and the constructor accepts any variant
     * with any name.
     */
    @Suppress("UNUSED")
    enum class ExperimentVariant(val value: String) {
        CONTROL_DOES_NOT_SEE_ONBOARDING_UPSELL("control - does not see onboarding upsell"),
        TEST_VARIANT_SEES_ONBOARDING_UPSELL("test variant - sees onboarding upsell"),
        CONTROL_OLD_MAP_MENU("control - old map menu"),
        TEST_VARIANT_MAP_PACKS_MENU("test variant - map packs menu"),
        ANDROID_ACTIVITIES_MENU_CONTROL("android activities menu - control"),
        ANDROID_ACTIVITIES_MENU_COLLAPSED("android activities menu - collapsed"),
        ANDROID_ACTIVITIES_MENU_EXPANDED("android activities menu - expanded"),
        CONTROL_REGULAR_SEARCH("control - regular search"),
        TREATMENT_SPOTLIGHT_SEARCH("treatment - spotlight search"),
    }

    init {
        eventType = "Enroll in Experiment"
        // Neither parameter is nullable, so the map always holds exactly these two entries.
        eventProperties = mutableMapOf(
            "experimentName" to experimentName.value,
            "experimentVariant" to experimentVariant.value,
        )
    }
}
