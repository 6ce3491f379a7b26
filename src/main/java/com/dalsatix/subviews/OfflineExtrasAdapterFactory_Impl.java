/*
 * Implements OfflineExtrasAdapterFactory by passing the caller's dialog to
 * OfflineExtrasAdapter_Factory.get, which supplies the other dependencies. The static create wraps
 * a single instance in a Provider that always returns that same instance.
 */
package com.dalsatix.subviews;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class OfflineExtrasAdapterFactory_Impl implements OfflineExtrasAdapterFactory {
  public final OfflineExtrasAdapter_Factory delegateFactory;

  public OfflineExtrasAdapterFactory_Impl(OfflineExtrasAdapter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public OfflineExtrasAdapter create(OfflineExtrasAdapterDialog dialog) {
    return delegateFactory.get(dialog);
  }

  public static Provider<OfflineExtrasAdapterFactory> create(
      OfflineExtrasAdapter_Factory delegateFactory) {
    return InstanceFactory.create(new OfflineExtrasAdapterFactory_Impl(delegateFactory));
  }
}
