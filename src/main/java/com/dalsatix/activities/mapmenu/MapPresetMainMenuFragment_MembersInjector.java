/*
 * Fills the five injected fields of MapPresetMainMenuFragment. The constructor or create stores
 * one provider per field; injectMembers resolves each provider and passes the value to a static
 * setter that assigns the field directly. Each setter is public and static, so it can be called
 * without an injector instance, and each carries an InjectedFieldSignature naming the field it
 * writes.
 */
package com.dalsatix.activities.mapmenu;

import com.dalsatix.MapApplication;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.maps.MapSourceController;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Implementing MembersInjector lets a component fill a fragment that already exists instead of
 * constructing one.
 */
@QualifierMetadata
@DaggerGenerated
public final class MapPresetMainMenuFragment_MembersInjector implements MembersInjector<MapPresetMainMenuFragment> {
  public final Provider<MapApplication> appProvider;

  public final Provider<AnalyticsController> analyticsControllerProvider;

  /**
   * These are providers of the adapter Factory types, not of adapters, so each injection delivers
   * a factory object.
   */
  public final Provider<MapOverlayTileAdapter.Factory> mapOverlayTileAdapterFactoryProvider;

  public final Provider<MapPresetTileAdapter.Factory> mapPresetTileAdapterFactoryProvider;

  public final Provider<MapSourceController> mapSourceControllerProvider;

  public MapPresetMainMenuFragment_MembersInjector(Provider<MapApplication> appProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapOverlayTileAdapter.Factory> mapOverlayTileAdapterFactoryProvider,
      Provider<MapPresetTileAdapter.Factory> mapPresetTileAdapterFactoryProvider,
      Provider<MapSourceController> mapSourceControllerProvider) {
    this.appProvider = appProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.mapOverlayTileAdapterFactoryProvider = mapOverlayTileAdapterFactoryProvider;
    this.mapPresetTileAdapterFactoryProvider = mapPresetTileAdapterFactoryProvider;
    this.mapSourceControllerProvider = mapSourceControllerProvider;
  }

  /**
   * Takes the same providers, in the same order, as the constructor.
   */
  public static MembersInjector<MapPresetMainMenuFragment> create(
      Provider<MapApplication> appProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapOverlayTileAdapter.Factory> mapOverlayTileAdapterFactoryProvider,
      Provider<MapPresetTileAdapter.Factory> mapPresetTileAdapterFactoryProvider,
      Provider<MapSourceController> mapSourceControllerProvider) {
    return new MapPresetMainMenuFragment_MembersInjector(appProvider, analyticsControllerProvider, mapOverlayTileAdapterFactoryProvider, mapPresetTileAdapterFactoryProvider, mapSourceControllerProvider);
  }

  /**
   * Fields are assigned in a fixed order, app first and mapSourceController last. Providers are
   * first consulted here, so one that builds a new object per call yields a fresh value for each
   * injection.
   */
  @Override
  public void injectMembers(MapPresetMainMenuFragment instance) {
    injectApp(instance, appProvider.get());
    injectAnalyticsController(instance, analyticsControllerProvider.get());
    injectMapOverlayTileAdapterFactory(instance, mapOverlayTileAdapterFactoryProvider.get());
    injectMapPresetTileAdapterFactory(instance, mapPresetTileAdapterFactoryProvider.get());
    injectMapSourceController(instance, mapSourceControllerProvider.get());
  }

  /**
   * The direct field write requires the field to be accessible from this package. The signature
   * string names the exact field written.
   */
  @InjectedFieldSignature("com.dalsatix.activities.mapmenu.MapPresetMainMenuFragment.app")
  public static void injectApp(MapPresetMainMenuFragment instance, MapApplication app) {
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.activities.mapmenu.MapPresetMainMenuFragment.analyticsController")
  public static void injectAnalyticsController(MapPresetMainMenuFragment instance,
      AnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }

  @InjectedFieldSignature("com.dalsatix.activities.mapmenu.MapPresetMainMenuFragment.mapOverlayTileAdapterFactory")
  public static void injectMapOverlayTileAdapterFactory(MapPresetMainMenuFragment instance,
      MapOverlayTileAdapter.Factory mapOverlayTileAdapterFactory) {
    // Like the other setters, this stores whatever the provider returned without checking it.
    instance.mapOverlayTileAdapterFactory = mapOverlayTileAdapterFactory;
  }

  @InjectedFieldSignature("com.dalsatix.activities.mapmenu.MapPresetMainMenuFragment.mapPresetTileAdapterFactory")
  public static void injectMapPresetTileAdapterFactory(MapPresetMainMenuFragment instance,
      MapPresetTileAdapter.Factory mapPresetTileAdapterFactory) {
    instance.mapPresetTileAdapterFactory = mapPresetTileAdapterFactory;
  }

  @InjectedFieldSignature("com.dalsatix.activities.mapmenu.MapPresetMainMenuFragment.mapSourceController")
  public static void injectMapSourceController(MapPresetMainMenuFragment instance,
      MapSourceController mapSourceController) {
    instance.mapSourceController = mapSourceController;
  }
}
