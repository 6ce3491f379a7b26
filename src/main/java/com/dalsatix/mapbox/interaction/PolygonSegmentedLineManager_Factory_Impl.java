/*
 * Implements PolygonSegmentedLineManager.Factory by forwarding the line annotation factory and
 * listener unchanged to the delegate's get method, which builds the manager. The static methods
 * wrap one new Impl in an InstanceFactory. The result can then be injected as a provider of the
 * factory interface.
 */
package com.dalsatix.mapbox.interaction;

import com.dalsatix.mapviews.behaviors.AreaPlanningLineAnnotationFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class PolygonSegmentedLineManager_Factory_Impl implements PolygonSegmentedLineManager.Factory {
  public final PolygonSegmentedLineManager_Factory delegateFactory;

  public PolygonSegmentedLineManager_Factory_Impl(PolygonSegmentedLineManager_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PolygonSegmentedLineManager create(AreaPlanningLineAnnotationFactory factory,
      SegmentedLineManager.SegmentedLineListener listener) {
    return delegateFactory.get(factory, listener);
  }

  public static Provider<PolygonSegmentedLineManager.Factory> create(
      PolygonSegmentedLineManager_Factory delegateFactory) {
    return InstanceFactory.create(new PolygonSegmentedLineManager_Factory_Impl(delegateFactory));
  }

  /**
   * Same as create but typed as Dagger's own Provider; each call wraps a fresh Impl, and that
   * provider always returns that one instance.
   */
  public static dagger.internal.Provider<PolygonSegmentedLineManager.Factory> createFactoryProvider(
      PolygonSegmentedLineManager_Factory delegateFactory) {
    return InstanceFactory.create(new PolygonSegmentedLineManager_Factory_Impl(delegateFactory));
  }
}
