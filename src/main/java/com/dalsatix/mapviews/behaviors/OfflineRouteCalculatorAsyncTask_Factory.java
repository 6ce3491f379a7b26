/*
 * Builds OfflineRouteCalculatorAsyncTask objects. get() constructs a task with no arguments, then
 * sets its valhallaJni field through OfflineRouteCalculatorAsyncTask_MembersInjector, using one
 * value taken from the stored provider.
 */
package com.dalsatix.mapviews.behaviors;

import com.weldatia.ValhallaJni;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OfflineRouteCalculatorAsyncTask_Factory implements Factory<OfflineRouteCalculatorAsyncTask> {
  public final Provider<ValhallaJni> valhallaJniProvider;

  public OfflineRouteCalculatorAsyncTask_Factory(Provider<ValhallaJni> valhallaJniProvider) {
    this.valhallaJniProvider = valhallaJniProvider;
  }

  @Override
  public OfflineRouteCalculatorAsyncTask get() {
    // valhallaJniProvider.get() runs once per task, so whether tasks share a ValhallaJni depends
    // on that provider.
    OfflineRouteCalculatorAsyncTask instance = newInstance();
    OfflineRouteCalculatorAsyncTask_MembersInjector.injectValhallaJni(instance, valhallaJniProvider.get());
    return instance;
  }

  public static OfflineRouteCalculatorAsyncTask_Factory create(
      Provider<ValhallaJni> valhallaJniProvider) {
    return new OfflineRouteCalculatorAsyncTask_Factory(valhallaJniProvider);
  }

  public static OfflineRouteCalculatorAsyncTask newInstance() {
    return new OfflineRouteCalculatorAsyncTask();
  }
}
