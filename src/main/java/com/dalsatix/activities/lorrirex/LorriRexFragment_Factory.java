/*
 * Supplies new LorriRexFragment instances to the dependency graph rather than injecting an
 * existing one, so each get call yields a fresh fragment with its eight fields set. It uses
 * LorriRexFragment_MembersInjector only for its static setters. Its providers come in through
 * create or the constructor in one fixed order. activityDefaultCoroutineScopeProvider and
 * activityIoCoroutineScopeProvider share a type and stay apart only by argument position.
 */
package com.dalsatix.activities.lorrirex;

import com.dalsatix.gps.CustomGpsProvider;
import com.dalsatix.locations.LocationPermissionManager;
import com.dalsatix.locations.LocationRequestManager;
import com.dalsatix.search.CoordinateConverter;
import com.dalsatix.util.DeviceUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * Builds a LorriRexFragment with its no-argument constructor, then assigns every injected
 * field through the members injector's static setters.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LorriRexFragment_Factory implements Factory<LorriRexFragment> {
  public final Provider<CoordinateConverter> coordinateConverterProvider;

  public final Provider<CustomGpsProvider> customGpsProviderProvider;

  public final Provider<DeviceUtils> deviceUtilsProvider;

  public final Provider<LocationPermissionManager> locationPermissionManagerProvider;

  public final Provider<LocationRequestManager> locationRequestManagerProvider;

  /**
   * Shares its type with the next field. The constructor maps them by position, so swapping those
   * two arguments would compile unnoticed.
   */
  public final Provider<CoroutineScope> activityDefaultCoroutineScopeProvider;

  public final Provider<CoroutineScope> activityIoCoroutineScopeProvider;

  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public LorriRexFragment_Factory(Provider<CoordinateConverter> coordinateConverterProvider,
      Provider<CustomGpsProvider> customGpsProviderProvider,
      Provider<DeviceUtils> deviceUtilsProvider,
      Provider<LocationPermissionManager> locationPermissionManagerProvider,
      Provider<LocationRequestManager> locationRequestManagerProvider,
      Provider<CoroutineScope> activityDefaultCoroutineScopeProvider,
      Provider<CoroutineScope> activityIoCoroutineScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.coordinateConverterProvider = coordinateConverterProvider;
    this.customGpsProviderProvider = customGpsProviderProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
    this.locationPermissionManagerProvider = locationPermissionManagerProvider;
    this.locationRequestManagerProvider = locationRequestManagerProvider;
    this.activityDefaultCoroutineScopeProvider = activityDefaultCoroutineScopeProvider;
    this.activityIoCoroutineScopeProvider = activityIoCoroutineScopeProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public LorriRexFragment get() {
    // The fields stay unset until the setters below run, so the fragment's own constructor sees
    // them as null.
    LorriRexFragment instance = newInstance();
    // Each provider is asked once per get, in declaration order. If one throws, the half-filled
    // instance is dropped along with the exception.
    LorriRexFragment_MembersInjector.injectCoordinateConverter(instance, coordinateConverterProvider.get());
    LorriRexFragment_MembersInjector.injectCustomGpsProvider(instance, customGpsProviderProvider.get());
    LorriRexFragment_MembersInjector.injectDeviceUtils(instance, deviceUtilsProvider.get());
    LorriRexFragment_MembersInjector.injectLocationPermissionManager(instance, locationPermissionManagerProvider.get());
    LorriRexFragment_MembersInjector.injectLocationRequestManager(instance, locationRequestManagerProvider.get());
    LorriRexFragment_MembersInjector.injectActivityDefaultCoroutineScope(instance, activityDefaultCoroutineScopeProvider.get());
    LorriRexFragment_MembersInjector.injectActivityIoCoroutineScope(instance, activityIoCoroutineScopeProvider.get());
    LorriRexFragment_MembersInjector.injectMainDispatcher(instance, mainDispatcherProvider.get());
    // Returned without being added to any FragmentManager; attaching it is left to the caller.
    return instance;
  }

  /**
   * Static counterpart of the constructor, taking the providers in the same order.
   */
  public static LorriRexFragment_Factory create(
      Provider<CoordinateConverter> coordinateConverterProvider,
      Provider<CustomGpsProvider> customGpsProviderProvider,
      Provider<DeviceUtils> deviceUtilsProvider,
      Provider<LocationPermissionManager> locationPermissionManagerProvider,
      Provider<LocationRequestManager> locationRequestManagerProvider,
      Provider<CoroutineScope> activityDefaultCoroutineScopeProvider,
      Provider<CoroutineScope> activityIoCoroutineScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new LorriRexFragment_Factory(coordinateConverterProvider, customGpsProviderProvider, deviceUtilsProvider, locationPermissionManagerProvider, locationRequestManagerProvider, activityDefaultCoroutineScopeProvider, activityIoCoroutineScopeProvider, mainDispatcherProvider);
  }

  /**
   * Separate from get so callers can build a bare fragment without any providers.
   */
  public static LorriRexFragment newInstance() {
    return new LorriRexFragment();
  }
}
