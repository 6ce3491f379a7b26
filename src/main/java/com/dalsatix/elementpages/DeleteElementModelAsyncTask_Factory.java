/*
 * Builds DeleteElementModelAsyncTask instances for Dagger. get() constructs a task through
 * newInstance and then fills its analytics and location fields from the stored providers, using
 * the members injector's static setters. Each get() call resolves both providers again and returns
 * a new task.
 */
package com.dalsatix.elementpages;

import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.locations.LocationsProviderUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteElementModelAsyncTask_Factory implements Factory<DeleteElementModelAsyncTask> {
  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  public DeleteElementModelAsyncTask_Factory(Provider<AnalyticsController> analyticsControllerProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider) {
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
  }

  @Override
  public DeleteElementModelAsyncTask get() {
    // The fields are set after construction because the task takes them as public @Inject fields,
    // not as constructor arguments.
    DeleteElementModelAsyncTask instance = newInstance();
    DeleteElementModelAsyncTask_MembersInjector.injectAnalyticsController(instance, analyticsControllerProvider.get());
    DeleteElementModelAsyncTask_MembersInjector.injectLocationsProviderUtils(instance, locationsProviderUtilsProvider.get());
    return instance;
  }

  public static DeleteElementModelAsyncTask_Factory create(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider) {
    return new DeleteElementModelAsyncTask_Factory(analyticsControllerProvider, locationsProviderUtilsProvider);
  }

  /**
   * Creates a task with no dependencies set, so callers that use this directly must inject the
   * fields themselves.
   */
  public static DeleteElementModelAsyncTask newInstance() {
    return new DeleteElementModelAsyncTask();
  }
}
