/*
 * Supplies MapInteractionController instances to Dagger by holding one Provider for each
 * constructor dependency and resolving them only when asked. create wraps the seven providers in a
 * factory. get asks each provider for a value and hands the results to newInstance, which calls
 * the constructor directly. The factory never caches a controller, so each get call builds a new
 * one.
 */
package com.dalsatix.mapbox.interaction;

import com.dalsatix.MapApplication;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.analytics.propertygroups.GlobalMobilePropertyGroup;
import com.dalsatix.mapbox.annotations.CustomAnnotationPlugin;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * Records the activity scope and the three qualifiers on this binding's inputs: the coroutine
 * scope, and the main and IO dispatchers. The two dispatchers share the type CoroutineDispatcher
 * and are told apart only by qualifier.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata({
    "com.dalsatix.di.ActivityDefaultCoroutineScope",
    "com.dalsatix.di.MainDispatcher",
    "com.dalsatix.di.IoDispatcher"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MapInteractionController_Factory implements Factory<MapInteractionController> {
  public final Provider<MapApplication> mapApplicationProvider;

  public final Provider<CustomAnnotationPlugin> customAnnotationPluginProvider;

  public final Provider<GlobalMobilePropertyGroup> globalMobilePropertyGroupProvider;

  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<CoroutineScope> activityCoroutineScopeProvider;

  // Main and IO dispatchers have the same type, so swapping these two fields or their constructor
  // arguments still compiles but gives the controller the wrong dispatcher; keep the order
  // matching the MapInteractionController constructor.
  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public MapInteractionController_Factory(Provider<MapApplication> mapApplicationProvider,
      Provider<CustomAnnotationPlugin> customAnnotationPluginProvider,
      Provider<GlobalMobilePropertyGroup> globalMobilePropertyGroupProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<CoroutineScope> activityCoroutineScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.mapApplicationProvider = mapApplicationProvider;
    this.customAnnotationPluginProvider = customAnnotationPluginProvider;
    this.globalMobilePropertyGroupProvider = globalMobilePropertyGroupProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.activityCoroutineScopeProvider = activityCoroutineScopeProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  // Calls get on every provider once per request, in constructor order, then builds a new
  // controller from the results; if any provider throws, no controller is built.
  @Override
  public MapInteractionController get() {
    return newInstance(mapApplicationProvider.get(), customAnnotationPluginProvider.get(), globalMobilePropertyGroupProvider.get(), analyticsControllerProvider.get(), activityCoroutineScopeProvider.get(), mainDispatcherProvider.get(), ioDispatcherProvider.get());
  }

  // Static entry point for wiring in the providers; it only stores them and resolves nothing until
  // get is called.
  public static MapInteractionController_Factory create(
      Provider<MapApplication> mapApplicationProvider,
      Provider<CustomAnnotationPlugin> customAnnotationPluginProvider,
      Provider<GlobalMobilePropertyGroup> globalMobilePropertyGroupProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<CoroutineScope> activityCoroutineScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new MapInteractionController_Factory(mapApplicationProvider, customAnnotationPluginProvider, globalMobilePropertyGroupProvider, analyticsControllerProvider, activityCoroutineScopeProvider, mainDispatcherProvider, ioDispatcherProvider);
  }

  // Builds the controller straight from values that are already resolved, without touching any
  // provider; get delegates here.
  public static MapInteractionController newInstance(MapApplication mapApplication,
      CustomAnnotationPlugin customAnnotationPlugin,
      GlobalMobilePropertyGroup globalMobilePropertyGroup,
      AnalyticsController analyticsController, CoroutineScope activityCoroutineScope,
      CoroutineDispatcher mainDispatcher, CoroutineDispatcher ioDispatcher) {
    return new MapInteractionController(mapApplication, customAnnotationPlugin, globalMobilePropertyGroup, analyticsController, activityCoroutineScope, mainDispatcher, ioDispatcher);
  }
}
