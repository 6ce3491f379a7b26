/*
 * Fills the injected fields of an OverlaySearchFragment from four providers: the application, the
 * map source controller, the factory for map source recycler sections and the analytics
 * controller. injectMembers asks each provider for a value once per call and hands it to a static
 * setter that writes the field directly, so those fields must be visible to this package. The
 * static setters can also be called on their own to set a single field.
 */
package com.dalsatix.activities.mapmenu;

import com.dalsatix.MapApplication;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.maps.MapSourceController;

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
public final class OverlaySearchFragment_MembersInjector implements MembersInjector<OverlaySearchFragment> {
  // Providers are kept instead of values, so values are resolved when a fragment is injected, not
  // when this injector is built.
  public final Provider<MapApplication> appProvider;

  public final Provider<MapSourceController> mapSourceControllerProvider;

  public final Provider<MapSourceRecyclerSection.Factory> mapSourceRecyclerSectionFactoryProvider;

  public final Provider<AnalyticsController> analyticsControllerProvider;

  public OverlaySearchFragment_MembersInjector(
      Provider<MapApplication> appProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MapSourceRecyclerSection.Factory> mapSourceRecyclerSectionFactoryProvider,
      Provider<AnalyticsController> analyticsControllerProvider) {
    this.appProvider = appProvider;
    this.mapSourceControllerProvider = mapSourceControllerProvider;
    this.mapSourceRecyclerSectionFactoryProvider = mapSourceRecyclerSectionFactoryProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
  }

  // Static factory that only calls the constructor; it adds no caching.
  public static MembersInjector<OverlaySearchFragment> create(
      Provider<MapApplication> appProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MapSourceRecyclerSection.Factory> mapSourceRecyclerSectionFactoryProvider,
      Provider<AnalyticsController> analyticsControllerProvider) {
    return new OverlaySearchFragment_MembersInjector(appProvider, mapSourceControllerProvider, mapSourceRecyclerSectionFactoryProvider, analyticsControllerProvider);
  }

  @Override
  public void injectMembers(OverlaySearchFragment instance) {
    injectApp(instance, appProvider.get());
    injectMapSourceController(instance, mapSourceControllerProvider.get());
    injectMapSourceRecyclerSectionFactory(instance, mapSourceRecyclerSectionFactoryProvider.get());
    injectAnalyticsController(instance, analyticsControllerProvider.get());
  }

  // The annotation records the fully qualified field this setter writes; the assignment itself is
  // a plain field store with no null check.
  @InjectedFieldSignature("com.dalsatix.activities.mapmenu.OverlaySearchFragment.app")
  public static void injectApp(OverlaySearchFragment instance, MapApplication app) {
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.activities.mapmenu.OverlaySearchFragment.mapSourceController")
  public static void injectMapSourceController(OverlaySearchFragment instance,
      MapSourceController mapSourceController) {
    instance.mapSourceController = mapSourceController;
  }

  @InjectedFieldSignature("com.dalsatix.activities.mapmenu.OverlaySearchFragment.mapSourceRecyclerSectionFactory")
  public static void injectMapSourceRecyclerSectionFactory(OverlaySearchFragment instance,
      MapSourceRecyclerSection.Factory mapSourceRecyclerSectionFactory) {
    instance.mapSourceRecyclerSectionFactory = mapSourceRecyclerSectionFactory;
  }

  @InjectedFieldSignature("com.dalsatix.activities.mapmenu.OverlaySearchFragment.analyticsController")
  public static void injectAnalyticsController(OverlaySearchFragment instance,
      AnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }
}
