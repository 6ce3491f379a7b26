/*
 * Writes six dependencies into the fields of an already constructed SaveElementModelAsyncTask.
 * injectMembers reads each stored Provider once and hands the result to a matching static setter,
 * which assigns the field directly. The fetch-task dependency is the exception: the Provider
 * itself is passed, so the task can ask for FetchElementModelAsyncTask instances later. The static
 * setters can also be called on their own, as the dataprovider factories do for their targets. The
 * setters are independent of one another, so their order does not matter to this class.
 */
package com.dalsatix.elementpages;

import com.dalsatix.MapApplication;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.subscription.SubscriptionController;
import com.dalsatix.threading.ThreadPoolExecutors;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SaveElementModelAsyncTask_MembersInjector implements MembersInjector<SaveElementModelAsyncTask> {
  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<MapApplication> appProvider;

  /**
   * Stored and handed over as is and never resolved here; unlike the other five providers, its
   * get() is left to the task.
   */
  public final Provider<FetchElementModelAsyncTask> fetchElementModelAsyncTaskProvider;

  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  public final Provider<ThreadPoolExecutors> threadPoolExecutorsProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  /**
   * Only stores the providers; no dependency is resolved until injectMembers runs.
   */
  public SaveElementModelAsyncTask_MembersInjector(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapApplication> appProvider,
      Provider<FetchElementModelAsyncTask> fetchElementModelAsyncTaskProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<ThreadPoolExecutors> threadPoolExecutorsProvider,
      Provider<SubscriptionController> subscriptionControllerProvider) {
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.appProvider = appProvider;
    this.fetchElementModelAsyncTaskProvider = fetchElementModelAsyncTaskProvider;
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
    this.threadPoolExecutorsProvider = threadPoolExecutorsProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
  }

  /**
   * Static entry point equivalent to the constructor, with the same argument order.
   */
  public static MembersInjector<SaveElementModelAsyncTask> create(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapApplication> appProvider,
      Provider<FetchElementModelAsyncTask> fetchElementModelAsyncTaskProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<ThreadPoolExecutors> threadPoolExecutorsProvider,
      Provider<SubscriptionController> subscriptionControllerProvider) {
    return new SaveElementModelAsyncTask_MembersInjector(analyticsControllerProvider, appProvider, fetchElementModelAsyncTaskProvider, locationsProviderUtilsProvider, threadPoolExecutorsProvider, subscriptionControllerProvider);
  }

  /**
   * Calling this twice on one task calls each get() again and overwrites the fields, so the task
   * ends up with whatever the providers return on the second call.
   */
  @Override
  public void injectMembers(SaveElementModelAsyncTask instance) {
    injectAnalyticsController(instance, analyticsControllerProvider.get());
    injectApp(instance, appProvider.get());
    // The Provider, not provider.get(), is stored; each later get() by the task follows that
    // provider's binding rather than reusing one instance.
    injectFetchElementModelAsyncTaskProvider(instance, fetchElementModelAsyncTaskProvider);
    injectLocationsProviderUtils(instance, locationsProviderUtilsProvider.get());
    injectThreadPoolExecutors(instance, threadPoolExecutorsProvider.get());
    injectSubscriptionController(instance, subscriptionControllerProvider.get());
  }

  /**
   * The annotation names the target field, and the assignment needs that field to be visible from
   * this package. A null argument is stored as is.
   */
  @InjectedFieldSignature("com.dalsatix.elementpages.SaveElementModelAsyncTask.analyticsController")
  public static void injectAnalyticsController(SaveElementModelAsyncTask instance,
      AnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }

  @InjectedFieldSignature("com.dalsatix.elementpages.SaveElementModelAsyncTask.app")
  public static void injectApp(SaveElementModelAsyncTask instance, MapApplication app) {
    instance.app = app;
  }

  /**
   * Same direct write, but the value kept is a Provider, so the field's type must be Provider of
   * FetchElementModelAsyncTask.
   */
  @InjectedFieldSignature("com.dalsatix.elementpages.SaveElementModelAsyncTask.fetchElementModelAsyncTaskProvider")
  public static void injectFetchElementModelAsyncTaskProvider(
      SaveElementModelAsyncTask instance,
      Provider<FetchElementModelAsyncTask> fetchElementModelAsyncTaskProvider) {
    instance.fetchElementModelAsyncTaskProvider = fetchElementModelAsyncTaskProvider;
  }

  @InjectedFieldSignature("com.dalsatix.elementpages.SaveElementModelAsyncTask.locationsProviderUtils")
  public static void injectLocationsProviderUtils(SaveElementModelAsyncTask instance,
      LocationsProviderUtils locationsProviderUtils) {
    instance.locationsProviderUtils = locationsProviderUtils;
  }

  @InjectedFieldSignature("com.dalsatix.elementpages.SaveElementModelAsyncTask.threadPoolExecutors")
  public static void injectThreadPoolExecutors(SaveElementModelAsyncTask instance,
      ThreadPoolExecutors threadPoolExecutors) {
    instance.threadPoolExecutors = threadPoolExecutors;
  }

  @InjectedFieldSignature("com.dalsatix.elementpages.SaveElementModelAsyncTask.subscriptionController")
  public static void injectSubscriptionController(SaveElementModelAsyncTask instance,
      SubscriptionController subscriptionController) {
    instance.subscriptionController = subscriptionController;
  }
}
