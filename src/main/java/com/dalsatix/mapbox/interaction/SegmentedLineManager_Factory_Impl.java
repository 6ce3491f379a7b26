/*
 * Implements SegmentedLineManager.Factory by passing the given annotation factory and listener
 * straight to the delegate's get method, which builds the manager. The static methods wrap a new
 * Impl in an InstanceFactory so the factory interface can be injected.
 */
package com.dalsatix.mapbox.interaction;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class SegmentedLineManager_Factory_Impl implements SegmentedLineManager.Factory {
  public final SegmentedLineManager_Factory delegateFactory;

  public SegmentedLineManager_Factory_Impl(SegmentedLineManager_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SegmentedLineManager create(SegmentedLineAnnotationFactory factory,
      SegmentedLineManager.SegmentedLineListener listener) {
    return delegateFactory.get(factory, listener);
  }

  public static Provider<SegmentedLineManager.Factory> create(
      SegmentedLineManager_Factory delegateFactory) {
    return InstanceFactory.create(new SegmentedLineManager_Factory_Impl(delegateFactory));
  }

  /**
   * Returns Dagger's Provider type instead of javax.inject's; otherwise identical to create.
   */
  public static dagger.internal.Provider<SegmentedLineManager.Factory> createFactoryProvider(
      SegmentedLineManager_Factory delegateFactory) {
    return InstanceFactory.create(new SegmentedLineManager_Factory_Impl(delegateFactory));
  }
}
