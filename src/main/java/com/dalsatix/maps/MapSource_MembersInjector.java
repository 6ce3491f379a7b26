/*
 * Injects eight dependencies into an already constructed MapSource by writing its fields directly.
 * injectMembers resolves each provider once per call and passes the value to a static setter named
 * after the target field. The setters are public and static, so other injection code can use them
 * one at a time. The Context is bound under the ApplicationContext qualifier, which is why that
 * qualifier appears in the class metadata.
 */
package com.dalsatix.maps;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.dalsatix.gaiaCloud.GaiaCloudController;
import com.dalsatix.mapviews.MainMapProvider;
import com.dalsatix.subscription.SubscriptionController;
import com.dalsatix.util.DeviceUtils;
import com.dalsatix.util.FileUtil;

import dagger.MembersInjector;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MapSource_MembersInjector implements MembersInjector<MapSource> {
  // Providers are stored, not resolved, so constructing this injector creates none of the
  // dependencies.
  public final Provider<DeviceUtils> deviceUtilsProvider;

  public final Provider<MapsProviderUtils> mapsProviderUtilsProvider;

  public final Provider<ObjectMapper> objectMapperProvider;

  public final Provider<GaiaCloudController> gaiaCloudControllerProvider;

  // Holds a Provider of MainMapProvider under the name mainMapProvider, the same name as the
  // MapSource field it fills.
  public final Provider<MainMapProvider> mainMapProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<FileUtil> fileUtilProvider;

  public final Provider<Context> ctxProvider;

  public MapSource_MembersInjector(Provider<DeviceUtils> deviceUtilsProvider,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<GaiaCloudController> gaiaCloudControllerProvider,
      Provider<MainMapProvider> mainMapProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<FileUtil> fileUtilProvider, Provider<Context> ctxProvider) {
    this.deviceUtilsProvider = deviceUtilsProvider;
    this.mapsProviderUtilsProvider = mapsProviderUtilsProvider;
    this.objectMapperProvider = objectMapperProvider;
    this.gaiaCloudControllerProvider = gaiaCloudControllerProvider;
    this.mainMapProvider = mainMapProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.ctxProvider = ctxProvider;
  }

  // Same as the constructor, taking providers in the same order.
  public static MembersInjector<MapSource> create(Provider<DeviceUtils> deviceUtilsProvider,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<GaiaCloudController> gaiaCloudControllerProvider,
      Provider<MainMapProvider> mainMapProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<FileUtil> fileUtilProvider, Provider<Context> ctxProvider) {
    return new MapSource_MembersInjector(deviceUtilsProvider, mapsProviderUtilsProvider, objectMapperProvider, gaiaCloudControllerProvider, mainMapProvider, subscriptionControllerProvider, fileUtilProvider, ctxProvider);
  }

  @Override
  public void injectMembers(MapSource instance) {
    // This order fixes when each provider is asked for a value; if one throws, injection stops and
    // the later fields keep whatever values they had.
    injectDeviceUtils(instance, deviceUtilsProvider.get());
    injectMapsProviderUtils(instance, mapsProviderUtilsProvider.get());
    injectObjectMapper(instance, objectMapperProvider.get());
    injectGaiaCloudController(instance, gaiaCloudControllerProvider.get());
    injectMainMapProvider(instance, mainMapProvider.get());
    injectSubscriptionController(instance, subscriptionControllerProvider.get());
    injectFileUtil(instance, fileUtilProvider.get());
    injectCtx(instance, ctxProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.maps.MapSource.deviceUtils")
  public static void injectDeviceUtils(MapSource instance, DeviceUtils deviceUtils) {
    // Each setter assigns without checks, replacing any value the field already held.
    instance.deviceUtils = deviceUtils;
  }

  @InjectedFieldSignature("com.dalsatix.maps.MapSource.mapsProviderUtils")
  public static void injectMapsProviderUtils(MapSource instance,
      MapsProviderUtils mapsProviderUtils) {
    instance.mapsProviderUtils = mapsProviderUtils;
  }

  @InjectedFieldSignature("com.dalsatix.maps.MapSource.objectMapper")
  public static void injectObjectMapper(MapSource instance, ObjectMapper objectMapper) {
    instance.objectMapper = objectMapper;
  }

  @InjectedFieldSignature("com.dalsatix.maps.MapSource.gaiaCloudController")
  public static void injectGaiaCloudController(MapSource instance,
      GaiaCloudController gaiaCloudController) {
    instance.gaiaCloudController = gaiaCloudController;
  }

  @InjectedFieldSignature("com.dalsatix.maps.MapSource.mainMapProvider")
  public static void injectMainMapProvider(MapSource instance, MainMapProvider mainMapProvider) {
    instance.mainMapProvider = mainMapProvider;
  }

  @InjectedFieldSignature("com.dalsatix.maps.MapSource.subscriptionController")
  public static void injectSubscriptionController(MapSource instance,
      SubscriptionController subscriptionController) {
    instance.subscriptionController = subscriptionController;
  }

  @InjectedFieldSignature("com.dalsatix.maps.MapSource.fileUtil")
  public static void injectFileUtil(MapSource instance, FileUtil fileUtil) {
    instance.fileUtil = fileUtil;
  }

  // The ApplicationContext qualifier selects which Context binding feeds this field, so it
  // receives the application-wide context rather than an activity one.
  @ApplicationContext
  @InjectedFieldSignature("com.dalsatix.maps.MapSource.ctx")
  public static void injectCtx(MapSource instance, Context ctx) {
    instance.ctx = ctx;
  }
}
