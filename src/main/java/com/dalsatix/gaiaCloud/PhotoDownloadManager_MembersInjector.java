/*
 * Sets the four injected fields of an existing PhotoDownloadManager. injectMembers takes each
 * value from its provider and passes it to one static setter per field.
 * PhotoDownloadManager_Factory calls the same setters directly after construction, so both paths
 * fill the fields in the same order. Each setter writes its field directly from this class, so the
 * target fields must stay visible to the package and keep their names.
 */
package com.dalsatix.gaiaCloud;

import android.content.Context;

import androidx.work.WorkManager;

import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;

import dagger.MembersInjector;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class PhotoDownloadManager_MembersInjector implements MembersInjector<PhotoDownloadManager> {
  /**
   * Providers are held instead of values, so each injectMembers call reads the current bindings.
   */
  public final Provider<WorkManager> workManagerProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<SettingsKeys> settingsKeysProvider;

  public final Provider<Context> applicationContextProvider;

  public PhotoDownloadManager_MembersInjector(Provider<WorkManager> workManagerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider, Provider<Context> applicationContextProvider) {
    this.workManagerProvider = workManagerProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.settingsKeysProvider = settingsKeysProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  public static MembersInjector<PhotoDownloadManager> create(
      Provider<WorkManager> workManagerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider, Provider<Context> applicationContextProvider) {
    return new PhotoDownloadManager_MembersInjector(workManagerProvider, settingsControllerProvider, settingsKeysProvider, applicationContextProvider);
  }

  /**
   * Calls each provider once per invocation, and running it again on the same object replaces all
   * four fields with whatever the providers return at that time.
   */
  @Override
  public void injectMembers(PhotoDownloadManager instance) {
    injectWorkManager(instance, workManagerProvider.get());
    injectSettingsController(instance, settingsControllerProvider.get());
    injectSettingsKeys(instance, settingsKeysProvider.get());
    injectApplicationContext(instance, applicationContextProvider.get());
  }

  /**
   * The signature string names the field this setter writes and has to follow any rename of that
   * field.
   */
  @InjectedFieldSignature("com.dalsatix.gaiaCloud.PhotoDownloadManager.workManager")
  public static void injectWorkManager(PhotoDownloadManager instance, WorkManager workManager) {
    instance.workManager = workManager;
  }

  @InjectedFieldSignature("com.dalsatix.gaiaCloud.PhotoDownloadManager.settingsController")
  public static void injectSettingsController(PhotoDownloadManager instance,
      SettingsController settingsController) {
    instance.settingsController = settingsController;
  }

  @InjectedFieldSignature("com.dalsatix.gaiaCloud.PhotoDownloadManager.settingsKeys")
  public static void injectSettingsKeys(PhotoDownloadManager instance, SettingsKeys settingsKeys) {
    instance.settingsKeys = settingsKeys;
  }

  /**
   * The qualifier selects the application-wide Context binding, so the manager holds a context
   * that lives as long as the process and not one tied to a single screen.
   */
  @InjectedFieldSignature("com.dalsatix.gaiaCloud.PhotoDownloadManager.applicationContext")
  @ApplicationContext
  public static void injectApplicationContext(PhotoDownloadManager instance,
      Context applicationContext) {
    instance.applicationContext = applicationContext;
  }
}
