/*
 * Dagger field injector for SaveRouteDialog, built from six providers. injectMembers calls get on
 * every provider in a fixed order, app first and terrainFeature last. It passes each result to a
 * static per-field method that other generated code can also call directly. Four of those methods
 * assign the value to the dialog's matching public field. The map-source and routing-tile-download
 * methods only require a non-null instance and leave the dialog unchanged, although their
 * providers are still queried.
 */
package com.dalsatix.subviews;

import com.dalsatix.MapApplication;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.services.routingTileDownload.OfflineRoutingFeature;
import com.dalsatix.services.routingTileDownload.RoutingTileDownloadController;
import com.dalsatix.settings.TerrainFeature;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import java.util.Objects;

import javax.inject.Provider;

@DaggerGenerated
public final class SaveRouteDialog_MembersInjector implements MembersInjector<SaveRouteDialog> {
  /**
   * One provider per dependency. Each is queried again on every injectMembers call, so the
   * provider's scope decides whether the same instance comes back.
   */
  public final Provider<MapApplication> mapApplicationProvider;

  public final Provider<MapSourceController> mapSourceControllerProvider;

  public final Provider<OfflineExtrasAdapterFactory> offlineExtrasAdapterFactoryProvider;

  public final Provider<OfflineRoutingFeature> offlineRoutingFeatureProvider;

  public final Provider<RoutingTileDownloadController> routingTileDownloadControllerProvider;

  public final Provider<TerrainFeature> terrainFeatureProvider;

  public SaveRouteDialog_MembersInjector(Provider<MapApplication> mapApplicationProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<OfflineExtrasAdapterFactory> offlineExtrasAdapterFactoryProvider,
      Provider<OfflineRoutingFeature> offlineRoutingFeatureProvider,
      Provider<RoutingTileDownloadController> routingTileDownloadControllerProvider,
      Provider<TerrainFeature> terrainFeatureProvider) {
    this.mapApplicationProvider = mapApplicationProvider;
    this.mapSourceControllerProvider = mapSourceControllerProvider;
    this.offlineExtrasAdapterFactoryProvider = offlineExtrasAdapterFactoryProvider;
    this.offlineRoutingFeatureProvider = offlineRoutingFeatureProvider;
    this.routingTileDownloadControllerProvider = routingTileDownloadControllerProvider;
    this.terrainFeatureProvider = terrainFeatureProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<SaveRouteDialog> create(
      Provider<MapApplication> mapApplicationProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<OfflineExtrasAdapterFactory> offlineExtrasAdapterFactoryProvider,
      Provider<OfflineRoutingFeature> offlineRoutingFeatureProvider,
      Provider<RoutingTileDownloadController> routingTileDownloadControllerProvider,
      Provider<TerrainFeature> terrainFeatureProvider) {
    return new SaveRouteDialog_MembersInjector(mapApplicationProvider, mapSourceControllerProvider, offlineExtrasAdapterFactoryProvider, offlineRoutingFeatureProvider, routingTileDownloadControllerProvider, terrainFeatureProvider);
  }

  @Override
  public void injectMembers(SaveRouteDialog instance) {
    // Fetches and assigns in declaration order. A provider that throws stops the remaining fields
    // from being set.
    injectApp(instance, mapApplicationProvider.get());
    injectMapSourceController(instance, mapSourceControllerProvider.get());
    injectOfflineExtrasAdapterFactory(instance, offlineExtrasAdapterFactoryProvider.get());
    injectOfflineRoutingFeature(instance, offlineRoutingFeatureProvider.get());
    injectRoutingTileDownloadController(instance, routingTileDownloadControllerProvider.get());
    injectTerrainFeature(instance, terrainFeatureProvider.get());
  }

  /**
   * The annotation names the target field, tying each method to the field it fills.
   */
  @InjectedFieldSignature("com.dalsatix.subviews.SaveRouteDialog.app")
  public static void injectApp(SaveRouteDialog instance, MapApplication app) {
    // Writes the field directly, so the field must be visible from this class.
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.subviews.SaveRouteDialog.mapSourceController")
  public static void injectMapSourceController(SaveRouteDialog instance,
      MapSourceController mapSourceController) {
    // Throws NullPointerException for a null instance. The controller argument is not stored
    // anywhere.
    Objects.requireNonNull(instance);
  }

  @InjectedFieldSignature("com.dalsatix.subviews.SaveRouteDialog.offlineExtrasAdapterFactory")
  public static void injectOfflineExtrasAdapterFactory(SaveRouteDialog instance,
      OfflineExtrasAdapterFactory offlineExtrasAdapterFactory) {
    instance.offlineExtrasAdapterFactory = offlineExtrasAdapterFactory;
  }

  @InjectedFieldSignature("com.dalsatix.subviews.SaveRouteDialog.offlineRoutingFeature")
  public static void injectOfflineRoutingFeature(SaveRouteDialog instance,
      OfflineRoutingFeature offlineRoutingFeature) {
    instance.offlineRoutingFeature = offlineRoutingFeature;
  }

  @InjectedFieldSignature("com.dalsatix.subviews.SaveRouteDialog.routingTileDownloadController")
  public static void injectRoutingTileDownloadController(SaveRouteDialog instance,
      RoutingTileDownloadController routingTileDownloadController) {
    // Like the map-source method, this only checks the instance.
    Objects.requireNonNull(instance);
  }

  @InjectedFieldSignature("com.dalsatix.subviews.SaveRouteDialog.terrainFeature")
  public static void injectTerrainFeature(SaveRouteDialog instance, TerrainFeature terrainFeature) {
    // Last of the assignments. onCreate reads this together with offlineRoutingFeature to decide
    // whether to add the extras section.
    instance.terrainFeature = terrainFeature;
  }
}
