/*
 * Coroutine body that reports a failed purchase of the plan to the observer, passing the possibly
 * null error code and null.
 */
package unnamed

import com.dalsatix.subscription.SubscriptionPlan
import com.dalsatix.subscription.SubscriptionPurchaseObserver
import kotlinx.coroutines.CoroutineScope

class SubscriptionPurchaseFailedAction(
    private val observer: SubscriptionPurchaseObserver,
    private val plan: SubscriptionPlan,
    private val errorCode: Int?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        observer.purchaseFailed(plan, errorCode, null)
    }
}
