/*
 * Fills four fields of a TurnByTurnRoutingController that already exists, instead of constructing
 * one. The providers are kept from construction, and each injectMembers call asks them for values
 * in a fixed order: analytics controller, GPS provider, shared preferences, then resources. Each
 * static inject method assigns one field directly, so a caller can set a single dependency without
 * holding an injector instance. Because they write the fields from outside the class, those fields
 * must stay non-private and keep the names recorded in the InjectedFieldSignature strings.
 */
package com.dalsatix.routing;

import android.content.SharedPreferences;
import android.content.res.Resources;

import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.gps.CustomGpsProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "cast"
})
public final class TurnByTurnRoutingController_MembersInjector implements MembersInjector<TurnByTurnRoutingController> {
  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<CustomGpsProvider> customGpsProviderProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<Resources> resourcesProvider;

  // Only stores the providers; no dependency is resolved until injectMembers runs.
  public TurnByTurnRoutingController_MembersInjector(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<CustomGpsProvider> customGpsProviderProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Resources> resourcesProvider) {
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.customGpsProviderProvider = customGpsProviderProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.resourcesProvider = resourcesProvider;
  }

  // Same as the constructor, but typed as the MembersInjector interface, which is what callers
  // receive.
  public static MembersInjector<TurnByTurnRoutingController> create(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<CustomGpsProvider> customGpsProviderProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Resources> resourcesProvider) {
    return new TurnByTurnRoutingController_MembersInjector(analyticsControllerProvider, customGpsProviderProvider, sharedPreferencesProvider, resourcesProvider);
  }

  // Overwrites whatever the four fields already hold, and repeating the call asks every provider
  // again; if one provider throws, the fields set before it stay set and the later ones are left
  // untouched.
  @Override
  public void injectMembers(TurnByTurnRoutingController instance) {
    injectAnalyticsController(instance, analyticsControllerProvider.get());
    injectCustomGpsProvider(instance, customGpsProviderProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectResources(instance, resourcesProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.routing.TurnByTurnRoutingController.analyticsController")
  public static void injectAnalyticsController(TurnByTurnRoutingController instance,
      AnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }

  @InjectedFieldSignature("com.dalsatix.routing.TurnByTurnRoutingController.customGpsProvider")
  public static void injectCustomGpsProvider(TurnByTurnRoutingController instance,
      CustomGpsProvider customGpsProvider) {
    instance.customGpsProvider = customGpsProvider;
  }

  @InjectedFieldSignature("com.dalsatix.routing.TurnByTurnRoutingController.sharedPreferences")
  public static void injectSharedPreferences(TurnByTurnRoutingController instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  @InjectedFieldSignature("com.dalsatix.routing.TurnByTurnRoutingController.resources")
  public static void injectResources(TurnByTurnRoutingController instance, Resources resources) {
    instance.resources = resources;
  }
}
