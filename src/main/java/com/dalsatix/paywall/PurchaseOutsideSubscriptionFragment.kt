/*
 * Shows the purchase screen for the plan subscriptionController exposes as outsidePlan.
 * onCreateView resolves that plan's ProductInformation and feeds it, with three account flags, to
 * the data-bound layout. onViewCreated runs after it and wires the buttons using the binding and
 * product stored there. Buying goes through billingClient, and the terms and privacy buttons open
 * web-view dialogs.
 */
package com.dalsatix.paywall

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.dalsatix.R
import com.dalsatix.analytics.AnalyticsController
import com.dalsatix.billing.BillingClient
import com.dalsatix.billing.ProductInformation
import com.dalsatix.databinding.PurchaseOutsideSubscriptionFragmentBinding
import com.dalsatix.subscription.AccountController
import com.dalsatix.subscription.SubscriptionController
import com.dalsatix.util.LogUtil
import com.dalsatix.util.PriceUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PurchaseOutsideSubscriptionFragment : Hilt_PurchaseOutsideSubscriptionFragment() {
    /**
     * Assigned in onCreateView; being lateinit, any read before that throws.
     */
    private lateinit var binding: PurchaseOutsideSubscriptionFragmentBinding

    @Inject lateinit var analyticsController: AnalyticsController
    @Inject lateinit var billingClient: BillingClient
    @Inject lateinit var priceUtils: PriceUtils
    @Inject lateinit var subscriptionController: SubscriptionController
    @Inject lateinit var accountController: AccountController

    /**
     * Stays null when there is no outside plan, and then the price text and the subscribe click do
     * nothing.
     */
    private var productInformation: ProductInformation? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PurchaseOutsideSubscriptionFragmentBinding.inflate(inflater, container, false)
        // With no plan there is no details lookup, so the layout receives a null product.
        val outsideProduct = subscriptionController.outsidePlan
        productInformation = if (outsideProduct != null) {
            subscriptionController.detailsForPlan(outsideProduct)
        } else {
            null
        }
        binding.product = productInformation
        // True only for a paid premium user without a paid outside plan; with both paid this is
        // false and hasOutside is true.
        binding.hasPremium =
            subscriptionController.hasPremiumPaid && !subscriptionController.hasOutsidePaid
        binding.hasOutside = subscriptionController.hasOutsidePaid
        binding.migrated = accountController.migratedToRivt
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume, so each return to this screen is tracked again.
        analyticsController.trackScreen("Purchase Outside Subscription Fragment")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Close the dialog
        binding.closeButton.setOnClickListener { findNavController().popBackStack() }

        // Set price text
        productInformation?.let { product ->
            binding.productPriceText.text =
                Html.fromHtml(priceUtils.createPriceHtml(product))
        }

        // If the subscribe button is shown, start the purchase when it is clicked
        if (binding.subscribeButton.visibility == View.VISIBLE) {
            // The listener is attached only if the button is visible at this moment; a later
            // change to visible leaves it without one.
            binding.subscribeButton.setOnClickListener {
                // Reads productInformation at click time and needs the fragment attached for
                // requireActivity.
                productInformation?.let { product ->
                    billingClient.purchase(requireActivity(), product)
                }
            }
        }

        // Add the terms and privacy policy listeners
        binding.termsLayout.termsButton.setOnClickListener {
            // Both dialogs are shown on the parent fragment manager with no tag.
            SimpleWebViewDialogFragment.newInstance(R.string.preferences_terms, R.raw.terms_text)
                .show(parentFragmentManager, null)
        }
        binding.termsLayout.privacyPolicyButton.setOnClickListener {
            SimpleWebViewDialogFragment.newInstance(
                R.string.preferences_privacy_policy,
                com.dalsatix.R.raw.privacy_policy
            )
                .show(parentFragmentManager, null)
        }
    }

    companion object {
        private val logger = LogUtil.getLogger(PurchaseGaiaSubscriptionFragment::class.java)
    }
}
