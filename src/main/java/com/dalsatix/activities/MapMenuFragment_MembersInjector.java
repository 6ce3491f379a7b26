/*
 * Sets the injected members of a MapMenuFragment from ten providers held since construction. Each
 * injectMembers call pulls one value from nine of the providers and writes it straight into the
 * matching fragment field through a static helper, in field order. The tenth, for map source rows,
 * is handed over as the provider itself. The static helpers can also be called alone to set a
 * single field, and each is annotated with the field it writes.
 */
package com.dalsatix.activities;

import com.dalsatix.MapApplication;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.listviewRows.MapSourceRow;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.maps.MapUsageReporter;
import com.dalsatix.maps.MapsProviderUtils;
import com.dalsatix.mapviews.MainMapProvider;
import com.dalsatix.subscription.SubscriptionController;
import com.dalsatix.threading.ThreadPoolExecutors;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class MapMenuFragment_MembersInjector implements MembersInjector<MapMenuFragment> {
  /**
   * Providers are kept rather than values so that each injectMembers call asks them again; what
   * get returns depends on how each binding is scoped.
   */
  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<MapApplication> mapApplicationProvider;

  public final Provider<MainActivity> mainActivityProvider;

  public final Provider<MainMapProvider> mainMapProviderProvider;

  public final Provider<MapsProviderUtils> mapsProviderUtilsProvider;

  public final Provider<ThreadPoolExecutors> threadPoolExecutorsProvider;

  public final Provider<MapUsageReporter> mapUsageReporterProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<MapSourceController> mapSourceControllerProvider;

  public final Provider<MapSourceRow> mapSourceRowProvider;

  /**
   * Stores the ten providers in the order the create factory passes them; no provider is called
   * here, so nothing is built until injection.
   */
  public MapMenuFragment_MembersInjector(Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapApplication> mapApplicationProvider,
      Provider<MainActivity> mainActivityProvider,
      Provider<MainMapProvider> mainMapProviderProvider,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<ThreadPoolExecutors> threadPoolExecutorsProvider,
      Provider<MapUsageReporter> mapUsageReporterProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MapSourceRow> mapSourceRowProvider) {
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.mapApplicationProvider = mapApplicationProvider;
    this.mainActivityProvider = mainActivityProvider;
    this.mainMapProviderProvider = mainMapProviderProvider;
    this.mapsProviderUtilsProvider = mapsProviderUtilsProvider;
    this.threadPoolExecutorsProvider = threadPoolExecutorsProvider;
    this.mapUsageReporterProvider = mapUsageReporterProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.mapSourceControllerProvider = mapSourceControllerProvider;
    this.mapSourceRowProvider = mapSourceRowProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor, returned as the
   * MembersInjector interface so callers depend only on injectMembers.
   */
  public static MembersInjector<MapMenuFragment> create(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapApplication> mapApplicationProvider,
      Provider<MainActivity> mainActivityProvider,
      Provider<MainMapProvider> mainMapProviderProvider,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<ThreadPoolExecutors> threadPoolExecutorsProvider,
      Provider<MapUsageReporter> mapUsageReporterProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MapSourceRow> mapSourceRowProvider) {
    return new MapMenuFragment_MembersInjector(analyticsControllerProvider, mapApplicationProvider, mainActivityProvider, mainMapProviderProvider, mapsProviderUtilsProvider, threadPoolExecutorsProvider, mapUsageReporterProvider, subscriptionControllerProvider, mapSourceControllerProvider, mapSourceRowProvider);
  }

  /**
   * Calls get on each provider in turn and assigns the result; if a get throws, the fields after
   * it stay unset and the fragment is left partly injected.
   */
  @Override
  public void injectMembers(MapMenuFragment instance) {
    injectAnalyticsController(instance, analyticsControllerProvider.get());
    // The provider is named for MapApplication but the helper and field are named app; renaming
    // the field means updating the annotation string as well as the helper.
    injectApp(instance, mapApplicationProvider.get());
    injectMainActivity(instance, mainActivityProvider.get());
    injectMainMapProvider(instance, mainMapProviderProvider.get());
    injectMapsProviderUtils(instance, mapsProviderUtilsProvider.get());
    injectThreadPoolExecutors(instance, threadPoolExecutorsProvider.get());
    injectMapUsageReporter(instance, mapUsageReporterProvider.get());
    injectSubscriptionController(instance, subscriptionControllerProvider.get());
    injectMapSourceController(instance, mapSourceControllerProvider.get());
    // Passes the provider rather than one MapSourceRow, so the fragment can call get whenever it
    // needs a row, as many times as it needs.
    injectMapSourceRowProvider(instance, mapSourceRowProvider);
  }

  /**
   * Writes the field directly, so MapMenuFragment.analyticsController must not be private; the
   * same holds for every field set by the helpers below.
   */
  @InjectedFieldSignature("com.dalsatix.activities.MapMenuFragment.analyticsController")
  public static void injectAnalyticsController(MapMenuFragment instance,
      AnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }

  @InjectedFieldSignature("com.dalsatix.activities.MapMenuFragment.app")
  public static void injectApp(MapMenuFragment instance, MapApplication app) {
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.activities.MapMenuFragment.mainActivity")
  public static void injectMainActivity(MapMenuFragment instance, MainActivity mainActivity) {
    instance.mainActivity = mainActivity;
  }

  @InjectedFieldSignature("com.dalsatix.activities.MapMenuFragment.mainMapProvider")
  public static void injectMainMapProvider(MapMenuFragment instance,
      MainMapProvider mainMapProvider) {
    instance.mainMapProvider = mainMapProvider;
  }

  @InjectedFieldSignature("com.dalsatix.activities.MapMenuFragment.mapsProviderUtils")
  public static void injectMapsProviderUtils(MapMenuFragment instance,
      MapsProviderUtils mapsProviderUtils) {
    instance.mapsProviderUtils = mapsProviderUtils;
  }

  @InjectedFieldSignature("com.dalsatix.activities.MapMenuFragment.threadPoolExecutors")
  public static void injectThreadPoolExecutors(MapMenuFragment instance,
      ThreadPoolExecutors threadPoolExecutors) {
    instance.threadPoolExecutors = threadPoolExecutors;
  }

  @InjectedFieldSignature("com.dalsatix.activities.MapMenuFragment.mapUsageReporter")
  public static void injectMapUsageReporter(MapMenuFragment instance,
      MapUsageReporter mapUsageReporter) {
    instance.mapUsageReporter = mapUsageReporter;
  }

  @InjectedFieldSignature("com.dalsatix.activities.MapMenuFragment.subscriptionController")
  public static void injectSubscriptionController(MapMenuFragment instance,
      SubscriptionController subscriptionController) {
    instance.subscriptionController = subscriptionController;
  }

  @InjectedFieldSignature("com.dalsatix.activities.MapMenuFragment.mapSourceController")
  public static void injectMapSourceController(MapMenuFragment instance,
      MapSourceController mapSourceController) {
    instance.mapSourceController = mapSourceController;
  }

  /**
   * Unlike the other helpers this one stores a Provider, matching a fragment field declared as a
   * Provider of MapSourceRow.
   */
  @InjectedFieldSignature("com.dalsatix.activities.MapMenuFragment.mapSourceRowProvider")
  public static void injectMapSourceRowProvider(MapMenuFragment instance,
      Provider<MapSourceRow> mapSourceRowProvider) {
    instance.mapSourceRowProvider = mapSourceRowProvider;
  }
}
