/*
 * Fills the injectable fields of an existing ToggleableGeometryDataProvider from five stored
 * providers. injectMembers sets three fields through GeometryDataProvider_MembersInjector and two
 * through this class's static setters. PublicTrackDataProvider_Factory and
 * PublicTrackDataProvider_MembersInjector call those same two setters on PublicTrackDataProvider
 * objects.
 */
package com.dalsatix.mapbox.dataproviders;

import com.dalsatix.maps.MapSourceController;
import com.dalsatix.mapviews.MainMapProvider;
import com.dalsatix.settings.SettingsController;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ToggleableGeometryDataProvider_MembersInjector implements MembersInjector<ToggleableGeometryDataProvider> {
  // Held unresolved until injectMembers calls get() on them.
  public final Provider<CoroutineScope> ioCoroutineScopeProvider;

  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public final Provider<MapSourceController> mapSourceControllerProvider;

  public final Provider<MainMapProvider> mainMapProviderProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  // Keeps the providers without calling them; a null one fails later with a NullPointerException.
  public ToggleableGeometryDataProvider_MembersInjector(
      Provider<CoroutineScope> ioCoroutineScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MainMapProvider> mainMapProviderProvider,
      Provider<SettingsController> settingsControllerProvider) {
    this.ioCoroutineScopeProvider = ioCoroutineScopeProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.mapSourceControllerProvider = mapSourceControllerProvider;
    this.mainMapProviderProvider = mainMapProviderProvider;
    this.settingsControllerProvider = settingsControllerProvider;
  }

  // Returns a new injector per call, passing arguments in constructor order.
  public static MembersInjector<ToggleableGeometryDataProvider> create(
      Provider<CoroutineScope> ioCoroutineScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MainMapProvider> mainMapProviderProvider,
      Provider<SettingsController> settingsControllerProvider) {
    return new ToggleableGeometryDataProvider_MembersInjector(ioCoroutineScopeProvider, mainDispatcherProvider, mapSourceControllerProvider, mainMapProviderProvider, settingsControllerProvider);
  }

  // The three shared fields are written before mainMapProvider and settingsController; each
  // provider is asked once per call.
  @Override
  public void injectMembers(ToggleableGeometryDataProvider instance) {
    GeometryDataProvider_MembersInjector.injectIoCoroutineScope(instance, ioCoroutineScopeProvider.get());
    GeometryDataProvider_MembersInjector.injectMainDispatcher(instance, mainDispatcherProvider.get());
    GeometryDataProvider_MembersInjector.injectMapSourceController(instance, mapSourceControllerProvider.get());
    injectMainMapProvider(instance, mainMapProviderProvider.get());
    injectSettingsController(instance, settingsControllerProvider.get());
  }

  // Accepts any ToggleableGeometryDataProvider, which is why PublicTrackDataProvider objects can
  // be passed to it.
  @InjectedFieldSignature("com.dalsatix.mapbox.dataproviders.ToggleableGeometryDataProvider.mainMapProvider")
  public static void injectMainMapProvider(ToggleableGeometryDataProvider instance,
      MainMapProvider mainMapProvider) {
    instance.mainMapProvider = mainMapProvider;
  }

  // Stores the value without a null check; the annotation names
  // ToggleableGeometryDataProvider.settingsController as the target field.
  @InjectedFieldSignature("com.dalsatix.mapbox.dataproviders.ToggleableGeometryDataProvider.settingsController")
  public static void injectSettingsController(ToggleableGeometryDataProvider instance,
      SettingsController settingsController) {
    instance.settingsController = settingsController;
  }
}
