/*
 * Supplies a PreferenceMapControlFragment with its app, main map, map style, subscription, map
 * pack, analytics, settings key and settings controller dependencies through eight Dagger
 * providers. The constructor and create take the providers in one fixed parameter order and keep
 * them. injectMembers asks each provider for a value and passes it to the static setter for the
 * matching fragment field, in that same order. Each static setter writes one field directly and
 * can be called on its own with any instance and value.
 */
package com.dalsatix.settings;

import app.maneuver.RouteBuilderPaywall;
import com.dalsatix.MapApplication;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.mapviews.MainMapProvider;
import com.dalsatix.subscription.SubscriptionController;
import com.dalsatix.uiUtil.MapStyleUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PreferenceMapControlFragment_MembersInjector implements MembersInjector<PreferenceMapControlFragment> {
  // Only providers are kept. Objects come into being when injectMembers calls get, not when the
  // injector is built.
  public final Provider<MapApplication> appProvider;

  // Supplies the fragment's mainMapProvider field. The value taken from it is a MainMapProvider
  // instance, not another Provider wrapper.
  public final Provider<MainMapProvider> mainMapProvider;

  public final Provider<MapStyleUtils> mapStyleUtilsProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<MapPacksFeature> mapPacksFeatureProvider;

  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<SettingsKeys> settingsKeysProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  // Only stores the providers; calling no get here keeps building the injector free of side
  // effects from any dependency.
  public PreferenceMapControlFragment_MembersInjector(Provider<MapApplication> appProvider,
      Provider<MainMapProvider> mainMapProvider, Provider<MapStyleUtils> mapStyleUtilsProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<MapPacksFeature> mapPacksFeatureProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider,
      Provider<SettingsController> settingsControllerProvider) {
    this.appProvider = appProvider;
    this.mainMapProvider = mainMapProvider;
    this.mapStyleUtilsProvider = mapStyleUtilsProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.mapPacksFeatureProvider = mapPacksFeatureProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.settingsKeysProvider = settingsKeysProvider;
    this.settingsControllerProvider = settingsControllerProvider;
  }

  // Takes the same parameters in the same order as the constructor and returns the result typed as
  // the MembersInjector interface.
  public static MembersInjector<PreferenceMapControlFragment> create(
      Provider<MapApplication> appProvider, Provider<MainMapProvider> mainMapProvider,
      Provider<MapStyleUtils> mapStyleUtilsProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<MapPacksFeature> mapPacksFeatureProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider,
      Provider<SettingsController> settingsControllerProvider) {
    return new PreferenceMapControlFragment_MembersInjector(appProvider, mainMapProvider, mapStyleUtilsProvider, subscriptionControllerProvider, mapPacksFeatureProvider, analyticsControllerProvider, settingsKeysProvider, settingsControllerProvider);
  }

  @Override
  public void injectMembers(PreferenceMapControlFragment instance) {
    // Each get runs right before its field is set. If, say, the fourth provider throws, app,
    // mainMapProvider and mapStyleUtils are already written and the remaining five fields keep
    // their old values.
    injectApp(instance, appProvider.get());
    injectMainMapProvider(instance, mainMapProvider.get());
    injectMapStyleUtils(instance, mapStyleUtilsProvider.get());
    injectSubscriptionController(instance, subscriptionControllerProvider.get());
    injectMapPacksFeature(instance, mapPacksFeatureProvider.get());
    injectAnalyticsController(instance, analyticsControllerProvider.get());
    injectSettingsKeys(instance, settingsKeysProvider.get());
    injectSettingsController(instance, settingsControllerProvider.get());
  }

  // The setters below are ordered by field name, not by injection order. Each
  // @InjectedFieldSignature names the fragment field the method writes.
  @InjectedFieldSignature("com.dalsatix.settings.PreferenceMapControlFragment.analyticsController")
  public static void injectAnalyticsController(PreferenceMapControlFragment instance,
      AnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }

  // A setter skips the providers, so a caller can pass any instance here. A null value is stored
  // without any check.
  @InjectedFieldSignature("com.dalsatix.settings.PreferenceMapControlFragment.app")
  public static void injectApp(PreferenceMapControlFragment instance, MapApplication app) {
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.settings.PreferenceMapControlFragment.mainMapProvider")
  public static void injectMainMapProvider(PreferenceMapControlFragment instance,
      MainMapProvider mainMapProvider) {
    instance.mainMapProvider = mainMapProvider;
  }

  @InjectedFieldSignature("com.dalsatix.settings.PreferenceMapControlFragment.mapPacksFeature")
  public static void injectMapPacksFeature(PreferenceMapControlFragment instance,
      MapPacksFeature mapPacksFeature) {
    instance.mapPacksFeature = mapPacksFeature;
  }

  @InjectedFieldSignature("com.dalsatix.settings.PreferenceMapControlFragment.mapStyleUtils")
  public static void injectMapStyleUtils(PreferenceMapControlFragment instance,
      MapStyleUtils mapStyleUtils) {
    instance.mapStyleUtils = mapStyleUtils;
  }

  @InjectedFieldSignature("com.dalsatix.settings.PreferenceMapControlFragment.paywallRouteBuilderFeature")
  public static void injectPaywallRouteBuilderFeature(PreferenceMapControlFragment instance,
      RouteBuilderPaywall paywallRouteBuilderFeature) {
    instance.paywallRouteBuilderFeature = paywallRouteBuilderFeature;
  }

  @InjectedFieldSignature("com.dalsatix.settings.PreferenceMapControlFragment.settingsController")
  public static void injectSettingsController(PreferenceMapControlFragment instance,
      SettingsController settingsController) {
    instance.settingsController = settingsController;
  }

  @InjectedFieldSignature("com.dalsatix.settings.PreferenceMapControlFragment.settingsKeys")
  public static void injectSettingsKeys(PreferenceMapControlFragment instance,
      SettingsKeys settingsKeys) {
    instance.settingsKeys = settingsKeys;
  }

  @InjectedFieldSignature("com.dalsatix.settings.PreferenceMapControlFragment.subscriptionController")
  public static void injectSubscriptionController(PreferenceMapControlFragment instance,
      SubscriptionController subscriptionController) {
    instance.subscriptionController = subscriptionController;
  }
}
