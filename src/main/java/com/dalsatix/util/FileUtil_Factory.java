/*
 * Builds FileUtil instances for Dagger. get creates one through the no-argument constructor, then
 * fills its settingsController and settingsKeys fields through FileUtil_MembersInjector, taking a
 * fresh value from each provider. newInstance alone leaves both fields null, so a FileUtil made
 * only that way fails in any method that reads settings, such as getAppDirPath.
 */
package com.dalsatix.util;

import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class FileUtil_Factory implements Factory<FileUtil> {
  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<SettingsKeys> settingsKeysProvider;

  public FileUtil_Factory(Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider) {
    this.settingsControllerProvider = settingsControllerProvider;
    this.settingsKeysProvider = settingsKeysProvider;
  }

  @Override
  public FileUtil get() {
    // Each call makes a new FileUtil, and the factory keeps no instance between calls.
    FileUtil instance = newInstance();
    FileUtil_MembersInjector.injectSettingsController(instance, settingsControllerProvider.get());
    FileUtil_MembersInjector.injectSettingsKeys(instance, settingsKeysProvider.get());
    return instance;
  }

  public static FileUtil_Factory create(Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider) {
    return new FileUtil_Factory(settingsControllerProvider, settingsKeysProvider);
  }

  public static FileUtil newInstance() {
    return new FileUtil();
  }
}
