/*
 * Dagger members injector that fills ten fields of PreferenceStorageFragment. The component passes
 * one provider per field to create, which only forwards them to the constructor. Each
 * injectMembers call asks every provider once, in field order, and hands each value to a static
 * helper that assigns the field directly. The three qualifier annotations pick the right binding
 * where types repeat: one coroutine scope and two CoroutineDispatcher fields. No step reads a
 * field another step set, so the order only affects which fields are already set if a provider
 * throws.
 */
package com.dalsatix.settings;

import android.content.SharedPreferences;

import com.dalsatix.MapApplication;
import com.dalsatix.di.ActivityIoCoroutineScope;
import com.dalsatix.di.IoDispatcher;
import com.dalsatix.di.MainDispatcher;
import com.dalsatix.maps.MapDownloadController;
import com.dalsatix.threading.ThreadPoolExecutors;
import com.dalsatix.util.FileUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * Lists the qualifiers the fragment's injected fields carry; they select among bindings of one
 * type, such as the two CoroutineDispatcher fields.
 */
@QualifierMetadata({
    "com.dalsatix.di.ActivityIoCoroutineScope",
    "com.dalsatix.di.MainDispatcher",
    "com.dalsatix.di.IoDispatcher"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PreferenceStorageFragment_MembersInjector implements MembersInjector<PreferenceStorageFragment> {
  // Providers are held, not values, so each injectMembers call gets whatever its binding yields at
  // that moment.
  private final Provider<MapApplication> appProvider;

  private final Provider<FileUtil> fileUtilProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ThreadPoolExecutors> threadPoolExecutorsProvider;

  private final Provider<MapDownloadController> mapDownloadControllerProvider;

  private final Provider<SettingsKeys> settingsKeysProvider;

  private final Provider<SettingsController> settingsControllerProvider;

  private final Provider<CoroutineScope> ioCoroutineScopeProvider;

  // Same type as ioDispatcherProvider, so only parameter position keeps them apart; passing them
  // in swapped order compiles and puts the IO dispatcher into mainDispatcher.
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  // Parameters are positional and must follow this exact order, most of all the two dispatcher
  // providers at the end.
  public PreferenceStorageFragment_MembersInjector(Provider<MapApplication> appProvider,
      Provider<FileUtil> fileUtilProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ThreadPoolExecutors> threadPoolExecutorsProvider,
      Provider<MapDownloadController> mapDownloadControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<CoroutineScope> ioCoroutineScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.appProvider = appProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.threadPoolExecutorsProvider = threadPoolExecutorsProvider;
    this.mapDownloadControllerProvider = mapDownloadControllerProvider;
    this.settingsKeysProvider = settingsKeysProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.ioCoroutineScopeProvider = ioCoroutineScopeProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  public static MembersInjector<PreferenceStorageFragment> create(
      Provider<MapApplication> appProvider, Provider<FileUtil> fileUtilProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ThreadPoolExecutors> threadPoolExecutorsProvider,
      Provider<MapDownloadController> mapDownloadControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<CoroutineScope> ioCoroutineScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Forwards the arguments unchanged and in the same order.
    return new PreferenceStorageFragment_MembersInjector(appProvider, fileUtilProvider, sharedPreferencesProvider, threadPoolExecutorsProvider, mapDownloadControllerProvider, settingsKeysProvider, settingsControllerProvider, ioCoroutineScopeProvider, mainDispatcherProvider, ioDispatcherProvider);
  }

  @Override
  public void injectMembers(PreferenceStorageFragment instance) {
    // If any get throws, the exception leaves injectMembers at once: the fields set earlier keep
    // their values and the later ones stay unset.
    injectApp(instance, appProvider.get());
    injectFileUtil(instance, fileUtilProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectThreadPoolExecutors(instance, threadPoolExecutorsProvider.get());
    injectMapDownloadController(instance, mapDownloadControllerProvider.get());
    injectSettingsKeys(instance, settingsKeysProvider.get());
    injectSettingsController(instance, settingsControllerProvider.get());
    // The provider supplies the scope bound under @ActivityIoCoroutineScope, matching the
    // annotation on injectIoCoroutineScope.
    injectIoCoroutineScope(instance, ioCoroutineScopeProvider.get());
    injectMainDispatcher(instance, mainDispatcherProvider.get());
    injectIoDispatcher(instance, ioDispatcherProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.settings.PreferenceStorageFragment.app")
  public static void injectApp(PreferenceStorageFragment instance, MapApplication app) {
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.settings.PreferenceStorageFragment.fileUtil")
  public static void injectFileUtil(PreferenceStorageFragment instance, FileUtil fileUtil) {
    instance.fileUtil = fileUtil;
  }

  @InjectedFieldSignature("com.dalsatix.settings.PreferenceStorageFragment.sharedPreferences")
  public static void injectSharedPreferences(PreferenceStorageFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  @InjectedFieldSignature("com.dalsatix.settings.PreferenceStorageFragment.threadPoolExecutors")
  public static void injectThreadPoolExecutors(PreferenceStorageFragment instance,
      ThreadPoolExecutors threadPoolExecutors) {
    instance.threadPoolExecutors = threadPoolExecutors;
  }

  @InjectedFieldSignature("com.dalsatix.settings.PreferenceStorageFragment.mapDownloadController")
  public static void injectMapDownloadController(PreferenceStorageFragment instance,
      MapDownloadController mapDownloadController) {
    instance.mapDownloadController = mapDownloadController;
  }

  @InjectedFieldSignature("com.dalsatix.settings.PreferenceStorageFragment.settingsKeys")
  public static void injectSettingsKeys(PreferenceStorageFragment instance,
      SettingsKeys settingsKeys) {
    instance.settingsKeys = settingsKeys;
  }

  @InjectedFieldSignature("com.dalsatix.settings.PreferenceStorageFragment.settingsController")
  public static void injectSettingsController(PreferenceStorageFragment instance,
      SettingsController settingsController) {
    instance.settingsController = settingsController;
  }

  // The qualifier on the helper mirrors the one on the fragment's field, naming which
  // CoroutineScope binding belongs there.
  @InjectedFieldSignature("com.dalsatix.settings.PreferenceStorageFragment.ioCoroutineScope")
  @ActivityIoCoroutineScope
  public static void injectIoCoroutineScope(PreferenceStorageFragment instance,
      CoroutineScope ioCoroutineScope) {
    instance.ioCoroutineScope = ioCoroutineScope;
  }

  // Marked @MainDispatcher so the main binding, not the IO one, goes into this field.
  @InjectedFieldSignature("com.dalsatix.settings.PreferenceStorageFragment.mainDispatcher")
  @MainDispatcher
  public static void injectMainDispatcher(PreferenceStorageFragment instance,
      CoroutineDispatcher mainDispatcher) {
    instance.mainDispatcher = mainDispatcher;
  }

  // Marked @IoDispatcher so the IO binding goes into this field.
  @InjectedFieldSignature("com.dalsatix.settings.PreferenceStorageFragment.ioDispatcher")
  @IoDispatcher
  public static void injectIoDispatcher(PreferenceStorageFragment instance,
      CoroutineDispatcher ioDispatcher) {
    instance.ioDispatcher = ioDispatcher;
  }
}
