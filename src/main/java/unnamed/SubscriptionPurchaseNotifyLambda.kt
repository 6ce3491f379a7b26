/*
 * Suspending wrapper that passes the plan and purchase information to the observer's
 * purchaseFinished and returns that call's result.
 */
package unnamed

import com.dalsatix.billing.PurchaseInformation
import com.dalsatix.subscription.SubscriptionPlan
import com.dalsatix.subscription.SubscriptionPurchaseObserver

suspend fun notifyPurchaseFinished(
    observer: SubscriptionPurchaseObserver,
    plan: SubscriptionPlan,
    information: PurchaseInformation
) = observer.`purchaseFinished`(plan, information)
