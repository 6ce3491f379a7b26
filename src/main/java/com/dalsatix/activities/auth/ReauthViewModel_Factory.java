/*
 * Builds ReauthViewModel instances from five providers. get() fetches one value from each provider
 * and passes them to newInstance, which calls the constructor with the arguments in the same
 * order. create() only wraps the providers and fetches nothing. Two of the dependencies are both
 * CoroutineDispatcher and are kept apart solely by the MainDispatcher and IoDispatcher qualifiers
 * listed on the class.
 */
package com.dalsatix.activities.auth;

import androidx.lifecycle.SavedStateHandle;

import com.dalsatix.auth.ReauthSnoozeFeature;
import com.dalsatix.settings.SettingsController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * ScopeMetadata with no value marks this binding as unscoped, so nothing here caches a built view
 * model.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata({
    "com.dalsatix.di.MainDispatcher",
    "com.dalsatix.di.IoDispatcher"
})
public final class ReauthViewModel_Factory implements Factory<ReauthViewModel> {
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<ReauthSnoozeFeature> reauthSnoozeFeatureProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  // Shares its type with ioDispatcherProvider. If the two are swapped, the code still compiles but
  // runs work on the wrong dispatcher.
  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public ReauthViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ReauthSnoozeFeature> reauthSnoozeFeatureProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.reauthSnoozeFeatureProvider = reauthSnoozeFeatureProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  // Every call builds a new ReauthViewModel and fetches each dependency afresh. For example, two
  // calls give two view models, each with its own SavedStateHandle from the provider.
  @Override
  public ReauthViewModel get() {
    return newInstance(savedStateHandleProvider.get(), reauthSnoozeFeatureProvider.get(), settingsControllerProvider.get(), mainDispatcherProvider.get(), ioDispatcherProvider.get());
  }

  public static ReauthViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ReauthSnoozeFeature> reauthSnoozeFeatureProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ReauthViewModel_Factory(savedStateHandleProvider, reauthSnoozeFeatureProvider, settingsControllerProvider, mainDispatcherProvider, ioDispatcherProvider);
  }

  // The argument order must match ReauthViewModel's constructor. mainDispatcher and ioDispatcher
  // have the same type, so the compiler would not catch them being passed in reverse.
  public static ReauthViewModel newInstance(SavedStateHandle savedStateHandle,
      ReauthSnoozeFeature reauthSnoozeFeature, SettingsController settingsController,
      CoroutineDispatcher mainDispatcher, CoroutineDispatcher ioDispatcher) {
    return new ReauthViewModel(savedStateHandle, reauthSnoozeFeature, settingsController, mainDispatcher, ioDispatcher);
  }
}
