/*
 * Declares the Hilt entry point, installed in the activity component, whose one method lets that
 * component inject the fields of a PurchaseSubscriptionActivity.
 */
package com.dalsatix.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = PurchaseSubscriptionActivity.class
)
public interface PurchaseSubscriptionActivity_GeneratedInjector {
  void injectPurchaseSubscriptionActivity(PurchaseSubscriptionActivity purchaseSubscriptionActivity);
}
