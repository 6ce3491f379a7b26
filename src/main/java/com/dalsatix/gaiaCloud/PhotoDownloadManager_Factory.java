/*
 * Provides PhotoDownloadManager by calling its no-argument constructor and then setting four
 * fields, a WorkManager, a SettingsController, SettingsKeys and a Context, through the static
 * setters of PhotoDownloadManager_MembersInjector. The scope metadata marks the type as a
 * singleton, but this factory builds a new object on every get, and any caching comes from the
 * component that holds it.
 */
package com.dalsatix.gaiaCloud;

import android.content.Context;

import androidx.work.WorkManager;

import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PhotoDownloadManager_Factory implements Factory<PhotoDownloadManager> {
  public final Provider<WorkManager> workManagerProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<SettingsKeys> settingsKeysProvider;

  public final Provider<Context> applicationContextProvider;

  public PhotoDownloadManager_Factory(Provider<WorkManager> workManagerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider, Provider<Context> applicationContextProvider) {
    this.workManagerProvider = workManagerProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.settingsKeysProvider = settingsKeysProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public PhotoDownloadManager get() {
    // Construction comes first and injection after, so the constructor runs while all four fields
    // are still unset and must not use them.
    PhotoDownloadManager instance = newInstance();
    PhotoDownloadManager_MembersInjector.injectWorkManager(instance, workManagerProvider.get());
    PhotoDownloadManager_MembersInjector.injectSettingsController(instance, settingsControllerProvider.get());
    PhotoDownloadManager_MembersInjector.injectSettingsKeys(instance, settingsKeysProvider.get());
    PhotoDownloadManager_MembersInjector.injectApplicationContext(instance, applicationContextProvider.get());
    return instance;
  }

  public static PhotoDownloadManager_Factory create(Provider<WorkManager> workManagerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider, Provider<Context> applicationContextProvider) {
    return new PhotoDownloadManager_Factory(workManagerProvider, settingsControllerProvider, settingsKeysProvider, applicationContextProvider);
  }

  /**
   * Skips field injection, so an object made here has null fields until the injector's setters
   * run.
   */
  public static PhotoDownloadManager newInstance() {
    return new PhotoDownloadManager();
  }
}
