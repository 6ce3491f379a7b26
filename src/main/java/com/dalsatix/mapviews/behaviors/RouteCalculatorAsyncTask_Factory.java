/*
 * Builds RouteCalculatorAsyncTask objects for Dagger. Each get() creates the task with its
 * no-argument constructor, then sets its dependencies in a fixed order through
 * RouteCalculatorAsyncTask_MembersInjector: the online and offline route calculator tasks, the
 * ValhallaJni, the HttpUtils and the OfflineRoutingFeature. Each value comes from one get() call
 * on the matching provider, so those providers decide whether two route tasks share a sub-task or
 * a helper.
 */
package com.dalsatix.mapviews.behaviors;

import com.dalsatix.services.routingTileDownload.OfflineRoutingFeature;
import com.dalsatix.util.HttpUtils;
import com.weldatia.ValhallaJni;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds five providers and nothing else; the constructor only stores them.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RouteCalculatorAsyncTask_Factory implements Factory<RouteCalculatorAsyncTask> {
  public final Provider<OnlineRouteCalculatorAsyncTask> onlineRouteCalculatorAsyncTaskProvider;

  public final Provider<OfflineRouteCalculatorAsyncTask> offlineRouteCalculatorAsyncTaskProvider;

  public final Provider<ValhallaJni> valhallaJniProvider;

  public final Provider<HttpUtils> httpUtilsProvider;

  public final Provider<OfflineRoutingFeature> offlineRoutingFeatureProvider;

  public RouteCalculatorAsyncTask_Factory(
      Provider<OnlineRouteCalculatorAsyncTask> onlineRouteCalculatorAsyncTaskProvider,
      Provider<OfflineRouteCalculatorAsyncTask> offlineRouteCalculatorAsyncTaskProvider,
      Provider<ValhallaJni> valhallaJniProvider, Provider<HttpUtils> httpUtilsProvider,
      Provider<OfflineRoutingFeature> offlineRoutingFeatureProvider) {
    this.onlineRouteCalculatorAsyncTaskProvider = onlineRouteCalculatorAsyncTaskProvider;
    this.offlineRouteCalculatorAsyncTaskProvider = offlineRouteCalculatorAsyncTaskProvider;
    this.valhallaJniProvider = valhallaJniProvider;
    this.httpUtilsProvider = httpUtilsProvider;
    this.offlineRoutingFeatureProvider = offlineRoutingFeatureProvider;
  }

  @Override
  public RouteCalculatorAsyncTask get() {
    // The task exists before any field is set, so its constructor runs before any of the five
    // dependencies is in place.
    RouteCalculatorAsyncTask instance = newInstance();
    // Each provider's get() is called here, once per built task, so the online and offline
    // calculators are obtained fresh or shared according to those providers.
    RouteCalculatorAsyncTask_MembersInjector.injectOnlineRouteCalculatorAsyncTask(instance, onlineRouteCalculatorAsyncTaskProvider.get());
    RouteCalculatorAsyncTask_MembersInjector.injectOfflineRouteCalculatorAsyncTask(instance, offlineRouteCalculatorAsyncTaskProvider.get());
    RouteCalculatorAsyncTask_MembersInjector.injectValhallaJni(instance, valhallaJniProvider.get());
    RouteCalculatorAsyncTask_MembersInjector.injectHttpUtils(instance, httpUtilsProvider.get());
    RouteCalculatorAsyncTask_MembersInjector.injectOfflineRoutingFeature(instance, offlineRoutingFeatureProvider.get());
    return instance;
  }

  // Returns a new factory on every call, wrapped around the given providers.
  public static RouteCalculatorAsyncTask_Factory create(
      Provider<OnlineRouteCalculatorAsyncTask> onlineRouteCalculatorAsyncTaskProvider,
      Provider<OfflineRouteCalculatorAsyncTask> offlineRouteCalculatorAsyncTaskProvider,
      Provider<ValhallaJni> valhallaJniProvider, Provider<HttpUtils> httpUtilsProvider,
      Provider<OfflineRoutingFeature> offlineRoutingFeatureProvider) {
    return new RouteCalculatorAsyncTask_Factory(onlineRouteCalculatorAsyncTaskProvider, offlineRouteCalculatorAsyncTaskProvider, valhallaJniProvider, httpUtilsProvider, offlineRoutingFeatureProvider);
  }

  // Construction only: a task made here has none of the five fields set until the members injector
  // runs on it.
  public static RouteCalculatorAsyncTask newInstance() {
    return new RouteCalculatorAsyncTask();
  }
}
