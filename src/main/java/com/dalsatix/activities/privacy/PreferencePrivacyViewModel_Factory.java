/*
 * Builds PreferencePrivacyViewModel instances from four providers: a UserNetworkRepository, a
 * SettingsController and two CoroutineDispatchers that the qualifier metadata lists as
 * IoDispatcher and MainDispatcher. get() draws one value from each provider and hands them to
 * newInstance, which calls the view model constructor. create only wraps the providers, and
 * newInstance can be called directly when the values are already at hand.
 */
package com.dalsatix.activities.privacy;

import com.dalsatix.repositories.UserNetworkRepository;
import com.dalsatix.settings.SettingsController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata({
    "com.dalsatix.di.IoDispatcher",
    "com.dalsatix.di.MainDispatcher"
})
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class PreferencePrivacyViewModel_Factory implements Factory<PreferencePrivacyViewModel> {
  public final Provider<UserNetworkRepository> userNetworkRepositoryProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  // This provider and mainDispatcherProvider have the same type, so only their position in the
  // constructor, create and newInstance keeps the IO and main dispatchers apart; swapping them
  // would still compile.
  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public PreferencePrivacyViewModel_Factory(
      Provider<UserNetworkRepository> userNetworkRepositoryProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.userNetworkRepositoryProvider = userNetworkRepositoryProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public PreferencePrivacyViewModel get() {
    // Every call builds a new view model and calls get() on all four providers again, in the same
    // argument order that newInstance and the view model constructor use.
    return newInstance(userNetworkRepositoryProvider.get(), settingsControllerProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  public static PreferencePrivacyViewModel_Factory create(
      Provider<UserNetworkRepository> userNetworkRepositoryProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new PreferencePrivacyViewModel_Factory(userNetworkRepositoryProvider, settingsControllerProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  public static PreferencePrivacyViewModel newInstance(UserNetworkRepository userNetworkRepository,
      SettingsController settingsController, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher) {
    // No check is made on the arguments; they go to the constructor exactly as given.
    return new PreferencePrivacyViewModel(userNetworkRepository, settingsController, ioDispatcher, mainDispatcher);
  }
}
