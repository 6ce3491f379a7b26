/*
 * Dagger members injector for PlanningLineAnnotationFactory: injectMembers takes a
 * GlobalStyleManager from the provider passed to the constructor or to create and writes it into
 * the instance's globalStyleManager field. Each injection calls the provider's get again.
 */
package com.dalsatix.mapviews.behaviors;

import com.dalsatix.mapbox.annotations.GlobalStyleManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PlanningLineAnnotationFactory_MembersInjector implements MembersInjector<PlanningLineAnnotationFactory> {
  public final Provider<GlobalStyleManager> globalStyleManagerProvider;

  public PlanningLineAnnotationFactory_MembersInjector(
      Provider<GlobalStyleManager> globalStyleManagerProvider) {
    this.globalStyleManagerProvider = globalStyleManagerProvider;
  }

  public static MembersInjector<PlanningLineAnnotationFactory> create(
      Provider<GlobalStyleManager> globalStyleManagerProvider) {
    return new PlanningLineAnnotationFactory_MembersInjector(globalStyleManagerProvider);
  }

  @Override
  public void injectMembers(PlanningLineAnnotationFactory instance) {
    injectGlobalStyleManager(instance, globalStyleManagerProvider.get());
  }

  /**
   * Static, so a caller can set the field with any GlobalStyleManager directly without a provider.
   */
  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.PlanningLineAnnotationFactory.globalStyleManager")
  public static void injectGlobalStyleManager(PlanningLineAnnotationFactory instance,
      GlobalStyleManager globalStyleManager) {
    instance.globalStyleManager = globalStyleManager;
  }
}
