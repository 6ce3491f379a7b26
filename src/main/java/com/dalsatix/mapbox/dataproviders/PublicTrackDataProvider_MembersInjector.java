/*
 * Fills the injectable fields of an existing PublicTrackDataProvider, for cases where the object
 * is built elsewhere. injectMembers reads the eight stored providers once each. It sets the scope,
 * dispatcher and MapSourceController through GeometryDataProvider_MembersInjector. It sets the
 * MainMapProvider and SettingsController through ToggleableGeometryDataProvider_MembersInjector,
 * then the three own fields through the setters below. PublicTrackDataProvider_Factory reuses
 * those setters after creating an instance.
 */
package com.dalsatix.mapbox.dataproviders;

import com.dalsatix.MapApplication;
import com.dalsatix.mapbox.interaction.MapInteractionController;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.mapviews.MainMapProvider;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.uiUtil.MapStyleUtils;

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
public final class PublicTrackDataProvider_MembersInjector implements MembersInjector<PublicTrackDataProvider> {
  // None of these providers is read before injectMembers runs.
  public final Provider<CoroutineScope> ioCoroutineScopeProvider;

  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public final Provider<MapSourceController> mapSourceControllerProvider;

  public final Provider<MainMapProvider> mainMapProviderProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<MapApplication> appProvider;

  public final Provider<MapInteractionController> mapInteractionControllerProvider;

  public final Provider<MapStyleUtils> mapStyleUtilsProvider;

  // Keeps the providers as passed; a null one fails only when injectMembers calls get() on it.
  public PublicTrackDataProvider_MembersInjector(Provider<CoroutineScope> ioCoroutineScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MainMapProvider> mainMapProviderProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<MapApplication> appProvider,
      Provider<MapInteractionController> mapInteractionControllerProvider,
      Provider<MapStyleUtils> mapStyleUtilsProvider) {
    this.ioCoroutineScopeProvider = ioCoroutineScopeProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.mapSourceControllerProvider = mapSourceControllerProvider;
    this.mainMapProviderProvider = mainMapProviderProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.appProvider = appProvider;
    this.mapInteractionControllerProvider = mapInteractionControllerProvider;
    this.mapStyleUtilsProvider = mapStyleUtilsProvider;
  }

  // Gives a fresh injector on each call, with the arguments in constructor order.
  public static MembersInjector<PublicTrackDataProvider> create(
      Provider<CoroutineScope> ioCoroutineScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MainMapProvider> mainMapProviderProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<MapApplication> appProvider,
      Provider<MapInteractionController> mapInteractionControllerProvider,
      Provider<MapStyleUtils> mapStyleUtilsProvider) {
    return new PublicTrackDataProvider_MembersInjector(ioCoroutineScopeProvider, mainDispatcherProvider, mapSourceControllerProvider, mainMapProviderProvider, settingsControllerProvider, appProvider, mapInteractionControllerProvider, mapStyleUtilsProvider);
  }

  // The field order here matches PublicTrackDataProvider_Factory.get: the shared fields first,
  // then the toggleable ones, then this class's own three. Running it again on the same instance
  // overwrites every field with new provider results.
  @Override
  public void injectMembers(PublicTrackDataProvider instance) {
    GeometryDataProvider_MembersInjector.injectIoCoroutineScope(instance, ioCoroutineScopeProvider.get());
    GeometryDataProvider_MembersInjector.injectMainDispatcher(instance, mainDispatcherProvider.get());
    GeometryDataProvider_MembersInjector.injectMapSourceController(instance, mapSourceControllerProvider.get());
    // Two fields are set through ToggleableGeometryDataProvider_MembersInjector, which accepts
    // this instance as a ToggleableGeometryDataProvider.
    ToggleableGeometryDataProvider_MembersInjector.injectMainMapProvider(instance, mainMapProviderProvider.get());
    ToggleableGeometryDataProvider_MembersInjector.injectSettingsController(instance, settingsControllerProvider.get());
    injectApp(instance, appProvider.get());
    injectMapInteractionController(instance, mapInteractionControllerProvider.get());
    injectMapStyleUtils(instance, mapStyleUtilsProvider.get());
  }

  // Public and static so PublicTrackDataProvider_Factory can call it; it assigns without checking,
  // so null is stored as given.
  @InjectedFieldSignature("com.dalsatix.mapbox.dataproviders.PublicTrackDataProvider.app")
  public static void injectApp(PublicTrackDataProvider instance, MapApplication app) {
    instance.app = app;
  }

  // Direct field write: PublicTrackDataProvider.mapInteractionController must be reachable from
  // this package for this to compile.
  @InjectedFieldSignature("com.dalsatix.mapbox.dataproviders.PublicTrackDataProvider.mapInteractionController")
  public static void injectMapInteractionController(PublicTrackDataProvider instance,
      MapInteractionController mapInteractionController) {
    instance.mapInteractionController = mapInteractionController;
  }

  // Last field set by both this injector and the factory; it replaces any value the field held
  // before.
  @InjectedFieldSignature("com.dalsatix.mapbox.dataproviders.PublicTrackDataProvider.mapStyleUtils")
  public static void injectMapStyleUtils(PublicTrackDataProvider instance,
      MapStyleUtils mapStyleUtils) {
    instance.mapStyleUtils = mapStyleUtils;
  }
}
