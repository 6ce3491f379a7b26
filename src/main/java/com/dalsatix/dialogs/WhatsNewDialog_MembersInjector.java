/*
 * Fills the five dependency fields of a WhatsNewDialog from providers held by one Dagger
 * MembersInjector. A caller builds the injector through create or the constructor, then calls
 * injectMembers on a dialog. That method asks every provider for a value and hands it to the
 * matching static inject method, which writes it straight into the dialog's field. The static
 * methods can also be called on their own to set a single field without any providers.
 */
package com.dalsatix.dialogs;

import com.dalsatix.MapApplication;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;
import com.dalsatix.util.DeviceUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WhatsNewDialog_MembersInjector implements MembersInjector<WhatsNewDialog> {
  // Providers are stored rather than values, so each injectMembers call asks them again; whether
  // that yields a fresh or a shared object depends on the provider passed in.
  public final Provider<MapApplication> appProvider;

  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<DeviceUtils> deviceUtilsProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<SettingsKeys> settingsKeysProvider;

  public WhatsNewDialog_MembersInjector(Provider<MapApplication> appProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<DeviceUtils> deviceUtilsProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider) {
    this.appProvider = appProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.settingsKeysProvider = settingsKeysProvider;
  }

  // Same as calling the constructor, with the providers in the same order.
  public static MembersInjector<WhatsNewDialog> create(Provider<MapApplication> appProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<DeviceUtils> deviceUtilsProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider) {
    return new WhatsNewDialog_MembersInjector(appProvider, analyticsControllerProvider, deviceUtilsProvider, settingsControllerProvider, settingsKeysProvider);
  }

  @Override
  public void injectMembers(WhatsNewDialog instance) {
    // Fields are set in the order app, analytics, device utils, settings controller, settings
    // keys; if a provider throws, the fields after it keep their earlier values.
    injectApp(instance, appProvider.get());
    injectAnalyticsController(instance, analyticsControllerProvider.get());
    injectDeviceUtils(instance, deviceUtilsProvider.get());
    injectSettingsController(instance, settingsControllerProvider.get());
    injectSettingsKeys(instance, settingsKeysProvider.get());
  }

  // Writes the argument straight into the field with no null check, so passing null clears it; the
  // annotation names the target field by its full path.
  @InjectedFieldSignature("com.dalsatix.dialogs.WhatsNewDialog.app")
  public static void injectApp(WhatsNewDialog instance, MapApplication app) {
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.dialogs.WhatsNewDialog.analyticsController")
  public static void injectAnalyticsController(WhatsNewDialog instance,
      AnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }

  @InjectedFieldSignature("com.dalsatix.dialogs.WhatsNewDialog.deviceUtils")
  public static void injectDeviceUtils(WhatsNewDialog instance, DeviceUtils deviceUtils) {
    instance.deviceUtils = deviceUtils;
  }

  @InjectedFieldSignature("com.dalsatix.dialogs.WhatsNewDialog.settingsController")
  public static void injectSettingsController(WhatsNewDialog instance,
      SettingsController settingsController) {
    instance.settingsController = settingsController;
  }

  @InjectedFieldSignature("com.dalsatix.dialogs.WhatsNewDialog.settingsKeys")
  public static void injectSettingsKeys(WhatsNewDialog instance, SettingsKeys settingsKeys) {
    instance.settingsKeys = settingsKeys;
  }
}
