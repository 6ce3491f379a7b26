/*
 * Entry point installed in the fragment component. Hilt_PurchaseSubscriptionFragment.inject casts
 * the component to this type and calls its one method to fill the fragment's fields.
 */
package com.dalsatix.membership;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = PurchaseSubscriptionFragment.class)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface PurchaseSubscriptionFragment_GeneratedInjector {
  void injectPurchaseSubscriptionFragment(PurchaseSubscriptionFragment purchaseSubscriptionFragment);
}
