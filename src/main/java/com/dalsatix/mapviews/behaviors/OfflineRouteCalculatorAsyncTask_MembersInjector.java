/*
 * Injects the single valhallaJni dependency into an OfflineRouteCalculatorAsyncTask. This happens
 * either through injectMembers for an existing task or through the static injectValhallaJni
 * method, which the factory also calls.
 */
package com.dalsatix.mapviews.behaviors;

import com.weldatia.ValhallaJni;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OfflineRouteCalculatorAsyncTask_MembersInjector implements MembersInjector<OfflineRouteCalculatorAsyncTask> {
  public final Provider<ValhallaJni> valhallaJniProvider;

  public OfflineRouteCalculatorAsyncTask_MembersInjector(
      Provider<ValhallaJni> valhallaJniProvider) {
    this.valhallaJniProvider = valhallaJniProvider;
  }

  public static MembersInjector<OfflineRouteCalculatorAsyncTask> create(
      Provider<ValhallaJni> valhallaJniProvider) {
    return new OfflineRouteCalculatorAsyncTask_MembersInjector(valhallaJniProvider);
  }

  @Override
  public void injectMembers(OfflineRouteCalculatorAsyncTask instance) {
    // Reads the provider now, at injection time, not when this injector was created.
    injectValhallaJni(instance, valhallaJniProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.OfflineRouteCalculatorAsyncTask.valhallaJni")
  public static void injectValhallaJni(OfflineRouteCalculatorAsyncTask instance,
      ValhallaJni valhallaJni) {
    // Direct field write with no null check; a null from the provider is stored as is.
    instance.valhallaJni = valhallaJni;
  }
}
