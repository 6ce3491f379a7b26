/*
 * Entry point installed in the activity component; the activity's injection step hands the
 * PurchaseSubscriptionActivity instance here so that its fields get filled.
 */
package com.dalsatix.paywall;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PurchaseSubscriptionActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PurchaseSubscriptionActivity_GeneratedInjector {
  void injectPurchaseSubscriptionActivity(
      PurchaseSubscriptionActivity purchaseSubscriptionActivity);
}
