/*
 * Supplies ExperimentController objects for dependency injection from five providers: an
 * experiment client, a settings controller, settings keys, user properties and a coroutine scope.
 * create stores the providers, get resolves each one and forwards the values to newInstance, and
 * newInstance passes them to the constructor in that same order. The qualifier metadata names
 * AppIoCoroutineScope as a qualifier used among these dependencies.
 */
package com.dalsatix.experimentation;

import com.amplitude.experiment.ExperimentClient;
import com.dalsatix.analytics.propertygroups.UserProperties;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.dalsatix.di.AppIoCoroutineScope")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ExperimentController_Factory implements Factory<ExperimentController> {
  public final Provider<ExperimentClient> clientProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<SettingsKeys> settingsKeysProvider;

  public final Provider<UserProperties> userPropertiesProvider;

  public final Provider<CoroutineScope> coroutineScopeProvider;

  public ExperimentController_Factory(Provider<ExperimentClient> clientProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider, Provider<UserProperties> userPropertiesProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.clientProvider = clientProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.settingsKeysProvider = settingsKeysProvider;
    this.userPropertiesProvider = userPropertiesProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public ExperimentController get() {
    // Each call resolves all five providers in constructor order and builds a fresh controller;
    // this class caches nothing, so one shared instance exists only if whatever calls get keeps
    // and reuses the result.
    return newInstance(clientProvider.get(), settingsControllerProvider.get(), settingsKeysProvider.get(), userPropertiesProvider.get(), coroutineScopeProvider.get());
  }

  public static ExperimentController_Factory create(Provider<ExperimentClient> clientProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider, Provider<UserProperties> userPropertiesProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new ExperimentController_Factory(clientProvider, settingsControllerProvider, settingsKeysProvider, userPropertiesProvider, coroutineScopeProvider);
  }

  // Usable without providers when the caller already holds all five values; they go straight to
  // the constructor in the same order as the fields.
  public static ExperimentController newInstance(ExperimentClient client,
      SettingsController settingsController, SettingsKeys settingsKeys,
      UserProperties userProperties, CoroutineScope coroutineScope) {
    return new ExperimentController(client, settingsController, settingsKeys, userProperties, coroutineScope);
  }
}
