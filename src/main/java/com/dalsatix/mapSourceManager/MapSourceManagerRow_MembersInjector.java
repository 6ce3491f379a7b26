/*
 * Fills the five injected fields of a MapSourceManagerRow that already exists. The five providers
 * are captured once, through the constructor or the static create method, and kept in final
 * fields. Each injectMembers call asks every provider for a value with get() and hands it to the
 * matching static inject method, which does a plain field assignment. The static inject methods
 * also work on their own, so other code can set a single field without going through the
 * providers. Fields are set in a fixed order: download controller, source controller, provider
 * utils, subscription controller, then app.
 */
package com.dalsatix.mapSourceManager;

import com.dalsatix.MapApplication;
import com.dalsatix.maps.MapDownloadController;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.maps.MapsProviderUtils;
import com.dalsatix.subscription.SubscriptionController;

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
public final class MapSourceManagerRow_MembersInjector implements MembersInjector<MapSourceManagerRow> {
  // Providers are stored instead of values, so each injection fetches whatever the provider
  // returns at that moment rather than something fixed when the injector was built.
  public final Provider<MapDownloadController> mapDownloadControllerProvider;

  public final Provider<MapSourceController> mapSourceControllerProvider;

  public final Provider<MapsProviderUtils> mapsProviderUtilsProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<MapApplication> appProvider;

  // Only stores the references and calls no provider here, so building the injector never causes
  // any dependency to be created.
  public MapSourceManagerRow_MembersInjector(
      Provider<MapDownloadController> mapDownloadControllerProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<MapApplication> appProvider) {
    this.mapDownloadControllerProvider = mapDownloadControllerProvider;
    this.mapSourceControllerProvider = mapSourceControllerProvider;
    this.mapsProviderUtilsProvider = mapsProviderUtilsProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.appProvider = appProvider;
  }

  // Static entry point that forwards its arguments unchanged to the constructor; it does no
  // checks, so a null provider fails only later, when injectMembers calls get() on it.
  public static MembersInjector<MapSourceManagerRow> create(
      Provider<MapDownloadController> mapDownloadControllerProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<MapApplication> appProvider) {
    return new MapSourceManagerRow_MembersInjector(mapDownloadControllerProvider, mapSourceControllerProvider, mapsProviderUtilsProvider, subscriptionControllerProvider, appProvider);
  }

  // The row must already be constructed, so its constructor cannot see any of these fields.
  // Injecting the same row twice overwrites all five fields with fresh provider results. If one
  // get() throws, the fields set before it stay set and the later ones are left untouched.
  @Override
  public void injectMembers(MapSourceManagerRow instance) {
    injectMapDownloadController(instance, mapDownloadControllerProvider.get());
    injectMapSourceController(instance, mapSourceControllerProvider.get());
    injectMapsProviderUtils(instance, mapsProviderUtilsProvider.get());
    injectSubscriptionController(instance, subscriptionControllerProvider.get());
    injectApp(instance, appProvider.get());
  }

  // Direct assignment with no null check, so passing null clears the field; the annotation records
  // the full name of the field being written.
  @InjectedFieldSignature("com.dalsatix.mapSourceManager.MapSourceManagerRow.mapDownloadController")
  public static void injectMapDownloadController(MapSourceManagerRow instance,
      MapDownloadController mapDownloadController) {
    instance.mapDownloadController = mapDownloadController;
  }

  @InjectedFieldSignature("com.dalsatix.mapSourceManager.MapSourceManagerRow.mapSourceController")
  public static void injectMapSourceController(MapSourceManagerRow instance,
      MapSourceController mapSourceController) {
    instance.mapSourceController = mapSourceController;
  }

  @InjectedFieldSignature("com.dalsatix.mapSourceManager.MapSourceManagerRow.mapsProviderUtils")
  public static void injectMapsProviderUtils(MapSourceManagerRow instance,
      MapsProviderUtils mapsProviderUtils) {
    instance.mapsProviderUtils = mapsProviderUtils;
  }

  @InjectedFieldSignature("com.dalsatix.mapSourceManager.MapSourceManagerRow.subscriptionController")
  public static void injectSubscriptionController(MapSourceManagerRow instance,
      SubscriptionController subscriptionController) {
    instance.subscriptionController = subscriptionController;
  }

  // Last field set by injectMembers, so code that runs during the earlier steps cannot yet rely on
  // app.
  @InjectedFieldSignature("com.dalsatix.mapSourceManager.MapSourceManagerRow.app")
  public static void injectApp(MapSourceManagerRow instance, MapApplication app) {
    instance.app = app;
  }
}
