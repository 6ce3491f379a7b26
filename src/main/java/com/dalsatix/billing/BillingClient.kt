/*
 * Declares the billing operations the app calls, so the Play-backed client and a no-op client can
 * be swapped. Outcomes that arrive asynchronously are meant to reach callers through the settable
 * observer.
 */
package com.dalsatix.billing

import android.app.Activity
import android.content.Context

interface BillingClient {
    fun setUp(context: Context, completion: (Boolean) -> Unit)
    fun queryProducts(plans: List<String>)
    fun queryPurchases()
    /**
     * A non-null oldProductId with a token replaces that subscription. allowFreeTrial false skips
     * offers that have a zero-price phase.
     */
    fun launchBillingFlow(
        activity: Activity,
        newProductId: String,
        oldProductId: OldProductInfo?,
        allowFreeTrial: Boolean
    )

    /** Starts the store purchase of the product, with any free trial it offers. */
    fun purchase(activity: Activity, product: ProductInformation) =
        launchBillingFlow(activity, product.productId, null, true)

    fun acknowledgePurchase(p: PurchaseInformation)
    fun detailsForPlan(planProductId: String): ProductInformation?
    fun wasPreviouslyPurchased(planProductId: String): Boolean

    var observer: BillingObserver?

    data class OldProductInfo(val productId: String, val purchaseToken: String?)
}
