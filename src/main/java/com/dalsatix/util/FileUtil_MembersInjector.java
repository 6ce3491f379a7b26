/*
 * Sets the two settings dependencies of an existing FileUtil by assigning its public fields
 * directly. injectMembers takes one value from each provider. The static inject methods let
 * FileUtil_Factory fill a fresh instance without building an injector object. Calling
 * injectMembers again replaces both fields with whatever the providers return at that time.
 */
package com.dalsatix.util;

import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class FileUtil_MembersInjector implements MembersInjector<FileUtil> {
  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<SettingsKeys> settingsKeysProvider;

  public FileUtil_MembersInjector(Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider) {
    this.settingsControllerProvider = settingsControllerProvider;
    this.settingsKeysProvider = settingsKeysProvider;
  }

  public static MembersInjector<FileUtil> create(
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider) {
    return new FileUtil_MembersInjector(settingsControllerProvider, settingsKeysProvider);
  }

  @Override
  public void injectMembers(FileUtil instance) {
    // The two assignments are independent, so their order does not matter. getAppDirPath needs
    // both fields set before it runs.
    injectSettingsController(instance, settingsControllerProvider.get());
    injectSettingsKeys(instance, settingsKeysProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.util.FileUtil.settingsController")
  public static void injectSettingsController(FileUtil instance,
      SettingsController settingsController) {
    instance.settingsController = settingsController;
  }

  @InjectedFieldSignature("com.dalsatix.util.FileUtil.settingsKeys")
  public static void injectSettingsKeys(FileUtil instance, SettingsKeys settingsKeys) {
    instance.settingsKeys = settingsKeys;
  }
}
