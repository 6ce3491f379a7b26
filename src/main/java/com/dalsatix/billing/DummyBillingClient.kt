/*
 * Billing client that does nothing. setUp never calls its completion, so callers waiting on it get
 * no answer. No flow ever launches, no plan has details or a prior purchase, and the stored
 * observer is never called.
 */
package com.dalsatix.billing

import android.app.Activity
import android.content.Context
import com.dalsatix.billing.BillingClient.OldProductInfo

internal class DummyBillingClient : BillingClient {
    override fun setUp(context: Context, completion: (Boolean) -> Unit) {}
    override fun queryProducts(plans: List<String>) {}
    override fun queryPurchases() {}
    override fun launchBillingFlow(
        activity: Activity,
        newProductId: String,
        oldProductId: OldProductInfo?,
        allowFreeTrial: Boolean
    ) {}

    override fun acknowledgePurchase(p: PurchaseInformation) {}
    override fun detailsForPlan(planProductId: String): ProductInformation? = null
    override fun wasPreviouslyPurchased(planProductId: String): Boolean = false
    override var observer: BillingObserver? = null
}
