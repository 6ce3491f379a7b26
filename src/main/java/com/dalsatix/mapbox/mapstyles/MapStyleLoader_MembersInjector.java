/*
 * Fills the seven injected fields of an existing MapStyleLoader from Dagger providers.
 * injectMembers pulls one value from each provider and passes it to a per-field static setter.
 * MapStyleLoader_Factory calls these same setters after constructing the loader with its object
 * mapper, so the object mapper is the one dependency not handled here. The setters assign the
 * loader's fields directly, which requires those fields to be visible within this package.
 */
package com.dalsatix.mapbox.mapstyles;

import android.util.DisplayMetrics;

import com.dalsatix.MapApplication;
import com.dalsatix.ServiceKey;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;
import com.dalsatix.util.FileUtil;
import com.dalsatix.util.HttpUtils;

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
public final class MapStyleLoader_MembersInjector implements MembersInjector<MapStyleLoader> {
  // Providers are held but not invoked until injectMembers, so each injection can receive a new
  // value if the provider does not cache.
  private final Provider<MapApplication> mapApplicationProvider;

  private final Provider<DisplayMetrics> displayMetricsProvider;

  private final Provider<FileUtil> fileUtilProvider;

  private final Provider<HttpUtils> httpUtilsProvider;

  private final Provider<SettingsController> settingsControllerProvider;

  private final Provider<ServiceKey> serviceKeyProvider;

  private final Provider<SettingsKeys> settingsKeysProvider;

  // Stores the seven providers as given, with no null check, so a missing provider surfaces only
  // when injectMembers calls it.
  public MapStyleLoader_MembersInjector(Provider<MapApplication> mapApplicationProvider,
      Provider<DisplayMetrics> displayMetricsProvider, Provider<FileUtil> fileUtilProvider,
      Provider<HttpUtils> httpUtilsProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<ServiceKey> serviceKeyProvider, Provider<SettingsKeys> settingsKeysProvider) {
    this.mapApplicationProvider = mapApplicationProvider;
    this.displayMetricsProvider = displayMetricsProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.httpUtilsProvider = httpUtilsProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.serviceKeyProvider = serviceKeyProvider;
    this.settingsKeysProvider = settingsKeysProvider;
  }

  // Static factory method that does the same as the constructor and returns the injector through
  // the MembersInjector interface.
  public static MembersInjector<MapStyleLoader> create(Provider<MapApplication> mapApplicationProvider,
      Provider<DisplayMetrics> displayMetricsProvider, Provider<FileUtil> fileUtilProvider,
      Provider<HttpUtils> httpUtilsProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<ServiceKey> serviceKeyProvider, Provider<SettingsKeys> settingsKeysProvider) {
    return new MapStyleLoader_MembersInjector(mapApplicationProvider, displayMetricsProvider, fileUtilProvider, httpUtilsProvider, settingsControllerProvider, serviceKeyProvider, settingsKeysProvider);
  }

  // Runs the setters in declaration order; if a provider throws, the fields after it keep whatever
  // value they had before the call.
  @Override
  public void injectMembers(MapStyleLoader instance) {
    injectApp(instance, mapApplicationProvider.get());
    injectDisplayMetrics(instance, displayMetricsProvider.get());
    injectFileUtil(instance, fileUtilProvider.get());
    injectHttpUtils(instance, httpUtilsProvider.get());
    injectSettingsController(instance, settingsControllerProvider.get());
    injectServiceKey(instance, serviceKeyProvider.get());
    injectSettingsKeys(instance, settingsKeysProvider.get());
  }

  // The annotation string records which loader field this setter writes, letting Dagger tie the
  // method to that field.
  @InjectedFieldSignature("com.dalsatix.mapbox.mapstyles.MapStyleLoader.app")
  public static void injectApp(MapStyleLoader instance, MapApplication app) {
    instance.app = app;
  }

  // Stores the display metrics as supplied; the loader sees whatever instance the provider
  // returned at injection time.
  @InjectedFieldSignature("com.dalsatix.mapbox.mapstyles.MapStyleLoader.displayMetrics")
  public static void injectDisplayMetrics(MapStyleLoader instance, DisplayMetrics displayMetrics) {
    instance.displayMetrics = displayMetrics;
  }

  @InjectedFieldSignature("com.dalsatix.mapbox.mapstyles.MapStyleLoader.fileUtil")
  public static void injectFileUtil(MapStyleLoader instance, FileUtil fileUtil) {
    instance.fileUtil = fileUtil;
  }

  @InjectedFieldSignature("com.dalsatix.mapbox.mapstyles.MapStyleLoader.httpUtils")
  public static void injectHttpUtils(MapStyleLoader instance, HttpUtils httpUtils) {
    instance.httpUtils = httpUtils;
  }

  @InjectedFieldSignature("com.dalsatix.mapbox.mapstyles.MapStyleLoader.settingsController")
  public static void injectSettingsController(MapStyleLoader instance,
      SettingsController settingsController) {
    instance.settingsController = settingsController;
  }

  // Follows the same pattern as the other setters: a plain assignment with no validation, so a
  // null value is stored as is.
  @InjectedFieldSignature("com.dalsatix.mapbox.mapstyles.MapStyleLoader.serviceKey")
  public static void injectServiceKey(MapStyleLoader instance, ServiceKey serviceKey) {
    instance.serviceKey = serviceKey;
  }

  @InjectedFieldSignature("com.dalsatix.mapbox.mapstyles.MapStyleLoader.settingsKeys")
  public static void injectSettingsKeys(MapStyleLoader instance, SettingsKeys settingsKeys) {
    instance.settingsKeys = settingsKeys;
  }
}
