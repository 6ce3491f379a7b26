package com.dalsatix.subscription

import com.dalsatix.util.LogUtil

/**
 * Notifies the [SubscriptionController]'s plan loading observers that loading the subscription
 * plans succeeded or failed, then marks the plans as loaded. Observers that throw are removed.
 */
class PlanLoadingNotifier(
    private val controller: SubscriptionController,
    private val succeeded: Boolean
) {
    fun notifyObservers() {
        // Iterate over a copy so that failing observers can be removed from the original list
        val cpc =
            controller.subscriptionPlanLoadingObservers.toList()
                    for (l in cpc) {
                        try {
                            if (succeeded) {
                                l.planLoadingFinished(controller.subscriptionPlans)
                            } else {
                                l.planLoadingFailed()
                            }
                        } catch (t: Exception) {
                            LogUtil.crashLibrary(t)
                            SubscriptionController.log.error("error in notifyObserversOnPlanLoadingCompletion", t)
                            // Removes from the live list only; the copy keeps this loop going, so
                            // the remaining observers are still notified.
                            controller.subscriptionPlanLoadingObservers.remove(l)
                        }
                    }

        // Set after every observer has run, even when loading failed or an observer threw, so it
        // marks the attempt finished, not successful.
        controller.subscriptionPlansLoaded = true
    }
}
