/*
 * Callbacks that report when loading of subscription plans starts, finishes with a plan
 * collection, or fails.
 */
package com.dalsatix.subscription;

import java.util.Collection;

public interface SubscriptionPlanLoadingObserver {
    void didStartLoadingPlans();
    void planLoadingFinished(Collection<SubscriptionPlan> plans);
    void planLoadingFailed();
}
