/*
 * Fills the six injected fields of a RelatedHikeElementRowDefinition, which cover analytics,
 * locations, subscription, GPS, element model loading and the application, from providers stored
 * when this injector is built. injectMembers draws one value from each provider in a fixed order
 * and passes it to a public static setter that writes the field directly, so none of these fields
 * can be private in the target class. The setters can also be called one at a time without an
 * injector instance.
 */
package com.dalsatix.elementpages.rowdefinitions;

import com.dalsatix.MapApplication;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.elementpages.ElementModelLoader;
import com.dalsatix.gps.CustomGpsProvider;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.subscription.SubscriptionController;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class RelatedHikeElementRowDefinition_MembersInjector implements MembersInjector<RelatedHikeElementRowDefinition> {
  /**
   * Each of the six provider fields is final and is set once by the constructor, so an injector
   * always uses the same providers for every instance it fills.
   */
  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<CustomGpsProvider> gpsProviderProvider;

  public final Provider<ElementModelLoader> elementModelLoaderProvider;

  public final Provider<MapApplication> appProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs, so building the
   * injector does not create any dependency.
   */
  public RelatedHikeElementRowDefinition_MembersInjector(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<CustomGpsProvider> gpsProviderProvider,
      Provider<ElementModelLoader> elementModelLoaderProvider,
      Provider<MapApplication> appProvider) {
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.gpsProviderProvider = gpsProviderProvider;
    this.elementModelLoaderProvider = elementModelLoaderProvider;
    this.appProvider = appProvider;
  }

  /**
   * Takes the providers in the same order as the constructor; all six types differ, so a
   * misordered call fails to compile rather than wiring the wrong field.
   */
  public static MembersInjector<RelatedHikeElementRowDefinition> create(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<CustomGpsProvider> gpsProviderProvider,
      Provider<ElementModelLoader> elementModelLoaderProvider,
      Provider<MapApplication> appProvider) {
    return new RelatedHikeElementRowDefinition_MembersInjector(analyticsControllerProvider, locationsProviderUtilsProvider, subscriptionControllerProvider, gpsProviderProvider, elementModelLoaderProvider, appProvider);
  }

  @Override
  public void injectMembers(RelatedHikeElementRowDefinition instance) {
    // Providers are called one at a time in this order: analytics, locations utils, subscription,
    // GPS, element model loader, application. If one throws, the fields before it are already set
    // and the rest keep their old values.
    injectAnalyticsController(instance, analyticsControllerProvider.get());
    injectLocationsProviderUtils(instance, locationsProviderUtilsProvider.get());
    // The subscription controller is fetched fresh on each injectMembers call; whether that gives
    // the same object for every row depends on its binding.
    injectSubscriptionController(instance, subscriptionControllerProvider.get());
    injectGpsProvider(instance, gpsProviderProvider.get());
    injectElementModelLoader(instance, elementModelLoaderProvider.get());
    // The application is fetched last, so it is still unset if any earlier provider throws.
    injectApp(instance, appProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.elementpages.rowdefinitions.RelatedHikeElementRowDefinition.analyticsController")
  public static void injectAnalyticsController(RelatedHikeElementRowDefinition instance,
      AnalyticsController analyticsController) {
    // Overwrites any earlier value, so a second injectMembers call replaces all six fields.
    instance.analyticsController = analyticsController;
  }

  @InjectedFieldSignature("com.dalsatix.elementpages.rowdefinitions.RelatedHikeElementRowDefinition.locationsProviderUtils")
  public static void injectLocationsProviderUtils(RelatedHikeElementRowDefinition instance,
      LocationsProviderUtils locationsProviderUtils) {
    // Assigns the value as given, with no null check.
    instance.locationsProviderUtils = locationsProviderUtils;
  }

  @InjectedFieldSignature("com.dalsatix.elementpages.rowdefinitions.RelatedHikeElementRowDefinition.subscriptionController")
  public static void injectSubscriptionController(RelatedHikeElementRowDefinition instance,
      SubscriptionController subscriptionController) {
    // Only assigns; choosing which controller is used is left to the provider passed to the
    // constructor.
    instance.subscriptionController = subscriptionController;
  }

  @InjectedFieldSignature("com.dalsatix.elementpages.rowdefinitions.RelatedHikeElementRowDefinition.gpsProvider")
  public static void injectGpsProvider(RelatedHikeElementRowDefinition instance,
      CustomGpsProvider gpsProvider) {
    // The field named gpsProvider receives the value drawn from gpsProviderProvider.
    instance.gpsProvider = gpsProvider;
  }

  @InjectedFieldSignature("com.dalsatix.elementpages.rowdefinitions.RelatedHikeElementRowDefinition.elementModelLoader")
  public static void injectElementModelLoader(RelatedHikeElementRowDefinition instance,
      ElementModelLoader elementModelLoader) {
    // Writes the field directly, which requires it to be visible from this package.
    instance.elementModelLoader = elementModelLoader;
  }

  @InjectedFieldSignature("com.dalsatix.elementpages.rowdefinitions.RelatedHikeElementRowDefinition.app")
  public static void injectApp(RelatedHikeElementRowDefinition instance, MapApplication app) {
    // Same direct assignment as the other setters; the setters do not depend on each other.
    instance.app = app;
  }
}
