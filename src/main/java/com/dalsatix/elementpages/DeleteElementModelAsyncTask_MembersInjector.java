/*
 * Fills the injectable fields of an existing DeleteElementModelAsyncTask. injectMembers reads one
 * value from each provider and assigns it through the static inject methods. The matching factory
 * also calls those methods directly after it constructs a task. Each @InjectedFieldSignature names
 * the field that its method writes.
 */
package com.dalsatix.elementpages;

import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.locations.LocationsProviderUtils;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class DeleteElementModelAsyncTask_MembersInjector implements MembersInjector<DeleteElementModelAsyncTask> {
  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  public DeleteElementModelAsyncTask_MembersInjector(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider) {
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
  }

  public static MembersInjector<DeleteElementModelAsyncTask> create(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider) {
    return new DeleteElementModelAsyncTask_MembersInjector(analyticsControllerProvider, locationsProviderUtilsProvider);
  }

  @Override
  public void injectMembers(DeleteElementModelAsyncTask instance) {
    // Each call asks both providers again, and whether that returns a shared object or a new one
    // depends on the provider.
    injectAnalyticsController(instance, analyticsControllerProvider.get());
    injectLocationsProviderUtils(instance, locationsProviderUtilsProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.elementpages.DeleteElementModelAsyncTask.analyticsController")
  public static void injectAnalyticsController(DeleteElementModelAsyncTask instance,
      AnalyticsController analyticsController) {
    // A plain assignment with no null check; onPreExecute dereferences this field, so it must be
    // set before execute.
    instance.analyticsController = analyticsController;
  }

  @InjectedFieldSignature("com.dalsatix.elementpages.DeleteElementModelAsyncTask.locationsProviderUtils")
  public static void injectLocationsProviderUtils(DeleteElementModelAsyncTask instance,
      LocationsProviderUtils locationsProviderUtils) {
    // doInBackground uses this field for the saved-item lookup, and it is likewise assigned
    // without checks.
    instance.locationsProviderUtils = locationsProviderUtils;
  }
}
