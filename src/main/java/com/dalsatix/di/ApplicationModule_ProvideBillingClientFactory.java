/*
 * Supplies the BillingClient binding under Singleton scope. It needs nothing but the
 * ApplicationModule instance it holds: get() calls the module's provideBillingClient through the
 * static method, which throws if the module returns null.
 */
package com.dalsatix.di;

import com.dalsatix.billing.BillingClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideBillingClientFactory implements Factory<BillingClient> {
  public final ApplicationModule module;

  public ApplicationModule_ProvideBillingClientFactory(ApplicationModule module) {
    this.module = module;
  }

  // Each call reaches the module again, since there is no provider to resolve and nothing is
  // cached.
  @Override
  public BillingClient get() {
    return provideBillingClient(module);
  }

  public static ApplicationModule_ProvideBillingClientFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideBillingClientFactory(module);
  }

  public static BillingClient provideBillingClient(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBillingClient());
  }
}
