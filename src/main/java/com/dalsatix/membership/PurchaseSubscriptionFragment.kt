/*
 * Shows a subscription purchase screen whose layout is data-bound to the premium plan's price
 * details, the current subscription flag and the window insets. onCreateView fills the binding,
 * and onViewCreated then wires the buttons; the lateinit binding means onCreateView must run
 * first. Tapping subscribe sends anonymous accounts to onboarding with a toast, and all other
 * accounts to the purchase flow. Each resume reports a screen view to analytics.
 */
package com.dalsatix.membership

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import com.dalsatix.BR
import com.dalsatix.R
import com.dalsatix.activities.onboarding.OnboardingActivity
import com.dalsatix.analytics.AnalyticsController
import com.dalsatix.billing.SkuInformation
import com.dalsatix.databinding.PurchaseSubscriptionFragmentBinding
import com.dalsatix.subscription.AccountController
import com.dalsatix.subscription.SubscriptionController
import com.dalsatix.uiUtil.UIUtils
import com.dalsatix.util.LogUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PurchaseSubscriptionFragment : Hilt_PurchaseSubscriptionFragment() {
  /*
   @Android State
  */
  private lateinit var binding: PurchaseSubscriptionFragmentBinding

  /*
   @Injected Controllers
  */
  @Inject lateinit var accountController: AccountController
  @Inject lateinit var analyticsController: AnalyticsController
  @Inject lateinit var subscriptionController: SubscriptionController

  /**
   * Keeps the fragment itself, so the injected controllers are read at click time.
   */
  class SubscribeClickListener(
      private val layout: FrameLayout,
      private val fragment: PurchaseSubscriptionFragment
  ) : View.OnClickListener {
    override fun onClick(v: View) {
      // Anonymous accounts go to onboarding with postSub and forceLogin set instead of buying.
      if (fragment.accountController.isLoggedInAnonymous) {
        // show onboarding screen
        logger.info("onboarding started from purchase fragment")
        UIUtils.showDefaultToast(R.string.purchase_subscription_anonymous_subscribe_message)
        fragment.startActivity(OnboardingActivity.createStartIntent(layout.context,
            postSub = true,
            forceLogin = true)
        )
      } else {
        // requireActivity throws if the fragment is detached when the click arrives.
        fragment.subscriptionController.buySubscription(fragment.requireActivity())
      }
    }
  }

  /*
   @Android Lifecycle
  */
  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    binding = PurchaseSubscriptionFragmentBinding.inflate(inflater, container, false)

    binding.apply {
      // sku stays null when there is no premium plan.
      // The layout shows the store's product details in their older SkuInformation form.
      sku = subscriptionController.premiumPlan?.let { plan ->
        subscriptionController.detailsForPlan(plan)
      }?.let { SkuInformation(it.productId, it.price, it.priceCurrencyCode, it.priceAmountMicros) }
      subscribed = subscriptionController.hasPremiumSubscription
    }

    // Insets are rebound on every dispatch, and executePendingBindings applies them at once rather
    // than on the next frame. Returning the insets unchanged leaves them unconsumed for child
    // views.
    ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
      binding.apply {
        setVariable(BR.systemWindowInsetBottom, insets.systemWindowInsetBottom)
        setVariable(BR.systemWindowInsetTop, insets.systemWindowInsetTop)
        executePendingBindings()
      }
      insets
    }

    return binding.root
  }

  override fun onResume() {
    super.onResume()
    analyticsController.trackScreen("Purchase Subscription Fragment")
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val layout = binding.subscribeButton
    // The listener is attached only if the button is visible at this moment, so a button shown
    // later gets no handler.
    if (layout.visibility == View.VISIBLE) {
      layout.setOnClickListener(SubscribeClickListener(layout, this))
    }

    binding.toolbar.setNavigationOnClickListener {
      // activity is null once detached, and then the tap does nothing.
      activity?.onBackPressed()
    }
  }

  companion object {
    val logger = LogUtil.getLogger(PurchaseSubscriptionFragment::class.java)
  }
}
