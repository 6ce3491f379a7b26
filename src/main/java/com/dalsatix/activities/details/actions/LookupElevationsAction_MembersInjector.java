/*
 * Supplies a LookupElevationsAction with an analytics controller, the app and a
 * MissingElevationLookupController. Each injectMembers call reads one value from each stored
 * provider and assigns it through a matching static setter. The providers are fixed at
 * construction and never replaced. Because the setters are public and static, a single field can
 * also be set without going through the providers.
 */
package com.dalsatix.activities.details.actions;

import com.dalsatix.MapApplication;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.elevations.MissingElevationLookupController;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LookupElevationsAction_MembersInjector implements MembersInjector<LookupElevationsAction> {
  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<MapApplication> appProvider;

  public final Provider<MissingElevationLookupController> missingElevationLookupControllerProvider;

  // Parameter order is analytics, then app, then lookup controller; since all three types differ,
  // passing them in the wrong order fails to compile instead of mixing them up.
  public LookupElevationsAction_MembersInjector(
      Provider<AnalyticsController> analyticsControllerProvider, Provider<MapApplication> appProvider,
      Provider<MissingElevationLookupController> missingElevationLookupControllerProvider) {
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.appProvider = appProvider;
    this.missingElevationLookupControllerProvider = missingElevationLookupControllerProvider;
  }

  public static MembersInjector<LookupElevationsAction> create(
      Provider<AnalyticsController> analyticsControllerProvider, Provider<MapApplication> appProvider,
      Provider<MissingElevationLookupController> missingElevationLookupControllerProvider) {
    return new LookupElevationsAction_MembersInjector(analyticsControllerProvider, appProvider, missingElevationLookupControllerProvider);
  }

  @Override
  public void injectMembers(LookupElevationsAction instance) {
    // Analytics is set first here, so if the app or lookup provider throws, the analytics field is
    // already assigned.
    injectAnalyticsController(instance, analyticsControllerProvider.get());
    injectApp(instance, appProvider.get());
    injectMissingElevationLookupController(instance, missingElevationLookupControllerProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.activities.details.actions.LookupElevationsAction.analyticsController")
  public static void injectAnalyticsController(LookupElevationsAction instance,
      AnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }

  @InjectedFieldSignature("com.dalsatix.activities.details.actions.LookupElevationsAction.app")
  public static void injectApp(LookupElevationsAction instance, MapApplication app) {
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.activities.details.actions.LookupElevationsAction.missingElevationLookupController")
  public static void injectMissingElevationLookupController(LookupElevationsAction instance,
      MissingElevationLookupController missingElevationLookupController) {
    // Direct field write; the target field must stay non-private for this line to compile, and no
    // null check is made.
    instance.missingElevationLookupController = missingElevationLookupController;
  }
}
