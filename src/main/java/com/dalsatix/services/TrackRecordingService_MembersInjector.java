/*
 * Injects five dependencies into a TrackRecordingService instance by writing them straight into
 * its fields. Each dependency is held as a provider that is asked for a value only when
 * injectMembers runs, so whether the service receives a fresh object or a shared one depends on
 * the providers. The static inject methods each do a single field write and can be called on their
 * own, while injectMembers calls all five in a fixed order that ends with the coroutine scope. Two
 * create factories build the injector, one from Dagger providers and one that adapts javax.inject
 * providers.
 */
package com.dalsatix.services;

import com.dalsatix.di.AppMainCoroutineScope;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.locations.TrackRecordingController;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

import kotlinx.coroutines.CoroutineScope;

@QualifierMetadata("com.dalsatix.di.AppMainCoroutineScope")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TrackRecordingService_MembersInjector implements MembersInjector<TrackRecordingService> {
  // Providers are stored rather than values, so each injectMembers call resolves its dependencies
  // at injection time, not at construction.
  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<SettingsKeys> settingsKeysProvider;

  public final Provider<TrackRecordingController> trackRecordingControllerProvider;

  // Supplies the CoroutineScope bound under the AppMainCoroutineScope qualifier, as declared by
  // the QualifierMetadata on the class, rather than an unqualified scope.
  public final Provider<CoroutineScope> appMainCoroutineScopeProvider;

  // Only stores the providers and never calls them, so building the injector resolves no
  // dependencies.
  public TrackRecordingService_MembersInjector(
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider,
      Provider<TrackRecordingController> trackRecordingControllerProvider,
      Provider<CoroutineScope> appMainCoroutineScopeProvider) {
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.settingsKeysProvider = settingsKeysProvider;
    this.trackRecordingControllerProvider = trackRecordingControllerProvider;
    this.appMainCoroutineScopeProvider = appMainCoroutineScopeProvider;
  }

  public static MembersInjector<TrackRecordingService> create(
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider,
      Provider<TrackRecordingController> trackRecordingControllerProvider,
      Provider<CoroutineScope> appMainCoroutineScopeProvider) {
    return new TrackRecordingService_MembersInjector(locationsProviderUtilsProvider, settingsControllerProvider, settingsKeysProvider, trackRecordingControllerProvider, appMainCoroutineScopeProvider);
  }

  // Overload for javax.inject providers: each one is wrapped with Providers.asDaggerProvider, so
  // the stored fields keep the Dagger Provider type whichever factory is used.
  public static MembersInjector<TrackRecordingService> create(
      javax.inject.Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      javax.inject.Provider<SettingsController> settingsControllerProvider,
      javax.inject.Provider<SettingsKeys> settingsKeysProvider,
      javax.inject.Provider<TrackRecordingController> trackRecordingControllerProvider,
      javax.inject.Provider<CoroutineScope> appMainCoroutineScopeProvider) {
    return new TrackRecordingService_MembersInjector(Providers.asDaggerProvider(locationsProviderUtilsProvider), Providers.asDaggerProvider(settingsControllerProvider), Providers.asDaggerProvider(settingsKeysProvider), Providers.asDaggerProvider(trackRecordingControllerProvider), Providers.asDaggerProvider(appMainCoroutineScopeProvider));
  }

  // The qualifier on this method records which CoroutineScope binding the target field expects.
  @AppMainCoroutineScope
  @InjectedFieldSignature("com.dalsatix.services.TrackRecordingService.appMainCoroutineScope")
  public static void injectAppMainCoroutineScope(TrackRecordingService instance,
      CoroutineScope appMainCoroutineScope) {
    // Assigns the field directly, so the field must stay visible to this package, and the value is
    // written with no null check.
    instance.appMainCoroutineScope = appMainCoroutineScope;
  }

  @InjectedFieldSignature("com.dalsatix.services.TrackRecordingService.locationsProviderUtils")
  public static void injectLocationsProviderUtils(TrackRecordingService instance,
      LocationsProviderUtils locationsProviderUtils) {
    instance.locationsProviderUtils = locationsProviderUtils;
  }

  @InjectedFieldSignature("com.dalsatix.services.TrackRecordingService.settingsController")
  public static void injectSettingsController(TrackRecordingService instance,
      SettingsController settingsController) {
    instance.settingsController = settingsController;
  }

  @InjectedFieldSignature("com.dalsatix.services.TrackRecordingService.settingsKeys")
  public static void injectSettingsKeys(TrackRecordingService instance,
      SettingsKeys settingsKeys) {
    instance.settingsKeys = settingsKeys;
  }

  @InjectedFieldSignature("com.dalsatix.services.TrackRecordingService.trackRecordingController")
  public static void injectTrackRecordingController(TrackRecordingService instance,
      TrackRecordingController trackRecordingController) {
    instance.trackRecordingController = trackRecordingController;
  }

  // Calls get() on each provider in turn and assigns the result. If one provider throws, the
  // fields after it stay unset; for example, a failure in the settings controller provider leaves
  // settingsKeys, trackRecordingController and appMainCoroutineScope untouched.
  @Override
  public void injectMembers(TrackRecordingService instance) {
    injectLocationsProviderUtils(instance, locationsProviderUtilsProvider.get());
    injectSettingsController(instance, settingsControllerProvider.get());
    injectSettingsKeys(instance, settingsKeysProvider.get());
    injectTrackRecordingController(instance, trackRecordingControllerProvider.get());
    injectAppMainCoroutineScope(instance, appMainCoroutineScopeProvider.get());
  }
}
