/*
 * Builds AppAuthController objects for a Dagger component from nine Provider fields, one per
 * constructor argument. The constructor and create only store the providers, so nothing is
 * resolved until get runs. get asks each provider for one value and passes them all to
 * newInstance, which calls the AppAuthController constructor. The factory keeps no instance, so
 * each get call constructs a new controller.
 */
package com.dalsatix.auth;

import android.content.Context;

import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import net.openid.appauth.AuthorizationService;

/**
 * The Singleton scope and the five qualifiers listed here describe how the component should bind
 * this type. The factory does not enforce them, since get never caches what it builds.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "com.dalsatix.di.MainDispatcher",
    "com.dalsatix.di.IoDispatcher",
    "com.dalsatix.di.AppMainCoroutineScope",
    "com.dalsatix.di.AppIoCoroutineScope"
})
@DaggerGenerated
public final class AppAuthController_Factory implements Factory<AppAuthController> {
  public final Provider<Context> contextProvider;

  public final Provider<AppAuthServiceConfigurationLoader> appAuthServiceConfigurationLoaderProvider;

  public final Provider<AuthorizationService> authorizationServiceProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<SettingsKeys> settingsKeysProvider;

  // This provider and ioDispatcherProvider have the same type, CoroutineDispatcher. Only the
  // MainDispatcher and IoDispatcher qualifiers tell them apart, so swapping them would still
  // compile yet hand the controller the wrong dispatcher.
  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  // The same holds for the two CoroutineScope providers. Only their position and the
  // AppMainCoroutineScope and AppIoCoroutineScope qualifiers keep them apart.
  public final Provider<CoroutineScope> appMainCoroutineScopeProvider;

  public final Provider<CoroutineScope> appIoCoroutineScopeProvider;

  public AppAuthController_Factory(Provider<Context> contextProvider,
      Provider<AppAuthServiceConfigurationLoader> appAuthServiceConfigurationLoaderProvider,
      Provider<AuthorizationService> authorizationServiceProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineScope> appMainCoroutineScopeProvider,
      Provider<CoroutineScope> appIoCoroutineScopeProvider) {
    this.contextProvider = contextProvider;
    this.appAuthServiceConfigurationLoaderProvider = appAuthServiceConfigurationLoaderProvider;
    this.authorizationServiceProvider = authorizationServiceProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.settingsKeysProvider = settingsKeysProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.appMainCoroutineScopeProvider = appMainCoroutineScopeProvider;
    this.appIoCoroutineScopeProvider = appIoCoroutineScopeProvider;
  }

  @Override
  public AppAuthController get() {
    // Java evaluates arguments left to right, so the providers are called in parameter order, from
    // the context to the IO scope. If one of them throws, the later providers are not called and
    // no controller is built.
    return newInstance(contextProvider.get(), appAuthServiceConfigurationLoaderProvider.get(), authorizationServiceProvider.get(), settingsControllerProvider.get(), settingsKeysProvider.get(), mainDispatcherProvider.get(), ioDispatcherProvider.get(), appMainCoroutineScopeProvider.get(), appIoCoroutineScopeProvider.get());
  }

  public static AppAuthController_Factory create(Provider<Context> contextProvider,
      Provider<AppAuthServiceConfigurationLoader> appAuthServiceConfigurationLoaderProvider,
      Provider<AuthorizationService> authorizationServiceProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineScope> appMainCoroutineScopeProvider,
      Provider<CoroutineScope> appIoCoroutineScopeProvider) {
    return new AppAuthController_Factory(contextProvider, appAuthServiceConfigurationLoaderProvider, authorizationServiceProvider, settingsControllerProvider, settingsKeysProvider, mainDispatcherProvider, ioDispatcherProvider, appMainCoroutineScopeProvider, appIoCoroutineScopeProvider);
  }

  // Builds a controller directly from nine values that a caller already holds, without going
  // through providers. The argument order must match the AppAuthController constructor exactly,
  // above all for the two dispatchers and the two scopes, which share types.
  public static AppAuthController newInstance(Context context,
      AppAuthServiceConfigurationLoader appAuthServiceConfigurationLoader,
      AuthorizationService authorizationService, SettingsController settingsController,
      SettingsKeys settingsKeys, CoroutineDispatcher mainDispatcher,
      CoroutineDispatcher ioDispatcher, CoroutineScope appMainCoroutineScope,
      CoroutineScope appIoCoroutineScope) {
    return new AppAuthController(context, appAuthServiceConfigurationLoader, authorizationService, settingsController, settingsKeys, mainDispatcher, ioDispatcher, appMainCoroutineScope, appIoCoroutineScope);
  }
}
