/*
 * Fills the eight dependency fields of a LorriRexFragment from Dagger providers. The constructor,
 * or the equivalent static create, only stores the providers. Each call to injectMembers then
 * calls get on every provider and hands the value to a matching static setter, which writes the
 * fragment field directly. The setters can also be called on their own with a value already in
 * hand, for example to put a test double into one field. Two providers have the same
 * CoroutineScope type, so their constructor positions and the qualifier annotations on their
 * setters are all that keep the two scopes apart.
 */
package com.dalsatix.activities.lorrirex;

import com.dalsatix.di.ActivityDefaultCoroutineScope;
import com.dalsatix.di.ActivityIoCoroutineScope;
import com.dalsatix.di.MainDispatcher;
import com.dalsatix.gps.CustomGpsProvider;
import com.dalsatix.locations.LocationPermissionManager;
import com.dalsatix.locations.LocationRequestManager;
import com.dalsatix.search.CoordinateConverter;
import com.dalsatix.util.DeviceUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * Sets the injected fields of LorriRexFragment from providers. The qualifier names listed
 * must match the qualifiers on the fragment's fields, since two fields share the CoroutineScope
 * type and only the qualifier tells them apart.
 */
@DaggerGenerated
@QualifierMetadata({
    "com.dalsatix.di.ActivityDefaultCoroutineScope",
    "com.dalsatix.di.ActivityIoCoroutineScope",
    "com.dalsatix.di.MainDispatcher"
})
public final class LorriRexFragment_MembersInjector implements MembersInjector<LorriRexFragment> {
  public final Provider<CoordinateConverter> coordinateConverterProvider;

  public final Provider<CustomGpsProvider> customGpsProviderProvider;

  public final Provider<DeviceUtils> deviceUtilsProvider;

  public final Provider<LocationPermissionManager> locationPermissionManagerProvider;

  public final Provider<LocationRequestManager> locationRequestManagerProvider;

  // This provider and activityIoCoroutineScopeProvider below share a type, so swapping the sixth
  // and seventh constructor arguments still compiles but hands each scope to the other field.
  public final Provider<CoroutineScope> activityDefaultCoroutineScopeProvider;

  public final Provider<CoroutineScope> activityIoCoroutineScopeProvider;

  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  // Only stores the providers and calls none of them, so no dependency is created until
  // injectMembers runs.
  public LorriRexFragment_MembersInjector(
      Provider<CoordinateConverter> coordinateConverterProvider,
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

  // Static factory with the same parameter order as the constructor; the order of the two
  // CoroutineScope arguments matters here in the same way.
  public static MembersInjector<LorriRexFragment> create(
      Provider<CoordinateConverter> coordinateConverterProvider,
      Provider<CustomGpsProvider> customGpsProviderProvider,
      Provider<DeviceUtils> deviceUtilsProvider,
      Provider<LocationPermissionManager> locationPermissionManagerProvider,
      Provider<LocationRequestManager> locationRequestManagerProvider,
      Provider<CoroutineScope> activityDefaultCoroutineScopeProvider,
      Provider<CoroutineScope> activityIoCoroutineScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new LorriRexFragment_MembersInjector(coordinateConverterProvider, customGpsProviderProvider, deviceUtilsProvider, locationPermissionManagerProvider, locationRequestManagerProvider, activityDefaultCoroutineScopeProvider, activityIoCoroutineScopeProvider, mainDispatcherProvider);
  }

  // Calls get once per field on every injection. Whether two fragments receive the same object is
  // decided by each provider, not by this method. Fields are set in declaration order, so an
  // exception from one get leaves the earlier fields set and the later ones null.
  @Override
  public void injectMembers(LorriRexFragment instance) {
    injectCoordinateConverter(instance, coordinateConverterProvider.get());
    injectCustomGpsProvider(instance, customGpsProviderProvider.get());
    injectDeviceUtils(instance, deviceUtilsProvider.get());
    injectLocationPermissionManager(instance, locationPermissionManagerProvider.get());
    injectLocationRequestManager(instance, locationRequestManagerProvider.get());
    // The default-scope provider must feed the default-scope setter and the IO provider the IO
    // setter; the compiler cannot catch a mix-up because both values are CoroutineScope.
    injectActivityDefaultCoroutineScope(instance, activityDefaultCoroutineScopeProvider.get());
    injectActivityIoCoroutineScope(instance, activityIoCoroutineScopeProvider.get());
    injectMainDispatcher(instance, mainDispatcherProvider.get());
  }

  // Assigns the field directly rather than through a setter method, so the fragment field must
  // stay visible to this class in the same package, meaning it cannot be private.
  @InjectedFieldSignature("com.dalsatix.activities.lorrirex.LorriRexFragment.coordinateConverter")
  public static void injectCoordinateConverter(LorriRexFragment instance,
      CoordinateConverter coordinateConverter) {
    instance.coordinateConverter = coordinateConverter;
  }

  @InjectedFieldSignature("com.dalsatix.activities.lorrirex.LorriRexFragment.customGpsProvider")
  public static void injectCustomGpsProvider(LorriRexFragment instance,
      CustomGpsProvider customGpsProvider) {
    instance.customGpsProvider = customGpsProvider;
  }

  @InjectedFieldSignature("com.dalsatix.activities.lorrirex.LorriRexFragment.deviceUtils")
  public static void injectDeviceUtils(LorriRexFragment instance, DeviceUtils deviceUtils) {
    instance.deviceUtils = deviceUtils;
  }

  @InjectedFieldSignature("com.dalsatix.activities.lorrirex.LorriRexFragment.locationPermissionManager")
  public static void injectLocationPermissionManager(LorriRexFragment instance,
      LocationPermissionManager locationPermissionManager) {
    instance.locationPermissionManager = locationPermissionManager;
  }

  @InjectedFieldSignature("com.dalsatix.activities.lorrirex.LorriRexFragment.locationRequestManager")
  public static void injectLocationRequestManager(LorriRexFragment instance,
      LocationRequestManager locationRequestManager) {
    instance.locationRequestManager = locationRequestManager;
  }

  // The qualifier on the setter records which CoroutineScope binding this parameter expects,
  // matching the qualifier on the fragment field.
  @InjectedFieldSignature("com.dalsatix.activities.lorrirex.LorriRexFragment.activityDefaultCoroutineScope")
  @ActivityDefaultCoroutineScope
  public static void injectActivityDefaultCoroutineScope(LorriRexFragment instance,
      CoroutineScope activityDefaultCoroutineScope) {
    instance.activityDefaultCoroutineScope = activityDefaultCoroutineScope;
  }

  @InjectedFieldSignature("com.dalsatix.activities.lorrirex.LorriRexFragment.activityIoCoroutineScope")
  @ActivityIoCoroutineScope
  public static void injectActivityIoCoroutineScope(LorriRexFragment instance,
      CoroutineScope activityIoCoroutineScope) {
    instance.activityIoCoroutineScope = activityIoCoroutineScope;
  }

  // The qualifier identifies which CoroutineDispatcher binding is meant, since other dispatchers
  // share the type.
  @InjectedFieldSignature("com.dalsatix.activities.lorrirex.LorriRexFragment.mainDispatcher")
  @MainDispatcher
  public static void injectMainDispatcher(LorriRexFragment instance,
      CoroutineDispatcher mainDispatcher) {
    instance.mainDispatcher = mainDispatcher;
  }
}
