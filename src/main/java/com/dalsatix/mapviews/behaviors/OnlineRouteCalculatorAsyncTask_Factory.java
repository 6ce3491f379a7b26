/*
 * Builds OnlineRouteCalculatorAsyncTask objects. get() constructs a task and hands it the
 * ValhallaRouter provider itself rather than one router, so the task can call get() on it for each
 * segment it routes.
 */
package com.dalsatix.mapviews.behaviors;

import com.mapzen.valhalla.ValhallaRouter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnlineRouteCalculatorAsyncTask_Factory implements Factory<OnlineRouteCalculatorAsyncTask> {
  public final Provider<ValhallaRouter> valhallaRouterProvider;

  public OnlineRouteCalculatorAsyncTask_Factory(Provider<ValhallaRouter> valhallaRouterProvider) {
    this.valhallaRouterProvider = valhallaRouterProvider;
  }

  @Override
  public OnlineRouteCalculatorAsyncTask get() {
    OnlineRouteCalculatorAsyncTask instance = newInstance();
    // The provider object is passed rather than provider.get(), so no router is obtained here.
    OnlineRouteCalculatorAsyncTask_MembersInjector.injectValhallaRouterProvider(instance, valhallaRouterProvider);
    return instance;
  }

  public static OnlineRouteCalculatorAsyncTask_Factory create(
      Provider<ValhallaRouter> valhallaRouterProvider) {
    return new OnlineRouteCalculatorAsyncTask_Factory(valhallaRouterProvider);
  }

  public static OnlineRouteCalculatorAsyncTask newInstance() {
    return new OnlineRouteCalculatorAsyncTask();
  }
}
