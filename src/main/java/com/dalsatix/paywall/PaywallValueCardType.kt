/*
 * Describes each premium feature card shown in the paywall and onboarding carousels. Every card
 * has an image, a title, a body text resource and the card-viewed value reported for each of the
 * two carousel click events. PaywallTriggerSource links most of its sources to one of these cards
 * through associatedCardType. The order of the constants fixes their ordinals and the order of
 * values().
 */
package com.dalsatix.paywall

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.dalsatix.R

import ly.iterative.itly.ClickOnboardingCarousel
import ly.iterative.itly.ClickPaywallCarousel

/**
 * The two analytics values of each constant always carry the same name, so the onboarding and
 * paywall events report the same card identically.
 */
enum class PaywallValueCardType(
    @DrawableRes val imageResId: Int,
    @StringRes val titleResId: Int,
    @StringRes val textResId: Int,
    val onboardingAnalyticsType: ClickOnboardingCarousel.CardViewed,
    val paywallAnalyticsType: ClickPaywallCarousel.CardViewed
) {
    AllTheMaps(
        R.drawable.paywallcard_allthemaps,
        R.string.paywallcard_title_allthemaps,
        R.string.paywallcard_text_allthemaps,
        ClickOnboardingCarousel.CardViewed.VIEW_ALL_MAPS,
        ClickPaywallCarousel.CardViewed.VIEW_ALL_MAPS
    ),
    NavigateOffline(
        R.drawable.paywallcard_navoffline,
        R.string.paywallcard_title_navigateoffline,
        R.string.paywallcard_text_navigateoffline,
        ClickOnboardingCarousel.CardViewed.NAVIGATE_OFFLINE,
        ClickPaywallCarousel.CardViewed.NAVIGATE_OFFLINE
    ),
    LayerMaps(
        R.drawable.paywallcard_layermaps,
        R.string.paywallcard_title_layermaps,
        R.string.paywallcard_text_layermaps,
        ClickOnboardingCarousel.CardViewed.LAYER_MAPS_TOGETHER,
        ClickPaywallCarousel.CardViewed.LAYER_MAPS_TOGETHER
    ),
    CustomizeWaypoints(
        R.drawable.paywallcard_customizewpt,
        R.string.paywallcard_title_customizewaypoints,
        R.string.paywallcard_text_customizewaypoints,
        ClickOnboardingCarousel.CardViewed.CUSTOMIZE_WAYPOINTS,
        ClickPaywallCarousel.CardViewed.CUSTOMIZE_WAYPOINTS
    ),
    /**
     * Its analytics values are named IMPORT_FILE, matching the ImportFile trigger source that
     * points to this card.
     */
    ImportMaps(
        R.drawable.paywallcard_import,
        R.string.paywallcard_title_importmaps,
        R.string.paywallcard_text_importmaps,
        ClickOnboardingCarousel.CardViewed.IMPORT_FILE,
        ClickPaywallCarousel.CardViewed.IMPORT_FILE
    ),
    Terrain(
        R.drawable.paywallcard_terrain,
        R.string.paywallcard_title_terrain,
        R.string.paywallcard_text_terrain,
        ClickOnboardingCarousel.CardViewed.TERRAIN,
        ClickPaywallCarousel.CardViewed.TERRAIN
    )
}
