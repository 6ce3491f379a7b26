/*
 * Field injector for Mapbox10DatabaseMigration. injectMembers() reads the two providers and
 * assigns the results straight to the instance's fileUtil and settingsController fields. The
 * factory's get() calls the same static helpers right after construction.
 */
package com.dalsatix.migrations;

import com.dalsatix.settings.SettingsController;
import com.dalsatix.util.FileUtil;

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
public final class Mapbox10DatabaseMigration_MembersInjector implements MembersInjector<Mapbox10DatabaseMigration> {
  public final Provider<FileUtil> fileUtilProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public Mapbox10DatabaseMigration_MembersInjector(Provider<FileUtil> fileUtilProvider,
      Provider<SettingsController> settingsControllerProvider) {
    this.fileUtilProvider = fileUtilProvider;
    this.settingsControllerProvider = settingsControllerProvider;
  }

  public static MembersInjector<Mapbox10DatabaseMigration> create(
      Provider<FileUtil> fileUtilProvider, Provider<SettingsController> settingsControllerProvider) {
    return new Mapbox10DatabaseMigration_MembersInjector(fileUtilProvider, settingsControllerProvider);
  }

  @Override
  public void injectMembers(Mapbox10DatabaseMigration instance) {
    // The fileUtil provider is read before the settingsController provider. Each call fetches
    // fresh values from both.
    injectFileUtil(instance, fileUtilProvider.get());
    injectSettingsController(instance, settingsControllerProvider.get());
  }

  // The annotation records the target field. The direct assignment below works only because that
  // field can be reached from this package.
  @InjectedFieldSignature("com.dalsatix.migrations.Mapbox10DatabaseMigration.fileUtil")
  public static void injectFileUtil(Mapbox10DatabaseMigration instance, FileUtil fileUtil) {
    instance.fileUtil = fileUtil;
  }

  @InjectedFieldSignature("com.dalsatix.migrations.Mapbox10DatabaseMigration.settingsController")
  public static void injectSettingsController(Mapbox10DatabaseMigration instance,
      SettingsController settingsController) {
    // The value is assigned as given, with no null check.
    instance.settingsController = settingsController;
  }
}
