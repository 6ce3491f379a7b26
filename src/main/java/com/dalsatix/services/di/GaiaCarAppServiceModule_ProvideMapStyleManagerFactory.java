/*
 * Supplies a MapStyleManager that the module builds from seven collaborators: the car session,
 * device utilities, style and source controllers, settings and their keys, and a coroutine scope.
 * get() pulls each of them from its own provider and passes them with the module to the static
 * helper, which null-checks the result. Besides the service scope name, the metadata carries the
 * name of an app IO coroutine scope qualifier. No value is cached, so every get() resolves all
 * seven providers again.
 */
package com.dalsatix.services.di;

import com.dalsatix.mapbox.mapstyles.MapStyleController;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.maps.MapStyleManager;
import com.dalsatix.services.carservice.GaiaCarAppSession;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;
import com.dalsatix.util.DeviceUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata("com.dalsatix.services.di.CarAppServiceScope")
@QualifierMetadata("com.dalsatix.di.AppIoCoroutineScope")
@DaggerGenerated
public final class GaiaCarAppServiceModule_ProvideMapStyleManagerFactory implements Factory<MapStyleManager> {
  public final GaiaCarAppServiceModule module;

  public final Provider<GaiaCarAppSession> sessionProvider;

  public final Provider<DeviceUtils> utilsProvider;

  public final Provider<MapStyleController> mapStyleControllerProvider;

  public final Provider<MapSourceController> mapSourceControllerProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<SettingsKeys> settingsKeysProvider;

  /**
   * Supplies the CoroutineScope handed to the module as its final argument.
   */
  public final Provider<CoroutineScope> scopeProvider;

  /**
   * Keeps all eight references as given without calling any provider, so building the factory
   * creates no session, controller or scope.
   */
  public GaiaCarAppServiceModule_ProvideMapStyleManagerFactory(GaiaCarAppServiceModule module,
      Provider<GaiaCarAppSession> sessionProvider, Provider<DeviceUtils> utilsProvider,
      Provider<MapStyleController> mapStyleControllerProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider, Provider<CoroutineScope> scopeProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.utilsProvider = utilsProvider;
    this.mapStyleControllerProvider = mapStyleControllerProvider;
    this.mapSourceControllerProvider = mapSourceControllerProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.settingsKeysProvider = settingsKeysProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public MapStyleManager get() {
    // Providers are invoked left to right in argument order, so the session is resolved before the
    // utilities and the coroutine scope is resolved last.
    return provideMapStyleManager(module, sessionProvider.get(), utilsProvider.get(), mapStyleControllerProvider.get(), mapSourceControllerProvider.get(), settingsControllerProvider.get(), settingsKeysProvider.get(), scopeProvider.get());
  }

  public static GaiaCarAppServiceModule_ProvideMapStyleManagerFactory create(
      GaiaCarAppServiceModule module, Provider<GaiaCarAppSession> sessionProvider,
      Provider<DeviceUtils> utilsProvider, Provider<MapStyleController> mapStyleControllerProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider, Provider<CoroutineScope> scopeProvider) {
    return new GaiaCarAppServiceModule_ProvideMapStyleManagerFactory(module, sessionProvider, utilsProvider, mapStyleControllerProvider, mapSourceControllerProvider, settingsControllerProvider, settingsKeysProvider, scopeProvider);
  }

  /**
   * Usable without a factory instance when all seven arguments are already resolved; it forwards
   * them unchanged and in the same order to the module.
   */
  public static MapStyleManager provideMapStyleManager(GaiaCarAppServiceModule instance,
      GaiaCarAppSession session, DeviceUtils utils, MapStyleController mapStyleController,
      MapSourceController mapSourceController, SettingsController settingsController,
      SettingsKeys settingsKeys, CoroutineScope scope) {
    // A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMapStyleManager(session, utils, mapStyleController, mapSourceController, settingsController, settingsKeys, scope));
  }
}
