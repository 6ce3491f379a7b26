/*
 * Sets the five dependencies of a RouteCalculatorAsyncTask: the online and offline route
 * calculator tasks, a ValhallaJni, an HttpUtils and an OfflineRoutingFeature. injectMembers pulls
 * one value from each provider and passes it to the matching static method.
 * RouteCalculatorAsyncTask_Factory.get() calls those same static methods directly after
 * constructing a task, so how a field is set is defined in one place.
 */
package com.dalsatix.mapviews.behaviors;

import com.dalsatix.services.routingTileDownload.OfflineRoutingFeature;
import com.dalsatix.util.HttpUtils;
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
public final class RouteCalculatorAsyncTask_MembersInjector implements MembersInjector<RouteCalculatorAsyncTask> {
  public final Provider<OnlineRouteCalculatorAsyncTask> onlineRouteCalculatorAsyncTaskProvider;

  public final Provider<OfflineRouteCalculatorAsyncTask> offlineRouteCalculatorAsyncTaskProvider;

  public final Provider<ValhallaJni> valhallaJniProvider;

  public final Provider<HttpUtils> httpUtilsProvider;

  public final Provider<OfflineRoutingFeature> offlineRoutingFeatureProvider;

  public RouteCalculatorAsyncTask_MembersInjector(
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

  // Exposes only the MembersInjector interface to callers.
  public static MembersInjector<RouteCalculatorAsyncTask> create(
      Provider<OnlineRouteCalculatorAsyncTask> onlineRouteCalculatorAsyncTaskProvider,
      Provider<OfflineRouteCalculatorAsyncTask> offlineRouteCalculatorAsyncTaskProvider,
      Provider<ValhallaJni> valhallaJniProvider, Provider<HttpUtils> httpUtilsProvider,
      Provider<OfflineRoutingFeature> offlineRoutingFeatureProvider) {
    return new RouteCalculatorAsyncTask_MembersInjector(onlineRouteCalculatorAsyncTaskProvider, offlineRouteCalculatorAsyncTaskProvider, valhallaJniProvider, httpUtilsProvider, offlineRoutingFeatureProvider);
  }

  // Fields are written in declaration order. If a provider throws, the fields before it stay set
  // and the later ones are left untouched.
  @Override
  public void injectMembers(RouteCalculatorAsyncTask instance) {
    injectOnlineRouteCalculatorAsyncTask(instance, onlineRouteCalculatorAsyncTaskProvider.get());
    injectOfflineRouteCalculatorAsyncTask(instance, offlineRouteCalculatorAsyncTaskProvider.get());
    injectValhallaJni(instance, valhallaJniProvider.get());
    injectHttpUtils(instance, httpUtilsProvider.get());
    injectOfflineRoutingFeature(instance, offlineRoutingFeatureProvider.get());
  }

  // Stores the online calculator task as given, with no null check.
  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.RouteCalculatorAsyncTask.onlineRouteCalculatorAsyncTask")
  public static void injectOnlineRouteCalculatorAsyncTask(RouteCalculatorAsyncTask instance,
      OnlineRouteCalculatorAsyncTask onlineRouteCalculatorAsyncTask) {
    instance.onlineRouteCalculatorAsyncTask = onlineRouteCalculatorAsyncTask;
  }

  // Same direct assignment, for the offline calculator task.
  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.RouteCalculatorAsyncTask.offlineRouteCalculatorAsyncTask")
  public static void injectOfflineRouteCalculatorAsyncTask(RouteCalculatorAsyncTask instance,
      OfflineRouteCalculatorAsyncTask offlineRouteCalculatorAsyncTask) {
    instance.offlineRouteCalculatorAsyncTask = offlineRouteCalculatorAsyncTask;
  }

  // Assigns the route task's ValhallaJni. The offline calculator gets its own ValhallaJni through
  // OfflineRouteCalculatorAsyncTask_MembersInjector, and the providers decide whether the two are
  // the same object.
  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.RouteCalculatorAsyncTask.valhallaJni")
  public static void injectValhallaJni(RouteCalculatorAsyncTask instance, ValhallaJni valhallaJni) {
    instance.valhallaJni = valhallaJni;
  }

  // Direct assignment of httpUtils; a later call replaces the earlier value.
  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.RouteCalculatorAsyncTask.httpUtils")
  public static void injectHttpUtils(RouteCalculatorAsyncTask instance, HttpUtils httpUtils) {
    instance.httpUtils = httpUtils;
  }

  // Direct assignment of offlineRoutingFeature, the last field written both by injectMembers and
  // by the factory.
  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.RouteCalculatorAsyncTask.offlineRoutingFeature")
  public static void injectOfflineRoutingFeature(RouteCalculatorAsyncTask instance,
      OfflineRoutingFeature offlineRoutingFeature) {
    instance.offlineRoutingFeature = offlineRoutingFeature;
  }
}
