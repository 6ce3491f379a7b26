/*
 * Builds ActivitiesController for Dagger from seven Providers. The constructor or create stores
 * them. Each get() pulls one value from every provider and passes them, in a fixed order, to
 * newInstance, which calls the controller's constructor. get() keeps no instance, so each call
 * constructs a new controller.
 */
package com.dalsatix.activities.activitiesmenu;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.dalsatix.MapApplication;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"com.dalsatix.di.AppIoCoroutineScope", "com.dalsatix.di.IoDispatcher", "com.dalsatix.di.MainDispatcher"})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ActivitiesController_Factory implements Factory<ActivitiesController> {
  public final Provider<MapApplication> applicationProvider;

  public final Provider<ObjectMapper> mapperProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<SettingsKeys> settingsKeysProvider;

  // Supplies the scope qualified as AppIoCoroutineScope.
  public final Provider<CoroutineScope> appScopeProvider;

  // The two dispatcher providers share the CoroutineDispatcher type and differ only by position
  // and by their IoDispatcher and MainDispatcher qualifiers. Swapping them still compiles but
  // hands the controller the other dispatcher.
  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public ActivitiesController_Factory(Provider<MapApplication> applicationProvider,
      Provider<ObjectMapper> mapperProvider, Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider, Provider<CoroutineScope> appScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.applicationProvider = applicationProvider;
    this.mapperProvider = mapperProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.settingsKeysProvider = settingsKeysProvider;
    this.appScopeProvider = appScopeProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public ActivitiesController get() {
    // Providers are queried in constructor-parameter order; whether each returns a shared or a
    // fresh object is up to that provider.
    return newInstance(applicationProvider.get(), mapperProvider.get(), settingsControllerProvider.get(), settingsKeysProvider.get(), appScopeProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  // Does the same as the constructor, as a static entry point.
  public static ActivitiesController_Factory create(Provider<MapApplication> applicationProvider,
      Provider<ObjectMapper> mapperProvider, Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider, Provider<CoroutineScope> appScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new ActivitiesController_Factory(applicationProvider, mapperProvider, settingsControllerProvider, settingsKeysProvider, appScopeProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  // Skips the providers, so callers supply every dependency directly; the argument order must
  // match ActivitiesController's constructor.
  public static ActivitiesController newInstance(MapApplication application,
      ObjectMapper mapper, SettingsController settingsController, SettingsKeys settingsKeys,
      CoroutineScope appScope, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher) {
    return new ActivitiesController(application, mapper, settingsController, settingsKeys, appScope, ioDispatcher, mainDispatcher);
  }
}
