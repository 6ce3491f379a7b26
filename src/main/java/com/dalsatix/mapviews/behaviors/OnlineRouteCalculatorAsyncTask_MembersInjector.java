/*
 * Injects the ValhallaRouter provider into an OnlineRouteCalculatorAsyncTask. Unlike the other
 * injectors in this package, it stores the Provider and never calls get() on it, leaving router
 * creation to the task.
 */
package com.dalsatix.mapviews.behaviors;

import com.mapzen.valhalla.ValhallaRouter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnlineRouteCalculatorAsyncTask_MembersInjector implements MembersInjector<OnlineRouteCalculatorAsyncTask> {
  public final Provider<ValhallaRouter> valhallaRouterProvider;

  public OnlineRouteCalculatorAsyncTask_MembersInjector(
      Provider<ValhallaRouter> valhallaRouterProvider) {
    this.valhallaRouterProvider = valhallaRouterProvider;
  }

  public static MembersInjector<OnlineRouteCalculatorAsyncTask> create(
      Provider<ValhallaRouter> valhallaRouterProvider) {
    return new OnlineRouteCalculatorAsyncTask_MembersInjector(valhallaRouterProvider);
  }

  @Override
  public void injectMembers(OnlineRouteCalculatorAsyncTask instance) {
    // Passes the stored provider through unchanged, so every task this injector fills shares the
    // same provider object.
    injectValhallaRouterProvider(instance, valhallaRouterProvider);
  }

  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.OnlineRouteCalculatorAsyncTask.valhallaRouterProvider")
  public static void injectValhallaRouterProvider(OnlineRouteCalculatorAsyncTask instance,
      Provider<ValhallaRouter> valhallaRouterProvider) {
    // Replaces any provider the task already had; the task's doInBackground reads this field once
    // per segment.
    instance.valhallaRouterProvider = valhallaRouterProvider;
  }
}
