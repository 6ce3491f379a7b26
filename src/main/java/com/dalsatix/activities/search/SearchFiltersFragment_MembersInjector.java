/*
 * Fills the four injected fields of SearchFiltersFragment from providers given at construction.
 * injectMembers calls get() on each provider and passes the value to a static per-field setter,
 * which writes the fragment's field directly, so those fields must be visible within this package.
 * Values are resolved on every injectMembers call, and the scoping of each provider decides
 * whether repeated calls share an object or get a new one.
 */
package com.dalsatix.activities.search;

import com.dalsatix.MapApplication;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.util.ConversionUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SearchFiltersFragment_MembersInjector implements MembersInjector<SearchFiltersFragment> {
  // Providers are only stored here; no value is requested until injectMembers runs.
  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<MapApplication> appProvider;

  public final Provider<ConversionUtils> conversionUtilsProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public SearchFiltersFragment_MembersInjector(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapApplication> appProvider, Provider<ConversionUtils> conversionUtilsProvider,
      Provider<SettingsController> settingsControllerProvider) {
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.appProvider = appProvider;
    this.conversionUtilsProvider = conversionUtilsProvider;
    this.settingsControllerProvider = settingsControllerProvider;
  }

  // Static factory that matches the constructor but returns the MembersInjector interface type.
  public static MembersInjector<SearchFiltersFragment> create(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapApplication> appProvider, Provider<ConversionUtils> conversionUtilsProvider,
      Provider<SettingsController> settingsControllerProvider) {
    return new SearchFiltersFragment_MembersInjector(analyticsControllerProvider, appProvider, conversionUtilsProvider, settingsControllerProvider);
  }

  @Override
  public void injectMembers(SearchFiltersFragment instance) {
    // Assigns in the order analytics, app, conversion utils, settings; the fragment has none of
    // these fields set until this method has run.
    injectAnalyticsController(instance, analyticsControllerProvider.get());
    injectApp(instance, appProvider.get());
    injectConversionUtils(instance, conversionUtilsProvider.get());
    injectSettingsController(instance, settingsControllerProvider.get());
  }

  // The annotation records the full name of the field this setter writes, so it must stay in step
  // with the field in SearchFiltersFragment.
  @InjectedFieldSignature("com.dalsatix.activities.search.SearchFiltersFragment.analyticsController")
  public static void injectAnalyticsController(SearchFiltersFragment instance,
      AnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }

  @InjectedFieldSignature("com.dalsatix.activities.search.SearchFiltersFragment.app")
  public static void injectApp(SearchFiltersFragment instance, MapApplication app) {
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.activities.search.SearchFiltersFragment.conversionUtils")
  public static void injectConversionUtils(SearchFiltersFragment instance,
      ConversionUtils conversionUtils) {
    instance.conversionUtils = conversionUtils;
  }

  @InjectedFieldSignature("com.dalsatix.activities.search.SearchFiltersFragment.settingsController")
  public static void injectSettingsController(SearchFiltersFragment instance,
      SettingsController settingsController) {
    instance.settingsController = settingsController;
  }
}
