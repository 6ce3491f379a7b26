/*
 * Builds an OfflineExtrasAdapter for a dialog given by the caller and takes the other dependencies
 * from providers. get first calls the constructor with fresh provider values and the dialog. It
 * then sets the two field-injected members, app and subscriptionController, through
 * OfflineExtrasAdapter_MembersInjector's static setters. The constructor and create only hold the
 * six providers, and newInstance is the bare constructor call.
 */
package com.dalsatix.subviews;

import com.dalsatix.MapApplication;
import com.dalsatix.services.routingTileDownload.OfflineRoutingFeature;
import com.dalsatix.settings.TerrainFeature;
import com.dalsatix.subscription.SubscriptionController;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class OfflineExtrasAdapter_Factory {
  public final Provider<OfflineRoutingFeature> routingFeatureProvider;

  public final Provider<OfflineRoutingTilesExtraData> routingTilesExtraDataProvider;

  public final Provider<TerrainFeature> terrainFeatureProvider;

  public final Provider<OfflineTerrainTilesExtraData> terrainTilesExtraDataProvider;

  public final Provider<MapApplication> appProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public OfflineExtrasAdapter_Factory(Provider<OfflineRoutingFeature> routingFeatureProvider,
      Provider<OfflineRoutingTilesExtraData> routingTilesExtraDataProvider,
      Provider<TerrainFeature> terrainFeatureProvider,
      Provider<OfflineTerrainTilesExtraData> terrainTilesExtraDataProvider,
      Provider<MapApplication> appProvider,
      Provider<SubscriptionController> subscriptionControllerProvider) {
    this.routingFeatureProvider = routingFeatureProvider;
    this.routingTilesExtraDataProvider = routingTilesExtraDataProvider;
    this.terrainFeatureProvider = terrainFeatureProvider;
    this.terrainTilesExtraDataProvider = terrainTilesExtraDataProvider;
    this.appProvider = appProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
  }

  /**
   * Takes the dialog as an argument instead of a provider, which is why this class does not
   * implement a no-argument factory interface.
   */
  public OfflineExtrasAdapter get(OfflineExtrasAdapterDialog dialog) {
    // The constructor runs while app and subscriptionController are still null. It only reads the
    // two features and initializes the extras with the dialog's downloader.
    OfflineExtrasAdapter instance = newInstance(routingFeatureProvider.get(), routingTilesExtraDataProvider.get(), terrainFeatureProvider.get(), terrainTilesExtraDataProvider.get(), dialog);
    // Field injection happens after construction. getView reads both fields, so rows must not be
    // bound before get returns.
    OfflineExtrasAdapter_MembersInjector.injectApp(instance, appProvider.get());
    OfflineExtrasAdapter_MembersInjector.injectSubscriptionController(instance, subscriptionControllerProvider.get());
    return instance;
  }

  /**
   * Stores the providers without calling any of them.
   */
  public static OfflineExtrasAdapter_Factory create(
      Provider<OfflineRoutingFeature> routingFeatureProvider,
      Provider<OfflineRoutingTilesExtraData> routingTilesExtraDataProvider,
      Provider<TerrainFeature> terrainFeatureProvider,
      Provider<OfflineTerrainTilesExtraData> terrainTilesExtraDataProvider,
      Provider<MapApplication> appProvider,
      Provider<SubscriptionController> subscriptionControllerProvider) {
    return new OfflineExtrasAdapter_Factory(routingFeatureProvider, routingTilesExtraDataProvider, terrainFeatureProvider, terrainTilesExtraDataProvider, appProvider, subscriptionControllerProvider);
  }

  /**
   * Runs the constructor only. An adapter made here directly has null app and
   * subscriptionController until the setters are called.
   */
  public static OfflineExtrasAdapter newInstance(OfflineRoutingFeature routingFeature,
      OfflineRoutingTilesExtraData offlineRoutingTilesExtraData, TerrainFeature terrainFeature,
      OfflineTerrainTilesExtraData offlineTerrainTilesExtraData,
      OfflineExtrasAdapterDialog dialog) {
    return new OfflineExtrasAdapter(routingFeature, offlineRoutingTilesExtraData, terrainFeature, offlineTerrainTilesExtraData, dialog);
  }
}
