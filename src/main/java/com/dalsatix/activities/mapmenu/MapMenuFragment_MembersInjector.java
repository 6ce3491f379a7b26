/*
 * Sets the twelve injected fields of a MapMenuFragment. The constructor, reached through create,
 * only stores one Provider per field. injectMembers then calls get() on each provider in a fixed
 * order and passes each value to a static inject method that writes the fragment field directly.
 * Two fields share the type CoroutineDispatcher and are told apart only by the IoDispatcher and
 * MainDispatcher qualifiers. Those are the two names listed in QualifierMetadata.
 */
package com.dalsatix.activities.mapmenu;

import com.dalsatix.MapApplication;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.di.IoDispatcher;
import com.dalsatix.di.MainDispatcher;
import com.dalsatix.listviewRows.MapSourceRow;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.maps.MapUsageReporter;
import com.dalsatix.maps.MapsProviderUtils;
import com.dalsatix.mapviews.MainMapProvider;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.threading.ThreadPoolExecutors;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Names the qualifiers this injector's bindings rely on; the other ten fields are matched by type
 * alone.
 */
@QualifierMetadata({
    "com.dalsatix.di.IoDispatcher",
    "com.dalsatix.di.MainDispatcher"
})
@DaggerGenerated
public final class MapMenuFragment_MembersInjector implements MembersInjector<MapMenuFragment> {
  // Each field holds a javax.inject Provider rather than the dependency itself, so one injector
  // can serve several fragment instances.
  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<MapApplication> appProvider;

  // BaseMapSection.Factory and MapSourceRow.Factory are nested factory types, so the fragment
  // receives factories rather than finished sections or rows.
  public final Provider<BaseMapSection.Factory> baseMapSectionFactoryProvider;

  public final Provider<MapSourceController> mapSourceControllerProvider;

  public final Provider<MapSourceRow.Factory> mapSourceRowFactoryProvider;

  public final Provider<MapsProviderUtils> mapsProviderUtilsProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  // The fragment field is named mainMapProvider, which gives this name its doubled Provider. This
  // is a Dagger Provider that yields a MainMapProvider object.
  public final Provider<MainMapProvider> mainMapProviderProvider;

  public final Provider<ThreadPoolExecutors> threadPoolExecutorsProvider;

  public final Provider<MapUsageReporter> mapUsageReporterProvider;

