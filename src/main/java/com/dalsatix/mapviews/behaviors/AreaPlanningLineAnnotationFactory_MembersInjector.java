/*
 * Sets the single injectable field of an existing AreaPlanningLineAnnotationFactory, the
 * GlobalStyleManager, by delegating to PlanningLineAnnotationFactory_MembersInjector.
 */
package com.dalsatix.mapviews.behaviors;

import com.dalsatix.mapbox.annotations.GlobalStyleManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AreaPlanningLineAnnotationFactory_MembersInjector implements MembersInjector<AreaPlanningLineAnnotationFactory> {
  public final Provider<GlobalStyleManager> globalStyleManagerProvider;

  public AreaPlanningLineAnnotationFactory_MembersInjector(
      Provider<GlobalStyleManager> globalStyleManagerProvider) {
    this.globalStyleManagerProvider = globalStyleManagerProvider;
  }

  public static MembersInjector<AreaPlanningLineAnnotationFactory> create(
      Provider<GlobalStyleManager> globalStyleManagerProvider) {
    return new AreaPlanningLineAnnotationFactory_MembersInjector(globalStyleManagerProvider);
  }

  /**
   * Calls get on the provider every time it runs and overwrites any earlier value. The
   * PlanningLineSegment provider plays no part here because it is a constructor argument.
   */
  @Override
  public void injectMembers(AreaPlanningLineAnnotationFactory instance) {
    PlanningLineAnnotationFactory_MembersInjector.injectGlobalStyleManager(instance, globalStyleManagerProvider.get());
  }
}
