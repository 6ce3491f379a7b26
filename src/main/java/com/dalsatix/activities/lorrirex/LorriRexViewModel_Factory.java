/*
 * Builds LorriRexViewModel from a SavedStateHandle, an analytics controller, the network
 * repository and two coroutine dispatchers. The get method draws one value from each provider in
 * constructor order and forwards them to newInstance. The create method is the static way to build
 * this factory from the five providers.
 */
package com.dalsatix.activities.lorrirex;

import androidx.lifecycle.SavedStateHandle;

import com.dalsatix.analytics.AnalyticsController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The scope metadata has no annotation name, so the view model is unscoped, and every get call
 * yields a fresh view model.
 */
@ScopeMetadata
@QualifierMetadata({
    "com.dalsatix.di.IoDispatcher",
    "com.dalsatix.di.MainDispatcher"
})
@DaggerGenerated
public final class LorriRexViewModel_Factory implements Factory<LorriRexViewModel> {
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<LorriRexNetworkRepository> networkRepositoryProvider;

  // Both dispatcher providers have type CoroutineDispatcher, and the qualifier list names
  // IoDispatcher and MainDispatcher. Swapping the fourth and fifth arguments anywhere in this
  // class compiles but runs IO work and main-thread work on each other's dispatcher.
  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public LorriRexViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<LorriRexNetworkRepository> networkRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  // The SavedStateHandle comes from its provider on each call, so each new view model gets
  // whatever handle that provider supplies at that moment.
  @Override
  public LorriRexViewModel get() {
    return newInstance(savedStateHandleProvider.get(), analyticsControllerProvider.get(), networkRepositoryProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  public static LorriRexViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<LorriRexNetworkRepository> networkRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new LorriRexViewModel_Factory(savedStateHandleProvider, analyticsControllerProvider, networkRepositoryProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  // Direct construction path that takes ready values instead of providers, in the same parameter
  // order.
  public static LorriRexViewModel newInstance(SavedStateHandle savedStateHandle,
      AnalyticsController analyticsController, LorriRexNetworkRepository networkRepository,
      CoroutineDispatcher ioDispatcher, CoroutineDispatcher mainDispatcher) {
    return new LorriRexViewModel(savedStateHandle, analyticsController, networkRepository, ioDispatcher, mainDispatcher);
  }
}
