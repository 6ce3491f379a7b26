package carousel

import com.dalsatix.paywall.PaywallCarouselFragment
import com.dalsatix.paywall.PaywallTriggerSource
import ly.iterative.itly.ClickOnboardingCarousel
import ly.iterative.itly.ClickPaywallCarousel
import ly.iterative.itly.Itly

/**
 * Button actions of the carousel pages. Purchases go through PaywallCarouselFragment.startPurchase,
 * that is through the store.
 */
class CarouselListener(val fragment: PaywallCarouselFragment) {

    /**
     * Upgrade on a value card: reports the tap, then moves the pager to the last page, where the
     * plans are.
     */
    fun onUpgradeNowButtonClicked(card: CarouselItem) {
        val source = fragment.viewModel.paywallTriggerSource
        if (source == PaywallTriggerSource.Onboarding) {
            Itly.clickOnboardingCarousel(ClickOnboardingCarousel.Action.SELECT_UPGRADE_NOW, card.onboardingCardViewed())
        } else {
            Itly.clickPaywallCarousel(ClickPaywallCarousel.Action.SELECT_UPGRADE_NOW, card.paywallCardViewed(), source.analyticsViewPaywallCarouselTrigger)
        }
        val pager = fragment.binding.carousel
        pager.adapter?.let { pager.currentItem = it.itemCount - 1 }
    }

    /**
     * Subscribe on a pricing page: premium buys the Gaia premium plan, otherwise the Outside+ plan.
     * An anonymous user is sent to create an account first and nothing is bought.
     */
    fun onSubscribeClicked(premium: Boolean) {
        if (PaywallCarouselFragment.handleAnonymousUser(fragment)) {
            return
        }
        PaywallCarouselFragment.startPurchase(fragment, premium, false)
    }
}