  // This has the same type as mainDispatcherProvider. Passing the two in the wrong order compiles
  // and swaps the dispatchers.
  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  // Stores all twelve providers without calling any, so nothing is created until injectMembers
  // runs.
  public MapMenuFragment_MembersInjector(Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapApplication> appProvider,
      Provider<BaseMapSection.Factory> baseMapSectionFactoryProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MapSourceRow.Factory> mapSourceRowFactoryProvider,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<MainMapProvider> mainMapProviderProvider,
      Provider<ThreadPoolExecutors> threadPoolExecutorsProvider,
      Provider<MapUsageReporter> mapUsageReporterProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.appProvider = appProvider;
    this.baseMapSectionFactoryProvider = baseMapSectionFactoryProvider;
    this.mapSourceControllerProvider = mapSourceControllerProvider;
    this.mapSourceRowFactoryProvider = mapSourceRowFactoryProvider;
    this.mapsProviderUtilsProvider = mapsProviderUtilsProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.mainMapProviderProvider = mainMapProviderProvider;
    this.threadPoolExecutorsProvider = threadPoolExecutorsProvider;
    this.mapUsageReporterProvider = mapUsageReporterProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  // Static entry point for the component; it only wraps the constructor and adds no checks.
  public static MembersInjector<MapMenuFragment> create(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapApplication> appProvider,
      Provider<BaseMapSection.Factory> baseMapSectionFactoryProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MapSourceRow.Factory> mapSourceRowFactoryProvider,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<MainMapProvider> mainMapProviderProvider,
      Provider<ThreadPoolExecutors> threadPoolExecutorsProvider,
      Provider<MapUsageReporter> mapUsageReporterProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    // The arguments follow the constructor's parameter order exactly.
    return new MapMenuFragment_MembersInjector(analyticsControllerProvider, appProvider, baseMapSectionFactoryProvider, mapSourceControllerProvider, mapSourceRowFactoryProvider, mapsProviderUtilsProvider, settingsControllerProvider, mainMapProviderProvider, threadPoolExecutorsProvider, mapUsageReporterProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  @Override
  public void injectMembers(MapMenuFragment instance) {
    // Runs top to bottom with no null checks. A provider whose get() throws stops the sequence,
    // leaving that field and every later one unset, so a failed injection leaves the fragment
    // partly filled.
    injectAnalyticsController(instance, analyticsControllerProvider.get());
    injectApp(instance, appProvider.get());
    injectBaseMapSectionFactory(instance, baseMapSectionFactoryProvider.get());
    injectMapSourceController(instance, mapSourceControllerProvider.get());
    injectMapSourceRowFactory(instance, mapSourceRowFactoryProvider.get());
    injectMapsProviderUtils(instance, mapsProviderUtilsProvider.get());
    injectSettingsController(instance, settingsControllerProvider.get());
    injectMainMapProvider(instance, mainMapProviderProvider.get());
    injectThreadPoolExecutors(instance, threadPoolExecutorsProvider.get());
    // mapUsageReporter is set before both dispatchers, so if its provider fails, neither
    // dispatcher field is assigned.
    injectMapUsageReporter(instance, mapUsageReporterProvider.get());
    injectIoDispatcher(instance, ioDispatcherProvider.get());
    injectMainDispatcher(instance, mainDispatcherProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.activities.mapmenu.MapMenuFragment.analyticsController")
  public static void injectAnalyticsController(MapMenuFragment instance,
      AnalyticsController analyticsController) {
    // Writes the field directly, so the target field must be non-private for this same-package
    // assignment to compile.
    instance.analyticsController = analyticsController;
  }

  @InjectedFieldSignature("com.dalsatix.activities.mapmenu.MapMenuFragment.app")
  public static void injectApp(MapMenuFragment instance, MapApplication app) {
    // No null check is made here; the fragment receives whatever the MapApplication binding
    // supplies.
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.activities.mapmenu.MapMenuFragment.baseMapSectionFactory")
  public static void injectBaseMapSectionFactory(MapMenuFragment instance,
      BaseMapSection.Factory baseMapSectionFactory) {
    instance.baseMapSectionFactory = baseMapSectionFactory;
  }

  @InjectedFieldSignature("com.dalsatix.activities.mapmenu.MapMenuFragment.mapSourceController")
  public static void injectMapSourceController(MapMenuFragment instance,
      MapSourceController mapSourceController) {
    instance.mapSourceController = mapSourceController;
  }

  @InjectedFieldSignature("com.dalsatix.activities.mapmenu.MapMenuFragment.mapSourceRowFactory")
  public static void injectMapSourceRowFactory(MapMenuFragment instance,
      MapSourceRow.Factory mapSourceRowFactory) {
    // Each injection asks the provider again, so two fragments may receive the same factory object
    // or different ones, depending on the binding's scope.
    instance.mapSourceRowFactory = mapSourceRowFactory;
  }

  @InjectedFieldSignature("com.dalsatix.activities.mapmenu.MapMenuFragment.mapsProviderUtils")
  public static void injectMapsProviderUtils(MapMenuFragment instance,
      MapsProviderUtils mapsProviderUtils) {
    instance.mapsProviderUtils = mapsProviderUtils;
  }

  @InjectedFieldSignature("com.dalsatix.activities.mapmenu.MapMenuFragment.settingsController")
  public static void injectSettingsController(MapMenuFragment instance,
      SettingsController settingsController) {
    instance.settingsController = settingsController;
  }

  @InjectedFieldSignature("com.dalsatix.activities.mapmenu.MapMenuFragment.mainMapProvider")
  public static void injectMainMapProvider(MapMenuFragment instance,
      MainMapProvider mainMapProvider) {
    instance.mainMapProvider = mainMapProvider;
  }

  @InjectedFieldSignature("com.dalsatix.activities.mapmenu.MapMenuFragment.threadPoolExecutors")
  public static void injectThreadPoolExecutors(MapMenuFragment instance,
      ThreadPoolExecutors threadPoolExecutors) {
    instance.threadPoolExecutors = threadPoolExecutors;
  }

  @InjectedFieldSignature("com.dalsatix.activities.mapmenu.MapMenuFragment.mapUsageReporter")
  public static void injectMapUsageReporter(MapMenuFragment instance,
      MapUsageReporter mapUsageReporter) {
    instance.mapUsageReporter = mapUsageReporter;
  }

  // This qualifier ties the ioDispatcher field to the binding marked IoDispatcher. Without it, the
  // two CoroutineDispatcher fields could not be told apart.
  @IoDispatcher
  @InjectedFieldSignature("com.dalsatix.activities.mapmenu.MapMenuFragment.ioDispatcher")
  public static void injectIoDispatcher(MapMenuFragment instance, CoroutineDispatcher ioDispatcher) {
    instance.ioDispatcher = ioDispatcher;
  }

  // This is paired with MainDispatcher; moving or changing the qualifier would change which
  // dispatcher binding this field receives.
  @MainDispatcher
  @InjectedFieldSignature("com.dalsatix.activities.mapmenu.MapMenuFragment.mainDispatcher")
  public static void injectMainDispatcher(MapMenuFragment instance,
      CoroutineDispatcher mainDispatcher) {
    instance.mainDispatcher = mainDispatcher;
  }
}
