package carousel

import androidx.viewpager2.widget.ViewPager2
import com.dalsatix.paywall.PaywallCarouselFragment
import com.dalsatix.paywall.PaywallTriggerSource
import ly.iterative.itly.ClickOnboardingCarousel
import ly.iterative.itly.ClickPaywallCarousel
import ly.iterative.itly.Itly

/**
 * Reports each page change of the carousel as a next or previous card, with the page that was
 * left.
 */
class PageChangeCallback(val fragment: PaywallCarouselFragment) : ViewPager2.OnPageChangeCallback() {

    /** The page shown before the current one; the pager starts on the first page. */
    var lastPage = 0

    override fun onPageSelected(position: Int) {
        val adapter = fragment.binding.carousel.adapter as? PaywallCarouselAdapter
        val previousPage = adapter?.cards?.getOrNull(lastPage)
        if (previousPage != null && position != lastPage) {
            val source = fragment.viewModel.paywallTriggerSource
            if (source == PaywallTriggerSource.Onboarding) {
                val action = if (position > lastPage) {
                    ClickOnboardingCarousel.Action.SELECT_NEXT_CARD
                } else {
                    ClickOnboardingCarousel.Action.SELECT_PREVIOUS_CARD
                }
                Itly.clickOnboardingCarousel(action, previousPage.onboardingCardViewed())
            } else {
                val action = if (position > lastPage) {
                    ClickPaywallCarousel.Action.SELECT_NEXT_CARD
                } else {
                    ClickPaywallCarousel.Action.SELECT_PREVIOUS_CARD
                }
                Itly.clickPaywallCarousel(action, previousPage.paywallCardViewed(), source.analyticsViewPaywallCarouselTrigger)
            }
        }
        lastPage = position
    }
}
