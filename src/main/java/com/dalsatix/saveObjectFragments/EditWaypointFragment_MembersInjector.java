/*
 * Assigns the five injectable fields of an existing EditWaypointFragment from stored Dagger
 * Providers. injectMembers resolves each Provider once per call and passes the value to a static
 * setter. Each setter writes one field directly on the fragment. EditWaypointFragment_Factory
 * calls the same setters after constructing a fragment, so both routes produce identically filled
 * instances. Running injectMembers again replaces every field with newly resolved values.
 */
package com.dalsatix.saveObjectFragments;

import com.dalsatix.MapApplication;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.coordinates.CoordinateUtil;
import com.dalsatix.saveObjectFragments.utils.MapDownloadCreationUtils;
import com.dalsatix.subscription.SubscriptionController;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class EditWaypointFragment_MembersInjector implements MembersInjector<EditWaypointFragment> {
  /**
   * One provider is held per injected field; the injector stores no dependency values of its own.
   */
  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<MapDownloadCreationUtils> mapDownloadCreationUtilsProvider;

  public final Provider<CoordinateUtil> coordinateUtilProvider;

  public final Provider<MapApplication> appProvider;

  public EditWaypointFragment_MembersInjector(
      Provider<AnalyticsController> analyticsControllerProvider,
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
   * Only wraps the constructor and returns the instance typed as MembersInjector, so nothing is
   * resolved yet.
   */
  public static MembersInjector<EditWaypointFragment> create(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<MapDownloadCreationUtils> mapDownloadCreationUtilsProvider,
      Provider<CoordinateUtil> coordinateUtilProvider, Provider<MapApplication> appProvider) {
    return new EditWaypointFragment_MembersInjector(analyticsControllerProvider, subscriptionControllerProvider, mapDownloadCreationUtilsProvider, coordinateUtilProvider, appProvider);
  }

  /**
   * Writes analyticsController, subscriptionController, mapDownloadCreationUtils, coordinateUtil
   * and then app. If a get() throws, the fields written before it stay set and the remaining
   * fields keep whatever they held.
   */
  @Override
  public void injectMembers(EditWaypointFragment instance) {
    injectAnalyticsController(instance, analyticsControllerProvider.get());
    injectSubscriptionController(instance, subscriptionControllerProvider.get());
    injectMapDownloadCreationUtils(instance, mapDownloadCreationUtilsProvider.get());
    injectCoordinateUtil(instance, coordinateUtilProvider.get());
    injectApp(instance, appProvider.get());
  }

  /**
   * The annotation names the target field, and the direct write requires that field to be visible
   * from this package.
   */
  @InjectedFieldSignature("com.dalsatix.saveObjectFragments.EditWaypointFragment.analyticsController")
  public static void injectAnalyticsController(EditWaypointFragment instance,
      AnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }

  @InjectedFieldSignature("com.dalsatix.saveObjectFragments.EditWaypointFragment.subscriptionController")
  public static void injectSubscriptionController(EditWaypointFragment instance,
      SubscriptionController subscriptionController) {
    instance.subscriptionController = subscriptionController;
  }

  @InjectedFieldSignature("com.dalsatix.saveObjectFragments.EditWaypointFragment.mapDownloadCreationUtils")
  public static void injectMapDownloadCreationUtils(EditWaypointFragment instance,
      MapDownloadCreationUtils mapDownloadCreationUtils) {
    instance.mapDownloadCreationUtils = mapDownloadCreationUtils;
  }

  @InjectedFieldSignature("com.dalsatix.saveObjectFragments.EditWaypointFragment.coordinateUtil")
  public static void injectCoordinateUtil(EditWaypointFragment instance,
      CoordinateUtil coordinateUtil) {
    instance.coordinateUtil = coordinateUtil;
  }

  /**
   * The last field assigned. Code in the fragment that reads app before injection completes would
   * see its earlier value.
   */
  @InjectedFieldSignature("com.dalsatix.saveObjectFragments.EditWaypointFragment.app")
  public static void injectApp(EditWaypointFragment instance, MapApplication app) {
    instance.app = app;
  }
}
