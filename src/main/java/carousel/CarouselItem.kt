package carousel

import com.dalsatix.paywall.PaywallCardType
import com.dalsatix.paywall.PaywallValueCardType
import ly.iterative.itly.ClickOnboardingCarousel
import ly.iterative.itly.ClickPaywallCarousel

/**
 * One page of the paywall carousel. Value cards carry the feature they show; the split and test
 * pricing pages carry none.
 */
data class CarouselItem(val type: PaywallCardType, val feature: PaywallValueCardType?) {

    /** How this page is reported in the onboarding carousel analytics. */
    fun onboardingCardViewed(): ClickOnboardingCarousel.CardViewed =
        feature?.onboardingAnalyticsType ?: when (type) {
            PaywallCardType.TestPricing -> ClickOnboardingCarousel.CardViewed.TEST_PRICING
            else -> ClickOnboardingCarousel.CardViewed.ANDROID_SPLIT_PAYWALL
        }

    /** How this page is reported in the paywall carousel analytics. */
    fun paywallCardViewed(): ClickPaywallCarousel.CardViewed =
        feature?.paywallAnalyticsType ?: when (type) {
            PaywallCardType.TestPricing -> ClickPaywallCarousel.CardViewed.TEST_PRICING
            else -> ClickPaywallCarousel.CardViewed.ANDROID_SPLIT_PAYWALL
        }
}
