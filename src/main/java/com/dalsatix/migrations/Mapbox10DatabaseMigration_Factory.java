/*
 * Dagger factory that builds a Mapbox10DatabaseMigration with its no-argument constructor, then
 * fills its fileUtil and settingsController fields from the two providers. The static helpers in
 * the matching MembersInjector do the field injection.
 */
package com.dalsatix.migrations;

import com.dalsatix.settings.SettingsController;
import com.dalsatix.util.FileUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Mapbox10DatabaseMigration_Factory implements Factory<Mapbox10DatabaseMigration> {
  public final Provider<FileUtil> fileUtilProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public Mapbox10DatabaseMigration_Factory(Provider<FileUtil> fileUtilProvider,
      Provider<SettingsController> settingsControllerProvider) {
    this.fileUtilProvider = fileUtilProvider;
    this.settingsControllerProvider = settingsControllerProvider;
  }

  // Construction comes first and injection second, because the fields are set on an instance that
  // already exists. Each call asks both providers again.
  @Override
  public Mapbox10DatabaseMigration get() {
    Mapbox10DatabaseMigration instance = newInstance();
    Mapbox10DatabaseMigration_MembersInjector.injectFileUtil(instance, fileUtilProvider.get());
    Mapbox10DatabaseMigration_MembersInjector.injectSettingsController(instance, settingsControllerProvider.get());
    return instance;
  }

  // Static entry point that only wraps the two providers. Nothing is fetched until get() runs.
  public static Mapbox10DatabaseMigration_Factory create(Provider<FileUtil> fileUtilProvider,
      Provider<SettingsController> settingsControllerProvider) {
    return new Mapbox10DatabaseMigration_Factory(fileUtilProvider, settingsControllerProvider);
  }

  // Returns an instance whose injected fields are still unset. Only get() fills them.
  public static Mapbox10DatabaseMigration newInstance() {
    return new Mapbox10DatabaseMigration();
  }
}
