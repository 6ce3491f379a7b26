/*
 * Builds MapSourceManagerRow objects that need both a View supplied at call time and five injected
 * dependencies. get constructs the row with the View, then sets each dependency field through
 * MapSourceManagerRow_MembersInjector using values from the providers held here. newInstance only
 * constructs the row.
 */
package com.dalsatix.mapSourceManager;

import android.view.View;

import com.dalsatix.MapApplication;
import com.dalsatix.maps.MapDownloadController;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.maps.MapsProviderUtils;
import com.dalsatix.subscription.SubscriptionController;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MapSourceManagerRow_Factory {
  // Providers are kept rather than values, so every get call asks each one again when a row is
  // built.
  public final Provider<MapDownloadController> mapDownloadControllerProvider;

  public final Provider<MapSourceController> mapSourceControllerProvider;

  public final Provider<MapsProviderUtils> mapsProviderUtilsProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<MapApplication> appProvider;

  public MapSourceManagerRow_Factory(Provider<MapDownloadController> mapDownloadControllerProvider,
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

  public MapSourceManagerRow get(View itemView) {
    // Fields are set only after the constructor returns, so the row's constructor runs with all
    // five dependencies still unset.
    MapSourceManagerRow instance = newInstance(itemView);
    MapSourceManagerRow_MembersInjector.injectMapDownloadController(instance, mapDownloadControllerProvider.get());
    MapSourceManagerRow_MembersInjector.injectMapSourceController(instance, mapSourceControllerProvider.get());
    MapSourceManagerRow_MembersInjector.injectMapsProviderUtils(instance, mapsProviderUtilsProvider.get());
    MapSourceManagerRow_MembersInjector.injectSubscriptionController(instance, subscriptionControllerProvider.get());
    // A provider that throws partway through leaves the row partly injected, and that row is not
    // returned.
    MapSourceManagerRow_MembersInjector.injectApp(instance, appProvider.get());
    return instance;
  }

  public static MapSourceManagerRow_Factory create(
      Provider<MapDownloadController> mapDownloadControllerProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<MapApplication> appProvider) {
    return new MapSourceManagerRow_Factory(mapDownloadControllerProvider, mapSourceControllerProvider, mapsProviderUtilsProvider, subscriptionControllerProvider, appProvider);
  }

  // Construction only: a row made here has none of the dependency fields set, unlike one from get.
  public static MapSourceManagerRow newInstance(View itemView) {
    return new MapSourceManagerRow(itemView);
  }
}
