/*
 * Creates a SaveObjectFragment for Dagger from four providers: an activities controller, an
 * analytics controller, a subscription controller and map-download creation utils. get constructs
 * the fragment with its no-argument constructor. It then assigns each field through the static
 * methods of SaveObjectFragment_MembersInjector, so this factory and the members injector write
 * each field the same way. The providers are held, not resolved, until get runs, and every get
 * call resolves all four again.
 */
package com.dalsatix.saveObjectFragments;

import com.dalsatix.activities.activitiesmenu.ActivitiesController;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.saveObjectFragments.utils.MapDownloadCreationUtils;
import com.dalsatix.subscription.SubscriptionController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SaveObjectFragment_Factory implements Factory<SaveObjectFragment> {
  /**
   * Providers are kept instead of values, so each new fragment receives whatever its binding
   * supplies at that moment.
   */
  public final Provider<ActivitiesController> activitiesControllerProvider;

  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<MapDownloadCreationUtils> mapDownloadCreationUtilsProvider;

  public SaveObjectFragment_Factory(Provider<ActivitiesController> activitiesControllerProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<MapDownloadCreationUtils> mapDownloadCreationUtilsProvider) {
    this.activitiesControllerProvider = activitiesControllerProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.mapDownloadCreationUtilsProvider = mapDownloadCreationUtilsProvider;
  }

  @Override
  public SaveObjectFragment get() {
    // The fragment must be constructed before injection because the targets are instance fields; a
    // fragment from newInstance alone has all four fields unset.
    SaveObjectFragment instance = newInstance();
    // Fields are injected in the order activities, analytics, subscription, then map-download
    // utils. If a provider throws, no fragment is returned.
    SaveObjectFragment_MembersInjector.injectActivitiesController(instance, activitiesControllerProvider.get());
    SaveObjectFragment_MembersInjector.injectAnalyticsController(instance, analyticsControllerProvider.get());
    SaveObjectFragment_MembersInjector.injectSubscriptionController(instance, subscriptionControllerProvider.get());
    SaveObjectFragment_MembersInjector.injectMapDownloadCreationUtils(instance, mapDownloadCreationUtilsProvider.get());
    return instance;
  }

  public static SaveObjectFragment_Factory create(
      Provider<ActivitiesController> activitiesControllerProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<MapDownloadCreationUtils> mapDownloadCreationUtilsProvider) {
    // Matches the constructor parameter for parameter; the argument order must stay activities,
    // analytics, subscription, map-download utils.
    return new SaveObjectFragment_Factory(activitiesControllerProvider, analyticsControllerProvider, subscriptionControllerProvider, mapDownloadCreationUtilsProvider);
  }

  public static SaveObjectFragment newInstance() {
    return new SaveObjectFragment();
  }
}
