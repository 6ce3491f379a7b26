/*
 * Fills the settingsController and mapApplication fields of an existing SecurePreferences instance
 * from two providers, as Dagger's member-injection step. The constructor and create only store the
 * providers. Each injectMembers call then pulls one value from each provider and passes it to the
 * static inject methods, which assign the fields directly.
 */
package com.dalsatix.util;

import com.dalsatix.MapApplication;
import com.dalsatix.settings.SettingsController;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SecurePreferences_MembersInjector implements MembersInjector<SecurePreferences> {
  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<MapApplication> mapApplicationProvider;

  public SecurePreferences_MembersInjector(
      Provider<SettingsController> settingsControllerProvider,
      Provider<MapApplication> mapApplicationProvider) {
    this.settingsControllerProvider = settingsControllerProvider;
    this.mapApplicationProvider = mapApplicationProvider;
  }

  public static MembersInjector<SecurePreferences> create(
      Provider<SettingsController> settingsControllerProvider,
      Provider<MapApplication> mapApplicationProvider) {
    return new SecurePreferences_MembersInjector(settingsControllerProvider, mapApplicationProvider);
  }

  @Override
  public void injectMembers(SecurePreferences instance) {
    // Each call asks the providers again, so whether instances share the same objects depends on
    // the providers' scoping. The settings controller is always set before the application.
    injectSettingsController(instance, settingsControllerProvider.get());
    injectMapApplication(instance, mapApplicationProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.util.SecurePreferences.settingsController")
  public static void injectSettingsController(SecurePreferences
      instance, SettingsController settingsController) {
    instance.settingsController = settingsController;
  }

  @InjectedFieldSignature("com.dalsatix.util.SecurePreferences.mapApplication")
  public static void injectMapApplication(SecurePreferences instance,
      MapApplication mapApplication) {
    instance.mapApplication = mapApplication;
  }
}
