/*
 * Supplies SaveElementModelAsyncTask instances for Dagger. get() builds a task with the
 * no-argument constructor and injects six dependencies through
 * SaveElementModelAsyncTask_MembersInjector's static methods. It resolves five of the providers to
 * objects but passes the FetchElementModelAsyncTask provider itself. create wraps six providers in
 * a new factory, and newInstance returns a task with no dependencies injected.
 */
package com.dalsatix.elementpages;

import com.dalsatix.MapApplication;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.subscription.SubscriptionController;
import com.dalsatix.threading.ThreadPoolExecutors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveElementModelAsyncTask_Factory implements Factory<SaveElementModelAsyncTask> {
  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<MapApplication> mapApplicationProvider;

  /**
   * Kept as a Provider and injected unresolved, so the task can draw a new fetch task each time it
   * needs missing geometry.
   */
  public final Provider<FetchElementModelAsyncTask> fetchElementModelAsyncTaskProvider;

  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  public final Provider<ThreadPoolExecutors> threadPoolExecutorsProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public SaveElementModelAsyncTask_Factory(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapApplication> mapApplicationProvider,
      Provider<FetchElementModelAsyncTask> fetchElementModelAsyncTaskProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<ThreadPoolExecutors> threadPoolExecutorsProvider,
      Provider<SubscriptionController> subscriptionControllerProvider) {
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.mapApplicationProvider = mapApplicationProvider;
    this.fetchElementModelAsyncTaskProvider = fetchElementModelAsyncTaskProvider;
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
    this.threadPoolExecutorsProvider = threadPoolExecutorsProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
  }

  @Override
  public SaveElementModelAsyncTask get() {
    // Every get() returns a new task, which matters because an AsyncTask instance can be executed
    // only once.
    SaveElementModelAsyncTask instance = newInstance();
    SaveElementModelAsyncTask_MembersInjector.injectAnalyticsController(instance, analyticsControllerProvider.get());
    // The application object supplies string resources and the map source controller when the task
    // creates downloads.
    SaveElementModelAsyncTask_MembersInjector.injectApp(instance, mapApplicationProvider.get());
    // No get() is called here, unlike for the other fields; resolving it once would hand every
    // save the same fetch task, which can run only once.
    SaveElementModelAsyncTask_MembersInjector.injectFetchElementModelAsyncTaskProvider(instance, fetchElementModelAsyncTaskProvider);
    SaveElementModelAsyncTask_MembersInjector.injectLocationsProviderUtils(instance, locationsProviderUtilsProvider.get());
    SaveElementModelAsyncTask_MembersInjector.injectThreadPoolExecutors(instance, threadPoolExecutorsProvider.get());
    // Read in onPreExecute to decide whether saving is allowed at all.
    SaveElementModelAsyncTask_MembersInjector.injectSubscriptionController(instance, subscriptionControllerProvider.get());
    return instance;
  }

  public static SaveElementModelAsyncTask_Factory create(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapApplication> mapApplicationProvider,
      Provider<FetchElementModelAsyncTask> fetchElementModelAsyncTaskProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<ThreadPoolExecutors> threadPoolExecutorsProvider,
      Provider<SubscriptionController> subscriptionControllerProvider) {
    return new SaveElementModelAsyncTask_Factory(analyticsControllerProvider, mapApplicationProvider, fetchElementModelAsyncTaskProvider, locationsProviderUtilsProvider, threadPoolExecutorsProvider, subscriptionControllerProvider);
  }

  /**
   * The returned task must be injected before execute, since onPreExecute uses the analytics and
   * subscription controllers.
   */
  public static SaveElementModelAsyncTask newInstance() {
    return new SaveElementModelAsyncTask();
  }
}
