/*
 * Creates MapLayerPreviewModeController objects from the MapApplication, a SubscriptionController
 * and a CoroutineScope. According to the qualifier metadata, the scope provider is the one bound
 * under AppDefaultCoroutineScope, so the controller receives that scope and not another one. get()
 * resolves the three providers in constructor order and passes them through newInstance. The
 * Singleton marker is only metadata, and get() still builds a new controller on each call.
 */
package com.dalsatix.mapviews.behaviors;

import com.dalsatix.MapApplication;
import com.dalsatix.subscription.SubscriptionController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.dalsatix.di.AppDefaultCoroutineScope")
@DaggerGenerated
public final class MapLayerPreviewModeController_Factory implements Factory<MapLayerPreviewModeController> {
  public final Provider<MapApplication> mapApplicationProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<CoroutineScope> coroutineScopeProvider;

  public MapLayerPreviewModeController_Factory(Provider<MapApplication> mapApplicationProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.mapApplicationProvider = mapApplicationProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public MapLayerPreviewModeController get() {
    // The provider order mirrors the constructor: application, then subscription controller, then
    // coroutine scope.
    return newInstance(mapApplicationProvider.get(), subscriptionControllerProvider.get(), coroutineScopeProvider.get());
  }

  public static MapLayerPreviewModeController_Factory create(
      Provider<MapApplication> mapApplicationProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new MapLayerPreviewModeController_Factory(mapApplicationProvider, subscriptionControllerProvider, coroutineScopeProvider);
  }

  /**
   * Usable without providers when all three dependencies are already at hand.
   */
  public static MapLayerPreviewModeController newInstance(MapApplication mapApplication,
      SubscriptionController subscriptionController, CoroutineScope coroutineScope) {
    return new MapLayerPreviewModeController(mapApplication, subscriptionController, coroutineScope);
  }
}
