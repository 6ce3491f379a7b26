/*
 * Sets the nine injected fields of a LayerSearchResultsFragment from Dagger providers. The
 * constructor, reached through create, only stores one Provider per field. injectMembers then
 * calls get() on each provider in a fixed order and hands each value to a static inject method
 * that writes the fragment field directly. Any static method can also be called alone to set just
 * its one field. Three fields are bound through qualifiers, which is how the two
 * CoroutineDispatcher fields receive different dispatchers.
 */
package com.dalsatix.activities.mapmenu;

import com.dalsatix.MapApplication;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.di.ActivityIoCoroutineScope;
import com.dalsatix.di.DefaultDispatcher;
import com.dalsatix.di.MainDispatcher;
import com.dalsatix.mapSourceManager.MapSourceManagerRowFactory;
import com.dalsatix.maps.MapActivityController;
import com.dalsatix.maps.MapSourceController;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * Names the three qualifiers that the bindings requested by this injector rely on; the other six
 * fields are matched by type alone.
 */
@QualifierMetadata({
    "com.dalsatix.di.ActivityIoCoroutineScope",
    "com.dalsatix.di.MainDispatcher",
    "com.dalsatix.di.DefaultDispatcher"
})
@DaggerGenerated
public final class LayerSearchResultsFragment_MembersInjector implements MembersInjector<LayerSearchResultsFragment> {
  // Each provider is asked again on every injectMembers call. Whether that yields a new object or
  // a shared one depends on how the binding is scoped, not on this class.
  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<MapApplication> appProvider;

  public final Provider<MapSourceController> mapSourceControllerProvider;

  public final Provider<MapActivityController> mapActivityControllerProvider;

  public final Provider<MapSourceManagerRowFactory> mapSourceManagerRowFactoryProvider;

  public final Provider<MapSourceRecyclerSection.Factory> mapSourceSectionFactoryProvider;

  public final Provider<CoroutineScope> ioCoroutineScopeProvider;

