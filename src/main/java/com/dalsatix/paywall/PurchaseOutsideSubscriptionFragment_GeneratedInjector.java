/*
 * Fragment-component entry point that Hilt_PurchaseOutsideSubscriptionFragment.inject() casts its
 * component to, in order to fill PurchaseOutsideSubscriptionFragment's fields.
 */
package com.dalsatix.paywall;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PurchaseOutsideSubscriptionFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PurchaseOutsideSubscriptionFragment_GeneratedInjector {
  void injectPurchaseOutsideSubscriptionFragment(
      PurchaseOutsideSubscriptionFragment purchaseOutsideSubscriptionFragment);
}
