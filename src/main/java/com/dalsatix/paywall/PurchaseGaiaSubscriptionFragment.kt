/*
 * Shows the premium plan's details and sends the user either to the subscription flow or to the
 * next paywall dialog. onCreateView looks up the premium plan's product details and passes them,
 * with the paid status, to the data-bound layout. onViewCreated then reads the same productInfo to
 * set the button label and wire the clicks, so it relies on onCreateView having run first. Both
 * click handlers cast the host activity to PaywallRouter, so the fragment can only live in an
 * activity that implements it.
 */
package com.dalsatix.paywall

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalsatix.BuildConfig
import com.dalsatix.R
import com.dalsatix.analytics.AnalyticsController
import com.dalsatix.billing.BillingClient
import com.dalsatix.billing.ProductInformation
import com.dalsatix.databinding.PurchaseGaiaSubscriptionFragmentBinding
import com.dalsatix.subscription.AccountController
import com.dalsatix.subscription.SubscriptionController
import com.dalsatix.util.LogUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PurchaseGaiaSubscriptionFragment : Hilt_PurchaseGaiaSubscriptionFragment() {
    companion object {
        private val logger = LogUtil.getLogger(PurchaseGaiaSubscriptionFragment::class.java)
    }

    @Inject lateinit var subscriptionController: SubscriptionController
    @Inject lateinit var analyticsController: AnalyticsController
    @Inject lateinit var accountController: AccountController
    @Inject lateinit var billingClient: BillingClient

    private lateinit var binding: PurchaseGaiaSubscriptionFragmentBinding

    private var productInfo: ProductInformation? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PurchaseGaiaSubscriptionFragmentBinding.inflate(inflater, container, false)
        // Stays null when there is no premium plan, and in that case the button label is never set
        // below.
        productInfo = subscriptionController.premiumPlan?.let {
            subscriptionController.detailsForPlan(it)
        }
        binding.apply {
            product = productInfo
            subscribed = subscriptionController.hasPremiumPaid
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        analyticsController.trackScreen("Purchase Gaia Subscription Fragment")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (binding.subscribeButton.visibility == View.VISIBLE) {
            binding.subscribeButton.setOnClickListener {
                // Pops this fragment off the back stack before asking the router to show
                // subscriptions; debug builds report the source as the debug menu.
                parentFragmentManager.popBackStack()
                (requireActivity() as PaywallRouter).showSubscriptions(
                    if (BuildConfig.DEBUG) "Debug Menu" else javaClass.simpleName
                )
            }
        }

        binding.subscribeButtonText.apply {
            productInfo?.let { product ->
                if (product.introPriceAmountMicros != 0L && !billingClient.wasPreviouslyPurchased(
                        product.productId
                    )
                ) {
                    val introText = requireActivity().getString(
                        R.string.paywall_subscribe_to_gaia_intro,
                        product.introPrice
                    )
                    val actualText = requireActivity().getString(
                        R.string.paywall_subscribe_to_gaia_intro_sub, product.price
                    )
                    // fromHtml makes the br and small tags render as a line break and smaller
                    // text.
                    this.text = Html.fromHtml("$introText<br/><small>$actualText</small>")
                } else {
                    this.text = requireActivity().getString(
                        R.string.purchase_subscription_subscribe_button, product.price
                    )
                }
            }
        }

        binding.closeBtn.setOnClickListener {
            (requireActivity() as PaywallRouter).showNextDialog()
        }
    }
}
