/*
 * Creates sharing-options view models through constructor injection. It keeps four providers, and
 * each call to get asks every provider for a value and passes the values to the view model's
 * constructor through newInstance. create and the constructor only store the providers.
 * newInstance can also be called directly with ready-made values, which bypasses the providers.
 */
package com.dalsatix.activities.sharing;

import androidx.lifecycle.SavedStateHandle;

import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.util.HttpUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The IoDispatcher qualifier means the coroutine dispatcher supplied here is the one bound under
 * that qualifier, not an unqualified dispatcher.
 */
@ScopeMetadata
@QualifierMetadata({
    "com.dalsatix.di.IoDispatcher"
})
@DaggerGenerated
public final class SharingOptionsViewModel_Factory implements Factory<SharingOptionsViewModel> {
  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  public final Provider<HttpUtils> httpUtilsProvider;

  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public SharingOptionsViewModel_Factory(
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<HttpUtils> httpUtilsProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
    this.httpUtilsProvider = httpUtilsProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public SharingOptionsViewModel get() {
    // The argument order must match newInstance and the view model's constructor: location
    // utilities, HTTP utilities, saved-state handle, then the dispatcher. Every call builds a new
    // view model and queries all four providers again.
    return newInstance(locationsProviderUtilsProvider.get(), httpUtilsProvider.get(), savedStateHandleProvider.get(), coroutineDispatcherProvider.get());
  }

  public static SharingOptionsViewModel_Factory create(
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<HttpUtils> httpUtilsProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new SharingOptionsViewModel_Factory(locationsProviderUtilsProvider, httpUtilsProvider, savedStateHandleProvider, coroutineDispatcherProvider);
  }

  public static SharingOptionsViewModel newInstance(
      LocationsProviderUtils locationsProviderUtils, HttpUtils httpUtils,
      SavedStateHandle savedStateHandle, CoroutineDispatcher ioDispatcher) {
    return new SharingOptionsViewModel(locationsProviderUtils, httpUtils, savedStateHandle, ioDispatcher);
  }
}
