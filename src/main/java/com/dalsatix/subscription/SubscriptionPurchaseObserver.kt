/*
 * Callbacks for how a purchase ended: finished with plan and purchase, canceled, or failed with a
 * nullable error code and billing result.
 */
package com.dalsatix.subscription

import com.dalsatix.billing.BillingResultInformation
import com.dalsatix.billing.PurchaseInformation

interface SubscriptionPurchaseObserver {
    fun purchaseFinished(plan: SubscriptionPlan?, purchase: PurchaseInformation?)
    fun purchaseCanceled()
    fun purchaseFailed(plan: SubscriptionPlan?, errorCode: Int?, result: BillingResultInformation?)
}
