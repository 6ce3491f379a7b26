/*
 * Builds AreaPlanningLineAnnotationFactory instances. get constructs a new one on every call, then
 * sets its GlobalStyleManager through PlanningLineAnnotationFactory_MembersInjector.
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
public final class AreaPlanningLineAnnotationFactory_Factory implements Factory<AreaPlanningLineAnnotationFactory> {
  public final Provider<PlanningLineSegment> planningLineSegmentProvider;

  public final Provider<GlobalStyleManager> globalStyleManagerProvider;

  public AreaPlanningLineAnnotationFactory_Factory(Provider<PlanningLineSegment> planningLineSegmentProvider,
      Provider<GlobalStyleManager> globalStyleManagerProvider) {
    this.planningLineSegmentProvider = planningLineSegmentProvider;
    this.globalStyleManagerProvider = globalStyleManagerProvider;
  }

  @Override
  public AreaPlanningLineAnnotationFactory get() {
    // The Provider itself is handed to the constructor, not a PlanningLineSegment, so the
    // annotation factory can request segments whenever it needs them rather than receiving one up
    // front.
    AreaPlanningLineAnnotationFactory instance = newInstance(planningLineSegmentProvider);
    PlanningLineAnnotationFactory_MembersInjector.injectGlobalStyleManager(instance, globalStyleManagerProvider.get());
    return instance;
  }

  public static AreaPlanningLineAnnotationFactory_Factory create(
      Provider<PlanningLineSegment> planningLineSegmentProvider,
      Provider<GlobalStyleManager> globalStyleManagerProvider) {
    return new AreaPlanningLineAnnotationFactory_Factory(planningLineSegmentProvider, globalStyleManagerProvider);
  }

  /**
   * Only runs the constructor. An instance made here has no GlobalStyleManager until
   * injectGlobalStyleManager is called on it, as get does.
   */
  public static AreaPlanningLineAnnotationFactory newInstance(
      Provider<PlanningLineSegment> planningLineSegmentProvider) {
    return new AreaPlanningLineAnnotationFactory(planningLineSegmentProvider);
  }
}