  // mainDispatcherProvider and defaultDispatcherProvider have the same type. Swapping them in the
  // constructor arguments would still compile and would swap the dispatchers the fragment
  // receives.
  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  // Stores the providers without calling them, so no dependency is created until injectMembers
  // runs.
  public LayerSearchResultsFragment_MembersInjector(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapApplication> appProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MapActivityController> mapActivityControllerProvider,
      Provider<MapSourceManagerRowFactory> mapSourceManagerRowFactoryProvider,
      Provider<MapSourceRecyclerSection.Factory> mapSourceSectionFactoryProvider,
      Provider<CoroutineScope> ioCoroutineScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.appProvider = appProvider;
    this.mapSourceControllerProvider = mapSourceControllerProvider;
    this.mapActivityControllerProvider = mapActivityControllerProvider;
    this.mapSourceManagerRowFactoryProvider = mapSourceManagerRowFactoryProvider;
    this.mapSourceSectionFactoryProvider = mapSourceSectionFactoryProvider;
    this.ioCoroutineScopeProvider = ioCoroutineScopeProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  public static MembersInjector<LayerSearchResultsFragment> create(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapApplication> appProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MapActivityController> mapActivityControllerProvider,
      Provider<MapSourceManagerRowFactory> mapSourceManagerRowFactoryProvider,
      Provider<MapSourceRecyclerSection.Factory> mapSourceSectionFactoryProvider,
      Provider<CoroutineScope> ioCoroutineScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    // Passes the providers through in constructor order; no provider is called yet.
    return new LayerSearchResultsFragment_MembersInjector(analyticsControllerProvider, appProvider, mapSourceControllerProvider, mapActivityControllerProvider, mapSourceManagerRowFactoryProvider, mapSourceSectionFactoryProvider, ioCoroutineScopeProvider, mainDispatcherProvider, defaultDispatcherProvider);
  }

  @Override
  public void injectMembers(LayerSearchResultsFragment instance) {
    // Fields are set top to bottom with no null checks. If a provider's get() throws, the
    // exception escapes, and that field and every later one in this list stay unset.
    injectAnalyticsController(instance, analyticsControllerProvider.get());
    injectApp(instance, appProvider.get());
    injectMapSourceController(instance, mapSourceControllerProvider.get());
    injectMapActivityController(instance, mapActivityControllerProvider.get());
    injectMapSourceManagerRowFactory(instance, mapSourceManagerRowFactoryProvider.get());
    injectMapSourceSectionFactory(instance, mapSourceSectionFactoryProvider.get());
    injectIoCoroutineScope(instance, ioCoroutineScopeProvider.get());
    injectMainDispatcher(instance, mainDispatcherProvider.get());
    injectDefaultDispatcher(instance, defaultDispatcherProvider.get());
  }

  // Assigns straight to the field, so the fragment's field must not be private for this
  // same-package write to compile.
  @InjectedFieldSignature("com.dalsatix.activities.mapmenu.LayerSearchResultsFragment.analyticsController")
  public static void injectAnalyticsController(LayerSearchResultsFragment instance,
      AnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }

  @InjectedFieldSignature("com.dalsatix.activities.mapmenu.LayerSearchResultsFragment.app")
  public static void injectApp(LayerSearchResultsFragment instance, MapApplication app) {
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.activities.mapmenu.LayerSearchResultsFragment.mapSourceController")
  public static void injectMapSourceController(LayerSearchResultsFragment instance,
      MapSourceController mapSourceController) {
    instance.mapSourceController = mapSourceController;
  }

  @InjectedFieldSignature("com.dalsatix.activities.mapmenu.LayerSearchResultsFragment.mapActivityController")
  public static void injectMapActivityController(LayerSearchResultsFragment instance,
      MapActivityController mapActivityController) {
    instance.mapActivityController = mapActivityController;
  }

  @InjectedFieldSignature("com.dalsatix.activities.mapmenu.LayerSearchResultsFragment.mapSourceManagerRowFactory")
  public static void injectMapSourceManagerRowFactory(LayerSearchResultsFragment instance,
      MapSourceManagerRowFactory mapSourceManagerRowFactory) {
    instance.mapSourceManagerRowFactory = mapSourceManagerRowFactory;
  }

  @InjectedFieldSignature("com.dalsatix.activities.mapmenu.LayerSearchResultsFragment.mapSourceSectionFactory")
  public static void injectMapSourceSectionFactory(LayerSearchResultsFragment instance,
      MapSourceRecyclerSection.Factory mapSourceSectionFactory) {
    instance.mapSourceSectionFactory = mapSourceSectionFactory;
  }

  // The @ActivityIoCoroutineScope qualifier selects which CoroutineScope binding feeds this field.
  // It is one of the three names listed in the QualifierMetadata on the class.
  @ActivityIoCoroutineScope
  @InjectedFieldSignature("com.dalsatix.activities.mapmenu.LayerSearchResultsFragment.ioCoroutineScope")
  public static void injectIoCoroutineScope(LayerSearchResultsFragment instance,
      CoroutineScope ioCoroutineScope) {
    instance.ioCoroutineScope = ioCoroutineScope;
  }

  // This has the same parameter type as injectDefaultDispatcher and only the qualifier differs, so
  // each field name must stay paired with its qualifier.
  @MainDispatcher
  @InjectedFieldSignature("com.dalsatix.activities.mapmenu.LayerSearchResultsFragment.mainDispatcher")
  public static void injectMainDispatcher(LayerSearchResultsFragment instance,
      CoroutineDispatcher mainDispatcher) {
    instance.mainDispatcher = mainDispatcher;
  }

  @DefaultDispatcher
  @InjectedFieldSignature("com.dalsatix.activities.mapmenu.LayerSearchResultsFragment.defaultDispatcher")
  public static void injectDefaultDispatcher(LayerSearchResultsFragment instance,
      CoroutineDispatcher defaultDispatcher) {
    instance.defaultDispatcher = defaultDispatcher;
  }
}
