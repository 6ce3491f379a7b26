/*
 * Fills the injectable fields of an existing OfflineRoutingZoneDataProvider from eight stored
 * providers. injectMembers reads each provider once. It passes the coroutine scope, main
 * dispatcher and MapSourceController to GeometryDataProvider_MembersInjector's setters. It then
 * sets five fields of its own through the static setters below. The ValhallaJni dependency arrives
 * wrapped in a kotlin.Lazy, so injection hands over the wrapper without asking for its value.
 */
package com.dalsatix.mapbox.dataproviders;

import android.net.ConnectivityManager;

import com.dalsatix.maps.MapSourceController;
import com.dalsatix.services.routingTileDownload.OfflineRoutingFeature;
import com.dalsatix.util.HttpUtils;
import com.dalsatix.util.TileUtil;
import com.weldatia.ValhallaJni;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlin.Lazy;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OfflineRoutingZoneDataProvider_MembersInjector implements MembersInjector<OfflineRoutingZoneDataProvider> {
  public final Provider<CoroutineScope> ioCoroutineScopeProvider;

  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public final Provider<MapSourceController> mapSourceControllerProvider;

  // Yields a Lazy wrapper rather than a ValhallaJni; the provider's get() is called here, but
  // Lazy.value never is.
  public final Provider<Lazy<ValhallaJni>> valhallaJniProvider;

  public final Provider<HttpUtils> httpUtilsProvider;

  public final Provider<ConnectivityManager> connectivityManagerProvider;

  public final Provider<OfflineRoutingFeature> offlineRoutingFeatureProvider;

  public final Provider<TileUtil> tileUtilProvider;

  // Stores the providers without calling them; a null one only surfaces as a NullPointerException
  // inside injectMembers.
  public OfflineRoutingZoneDataProvider_MembersInjector(
      Provider<CoroutineScope> ioCoroutineScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<Lazy<ValhallaJni>> valhallaJniProvider, Provider<HttpUtils> httpUtilsProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<OfflineRoutingFeature> offlineRoutingFeatureProvider,
      Provider<TileUtil> tileUtilProvider) {
    this.ioCoroutineScopeProvider = ioCoroutineScopeProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.mapSourceControllerProvider = mapSourceControllerProvider;
    this.valhallaJniProvider = valhallaJniProvider;
    this.httpUtilsProvider = httpUtilsProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.offlineRoutingFeatureProvider = offlineRoutingFeatureProvider;
    this.tileUtilProvider = tileUtilProvider;
  }

  // Builds a new injector on each call, forwarding the arguments in constructor order.
  public static MembersInjector<OfflineRoutingZoneDataProvider> create(
      Provider<CoroutineScope> ioCoroutineScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<Lazy<ValhallaJni>> valhallaJniProvider, Provider<HttpUtils> httpUtilsProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<OfflineRoutingFeature> offlineRoutingFeatureProvider,
      Provider<TileUtil> tileUtilProvider) {
    return new OfflineRoutingZoneDataProvider_MembersInjector(ioCoroutineScopeProvider, mainDispatcherProvider, mapSourceControllerProvider, valhallaJniProvider, httpUtilsProvider, connectivityManagerProvider, offlineRoutingFeatureProvider, tileUtilProvider);
  }

  // The GeometryDataProvider_MembersInjector setters run first. The five own setters are then
  // called in the order valhallaJni, httpUtils, connectivityManager, offlineRoutingFeature,
  // tileUtil, which differs from the order they are declared below.
  @Override
  public void injectMembers(OfflineRoutingZoneDataProvider instance) {
    GeometryDataProvider_MembersInjector.injectIoCoroutineScope(instance, ioCoroutineScopeProvider.get());
    GeometryDataProvider_MembersInjector.injectMainDispatcher(instance, mainDispatcherProvider.get());
    GeometryDataProvider_MembersInjector.injectMapSourceController(instance, mapSourceControllerProvider.get());
    // Only the wrapper is stored, so building the ValhallaJni waits until something reads the
    // Lazy's value.
    injectValhallaJni(instance, valhallaJniProvider.get());
    injectHttpUtils(instance, httpUtilsProvider.get());
    injectConnectivityManager(instance, connectivityManagerProvider.get());
    injectOfflineRoutingFeature(instance, offlineRoutingFeatureProvider.get());
    injectTileUtil(instance, tileUtilProvider.get());
  }

  // Stores the ConnectivityManager reference as given; this setter neither queries it nor checks
  // it for null.
  @InjectedFieldSignature("com.dalsatix.mapbox.dataproviders.OfflineRoutingZoneDataProvider.connectivityManager")
  public static void injectConnectivityManager(OfflineRoutingZoneDataProvider instance,
      ConnectivityManager connectivityManager) {
    instance.connectivityManager = connectivityManager;
  }

  @InjectedFieldSignature("com.dalsatix.mapbox.dataproviders.OfflineRoutingZoneDataProvider.httpUtils")
  public static void injectHttpUtils(OfflineRoutingZoneDataProvider instance, HttpUtils httpUtils) {
    instance.httpUtils = httpUtils;
  }

  @InjectedFieldSignature("com.dalsatix.mapbox.dataproviders.OfflineRoutingZoneDataProvider.offlineRoutingFeature")
  public static void injectOfflineRoutingFeature(OfflineRoutingZoneDataProvider instance,
      OfflineRoutingFeature offlineRoutingFeature) {
    instance.offlineRoutingFeature = offlineRoutingFeature;
  }

  @InjectedFieldSignature("com.dalsatix.mapbox.dataproviders.OfflineRoutingZoneDataProvider.tileUtil")
  public static void injectTileUtil(OfflineRoutingZoneDataProvider instance, TileUtil tileUtil) {
    instance.tileUtil = tileUtil;
  }

  // The field type is Lazy<ValhallaJni>, not ValhallaJni. A value of the inner type cannot be
  // passed here, and code reading the field has to go through Lazy.value.
  @InjectedFieldSignature("com.dalsatix.mapbox.dataproviders.OfflineRoutingZoneDataProvider.valhallaJni")
  public static void injectValhallaJni(OfflineRoutingZoneDataProvider instance,
      Lazy<ValhallaJni> valhallaJni) {
    instance.valhallaJni = valhallaJni;
  }
}
