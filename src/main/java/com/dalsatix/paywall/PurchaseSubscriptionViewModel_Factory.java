/*
 * Builds PurchaseSubscriptionViewModel from a network repository and a coroutine dispatcher. get()
 * reads both providers and passes the values to the ViewModel constructor through newInstance. A
 * new ViewModel is made on each call.
 */
package com.dalsatix.paywall;

import com.dalsatix.activities.lorrirex.LorriRexNetworkRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.dalsatix.di.IoDispatcher")
@DaggerGenerated
public final class PurchaseSubscriptionViewModel_Factory implements Factory<PurchaseSubscriptionViewModel> {
  public final Provider<LorriRexNetworkRepository> repositoryProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public PurchaseSubscriptionViewModel_Factory(Provider<LorriRexNetworkRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PurchaseSubscriptionViewModel get() {
    // Both providers are read on every call, so nothing is cached between ViewModels.
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static PurchaseSubscriptionViewModel_Factory create(
      Provider<LorriRexNetworkRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new PurchaseSubscriptionViewModel_Factory(repositoryProvider, dispatcherProvider);
  }

  public static PurchaseSubscriptionViewModel newInstance(
      LorriRexNetworkRepository repository, CoroutineDispatcher dispatcher) {
    // Constructor argument order is repository, then dispatcher; swapping the types would not
    // compile.
    return new PurchaseSubscriptionViewModel(repository, dispatcher);
  }
}
