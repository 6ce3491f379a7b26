/*
 * Dagger members injector for RoutePlanningLineAnnotationFactory. Its only injected member is the
 * GlobalStyleManager, which it sets through PlanningLineAnnotationFactory_MembersInjector with the
 * value the provider returns on each injectMembers call.
 */
package com.dalsatix.mapviews.behaviors;

import com.dalsatix.mapbox.annotations.GlobalStyleManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class RoutePlanningLineAnnotationFactory_MembersInjector implements MembersInjector<RoutePlanningLineAnnotationFactory> {
  public final Provider<GlobalStyleManager> globalStyleManagerProvider;

  public RoutePlanningLineAnnotationFactory_MembersInjector(
      Provider<GlobalStyleManager> globalStyleManagerProvider) {
    this.globalStyleManagerProvider = globalStyleManagerProvider;
  }

  public static MembersInjector<RoutePlanningLineAnnotationFactory> create(
      Provider<GlobalStyleManager> globalStyleManagerProvider) {
    return new RoutePlanningLineAnnotationFactory_MembersInjector(globalStyleManagerProvider);
  }

  @Override
  public void injectMembers(RoutePlanningLineAnnotationFactory instance) {
    PlanningLineAnnotationFactory_MembersInjector.injectGlobalStyleManager(instance, globalStyleManagerProvider.get());
  }
}
