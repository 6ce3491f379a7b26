/*
 * Sends one analytics event, chosen by kind, when run. Kind 0 records an opened webpage for a Uri,
 * 1 toggles a saved MarkerCategory, and 2 toggles a MapOverlay. Any other kind logs a
 * premium-subscribe click as an onboarding or paywall carousel event, depending on the fragment's
 * trigger source.
 */
package unnamed

import android.net.Uri
import com.dalsatix.data.MapOverlay
import com.dalsatix.paywall.PaywallCarouselFragment
import com.dalsatix.paywall.PaywallTriggerSource
import com.dalsatix.search.MarkerCategory
import ly.iterative.itly.AppOpenedWebpage
import ly.iterative.itly.ClickOnboardingCarousel
import ly.iterative.itly.ClickPaywallCarousel
import ly.iterative.itly.Itly

class AnalyticsActionRunnable(private val kind: Int, private val payload: Any, private val flag: Boolean) :
    Runnable {
  /**
   * Fixes kind at 3, so run takes the paywall carousel branch.
   */
  constructor(fragment: PaywallCarouselFragment, flag: Boolean) : this(3, fragment, flag)

  public override fun run() {
    when (kind) {
      // The payload must match kind, or its cast throws; a true flag sends 0.0 and false sends
      // 1.0.
      0 -> Itly.appOpenedWebpage(null, if (flag) 0.0 else 1.0, null, AppOpenedWebpage.Type.TRAILS, (payload as Uri).toString())
      1 -> Itly.toggleSavedItem(!flag, (payload as MarkerCategory).type.name)
      2 -> Itly.toggleOverlay(flag, (payload as MapOverlay).sourceKey)
      else -> if ((payload as PaywallCarouselFragment).viewModel.paywallTriggerSource == PaywallTriggerSource.Onboarding) {
        Itly.clickOnboardingCarousel(ClickOnboardingCarousel.Action.SELECT_SUBSCRIBE_TO_PREMIUM, ClickOnboardingCarousel.CardViewed.ANDROID_SPLIT_PAYWALL, flag)
      } else {
        Itly.clickPaywallCarousel(ClickPaywallCarousel.Action.SELECT_SUBSCRIBE_TO_PREMIUM, ClickPaywallCarousel.CardViewed.ANDROID_SPLIT_PAYWALL, payload.viewModel.paywallTriggerSource.analyticsViewPaywallCarouselTrigger, flag)
      }
    }
  }
}
