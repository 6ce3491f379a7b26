/*
 * Exposes the ViewModel's key string as a Factory<String> for the key set. The factory holds no
 * state, so create returns a single shared instance kept in a holder class. provide forwards to
 * KeyModule.provide and rejects a null result.
 */
package com.dalsatix.paywall;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;


@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PurchaseSubscriptionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PurchaseSubscriptionViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // The holder class is loaded on the first create call, and JVM class initialization makes the
    // single instance safe to publish across threads.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null; otherwise the string
    // passes through unchanged.
    return Preconditions.checkNotNullFromProvides(PurchaseSubscriptionViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    static final PurchaseSubscriptionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PurchaseSubscriptionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
