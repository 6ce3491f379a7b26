/*
 * Dagger factory for SecurePreferences, which uses field injection. get() creates the object with
 * its no-argument constructor, then assigns its settingsController and mapApplication fields from
 * their providers through SecurePreferences_MembersInjector, in that order. Each call returns a
 * new instance, and the Singleton scope is only recorded as metadata.
 */
package com.dalsatix.util;

import com.dalsatix.MapApplication;
import com.dalsatix.settings.SettingsController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class SecurePreferences_Factory implements Factory<SecurePreferences> {
  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<MapApplication> mapApplicationProvider;

  public SecurePreferences_Factory(Provider<SettingsController> settingsControllerProvider,
      Provider<MapApplication> mapApplicationProvider) {
    this.settingsControllerProvider = settingsControllerProvider;
    this.mapApplicationProvider = mapApplicationProvider;
  }

  @Override
  public SecurePreferences get() {
    // The dependencies are set after construction, so SecurePreferences cannot use them inside its
    // constructor.
    SecurePreferences instance = newInstance();
    SecurePreferences_MembersInjector.injectSettingsController(instance, settingsControllerProvider.get());
    SecurePreferences_MembersInjector.injectMapApplication(instance, mapApplicationProvider.get());
    return instance;
  }

  public static SecurePreferences_Factory create(
      Provider<SettingsController> settingsControllerProvider,
      Provider<MapApplication> mapApplicationProvider) {
    return new SecurePreferences_Factory(settingsControllerProvider, mapApplicationProvider);
  }

  public static SecurePreferences newInstance() {
    return new SecurePreferences();
  }
}
