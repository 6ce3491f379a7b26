/*
 * Dagger factory that builds RivtIdSharedPreferencesMigration by constructor injection from six
 * providers. These are account, auth, settings and settings-key dependencies plus two
 * CoroutineScope instances. The qualifier metadata lists the main and IO scope qualifiers that
 * keep those two same-typed scopes apart.
 */
package com.dalsatix.migrations;

import com.dalsatix.auth.AppAuthController;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;
import com.dalsatix.subscription.AccountController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata({
    "com.dalsatix.di.AppMainCoroutineScope",
    "com.dalsatix.di.AppIoCoroutineScope"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RivtIdSharedPreferencesMigration_Factory implements Factory<RivtIdSharedPreferencesMigration> {
  public final Provider<AccountController> accountControllerProvider;

  public final Provider<AppAuthController> appAuthControllerProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<SettingsKeys> settingsKeysProvider;

  // Supplies the scope bound under the AppMainCoroutineScope qualifier.
  public final Provider<CoroutineScope> appMainCoroutineScopeProvider;

  // Supplies the scope bound under the AppIoCoroutineScope qualifier. Both scopes share the type
  // CoroutineScope, so only position and qualifier tell them apart.
  public final Provider<CoroutineScope> appIoCoroutineScopeProvider;

  public RivtIdSharedPreferencesMigration_Factory(Provider<AccountController> accountControllerProvider,
      Provider<AppAuthController> appAuthControllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider,
      Provider<CoroutineScope> appMainCoroutineScopeProvider,
      Provider<CoroutineScope> appIoCoroutineScopeProvider) {
    this.accountControllerProvider = accountControllerProvider;
    this.appAuthControllerProvider = appAuthControllerProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.settingsKeysProvider = settingsKeysProvider;
    this.appMainCoroutineScopeProvider = appMainCoroutineScopeProvider;
    this.appIoCoroutineScopeProvider = appIoCoroutineScopeProvider;
  }

  @Override
  public RivtIdSharedPreferencesMigration get() {
    // Arguments follow the constructor order exactly. Swapping the two CoroutineScope arguments
    // would still compile but would hand the main scope where the IO scope is expected.
    return newInstance(accountControllerProvider.get(), appAuthControllerProvider.get(), settingsControllerProvider.get(), settingsKeysProvider.get(), appMainCoroutineScopeProvider.get(), appIoCoroutineScopeProvider.get());
  }

  // Only stores the six providers. No dependency is fetched until get().
  public static RivtIdSharedPreferencesMigration_Factory create(
      Provider<AccountController> accountControllerProvider,
      Provider<AppAuthController> appAuthControllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider,
      Provider<CoroutineScope> appMainCoroutineScopeProvider,
      Provider<CoroutineScope> appIoCoroutineScopeProvider) {
    return new RivtIdSharedPreferencesMigration_Factory(accountControllerProvider, appAuthControllerProvider, settingsControllerProvider, settingsKeysProvider, appMainCoroutineScopeProvider, appIoCoroutineScopeProvider);
  }

  public static RivtIdSharedPreferencesMigration newInstance(AccountController accountController,
      AppAuthController appAuthController, SettingsController settingsController,
      SettingsKeys settingsKeys, CoroutineScope appMainCoroutineScope,
      CoroutineScope appIoCoroutineScope) {
    // Lets code outside Dagger build the migration directly with already resolved dependencies, in
    // the same argument order as get().
    return new RivtIdSharedPreferencesMigration(accountController, appAuthController, settingsController, settingsKeys, appMainCoroutineScope, appIoCoroutineScope);
  }
}
