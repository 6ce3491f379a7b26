/*
 * Fills five fields of a PrivacyPolicyFragment: settings access, the user network repository and
 * two coroutine scopes. injectMembers pulls one value from each provider in declaration order and
 * writes it with a public static setter per field. Both scopes share the CoroutineScope type, so
 * only their qualifiers, activity IO versus activity main, keep them apart. The constructor and
 * create rely on parameter order to pair each provider with its field.
 */
package com.dalsatix.activities.auth;

import com.dalsatix.di.ActivityIoCoroutineScope;
import com.dalsatix.di.ActivityMainCoroutineScope;
import com.dalsatix.repositories.UserNetworkRepository;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * These two qualifiers are what distinguish the two CoroutineScope providers.
 */
@QualifierMetadata({
    "com.dalsatix.di.ActivityIoCoroutineScope",
    "com.dalsatix.di.ActivityMainCoroutineScope"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked"
})
public final class PrivacyPolicyFragment_MembersInjector implements MembersInjector<PrivacyPolicyFragment> {
  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<SettingsKeys> settingsKeysProvider;

  public final Provider<UserNetworkRepository> userNetworkRepositoryProvider;

  // Must be the activity-IO-qualified provider; swapping it with the next one would still compile
  // but hand each field the other scope.
  public final Provider<CoroutineScope> activityIoCoroutineScopeProvider;

  public final Provider<CoroutineScope> activityMainCoroutineScopeProvider;

  // Parameter order is the only thing pairing the fourth and fifth providers with their fields,
  // since both have the same type.
  public PrivacyPolicyFragment_MembersInjector(
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider,
      Provider<UserNetworkRepository> userNetworkRepositoryProvider,
      Provider<CoroutineScope> activityIoCoroutineScopeProvider,
      Provider<CoroutineScope> activityMainCoroutineScopeProvider) {
    this.settingsControllerProvider = settingsControllerProvider;
    this.settingsKeysProvider = settingsKeysProvider;
    this.userNetworkRepositoryProvider = userNetworkRepositoryProvider;
    this.activityIoCoroutineScopeProvider = activityIoCoroutineScopeProvider;
    this.activityMainCoroutineScopeProvider = activityMainCoroutineScopeProvider;
  }

  // Same parameters and order as the constructor.
  public static MembersInjector<PrivacyPolicyFragment> create(
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider,
      Provider<UserNetworkRepository> userNetworkRepositoryProvider,
      Provider<CoroutineScope> activityIoCoroutineScopeProvider,
      Provider<CoroutineScope> activityMainCoroutineScopeProvider) {
    return new PrivacyPolicyFragment_MembersInjector(settingsControllerProvider, settingsKeysProvider, userNetworkRepositoryProvider, activityIoCoroutineScopeProvider, activityMainCoroutineScopeProvider);
  }

  // Fields are written directly after construction, so they are unavailable in the constructor and
  // must be non-private.
  @Override
  public void injectMembers(PrivacyPolicyFragment instance) {
    injectSettingsController(instance, settingsControllerProvider.get());
    injectSettingsKeys(instance, settingsKeysProvider.get());
    injectUserNetworkRepository(instance, userNetworkRepositoryProvider.get());
    // The IO scope is resolved before the main scope; each get may create or reuse an instance,
    // depending on its binding.
    injectActivityIoCoroutineScope(instance, activityIoCoroutineScopeProvider.get());
    injectActivityMainCoroutineScope(instance, activityMainCoroutineScopeProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.activities.auth.PrivacyPolicyFragment.settingsController")
  public static void injectSettingsController(PrivacyPolicyFragment instance,
      SettingsController settingsController) {
    instance.settingsController = settingsController;
  }

  @InjectedFieldSignature("com.dalsatix.activities.auth.PrivacyPolicyFragment.settingsKeys")
  public static void injectSettingsKeys(PrivacyPolicyFragment instance,
      SettingsKeys settingsKeys) {
    instance.settingsKeys = settingsKeys;
  }

  @InjectedFieldSignature("com.dalsatix.activities.auth.PrivacyPolicyFragment.userNetworkRepository")
  public static void injectUserNetworkRepository(PrivacyPolicyFragment instance,
      UserNetworkRepository userNetworkRepository) {
    instance.userNetworkRepository = userNetworkRepository;
  }

  // The qualifier ties this setter to the activity IO scope binding.
  @InjectedFieldSignature("com.dalsatix.activities.auth.PrivacyPolicyFragment.activityIoCoroutineScope")
  @ActivityIoCoroutineScope
  public static void injectActivityIoCoroutineScope(PrivacyPolicyFragment instance,
      CoroutineScope activityIoCoroutineScope) {
    instance.activityIoCoroutineScope = activityIoCoroutineScope;
  }

  // The qualifier ties this setter to the activity main scope binding.
  @InjectedFieldSignature("com.dalsatix.activities.auth.PrivacyPolicyFragment.activityMainCoroutineScope")
  @ActivityMainCoroutineScope
  public static void injectActivityMainCoroutineScope(PrivacyPolicyFragment instance,
      CoroutineScope activityMainCoroutineScope) {
    instance.activityMainCoroutineScope = activityMainCoroutineScope;
  }
}
