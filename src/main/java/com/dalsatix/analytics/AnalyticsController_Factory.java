/*
 * Builds AnalyticsController for Dagger from seven providers. The get method resolves six of them
 * to values and hands them, together with the AmplitudeClient provider itself, to newInstance,
 * which calls the constructor in the same argument order. The constructor and create only store
 * the providers. Although the scope metadata names Singleton, nothing here caches: each get makes
 * a new controller, so one shared instance can only come from whatever wraps this factory.
 */
package com.dalsatix.analytics;

import android.app.Application;

import com.amplitude.api.AmplitudeClient;
import com.dalsatix.analytics.propertygroups.UserProperties;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;
import com.dalsatix.util.DeviceUtils;
import com.dalsatix.util.PriceUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AnalyticsController_Factory implements Factory<AnalyticsController> {
  // Unlike the other six dependencies, this stays a provider all the way into the controller, so
  // no AmplitudeClient is obtained when the factory builds a controller.
  public final Provider<AmplitudeClient> amplitudeClientProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<DeviceUtils> deviceUtilsProvider;

  public final Provider<PriceUtils> priceUtilsProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<SettingsKeys> settingsKeysProvider;

  public final Provider<UserProperties> userPropertiesProvider;

  public AnalyticsController_Factory(Provider<AmplitudeClient> amplitudeClientProvider,
      Provider<Application> applicationProvider, Provider<DeviceUtils> deviceUtilsProvider,
      Provider<PriceUtils> priceUtilsProvider, Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider,
      Provider<UserProperties> userPropertiesProvider) {
    this.amplitudeClientProvider = amplitudeClientProvider;
    this.applicationProvider = applicationProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
    this.priceUtilsProvider = priceUtilsProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.settingsKeysProvider = settingsKeysProvider;
    this.userPropertiesProvider = userPropertiesProvider;
  }

  @Override
  public AnalyticsController get() {
    // Providers are asked in parameter order, from application to userProperties. A provider that
    // throws stops the build before the constructor runs.
    return newInstance(amplitudeClientProvider, applicationProvider.get(), deviceUtilsProvider.get(), priceUtilsProvider.get(), settingsControllerProvider.get(), settingsKeysProvider.get(), userPropertiesProvider.get());
  }

  public static AnalyticsController_Factory create(
      Provider<AmplitudeClient> amplitudeClientProvider,
      Provider<Application> applicationProvider, Provider<DeviceUtils> deviceUtilsProvider,
      Provider<PriceUtils> priceUtilsProvider, Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider,
      Provider<UserProperties> userPropertiesProvider) {
    return new AnalyticsController_Factory(amplitudeClientProvider, applicationProvider, deviceUtilsProvider, priceUtilsProvider, settingsControllerProvider, settingsKeysProvider, userPropertiesProvider);
  }

  // Takes plain values for every dependency except the Amplitude client, so a caller needs only
  // that one provider to build the controller. The argument order must match the constructor.
  public static AnalyticsController newInstance(
      Provider<AmplitudeClient> amplitudeClientProvider, Application application,
      DeviceUtils deviceUtils, PriceUtils priceUtils, SettingsController settingsController,
      SettingsKeys settingsKeys, UserProperties userProperties) {
    return new AnalyticsController(amplitudeClientProvider, application, deviceUtils, priceUtils, settingsController, settingsKeys, userProperties);
  }
}
