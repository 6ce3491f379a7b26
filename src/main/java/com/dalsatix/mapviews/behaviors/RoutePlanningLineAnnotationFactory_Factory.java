/*
 * Dagger factory that builds RoutePlanningLineAnnotationFactory. get() constructs the factory from
 * the segment provider and then injects a GlobalStyleManager into it through the members injector
 * of PlanningLineAnnotationFactory. The static create and newInstance methods build the factory
 * and the bare instance directly, without any Dagger component.
 */
package com.dalsatix.mapviews.behaviors;

import com.dalsatix.mapbox.annotations.GlobalStyleManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RoutePlanningLineAnnotationFactory_Factory implements Factory<RoutePlanningLineAnnotationFactory> {
  public final Provider<RoutePlanningLineSegment> segmentProvider;

  public final Provider<GlobalStyleManager> globalStyleManagerProvider;

  public RoutePlanningLineAnnotationFactory_Factory(
      Provider<RoutePlanningLineSegment> segmentProvider,
      Provider<GlobalStyleManager> globalStyleManagerProvider) {
    this.segmentProvider = segmentProvider;
    this.globalStyleManagerProvider = globalStyleManagerProvider;
  }

  @Override
  public RoutePlanningLineAnnotationFactory get() {
    // The segment Provider itself is handed over, not a single segment taken from it.
    RoutePlanningLineAnnotationFactory instance = newInstance(segmentProvider);
    // The style manager is set after construction, by field injection through
    // PlanningLineAnnotationFactory_MembersInjector.
    PlanningLineAnnotationFactory_MembersInjector.injectGlobalStyleManager(instance, globalStyleManagerProvider.get());
    return instance;
  }

  public static RoutePlanningLineAnnotationFactory_Factory create(
      Provider<RoutePlanningLineSegment> segmentProvider,
      Provider<GlobalStyleManager> globalStyleManagerProvider) {
    return new RoutePlanningLineAnnotationFactory_Factory(segmentProvider, globalStyleManagerProvider);
  }

  public static RoutePlanningLineAnnotationFactory newInstance(
      Provider<RoutePlanningLineSegment> segmentProvider) {
    return new RoutePlanningLineAnnotationFactory(segmentProvider);
  }
}
