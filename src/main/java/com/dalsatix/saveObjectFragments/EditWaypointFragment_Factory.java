/*
 * Produces fully injected EditWaypointFragment instances for Dagger. get() creates the fragment
 * with its no-argument constructor, then sets five fields using the static setters of
 * EditWaypointFragment_MembersInjector. Each value comes from its own stored Provider. Nothing is
 * cached, so each get() returns a new fragment with freshly resolved dependencies.
 */
package com.dalsatix.saveObjectFragments;

import com.dalsatix.MapApplication;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.coordinates.CoordinateUtil;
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
public final class EditWaypointFragment_Factory implements Factory<EditWaypointFragment> {
  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<MapDownloadCreationUtils> mapDownloadCreationUtilsProvider;

  public final Provider<CoordinateUtil> coordinateUtilProvider;

  public final Provider<MapApplication> appProvider;

  public EditWaypointFragment_Factory(Provider<AnalyticsController> analyticsControllerProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<MapDownloadCreationUtils> mapDownloadCreationUtilsProvider,
      Provider<CoordinateUtil> coordinateUtilProvider, Provider<MapApplication> appProvider) {
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.mapDownloadCreationUtilsProvider = mapDownloadCreationUtilsProvider;
    this.coordinateUtilProvider = coordinateUtilProvider;
    this.appProvider = appProvider;
  }

  /**
   * The fragment is returned only after all five fields are assigned. A provider that throws
   * aborts the call, and the partly filled fragment is discarded.
   */
  @Override
  public EditWaypointFragment get() {
    EditWaypointFragment instance = newInstance();
    // The order is analyticsController, subscriptionController, mapDownloadCreationUtils,
    // coordinateUtil, app, which is the same sequence injectMembers uses.
    EditWaypointFragment_MembersInjector.injectAnalyticsController(instance, analyticsControllerProvider.get());
    EditWaypointFragment_MembersInjector.injectSubscriptionController(instance, subscriptionControllerProvider.get());
    EditWaypointFragment_MembersInjector.injectMapDownloadCreationUtils(instance, mapDownloadCreationUtilsProvider.get());
    EditWaypointFragment_MembersInjector.injectCoordinateUtil(instance, coordinateUtilProvider.get());
    EditWaypointFragment_MembersInjector.injectApp(instance, appProvider.get());
    return instance;
  }

  /**
   * Stores the providers without resolving them; dependencies are created only when get() is
   * called.
   */
  public static EditWaypointFragment_Factory create(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<MapDownloadCreationUtils> mapDownloadCreationUtilsProvider,
      Provider<CoordinateUtil> coordinateUtilProvider, Provider<MapApplication> appProvider) {
    return new EditWaypointFragment_Factory(analyticsControllerProvider, subscriptionControllerProvider, mapDownloadCreationUtilsProvider, coordinateUtilProvider, appProvider);
  }

  /**
   * Returns a fragment with none of its injected fields set, for callers that perform injection
   * separately.
   */
  public static EditWaypointFragment newInstance() {
    return new EditWaypointFragment();
  }
}
