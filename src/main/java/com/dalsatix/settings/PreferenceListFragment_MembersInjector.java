/*
 * Copies twelve collaborators into the fields of a PreferenceListFragment as a Dagger
 * MembersInjector, from the analytics controller and application object through settings, account,
 * subscription, map source and turn-by-turn routing. The constructor and the static create factory
 * only store one Provider per dependency, and nothing is resolved until injectMembers runs.
 * injectMembers then calls each provider's get() and hands the result to a matching static inject
 * method, which writes one field on the fragment. The static methods are public, so a single field
 * can be set without touching the others.
 */
package com.dalsatix.settings;

import com.dalsatix.MapApplication;
import com.dalsatix.activities.MainActivity;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.maps.MapsProviderUtils;
import com.dalsatix.routing.TurnByTurnRoutingFeature;
import com.dalsatix.subscription.AccountController;
import com.dalsatix.subscription.SubscriptionController;
import com.dalsatix.threading.ThreadPoolExecutors;
import com.dalsatix.util.FileUtil;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Its only state is the twelve final providers set in the constructor, so one injector can serve
 * any number of fragments, and each injectMembers call asks every provider again.
 */
public final class PreferenceListFragment_MembersInjector
    implements MembersInjector<PreferenceListFragment> {
  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<MapApplication> appProvider;

  public final Provider<MainActivity> mainActivityProvider;

  public final Provider<ThreadPoolExecutors> threadPoolExecutorsProvider;

  public final Provider<FileUtil> fileUtilProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  public final Provider<AccountController> accountControllerProvider;

  public final Provider<MapsProviderUtils> mapsProviderUtilsProvider;

  public final Provider<MapSourceController> mapSourceControllerProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<TurnByTurnRoutingFeature> turnByTurnRoutingFeatureProvider;

  /**
   * Stores the providers without checking them, so a null provider goes unnoticed here and only
   * fails with a NullPointerException when injectMembers calls get() on it.
   */
  public PreferenceListFragment_MembersInjector(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapApplication> appProvider,
      Provider<MainActivity> mainActivityProvider,
      Provider<ThreadPoolExecutors> threadPoolExecutorsProvider,
      Provider<FileUtil> fileUtilProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<AccountController> accountControllerProvider,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<TurnByTurnRoutingFeature> turnByTurnRoutingFeatureProvider) {
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.appProvider = appProvider;
    this.mainActivityProvider = mainActivityProvider;
    this.threadPoolExecutorsProvider = threadPoolExecutorsProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
    this.accountControllerProvider = accountControllerProvider;
    this.mapsProviderUtilsProvider = mapsProviderUtilsProvider;
    this.mapSourceControllerProvider = mapSourceControllerProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.turnByTurnRoutingFeatureProvider = turnByTurnRoutingFeatureProvider;
  }

  /**
   * Builds a new injector on every call, with parameters in the same order as the constructor.
   * Each Provider has a distinct type argument, so passing two of them in swapped positions does
   * not compile.
   */
  public static MembersInjector<PreferenceListFragment> create(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapApplication> appProvider,
      Provider<MainActivity> mainActivityProvider,
      Provider<ThreadPoolExecutors> threadPoolExecutorsProvider,
      Provider<FileUtil> fileUtilProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<AccountController> accountControllerProvider,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<TurnByTurnRoutingFeature> turnByTurnRoutingFeatureProvider) {
    return new PreferenceListFragment_MembersInjector(
        analyticsControllerProvider,
        appProvider,
        mainActivityProvider,
        threadPoolExecutorsProvider,
        fileUtilProvider,
        settingsControllerProvider,
        locationsProviderUtilsProvider,
        accountControllerProvider,
        mapsProviderUtilsProvider,
        mapSourceControllerProvider,
        subscriptionControllerProvider,
        turnByTurnRoutingFeatureProvider);
  }

  @Override
  public void injectMembers(PreferenceListFragment instance) {
    // Fields are filled one at a time in this fixed order. Whether get() shares or re-creates an
    // object depends on how that dependency is bound. If a get() throws, fields set before it stay
    // set and the later ones keep their old values.
    injectAnalyticsController(instance, analyticsControllerProvider.get());
    injectApp(instance, appProvider.get());
    injectMainActivity(instance, mainActivityProvider.get());
    injectThreadPoolExecutors(instance, threadPoolExecutorsProvider.get());
    injectFileUtil(instance, fileUtilProvider.get());
    injectSettingsController(instance, settingsControllerProvider.get());
    injectLocationsProviderUtils(instance, locationsProviderUtilsProvider.get());
    injectAccountController(instance, accountControllerProvider.get());
    injectMapsProviderUtils(instance, mapsProviderUtilsProvider.get());
    injectMapSourceController(instance, mapSourceControllerProvider.get());
    injectSubscriptionController(instance, subscriptionControllerProvider.get());
    injectTurnByTurnRoutingFeature(instance, turnByTurnRoutingFeatureProvider.get());
  }

  /**
   * Each static inject method writes one fragment field directly, so that field must stay
   * non-private and visible from package com.dalsatix.settings. The annotation names the fully
   * qualified field as a plain string, which a field rename does not update.
   */
  @InjectedFieldSignature("com.dalsatix.settings.PreferenceListFragment.accountController")
  public static void injectAccountController(
      PreferenceListFragment instance, AccountController accountController) {
    instance.accountController = accountController;
  }

  /**
   * Like every setter here, it assigns whatever it is given, null included, with no validation.
   */
  @InjectedFieldSignature("com.dalsatix.settings.PreferenceListFragment.analyticsController")
  public static void injectAnalyticsController(
      PreferenceListFragment instance, AnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }

  /** The application goes into the fragment's mapApplication field. */
  @InjectedFieldSignature("com.dalsatix.settings.PreferenceListFragment.mapApplication")
  public static void injectApp(
      PreferenceListFragment instance, MapApplication mapApplication) {
    instance.mapApplication = mapApplication;
  }

  @InjectedFieldSignature("com.dalsatix.settings.PreferenceListFragment.fileUtil")
  public static void injectFileUtil(PreferenceListFragment instance, FileUtil fileUtil) {
    instance.fileUtil = fileUtil;
  }

  @InjectedFieldSignature("com.dalsatix.settings.PreferenceListFragment.locationsProviderUtils")
  public static void injectLocationsProviderUtils(
      PreferenceListFragment instance, LocationsProviderUtils locationsProviderUtils) {
    instance.locationsProviderUtils = locationsProviderUtils;
  }

  /**
   * The fragment keeps a reference to whatever activity object the provider returned for as long
   * as the field stays set.
   */
  @InjectedFieldSignature("com.dalsatix.settings.PreferenceListFragment.mainActivity")
  public static void injectMainActivity(
      PreferenceListFragment instance, MainActivity mainActivity) {
    instance.mainActivity = mainActivity;
  }

  @InjectedFieldSignature("com.dalsatix.settings.PreferenceListFragment.mapSourceController")
  public static void injectMapSourceController(
      PreferenceListFragment instance, MapSourceController mapSourceController) {
    instance.mapSourceController = mapSourceController;
  }

  @InjectedFieldSignature("com.dalsatix.settings.PreferenceListFragment.mapsProviderUtils")
  public static void injectMapsProviderUtils(
      PreferenceListFragment instance, MapsProviderUtils mapsProviderUtils) {
    instance.mapsProviderUtils = mapsProviderUtils;
  }

  /**
   * Removing or adding a dependency means changing the field, the constructor, create,
   * injectMembers and the matching static method together.
   */
  @InjectedFieldSignature("com.dalsatix.settings.PreferenceListFragment.settingsController")
  public static void injectSettingsController(
      PreferenceListFragment instance, SettingsController settingsController) {
    instance.settingsController = settingsController;
  }

  @InjectedFieldSignature("com.dalsatix.settings.PreferenceListFragment.subscriptionController")
  public static void injectSubscriptionController(
      PreferenceListFragment instance, SubscriptionController subscriptionController) {
    instance.subscriptionController = subscriptionController;
  }

  @InjectedFieldSignature("com.dalsatix.settings.PreferenceListFragment.threadPoolExecutors")
  public static void injectThreadPoolExecutors(
      PreferenceListFragment instance, ThreadPoolExecutors threadPoolExecutors) {
    instance.threadPoolExecutors = threadPoolExecutors;
  }

  @InjectedFieldSignature(
      "com.dalsatix.settings.PreferenceListFragment.turnByTurnRoutingFeature")
  public static void injectTurnByTurnRoutingFeature(
      PreferenceListFragment instance, TurnByTurnRoutingFeature turnByTurnRoutingFeature) {
    instance.turnByTurnRoutingFeature = turnByTurnRoutingFeature;
  }
}
