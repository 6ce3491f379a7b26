/*
 * Tells each plan-loading observer registered on the subscription controller that loading has
 * started.
 */
package unnamed

import com.dalsatix.subscription.SubscriptionController

class PlanLoadingNotifier(private val controller: SubscriptionController) {
    fun notifyStarted() {
        for (observer in controller.subscriptionPlanLoadingObservers) {
            observer.didStartLoadingPlans()
        }
    }
}
