/*
 * Builds a MapDownloadController from MapsProviderUtils, a SubscriptionController and a
 * WorkManager. get draws one value from each provider and passes them to newInstance in
 * constructor order. The scope metadata records Singleton, so the component holding this binding
 * is expected to cache one shared controller. The factory alone still builds a new controller on
 * every get.
 */
package com.dalsatix.maps;

import androidx.work.WorkManager;

import com.dalsatix.subscription.SubscriptionController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MapDownloadController_Factory implements Factory<MapDownloadController> {
  public final Provider<MapsProviderUtils> mapsProviderUtilsProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<WorkManager> workManagerProvider;

  public MapDownloadController_Factory(Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<WorkManager> workManagerProvider) {
    this.mapsProviderUtilsProvider = mapsProviderUtilsProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public MapDownloadController get() {
    // Providers are read here rather than in the constructor, so dependencies are resolved only
    // when a controller is built.
    return newInstance(mapsProviderUtilsProvider.get(), subscriptionControllerProvider.get(), workManagerProvider.get());
  }

  public static MapDownloadController_Factory create(
      Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<WorkManager> workManagerProvider) {
    return new MapDownloadController_Factory(mapsProviderUtilsProvider, subscriptionControllerProvider, workManagerProvider);
  }

  public static MapDownloadController newInstance(MapsProviderUtils mapsProviderUtils,
      SubscriptionController subscriptionController, WorkManager workManager) {
    return new MapDownloadController(mapsProviderUtils, subscriptionController, workManager);
  }
}
