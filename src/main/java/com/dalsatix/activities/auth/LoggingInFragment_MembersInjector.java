/*
 * Sets the six injected fields of a LoggingInFragment from providers handed to it at construction.
 * injectMembers calls get on each provider in turn and writes the result through a public static
 * setter per field, so a single field can also be set alone. Two bindings are told apart only by
 * qualifiers: the main coroutine dispatcher and the activity IO coroutine scope, which the
 * class-level qualifier metadata names. Because get is called on each injection, whether instances
 * are shared between fragments depends on each binding's scope, not on this class.
 */
package com.dalsatix.activities.auth;

import com.dalsatix.auth.AppAuthController;
import com.dalsatix.di.ActivityIoCoroutineScope;
import com.dalsatix.di.MainDispatcher;
import com.dalsatix.locations.LocationPermissionManager;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.subscription.AccountController;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * Records the qualifier annotations this class relies on, matching those on the dispatcher and
 * scope setters below.
 */
@QualifierMetadata({
    "com.dalsatix.di.MainDispatcher",
    "com.dalsatix.di.ActivityIoCoroutineScope"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked"
})
public final class LoggingInFragment_MembersInjector implements MembersInjector<LoggingInFragment> {
  // Providers are stored, not resolved, so no dependency is created until injectMembers runs.
  public final Provider<AccountController> accountControllerProvider;

  public final Provider<AppAuthController> appAuthControllerProvider;

  public final Provider<LocationPermissionManager> locationPermissionManagerProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public final Provider<CoroutineScope> activityIoCoroutineScopeProvider;

  public LoggingInFragment_MembersInjector(Provider<AccountController> accountControllerProvider,
      Provider<AppAuthController> appAuthControllerProvider,
      Provider<LocationPermissionManager> locationPermissionManagerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineScope> activityIoCoroutineScopeProvider) {
    this.accountControllerProvider = accountControllerProvider;
    this.appAuthControllerProvider = appAuthControllerProvider;
    this.locationPermissionManagerProvider = locationPermissionManagerProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.activityIoCoroutineScopeProvider = activityIoCoroutineScopeProvider;
  }

  // Takes the same parameters in the same order as the constructor, and returns the result typed
  // as the MembersInjector interface.
  public static MembersInjector<LoggingInFragment> create(
      Provider<AccountController> accountControllerProvider,
      Provider<AppAuthController> appAuthControllerProvider,
      Provider<LocationPermissionManager> locationPermissionManagerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineScope> activityIoCoroutineScopeProvider) {
    return new LoggingInFragment_MembersInjector(accountControllerProvider, appAuthControllerProvider, locationPermissionManagerProvider, settingsControllerProvider, mainDispatcherProvider, activityIoCoroutineScopeProvider);
  }

  // Writes fields directly, so they must be non-private in LoggingInFragment and are set only once
  // this runs, never during construction.
  @Override
  public void injectMembers(LoggingInFragment instance) {
    // Each get may build a new object or return a shared one, depending on how the binding is
    // scoped.
    injectAccountController(instance, accountControllerProvider.get());
    injectAppAuthController(instance, appAuthControllerProvider.get());
    injectLocationPermissionManager(instance, locationPermissionManagerProvider.get());
    injectSettingsController(instance, settingsControllerProvider.get());
    injectMainDispatcher(instance, mainDispatcherProvider.get());
    injectActivityIoCoroutineScope(instance, activityIoCoroutineScopeProvider.get());
  }

  // Names the exact field this setter fills, mapping the setter back to its declaration.
  @InjectedFieldSignature("com.dalsatix.activities.auth.LoggingInFragment.accountController")
  public static void injectAccountController(LoggingInFragment instance,
      AccountController accountController) {
    instance.accountController = accountController;
  }

  @InjectedFieldSignature("com.dalsatix.activities.auth.LoggingInFragment.appAuthController")
  public static void injectAppAuthController(LoggingInFragment instance,
      AppAuthController appAuthController) {
    instance.appAuthController = appAuthController;
  }

  @InjectedFieldSignature("com.dalsatix.activities.auth.LoggingInFragment.locationPermissionManager")
  public static void injectLocationPermissionManager(LoggingInFragment instance,
      LocationPermissionManager locationPermissionManager) {
    instance.locationPermissionManager = locationPermissionManager;
  }

  @InjectedFieldSignature("com.dalsatix.activities.auth.LoggingInFragment.settingsController")
  public static void injectSettingsController(LoggingInFragment instance,
      SettingsController settingsController) {
    instance.settingsController = settingsController;
  }

  // The qualifier selects the main-dispatcher binding; an unqualified CoroutineDispatcher would
  // not match it.
  @InjectedFieldSignature("com.dalsatix.activities.auth.LoggingInFragment.mainDispatcher")
  @MainDispatcher
  public static void injectMainDispatcher(LoggingInFragment instance,
      CoroutineDispatcher mainDispatcher) {
    instance.mainDispatcher = mainDispatcher;
  }

  // Selects the activity IO scope binding among the CoroutineScope bindings.
  @InjectedFieldSignature("com.dalsatix.activities.auth.LoggingInFragment.activityIoCoroutineScope")
  @ActivityIoCoroutineScope
  public static void injectActivityIoCoroutineScope(LoggingInFragment instance,
      CoroutineScope activityIoCoroutineScope) {
    instance.activityIoCoroutineScope = activityIoCoroutineScope;
  }
}
